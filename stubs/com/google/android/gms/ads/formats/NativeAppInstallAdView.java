// Stand-in for the Google Mobile Ads SDK (play-services-ads 19.x API): no ad ever loads.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAppInstallAdView extends FrameLayout {
    private View imageView, iconView, headlineView, bodyView, callToActionView;

    public NativeAppInstallAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageView(View view) { imageView = view; }
    public void setIconView(View view) { iconView = view; }
    public void setHeadlineView(View view) { headlineView = view; }
    public void setBodyView(View view) { bodyView = view; }
    public void setCallToActionView(View view) { callToActionView = view; }
    public View getImageView() { return imageView; }
    public View getIconView() { return iconView; }
    public View getHeadlineView() { return headlineView; }
    public View getBodyView() { return bodyView; }
    public View getCallToActionView() { return callToActionView; }

    /**
     * Ignores the ad, whereas the SDK binds it to the registered asset views for clicks and
     * impressions.
     */
    public void setNativeAd(NativeAd ad) {
    }
}
