package ui.titlebar;

import android.view.View;

/**
 * Gets click events for the three title bar areas: left, title and right.
 */
public interface TitleBarListener {

    /**
     * 左边按钮点击事件
     *
     * @param view leftView
     */
    void onLeftClick(View view);

    /**
     * 标题文字点击事件
     *
     * @param view titleView
     */
    void onTitleClick(View view);

    /**
     * 右边按钮点击事件
     *
     * @param view rightView
     */
    void onRightClick(View view);
}
