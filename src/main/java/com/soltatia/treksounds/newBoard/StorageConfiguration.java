/*
 * Gives one fixed folder under the public Downloads directory; each call builds a new File and
 * neither creates nor checks the folder.
 */
package com.soltatia.treksounds.newBoard;

import android.os.Environment;

import java.io.File;

/**
 * Where Downloader copies the sounds: the "TREK Sounds" folder of the public Downloads directory,
 * the folder AssetsDownloader saves downloads into too.
 */
public class StorageConfiguration {

    public static File getDownloadDirectory() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "TREK Sounds");
    }
}
