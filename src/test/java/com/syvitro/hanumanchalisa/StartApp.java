/*
 * Starts the local horoscope feed server and points the app's network layer at it. It then builds
 * the splash screen, runs its timed hand-off, and builds the main screen from the intent the
 * splash fired. Last, it draws the main window into a bitmap and saves it. The feed is stopped in
 * a finally block, so it is shut down even if a step throws.
 */
package com.syvitro.hanumanchalisa;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.syvitro.hanumanchalisa.network.RetrofitInterface;
import com.syvitro.hanumanchalisa.ui.activity.MainActivity;
import com.syvitro.hanumanchalisa.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import horoscopefeed.HoroscopeFeedServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in Robolectric as the device would: the horoscope feed stand-in on 127.0.0.1, the
 * splash screen, its 2 s, then the screen it opens. Prints that screen and writes it to
 * target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        HoroscopeFeedServer feed = new HoroscopeFeedServer();
        feed.start();
        // The address is set before any activity is built, so code that runs during their setup
        // already sees the local server.
        RetrofitInterface.baseUrl = feed.baseUrl();
        try {
            ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
            // This runs main-looper work posted up to 2 s ahead, which includes the splash's timed
            // start of the next screen; without it, getNextStartedActivity would return null.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            Intent next = shadowOf(splash.get()).getNextStartedActivity();
            // Building from the captured intent gives MainActivity the same action and extras that
            // the splash sent.
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("Showing: " + main.get().getClass().getName());

            View screen = main.get().getWindow().getDecorView();
            // The decor view has its laid-out size only after setup; a zero width or height would
            // make createBitmap throw IllegalArgumentException.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            File png = new File("target/start.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality value 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen written to " + png.getAbsolutePath());
            main.pause().stop().destroy();
        } finally {
            // The feed is stopped even when an assertion or I/O step fails, so its port is freed.
            feed.stop();
        }
    }
}
