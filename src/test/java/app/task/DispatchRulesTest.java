/*
 * Robolectric tests for the computing branches of TaskRunner and ListenerAdapter. The branches
 * cover toast display and its fallback window, connection-pool cleanup, an HTTP/2 ping, route
 * removal, a Wi-Fi connect timeout, Reed-Solomon block decoding, pair lists as JSON, and a latch
 * counted down by success, failure and cancel. Each test drives one branch through its constructor
 * kind and checks visible effects on views, sockets, handlers and latches.
 */
package app.task;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.*;

import com.blankj.utilcode.util.T_2;
import com.blankj.utilcode.util.V_2;
import com.blankj.utilcode.util.X_2;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonEncoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.Socket;
import java.util.concurrent.TimeUnit;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import javax.net.SocketFactory;

import app.util.misc.ListenerAdapter;
import com.google.zxing.ChecksumException;
import connect.WifiConnectRequest;
import connection.ConnectionPool;
import connection.Http2Session;
import connection.PooledConnection;
import flc.ast.R;
import handler.DeleteConfirmListener;
import okhttp3.*;
import wifi.ConnectionCallback;

/** The dispatch branches that compute: toasts, pool, ping, Wi-Fi timeout, Reed-Solomon, JSON, latch. */
@RunWith(RobolectricTestRunner.class)
public class DispatchRulesTest {

    /**
     * Finds the platform message TextView inside toast.c, where the tests read the text that was
     * shown.
     */
    private static TextView message(T_2 toast) { return toast.c.findViewById(android.R.id.message); }

    @Test
    public void toastShowsItsTextInTheLayoutOfTheKindPickedAndIsRemovedLater() {
        // Fills slot 0 before showing and clears it in finally, so later tests start without it;
        // the assertions below expect the left icon visible and the top icon gone.
        X_2.b.a[0] = new ColorDrawable(Color.RED);
        try {
            X_2.b("first");
        } finally {
            X_2.b.a[0] = null;
        }
        // Runs the queued main-thread work, so the toast is really shown before the checks.
        ShadowLooper.idleMainLooper();
        T_2 first = X_2.c.get();
        assertEquals(ShadowToast.getLatestToast(), first.a);
        assertEquals("first", message(first).getText().toString());
        assertEquals(View.VISIBLE, first.c.findViewById(R.id.utvLeftIconView).getVisibility());
        assertEquals(View.GONE, first.c.findViewById(R.id.utvTopIconView).getVisibility());

        // Notifications off: the toast becomes a window on the top activity, removed after 2 s.
        Activity top = Robolectric.setupActivity(Activity.class);
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        // Shows a second toast through a TaskRunner built from its text, which must also cancel
        // the first toast.
        new TaskRunner("second").run();
        T_2 second = X_2.c.get();
        assertTrue(second instanceof V_2);
        assertTrue(shadowOf(first.a).isCancelled());
        assertEquals("second", message(second).getText().toString());
        // A parent means the view was attached to a window of the top activity.
        assertNotNull(second.c.getParent());
        // Advancing the main looper by two seconds detaches it again.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(second.c.getParent());
        top.finish();
    }

    @Test
    public void poolCleanupEvictsTheLongestIdleWaitsOutKeepAliveAndStopsWhenEmpty() throws Exception {
        // 100_000_000 ns is 100 ms; the check below expects cleanup to take at least 90 ms of
        // that.
        ConnectionPool pool = new ConnectionPool(1, 100_000_000L);
        PooledConnection old = new PooledConnection(new Socket());
        PooledConnection fresh = new PooledConnection(new Socket());
        // old has been idle for 10 s, far past keep-alive, while fresh has only just gone idle.
        old.idleAtNs = System.nanoTime() - 10_000_000_000L;
        fresh.idleAtNs = System.nanoTime();
        pool.connections.add(fresh);
        pool.connections.add(old);
        // Marked as running, so the cleanup task loops until the pool is empty and then clears the
        // flag.
        pool.cleanupRunning = true;
        long start = System.nanoTime();
        new TaskRunner(pool, 3).run();
        // 90 ms instead of 100 leaves room for clock and scheduling slack while still showing that
        // the task waited for fresh to expire.
        assertTrue(System.nanoTime() - start >= 90_000_000L);
        // Both sockets end up closed: old is evicted at once and fresh after its keep-alive runs
        // out.
        assertTrue(old.socket().isClosed() && fresh.socket().isClosed());
        assertTrue(pool.connections.isEmpty());
        assertFalse(pool.cleanupRunning);

        // The HTTP/2 ping is written under the connection's thread name, which is then restored.
        String[] nameWhileWriting = new String[1];
        ByteArrayOutputStream frame = new ByteArrayOutputStream() {
            // flush records the thread name at the moment the ping frame is written out.
            public void flush() { nameWhileWriting[0] = Thread.currentThread().getName(); }
        };
        String name = Thread.currentThread().getName();
        new TaskRunner(new Http2Session("peer", frame), 4).run();
        assertEquals("OkHttp peer ping", nameWhileWriting[0]);
        assertEquals(name, Thread.currentThread().getName());

        // A failed route leaves the set.
        Address address = new Address("127.0.0.1", 80, Dns.SYSTEM, SocketFactory.getDefault(), null, null, null,
                Authenticator.NONE, null, List.of(Protocol.HTTP_1_1), List.of(ConnectionSpec.CLEARTEXT), ProxySelector.getDefault());
        Route route = new Route(address, Proxy.NO_PROXY, InetSocketAddress.createUnresolved("127.0.0.1", 80));
        // Kind 10 makes the adapter hold a LinkedHashSet of routes as its target.
        ListenerAdapter routes = new ListenerAdapter(10);
        ((LinkedHashSet<Route>) routes.getTarget()).add(route);
        routes.removeRoute(route);
        assertTrue(((LinkedHashSet<?>) routes.getTarget()).isEmpty());
    }

    @Test
    public void wifiTimeoutReportsSuccessOnlyWhenOnThatNetworkAndDropsItsPosts() {
        WifiManager wifiManager = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        // The device reports this BSSID, so only the first loop value counts as being on that
        // network.
        shadowOf(info).setBSSID("02:00:00:00:00:01");
        shadowOf(wifiManager).setConnectionInfo(info);
        ScanResult scanResult = new ScanResult();
        StringBuilder results = new StringBuilder();
        ConnectionCallback callback = new ConnectionCallback() {
            public void onSuccess() { results.append("ok "); }
            public void onFailure(int reason) { results.append("failed ").append(reason); }
        };
        // The timeout is posted on the main looper's handler, and run must remove it.
        DeleteConfirmListener handler = new DeleteConfirmListener(Looper.getMainLooper());
        for (String bssid : new String[]{"02:00:00:00:00:01", "02:00:00:00:00:02"}) {
            scanResult.BSSID = bssid;
            TaskRunner timeout = new TaskRunner(new WifiConnectRequest(wifiManager, scanResult, callback, handler), 11);
            // Posted for 30 s but run directly, so the test checks that run itself removes the
            // pending post.
            handler.postDelayed(timeout, 30_000);
            timeout.run();
            assertFalse(handler.hasCallbacks(timeout));
        }
        // The matching BSSID reports success; the other reports failure with reason 5.
        assertEquals("ok failed 5", results.toString());
    }

    @Test
    public void reedSolomonCorrectsWithinCapacityAndFailsBeyondIt() throws Exception {
        // Ten data bytes followed by six zeros, which the encoder overwrites with error-correction
        // bytes.
        int[] codeword = {32, 91, 11, 120, 209, 114, 220, 77, 67, 64, 0, 0, 0, 0, 0, 0};
        // Six error-correction bytes can fix up to three byte errors.
        new ReedSolomonEncoder(GenericGF.QR_CODE_FIELD_256).encode(codeword, 6);
        byte[] sent = new byte[codeword.length];
        for (int i = 0; i < sent.length; i++) {
            sent[i] = (byte) codeword[i];
        }
        byte[] data = sent.clone();
        // Three corrupted bytes, two in the data and one in the error-correction part, which is
        // exactly the limit.
        data[0] ^= 1;
        data[5] ^= 0x7f;
        data[13] ^= (byte) 0xff;
        ListenerAdapter decoder = new ListenerAdapter(9);
        // Corrects in place; only the first ten data bytes are compared afterwards.
        decoder.decodeBlock(data, 0, 10, 6, 0);
        assertArrayEquals(Arrays.copyOf(sent, 10), Arrays.copyOf(data, 10));

        byte[] broken = sent.clone();
        // Four corrupted bytes, one more than six error-correction bytes can fix.
        for (int i : new int[]{1, 3, 6, 8}) {
            broken[i] ^= 0x55;
        }
        byte[] before = broken.clone();
        try {
            decoder.decodeBlock(broken, 0, 10, 6, 0);
            fail("four errors are beyond the capacity");
        } catch (ChecksumException expected) {
            // A failed decode leaves the buffer exactly as it was.
            assertArrayEquals(before, broken);
        }
    }

    @Test
    public void pairsRoundTripAsJsonAndAFaultIsLogged() {
        // Key a appears twice: the later value 3 replaces 1, and a keeps its first position in the
        // output.
        ListenerAdapter pairs = new ListenerAdapter("[[\"a\",\"1\"],[\"b\",\"2\"],[\"a\",\"3\"]]");
        assertEquals("[[\"a\",\"3\"],[\"b\",\"2\"]]", pairs.toJsonString());

        ListenerAdapter partial = new ListenerAdapter("[[\"a\",\"1\"],[\"b\"]]");
        // The pair with no value is dropped and the rest survive.
        assertEquals("[[\"a\",\"1\"]]", partial.toJsonString());
        // Exactly one log entry is written under the pay tag for the malformed pair.
        assertEquals(1, ShadowLog.getLogsForTag("pay").size());

        StringWriter out = new StringWriter();
        // Kind 0 with a PrintWriter prints the object's string form; autoflush makes the output
        // visible at once.
        new ListenerAdapter(new PrintWriter(out, true), 0).printObject(42);
        assertEquals("42", out.toString().trim());
    }

    @Test
    public void successFailureAndCancelEachCountTheLatchDown() {
        CountDownLatch latch = new CountDownLatch(3);
        // Kind 5 wraps the latch, and each of the three outcomes counts it down once.
        ListenerAdapter listener = new ListenerAdapter(latch, 5);
        listener.onSuccess("done");
        listener.onFailure(new Exception("lost"));
        listener.onCanceled();
        assertEquals(0, latch.getCount());
    }
}
