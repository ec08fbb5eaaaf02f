// Stand-in for the MiSnap SDK's bundled imaging library (not served): turns a bitmap into an NV21 camera preview frame.
package com.lanlazo.imaging;

import android.graphics.Bitmap;

public final class PreviewFrameConverter {
    private PreviewFrameConverter() {
    }

    /**
     * NV21: a full-size Y plane, then V and U interleaved, each sampled once per 2x2 block (the
     * block's top-left pixel), with BT.601 studio-range coefficients.
     */
    public static byte[] convertBitmapToNv21(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] argb = new int[width * height];
        bitmap.getPixels(argb, 0, width, 0, 0, width, height);

        int chromaWidth = (width + 1) / 2;
        int chromaHeight = (height + 1) / 2;
        byte[] nv21 = new byte[width * height + 2 * chromaWidth * chromaHeight];
        int uv = width * height;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int pixel = argb[y * width + x];
                int r = (pixel >> 16) & 0xff;
                int g = (pixel >> 8) & 0xff;
                int b = pixel & 0xff;
                nv21[y * width + x] = (byte) clamp(((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
                if (y % 2 == 0 && x % 2 == 0) {
                    nv21[uv++] = (byte) clamp(((112 * r - 94 * g - 18 * b + 128) >> 8) + 128);
                    nv21[uv++] = (byte) clamp(((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128);
                }
            }
        }
        return nv21;
    }

    private static int clamp(int value) {
        return value < 0 ? 0 : Math.min(value, 255);
    }
}
