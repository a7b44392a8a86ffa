// Stand-in for the maker's framework view stark.common.basic.view.PhotoModelView (not served): a
// frame that shows one photo filling it.
package stark.common.basic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class PhotoModelView extends FrameLayout {
    private final ImageView mTfImgView;

    public PhotoModelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTfImgView = new ImageView(context);
        addView(mTfImgView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * @return the view the photo is loaded into
     */
    public ImageView getTfImgView() {
        return mTfImgView;
    }
}
