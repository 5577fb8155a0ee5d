// Stand-in for LibVLC's Media (org.videolan.libvlc.Media): the native VLC library does not load on the
// JVM. A media is one location; opening it reads it and takes its length from the presentation times
// of an MPEG transport stream (the first to the last), as VLC's demuxer does, and gives it one audio
// track; subtitle files added as slaves become its subtitle tracks. A length that can't be read stays
// 0, as for a live stream.
package org.videolan.libvlc;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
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

    /** A media here holds no native reference, so there is nothing to let go. */
    public void release() {
    }

    /** Reads the length; false if the location can't be opened. */
    boolean parse() {
        try (InputStream in = new URL(uri.toString()).openStream()) {
            duration = length(in.readAllBytes());
        } catch (IOException | RuntimeException e) {
            return false;
        }
        if (audioTracks.isEmpty()) addTrack(audioTracks, null);
        return true;
    }

    /** From the first to the last PTS of the PES packets in 188-byte transport packets; 0 if none. */
    private static long length(byte[] ts) {
        long first = -1L, last = -1L;
        for (int at = 0; at + 188 <= ts.length; at += 188) {
            if (ts[at] != 0x47 || (ts[at + 1] & 0x40) == 0) continue;
            int p = at + 4 + ((ts[at + 3] & 0x20) != 0 ? 1 + (ts[at + 4] & 0xFF) : 0);
            if (p + 14 > at + 188 || ts[p] != 0 || ts[p + 1] != 0 || ts[p + 2] != 1 || (ts[p + 7] & 0x80) == 0) continue;
            long pts = (ts[p + 9] & 0x0EL) << 29 | (ts[p + 10] & 0xFFL) << 22 | (ts[p + 11] & 0xFEL) << 14
                    | (ts[p + 12] & 0xFFL) << 7 | (ts[p + 13] & 0xFEL) >> 1;
            if (first < 0) first = pts;
            last = pts;
        }
        return first < 0 ? 0L : (last - first) / 90;
    }

    /** A track named as VLC names them: "Track N", with the file's base name in brackets if known. */
    void addTrack(List<MediaPlayer.TrackDescription> tracks, String language) {
        String name = "Track " + (tracks.size() + 1) + (language == null ? "" : " - [" + language + "]");
        tracks.add(new MediaPlayer.TrackDescription(nextTrackId++, name));
    }
}
