// Stand-in for the TradPlus ad SDK, which no registry serves: only what the app calls.
// The app's render fills the layout; the views it registers as clickable report clicks.
package com.tradplus.ads.open.nativead;

import android.view.View;
import android.view.ViewGroup;

import com.tradplus.ads.base.adapter.nativead.TPNativeAdView;

import java.util.ArrayList;
import java.util.List;

public abstract class TPNativeAdRender {
    final List<View> clickViews = new ArrayList<>();

    public abstract ViewGroup createAdLayoutView();

    public abstract ViewGroup renderAdView(TPNativeAdView adView);

    public void setTitleView(View view, boolean click) {
        register(view, click);
    }

    public void setSubTitleView(View view, boolean click) {
        register(view, click);
    }

    public void setCallToActionView(View view, boolean click) {
        register(view, click);
    }

    public void setIconView(View view, boolean click) {
        register(view, click);
    }

    public void setImageView(View view, boolean click) {
        register(view, click);
    }

    public void setAdChoicesContainer(View view, boolean click) {
        register(view, click);
    }

    public void setAdChoiceView(View view, boolean click) {
        register(view, click);
    }

    private void register(View view, boolean click) {
        if (view != null && click) {
            clickViews.add(view);
        }
    }
}
