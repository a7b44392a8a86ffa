package app.misc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.zxing.PlanarYUVLuminanceSource;
import com.valtaza.usersys.lib.oss.bean.StsInfo;

import java.util.Collections;
import java.util.concurrent.CountDownLatch;

import H0.g_2;
import H0.h_2;
import L0.a_2;
import L0.b;
import L0.e_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stark.common.apis.HumanApi;
import stark.common.apis.base.HmSegRet;
import sts.StsRequest;

/** The roles of FileTaskHelper outside the APK manager, storage and crash pieces, each built through its constructor. */
@RunWith(RobolectricTestRunner.class)
public class FileTaskHelperTest {

    private static FileTaskHelper poly(Z0.a_2 field, int... coefficients) {
        return new FileTaskHelper(field, coefficients);
    }

    private static e_2 binarizer(int width, int height, int... luminances) {
        byte[] y = new byte[luminances.length];
        for (int i = 0; i < y.length; i++) {
            y[i] = (byte) luminances[i];
        }
        return new e_2(new h_2(new PlanarYUVLuminanceSource(y, width, height, 0, 0, width, height, false)));
    }

    @Test
    public void modulusPolynomialsComputeOverTheField() {
        Z0.a_2 field = new Z0.a_2(929);
        FileTaskHelper p = poly(field, 3, 0, 1);      // 3x^2 + 1
        FileTaskHelper q = poly(field, 0, 0, 5, 928); // 5x - 1, leading zeros stripped
        assertEquals(1, q.getDegree());
        assertArrayEquals(new int[]{0}, (int[]) poly(field, 0, 0, 0).data);
        assertTrue(poly(field, 0, 0).isZero());
        assertEquals("3x^2 + 1", p.toString());
        assertEquals("x + 1", poly(field, 1, 1).toString());

        assertArrayEquals(new int[]{3, 5, 0}, (int[]) p.add(q).data);
        assertArrayEquals(new int[]{3, 924, 2}, (int[]) p.subtract(q).data); // 3x^2 - 5x + 2
        FileTaskHelper product = p.multiply(q);                             // 15x^3 - 3x^2 + 5x - 1
        assertArrayEquals(new int[]{15, 926, 5, 928}, (int[]) product.data);
        assertEquals(13 * 9, product.evaluate(2));
        assertEquals(928, product.evaluate(0));
        assertEquals((15 + 926 + 5 + 928) % 929, product.evaluate(1));
        assertArrayEquals(new int[]{6, 0, 2}, (int[]) p.scale(2).data);
        assertSame(p, p.scale(1));
        assertSame(field.c, p.scale(0));
        assertSame(field.c, p.multiply(field.c));
        assertSame(q, field.c.add(q));
        assertEquals(3, p.getCoefficient(2));

        FileTaskHelper other = poly(new Z0.a_2(113), 1, 1);
        assertThrows(IllegalArgumentException.class, () -> p.add(other));
        assertThrows(IllegalArgumentException.class, () -> p.multiply(other));
        assertThrows(IllegalArgumentException.class, () -> p.subtract(other));
        assertThrows(IllegalArgumentException.class, () -> poly(field));
    }

    @Test
    public void binarizerRowsUseTheHistogramBlackPoint() throws Exception {
        // Dark 10 and light 200 give peaks in buckets 1 and 25 and a black point of 17 << 3 = 136.
        FileTaskHelper helper = new FileTaskHelper(binarizer(8, 1, 10, 10, 200, 200, 10, 10, 200, 200));
        a_2 reused = new a_2(8);
        reused.j(7);
        a_2 row = helper.decodeRows(reused, 0);
        assertSame(reused, row);
        // The box filter leaves both edges white and marks the dark pixels 1, 4 and 5.
        assertEquals((1 << 1) | (1 << 4) | (1 << 5), row.a[0]);

        // Narrower than three pixels: each pixel is compared with the black point itself.
        a_2 narrow = new FileTaskHelper(binarizer(2, 1, 10, 200)).decodeRows(new a_2(1), 0);
        assertEquals(2, narrow.b);
        assertEquals(1, narrow.a[0]);

        // One dark bucket alone has no second peak to tell black from white.
        FileTaskHelper flat = new FileTaskHelper(binarizer(4, 1, 10, 10, 10, 10));
        assertThrows(g_2.class, () -> flat.decodeRows(new a_2(4), 0));
        assertEquals("", flat.toString());
        assertThrows(IllegalArgumentException.class, () -> new FileTaskHelper((e_2) null));
    }

    @Test
    public void binarizerMatrixIsComputedOnceAndPrinted() throws Exception {
        int[] image = new int[10 * 10];
        for (int i = 0; i < image.length; i++) {
            image[i] = i % 10 < 5 ? 20 : 230;
        }
        FileTaskHelper helper = new FileTaskHelper(binarizer(10, 10, image));
        b matrix = helper.getCache();
        assertSame(matrix, helper.getCache());
        assertTrue(matrix.matrix.get(0, 0));
        assertFalse(matrix.matrix.get(9, 9));
        assertEquals(matrix.toString(), helper.toString());
        assertTrue(helper.toString().startsWith("X X X X X           "));
    }

    @Test
    public void stsLatchCountsDownWithOrWithoutCredentials() {
        CountDownLatch latch = new CountDownLatch(2);
        FileTaskHelper helper = new FileTaskHelper(4, new StsRequest(new Object()), latch);
        helper.onResult(0, "ok", new StsInfo());
        assertEquals(1, latch.getCount());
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
        new FileTaskHelper(8, new HumanApi(), receiver).onResult(true, "v1", ret);
        assertArrayEquals(new Object[]{true, "v1", ret}, got);
    }

    @Test
    public void smallHolders() {
        FileTaskHelper request = new FileTaskHelper(Collections.singletonMap("k", "v"), new byte[]{1});
        assertEquals(3, request.kind);
        assertEquals("v", ((java.util.Map<?, ?>) request.payload).get("k"));
        assertEquals("RomInfo{name=EMUI, version=9.1}", new FileTaskHelper(6, "9.1", "EMUI").toString());
        assertSame(FileTaskHelper.getInstance(), FileTaskHelper.getInstance());
        assertEquals(0, FileTaskHelper.getInstance().kind);
        assertTrue(new FileTaskHelper(9, false, null).hasData());
        assertFalse(new FileTaskHelper(9, null, null).hasData());
        assertThrows(ClassCastException.class, () -> new FileTaskHelper(9, "x", null).hasData());
    }
}
