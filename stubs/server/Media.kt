// Backend stand-in: the small media files it serves to the players (a video stream, posters,
// subtitles), generated here rather than shipped.
package stubs.server

import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

object Media {

    /** A solid PNG of the colour (0xRRGGBB). */
    fun png(color: Int, width: Int = 64, height: Int = 36): ByteArray {
        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until width) for (y in 0 until height) image.setRGB(x, y, color)
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    /** SubRip subtitles: one cue a few seconds long every ten seconds, in the given words. */
    fun srt(text: String, seconds: Int): String = (0 until seconds / 10).joinToString("") { i ->
        "${i + 1}\n${time(i * 10 + 1)},000 --> ${time(i * 10 + 4)},000\n$text\n\n"
    }

    private fun time(s: Int) = "%02d:%02d:%02d".format(s / 3600, s / 60 % 60, s % 60)

    /**
     * An MPEG transport stream of H.264 video, one 16x16 frame a second for the given seconds:
     * PAT, PMT, then each frame as one PES (access unit delimiter, SPS, PPS, IDR slice) with the
     * clock reference. The pictures carry no real image data; a pass-through decoder plays them.
     */
    fun transportStream(seconds: Int): ByteArray {
        val out = ByteArrayOutputStream()
        val counters = IntArray(0x2000)
        for (frame in 0 until seconds) {
            out.write(packet(0, section(PAT), counters))
            out.write(packet(PMT_PID, section(PMT), counters))
            val pts = frame * 90_000L + 90_000L
            out.write(packet(VIDEO_PID, pes(pts), counters, pcr = (pts - 9_000) * 300))
        }
        return out.toByteArray()
    }

    private const val PMT_PID = 0x1000
    private const val VIDEO_PID = 0x100
    private val PAT = bytes(0x00, 0xB0, 13, 0x00, 0x01, 0xC1, 0x00, 0x00, 0x00, 0x01, 0xE0 or (PMT_PID shr 8), PMT_PID and 0xFF)
    private val PMT = bytes(
        0x02, 0xB0, 18, 0x00, 0x01, 0xC1, 0x00, 0x00, 0xE0 or (VIDEO_PID shr 8), VIDEO_PID and 0xFF, 0xF0, 0x00,
        0x1B, 0xE0 or (VIDEO_PID shr 8), VIDEO_PID and 0xFF, 0xF0, 0x00
    )
    private val START = bytes(0, 0, 0, 1)
    private val ACCESS_UNIT = START + bytes(0x09, 0xF0)
    private val SPS = START + bytes(0x67, 0x42, 0xC0, 0x0A, 0xF4, 0xF2)
    private val PPS = START + bytes(0x68, 0xCE, 0x38, 0x80)
    private val SLICE = START + bytes(0x65, 0x88, 0x84, 0x00) + ByteArray(12) { 0x55 }

    private fun bytes(vararg values: Int) = ByteArray(values.size) { values[it].toByte() }

    /** A table section after a zero pointer field, with its MPEG-2 CRC. */
    private fun section(table: ByteArray): ByteArray {
        var crc = -1
        for (b in table) {
            crc = crc xor ((b.toInt() and 0xFF) shl 24)
            repeat(8) { crc = if (crc < 0) (crc shl 1) xor 0x04C11DB7 else crc shl 1 }
        }
        return bytes(0) + table + bytes(crc ushr 24, crc ushr 16 and 0xFF, crc ushr 8 and 0xFF, crc and 0xFF)
    }

    private fun pes(pts: Long): ByteArray {
        val payload = ACCESS_UNIT + SPS + PPS + SLICE
        val header = bytes(
            0, 0, 1, 0xE0, 0, 0, 0x80, 0x80, 5,
            (0x21 or ((pts shr 29).toInt() and 0x0E)),
            (pts shr 22).toInt() and 0xFF, ((pts shr 14).toInt() and 0xFE) or 1,
            (pts shr 7).toInt() and 0xFF, ((pts shl 1).toInt() and 0xFE) or 1
        )
        val length = header.size - 6 + payload.size
        header[4] = (length shr 8).toByte()
        header[5] = length.toByte()
        return header + payload
    }

    /** One 188-byte packet: the payload after an adaptation field that pads it (and holds a PCR). */
    private fun packet(pid: Int, payload: ByteArray, counters: IntArray, pcr: Long? = null): ByteArray {
        val packet = ByteArray(188) { 0xFF.toByte() }
        val counter = counters[pid]++ and 0x0F
        packet[0] = 0x47
        packet[1] = (0x40 or (pid shr 8)).toByte()
        packet[2] = pid.toByte()
        packet[3] = (0x30 or counter).toByte()
        val adaptationLength = 184 - 1 - payload.size
        packet[4] = adaptationLength.toByte()
        packet[5] = if (pcr != null) 0x50 else 0x00
        if (pcr != null) {
            val base = pcr / 300
            val extension = (pcr % 300).toInt()
            packet[6] = (base shr 25).toByte()
            packet[7] = (base shr 17).toByte()
            packet[8] = (base shr 9).toByte()
            packet[9] = (base shr 1).toByte()
            packet[10] = (((base and 1).toInt() shl 7) or 0x7E or (extension shr 8)).toByte()
            packet[11] = extension.toByte()
        }
        payload.copyInto(packet, 188 - payload.size)
        return packet
    }
}
