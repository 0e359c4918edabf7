// Stand-in for the Appnext SDK: no ad ever loads.
package com.appnext.base;

import android.content.Context;

public class Appnext {
    /**
     * Empty here, unlike the SDK's initialization.
     */
    public static void init(Context context) {
    }
}
