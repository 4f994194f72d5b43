/*
 * Runs one Robolectric pass. It installs the magnetometer and beep media through Host and asks the
 * package manager for every launcher activity of this package. Each activity is built through its
 * start lifecycle and queued main-looper work is run. The window is then drawn into a PNG named
 * after the activity class, and the file's path is printed.
 */
package com.oblalix.hiddencameradetector;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start under Robolectric, not a test (surefire's default run leaves it out): starts each
 * launcher entry of the manifest as a launcher would and saves a picture of each screen in
 * target/screens. Run with: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // This must come before any activity starts, so that a screen which looks up the
        // magnetometer or plays the beep finds them.
        Host.install(app);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        File screens = new File("target/screens");
        screens.mkdirs();
        for (ResolveInfo entry : app.getPackageManager().queryIntentActivities(launcher, 0)) {
            // Uses the same action, category and package as the query, plus the explicit class and
            // the new-task flag that a launcher adds.
            Intent intent = new Intent(launcher).setClassName(app, entry.activityInfo.name)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Class<? extends Activity> type = Class.forName(entry.activityInfo.name).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Runs work that the screens posted, such as the ads' no-fill answers, so the picture
            // shows the settled screen.
            ShadowLooper.idleMainLooper();
            Bitmap picture = Host.picture(activity.getWindow().getDecorView());
            File file = new File(screens, type.getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println(file.getAbsolutePath());
        }
    }
}
