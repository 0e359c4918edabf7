package com.like.video.maker.slowmotion;

import androidx.lifecycle.g_2;
import androidx.lifecycle.k;
import androidx.lifecycle.q;

public class AppOpenManager_LifecycleAdapter implements androidx.lifecycle.e_2 {

    final AppOpenManager mReceiver;

    AppOpenManager_LifecycleAdapter(AppOpenManager object) {
        mReceiver = object;
    }

    @Override
    public void a(k owner, g_2.a_2 event, boolean onAny, q logger) {
        boolean hasLogger = logger != null;
        // Events delivered through the on-any path are ignored here.
        if (onAny) {
            return;
        }
        if (event == g_2.a_2.ON_START) {
            // When a logger is given, onStart runs only if the logger's check for it returns true.
            if (!hasLogger || logger.a("onStart", 1)) {
                mReceiver.onStart();
            }
        }
    }
}
