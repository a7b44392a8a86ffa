/*
 * Keeps the storage analysis screen's views as final fields: four row layouts named for the
 * folder, big-file, duplicate-image and junk sections, a SeekBar for used storage, and one size
 * label per file category plus usage and space totals.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;

/**
 * The views of the storage analysis screen, one final field each.
 */
public abstract class ActivityFileAnalysisBinding extends ViewDataBinding {
    /**
     * Despite the iv prefix, ivAllFolder and ivDuplicateImage are LinearLayouts, so a click
     * listener set on either one covers the whole row.
     */
    public final LinearLayout ivAllFolder;
    public final LinearLayout bigFileLayout;
    public final LinearLayout ivDuplicateImage;
    public final LinearLayout clRubbish;
    /**
     * sbStorage is a SeekBar; its max and progress come from screen code, not from this binding.
     */
    public final SeekBar sbStorage;
    public final TextView tvAllFolderSize;
    /**
     * The size labels mix two types: StkTextView for audio, documents, image and video, and plain
     * TextView for folder, big-file, similar and other.
     */
    public final StkTextView tvAudioSize;
    public final TextView ivBack;
    public final TextView tvBigFileSize;
    public final StkTextView tvRvDocSize;
    public final TextView tvSimilarSize;
    public final StkTextView tvImageSize;
    public final TextView tvOtherSize;
    public final TextView tvUsePercent;
    public final TextView tvSpace;
    public final StkTextView tvVideoSize;

    public ActivityFileAnalysisBinding(DataBindingComponent _bindingComponent, View _root,
        LinearLayout ivAllFolder, LinearLayout bigFileLayout, LinearLayout ivDuplicateImage, LinearLayout clRubbish, SeekBar sbStorage, TextView tvAllFolderSize,
        StkTextView tvAudioSize, TextView ivBack, TextView tvBigFileSize, StkTextView tvRvDocSize, TextView tvSimilarSize,
        StkTextView tvImageSize, TextView tvOtherSize, TextView tvUsePercent, TextView tvSpace, StkTextView tvVideoSize) {
        // Count 0: no observable fields are tracked.
        super((Object) _bindingComponent, _root, 0);
        this.ivAllFolder = ivAllFolder;
        this.bigFileLayout = bigFileLayout;
        this.ivDuplicateImage = ivDuplicateImage;
        this.clRubbish = clRubbish;
        this.sbStorage = sbStorage;
        this.tvAllFolderSize = tvAllFolderSize;
        this.tvAudioSize = tvAudioSize;
        this.ivBack = ivBack;
        this.tvBigFileSize = tvBigFileSize;
        this.tvRvDocSize = tvRvDocSize;
        this.tvSimilarSize = tvSimilarSize;
        this.tvImageSize = tvImageSize;
        this.tvOtherSize = tvOtherSize;
        this.tvUsePercent = tvUsePercent;
        this.tvSpace = tvSpace;
        this.tvVideoSize = tvVideoSize;
    }

}
