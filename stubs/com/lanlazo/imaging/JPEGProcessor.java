// Stand-in for the MiSnap SDK's bundled imaging library (not served): JPEG encoding and decoding with android.graphics.
package com.lanlazo.imaging;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

public final class JPEGProcessor {
    private JPEGProcessor() {
    }

    /** quality is 0 to 100. */
    public static byte[] convertBitmapToJpeg(Bitmap bitmap, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return out.toByteArray();
    }

    /** Null when the bytes are no image. */
    public static Bitmap convertJpegToBitmap(byte[] jpeg) {
        return BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
    }
}
