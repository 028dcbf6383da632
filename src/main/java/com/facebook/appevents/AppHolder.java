package com.facebook.appevents;

import com.elrolix.cleanboost.CleanBoost;

public final class AppHolder {

    public static CleanBoost getApp() {
        return o_2.e();
    }
}
