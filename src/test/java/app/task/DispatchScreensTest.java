/*
 * Runs the code paths that TaskRunner and ListenerAdapter dispatch into, one target at a time, and
 * asserts on what each path leaves behind. Each check builds the target, such as an ad loader, a
 * hosted fragment, an activity built without its lifecycle, or a plain view, wraps it with an
 * integer code, calls one method, then inspects fields, views, toasts or the activity's finishing
 * state. The small subclasses at the top open protected fields or replace setup hooks. Their
 * bindings and handlers can then be set by hand. Looper idling drives any work that a path posts
 * for later.
 */
package app.task;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.util.Size;
import android.view.View;
import android.widget.*;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.H5PayActivity;
import com.blankj.utilcode.util.X_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.bar.TitleBar;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.CameraView;
import com.qq.e.comm.util.AdError;
import com.valtaza.camera.kit.databinding.*;
import com.valtaza.camera.kit.filter.CameraActivity;
import com.valtaza.camera.kit.height.*;
import com.valtaza.camera.kit.id.IdCameraActivity;
import com.valtaza.file.transfer.FileReceiveScanQrActivity1;
import com.valtaza.file.transfer.base.BaseReceiveScanQrActivity;
import com.valtaza.file.transfer.base.BaseSendShowQrFragment;
import com.valtaza.picselect.activity.PictureSelectActivity;
import com.valtaza.picselect.entity.SelectMediaEntity;
import com.valtaza.picselect.fragment.SelectPhotoFragment;
import com.valtaza.usersys.lib.user.bean.User;
import com.valtaza.usersysui.lib.base.*;
import com.valtaza.usersysui.lib.vip.BaseVipCenterFragment;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.misc.ListenerAdapter;
import flc.ast.HomeActivity;
import flc.ast.R;
import gdtadapter.*;
import ks.*;
import page.ActivityHolder;
import seekbar.SeekBarView;
import stark.common.core.splash.ADBaseSplashActivity;

/** The dispatch branches that act on screens, ads and views built by the test. */
@RunWith(RobolectricTestRunner.class)
public class DispatchScreensTest {
    /**
     * button() must run after host(), because requireContext throws while the fragment is
     * detached; it stores the new view in mTvGetCode so the countdown has a view to write to and
     * enable.
     */
    public static class CodePage extends BasePhoneCodeFragment {
        TextView button() { return mTvGetCode = new TextView(requireContext()); }
    }

    /**
     * Empty public static subclasses give each base fragment a concrete class that can be created
     * and hosted here.
     */
    public static class BindPage extends BaseBindPhoneFragment { }
    public static class ModifyPage extends BaseModifyPhoneFragment { }
    public static class LoginPage extends BasePhoneLoginFragment { }
    public static class CentrePage extends BaseUserCenterFragment { }

    /**
     * list() installs the adapter that the list result fills, so the test can read back the data
     * it received.
     */
    public static class VipPage extends BaseVipCenterFragment {
        void list(BaseQuickAdapter<?, ?> adapter) { mListAdapter = adapter; }
    }

    /**
     * buildActivity().get() runs no lifecycle, and these hooks do nothing, so the test supplies
     * mDataBinding, mHandler and options itself.
     */
    public static class Camera extends CameraActivity {
        protected int onCreate() { return 0; }
        protected void initView() { }
        protected void initData() { }
    }

    public static class IdCamera extends IdCameraActivity {
        protected int onCreate() { return 0; }
        protected void initView() { }
        protected void initData() { }
    }

    public static class Altimeter extends AltimeterDefActivity {
        protected int onCreate() { return 0; }
        protected void initView() { }
        protected void initData() { }
    }

    /**
     * goPreview records its arguments instead of opening a preview; loading() shows a dialog
     * through mLoadingDialog so a dispatch can be seen dismissing that same field's dialog.
     */
    public static class Picker extends PictureSelectActivity {
        int[] preview;

        public void goPreview(int type, int position) { preview = new int[]{type, position}; }

        Dialog loading() {
            mLoadingDialog = new Dialog(this);
            mLoadingDialog.show();
            return mLoadingDialog;
        }
    }

    /**
     * initAfterGetPermission only sets drawn, so a granted-permission callback can be detected
     * without drawing anything.
     */
    public static class SendPage extends BaseSendShowQrFragment {
        boolean drawn;

        public void initAfterGetPermission() { drawn = true; }
    }

    /**
     * A platform list-item layout and a no-op goFileReceiveActivity let setupActivity create the
     * receiver without any view of its own.
     */
    public static class Receiver extends FileReceiveScanQrActivity1 {
        public int getLayoutId() { return android.R.layout.simple_list_item_1; }
        public void goFileReceiveActivity(String ip) { }
    }

    /**
     * setupActivity creates, starts and resumes the host. commitNow attaches the fragment, without
     * a container or tag, before returning, so requireActivity and requireContext work on the
     * result.
     */
    private static <F extends Fragment> F host(F fragment) {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitNow();
        return fragment;
    }

    /**
     * Reads the text of the android.R.id.message view under the view reached through
     * X_2.c.get().c; the checks compare it with the message a failure path shows.
     */
    private static String toast() { return ((TextView) X_2.c.get().c.findViewById(android.R.id.message)).getText().toString(); }

    /**
     * Layout id 0 and an empty convert are enough because only the adapter's data list and its
     * change notifications are used.
     */
    private static BaseQuickAdapter<Object, BaseViewHolder> adapter() {
        return new BaseQuickAdapter<Object, BaseViewHolder>(0) {
            protected void convert(BaseViewHolder holder, Object item) { }
        };
    }

    @Test
    public void adGlueNotifiesAndReleasesEachAd() {
        Context app = RuntimeEnvironment.getApplication();
        List<Object> seen = new ArrayList<>();
        View drawn = new View(app);
        KsDrawAdLoader draw = new KsDrawAdLoader() {
            public void notifyRenderSuccess(int width, int height) { seen.add(width + "x" + height); }
        };
        // For code 12 the runner asks drawAd for a view, keeps it in drawView and reports the
        // 640x360 adSlot, recorded as "640x360".
        draw.drawAd = context -> drawn;
        draw.contextRef = new WeakReference<>(app);
        draw.adSlot = new Size(640, 360);
        new TaskRunner(draw, 12).run();
        assertSame(drawn, draw.drawView);
        // Codes 13, 14 and 17 each call destroy on their object, and the recorded order holder,
        // session, controller follows the order of these runs.
        new TaskRunner(new KsAdHolder() { public void destroy() { seen.add("holder"); } }, 13).run();
        new TaskRunner(new KsAdSession() { public void destroy() { seen.add("session"); } }, 14).run();
        new TaskRunner(new KsAdController() { public void destroy() { seen.add("controller"); } }, 17).run();
        KsNativeAdLoader nativeLoader = new KsNativeAdLoader();
        // Each lambda records the listener it is handed. The expected "native null" and the others
        // show that codes 15, 16, 18 and 19 call the ad with a null listener. The assertion below
        // shows the field is then null.
        nativeLoader.nativeAd = listener -> seen.add("native " + listener);
        KsFullVideoLoader fullLoader = new KsFullVideoLoader();
        fullLoader.fullScreenVideoAd = listener -> seen.add("full " + listener);
        KsInterstitialLoader interstitialLoader = new KsInterstitialLoader();
        interstitialLoader.interstitialAd = listener -> seen.add("interstitial " + listener);
        KsRewardVideoLoader rewardLoader = new KsRewardVideoLoader();
        rewardLoader.rewardVideoAd = listener -> seen.add("reward " + listener);
        new TaskRunner(nativeLoader, 15).run();
        new TaskRunner(fullLoader, 16).run();
        new TaskRunner(interstitialLoader, 18).run();
        new TaskRunner(rewardLoader, 19).run();
        assertTrue(nativeLoader.nativeAd == null && fullLoader.fullScreenVideoAd == null
                && interstitialLoader.interstitialAd == null && rewardLoader.rewardVideoAd == null);

        List<SparseArray<Object>> events = new ArrayList<>();
        GdtFullVideoAd video = new GdtFullVideoAd();
        // Replacing mGMAd with events::add captures every event SparseArray the adapters send.
        video.mGMAd = events::add;
        ListenerAdapter videoListener = new ListenerAdapter(video, 0);
        // Five calls follow but only four events are expected. The second event carries the 5004
        // error, so the call with a null AdError sends nothing.
        videoListener.onVideoComplete();
        videoListener.onVideoError(new AdError(5004, "no fill"));
        videoListener.onVideoError(null);
        GdtNativeAd nativeAd = new GdtNativeAd();
        nativeAd.mGMAd = events::add;
        new ListenerAdapter(nativeAd, 0).onADExposed();
        new ListenerAdapter(nativeAd, 0).onADClicked();
        GdtInterstitialAd interstitial = new GdtInterstitialAd() {
            public void notifyOnShowAd() { seen.add("shown"); }
            public void notifyOnClickAd() { seen.add("clicked"); }
        };
        // Under code 27 exposure and click reach notifyOnShowAd and notifyOnClickAd, recorded as
        // "shown" and "clicked" after the ad entries.
        new ListenerAdapter(interstitial, 27).onADExposed();
        new ListenerAdapter(interstitial, 27).onADClicked();

        assertEquals(Arrays.asList("640x360", "holder", "session", "controller", "native null", "full null",
                "interstitial null", "reward null", "shown", "clicked"), seen);
        List<Object> codes = new ArrayList<>();
        // Each event is reduced to its value under the same key, so the list compares the four
        // events in send order.
        for (SparseArray<Object> event : events) {
            codes.add(event.get(-99999987));
        }
        assertEquals(Arrays.asList(1026, 1021, 1008, 1009), codes);
        // Index 1 is the first error event; it holds the AdError's code and message under two
        // further keys.
        assertEquals(5004, events.get(1).get(8014));
        assertEquals("no fill", events.get(1).get(8015));
    }

    @Test
    public void userPagesCountDownBindModifySignInAndFillTheVipList() {
        CodePage code = host(new CodePage());
        TextView button = code.button();
        button.setEnabled(false);
        // A count of 3 and one run of code 10 show "Resend 2". Idling two seconds lets the
        // remaining ticks run until the text is "Resend " with no number and the button, disabled
        // beforehand, is enabled again.
        BasePhoneCodeFragment.setCountDown(code, 3);
        new TaskRunner(code, 10).run();
        assertEquals("Resend 2", button.getText().toString());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("Resend ", button.getText().toString());
        assertTrue(button.isEnabled());

        BindPage bind = host(new BindPage());
        // Code 14 with result 0 and a User finishes the hosting activity.
        new ListenerAdapter(bind, 14).onResult(0, null, new User());
        assertTrue(bind.requireActivity().isFinishing());

        // A changed number fetches the user again; the sign-in stand-in has none.
        ModifyPage modify = host(new ModifyPage());
        // With code 15, success shows the toast read below, and a failure shows its own message
        // without finishing the activity.
        new ListenerAdapter(modify, 15).onResult(0, null, true);
        assertEquals("not signed in", toast());
        new ListenerAdapter(modify, 15).onResult(1, "number taken", false);
        assertEquals("number taken", toast());
        assertFalse(modify.requireActivity().isFinishing());

        LoginPage login = host(new LoginPage());
        // Code 16 on success sets RESULT_OK and finishes.
        new ListenerAdapter(login, 16).onResult(0, null, new User());
        assertEquals(Activity.RESULT_OK, shadowOf(login.requireActivity()).getResultCode());
        assertTrue(login.requireActivity().isFinishing());

        CentrePage centre = host(new CentrePage());
        // Code 17 shows a failure's message; the logout listener under code 18 finishes the
        // activity on success.
        new ListenerAdapter(centre, 17).onResult(1, "offline", null);
        assertEquals("offline", toast());
        new ListenerAdapter(new UserCenterLogoutListener(centre), 18).onResult(0, null, true);
        assertTrue(centre.requireActivity().isFinishing());

        VipPage vip = host(new VipPage());
        BaseQuickAdapter<Object, BaseViewHolder> list = adapter();
        vip.list(list);
        // The two returned entries must end up as the adapter's data, in order.
        new ListenerAdapter(vip, 0).onResult(0, null, new ArrayList<>(Arrays.asList("month", "year")));
        assertEquals(Arrays.asList("month", "year"), list.getData());
    }

    @Test
    public void cameraPickerAndTransferScreensActOnTheirBranches() {
        Camera camera = Robolectric.buildActivity(Camera.class).get();
        // A main-looper handler lets ShadowLooper run whatever the update task posts for later.
        camera.mHandler = new Handler(Looper.getMainLooper());
        TextView clock = new TextView(camera);
        float[] exposure = {Float.NaN};
        CameraView cameraView = new CameraView(camera) {
            public void setExposureCorrection(float value) { exposure[0] = value; }
        };
        // The same TextView fills two binding slots; only its text is read, as the clock.
        camera.mDataBinding = new ActivityCkCameraBinding(null, clock, cameraView, clock);
        camera.mRecordTime = 74;
        // From 74 the task shows "01:15", so it counts one second before formatting 75 s as
        // minutes and seconds. One idle second later it shows "01:16", so it reposts itself on
        // mHandler.
        camera.mUpdateRecordTimeTask.run();
        assertEquals("01:15", clock.getText().toString());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("01:16", clock.getText().toString());
        // The exposure range is -2 to 2; NaN marks that setExposureCorrection was never called.
        camera.mCameraOptions = new CameraOptions() { { exposureCorrectionMinValue = -2; exposureCorrectionMaxValue = 2; } };
        SeekBarView slider = new SeekBarView(camera, null);
        // A change that is not from the user leaves exposure untouched.
        new ListenerAdapter(camera, 0).onProgressChanged(slider, 10, false);
        assertTrue(Float.isNaN(exposure[0]));
        // Progress 75 gives 1, matching -2 + (2 - -2) × 75 / 100.
        new ListenerAdapter(camera, 0).onProgressChanged(slider, 75, true);
        assertEquals(1f, exposure[0], 1e-6);

        IdCamera idCamera = Robolectric.buildActivity(IdCamera.class).get();
        ImageView still = new ImageView(idCamera);
        LinearLayout confirm = new LinearLayout(idCamera);
        confirm.setVisibility(View.GONE);
        idCamera.mDataBinding = new ActivityCkIdCameraBinding(null, still, cameraView, still, new ImageView(idCamera),
                new LinearLayout(idCamera), confirm);
        Bitmap shot = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // Code 4 shows the bitmap in the still view and keeps it in mCurBmp. It also hides the
        // camera view and shows the confirm bar.
        new ListenerAdapter(idCamera, 4).onBitmapReady(shot);
        assertSame(shot, ((BitmapDrawable) still.getDrawable()).getBitmap());
        assertSame(shot, idCamera.mCurBmp);
        assertEquals(View.GONE, cameraView.getVisibility());
        assertEquals(View.VISIBLE, confirm.getVisibility());

        Altimeter altimeter = Robolectric.buildActivity(Altimeter.class).get();
        ImageView tip = new ImageView(altimeter);
        altimeter.mDataBinding = new ActivityCkAltimeterBinding(null, tip, tip);
        OnAltimeterStepListener steps = new ListenerAdapter(altimeter, 0);
        // The TOP step must set the tip image to ic_altimeter_tip_top.
        steps.showAltimeterStep(AltimeterStep.TOP);
        assertEquals(R.drawable.ic_altimeter_tip_top, shadowOf(tip.getDrawable()).getCreatedFromResId());

        Picker picker = Robolectric.setupActivity(Picker.class);
        Dialog loading = picker.loading();
        // Code 1 dismisses the dialog that loading() showed.
        new TaskRunner(picker, 1).run();
        assertFalse(loading.isShowing());
        SelectPhotoFragment photos = new SelectPhotoFragment();
        SendPage send = new SendPage();
        picker.getSupportFragmentManager().beginTransaction().add(photos, null).add(send, null).commitNow();
        // Clicking position 3 reaches the hosting Picker's goPreview with 2 as its first argument
        // and 3 as the position.
        new ListenerAdapter(photos, 0).onItemClick(3, new SelectMediaEntity());
        assertArrayEquals(new int[]{2, 3}, picker.preview);
        // A granted callback draws the send page. A denied one shows send_permission_denied and
        // finishes the picker, the fragment's host.
        new ListenerAdapter(send, 0).callback(true, List.of(), List.of(), List.of());
        assertTrue(send.drawn);
        new ListenerAdapter(send, 0).callback(false, List.of(), List.of(), List.of("android.permission.CAMERA"));
        assertEquals(picker.getString(R.string.send_permission_denied), toast());
        assertTrue(picker.isFinishing());

        Receiver receiver = Robolectric.setupActivity(Receiver.class);
        // Code 9 dismisses the loading dialog and leaves the field holding it null.
        receiver.showLoading();
        Dialog waiting = BaseReceiveScanQrActivity.getLoadingDialog(receiver);
        new TaskRunner(receiver, 9).run();
        assertFalse(waiting.isShowing());
        assertNull(BaseReceiveScanQrActivity.getLoadingDialog(receiver));
        // Code 12's onConfirm turns scanning analysis back on, and a left title-bar click finishes
        // the receiver.
        receiver.cameraScan.isAnalyze = false;
        new ListenerAdapter(receiver, 12).onConfirm();
        assertTrue(receiver.cameraScan.isAnalyze);
        new ListenerAdapter(receiver, 0).onLeftClick(null);
        assertTrue(receiver.isFinishing());

        ADBaseSplashActivity splash = Robolectric.setupActivity(ADBaseSplashActivity.class);
        // goToMain must start HomeActivity and finish the splash.
        new ListenerAdapter(splash, 0).goToMain();
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void smallHelpersFinishListenStepAndEnable() {
        Activity pay = Robolectric.buildActivity(H5PayActivity.class).get();
        // Codes 2, 23 and 25 each finish an activity: the pay screen, a plain one, and one reached
        // through ActivityHolder.
        new TaskRunner(pay, 2).run();
        Activity plain = Robolectric.setupActivity(Activity.class);
        new TaskRunner(plain, 23).run();
        Activity held = Robolectric.setupActivity(Activity.class);
        new TaskRunner(new ActivityHolder(held), 25).run();
        assertTrue(pay.isFinishing() && plain.isFinishing() && held.isFinishing());

        Context app = RuntimeEnvironment.getApplication();
        View view = new View(app);
        view.setEnabled(false);
        // Code 26 re-enables the disabled view.
        new TaskRunner(view, 26).run();
        assertTrue(view.isEnabled());

        // The title bar re-lays itself out after its next layout change, once.
        int[] requests = {0};
        TitleBar bar = new TitleBar(app, null) {
            public void requestLayout() { requests[0]++; super.requestLayout(); }
        };
        // Code 20 is counted from after its own run. Two layouts with different bounds then add
        // exactly one requestLayout.
        new TaskRunner(bar, 20).run();
        int before = requests[0];
        bar.layout(0, 0, 10, 10);
        bar.layout(0, 0, 20, 20);
        assertEquals(before + 1, requests[0]);

        DiscreteScrollView scroll = new DiscreteScrollView(app, null);
        BaseQuickAdapter<Object, BaseViewHolder> items = adapter();
        int[] changed = {-1};
        items.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            public void onItemRangeChanged(int start, int count) { changed[0] = start; }
        });
        scroll.setAdapter(items);
        // Code 24 notifies a change at currentPosition; the observer records its start, 2.
        scroll.currentPosition = 2;
        new TaskRunner(scroll, 24).run();
        assertEquals(2, changed[0]);
    }
}
