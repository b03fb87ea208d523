/*
 * Copies either a bundled raw resource or an HTTP(S) resource into a destination file on a
 * background thread, and reports the start and a success flag to an optional listener. All
 * configuration lives in static fields. Builder.with records the activity, the Builder setters
 * write the source, destination and listener straight into those statics, and build or
 * buildAndExecute create a task that reads them when it runs. Every instance therefore shares one
 * configuration, so the destination must be set before execution.
 */
package com.soltatia.treksounds.newBoard;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UsDownloader extends AsyncTask<Void, Boolean, Boolean> {

    private static final String TAG = "Android Assets";
    private static String url = "";
    /**
     * Holds "raw" or "url", whichever of setRaw or setUrl ran last; if it stays empty,
     * doInBackground copies nothing and returns false.
     */
    private static String downloadType = "";
    private static Activity activity;
    private static int rawId;
    private static File destinationFile;
    private static CustomClickListener mListener;

    public interface CustomClickListener {

        void onStart();
        void onFinish(boolean success);
    }

    /**
     * Assigns the shared static activity, so constructing any instance replaces the activity used
     * by every task and by showToast.
     */
    public UsDownloader(Activity activity) {
        this.activity = activity;
    }


    @Override
    protected void onPreExecute() {
        if(mListener != null){
            mListener.onStart();
        }
        super.onPreExecute();
    }

    /**
     * Runs off the UI thread and creates the parent directories before choosing a source, so both
     * source types get them. It returns true only when the whole copy finished.
     */
    @Override
    protected Boolean doInBackground(Void... voids) {

        // Create the missing parent directories, not the target file itself
        File parentDir = destinationFile.getParentFile();
        if(parentDir != null && !parentDir.exists()){
            parentDir.mkdirs();
        }

        if (downloadType.equals("raw")) {
            try (InputStream ins = activity.getResources().openRawResource(rawId);
                 FileOutputStream fos = new FileOutputStream(destinationFile)) {
                byte[] buffer = new byte[1024];
                int len = 0;
                // read returns -1 at end of stream, and only len bytes are written each time, so a
                // 2500-byte resource is written as 1024, 1024 and 452.
                while ((len = ins.read(buffer, 0, 1024)) != -1) {
                    fos.write(buffer, 0, len);
                }
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                print("Exception => " + e.getMessage());
                return false;
            }

        } else if (downloadType.equals("url")) {
            // An HTTP error status makes getInputStream throw, so it reports false like any error.
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                try (InputStream ins = connection.getInputStream();
                     FileOutputStream fos = new FileOutputStream(destinationFile)) {
                    byte[] buffer = new byte[1024];
                    int len;
                    while ((len = ins.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                    }
                }
                return true;
            } catch (Exception e) {
                print("Exception => " + e.getMessage());
                return false;
            } finally {
                // Runs after success or failure, so the connection is released in both cases.
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }

        return false;
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        if(mListener != null){
            mListener.onFinish(aBoolean);
        }
        super.onPostExecute(aBoolean);
    }

    private static void print(Object text) {
        Log.e(TAG, "print: "+text );
    }

    /**
     * Turns a builder validation failure into a checked Exception carrying the message, which the
     * setter's caller must handle.
     */
    private static void forceStop(Object text) throws Exception {
        throw new Exception(String.valueOf(text));
    }

    /**
     * Uses the static activity set by the constructor and posts to the UI thread, so it can be
     * called from doInBackground.
     */
    public static void showToast(final Object text){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, String.valueOf(text), Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static class Builder {
        private static Activity buildActivity;

        private Builder() {
        }

        public static Builder with(Activity activity) {
            buildActivity = activity;
            return new Builder();
        }


        public Builder setDestinationPath(Object path) throws Exception {

            if (path != null) {
                if (path instanceof File) {
                    destinationFile = (File) path;
                } else if (path instanceof String) {
                    destinationFile = new File((String)path);
                }else{
                    forceStop("setDestinationPath file type must be File or String");
                }
            } else {
                forceStop("setDestinationPath params was null");
            }
            return this;
        }

        public Builder setRaw(int rawId) throws Exception {
            // Zero is rejected because it is never a valid Android resource id.
            if (rawId != 0) {
                downloadType = "raw";
                UsDownloader.rawId = rawId;
            } else {

                forceStop("setRaw Params was null");
            }
            return this;
        }

        public Builder setUrl(String url) throws Exception {
            if (url != null) {

                if(url.startsWith("http://") || url.startsWith("https://")){
                    downloadType = "url";
                    UsDownloader.url = url;
                }else{
                    forceStop("url must be start with http://or https://");
                }

            } else {
                forceStop("url was null object reference");
            }
            return this;
        }

        public Builder setListener(CustomClickListener listener) throws Exception {
            if (listener != null) {
                mListener = listener;
            } else {
                forceStop("setListener was null");
            }
            return this;
        }


        public UsDownloader build() {
            return new UsDownloader(buildActivity);
        }

        /**
         * Starts the task immediately with the current static configuration; the returned
         * AsyncTask can be used to cancel or wait on it.
         */
        public AsyncTask buildAndExecute() {
            return new UsDownloader(buildActivity).execute();
        }

    }
}
