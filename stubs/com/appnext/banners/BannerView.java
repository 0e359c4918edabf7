// Stand-in for the Appnext SDK: no ad ever loads.
package com.appnext.banners;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.appnext.core.AppnextError;

public class BannerView extends FrameLayout {
    private BannerListener listener;

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlacementId(String placementId) {
    }

    public void setBannerSize(BannerSize size) {
    }

    public void setBannerListener(BannerListener listener) {
        this.listener = listener;
    }

    public void loadAd(BannerAdRequest request) {
        // Reports NO_ADS through the listener instead of requesting a banner.
        post(() -> {
            if (listener != null) listener.onError(new AppnextError(AppnextError.NO_ADS));
        });
    }
}
