/*
 * Picks one ad network through AdConfig and drives its ads for the current screen: interstitials
 * for admob, facebook or appnext, plus banners and a MoPub native ad that callers request
 * explicitly. The interstitial objects are static, so every AdManager shares them. The listener
 * classes beside this one reload or rebuild those interstitials and set the static adFailed flag.
 * Callers normally take the shared instance from getInstance, whose activity is then used by
 * showInterstitial and the init methods. showInterstitial combines a random draw with
 * shouldShowAd, which keeps a minimum gap between ads using a stored last-ad time and a
 * remote-config interval.
 */
package com.like.video.maker.slowmotion.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerSize;
import com.appnext.banners.BannerView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.like.video.maker.slowmotion.R;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;
import com.mopub.nativeads.GooglePlayServicesAdRenderer;
import com.mopub.nativeads.MediaViewBinder;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.MoPubVideoNativeAdRenderer;
import com.mopub.nativeads.RequestParameters;
import com.mopub.nativeads.ViewBinder;

import java.util.Calendar;
import java.util.EnumSet;
import java.util.Random;

public class AdManager {
    /**
     * Created lazily by getInstance and only ever assigned there, so one AdManager serves every
     * screen that uses getInstance.
     */
    private static AdManager instance;
    /**
     * Compared case-insensitively with the AppConstants names and refreshed from AdConfig by the
     * constructor, getInstance and showInterstitial, so a configuration change applies at the next
     * of these calls. After a switch to appnext, showInterstitial does not create the missing
     * interstitial.
     */
    public static String adProvider = "admob";
    private static Interstitial appnextInterstitial;
    /**
     * Package-visible and static so AdMobInterstitialListener can show it directly when
     * showAfterLoad is set.
     */
    static com.google.android.gms.ads.InterstitialAd admobInterstitial;
    private static InterstitialAd facebookInterstitial;
    private MoPubInterstitial mopubInterstitial;
    /**
     * Set true by AdMobInterstitialListener and AppnextErrorListener on a failed load; this class
     * never resets it.
     */
    public static boolean adFailed;
    private RequestParameters nativeRequest;
    /**
     * When true, AdMobInterstitialListener shows the admob interstitial as soon as it loads and
     * then clears the flag.
     */
    static boolean showAfterLoad;
    com.google.android.gms.ads.AdView admobBanner;
    MoPubNative mopubNative;
    AdView facebookBanner;
    Activity activity;

    /**
     * Only the configured provider's interstitial is created and starts loading, and any other
     * name, MoPub included, builds none. Because the interstitial fields are static, a second
     * AdManager replaces the objects the first one was using.
     */
    public AdManager(Activity activity) {
        this.activity = activity;
        adProvider = AdConfig.getAdNetwork(activity);
        if (adProvider.equalsIgnoreCase(AppConstants.admobName)) {
            initAdmobInterstitial();
        } else if (adProvider.equalsIgnoreCase(AppConstants.facebookName)) {
            initFacebookInterstitial();
        } else if (adProvider.equalsIgnoreCase(AppConstants.appnextName)) {
            initAppnextInterstitial();
        }
    }

    /**
     * The provider is re-read on every call, and the single instance takes each caller's activity,
     * so it does not keep using the first one after that is destroyed.
     */
    public static AdManager getInstance(Activity activity) {
        adProvider = AdConfig.getAdNetwork(activity);
        if (instance == null) {
            instance = new AdManager(activity);
        }
        instance.activity = activity;
        return instance;
    }

    /**
     * Throws NullPointerException if admobInterstitial was never created; callers here either
     * check for null first or call it right after creating the object.
     */
    public static void loadAdmobInterstitial() {
        admobInterstitial.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }

    static boolean isShowAfterLoad() {
        return showAfterLoad;
    }

    /**
     * The request asks for title, text, icon, main image, call-to-action and sponsored assets, and
     * is kept in nativeRequest for makeRequest in loadMopubNative.
     */
    private void buildNativeRequest() {
        EnumSet<RequestParameters.NativeAdAsset> arrayOf =
                EnumSet.of(RequestParameters.NativeAdAsset.TITLE, RequestParameters.NativeAdAsset.TEXT,
                        RequestParameters.NativeAdAsset.ICON_IMAGE, RequestParameters.NativeAdAsset.MAIN_IMAGE,
                        RequestParameters.NativeAdAsset.CALL_TO_ACTION_TEXT, RequestParameters.NativeAdAsset.SPONSORED);
        nativeRequest = new RequestParameters.Builder().desiredAssets(arrayOf).build();
    }

    /**
     * Turns the container width from pixels into density-independent pixels for the adaptive size,
     * e.g. 1080 px at density 2.75 gives (int) 392.7 = 392 dp. The context must be an Activity,
     * because it is cast to reach the window manager.
     */
    public com.google.android.gms.ads.AdSize getAdaptiveBannerSize(Context context, FrameLayout container) {
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        float widthPixels = displayMetrics.widthPixels;
        float density = displayMetrics.density;
        float adWidthPixels = container.getWidth();
        // Fall back to the screen width while the container is not laid out yet
        if (adWidthPixels == 0.0f) {
            adWidthPixels = widthPixels;
        }
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, (int) (adWidthPixels / density));
    }

    /**
     * The argument bounds a random draw in 0..i-1. With i equal to 1 the draw is always 0, so an
     * ad is attempted on every call; otherwise only a draw of 3 goes on. So i = 5 gives one chance
     * in five, i of 2 or 3 never shows anything, and i of 0 or less makes nextInt throw. A loaded
     * ad is shown only if shouldShowAd allows it, and an unloaded one is loaded for a later call
     * instead.
     */
    public void showInterstitial(int i) {
        adProvider = AdConfig.getAdNetwork(activity);
        Random pseudoRandomNumberGenerator = new Random();
        int num = pseudoRandomNumberGenerator.nextInt(i);
        Log.d("Advert random", "Ads num :- " + num);
        if (adProvider.equalsIgnoreCase(AppConstants.admobName)) {
            if (i != 1) {
                if (num == 3) {
                    com.google.android.gms.ads.InterstitialAd interstitial = admobInterstitial;
                    if (interstitial != null && interstitial.isLoaded()) {
                        if (!shouldShowAd(activity)) {
                            return;
                        }
                        admobInterstitial.show();
                        return;
                    } else if (interstitial != null && !interstitial.isLoading()) {
                        loadAdmobInterstitial();
                        return;
                    }
                } else {
                    return;
                }
            } else if (admobInterstitial != null && admobInterstitial.isLoaded()) {
                if (!shouldShowAd(activity)) {
                    return;
                }
                admobInterstitial.show();
                return;
            } else if (admobInterstitial != null && !admobInterstitial.isLoading()) {
                loadAdmobInterstitial();
                return;
            }
            // Reached when the interstitial is null or a load is already running. Only a missing one
            // is built and loaded, so a running load is kept.
            if (admobInterstitial == null) initAdmobInterstitial();
        } else if (adProvider.equalsIgnoreCase(AppConstants.facebookName)) {
            if (i != 1) {
                if (num == 3) {
                    InterstitialAd interstitial = facebookInterstitial;
                    if (interstitial != null && interstitial.isAdLoaded()) {
                        if (!shouldShowAd(activity)) {
                            return;
                        }
                        facebookInterstitial.show();
                        return;
                    }
                    // Unlike the admob branch, a non-null facebook interstitial that is not loaded
                    // is asked to load again even if a load is running. A null one falls through
                    // to initFacebookInterstitial.
                    InterstitialAd currentInterstitial = facebookInterstitial;
                    if (currentInterstitial != null) {
                        currentInterstitial.loadAd();
                        return;
                    }
                } else {
                    return;
                }
            } else if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
                if (!shouldShowAd(activity)) {
                    return;
                }
                facebookInterstitial.show();
                return;
            } else if (facebookInterstitial != null) {
                facebookInterstitial.loadAd();
                return;
            }
            initFacebookInterstitial();
        } else if (adProvider.equalsIgnoreCase(AppConstants.appnextName)) {
            if (i != 1) {
                if (num == 3) {
                    Interstitial interstitial = appnextInterstitial;
                    if (interstitial != null && interstitial.isAdLoaded()) {
                        if (!shouldShowAd(activity)) {
                            return;
                        }
                        appnextInterstitial.showAd();
                        return;
                    } else if (appnextInterstitial == null) {
                        return;
                    }
                } else {
                    return;
                }
            } else if (appnextInterstitial != null && appnextInterstitial.isAdLoaded()) {
                if (!shouldShowAd(activity)) {
                    return;
                }
                appnextInterstitial.showAd();
                return;
            } else if (appnextInterstitial == null) {
                return;
            }
            appnextInterstitial.loadAd();
        }
    }

    /**
     * buildNativeRequest must run first because makeRequest sends nativeRequest. Each call
     * replaces mopubNative with a new loader tied to the given frame and card, which
     * NativeAdLoadListener fills or hides when the result arrives. Renderers are registered for
     * Google Play Services ads and for MoPub static and video layouts, each binding the view ids
     * of its own layout.
     */
    public void loadMopubNative(FrameLayout frameLayout, CardView cardView) {
        buildNativeRequest();
        mopubNative = new MoPubNative(activity, activity.getString(R.string.native_app_id), new NativeAdLoadListener(this, frameLayout, cardView));
        MoPubStaticNativeAdRenderer moPubStaticNativeAdRenderer = new MoPubStaticNativeAdRenderer(new ViewBinder.Builder(R.layout.ads_unified_mopub).titleId(R.id.native_title).textId(R.id.native_text).mainImageId(R.id.native_main_image).iconImageId(R.id.native_icon_image).callToActionId(R.id.native_cta).privacyInformationIconImageId(R.id.native_privacy_information_icon_image).build());
        MoPubVideoNativeAdRenderer moPubVideoNativeAdRenderer = new MoPubVideoNativeAdRenderer(new MediaViewBinder.Builder(R.layout.ads_unified_mopub_video).titleId(R.id.native_title).textId(R.id.native_text).mediaLayoutId(R.id.native_media_layout).iconImageId(R.id.native_icon_image).callToActionId(R.id.native_cta).privacyInformationIconImageId(R.id.native_privacy_information_icon_image).build());
        GooglePlayServicesAdRenderer googlePlayServicesAdRenderer = new GooglePlayServicesAdRenderer(new MediaViewBinder.Builder(R.layout.ads_unified).titleId(R.id.ad_headline).textId(R.id.ad_advertiser).mediaLayoutId(R.id.ad_media).iconImageId(R.id.ad_app_icon).callToActionId(R.id.ad_call_to_action).build());
        mopubNative.registerAdRenderer(googlePlayServicesAdRenderer);
        mopubNative.registerAdRenderer(moPubStaticNativeAdRenderer);
        mopubNative.registerAdRenderer(moPubVideoNativeAdRenderer);
        mopubNative.makeRequest(nativeRequest);
    }

    /**
     * The banner is 50 dp high, uses the banner id from AdConfig, and is attached to the layout
     * before its load starts.
     */
    public void loadFacebookBanner(LinearLayout layout) {
        facebookBanner = new AdView(activity, AdConfig.getBannerId(activity), AdSize.BANNER_HEIGHT_50);
        layout.addView(facebookBanner);
        facebookBanner.loadAd();
    }

    public void loadAppnextBanner(BannerView bannerView) {
        BannerAdRequest bannerAdRequest = new BannerAdRequest();
        bannerView.setPlacementId(AdConfig.getBannerId(activity));
        bannerView.setBannerSize(BannerSize.BANNER);
        bannerView.loadAd(bannerAdRequest);
    }

    /**
     * Unlike the other banners, the ad unit comes from a string resource and not from AdConfig;
     * MoPubBannerListener reloads the view when a load fails with UNSPECIFIED.
     */
    public void loadMopubBanner(MoPubView moPubView) {
        moPubView.setAdUnitId(activity.getString(R.string.banner_id));
        moPubView.setAdSize(MoPubView.MoPubAdSize.MATCH_VIEW);
        moPubView.setTesting(true);
        moPubView.loadAd();
        moPubView.setBannerAdListener(new MoPubBannerListener(this, moPubView));
    }

    /**
     * Refuses while less than getIntervalMillis has passed since the stored last-ad time.
     * Otherwise it records now as the new last-ad time and allows, so a caller that gets true
     * should show the ad at once. With a 30 s interval and a last ad at T, a call at T+20 s is
     * refused; one at T+31 s passes and stores T+31 s.
     */
    public boolean shouldShowAd(Context context) {
        long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
        if (currentTimeMillis - AdConfig.getLastAdTime(context) < getIntervalMillis()) {
            return false;
        }
        AdConfig.setLastAdTime(context, currentTimeMillis);
        return true;
    }

    /**
     * MobileAds.initialize runs on every banner load. Old views are removed first, so repeated
     * calls leave only the new banner. The banner is added before the size is measured from the
     * frame.
     */
    public void loadAdmobBanner(Context context, FrameLayout frameLayout) {
        com.google.android.gms.ads.MobileAds.initialize(context, new AdMobInitListener(this));
        admobBanner = new com.google.android.gms.ads.AdView(context);
        admobBanner.setAdUnitId(AdConfig.getBannerId(context));
        frameLayout.removeAllViews();
        frameLayout.addView(admobBanner);
        com.google.android.gms.ads.AdSize adaptiveBannerSize = getAdaptiveBannerSize(context, frameLayout);
        admobBanner.setAdSize(adaptiveBannerSize);
        com.google.android.gms.ads.AdRequest build = new com.google.android.gms.ads.AdRequest.Builder().build();
        admobBanner.loadAd(build);
    }

    public com.google.android.gms.ads.AdView getAdmobBanner() {
        return admobBanner;
    }

    public MoPubInterstitial getMopubInterstitial() {
        return mopubInterstitial;
    }

    /**
     * The remote-config value is in seconds and is converted to milliseconds, so 30 becomes 30000.
     */
    public long getIntervalMillis() {
        return com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getLong(AppConstants.interstitialInterval) * 1000L;
    }

    /**
     * Replaces the shared interstitial with a new one using the configured unit id and starts its
     * first load. The AdMobInterstitialListener attached here reloads it after each close.
     */
    public void initAdmobInterstitial() {
        admobInterstitial = new com.google.android.gms.ads.InterstitialAd(activity);
        admobInterstitial.setAdUnitId(AdConfig.getInterstitialId(activity));
        admobInterstitial.setAdListener(new AdMobInterstitialListener(this, activity));
        loadAdmobInterstitial();
    }

    /**
     * Only an error callback is attached; showInterstitial finds out that the ad is ready by
     * polling isAdLoaded.
     */
    public void initAppnextInterstitial() {
        appnextInterstitial = new Interstitial(activity, AdConfig.getInterstitialId(activity));
        appnextInterstitial.setOnAdErrorCallback(new AppnextErrorListener(this));
        appnextInterstitial.loadAd();
    }

    /**
     * The previous instance is destroyed before its replacement is built, so
     * FacebookInterstitialListener can call this again after a dismissal or a no-fill error.
     */
    public void initFacebookInterstitial() {
        InterstitialAd interstitial = facebookInterstitial;
        if (interstitial != null) {
            interstitial.destroy();
            facebookInterstitial = null;
        }
        facebookInterstitial = new InterstitialAd(activity, AdConfig.getInterstitialId(activity));
        facebookInterstitial.setAdListener(new FacebookInterstitialListener(this));
        facebookInterstitial.loadAd();
    }
}
