// Stand-in for the MoPub SDK (5.x API): no ad ever loads.
package com.mopub.nativeads;

import java.util.EnumSet;

public class RequestParameters {
    public enum NativeAdAsset { TITLE, TEXT, ICON_IMAGE, MAIN_IMAGE, CALL_TO_ACTION_TEXT, SPONSORED }

    public static class Builder {
        public Builder desiredAssets(EnumSet<NativeAdAsset> assets) {
            return this;
        }

        /**
         * The desired assets are dropped.
         */
        public RequestParameters build() {
            return new RequestParameters();
        }
    }
}
