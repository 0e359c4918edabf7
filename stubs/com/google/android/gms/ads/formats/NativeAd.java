// Stand-in for the Google Mobile Ads SDK (play-services-ads 19.x API): no ad ever loads.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
