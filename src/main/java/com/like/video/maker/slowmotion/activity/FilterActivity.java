/*
 * Previews an incoming video, lets the user pick an overlay image from a horizontal strip and a
 * two-second segment from a thumbnail slider, then burns that overlay into the segment with
 * FFmpeg. onCreate copies the video named by the "VideoPath" extra into a temp folder and reads
 * its duration, then builds views, thumbnails, the filter strip and ads. A pick arrives in
 * onValueChanged, which calls applyFilter only for the first pick; applyFilter writes the scaled
 * overlay PNG and starts ProcessVideoTask, whose background thread calls runCommand. The done
 * button opens VideoPlayActivity with outputPath when pendingCount is zero and saveFailed is
 * false; back deletes the temp folder, overlay and output.
 */
package com.like.video.maker.slowmotion.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appnext.banners.BannerView;
import com.like.video.maker.slowmotion.R;
import com.like.video.maker.slowmotion.adapter.FilterAdapter;
import com.like.video.maker.slowmotion.adapter.SliderAdapter;
import com.like.video.maker.slowmotion.listener.ValueCallback;
import com.like.video.maker.slowmotion.utils.AdConfig;
import com.like.video.maker.slowmotion.utils.AdManager;
import com.like.video.maker.slowmotion.utils.AppConstants;
import com.like.video.maker.slowmotion.utils.MediaUtils;
import com.like.video.maker.slowmotion.utils.MyApplication;
import com.like.video.maker.slowmotion.utils.SquareProgressView;
import com.like.video.maker.slowmotion.utils.ThumbnailLoader;
import com.mopub.mobileads.MoPubView;
import ffmpeg.FfmpegRunner;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class FilterActivity extends Activity implements View.OnClickListener, ValueCallback, SliderAdapter.OnPositionSelectedListener {
   private static final String TAG = FilterActivity.class.getSimpleName();
   private ImageView doneImage;
   RecyclerView filterGrid;
   MoPubView mopubView;
   String originalPath;
   RecyclerView frameList;
   ImageView backImage;
   VideoView videoView;
   LinearLayout demoLayout;
   ProgressBar progressBar;
   AdManager adManager;
   private String rotation;
   int screenWidth;
   int screenHeight;
   float touchStartX = 1.0F;
   SliderAdapter frameAdapter;
   /**
    * Cleared by loadFrames and loadFramesWithDuration; applyFilter compares currentIndex with its
    * size to detect the last segment.
    */
   List<Bitmap> frameBitmaps;
   int progressPercent = 0;
   Handler handler = new Handler();
   boolean processFinished = false;
   public String adType = "admob";
   ImageView overlayImage;
   boolean processPending = false;
   FilterAdapter filterAdapter;
   RelativeLayout progressLayout;
   boolean saveFailed = false;
   private SquareProgressView progressView;
   private TextView progressText;
   Bitmap thumbnail = null;
   /**
    * Indexed by filter position in applyFilter and selectFilter; its length of 30 also sizes the
    * filter strip in initViews.
    */
   Integer[] filterDrawables = {R.drawable.image1, R.drawable.image2, R.drawable.image3, R.drawable.image4,
         R.drawable.image5, R.drawable.image6, R.drawable.image7, R.drawable.image8, R.drawable.image9, R.drawable.image10,
         R.drawable.image11, R.drawable.image12, R.drawable.image13, R.drawable.image14, R.drawable.image15,
         R.drawable.image16, R.drawable.image17, R.drawable.image18, R.drawable.image19, R.drawable.image20,
         R.drawable.image21, R.drawable.image22, R.drawable.image23, R.drawable.image24, R.drawable.image25,
         R.drawable.image26, R.drawable.image27, R.drawable.image28, R.drawable.image29, R.drawable.image30};
   String videoPath = null;
   String outputPath = null;
   String overlayPath = null;
   int videoWidth;
   int videoHeight;
   /**
    * Set in onCreate to the duration read from metadata, which is in milliseconds.
    */
   double durationSeconds = 0;
   /**
    * Parallel to frameIndices: each accepted pick adds its filter position here and the current
    * slider index there. Only the size of frameIndices is read, to spot the first pick.
    */
   List<Integer> filterIndices = new ArrayList<>();
   List<Integer> frameIndices = new ArrayList<>();
   int appliedCount = 0;
   /**
    * Incremented with appliedCount on the first pick; while it is non-zero the done button refuses
    * to continue.
    */
   int pendingCount = 0;

   Runnable progressRunnable;

   /**
    * -1 means no filter chosen, in which case applyFilter and the done button show a toast instead
    * of proceeding.
    */
   int selectedFilter=-1;

   /**
    * Slider segment chosen by the user; segment k spans seconds 2k to 2k+2 in applyFilter.
    */
   int currentIndex;

   long durationMs;
   private long fileSize;

   @Override
   public void onPositionSelected(int index) {
      currentIndex=index;
   }


    /**
     * Makes the preview VideoView repeat the clip until the activity pauses it.
     */
    class LoopingPreparedListener implements MediaPlayer.OnPreparedListener {
        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {
            mediaPlayer.setLooping(true); // Enable looping
        }
    }

   /**
    * Copies src to dst through a 1 KB buffer, then tells the content resolver and the media
    * scanner about the copy. A missing source returns quietly without creating dst, so the caller
    * carries on with a path to a file that does not exist.
    */
   private void copyFileAndScan(File src, File dst) throws IOException {
      if (!src.exists())
         return;

      FileInputStream in = new FileInputStream(src);
      FileOutputStream out = new FileOutputStream(dst);

      // Transfer bytes from in to out
      byte[] buf = new byte[1024];
      int len;
      // read returns -1 at end of stream, and the > 0 test also stops on that.
      while ((len = in.read(buf)) > 0) {
         out.write(buf, 0, len);
      }
      in.close();
      out.close();

      ContentValues values = new ContentValues();
      values.put(MediaStore.Video.Media.DATA, dst.getPath());
      values.put(MediaStore.Video.Media.DATE_MODIFIED, dst.lastModified());

      Uri uri;

      // From API 24 notifyChange gets a content URI from the app's FileProvider; older versions
      // get a plain file URI.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
         uri = FileProvider.getUriForFile(this.getApplicationContext(), "com.like.video.maker.slowmotion.provider", dst);
      }
      else {
         uri = Uri.fromFile(dst);
      }

      getContentResolver().notifyChange(uri, null);

      Intent mediaScanIntent1;
      // The scan broadcast always carries a file URI: KitKat and later request a single-file scan,
      // and older versions send ACTION_MEDIA_MOUNTED instead.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
         mediaScanIntent1 = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
         mediaScanIntent1.setData(Uri.fromFile(dst));

      }
      else {
         mediaScanIntent1 = new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(dst));

      }

      sendBroadcast(mediaScanIntent1);
   }

   /**
    * Runs on the ProcessVideoTask background thread, so UI changes are posted with runOnUiThread
    * or through the main-thread handler.
    */
   private void runCommand(final String[] cmd) {
      runOnUiThread(new FilterControlsShowTask(this));
      try {

         MediaMetadataRetriever retriever = new MediaMetadataRetriever();
         retriever.setDataSource(videoPath);

         // The total duration lets FfmpegRunner report progress. Missing duration metadata throws
         // here, and the catch below reports it as a failed save, so FFmpeg never starts.
         long totalDuration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
         retriever.release();

         // Arguments are joined with single spaces into one string, the form FfmpegRunner.execute
         // takes here; the "-max_muxing_queue_size 1024" element thereby becomes a flag followed
         // by its value.
         StringBuffer command = new StringBuffer();
         for (int i = 0; i < cmd.length; i++) {
            command.append(cmd[i] + " ");
         }
         try {
            // handler was created while the activity was constructed on the main thread, so
            // FilterProgressTask runs there while FFmpeg works.
            progressRunnable = new FilterProgressTask(this);
            handler.post(progressRunnable);
         } catch (Exception e) {
            e.printStackTrace();
         }

         // Completion and failure come back through FilterCallback, not through
         // ProcessVideoTask.onPostExecute.
         FfmpegRunner.execute(command.toString(), totalDuration, new FilterCallback(this));
      }
      catch (Exception e) {
         e.printStackTrace();
         new FilterCallback(this).onCancel();
      }
   }


   static String getTag() {return TAG;}

   /**
    * Fills videoHeight, videoWidth and rotation for applyFilter. On an exception the earlier
    * values remain, which may be the ones loadFrames already set.
    */
   void readVideoMetadata(String path) {
      try {
         MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
         metaRetriever.setDataSource(path);

         this.videoHeight = Integer.parseInt(metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
         this.videoWidth = Integer.parseInt(metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
         // String.valueOf turns a missing rotation into the text "null" rather than a null
         // reference.
         this.rotation = String.valueOf(metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
         metaRetriever.release();
      }
      catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Must run after onCreate has set frameAdapter and videoPath, since it attaches the slider
    * adapter and calls loadFrames.
    */
   private void initViews(String videoPath) {
      // selectedPosition is static, so it is reset here to clear any highlight kept from an
      // earlier screen.
      FilterAdapter.selectedPosition = -1;
      this.demoLayout = findViewById(R.id.demoLinearLayout);
      this.videoView = findViewById(R.id.mVideoView);
      this.filterGrid = findViewById(R.id.filer_gridview);
      this.backImage = findViewById(R.id.back_image);
      this.overlayImage = findViewById(R.id.overlay_iv);
      this.progressBar = findViewById(R.id.progress);
      this.frameList = findViewById(R.id.frameListView);
      this.frameList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
      this.frameList.setAdapter(this.frameAdapter);

      videoView.setVideoURI(Uri.parse(videoPath));
      videoView.setOnPreparedListener(new LoopingPreparedListener());
      this.videoView.requestFocus();
      this.videoView.start();

      this.backImage.setOnClickListener(this);

      // Width is 20% of the screen per item over 33 items; on a 1080 px wide screen that is (int)
      // 216.0 × 33 = 7128 px.
      this.filterGrid.getLayoutParams().width = (int) (((double) this.screenWidth) * 0.2d) * (this.filterDrawables.length + 3);
      loadFrames();

      this.doneImage = findViewById(R.id.image_done);
      this.doneImage.setOnClickListener(this);
      this.progressLayout = findViewById(R.id.progress_layout);
      this.progressView = findViewById(R.id.sprogressbar);
      this.progressText = findViewById(R.id.txt_progress);
      this.progressView.setCenterline(true);
      this.progressLayout.setVisibility(View.GONE);
      this.overlayImage.setOnTouchListener(new FilterSwipeListener(this));

   }
   /**
    * FLAG_ACTIVITY_CLEAR_TOP returns to an existing HomeActivity and drops the activities above
    * it.
    */
   private void goHome() {
      Intent homeIntent = new Intent(this, HomeActivity.class);
      homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      startActivity(homeIntent);
      finish();
   }

   /**
    * Needs filterGrid from initViews and the thumbnail from onCreate. The activity registers
    * itself as the adapter's listener.
    */
   private void setupFilterAdapter() {
      filterAdapter = new FilterAdapter(this, this.filterDrawables, screenHeight, screenWidth, thumbnail);
      this.filterAdapter.setListener(this);
      this.filterGrid.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
      this.filterGrid.setAdapter(this.filterAdapter);
   }

   /**
    * Month names stay English whatever the device locale. The name only changes once per second,
    * and the "-y" flag lets FFmpeg overwrite a same-named file.
    */
   private String createOutputFileName() {
      DateFormat dateFormat = new SimpleDateFormat("yyyy_MMM_dd_HH_mm_ss", Locale.ENGLISH);
      String timestamp = dateFormat.format(new Date());

      return "video_" + timestamp + ".mp4";
   }

   /**
    * Depth first, so each directory is already empty when its own delete runs.
    */
   public void deleteRecursively(File file) {
      if (file.isDirectory()) {
         for (File subFile : file.listFiles()) {
            deleteRecursively(subFile);
         }
      }
      file.delete();
   }


   /**
    * Wraps runCommand in an AsyncTask; onPreExecute runs on the UI thread and posts
    * FilterVisibilityTask. The result is always null and onPostExecute does nothing.
    */
   class ProcessVideoTask extends AsyncTask<String[], Void, String[]> {
      final FilterActivity outer = FilterActivity.this;

      private ProcessVideoTask() {
      }

      @Override
      protected void onPreExecute() {
         super.onPreExecute();
         runOnUiThread(new FilterVisibilityTask(this));
      }

      @Override
      protected void onPostExecute(String[] rv) {

      }

      @Override
      protected String[] doInBackground(String[]... params) {
         runCommand(params[0]);
         return null;
      }

   }

   /**
    * Renders the selected overlay over the current two-second segment into a new file under
    * LikeVideo. For example, currentIndex 3 of 5 segments gives between(t,6,8). For the last
    * segment the end is durationMs, so 3 of 4 with 8500 ms gives between(t,6,8500), which reaches
    * to the end of the clip.
    */
   public void applyFilter() {
      MyApplication.previewWidth = this.videoView.getWidth();
      MyApplication.previewHeight = this.videoView.getHeight();
      this.progressView.getLayoutParams().width = MyApplication.previewWidth;
      this.progressView.getLayoutParams().height = MyApplication.previewHeight;
      this.progressView.invalidate();

      outputPath = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/LikeVideo", createOutputFileName()).getAbsolutePath();



      String startSec="";
      String endSec="";

      startSec=String.valueOf(currentIndex*2);
      if(currentIndex==frameBitmaps.size()-1){
         endSec=String.valueOf(durationMs);
      }
      else{
         endSec=String.valueOf((currentIndex*2)+2);
      }

      try {
         // Guard for calls with no filter chosen; onValueChanged sets selectedFilter before
         // calling.
         if (selectedFilter == -1) {
            Toast.makeText(getApplicationContext(), "Please select atleast one filter effect", Toast.LENGTH_SHORT).show();
         }
         else {
            Bitmap fx_Bitmap = null;

            // Rotation 90 or 270 swaps the target size, so a 1920×1080 stored frame gets a
            // 1080×1920 overlay.
            if (rotation.equals("90") || rotation.equals("270")) {
               fx_Bitmap = BitmapFactory.decodeResource(this.getResources(), this.filterDrawables[selectedFilter]);
               fx_Bitmap = Bitmap.createScaledBitmap(fx_Bitmap, videoHeight, videoWidth, false);
            }
            else {
               fx_Bitmap = BitmapFactory.decodeResource(this.getResources(), this.filterDrawables[selectedFilter]);
               fx_Bitmap = Bitmap.createScaledBitmap(fx_Bitmap, videoWidth, videoHeight, false);
            }
            String dirName = Environment.getExternalStorageDirectory().getAbsolutePath().toString();
            // The overlay always goes to the same fx_filter.PNG at the storage root. It is deleted
            // and rewritten on each apply, and onBackPressed removes it via overlayPath.
            File fx_filterFile = new File(dirName, "fx_filter.PNG");
            try {
               fx_filterFile.delete();
               FileOutputStream fos = new FileOutputStream(fx_filterFile);
               fx_Bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
               fos.flush();
               fos.close();
            } catch (IOException e) {
               e.printStackTrace();
            }

            overlayPath = fx_filterFile.getAbsolutePath();

            outputPath = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/LikeVideo", createOutputFileName()).getAbsolutePath();

            // The overlay is scaled to the video size, so the main_w-overlay_w:main_h-overlay_h
            // offset works out to 0:0 and the image covers the whole frame inside the enable
            // window. The output is re-encoded as H.264 with the ultrafast preset and yuv420p
            // pixels.
            String[] command = {"-y", "-i",
                  videoPath,
                  "-i", overlayPath, "-filter_complex", "overlay=main_w-overlay_w:main_h-overlay_h:enable='between(t,"+startSec+","+endSec+")'", "-c:v", "libx264", "-preset",
                  "ultrafast", "-pix_fmt", "yuv420p", "-max_muxing_queue_size 1024",
                  outputPath};

            if (command.length != 0) {
               new ProcessVideoTask().execute(command);
            } else {
               Toast.makeText(this, getString(R.string.empty_command_toast), Toast.LENGTH_SHORT).show();
            }
         }
      } catch (Exception oome) {
         oome.printStackTrace();
      }

   }

   /**
    * This method  is Called when the selection is made on recycler view, it takes the position of the selected item as a  parameters
    * @param position
    * position is the parameter given which represents the value that should be selected
    */
   @Override
   public void onValueChanged(int position) {

      // Each pick updates the highlight and is logged in the two lists, but only the first one
      // reaches applyFilter, so later picks do not change the rendered output.
      if (position > -1) {
         FilterAdapter.selectedPosition = position;
         Log.e("Position=", TAG + position);
         // Matches the overlay view to the preview size so the highlighted filter lines up with
         // the video.
         this.overlayImage.getLayoutParams().width = this.videoView.getWidth();
         this.overlayImage.getLayoutParams().height = this.videoView.getHeight();
         this.filterAdapter.notifyDataSetChanged();
         frameIndices.add(currentIndex);
         filterIndices.add(position);
      }

      /** If the current frameIndices , filterIndices lists only have 1 element,
       * then the corresponding filter is applied to the current selection
       **/
      if(position > -1 && frameIndices.size()==1){
         selectedFilter=position;
         appliedCount++;
         pendingCount++;
         applyFilter();
      }

   }

   /**
    * Requests one slider thumbnail per two seconds. For 9500 ms, toSeconds gives 9, which is
    * greater than 2, so 9 / 2 = 4 thumbnails. A 3000 ms clip gives 3 / 2 = 1, and clips of 2 s or
    * less keep 2.
    */
   public void loadFrames(){
      frameBitmaps.clear();
      try {

         MediaMetadataRetriever retriever = new MediaMetadataRetriever();
         retriever.setDataSource(this.videoPath);
         String duration=retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
         // A missing duration skips thumbnail loading without error. Unlike
         // loadFramesWithDuration, this method leaves durationMs to the value onCreate set.
         if(duration!=null) {
            long videoLength = Long.parseLong(duration);

            // One thumbnail for every two seconds of video; short videos get two.
            int numberOf2SecFrames = 2;
            if (TimeUnit.MILLISECONDS.toSeconds(videoLength) > numberOf2SecFrames) {
               numberOf2SecFrames = (int) ((TimeUnit.MILLISECONDS.toSeconds(videoLength) / 2));
            }

            videoHeight = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            videoWidth = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            retriever.release();

            this.frameAdapter.setDuration(videoLength);

            // Thumbnails are delivered asynchronously to FilterResultListener.
            ThumbnailLoader.load(this, Uri.parse(videoPath), numberOf2SecFrames, 0, videoLength, videoWidth, videoHeight, new FilterResultListener(this));
            /**
             *ThumbnailLoader.loadThumbnails is called to get the thumbnails of frames that are to be showed as a list in bottom corresponding to each
             *key
             **/

         }


      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Previews a filter on the overlay view and scrolls the strip to it. It sets selectedFilter but
    * does not add to the pick lists or start a render.
    */
   public void selectFilter(int position){

      /**This scrolls the Recyclerview to the specified position **/
      this.filterGrid.post(new FilterScrollRunnable(this, position));

      selectedFilter=position;
      FilterAdapter.selectedPosition = position;
      Log.e("Position=", TAG + position);
      this.overlayImage.setVisibility(View.VISIBLE);
      this.overlayImage.getLayoutParams().width = this.videoView.getWidth();
      this.overlayImage.getLayoutParams().height = this.videoView.getHeight();
      this.overlayImage.setImageResource(this.filterDrawables[position]);
      this.filterAdapter.notifyDataSetChanged();

      // Sizes the progress view to the preview as applyFilter does, so the render progress sits
      // over the video.
      MyApplication.previewWidth = this.videoView.getWidth();
      MyApplication.previewHeight = this.videoView.getHeight();
      this.progressView.getLayoutParams().width = MyApplication.previewWidth;
      this.progressView.getLayoutParams().height = MyApplication.previewHeight;
      this.progressView.invalidate();


   }

   /**
    * Loads exactly one banner, chosen by the network name from AdConfig; any unmatched name falls
    * through to MoPub. mopubView is only set on that branch, hence the null check in onDestroy.
    */
   public void loadAds(){
      if (adType.equalsIgnoreCase(AppConstants.admobName)) {
         FrameLayout admobFrame = findViewById(R.id.adView);
         adManager.loadAdmobBanner(this, admobFrame);
         if (adManager.getAdmobBanner() != null) {
            adManager.getAdmobBanner().setAdListener(new FilterAdListener(this));
         }
      }
      else if (adType.equalsIgnoreCase(AppConstants.facebookName)) {
         LinearLayout fanView = findViewById(R.id.banner_container);
         adManager.loadFacebookBanner(fanView);
      }
      else if (adType.equalsIgnoreCase(AppConstants.appnextName)) {
         BannerView appnextbanner = findViewById(R.id.app_next_banner);
         // The Appnext banner is hidden before loading; FilterBannerListener receives its events.
         appnextbanner.setVisibility(View.GONE);
         adManager.loadAppnextBanner(appnextbanner);
         appnextbanner.setBannerListener(new FilterBannerListener(this, appnextbanner));
      }
      else {
         mopubView = findViewById(R.id.banner_mopubview);
         adManager.loadMopubBanner(mopubView);
      }

   }

   /**
    * Same frame count rule as loadFrames, but it also stores durationMs and sends results to
    * FilterBitmapCallback. A missing duration throws inside the try and is only logged.
    */
   public void loadFramesWithDuration(){
      frameBitmaps.clear();
      try {
         MediaMetadataRetriever retriever = new MediaMetadataRetriever();
         retriever.setDataSource(this.videoPath);
         long videoLength = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));

         this.durationMs = videoLength;
         int numberOf2SecFrames = 2;

         if (TimeUnit.MILLISECONDS.toSeconds(videoLength) > numberOf2SecFrames) {
            numberOf2SecFrames = (int) ((TimeUnit.MILLISECONDS.toSeconds(videoLength) / 2));
         }

         videoHeight = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
         videoWidth = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
         this.frameAdapter.setDuration(videoLength);
         retriever.release();

         ThumbnailLoader.load(this, Uri.parse(videoPath), numberOf2SecFrames, 0, videoLength, videoWidth, videoHeight, new FilterBitmapCallback(this));
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Cleans up before leaving: the temp folder named by the folder_name and temp_folder strings,
    * then the overlay PNG and the output video.
    */
   @Override
   public void onBackPressed() {
      deleteRecursively(new File(Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.folder_name) + "/" + getString(R.string.temp_folder)));

      try {
         videoView.pause();
         goHome();
      }
      catch (ActivityNotFoundException e) {
         e.printStackTrace();
      }

      // Each delete has its own try because overlayPath or outputPath is still null if nothing was
      // applied; new File(null) throws, and the catch lets the next step run.
      try {
         new File(overlayPath).delete();
      }
      catch (Exception e) {
         e.printStackTrace();
      }
      try {
         new File(outputPath).delete();
      }
      catch (Exception e) {
         e.printStackTrace();
      }

      finish();

   }

   @Override
   public void onClick(View v) {
      switch (v.getId()) {
         case R.id.back_image:
            onBackPressed();
            break;
         case R.id.image_done:
            // While a render is counted as pending, the request is recorded in processPending and
            // the user is told to wait.
            if (pendingCount != 0) {
               processPending = true;
               Toast.makeText(FilterActivity.this, "Please wait while process is not complete", Toast.LENGTH_SHORT).show();
            } else if (saveFailed) {
               Toast.makeText(FilterActivity.this, "Failed to save Video", Toast.LENGTH_SHORT).show();
            } else {
               try {
                  if (selectedFilter == -1) {
                     Toast.makeText(getApplicationContext(), "Please select atleast one filter effect", Toast.LENGTH_SHORT).show();
                  } else {
                     // Hands the rendered file to VideoPlayActivity with "pos" set to 1 and closes
                     // this screen.
                     Intent mIntent = new Intent(this, VideoPlayActivity.class);
                     mIntent.putExtra("path", outputPath);
                     mIntent.putExtra("pos", 1);
                     startActivity(mIntent);
                     finish();
                     runOnUiThread(new FilterStartTask(this));
                  }
               } catch (Exception e) {
                  e.printStackTrace();
               }
            }


            break;
         default:
            break;
      }
   }

   /**
    * The order matters: frameAdapter and frameBitmaps must exist before initViews calls
    * loadFrames, and initViews must find filterGrid before setupFilterAdapter uses it.
    */
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      setContentView(R.layout.activity_filter);

      Display display = this.getWindowManager().getDefaultDisplay();
      this.screenHeight = display.getHeight();
      this.screenWidth = display.getWidth();

      this.adManager = AdManager.getInstance(this);
      this.adType = AdConfig.getAdNetwork(this);

      this.frameAdapter = new SliderAdapter(this);
      this.frameAdapter.setListener(this);
      this.frameBitmaps = new ArrayList<>();

      if (getIntent().getExtras() != null) {

         try {


            this.videoPath = getIntent().getExtras().getString("VideoPath");

            this.originalPath = videoPath;
            Log.e(TAG, "Incoming Video File:" + videoPath);
            // The copy keeps the part after the last slash with all whitespace removed, so "my
            // clip.mp4" becomes "myclip.mp4" in the temp folder.
            String fileName = videoPath.substring(videoPath.lastIndexOf("/") + 1);

            fileName = fileName.replaceAll("\\s", "");//Removing spaces from video file name
            String path = Environment.getExternalStorageDirectory() + "/LikeVideo";

            File mFolder = new File(path + File.separator + getString(R.string.temp_folder));

            if (!mFolder.exists()) {
               mFolder.mkdirs();
            }
            File f = new File(mFolder, fileName);
            // A leftover copy with the same name is removed so the new copy starts from an empty
            // file.
            if (f.exists()) {
               f.delete();
            }
            String newPath = f.getAbsolutePath();
            copyFileAndScan(new File(videoPath), new File(newPath));
            // From here on every read and the FFmpeg input use the temp copy; the picked file
            // stays in originalPath.
            videoPath = newPath;

            //To fetch duration of video in milliseconds
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(videoPath);
            double durationMilli = Double.parseDouble(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            retriever.release();
            this.durationSeconds = durationMilli;
            // The duration is kept as milliseconds in both fields; applyFilter uses durationMs as
            // the end of the last segment.
            this.durationMs = (long) durationMilli;
            this.fileSize = MediaUtils.getFileSize(this, Uri.parse(videoPath));

         } catch (Exception e) {
            e.printStackTrace();
         }

      }


      // The thumbnail is the mini frame that FilterAdapter shows beneath each overlay choice.
      thumbnail = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Video.Thumbnails.MINI_KIND);
      initViews(videoPath);
      readVideoMetadata(videoPath);
      setupFilterAdapter();
      loadAds();


   }

   @Override
   public void onDestroy() {
      // Releases the MoPub interstitial and banner when they exist before the activity is torn
      // down.
      if (this.adManager.getMopubInterstitial() != null) {
         this.adManager.getMopubInterstitial().destroy();
      }
      if (this.mopubView != null) {
         this.mopubView.destroy();
      }
      super.onDestroy();
   }

   @Override
   protected void onPause() {
      // Pauses the preview; onResume resumes it only if the view was created.
      this.videoView.pause();
      super.onPause();
   }

   @Override
   public void onResume() {
      super.onResume();

      if (this.videoView != null) {
         videoView.resume();
      }

   }

}
