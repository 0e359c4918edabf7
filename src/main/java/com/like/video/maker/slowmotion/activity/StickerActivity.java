/*
 * Shows stickers in a four-column grid and returns a picked position to the caller.
 * finishWithPosition sends it as the "pos" extra with RESULT_OK. Back sends RESULT_CANCELED and
 * slides the screen down.
 */
package com.like.video.maker.slowmotion.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.like.video.maker.slowmotion.R;
import com.like.video.maker.slowmotion.adapter.StickerAdapter;
import com.like.video.maker.slowmotion.utils.AdConfig;
import com.like.video.maker.slowmotion.utils.AdManager;
import com.like.video.maker.slowmotion.utils.MyApplication;

public class StickerActivity extends AppCompatActivity {
    AdManager adHelper;
    private ImageView closeButton;
    private MyApplication app;
    private ImageView doneButton;
    private TextView titleText;
    public String admobProvider = "admob";
    private RecyclerView recyclerView;
    private StickerAdapter adapter;
    /**
     * Last position passed to finishWithPosition, and 0 until then.
     */
    int selectedPos = 0;

    private void setupListeners() {
        this.doneButton.setOnClickListener(new StickerOkClickListener(this));
        this.closeButton.setOnClickListener(new StickerBackClickListener(this));
    }

    private void initViews() {
        this.app = MyApplication.getInstance();
        this.titleText =  findViewById(R.id.txt_title1);
        this.titleText.setText("Sticker");
        this.closeButton =  findViewById(R.id.image_close1);
        this.doneButton =  findViewById(R.id.image_done1);
        this.recyclerView =  findViewById(R.id.recyclerview_effect1);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        this.recyclerView.setLayoutManager(gridLayoutManager);
        this.adapter = new StickerAdapter(this);
        this.recyclerView.setAdapter(this.adapter);
    }

    /**
     * Sets the result before finish, so the caller's onActivityResult receives the "pos" extra.
     */
    public void finishWithPosition(int i) {
        this.selectedPos = i;
        Intent intent = new Intent();
        intent.putExtra("pos", this.selectedPos);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The drawable comes from MyApplication's shared state.
     */
    public Drawable getStickerDrawable() {
        return this.app.getSelectedDrawable();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView( R.layout.activity_sticker);
        adHelper = AdManager.getInstance(this);
        // Ad network name replaces the "admob" default.
        admobProvider = AdConfig.getAdNetwork(this);
        initViews();
        setupListeners();

    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity, since a result set
        // after finishing would not reach the caller.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
        // Called after finishing, so the slide-down animation applies to this exit.
        overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down);
    }
}
