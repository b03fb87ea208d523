/*
 * Drives the sound list screen end to end on Robolectric. Each test starts at ActivityHome, taps
 * its button and builds ActivityRingtone from the intent that tap produced, so the static lists
 * are filled the way the app fills them. Rows are reached by scrolling the RecyclerView, and each
 * row's options dialog is opened and clicked through the helpers row and choose. A FakeProvider
 * registered as MediaStore receives every insert and write, so tests can compare stored rows and
 * bytes with the raw resources. Background tasks run inline, and the main looper is drained with
 * idle after each step so results can be asserted at once.
 */
package com.soltatia.treksounds.newBoard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jean.jcplayer.view.JcPlayerView;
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
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

/** The sound list screen, started from ActivityHome and used through its own views. */
@RunWith(RobolectricTestRunner.class)
public class ActivityRingtoneTest {
    /**
     * Registered under the MediaStore authority in startFromHome; its rows and files are what the
     * set and save flows wrote.
     */
    private FakeProvider media;
    /**
     * Kept so a test can move the activity through pause, stop and destroy.
     */
    private ActivityController<ActivityRingtone> controller;
    private ActivityRingtone activity;

    /**
     * The order matters: the executor, media player info, static play state and providers must be
     * in place before either activity is created, because ActivityHome fills its lists in onCreate
     * and ActivityRingtone builds its list during setup.
     */
    @Before
    public void startFromHome() {
        // AsyncTask bodies then run on the calling thread, but their results still pass through
        // the main looper, which idle drains.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Every audio source reports a 60,000 ms duration and prepares with no delay, so a tapped
        // row is playing once the looper idles.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        // The play position fields are static and outlive each activity, so they are reset to keep
        // one test's highlight out of the next.
        ActivityRingtone.currentPlayItem = -1;
        ActivityRingtone.oldPlayItem = 0;
        // Must be registered before the activity runs, because the set, save and download paths
        // write through the content resolver under this authority.
        media = Robolectric.setupContentProvider(FakeProvider.class, MediaStore.AUTHORITY);
        clearFileProviderRoots();
        // setup runs ActivityHome's onCreate, which fills the static lists that the sound list
        // reads.
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        home.findViewById(R.id.goMain1).performClick();
        // The recorded start is used as the launch intent, so ActivityRingtone starts exactly as
        // the home button starts it.
        controller = Robolectric.buildActivity(ActivityRingtone.class, shadowOf(home).getNextStartedActivityForResult().intent).setup();
        activity = controller.get();
        // Lets the list lay out its first rows before any test looks them up.
        idle();
    }

    /** FileProvider keeps its roots in a static cache, while each test has its own data folder. */
    static void clearFileProviderRoots() {
        try {
            // Read by reflection because the field is private; if the field is missing, the error
            // becomes an IllegalStateException and the test fails during setup.
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs every task queued on the main looper, including AsyncTask results and clicks posted by
     * views.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position that is not bound, so the list
     * is scrolled there and laid out first; for example, row(7) brings the eighth sound on screen
     * before its holder is read.
     */
    private View row(int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Opens the options dialog of the row at position through its btn_next button, clicks the view
     * with the option id in the newest dialog, then drains the looper so the chosen action
     * finishes.
     */
    private void choose(int position, int option) {
        row(position).findViewById(R.id.btn_next).performClick();
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
        idle();
    }

    /**
     * Sets the write-settings app-op mode for this app's uid and package, which decides whether
     * the activity treats system settings as writable.
     */
    private void writeSettings(boolean allowed) {
        shadowOf(activity.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), activity.getPackageName(), allowed ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    /**
     * CONST.rawArray and CONST.rawName line up by index, so these bytes belong to the sound named
     * rawName[position].
     */
    private byte[] raw(int position) throws IOException {
        return read(activity.getResources().openRawResource(CONST.rawArray[position]));
    }

    /**
     * Shared with DownloadersTest; it reads the stream to the end and closes it, so each call
     * needs a fresh stream.
     */
    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        in.close();
        return out.toByteArray();
    }

    /**
     * Rebuilds a stored row's content URI on the primary external audio collection from its _id;
     * for _id 1 that is the collection URI with /1 appended, the form the activity writes into a
     * contact's custom ringtone.
     */
    private Uri mediaUri(ContentValues row) {
        return ContentUris.withAppendedId(MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), row.getAsLong("_id"));
    }

    /**
     * Both the whole row and its btn_play start playback, and only the playing row shows
     * equalizer_IV, so moving from row 3 to row 5 hides row 3's.
     */
    @Test
    public void tappingARowPlaysItAndMovesTheHighlight() {
        JcPlayerView player = activity.findViewById(R.id.jcplayerView);
        row(3).performClick();
        idle();
        assertTrue(player.isPlaying());
        assertEquals(3, ActivityRingtone.currentPlayItem);
        assertEquals(View.VISIBLE, row(3).findViewById(R.id.equalizer_IV).getVisibility());

        // Playing another row must clear the old highlight as well as set the new one.
        row(5).findViewById(R.id.btn_play).performClick();
        idle();
        assertEquals(5, ActivityRingtone.currentPlayItem);
        assertEquals(View.VISIBLE, row(5).findViewById(R.id.equalizer_IV).getVisibility());
        assertEquals(View.GONE, row(3).findViewById(R.id.equalizer_IV).getVisibility());
    }

    /**
     * Pausing while a sound plays posts a notification with ic_music_item and the sound's name as
     * its title; stopping and destroying the activity removes the notification and stops the
     * player.
     */
    @Test
    public void leavingWhilePlayingPostsTheNotificationAndDestroyingKillsThePlayer() {
        NotificationManager notifications = activity.getSystemService(NotificationManager.class);
        JcPlayerView player = activity.findViewById(R.id.jcplayerView);
        row(2).performClick();
        idle();
        // Only pause has run at this point, so the notification checked below is the one posted on
        // pause, before stop and destroy.
        controller.pause();

        // get(0) relies on this being the only notification posted.
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals(R.drawable.ic_music_item, notification.getSmallIcon().getResId());
        assertEquals(CONST.rawName[2], notification.extras.getString(Notification.EXTRA_TITLE));

        controller.stop().destroy();
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        assertFalse(player.isPlaying());
    }

    /**
     * i_bt, share_bt and back_bt are the toolbar's three buttons, checked in that order.
     */
    @Test
    public void toolbarShowsTheDisclaimerSharesTheAppAndGoesBack() {
        activity.findViewById(R.id.i_bt).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The title is looked up by the AppCompat alert title id because the dialog is an androidx
        // AlertDialog.
        assertEquals(activity.getString(R.string.disclaimer_title), ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(activity.getString(R.string.disclaimer_msg), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals(activity.getString(R.string.disclaimer_ok), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());

        activity.findViewById(R.id.share_bt).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share text sits in the send intent wrapped inside the chooser; only its start and
        // end are fixed: share_text, a space and app_name at the start, and share_link followed by
        // the package name at the end.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.startsWith(activity.getString(R.string.share_text) + " " + activity.getString(R.string.app_name)));
        assertTrue(text.endsWith(activity.getString(R.string.share_link) + activity.getPackageName()));

        activity.findViewById(R.id.back_bt).performClick();
        // Back finishes the activity rather than starting another screen.
        assertTrue(activity.isFinishing());
    }

    /**
     * lay1, lay2 and lay3 set the default ringtone, alarm and notification sound; each copies the
     * row's raw sound into a new MediaStore row that carries the matching flag.
     */
    @Test
    public void setsRingtoneAlarmAndNotificationWhenWriteSettingsIsHeld() throws IOException {
        writeSettings(true);
        int[] options = {R.id.lay1, R.id.lay2, R.id.lay3};
        int[] types = {RingtoneManager.TYPE_RINGTONE, RingtoneManager.TYPE_ALARM, RingtoneManager.TYPE_NOTIFICATION};
        String[] flags = {MediaStore.Audio.Media.IS_RINGTONE, MediaStore.Audio.Media.IS_ALARM, MediaStore.Audio.Media.IS_NOTIFICATION};
        // Each pass uses row i with option i, so pass 0 sets sound 0 as ringtone, pass 1 sets
        // sound 1 as alarm and pass 2 sets sound 2 as notification, and the three rows get _id 1,
        // 2 and 3 in turn.
        for (int i = 0; i < options.length; i++) {
            choose(i, options[i]);
            // The system default for the type must point at the row just stored; media.row finds
            // that row by the URI's trailing id.
            Uri uri = RingtoneManager.getActualDefaultRingtoneUri(activity, types[i]);
            ContentValues row = media.row(uri);
            assertEquals(CONST.rawName[i] + ".mp3", row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
            assertEquals(1, (int) row.getAsInteger(flags[i]));
            // IS_PENDING back at 0 shows the row was finished after its bytes were written.
            assertEquals(0, (int) row.getAsInteger(MediaStore.MediaColumns.IS_PENDING));
            // The stored file is read back by id and must match the raw resource byte for byte.
            assertArrayEquals(raw(i), media.bytes(uri));
        }
    }

    /**
     * Without write-settings the activity sends the user to the settings page and stores nothing;
     * when that page returns, it checks the permission again and finishes the set.
     */
    @Test
    public void setsTheRingtoneAfterWriteSettingsIsGrantedOnTheSettingsPage() {
        writeSettings(false);
        choose(4, R.id.lay1);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, request.intent.getAction());
        assertEquals(CONST.REQUEST_FOR_WRITE_SETTINGS, request.requestCode);
        // Nothing may be inserted while the permission is missing.
        assertTrue(media.rows.isEmpty());

        writeSettings(true);
        // The result code is RESULT_CANCELED and the set still completes, so the activity decides
        // by the permission it now holds, not by the code.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        idle();
        Uri uri = RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE);
        assertEquals(CONST.rawName[4] + ".mp3", media.row(uri).getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
    }

    /**
     * Stores one contact in the contacts provider, so it gets _id 1 and the picked URI below,
     * which has id 1, points at it. The same ContentValues object stays in the provider and update
     * merges into it, so the caller sees CUSTOM_RINGTONE appear on it. lay4 opens the contact
     * picker, whose result is then delivered as RESULT_OK.
     */
    private ContentValues pickContact(int position, FakeProvider contacts) {
        ContentValues contact = new ContentValues();
        contact.put(ContactsContract.Contacts.DISPLAY_NAME, "Ada");
        contact.put(ContactsContract.Contacts.LOOKUP_KEY, "ada-key");
        contacts.add(contact);
        choose(position, R.id.lay4);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(202, pick.requestCode);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, 1)));
        idle();
        return contact;
    }

    /**
     * With WRITE_CONTACTS already granted, picking a contact saves the sound as a ringtone-flagged
     * media row and points the contact's custom ringtone at that row.
     */
    @Test
    public void setsAContactsRingtoneWithWriteContactsHeld() {
        // Contacts get their own provider instance, so their rows and ids are kept apart from the
        // media rows.
        FakeProvider contacts = Robolectric.setupContentProvider(FakeProvider.class, ContactsContract.AUTHORITY);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_CONTACTS);
        ContentValues contact = pickContact(6, contacts);

        // The media provider starts empty, so the saved sound is row 0 with _id 1.
        ContentValues saved = media.rows.get(0);
        assertEquals(CONST.rawName[6] + ".mp3", saved.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        assertEquals(1, (int) saved.getAsInteger(MediaStore.Audio.Media.IS_RINGTONE));
        assertEquals(mediaUri(saved).toString(), contact.getAsString(ContactsContract.Contacts.CUSTOM_RINGTONE));
    }

    /**
     * Without WRITE_CONTACTS the pick leaves the contact unchanged and asks for the permission;
     * the contact is updated only after the permission callback reports the permission as granted.
     */
    @Test
    public void setsAContactsRingtoneOnceWriteContactsIsGranted() {
        FakeProvider contacts = Robolectric.setupContentProvider(FakeProvider.class, ContactsContract.AUTHORITY);
        ContentValues contact = pickContact(7, contacts);
        assertNull(contact.getAsString(ContactsContract.Contacts.CUSTOM_RINGTONE));

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.WRITE_CONTACTS}, request.requestedPermissions);
        // The grant is made in both places: in the app's permission state and in the result passed
        // to the callback.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_CONTACTS);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        assertEquals(mediaUri(media.rows.get(0)).toString(), contact.getAsString(ContactsContract.Contacts.CUSTOM_RINGTONE));
    }

    /**
     * A denied permission result leaves the contact's custom ringtone unset and shows a toast.
     */
    @Test
    public void refusingWriteContactsSetsNothingAndTellsTheUser() {
        FakeProvider contacts = Robolectric.setupContentProvider(FakeProvider.class, ContactsContract.AUTHORITY);
        ContentValues contact = pickContact(7, contacts);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        assertNull(contact.getAsString(ContactsContract.Contacts.CUSTOM_RINGTONE));
        assertEquals("Please allow permission", ShadowToast.getTextOfLatestToast());
    }

    /**
     * lay5 shares the sound: the chooser wraps an ACTION_SEND whose stream is a FileProvider URI
     * with read permission granted, and reading that URI gives back the raw bytes.
     */
    @Test
    public void sharesTheSoundFileThroughTheFileProvider() throws IOException {
        // An activity is registered for ACTION_CHOOSER so the package manager finds a target for
        // the chooser intent.
        ResolveInfo chooser = new ResolveInfo();
        chooser.activityInfo = new ActivityInfo();
        chooser.activityInfo.packageName = "android";
        chooser.activityInfo.name = "Chooser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_CHOOSER), chooser);
        choose(1, R.id.lay5);

        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The read grant flag lets the receiving app open the stream URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The authority is the package name followed by .fileprovider.
        assertEquals(activity.getPackageName() + ".fileprovider", uri.getAuthority());
        assertArrayEquals(raw(1), read(activity.getContentResolver().openInputStream(uri)));
    }

    /**
     * lay6 saves the sound as rawName plus .mp3 under Download/TREK Sounds and reports the file
     * name in a toast.
     */
    @Test
    public void savesTheSoundToDownloads() throws IOException {
        choose(2, R.id.lay6);
        ContentValues row = media.rows.get(0);
        String name = CONST.rawName[2] + ".mp3";
        assertEquals(name, row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        assertEquals("Download/TREK Sounds", row.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        // The first insert gets _id 1, so the bytes are read back through the Downloads collection
        // URI with id 1.
        assertArrayEquals(raw(2), media.bytes(ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, 1)));
        assertEquals(name + " saved to Downloads.", ShadowToast.getTextOfLatestToast());
    }

    /**
     * prepareAssetForSharing copies the sound into shared_audio under the cache directory and
     * hands back a FileProvider URI; a position past the end goes to onError instead.
     */
    @Test
    public void preparesASoundForSharingOrReportsABadPosition() throws IOException {
        // One-element arrays let the anonymous callback store results that the test can read.
        Uri[] ready = new Uri[1];
        String[] error = new String[1];
        ActivityRingtone.AssetPreparationCallback callback = new ActivityRingtone.AssetPreparationCallback() {
            @Override public void onAssetReady(Uri fileProviderUri) { ready[0] = fileProviderUri; }
            @Override public void onError(String errorMessage) { error[0] = errorMessage; }
        };
        // No idle runs here, so the callback has already been called by the time the method
        // returns.
        activity.prepareAssetForSharing(0, callback);
        File copy = new File(activity.getCacheDir(), "shared_audio/" + CONST.rawName[0] + ".mp3");
        assertArrayEquals(raw(0), Files.readAllBytes(copy.toPath()));
        assertEquals(activity.getPackageName() + ".fileprovider", ready[0].getAuthority());
        assertNull(error[0]);

        // rawName.length is one past the last valid position.
        activity.prepareAssetForSharing(CONST.rawName.length, callback);
        assertEquals("Invalid item selected to share.", error[0]);
    }

    /**
     * The builder rejects a null context at once, and build rejects a setup that lacks either the
     * display name or the raw id.
     */
    @Test
    public void assetsDownloaderBuilderRefusesAnIncompleteSetup() {
        try {
            new AssetsDownloader.Builder(null);
            fail();
        } catch (IllegalArgumentException expected) { }
        try {
            new AssetsDownloader.Builder(activity).setRawId(CONST.rawArray[0]).build();
            fail();
        } catch (IllegalArgumentException expected) { }
        try {
            new AssetsDownloader.Builder(activity).setDisplayName("x.mp3").build();
            fail();
        } catch (IllegalArgumentException expected) { }
    }

    /**
     * Runs AssetsDownloader for the sound at position under the name x.mp3 and returns what
     * onFinish received: the URI as text, which is "null" when there is none, and the error
     * message.
     */
    private String[] download(int position) {
        String[] finished = new String[2];
        new AssetsDownloader.Builder(activity).setDisplayName("x.mp3").setRawId(CONST.rawArray[position])
                .setListener(new AssetsDownloader.CustomClickListener() {
                    @Override public void onStart() { }
                    @Override public void onFinish(Uri uri, String errorMessage) {
                        finished[0] = String.valueOf(uri);
                        finished[1] = errorMessage;
                    }
                }).build().execute();
        // onFinish runs from the task's result on the main looper, so it has been called only
        // after idle.
        idle();
        return finished;
    }

    /**
     * A failed insert reports a null URI and a message that names the file; a failed file open
     * reports the IOException and removes the row already inserted, so no empty entry is left
     * behind.
     */
    @Test
    public void assetsDownloaderReportsAMissingRowAndDeletesARowItCannotWrite() {
        media.failInsert = true;
        assertArrayEquals(new String[]{"null", "Failed to create new MediaStore entry for: x.mp3"}, download(0));

        media.failInsert = false;
        // The FileNotFoundException thrown by openFile is an IOException, which is what the
        // message below names.
        media.failOpen = true;
        String[] finished = download(0);
        assertEquals("null", finished[0]);
        assertTrue(finished[1].startsWith("IOException during file copy for x.mp3"));
        assertTrue(media.rows.isEmpty());
    }

    /**
     * -1 and rawName.length lie just outside the valid positions; both flows show the same toast,
     * and neither inserts a row nor starts an activity.
     */
    @Test
    public void theSetFlowsRefuseAnInvalidPosition() {
        // Write-settings is granted so the general flow is refused for the bad position rather
        // than sent to the settings page.
        writeSettings(true);
        activity.startSetGeneralRingtoneFlow(-1, RingtoneManager.TYPE_RINGTONE);
        assertEquals("Invalid item selected or data missing.", ShadowToast.getTextOfLatestToast());
        activity.startSetContactRingtoneFlow(CONST.rawName.length);
        // Drains the looper so anything the contact flow posts has run before the checks.
        idle();
        assertEquals("Invalid item selected or data missing.", ShadowToast.getTextOfLatestToast());
        assertTrue(media.rows.isEmpty());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }
}
