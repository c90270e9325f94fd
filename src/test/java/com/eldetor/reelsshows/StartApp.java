/*
 * Runs as a single Robolectric test on a 360x640 dp xhdpi screen with native graphics, so drawing
 * produces real pixels. It reports on stdout, one line per fact prefixed with START: the
 * application class, a launcher that is not built, the final activity, each visible text and the
 * screenshot path.
 */
package com.eldetor.reelsshows;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldetor.reelsshows.stub.RestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;

/** The app's start (tools/start.sh): starts the REST stand-in with stubs/data.json on the port of base_url, launches the manifest's launcher activity as Android would, follows it
 *  to the screen it opens, prints that activity's name and visible texts and writes a screenshot PNG. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        // The stub server takes the fixed port 8089 here, whereas the jobs tests start theirs on a
        // free port.
        new RestServer(Files.readString(Path.of("stubs/data.json"))).start(8089);
        Context ctx = RuntimeEnvironment.getApplication();
        System.out.println("START application " + ctx.getClass().getName());
        // The launch intent is resolved from the manifest's launcher entry, as the system would
        // resolve it.
        Intent launch = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        Class<? extends Activity> cls;
        // If the launcher class is not compiled, the test prints a notice and ends without
        // failing.
        try {
            cls = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            System.out.println("START launcher " + launch.getComponent().getClassName() + " is not built yet");
            return;
        }
        Activity a = Robolectric.buildActivity(cls, launch).setup().visible().get();
        // For 50 rounds of 100 ms of main-looper time (5 simulated seconds), any activity started
        // by the current one is built and becomes current, so a chain of screens ends on the last
        // one opened.
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Intent next = Shadows.shadowOf(a).getNextStartedActivity();
            if (next != null) {
                a = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next)
                        .setup().visible().get();
            }
        }
        ShadowLooper.idleMainLooper();
        System.out.println("START activity " + a.getClass().getName());
        View decor = a.getWindow().getDecorView();
        printTexts(decor);
        // The decor is measured and laid out at the full display size so the bitmap has the
        // screen's pixel size: at xhdpi, 360x640 dp gives 720x1280 px.
        int w = ctx.getResources().getDisplayMetrics().widthPixels, h = ctx.getResources().getDisplayMetrics().heightPixels;
        decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, w, h);
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        // The path comes from the screenshot system property, default target/screenshot.png; its
        // parent folders are created first.
        File out = new File(System.getProperty("screenshot", "target/screenshot.png")).getAbsoluteFile();
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("START screenshot " + out);
    }

    /**
     * Depth-first walk printing every non-empty TextView text, buttons included; a view that is
     * not shown stops the descent, so hidden subtrees print nothing.
     */
    private static void printTexts(View v) {
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("START text " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) printTexts(((ViewGroup) v).getChildAt(i));
        }
    }
}
