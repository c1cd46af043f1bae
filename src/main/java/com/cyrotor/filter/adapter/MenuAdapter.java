/*
 * Describes a menu source: callers ask for the count, then for each position a title, a bottom
 * margin and a view built for a given FrameLayout parent.
 */
package com.cyrotor.filter.adapter;

import android.view.View;
import android.widget.FrameLayout;

public interface MenuAdapter {
    /**
     * 获取菜单数量
     */
    int getMenuCount();

    /**
     * 获取菜单标题
     */
    String getMenuTitle(int position);

    /**
     * 获取Menu底部的margin值
     */
    int getBottomMargin(int position);

    /**
     * 获取自定义的View
     */
    View getView(int position, FrameLayout parent);

    View getRentView(int rentPosition, int position, FrameLayout parent);
}
