/*
 * Tests picking files, showing the send code, scanning it and receiving the same bytes, with both
 * phones on one loopback host. setUp writes a picture, a video, a song and an app's apk under
 * DCIM, registers them with HostMediaProvider and installs the app, recording every file in chosen
 * in the order a receiver should save them. Screens are opened through open, which keeps their
 * controllers for tearDown, and the send manager's singleton is cleared afterwards so files cannot
 * leak into the next test. Network and decoding work runs off the main thread, so await mixes
 * looper time with real sleeps until a condition holds.
 */
package flc.ast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.valtaza.file.transfer.FileReceiveActivity;
import com.valtaza.file.transfer.FileSendActivity;
import com.valtaza.file.transfer.core.TransferableSendManager;

import flc.ast.activity.ScanQrActivity;
import flc.ast.activity.SelDataActivity;
import flc.ast.activity.SendShowQrActivity;
import flc.ast.bean.SelectFileBean;
import flc.ast.bean.SendBean;
import flc.ast.manager.SendRecordManager;

import host.HostMediaProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Picking, sending and receiving files, both phones on loopback: the host answers 127.0.0.1 as
 * this phone's address (Wi-Fi DHCP) and as the receiver's fallback check (transfer.ping.host, set
 * in Surefire's argLine).
 */
@RunWith(RobolectricTestRunner.class)
public class TransferTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Index i holds the source of the i-th file a receiver saves, so the receive test compares
     * chosen.get(i) with names[i].
     */
    private final List<File> chosen = new ArrayList<>();
    /**
     * Every screen opened through open, destroyed in tearDown.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private HomeActivity home;
    private HostMediaProvider media;

    @Before
    public void setUp() throws IOException {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        memoryInfo.totalMem = 8L << 30;
        memoryInfo.availMem = 3L << 30;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memoryInfo);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.ipAddress = 0x0100007f;
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(dhcp);
        home = Robolectric.setupActivity(HomeActivity.class);
        idle();
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM");
        dir.mkdirs();
        media = HostMediaProvider.register();
        File picture = new File(dir, "beach.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A real 4 by 4 PNG, so anything that decodes the picture gets a valid image.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        media.add(chosen(picture), "image/png", 0);
        // 70000 bytes of patterned data stand in for a video; the order of these add calls matches
        // the order of chosen.
        media.add(chosen(write(dir, "trip.mp4", 70000)), "video/mp4", 3000);
        File song = chosen(write(dir, "song.mp3", 20000));
        media.add(song, "audio/mpeg", 5000);
        // Registers the song with Robolectric's media player so a player preparing that path gets
        // a 5000 ms track.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(5000, 0));
        PackageInfo demo = new PackageInfo();
        demo.packageName = "com.example.demo";
        demo.applicationInfo = new ApplicationInfo();
        demo.applicationInfo.packageName = demo.packageName;
        demo.applicationInfo.nonLocalizedLabel = "Demo";
        // The installed app's apk is a 30000-byte file, and pickAll looks up the app's row by that
        // size and the package name.
        demo.applicationInfo.sourceDir = chosen(write(dir, "base.apk", 30000)).getAbsolutePath();
        shadowOf(app.getPackageManager()).installPackage(demo);
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : opened) {
            // Walks each screen through pause, stop and destroy so anything the screens run is
            // stopped before the next test.
            controller.pause().stop().destroy();
        }
        // The send manager is a process-wide singleton, so its files would otherwise carry over
        // into the next test.
        TransferableSendManager.getInstance().clear();
    }

    @Test
    public void picksAFileOfEachKindAndRecordsTheSend() {
        SelDataActivity sel = pickAll();
        // Four files: the only picture plus the first row of the video, audio and app tabs.
        assertEquals(sel.getString(R.string.selected_num, 4), ((TextView) sel.findViewById(R.id.tvSelNum)).getText().toString());
        sel.findViewById(R.id.layout_allAudio).performClick();
        RecyclerView audio = sel.findViewById(R.id.rvAudio);
        await(() -> audio.findViewHolderForAdapterPosition(0) != null);
        // Tapping the state icon twice must select it and then clear it again.
        row(audio).findViewById(R.id.iv_item_sel_audio_state).performClick();
        idle();
        assertTrue(row(audio).findViewById(R.id.iv_item_sel_audio_state).isSelected());
        row(audio).findViewById(R.id.iv_item_sel_audio_state).performClick();
        idle();
        assertTrue(!row(audio).findViewById(R.id.iv_item_sel_audio_state).isSelected());
        sel.findViewById(R.id.tvSelBtn).performClick();
        assertEquals(SendShowQrActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Sending passes all four chosen files to the send manager.
        assertEquals(4, TransferableSendManager.getInstance().getTransferables().size());
        List<SendBean> records = new SendRecordManager().getCollectList();
        // The fourth record is the picture chosen first.
        assertEquals("beach.png", records.get(3).name);
        assertEquals(chosen.get(0).getAbsolutePath(), records.get(3).path);
        assertEquals(1, records.get(3).getType());
        // Holds a millisecond clock value rather than seconds.
        assertTrue(records.get(3).timestamp > 1_000_000_000_000L);
    }

    @Test
    public void sendScreenShowsTheAddressItServesOnAndFollowsTheNetwork() throws Exception {
        SendShowQrActivity send = sendScreen();
        assertEquals("127.0.0.1", decode(qr(send)));
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.ipAddress = 0x0200007f;
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(dhcp);
        // The send screen redraws its code on this connectivity broadcast.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertEquals("127.0.0.2", decode(qr(send)));
    }

    @Test
    public void receiverScansTheCodeAndSavesTheSameBytesAndTheSenderShowsAllSent() throws Exception {
        // Two pictures of one name, older than beach.png, so the picker lists them after it.
        File storage = Environment.getExternalStorageDirectory();
        File camera = chosen(write(new File(storage, "DCIM/Camera"), "IMG_2041.jpg", 9500));
        File telegram = chosen(write(new File(storage, "Pictures/Telegram"), "IMG_2041.jpg", 8000));
        // The camera copy is newer than the Telegram copy, so it is listed before it, fifth and
        // sixth after the four setUp files.
        camera.setLastModified(2_000_000L);
        telegram.setLastModified(1_000_000L);
        media.add(camera, "image/jpeg", 0);
        media.add(telegram, "image/jpeg", 0);
        Bitmap code = qr(sendScreen());
        ScanQrActivity scan = scanScreen();
        scan.onScanBitmap(code);
        // The scan starts the receive screen; other screens started meanwhile are passed over.
        Intent receive = await(FileReceiveActivity.class);
        await(scan::isFinishing);
        FileReceiveActivity receiver = open(FileReceiveActivity.class, receive);
        // The receive screen finishes once every file has arrived.
        await(receiver::isFinishing);
        File dir = app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // base.apk is saved under its app label as Demo.apk, and the second IMG_2041.jpg gets
        // "(1)" so the first one is not overwritten.
        String[] names = {"beach.png", "trip.mp4", "song.mp3", "Demo.apk", "IMG_2041.jpg", "IMG_2041(1).jpg"};
        for (int i = 0; i < names.length; i++) {
            // The copies' sizes differ, 9500 and 8000 bytes, so a swap between the two
            // IMG_2041.jpg files would fail here.
            assertArrayEquals(names[i], Files.readAllBytes(chosen.get(i).toPath()), Files.readAllBytes(new File(dir, names[i]).toPath()));
        }
        FileSendActivity sender = open(FileSendActivity.class, await(FileSendActivity.class));
        ViewGroup layout = (ViewGroup) ((ViewGroup) sender.findViewById(android.R.id.content)).getChildAt(0);
        // The second child of the send screen's root layout shows sent against total; it waits for
        // all 6.
        await(() -> ((TextView) layout.getChildAt(1)).getText().toString().equals("6/6"));
        // The code's screen may close now: the send screen keeps the files for the next receiver.
        ActivityController<?> codeScreen = opened.stream().filter(c -> c.get() instanceof SendShowQrActivity).findFirst().get();
        // Taken out of opened so tearDown does not destroy it a second time.
        opened.remove(codeScreen);
        codeScreen.pause().stop().destroy();
        assertEquals(6, TransferableSendManager.getInstance().getTransferables().size());
    }

    @Test
    public void withoutAWifiAddressTheCodeSaysSoAndTheReceiverIsTold() throws Exception {
        // A DhcpInfo with no address set, as on a phone without Wi-Fi.
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(new DhcpInfo());
        Bitmap code = qr(sendScreen());
        assertEquals("invalid_ip", decode(code));
        ScanQrActivity scan = scanScreen();
        scan.onScanBitmap(code);
        // The scan screen finishes on a bad code instead of starting the receiver, and the toast
        // tells why.
        await(scan::isFinishing);
        idle();
        assertEquals(app.getString(R.string.ip_err), toastText());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void pickerShowsThePermissionPanelAndRefusesAnEmptySend() {
        // No permissions are granted here, so the picker shows its permission panel.
        home.findViewById(R.id.ivFeedBack).performClick();
        SelDataActivity sel = open(SelDataActivity.class, shadowOf(app).getNextStartedActivity());
        assertEquals(View.VISIBLE, sel.findViewById(R.id.layoutNoPermission).getVisibility());
        // With nothing chosen, the send button only shows a toast and starts no screen.
        sel.findViewById(R.id.tvSelBtn).performClick();
        idle();
        assertEquals(app.getString(R.string.choose_tip), toastText());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private File chosen(File file) {
        chosen.add(file);
        return file;
    }

    private static File write(File dir, String name, int size) throws IOException {
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) {
            // Each byte depends on its index and the name's length, so files of different names
            // hold different bytes and a mixed-up copy fails the byte check.
            bytes[i] = (byte) (i * 31 + name.length());
        }
        dir.mkdirs();
        File file = new File(dir, name);
        Files.write(file.toPath(), bytes);
        return file;
    }

    /** Grants the media and installed-apps permissions, opens the picker from the Phone tab and chooses every picture and the first row of each other tab. */
    private SelDataActivity pickAll() {
        // Grants every permission the picker's four tabs read through, including the
        // installed-apps one.
        shadowOf(app).grantPermissions("android.permission.CAMERA", "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO",
                "android.permission.READ_MEDIA_AUDIO", "com.android.permission.GET_INSTALLED_APPS");
        home.findViewById(R.id.ivFeedBack).performClick();
        SelDataActivity sel = open(SelDataActivity.class, shadowOf(app).getNextStartedActivity());
        int[][] tabs = {{R.id.layout_allPic, R.id.rvPic}, {R.id.layout_allVideo, R.id.rvVideo}, {R.id.layout_allAudio, R.id.rvAudio}, {R.id.layout_allApp, R.id.rvApp}};
        for (int[] tab : tabs) {
            sel.findViewById(tab[0]).performClick();
            RecyclerView list = sel.findViewById(tab[1]);
            // Each tab loads its rows later, so the loop waits until the adapter has rows and the
            // first is bound.
            await(() -> list.getAdapter().getItemCount() > 0 && list.findViewHolderForAdapterPosition(0) != null);
            // The picture tab chooses every row; the other tabs choose one.
            for (int row = 0; row < (tab[1] == R.id.rvPic ? list.getAdapter().getItemCount() : 1); row++) {
                // The app list also holds this app: the one made here is chosen.
                int position = tab[1] != R.id.rvApp ? row : SelDataActivity.getAppAdapter(sel).getData().indexOf(new SelectFileBean("com.example.demo", 30000));
                list.findViewHolderForAdapterPosition(position).itemView.performClick();
            }
        }
        return sel;
    }

    private SendShowQrActivity sendScreen() {
        pickAll().findViewById(R.id.tvSelBtn).performClick();
        // The tap on the send button started the code screen; it is opened from that recorded
        // intent.
        return open(SendShowQrActivity.class, shadowOf(app).getNextStartedActivity());
    }

    private ScanQrActivity scanScreen() {
        // The scan screen needs the camera grant and the media grants for scanning from pictures.
        shadowOf(app).grantPermissions("android.permission.CAMERA", "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        home.findViewById(R.id.ivContact).performClick();
        return open(ScanQrActivity.class, shadowOf(app).getNextStartedActivity());
    }

    private <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        // Fails at once if the recorded intent targets a different screen.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        // Kept so tearDown can take the screen down.
        opened.add(controller);
        idle();
        return controller.get();
    }

    private static View row(RecyclerView list) {
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    private static Bitmap qr(SendShowQrActivity send) {
        // The code view's drawable is the bitmap the code was drawn into.
        return ((BitmapDrawable) SendShowQrActivity.getQrCodeView(send).getDrawable()).getBitmap();
    }

    private static String decode(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // ZXing reads the pixels as luminance, binarizes them and finds the code; it throws if no
        // code is found.
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    private static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    private static void idle() {
        // 20 ms of looper time is enough to run posted work and short delays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private static void await(BooleanSupplier done) {
        // At most 1000 rounds of 20 ms looper time and a 10 ms real sleep; the sleep lets work on
        // other threads, such as sockets, move on.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        // Fails here if the condition never held within the rounds.
        assertTrue(done.getAsBoolean());
    }

    /** Waits for the app to start the given screen, passing over others started meanwhile. */
    private Intent await(Class<?> type) {
        // A one-element array so the lambda can store the intent it finds.
        Intent[] found = new Intent[1];
        await(() -> {
            // Drains the queue of started screens; those that do not match are dropped and cannot
            // be read again.
            for (Intent next; found[0] == null && (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (next.getComponent().getClassName().equals(type.getName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }
}
