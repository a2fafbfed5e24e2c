// Stand-in for ML Kit face detection (com.google.mlkit.vision.face), not served by Maven Central.
package com.google.mlkit.vision.face;

/** Makes face detectors. */
public final class FaceDetection {
    private FaceDetection() {
    }

    public static FaceDetector getClient(FaceDetectorOptions options) {
        return new BlockFaceDetector(options);
    }

    public static FaceDetector getClient() {
        return getClient(new FaceDetectorOptions.Builder().build());
    }
}
