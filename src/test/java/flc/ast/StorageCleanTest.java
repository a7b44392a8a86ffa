/*
 * Drives the storage screens reached from the Transfer tab against fake external storage. setUp
 * writes real files under the external storage directory, registers each with a media provider
 * along with its MIME type and duration, and keeps running byte totals per kind, which the tests
 * compare with the screens. Work on RxJava's io scheduler is redirected to a trampoline so it runs
 * on the calling thread, and the data directory's StatFs figures are fixed so the space line is
 * predictable. The tests open screens and tap views through statically imported helpers, then
 * check text, toasts, files on disk and list contents.
 */
package flc.ast;

import static flc.ast.TransferTab.*;
import static org.junit.Assert.assertEquals;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;

import flc.ast.activity.AllFolderActivity;
import flc.ast.activity.BigFileActivity;
import flc.ast.activity.DuplicateFileActivity;
import flc.ast.activity.FileAnalysisActivity;
import flc.ast.activity.RubbishActivity;
import flc.ast.databinding.ActivityRubbishBinding;

import host.HostMediaProvider;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import javax.imageio.ImageIO;

/** Storage analysis, big files, similar files and junk clean, from the Transfer tab. */
@RunWith(RobolectricTestRunner.class)
public class StorageCleanTest {
    /**
     * MIB is a long, so products such as 12 * MIB are computed in long arithmetic.
     */
    private static final long MIB = 1 << 20;
    private HostMediaProvider media;
    private File root;
    /**
     * Byte totals filled by add; similar sums the files expected to form the similar groups.
     */
    private long images, videos, audio, all, similar;

    @Before
    public void setUp() throws Exception {
        // Replaces the io scheduler with a trampoline so work subscribed on it runs synchronously
        // on the calling thread; without it the screens would fill in on a background thread and
        // the assertions would race it.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        media = HostMediaProvider.register();
        root = Environment.getExternalStorageDirectory();
        // Two near copies and one different picture; two videos of one length and size; files
        // over and under 10 MiB.
        similar = image("DCIM/a.png", 0) + image("DCIM/b.png", 1);
        image("DCIM/c.png", 2);
        similar += file("Movies/v1.mp4", 3 * MIB, "video/mp4", 5000) + file("Movies/v2.mp4", 3 * MIB, "video/mp4", 5400);
        file("Movies/big.mp4", 12 * MIB, "video/mp4", 9000);
        file("Music/song.mp3", 2 * MIB, "audio/mpeg", 60000);
        file("Download/archive.zip", 11 * MIB, "application/zip", 0);
        file("Download/note.txt", 1000, "text/plain", 0);
        // 1000000 blocks with 250000 free and available; at 4096-byte blocks that is 4096000000
        // bytes in all (3.81 GB in binary units) and 750000 × 4096 = 3072000000 used (2.86 GB),
        // the 75% and the 3072000000 the analysis test checks.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000000, 250000, 250000);
    }

    @After
    public void tearDown() {
        // Resets every RxJava hook so the trampoline does not carry over into other tests.
        RxJavaPlugins.reset();
    }

    /**
     * setLength gives the file exactly the requested size without writing its bytes, so even 12
     * MiB is cheap to create; the size then goes through add.
     */
    private long file(String path, long size, String mime, long durationMs) throws Exception {
        File f = new File(root, path);
        f.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(f, "rw")) {
            out.setLength(size);
        }
        return add(f, mime, durationMs);
    }

    /** A 64x64 picture: kind 0 dark left half, 1 the same with a small spot, 2 dark top half. */
    private long image(String path, int kind) throws Exception {
        // Dark is 0x202020 and light is 0xe0e0e0; for kind 1 the 0xd0d0d0 spot covers x 41 to 63
        // and y 0 to 3, 23 × 4 = 92 pixels of the light half.
        BufferedImage picture = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                boolean dark = kind == 2 ? y < 32 : x < 32;
                picture.setRGB(x, y, dark ? 0x202020 : kind == 1 && x > 40 && y < 4 ? 0xd0d0d0 : 0xe0e0e0);
            }
        }
        File f = new File(root, path);
        f.getParentFile().mkdirs();
        // ImageIO writes an encoded PNG, so the file's length is the encoded size, which add reads
        // after the write.
        ImageIO.write(picture, "png", f);
        return add(f, "image/png", 0);
    }

    private long add(File f, String mime, long durationMs) {
        media.add(f, mime, durationMs);
        // A MIME type outside image, video and audio, such as the zip and text files, counts only
        // in all; the analysis test derives documents as all minus the three kinds.
        all += f.length();
        if (mime.startsWith("image/")) {
            images += f.length();
        } else if (mime.startsWith("video/")) {
            videos += f.length();
        } else if (mime.startsWith("audio/")) {
            audio += f.length();
        }
        // Returning the length lets setUp sum the similar files as it creates them.
        return f.length();
    }

    @Test
    public void analysisShowsTheSpaceOfEachKindAndTheTotals() {
        FileAnalysisActivity analysis = open(R.id.llFileAnalysis, FileAnalysisActivity.class);
        assertEquals("Pictures " + ConvertUtils.byte2FitMemorySize(images, 2), text(analysis, R.id.tvImageSize));
        assertEquals("Videos " + ConvertUtils.byte2FitMemorySize(videos, 2), text(analysis, R.id.tvVideoSize));
        assertEquals("Audio " + ConvertUtils.byte2FitMemorySize(audio, 2), text(analysis, R.id.tvAudioSize));
        assertEquals("Documents " + ConvertUtils.byte2FitMemorySize(all - images - videos - audio, 2), text(analysis, R.id.tv_rv_doc_size));
        assertEquals("Used 2.86GB of 3.81GB", text(analysis, R.id.tvSpace));
        assertEquals("75% used", text(analysis, R.id.tvUsePercent));
        assertEquals(75, ((SeekBar) analysis.findViewById(R.id.sbStorage)).getProgress());
        assertEquals(ConvertUtils.byte2FitMemorySize(all, 3), text(analysis, R.id.tvAllFolderSize));
        // 23.000MB is big.mp4 at 12 MiB plus archive.zip at 11 MiB, the two files over 10 MiB; the
        // 3 MiB and smaller files are left out.
        assertEquals("23.000MB", text(analysis, R.id.tvBigFileSize));
        assertEquals(ConvertUtils.byte2FitMemorySize(similar, 3), text(analysis, R.id.tvSimilarSize));
        // Other is the used space minus every registered file.
        assertEquals("Other " + ConvertUtils.byte2FitMemorySize(3072000000L - all, 2), text(analysis, R.id.tvOtherSize));
        tap(analysis, R.id.ivAllFolder, AllFolderActivity.class);
    }

    @Test
    public void bigFilesListSelectAllAndDeleteThroughTheSystemRequest() {
        BigFileActivity big = tap(open(R.id.llFileAnalysis, FileAnalysisActivity.class), R.id.ivBigFile, BigFileActivity.class);
        RecyclerView list = big.findViewById(R.id.rvFileList);
        // The big files list as big.mp4 then archive.zip, and the row indexes in these tests rely
        // on that order.
        assertEquals("big.mp4 archive.zip", names(list, R.id.tv_file_name));
        // Select all toggles: the first click checks both, the second clears them for Delete (0),
        // and a third checks both again.
        big.findViewById(R.id.ivSelect).performClick();
        big.findViewById(R.id.ivSelect).performClick();
        assertEquals("Delete (0)", text(big, R.id.tvDelete));
        big.findViewById(R.id.ivSelect).performClick();
        assertEquals("Delete (2)", text(big, R.id.tvDelete));
        big.findViewById(R.id.tvDelete).performClick();
        // The system asks about the video; the answer yes deletes it, then the app the archive.
        ShadowActivity.IntentSenderRequest request = shadowOf(big).getLastIntentSenderRequest();
        // Says yes to the system request, then hands the result back to the activity with the
        // recorded request code and RESULT_OK; that result is what starts the deletion.
        media.answerDeleteRequest(true);
        big.onActivityResult(request.requestCode, Activity.RESULT_OK, null);
        // Runs work already posted, so the list, the empty view and the toast show the deletions.
        idle(0);
        assertFalse(new File(root, "Movies/big.mp4").exists());
        assertFalse(new File(root, "Download/archive.zip").exists());
        assertEquals(View.VISIBLE, big.findViewById(R.id.tvEmpty).getVisibility());
        assertEquals("Deleted", toast());
        // Nothing is left to select or delete.
        big.findViewById(R.id.ivSelect).performClick();
        assertEquals("No data", toast());
        big.findViewById(R.id.tvDelete).performClick();
        assertEquals("No file selected", toast());
    }

    @Test
    public void bigFileTapSelectsOneAndOtherFilesAloneAreDeletedAfterTheConfirm() {
        BigFileActivity big = tap(open(R.id.llFileAnalysis, FileAnalysisActivity.class), R.id.ivBigFile, BigFileActivity.class);
        RecyclerView list = big.findViewById(R.id.rvFileList);
        // Tapping row 1 checks archive.zip alone.
        row(list, 1).performClick();
        assertEquals("Delete (1)", text(big, R.id.tvDelete));
        big.findViewById(R.id.tvDelete).performClick();
        // A file that is not media is deleted after the app's own confirm, with no system request.
        confirm();
        assertFalse(new File(root, "Download/archive.zip").exists());
        assertEquals("big.mp4", names(list, R.id.tv_file_name));
        // With nothing checked the button reads Delete with no count.
        assertEquals("Delete", text(big, R.id.tvDelete));
        // Below API 30 media go through the confirm too, and the resolver deletes them.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        try {
            row(list, 0).performClick();
            big.findViewById(R.id.tvDelete).performClick();
            confirm();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
        assertFalse(new File(root, "Movies/big.mp4").exists());
        assertEquals(View.VISIBLE, big.findViewById(R.id.tvEmpty).getVisibility());
    }

    @Test
    public void similarFilesSelectAFileOrAGroupAndDelete() {
        FileAnalysisActivity analysis = open(R.id.llFileAnalysis, FileAnalysisActivity.class);
        DuplicateFileActivity similarScreen = tap(analysis, R.id.ivDuplicateImage, DuplicateFileActivity.class);
        RecyclerView groups = similarScreen.findViewById(R.id.rvFileList);
        assertEquals(2, groups.getAdapter().getItemCount());
        long pictures = new File(root, "DCIM/a.png").length() + new File(root, "DCIM/b.png").length();
        // The first group holds the pictures, and its title shows the combined size of a.png and
        // b.png.
        assertEquals("Similar files, " + ConvertUtils.byte2FitMemorySize(pictures, 3), ((TextView) row(groups, 0).findViewById(R.id.tv_similar_item_type_title)).getText().toString());
        RecyclerView pictureFiles = row(groups, 0).findViewById(R.id.srv_similar);
        // The order inside a group is not fixed, so names are compared as a set and b.png's row is
        // found by index.
        List<String> files = Arrays.asList(names(pictureFiles, R.id.tv_rv_doc_name).split(" "));
        assertEquals(Set.of("a.png", "b.png"), Set.copyOf(files));
        row(pictureFiles, files.indexOf("b.png")).performClick();
        long b = new File(root, "DCIM/b.png").length();
        assertEquals("Delete (" + ConvertUtils.byte2FitMemorySize(b, 3) + ")", text(similarScreen, R.id.tvDelete));
        // Tapping the video group's row checks the whole group, so the total becomes b.png plus
        // two 3 MiB videos, 6 MiB.
        row(groups, 1).performClick();
        String checked = "Delete (" + ConvertUtils.byte2FitMemorySize(b + 6 * MIB, 3) + ")";
        assertEquals(checked, text(similarScreen, R.id.tvDelete));
        // Opened again, the screen counts the files still checked and deletes them.
        similarScreen = tap(analysis, R.id.ivDuplicateImage, DuplicateFileActivity.class);
        groups = similarScreen.findViewById(R.id.rvFileList);
        assertEquals(checked, text(similarScreen, R.id.tvDelete));
        similarScreen.findViewById(R.id.tvDelete).performClick();
        media.answerDeleteRequest(true);
        // One yes to the system request covers b.png and both videos.
        similarScreen.onActivityResult(shadowOf(similarScreen).getLastIntentSenderRequest().requestCode, Activity.RESULT_OK, null);
        assertFalse(new File(root, "DCIM/b.png").exists());
        assertFalse(new File(root, "Movies/v1.mp4").exists());
        assertFalse(new File(root, "Movies/v2.mp4").exists());
        // The emptied video group is dropped; the picture group stays with a.png alone and a title
        // of its remaining size.
        assertEquals(1, groups.getAdapter().getItemCount());
        assertEquals("a.png", names(row(groups, 0).findViewById(R.id.srv_similar), R.id.tv_rv_doc_name));
        assertEquals("Similar files, " + ConvertUtils.byte2FitMemorySize(pictures - b, 3), ((TextView) row(groups, 0).findViewById(R.id.tv_similar_item_type_title)).getText().toString());
        // Nothing is selected now: delete asks for a choice.
        similarScreen.findViewById(R.id.tvDelete).performClick();
        assertEquals(similarScreen.getString(R.string.select_del_file_tip), toast());
        // Select all brings back no emptied group.
        similarScreen.findViewById(R.id.ivSelect).performClick();
        assertEquals(1, groups.getAdapter().getItemCount());
    }

    @Test
    public void junkCleanCountsDownTicksTheStepsAndShowsTheResult() {
        // The junk clean screen opens with the progress section shown and the result hidden.
        RubbishActivity junk = tap(open(R.id.llFileAnalysis, FileAnalysisActivity.class), R.id.clRubbish, RubbishActivity.class);
        ActivityRubbishBinding binding = junk.mDataBinding;
        assertEquals(View.VISIBLE, binding.llProgress.getVisibility());
        assertEquals(View.GONE, binding.llResult.getVisibility());
        // The size text is parsed as a float, so it must stay a plain number while counting down.
        float start = Float.parseFloat(binding.tvRubbishSize.getText().toString());
        // After 1.5 s the shown size has dropped, step 1 shows the done icon and step 2 still the
        // plain step icon.
        idle(1500);
        assertTrue(Float.parseFloat(binding.tvRubbishSize.getText().toString()) < start);
        assertEquals(R.drawable.ic_rubbish_step_done, shadowOf(binding.ivStep1.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_step, shadowOf(binding.ivStep2.getDrawable()).getCreatedFromResId());
        // Five more seconds complete steps 2 to 4, swap the progress section for the result and
        // bring the size to 0.0.
        idle(5000);
        for (ImageView step : new ImageView[]{binding.ivStep2, binding.ivStep3, binding.ivStep4}) {
            assertEquals(R.drawable.ic_rubbish_step_done, shadowOf(step.getDrawable()).getCreatedFromResId());
        }
        assertEquals(View.GONE, binding.llProgress.getVisibility());
        assertEquals(View.VISIBLE, binding.llResult.getVisibility());
        assertEquals("0.0", binding.tvRubbishSize.getText().toString());
        // The back button finishes the screen.
        binding.ivBack.performClick();
        assertTrue(junk.isFinishing());
    }
}
