/*
 * Builds a small tree under external storage, opens the folder browser from the Transfer tab's
 * inside-storage entry and drives it only through clicks. Checks go against the path label, the
 * listed names, popups, toasts and the files on disk. The tree is a Docs folder with three files
 * of chosen size and age, an empty Music folder and note.txt at the top. The static helpers
 * imported from TransferTab read and tap the list and popups. Rows are found by name in the list's
 * space-joined names, so test file names must not contain spaces.
 */
package flc.ast;

import static flc.ast.TransferTab.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPUtils;

import flc.ast.activity.AllFolderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/** The folder browser, from the Transfer tab's inside-storage entry. */
@RunWith(RobolectricTestRunner.class)
public class FolderBrowserTest {
    /**
     * The external storage directory, which is where the browser starts; every test file is made
     * under it.
     */
    private File root;
    private AllFolderActivity browser;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        root = Environment.getExternalStorageDirectory();
        // Docs: a.pdf (middle size, middle date), B.doc (smallest, newest), c.txt (largest, oldest).
        file("Docs/a.pdf", 2000, 2);
        file("Docs/B.doc", 100, 3);
        file("Docs/c.txt", 3000, 1);
        new File(root, "Music").mkdirs();
        file("note.txt", 10, 1);
        browser = open(R.id.llInsideSave, AllFolderActivity.class);
        list = browser.findViewById(R.id.rvFolder);
    }

    /**
     * Creates the file at path under root, together with any missing parent folders. setLength
     * gives it exactly size bytes. Its modified time is set to (4 - day) hours ago, so a higher
     * day means newer: day 1 is 3 hours old and day 3 is 1 hour old.
     */
    private void file(String path, long size, int day) throws Exception {
        File f = new File(root, path);
        f.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(f, "rw")) {
            out.setLength(size);
        }
        f.setLastModified(System.currentTimeMillis() - (4 - day) * 3600_000L);
    }

    /**
     * A set, so checks on it ignore the list's order; the sort test compares the ordered string
     * instead.
     */
    private Set<String> shown() {
        return new HashSet<>(Arrays.asList(names(list, R.id.tv_file_name_doc).split(" ")));
    }

    private void enter(String name) {
        // Clicks the row whose name matches, which for a folder opens it in the browser.
        row(list, Arrays.asList(names(list, R.id.tv_file_name_doc).split(" ")).indexOf(name)).performClick();
    }

    /**
     * Taps the more icon on the row with that name, then lets pending work run so the row's popup
     * can be tapped.
     */
    private void rowMore(String name) {
        row(list, Arrays.asList(names(list, R.id.tv_file_name_doc).split(" ")).indexOf(name)).findViewById(R.id.ivMore).performClick();
        idle(0);
    }

    @Test
    public void browseEntersFoldersAndBackGoesUpThenLeaves() {
        // At the start the browser shows storage's root, and the first listing holds the two
        // folders only.
        assertEquals("Path: " + root.getPath(), text(browser, R.id.tvCurrentPath));
        assertEquals(Set.of("Docs", "Music"), shown());
        enter("Docs");
        assertEquals("Path: " + root.getPath() + "/Docs", text(browser, R.id.tvCurrentPath));
        assertEquals(Set.of("a.pdf", "B.doc", "c.txt"), shown());
        // Back goes up one level while the browser is below the folder it started in.
        browser.findViewById(R.id.ivBack).performClick();
        assertEquals("Path: " + root.getPath(), text(browser, R.id.tvCurrentPath));
        assertEquals(Set.of("Docs", "Music"), shown());
        // Back at the starting folder finishes the activity.
        browser.findViewById(R.id.ivBack).performClick();
        assertTrue(browser.isFinishing());
    }

    @Test
    public void newFolderIsMadeUnderTheCurrentOneAndListed() {
        // The first entry of the top-right menu opens the new-folder popup.
        browser.findViewById(R.id.ivMoreMenu).performClick();
        popupTap(R.id.tvMoreFirst);
        Dialog popup = ShadowDialog.getLatestDialog();
        // An empty name leaves the popup open and makes nothing.
        popupTap(R.id.tvConfirm);
        assertTrue(popup.isShowing());
        ((EditText) popup.findViewById(R.id.etFolderName)).setText(" New ");
        popupTap(R.id.tvConfirm);
        assertFalse(popup.isShowing());
        assertTrue(new File(root, "New").isDirectory());
        // The listing is reloaded after the folder is made, and this time note.txt appears beside
        // the folders.
        assertEquals(Set.of("Docs", "Music", "New", "note.txt"), shown());
        assertEquals("Creating the folder finished", toast());
        browser.findViewById(R.id.ivMoreMenu).performClick();
        popupTap(R.id.tvMoreFirst);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etFolderName)).setText("Docs");
        popupTap(R.id.tvConfirm);
        assertEquals("A folder with this name already exists", toast());
    }

    @Test
    public void sortByNameDateOrSize() {
        enter("Docs");
        int[] choices = {R.id.aToZRb, R.id.sortByDateRb, R.id.sizeReverseRB};
        // Name order ignores case: a case-sensitive order would put B.doc first, since B sorts
        // before a. By date it is newest first: B.doc at 1 h, a.pdf at 2 h, c.txt at 3 h. By size
        // it is largest first: 3000, 2000, then 100 bytes.
        String[] orders = {"a.pdf B.doc c.txt", "B.doc a.pdf c.txt", "c.txt a.pdf B.doc"};
        for (int i = 0; i < choices.length; i++) {
            browser.findViewById(R.id.ivMoreMenu).performClick();
            popupTap(R.id.tvMoreSecond);
            ((RadioGroup) ShadowDialog.getLatestDialog().findViewById(R.id.rgSort)).check(choices[i]);
            popupTap(R.id.tvConfirm);
            assertEquals(orders[i], names(list, R.id.tv_file_name_doc));
        }
    }

    @Test
    public void infoShowsTypeNamePathSizeDateAndCount() {
        rowMore("Docs");
        popupTap(R.id.tvFileInfo);
        Dialog info = ShadowDialog.getLatestDialog();
        File docs = new File(root, "Docs");
        assertEquals(R.drawable.ic_info_folder, shadowOf(((ImageView) info.findViewById(R.id.ivInfoIcon)).getDrawable()).getCreatedFromResId());
        // The expected size and date are worked out the same way the screen is expected to show
        // them: FileUtils.getSize, and the modified time at minute precision. The count, 3 items,
        // is Docs' three direct children.
        String[] shown = {"Folder", "Docs", docs.getPath(), FileUtils.getSize(docs), new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(docs.lastModified())), "3 items"};
        int[] ids = {R.id.tvInfoType, R.id.tvInfoName, R.id.tvInfoPath, R.id.tvInfoSize, R.id.tvInfoDate, R.id.tvInfoCount};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(shown[i], ((android.widget.TextView) info.findViewById(ids[i])).getText().toString());
        }
    }

    @Test
    public void deleteRemovesTheFileAfterTheConfirm() {
        enter("Docs");
        rowMore("c.txt");
        popupTap(R.id.tvFileDelete);
        // The file only goes after the confirm dialog is accepted.
        confirm();
        assertFalse(new File(root, "Docs/c.txt").exists());
        assertEquals(Set.of("a.pdf", "B.doc"), shown());
        assertEquals("Deleted", toast());
    }

    @Test
    public void pasteCopiesTheStoredFolderIntoTheCurrentOne() {
        // Nothing in the app stores the path: the test stores it as the "copy_file" setting.
        SPUtils.getInstance().put("copy_file", new File(root, "Docs").getPath());
        enter("Music");
        browser.findViewById(R.id.ivPaste).performClick();
        // The paste copies: the folder appears under Music with its contents, and the source stays
        // in place.
        assertTrue(new File(root, "Music/Docs/a.pdf").isFile());
        assertTrue(new File(root, "Docs/a.pdf").isFile());
        assertEquals(Set.of("Docs"), shown());
        assertEquals("Pasted", toast());
        // After a successful paste the stored path is cleared to an empty string, so a second tap
        // pastes nothing.
        assertEquals("", SPUtils.getInstance().getString("copy_file"));

        // A source that is gone copies nothing: the paste says so and the stored path stays.
        SPUtils.getInstance().put("copy_file", new File(root, "gone.txt").getPath());
        browser.findViewById(R.id.ivPaste).performClick();
        assertEquals("Nothing was pasted", toast());
        // A failed paste leaves the stored path as it was.
        assertEquals(new File(root, "gone.txt").getPath(), SPUtils.getInstance().getString("copy_file"));
    }
}
