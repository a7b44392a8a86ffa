package app.lanvibex.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.j_2;

public final class BottomLineDecoration extends RecyclerView.ItemDecoration {
    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // Only a bottom gap of j_2.j(1.0f) is reserved under each item.
        rect.set(0, 0, 0, j_2.j(1.0f));
    }
}
