// Stand-in for LibVLC (org.videolan.libvlc.LibVLC, from the libvlc-all AAR): its native library does not
// load on the JVM, so the players' LibVLC is this plain instance that MediaPlayer plays on. The context
// and options the real one starts its engine with are not needed here; once released, no media plays on it.
package org.videolan.libvlc;

import android.content.Context;

import java.util.List;

import org.videolan.libvlc.interfaces.ILibVLC;

public class LibVLC implements ILibVLC {
    boolean released;

    public LibVLC(Context context, List<String> options) {
    }

    public void release() {
        released = true;
    }
}
