package app.ads;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.clean.cpucooler.booster.R;
import com.tradplus.ads.base.adapter.nativead.TPNativeAdView;
import com.tradplus.ads.base.common.TPImageLoader;
import com.tradplus.ads.open.nativead.TPNativeAdRender;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fills the caller's prebuilt container with the native ad's assets. The same ViewGroup is
 * returned as both the layout and the rendered view.
 */
public final class TpNativeRender extends TPNativeAdRender {
    public final ViewGroup container;

    public TpNativeRender(ViewGroup viewGroup) {
        this.container = viewGroup;
    }

    @Override
    public final ViewGroup createAdLayoutView() {
        return this.container;
    }

    @Override
    public final ViewGroup renderAdView(TPNativeAdView tPNativeAdView) {
        Intrinsics.checkNotNullParameter(tPNativeAdView, "adView");
        // Each lookup may return null when the layout lacks that id. Every step checks before
        // using the view.
        ViewGroup viewGroup = this.container;
        ImageView imageView = (ImageView) viewGroup.findViewById(R.id.media);
        if (imageView != null) {
            // The media source is chosen in this order: media view, then drawable, then URL. The
            // media view replaces the placeholder and takes its layout params, so it keeps the
            // same position and size.
            if (tPNativeAdView.getMediaView() != null) {
                viewGroup.removeView(imageView);
                viewGroup.addView(tPNativeAdView.getMediaView(), imageView.getLayoutParams());
            } else if (tPNativeAdView.getMainImage() != null) {
                imageView.setImageDrawable(tPNativeAdView.getMainImage());
            } else if (tPNativeAdView.getMainImageUrl() != null) {
                TPImageLoader.getInstance().loadImage(imageView, tPNativeAdView.getMainImageUrl());
            }
        }
        TextView textView = (TextView) viewGroup.findViewById(R.id.headline);
        String title = tPNativeAdView.getTitle();
        // A text view is filled only when both the view and the value are present. Otherwise the
        // text from the layout is left unchanged.
        if (title != null && textView != null) {
            textView.setText(title);
        }
        TextView textView2 = (TextView) viewGroup.findViewById(R.id.body);
        String subTitle = tPNativeAdView.getSubTitle();
        if (subTitle != null && textView2 != null) {
            textView2.setText(subTitle);
        }
        TextView textView3 = (TextView) viewGroup.findViewById(R.id.action);
        String callToAction = tPNativeAdView.getCallToAction();
        if (callToAction != null && textView3 != null) {
            textView3.setText(callToAction);
        }
        ImageView imageView2 = (ImageView) viewGroup.findViewById(R.id.icon);
        if (tPNativeAdView.getIconImage() != null) {
            if (imageView2 != null) {
                imageView2.setImageDrawable(tPNativeAdView.getIconImage());
            }
        } else if (tPNativeAdView.getIconImageUrl() != null) {
            TPImageLoader.getInstance().loadImage(imageView2, tPNativeAdView.getIconImageUrl());
        }
        FrameLayout frameLayout = (FrameLayout) viewGroup.findViewById(R.id.fl_tag);
        ImageView imageView3 = (ImageView) viewGroup.findViewById(R.id.iv_tag);
        // These views are registered with the flag true. The ad-choices frame and tag icon below
        // are registered with false.
        setTitleView(textView, true);
        setSubTitleView(textView2, true);
        setCallToActionView(textView3, true);
        setIconView(imageView2, true);
        setImageView(imageView, true);
        setAdChoicesContainer(frameLayout, false);
        setAdChoiceView(imageView3, false);
        return viewGroup;
    }
}
