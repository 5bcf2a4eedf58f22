/*
 * Runs as a JUnit test under Robolectric: start() builds the splash activity, polls until it
 * starts another screen, builds that screen from the Intent it sent, then draws and prints it.
 * visibleTexts walks the screen's view tree recursively to gather what is written on it.
 */
package com.galteno;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galteno.ui.startup.SplashScreen;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start (README, ./start; not a test: its name is outside surefire's patterns). The
 * launcher runs in Robolectric through the manifest's Application, pointed at the stub server
 * (AppTestSetup); the main looper runs until the splash routes on, then the screen it opens is
 * printed (its activity and visible texts) and saved as target/start/SCREEN.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        Intent next = null;
        // Idles the main looper every 20 ms so that posted work and background results reach the
        // splash; the loop stops at the first started Intent or after 30 seconds.
        for (long end = System.currentTimeMillis() + 30000; next == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        if (next == null) {
            throw new AssertionError("The splash did not route on");
        }
        // The class is loaded by name from the Intent's component, so whichever screen the splash
        // chose is built, with that Intent's extras.
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
        // Three seconds of looper time let delayed posts run before the screen is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        View decor = screen.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        visibleTexts(decor, texts);
        // The bitmap takes the laid-out decor view's size; the native graphics mode makes draw
        // produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/start/" + screen.getClass().getSimpleName() + ".png");
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + screen.getClass().getName() + "\nTexts:" + texts + "\nScreenshot: " + png.getAbsolutePath());
    }

    private static void visibleTexts(View view, StringBuilder texts) {
        // Only shown TextViews with non-empty text are listed, subclasses included, each tagged
        // with its simple class name.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.append("\n  [").append(view.getClass().getSimpleName()).append("] ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
