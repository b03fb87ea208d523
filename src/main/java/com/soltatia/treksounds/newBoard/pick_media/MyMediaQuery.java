/*
 * Loads audio entries from the device's MediaStore on a background thread and hands them to a
 * listener as MediaClass objects. onPreExecute calls the listener's onStart on the UI thread,
 * doInBackground runs getSongList with no ringtone filter and an empty search text, and
 * onPostExecute passes the collected list to onDone. getSongList is static, so other code can call
 * it directly with its own context, ringtone flag and title search text. The type field and the
 * projection and content helpers map image, video and audio types to columns and collections, but
 * the background work itself always runs the audio query.
 */
package com.soltatia.treksounds.newBoard.pick_media;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.util.Log;

import androidx.annotation.StringDef;

import com.soltatia.treksounds.newBoard.CommonConstants;
import com.soltatia.treksounds.newBoard.MediaClass;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

/**
 * The String result is "success" when getSongList returned normally and null when it threw.
 */
public class MyMediaQuery extends AsyncTask<Void, String, String> {

    /**
     * Static, so all instances share one activity; each constructor call replaces it, and
     * doInBackground reads whichever activity was stored last.
     */
    private static Activity activity;

    public static final String TYPE_AUDIO = "audio";
    public static final String TYPE_VIDEO = "video";
    public static final String TYPE_IMAGES = "images";

    private static final String SORT_ORDER  = MediaStore.Audio.Media.TITLE_KEY;

    private static final Uri CONTENT_URI = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;

    /**
     * getSongList reads positions 6, 7 and 8 by index as the ringtone, alarm and notification
     * flags, so adding or reordering entries before them changes which flags are tested.
     */
    private static final String[] COLUMNS = {MediaStore.Audio.Media._ID, MediaStore.Audio.AudioColumns.TITLE, MediaStore.Audio.AudioColumns.ARTIST, MediaStore.Audio.AudioColumns.DURATION, MediaStore.Audio.AudioColumns.ALBUM, MediaStore.Audio.AudioColumns.DATA,MediaStore.Audio.AudioColumns.IS_RINGTONE,MediaStore.Audio.AudioColumns.IS_ALARM,MediaStore.Audio.AudioColumns.IS_NOTIFICATION,MediaStore.Audio.AudioColumns.IS_MUSIC,MediaStore.Audio.Media.ALBUM_ID,MediaStore.Audio.Media.DATE_ADDED};


    private Cursor cursor;

    private @type String type;
    private String id = "";
    private String path = "";
    private String displayName = "";
    private String date = "";
    private String folderName = "";
    private String folderId = "";
    private String size = "0";
    private String resolution = "";
    private String duration = "0";
    private String album = "";
    private String albumId = "";
    private String artist = "";
    private String artistId = "";

    private ArrayList<ItemMedia> arrayList = new ArrayList<>();
    /**
     * Replaced by the result of getSongList in doInBackground; if that call throws, it stays the
     * empty list created here and that is what onDone receives.
     */
    private ArrayList<MediaClass> arrayListMedia = new ArrayList<>();

    private OnClickListener clickListener;
    /**
     * The activity supplies the content resolver for the background query, and the listener
     * receives the onStart and onDone callbacks.
     */
    public MyMediaQuery(Activity activity, String type, OnClickListener listener) {
        MyMediaQuery.activity = activity;
        this.type = type;
        this.clickListener = listener;
        if(this.arrayList != null && !this.arrayList.isEmpty()){
            this.arrayList.clear();
        }if(this.arrayListMedia != null && !this.arrayListMedia.isEmpty()){
            this.arrayListMedia.clear();
        }
    }



    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before doInBackground starts, so the listener can update the
        // screen; a null listener is simply skipped.
        if(clickListener != null){
            clickListener.onStart();
        }
        super.onPreExecute();
    }

    @SuppressLint("NewApi")
    private String[] getProjection(String type){
        String[] projection = null;
        if(type.equals(TYPE_IMAGES)){
            projection = new String[]{
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Images.Media.DATE_ADDED,
                    MediaStore.Images.Media.DISPLAY_NAME,
                    MediaStore.Images.Media.BUCKET_ID,
                    MediaStore.Images.Media.SIZE,
                    MediaStore.Images.Media._ID};
        }else if(type.equals(TYPE_VIDEO)){
            projection = new String[]{
                    MediaStore.Video.Media.DATA,
                    MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Video.Media.DATE_ADDED,
                    MediaStore.Video.Media.DISPLAY_NAME,
                    MediaStore.Video.Media.RESOLUTION,
                    MediaStore.Video.Media.BUCKET_ID,
                    MediaStore.Video.Media.SIZE,
                    MediaStore.Video.Media.DURATION,
                    MediaStore.Images.Media._ID};
        }else if(type.equals(TYPE_AUDIO)){
            projection = new String[]{
                    MediaStore.Files.FileColumns.DATA,
                    MediaStore.Files.FileColumns.DATE_ADDED,
                    MediaStore.Files.FileColumns.TITLE,
                    MediaStore.Files.FileColumns.SIZE,
                    MediaStore.Audio.Media.ALBUM,
                    MediaStore.Audio.Media.ARTIST,
                    MediaStore.Audio.Media.ALBUM_ID,
                    MediaStore.Audio.Media.ARTIST_ID,
                    MediaStore.Audio.Media.DURATION,
                    MediaStore.Audio.Media._ID};
        }
        return projection;
    }

    private Uri getContent(String type){
        // An unrecognized type falls through to default and returns null.
        Uri uri = null;
        // the content uri is chosen by the query's own type, not the argument
        switch (this.type) {
            case TYPE_AUDIO:
                uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                break;
            case TYPE_VIDEO:
                uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                break;
            case TYPE_IMAGES:
                uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                break;
            default:
                break;
        }
        return uri;
    }

    @Override
    protected String doInBackground(Void... voids) {
        try{
            this.arrayListMedia = getSongList(activity,false,"");
            return "success";

        }catch (Exception e){
            Log.e("TAG", "getMedia: "+e.getMessage() );
        }
        return null;
    }

    /**
     * Builds a LIKE filter on the title, and optionally on the file path, then turns every audio
     * row whose duration exceeds 500 ms into a MediaClass. Rows come back in title-key order.
     */
    public static ArrayList<MediaClass> getSongList(Context context, boolean onlyCustomRingtone , String textString){
        ArrayList<MediaClass> songs = new ArrayList<>();

        Uri contentUri = MediaStore.Files.getContentUri("external");
        String selection;
        String[] args;
        // Example: with onlyCustomRingtone true and textString "rain", args become
        // "%CustomRingtones%" and "%rain%", so a row matches only if its file path contains
        // CustomRingtones and its title contains rain.
        if (onlyCustomRingtone) {
            selection = MediaStore.Audio.Media.DATA+" LIKE ? And "+ MediaStore.Audio.AudioColumns.TITLE+" LIKE ? ";
            args = new String[]{"%CustomRingtones%", "%"+textString+"%"};
        } else {
            selection = MediaStore.Audio.AudioColumns.TITLE+" LIKE ? ";
            args = new String[]{"%"+textString+"%"};
        }

        Uri collection = CONTENT_URI;

        Log.e("TAG", "getSongList::::::::SELECTION  "+selection+"  "+collection+"  "+contentUri+"  "+args);


        // Queries the external audio collection with COLUMNS; a null cursor gives an empty list
        // without any exception.
        Cursor cursor = context.getContentResolver().query(
                CONTENT_URI,
                COLUMNS,
                selection,
                args,
                SORT_ORDER);

        if (cursor != null) {
            // An empty cursor fails moveToFirst, so the method returns an empty list.
            if(cursor.moveToFirst()){
                do {
                    String fileType = null;
                    // The flags are checked in priority order: ringtone, then alarm, then
                    // notification, otherwise music. A row with ringtone "0" and alarm "1" becomes
                    // IS_ALARM. If a checked flag is null, equalsIgnoreCase throws, and the catch
                    // labels the row a ringtone.
                    try {
                        if (cursor.getString(6).equalsIgnoreCase("1")) {
                            fileType = CommonConstants.IS_RINGTONE;
                        } else if (cursor.getString(7).equalsIgnoreCase("1")) {
                            fileType = CommonConstants.IS_ALARM;
                        } else if (cursor.getString(8).equalsIgnoreCase("1")) {
                            fileType = CommonConstants.IS_NOTIFICATION;
                        } else {
                            fileType = CommonConstants.IS_MUSIC;
                        }
                    } catch (Exception e) {
                        fileType = CommonConstants.IS_RINGTONE;
                    }
                    // A null duration skips the row. Example: "500" is dropped and "501" is kept.
                    String durationCheck = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DURATION));
                    // skip very short clips (500 ms or less)
                    if (durationCheck != null && (Integer.valueOf(durationCheck) > 500)) {
                        // The fields are read by column name, so unlike the flag checks above they
                        // do not depend on positions in COLUMNS.
                        MediaClass mMediaClass = new MediaClass();
                        mMediaClass._ID = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns._ID));
                        mMediaClass.mSongsName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.TITLE));
                        mMediaClass.mArtistName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.ARTIST));
                        mMediaClass.mDuration = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DURATION));
                        mMediaClass.mPath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DATA));
                        mMediaClass.mAlbum = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.ALBUM));
                        mMediaClass.mAlbumId = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID));
                        mMediaClass.mDateAdded = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_ADDED));
                        mMediaClass.mFileType = fileType;

                        songs.add(mMediaClass);
                    }
                } while (cursor.moveToNext());
            }
        }
        // Closed after the loop finishes, so no rows are read past this point.
        if (cursor != null) {
            cursor.close();
        }
        return songs;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);

        clickListener.onDone(arrayListMedia);
    }

    /**
     * SOURCE retention means the annotation only drives lint checks on type arguments and is not
     * kept in the compiled class.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({MyMediaQuery.TYPE_AUDIO,MyMediaQuery.TYPE_IMAGES,MyMediaQuery.TYPE_VIDEO})
    public @interface type{}

    /**
     * onStart is called before the background query and onDone after it, both on the UI thread.
     */
    public interface OnClickListener{
        void onStart();
        void onDone(ArrayList<MediaClass> arrayList);
    }

}
