/*
 * Lets the user browse device image folders and build the photo selection used for video making.
 * LoadFoldersTask reads MediaStore on a background thread and binds the folder list. Tapping a
 * folder runs onResult, which opens MainActivity for a result, and RESULT_OK then refreshes the
 * horizontal selected strip. Selection state lives in MyApplication and is shared across
 * activities: its selected images and themes, plus the static selectedItems and selectedPositions.
 * Outside add mode onCreate clears that state and back returns home; in add mode the state is
 * kept, and back renders pending items with CreateImagesTask before returning RESULT_OK.
 */
package com.like.video.maker.slowmotion.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.like.video.maker.slowmotion.R;
import com.like.video.maker.slowmotion.adapter.FolderAdapter;
import com.like.video.maker.slowmotion.adapter.SelectedImagesAdapter;
import com.like.video.maker.slowmotion.listener.ResultCallback;
import com.like.video.maker.slowmotion.listener.ValueCallback;
import com.like.video.maker.slowmotion.utils.AdConfig;
import com.like.video.maker.slowmotion.utils.AdManager;
import com.like.video.maker.slowmotion.utils.Album;
import com.like.video.maker.slowmotion.utils.AppConstants;
import com.like.video.maker.slowmotion.utils.AppFileUtils;
import com.like.video.maker.slowmotion.utils.BitmapUtils;
import com.like.video.maker.slowmotion.utils.MediaItem;
import com.like.video.maker.slowmotion.utils.MyApplication;
import com.like.video.maker.slowmotion.utils.TransitionHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * onResult handles a chosen folder and onValueChanged a photo removed from the strip; the activity
 * passes itself to both FolderAdapter and SelectedImagesAdapter.
 */
public class Image_Folder extends AppCompatActivity implements ResultCallback, ValueCallback
{
    RecyclerView recyclerView1;
    /**
     * Folder albums in order of first appearance in MediaStore. LoadFoldersTask replaces the whole
     * list, and onResult indexes it by the tapped position.
     */
    ArrayList<Album> arrayList;

    ImageView backImage;

    TextView selectedCount;
    RecyclerView recyclerView2;
    RelativeLayout selected_photos_layout;
    SelectedImagesAdapter adapter;

    /**
     * Request code used for MainActivity; onActivityResult never checks it, only the result code.
     */
    int REQUEST_CODE = 10;
    /**
     * Read from the isAddImage extra in onCreate. When true, the shared selection survives
     * onCreate, refresh keeps its order, and back renders images instead of going home.
     */
    boolean addMode = false;
    /**
     * Taken from the addImagePosition extra, default 0, and only forwarded to MainActivity.
     */
    int addImagePosition = 0;

    /**
     * Groups every image in external media storage by its parent folder path. Returns an empty
     * list unless READ_EXTERNAL_STORAGE is granted. Any exception while reading rows ends
     * the scan and keeps the albums gathered so far.
     */
    private ArrayList<Album> readFolderData() {
        ArrayList<Album> list = new ArrayList<>();
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // Folder keys already seen. contains() is a linear scan, so each row costs time in
            // proportion to the number of folders.
            ArrayList<Object> arrayList2 = new ArrayList<>();
            Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            Cursor query = getContentResolver().query(uri, new String[]{"_data", "_display_name", "_size", "bucket_display_name", "bucket_id"}, null, null, null);
            try {
                // A null or empty cursor makes the first getString below throw, and the catch then
                // leaves the list empty.
                if (query != null) {
                    query.moveToFirst();
                }
                do {
                    Album album = new Album();
                    String string = query.getString(query.getColumnIndexOrThrow("_display_name"));
                    String string2 = query.getString(query.getColumnIndexOrThrow("bucket_display_name"));
                    String string3 = query.getString(query.getColumnIndexOrThrow("_data"));
                    String string4 = query.getString(query.getColumnIndexOrThrow("_size"));
                    // The key is the path up to and including the bucket name. For example,
                    // /storage/emulated/0/DCIM/Camera/a.jpg with bucket Camera gives
                    // /storage/emulated/0/DCIM/Camera/. An image whose path lacks "bucket/" is
                    // skipped.
                    if (string3.lastIndexOf(string2 + "/") < 0) continue;
                    String substr = string3.substring(0, string3.lastIndexOf(string2 + "/"));
                    StringBuilder sb = new StringBuilder();
                    sb.append(substr);
                    sb.append(string2);
                    sb.append("/");
                    String sb2 = sb.toString();
                    // A fresh list is made for each row, but only a new album keeps it; an
                    // existing album reuses its own items.
                    List<MediaItem> imageData = new ArrayList<>();
                    if (!arrayList2.contains(sb2)) {
                        MediaItem imageData1 = new MediaItem();
                        
                        arrayList2.add(sb2);
                        album.setTitle(sb2);
                        album.setSubtitle(string2);
                        album.setUrl(string3);
                        album.incrementCount();
                        // The MediaItem fields are filled crosswise: path gets the display name,
                        // name gets the full file path, and id gets the size string.
                        imageData1.setPath(string);
                        imageData1.setName(string3);
                        imageData1.setId(string4);
                        imageData.add(imageData1);
                        album.setItems(imageData);
                        list.add(album);
                    } else {
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getTitle().equals(sb2)) {
                                list.get(i).setUrl(string3);
                                list.get(i).incrementCount();
                                imageData = list.get(i).getItems();
                                MediaItem imageData1 = new MediaItem();
                                imageData1.setPath(string);
                                imageData1.setName(string3);
                                imageData1.setId(string4);
                                imageData.add(imageData1);
                                list.get(i).setItems(imageData);
                            }
                        }
                    }
                } while (query.moveToNext());
                // Closed here when the scan ends normally; the catch closes it when a row throws.
                query.close();
            } catch (Exception e) {
                e.printStackTrace();
                if (query != null) query.close();
            }
            // Logs each album's bucket name, key, count and item count for debugging.
            for (int k = 0; k < list.size(); k++) {
                StringBuilder sb5 = new StringBuilder();
                sb5.append("====>");
                sb5.append(list.get(k).getSubtitle());
                sb5.append(" and path = ");
                sb5.append(list.get(k).getTitle());
                sb5.append(" ");
                sb5.append(list.get(k).getCount());
                sb5.append("====>");
                sb5.append(list.get(k).getItems().size());
                Log.d("picture folders", sb5.toString());
            }
        }
        return list;
    }

    MyApplication myApplication;
    ProgressBar progressBar;
    ImageView adBombBlast;
    TextView noData;
    LinearLayout progressLayout;

    @Override
    public void onResult(int position, String path, String folderName, int count) {
        // The album's items go through setImages on a new MainActivity object; the intent carries
        // only the path, name, count and add-mode extras.
        new MainActivity().setImages(arrayList.get(position).getItems());
        Intent intent = new Intent(this, MainActivity.class);

        intent.putExtra("folderPath", path);
        intent.putExtra("folderName", folderName);
        intent.putExtra("count", count);
        intent.putExtra(AppConstants.addImagePosition, addImagePosition);
        intent.putExtra(AppConstants.isAddImage, addMode);

        // The folder path and count are also stored through AdConfig.
        AdConfig.saveFolderPath(this, path);
        AdConfig.saveCount(this, count);

        // The result returns to onActivityResult, which refreshes the strip on RESULT_OK.
        startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * v is the strip position of the removed photo. The selected images, themes and
     * selectedPositions lists must line up at v. The selectedItems removal reads get(v), so it has
     * to run before the selected image itself is removed.
     */
    @Override
    public void onValueChanged(int v) {

        if (myApplication.getSelectedImages().size() > 0) {
            adapter.notifyItemRemoved(v);
            // The photo leaves the pending list too, so back does not render it.
            MyApplication.selectedItems.remove(myApplication.getSelectedImages().get(v));
            // Its settings entry and transition go with it, as when it is unpicked in the grid.
            myApplication.getThemes().remove(v);
            MyApplication.selectedPositions.remove(v);
            myApplication.getSelectedImages().remove(v);
            if (myApplication.getSelectedImages().size() > 0) {
                selected_photos_layout.setVisibility(View.VISIBLE);
                // The label shows the count over Done; for example, three photos give (3) and then
                // Done on the next line.
                selectedCount.setText(("(" + myApplication.getSelectedImages().size() + ")") + "\n" + "Done");
            } else {
                selected_photos_layout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Deletes only files directly inside the app's temp folder whose name contains "zim"; other
     * files and subfolders stay. Nothing happens when the folder is absent.
     */
    public void clearTempFolder() {
        File file2 = new File(Environment.getExternalStorageDirectory(), getResources().getString(R.string.folder_name) + "/" + getString(R.string.temp_folder));
        if (file2.isDirectory()) {
            for (File file3 : file2.listFiles()) {
                if (file3.getName().contains("zim")) {
                    File file4 = new File(file3.getAbsolutePath());
                    if (file4.exists()) {
                        file4.delete();
                    }
                }
            }
        }
    }

    /**
     * Shows the strip again from the shared selection. Outside add mode the shared list is
     * reversed in place on every call, so two refreshes in a row restore the first order.
     */
    public void refresh() {
        if (myApplication.getSelectedImages().size() > 0) {
            selected_photos_layout.setVisibility(View.VISIBLE);
            if (!this.addMode) {
                Collections.reverse(myApplication.getSelectedImages());
            }
            adapter.setImages(myApplication.getSelectedImages());
            selectedCount.setText(("(" + myApplication.getSelectedImages().size() + ")") + "\n" + "Done");
            return;
        }
        // With no selection, the adapter redraws its current data, the label reads (0) and Done,
        // and the strip hides.
        adapter.notifyDataSetChanged();
        selectedCount.setText(("(" + myApplication.getSelectedImages().size() + ")") + "\n" + "Done");
        selected_photos_layout.setVisibility(View.GONE);
    }

    /**
     * Any request code is accepted; only RESULT_OK refreshes.
     */
    @Override
    protected void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (i2 == RESULT_OK) {
            refresh();
        }
    }

    @Override
    public void onBackPressed() {
        // In add mode, CreateImagesTask renders the pending images and finishes with RESULT_OK.
        // Otherwise isEnabled is set first, then the activity goes home with CLEAR_TOP and
        // finishes.
        if(addMode){
            new CreateImagesTask().execute();
        }else{
            TransitionHelper.isEnabled = true;
            Intent intent = new Intent(this, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    ImageView image_back;

    AdManager adHelper = null;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_image_folder);
        adHelper = AdManager.getInstance(this);

        // addMode must be read before the reset below, which it guards.
        if (getIntent() != null) {
            addMode = getIntent().getBooleanExtra(AppConstants.isAddImage, false);
            addImagePosition = getIntent().getIntExtra(AppConstants.addImagePosition, 0);
        }
        noData = (TextView) findViewById(R.id.empty);

        adBombBlast = (ImageView) findViewById(R.id.adBombBlast);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        recyclerView1 = (RecyclerView) findViewById(R.id.folderRecycler);
        arrayList = new ArrayList<>();
        myApplication = MyApplication.getInstance();
        // A fresh session clears the shared selection, positions, themes and leftover temp images;
        // add mode keeps them for the caller.
        if (!addMode) {
            myApplication.resetMediaItems();
            MyApplication.selectedPositions.clear();
            myApplication.getThemes().clear();
            clearTempFolder();
        }
        progressLayout = (LinearLayout) findViewById(R.id.progress_layout);
        adapter = new SelectedImagesAdapter(this, this);
        recyclerView2 = (RecyclerView) findViewById(R.id.selectedImageList);
        recyclerView2.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView2.setAdapter(adapter);
        selectedCount = (TextView) findViewById(R.id.selectedImageCount);
        selected_photos_layout = (RelativeLayout) findViewById(R.id.selectedPhotosLayout);
        image_back = (ImageView) findViewById(R.id.image_back);
        // Folder loading starts after the strip adapter exists; the folder list gets its adapter
        // only when the task ends.
        new LoadFoldersTask().execute();
        selectedCount.setOnClickListener(new ImageFolderNextClickListener(this));

        image_back.setOnClickListener(new ImageFolderClickListener(this));
        adBombBlast.setOnClickListener(new AdBlastClickListener(this));

        // The ad icon's width pulses through 1, 1.25, 0.75, 1.15 and back to 1 each second,
        // repeating forever.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(adBombBlast, "scaleX", 1f, 1.25f, 0.75f, 1.15f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(adBombBlast, "scaleY", 1f, 0.75f, 1.25f, 0.85f, 1f);
        scaleX.setDuration(1000);
        scaleX.setRepeatCount(ObjectAnimator.INFINITE);
        scaleX.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleX.start();

    }

    /**
     * Renders each entry of MyApplication.selectedItems to a screen-sized JPEG in the Effect
     * directory. It then points the matching selected image at the new file.
     */
    class CreateImagesTask extends AsyncTask<String, String, String> {

        CreateImagesTask() {
        }

        @Override
        public String doInBackground(String... strArr) {
            Bitmap bitmap;

            // Every render goes into the Effect output directory given by AppFileUtils.
            File directory = AppFileUtils.getOutputDir("Effect", 0);
            for (int i = 0; i < MyApplication.selectedItems.size(); i++) {
                // Loads the pending item's label, or its name when the label is empty.
                Bitmap rotateBitmap = BitmapUtils.loadRotatedBitmap(MyApplication.selectedItems.get(i).getLabel().equalsIgnoreCase("") ? MyApplication.selectedItems.get(i).getName() : MyApplication.selectedItems.get(i).getLabel());
                // The background is either a blurred fill or the image scaled to fill
                // MyApplication.width by height, chosen by the blurBackground flag.
                if (myApplication.blurBackground) {
                    bitmap = BitmapUtils.drawBlurredBackground(rotateBitmap, MyApplication.width, MyApplication.height, Image_Folder.this);
                } else {
                    bitmap = BitmapUtils.scaleToFill(rotateBitmap, MyApplication.width, MyApplication.height);
                }

                // The rotated image is composed over that background at the same canvas size.
                Bitmap composeOverlayBitmap = BitmapUtils.composeOverlayBitmap(rotateBitmap,
                        bitmap, MyApplication.width, MyApplication.height, 1f,0f);

                // The directory is created on first need; mkdir makes only its final level.
                if (!directory.exists()) {
                    directory.mkdir();
                }
                // The file name is the item's getPath value, so two items sharing it write one
                // file, and the later render replaces the earlier.
                File imageFile = new File(directory, MyApplication.selectedItems.get(i).getPath());
                try {
                    // Any older file of that name is removed first, then the render is written as
                    // a JPEG at quality 100.
                    if (imageFile.exists()) {
                        imageFile.delete();
                    }
                    Log.d("TAG", "createImages: " + directory + "   " + imageFile.getAbsolutePath());
                    FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
                    composeOverlayBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                    fileOutputStream.close();
                    // indexOf finds the same object in the selected list, and its name is switched
                    // to the JPEG's absolute path.
                    myApplication.getSelectedImages().get(myApplication.getSelectedImages().indexOf(MyApplication.selectedItems.get(i))).setName(imageFile.getAbsolutePath());
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
                // Both source bitmaps are recycled on every pass to limit memory use across many
                // images.
                if (bitmap != null) {
                    bitmap.recycle();
                }
                if (rotateBitmap != null) {
                    rotateBitmap.recycle();
                }
                System.gc();
            }
            return null;
        }

        @Override
        public void onPostExecute(String str) {
            super.onPostExecute(str);

            // The pending list is replaced with an empty one so the rendered items are not drawn
            // again, and the caller receives RESULT_OK.
            MyApplication.selectedItems = new ArrayList<>();
            progressLayout.setVisibility(View.GONE);
            setResult(RESULT_OK);
            finish();
        }

        @Override
        public void onPreExecute() {
            // Shows the progress layout until onPostExecute hides it.
            super.onPreExecute();
            progressLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        // Destroys the AdManager's interstitial when it holds one.
        if (adHelper.getMopubInterstitial() != null) {
            adHelper.getMopubInterstitial().destroy();
        }
        super.onDestroy();
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Always returns false, even after handling home.
        boolean onOptionsItemSelected = false;
        // In either mode, toolbar home follows the non-add back path: set isEnabled, go home with
        // CLEAR_TOP and finish.
        if (menuItem.getItemId() == android.R.id.home) {
            TransitionHelper.isEnabled = true;
            Intent intent = new Intent(this, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
        return onOptionsItemSelected;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Builds the folder list off the UI thread, then binds it in onPostExecute. The folder list
     * has no adapter until then, so onResult cannot run against an unfilled arrayList.
     */
    public class LoadFoldersTask extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... strArr) {
            arrayList = readFolderData();
            return null;
        }
        @Override
        protected void onPostExecute(String str) {
            super.onPostExecute(str);
            progressBar.setVisibility(View.GONE);
            // When no folders are found, including when permission is missing, the empty text is
            // shown and the list stays unbound.
            if (arrayList.isEmpty() || arrayList.size() == 0) {
                noData.setVisibility(View.VISIBLE);
                return;
            }
            FolderAdapter albumAdapter = new FolderAdapter(arrayList, Image_Folder.this, Image_Folder.this);
            RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(Image_Folder.this);
            recyclerView1.setLayoutManager(linearLayoutManager);
            recyclerView1.setAdapter(albumAdapter);
        }
    }

}
