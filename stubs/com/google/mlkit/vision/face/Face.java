// Stand-in for ML Kit face detection (com.google.mlkit.vision.face), not served by Maven Central.
package com.google.mlkit.vision.face;

import android.graphics.Rect;

/** One detected face: where it is in the image. */
public final class Face {
    private final Rect boundingBox;

    Face(Rect boundingBox) {
        this.boundingBox = boundingBox;
    }

    public Rect getBoundingBox() {
        return new Rect(boundingBox);
    }

    @Override
    public String toString() {
        return "Face{boundingBox=" + boundingBox.toShortString() + "}";
    }
}
