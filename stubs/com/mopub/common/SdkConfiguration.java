// Stand-in for the MoPub SDK (5.x API): no ad ever loads.
package com.mopub.common;

import com.mopub.common.logging.MoPubLog;

public class SdkConfiguration {
    public static class Builder {
        public Builder(String adUnitId) {
        }

        public Builder withLogLevel(MoPubLog.LogLevel level) {
            return this;
        }

        /**
         * Ignores the ad unit and log level, which MoPub's builder keeps.
         */
        public SdkConfiguration build() {
            return new SdkConfiguration();
        }
    }
}
