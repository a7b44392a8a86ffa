/*
 * Robolectric tests for the FileTaskHelper constructor overloads, each of which gives the object a
 * different role. The roles cover a polynomial over a ModulusGF field, a histogram binarizer
 * wrapper, STS and segmentation result relays, and small request and info holders. Each test
 * builds the role through its constructor and checks the results against values worked out by
 * hand.
 */
package app.misc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.BitArray;
import com.google.zxing.common.BitMatrix;
import com.valtaza.usersys.lib.oss.bean.StsInfo;

import java.util.Collections;
import java.util.concurrent.CountDownLatch;

import barcode.HistogramBinarizer;
import barcode.ModulusGF;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stark.common.apis.HumanApi;
import stark.common.apis.base.HmSegRet;
import sts.StsRequest;

/** The roles of FileTaskHelper outside the APK manager, storage and crash pieces, each built through its constructor. */
@RunWith(RobolectricTestRunner.class)
public class FileTaskHelperTest {

    /**
     * Coefficients are listed highest power first, so poly(field, 3, 0, 1) is 3x^2 + 1.
     */
    private static FileTaskHelper poly(ModulusGF field, int... coefficients) {
        return new FileTaskHelper(field, coefficients);
    }

    private static HistogramBinarizer binarizer(int width, int height, int... luminances) {
        // Values above 127 become negative bytes; the luminance data is read back as unsigned, so
        // 200 still counts as 200.
        byte[] y = new byte[luminances.length];
        for (int i = 0; i < y.length; i++) {
            y[i] = (byte) luminances[i];
        }
        return new HistogramBinarizer(new PlanarYUVLuminanceSource(y, width, height, 0, 0, width, height, false));
    }

    @Test
    public void modulusPolynomialsComputeOverTheField() {
        ModulusGF field = new ModulusGF(929);
        FileTaskHelper p = poly(field, 3, 0, 1);      // 3x^2 + 1
        // 928 is -1 modulo 929, which is why this is 5x - 1.
        FileTaskHelper q = poly(field, 0, 0, 5, 928); // 5x - 1, leading zeros stripped
        assertEquals(1, q.getDegree());
        assertArrayEquals(new int[]{0}, (int[]) poly(field, 0, 0, 0).data);
        assertTrue(poly(field, 0, 0).isZero());
        assertEquals("3x^2 + 1", p.toString());
        assertEquals("x + 1", poly(field, 1, 1).toString());

        assertArrayEquals(new int[]{3, 5, 0}, (int[]) p.add(q).data);
        // Subtraction wraps modulo 929, so 0 - 5 becomes 924.
        assertArrayEquals(new int[]{3, 924, 2}, (int[]) p.subtract(q).data); // 3x^2 - 5x + 2
        FileTaskHelper product = p.multiply(q);                             // 15x^3 - 3x^2 + 5x - 1
        // Each negative term wraps around; for example, -3 is 926 and -1 is 928.
        assertArrayEquals(new int[]{15, 926, 5, 928}, (int[]) product.data);
        // 15*8 - 3*4 + 5*2 - 1 = 117, which equals 13 * 9.
        assertEquals(13 * 9, product.evaluate(2));
        assertEquals(928, product.evaluate(0));
        // At x = 1 the value is the sum of the stored coefficients, reduced modulo 929.
        assertEquals((15 + 926 + 5 + 928) % 929, product.evaluate(1));
        assertArrayEquals(new int[]{6, 0, 2}, (int[]) p.scale(2).data);
        // Scaling by one or by zero returns an existing object instead of a new one.
        assertSame(p, p.scale(1));
        assertSame(field.zero, p.scale(0));
        assertSame(field.zero, p.multiply(field.zero));
        assertSame(q, field.zero.add(q));
        assertEquals(3, p.getCoefficient(2));

        FileTaskHelper other = poly(new ModulusGF(113), 1, 1);
        // Polynomials from fields of different sizes cannot be combined.
        assertThrows(IllegalArgumentException.class, () -> p.add(other));
        assertThrows(IllegalArgumentException.class, () -> p.multiply(other));
        assertThrows(IllegalArgumentException.class, () -> p.subtract(other));
        // Giving no coefficients at all is rejected, while all-zero coefficients collapse to the
        // zero polynomial.
        assertThrows(IllegalArgumentException.class, () -> poly(field));
    }

    @Test
    public void binarizerRowsUseTheHistogramBlackPoint() throws Exception {
        // Dark 10 and light 200 give peaks in buckets 1 and 25 and a black point of 17 << 3 = 136.
        FileTaskHelper helper = new FileTaskHelper(binarizer(8, 1, 10, 10, 200, 200, 10, 10, 200, 200));
        BitArray reused = new BitArray(8);
        reused.set(7);
        // The BitArray passed in is returned, and its stale bit 7 is cleared rather than kept.
        BitArray row = helper.decodeRows(reused, 0);
        assertSame(reused, row);
        // The box filter leaves both edges white and marks the dark pixels 1, 4 and 5.
        assertEquals((1 << 1) | (1 << 4) | (1 << 5), row.getBitArray()[0]);

        // Narrower than three pixels: each pixel is compared with the black point itself.
        BitArray narrow = new FileTaskHelper(binarizer(2, 1, 10, 200)).decodeRows(new BitArray(1), 0);
        // The result has size 2 although the array passed in had size 1, so a too-small array is
        // replaced by a new one.
        assertEquals(2, narrow.getSize());
        // Only the dark pixel 0 is set; the light pixel 1 stays clear.
        assertEquals(1, narrow.getBitArray()[0]);

        // One dark bucket alone has no second peak to tell black from white.
        FileTaskHelper flat = new FileTaskHelper(binarizer(4, 1, 10, 10, 10, 10));
        assertThrows(NotFoundException.class, () -> flat.decodeRows(new BitArray(4), 0));
        assertEquals("", flat.toString());
        // A null binarizer is rejected at construction, not on first use.
        assertThrows(IllegalArgumentException.class, () -> new FileTaskHelper((HistogramBinarizer) null));
    }

    @Test
    public void binarizerMatrixIsComputedOnceAndPrinted() throws Exception {
        int[] image = new int[10 * 10];
        for (int i = 0; i < image.length; i++) {
            // The five left columns are dark and the five right ones light, in every row.
            image[i] = i % 10 < 5 ? 20 : 230;
        }
        FileTaskHelper helper = new FileTaskHelper(binarizer(10, 10, image));
        BitMatrix matrix = helper.getCache();
        // A second call returns the same matrix, so it is built once and then cached.
        assertSame(matrix, helper.getCache());
        // The arguments are x then y: the top-left pixel is dark and set, the bottom-right light
        // and clear.
        assertTrue(matrix.get(0, 0));
        assertFalse(matrix.get(9, 9));
        assertEquals(matrix.toString(), helper.toString());
        // Each set bit prints as X plus a space and each clear bit as two spaces, so a row of five
        // dark then five light pixels starts like this.
        assertTrue(helper.toString().startsWith("X X X X X           "));
    }

    @Test
    public void stsLatchCountsDownWithOrWithoutCredentials() {
        CountDownLatch latch = new CountDownLatch(2);
        // The latch starts at 2, so each of the two calls below must count it down once.
        FileTaskHelper helper = new FileTaskHelper(4, new StsRequest(new Object()), latch);
        helper.onResult(0, "ok", new StsInfo());
        assertEquals(1, latch.getCount());
        // A failure code with null info still counts down, so a waiting thread is released either
        // way.
        helper.onResult(-1, "failed", null);
        assertEquals(0, latch.getCount());
    }

    @Test
    public void segmentationResultReachesItsCallback() {
        Object[] got = new Object[3];
        callback.ResultCallback receiver = (success, msg, data) -> {
            got[0] = success;
            got[1] = msg;
            got[2] = data;
        };
        HmSegRet ret = new HmSegRet();
        // The call is forwarded unchanged; success, message and data reach the receiver exactly as
        // passed.
        new FileTaskHelper(8, new HumanApi(), receiver).onResult(true, "v1", ret);
        assertArrayEquals(new Object[]{true, "v1", ret}, got);
    }

    @Test
    public void smallHolders() {
        FileTaskHelper request = new FileTaskHelper(Collections.singletonMap("k", "v"), new byte[]{1});
        // The map-and-bytes constructor fixes kind 3.
        assertEquals(3, request.kind);
        assertEquals("v", ((java.util.Map<?, ?>) request.payload).get("k"));
        // toString prints the name before the version, although the constructor takes the version
        // first.
        assertEquals("RomInfo{name=EMUI, version=9.1}", new FileTaskHelper(6, "9.1", "EMUI").toString());
        assertSame(FileTaskHelper.getInstance(), FileTaskHelper.getInstance());
        assertEquals(0, FileTaskHelper.getInstance().kind);
        // hasData is true for any non-null Boolean, including false, and false for null.
        assertTrue(new FileTaskHelper(9, false, null).hasData());
        assertFalse(new FileTaskHelper(9, null, null).hasData());
        // A non-Boolean value makes hasData throw instead of returning false.
        assertThrows(ClassCastException.class, () -> new FileTaskHelper(9, "x", null).hasData());
    }
}
