/*
 * Calls the bundled library classes directly, as their callers would. The calls cover crash SDK
 * start-up and upload, two vendor device-id providers, identifier statistics written into a
 * registered content provider, and the H5 pay runnable. Before each test, the setup puts back the
 * crash SDK's global context and config and clears the uploader singleton, so getInstance builds a
 * fresh uploader per test. offMain is used for calls that block until something comes through the
 * main looper, such as a service connection, while the test thread keeps that looper turning.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;

import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;

import java.io.File;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

import app.misc.FileTaskHelper;
import app.task.TaskRunner;
import app.util.misc.ListenerAdapter;
import config.DeleteConfirmListener;
import crash.CrashUploader;
import deviceid.HeytapIdProvider;
import deviceid.ZuiDeviceIdProvider;
import heytap.IdentifyService;
import identifier.IdentifierStats;
import identifier.IdentifierTask;
import net.CrashCollector;
import npth.InitTask;
import npth.NpthGlobal;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import paths.NpthPaths;
import pay.h5.H5PayRunnable;
import vms.IdProvider;
import vms.VmsDatabase;
import zui.DeviceidService;

/** The library pieces' public calls, made as their callers would. */
@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {
    /**
     * The Robolectric application, used as the context for every library call.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUpCrashSdk() {
        // What the crash SDK's host sets before its first call.
        NpthGlobal.appContext = app;
        NpthGlobal.npthConfig = new DeleteConfirmListener();
        // Clearing the singleton stops an uploader from an earlier test, and the upload URL it may
        // have read, from carrying over.
        CrashUploader.instance = null;
    }

    /** Runs task off the main thread while the main looper delivers what it posts there. */
    private static <T> T offMain(java.util.concurrent.Callable<T> task) throws Exception {
        // Polls every 5 ms, running the main looper between polls. There is no time limit, so a
        // task that never finishes hangs the test. future.get rethrows a failure of the task
        // wrapped in an ExecutionException.
        Future<T> future = Executors.newSingleThreadExecutor().submit(task);
        while (!future.isDone()) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
        return future.get();
    }

    @Test
    public void initOpensTheLogDatabaseReportsTheNetworkAndStartsConfig() {
        // Runs on the test thread; work it posts to the main thread runs only when the looper is
        // idled next.
        new InitTask(app, true).run();
        ShadowLooper.idleMainLooper();
        // Looks up the log table in the helper's database through sqlite_master; exactly one match
        // means init created it.
        try (Cursor tables = FileTaskHelper.getInstance().database.rawQuery(
                "SELECT name FROM sqlite_master WHERE name = 'log'", null)) {
            assertEquals(1, tables.getCount());
        }
        assertTrue(ShadowLog.getLogsForTag("npth").stream().anyMatch(log -> log.msg.equals("network available: true")));
        assertTrue(ListenerAdapter.instance.config.started);
    }

    @Test
    public void crashReportsReachTheCollectorAndAnAnrFileStaysOnlyWhenRefused() throws Exception {
        CrashCollector collector = new CrashCollector();
        // An ANR report whose upload is not accepted is kept as a file in this folder under the
        // SDK's root directory.
        File anrDir = new File(NpthPaths.getRootDir(app), "CrashLogJava");
        try {
            // The upload address comes from this system property; the finally block clears it so
            // later tests don't post to the collector.
            System.setProperty("npth.crash.url", collector.url());
            CrashUploader.getInstance().uploadAnr(new JSONObject().put("anr", "main blocked"));
            assertEquals("main blocked", collector.reports.get(0).getString("anr"));
            // An accepted upload leaves no file behind.
            assertEquals(0, anrDir.list().length);
            new TaskRunner(new JSONObject().put("crash", "npe"), 28).run();
            assertEquals("direct", collector.reports.get(1).getString("upload_scene"));

            // The collector refuses this path, so the report is not recorded and its file remains.
            System.setProperty("npth.crash.url", collector.url() + "/elsewhere");
            CrashUploader.getInstance().uploadAnr(new JSONObject().put("anr", "refused"));
            assertEquals(2, collector.reports.size());
            assertEquals(1, anrDir.list().length);
        } finally {
            System.clearProperty("npth.crash.url");
            collector.stop();
        }
    }

    @Test
    public void deviceIdProvidersReturnTheirServicesIdAndNullWithoutIt() throws Exception {
        ShadowApplication host = shadowOf(app);
        // With the provider's package not installed, the id is null.
        assertNull(new HeytapIdProvider().getOpenId(app));
        PackageInfo heytap = new PackageInfo();
        heytap.packageName = "com.heytap.openid";
        heytap.setLongVersionCode(1);
        shadowOf(app.getPackageManager()).installPackage(heytap);
        Intent heytapIntent = new Intent("action.com.heytap.openid.OPEN_ID_SERVICE")
                .setClassName("com.heytap.openid", "com.heytap.openid.IdentifyService");
        // Binding the provider's intent connects to a local service that answers with a fixed id.
        host.setComponentNameAndServiceForBindServiceForIntent(heytapIntent, heytapIntent.getComponent(), new IdentifyService("heytap-1"));
        // getOpenId blocks until the bound service answers, and the connection is handed over on
        // the main looper, hence offMain.
        assertEquals("heytap-1", offMain(() -> new HeytapIdProvider().getOpenId(app)));

        Intent zuiIntent = new Intent().setClassName("com.zui.deviceidservice", "com.zui.deviceidservice.DeviceidService");
        host.setComponentNameAndServiceForBindServiceForIntent(zuiIntent, zuiIntent.getComponent(), new DeviceidService("zui-1"));
        ZuiDeviceIdProvider zui = new ZuiDeviceIdProvider();
        // The first call only starts the bind, and its result is not used. Once the looper has
        // delivered the connection, the second call returns the service's id.
        zui.getOpenId(app);
        ShadowLooper.idleMainLooper();
        assertEquals("zui-1", zui.getOpenId(app));
        host.declareComponentUnbindable(zuiIntent.getComponent());
        // A fresh provider whose service cannot be bound returns null.
        assertNull(new ZuiDeviceIdProvider().getOpenId(app));
    }

    /**
     * Reads the three count columns from the provider's statistics path.
     */
    private Cursor statisticsRows() {
        return app.getContentResolver().query(Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/STATISTICS_vivo"),
                new String[]{"oaid", "vaid", "aaid"}, null, null, null);
    }

    @Test
    public void statisticsRowLandsInTheVendorProviderAndTheCountersReset() {
        Robolectric.setupContentProvider(IdProvider.class, "com.vivo.vms.IdProvider");
        IdentifierStats.database = new VmsDatabase(app);
        IdentifierStats.oaidQueryCount = 3;
        IdentifierStats.oaidSuccessCount = 2;
        IdentifierStats.vaidFailCount = 1;
        // Each column holds four comma-separated counts, in the order queries, successes,
        // failures, errors. Here oaid has 3 queries and 2 successes, giving 3,2,0,0, and vaid has
        // 1 failure in the third slot, giving 0,0,1,0.
        new IdentifierTask(new IdentifierStats(), 0).run();
        try (Cursor rows = statisticsRows()) {
            assertTrue(rows.moveToFirst());
            assertEquals("3,2,0,0 0,0,1,0 0,0,0,0", rows.getString(0) + " " + rows.getString(1) + " " + rows.getString(2));
        }
        // Writing the row resets the static counters to zero.
        assertEquals(0, IdentifierStats.oaidQueryCount + IdentifierStats.vaidFailCount);
    }

    @Test
    public void statisticsAreSkippedWhileAllCountsAreZeroAndAnOaidErrorAloneCounts() {
        Robolectric.setupContentProvider(IdProvider.class, "com.vivo.vms.IdProvider");
        IdentifierStats.database = new VmsDatabase(app);
        // With every counter at zero, no row is written.
        new IdentifierTask(new IdentifierStats(), 0).run();
        try (Cursor rows = statisticsRows()) {
            assertEquals(0, rows.getCount());
        }
        // One oaid error alone is enough for a row, and it lands in the fourth slot.
        IdentifierStats.oaidErrorCount = 1;
        new IdentifierTask(new IdentifierStats(), 0).run();
        try (Cursor rows = statisticsRows()) {
            assertTrue(rows.moveToFirst());
            assertEquals("0,0,0,1", rows.getString(0));
        }
    }

    @Test
    public void h5PayEndsUnpaidAndHandsTheResultToItsCallback() throws Exception {
        // PayTask needs an activity, so one is built and taken through setup.
        PayTask payTask = new PayTask(Robolectric.buildActivity(Activity.class).setup().get());
        AtomicReference<H5PayResultModel> paid = new AtomicReference<>();
        // The runnable delivers its result to paid::set and blocks while the payment runs, so it
        // goes through offMain.
        offMain(() -> {
            new H5PayRunnable(payTask, "https://mclient.alipay.com/cashier/mobilepay.htm?order=1", true, paid::set).run();
            return null;
        });
        // 9000 is the SDK's paid; 4000, failed, is what it ends with when it can't reach its servers.
        assertEquals("4000", paid.get().getResultCode());
    }
}
