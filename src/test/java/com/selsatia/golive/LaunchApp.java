/*
 * Starts BackendStandIn through TestEnv, opens whichever activity the manifest declares as
 * launcher, and records its first screen both as a PNG and as a list of visible texts. The text
 * file starts with the activity's class name, followed by the texts found by writeTexts'
 * depth-first walk of the view tree.
 */
package com.selsatia.golive;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.PrintWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command's host (README "Start"): starts the backend stand-in, points the app at it,
 * launches the manifest's launcher activity under Robolectric and writes what it shows to
 * target/launch.png and target/launch.txt.
 * Not part of the normal test run: mvn -B test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        TestEnv.start();
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // A launcher entry whose class is not an Activity fails here with ClassCastException; a
        // package without a launcher gives a null intent and fails one line earlier.
        Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
        // Idling runs the work queued during setup, so the capture shows the state after it.
        shadowOf(Looper.getMainLooper()).idle();

        View root = activity.getWindow().getDecorView();
        // NATIVE graphics mode makes the draw produce real pixels; createBitmap throws if the
        // decor view has zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Paths are relative to the working directory, and FileOutputStream fails if the target
        // directory does not exist.
        try (FileOutputStream out = new FileOutputStream("target/launch.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (PrintWriter out = new PrintWriter("target/launch.txt")) {
            out.println(activity.getClass().getName());
            writeTexts(root, out);
        }
    }

    private static void writeTexts(View view, PrintWriter out) {
        // A view that is not VISIBLE is skipped together with all its children, so hidden parts of
        // the screen stay out of the text file.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out; a TextView that is also a ViewGroup would be printed and then
        // walked.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                writeTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
