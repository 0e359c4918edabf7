// Stand-in for com.spx.library's Context.showToast(desc) (ToastExt.kt, shaopx VideoClipEditViewTest library).
package com.spx.library;

import android.content.Context;
import android.widget.Toast;

public final class ToastExtKt {
    public static void showToast(Context context, String desc) {
        Toast.makeText(context, desc, Toast.LENGTH_SHORT).show();
    }
}
