/*
 * Holds app-wide constants, mutable static state, and two parallel tables: rawArray of raw sound
 * resource ids and rawName of display labels matched by index. getRingtoneJC turns each index into
 * a JcAudio for the player, and getOrderedMediaClasses turns it into a MediaClass whose path is an
 * android.resource URI. Both keep the table order and return an empty list if the lengths differ.
 * Downloader walks the same two tables by index to save files, so any edit must keep the arrays
 * aligned entry for entry.
 */
package com.soltatia.treksounds.newBoard;

import android.content.Context;
import android.util.Log;

import com.example.jean.jcplayer.model.JcAudio;

import java.util.ArrayList;

public class CONST {
    public static final int REQUEST_FOR_PICK_CONTACT = 505;
    public static final int REQUEST_FOR_WRITE_SETTINGS = 404;
    /**
     * SUCCESS_TASK and FAIL_TASK are the result strings Downloader.doInBackground returns and
     * onPostExecute compares with equals to choose its toast.
     */
    public static final String SUCCESS_TASK = "SUCCESS";
    public static final String FAIL_TASK = "FAIL";
    /**
     * Not final; Preference appends "1" to form its SharedPreferences file name ("APP" gives
     * "APP1"), so reassigning this before a Preference is built makes it open a different file.
     */
    public static String PACKAGE_NAME = "APP";
    /**
     * These non-final statics act as process-wide shared state that starts null or zero; any
     * writer changes the value for every reader.
     */
    public static String SELECTED_SHOW_FILE_NAME, SELECTED_RAW_FILE_NAME;
    public static String SELECTED_URL;
    public static int SELECTED_TYPE;
    public static int POS;
    public static String RATE = "RATE";
    public static int userCount = 1;
    public static String SHARE_AUDIO_TITLE = "Share Audio File";

    /**
     * Builds one JcAudio per index with JcAudio.createFromRaw(label, resource id), so position i
     * in the returned list always matches rawArray[i] and rawName[i]; the context argument plays
     * no part in the result.
     */
    public static ArrayList<JcAudio> getRingtoneJC(Context mContext) {
        ArrayList<JcAudio> ringtoneArrayList = new ArrayList<>();
        // Ensure rawArray and rawName are the same length
        if (rawArray.length != rawName.length) {
            // On a length mismatch it logs and returns an empty list, not a partial one, so
            // callers see zero tracks rather than a crash.
            Log.e("CONST_JC_ORDER", "rawArray and rawName lengths mismatch for JcAudio!");
            return ringtoneArrayList;
        }
        // Iterating up to rawArray.length is only in range for rawName because the check above
        // proved the two lengths equal.
        for (int i = 0; i < rawArray.length; i++) {
            JcAudio audio = JcAudio.createFromRaw(rawName[i], rawArray[i]);
            ringtoneArrayList.add(audio);
        }
        return ringtoneArrayList;
    }

    /**
     * Raw resource ids in display order; entry i is labelled by rawName[i] and becomes list
     * position i in both builders. The array is public and non-final, so it can be replaced at
     * runtime, and the replacement must keep the same pairing with rawName.
     */
    public static int[] rawArray = {
            R.raw.tos_alert,
            R.raw.tos_ambient_19,
            R.raw.tos_ambient_20,
            R.raw.tos_bridge_03,
            R.raw.tos_comm_01,
            R.raw.tos_comm_02,
            R.raw.tos_furry_coos,
            R.raw.tos_key_08,
            R.raw.tos_key_09,
            R.raw.tos_key_10,
            R.raw.tos_key_11,
            R.raw.tos_key_12,
            R.raw.tos_key_13,
            R.raw.tos_key_14,
            R.raw.tos_key_15,
            R.raw.tos_klaxon,
            R.raw.tos_scan_04,
            R.raw.tos_transport,
            R.raw.tos_weapon_01,
            R.raw.tos_whistle,
            R.raw.mov_17,
            R.raw.mov_18,
            R.raw.mov_19,
            R.raw.mov_20,
            R.raw.mov_21,
            R.raw.mov_alarm2,
            R.raw.mov_key_24,
            R.raw.mov_key_25,
            R.raw.mov_key_26,
            R.raw.mov_key_27,
            R.raw.mov_key_28,
            R.raw.mov_key_29,
            R.raw.mov_key_30,
            R.raw.mov_notice_3,
            R.raw.mov_screen2,
            R.raw.mov_sequ_11,
            R.raw.mov_sequ_12,
            R.raw.mov_sequ_13,
            R.raw.tng_alert_08,
            R.raw.tng_alert_09,
            R.raw.tng_alert_10,
            R.raw.tng_ambient_02,
            R.raw.tng_bell_04,
            R.raw.tng_comm,
            R.raw.tng_comp_28,
            R.raw.tng_comp_29,
            R.raw.tng_comp_30,
            R.raw.tng_energize,
            R.raw.tng_engage,
            R.raw.tng_hail_07,
            R.raw.tng_key_12,
            R.raw.tng_key_13,
            R.raw.tng_notice_18,
            R.raw.tng_notice_19,
            R.raw.tng_notice_20,
            R.raw.tng_notice_21,
            R.raw.tng_notice_22,
            R.raw.tng_power_03,
            R.raw.tng_power_04,
            R.raw.tng_process_13,
            R.raw.tng_process_14,
            R.raw.tng_process_15,
            R.raw.tng_process_16,
            R.raw.tng_replicate,
            R.raw.tng_scan_05,
            R.raw.tng_sequ_11,
            R.raw.tng_sequ_12,
            R.raw.tng_trans_05,
            R.raw.tng_viewer_04,
            R.raw.tng_warp_02,
            R.raw.tng_weapon_05,
            R.raw.ent_alert_02,
            R.raw.ent_alert_03,
            R.raw.ent_comm_03,
            R.raw.ent_comp_02,
            R.raw.ent_comp_03,
            R.raw.ent_door,
            R.raw.ent_hail_in,
            R.raw.ent_key_14,
            R.raw.ent_key_15,
            R.raw.ent_scanner,
            R.raw.ent_sequ_06,
            R.raw.ent_sequ_07,
            R.raw.ent_view_off,
            R.raw.ent_view_on,
            R.raw.alt_alert_01,
            R.raw.alt_comm_01,
            R.raw.alt_comp_18,
            R.raw.alt_comp_19,
            R.raw.alt_comp_20,
            R.raw.alt_denied,
            R.raw.alt_door_05,
            R.raw.alt_effect_04,
            R.raw.alt_effect_05,
            R.raw.alt_engine,
            R.raw.alt_fail,
            R.raw.alt_initiate,
            R.raw.alt_jellyfish,
            R.raw.alt_kelvin,
            R.raw.alt_ping_03,
            R.raw.alt_scan_02,
            R.raw.alt_trans,
            R.raw.alt_warp_05,
            R.raw.alt_weapon_10,
            R.raw.alt_weapon_11,
            R.raw.disco_alert,
            R.raw.disco_comp_06,
            R.raw.disco_comp_07,
            R.raw.disco_key_10,
            R.raw.disco_key_11,
            R.raw.disco_key_12,
            R.raw.disco_screen,
            R.raw.disco_sequ_05,
            R.raw.disco_sequ_06,
            R.raw.disco_sequ_07,
            R.raw.pic_01,
            R.raw.pic_02,
            R.raw.pic_03,
            R.raw.pic_04
    };

    /**
     * Display labels paired by index with rawArray, for example index 0 labels tos_alert as "TOS
     * ALERT". Labels need not echo the resource name; tng_comm is shown as "TNG COMM 01".
     * Downloader also uses each label as a file name with ".mp3" appended, so renaming a label
     * changes the saved file name and makes the next run write a new copy.
     */
    public static String[] rawName = {
            "TOS ALERT",
            "TOS AMBIENT 19",
            "TOS AMBIENT 20",
            "TOS BRIDGE 03",
            "TOS COMM 01",
            "TOS COMM 02",
            "TOS FURRY COOS",
            "TOS KEY 08",
            "TOS KEY 09",
            "TOS KEY 10",
            "TOS KEY 11",
            "TOS KEY 12",
            "TOS KEY 13",
            "TOS KEY 14",
            "TOS KEY 15",
            "TOS KLAXON",
            "TOS SCAN 04",
            "TOS TRANSPORT",
            "TOS WEAPON 01",
            "TOS WHISTLE",
            "MOV 17",
            "MOV 18",
            "MOV 19",
            "MOV 20",
            "MOV 21",
            "MOV ALARM 2",
            "MOV KEY 24",
            "MOV KEY 25",
            "MOV KEY 26",
            "MOV KEY 27",
            "MOV KEY 28",
            "MOV KEY 29",
            "MOV KEY 30",
            "MOV NOTICE 3",
            "MOV SCREEN 2",
            "MOV SEQU 11",
            "MOV SEQU 12",
            "MOV SEQU 13",
            "TNG ALERT 08",
            "TNG ALERT 09",
            "TNG ALERT 10",
            "TNG AMBIENT 02",
            "TNG BELL 04",
            "TNG COMM 01",
            "TNG COMP 28",
            "TNG COMP 29",
            "TNG COMP 30",
            "TNG ENERGIZE",
            "TNG ENGAGE",
            "TNG HAIL 07",
            "TNG KEY 12",
            "TNG KEY 13",
            "TNG NOTICE 18",
            "TNG NOTICE 19",
            "TNG NOTICE 20",
            "TNG NOTICE 21",
            "TNG NOTICE 22",
            "TNG POWER 03",
            "TNG POWER 04",
            "TNG PROCESS 13",
            "TNG PROCESS 14",
            "TNG PROCESS 15",
            "TNG PROCESS 16",
            "TNG REPLICATE 01",
            "TNG SCAN 05",
            "TNG SEQU 11",
            "TNG SEQU 12",
            "TNG TRANS 05",
            "TNG VIEWER 04",
            "TNG WARP 02",
            "TNG WEAPON 05",
            "ENT ALERT 02",
            "ENT ALERT 03",
            "ENT COMM 03",
            "ENT COMP 02",
            "ENT COMP 03",
            "ENT DOOR",
            "ENT HAIL",
            "ENT KEY 14",
            "ENT KEY 15",
            "ENT SCANNER",
            "ENT SEQU 06",
            "ENT SEQU 07",
            "ENT VIEW OFF",
            "ENT VIEW ON",
            "ALT ALERT 01",
            "ALT COMM 01",
            "ALT COMP 18",
            "ALT COMP 19",
            "ALT COMP 20",
            "ALT DENIED",
            "ALT DOOR 05",
            "ALT EFFECT 04",
            "ALT EFFECT 05",
            "ALT ENGINE",
            "ALT FAIL",
            "ALT INITIATE",
            "ALT JELLYFISH",
            "ALT KELVIN",
            "ALT PING 03",
            "ALT SCAN 02",
            "ALT TRANS",
            "ALT WARP 05",
            "ALT WEAPON 10",
            "ALT WEAPON 11",
            "DISCO ALERT",
            "DISCO COMP 06",
            "DISCO COMP 07",
            "DISCO KEY 10",
            "DISCO KEY 11",
            "DISCO KEY 12",
            "DISCO SCREEN",
            "DISCO SEQU 05",
            "DISCO SEQU 06",
            "DISCO SEQU 07",
            "PIC 01",
            "PIC 02",
            "PIC 03",
            "PIC 04"
    };

    /**
     * Produces one MediaClass per table entry in table order, setting only the label and a
     * resource URI. It uses the same length guard as getRingtoneJC.
     */
    public static ArrayList<MediaClass> getOrderedMediaClasses(Context mContext) {
        ArrayList<MediaClass> mediaClasses = new ArrayList<>();
        // Ensure rawArray and rawName are the same length
        if (rawArray.length != rawName.length) {
            // As in getRingtoneJC, a mismatch yields an empty list after logging.
            Log.e("CONST_ORDER", "rawArray and rawName lengths mismatch!");
            return mediaClasses;
        }
        for (int i = 0; i < rawArray.length; i++) {
            MediaClass mediaClass = new MediaClass();
            mediaClass.mSongsName = rawName[i];
            mediaClass.mPath = "android.resource://" + mContext.getPackageName() + "/" + rawArray[i];
            // Other MediaClass fields (mAlbum, mArtistName, etc.) stay null
            mediaClasses.add(mediaClass);
        }
        return mediaClasses;
    }
}
