/*
 * Robolectric tests of the camera preview screen. start builds the activity and runs queued
 * main-looper work, answer plays the system's part by feeding a permission result back to the
 * activity, and assertPreviewRuns checks the shadow camera and the layout once the preview is on.
 * Permission state is set on the shadow application or package manager before start, because the
 * activity checks it while starting.
 */
package com.oblalix.hiddencameradetector.App_Cont;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.view.SurfaceView;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.oblalix.hiddencameradetector.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class Infrared_DetectionTest {

    private final Application application = RuntimeEnvironment.getApplication();
    private Infrared_Detection activity;

    private Infrared_Detection start() {
        activity = Robolectric.buildActivity(Infrared_Detection.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    /**
     * The preview must be drawn into the screen's SurfaceView holder and rotated 90 degrees, with
     * the start button gone and txt shown.
     */
    private void assertPreviewRuns() {
        Camera camera = activity.camera;
        assertTrue(shadowOf(camera).isPreviewing());
        assertSame(((SurfaceView) activity.findViewById(R.id.camerapreview)).getHolder(),
                shadowOf(camera).getPreviewDisplay());
        assertEquals(90, shadowOf(camera).getDisplayOrientation());
        assertEquals(View.GONE, visibility(R.id.button2));
        assertEquals(View.VISIBLE, visibility(R.id.txt));
    }

    /**
     * Robolectric records permission requests without answering them. This checks the last request
     * (code 123, CAMERA) and then calls onRequestPermissionsResult by hand.
     */
    private void answer(int result) {
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(123, request.requestCode);
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        activity.onRequestPermissionsResult(123, request.requestedPermissions, new int[]{result});
    }

    @Test
    public void startShowsThePreviewWhenPermissionIsHeld() {
        // The permission is granted before start, so one click on the start button is enough.
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA);
        start().findViewById(R.id.button2).performClick();
        assertPreviewRuns();
        assertEquals(View.GONE, visibility(R.id.ll));
    }

    @Test
    public void withoutPermissionAGrantWiresStartAndADenialLeavesItInert() {
        start();
        answer(PackageManager.PERMISSION_DENIED);
        activity.findViewById(R.id.button2).performClick();
        // After a denial, the click leaves no camera and the start button stays.
        assertNull(activity.camera);
        assertEquals(View.VISIBLE, visibility(R.id.button2));

        // This builds a new activity, so the denial above does not carry over.
        start();
        answer(PackageManager.PERMISSION_GRANTED);
        activity.findViewById(R.id.button2).performClick();
        assertPreviewRuns();
    }

    @Test
    public void rationaleDialogAsksForThePermission() {
        shadowOf(application.getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        start();
        // With a rationale due, the activity shows its dialog instead of requesting at once.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The positive button leads to the CAMERA request, which answer then checks and grants.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        answer(PackageManager.PERMISSION_GRANTED);
    }

    @Test
    public void backReturnsToTheStartLayoutWhilePreviewingAndLeavesOtherwise() {
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA);
        // Back before any preview finishes the screen.
        start().onBackPressed();
        assertTrue(activity.isFinishing());

        start().findViewById(R.id.button2).performClick();
        Camera camera = activity.camera;
        // Back during a preview shows "Please Wait..." for up to a second, then restores the start
        // layout without finishing the screen.
        activity.onBackPressed();
        ProgressDialog wait = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        assertEquals("Please Wait...", shadowOf(wait).getMessage().toString());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(wait.isShowing());
        assertEquals(View.VISIBLE, visibility(R.id.button2));
        assertEquals(View.VISIBLE, visibility(R.id.ll));
        assertEquals(View.GONE, visibility(R.id.txt));
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.button2).performClick();
        // Starting again reuses the camera opened before, so back did not release it.
        assertSame(camera, activity.camera);
        assertPreviewRuns();
    }

    @Test
    public void surfaceChangesRestartThePreviewAndDestructionReleasesTheCamera() {
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA);
        start().findViewById(R.id.button2).performClick();
        Camera camera = activity.camera;
        // A size change keeps the same camera object and restarts the preview on it.
        activity.surfaceChanged(activity.surfaceHolder, 0, 100, 100);
        assertSame(camera, activity.camera);
        assertPreviewRuns();

        activity.surfaceDestroyed(activity.surfaceHolder);
        assertFalse(shadowOf(camera).isPreviewing());
        assertTrue(shadowOf(camera).isReleased());
        assertNull(activity.camera);
    }

    @Test
    public void startUsesTheCameraOpenedWithTheSurfaceWhichReleasesItWhenDestroyed() {
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA);
        // surfaceCreated alone opens a camera and starts its preview, before any click.
        start().surfaceCreated(activity.surfaceHolder);
        Camera camera = activity.camera;
        assertTrue(shadowOf(camera).isPreviewing());
        activity.surfaceDestroyed(activity.surfaceHolder);
        assertTrue(shadowOf(camera).isReleased());
        assertNull(activity.camera);

        // A new surface opens a camera again, and the start button then uses that one.
        activity.surfaceCreated(activity.surfaceHolder);
        camera = activity.camera;
        activity.findViewById(R.id.button2).performClick();
        assertSame(camera, activity.camera);
        assertPreviewRuns();
    }
}
