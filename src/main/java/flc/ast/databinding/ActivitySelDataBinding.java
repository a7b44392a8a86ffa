/*
 * Keeps the file picker's views as final fields in four parallel sets (apps, audio, pictures,
 * video). Each set has a tab layout, a label, an underline view and a list. Around them sit a
 * no-permission area, a close control, a selection counter and a confirm button.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkRecycleView;

/**
 * The views of the file picker, one final field each.
 */
public abstract class ActivitySelDataBinding extends ViewDataBinding {
    /**
     * ivAppOpen is a StkTextView despite its iv prefix.
     */
    public final StkTextView ivAppOpen;
    /**
     * Each layoutAll row shares its category name with one tvAll label, one view line and one rv
     * list, which is how code can pair a tab with its label, underline and list.
     */
    public final LinearLayout layoutAllApp;
    public final LinearLayout layoutAllAudio;
    public final LinearLayout layoutAllPic;
    public final LinearLayout layoutAllVideo;
    /**
     * layoutNoPermission and tvPermissionTip make up the missing-access area, held apart from the
     * four lists.
     */
    public final LinearLayout layoutNoPermission;
    public final StkRecycleView rvApp;
    public final StkRecycleView rvAudio;
    public final StkRecycleView rvPic;
    public final StkRecycleView rvVideo;
    /**
     * ivSelClose is a TextView.
     */
    public final TextView ivSelClose;
    public final TextView tvPermissionTip;
    public final TextView tvAllApp;
    public final TextView tvAllAudio;
    public final TextView tvAllPic;
    public final TextView tvAllVideo;
    /**
     * tvSelNum is the selection count label; tvSelBtn is the confirm control and is a StkTextView.
     */
    public final TextView tvSelNum;
    public final StkTextView tvSelBtn;
    /**
     * The four line markers are typed only as View, so only generic View calls such as visibility
     * or background apply to them.
     */
    public final View viewAppLine;
    public final View viewAudioLine;
    public final View viewPicLine;
    public final View viewVideoLine;

    public ActivitySelDataBinding(DataBindingComponent _bindingComponent, View _root,
        StkTextView ivAppOpen, LinearLayout layoutAllApp, LinearLayout layoutAllAudio,
        LinearLayout layoutAllPic, LinearLayout layoutAllVideo, LinearLayout layoutNoPermission,
        StkRecycleView rvApp, StkRecycleView rvAudio, StkRecycleView rvPic, StkRecycleView rvVideo,
        TextView ivSelClose, TextView tvPermissionTip, TextView tvAllApp, TextView tvAllAudio,
        TextView tvAllPic, TextView tvAllVideo, TextView tvSelNum, StkTextView tvSelBtn, View viewAppLine,
        View viewAudioLine, View viewPicLine, View viewVideoLine) {
        // Count 0: no observable fields are watched.
        super((Object) _bindingComponent, _root, 0);
        this.ivAppOpen = ivAppOpen;
        this.layoutAllApp = layoutAllApp;
        this.layoutAllAudio = layoutAllAudio;
        this.layoutAllPic = layoutAllPic;
        this.layoutAllVideo = layoutAllVideo;
        this.layoutNoPermission = layoutNoPermission;
        this.rvApp = rvApp;
        this.rvAudio = rvAudio;
        this.rvPic = rvPic;
        this.rvVideo = rvVideo;
        this.ivSelClose = ivSelClose;
        this.tvPermissionTip = tvPermissionTip;
        this.tvAllApp = tvAllApp;
        this.tvAllAudio = tvAllAudio;
        this.tvAllPic = tvAllPic;
        this.tvAllVideo = tvAllVideo;
        this.tvSelNum = tvSelNum;
        this.tvSelBtn = tvSelBtn;
        this.viewAppLine = viewAppLine;
        this.viewAudioLine = viewAudioLine;
        this.viewPicLine = viewPicLine;
        this.viewVideoLine = viewVideoLine;
    }

}
