package com.example.jean.jcplayer.general;

import com.example.jean.jcplayer.model.JcAudio;

/**
 * Stand-in for the JcPlayer library's JcStatus, which no registry serves: the audio a player
 * callback is about and its duration in milliseconds.
 */
public class JcStatus {
    private final JcAudio jcAudio;
    private final long duration;

    public JcStatus(JcAudio jcAudio, long duration) {
        this.jcAudio = jcAudio;
        this.duration = duration;
    }

    public JcAudio getJcAudio() {
        return jcAudio;
    }

    public long getDuration() {
        return duration;
    }

    @Override
    public String toString() {
        return "JcStatus(title=" + jcAudio.getTitle() + ", position=" + jcAudio.getPosition() + ", duration=" + duration + ")";
    }
}
