package com.telnelor.ilookji;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import stubserver.StubServer;

/**
 * The app's start (the README's start command, not part of the test run): with the stand-in server
 * up, it does what Android does when the app's icon is tapped, under Robolectric: the Application from
 * the manifest, then the manifest's launcher activity, whose countdown opens the next screen. Each of
 * the two screens is written as a PNG to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = start(launch);
        run(Duration.ofMillis(1000), 10);
        save(splash, "splash.png");

        Intent next = null;
        while (next == null) {
            run(Duration.ofMillis(100), 0);
            next = shadowOf(splash).getNextStartedActivity();
        }
        Activity main = start(next);
        // the server's answers and images arrive on other threads: give them real time
        run(Duration.ofMillis(100), 4000);
        save(main, "main.png");
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Lets the main looper run, fake time by step, while the background threads get about realMillis
     * of real time (the sandbox's clock is the fake one, so sleeps are counted).
     */
    private static void run(Duration step, long realMillis) throws InterruptedException {
        for (long slept = 0; slept <= realMillis; slept += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(step);
            Thread.sleep(20);
        }
    }

    private static void save(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        OutputStream out = new FileOutputStream(new File(dir, name));
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            out.close();
        }
        System.out.println("screen written: target/screens/" + name);
    }
}
