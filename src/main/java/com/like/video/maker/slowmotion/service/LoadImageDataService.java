/*
 * Builds a static list of gallery images from MediaStore each time the service is started, newest
 * first by date taken, and raises loaded when the query returned a cursor. Callers read imageItems
 * and loaded directly; both are replaced or cleared at the start of each run.
 */
package com.like.video.maker.slowmotion.service;

import android.app.Service;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.IBinder;
import android.provider.MediaStore;
import android.util.Log;

import com.like.video.maker.slowmotion.utils.MediaItem;

import java.io.File;
import java.util.ArrayList;

public class LoadImageDataService extends Service {

    public static ArrayList<MediaItem> imageItems = new ArrayList<>();

    public static boolean loaded = false;

    public LoadImageDataService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Clearing loaded first keeps readers from taking the new, still empty list as complete.
        imageItems = new ArrayList<>();

        loaded =false;

        loadImages();

        return super.onStartCommand(intent, flags, startId);
    }

    public void loadImages(){

        imageItems = new ArrayList<>();

        Uri externalUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.Images.Media.TITLE, MediaStore.MediaColumns.DATE_MODIFIED, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,MediaStore.Images.ImageColumns.ORIENTATION};
        // The query runs synchronously inside onStartCommand, on the app's main thread.
        Cursor cursor = this.getContentResolver().query(externalUri, projection, null, null, MediaStore.Images.Media.DATE_TAKEN + " DESC");

        if (cursor != null) {

            while (cursor.moveToNext()) {
                String imagePath = cursor.getString(cursor.getColumnIndex(projection[0]));
                String imageTitle = cursor.getString(cursor.getColumnIndex(projection[1]));
                File file = new File(imagePath);

                if (file.exists() && !imageItems.contains(imagePath)) {
                    // Paths ending in .gif are skipped; the check is case-sensitive, so a path
                    // ending in .GIF is kept.
                    if(imagePath.endsWith(".gif")){

                    } else {
                        Log.d("TAG", "getAllImagesAndVideoData: "+imagePath);

                        MediaItem item = new MediaItem();
                        item.setName(imagePath);
                        // An empty label makes ImageCreatorService load the item's name as the
                        // image path.
                        item.setLabel("");
                        imageItems.add(item);
                    }
                }

            }

            cursor.close();

            // Set only when a cursor came back; a null cursor leaves loaded false.
            loaded = true;
        }

    }
}
