/*
 * Starts whatever activity the manifest marks as launcher and checks its first screen. It walks
 * the visible view tree, gathers non-empty texts and the theory point images, and waits for every
 * point image to load. It then lays the window out at 1080 by 1920, draws it into a bitmap and
 * writes it as PNG under target. The texts and the file path are printed for whoever runs the
 * test.
 */
package com.torrerix.education;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;


import com.ju.lang.ad.WaitsKt;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start (README): the manifest's launcher with its Application, texts printed, picture saved. */
@RunWith(RobolectricTestRunner.class)
public class FirstScreenTest {

    @Test
    public void launcherShowsTheFirstScreen() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Resolving by package and launcher category finds the launcher without naming its class;
        // the first match is taken, and with none the get fails.
        ResolveInfo launcher = app.getPackageManager().queryIntentActivities(main, 0).get(0);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(launcher.activityInfo.name);
        // Starting it with the same MAIN intent gives it the launch a home screen would.
        Activity activity = Robolectric.buildActivity(type, main).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        View root = activity.getWindow().getDecorView();
        List<View> views = new ArrayList<>();
        collectViews(root, views);
        List<String> texts = new ArrayList<>();
        List<ImageView> points = new ArrayList<>();
        for (View view : views) {
            // Only non-empty TextViews become texts; an empty one falls through to the point id
            // check.
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                texts.add(((TextView) view).getText().toString());
            } else if (view.getId() == R.id.point) {
                // A view carrying the point id is cast to ImageView, so any other type there fails
                // the cast.
                points.add((ImageView) view);
            }
        }
        System.out.println("First screen of " + type.getName() + ": " + texts);
        assertTrue(texts.contains("Music theory exam"));
        assertTrue(texts.contains("Read the staff\nTen minutes of note names a day"));
        assertTrue(texts.contains("Sing the scale\nC major up and down every morning"));

        // the theory points come through glide on its own threads: wait for all five before drawing
        WaitsKt.waitUntil(() -> points.stream().allMatch(p -> p.getDrawable() instanceof BitmapDrawable));
        // waitUntil gives up after five seconds, and allMatch holds on an empty list, so the count
        // is asserted separately: with no points found the wait passes at once and this line
        // fails, 0 against 5.
        assertEquals(5, points.stream().filter(p -> p.getDrawable() instanceof BitmapDrawable).count());

        // The view tree is measured and laid out explicitly at the bitmap's size so every view has
        // a size before drawing.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap picture = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // The path is relative to the test run's working directory; mkdirs creates target when it
        // is missing.
        File out = new File("target/first-screen.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Picture of the first screen: " + out.getAbsolutePath());
    }

    /**
     * Depth-first, parent before children; a view that is not VISIBLE is skipped together with its
     * whole subtree, so hidden texts and images never count.
     */
    private static void collectViews(View view, List<View> views) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        views.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectViews(((ViewGroup) view).getChildAt(i), views);
            }
        }
    }
}
