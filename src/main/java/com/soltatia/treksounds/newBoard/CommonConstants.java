/*
 * Four fixed labels, compared by value, that mark an audio entry as a ringtone, alarm,
 * notification or music.
 */
package com.soltatia.treksounds.newBoard;

/**
 * The file types that MyMediaQuery gives each audio entry it reads.
 */
public class CommonConstants {
    public static final String IS_RINGTONE = "ringtone";
    public static final String IS_ALARM = "alarm";
    public static final String IS_NOTIFICATION = "notification";
    public static final String IS_MUSIC = "music";
}
