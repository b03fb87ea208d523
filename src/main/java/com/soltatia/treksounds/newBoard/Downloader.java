/*
 * Copies every raw sound listed in CONST into the download directory as an .mp3 file on a
 * background thread, then shows a toast and notifies the caller. doInBackground walks
 * CONST.rawArray and CONST.rawName by index and skips files that already exist. It reads each
 * remaining resource into memory, writes it, and asks the media scanner to index it. The first
 * read or write error ends the loop with FAIL_TASK and leaves earlier files in place.
 * onPostExecute runs on the UI thread and calls CustomClick.onDone whatever the outcome.
 */
package com.soltatia.treksounds.newBoard;

import android.app.Activity;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Downloader extends AsyncTask<String, String, String> {
    private Activity _context;
    private static final String TAG = "SetTone";
    private CustomClick customClick;


    public Downloader(Activity activity, CustomClick customClick) {
        _context = activity;
        this.customClick = customClick;
    }

    @Override
    protected String doInBackground(String... strings) {

        for (int i = 0; i < CONST.rawArray.length; i++) {

            String path = StorageConfiguration.getDownloadDirectory().getAbsolutePath();
            String name = CONST.rawName[i];

            // Appends ".mp3" unless the label already contains it anywhere: "TOS ALERT" becomes
            // "TOS ALERT.mp3", and a null label becomes "null.mp3".
            if (name == null || !name.contains(".mp3")) {
                name = name + ".mp3";
            }
            final File file = new File(path + "/" + name);
            if (!file.exists()) {

                InputStream inputStream = _context.getResources().openRawResource(CONST.rawArray[i]);
                byte[] audio = null;
                try {

                    audio = new byte[inputStream.available()];
                    inputStream.read(audio);
                    inputStream.close();
                } catch (IOException e) {

                    // A read error aborts the whole task, so later sounds are not attempted.
                    return CONST.FAIL_TASK;
                }


                if (!new File(path).exists()) {

                    new File(path).mkdirs();
                }

                // Checked again after the directory step so that an existing file is skipped
                // rather than overwritten.
                if (file.exists()) {
                    continue;
                }
                try (FileOutputStream fileOutputStream = new FileOutputStream(file.getAbsolutePath())) {

                    fileOutputStream.write(audio);
                    fileOutputStream.flush();

                    refreshStorage(_context, file.getAbsolutePath());

                } catch (FileNotFoundException e) {

                    Log.e(TAG, "FileNotFoundException: " + e.getMessage());

                    return CONST.FAIL_TASK;
                } catch (IOException e) {

                    Log.e(TAG, "IOException: " + e.getMessage());

                    return CONST.FAIL_TASK;
                }
            }
        }
        return CONST.SUCCESS_TASK;
    }

    public void refreshStorage(Context context, String pathToRefresh) {

        MediaScannerConnection.scanFile(context, new String[]{pathToRefresh}, null,

                new MediaScannerConnection.OnScanCompletedListener() {

                    @Override
                    public void onScanCompleted(String path, Uri uri) {

                        Log.i("ExternalStorage", "Scanned " + path + ":");
                        Log.i("ExternalStorage", "-> uri=" + uri);
                    }

                });
    }

    @Override
    protected void onPostExecute(String s) {

        if (s.equals(CONST.SUCCESS_TASK)) {

            Toast.makeText(_context, "Success", Toast.LENGTH_SHORT).show();
        } else {

            Toast.makeText(_context, "Failure", Toast.LENGTH_SHORT).show();
        }

        // Runs after either toast, so the caller is notified on failure as well as success.
        customClick.onDone();
    }


    public interface CustomClick {

        void onDone();
    }

}
