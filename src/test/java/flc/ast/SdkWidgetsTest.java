/*
 * Exercises library widgets and generated bindings under Robolectric with native graphics, so
 * drawn pixels can be read back and checked by colour. The seek bar tests share placedBar and
 * touch: a bar is laid out at a fixed 300 px height and driven by synthetic touch events whose y
 * positions map to values along a 274 px track. Their listener appends every reported value to a
 * list that the assertions compare in order. The list tests share list and text, which build a
 * one-provider adapter, lay it out and read row text by id. Other tests cover the title bar
 * factory, permission routing, binding inflation and a video row's length format.
 */
package flc.ast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.RippleDrawable;
import android.media.MediaMetadataRetriever;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.lanvibex.ui.BottomLineDecoration;
import app.lanvibex.ui.ListLineDecoration;
import app.lanvibex.ui.MultiItemProvider;

import com.blankj.utilcode.util.S_2;
import com.jaygoo.widget.SavedState;
import com.jaygoo.widget.VerticalRangeSeekBar;
import com.valtaza.camera.kit.height.AltimeterMethodItem;
import com.valtaza.camera.kit.height.AltimeterRetItem;
import com.valtaza.usersysui.lib.databinding.DialogUsuTermPrivacyTipBinding;
import com.valtaza.usersysui.lib.databinding.FragmentUsuPhoneLogin1Binding;
import com.valtaza.usersysui.lib.databinding.FragmentUsuUserCenter1Binding;
import com.valtaza.usersysui.lib.databinding.FragmentUsuVipCenter1Binding;
import com.valtaza.usersysui.lib.databinding.LayoutUsuVipBackBarBinding;

import flc.ast.bean.SelectFileBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowActivity;

import permission.PermissionRequester;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import ui.ripple.RippleTextView;
import ui.titlebar.TitleBarFactory;

/** The range seek bar, title bar pieces, permission requester, user-system bindings and list rows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SdkWidgetsTest {

    /**
     * Sends one synthetic event at x 40 and the given y, with zero times and meta state, through
     * the view's own touch handling, then recycles it back to the pool. A press has to come first,
     * since the tests below show the thumb is chosen on DOWN and then follows MOVE and UP.
     */
    private static void touch(View view, int action, float y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, 40, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A bar 300 px high in a layout. At mdpi its 26 px thumbs leave a track from y 287 (the minimum) up to y 13. */
    private static VerticalRangeSeekBar placedBar(Activity activity, AttributeSet attrs, List<Float> reported) {
        // The id 7 matters because Android saves and restores view state only for views that have
        // an id, and the state test looks the saved entry up by 7.
        VerticalRangeSeekBar bar = new VerticalRangeSeekBar(activity, attrs);
        bar.setId(7);
        // Every callback appends its value, so the list holds one entry per touch event that
        // reached the listener, in arrival order.
        bar.setOnRangeChangedListener((view, value, fromUser) -> reported.add(value));
        FrameLayout layout = new FrameLayout(activity);
        layout.addView(bar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, 300));
        // The exact 300 px height gives the track described above, and layout after measure gives
        // the bar the real bounds that the touch positions and the bitmap size depend on.
        layout.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 400, 300);
        return bar;
    }

    @Test
    public void rangeSeekBarDrawsReportsAndKeepsItsRange() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // The sizes are in dp; at Robolectric's default mdpi density 60dp and 20dp are 60 and 20
        // px, which the pixel bounds below check. The exact red background lets the bubble's
        // pixels be picked out by colour.
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.indicator_width, "60dp")
                .addAttribute(R.attr.indicator_height, "20dp").addAttribute(R.attr.indicator_mode, "0").addAttribute(R.attr.indicator_background_color, "#FFFF0000").build();
        List<Float> reported = new ArrayList<>();
        VerticalRangeSeekBar bar = placedBar(activity, attrs, reported);
        // 287 − 274 × 0.25 = 218.5, a quarter of the way up the track, so the press lands at value
        // 25 and takes the lower thumb, the nearer one. The move to y 150 is (287 − 150) / 274 =
        // 0.5 of the track, value 50.
        touch(bar, MotionEvent.ACTION_DOWN, 287 - 274 * 0.25f);
        touch(bar, MotionEvent.ACTION_MOVE, 150);
        // The bitmap is drawn before the UP event, while the thumb is still pressed, so the
        // pressed thumb's bubble is in it.
        Bitmap drawn = Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888);
        bar.draw(new Canvas(drawn));
        touch(bar, MotionEvent.ACTION_UP, 150);
        // One value per event: 25 from the press, then 50 from both the move and the release at
        // the same y.
        assertEquals(List.of(25f, 50f, 50f), reported);

        // The pressed thumb's bubble: 60 px wide, 20 px high, beside the thumb at y 150.
        int left = 999, right = -1, top = 999, bottom = -1;
        // Grows a bounding box over every pixel that is exactly red; the 999 and -1 starting
        // values remain only if no red pixel exists, which fails the checks below.
        for (int x = 0; x < drawn.getWidth(); x++) {
            for (int y = 0; y < drawn.getHeight(); y++) {
                if (drawn.getPixel(x, y) == Color.RED) {
                    left = Math.min(left, x); right = Math.max(right, x); top = Math.min(top, y); bottom = Math.max(bottom, y);
                }
            }
        }
        // A 20 px high bubble beside the thumb at y 150 spans y 140 to 159, so top is 140 and
        // height 20; left is 0, at the bar's edge.
        assertEquals(List.of(0, 140, 20), List.of(left, top, bottom + 1 - top));
        // Width is checked only as at least 60 px, so a wider bubble still passes.
        assertTrue(right + 1 - left >= 60);
        // x 70 at y 150 lies just past the 60 px bubble, level with the pressed thumb, and must be
        // painted.
        assertNotEquals(0, Color.alpha(drawn.getPixel(70, 150)));
        // y 100 lies between the thumbs, at 50 (y 150) and 100 (y 13), so it shows the selected
        // track colour; y 250 lies below the lower thumb and shows the plain track colour.
        assertEquals(Color.rgb(33, 150, 243), drawn.getPixel(79, 100));
        assertEquals(Color.LTGRAY, drawn.getPixel(79, 250));

        // Saves through the normal hierarchy path, then writes the entry for id 7 into a Parcel
        // and reads it back with SavedState's class loader, so the state must survive real
        // parcelling rather than an in-memory handoff.
        SparseArray<Parcelable> saved = new SparseArray<>();
        bar.saveHierarchyState(saved);
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(saved.get(7), 0);
        // Writing leaves the position at the end, so it is rewound to 0 before reading.
        parcel.setDataPosition(0);
        saved.put(7, parcel.readParcelable(SavedState.class.getClassLoader()));
        // A new bar with the same attributes and id 7 restores from the round-tripped entry: the
        // lower indicator reads 50 from the drag and the upper keeps 100, its untouched end.
        VerticalRangeSeekBar restored = new VerticalRangeSeekBar(activity, attrs);
        restored.setId(7);
        restored.restoreHierarchyState(saved);
        assertEquals("50", restored.getRangeSeekBarState()[0].indicatorText);
        assertEquals("100", restored.getRangeSeekBarState()[1].indicatorText);
    }

    @Test
    public void bubbleTextWithOnlyABottomPaddingIsDrawnInTheBubble() {
        // Only a bottom padding is set, with text orientation value 2, and the text is green on a
        // red bubble so text and bubble pixels can be told apart.
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.indicator_mode, "0")
                .addAttribute(R.attr.indicator_background_color, "#FFFF0000").addAttribute(R.attr.indicator_text_color, "#FF00FF00")
                .addAttribute(R.attr.indicator_padding_bottom, "6dp").addAttribute(R.attr.indicator_text_orientation, "2").build();
        VerticalRangeSeekBar bar = placedBar(Robolectric.setupActivity(Activity.class), attrs, new ArrayList<>());
        // Press only, with no release, so the bubble is present when the bar is drawn.
        touch(bar, MotionEvent.ACTION_DOWN, 287 - 274 * 0.25f);
        Bitmap drawn = Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888);
        bar.draw(new Canvas(drawn));
        // Bounds (left, top, right, bottom) of the red bubble and of the green text.
        int[] bubble = {999, 999, -1, -1};
        int[] text = {999, 999, -1, -1};
        for (int x = 0; x < drawn.getWidth(); x++) {
            for (int y = 0; y < drawn.getHeight(); y++) {
                int pixel = drawn.getPixel(x, y);
                // Exact red goes to the bubble box; pixels with strong green and little blue go to
                // the text box, which takes pure green and the green-red blends at glyph edges,
                // while pure red has green 0 and never counts as text.
                int[] box = pixel == Color.RED ? bubble : Color.green(pixel) > 128 && Color.blue(pixel) < 64 ? text : null;
                if (box != null) {
                    box[0] = Math.min(box[0], x); box[1] = Math.min(box[1], y); box[2] = Math.max(box[2], x); box[3] = Math.max(box[3], y);
                }
            }
        }
        // With no text pixel the box would stay at 999 and -1 and pass the containment check below
        // vacuously, so drawn text is checked first.
        assertTrue(text[2] >= 0);
        // On failure the message shows both boxes, to see where the text spilled out of the
        // bubble.
        assertTrue(Arrays.toString(text) + " in " + Arrays.toString(bubble),
                text[0] >= bubble[0] && text[1] >= bubble[1] && text[2] <= bubble[2] && text[3] <= bubble[3]);
    }

    @Test
    public void rangeSeekBarMovesTheNearerThumbAndNeverCrosses() {
        List<Float> reported = new ArrayList<>();
        // No attribute set, so the bar runs with its defaults.
        VerticalRangeSeekBar bar = placedBar(Robolectric.setupActivity(Activity.class), null, reported);
        // A press and release at 25 moves the lower thumb there and reports 25 twice.
        touch(bar, MotionEvent.ACTION_DOWN, 287 - 274 * 0.25f);
        touch(bar, MotionEvent.ACTION_UP, 287 - 274 * 0.25f);
        // The upper thumb is nearer to 75; dragged below the lower one, it stops at 25.
        touch(bar, MotionEvent.ACTION_DOWN, 287 - 274 * 0.75f);
        // y 270 is (287 − 270) / 274 ≈ 0.06 of the track, about 6, below the lower thumb at 25, so
        // the upper thumb is held at 25 and both MOVE and UP report 25.
        touch(bar, MotionEvent.ACTION_MOVE, 270);
        touch(bar, MotionEvent.ACTION_UP, 270);
        // Both thumbs sit at 25; a touch above them takes the upper one back up.
        touch(bar, MotionEvent.ACTION_DOWN, 150);
        touch(bar, MotionEvent.ACTION_UP, 150);
        // Seven values: 25 and 25 from the first tap; 75, 25 and 25 from the drag; 50 and 50 from
        // the tap at y 150, which is (287 − 150) / 274 = 0.5 of the track.
        assertEquals(List.of(25f, 25f, 75f, 25f, 25f, 50f, 50f), reported);
        // The lower thumb is still at 25, since the last tap moved the upper one.
        assertEquals(25f, bar.getRangeSeekBarState()[0].value, 0f);
    }

    @Test
    public void titleBarFactoryMakesButtonsWithRipple() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // The checks go through the TitleBarFactory type, so they cover what any caller of the
        // factory receives.
        TitleBarFactory factory = new RippleTextView(1);
        TextView left = factory.createLeftButton(activity), right = factory.createRightButton(activity);
        // Both side buttons need a RippleDrawable background; the left button's text sits at the
        // start edge and the right's at the end, both centred vertically, and the title is fully
        // centred.
        assertTrue(left.getBackground() instanceof RippleDrawable);
        assertTrue(right.getBackground() instanceof RippleDrawable);
        assertEquals(Gravity.CENTER_VERTICAL | Gravity.START, left.getGravity());
        assertEquals(Gravity.CENTER_VERTICAL | Gravity.END, right.getGravity());
        assertEquals(Color.WHITE, left.getCurrentTextColor());
        assertEquals(Gravity.CENTER, factory.createTitleView(activity).getGravity());
    }

    /**
     * Records the request code and grant results that reach the fragment; -1 and null mean no
     * answer has arrived.
     */
    public static class AskingFragment extends Fragment {
        int code = -1;
        int[] answers;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            code = requestCode;
            answers = grantResults;
        }
    }

    @Test
    public void permissionRequesterAsksForActivityAndFragment() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        String[] camera = {Manifest.permission.CAMERA};
        // In the activity form the request is recorded on the activity's shadow with the caller's
        // code 5 and the permission array unchanged.
        PermissionRequester.requestPermissions(activity, camera, 5);
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(activity).getLastRequestedPermission();
        assertEquals(5, asked.requestCode);
        assertArrayEquals(camera, asked.requestedPermissions);

        // An activity answers one request at a time: the fragment asks through another.
        activity = Robolectric.setupActivity(FragmentActivity.class);
        AskingFragment fragment = new AskingFragment();
        // commitNow attaches the fragment before it asks, since a fragment that is not attached to
        // an activity cannot request permissions.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "ask").commitNow();
        PermissionRequester.requestPermissions(fragment, camera, 6);
        // The code recorded on the activity is not asserted to be 6; it is fed back unchanged, and
        // the fragment must still receive its own 6.
        asked = Shadows.shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(camera, asked.requestedPermissions);
        // The answer 0 is PackageManager.PERMISSION_GRANTED.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {0});
        assertEquals(6, fragment.code);
        assertArrayEquals(new int[] {0}, fragment.answers);
    }

    @Test
    public void userSystemLayoutsInflateIntoTheirBindings() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(Robolectric.setupActivity(Activity.class));
        // Layouts and binding classes are paired by index, so the two arrays must keep the same
        // length and order.
        int[] layouts = {R.layout.dialog_usu_term_privacy_tip, R.layout.fragment_usu_phone_login1,
                R.layout.fragment_usu_user_center1, R.layout.fragment_usu_vip_center1, R.layout.layout_usu_vip_back_bar};
        Class<?>[] types = {DialogUsuTermPrivacyTipBinding.class, FragmentUsuPhoneLogin1Binding.class,
                FragmentUsuUserCenter1Binding.class, FragmentUsuVipCenter1Binding.class, LayoutUsuVipBackBarBinding.class};
        for (int i = 0; i < layouts.length; i++) {
            // A null parent with attach false returns the generated binding for that layout
            // without adding it to any view.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layouts[i], null, false);
            assertTrue(types[i].isInstance(binding));
            // Every field declared on the binding class must be non-null after inflation, so a
            // view the class expects but the layout lacks fails here under the field's name;
            // reflective access errors surface through the throws clause.
            for (Field field : types[i].getDeclaredFields()) {
                Object value = field.get(binding);
                assertNotNull(field.getName(), value);
                if (value instanceof ViewDataBinding) {
                    // The back bar is registered with its page: running it runs the page too.
                    binding.invalidateAll();
                    ((ViewDataBinding) value).executePendingBindings();
                    assertFalse(binding.hasPendingBindings());
                }
            }
        }
    }

    /**
     * Builds an adapter with one provider for the given row type, sets the items, then measures
     * and lays out a 480 × 1600 list so the rows exist as children. The spacing check reads
     * children 0 and 1, so every caller passes at least two items.
     */
    private static RecyclerView list(Activity activity, int rowType, RecyclerView.ItemDecoration line, Object... items) {
        StkProviderMultiAdapter<Object> adapter = new StkProviderMultiAdapter<>();
        adapter.addItemProvider(new MultiItemProvider(rowType));
        adapter.setList(Arrays.asList(items));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        list.addItemDecoration(line);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        // Each line decoration leaves 1 dp (1 px at mdpi) under a row.
        assertEquals(list.getChildAt(0).getBottom() + 1, list.getChildAt(1).getTop());
        return list;
    }

    /**
     * The id must name a TextView in that row's layout, or the cast fails.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void listRowTypesTwoToFourBindTheirItems() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        AltimeterMethodItem method = new AltimeterMethodItem();
        method.name = "Tilt";
        method.iconRes = R.drawable.icon_ref;
        // The same item is passed twice, yet the rows differ below, so what a row shows depends on
        // its position and not only on the item.
        RecyclerView methods = list(activity, 2, new ListLineDecoration(), method, method);
        assertEquals("Tilt", text(methods, 1, R.id.tvName));
        // The first row explains two ways to measure, the others three; only the first shows the unit.
        assertEquals(2, text(methods, 0, R.id.tvDesc).split("\n\n").length);
        // Paragraphs are split on a blank line; the second row's first paragraph starts with the
        // numbered text built from these three string resources.
        assertTrue(text(methods, 1, R.id.tvDesc).startsWith("1、" + activity.getString(R.string.str_right_algorithm)
                + activity.getString(R.string.str_pressure_algorithm) + ", " + activity.getString(R.string.str_meteorological_height)));
        assertEquals(3, text(methods, 1, R.id.tvDesc).split("\n\n").length);
        assertEquals(View.VISIBLE, methods.getChildAt(0).findViewById(R.id.tvUnit).getVisibility());
        assertEquals(View.GONE, methods.getChildAt(1).findViewById(R.id.tvUnit).getVisibility());

        AltimeterRetItem result = new AltimeterRetItem();
        result.name = "Height";
        result.value = "12.5 m";
        // Row type 3 shows each result's name and value side by side.
        RecyclerView results = list(activity, 3, new BottomLineDecoration(), result, result);
        assertEquals(List.of("Height", "12.5 m"), List.of(text(results, 0, R.id.tv_name), text(results, 0, R.id.tv_value)));

        // Row type 4 binds plain strings, one per row.
        RecyclerView home = list(activity, 4, new ListLineDecoration(), "Scan", "Send");
        assertEquals(List.of("Scan", "Send"), List.of(text(home, 0, R.id.tvContent), text(home, 1, R.id.tvContent)));
    }

    @Test
    public void videoRowShowsItsLengthInAZoneOffsetByHalfAnHour() {
        // The default zone is shared by the whole JVM, so it is saved here and restored in
        // finally, keeping it out of other tests.
        TimeZone zone = TimeZone.getDefault();
        // A UTC+5:30 zone exposes formatting that adds the zone offset: 125000 ms read as a clock
        // time there is 05:32:05, so mm:ss would give 32:05 instead of 02:05.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            // No format made on this thread earlier, in another zone, is reused.
            S_2.a.get().remove("mm:ss");
            // Maps the mp4 extension to video/mp4 and gives the path a 125000 ms duration, so the
            // row can treat the file as a video and read its length.
            Shadows.shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("mp4", "video/mp4");
            ShadowMediaMetadataRetriever.addMetadata("/sdcard/trip.mp4", MediaMetadataRetriever.METADATA_KEY_DURATION, "125000");
            SelectFileBean video = new SelectFileBean(2, null, "trip.mp4", 70000, "", "/sdcard/trip.mp4");
            RecyclerView rows = list(Robolectric.setupActivity(Activity.class), 10, new ListLineDecoration(), video, video);
            // 125000 ms is 2 min 5 s, shown as 02:05.
            assertEquals("02:05", text(rows, 0, R.id.tvTime));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
