// Stand-in for the Google Mobile Ads SDK (play-services-ads 19.x API): no ad ever loads.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static void initialize(Context context, String appId) {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        NoFill.post(() -> listener.onInitializationComplete(new InitializationStatus()));
    }
}
