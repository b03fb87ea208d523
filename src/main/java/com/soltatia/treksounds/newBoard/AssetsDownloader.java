/*
 * Copies a bundled raw resource into shared media storage through MediaStore on a background
 * thread, then reports the new content Uri or an error message to a caller-supplied listener. The
 * Builder checks the activity, display name and resource id before it constructs the task. The
 * task then runs in order: onPreExecute calls the listener's onStart, doInBackground inserts a
 * row, streams the bytes and cleans up, and onPostExecute calls onFinish. From API 29 the target
 * collection picks the content Uri, the relative folder and an audio-type flag, and the row stays
 * pending while it is written. Older versions insert into the external audio collection with no
 * folder or flag.
 */
package com.soltatia.treksounds.newBoard;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * AsyncTask class responsible to save raw as file on device external Storage
 */
public class AssetsDownloader extends AsyncTask<Void, Void, AssetsDownloader.DownloadResult> {

    private static final String TAG = "AssetsDownloaderModern";

    private Activity activity;
    private CustomClickListener mListener;
    private String displayName;
    private int rawId;
    /**
     * Read only on API 29 and above. Below that every collection goes to the external audio Uri.
     */
    private TargetCollection targetCollection; // To direct the file to a specific MediaStore collection

    // Enum to specify the target collection within MediaStore
    public enum TargetCollection {
        AUDIO, // Generic audio
        RINGTONES, // For ringtones
        NOTIFICATIONS, // For notification sounds
        ALARMS, // For alarm sounds
        DOWNLOADS // Saves to the public Downloads directory
    }

    // Private constructor, to be used by the Builder
    private AssetsDownloader(Builder builder) {
        // These values come from Builder.build(), which has already rejected a null activity, an
        // empty name and a zero resource id.
        this.activity = builder.activity;
        this.displayName = builder.displayName;
        this.rawId = builder.rawId;
        this.mListener = builder.listener;
        this.targetCollection = builder.targetCollection;
    }

    @Override
    protected void onPreExecute() {
        // Runs on the main thread before doInBackground starts, so the listener can update UI
        // here.
        if (mListener != null) {
            mListener.onStart();
        }
        super.onPreExecute();
    }

    @Override
    protected DownloadResult doInBackground(Void... voids) {
        // Repeats the checks in Builder.build(), but returns a failed result that reaches onFinish
        // instead of throwing.
        if (activity == null || rawId == 0 || displayName == null || displayName.isEmpty()) {
            Log.e(TAG, "Initialization error: Activity, rawId, or displayName is not set properly.");
            return new DownloadResult(null, "Initialization error: Activity, rawId, or displayName is not set properly.");
        }

        ContentResolver resolver = activity.getContentResolver();
        ContentValues contentValues = new ContentValues();
        Uri contentUri;
        Uri insertedUri = null;

        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, this.displayName);
        // The MIME type is looked up from the name's extension, so "beam.mp3" yields "audio/mpeg".
        // A name with no extension, such as "beam", yields null and takes the fallback below.
        String mimeType = getMimeType(this.displayName);
        if (mimeType != null) {
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        } else {
            // Fall back to audio/mpeg if the MIME type cannot be determined
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg");
            Log.w(TAG, "Could not determine MIME type for: " + this.displayName + ". Defaulting to audio/mpeg.");
        }


        // RELATIVE_PATH and IS_PENDING are MediaStore columns from Android 10 (Q), so they are
        // only set on that branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            String relativePath = null;
            // targetCollection is never null here, because the Builder defaults it and maps a null
            // argument to AUDIO. For example, NOTIFICATIONS uses the audio collection, the folder
            // "Notifications/TREK Sounds" and IS_NOTIFICATION = 1.
            switch (targetCollection) {
                case RINGTONES:
                    contentUri = MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
                    relativePath = Environment.DIRECTORY_RINGTONES + File.separator + "TREK Sounds";
                    contentValues.put(MediaStore.Audio.Media.IS_RINGTONE, 1);
                    break;
                case NOTIFICATIONS:
                    contentUri = MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
                    relativePath = Environment.DIRECTORY_NOTIFICATIONS + File.separator + "TREK Sounds";
                    contentValues.put(MediaStore.Audio.Media.IS_NOTIFICATION, 1);
                    break;
                case ALARMS:
                    contentUri = MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
                    relativePath = Environment.DIRECTORY_ALARMS + File.separator + "TREK Sounds";
                    contentValues.put(MediaStore.Audio.Media.IS_ALARM, 1);
                    break;
                case DOWNLOADS:
                    // Only this case uses the Downloads collection, and it sets no audio-type
                    // flag.
                    contentUri = MediaStore.Downloads.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
                    relativePath = Environment.DIRECTORY_DOWNLOADS + File.separator + "TREK Sounds";
                    break;
                case AUDIO: // Default
                default:
                    contentUri = MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
                    relativePath = Environment.DIRECTORY_MUSIC + File.separator + "TREK Sounds";
                    contentValues.put(MediaStore.Audio.Media.IS_MUSIC, 1);
                    break;
            }
            if (relativePath != null) {
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath);
            }
            // While IS_PENDING is 1, other apps do not see the item. The finally block resets it
            // to 0.
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, 1); // Mark as pending while writing
        } else {
            // On older versions no folder or pending flag is set, and MediaStore chooses where the
            // file goes.
            contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        }

        InputStream inputStream = null;
        OutputStream outputStream = null;

        try {
            // The insert creates the row before any bytes exist. Every failure after this point
            // must delete the row, or an empty entry is left behind.
            insertedUri = resolver.insert(contentUri, contentValues);

            if (insertedUri == null) {
                String errorMsg = "Failed to create new MediaStore entry for: " + this.displayName;
                Log.e(TAG, errorMsg);
                return new DownloadResult(null, errorMsg);
            }

            outputStream = resolver.openOutputStream(insertedUri);
            if (outputStream == null) {
                String errorMsg = "Failed to get output stream for MediaStore entry: " + insertedUri;
                Log.e(TAG, errorMsg);
                // Attempt to delete the incomplete MediaStore entry
                try {
                    // Removes the row just inserted, because without a stream nothing can be
                    // written to it.
                    resolver.delete(insertedUri, null, null);
                } catch (Exception e) {
                    Log.e(TAG, "Error deleting MediaStore entry after failing to get output stream: " + e.getMessage());
                }
                return new DownloadResult(null, errorMsg);
            }

            // An unknown resource id makes this throw a runtime exception, which the generic catch
            // below handles.
            inputStream = activity.getResources().openRawResource(rawId);
            // Copies in 4096-byte chunks until read returns -1. For example, a 10000-byte sound is
            // read as 4096, 4096 and 1808 bytes.
            byte[] buffer = new byte[4096];
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }
            outputStream.flush(); // Ensure all data is written

            // The finally block still runs after this return, closing both streams and clearing
            // the pending flag before the result reaches onPostExecute.
            return new DownloadResult(insertedUri, null);

        } catch (IOException e) {
            String errorMsg = "IOException during file copy for " + this.displayName + ": " + e.getMessage();
            Log.e(TAG, errorMsg, e);
            // A non-null insertedUri means the row exists and may hold a partial file, so the row
            // is deleted.
            if (insertedUri != null) {
                // Attempt to delete the incomplete MediaStore entry
                try {
                    resolver.delete(insertedUri, null, null);
                    Log.i(TAG, "Attempted to delete incomplete MediaStore entry due to IOException: " + insertedUri);
                } catch (Exception deleteError) {
                    Log.e(TAG, "Error deleting incomplete MediaStore entry " + insertedUri + " after IOException: " + deleteError.getMessage());
                }
            }
            return new DownloadResult(null, errorMsg);
        } catch (Exception e) { // Catch other potential exceptions
            String errorMsg = "Unexpected exception during file copy for " + this.displayName + ": " + e.getMessage();
            Log.e(TAG, errorMsg, e);
            if (insertedUri != null) {
                try {
                    resolver.delete(insertedUri, null, null);
                    Log.i(TAG, "Attempted to delete incomplete MediaStore entry due to Unexpected Exception: " + insertedUri);
                } catch (Exception deleteError) {
                    Log.e(TAG, "Error deleting incomplete MediaStore entry " + insertedUri + " after Unexpected Exception: " + deleteError.getMessage());
                }
            }
            return new DownloadResult(null, errorMsg);
        } finally {
            // Each stream is closed in its own try block, so a failure closing one does not skip
            // closing the other.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    Log.e(TAG, "IOException closing input stream: " + e.getMessage());
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    Log.e(TAG, "IOException closing output stream: " + e.getMessage());
                }
            }
            // Clear the pending flag on the entry once the streams are closed, whatever the outcome.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && insertedUri != null) {
                 // This step runs on success and failure alike. If a catch block has already
                 // deleted the row, the update can match nothing, and the zero-row branch logs
                 // that.
                 ContentValues cv = new ContentValues(); // Fresh ContentValues for this attempt
                 cv.put(MediaStore.MediaColumns.IS_PENDING, 0);
                 try {
                     int updatedRows = resolver.update(insertedUri, cv, null, null);
                     if (updatedRows > 0) {
                         Log.i(TAG, "IS_PENDING flag cleared for: " + insertedUri);
                     } else {
                         Log.w(TAG, "IS_PENDING flag update affected 0 rows for URI: " + insertedUri + ". File might have been deleted or not fully committed.");
                     }
                 } catch (Exception e) {
                     Log.e(TAG, "Error attempting to clear IS_PENDING flag for " + insertedUri + ": " + e.getMessage());
                 }
            }
        }
    }

    @Override
    protected void onPostExecute(DownloadResult result) {
        super.onPostExecute(result);
        // Success means a non-null Uri. The listener then receives that Uri and a null error.
        if (result != null && result.uri != null) {
            Log.i(TAG, "AssetsDownloader SUCCESS. Final MediaStore URI: " + result.uri.toString());
            if (mListener != null) {
                mListener.onFinish(result.uri, null);
            }
        } else {
            // File operation failed
            String errorMessage = "Download failed.";
            // If the failed result carries an empty message, the generic text "Download failed."
            // is passed on.
            if (result != null && result.errorMessage != null && !result.errorMessage.isEmpty()) {
                errorMessage = result.errorMessage;
            }
            Log.e(TAG, "File operation failed. Error: " + errorMessage);
            // Notify the listener about the failure
            if (mListener != null) {
                mListener.onFinish(null, errorMessage);
            }
        }
    }

    // Internal class to hold the result of the download operation
    protected static class DownloadResult {
        /**
         * Every result built in this class sets exactly one of these two fields: the Uri on
         * success, or the message on failure.
         */
        Uri uri;
        String errorMessage;

        DownloadResult(Uri uri, String errorMessage) {
            this.uri = uri;
            this.errorMessage = errorMessage;
        }
    }

    // Helper to get MimeType
    private String getMimeType(String filePath) {
        String type = null;
        if (filePath == null || filePath.isEmpty()) return null;
        // Uri.encode percent-encodes spaces and other characters before the extension is
        // extracted. For example, "Red Alert.mp3" becomes "Red%20Alert.mp3", and the extension
        // "mp3" is still found.
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.encode(filePath)); // Handle special characters in filename
        if (extension != null && !extension.isEmpty()) {
            // The extension is lowercased so that "BEAM.MP3" maps to the same type as "beam.mp3".
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        }
        return type;
    }


    // The Builder class for AssetsDownloader
    public static class Builder {
        private Activity activity;
        private String displayName;
        private int rawId;
        private CustomClickListener listener;
        /**
         * Used when setTargetCollection is never called, so the file is filed as music.
         */
        private TargetCollection targetCollection = TargetCollection.AUDIO; // Default

        public Builder(Activity activity) {
            // Fails at construction, so build() never sees a null activity in normal use.
            if (activity == null) {
                throw new IllegalArgumentException("Activity context cannot be null for Builder.");
            }
            this.activity = activity;
        }

        public Builder setDisplayName(String displayName) {
            this.displayName = displayName;
            return this;
        }

        public Builder setRawId(int rawId) {
            this.rawId = rawId;
            return this;
        }

        public Builder setListener(CustomClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setTargetCollection(TargetCollection targetCollection) {
            // Maps null to AUDIO, so the switch in doInBackground never receives null.
            if (targetCollection == null) {
                this.targetCollection = TargetCollection.AUDIO; // Default if null is passed
            } else {
                this.targetCollection = targetCollection;
            }
            return this;
        }

        public AssetsDownloader build() {
            if (this.activity == null) {
                throw new IllegalStateException("Activity context cannot be null to build AssetsDownloader.");
            }
            if (this.displayName == null || this.displayName.isEmpty()) {
                throw new IllegalArgumentException("Display name cannot be null or empty.");
            }
            // A Builder whose setRawId was never called still holds the int default 0, so this
            // check also catches a missing id.
            if (this.rawId == 0) { // 0 is not a valid resource ID
                throw new IllegalArgumentException("Raw resource ID must be set and valid (cannot be 0).");
            }
            return new AssetsDownloader(this);
        }
    }

    // Define the callback interface
    public interface CustomClickListener {
        /**
         * Called on the main thread before the background copy starts.
         */
        void onStart();
        /**
         * Called on the main thread. Exactly one argument is non-null: the Uri on success, or the
         * error message on failure.
         */
        void onFinish(Uri uri, String errorMessage);
    }
}
