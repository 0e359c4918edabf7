/*
 * Has only the two-argument constructor, so it can be inflated from layout XML but not created in
 * code from a Context alone.
 */
package com.like.video.maker.slowmotion.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The toolbar title text of My Work and the player; a plain text view.
 */
public class CustomTextView extends AppCompatTextView {
    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
