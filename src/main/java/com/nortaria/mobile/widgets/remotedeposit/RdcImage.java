package com.nortaria.mobile.widgets.remotedeposit;

/**
 * Pairs a check image's raw bytes with whether it is the front or back side.
 */
public class RdcImage {
    private byte[] mRawImage;
    private final boolean mIsFront;

    public RdcImage(byte[] rawImage, boolean isFront) {
        // Stores the caller's array as is, and getRawImage hands back that same reference.
        mRawImage = rawImage;
        mIsFront = isFront;
    }

    public byte[] getRawImage() {
        return mRawImage;
    }

    public boolean isFront() {
        return mIsFront;
    }

    /**
     * Null and zero-length arrays both count as no image.
     */
    public boolean hasRawImage() {
        return mRawImage != null && mRawImage.length > 0;
    }
}
