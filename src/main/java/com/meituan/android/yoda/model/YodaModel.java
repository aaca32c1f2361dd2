package com.meituan.android.yoda.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One result frame of a face liveness check, handed to the verify listener at the terminal state:
 * the encoded (jpeg) image, the face's rectangle in it, the detector's check value, and whether
 * it is a ray (colour-lit) frame.
 */
public class YodaModel {
    public byte[] image;
    public int[] faceRect;
    public int check;
    public boolean ray;

    /**
     * The models of the detection's encoded frames: every face frame, then the ray frames that
     * were the best of their ray. Each image is cut to its encoded length.
     */
    public static YodaModel[] fromEncodedData(byte[][] encodeData, int[] encodeDataLen, int[][] faceRect,
            int[] check, byte[][] rayEncodeData, int[] rayEncodeDataLen, int[][] rayFaceRect, int[] rayCheck,
            boolean[] rayGetBestFrame) {
        List<YodaModel> models = new ArrayList<>();
        addFrames(models, encodeData, encodeDataLen, faceRect, check, null, false);
        addFrames(models, rayEncodeData, rayEncodeDataLen, rayFaceRect, rayCheck, rayGetBestFrame, true);
        return models.toArray(new YodaModel[0]);
    }

    private static void addFrames(List<YodaModel> models, byte[][] data, int[] lengths, int[][] rects, int[] checks,
            boolean[] chosen, boolean ray) {
        // A null data array adds nothing, and null frames are skipped.
        for (int i = 0; data != null && i < data.length; i++) {
            // Ray frames pass only at chosen indices. An index past the end of the chosen array
            // counts as not chosen.
            if (data[i] == null || (chosen != null && (i >= chosen.length || !chosen[i]))) {
                continue;
            }
            YodaModel model = new YodaModel();
            // Cut, or zero-padded, to the encoded length: a 4096-byte buffer with length 1830
            // gives 1830 bytes. A negative length throws.
            model.image = Arrays.copyOf(data[i], lengths != null && i < lengths.length ? lengths[i] : data[i].length);
            // The rectangle is the caller's own array, shared rather than copied.
            model.faceRect = rects != null && i < rects.length ? rects[i] : null;
            model.check = checks != null && i < checks.length ? checks[i] : 0;
            model.ray = ray;
            models.add(model);
        }
    }
}
