/*
 * Lists bundled sound clips in a RecyclerView, plays them through a JcPlayerView playlist, and
 * lets the user make a clip the default ringtone, alarm or notification sound, one contact's
 * ringtone, or a shareable cached file. Playback and row highlighting share the static
 * currentPlayItem index: an item click or the player's onPreparedAudio callback sets it and tells
 * the adapter which rows to redraw. The ringtone flows take several steps and keep their progress
 * in pending fields across activity and permission results. A clip is first saved into a media
 * collection by AssetsDownloader, then WRITE_SETTINGS, or a picked contact plus WRITE_CONTACTS, is
 * obtained, and onActivityResult or onRequest resumes the flow from those fields. Static helpers
 * reach the live screen through activityRingtoneThis, which is set in onCreate and cleared in
 * onDestroy.
 */
package com.soltatia.treksounds.newBoard.ui;

import android.Manifest;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jean.jcplayer.JcPlayerManagerListener;
import com.example.jean.jcplayer.general.JcStatus;
import com.example.jean.jcplayer.model.JcAudio;
import com.example.jean.jcplayer.view.JcPlayerView;
import com.soltatia.treksounds.newBoard.AssetsDownloader;
import com.soltatia.treksounds.newBoard.CONST;
import com.soltatia.treksounds.newBoard.R;
import com.soltatia.treksounds.newBoard.adapter.AdapterRingtone;
import com.soltatia.treksounds.newBoard.permission.MyPermission;
import com.soltatia.treksounds.newBoard.permission.PermissionListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Extending MyPermission provides startPermission for the WRITE_CONTACTS step. The two listener
 * interfaces deliver player events (once the activity is passed to initPlaylist) and permission
 * outcomes (onRequest, onPermissionDenied).
 */
public class ActivityRingtone extends MyPermission implements JcPlayerManagerListener, PermissionListener {

    /**
     * onActivityResult and onRequest tell the flow steps apart only by request code, so these
     * values must stay distinct from each other and from CONST.REQUEST_FOR_WRITE_SETTINGS.
     */
    private static final int REQUEST_CODE_PICK_CONTACT_AFTER_PREP = 202;
    private static final int REQUEST_CODE_WRITE_CONTACTS_FOR_ASSIGN = 203;

    // Immersive full-screen flags applied to the decor view
    private static final int IMMERSIVE_FLAGS = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

    public RecyclerView recyclerview;
    public static AdapterRingtone adapterRingtone;
    /**
     * Static handle to the live instance for openDialogForPermission and GrantAllPermissions; it
     * is null before onCreate and after onDestroy, and both methods check for that.
     */
    private static ActivityRingtone activityRingtoneThis;

    private JcPlayerView jcplayerView;
    private ArrayList<JcAudio> jcAudios;

    public static int oldPlayItem = 0;
    /**
     * Row index of the clip being played; -1 means none, and updatePlayingState skips notifying
     * the adapter for -1.
     */
    public static int currentPlayItem = -1;
    private String TAG = "ActivityRingtone";

    /**
     * MediaStore Uri of the clip AssetsDownloader saved, kept while the contact picker and the
     * WRITE_CONTACTS request are outstanding; setRingtoneForContact and
     * clearPendingContactActionState reset it to null.
     */
    private Uri preparedMediaStoreRingtoneUri;
    /**
     * Filled from the contact picker result and consumed by setRingtoneForContact; the lookup key
     * is required there, while a null name only changes the toast text.
     */
    private String pendingContactId;
    private String pendingContactName;
    private String pendingContactLookupKey;

    /**
     * Held across the round trip to the system WRITE_SETTINGS screen. After a general flow
     * finishes they are reset to -1 and 0, so a stale resume fails the bounds check in
     * proceedWithGeneralRingtoneSetting.
     */
    private int pendingItemPosition;
    private int pendingRingtoneType;

    /**
     * Resized in onPlaying to the player's layout height.
     */
    private ImageView bg_shadow_IV;

    /**
     * The message is share_text, a space, app_name, a blank line, then share_link with the package
     * name appended directly, with no separator. The chooser is started from whatever Context is
     * passed in.
     */
    public static void shareApp(Context context) {
        playSound(context, R.raw.tos_key_08);
        String shareMessage = context.getResources().getString(R.string.share_text) + " " + context.getResources().getString(R.string.app_name) + "\n\n" + context.getResources().getString(R.string.share_link) + context.getApplicationContext().getPackageName();
        Intent i = new Intent();
        i.setType("text/plain");
        i.setAction(Intent.ACTION_SEND);
        i.putExtra(Intent.EXTRA_TEXT, shareMessage);
        context.startActivity(Intent.createChooser(i, "Share App"));
    }

    /**
     * Fire-and-forget click sound: each call builds its own MediaPlayer on the application
     * context, so the player does not hold the activity, which may finish first. The player is
     * released when playback completes or fails. Returning true from the error listener marks the
     * error as handled, so MediaPlayer does not also call the completion listener. Any failure is
     * only logged.
     */
    private static void playSound(Context context, int resourceId) {
        if (context == null) return;
        try {
            MediaPlayer mp = MediaPlayer.create(context.getApplicationContext(), resourceId);
            if (mp == null) {
                Log.e("ActivityRingtone", "playSound: MediaPlayer.create returned null for resource ID: " + resourceId);
                return;
            }
            mp.setOnCompletionListener(mp1 -> mp1.release());
            mp.setOnErrorListener((mp1, what, extra) -> {
                Log.e("ActivityRingtone", "playSound: MediaPlayer error - what: " + what + " extra: " + extra);
                mp1.release();
                return true;
            });
            mp.start();
        } catch (Exception e) {
            Log.e("ActivityRingtone", "playSound: Exception creating or starting MediaPlayer", e);
        }
    }

    /**
     * Each null text drops that part of the dialog. A button whose listener is null still appears
     * and only dismisses the dialog. An exception from create or show is logged and the dialog is
     * skipped.
     */
    public static void showDialog(Context context, String title, String message, String positiveButtonText, DialogInterface.OnClickListener positiveListener, String negativeButtonText, DialogInterface.OnClickListener negativeListener) {
        if (context == null) {
            Log.e("ActivityRingtone", "showDialog called with null context");
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (title != null) builder.setTitle(title);
        if (message != null) builder.setMessage(message);
        if (positiveButtonText != null) builder.setPositiveButton(positiveButtonText, positiveListener);
        if (negativeButtonText != null) builder.setNegativeButton(negativeButtonText, negativeListener);
        try {
            AlertDialog dialog = builder.create();
            dialog.show();
        } catch (Exception e) {
            Log.e("ActivityRingtone", "Error showing dialog: " + e.getMessage());
        }
    }

    public static void openDialogForPermission() {
        // A dialog can only be shown on a live window, so nothing is shown while the instance is
        // missing, finishing or destroyed. There is no negative button, so dismissing the dialog
        // requests nothing.
        if (activityRingtoneThis != null && !activityRingtoneThis.isFinishing() && !activityRingtoneThis.isDestroyed()) {
            showDialog(activityRingtoneThis, activityRingtoneThis.getResources().getString(R.string.permission_title), activityRingtoneThis.getResources().getString(R.string.permission_msg), activityRingtoneThis.getResources().getString(R.string.permission_positive), (dialog, which) -> GrantAllPermissions(), null, null);
        } else {
            Log.e("ActivityRingtone", "openDialogForPermission: Activity is not available.");
        }
    }

    /**
     * From Android 13 (TIRAMISU) the storage permissions are replaced by READ_MEDIA_AUDIO; below
     * that the legacy read and write storage permissions are requested along with both contact
     * permissions.
     */
    public static void GrantAllPermissions() {
        if (activityRingtoneThis == null) {
            Log.e("ActivityRingtone", "GrantAllPermissions: Activity is null.");
            return;
        }
        String[] permissions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{
                    Manifest.permission.READ_CONTACTS,
                    Manifest.permission.READ_MEDIA_AUDIO,
                    Manifest.permission.WRITE_CONTACTS
            };
        } else {
            permissions = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.READ_CONTACTS,
                    Manifest.permission.WRITE_CONTACTS
            };
        }
        // The results come back under request code 101, not under any of the request codes this
        // class declares.
        ActivityCompat.requestPermissions(activityRingtoneThis, permissions, 101);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        playSound(this, R.raw.tos_key_08);
        // The immersive flags are set before super.onCreate, and set again in onResume and
        // onWindowFocusChanged because system UI visibility can be reset while the window is in
        // the background or loses focus.
        getWindow().getDecorView().setSystemUiVisibility(IMMERSIVE_FLAGS);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        // prepareAssetForSharing builds its FileProvider authority from this value, so it must be
        // set before any share request.
        CONST.PACKAGE_NAME = getApplication().getPackageName();
        activityRingtoneThis = this;
        jcplayerView = findViewById(R.id.jcplayerView);
        bg_shadow_IV = findViewById(R.id.bg_shadow_IV);

        Log.e(TAG, "onCreate: fullArrayList.size: " + (ActivityHome.fullArrayList != null ? ActivityHome.fullArrayList.size() : "null"));

        recyclerview = findViewById(R.id.recyclerView);
        recyclerview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        // Ensure offlineArrayList is initialized before the adapter uses it
        if (ActivityHome.offlineArrayList == null) {
            Log.e(TAG, "ActivityHome.offlineArrayList is null! Initializing to empty list for adapter.");
            ActivityHome.offlineArrayList = new ArrayList<>();
        }
        // Row positions are used as indexes into both the adapter's offline list and jcAudios,
        // which is copied from fullArrayList. The click handler therefore checks bounds against
        // jcAudios.
        adapterRingtone = new AdapterRingtone(this, ActivityHome.offlineArrayList);
        jcAudios = new ArrayList<>();

        if (ActivityHome.fullArrayList != null && !ActivityHome.fullArrayList.isEmpty()) {
            jcAudios.addAll(ActivityHome.fullArrayList);
            // This first playlist has no manager listener; the activity is registered as listener
            // by the later initPlaylist call.
            jcplayerView.initPlaylist(jcAudios, null); // Initial playlist
        } else {
            Log.e(TAG, "ActivityHome.fullArrayList is null or empty. Cannot initialize JcPlayerView playlist or jcAudios.");
            Toast.makeText(this, "Audio list is empty.", Toast.LENGTH_SHORT).show();
        }

        adapterRingtone.setOnItemClickListener(new AdapterRingtone.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Log.d(TAG, "AdapterRingtone.OnItemClickListener - onItemClick for position: " + position);
                // If fullArrayList was empty, jcAudios has size 0, so every row click ends here
                // with a toast.
                if (jcAudios == null || position < 0 || position >= jcAudios.size()) {
                    Log.e(TAG, "onItemClick: Invalid position or jcAudios not ready. Position: " + position + " jcAudios size: " + (jcAudios != null ? jcAudios.size() : "null"));
                    Toast.makeText(ActivityRingtone.this, "Cannot play audio at this position.", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Playback restarts only when nothing is playing or a different row was tapped.
                // Example: with row 3 playing, tapping 3 does nothing; tapping 5 plays 5 and
                // redraws rows 3 and 5.
                if (!jcplayerView.isPlaying() || currentPlayItem != position) {
                    jcplayerView.playAudio(jcAudios.get(position));
                    updatePlayingState(position);
                }
            }

            // Swaps currentPlayItem and redraws only the old and new rows. Each index is checked
            // against the adapter count, so a row that no longer exists is never notified.
            private void updatePlayingState(int newPosition) {
                Log.d(TAG, "updatePlayingState for new position: " + newPosition + ", old position: " + currentPlayItem);
                int previousPlayItem = currentPlayItem;
                currentPlayItem = newPosition;
                if (adapterRingtone != null) {
                    if (previousPlayItem != -1 && previousPlayItem < adapterRingtone.getItemCount()) {
                        adapterRingtone.notifyItemChanged(previousPlayItem);
                        Log.d(TAG, "Notified item changed for old position: " + previousPlayItem);
                    }
                    if (currentPlayItem != -1 && currentPlayItem < adapterRingtone.getItemCount()) {
                        adapterRingtone.notifyItemChanged(currentPlayItem);
                        Log.d(TAG, "Notified item changed for new position: " + currentPlayItem);
                    }
                } else { Log.e(TAG, "Adapter instance (adapterRingtone) is null in updatePlayingState"); }
            }

            @Override
            public void onSongItemDeleteClicked(int position) {
                Log.d(TAG, "AdapterRingtone.OnItemClickListener - onSongItemDeleteClicked for position: " + position);
                Toast.makeText(ActivityRingtone.this, "Delete for item " + position + " clicked (not implemented).", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDownload(int position) {
                // Only logs; no download or dialog is started from here.
                Log.d(TAG, "AdapterRingtone.OnItemClickListener - onDownload called for position: " + position + ". This path is likely no longer primary for dialogs/downloads from RecyclerView items.");
            }
        });

        jcplayerView = findViewById(R.id.jcplayerView);
        if (ActivityHome.fullArrayList != null && !ActivityHome.fullArrayList.isEmpty()) {
            // Passing the activity as manager routes JcPlayerManagerListener callbacks such as
            // onPreparedAudio and onPlaying here. This playlist is fullArrayList itself, not the
            // jcAudios copy.
            jcplayerView.initPlaylist(ActivityHome.fullArrayList, this); // Set this activity as manager
        } else {
            Log.e(TAG, "ActivityHome.fullArrayList is null or empty. Cannot initialize JcPlayerView playlist.");
        }
        // The adapter is attached only after its click listener is set, so no row is shown without
        // a handler.
        recyclerview.setAdapter(adapterRingtone);
        setToolBarClick();
    }

    public void setToolBarClick() {
        // Each toolbar button plays its own click sound through the method it calls.
        findViewById(R.id.back_bt).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.i_bt).setOnClickListener(v -> privacyDialog());
        findViewById(R.id.share_bt).setOnClickListener(v -> shareApp(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A notification with ic_music_item as its icon is posted only while a clip is still
        // playing when the screen is left.
        if (jcplayerView != null && jcplayerView.isPlaying()) {
            jcplayerView.createNotification(R.drawable.ic_music_item);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getWindow().getDecorView().setSystemUiVisibility(IMMERSIVE_FLAGS);
    }

    @Override
    public void onBackPressed() {
        // The sound is started before super.onBackPressed finishes the activity; it still plays
        // because playSound uses the application context. The fade transition must follow the
        // finish call to take effect.
        playSound(this, R.raw.tos_key_10);
        super.onBackPressed();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    void privacyDialog() {
        // The disclaimer has only an OK button with no listener, so tapping it just dismisses the
        // dialog.
        playSound(this, R.raw.tos_key_15);
        showDialog(this,
                getResources().getString(R.string.disclaimer_title),
                getResources().getString(R.string.disclaimer_msg),
                getResources().getString(R.string.disclaimer_ok),
                null, null, null);
    }

    /**
     * Opens the system screen where the user can allow WRITE_SETTINGS for this package; on return,
     * onActivityResult receives the same requestCode. If the permission is already granted, no
     * screen opens and no result arrives, so the caller must continue on its own.
     */
    public void permissionForWRITE_SETTINGS(int requestCode) {
        if (!Settings.System.canWrite(this)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, requestCode);
        } else {
            Log.d(TAG, "permissionForWRITE_SETTINGS: Permission already granted.");
        }
    }

    public void startSetContactRingtoneFlow(int itemPosition) {
        // The index must be valid in fullArrayList and in both CONST arrays, because the saved
        // file name and resource id come from CONST while rows come from the lists.
        if (itemPosition < 0 || itemPosition >= ActivityHome.fullArrayList.size() || itemPosition >= CONST.rawName.length || itemPosition >= CONST.rawArray.length) {
            Toast.makeText(this, "Invalid item selected or data missing.", Toast.LENGTH_SHORT).show();
            Log.e(TAG, "startSetContactRingtoneFlow: Invalid itemPosition: " + itemPosition);
            return;
        }
        // Example: if rawName at the index is "x", the clip is saved under the display name
        // "x.mp3" in the RINGTONES collection.
        final String fileNameToSave = CONST.rawName[itemPosition] + ".mp3";
        final int rawResourceId = CONST.rawArray[itemPosition];

        // Resets state from an earlier attempt so a half-finished contact flow cannot leak into
        // this one.
        preparedMediaStoreRingtoneUri = null; pendingContactId = null; pendingContactName = null;

        Log.d(TAG, "Starting flow to set contact ringtone for item: " + fileNameToSave);
        Toast.makeText(this, "Preparing " + fileNameToSave + "...", Toast.LENGTH_SHORT).show();

        new AssetsDownloader.Builder(this)
                .setDisplayName(fileNameToSave).setRawId(rawResourceId).setTargetCollection(AssetsDownloader.TargetCollection.RINGTONES)
                .setListener(new AssetsDownloader.CustomClickListener() {
                    @Override public void onStart() { Log.i(TAG, "Asset preparation started for contact ringtone: " + fileNameToSave); }
                    // On success the Uri is kept and the contacts picker opens; its answer arrives
                    // in onActivityResult under REQUEST_CODE_PICK_CONTACT_AFTER_PREP. On failure
                    // the Uri stays null and the flow stops here.
                    @Override public void onFinish(Uri mediaStoreSavedUri, String errorMessage) {
                        if (mediaStoreSavedUri != null) {
                            Log.i(TAG, fileNameToSave + " prepared for contact. URI: " + mediaStoreSavedUri);
                            preparedMediaStoreRingtoneUri = mediaStoreSavedUri;
                            Intent pickContactIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                            startActivityForResult(pickContactIntent, REQUEST_CODE_PICK_CONTACT_AFTER_PREP);
                        } else {
                            Log.e(TAG, "Failed to prepare asset for contact: " + errorMessage);
                            Toast.makeText(ActivityRingtone.this, "Failed to prepare ringtone: " + (errorMessage != null ? errorMessage : "Unknown error"), Toast.LENGTH_LONG).show();
                            preparedMediaStoreRingtoneUri = null;
                        }
                    }
                }).build().execute();
    }

    /**
     * ringtoneType is a RingtoneManager TYPE_ value. The position and type are stored before any
     * detour to the settings screen, so onActivityResult can resume with them.
     */
    public void startSetGeneralRingtoneFlow(int itemPosition, int ringtoneType) {
        if (itemPosition < 0 || itemPosition >= ActivityHome.fullArrayList.size() || itemPosition >= CONST.rawName.length || itemPosition >= CONST.rawArray.length) {
            Toast.makeText(this, "Invalid item selected or data missing.", Toast.LENGTH_SHORT).show();
            Log.e(TAG, "startSetGeneralRingtoneFlow: Invalid itemPosition: " + itemPosition + " or CONST arrays out of bounds.");
            return;
        }
        this.pendingItemPosition = itemPosition; this.pendingRingtoneType = ringtoneType; preparedMediaStoreRingtoneUri = null;
        if (!Settings.System.canWrite(this)) {
            Log.d(TAG, "WRITE_SETTINGS permission not granted for general ringtone. Requesting...");
            permissionForWRITE_SETTINGS(CONST.REQUEST_FOR_WRITE_SETTINGS);
        } else {
            Log.d(TAG, "WRITE_SETTINGS permission already granted for general ringtone.");
            proceedWithGeneralRingtoneSetting();
        }
    }

    private void proceedWithGeneralRingtoneSetting() {
        // The pending values are copied into finals because the listener runs later, after the
        // fields are reset.
        final int currentItemPos = pendingItemPosition; final int currentRingtoneType = pendingRingtoneType;
        // A position of -1, left behind by a finished flow, fails here, so a late resume cannot
        // set the wrong sound.
        if (currentItemPos < 0 || currentItemPos >= CONST.rawName.length || currentItemPos >= CONST.rawArray.length) { Log.e(TAG, "proceedWithGeneralRingtoneSetting: Invalid pendingItemPosition: " + currentItemPos); Toast.makeText(this, "Error: Could not set ringtone. Item data lost.", Toast.LENGTH_LONG).show(); return; }
        final String fileNameToSave = CONST.rawName[currentItemPos] + ".mp3"; final int rawResourceId = CONST.rawArray[currentItemPos];
        final AssetsDownloader.TargetCollection targetCollection; final String typeString;
        // TYPE_ALARM goes to ALARMS and TYPE_NOTIFICATION to NOTIFICATIONS; every other value,
        // including TYPE_RINGTONE, goes to RINGTONES.
        if (currentRingtoneType == RingtoneManager.TYPE_ALARM) { targetCollection = AssetsDownloader.TargetCollection.ALARMS; typeString = "alarm"; }
        else if (currentRingtoneType == RingtoneManager.TYPE_NOTIFICATION) { targetCollection = AssetsDownloader.TargetCollection.NOTIFICATIONS; typeString = "notification"; }
        else { targetCollection = AssetsDownloader.TargetCollection.RINGTONES; typeString = "ringtone"; }
        Log.d(TAG, "Proceeding to set " + typeString + " for item: " + fileNameToSave);
        Toast.makeText(this, "Preparing to set " + fileNameToSave + " as " + typeString + "...", Toast.LENGTH_SHORT).show();
        new AssetsDownloader.Builder(this).setDisplayName(fileNameToSave).setRawId(rawResourceId).setTargetCollection(targetCollection)
                .setListener(new AssetsDownloader.CustomClickListener() {
                    @Override public void onStart() { Log.i(TAG, "Asset preparation started for general " + typeString + ": " + fileNameToSave); }
                    @Override public void onFinish(Uri mediaStoreSavedUri, String errorMessage) {
                        if (mediaStoreSavedUri != null) {
                            Log.i(TAG, fileNameToSave + " prepared for " + typeString + ". URI: " + mediaStoreSavedUri);
                            try {
                                // Changing a default sound writes a system setting, which needs
                                // WRITE_SETTINGS; a revoked grant surfaces as the
                                // SecurityException handled below.
                                RingtoneManager.setActualDefaultRingtoneUri(ActivityRingtone.this, currentRingtoneType, mediaStoreSavedUri);
                                // Get title for toast
                                String title = "Sound"; // Default
                                // The toast title comes from the player's playlist entry at the
                                // same index when there is one, otherwise from the raw file name.
                                if(jcplayerView != null && jcplayerView.getMyPlaylist() != null && currentItemPos >= 0 && currentItemPos < jcplayerView.getMyPlaylist().size() && jcplayerView.getMyPlaylist().get(currentItemPos) != null) {
                                    title = jcplayerView.getMyPlaylist().get(currentItemPos).getTitle();
                                } else if (CONST.rawName.length > currentItemPos) {
                                    title = CONST.rawName[currentItemPos];
                                }
                                Toast.makeText(ActivityRingtone.this, title + " set as default " + typeString + ".", Toast.LENGTH_LONG).show();
                                Log.d(TAG, "Successfully set default " + typeString + " to: " + mediaStoreSavedUri);
                            } catch (SecurityException se) { Log.e(TAG, "SecurityException while setting default " + typeString + ": " + se.getMessage()); Toast.makeText(ActivityRingtone.this, "Could not set " + typeString + ". WRITE_SETTINGS permission might be required or was revoked.", Toast.LENGTH_LONG).show();
                            } catch (Exception e) { Log.e(TAG, "Exception while setting default " + typeString + ": " + e.getMessage(), e); Toast.makeText(ActivityRingtone.this, "Could not set default " + typeString + ". Error: " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                            }
                        } else { Log.e(TAG, "Failed to prepare asset for " + typeString + ": " + errorMessage); Toast.makeText(ActivityRingtone.this, "Error preparing " + typeString + ": " + (errorMessage != null ? errorMessage : "Unknown error"), Toast.LENGTH_LONG).show(); }
                        // Runs after success and after failure alike, so every finished general
                        // flow leaves no pending position or type behind.
                        pendingItemPosition = -1; pendingRingtoneType = 0; preparedMediaStoreRingtoneUri = null;
                    }
                }).build().execute();
    }

    /**
     * prepareAssetForSharing reports its outcome through these, unless the callback itself is
     * null.
     */
    public interface AssetPreparationCallback {
        void onAssetReady(Uri fileProviderUri);
        void onError(String errorMessage);
    }

    /**
     * Copies the raw clip to cache/shared_audio/<rawName>.mp3, overwriting an earlier copy with
     * the same name, and hands back a content Uri. The work runs on the calling thread, so the
     * callback fires before this method returns.
     */
    public void prepareAssetForSharing(int position, AssetPreparationCallback callback) {
        if (callback == null) { Log.e(TAG, "prepareAssetForSharing: AssetPreparationCallback is null!"); return; }
        if (position < 0 || position >= CONST.rawName.length || position >= CONST.rawArray.length) {
            Log.e(TAG, "prepareAssetForSharing: Invalid itemPosition: " + position);
            callback.onError("Invalid item selected to share.");
            return;
        }

        // Unlike the ringtone flows, only the CONST arrays are bounds-checked here, not
        // fullArrayList.
        String fileName = CONST.rawName[position] + ".mp3";
        int rawResId = CONST.rawArray[position];
        Log.d(TAG, "Preparing asset for sharing: " + fileName);

        File cachePath = new File(getCacheDir(), "shared_audio"); // Create a subdirectory
        if (!cachePath.exists()) {
            if (!cachePath.mkdirs()) {
                Log.e(TAG, "Failed to create shared_audio directory in cache.");
                callback.onError("Failed to prepare sharing folder.");
                return;
            }
        }
        File tempSharedFile = new File(cachePath, fileName);

        try (InputStream inputStream = getResources().openRawResource(rawResId);
             OutputStream outStream = new FileOutputStream(tempSharedFile)) {
            // Copies in 4096-byte chunks until read returns -1; a 10,000-byte clip is written as
            // 4096, 4096 and 1808 bytes.
            byte[] buffer = new byte[4096]; int read;
            while ((read = inputStream.read(buffer)) != -1) { outStream.write(buffer, 0, read); }
            outStream.flush();
            Log.i(TAG, "Asset copied to cache for sharing: " + tempSharedFile.getAbsolutePath());
            // The authority must match the one declared for the app's FileProvider, and the file
            // must lie in a path that provider exposes. Because onAssetReady runs inside the try,
            // an exception it throws also reaches onError.
            Uri fileProviderUri = FileProvider.getUriForFile(this, CONST.PACKAGE_NAME + ".fileprovider", tempSharedFile);
            callback.onAssetReady(fileProviderUri);
        } catch (Exception e) {
            Log.e(TAG, "Error preparing asset for sharing: " + fileName, e);
            callback.onError("Error preparing " + fileName + " for sharing.");
        }
    }

    @Override public void onCompletedAudio() { Log.d(TAG, "onCompletedAudio"); }
    @Override public void onContinueAudio(@NonNull JcStatus statusUpdate) { Log.d(TAG, "onContinueAudio - Status: " + statusUpdate.toString());
    }
    @Override public void onJcpError(@NonNull Throwable throwable) { Log.e(TAG, "onJcpError", throwable); Toast.makeText(this, "Player Error: " + throwable.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
    }
    @Override public void onPaused(@NonNull JcStatus statusUpdate) { Log.d(TAG, "onPaused - Status: " + statusUpdate.toString());
    }
    /**
     * Copies the player's layout height onto the shadow image. That value can be MATCH_PARENT (-1)
     * or WRAP_CONTENT (-2) instead of pixels, in which case the shadow takes the same sizing mode.
     */
    @Override public void onPlaying(@NonNull JcStatus statusUpdate) {
        Log.d(TAG, "onPlaying - Status: " + statusUpdate.toString());

        // Ensure bg_shadow_IV height matches jcplayerView height
        if (bg_shadow_IV != null && jcplayerView != null) {
            if (jcplayerView.getLayoutParams() != null) {
                int playerHeight = jcplayerView.getLayoutParams().height;
                bg_shadow_IV.getLayoutParams().height = playerHeight;
                bg_shadow_IV.requestLayout(); // Request layout to apply changes
            }
        }
    }
    @Override public void onPreparedAudio(@NonNull JcStatus statusUpdate) {
        Log.d(TAG, "onPreparedAudio - Title: " + statusUpdate.getJcAudio().getTitle() + ", Duration: " + statusUpdate.getDuration());
        // The playing index comes from the player's own audio position, which keeps the highlight
        // correct when the player advances by itself; it assumes playlist positions match adapter
        // rows.
        currentPlayItem = statusUpdate.getJcAudio().getPosition();

        // runOnUiThread runs the update at once when already on the main thread and posts it
        // otherwise, so adapter changes always happen on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapterRingtone.updateAdapter(currentPlayItem);
            }
        });
    }
    @Override public void onStopped(@NonNull JcStatus statusUpdate) { Log.d(TAG, "onStopped - Status: " + statusUpdate.toString());
    }
    @Override public void onTimeChanged(JcStatus statusUpdate) {}
    public void updateTitle(String currentInfo) { Log.d(TAG, "updateTitle: " + currentInfo); }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The click sound plays for every returning result, including cancellations.
        playSound(this, R.raw.tos_key_10);
        // The settings page returns no result code of its own, so the grant itself is checked.
        if (requestCode == CONST.REQUEST_FOR_WRITE_SETTINGS) {
            if (Settings.System.canWrite(this)) {
                proceedWithGeneralRingtoneSetting();
            }
            return;
        }
        // Only a successful contact pick proceeds; the other results for this request are handled
        // in the cancel branch below.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_PICK_CONTACT_AFTER_PREP) {
                if (data != null && data.getData() != null) {
                    Uri contactUri = data.getData();
                    String[] projection = new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.LOOKUP_KEY};
                    // The cursor is closed by try-with-resources even on an early return.
                    // getColumnIndex returns -1 for a missing column, which is checked next.
                    try (Cursor cursor = getContentResolver().query(contactUri, projection, null, null, null)) {
                        if (cursor != null && cursor.moveToFirst()) {
                            int idColumnIndex = cursor.getColumnIndex(ContactsContract.Contacts._ID);
                            int nameColumnIndex = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
                            int lookupKeyColumnIndex = cursor.getColumnIndex(ContactsContract.Contacts.LOOKUP_KEY);

                            // Check if all required column indices are valid
                            if (idColumnIndex == -1 || nameColumnIndex == -1 || lookupKeyColumnIndex == -1) {
                                Log.e(TAG, "onActivityResult: One or more contact columns not found in cursor.");
                                Toast.makeText(this, "Could not retrieve full contact details.", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            String contactId = cursor.getString(idColumnIndex);
                            String contactName = cursor.getString(nameColumnIndex);
                            String lookupKey = cursor.getString(lookupKeyColumnIndex);

                            // Stored in fields, not only passed on, so the WRITE_CONTACTS detour
                            // through onRequest can reuse them.
                            this.pendingContactId = contactId;
                            this.pendingContactName = contactName;
                            this.pendingContactLookupKey = lookupKey; // Store lookup key

                            Log.d(TAG, "Contact picked: ID = " + contactId + ", Name = " + contactName + ", LookupKey = " + lookupKey);

                            // Without WRITE_CONTACTS, the picked contact and prepared URI stay in
                            // the pending fields. MyPermission asks for it and reports a grant to
                            // onRequest, which picks them up again.
                            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                                if (preparedMediaStoreRingtoneUri != null && pendingContactId != null && pendingContactLookupKey != null) {
                                    setRingtoneForContact(preparedMediaStoreRingtoneUri, pendingContactId, pendingContactName, pendingContactLookupKey);
                                } else { Toast.makeText(this, "Error: Ringtone, contact details, or lookup key missing.", Toast.LENGTH_SHORT).show(); Log.e(TAG, "onActivityResult: preparedMediaStoreRingtoneUri, pendingContactId, or pendingContactLookupKey is null before setting contact ringtone."); }
                            } else { Log.d(TAG, "WRITE_CONTACTS permission not granted. Requesting..."); startPermission(Manifest.permission.WRITE_CONTACTS, REQUEST_CODE_WRITE_CONTACTS_FOR_ASSIGN); }
                        } else { Log.e(TAG, "Failed to retrieve contact details from URI: " + contactUri); Toast.makeText(this, "Could not retrieve contact details.", Toast.LENGTH_SHORT).show(); }
                    } catch (Exception e) { Log.e(TAG, "Error processing contact picking result: " + e.getMessage(), e); Toast.makeText(this, "Error assigning ringtone to contact.", Toast.LENGTH_SHORT).show();
                    }
                } else { Log.w(TAG, "REQUEST_CODE_PICK_CONTACT_AFTER_PREP: Intent data or URI is null."); Toast.makeText(this, "Failed to pick contact.", Toast.LENGTH_SHORT).show(); }
            }
        } else if (requestCode != CONST.REQUEST_FOR_WRITE_SETTINGS && resultCode == RESULT_CANCELED) {
            // A cancelled contact pick clears both the contact and the general pending state, so a
            // later result cannot act on the abandoned clip.
            Log.d(TAG, "onActivityResult: Request " + requestCode + " was cancelled by the user.");
            if (requestCode == REQUEST_CODE_PICK_CONTACT_AFTER_PREP || requestCode == CONST.REQUEST_FOR_WRITE_SETTINGS) {
                preparedMediaStoreRingtoneUri = null;
                pendingContactId = null; pendingContactName = null; pendingContactLookupKey = null;
                pendingItemPosition = -1; pendingRingtoneType = 0;
            }
        }
    }

    @Override
    public void onRequest(int requestCode) {
        Log.d(TAG, "onRequest (PermissionListener callback) received requestCode: " + requestCode);
        playSound(this, R.raw.tos_key_10);

        if (requestCode == REQUEST_CODE_WRITE_CONTACTS_FOR_ASSIGN) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                if (preparedMediaStoreRingtoneUri != null && pendingContactId != null && pendingContactLookupKey != null) {
                    Log.d(TAG, "WRITE_CONTACTS permission confirmed via onRequest. Proceeding to set ringtone.");
                    setRingtoneForContact(preparedMediaStoreRingtoneUri, pendingContactId, pendingContactName, pendingContactLookupKey);
                } else {
                    Toast.makeText(this, "Permission granted, but contact/ringtone data is now missing. Please try again.", Toast.LENGTH_LONG).show();
                    Log.e(TAG, "WRITE_CONTACTS confirmed via onRequest, but pending data for setRingtoneForContact is incomplete.");
                    clearPendingContactActionState(); // Clear if data is missing
                }
            } else {
                Log.w(TAG, "onRequest called for WRITE_CONTACTS_FOR_ASSIGN, but system reports permission not granted. Denying action.");
                Toast.makeText(this, "Permission to write contacts was not fully granted. Cannot set ringtone.", Toast.LENGTH_LONG).show();
                clearPendingContactActionState(); // Clear on denial for this critical step
            }
        }
    }

    /**
     * Writes the ringtone Uri string into the contact's custom ringtone column. The pending fields
     * are cleared after a null check fails or an update is attempted, but not when the early
     * returns below are taken.
     */
    private void setRingtoneForContact(Uri ringtoneUri, String contactId, String contactName, String contactLookupKey) {
        if (ringtoneUri == null || contactId == null || contactLookupKey == null) {
            Log.e(TAG, "setRingtoneForContact: ringtoneUri, contactId, or contactLookupKey is null.");
            Toast.makeText(this, "Failed to set ringtone for contact. Essential data missing.", Toast.LENGTH_LONG).show();
            preparedMediaStoreRingtoneUri = null; pendingContactId = null; pendingContactName = null; pendingContactLookupKey = null;
            return;
        }

        Log.d(TAG, "Attempting to set ringtone for contactId: " + contactId + ", lookupKey: " + contactLookupKey + ", ringtoneUri: " + ringtoneUri);
        Uri contactUri;

        // Use the lookup key to get the contact URI, falling back to the ID-based URI
        try {
            // A lookup Uri combines the id with the lookup key, which stays valid when sync or
            // aggregation changes the row id. A contactId that is not numeric throws
            // NumberFormatException and ends the method.
            contactUri = ContactsContract.Contacts.getLookupUri(Long.parseLong(contactId), contactLookupKey);
            if (contactUri == null) {
                Log.w(TAG, "Could not get a valid lookup URI for contact ID: " + contactId + " and lookupKey: " + contactLookupKey + ". Falling back to ID-based URI.");
                contactUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, Long.parseLong(contactId));
                if (contactUri == null) {
                    Log.e(TAG, "Failed to construct even a basic content URI for contact ID: " + contactId);
                    Toast.makeText(this, "Failed to identify contact for ringtone.", Toast.LENGTH_LONG).show();
                    return;
                }
            }
        } catch (NumberFormatException e) {
            Log.e(TAG, "setRingtoneForContact: Invalid contactId format for getLookupUri: " + contactId, e);
            Toast.makeText(this, "Invalid contact ID.", Toast.LENGTH_LONG).show();
            return;
        }

        ContentValues values = new ContentValues();
        values.put(ContactsContract.CommonDataKinds.Phone.CUSTOM_RINGTONE, ringtoneUri.toString());
        try {
            // The update targets one contact Uri, so no selection is needed; a result of 0 means
            // no row matched.
            int rowsUpdated = getContentResolver().update(contactUri, values, null, null); // selection and selectionArgs are null when using a specific URI
            if (rowsUpdated > 0) {
                Toast.makeText(ActivityRingtone.this, "Ringtone set for " + (contactName != null ? contactName : "contact") + ".", Toast.LENGTH_SHORT).show();
                Log.i(TAG, "Successfully set custom ringtone for contact using URI: " + contactUri + " to ringtone: " + ringtoneUri);
            } else {
                Toast.makeText(ActivityRingtone.this, "Failed to set ringtone for " + (contactName != null ? contactName : "contact") + ". Contact not updated.", Toast.LENGTH_SHORT).show();
                Log.w(TAG, "Failed to update contact (0 rows affected) using URI: " + contactUri + ". Contact might not exist or URI was invalid.");
            }
        } catch (SecurityException se) {
            Log.e(TAG, "SecurityException setting ringtone for contact using URI " + contactUri + ": " + se.getMessage());
            Toast.makeText(ActivityRingtone.this, "Permission denied. Could not set ringtone for " + (contactName != null ? contactName : "contact") + ".", Toast.LENGTH_LONG).show();
        } catch (IllegalArgumentException iae) {
            Log.e(TAG, "IllegalArgumentException setting ringtone using URI " + contactUri + ": " + iae.getMessage(), iae);
            Toast.makeText(ActivityRingtone.this, "Invalid arguments for setting contact ringtone. " + iae.getLocalizedMessage(), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Log.e(TAG, "Error setting ringtone for contact using URI " + contactUri + ": " + e.getMessage(), e);
            Toast.makeText(ActivityRingtone.this, "Could not set ringtone for " + (contactName != null ? contactName : "contact") + ". Error: " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
        } finally {
            // Cleared after every update attempt, whether it succeeded, updated nothing or threw,
            // so a repeat needs a fresh pick.
            preparedMediaStoreRingtoneUri = null; pendingContactId = null; pendingContactName = null; pendingContactLookupKey = null;
        }
    }

    @Override
    public void onPermissionDenied(int requestCode, String permission) {
        Log.w(TAG, "PermissionListener: onPermissionDenied for requestCode: " + requestCode + ", Permission: " + permission);
        // Only a refused WRITE_CONTACTS under this class's own request code ends the contact flow;
        // other denials are just logged.
        if (requestCode == REQUEST_CODE_WRITE_CONTACTS_FOR_ASSIGN && Manifest.permission.WRITE_CONTACTS.equals(permission)) {
            Toast.makeText(this, "Permission to write contacts was denied. Cannot set ringtone for the contact.", Toast.LENGTH_LONG).show();
            clearPendingContactActionState(); // Specifically clear state if THIS permission was denied
        }
    }

    /**
     * Clears only the contact flow's state; pendingItemPosition and pendingRingtoneType belong to
     * the general flow and are left alone.
     */
    private void clearPendingContactActionState() {
        Log.d(TAG, "Clearing all pending contact action state.");
        preparedMediaStoreRingtoneUri = null;
        pendingContactId = null;
        pendingContactName = null;
        pendingContactLookupKey = null;
    }

    /**
     * The player is killed and the static handle dropped before super.onDestroy, so static helpers
     * stop using this instance once it is gone.
     */
    @Override protected void onDestroy() { if (jcplayerView != null) { jcplayerView.kill(); } activityRingtoneThis = null; super.onDestroy(); }
    /**
     * Reapplies the immersive flags on every focus change, both gained and lost.
     */
    @Override public void onWindowFocusChanged(boolean hasFocus) { getWindow().getDecorView().setSystemUiVisibility(IMMERSIVE_FLAGS); super.onWindowFocusChanged(hasFocus); }
}
