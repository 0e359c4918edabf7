// Stand-in for the MoPub SDK (5.x API): no ad ever loads.
package com.mopub.common;

public interface SdkInitializationListener {
    void onInitializationFinished();
}
