// Stand-in for the MiSnap SDK's bundled imaging library (not served): loads still images and raw YUV frames from the app's assets.
package com.lanlazo.imaging;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ImageLoader {
    private ImageLoader() {
    }

    /** The decoded asset, or null when it can't be read or decoded. */
    public static Bitmap loadBitmapFromAssets(Context context, String assetName) {
        try (InputStream in = context.getAssets().open(assetName)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    /** The asset's bytes as they are (an NV21 frame), or null when it can't be read. */
    public static byte[] loadYUVFromAssets(Context context, String assetName) {
        try (InputStream in = context.getAssets().open(assetName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[16384];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }
}
