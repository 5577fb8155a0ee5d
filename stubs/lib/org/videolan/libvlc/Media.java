// Stand-in for LibVLC's Media (org.videolan.libvlc.Media): the native VLC library does not load on the
// JVM. A media is one location; opening it reads its length the way Android probes a file
// (MediaMetadataRetriever) and gives it one audio track; subtitle files added as slaves become its
// subtitle tracks. A length that can't be read stays 0, as for a live stream.
package org.videolan.libvlc;

import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Media {
    final Uri uri;
    final List<MediaPlayer.TrackDescription> audioTracks = new ArrayList<>();
    final List<MediaPlayer.TrackDescription> spuTracks = new ArrayList<>();
    private long duration = -1L;
    private int nextTrackId = 1;

    Media(Uri uri) {
        this.uri = uri;
    }

    public long getDuration() {
        return duration;
    }

    /** Reads the length; false if the location can't be opened. */
    boolean parse() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(uri.toString(), new HashMap<>());
            String length = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            duration = length == null ? 0L : Long.parseLong(length);
        } catch (RuntimeException e) {
            return false;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        if (audioTracks.isEmpty()) addTrack(audioTracks, null);
        return true;
    }

    /** A track named as VLC names them: "Track N", with the file's base name in brackets if known. */
    void addTrack(List<MediaPlayer.TrackDescription> tracks, String language) {
        String name = "Track " + (tracks.size() + 1) + (language == null ? "" : " - [" + language + "]");
        tracks.add(new MediaPlayer.TrackDescription(nextTrackId++, name));
    }
}
