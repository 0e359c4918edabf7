/*
 * Shows the selected photos in a vertical RecyclerView driven by SelectedAdapter, which reports a
 * row's edit button through ValueCallback. An edit opens ImageCropActivity. Any successful result
 * other than the sticker request only refreshes the adapter, because the list lives in
 * MyApplication. closeEditor, back press and a sticker result all leave through exitWithResult.
 */
package com.like.video.maker.slowmotion.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.like.video.maker.slowmotion.R;
import com.like.video.maker.slowmotion.adapter.SelectedAdapter;
import com.like.video.maker.slowmotion.listener.ValueCallback;
import com.like.video.maker.slowmotion.utils.MyApplication;

/**
 * The photo list of the slideshow, opened from the preview for result 103. SelectedAdapter moves,
 * removes (at least 3 stay), crops (ImageCropActivity, request 101) and picks a sticker
 * (StickerActivity, request 16); add opens MainActivity (request 100). The list is
 * app.getSelectedImages(), changed in place, so leaving always returns RESULT_OK.
 */
public class ImageEditActivity extends AppCompatActivity implements ValueCallback {
    MyApplication app;
    SelectedAdapter adapter;
    /** The sticker pick ("pos"), handed on to the preview's sticker layer. */
    Intent stickerResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_list);
        app = MyApplication.getInstance();
        // The adapter reads the shared selection list, so changes made by other screens appear
        // after notifyDataSetChanged.
        adapter = new SelectedAdapter(this);
        adapter.setListener(this);
        RecyclerView list = findViewById(R.id.edit_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        findViewById(R.id.edit_close).setOnClickListener(new ImageEditCloseClickListener(this));
        findViewById(R.id.edit_done).setOnClickListener(new ImageEditClickListener(this));
        findViewById(R.id.edit_add).setOnClickListener(new AddImageClickListener(this));
    }

    /** A row's edit button. */
    @Override
    public void onValueChanged(int position) {
        // The row index is passed as the extra "position", which ImageCropActivity reads to choose
        // the photo.
        startActivityForResult(new Intent(this, ImageCropActivity.class).putExtra("position", position), 101);
    }

    void exitWithResult() {
        // stickerResult is null unless a sticker was picked, in which case RESULT_OK carries no
        // data.
        setResult(RESULT_OK, stickerResult);
        finish();
    }

    void closeEditor() {
        exitWithResult();
    }

    @Override
    public void onBackPressed() {
        exitWithResult();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results change nothing: no refresh and no exit.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Request 16 is the sticker pick; its data is kept and the editor closes at once.
        if (requestCode == 16) {
            stickerResult = data;
            exitWithResult();
        } else {
            // Covers requests such as the crop (101) and add (100), whose changes are already in
            // the shared list.
            adapter.notifyDataSetChanged();
        }
    }
}
