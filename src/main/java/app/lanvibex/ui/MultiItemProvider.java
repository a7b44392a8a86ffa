/*
 * Binds one kind of list row, chosen by the viewType given at construction. getLayoutId picks the
 * row layout, and convert fills it by casting obj to the type that branch expects: package-name
 * strings, export records, altimeter method and result items, plain text, album, document, file
 * and shot beans, or SelectFileBean thumbnails for any other value. An item of another type fails
 * the cast with ClassCastException. Several branches first set the unselected look and then apply
 * selection, because holders are recycled and would otherwise keep an earlier row's state.
 */
package app.lanvibex.ui;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.G_2;
import com.blankj.utilcode.util.J_2;
import com.blankj.utilcode.util.S_2;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.lanvibex.lib.model.AeExportInfo;
import com.valtaza.camera.kit.height.AltimeterMethodItem;
import com.valtaza.camera.kit.height.AltimeterRetItem;
import com.valtaza.usersysui.lib.base.UsuTemplateType;

import flc.ast.R;
import flc.ast.bean.MyAlbumBean;
import flc.ast.bean.MyShotBean;
import flc.ast.bean.SelectFileBean;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.event.usersys.UserSysEventProxy;
import stark.common.basic.media.MediaInfo;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.MimeUtils;
import stark.common.basic.utils.ResUtil;
import stark.common.basic.utils.TimeUtil;

public final class MultiItemProvider extends BaseItemProvider {
    /**
     * Fixed at construction. It picks both the layout and the binding branch, with 0 to 9 handled
     * explicitly and any other value falling to the thumbnail layout.
     */
    public final int viewType;

    public MultiItemProvider(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public final int getItemViewType() {
        switch (viewType) {
            case 0: return 1;
            case 1: return 1;
            case 2: return 1;
            case 3: return 1;
            case 4: return 1;
            case 5: return 1;
            case 6: return 1;
            case 7: return 1;
            case 8: return 1;
            case 9: return 1;
            default: return 1;
        }
    }

    @Override
    public final int getLayoutId() {
        switch (viewType) {
            case 0: return R.layout.simple_item_uninstall_app;
            case 1: return R.layout.item_ae_history;
            case 2: return R.layout.apk_info_rcv_item_exert;
            case 3: return R.layout.apk_info_rcv_item_info;
            // Read on every call, so this layout follows the current user-sys template: TYPE_1
            // gets rcv_item_home and anything else gets home_list_item_tem2.
            case 4: return UserSysEventProxy.getInstance().getUsuTemplateType() == UsuTemplateType.TYPE_1.ordinal() ?
                   R.layout.rcv_item_home : R.layout.home_list_item_tem2;
            case 5: return R.layout.item_album;
            case 6: return R.layout.item_doc2;
            case 7: return R.layout.item_doc;
            case 8: return R.layout.item_file;
            case 9: return R.layout.item_my_shot;
            default: return R.layout.item_the_file;
        }
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        switch (viewType) {
            case 0: {
                // The item is a package name, and icon, name and version are all looked up from
                // it. The name itself is shown as the path text, and a version name of 2.1
                // displays as (2.1).
                String str = (String) obj;
                baseViewHolder.setImageDrawable(R.id.iv_icon, AppUtils.getAppIcon(str));
                baseViewHolder.setText(R.id.tv_name, AppUtils.getAppName(str));
                baseViewHolder.setText(R.id.tv_version, "(" + AppUtils.getAppVersionName(str) + ")");
                baseViewHolder.setText(R.id.tv_path, str);
                return;
            }
            case 1: {
                AeExportInfo aeExportInfo = (AeExportInfo) obj;
                baseViewHolder.setImageDrawable(R.id.iv_icon, AppUtils.getAppIcon(aeExportInfo.packageName));
                baseViewHolder.setText(R.id.tv_name, aeExportInfo.appName);
                baseViewHolder.setText(R.id.tv_version, "(" + aeExportInfo.versionName + ")");
                // Size is scaled to a fitting unit with 2 decimal places before it is shown.
                baseViewHolder.setText(R.id.tv_size, ConvertUtils.byte2FitMemorySize(aeExportInfo.fileSize, 2));
                baseViewHolder.setText(R.id.tv_time, TimeUtil.timeByPattern(aeExportInfo.exportTime, "yyyy-MM-dd HH:mm"));
                return;
            }
            case 2: {
                AltimeterMethodItem methodItem = (AltimeterMethodItem) obj;
                // Position sets the description's length: the first row gets two numbered lines
                // and every other row gets three.
                int adapterPosition = baseViewHolder.getAdapterPosition();
                baseViewHolder.setText(R.id.tvName, methodItem.name);
                baseViewHolder.setImageResource(R.id.ivIcon, methodItem.iconRes);
                TextView textView = baseViewHolder.getView(R.id.tvDesc);
                int lineCount = adapterPosition == 0 ? 2 : 3;
                // numbered description lines, each with a note after the comma
                J_2 spans = new J_2();
                spans.s = new G_2();
                spans.b = "";
                spans.u = -1;
                spans.c();
                spans.a = textView;
                // Each line starts with its 1-based number and str_right_algorithm. On the first
                // row, index 0 pairs str_accurate_height with str_approximate_height and index 1
                // pairs str_reference_height with str_lazy_height. Other rows start with
                // str_pressure_algorithm and str_meteorological_height, and indices 1 and 2 repeat
                // those two pairs.
                for (int index = 0; index < lineCount; index++) {
                    spans.a((index + 1) + "、");
                    spans.a(ResUtil.getStr(R.string.str_right_algorithm));
                    if (lineCount == 2) {
                        spans.a(index == 0 ? ResUtil.getStr(R.string.str_accurate_height) : ResUtil.getStr(R.string.str_reference_height));
                    } else if (index == 0) {
                        spans.a(ResUtil.getStr(R.string.str_pressure_algorithm));
                    } else if (index == 1) {
                        spans.a(ResUtil.getStr(R.string.str_accurate_height));
                    } else {
                        spans.a(ResUtil.getStr(R.string.str_reference_height));
                    }
                    spans.d = Color.parseColor("#FF0000");
                    spans.a(", ");
                    if (lineCount == 2) {
                        spans.a(index == 0 ? ResUtil.getStr(R.string.str_approximate_height) : ResUtil.getStr(R.string.str_lazy_height));
                    } else if (index == 0) {
                        spans.a(ResUtil.getStr(R.string.str_meteorological_height));
                    } else if (index == 1) {
                        spans.a(ResUtil.getStr(R.string.str_approximate_height));
                    } else {
                        spans.a(ResUtil.getStr(R.string.str_lazy_height));
                    }
                    spans.b();
                    spans.u = 1;
                    spans.q = R.drawable.icon_ref;
                    // The blank-line separator goes only between lines, so the last line has none
                    // after it.
                    if (index != lineCount - 1) {
                        spans.a("\n\n");
                    }
                }
                spans.b();
                G_2 text = spans.s;
                TextView target = spans.a;
                if (target != null) {
                    target.setText(text);
                }
                spans.t = true;
                // The unit label shows only on the first row, since 0 is View.VISIBLE.
                baseViewHolder.getView(R.id.tvUnit).setVisibility(adapterPosition == 0 ? 0 : View.GONE);
                return;
            }
            case 3: {
                AltimeterRetItem altimeterRetItem = (AltimeterRetItem) obj;
                baseViewHolder.setText(R.id.tv_name, altimeterRetItem.name);
                baseViewHolder.setText(R.id.tv_value, altimeterRetItem.value);
                return;
            }
            case 4: {
                String text = (String) obj;
                ((TextView) baseViewHolder.getView(R.id.tvContent)).setText(text);
                return;
            }
            case 5: {
                MyAlbumBean myAlbumBean = (MyAlbumBean) obj;
                // The selection marker stays hidden for this row type, while Glide loads the
                // bean's path into iv_album.
                Glide.with(getContext()).load(myAlbumBean.getPath()).into((ImageView) baseViewHolder.getView(R.id.iv_album));
                baseViewHolder.getView(R.id.ic_select).setVisibility(View.GONE);
                return;
            }
            case 6: {
                MediaInfo mediaInfo = (MediaInfo) obj;
                baseViewHolder.setText(R.id.tv_file_name, mediaInfo.getName());
                baseViewHolder.setText(R.id.tv_file_size, Formatter.formatFileSize(getContext(), mediaInfo.getSize()));
                // The tests run in order and the first match wins. A directory beats any name
                // test, and MIME checks come before suffixes. endsWith is case-sensitive, so
                // report.docx gets ic_file_doc while REPORT.DOCX passes every suffix test.
                String filePath = mediaInfo.getPath();
                // icon chosen by file type
                baseViewHolder.setImageResource(R.id.iv_doc,
                        FileUtils.isDir(FileUtils.getFileByPath(filePath)) ? R.drawable.ic_folder
                        : MimeUtils.isImgMimeType(filePath) ? R.drawable.ic_file_image
                        : MimeUtils.isVideoMimeType(filePath) ? R.drawable.ic_file_video
                        : MimeUtils.isAudioMimeType(filePath) ? R.drawable.ic_file_audio
                        : filePath.endsWith(".doc") || filePath.endsWith(".docx") ? R.drawable.ic_file_doc
                        : filePath.endsWith(".xls") || filePath.endsWith(".xlsx") ? R.drawable.ic_file_xls
                        : filePath.endsWith(".ppt") || filePath.endsWith(".pptx") ? R.drawable.ic_file_ppt
                        : filePath.endsWith(".zip") || filePath.endsWith(".rar") ? R.drawable.ic_file_zip
                        : filePath.endsWith(".pdf") ? R.drawable.ic_file_pdf
                        : filePath.endsWith(".txt") ? R.drawable.ic_file_txt
                        : R.drawable.ic_file_other);
                // For APK files the icon is replaced by the package's own icon when it can be
                // read; otherwise the type icon set above stays.
                if (mediaInfo.getPath().endsWith(".apk")) {
                    Context context = getContext();
                    String path = mediaInfo.getPath();
                    PackageManager packageManager = context.getPackageManager();
                    PackageInfo packageArchiveInfo = packageManager.getPackageArchiveInfo(path, 0);
                    Drawable drawable = null;
                    if (packageArchiveInfo != null) {
                        ApplicationInfo applicationInfo = packageArchiveInfo.applicationInfo;
                        // Pointing both source directories at the archive path lets the package
                        // manager load the icon from the APK file itself.
                        applicationInfo.sourceDir = path;
                        applicationInfo.publicSourceDir = path;
                        // Any failure leaves drawable null, so the holder keeps the earlier icon.
                        try {
                            drawable = packageManager.getApplicationIcon(applicationInfo);
                        } catch (Exception unused) {
                        }
                    }
                    if (drawable != null) {
                        baseViewHolder.setImageDrawable(R.id.iv_doc, drawable);
                    }
                }
                // Reset to unselected first, since a recycled holder may still show a previous
                // row's selected image.
                baseViewHolder.setImageResource(R.id.iv_select, R.drawable.ic_custom_unselect);
                if (mediaInfo.isSelected()) {
                    baseViewHolder.setImageResource(R.id.iv_select, R.drawable.ic_custom_select);
                    return;
                }
                return;
            }
            case 7: {
                MediaInfo mediaInfo = (MediaInfo) obj;
                // Uses the same ordered type test as the document row above, drawn into
                // iv_doc_img.
                String path = mediaInfo.getPath();
                // icon chosen by file type
                ((ImageView) baseViewHolder.getView(R.id.iv_doc_img)).setImageResource(
                        FileUtils.isDir(FileUtils.getFileByPath(path)) ? R.drawable.ic_folder
                        : MimeUtils.isImgMimeType(path) ? R.drawable.ic_file_image
                        : MimeUtils.isVideoMimeType(path) ? R.drawable.ic_file_video
                        : MimeUtils.isAudioMimeType(path) ? R.drawable.ic_file_audio
                        : path.endsWith(".doc") || path.endsWith(".docx") ? R.drawable.ic_file_doc
                        : path.endsWith(".xls") || path.endsWith(".xlsx") ? R.drawable.ic_file_xls
                        : path.endsWith(".ppt") || path.endsWith(".pptx") ? R.drawable.ic_file_ppt
                        : path.endsWith(".zip") || path.endsWith(".rar") ? R.drawable.ic_file_zip
                        : path.endsWith(".pdf") ? R.drawable.ic_file_pdf
                        : path.endsWith(".txt") ? R.drawable.ic_file_txt
                        : R.drawable.ic_file_other);
                baseViewHolder.setText(R.id.tv_file_name_doc, mediaInfo.getName());
                baseViewHolder.setText(R.id.tv_doc_size, Formatter.formatFileSize(this.context, mediaInfo.getSize()));
                return;
            }
            case 8: {
                SelectFileBean selectFileBean = (SelectFileBean) obj;
                // getSUrl serves as a package name here, so the icon, the label and the installed
                // APK's file size all come from it.
                baseViewHolder.setImageDrawable(R.id.icon, AppUtils.getAppIcon(selectFileBean.getSUrl()));
                baseViewHolder.setText(R.id.tv_text, AppUtils.getAppName(selectFileBean.getSUrl()));
                baseViewHolder.setText(R.id.tv_size, FileUtils.getSize(AppUtils.getAppPath(selectFileBean.getSUrl())));
                // The unselected background and greys are set first and then overridden for
                // selected beans, so a recycled holder never keeps the selected look.
                baseViewHolder.setBackgroundResource(R.id.ll_bg, R.drawable.ic_file_bg);
                baseViewHolder.setTextColor(R.id.tv_text, Color.parseColor("#6A6A6A"));
                baseViewHolder.setTextColor(R.id.tv_size, Color.parseColor("#66000000"));
                if (selectFileBean.selected) {
                    baseViewHolder.setBackgroundResource(R.id.ll_bg, R.drawable.ic_file_bg01);
                    baseViewHolder.setTextColor(R.id.tv_text, Color.parseColor("#000000"));
                    baseViewHolder.setTextColor(R.id.tv_size, Color.parseColor("#000000"));
                    return;
                }
                return;
            }
            case 9: {
                MyShotBean myShotBean = (MyShotBean) obj;
                // Both media views are hidden first and exactly one is then shown. An empty shot
                // image path shows the bitmap thumbnail in the video group; otherwise the image
                // path is loaded into iv_image.
                baseViewHolder.setGone(R.id.bg_video, true);
                baseViewHolder.setGone(R.id.iv_image, true);
                if (myShotBean.getShotImg().isEmpty()) {
                    baseViewHolder.setVisible(R.id.bg_video, true);
                    baseViewHolder.setImageBitmap(R.id.iv_video_thumb, myShotBean.getBitmapImg());
                } else {
                    baseViewHolder.setVisible(R.id.iv_image, true);
                    Glide.with(getContext()).load(myShotBean.getShotImg()).into((ImageView) baseViewHolder.getView(R.id.iv_image));
                }
                // The title joins the shot name and the part of the ID before its first space.
                // Name A with ID X1 Y2 gives A_X1, and an ID without a space is used whole.
                baseViewHolder.setText(R.id.tv_title, myShotBean.getShotName() + "_" + myShotBean.getShotID().split(" ")[0]);
                baseViewHolder.setText(R.id.tv_shot_id, myShotBean.getShotID());
                LinearLayout linearLayout = baseViewHolder.getView(R.id.ll_realGrp);
                if (myShotBean.isSelected()) {
                    baseViewHolder.setImageResource(R.id.ivIsSelector, R.drawable.ic_sel);
                    baseViewHolder.setBackgroundResource(R.id.ll_realGrp, R.drawable.bg_share_sel);
                    return;
                } else {
                    baseViewHolder.setImageResource(R.id.ivIsSelector, R.drawable.ic_unsel);
                    // Clearing the background removes the selected frame a recycled holder may
                    // still carry.
                    linearLayout.setBackground(null);
                    return;
                }
            }
            default: {
                SelectFileBean selectFileBean = (SelectFileBean) obj;
                Glide.with(getContext()).load(selectFileBean.getSUrl()).into((ImageView) baseViewHolder.getView(R.id.ivThumb));
                // The circle and mask start hidden and tvTime starts grey, so the selected branch
                // below can switch them on for each row.
                baseViewHolder.setGone(R.id.tvSelectedCircle, true);
                baseViewHolder.setGone(R.id.viewMask, true);
                baseViewHolder.setTextColor(R.id.tvTime, Color.parseColor("#9D9D9D"));
                String displayName = selectFileBean.displayName;
                if (MimeUtils.isVideoMimeType(displayName)) {
                    // Duration in milliseconds is shown as minutes and seconds in UTC, so no zone
                    // offset is added, e.g. 125000 gives "02:05"; hours go before them, e.g.
                    // 3725000 gives "1:02:05".
                    long duration = MediaUtil.getDuration(displayName);
                    // per-thread cache of date formats keyed by pattern
                    Map map = (Map) S_2.a.get();
                    // Formats are kept in that map by pattern, so each thread builds its mm:ss
                    // format once. UTC is set before caching so every later use keeps it.
                    DateFormat format = (SimpleDateFormat) map.get("mm:ss");
                    if (format == null) {
                        format = new SimpleDateFormat("mm:ss");
                        format.setTimeZone(TimeZone.getTimeZone("UTC"));
                        map.put("mm:ss", format);
                    }
                    // The hours are prefixed by hand because mm is the minute of the hour and
                    // wraps at 60, so the format alone would drop whole hours.
                    baseViewHolder.setText(R.id.tvTime, (duration >= 3600000 ? duration / 3600000 + ":" : "") + format.format(new Date(duration)));
                    baseViewHolder.setVisible(R.id.tvTime, true);
                    baseViewHolder.setVisible(R.id.ivPlay, true);
                } else {
                    baseViewHolder.setGone(R.id.tvTime, true);
                    baseViewHolder.setGone(R.id.ivPlay, true);
                }
                // ivPlay's selected state follows the bean whether or not the view is visible.
                baseViewHolder.getView(R.id.ivPlay).setSelected(selectFileBean.selected);
                // Selected rows get the mask. Videos then turn the duration white, while other
                // files show the selection circle instead.
                if (selectFileBean.selected) {
                    baseViewHolder.setVisible(R.id.viewMask, true);
                    if (MimeUtils.isVideoMimeType(displayName)) {
                        baseViewHolder.setTextColor(R.id.tvTime, Color.parseColor("#FFFFFF"));
                        return;
                    } else {
                        baseViewHolder.setVisible(R.id.tvSelectedCircle, true);
                        return;
                    }
                }
                return;
            }
        }
    }

    /**
     * Keeps only viewType, like the one-argument constructor.
     */
    public MultiItemProvider(StkProviderMultiAdapter adapter, int viewType) {
        this.viewType = viewType;
    }
}
