/*
 * Checks MyMediaQuery and AudioAdapter, using an ActivityHome as the context. The query test fills
 * a FakeProvider registered as MediaStore with audio rows, runs MyMediaQuery for TYPE_AUDIO, and
 * records onStart followed by each item of the list passed to onDone. The expected list shows how
 * rows are typed from their flags and that short clips are dropped. The adapter test binds CONST's
 * ordered sound list into a RecyclerView and checks a row's text, the tap callback and clearing by
 * a null list.
 */
package com.soltatia.treksounds.newBoard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltatia.treksounds.newBoard.adapter.AudioAdapter;
import com.soltatia.treksounds.newBoard.pick_media.MyMediaQuery;
import com.soltatia.treksounds.newBoard.ui.ActivityHome;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

/** MyMediaQuery over the device's audio, and AudioAdapter showing such items. */
@RunWith(RobolectricTestRunner.class)
public class MediaListTest {
    private ActivityHome activity;

    @Before
    public void start() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        activity = Robolectric.buildActivity(ActivityHome.class).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * ringtone is an Integer so a row can hold null for that flag; apart from the title, duration
     * and the path built from the title, every column holds a fixed value.
     */
    private static void addAudio(FakeProvider media, String title, int duration, Integer ringtone, int alarm, int notification) {
        ContentValues row = new ContentValues();
        row.put(MediaStore.Audio.Media.TITLE, title);
        row.put(MediaStore.Audio.Media.ARTIST, "artist");
        row.put(MediaStore.Audio.Media.DURATION, duration);
        row.put(MediaStore.Audio.Media.ALBUM, "album");
        row.put(MediaStore.Audio.Media.DATA, "/music/" + title + ".mp3");
        row.put(MediaStore.Audio.Media.IS_RINGTONE, ringtone);
        row.put(MediaStore.Audio.Media.IS_ALARM, alarm);
        row.put(MediaStore.Audio.Media.IS_NOTIFICATION, notification);
        row.put(MediaStore.Audio.Media.IS_MUSIC, 1);
        row.put(MediaStore.Audio.Media.ALBUM_ID, 9);
        row.put(MediaStore.Audio.Media.DATE_ADDED, 1700000000);
        media.add(row);
    }

    /**
     * Rows come back in insertion order. A row with one flag is typed by that flag, a row with no
     * flag is music, and the row whose ringtone flag is null comes out typed as a ringtone. The
     * 500 ms clip is dropped, while clips of 700 ms and longer are kept.
     */
    @Test
    public void queryTypesTheDevicesAudioAndSkipsShortClips() {
        FakeProvider media = Robolectric.setupContentProvider(FakeProvider.class, MediaStore.AUTHORITY);
        addAudio(media, "ring", 1000, 1, 0, 0);
        addAudio(media, "alarm", 2000, 0, 1, 0);
        addAudio(media, "note", 800, 0, 0, 1);
        addAudio(media, "song", 90000, 0, 0, 0);
        addAudio(media, "blip", 500, 0, 0, 0);
        addAudio(media, "unflagged", 700, null, 0, 0);

        List<String> events = new ArrayList<>();
        new MyMediaQuery(activity, MyMediaQuery.TYPE_AUDIO, new MyMediaQuery.OnClickListener() {
            @Override public void onStart() { events.add("start"); }
            @Override public void onDone(ArrayList<MediaClass> list) {
                for (MediaClass item : list) {
                    events.add(item.mSongsName + " " + item.mFileType + " " + item.mDuration + " " + item.mPath);
                }
            }
        }).execute();
        // The background query has run inline, and onDone runs once the looper drains.
        idle();
        assertEquals(List.of("start",
                "ring " + CommonConstants.IS_RINGTONE + " 1000 /music/ring.mp3",
                "alarm " + CommonConstants.IS_ALARM + " 2000 /music/alarm.mp3",
                "note " + CommonConstants.IS_NOTIFICATION + " 800 /music/note.mp3",
                "song " + CommonConstants.IS_MUSIC + " 90000 /music/song.mp3",
                "unflagged " + CommonConstants.IS_RINGTONE + " 700 /music/unflagged.mp3"), events);
    }

    /**
     * The row at position 1 shows rawName[1] as its title and the item's path; a tap passes back
     * the same MediaClass instance, not a copy, and updating with null leaves the list with no
     * rows.
     */
    @Test
    public void audioAdapterShowsItemsAndReportsTaps() {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        AudioAdapter adapter = new AudioAdapter(activity);
        list.setAdapter(adapter);
        // The list becomes the activity's content so it is attached and lays out its rows when
        // idle runs.
        activity.setContentView(list);
        MediaClass[] tapped = new MediaClass[1];
        adapter.setOnClickListener((position, song) -> tapped[0] = song);

        ArrayList<MediaClass> items = CONST.getOrderedMediaClasses(activity);
        adapter.updateList(items);
        idle();
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(CONST.rawName[1], ((TextView) row.findViewById(R.id.header_title)).getText().toString());
        assertEquals(items.get(1).mPath, ((TextView) row.findViewById(R.id.path)).getText().toString());
        row.performClick();
        assertSame(items.get(1), tapped[0]);

        // A null list is accepted and empties the adapter, so no child views remain.
        adapter.updateList(null);
        idle();
        assertEquals(0, list.getChildCount());
    }
}
