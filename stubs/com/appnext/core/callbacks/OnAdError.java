// Stand-in for the Appnext SDK: no ad ever loads.
package com.appnext.core.callbacks;

public interface OnAdError {
    void adError(String error);
}
