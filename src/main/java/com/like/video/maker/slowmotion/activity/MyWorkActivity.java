/*
 * Lists the .mp4 files in the LikeVideo folder on external storage, with their durations, and lets
 * the user select videos to share or delete. Selection state lives in MyWorkAdapter. The activity
 * reacts through onSelectionChanged, enterSelectionMode, exitSelectionMode and showActionButtons,
 * which show or hide the share, delete and select-all buttons and set the title to "My Work" or "n
 * Selected". While the select-all button is visible, back leaves selection mode; otherwise it
 * returns to HomeActivity with CLEAR_TOP.
 */
package com.like.video.maker.slowmotion.activity;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.like.video.maker.slowmotion.R;
import com.like.video.maker.slowmotion.adapter.MyWorkAdapter;
import com.like.video.maker.slowmotion.view.CustomTextView;

import java.io.File;
import java.util.ArrayList;

public class MyWorkActivity extends AppCompatActivity {
    private ImageView homeButton;


    private RecyclerView videoListView;

    private TextView noVideoText;


    /**
     * Both lists are filled in the same loop of loadVideos, so index i of each refers to the same
     * file.
     */
    ArrayList<String> videoPaths = new ArrayList<>();
    ArrayList<String> videoDurations = new ArrayList<>();


    CustomTextView titleView;
    ImageView deleteButton, shareButton, selectAllButton;

    MyWorkAdapter adapter;


    /**
     * Set by onSelectionChanged; it is true only when the selected count equals the number of
     * videos.
     */
    boolean allSelected = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_work);

        initViews();
        setListeners();

    }

    private void setListeners() {
        homeButton.setOnClickListener(new MyWorkBackClickListener(this));
        selectAllButton.setOnClickListener(new MyWorkToggleListener(this));
        deleteButton.setOnClickListener(new DeleteWorkClickListener(this));
        shareButton.setOnClickListener(new MyWorkActionClickListener(this));

    }

    private void initViews() {
        homeButton = findViewById(R.id.image_home);
        deleteButton = findViewById(R.id.deleteVideos);
        shareButton = findViewById(R.id.shareVideos);
        selectAllButton = findViewById(R.id.selectAll);
        titleView = findViewById(R.id.toolbar_title);
        videoListView = findViewById(R.id.video_list_recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        videoListView.setLayoutManager(layoutManager);
        noVideoText = findViewById(R.id.txt_no_video);
        // loadVideos creates the adapter, which every selection method below calls without a null
        // check.
        loadVideos();
    }

    final void shareSelectedVideos() {
        if (adapter.getSelectedPaths().size() != 0) {
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND_MULTIPLE);
            share.putExtra(Intent.EXTRA_SUBJECT, "Here are some files.");
            share.setType("video/*");
            ArrayList<Uri> files = new ArrayList<Uri>();
            for (int i = 0; i < adapter.getSelectedPaths().size(); i++) {
                File fileIn = new File(adapter.getSelectedPaths().get(i));
                Uri u = Uri.fromFile(fileIn);
                files.add(u);
            }

            // replace the VM policy so file:// uris can be shared
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
            share.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);

            startActivity(share);
            adapter.exitSelectionMode();
            titleView.setText("My Work");
            shareButton.setVisibility(View.GONE);
            deleteButton.setVisibility(View.GONE);
            selectAllButton.setVisibility(View.GONE);
        }
    }

    /**
     * Receives the current selected count. With none selected and the buttons showing, selection
     * mode is closed. Otherwise the title shows the count and the select-all icon shows whether
     * every video is picked: 3 of 5 gives "3 Selected" with the unselected icon, while 5 of 5
     * gives the selected icon.
     */
    public void onSelectionChanged(int selectedItems) {
        if (adapter.getSelectedPaths().size() == 0) {
            // The visibility check means the reset runs only once, not again when the count is
            // zero and the buttons are already hidden.
            if (deleteButton.getVisibility() == View.VISIBLE) {
                adapter.exitSelectionMode();
                allSelected = false;
                deleteButton.setVisibility(View.GONE);
                shareButton.setVisibility(View.GONE);
                selectAllButton.setVisibility(View.GONE);
                titleView.setText("My Work");
            }
        } else {
            if (selectedItems != videoPaths.size()) {
                titleView.setText(adapter.getSelectedPaths().size() + " " + "Selected");
                selectAllButton.setImageResource(R.drawable.radio_unselect);
                allSelected = false;
            } else {
                titleView.setText(adapter.getSelectedPaths().size() + " " + "Selected");
                selectAllButton.setImageResource(R.drawable.ic_selected);
                allSelected = true;
            }
        }

    }


    /**
     * Selects every video through the adapter and shows the action buttons; the title count comes
     * from videoPaths rather than from the adapter.
     */
    public void enterSelectionMode() {
        adapter.selectAll();
        shareButton.setVisibility(View.VISIBLE);
        selectAllButton.setVisibility(View.VISIBLE);
        deleteButton.setVisibility(View.VISIBLE);
        titleView.setText(videoPaths.size() + " " + "Selected");
    }


    /**
     * Scans the folder once, without recursion, and keeps only names ending in .mp4. If the folder
     * is missing or unreadable, listFiles returns null and the exception this causes is caught,
     * which shows the no-video text.
     */
    public void loadVideos() {

        videoPaths = new ArrayList<>();

        try {
            String fold = Environment.getExternalStorageDirectory() + "/" + "LikeVideo" + "/";
            File folder = new File(fold);
            File[] listOfFiles = folder.listFiles();
            // An empty folder shows the no-video text; the size check after the try also covers a
            // folder that holds no .mp4 files.
            if (listOfFiles.length != 0) {
                for (int i = 0; i < listOfFiles.length; i++) {
                    if (listOfFiles[i].getAbsolutePath().endsWith(".mp4")) {
                        String videoPath = listOfFiles[i].getAbsolutePath();
                        videoPaths.add(videoPath);//adding the file to array list
                        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                        // The duration is a string of milliseconds and may be null, as it is for a
                        // file the decoder cannot read; it is added in step with videoPaths so index
                        // i pairs them.
                        String time = null;
                        try {
                            mmr.setDataSource(listOfFiles[i].getAbsolutePath());
                            time = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                        }
                        // The retriever is released after the try, whether or not reading the
                        // metadata threw.
                        mmr.release();

                        videoDurations.add(time);

                    }
                }
            } else {
                noVideoText.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            noVideoText.setVisibility(View.VISIBLE);
        }

        if (videoPaths.size() == 0) {
            noVideoText.setVisibility(View.VISIBLE);
        } else {
            noVideoText.setVisibility(View.GONE);
        }
        adapter = new MyWorkAdapter(this, videoPaths, videoDurations);
        // Each call of loadVideos adds another divider decoration to the list view.
        videoListView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        videoListView.setAdapter(adapter);
    }


    @Override
    public void onBackPressed() {
        // A visible select-all button is taken to mean selection mode is active.
        if (selectAllButton.getVisibility() == View.VISIBLE) {
            exitSelectionMode();
        } else {
            Intent intent = new Intent(MyWorkActivity.this, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Clears the selection through the adapter's resetSelection, then hides the three action
     * buttons and restores the title.
     */
    public void exitSelectionMode() {
        adapter.resetSelection();
        shareButton.setVisibility(View.GONE);
        selectAllButton.setVisibility(View.GONE);
        deleteButton.setVisibility(View.GONE);
        titleView.setText("My Work");
    }

    /**
     * Shows the three action buttons without changing the selection or the title.
     */
    public void showActionButtons() {
        shareButton.setVisibility(View.VISIBLE);
        deleteButton.setVisibility(View.VISIBLE);
        selectAllButton.setVisibility(View.VISIBLE);
    }
}
