// Stand-in for uCrop's com.yalantis.ucrop.UCropActivity: shows the photo, one button per aspect ratio
// (tags "ratio<i>") and Done (tag "done"). Done crops the chosen ratio from the centre (the whole photo
// when no ratios were given), writes a JPEG to the output Uri and returns it as uCrop does.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.FileOutputStream;

public class UCropActivity extends Activity {
    float[] ratioX, ratioY;
    int selected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ratioX = getIntent().getFloatArrayExtra(UCrop.EXTRA_RATIO_X);
        ratioY = getIntent().getFloatArrayExtra(UCrop.EXTRA_RATIO_Y);
        selected = getIntent().getIntExtra(UCrop.EXTRA_RATIO_SELECTED, 0);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ImageView preview = new ImageView(this);
        preview.setImageBitmap(BitmapFactory.decodeFile(((Uri) getIntent().getParcelableExtra(UCrop.EXTRA_INPUT_URI)).getPath()));
        root.addView(preview, new LinearLayout.LayoutParams(-1, 0, 1f));
        LinearLayout buttons = new LinearLayout(this);
        for (int i = 0; ratioX != null && i < ratioX.length; i++) {
            final int index = i;
            Button ratio = new Button(this);
            // The label is the rounded ratio, such as 16:9, because the AspectRatio title is not
            // kept.
            ratio.setText(Math.round(ratioX[i]) + ":" + Math.round(ratioY[i]));
            ratio.setTag("ratio" + i);
            ratio.setOnClickListener(v -> selected = index);
            buttons.addView(ratio);
        }
        Button done = new Button(this);
        done.setText("Done");
        done.setTag("done");
        done.setOnClickListener(v -> cropAndFinish());
        buttons.addView(done);
        root.addView(buttons);
        setContentView(root);
    }

    void cropAndFinish() {
        Uri input = getIntent().getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri output = getIntent().getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        Bitmap source = BitmapFactory.decodeFile(input.getPath());
        // A photo that cannot be decoded ends the screen with no result; uCrop would return
        // UCrop.RESULT_ERROR with the error.
        if (source == null) {
            finish();
            return;
        }
        int w = source.getWidth(), h = source.getHeight();
        if (ratioX != null && ratioX.length > 0) {
            // Takes the largest centred area of the chosen ratio, where uCrop would use the user's
            // crop: 1000x500 at 1:1 gives w=500, h=500 at x offset 250.
            float ratio = ratioX[selected] / ratioY[selected];
            if (w > h * ratio) w = Math.round(h * ratio);
            else h = Math.round(w / ratio);
        }
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - w) / 2, (source.getHeight() - h) / 2, w, h);
        try (FileOutputStream out = new FileOutputStream(output.getPath())) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        finish();
    }
}
