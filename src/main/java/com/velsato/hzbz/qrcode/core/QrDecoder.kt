/*
 * Reads the text of a barcode from an image. It copies the image's ARGB pixels into a ZXing
 * luminance source, binarizes them with HybridBinarizer and runs MultiFormatReader. fromUri only
 * loads the image and hands it to fromBitmap.
 */
package com.velsato.hzbz.qrcode.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer

object QrDecoder {

    /** 从位图识别二维码文本；识别失败返回 null。 */
    fun fromBitmap(bitmap: Bitmap): String? {
        val w = bitmap.width
        val h = bitmap.height
        val pixels = IntArray(w * h)
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        val source = RGBLuminanceSource(w, h, pixels)
        val binary = BinaryBitmap(HybridBinarizer(source))
        // Any decode exception, including the case where no code is found, becomes null.
        return runCatching { MultiFormatReader().decode(binary).text }.getOrNull()
    }

    /** 从相册/媒体 Uri 识别二维码文本；流为空、解码不出位图或识别失败返回 null。 */
    fun fromUri(context: Context, uri: Uri): String? {
        val bitmap = context.contentResolver.openInputStream(uri)?.use {
            BitmapFactory.decodeStream(it)
        } ?: return null
        return fromBitmap(bitmap)
    }
}
