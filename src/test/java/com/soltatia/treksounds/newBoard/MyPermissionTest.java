/*
 * Drives ActivityRingtone's permission helpers under Robolectric and judges each outcome by what
 * the framework records: the last permission request, the next started activity, the latest dialog
 * and the latest toast. Each test gets a fresh activity from start, so no state crosses tests. A
 * grant is always placed on the shadow application before the result or resume that should report
 * it. ShadowToast.reset separates a test's two phases, so the second assertion needs a new toast.
 */
package com.soltatia.treksounds.newBoard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.soltatia.treksounds.newBoard.ui.ActivityHome;
import com.soltatia.treksounds.newBoard.ui.ActivityRingtone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * MyPermission through the app's own subclass, ActivityRingtone. Its onRequest for the
 * WRITE_CONTACTS code, with no contact picked, says so in a toast: the toast shows the report.
 */
@RunWith(RobolectricTestRunner.class)
public class MyPermissionTest {
    /**
     * Passed to every helper, but only the media-permission request is expected to carry it back;
     * the all-files and dialog paths are expected to use 100 and 101.
     */
    private static final int WRITE_CONTACTS_CODE = 203;
    private static final String REPORTED = "Permission granted, but contact/ringtone data is now missing. Please try again.";
    // What onRequest shows for a reported storage grant: WRITE_CONTACTS itself is still missing.
    private static final String STORAGE_REPORTED = "Permission to write contacts was not fully granted. Cannot set ringtone.";
    /**
     * Kept so the storage tests can pause and resume the activity, which is where a grant made
     * outside a result callback is expected to be reported.
     */
    private ActivityController<ActivityRingtone> controller;
    private ActivityRingtone activity;

    @Before
    public void start() {
        // ActivityHome is set up and dropped first, so each ringtone screen starts after the home
        // screen's setup has run.
        Robolectric.buildActivity(ActivityHome.class).setup();
        controller = Robolectric.buildActivity(ActivityRingtone.class).setup();
        activity = controller.get();
    }

    /**
     * Runs everything queued on the main looper, so posted toasts and dialog callbacks happen
     * before an assertion reads them.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Needs a dialog on screen, because getLatestDialog otherwise gives null and the click fails.
     * Idling after the click lets the button's action, such as a request or a started activity, be
     * recorded.
     */
    private AlertDialog clickPositive() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return dialog;
    }

    @Test
    public void startPermissionReportsAGrantAndAHeldPermission() {
        activity.startPermission(Manifest.permission.WRITE_CONTACTS, WRITE_CONTACTS_CODE);
        idle();
        assertNull(ShadowToast.getTextOfLatestToast());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.WRITE_CONTACTS}, request.requestedPermissions);
        // Granted before the result is delivered, so a check of the held permission inside the
        // callback sees it.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_CONTACTS);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        assertEquals(REPORTED, ShadowToast.getTextOfLatestToast());

        // Otherwise the first toast would still satisfy the next assertion.
        ShadowToast.reset();
        activity.startPermission(Manifest.permission.WRITE_CONTACTS, WRITE_CONTACTS_CODE);
        // No idle here: with the permission held, the report is expected synchronously within the
        // call.
        assertEquals(REPORTED, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void startPermissionWithTheRationaleFlagLeadsToTheAppSettings() {
        // With the rationale flag set, a dialog is expected instead of a report, and its positive
        // button should open this app's settings page.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_CONTACTS, true);
        activity.startPermission(Manifest.permission.WRITE_CONTACTS, WRITE_CONTACTS_CODE);
        clickPositive();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getData().toString());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void startExternalStorageAsksForTheMediaPermissionsAndReportsTheirGrant() {
        // Although WRITE_EXTERNAL_STORAGE is passed, the request is expected to name the three
        // READ_MEDIA permissions at the SDK level this test runs with, in this order, since
        // assertArrayEquals compares by position.
        activity.startExternalStorage(Manifest.permission.WRITE_EXTERNAL_STORAGE, WRITE_CONTACTS_CODE);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO},
                request.requestedPermissions);
        assertEquals(WRITE_CONTACTS_CODE, request.requestCode);
        assertNull(ShadowToast.getTextOfLatestToast());

        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        // No result is delivered here: the grant is expected to be noticed on resume and reported
        // as STORAGE_REPORTED, because WRITE_CONTACTS is still not held.
        controller.pause().resume();
        assertEquals(STORAGE_REPORTED, ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        activity.startExternalStorage(Manifest.permission.WRITE_EXTERNAL_STORAGE, WRITE_CONTACTS_CODE);
        assertEquals(STORAGE_REPORTED, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Sets the MANAGE_EXTERNAL_STORAGE app op for this app's uid and package, which
     * Environment.isExternalStorageManager consults.
     */
    private void setAllFilesAccess(int mode) {
        shadowOf(activity.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), activity.getPackageName(), mode);
    }

    @Test
    public void startExternalStorageOnApi31AsksForAllFilesAndReportsTheGrant() {
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is a static field, so the old value is restored in finally and the override
        // cannot outlive this test.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.S);
        try {
            // Environment.isExternalStorageManager reads the first external storage directory.
            ShadowEnvironment.addExternalDir("sdcard");
            // Errored mode means all-files access is not held, so the dialog path is taken.
            setAllFilesAccess(AppOpsManager.MODE_ERRORED);
            activity.startExternalStorage(Manifest.permission.WRITE_EXTERNAL_STORAGE, WRITE_CONTACTS_CODE);
            AlertDialog dialog = clickPositive();
            assertEquals("ACCESS ALL STORAGE", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
            ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, request.intent.getAction());
            assertEquals(100, request.requestCode);
            assertNull(ShadowToast.getTextOfLatestToast());

            setAllFilesAccess(AppOpsManager.MODE_ALLOWED);
            controller.pause().resume();
            assertEquals(STORAGE_REPORTED, ShadowToast.getTextOfLatestToast());

            ShadowToast.reset();
            activity.startExternalStorage(Manifest.permission.WRITE_EXTERNAL_STORAGE, WRITE_CONTACTS_CODE);
            assertEquals(STORAGE_REPORTED, ShadowToast.getTextOfLatestToast());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void permissionDialogRequestsEveryPermissionTheAppUses() {
        // Called statically, yet the request is expected on the activity from start: its positive
        // button should ask for all three permissions under code 101, in this order.
        ActivityRingtone.openDialogForPermission();
        AlertDialog dialog = clickPositive();
        assertEquals(activity.getString(R.string.permission_title), ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(activity.getString(R.string.permission_msg), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals(activity.getString(R.string.permission_positive), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(101, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.WRITE_CONTACTS},
                request.requestedPermissions);
    }
}
