// Stand-in for com.spx.library's Context.showToast(desc), the name the app also calls it by.
package com.spx.library;

import android.content.Context;

public final class ToastUtil {
    public static void show(Context context, String desc) {
        ToastExtKt.showToast(context, desc);
    }
}
