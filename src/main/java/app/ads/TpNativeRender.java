/*
 * Fills a prepared native ad layout with the content of a TradPlus native ad. The same container
 * is returned both as the layout to use and as the rendered view, so the content goes into views
 * already inside that container. renderAdView finds child views by resource id and copies in the
 * media, title, subtitle, call to action and icon. It then registers those views, and the
 * ad-choices tag views, with the render base class.
 */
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

public final class TpNativeRender extends TPNativeAdRender {
    public final ViewGroup container;

    public TpNativeRender(ViewGroup container) {
        this.container = container;
    }

    @Override
    public final ViewGroup createAdLayoutView() {
        return this.container;
    }

    @Override
    public final ViewGroup renderAdView(TPNativeAdView adView) {
        Intrinsics.checkNotNullParameter(adView, "adView");
        ViewGroup container = this.container;
        ImageView mediaView = (ImageView) container.findViewById(R.id.media);
        // Media follows a precedence order. An SDK media view replaces the placeholder and takes
        // its layout params, so it keeps the placeholder's size and position. Failing that, a main
        // image drawable is set, and failing that, the image URL is loaded through TPImageLoader.
        // With none of these, the placeholder stays unchanged, and nothing at all happens if the
        // layout has no media view.
        if (mediaView != null) {
            if (adView.getMediaView() != null) {
                container.removeView(mediaView);
                container.addView(adView.getMediaView(), mediaView.getLayoutParams());
            } else if (adView.getMainImage() != null) {
                mediaView.setImageDrawable(adView.getMainImage());
            } else if (adView.getMainImageUrl() != null) {
                TPImageLoader.getInstance().loadImage(mediaView, adView.getMainImageUrl());
            }
        }
        TextView titleView = (TextView) container.findViewById(R.id.headline);
        String title = adView.getTitle();
        // Each text is set only when the ad supplies it and the layout has the view. A missing
        // field therefore leaves the layout's default text in place; the same rule holds for body
        // and action below.
        if (title != null && titleView != null) {
            titleView.setText(title);
        }
        TextView bodyView = (TextView) container.findViewById(R.id.body);
        String subTitle = adView.getSubTitle();
        if (subTitle != null && bodyView != null) {
            bodyView.setText(subTitle);
        }
        TextView actionView = (TextView) container.findViewById(R.id.action);
        String callToAction = adView.getCallToAction();
        if (callToAction != null && actionView != null) {
            actionView.setText(callToAction);
        }
        ImageView iconView = (ImageView) container.findViewById(R.id.icon);
        // A drawable icon takes priority over an icon URL, and the URL is consulted only when no
        // drawable is present.
        if (adView.getIconImage() != null) {
            if (iconView != null) {
                iconView.setImageDrawable(adView.getIconImage());
            }
        } else if (adView.getIconImageUrl() != null) {
            TPImageLoader.getInstance().loadImage(iconView, adView.getIconImageUrl());
        }
        FrameLayout tagFrame = (FrameLayout) container.findViewById(R.id.fl_tag);
        ImageView tagIcon = (ImageView) container.findViewById(R.id.iv_tag);
        // The flag passed at registration is true for the title, body, action, icon and media
        // views, and false for the ad-choices frame and its icon.
        setTitleView(titleView, true);
        setSubTitleView(bodyView, true);
        setCallToActionView(actionView, true);
        setIconView(iconView, true);
        setImageView(mediaView, true);
        setAdChoicesContainer(tagFrame, false);
        setAdChoiceView(tagIcon, false);
        return container;
    }
}
