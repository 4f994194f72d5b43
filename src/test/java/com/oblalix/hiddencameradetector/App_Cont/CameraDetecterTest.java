/*
 * Robolectric tests of the magnetometer screen. start installs the magnetometer and beep media
 * before building the activity, and read pushes one sensor event to every registered listener.
 * Each test then checks what the screen shows, draws or plays.
 */
package com.oblalix.hiddencameradetector.App_Cont;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.TextView;

import com.oblalix.hiddencameradetector.Host;
import com.oblalix.hiddencameradetector.R;

import gauge.PointerSpeedometerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.SensorEventBuilder;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraDetecterTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);

    private CameraDetecter activity;
    private Sensor magnetometer;

    /**
     * Host.install must run before the activity is built, because the screen looks for the
     * magnetometer as it starts. The returned controller lets a test drive pause.
     */
    private ActivityController<CameraDetecter> start() {
        magnetometer = Host.install(context);
        ActivityController<CameraDetecter> controller = Robolectric.buildActivity(CameraDetecter.class).setup();
        activity = controller.get();
        return controller;
    }

    private void read(Sensor sensor, float x, float y, float z) {
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensor).setValues(new float[]{x, y, z}).build());
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void readingShowsMagnitudeBandAndGauge() {
        start();
        // The magnitude is sqrt(60² + 80² + 600²) = sqrt(370000) ≈ 608.3. It is shown as 608 and
        // is above 140, so it falls in the top band.
        read(magnetometer, 60, 80, 600);
        assertEquals("608", text(R.id.m_value));
        assertEquals("DETECTED HIGH RADIATIONS", text(R.id.status));

        View gauge = activity.findViewById(R.id.pointerSpeedometer);
        // A fresh gauge, laid out at the same size and set to 30, must match the screen's gauge
        // pixel for pixel, and one set to 31 must not. This pins the value the reading gave.
        PointerSpeedometerView expected = new PointerSpeedometerView(activity, null);
        expected.layout(0, 0, gauge.getWidth(), gauge.getHeight());
        expected.setSpeed(30);
        assertTrue(Host.picture(gauge).sameAs(Host.picture(expected)));
        expected.setSpeed(31);
        assertFalse(Host.picture(gauge).sameAs(Host.picture(expected)));
    }

    @Test
    public void statusBandsMeetAtTheirEdges() {
        start();
        // Each pair is a value on one side of a band edge. With y and z at 0 the magnitude equals
        // x, so the edges lie between 44/45, 80/81, 120/121 and 140/141.
        Object[][] bands = {
                {44, "NO POTENTIAL CAMERA DETECTED"}, {45, "COMPUTER/TV/MOBILE DETECTED"},
                {80, "COMPUTER/TV/MOBILE DETECTED"}, {81, "POTENTIAL CAMERA/SMALL SPEAKER DETECTED"},
                {120, "POTENTIAL CAMERA/SMALL SPEAKER DETECTED"}, {121, "POTENTIAL CAMERA DETECTED"},
                {140, "POTENTIAL CAMERA DETECTED"}, {141, "DETECTED HIGH RADIATIONS"}};
        for (Object[] band : bands) {
            read(magnetometer, (Integer) band[0], 0, 0);
            assertEquals("d = " + band[0], band[1], text(R.id.status));
        }
    }

    @Test
    public void beepPlaysFrom56To999() {
        start();
        int[] magnitudes = {55, 56, 999, 1000};
        boolean[] beeps = {false, true, true, false};
        for (int i = 0; i < magnitudes.length; i++) {
            // Host gives the beep a 200 ms duration, so a second of idling lets the previous beep
            // end and isPlaying reflects only the new reading.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            read(magnetometer, magnitudes[i], 0, 0);
            // A player that was never created counts as silent.
            assertEquals("d = " + magnitudes[i], beeps[i], activity.beepPlayer != null && activity.beepPlayer.isPlaying());
        }
    }

    @Test
    public void otherSensorTypesAreIgnored() {
        start();
        read(magnetometer, 50, 0, 0);
        // An accelerometer event of magnitude 200 would move the status to the top band if the
        // screen used it.
        read(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER), 0, 0, 200);
        assertEquals("50", text(R.id.m_value));
        assertEquals("COMPUTER/TV/MOBILE DETECTED", text(R.id.status));
    }

    @Test
    public void listensOnlyWhileResumedAndBackButtonCloses() {
        ActivityController<CameraDetecter> controller = start();
        assertTrue(shadowOf(sensors).hasListener(activity));
        controller.pause();
        assertFalse(shadowOf(sensors).hasListener(activity));
        activity.findViewById(R.id.bk_btn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutMagnetometerTheScreenOpensAndWarns() {
        // Host.install is not called here, so the sensor manager has no magnetometer.
        activity = Robolectric.buildActivity(CameraDetecter.class).setup().get();
        assertEquals("Your phone does not have the required sensor", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
