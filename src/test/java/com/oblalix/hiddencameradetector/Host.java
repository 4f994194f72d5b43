/*
 * Tests call install once before starting a screen that uses the magnetometer or the beep. They
 * use picture to draw any laid-out view into a bitmap for pixel checks.
 */
package com.oblalix.hiddencameradetector;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.util.DataSource;

/**
 * The phone's part under Robolectric: a magnetometer, the beep's media for the media player, and
 * the screen that a view draws on.
 */
public final class Host {

    public static Sensor install(Context context) {
        // ShadowMediaPlayer needs media info for each data source it plays. This gives the beep
        // resource a 200 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                + context.getPackageName() + "/" + R.raw.beep), new ShadowMediaPlayer.MediaInfo(200, 0));
        Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE)).addSensor(magnetometer);
        return magnetometer;
    }

    public static Bitmap picture(View view) {
        // createBitmap fails on a zero width or height, so the view must be laid out first.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
