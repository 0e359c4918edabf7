// Stand-in for the MoPub SDK (5.x API): no ad ever loads.
package com.mopub.mobileads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MoPubView extends FrameLayout {
    public enum MoPubAdSize { MATCH_VIEW }

    public interface BannerAdListener {
        void onBannerLoaded(MoPubView view);

        void onBannerFailed(MoPubView view, MoPubErrorCode errorCode);

        void onBannerClicked(MoPubView view);

        void onBannerExpanded(MoPubView view);

        void onBannerCollapsed(MoPubView view);
    }

    private BannerAdListener listener;

    public MoPubView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(MoPubAdSize size) {
    }

    public void setTesting(boolean testing) {
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    /**
     * Never requests an ad: it posts onBannerFailed with NO_FILL to the UI thread, where MoPub
     * would fetch one.
     */
    public void loadAd() {
        post(() -> {
            if (listener != null) listener.onBannerFailed(this, MoPubErrorCode.NO_FILL);
        });
    }

    public void destroy() {
        listener = null;
    }
}
