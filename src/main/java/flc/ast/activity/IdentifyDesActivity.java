/*
 * Shows the picture whose path sits in the static strImg field and sends it to an animal or plant
 * recognition call chosen by kind. kind 1 picks animals and 2 picks plants; any other value shows
 * the image without recognition. The share button sends the URL stored through setBaiUrl, and it
 * refuses while that URL is empty.
 */
package flc.ast.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.method.ScrollingMovementMethod;
import android.view.View;

import com.blankj.utilcode.util.X_2;
import com.bumptech.glide.Glide;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityIdentifyDesBinding;

import stark.common.apis.ApiManager;
import stark.common.basic.utils.UriUtil;

public class IdentifyDesActivity extends BaseAc<ActivityIdentifyDesBinding> {

    /**
     * Set by the caller before launch; an empty path skips loading and recognition.
     */
    public static String strImg = "";

    public static int kind = -1;

    /**
     * Stays empty until setBaiUrl fills it, and sharing is refused while it is empty.
     */
    private String bai_url1 = "";

    @Override
    public int onCreate() {
        return R.layout.activity_identify_des;
    }

    @Override
    public void initView() {
        mDataBinding.tvHome.setOnClickListener(this);
        mDataBinding.ivShare.setOnClickListener(this);
        mDataBinding.tvDescription.setMovementMethod(new ScrollingMovementMethod());
    }

    @Override
    public void initData() {

        if (!strImg.isEmpty()) {
            Glide.with(mContext).load(strImg).into(mDataBinding.ivIdentifyImage);
            mDataBinding.tvName.setText("");
            mDataBinding.tvDescription.setText("");
            showDialog(getString(R.string.recognizing));
            // The recognition calls take a Uri, so the path is converted first.
            Uri uri = UriUtil.path2Uri(mContext, strImg);

            if (kind == 1) {
                identifyAnimal(uri);
            } else if (kind == 2) {
                identifyPlant(uri);
            }
        }

    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();

        if (id == R.id.tvHome) {
            finish();
        } else if (id == R.id.ivShare) {
            if (bai_url1.isEmpty()) {
                X_2.a(R.string.result_img_url_null);
                return;
            }
            shareShoot(bai_url1);
        }

    }

    private void identifyAnimal(Uri uri) {
        ApiManager.imgApi().identifyAnimal(this, uri, new IdentifyAnimalCallback(this));

    }

    private void identifyPlant(Uri uri) {
        ApiManager.imgApi().identifyPlant(this, uri, new IdentifyPlantCallback(this));

    }

    /**
     * Sends the URL as the EXTRA_TEXT of an ACTION_SEND intent through a chooser; the MIME type
     * comes from a string resource.
     */
    private void shareShoot(String strPath) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType(getString(R.string.share_mime_type));
        intent.putExtra(Intent.EXTRA_TEXT, strPath);
        startActivity(Intent.createChooser(intent, getString(R.string.share_to)));
    }

    public static void setBaiUrl(IdentifyDesActivity activity, String value) {
        activity.bai_url1 = value;
    }

}
