// Stand-in for LibVLC's library-instance interface (org.videolan.libvlc.interfaces.ILibVLC): the native
// VLC library does not load on the JVM, so the players get a plain Java LibVLC (see LibVLC).
package org.videolan.libvlc.interfaces;

public interface ILibVLC {
}
