/*
 * Gathers storage figures for the analysis screen and finds groups of similar images and of likely
 * duplicate videos. initData shows a loading dialog and posts a task after 100 ms. The static
 * ...For methods let helper classes run the private steps, and the set... methods store found
 * groups and their size back on the activity. Storage is split into images, videos, audio,
 * documents, apps and other by summing MediaStore size columns and reading filesystem statistics.
 * Images are grouped by an 8x8 average hash and videos by equal whole seconds and whole megabytes.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.provider.MediaStore;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.valtaza.picselect.entity.SelectMediaEntity;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.bean.SimilarFileGroup;
import flc.ast.databinding.ActivityFileAnalysisBinding;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stark.common.basic.device.StorageUtil;
import stark.common.basic.utils.RxUtil;
import app.task.TaskRunner;

public class FileAnalysisActivity extends BaseAc<ActivityFileAnalysisBinding> {

    /**
     * Filled only through setSimilarTotalSize and read only through getSimilarTotalSize.
     */
    private long similarTotalSize;
    /**
     * Stays null until setDuplicateGroups runs; tapping the duplicate button before that hands
     * null on, which DuplicateFileActivity shows as empty.
     */
    private List<SimilarFileGroup> duplicateGroups;

    @Override
    public int onCreate() {
        return R.layout.activity_file_analysis;
    }

    @Override
    public void initData() {
        showDialog(getString(R.string.analyzing));
        new Handler().postDelayed(new TaskRunner(this, 21), 100);

    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.clRubbish.setOnClickListener(this);
        mDataBinding.ivAllFolder.setOnClickListener(this);
        mDataBinding.ivDuplicateImage.setOnClickListener(this);
        mDataBinding.bigFileLayout.setOnClickListener(this);
        // The storage bar only displays usage, so touch input on it is disabled.
        mDataBinding.sbStorage.setEnabled(false);

    }

    /**
     * Used space is total blocks minus available blocks, times the block size. For example,
     * 1,000,000 blocks of 4096 bytes with 250,000 available gives 3,072,000,000 bytes used. Other
     * is what remains of used space after media, documents and app packages. Any exception is only
     * logged, leaving the labels as they were.
     */
    private void getStorageData() {
        if (mContext != null) {
            try {
                //媒体文件大小
                long imageSize = getSafeMediaSize(mContext, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                long videoSize = getSafeMediaSize(mContext, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                long audioSize = getSafeMediaSize(mContext, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
                // The files table holds the media rows too: documents are what is left.
                long docSize = getSafeMediaSize(mContext, MediaStore.Files.getContentUri("external")) - imageSize - videoSize - audioSize;
                long apkSize = getSafeAppSize(mContext);
                StatFs statFs = StorageUtil.getInternalMemory();
                long totlalSize = statFs.getBlockCountLong() * statFs.getBlockSizeLong();
                long availableSize = statFs.getAvailableBlocksLong() * statFs.getBlockSizeLong();
                long usedSize = totlalSize - availableSize;

                mDataBinding.tvImageSize.setText(String.format(getString(R.string.image_), ConvertUtils.byte2FitMemorySize(imageSize, 2)));
                mDataBinding.tvVideoSize.setText(String.format(getString(R.string.video_), ConvertUtils.byte2FitMemorySize(videoSize, 2)));
                mDataBinding.tvAudioSize.setText(String.format(getString(R.string.audio_), ConvertUtils.byte2FitMemorySize(audioSize, 2)));
                mDataBinding.tvRvDocSize.setText(String.format(getString(R.string.doc_), ConvertUtils.byte2FitMemorySize(docSize, 2)));
                mDataBinding.tvOtherSize.setText(String.format(getString(R.string.other_), ConvertUtils.byte2FitMemorySize(usedSize - (imageSize + videoSize + audioSize + docSize + apkSize), 2)));

                long total = statFs.getTotalBytes();
                mDataBinding.tvSpace.setText(String.format(getString(R.string.space_), ConvertUtils.byte2FitMemorySize(usedSize, 2), ConvertUtils.byte2FitMemorySize(total, 2)));
                // The percentage divides by getTotalBytes and truncates to an int; 3,072,000,000
                // used of 4,096,000,000 gives 75.
                int progress = (int) ((usedSize * 1.0f / total) * 100);
                mDataBinding.sbStorage.setProgress(progress);
                mDataBinding.tvUsePercent.setText(String.format(getString(R.string.use_percent), progress));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Any error while querying, such as a SecurityException, counts as 0 bytes, so one failing
     * category does not stop the others.
     */
    private long getSafeMediaSize(Context context, Uri uri) {
        try {
            return getMediaSize(context, uri);
        } catch (Exception e) {
            return 0;
        }
    }

    private long getSafeAppSize(Context context) {
        try {
            return getAppSize(context);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Sums the SIZE column over every row the URI returns. Try-with-resources closes the cursor,
     * and a null cursor yields 0.
     */
    private long getMediaSize(Context context, Uri uri) {
        long totalSize = 0;
        String[] projection = new String[]{MediaStore.MediaColumns.SIZE};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    totalSize += cursor.getLong(0);
                }
            }
        }
        return totalSize;

    }

    /**
     * Adds the file length at each installed package's sourceDir, so only that one file per
     * package is counted.
     */
    private long getAppSize(Context context) {
        long totalSize = 0;
        PackageManager pm = context.getPackageManager();
        List<ApplicationInfo> apps = pm.getInstalledApplications(PackageManager.GET_META_DATA);
        for (ApplicationInfo app : apps) {
            String sourceDir = app.sourceDir;
            totalSize += new File(sourceDir).length();
        }
        return totalSize;
    }

    private void getAllFileData() {
        // Shows the size of the whole external storage directory as the formatted string from
        // FileUtils.getSize.
        mDataBinding.tvAllFolderSize.setText(FileUtils.getSize(Environment.getExternalStorageDirectory().getPath()));
    }

    /**
     * This method and the two that follow each show the loading dialog, then hand the work to an
     * RxUtil callback object bound to this activity.
     */
    private void getBigFileData() {
        showDialog(getString(R.string.analyzing));
        RxUtil.create(new FileAnalysisMediaCallback(this));
    }

    private void getDuplicateVideoData() {
        showDialog(getString(R.string.analyzing));
        RxUtil.create(new FileAnalysisDuplicateCallback(this));
    }

    private void getDuplicatePicData() {
        showDialog(getString(R.string.analyzing));
        RxUtil.create(new FileAnalysisSimilarCallback(this));
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();

        if (id == R.id.ivBack) {
            finish();
        } else if (id == R.id.clRubbish) {
            startActivity(RubbishActivity.class);
        } else if (id == R.id.ivAllFolder) {
            startActivity(AllFolderActivity.class);
        } else if (id == R.id.ivDuplicateImage) {
            // Hands over whatever groups have been stored so far, possibly null.
            DuplicateFileActivity.start(mContext, duplicateGroups);
        } else if (id == R.id.ivBigFile) {
            startActivity(BigFileActivity.class);
        }

    }

    /**
     * First buckets images by identical hash, skipping any that fail to decode. Each unprocessed
     * hash then absorbs every other unprocessed hash within distance 9, and a bucket is kept only
     * if it ends up with two or more images. Grouping is greedy and follows HashMap order: if A is
     * near B and B near C but A not near C, starting at A leaves C for a later group.
     */
    private List<SimilarFileGroup> findSimilarImages(List<SelectMediaEntity> images) {
        List<SimilarFileGroup> groups = new ArrayList<>();
        Map<String, List<SelectMediaEntity>> hashMap = new HashMap<>();

        for (SelectMediaEntity image : images) {
            try {
                String hash = calculateImageHash(image.getPath());
                if (!hashMap.containsKey(hash)) {
                    hashMap.put(hash, new ArrayList<>());
                }
                hashMap.get(hash).add(image);
            } catch (Exception e) {
            }
        }
        Map<String, Boolean> processedHashes = new HashMap<>();
        for (String hash1 : hashMap.keySet()) {
            if (processedHashes.containsKey(hash1)) {
                continue;
            }
            List<SelectMediaEntity> similarGroup = new ArrayList<>(hashMap.get(hash1));
            for (String hash2 : hashMap.keySet()) {
                // Comparing only unprocessed hashes keeps an image from landing in two groups.
                if (!hash1.equals(hash2) && !processedHashes.containsKey(hash2)) {
                    // Hashes are 64 characters, so two that differ in 9 positions join, while 10
                    // differing positions do not.
                    int distance = calculateHammingDistance(hash1, hash2);
                    if (distance < 10) { // 汉明距离阈值设为10
                        similarGroup.addAll(hashMap.get(hash2));
                        processedHashes.put(hash2, true);
                    }
                }
            }
            if (similarGroup.size() > 1) {
                groups.add(new SimilarFileGroup(similarGroup));
            }
            processedHashes.put(hash1, true);
        }
        return groups;
    }

    // 平均哈希实现
    private String calculateImageHash(String imagePath) throws IOException {
        // Average hash: the image is scaled to 8x8, each pixel's grey is the mean of its RGB
        // channels, and a bit is 1 when that grey is at or above the average of all 64. With an
        // average of 120, a pixel of grey 130 gives 1 and one of 110 gives 0. The result is 64
        // characters of 0 and 1, and an unreadable file throws IOException.
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        if (bitmap == null) {
            throw new IOException(getString(R.string.unable_read_image_tip) + imagePath);
        }
        Bitmap resized = Bitmap.createScaledBitmap(bitmap, 8, 8, true);
        int[] grayscaleValues = new int[8 * 8];
        int sum = 0;
        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 8; y++) {
                int pixel = resized.getPixel(x, y);
                int gray = (Color.red(pixel) + Color.green(pixel) + Color.blue(pixel)) / 3;
                // Index x*8+y stores pixels column by column, the same order for every image, so
                // the hashes stay comparable.
                grayscaleValues[x * 8 + y] = gray;
                sum += gray;
            }
        }
        int avg = sum / (8 * 8);
        StringBuilder hash = new StringBuilder();
        for (int val : grayscaleValues) {
            hash.append(val >= avg ? "1" : "0");
        }
        // Both bitmaps are recycled once the hash string is built, freeing their pixel memory.
        resized.recycle();
        bitmap.recycle();
        return hash.toString();
    }

    /**
     * Counts the positions where the two strings differ. Strings of unequal length get
     * Integer.MAX_VALUE, so they never pass the threshold.
     */
    private int calculateHammingDistance(String hash1, String hash2) {
        if (hash1.length() != hash2.length()) return Integer.MAX_VALUE;
        int distance = 0;
        for (int i = 0; i < hash1.length(); i++) {
            if (hash1.charAt(i) != hash2.charAt(i)) {
                distance++;
            }
        }
        return distance;
    }

    /**
     * 找出重复视频
     */
    private List<SimilarFileGroup> findSimilarVideos(List<SelectMediaEntity> videos) {
        // Videos with the same feature key share a bucket; only buckets of two or more become
        // groups, so each video is in at most one group.
        List<SimilarFileGroup> groups = new ArrayList<>();
        Map<String, List<SelectMediaEntity>> videoFeatures = new HashMap<>();

        for (SelectMediaEntity video : videos) {
            String feature = generateVideoFeature(video);
            if (!videoFeatures.containsKey(feature)) {
                videoFeatures.put(feature, new ArrayList<>());
            }
            videoFeatures.get(feature).add(video);
        }

        for (List<SelectMediaEntity> group : videoFeatures.values()) {
            if (group.size() > 1) {
                groups.add(new SimilarFileGroup(group));
            }
        }

        return groups;
    }


    private String generateVideoFeature(SelectMediaEntity video) {
        // Integer division truncates both parts. A 61,500 ms, 5,500,000-byte video gives "61_5",
        // the same key as any video of 61,000 to 61,999 ms and 5 to just under 6 MiB.
        long duration = video.getDuration();
        long size = video.getSize();
        // 使用时长(秒)和大小(MB)作为特征
        return (duration / 1000) + "_" + (size / (1024 * 1024));
    }

    /**
     * These static accessors let callback classes outside the activity read and store results and
     * run the private steps; they use raw List types.
     */
    public static List getDuplicateGroups(FileAnalysisActivity activity) {
        return activity.duplicateGroups;
    }

    public static long getSimilarTotalSize(FileAnalysisActivity activity) {
        return activity.similarTotalSize;
    }

    public static void setDuplicateGroups(FileAnalysisActivity activity, ArrayList<SimilarFileGroup> duplicateGroups) {
        activity.duplicateGroups = duplicateGroups;
    }

    public static void setSimilarTotalSize(FileAnalysisActivity activity, long similarTotalSize) {
        activity.similarTotalSize = similarTotalSize;
    }

    public static List findSimilarImagesFor(FileAnalysisActivity activity, List list) {
        return activity.findSimilarImages(list);
    }

    public static List findSimilarVideosFor(FileAnalysisActivity activity, List list) {
        return activity.findSimilarVideos(list);
    }

    public static void getAllFileDataFor(FileAnalysisActivity activity) {
        activity.getAllFileData();
    }

    public static void getBigFileDataFor(FileAnalysisActivity activity) {
        activity.getBigFileData();
    }

    public static void getDuplicatePicDataFor(FileAnalysisActivity activity) {
        activity.getDuplicatePicData();
    }

    public static void getDuplicateVideoDataFor(FileAnalysisActivity activity) {
        activity.getDuplicateVideoData();
    }

    public static void getStorageDataFor(FileAnalysisActivity activity) {
        activity.getStorageData();
    }
}
