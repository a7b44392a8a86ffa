package flc.ast.activity;

import flc.ast.R;

import java.util.List;

import resultcallback.ResultCallback;
import stark.common.apis.base.ImgPlantRet;

/**
 * Fills the name and description from the first plant result and stores its baike_url on the
 * activity.
 */
public final class IdentifyPlantCallback implements ResultCallback {
    public final IdentifyDesActivity activity;

    public IdentifyPlantCallback(IdentifyDesActivity identifyDesActivity) {
        this.activity = identifyDesActivity;
    }

    @Override // resultcallback.ResultCallback
    public final void onResult(boolean success, String msg, Object data) {
        List list = (List) data;
        IdentifyDesActivity identifyDesActivity = this.activity;
        identifyDesActivity.dismissDialog();
        // A non-null list must hold at least one item, since index 0 is read. Null falls back to
        // the unknown texts, and success and msg are not read.
        if (list != null) {
            identifyDesActivity.mDataBinding.tvName.setText(((ImgPlantRet) list.get(0)).name);
            identifyDesActivity.mDataBinding.tvDescription.setText(((ImgPlantRet) list.get(0)).baike_info.description);
            IdentifyDesActivity.setBaiUrl(identifyDesActivity, ((ImgPlantRet) list.get(0)).baike_info.baike_url);
            return;
        }
        identifyDesActivity.mDataBinding.tvName.setText(R.string.unknow_info);
        identifyDesActivity.mDataBinding.tvDescription.setText(R.string.unknow_info_default);
    }
}
