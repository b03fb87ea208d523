/*
 * Holds three public strings set by the constructor, which takes the raw file name first, before
 * the shown name.
 */
package com.soltatia.treksounds.newBoard;

public class GSRingtone {

    public String SHOW_FILENAME, RAW_FILE_NAME, MY_NAME;

    public GSRingtone(String rawFileName, String showFileName, String myName) {

        SHOW_FILENAME = showFileName;
        RAW_FILE_NAME = rawFileName;
        MY_NAME = myName;
    }
}
