// Stand-in for the MoPub SDK (5.x API): no ad ever loads.
package com.mopub.nativeads;

public interface MoPubAdRenderer {
}
