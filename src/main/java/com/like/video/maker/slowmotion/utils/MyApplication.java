/*
 * Application object that starts the app's libraries once per process and holds state shared
 * across screens: media lists, theme, scale, music and frame paths, background drawable and many
 * flags. onCreate stores the instance first, so getInstance returns null until then, and later
 * code reaches the instance fields through it. Much of the state is static and lasts as long as
 * the process; the rest lives on the instance. Only the current theme name is written to
 * SharedPreferences here.
 */
package com.like.video.maker.slowmotion.utils;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.appnext.base.Appnext;
import com.facebook.ads.AudienceNetworkAds;
import com.like.video.maker.slowmotion.AppOpenManager;
import com.like.video.maker.slowmotion.R;
import com.onesignal.OneSignal;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application {

    /**
     * An instance list separate from the static mediaItems; resetItems swaps in a new list, so
     * references taken earlier keep the old contents.
     */
    public ArrayList<MediaItem> items = new ArrayList<>();
    public SlideshowTheme theme = SlideshowTheme.Shine;
    public boolean isBusy = false;
    /** Blurred (true) or filled (false) background behind each rendered photo. */
    public boolean blurBackground = false;
    /** Regular (padded) fit in the arrange screen; it mirrors LyricalGalleryAdapter.scaleMode. */
    public boolean isRegularMode = true;
    public static boolean isReady;
    private static MyApplication instance;
    public static Uri selectedUri;
    public static AppOpenManager appOpenManager;
    public static int width = 1500, height = 1500;
    public static ArrayList<MediaItem> mediaItems = new ArrayList<>(), selectedItems = new ArrayList<>(), pickedItems = new ArrayList<>();
    public int maxCount = Integer.MAX_VALUE;
    private float scale = 2f;
    public boolean isChanged = false;
    public static boolean isPicked = false;
    public boolean isActive = true;
    public static int index = 0, count = 0;
    public static boolean isEnabled = true;
    public static boolean isVisible = true;
    public static boolean shouldReload = false;
    // Each is read, then cleared, before its one-time interstitial.
    public static boolean showAdOnVideoPick = true, adPending = true;
    public static int limit = 38;
    public static List<Integer> selectedPositions = new ArrayList<>();
    /** The transition picked last in the picker; the per-photo ids are selectedPositions. */
    public static int selectedTransitionId;
    /** The preview surface size, used as the slideshow export size. */
    public static int previewWidth, previewHeight;
    public static boolean isNavigating;
    /** Set by the progress screen's back: image rendering stops. */
    public static boolean isCancelled;
    public static boolean skipEncoding;
    private String musicPath;
    String framePath;

    public static MyApplication getInstance() {
        return instance;
    }


    public String getCurrentTheme() {
        // Shine is returned when no theme has been stored.
        SharedPreferences sharedPreferences2 = getSharedPreferences("theme", MODE_PRIVATE);
        return sharedPreferences2.getString("current_theme", SlideshowTheme.Shine.toString());
    }


    /**
     * commit writes synchronously and its success result is ignored; getCurrentTheme reads the
     * value back from the same file and key.
     */
    public void setCurrentTheme(String str) {
        SharedPreferences.Editor sharedPreferences = getSharedPreferences("theme", MODE_PRIVATE).edit();
        sharedPreferences.putString("current_theme", str);
        sharedPreferences.commit();
    }

    List<SlideshowTheme> themes = new ArrayList<>();
    List<Bitmap> bitmaps = new ArrayList<>();
    ArrayList<SlideshowTheme> themeList = new ArrayList<>();
    Drawable background = null;

    public void setScale(float f) {
        scale = f;
    }

    public void setBackground(Drawable drawable) {
        background = drawable;
    }

    /**
     * The caller's list itself is stored, not a copy, so later changes the caller makes to it show
     * up here. The list is static and therefore shared by every screen.
     */
    public void setMediaItems(ArrayList<MediaItem> arrayList) {
        mediaItems = arrayList;
    }

    public Drawable getBackground() {
        return background;
    }

    /** The sticker marked in the sticker grid; nothing sets it. */
    Drawable selectedDrawable = null;

    public Drawable getSelectedDrawable() {
        return selectedDrawable;
    }

    /**
     * A new selection resets isChanged to false, so a change flag from the previous selection does
     * not carry over.
     */
    public void setSelectedName(String name) {
        isChanged = false;
        selectedName = name;
    }

    public int currentIndex;
    public String selectedName;

    public int getCurrentIndex() {
        return currentIndex;
    }

    /** The trimmed background music file, or null for none. */
    public String getMusicPath() {
        return musicPath;
    }

    public void setMusicPath(String path) {
        musicPath = path;
    }

    public void setFramePath(String path) {
        framePath = path;
    }

    public String getSelectedName() {
        return selectedName;
    }

    public float getScale() {
        return scale;
    }

    public ArrayList<MediaItem> getMediaItems() {
        return mediaItems;
    }

    /** The gallery's selection is the project's media list. */
    public ArrayList<MediaItem> getSelectedImages() {
        return mediaItems;
    }

    public List<SlideshowTheme> getThemes() {
        return themes;
    }

    public void resetItems() {
        items = new ArrayList<>();
    }


    public void resetMediaItems() {
        mediaItems = new ArrayList<>();
    }



    /**
     * The instance is stored before anything else so that code started below can call getInstance.
     * Then come the image editor, the app-open ad manager, metrics activation with the key from
     * resources, and push notifications shown as notifications even in the foreground. The two ad
     * SDKs are initialised last.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;


        com.createchance.imageeditor.IEManager.getInstance().init(this);

        appOpenManager = new AppOpenManager(this);

        YandexMetricaConfig config = YandexMetricaConfig.newConfigBuilder(getResources().getString(R.string.app_metrica)).build();
        YandexMetrica.activate(getApplicationContext(), config);
        YandexMetrica.enableActivityAutoTracking(this);

        OneSignal.Builder notification = OneSignal.startInit(this);
        notification.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
        notification.unsubscribeWhenNotificationsAreDisabled(true);
        notification.init();

        AudienceNetworkAds.initialize(this);
        Appnext.init(this);

    }

    @Override
    public void onLowMemory() {
        android.os.Process.killProcess(android.os.Process.myPid());
        super.onLowMemory();
    }
}
