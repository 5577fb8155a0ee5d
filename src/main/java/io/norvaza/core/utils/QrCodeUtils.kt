package io.norvaza.core.utils

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

private const val QR_CODE_SIZE = 512
private const val QR_CODE_MARGIN = 1

/**
 * Draws this text as a black-on-white QR code of QR_CODE_SIZE pixels a side. Null or empty text,
 * or text too long for a QR code, throws, so the caller can show something else instead.
 */
fun String?.generateQrCode(): Bitmap {
    val matrix = QRCodeWriter().encode(
        this.orEmpty(),
        BarcodeFormat.QR_CODE,
        QR_CODE_SIZE,
        QR_CODE_SIZE,
        mapOf(EncodeHintType.MARGIN to QR_CODE_MARGIN)
    )
    val pixels = IntArray(matrix.width * matrix.height) { index ->
        if (matrix[index % matrix.width, index / matrix.width]) Color.BLACK else Color.WHITE
    }
    return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
}
