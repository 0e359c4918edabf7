package com.like.video.maker.slowmotion.activity;

import android.os.Handler;
import android.os.Message;

import h.c.b.f_2;

public final class MessageHandler extends Handler {
    MessageHandler() {
    }

    @Override
    public void handleMessage(Message message) {
        f_2.d(message, "msg");
        // Passes the message on to the default Handler handling.
        super.handleMessage(message);
    }
}
