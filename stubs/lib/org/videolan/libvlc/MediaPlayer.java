// Stand-in for LibVLC's MediaPlayer (org.videolan.libvlc.MediaPlayer): the native VLC library does not
// load on the JVM, so this player decodes nothing but goes through a player's states and tells its
// listener, on the thread that made it (as LibVLC does), the events the players react to: Opening,
// Buffering 100 and Playing when a media is played (EncounteredError if it can't be opened), TimeChanged
// while a media with a length plays or is sought, EndReached at its end, Paused and Stopped. Its track
// lists are the media's audio track and the subtitle files added to it, each behind a "Disable" entry;
// choosing a track that the list holds succeeds (there is no sound or picture for it to change).
package org.videolan.libvlc;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;

import java.util.List;

import org.videolan.libvlc.interfaces.ILibVLC;
import org.videolan.libvlc.interfaces.IVLCVout;

public class MediaPlayer {
    private static final int NOTHING_SPECIAL = 0, OPENING = 1, PLAYING = 3, PAUSED = 4, STOPPED = 5, ENDED = 6,
            ERROR = 7;
    private static final long TIME_STEP_MS = 250L;
    private static final int SLAVE_SUBTITLES = 0;
    private static final TrackDescription DISABLE = new TrackDescription(-1, "Disable");

    private final ILibVLC libVLC;
    private final Handler handler;
    private final Vout vout = new Vout();
    private EventListener listener;
    private Media media;
    private int state = NOTHING_SPECIAL;
    private boolean released;
    private long time;
    private long tickedAt;
    private float scale;
    private String aspectRatio;
    private final Runnable tick = this::tick;

    public MediaPlayer(ILibVLC libVLC) {
        this.libVLC = libVLC;
        Looper looper = Looper.myLooper();
        handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    public void setEventListener(EventListener listener) {
        this.listener = listener;
    }

    public void play(Uri uri) {
        play(new Media(uri));
    }

    public void play(Media media) {
        if (released || (libVLC instanceof LibVLC && ((LibVLC) libVLC).released)) return;
        handler.removeCallbacks(tick);
        this.media = media;
        time = 0L;
        state = OPENING;
        send(Event.Opening, 0L, 0f);
        if (!media.parse()) {
            state = ERROR;
            send(Event.EncounteredError, 0L, 0f);
            return;
        }
        send(Event.Buffering, 0L, 100f);
        startPlaying();
    }

    /** Resumes a paused media, or plays the media again from its start. */
    public void play() {
        if (released) return;
        if (state == PAUSED) startPlaying();
        else if (state != PLAYING && state != OPENING && media != null) play(media);
    }

    public void pause() {
        if (released || state != PLAYING) return;
        advance();
        handler.removeCallbacks(tick);
        state = PAUSED;
        send(Event.Paused, 0L, 0f);
    }

    public void stop() {
        if (released || state == NOTHING_SPECIAL || state == STOPPED) return;
        handler.removeCallbacks(tick);
        state = STOPPED;
        time = 0L;
        send(Event.Stopped, 0L, 0f);
    }

    public void release() {
        released = true;
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }

    public boolean isReleased() {
        return released;
    }

    public boolean isPlaying() {
        return state == PLAYING;
    }

    public int getPlayerState() {
        return state;
    }

    public Media getMedia() {
        return media;
    }

    public long getTime() {
        if (state == PLAYING) advance();
        return time;
    }

    /** Seeks within the media that is open; the new time is reported as a TimeChanged event. */
    public void setTime(long time) {
        if (released || media == null || state == STOPPED || state == ERROR) return;
        long length = media.getDuration();
        this.time = Math.max(0L, length > 0 ? Math.min(time, length) : time);
        tickedAt = SystemClock.uptimeMillis();
        if (state == PLAYING || state == PAUSED) send(Event.TimeChanged, this.time, 0f);
    }

    public TrackDescription[] getAudioTracks() {
        return media == null ? null : withDisable(media.audioTracks);
    }

    public boolean setAudioTrack(int index) {
        return media != null && hasTrack(media.audioTracks, index);
    }

    public TrackDescription[] getSpuTracks() {
        return media == null ? null : withDisable(media.spuTracks);
    }

    public boolean setSpuTrack(int index) {
        return media != null && hasTrack(media.spuTracks, index);
    }

    /** A subtitle file of the media that is open becomes one of its subtitle tracks. */
    public boolean addSlave(int type, Uri uri, boolean select) {
        if (released || media == null) return false;
        String file = uri.getLastPathSegment();
        String language = file == null ? null : file.contains(".") ? file.substring(0, file.lastIndexOf('.')) : file;
        media.addTrack(type == SLAVE_SUBTITLES ? media.spuTracks : media.audioTracks, language);
        return true;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public String getAspectRatio() {
        return aspectRatio;
    }

    public void setAspectRatio(String aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public IVLCVout getVLCVout() {
        return vout;
    }

    private void startPlaying() {
        state = PLAYING;
        tickedAt = SystemClock.uptimeMillis();
        send(Event.Playing, 0L, 0f);
        if (media.getDuration() > 0) handler.postDelayed(tick, TIME_STEP_MS);
    }

    private void advance() {
        long now = SystemClock.uptimeMillis();
        long length = media.getDuration();
        if (length > 0) time = Math.min(length, time + now - tickedAt);
        tickedAt = now;
    }

    private void tick() {
        if (state != PLAYING) return;
        advance();
        if (time >= media.getDuration()) {
            state = ENDED;
            send(Event.EndReached, 0L, 0f);
        } else {
            send(Event.TimeChanged, time, 0f);
            handler.postDelayed(tick, TIME_STEP_MS);
        }
    }

    private void send(int type, long timeChanged, float buffering) {
        Event event = new Event(type, timeChanged, buffering);
        handler.post(() -> {
            if (!released && listener != null) listener.onEvent(event);
        });
    }

    private static boolean hasTrack(List<TrackDescription> tracks, int id) {
        if (id == DISABLE.id) return true;
        for (TrackDescription track : tracks) if (track.id == id) return true;
        return false;
    }

    private static TrackDescription[] withDisable(List<TrackDescription> tracks) {
        if (tracks.isEmpty()) return null;
        TrackDescription[] all = new TrackDescription[tracks.size() + 1];
        all[0] = DISABLE;
        for (int i = 0; i < tracks.size(); i++) all[i + 1] = tracks.get(i);
        return all;
    }

    public interface EventListener {
        void onEvent(Event event);
    }

    public static class Event {
        public static final int Opening = 0x102;
        public static final int Buffering = 0x103;
        public static final int Playing = 0x104;
        public static final int Paused = 0x105;
        public static final int Stopped = 0x106;
        public static final int EndReached = 0x109;
        public static final int EncounteredError = 0x10a;
        public static final int TimeChanged = 0x10b;

        public final int type;
        private final long timeChanged;
        private final float buffering;

        Event(int type, long timeChanged, float buffering) {
            this.type = type;
            this.timeChanged = timeChanged;
            this.buffering = buffering;
        }

        public long getTimeChanged() {
            return timeChanged;
        }

        public float getBuffering() {
            return buffering;
        }
    }

    public static class TrackDescription {
        public final int id;
        public final String name;

        TrackDescription(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    /** Attaches the video surface it is given; there is no picture to draw on it. */
    private static class Vout implements IVLCVout {
        private SurfaceView videoView;
        private boolean attached;

        @Override
        public void setVideoView(SurfaceView videoView) {
            this.videoView = videoView;
        }

        @Override
        public void setSubtitlesView(SurfaceView subtitlesView) {
        }

        @Override
        public void attachViews() {
            attached = videoView != null;
        }

        @Override
        public void detachViews() {
            attached = false;
        }

        @Override
        public boolean areViewsAttached() {
            return attached;
        }

        @Override
        public void setWindowSize(int width, int height) {
        }
    }
}
