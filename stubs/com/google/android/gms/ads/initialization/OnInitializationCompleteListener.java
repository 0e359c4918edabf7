// Stand-in for the Google Mobile Ads SDK (play-services-ads 19.x API): no ad ever loads.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
