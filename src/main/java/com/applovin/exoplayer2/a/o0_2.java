package com.applovin.exoplayer2.a;

import com.facebook.appevents.o_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * The app's getString helper on the Application; the message names the expression for the null
 * check.
 */
public final class o0_2 {

    public static String a(int resId, String message) {
        String string = o_2.e().getString(resId);
        Intrinsics.checkNotNullExpressionValue(string, message);
        return string;
    }
}
