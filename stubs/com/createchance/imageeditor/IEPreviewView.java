// Stand-in for the CreateChance ImageEditor engine's preview view (com.createchance.imageeditor.IEPreviewView):
// a TextureView the engine would draw into; this stand-in draws nothing.
package com.createchance.imageeditor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class IEPreviewView extends TextureView {
    public IEPreviewView(Context context) {
        super(context);
    }

    public IEPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getSurfaceWidth() {
        return getWidth();
    }

    public int getSurfaceHeight() {
        return getHeight();
    }
}
