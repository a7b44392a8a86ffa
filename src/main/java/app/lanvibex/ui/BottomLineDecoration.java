package app.lanvibex.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

public final class BottomLineDecoration extends RecyclerView.ItemDecoration {
    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // Only a bottom gap of SizeUtils.dp2px(1.0f) is reserved under each item.
        rect.set(0, 0, 0, SizeUtils.dp2px(1.0f));
    }
}
