package com.example.jean.jcplayer.view;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.app.NotificationCompat;

import com.example.jean.jcplayer.JcPlayerManagerListener;
import com.example.jean.jcplayer.general.JcStatus;
import com.example.jean.jcplayer.model.JcAudio;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the JcPlayer library's player view, which no registry serves. It keeps a playlist,
 * plays one raw sound at a time with MediaPlayer, reports to its listener and shows a playback
 * notification on request. It draws no controls.
 */
public class JcPlayerView extends View {
    private static final String CHANNEL_ID = "jcplayer";
    private static final int NOTIFICATION_ID = 1;

    private ArrayList<JcAudio> playlist = new ArrayList<>();
    private JcPlayerManagerListener listener;
    private MediaPlayer player;
    private JcAudio currentAudio;

    public JcPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Numbers each audio by its index in the list; the listener may be null. */
    public void initPlaylist(List<JcAudio> audios, JcPlayerManagerListener listener) {
        playlist = new ArrayList<>(audios);
        for (int i = 0; i < playlist.size(); i++) {
            playlist.get(i).setPosition(i);
        }
        this.listener = listener;
    }

    public List<JcAudio> getMyPlaylist() {
        return playlist;
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    /**
     * This stub reports only prepared, playing, completion and errors. It never calls
     * onTimeChanged, onPaused, onContinueAudio or onStopped, unlike the library's player, which
     * reports the position as playback advances.
     */
    public void playAudio(JcAudio audio) {
        releasePlayer();
        currentAudio = audio;
        player = MediaPlayer.create(getContext(), audio.getRawId());
        if (player == null) {
            if (listener != null) {
                listener.onJcpError(new IllegalStateException("Cannot play " + audio.getTitle()));
            }
            return;
        }
        JcStatus status = new JcStatus(audio, player.getDuration());
        player.setOnCompletionListener(mediaPlayer -> {
            if (listener != null) {
                listener.onCompletedAudio();
            }
        });
        if (listener != null) {
            listener.onPreparedAudio(status);
        }
        player.start();
        if (listener != null) {
            listener.onPlaying(status);
        }
    }

    /** Posts a notification naming the sound that plays, with the given small icon. */
    public void createNotification(int iconResource) {
        if (currentAudio == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Player", NotificationManager.IMPORTANCE_LOW));
        }
        // The notification carries only a title and an icon, unlike the library's, which has
        // playback controls.
        manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(getContext(), CHANNEL_ID)
                .setSmallIcon(iconResource)
                .setContentTitle(currentAudio.getTitle())
                .build());
    }

    /** Releases the player and removes the notification. */
    public void kill() {
        releasePlayer();
        ((NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
    }

    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
