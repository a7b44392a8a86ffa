/*
 * Drives the Transfer tab's PC screen end to end against a real HTTP server on port 2688, with
 * Robolectric standing in for the host's memory, storage and Wi-Fi. Each test builds the host in
 * setUpHost, then startServer opens the screen and runs the service the screen asked for, because
 * Robolectric only records started services and never runs them. Requests go through http, body
 * and upload over loopback, and the JSON replies are reduced to name sets by names. The service
 * controller is the one piece of shared state: a test that destroys it itself must null it so
 * stopServer does not destroy it twice.
 */
package flc.ast;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.valtaza.fileserver.lib.StkFileServerService;

import flc.ast.activity.TransferPcActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.Proxy;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class TransferPcTest {
    /**
     * Gives each test a fresh folder that serves as the phone's external storage root.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();
    private File root;
    private HomeActivity home;
    private TransferPcActivity pc;
    /**
     * Set by startServer and cleared by tests that destroy the service themselves; stopServer
     * reads it to shut down any server still running.
     */
    private ServiceController<StkFileServerService> service;

    /** The host: 8 GiB memory with 3 GiB free, storage in a folder made here, Wi-Fi address 127.0.0.1. */
    @Before
    public void setUpHost() throws IOException {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 8L << 30 and 3L << 30 are 8 GiB and 3 GiB, which memoryPanelShowsTheHostsMemory turns
        // into 5.0GB used of 8.0GB.
        memory.totalMem = 8L << 30;
        memory.availMem = 3L << 30;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        root = tmp.newFolder("phone");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.setExternalStorageDirectory(root.toPath());
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.ipAddress = 0x0100007f;
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(dhcp);
        // Grants all-files access so the screen can go on to start the server.
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    @After
    public void stopServer() {
        // Guarded because tests that never start the server leave this null, and tests that
        // destroy it set it back to null.
        if (service != null) service.destroy();
    }

    private void openTransferTab() {
        home = Robolectric.setupActivity(HomeActivity.class);
        home.findViewById(R.id.tabTransfer).performClick();
        // Runs the work the tab switch posted to the main thread, so the tab's views are filled
        // before the test reads them.
        ShadowLooper.idleMainLooper();
    }

    /** Opens the PC screen from the Transfer tab and runs the service it starts, as the host would. */
    private void startServer() {
        openTransferTab();
        home.findViewById(R.id.ivTransferPc).performClick();
        // Builds the PC screen from the intent the Home screen recorded, so it gets any extras the
        // tap set.
        pc = Robolectric.buildActivity(TransferPcActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        Intent started = shadowOf(app).getNextStartedService();
        // Turns the recorded start into a running service: create, then onStartCommand with flags
        // 0 and start id 1.
        service = Robolectric.buildService(StkFileServerService.class, started).create().startCommand(0, 1);
        // Lets the service's results reach the screen, such as the address text and the hidden
        // progress layout.
        ShadowLooper.idleMainLooper();
    }

    private static HttpURLConnection http(String pathAndQuery) throws IOException {
        // NO_PROXY keeps any proxy set on the test machine out of the loopback request.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:2688" + pathAndQuery).openConnection(Proxy.NO_PROXY);
        // Asks the server to close after each reply, so no socket stays open into the next request
        // or past the server's shutdown.
        c.setRequestProperty("Connection", "close");
        return c;
    }

    private static String body(HttpURLConnection c) throws IOException {
        // getResponseCode sends the request; for codes of 400 and up HttpURLConnection throws from
        // getInputStream, so the error stream is read instead.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new String(in.readAllBytes(), UTF_8);
        }
    }

    private static String q(Object path) throws IOException {
        // Query values are form-encoded, so a space in a path becomes "+" and the server has to
        // decode it.
        return URLEncoder.encode(path.toString(), "UTF-8");
    }

    /** Posts the files (name, content, ...) to /upload as a browser's form does. */
    private static HttpURLConnection upload(File dir, String... files) throws IOException {
        HttpURLConnection c = http("/upload?path=" + q(dir));
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=pcForm");
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < files.length; i += 2) {
            // Each part carries the file name as given, so an encoded name such as "b%20c.txt"
            // reaches the server unchanged.
            form.append("--pcForm\r\nContent-Disposition: form-data; name=\"files").append(i).append("\"; filename=\"").append(files[i])
                    .append("\"\r\nContent-Type: text/plain\r\n\r\n").append(files[i + 1]).append("\r\n");
        }
        c.getOutputStream().write(form.append("--pcForm--\r\n").toString().getBytes(UTF_8));
        return c;
    }

    /**
     * With a null key the array holds plain strings; otherwise each element is an object and the
     * value under key is collected.
     */
    private static Set<String> names(JSONArray array, String key) throws Exception {
        Set<String> set = new HashSet<>();
        for (int i = 0; i < array.length(); i++) set.add(key == null ? array.getString(i) : array.getJSONObject(i).getString(key));
        return set;
    }

    @Test
    public void transferTabSharesStorageAtTheShownAddressUntilStopped() throws Exception {
        startServer();
        // The shown address is built from the Wi-Fi address set up in setUpHost and port 2688.
        assertEquals("http://127.0.0.1:2688", pc.mDataBinding.tvServer.getText().toString());
        assertEquals(View.GONE, pc.mDataBinding.progressLayout.getVisibility());
        assertEquals(app.getString(R.string.server_hint1), pc.mDataBinding.tvServerHint.getText().toString());
        assertEquals(200, http("/").getResponseCode());
        // Tapping the address copies it to the clipboard, which the next lines read back.
        pc.mDataBinding.tvServer.performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://127.0.0.1:2688", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        pc.mDataBinding.btStopTransfer.performClick();
        // Robolectric only records the stop request, so the test checks that record and then
        // destroys the service itself.
        assertEquals(StkFileServerService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        service.destroy();
        // Nulled so stopServer does not destroy the service a second time.
        service = null;
        assertEquals("", pc.mDataBinding.tvServer.getText().toString());
        // With the service gone nothing listens on the port, so the connection is refused rather
        // than answered.
        assertThrows(ConnectException.class, () -> http("/").getResponseCode());
    }

    @Test
    public void aBrowserGetsThePageListsDownloadsUploadsAndDeletes() throws Exception {
        File music = new File(root, "Music");
        // "private" holds no files; the root listing below shows only "Music", so the empty folder
        // is left out.
        assertTrue(music.mkdir() && new File(root, "private").mkdir());
        Files.write(new File(music, "song.txt").toPath(), "0123456789".getBytes(UTF_8));
        startServer();

        String page = body(http("/"));
        assertTrue(page.contains("http://127.0.0.1:2688"));
        // The page's script first lists the path box's value: the root, where only the shared folders are listed.
        String start = page.replaceFirst("(?s).*id=\"path\"[^>]* value=\"([^\"]*)\".*", "$1");
        assertEquals(Set.of("Music"), names(new JSONObject(body(http("/list?path=" + q(start)))).getJSONArray("files"), "name"));
        assertEquals(Set.of("song.txt"), names(new JSONObject(body(http("/list?path=" + q(music)))).getJSONArray("files"), "name"));

        assertEquals("0123456789", body(http("/download?file=" + q(music + "/song.txt"))));
        HttpURLConnection part = http("/download?file=" + q(music + "/song.txt"));
        part.setRequestProperty("Range", "bytes=2-5");
        // The range is inclusive: bytes 2 to 5 of "0123456789" are "2345", four bytes.
        assertEquals("2345", body(part));
        assertEquals(206, part.getResponseCode());
        // The total after the slash is the whole file's length, 10.
        assertEquals("bytes 2-5/10", part.getHeaderField("Content-Range"));

        // The first upload's name clashes with the existing song.txt and the second is
        // percent-encoded, so both renaming and decoding are checked.
        JSONObject uploaded = new JSONObject(body(upload(music, "song.txt", "new song", "b%20c.txt", "bc")));
        assertTrue(uploaded.getBoolean("success"));
        // The clashing file is saved as song(1).txt and "b%20c.txt" is saved as "b c.txt".
        assertEquals(Set.of("song(1).txt", "b c.txt"), names(uploaded.getJSONArray("uploadedFiles"), null));
        assertEquals("new song", new String(Files.readAllBytes(new File(music, "song(1).txt").toPath()), UTF_8));
        // The old song.txt keeps its bytes, so the clash did not overwrite it.
        assertEquals("0123456789", new String(Files.readAllBytes(new File(music, "song.txt").toPath()), UTF_8));

        assertEquals(200, http("/delete?file=" + q(music + "/b c.txt")).getResponseCode());
        assertFalse(new File(music, "b c.txt").exists());
    }

    @Test
    public void pathsOutsideTheRootAreRefused() throws Exception {
        // The sibling's path is the root's path with "2" added, so it starts with the same text as
        // the root yet lies outside it.
        File sibling = new File(root.getPath() + "2");
        assertTrue(sibling.mkdir());
        File secret = new File(sibling, "secret.txt");
        Files.write(secret.toPath(), "x".getBytes(UTF_8));
        startServer();
        // "/.." resolves to the folder above the root, which must also be refused.
        assertEquals(403, http("/list?path=" + q(root + "/..")).getResponseCode());
        assertEquals(403, http("/list?path=" + q(sibling)).getResponseCode());
        assertEquals(403, http("/download?file=" + q(root + "/../" + sibling.getName() + "/secret.txt")).getResponseCode());
        assertEquals(403, http("/delete?file=" + q(secret)).getResponseCode());
        assertEquals(403, upload(sibling, "a.txt", "a").getResponseCode());
        // The refused delete left the sibling's file in place.
        assertTrue(secret.exists());

        // With no storage mounted there is no root: not even the server's working folder is shared.
        service.destroy();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        startServer();
        // An empty File resolves against the process's working folder, which is refused as well.
        assertEquals(403, http("/list?path=" + q(new File("").getAbsolutePath())).getResponseCode());
    }

    @Test
    public void backStopsARunningServerAndABusyPortIsReported() throws Exception {
        startServer();
        // Back sends the same stop request as the stop button and also finishes the screen.
        pc.onBackPressed();
        assertEquals(StkFileServerService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertTrue(pc.isFinishing());
        service.destroy();
        // Nulled so the busy-port part below can start a new service without stopServer destroying
        // this one twice.
        service = null;

        // Holds port 2688 on loopback, so the server's bind fails; the try closes the socket once
        // the checks are done.
        try (ServerSocket busy = new ServerSocket(2688, 1, InetAddress.getLoopbackAddress())) {
            startServer();
            // After the failed bind the progress layout is hidden and no address is shown.
            assertEquals(View.GONE, pc.mDataBinding.progressLayout.getVisibility());
            assertEquals("", pc.mDataBinding.tvServer.getText().toString());
            TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
            assertTrue(toast.getText().toString().contains("in use"));
            // The service stops itself after reporting the error, instead of waiting for the
            // screen to stop it.
            assertTrue(shadowOf(service.get()).isStoppedBySelf());
        }
    }

    @Test
    public void memoryPanelShowsTheHostsMemory() {
        openTransferTab();
        // Used memory is total minus free, 8 GiB minus 3 GiB, shown with one decimal.
        assertEquals("Used 5.0GB of 8.0GB", ((TextView) home.findViewById(R.id.tvMemoryUsage)).getText().toString());
        // 3 of 8 is 37.5%, shown as 38% free.
        assertEquals("38% free", ((TextView) home.findViewById(R.id.tvFreePercent)).getText().toString());
        // The bar shows 62, below the 62.5% used share of 5 of 8.
        assertEquals(62, ((SeekBar) home.findViewById(R.id.sbStorage)).getProgress());
    }
}
