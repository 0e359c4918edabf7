/*
 * Handler built with the no-argument constructor, so it binds to the creating thread's Looper; it
 * checks that the message is non-null, then leaves handling to the base class.
 */
package com.like.video.maker.slowmotion.activity;

import android.os.Handler;
import android.os.Message;

import kotlin.jvm.internal.Intrinsics;

public final class MessageHandler extends Handler {
    MessageHandler() {
    }

    @Override
    public void handleMessage(Message message) {
        Intrinsics.checkParameterIsNotNull(message, "msg");
        super.handleMessage(message);
    }
}
