package ui.titlebar;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

/**
 * Builds each part of a title bar. Every method except createBackground takes a Context, because
 * the background is only a ColorDrawable.
 */
public interface TitleBarFactory {

    /**
     * 创建TitleBar的Content
     *
     * @return titleBar的Content
     */
    View createContentView(Context context);

    /**
     * 创建TitleBar背景
     *
     * @return titleBar的背景
     */
    ColorDrawable createBackground();

    /**
     * 创建TitleBar的左边按钮
     *
     * @return titleBar的左边按钮
     */
    TextView createLeftButton(Context context);

    /**
     * 创建TitleBar的titleView
     *
     * @return titleBar的titleView
     */
    TextView createTitleView(Context context);

    /**
     * 创建TitleBar的右边按钮
     *
     * @return titleBar的右边按钮
     */
    TextView createRightButton(Context context);
}
