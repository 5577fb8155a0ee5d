// Stand-in for LibVLC's video output (org.videolan.libvlc.interfaces.IVLCVout): the native VLC library
// does not load on the JVM. It keeps the surfaces and the window size that the players give it.
package org.videolan.libvlc.interfaces;

import android.view.SurfaceView;

public interface IVLCVout {
    void setVideoView(SurfaceView videoView);

    void setSubtitlesView(SurfaceView subtitlesView);

    void attachViews();

    void detachViews();

    boolean areViewsAttached();

    void setWindowSize(int width, int height);
}
