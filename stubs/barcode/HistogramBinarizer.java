// Stand-in for zxing core's GlobalHistogramBinarizer (its buffers and black-point estimate are private): a global-histogram binarizer; the whole image is handed on to zxing's own.
package barcode;

import com.google.zxing.LuminanceSource;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.GlobalHistogramBinarizer;

public class HistogramBinarizer {
    public final LuminanceSource source;
    /** Luminance buffer reused per row. */
    public byte[] luminances = new byte[0];
    /** 32 luminance buckets reused per row. */
    public final int[] buckets = new int[32];

    public HistogramBinarizer(LuminanceSource source) {
        this.source = source;
    }

    /** The whole image in black and white. */
    public BitMatrix getBlackMatrix() throws NotFoundException {
        return new GlobalHistogramBinarizer(source).getBlackMatrix();
    }

    /**
     * The black point between the two highest peaks of a 32-bucket histogram, as a luminance;
     * throws NotFoundException when the peaks are too close to tell black from white.
     */
    public static int estimateBlackPoint(int[] buckets) throws NotFoundException {
        int numBuckets = buckets.length;
        int maxBucketCount = 0;
        int firstPeak = 0;
        for (int x = 0; x < numBuckets; x++) {
            if (buckets[x] > buckets[firstPeak]) {
                firstPeak = x;
            }
            maxBucketCount = Math.max(maxBucketCount, buckets[x]);
        }
        // The second peak is the bucket farthest from the first, weighted by its count.
        int secondPeak = 0;
        int secondPeakScore = 0;
        for (int x = 0; x < numBuckets; x++) {
            int distance = x - firstPeak;
            int score = buckets[x] * distance * distance;
            if (score > secondPeakScore) {
                secondPeak = x;
                secondPeakScore = score;
            }
        }
        if (firstPeak > secondPeak) {
            int temp = firstPeak;
            firstPeak = secondPeak;
            secondPeak = temp;
        }
        if (secondPeak - firstPeak <= numBuckets / 16) {
            throw NotFoundException.getNotFoundInstance();
        }
        // The valley: far from the darker peak, near the lighter one, and with few pixels.
        int bestValley = secondPeak - 1;
        int bestValleyScore = -1;
        for (int x = secondPeak - 1; x > firstPeak; x--) {
            int fromFirst = x - firstPeak;
            int score = fromFirst * fromFirst * (secondPeak - x) * (maxBucketCount - buckets[x]);
            if (score > bestValleyScore) {
                bestValley = x;
                bestValleyScore = score;
            }
        }
        return bestValley << 3;
    }
}
