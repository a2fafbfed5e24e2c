// Stand-in for ML Kit face detection (com.google.mlkit.vision.face), not served by Maven Central: a plain detector
// that takes each solid block of colour standing out from the background as one face. Not part of the real SDK.
package com.google.mlkit.vision.face;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/**
 * The stand-in detector. The background is the colour of the top-left pixel. The image is sampled on a grid of
 * at most 256 cells a side; neighbouring cells of (nearly) the same colour that differ from the background form
 * a region. A region is a face when it fills at least half of its bounding box and the box's shorter side is at
 * least minFaceSize times the image width. Faces come in reading order of their first cell.
 */
final class BlockFaceDetector implements FaceDetector {
    /** Colours closer than this (sum of the channel differences) count as the same; allows for JPEG noise. */
    private static final int TOLERANCE = 64;
    private static final int GRID = 256;

    private final FaceDetectorOptions options;
    private boolean closed;

    BlockFaceDetector(FaceDetectorOptions options) {
        this.options = options;
    }

    @Override
    public Task<List<Face>> process(InputImage image) {
        if (closed) {
            return Tasks.forException(new IllegalStateException("This detector is already closed!"));
        }
        try {
            return Tasks.forResult(detect(image.getBitmapInternal()));
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }

    @Override
    public void close() {
        closed = true;
    }

    private List<Face> detect(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int step = Math.max(1, (Math.max(width, height) + GRID - 1) / GRID);
        int cols = (width + step - 1) / step;
        int rows = (height + step - 1) / step;
        int[] cells = new int[cols * rows];
        int[] line = new int[width];
        for (int row = 0; row < rows; row++) {
            bitmap.getPixels(line, 0, width, 0, row * step, width, 1);
            for (int col = 0; col < cols; col++) {
                cells[row * cols + col] = line[col * step];
            }
        }
        int background = cells[0];
        boolean[] seen = new boolean[cells.length];
        float minSide = options.getMinFaceSize() * width;
        List<Face> faces = new ArrayList<>();
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        for (int start = 0; start < cells.length; start++) {
            if (seen[start] || distance(cells[start], background) <= TOLERANCE) {
                continue;
            }
            int seed = cells[start];
            int minCol = cols, minRow = rows, maxCol = -1, maxRow = -1, count = 0;
            seen[start] = true;
            queue.add(start);
            while (!queue.isEmpty()) {
                int cell = queue.poll();
                int row = cell / cols;
                int col = cell % cols;
                count++;
                minCol = Math.min(minCol, col);
                maxCol = Math.max(maxCol, col);
                minRow = Math.min(minRow, row);
                maxRow = Math.max(maxRow, row);
                int[] neighbours = {
                        col > 0 ? cell - 1 : -1,
                        col < cols - 1 ? cell + 1 : -1,
                        row > 0 ? cell - cols : -1,
                        row < rows - 1 ? cell + cols : -1,
                };
                for (int next : neighbours) {
                    if (next >= 0 && !seen[next] && distance(cells[next], seed) <= TOLERANCE
                            && distance(cells[next], background) > TOLERANCE) {
                        seen[next] = true;
                        queue.add(next);
                    }
                }
            }
            int boxCells = (maxCol - minCol + 1) * (maxRow - minRow + 1);
            Rect box = new Rect(minCol * step, minRow * step,
                    Math.min(width, (maxCol + 1) * step), Math.min(height, (maxRow + 1) * step));
            if (count * 2 >= boxCells && Math.min(box.width(), box.height()) >= minSide) {
                faces.add(new Face(box));
            }
        }
        return faces;
    }

    private static int distance(int a, int b) {
        return Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b))
                + Math.abs(Color.blue(a) - Color.blue(b)) + Math.abs(Color.alpha(a) - Color.alpha(b));
    }
}
