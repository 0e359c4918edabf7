// Stand-in for uCrop's com.yalantis.ucrop.UCrop (uCrop 2.2.0 needs the pre-androidx support library):
// the same builder and result contract, opening the small UCropActivity of this stand-in.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.yalantis.ucrop.model.AspectRatio;

public class UCrop {
    public static final int REQUEST_CROP = 69;
    public static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    static final String EXTRA_RATIO_X = "com.yalantis.ucrop.AspectRatioX";
    static final String EXTRA_RATIO_Y = "com.yalantis.ucrop.AspectRatioY";
    static final String EXTRA_RATIO_SELECTED = "com.yalantis.ucrop.AspectRatioSelectedByDefault";

    private final Bundle extras = new Bundle();

    private UCrop(Uri source, Uri destination) {
        extras.putParcelable(EXTRA_INPUT_URI, source);
        extras.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withOptions(Options options) {
        extras.putAll(options.bundle);
        return this;
    }

    public void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, UCropActivity.class).putExtras(extras), REQUEST_CROP);
    }

    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    public static class Options {
        final Bundle bundle = new Bundle();

        /**
         * Stores the ratios as two float arrays and drops their titles; uCrop keeps whole
         * AspectRatio objects.
         */
        public void setAspectRatioOptions(int selectedByDefault, AspectRatio... ratios) {
            float[] x = new float[ratios.length], y = new float[ratios.length];
            for (int i = 0; i < ratios.length; i++) {
                x[i] = ratios[i].getAspectRatioX();
                y[i] = ratios[i].getAspectRatioY();
            }
            bundle.putFloatArray(EXTRA_RATIO_X, x);
            bundle.putFloatArray(EXTRA_RATIO_Y, y);
            bundle.putInt(EXTRA_RATIO_SELECTED, selectedByDefault);
        }
    }
}
