// Stand-in for com.spx.library's Activity.log(message) extension (ext.kt, shaopx VideoClipEditViewTest library).
package com.spx.library;

import android.app.Activity;
import android.util.Log;

public final class ExtKt {
    public static void log(Activity activity, String message) {
        Log.d(activity.getClass().getSimpleName(), message);
    }
}
