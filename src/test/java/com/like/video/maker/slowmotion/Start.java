/*
 * Drives the app from its launcher activity, following the activities it starts for up to ten
 * screens. start() keeps a queue of intents. For each one it builds and resumes the activity,
 * draws its window to a PNG, lets two seconds of main-looper time pass, and queues every explicit
 * intent started meanwhile. main runs the class through JUnitCore and sets the exit status from
 * the result.
 */
package com.like.video.maker.slowmotion;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The app's start (README): runs the app in Robolectric as a phone would. The application comes
 * from the manifest, the launcher activity from its MAIN/LAUNCHER intent, and the main looper runs
 * through the splash delays. Each screen that comes to the front is printed and saved as a PNG
 * under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class Start {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Start.class);
        // Prints each failure's stack trace, then exits 1 if any test failed and 0 otherwise, so a
        // script can check the status.
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Points external storage at /sdcard, as on the phone: the code uses both forms. */
    public static void useSdcard() {
        // Creates the folder on the real file system so the app's writes there have somewhere to
        // land. It is called before the app starts, since AppFileUtils fixes its folders when that
        // class loads.
        new File("/sdcard").mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(Paths.get("/sdcard"));
    }

    @Test
    public void start() throws Exception {
        useSdcard();
        Application app = RuntimeEnvironment.getApplication();
        Deque<Intent> started = new ArrayDeque<>();
        started.add(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        File screens = new File("target/screens");
        screens.mkdirs();
        // The cap of ten stops screens that start each other from looping forever.
        for (int n = 1; !started.isEmpty() && n <= 10; n++) {
            Intent intent = started.poll();
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            String name = activity.getClass().getSimpleName();
            System.out.println("screen " + n + ": " + name);
            View root = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(new File(screens, n + "-" + name + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // Tasks posted with delays of up to two seconds, such as those from DelayedRunner, run
            // here, before the started activities are collected.
            ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                // An intent without a component has no class name to load, so it is dropped rather
                // than queued.
                if (next.getComponent() != null) started.add(next);
            }
        }
    }
}
