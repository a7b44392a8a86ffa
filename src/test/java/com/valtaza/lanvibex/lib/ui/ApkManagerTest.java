/*
 * Runs the APK manager activity under Robolectric the way a host app starts it. setUp installs
 * three packages whose source files are real archives built by aapt, opens the activity from a
 * caller's intent and waits for the app list. Rows are found by text: rowTexts lays a RecyclerView
 * out and flattens each row's TextViews into one string, and pickMenu opens a row's more menu and
 * clicks an entry. Background work finishes through await, which alternates sleeping with idling
 * the main looper until a condition holds or about ten seconds pass.
 */
package com.valtaza.lanvibex.lib.ui;

import flc.ast.R;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.UtilsFileProvider;
import com.valtaza.lanvibex.lib.model.AeCollectManager;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The APK manager as a host starts it, with two user apps and one system app installed.
 */
@RunWith(RobolectricTestRunner.class)
public class ApkManagerTest {
    /**
     * Each test gets fresh folders for its archives, removed after the test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private AeDefApkInfoActivity activity;

    @Before
    public void setUp() throws Exception {
        // A phone starts the manifest's providers with the app; utilcodex's sets up its Utils.
        Robolectric.buildContentProvider(UtilsFileProvider.class).create(RuntimeEnvironment.getApplication().getPackageManager()
                .resolveContentProvider("flc.ast.utilcode.fileprovider", PackageManager.GET_META_DATA));
        // Flags 0 make user apps; FLAG_SYSTEM marks the one the list must hide.
        install("org.host.notes", "Notes Pad", "1.2", 0);
        install("org.host.chess", "Chess Clock", "2.0", 0);
        install("org.host.settings", "System Settings", "9", ApplicationInfo.FLAG_SYSTEM);
        // As the README's caller opens it.
        Activity caller = Robolectric.setupActivity(Activity.class);
        // The activity is built from the intent the caller actually started, so it receives
        // whatever the caller put in it.
        caller.startActivity(new Intent(caller, AeDefApkInfoActivity.class));
        activity = Robolectric.buildActivity(AeDefApkInfoActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        // The list fills asynchronously, so tests start only once at least one row is laid out.
        await(() -> rowTexts(appList()).size() > 0);
    }

    private void install(String pkg, String label, String version, int flags) throws Exception {
        // A real archive of the app, linked with aapt as the build does.
        File dir = tmp.newFolder(pkg);
        File apk = new File(dir, "base.apk");
        Files.writeString(new File(dir, "AndroidManifest.xml").toPath(), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\""
                + pkg + "\" android:versionName=\"" + version + "\"><application android:label=\"" + label + "\" /></manifest>");
        // A non-zero aapt exit fails setUp, so no test runs against a missing archive.
        assertEquals(0, new ProcessBuilder("aapt", "package", "-M", dir + "/AndroidManifest.xml", "-I",
                "/usr/share/android-framework-res/framework-res.apk", "-F", apk.getPath()).inheritIO().start().waitFor());
        // sourceDir points at the built archive, so export, share and install work on its real
        // bytes.
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionName = version;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        info.applicationInfo.sourceDir = apk.getPath();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private static File sourceOf(String pkg) throws Exception {
        // Reads sourceDir back from the package manager, the same file install() built, for byte
        // comparisons or deletion.
        return new File(RuntimeEnvironment.getApplication().getPackageManager().getApplicationInfo(pkg, 0).sourceDir);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 1000 rounds of 10 ms; the final assertion fails the test if the condition never
        // held.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    private static CharSequence toastText() {
        Toast toast = ShadowToast.getLatestToast();
        // Null before any toast has shown; otherwise the text of the toast's message view.
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText();
    }

    private RecyclerView appList() {
        // The first page fragment's root view is itself the RecyclerView.
        return (RecyclerView) ((AeAppListFragment) activity.mFragmentList.get(0)).getView();
    }

    private RecyclerView exportedList() {
        return ((AeExportedFragment) activity.mFragmentList.get(1)).mDataBinding.rvExported;
    }

    /** The texts of each row on screen, one string a row. */
    private static List<String> rowTexts(RecyclerView list) {
        // An exact 1080x1920 measure and layout make the list bind and place rows; only rows that
        // fit become children and are listed.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // trim drops the space texts() leaves after the last text.
            rows.add(texts(list.getChildAt(i), new StringBuilder()).toString().trim());
        }
        return rows;
    }

    /**
     * Depth-first: each TextView's text and a space, so a row reads like "Notes Pad (1.2)
     * org.host.notes More".
     */
    private static StringBuilder texts(View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append(' ');
        }
        // The instanceof check in the loop condition guards the cast and ends the loop at once for
        // leaf views.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    /** Opens the more menu of the row that shows text and picks the menu entry named item. */
    private static void pickMenu(RecyclerView list, String text, String item) {
        // Every row whose text contains the given text gets its more button clicked, not only the
        // first match.
        List<String> rows = rowTexts(list);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).contains(text)) {
                list.getChildAt(i).findViewById(R.id.ivMoreMenu).performClick();
            }
        }
        ShadowLooper.idleMainLooper();
        // The menu is taken to be the latest dialog, shown after idling the looper.
        View menu = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<View> found = new ArrayList<>();
        // The cast is safe because found is an ArrayList; the text match ignores case and accepts
        // substrings, and get(0) throws if no entry matched.
        menu.findViewsWithText((ArrayList<View>) (List<?>) found, item, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void listsTheUserAppsAndExportsOneThatTheExportedPageLists() throws Exception {
        List<String> rows = rowTexts(appList());
        // The host app itself is listed beside the two user apps.
        assertTrue(rows.containsAll(List.of("Notes Pad (1.2) org.host.notes More", "Chess Clock (2.0) org.host.chess More", "Phone Toolbox (1.0) flc.ast More")));
        assertFalse(String.join(",", rows).contains("System Settings"));

        pickMenu(appList(), "Chess Clock", "Export APK");
        await(() -> "Exported".equals(toastText()));
        // Exports are named package_version.apk in the export folder under external files.
        File export = new File(activity.getExternalFilesDir(null), "export/org.host.chess_2.0.apk");
        // The export must be byte for byte the installed archive.
        assertArrayEquals(Files.readAllBytes(sourceOf("org.host.chess").toPath()), Files.readAllBytes(export.toPath()));
        assertEquals(1, rowTexts(exportedList()).size());
        // The row shows the file's modification time to the minute and its length with two
        // decimals and B, e.g. 1234 bytes as "1234.00B".
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(export.lastModified()));
        assertEquals(List.of("Chess Clock (2.0) " + export.length() + ".00B " + time + " More"), rowTexts(exportedList()));
    }

    @Test
    public void searchListsTheAppsMatchingTheKeywordAndAnEmptyKeywordClears() throws Exception {
        ViewGroup page = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) page.getChildAt(0)).getChildAt(2).performClick(); // the bar's search button
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The search screen is built from the intent the search button started.
        AeSearchActivity search = Robolectric.buildActivity(AeSearchActivity.class, started).setup().get();
        RecyclerView list = (RecyclerView) search.mAppListFragment.getView();
        // Lower-case "clock" matches only "Chess Clock", so matching ignores case.
        search.mDataBinding.searchView.setQuery("clock", false);
        await(() -> rowTexts(list).size() == 1);
        assertTrue(rowTexts(list).get(0).startsWith("Chess Clock"));
        search.mDataBinding.searchView.setQuery("", false);
        await(() -> rowTexts(list).isEmpty());
    }

    @Test
    public void deletingAnExportAfterConfirmingRemovesItsFileAndRow() throws Exception {
        // An export is made first so the exported list has a row to install and delete.
        pickMenu(appList(), "Notes Pad", "Export APK");
        await(() -> rowTexts(exportedList()).size() == 1);
        File export = new File(activity.getExternalFilesDir(null), "export/org.host.notes_1.2.apk");
        // Install opens the export through the utilcode file provider set up in setUp, as a
        // package-archive view intent.
        pickMenu(exportedList(), "Notes Pad", "Install");
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("flc.ast.utilcode.fileprovider", install.getData().getAuthority());
        // Delete asks first; only the positive button removes the file and its row.
        pickMenu(exportedList(), "Notes Pad", "Delete");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        await(() -> rowTexts(exportedList()).isEmpty());
        assertFalse(export.exists());
    }

    @Test
    public void rowMenuSharesShowsDetailsAndTogglesTheFavourites() throws Exception {
        pickMenu(appList(), "Notes Pad", "Share");
        // The started intent wraps the send intent in EXTRA_INTENT, so the share intent is taken
        // from there.
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri apk = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("flc.ast.utilcode.fileprovider", apk.getAuthority());
        // The shared URI must resolve through the file provider to the installed archive's bytes.
        assertArrayEquals(Files.readAllBytes(sourceOf("org.host.notes").toPath()), activity.getContentResolver().openInputStream(apk).readAllBytes());

        pickMenu(appList(), "Notes Pad", "App details");
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:org.host.notes", details.getDataString());

        // The favourites entry toggles, and its label changes with the state.
        pickMenu(appList(), "Notes Pad", "Add to favourites");
        assertTrue(AeCollectManager.getInstance().isCollected("org.host.notes"));
        pickMenu(appList(), "Notes Pad", "Remove from favourites");
        assertFalse(AeCollectManager.getInstance().isCollected("org.host.notes"));
    }

    @Test
    public void exportOfAnAppWhoseApkIsGoneFailsAndListsNothing() throws Exception {
        // With the source archive gone, export has nothing to copy: a failure toast, no exported
        // row, and the no-data view shown.
        sourceOf("org.host.chess").delete();
        pickMenu(appList(), "Chess Clock", "Export APK");
        await(() -> "Export failed".equals(toastText()));
        assertTrue(rowTexts(exportedList()).isEmpty());
        assertTrue(((AeExportedFragment) activity.mFragmentList.get(1)).mDataBinding.noData.noDataContainer.isShown());
    }
}
