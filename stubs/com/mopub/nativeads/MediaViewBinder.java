// Stand-in for the MoPub SDK (5.x API): no ad ever loads.
package com.mopub.nativeads;

public class MediaViewBinder {
    public static class Builder {
        public Builder(int layoutId) {
        }

        public Builder titleId(int id) {
            return this;
        }

        public Builder textId(int id) {
            return this;
        }

        public Builder iconImageId(int id) {
            return this;
        }

        public Builder callToActionId(int id) {
            return this;
        }

        public Builder privacyInformationIconImageId(int id) {
            return this;
        }

        public Builder mediaLayoutId(int id) {
            return this;
        }

        /**
         * Every id given to this builder is dropped; MoPub's binder keeps them.
         */
        public MediaViewBinder build() {
            return new MediaViewBinder();
        }
    }
}
