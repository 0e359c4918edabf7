/*
 * Covers the app's entry screens under Robolectric: the splash with its remote config flag, the
 * update screen and its skip countdown, Permission_Activity routing by its pos extra, the app-open
 * ad manager, and HomeActivity's tiles and promoted-app links. Most checks take started intents
 * from the application shadow through next(), which hands them out oldest first, so each test
 * reads the starts it causes in order. Shared static flags such as AdManager.adFailed,
 * TransitionHelper.isEnabled and MyApplication.appOpenManager are set and read directly.
 */
package com.like.video.maker.slowmotion.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.TextView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.like.video.maker.slowmotion.AppOpenManager;
import com.like.video.maker.slowmotion.R;
import com.like.video.maker.slowmotion.utils.AdConfig;
import com.like.video.maker.slowmotion.utils.AdManager;
import com.like.video.maker.slowmotion.utils.AppConstants;
import com.like.video.maker.slowmotion.utils.MyApplication;
import com.like.video.maker.slowmotion.utils.TransitionHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Intent next() {
        // Takes the oldest start recorded app-wide that has not been read yet, or null when none
        // is left.
        return shadowOf(app).getNextStartedActivity();
    }

    private Activity splashThroughDelay(String showPlayUrl) {
        // Built with the launcher intent, as the system would open the app.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        // The flag is in place before the main looper is advanced, so the splash's delayed work
        // runs with it.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap(AppConstants.showPlayUrl, showPlayUrl));
        // Advances the clock 1.5 s so the splash's delayed navigation runs.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        return splash.get();
    }

    @Test
    public void launcherOpensHomeAfterTheSplashAndStoresTheNetworksAdIds() {
        // Flag "0" means no update screen, so Home is the only start.
        Activity splash = splashThroughDelay("0");
        assertEquals(HomeActivity.class.getName(), next().getComponent().getClassName());
        assertNull(next());
        assertTrue(splash.isFinishing());
        // The remote config defaults name AdMob, whose JSON ids are stored each under its own name.
        assertEquals(AppConstants.admobName, AdConfig.getAdNetwork(app));
        // The stored ids must match the ones in the remote config defaults exactly.
        assertEquals("ca-app-pub-0000000000000000/0000000001", AdConfig.getBannerId(app));
        assertEquals("ca-app-pub-0000000000000000/0000000002", AdConfig.getInterstitialId(app));
        assertEquals("ca-app-pub-0000000000000000~0000000000", AdConfig.getAdmobAppId(app));
    }

    @Test
    public void updateScreenOpensOnTopOfHomeWhenTheRemoteFlagIsOneAndCountsDownToSkip() throws Exception {
        splashThroughDelay("1");
        // With flag "1" the update screen is started first and Home second, so Home lies under it.
        Intent update = next();
        assertEquals(UpdateAppScreenActivity.class.getName(), update.getComponent().getClassName());
        assertEquals(HomeActivity.class.getName(), next().getComponent().getClassName());

        UpdateAppScreenActivity screen = Robolectric.buildActivity(UpdateAppScreenActivity.class, update).setup().get();
        // Install opens the remote config's play URL as the intent's data.
        screen.findViewById(R.id.installBtn).performClick();
        assertEquals(FirebaseRemoteConfig.getInstance().getString(AppConstants.playUrl), next().getDataString());
        // Waits up to 100 rounds of 100 ms, about 10 s, for the real countdown, idling the looper
        // each round so posted label changes apply.
        for (int i = 0; i < 100 && !"Skip >>".contentEquals(screen.skipTextView.getText()); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("Skip >>", screen.skipTextView.getText().toString());
        assertTrue(screen.skipTextView.isEnabled());
        // Two ticks that run while the main thread is busy take the count below zero before either label change.
        screen.countdownSeconds = 1;
        // The daemon Timer is never scheduled here; run is called directly, counting 1 → 0 → −1.
        UpdateSkipCountdownTask late = new UpdateSkipCountdownTask(screen, new Timer(true));
        late.run();
        late.run();
        ShadowLooper.idleMainLooper();
        assertEquals("Skip >>", screen.skipTextView.getText().toString());
        assertTrue(screen.skipTextView.isEnabled());
        // Once enabled, Skip closes the update screen.
        screen.skipTextView.performClick();
        assertTrue(screen.isFinishing());
    }

    private Permission_Activity grantedOn(int pos) {
        // pos picks the screen opened after the grant: 0, 1 or 2 in the test below.
        Permission_Activity screen = Robolectric.buildActivity(Permission_Activity.class,
                new Intent(app, Permission_Activity.class).putExtra("pos", pos)).setup().get();
        screen.findViewById(R.id.tvAllow).performClick();
        // Granting on the shadow makes later permission checks pass; the result is then delivered
        // by hand with request code 101 and 0, PERMISSION_GRANTED.
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        ShadowLooper.idleMainLooper();
        // Cleared here so the test sees only an ad failure caused by this grant.
        AdManager.adFailed = false;
        screen.onRequestPermissionsResult(101, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, new int[]{0});
        return screen;
    }

    @Test
    public void grantedPermissionOpensTheScreenOfEachPosAndBackGoesHome() {
        grantedOn(0);
        assertEquals(Image_Folder.class.getName(), next().getComponent().getClassName());
        ShadowLooper.idleMainLooper();
        assertTrue("pos 0 asks for an interstitial, which the ad stand-in never fills", AdManager.adFailed);
        // pos 1 starts a pick for result on the external video collection.
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, shadowOf(grantedOn(1)).getNextStartedActivityForResult().intent.getData());
        grantedOn(2);
        assertEquals(MyWorkActivity.class.getName(), next().getComponent().getClassName());

        // Built without a pos extra; back must go home with only FLAG_ACTIVITY_CLEAR_TOP set.
        Permission_Activity screen = Robolectric.buildActivity(Permission_Activity.class).setup().get();
        screen.findViewById(R.id.image_back).performClick();
        Intent home = next();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
    }

    @Test
    public void appOpenAdThatFailsToShowIsDroppedSoTheNextStartLoadsAnother() throws Exception {
        // Puts a fake ad into the manager's private field by reflection; its show reports a
        // failure to the callback at once.
        Field stored = AppOpenManager.class.getDeclaredField("appOpenAd");
        stored.setAccessible(true);
        stored.set(MyApplication.appOpenManager, new AppOpenAd() {
            @Override
            public void show(Activity activity, FullScreenContentCallback callback) {
                callback.onAdFailedToShowFullScreenContent(new AdError("The ad has expired."));
            }
        });
        MyApplication.appOpenManager.showAdIfAvailable();
        // After the failed show the manager holds no ad, so isAdAvailable is false and the next
        // start loads a fresh one.
        assertFalse(MyApplication.appOpenManager.isAdAvailable());
    }

    private Intent click(HomeActivity home, int id) {
        home.findViewById(id).performClick();
        return next();
    }

    @Test
    public void homeTilesAskForStorageFirstThenOpenTheirScreensAndPromotedApps() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // A tile's index in this array is the pos extra it must send.
        int[] tiles = {R.id.img_slideshow, R.id.image_editor, R.id.image_mywork};
        for (int pos = 0; pos < 3; pos++) {
            Intent intent = click(home, tiles[pos]);
            assertEquals(Permission_Activity.class.getName(), intent.getComponent().getClassName());
            assertEquals(pos, intent.getIntExtra("pos", -1));
        }

        // With both storage permissions granted, the tiles open their screens directly instead of
        // Permission_Activity.
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        // Only the temp folder is created; the image file inside it is never written.
        File temp = new File(Environment.getExternalStorageDirectory(), "LikeVideo/temp/zim1.jpg");
        temp.getParentFile().mkdirs();
        Robolectric.buildActivity(HomeActivity.class).setup().pause().resume();
        assertFalse("temp folder cleared on resume", temp.getParentFile().exists());
        // The flag makes the next Home start the full-screen native ad, and Home clears it.
        TransitionHelper.isEnabled = true;
        Robolectric.buildActivity(HomeActivity.class).setup();
        Intent ad = next();
        assertEquals(FullScreenNativeActivity.class.getName(), ad.getComponent().getClassName());
        assertFalse(TransitionHelper.isEnabled);
        FullScreenNativeActivity adScreen = Robolectric.buildActivity(FullScreenNativeActivity.class, ad).setup().get();
        // Its skip too is enabled by two ticks that run while the main thread is busy and pass zero.
        adScreen.countdownSeconds = 1;
        // Called directly as in the update test: 1 → 0 → −1 while the looper is idle.
        SkipCountdownTask late = new SkipCountdownTask(adScreen, new Timer(true));
        late.run();
        late.run();
        ShadowLooper.idleMainLooper();
        assertTrue(adScreen.skipTextView.isEnabled());

        assertEquals(MyWorkActivity.class.getName(), click(home, R.id.image_mywork).getComponent().getClassName());
        home.findViewById(R.id.image_editor).performClick();
        // The editor tile starts an ACTION_PICK for result on the activity, not app-wide, so it is
        // read from the home shadow.
        assertEquals(Intent.ACTION_PICK, shadowOf(home).getNextStartedActivityForResult().intent.getAction());
        assertEquals(Image_Folder.class.getName(), click(home, R.id.img_slideshow).getComponent().getClassName());

        // promos and links are index-aligned: each promo opens ACTION_VIEW on the link string at
        // the same index.
        int[] promos = {R.id.status_saver, R.id.message, R.id.bankBalance, R.id.image_6tin, R.id.adBrain, R.id.adWordJump};
        int[] links = {R.string.link_status_maker, R.string.link_smart_sms, R.string.link_bank_balance,
                R.string.link_six_tin, R.string.link_brain, R.string.link_word_jump};
        for (int i = 0; i < promos.length; i++) {
            Intent intent = click(home, promos[i]);
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(app.getString(links[i]), intent.getDataString());
        }
    }
}
