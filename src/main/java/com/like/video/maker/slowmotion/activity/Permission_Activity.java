/*
 * Asks for external-storage write permission and, when the result is a grant, opens the screen
 * chosen by the "pos" extra: an image folder list, the system video picker, or MyWorkActivity. A
 * picked video's path goes to VideoEditorActivity. The back key and the toolbar home item both
 * return to HomeActivity with CLEAR_TOP and finish this screen.
 */
package com.like.video.maker.slowmotion.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.like.video.maker.slowmotion.R;
import com.like.video.maker.slowmotion.utils.AdManager;
import com.like.video.maker.slowmotion.utils.TransitionHelper;
import com.spx.library.Util_extKt;

public class Permission_Activity extends RemoteConfigActivity {

    /**
     * Result of the last permission check, either PERMISSION_GRANTED or PERMISSION_DENIED.
     */
    private int storagePermission;
    /**
     * Screen choice from the "pos" extra, default 0: 0 for the image folders, 1 for the video
     * picker, 2 for MyWorkActivity.
     */
    private int selectedPos;
    TextView allowButton;
    ImageView backButton;
    AdManager adManager;

    /**
     * Requests only when the check returns PERMISSION_DENIED. The answer comes back to
     * onRequestPermissionsResult with request code 101.
     */
    final void requestStoragePermission() {
        // Checked on each call, so a grant made earlier skips the request, and then no result
        // callback follows.
        storagePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (storagePermission == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
        }
    }

    public void initViews() {
        setupTitle();
        allowButton = findViewById(R.id.tvAllow);
        allowButton.setOnClickListener(new PermissionContinueListener(this));

        backButton = findViewById(R.id.image_back);
        backButton.setOnClickListener(new PermissionHomeClickListener(this));

    }


    @Override
    public void onBackPressed() {
        // Set before going home, as onOptionsItemSelected also does.
        TransitionHelper.isEnabled = true;
        Intent intent = new Intent(this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView( R.layout.activity_permission);
        selectedPos = getIntent().getIntExtra("pos", 0);
        // Shared ad helper, used for the interstitial after the image folders open.
        adManager = AdManager.getInstance(this);
        initViews();
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        if (menuItem.getItemId() == android.R.id.home) {
            TransitionHelper.isEnabled = true;
            Intent intent = new Intent(this, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
        // Returns false in every case, including after handling home, so the item is reported as
        // not consumed.
        return false;
    }

    /**
     * Acts only when the first result is PERMISSION_GRANTED. An empty result array, as when
     * the request is cancelled, throws and is swallowed by the catch.
     */
    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        try {
            if (iArr[0] == PackageManager.PERMISSION_GRANTED) {
                // For example, pos 0 opens Image_Folder, finishes, then shows the interstitial,
                // while pos 3 or more returns with the screen still open.
                if (selectedPos == 0) {
                    startActivity(new Intent(this, Image_Folder.class));
                    finish();
                    adManager.showInterstitial(1);
                } else {
                    if (selectedPos == 1) {
                        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI), 1001);
                        // Stays open for the pick, which onActivityResult hands to the editor.
                        return;
                    } else if (selectedPos != 2) {
                        return;
                    } else {
                        startActivity(new Intent(this, MyWorkActivity.class));
                    }
                    // Reached only for pos 2.
                    finish();
                }
            }
        } catch (Exception e) {
            // errors while leaving the screen are ignored
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All four checks must pass, so a cancelled pick or empty data starts nothing.
        if (requestCode == 1001 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // A null path from the resolved item opens no editor, but the screen still finishes
            // below.
            String path = Util_extKt.getVideoItem(getContentResolver(), data).getPath();
            if (path != null) startActivity(new Intent(this, VideoEditorActivity.class).putExtra("VideoPath", path));
        }
        // Finishes on every result, including a cancelled pick, so no outcome leaves this screen
        // open.
        finish();
    }

    public void setupTitle() {
        setTitle(getResources().getString(R.string.folder_name) + "");
    }
}
