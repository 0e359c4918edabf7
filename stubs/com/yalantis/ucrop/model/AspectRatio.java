// Stand-in for uCrop's com.yalantis.ucrop.model.AspectRatio (uCrop 2.2.0 needs the pre-androidx support library).
package com.yalantis.ucrop.model;

public class AspectRatio {
    final float x, y;

    /**
     * The title is dropped.
     */
    public AspectRatio(String title, float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getAspectRatioX() {
        return x;
    }

    public float getAspectRatioY() {
        return y;
    }
}
