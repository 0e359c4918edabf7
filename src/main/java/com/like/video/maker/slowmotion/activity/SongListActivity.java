/*
 * Lists device audio files from MediaStore and returns a chosen file's path as the activity
 * result. loadSongs queries the audio table, builds each row through buildSongItem, sorts the list
 * and gives it to SongAdapter. onValueChanged takes a list index and returns "music_path" with
 * RESULT_OK unless the size text is "0 KB".
 */
package com.like.video.maker.slowmotion.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.like.video.maker.slowmotion.R;
import com.like.video.maker.slowmotion.adapter.SongAdapter;
import com.like.video.maker.slowmotion.data.MediaInfo;
import com.like.video.maker.slowmotion.listener.ValueCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SongListActivity extends AppCompatActivity implements ValueCallback {
    private List<MediaInfo> songs;
    RecyclerView songRecyclerView;
    SongAdapter adapter;
    ImageView backButton;
    TextView doneText;
    ProgressBar progressBar;

    /**
     * Fills the item from the file at the given path: file name as title, full path in the artist
     * slot and a whole-number size text in the album slot.
     */
    public MediaInfo buildSongItem(Cursor cursor, String str, String str2) {
        MediaInfo mediaInfo = new MediaInfo();
        try {
            File file = new File(str2);
            mediaInfo.setTitle(file.getName());
            mediaInfo.setArtist(str2);
            mediaInfo.setSize(file.length());
            // Integer division to KB, then to MB: 3,500,000 bytes gives 3417 KB, shown as "3 MB".
            // Anything under 1024 bytes, or a missing file whose length is 0, shows "0 KB".
            long length = file.length() / 1024;
            if (length >= 1024) {
                str = (length / 1024) + " MB";
            } else {
                str = length + " KB";
            }
            mediaInfo.setAlbum(str);
            mediaInfo.setDuration(file.lastModified());
        } catch (Exception e) {
            mediaInfo.setAlbum("unknown");
        }
        str = str2.toString();
        // Text after the last dot, such as "mp3" for song.mp3. With no dot, lastIndexOf gives -1
        // and the whole path is kept.
        mediaInfo.setLabel(str.substring(str.lastIndexOf(".") + 1));
        return mediaInfo;
    }

    @Override
    public void onValueChanged(int i) {
        if (i > -1) {
            // The "0 KB" text set by buildSongItem marks empty or missing files, which are refused
            // with a toast.
            if (!this.songs.get(i).getAlbum().equalsIgnoreCase("0 KB")) {
                String str = this.songs.get(i).getArtist();
                Intent intent = new Intent();
                intent.putExtra("music_path", str);
                setResult(RESULT_OK, intent);
                finish();
                return;
            }
            Toast.makeText(this, "Please select another file. This file size not supported.", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView( R.layout.activity_song_list);
        this.songs = new ArrayList<>();
        // The adapter is created before initViews, which attaches it to the RecyclerView.
        this.adapter = new SongAdapter(this, this);
        initViews();
        loadSongs();
    }

    public void loadSongs() {
        this.songs.clear();
        // Asks for eight columns, though only _data, duration, album_id, album and _size are read
        // below.
        Cursor query = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{"_id", "artist", "album", "_display_name", "_data", "duration", "_size", "album_id"}, null, null, "LOWER(title) ASC");
        // A null cursor or an empty result leaves the list empty, and the adapter still receives
        // it.
        if (query != null && query.moveToFirst()) {
            do {
                String string = query.getString(query.getColumnIndexOrThrow("_data"));
                String string2 = query.getString(query.getColumnIndexOrThrow("duration"));
                long j = query.getLong(query.getColumnIndexOrThrow("album_id"));
                String string3 = query.getString(query.getColumnIndexOrThrow("album"));
                long j2 = query.getLong(query.getColumnIndexOrThrow("_size"));
                MediaInfo buildSongItem = buildSongItem(query, "Audios", string);
                // The duration string, album id and album name go into the thumbnail, start time
                // and cover path slots.
                buildSongItem.setThumbnail(string2);
                buildSongItem.setStartTime(j);
                buildSongItem.setCoverPath(string3);
                // The _size column replaces the file length that buildSongItem stored.
                buildSongItem.setSize(j2);
                this.songs.add(buildSongItem);
            } while (query.moveToNext());
        }
        if (query != null) {
            query.close();
        }
        // Re-sorts with SongSizeComparator after the query's lowercase title ordering.
        Collections.sort(this.songs, new SongSizeComparator(this));
        // Hidden once loading ends, whether or not any songs were found.
        this.progressBar.setVisibility(View.GONE);
        this.adapter.setSongs(this.songs);
    }

    public void initViews() {
        this.backButton = findViewById(R.id.image_back);
        this.doneText = findViewById(R.id.txt_done);
        this.progressBar = findViewById(R.id.progressbar);
        this.songRecyclerView = findViewById(R.id.songRecyclerview);
        songRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.songRecyclerView.setAdapter(this.adapter);
        this.backButton.setOnClickListener(new SongListBackClickListener(this));
    }
}
