/*
 * Serializable holder of track strings; getOrderedMediaClasses fills only mPath and mSongsName.
 */
package com.soltatia.treksounds.newBoard;

import java.io.Serializable;

public class MediaClass implements Serializable {
    public String mPath, _ID, mSongsName, mAlbum, mArtistName, mFileType, mAlbumId, mDuration, mDateAdded;
}
