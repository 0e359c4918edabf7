package com.like.video.maker.slowmotion.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.like.video.maker.slowmotion.utils.MediaUtils;

/**
 * Vertical drags adjust the opacity seek bar in steps of 20 and redraw the effect image at that
 * alpha. ACTION_DOWN stores the start Y, and ACTION_MOVE compares the current Y against it.
 */
class LyricalTouchListener implements View.OnTouchListener {
    final Lyrical_Edit editor;
    LyricalTouchListener(Lyrical_Edit editor){
        this.editor = editor;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_UP) {
                if (action == MotionEvent.ACTION_MOVE) {
                    editor.touchY = event.getY();
                    if (editor.touchStartY < editor.touchY) {
                        editor.opacityLayout.setVisibility(View.VISIBLE);

                        // Dragging down more than 100 px lowers progress by 20 unless it is
                        // already 0. For example, start y=200 and move to y=350: 150 > 100, so 60
                        // becomes 40. The start Y then moves to this point, so the next step
                        // needs another 100 px.
                        if ((editor.touchY - editor.touchStartY) > 100.0f && (editor.opacitySeekBar.getProgress() != 0) ) {

                            editor.effectAlpha = editor.opacitySeekBar.getProgress() - 20;
                            editor.opacitySeekBar.setProgress((int) editor.effectAlpha);
                            editor.touchStartY = editor.touchY;

                            if (editor.effectPath != null && !editor.effectPath.isEmpty()) {
                                // The effect is reloaded from assets so the alpha applies to the
                                // original bitmap, not an already faded one.
                                Bitmap loadAssetBitmap = MediaUtils.loadAssetBitmap(editor, editor.effectPath);

                                Bitmap tmp = editor.setBitmapAlpha(loadAssetBitmap, (int) editor.effectAlpha);
                                editor.effectImage.setImageBitmap(tmp);
                            }
                        }
                    } else if (editor.touchStartY > editor.touchY) {
                        editor.opacityLayout.setVisibility(View.VISIBLE);
                        // Dragging up more than 100 px raises progress by 20 unless it is already
                        // at max.
                        if ((editor.touchStartY - editor.touchY) > 100.0f && (editor.opacitySeekBar.getProgress() != editor.opacitySeekBar.getMax())) {

                            editor.effectAlpha = editor.opacitySeekBar.getProgress() + 20;
                            editor.opacitySeekBar.setProgress((int) editor.effectAlpha);
                            editor.touchStartY = editor.touchY;

                            if (editor.effectPath != null && !editor.effectPath.isEmpty()) {
                                Bitmap loadAssetBitmap = MediaUtils.loadAssetBitmap(editor, editor.effectPath);


                                Bitmap tmp =editor.setBitmapAlpha(loadAssetBitmap, (int) editor.effectAlpha);
                                editor.effectImage.setImageBitmap(tmp);
                            }
                        }
                    }
                    // Each move event schedules its own hide three seconds later.
                    Handler handler = new Handler();
                    handler.postDelayed(new LyricalHideRunnable(this), 3000);
                }
            }
        } else {
            editor.touchStartY = event.getY();
        }


        return true;
    }
}
