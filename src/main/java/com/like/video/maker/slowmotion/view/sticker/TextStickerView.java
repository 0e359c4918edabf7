/*
 * A text view for stickers whose font and edit look can be switched at run time.
 */
package com.like.video.maker.slowmotion.view.sticker;

import android.content.Context;
import android.graphics.Typeface;

import androidx.appcompat.widget.AppCompatTextView;

import com.like.video.maker.slowmotion.R;

/**
 * A text sticker over the preview. setStickerFont gets a font file name from assets/text (the
 * FontAdapter list) and draws the text in that font; a border shows while it is in edit.
 */
public class TextStickerView extends AppCompatTextView {
    public TextStickerView(Context context) {
        super(context);
    }

    public void setStickerFont(Context context, String fontName) {
        // A name not found under assets/text makes Typeface.createFromAsset throw.
        setTypeface(Typeface.createFromAsset(context.getAssets(), "text/" + fontName));
    }

    public void setInEdit(boolean inEdit) {
        // Resource 0 removes the background, which ends the edit border.
        setBackgroundResource(inEdit ? R.drawable.selected_border : 0);
    }
}
