/*
 * Runs Downloader and UsDownloader against real files and a local HTTP server, using an
 * ActivityHome as the context. Downloader copies every raw sound into StorageConfiguration's
 * folder, leaves files already there untouched, shows a toast on success and then calls its
 * callback. UsDownloader is set up through its builder with either a raw resource or an http(s)
 * URL plus a destination, and it reports onStart and then onFinish with a success flag to its
 * listener. Background work runs inline, and each test drains the main looper before checking
 * results.
 */
package com.soltatia.treksounds.newBoard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.soltatia.treksounds.newBoard.ui.ActivityHome;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Downloader and UsDownloader, run by an activity of the app. */
@RunWith(RobolectricTestRunner.class)
public class DownloadersTest {
    /**
     * Used only as a Context; its onCreate also fills ActivityHome's static lists.
     */
    private ActivityHome activity;
    /**
     * Listener calls in the order they happened, recorded as "start" or as "finish" followed by
     * the success flag.
     */
    private final List<String> events = new ArrayList<>();
    private final UsDownloader.CustomClickListener listener = new UsDownloader.CustomClickListener() {
        @Override public void onStart() { events.add("start"); }
        @Override public void onFinish(boolean success) { events.add("finish " + success); }
    };

    @Before
    public void start() {
        // AsyncTask bodies run on the calling thread, and their results are delivered when idle
        // drains the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        activity = Robolectric.buildActivity(ActivityHome.class).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private byte[] raw(int position) throws IOException {
        return ActivityRingtoneTest.read(activity.getResources().openRawResource(CONST.rawArray[position]));
    }

    /**
     * The second run starts after the file for sound 1 has been overwritten with other text; the
     * text survives, so files that already exist are skipped, not replaced.
     */
    @Test
    public void downloaderCopiesEverySoundAndKeepsExistingFiles() throws IOException {
        boolean[] done = {false};
        File folder = StorageConfiguration.getDownloadDirectory();
        // The second argument is the completion callback; done[0] shows that it was called.
        new Downloader(activity, () -> done[0] = true).execute();
        idle();
        for (int i = 0; i < CONST.rawArray.length; i++) {
            assertArrayEquals(raw(i), Files.readAllBytes(new File(folder, CONST.rawName[i] + ".mp3").toPath()));
        }
        assertEquals("Success", ShadowToast.getTextOfLatestToast());
        assertTrue(done[0]);

        File kept = new File(folder, CONST.rawName[1] + ".mp3");
        Files.write(kept.toPath(), "kept".getBytes(StandardCharsets.UTF_8));
        new Downloader(activity, () -> { }).execute();
        idle();
        assertEquals("kept", new String(Files.readAllBytes(kept.toPath()), StandardCharsets.UTF_8));
    }

    /**
     * The folders a and b do not exist beforehand, so the downloader must create the destination's
     * parent folders.
     */
    @Test
    public void usDownloaderCopiesARawSoundIntoNewFolders() throws Exception {
        File target = new File(activity.getFilesDir(), "a/b/tone.mp3");
        // This overload of setDestinationPath takes a File; the URL test uses the String overload.
        UsDownloader.Builder.with(activity).setRaw(CONST.rawArray[3]).setDestinationPath(target).setListener(listener).buildAndExecute();
        idle();
        assertEquals(List.of("start", "finish true"), events);
        assertArrayEquals(raw(3), Files.readAllBytes(target.toPath()));
    }

    /**
     * A handler bound at /tone also receives /tone/missing, because the context matches by path
     * prefix; it answers that path with 404 while still sending the body, so the second download
     * fails on the status alone.
     */
    @Test
    public void usDownloaderSavesAUrlsBodyAndFailsOnAnErrorStatus() throws Exception {
        byte[] body = "a body served on loopback".getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system choose a free port, which is read back from getAddress to build
        // the base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/tone", exchange -> {
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/tone") ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        String base = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort();
        File target = new File(activity.getFilesDir(), "web/tone.mp3");
        try {
            UsDownloader.Builder.with(activity).setUrl(base + "/tone").setDestinationPath(target.getPath()).setListener(listener).buildAndExecute();
            idle();
            assertArrayEquals(body, Files.readAllBytes(target.toPath()));
            // This second build sets no listener, yet the expected events hold its start and
            // failed finish, so the listener set on the earlier builder reports it.
            UsDownloader.Builder.with(activity).setUrl(base + "/tone/missing").buildAndExecute();
            idle();
        } finally {
            // Runs in finally so the server stops even when an assertion fails, with no delay for
            // open exchanges.
            server.stop(0);
        }
        assertEquals(List.of("start", "finish true", "start", "finish false"), events);
    }

    /**
     * Each setter checks its argument when it is called, before build; the messages are compared
     * exactly, so their wording is part of what is tested.
     */
    @Test
    public void usDownloaderBuilderRefusesBadInput() {
        String[] messages = new String[3];
        try {
            UsDownloader.Builder.with(activity).setUrl("ftp://example.invalid/tone.mp3");
            fail();
        } catch (Exception e) {
            messages[0] = e.getMessage();
        }
        try {
            // A raw id of 0 is refused like a missing one.
            UsDownloader.Builder.with(activity).setRaw(0);
            fail();
        } catch (Exception e) {
            messages[1] = e.getMessage();
        }
        try {
            UsDownloader.Builder.with(activity).setDestinationPath(null);
            fail();
        } catch (Exception e) {
            messages[2] = e.getMessage();
        }
        assertArrayEquals(new String[]{"url must be start with http://or https://", "setRaw Params was null", "setDestinationPath params was null"}, messages);
    }
}
