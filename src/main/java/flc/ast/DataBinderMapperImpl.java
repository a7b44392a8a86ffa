/*
 * Central lookup for data binding. Given the id of an inflated layout, it builds the matching
 * binding for the app's screens and for the bundled user-system and APK-manager layouts. Given the
 * tag on a root view, it returns that layout's id. Every layout built in getDataBinder has a
 * matching layout/<name>_0 case in getLayoutId, and the two switches must stay paired. Unknown
 * input gives null or 0, and collectDependencies passes the file server module's mapper on so its
 * layouts are resolved too.
 */
package flc.ast;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valtaza.lanvibex.lib.databinding.ActivityAeSearchBindingImpl;
import com.valtaza.lanvibex.lib.databinding.FragmentAeExportedBindingImpl;
import com.valtaza.lanvibex.lib.databinding.LayoutAeNoDataBindingImpl;
import com.valtaza.usersysui.lib.databinding.DialogUsuTermPrivacyTipBindingImpl;
import com.valtaza.usersysui.lib.databinding.FragmentUsuPhoneLogin1BindingImpl;
import com.valtaza.usersysui.lib.databinding.FragmentUsuUserCenter1BindingImpl;
import com.valtaza.usersysui.lib.databinding.FragmentUsuVipCenter1BindingImpl;
import com.valtaza.usersysui.lib.databinding.LayoutUsuVipBackBarBindingImpl;

import flc.ast.databinding.ActivityAllFolderBindingImpl;
import flc.ast.databinding.ActivityBigFileBindingImpl;
import flc.ast.databinding.ActivityDuplicateFileBindingImpl;
import flc.ast.databinding.ActivityFileAnalysisBindingImpl;
import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.databinding.ActivityIdentifyDesBindingImpl;
import flc.ast.databinding.ActivityMyScanBindingImpl;
import flc.ast.databinding.ActivityMyShotBindingImpl;
import flc.ast.databinding.ActivityRubbishBindingImpl;
import flc.ast.databinding.ActivityScanQrBindingImpl;
import flc.ast.databinding.ActivitySelDataBindingImpl;
import flc.ast.databinding.ActivitySendShowQrBindingImpl;
import flc.ast.databinding.ActivityShotResultBindingImpl;
import flc.ast.databinding.ActivityTransferPcBindingImpl;
import flc.ast.databinding.FragmentPhoneBindingImpl;
import flc.ast.databinding.FragmentScanBindingImpl;
import flc.ast.databinding.FragmentToolBindingImpl;
import flc.ast.databinding.FragmentTransferBindingImpl;
import flc.ast.databinding.ItemAudioBindingImpl;
import flc.ast.databinding.ItemDocumentsBindingImpl;
import flc.ast.databinding.ItemRvDocStyleBindingImpl;
import flc.ast.databinding.PopupCreateFolderStyleBindingImpl;
import flc.ast.databinding.PopupFileEditStyleBindingImpl;
import flc.ast.databinding.PopupInfoStyleBindingImpl;
import flc.ast.databinding.PopupMoreStyleBindingImpl;
import flc.ast.databinding.PopupSortStyleBindingImpl;

import fileserver.BrIdMap;

import java.util.Collections;
import java.util.List;

/**
 * Makes the binding of each layout of the app and of its bundled modules, and finds a layout by
 * the tag "layout/<name>_0" of its root.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Called with the id of a layout just inflated through data binding and its root view; it
     * returns a new binding each time.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        switch (layoutId) {
            // Each case pairs one layout id with its binding class; a layout without a case here
            // gets no binding from this mapper.
            case R.layout.activity_all_folder:
                return new ActivityAllFolderBindingImpl(component, view);
            case R.layout.activity_big_file:
                return new ActivityBigFileBindingImpl(component, view);
            case R.layout.activity_duplicate_file:
                return new ActivityDuplicateFileBindingImpl(component, view);
            case R.layout.activity_file_analysis:
                return new ActivityFileAnalysisBindingImpl(component, view);
            case R.layout.activity_home:
                // The only case built from a binding class itself rather than an Impl subclass,
                // which compiles only because that class is concrete.
                return new ActivityHomeBinding(component, view);
            case R.layout.activity_identify_des:
                return new ActivityIdentifyDesBindingImpl(component, view);
            case R.layout.activity_my_scan:
                return new ActivityMyScanBindingImpl(component, view);
            case R.layout.activity_my_shot:
                return new ActivityMyShotBindingImpl(component, view);
            case R.layout.activity_rubbish:
                return new ActivityRubbishBindingImpl(component, view);
            case R.layout.activity_scan_qr:
                return new ActivityScanQrBindingImpl(component, view);
            case R.layout.activity_sel_data:
                return new ActivitySelDataBindingImpl(component, view);
            case R.layout.activity_send_show_qr:
                return new ActivitySendShowQrBindingImpl(component, view);
            case R.layout.activity_shot_result:
                return new ActivityShotResultBindingImpl(component, view);
            case R.layout.activity_transfer_pc:
                return new ActivityTransferPcBindingImpl(component, view);
            case R.layout.fragment_phone:
                return new FragmentPhoneBindingImpl(component, view);
            case R.layout.fragment_scan:
                return new FragmentScanBindingImpl(component, view);
            case R.layout.fragment_tool:
                return new FragmentToolBindingImpl(component, view);
            case R.layout.fragment_transfer:
                return new FragmentTransferBindingImpl(component, view);
            case R.layout.item_audio:
                return new ItemAudioBindingImpl(component, view);
            case R.layout.item_documents:
                return new ItemDocumentsBindingImpl(component, view);
            case R.layout.item_rv_doc_style:
                return new ItemRvDocStyleBindingImpl(component, view);
            case R.layout.popup_create_folder_style:
                return new PopupCreateFolderStyleBindingImpl(component, view);
            case R.layout.popup_file_edit_style:
                return new PopupFileEditStyleBindingImpl(component, view);
            case R.layout.popup_info_style:
                return new PopupInfoStyleBindingImpl(component, view);
            case R.layout.popup_more_style:
                return new PopupMoreStyleBindingImpl(component, view);
            case R.layout.popup_sort_style:
                return new PopupSortStyleBindingImpl(component, view);
            // From here on the layouts belong to the bundled user-system and APK-manager packages,
            // yet they are matched with this app's R.layout ids like the rest.
            case R.layout.dialog_usu_term_privacy_tip:
                return new DialogUsuTermPrivacyTipBindingImpl(component, view);
            case R.layout.fragment_usu_phone_login1:
                return new FragmentUsuPhoneLogin1BindingImpl(component, view);
            case R.layout.fragment_usu_user_center1:
                return new FragmentUsuUserCenter1BindingImpl(component, view);
            case R.layout.fragment_usu_vip_center1:
                return new FragmentUsuVipCenter1BindingImpl(component, view);
            case R.layout.layout_usu_vip_back_bar:
                // Its constructor tags the root and marks itself dirty, so a rebind is pending as
                // soon as it is returned.
                return new LayoutUsuVipBackBarBindingImpl(component, view);
            case R.layout.activity_ae_search:
                return new ActivityAeSearchBindingImpl(component, view);
            case R.layout.fragment_ae_exported:
                return new FragmentAeExportedBindingImpl(component, view);
            case R.layout.layout_ae_no_data:
                return new LayoutAeNoDataBindingImpl(component, view);
        }
        // Any other id, 0 included, gives null, which lets a merged mapper move on to the
        // dependency mappers.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // no layout here has a merge root
        return null;
    }

    /**
     * Works in the opposite direction from getDataBinder: from the tag on a root view back to the
     * layout id.
     */
    @Override
    public int getLayoutId(String tag) {
        // A view with no tag is not a binding root, so 0 means no layout here; the check also
        // keeps the string switch below from throwing a NullPointerException.
        if (tag == null) {
            return 0;
        }
        // Only the _0 form of each tag is listed, one per layout: "layout/item_audio_0" returns
        // R.layout.item_audio, while "layout/item_audio_1" falls through to 0.
        switch (tag) {
            case "layout/activity_all_folder_0":
                return R.layout.activity_all_folder;
            case "layout/activity_big_file_0":
                return R.layout.activity_big_file;
            case "layout/activity_duplicate_file_0":
                return R.layout.activity_duplicate_file;
            case "layout/activity_file_analysis_0":
                return R.layout.activity_file_analysis;
            case "layout/activity_home_0":
                return R.layout.activity_home;
            case "layout/activity_identify_des_0":
                return R.layout.activity_identify_des;
            case "layout/activity_my_scan_0":
                return R.layout.activity_my_scan;
            case "layout/activity_my_shot_0":
                return R.layout.activity_my_shot;
            case "layout/activity_rubbish_0":
                return R.layout.activity_rubbish;
            case "layout/activity_scan_qr_0":
                return R.layout.activity_scan_qr;
            case "layout/activity_sel_data_0":
                return R.layout.activity_sel_data;
            case "layout/activity_send_show_qr_0":
                return R.layout.activity_send_show_qr;
            case "layout/activity_shot_result_0":
                return R.layout.activity_shot_result;
            case "layout/activity_transfer_pc_0":
                return R.layout.activity_transfer_pc;
            case "layout/fragment_phone_0":
                return R.layout.fragment_phone;
            case "layout/fragment_scan_0":
                return R.layout.fragment_scan;
            case "layout/fragment_tool_0":
                return R.layout.fragment_tool;
            case "layout/fragment_transfer_0":
                return R.layout.fragment_transfer;
            case "layout/item_audio_0":
                return R.layout.item_audio;
            case "layout/item_documents_0":
                return R.layout.item_documents;
            case "layout/item_rv_doc_style_0":
                return R.layout.item_rv_doc_style;
            case "layout/popup_create_folder_style_0":
                return R.layout.popup_create_folder_style;
            case "layout/popup_file_edit_style_0":
                return R.layout.popup_file_edit_style;
            case "layout/popup_info_style_0":
                return R.layout.popup_info_style;
            case "layout/popup_more_style_0":
                return R.layout.popup_more_style;
            case "layout/popup_sort_style_0":
                return R.layout.popup_sort_style;
            // Tags of the bundled modules' layouts follow the same layout/<name>_0 form and
            // resolve to this app's R ids.
            case "layout/dialog_usu_term_privacy_tip_0":
                return R.layout.dialog_usu_term_privacy_tip;
            case "layout/fragment_usu_phone_login1_0":
                return R.layout.fragment_usu_phone_login1;
            case "layout/fragment_usu_user_center1_0":
                return R.layout.fragment_usu_user_center1;
            case "layout/fragment_usu_vip_center1_0":
                return R.layout.fragment_usu_vip_center1;
            case "layout/layout_usu_vip_back_bar_0":
                return R.layout.layout_usu_vip_back_bar;
            case "layout/activity_ae_search_0":
                return R.layout.activity_ae_search;
            case "layout/fragment_ae_exported_0":
                return R.layout.fragment_ae_exported;
            case "layout/layout_ae_no_data_0":
                return R.layout.layout_ae_no_data;
        }
        // 0 tells the caller that no layout here matches the tag.
        return 0;
    }

    /**
     * For 0 this returns "_all"; any other id is missing from BrIdMap, so SparseArray.get returns
     * null.
     */
    @Override
    public String convertBrIdToString(int id) {
        // the app declares no variables either, so its BR ids are the module's: only "_all"
        return BrIdMap.sKeys.get(id);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Builds a new module mapper on every call, in an immutable one-element list; through it,
        // layouts of the file server module are resolved by that module's own mapper.
        return Collections.singletonList(new com.valtaza.fileserver.lib.DataBinderMapperImpl());
    }
}
