/*
 * Shows a PopupWindow with three linked ListViews for choosing an item from a three-level
 * ThreePopBean tree. Clicking a left row fills the middle list with its children. Clicking a
 * middle row that has children fills the right list. Clicking a row with no next level commits the
 * chosen positions, reports them and closes the popup. tempMap holds the positions browsed so far,
 * resultMap the committed ones, and show() restores highlights from resultMap.
 */
package com.jalratix.housekeeper.product.liandong.layout;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.liandong.adapter.ThreePopAdapter;
import com.jalratix.housekeeper.product.liandong.bean.ThreePopBean;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ThreePopList implements View.OnClickListener {


    /**
     * Backing lists for the middle and right adapters; they are cleared and refilled in place,
     * then their adapter is notified.
     */
    private List<ThreePopBean> midList = new ArrayList<>();
    private List<ThreePopBean> rightList = new ArrayList<>();
    private List<ThreePopBean> leftList;
    /**
     * Rows clicked in the current browse, key 0 for left and key 1 for middle; copied to resultMap
     * only when a leaf is clicked.
     */
    private HashMap<Integer, Integer> tempMap = new HashMap<>();
    /**
     * Committed selection by level 0 to 2, with -1 meaning no choice; e.g. {0:2, 1:1, 2:-1} is
     * left row 2 with middle leaf 1.
     */
    private HashMap<Integer, Integer> resultMap = new HashMap<>();
    private PopupWindow popupWindow;

    private View parentVidew;
    private OnPopListItemClickListener onPopListItemClickListener;
    private ThreePopAdapter left;
    private ThreePopAdapter mid;
    private ThreePopAdapter right;
    private ListView lv_left;
    private ListView lv_mid;
    private ListView lv_right;


    /**
     * 三级联动，mid，right，有二级子级时设置，
     * 级别2的有值，select值为级别1，级别3的有值，select值为级别2
     * 没有子级时，当同级select值和级别值相同时则为全部，不同则等于选中值
     */
    public ThreePopList(Context context, View parentVidew, final List<ThreePopBean> threePopBeans,
                        final OnPopListItemClickListener onPopListItemClickListener, PopupWindow.OnDismissListener onDismissListener) {

        this.parentVidew = parentVidew;
        this.onPopListItemClickListener = onPopListItemClickListener;
        this.leftList = threePopBeans;

        View popView = LayoutInflater.from(context).inflate(R.layout.layout_poplist_three, null);

        // Clicks that reach the root view rather than a list row dismiss the popup through
        // onClick.
        popView.setOnClickListener(this);

        lv_left = (ListView) popView.findViewById(R.id.lv_left);
        lv_mid = (ListView) popView.findViewById(R.id.lv_mid);
        lv_right = (ListView) popView.findViewById(R.id.lv_right);

        // Starting state equals the 不限 choice: left row 0, no middle or right choice.
        resultMap.put(0, 0);
        resultMap.put(1, -1);
        resultMap.put(2, -1);


        left = new ThreePopAdapter(threePopBeans);
        lv_left.setAdapter(left);

        mid = new ThreePopAdapter(midList);
        lv_mid.setAdapter(mid);

        right = new ThreePopAdapter(rightList);
        lv_right.setAdapter(right);


        lv_left.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // Left row 0 is the 不限 (no limit) entry and commits at once; any other row opens
                // the middle level.
                if (position != 0) {
                    lv_mid.setVisibility(View.VISIBLE);

                    tempMap.put(0, position);
                    // Reopening the committed left row restores the committed middle and right
                    // highlights, any other row clears them; with {0:2, 1:1, 2:-1}, clicking row 2
                    // highlights middle row 1, row 3 highlights none.
                    if (resultMap.get(0) != position) {
                        mid.setSelectPos(-1);
                        right.setSelectPos(-1);
                        left.setSelectPos(position);
                        left.notifyDataSetChanged();
                    } else {
                        mid.setSelectPos(resultMap.get(1));
                        right.setSelectPos(resultMap.get(2));
                    }


                    left.setSelectPos(position);
                    left.notifyDataSetChanged();

                    // The middle list becomes the clicked row's children; the right list is
                    // emptied and hidden until a middle row with children is clicked.
                    midList.clear();
                    midList.addAll(threePopBeans.get(position).getList());
                    mid.notifyDataSetChanged();

                    rightList.clear();
                    lv_right.setVisibility(View.GONE);
                    right.notifyDataSetChanged();
                } else {
                    // Commit and report the reset state, hide both child lists, then close the
                    // popup.
                    resultMap.put(0, 0);
                    resultMap.put(1, -1);
                    resultMap.put(2, -1);
                    onPopListItemClickListener.onItemClick(resultMap, "不限");
                    lv_mid.setVisibility(View.GONE);
                    lv_right.setVisibility(View.GONE);
                    popupWindow.dismiss();
                }

            }
        });


        lv_mid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // A non-null child list, even an empty one, opens the right level; null marks a
                // leaf committed at once.
                List<ThreePopBean> temp = midList.get(position).getList();
                if (temp != null) {
                    tempMap.put(1, position);
                    // Highlights come back only when both the browsed left row and this middle row
                    // match the committed ones; equals compares two Integer objects by value.
                    if (resultMap.get(0).equals(tempMap.get(0)) && resultMap.get(1) == position) {
                        mid.setSelectPos(resultMap.get(1));
                        right.setSelectPos(resultMap.get(2));
                    } else {
                        mid.setSelectPos(-1);
                        right.setSelectPos(-1);
                    }
                    rightList.clear();
                    rightList.addAll(temp);
                    lv_right.setVisibility(View.VISIBLE);
                    right.notifyDataSetChanged();
                } else {
                    lv_right.setVisibility(View.GONE);

                    resultMap.put(0, tempMap.get(0));
                    resultMap.put(1, position);
                    resultMap.put(2, -1);

                    onPopListItemClickListener.onItemClick(resultMap, midList.get(position).getTitle());
                    popupWindow.dismiss();
                }

            }
        });


        lv_right.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);

                // Right rows are always leaves, so the full path is committed: left 2, middle 1,
                // right 4 gives {0:2, 1:1, 2:4}.
                resultMap.put(0, tempMap.get(0));
                resultMap.put(1, tempMap.get(1));
                resultMap.put(2, position);

                onPopListItemClickListener.onItemClick(resultMap, rightList.get(position).getTitle());
                popupWindow.dismiss();
            }
        });


        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOnDismissListener(onDismissListener);
    }

    /*
  *  重置至全部信息，注意，此处只是重置记录的select值，不更改lv的显示与否与选中值
  *  lv显示与否在，onItemClick中已判断是否为重置状态。
  */
    public void reset() {
        // The listener is not told; the next show() reads these values, and with left at 0 it
        // leaves the middle list untouched.
        resultMap.put(0, 0);
        resultMap.put(1, -1);
        resultMap.put(2, -1);
    }

    /*
    *  弹出时，将记录的选中值，作为lv显示的选中值
    */
    public void show() {
        left.setSelectPos(resultMap.get(0));
        mid.setSelectPos(resultMap.get(1));
        right.setSelectPos(resultMap.get(2));

        int leftPos = resultMap.get(0);
        // For a committed real left row, re-seed tempMap and rebuild the middle list so the
        // restored highlight matches its rows; the right list is not rebuilt.
        if (leftPos != 0) {
            tempMap.put(0, leftPos);
            midList.clear();
            midList.addAll(leftList.get(leftPos).getList());
            mid.notifyDataSetChanged();
        }

        if (!popupWindow.isShowing()) {
            /* 将该popupWindow显示在parentVidew视图的正下方 */
            VdsAgent.showAsDropDown(popupWindow, parentVidew);
            popupWindow.update();
        }
    }


    /**
     * seleted is the popup's own resultMap, so later clicks or reset() change it; show is the
     * committed row's title, or 不限.
     */
    public interface OnPopListItemClickListener {
        void onItemClick(HashMap<Integer, Integer> seleted, String show);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        popupWindow.dismiss();
    }

    public void IsMidVisable(boolean isMidVisable) {
        if (isMidVisable)
            lv_mid.setVisibility(View.VISIBLE);
        else
            lv_mid.setVisibility(View.GONE);
    }

}
