/*
 * Centered full-width popup that describes one file or folder at filePath: a type icon and label,
 * path, name, size, last-modified date and, for folders, the number of entries. The type comes
 * from a fixed chain of checks where the first match wins, and each label is taken by index from
 * the info_file_types array, which needs at least eleven entries. filePath must be set before
 * onCreate runs.
 */
package flc.ast.popup;

import flc.ast.R;
import android.content.Context;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.S_2;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.core.CenterPopupView;

import flc.ast.databinding.PopupInfoStyleBinding;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import stark.common.basic.utils.MimeUtils;

public class InfoPopup extends CenterPopupView {
    public String filePath;

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_info_style;
    }

    @Override
    public int getPopupWidth() {
        return ScreenUtils.getAppScreenWidth();
    }

    public InfoPopup(Context context) {
        super(context);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        PopupInfoStyleBinding popupInfoStyleBinding = (PopupInfoStyleBinding) DataBindingUtil.bind(getPopupImplView());
        // Indices 0 to 10 are used below, one per branch, with 10 as the fallback.
        String[] stringArray = getResources().getStringArray(R.array.info_file_types);
        // Directory is tested first, so a folder named "x.pdf" still shows as a folder; the MIME
        // checks for image, video and audio then run before any extension check.
        if (FileUtils.isDir(FileUtils.getFileByPath(this.filePath))) {
            popupInfoStyleBinding.typeIcon.setImageResource(R.drawable.ic_info_folder);
            popupInfoStyleBinding.typeText.setText(stringArray[0]);
        } else if (MimeUtils.isImgMimeType(this.filePath)) {
            popupInfoStyleBinding.typeIcon.setImageResource(R.drawable.ic_file_image);
            popupInfoStyleBinding.typeText.setText(stringArray[1]);
        } else if (MimeUtils.isVideoMimeType(this.filePath)) {
            popupInfoStyleBinding.typeIcon.setImageResource(R.drawable.ic_file_video);
            popupInfoStyleBinding.typeText.setText(stringArray[2]);
        } else if (MimeUtils.isAudioMimeType(this.filePath)) {
            popupInfoStyleBinding.typeIcon.setImageResource(R.drawable.ic_file_audio);
            popupInfoStyleBinding.typeText.setText(stringArray[3]);
        } else if (this.filePath.endsWith(".doc") || this.filePath.endsWith(".docx")) {
            popupInfoStyleBinding.typeIcon.setImageResource(R.drawable.ic_file_doc);
            popupInfoStyleBinding.typeText.setText(stringArray[4]);
        } else if (this.filePath.endsWith(".xls") || this.filePath.endsWith(".xlsx")) {
            popupInfoStyleBinding.typeIcon.setImageResource(R.drawable.ic_file_xls);
            popupInfoStyleBinding.typeText.setText(stringArray[5]);
        } else if (this.filePath.endsWith(".ppt") || this.filePath.endsWith(".pptx")) {
            popupInfoStyleBinding.typeIcon.setImageResource(R.drawable.ic_file_ppt);
            popupInfoStyleBinding.typeText.setText(stringArray[6]);
        } else if (this.filePath.endsWith(".zip")) {
            popupInfoStyleBinding.typeIcon.setImageResource(R.drawable.ic_file_zip);
            popupInfoStyleBinding.typeText.setText(stringArray[7]);
        } else if (this.filePath.endsWith(".pdf")) {
            popupInfoStyleBinding.typeIcon.setImageResource(R.drawable.ic_file_pdf);
            popupInfoStyleBinding.typeText.setText(stringArray[8]);
        } else if (this.filePath.endsWith(".txt")) {
            popupInfoStyleBinding.typeIcon.setImageResource(R.drawable.ic_file_txt);
            popupInfoStyleBinding.typeText.setText(stringArray[9]);
        } else {
            popupInfoStyleBinding.typeIcon.setImageResource(R.drawable.ic_file_other);
            popupInfoStyleBinding.typeText.setText(stringArray[10]);
        }
        popupInfoStyleBinding.pathText.setText(this.filePath);
        // The name is the text after the last separator, so "/sdcard/a/b.txt" gives "b.txt". A
        // path with no separator is shown whole. When StringUtils.isSpace is true, the name is left
        // blank.
        String str = this.filePath;
        String str2 = "";
        if (!StringUtils.isSpace(str)) {
            int lastIndexOf = str.lastIndexOf(File.separator);
            if (lastIndexOf != -1) {
                str = str.substring(lastIndexOf + 1);
            }
        } else {
            str = "";
        }
        popupInfoStyleBinding.nameText.setText(str);
        // Size and space both show the same FileUtils.getSize value.
        popupInfoStyleBinding.sizeText.setText(FileUtils.getSize(this.filePath));
        popupInfoStyleBinding.spaceText.setText(FileUtils.getSize(this.filePath));
        File file = FileUtils.getFileByPath(this.filePath);
        // A null File gives -1, which formats as one millisecond before the epoch;
        // File.lastModified itself returns 0 for a file that does not exist.
        long lastModified = file == null ? -1 : file.lastModified();
        String string = getContext().getString(R.string.info_date_pattern);
        // per-thread cache of date formats keyed by pattern
        Map map = (Map) S_2.a.get();
        // The first popup for a given pattern creates the format and stores it; later popups on
        // the same thread reuse that instance with the default locale.
        SimpleDateFormat simpleDateFormat = (SimpleDateFormat) map.get(string);
        if (simpleDateFormat == null) {
            simpleDateFormat = new SimpleDateFormat(string);
            map.put(string, simpleDateFormat);
        }
        popupInfoStyleBinding.dateText.setText(simpleDateFormat.format(new Date(lastModified)));
        // The count is filled only for directories. When CollectionUtils.isEmpty reports the listing empty, a fixed
        // string replaces the number.
        if (FileUtils.isDir(FileUtils.getFileByPath(this.filePath))) {
            // false asks for a non-recursive listing, so only direct children count: a folder
            // holding 3 files and 2 subfolders shows 5. For a plain file this block is skipped and
            // countText keeps its layout text.
            List files = FileUtils.listFilesInDir(FileUtils.getFileByPath(this.filePath), false);
            if (!CollectionUtils.isEmpty(files)) {
                popupInfoStyleBinding.countText.setText(String.format(getContext().getString(R.string.info_item_count), new Object[]{Integer.valueOf(files.size())}));
            } else {
                popupInfoStyleBinding.countText.setText(R.string.info_folder_empty);
            }
        }
    }
}
