// Stand-in for ML Kit face detection (com.google.mlkit.vision.face), not served by Maven Central.
package com.google.mlkit.vision.face;

/** Options of a face detector: the smallest face to report, as a share of the image width (default 0.1). */
public final class FaceDetectorOptions {
    private final float minFaceSize;

    private FaceDetectorOptions(float minFaceSize) {
        this.minFaceSize = minFaceSize;
    }

    public float getMinFaceSize() {
        return minFaceSize;
    }

    /** Builds FaceDetectorOptions. */
    public static final class Builder {
        private float minFaceSize = 0.1f;

        public Builder setMinFaceSize(float minFaceSize) {
            this.minFaceSize = minFaceSize;
            return this;
        }

        public FaceDetectorOptions build() {
            return new FaceDetectorOptions(minFaceSize);
        }
    }
}
