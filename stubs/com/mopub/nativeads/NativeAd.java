// Stand-in for the MoPub SDK (5.x API): no ad ever loads.
package com.mopub.nativeads;

import android.view.View;

public class NativeAd {
    public interface MoPubNativeEventListener {
        void onImpression(View view);

        void onClick(View view);
    }

    /**
     * Drops the listener; no event fires.
     */
    public void setMoPubNativeEventListener(MoPubNativeEventListener listener) {
    }
}
