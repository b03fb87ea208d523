package com.soltatia.treksounds.newBoard.pick_media;

/**
 * An item of MyMediaQuery's list, which holds no data yet.
 */
public class ItemMedia {
}
