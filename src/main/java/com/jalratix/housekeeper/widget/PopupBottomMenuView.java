/*
 * Builds a bottom popup showing a grid of six fixed menu entries over a blurred capture of the
 * calling activity's window. The constructor inflates the layout, makes a tap on the outer layout
 * dismiss the popup, configures the window, starts the blur, and binds a PopupBttomMenuAdapter
 * with the second entry highlighted. Grid taps go straight to the caller's listener; nothing in
 * this class moves the highlight afterwards.
 */
package com.jalratix.housekeeper.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.jalratix.centalib.util.ViewHolder;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.utils.DisplayUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.blurry.Blurry;

/**
 * 弹出下方按钮
 */

public class PopupBottomMenuView extends PopupWindow {

    // bottomHanlde 点击界面非手柄区域还可以消失弹框
    private LinearLayout bottomHanlde;
    /**
     * Blurred backdrop filled asynchronously from the captured activity window.
     */
    private ImageView iv_blurry_bg;

    private GridView gv_around_menu;

    public PopupBottomMenuView(Context context, AdapterView.OnItemClickListener listener) {
        super(context);

        // 子View
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent; the width and height set on the popup below decide its size.
        View mMenuView = inflater.inflate(R.layout.popup_bottom_menu, null);

        gv_around_menu = (GridView) mMenuView.findViewById(R.id.gv_around_menu);
        iv_blurry_bg = (ImageView) mMenuView.findViewById(R.id.iv_blurry_bg);
        // A tap on this container dismisses the popup, which matters because outside touches are
        // switched off below.
        bottomHanlde = (LinearLayout) mMenuView.findViewById(R.id.pop_layout);
        // 去除menu View 点击背景
        gv_around_menu.setSelector(new ColorDrawable(0x00000000));
        // bottomHanlde 点击界面非手柄区域还可以消失弹框，设置监听器
        bottomHanlde.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });

        // 设置弹出窗体的View
        this.setContentView(mMenuView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体不获取焦点
        this.setFocusable(false);
        // 设置弹出窗体可以点击
        this.setTouchable(true);

        // Touches outside the window do not dismiss it, and being non-focusable it receives no key
        // events such as Back.
        this.setOutsideTouchable(false);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.anim_bottom);
        // 实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

        iv_blurry_bg.setAlpha(0.9f);
        // Only an Activity has a window to capture; with another context the backdrop keeps
        // whatever the layout gives it.
        if (context instanceof Activity) {
            View windowContent = ((Activity) context).getWindow().getDecorView();
            // Blurs the decor view off the main thread at radius 25 with sampling 8 and sets the
            // result into the backdrop when ready.
            Blurry.with(context).radius(25).sampling(8).async().capture(windowContent).into(iv_blurry_bg);
        }


        //绑定适配器
        PopupBttomMenuAdapter adapter = new PopupBttomMenuAdapter(createData());
        //设置当前选中项
        adapter.setSelectIndex(1);
        // selectIndex is set before the adapter is attached, so the first draw already highlights
        // the second entry.
        gv_around_menu.setAdapter(adapter);

        //绑定点击事件监听
        gv_around_menu.setOnItemClickListener(listener);
    }

    /**
     * 数据模型
     */

    public final class PopupIBottomMenutem {
        /**
         * Cell text; imgNormal and imgChecked are drawable ids used as the cell background when
         * unselected and selected.
         */
        public String title;
        public int imgNormal;
        public int imgChecked;

        public PopupIBottomMenutem(String title, int imgNormal, int imgChecked) {
            this.title = title;
            this.imgNormal = imgNormal;
            this.imgChecked = imgChecked;
        }
    }

    /**
     * 生成数据
     */
    private List<PopupIBottomMenutem> createData() {
        // Order matters: the listener's position indexes this list, so position 0 is the first
        // entry added.
        List<PopupIBottomMenutem> result = new ArrayList<PopupIBottomMenutem>();
        result.add(new PopupIBottomMenutem("学校", R.drawable.icc_around_school, R.drawable.icc_around_school_checked));
        result.add(new PopupIBottomMenutem("交通", R.drawable.icc_around_traffic, R.drawable.icc_around_traffic_checked));
        result.add(new PopupIBottomMenutem("餐饮", R.drawable.icc_around_repast, R.drawable.icc_around_repast_checked));
        result.add(new PopupIBottomMenutem("银行", R.drawable.icc_around_bank, R.drawable.icc_around_bank_checked));
        result.add(new PopupIBottomMenutem("超市", R.drawable.icc_around_market, R.drawable.icc_around_market_checked));
        result.add(new PopupIBottomMenutem("医院", R.drawable.icc_around_hospital, R.drawable.icc_around_hospital_checked));

        return result;
    }

    /**
     * 适配器
     */

    public final class PopupBttomMenuAdapter extends BaseAdapter {
        private List<PopupIBottomMenutem> source;
        /**
         * -1 matches no position, so every cell draws unselected until setSelectIndex is called.
         */
        private int selectIndex = -1;

        public int getSelectIndex() {
            return selectIndex;
        }

        public void setSelectIndex(int selectIndex) {
            this.selectIndex = selectIndex;
        }

        public List<PopupIBottomMenutem> getSource() {
            return source;
        }

        public void setSource(List<PopupIBottomMenutem> source) {
            this.source = source;
        }

        public PopupBttomMenuAdapter(List<PopupIBottomMenutem> source) {
            this.source = source;
        }

        @Override
        public int getCount() {
            if (source != null) {
                return source.size();
            }
            return 0;
        }

        @Override
        public Object getItem(int position) {
            if (source != null) {
                return source.get(position);
            }
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            if (convertView == null) {
                // Inflates only when the grid has no view to recycle; a recycled view keeps its
                // old text and colors until they are overwritten below.
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_around_grid, null);
            }

            final AppCompatTextView txt = ViewHolder.get(convertView, R.id.atv_around_menu_item);

            txt.setText(source.get(position).title);

            // Only the right side gets padding, 16dp converted to pixels.
            txt.setPadding(0, 0, DisplayUtil.dip2px(convertView.getContext(), 16f), 0);
            // Color and background are reset on every call so recycled cells never keep a stale
            // highlight: with selectIndex 1, position 1 gets white text on imgChecked and all
            // others gray on imgNormal.
            txt.setTextColor(selectIndex == position ? Color.WHITE : Color.GRAY);
            txt.setBackgroundResource(selectIndex == position ? source.get(position).imgChecked : source.get(position).imgNormal);

            return convertView;
        }
    }
}
