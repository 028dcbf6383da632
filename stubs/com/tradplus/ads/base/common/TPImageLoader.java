// Stand-in for the TradPlus ad SDK, which no registry serves: only what the app calls.
// The stand-in's ads give no image URLs and nothing is fetched, so loading leaves the view as it is.
package com.tradplus.ads.base.common;

import android.widget.ImageView;

public class TPImageLoader {
    private static final TPImageLoader INSTANCE = new TPImageLoader();

    public static TPImageLoader getInstance() {
        return INSTANCE;
    }

    public void loadImage(ImageView view, String url) {
    }
}
