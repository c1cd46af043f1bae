/*
 * Builds full-screen drop-down filter popups under an anchor view: a single-column list whose pick
 * is written into an anchor TextView, and a two-column list where the left column picks a price
 * category and the right column a price range. Checked rows are kept in static fields, so
 * reopening a popup restores the last choice, and every instance shares that state.
 * singlePopupWindow restores the saved row with getSinglePosition before showing and saves a new
 * one with settypePositin on click. doublePopupWindow saves left and right positions on a
 * right-column click, and checkedRightItem re-checks them on the next open. The anchor's arrow
 * icon shows up while a popup is open, then down or highlighted depending on whether row 0 was
 * chosen.
 */
package com.jalratix.housekeeper.product.agency.util;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.adapter.v1.DataFactory;
import com.jalratix.housekeeper.product.agency.adapter.v2.V2CusLiftAdapter;
import com.jalratix.housekeeper.product.agency.adapter.v2.V2CusRightAdapter;
import com.jalratix.housekeeper.product.agency.adapter.v2.V2CusSingleAdapter;
import com.jalratix.housekeeper.product.agency.bean.v2.QuickFilterBean;

import java.util.List;

public class V2CustomerPopUtil {
    /**
     * Saved row for each single-popup slot (0, 1, 2); static, so the choice survives new popups
     * and instances, and starts at row 0.
     */
    private static int statePosition; //状态选中
    private static int dealTypePosition; //交易类型选中
    private static int morePosition; //更多选中
    /**
     * Left row that was checked when a right row was last picked; checkedRightItem only restores
     * the right row while this matches the left row being shown.
     */
    private static int leftCheckedPosition = 0; // 左ListView选中的位置
    /**
     * -1 means no right row picked yet, so checkedRightItem falls back to checking row 0.
     */
    private static int rightCheckedPosition = -1;// 右边ListVeiw选中的位置
    /**
     * Static views replaced by each doublePopupWindow call; the helper methods below act on
     * whichever lists were inflated last.
     */
    private static ListView lv_left;
    private static ListView lv_right;
    private GetValue mListener;
    private String dealtypePosition = "0";

    /**
     * Assigns the shared static lv_left, which the next doublePopupWindow call overwrites with its
     * own inflated list.
     */
    public V2CustomerPopUtil(ListView lv){
        lv_left = lv;
    }

    /**
     * typePositin selects the saved-position slot (0, 1 or 2) that restores the checked row and
     * that the click updates; bean supplies the rows.
     */
    public static void singlePopupWindow(final Context mContent, View anchor, List<QuickFilterBean> bean, final TextView tvView, final int typePositin) {
        View mContentView = LayoutInflater.from(mContent).inflate(R.layout.v2_cus_single_list, null);
        // Focusable and filling the parent, so taps outside the list land on ll_single and close
        // the popup.
        final PopupWindow mPopWindow = new PopupWindow(mContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        final ListView lv_single = mContentView.findViewById(R.id.lv_single);
        LinearLayout ll_single = mContentView.findViewById(R.id.ll_sing);
        V2CusSingleAdapter adapter = new V2CusSingleAdapter(bean);
        lv_single.setAdapter(adapter);
        // Re-checks the row saved for this slot by an earlier click; on first use that is row 0.
        getSinglePosition(lv_single, typePositin);
        // The up arrow marks the filter as open until a click or outside tap replaces it.
        Drawable drawableSelect = ContextCompat.getDrawable(mContent, R.drawable.up_arrow);
        drawableSelect.setBounds(0, 0, drawableSelect.getMinimumWidth(), drawableSelect.getMinimumHeight());
        tvView.setCompoundDrawables(null, null, drawableSelect, null);
        lv_single.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                TextView tv = view.findViewById(R.id.tv_item_filter);
                lv_single.setItemChecked(i, true);
                // Saved before dismissing so the next popup for this slot opens with row i
                // checked.
                settypePositin(typePositin, i);
                // Row 0 means no filter: the anchor gets the down arrow and the slot's default
                // title, e.g. slot 1 shows 交易类型; other rows get the highlighted arrow and the
                // row's own text.
                if (i == 0) {
                    Drawable drawableSelect = ContextCompat.getDrawable(mContent, R.drawable.down_arrow);
                    drawableSelect.setBounds(0, 0, drawableSelect.getMinimumWidth(), drawableSelect.getMinimumHeight());
                    tvView.setCompoundDrawables(null, null, drawableSelect, null);
                    tvView.setText(setTextViewText(typePositin));
                } else {
                    Drawable drawableSelect = ContextCompat.getDrawable(mContent, R.drawable.up_arrow_select);
                    drawableSelect.setBounds(0, 0, drawableSelect.getMinimumWidth(), drawableSelect.getMinimumHeight());
                    tvView.setCompoundDrawables(null, null, drawableSelect, null);
                    tvView.setText(tv.getText().toString());
                }
                // Copies the row's tag onto the anchor so callers can read the chosen value from
                // the TextView.
                tvView.setTag(tv.getTag());
                mPopWindow.dismiss();
            }
        });
        // Closes without changing the saved row; the arrow is reset to down only when row 0 is
        // checked.
        ll_single.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lv_single.getCheckedItemPosition() == 0) {
                    Drawable drawableSelect = ContextCompat.getDrawable(mContent, R.drawable.down_arrow);
                    drawableSelect.setBounds(0, 0, drawableSelect.getMinimumWidth(), drawableSelect.getMinimumHeight());
                    tvView.setCompoundDrawables(null, null, drawableSelect, null);
                }
                mPopWindow.dismiss();
            }
        });
        // A transparent background lets the dimmed area come from the layout rather than the
        // window.
        mPopWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopWindow.setContentView(mContentView);
        mPopWindow.setOutsideTouchable(false);
        PopWindowUtil.showAsDropDown(mPopWindow, anchor, 0, 0);
    }

    /**
     * Default anchor title per slot; any slot other than 0, 1 or 2 yields an empty string.
     */
    public static String setTextViewText(int typePositin) {
        String s = "";
        switch (typePositin) {
            case 0:
                s = "客户状态";
                break;
            case 1:
                s = "交易类型";
                break;
            case 2:
                s = "更多";
                break;
        }
        return s;
    }

    /**
     * dealtypePosition picks the data sets; an unmatched string leaves both lists without
     * adapters, and a null one makes the switch throw NullPointerException.
     */
    public static void doublePopupWindow(final Context mContent, View anchor, final TextView tvView, final String dealtypePosition) {
        View mContentView = LayoutInflater.from(mContent).inflate(R.layout.v2_cus_double_list, null);
        final PopupWindow mPopWindow = new PopupWindow(mContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        LinearLayout ll_double = mContentView.findViewById(R.id.ll_double);
        Drawable drawableSelect = ContextCompat.getDrawable(mContent, R.drawable.up_arrow);
        drawableSelect.setBounds(0, 0, drawableSelect.getMinimumWidth(), drawableSelect.getMinimumHeight());
        tvView.setCompoundDrawables(null, null, drawableSelect, null);

        lv_left = mContentView.findViewById(R.id.lv_left);
        lv_right = mContentView.findViewById(R.id.lv_right);
        switch (dealtypePosition) {
            // Buy mode pairs sale price categories with sale ranges; the left column has no click
            // listener here, so its data never changes.
            case "求购":
                lv_left.setAdapter(new V2CusLiftAdapter(DataFactory.priceSaleData()));
                lv_right.setAdapter(new V2CusRightAdapter(DataFactory.saleData()));
                lv_left.setItemChecked(0, true);
                // Right row is restored only if the saved left position was 0, e.g. saved left 1
                // and right 3 gives position 0 != 1, so right row 0 is checked.
                checkedRightItem(0, leftCheckedPosition, rightCheckedPosition);
                break;
            case "求租":
                lv_left.setAdapter(new V2CusLiftAdapter(DataFactory.priceRentData()));
                lv_right.setAdapter(new V2CusRightAdapter(DataFactory.rentData()));
                lv_left.setItemChecked(0, true);
                checkedRightItem(0, leftCheckedPosition, rightCheckedPosition);
                break;
            case "交易类型":
                lv_left.setAdapter(new V2CusLiftAdapter(DataFactory.priceData()));
                lv_right.setAdapter(new V2CusRightAdapter(DataFactory.rentData()));
                lv_left.setItemChecked(0, true);
                checkedRightItem(0, leftCheckedPosition, rightCheckedPosition);
                // Only the 交易类型 and 租购 modes let left clicks swap the right column's data through
                // getcheckPosition.
                lv_left.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        getcheckPosition(i, leftCheckedPosition, rightCheckedPosition);
                    }
                });
                break;
            case "租购":
                lv_left.setAdapter(new V2CusLiftAdapter(DataFactory.priceData()));
                lv_right.setAdapter(new V2CusRightAdapter(DataFactory.rentData()));
                lv_left.setItemChecked(0, true);
                checkedRightItem(0, leftCheckedPosition, rightCheckedPosition);
                lv_left.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        getcheckPosition(i, leftCheckedPosition, rightCheckedPosition);
                    }
                });
                break;
        }
        lv_right.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                TextView text = view.findViewById(R.id.tv_item_filter);
                // Each right row's tag is expected to be an int array holding at least the lower
                // and upper price bound.
                int[] tagarray = (int[]) text.getTag();
                // Both positions are saved so the next doublePopupWindow call can restore this
                // pair through checkedRightItem.
                rightCheckedPosition = i;
                leftCheckedPosition = lv_left.getCheckedItemPosition();
                Toast.makeText(mContent, "选中左边的pos" + leftCheckedPosition + "价格区间" + tagarray[0] + "~" + tagarray[1], Toast.LENGTH_SHORT).show();
                // Right row 0 counts as no price filter, so the arrow goes back to down; any other
                // row highlights it.
                if (lv_right.getCheckedItemPosition() != 0) {
                    Drawable drawableSelect = ContextCompat.getDrawable(mContent, R.drawable.up_arrow_select);
                    drawableSelect.setBounds(0, 0, drawableSelect.getMinimumWidth(), drawableSelect.getMinimumHeight());
                    tvView.setCompoundDrawables(null, null, drawableSelect, null);
                } else {
                    Drawable drawableSelect = ContextCompat.getDrawable(mContent, R.drawable.down_arrow);
                    drawableSelect.setBounds(0, 0, drawableSelect.getMinimumWidth(), drawableSelect.getMinimumHeight());
                    tvView.setCompoundDrawables(null, null, drawableSelect, null);
                }
                mPopWindow.dismiss();
            }
        });
        // Outside taps close the popup and keep the previously saved positions.
        ll_double.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
        mPopWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopWindow.setContentView(mContentView);
        mPopWindow.setOutsideTouchable(false);
        PopWindowUtil.showAsDropDown(mPopWindow, anchor, 0, 0);
    }

    /**
     * ListView高亮显示
     *
     * @param position
     * @param leftCheckedPosition
     * @param rightCheckedPosition
     */
    private static void checkedRightItem(int position, int leftCheckedPosition, int rightCheckedPosition) {
        // Restores the saved right row only when the left row being shown is the one it was picked
        // under and a right row exists; otherwise row 0 is checked.
        if (leftCheckedPosition == position && rightCheckedPosition != -1) {
            lv_right.setItemChecked(rightCheckedPosition, true);
        } else {
            lv_right.setItemChecked(0, true);
        }
    }

    /**
     * 根据左边选中的位置切换右边的数据
     *
     * @param posstion
     * @param leftCheckedPosition
     * @param rightCheckedPosition
     */
    private static void getcheckPosition(int posstion, int leftCheckedPosition, int rightCheckedPosition) {
        // Left row 0 shows rent ranges and row 1 sale ranges; other rows leave the right column as
        // it was.
        V2CusRightAdapter radapter = new V2CusRightAdapter(DataFactory.rentData());
        V2CusRightAdapter sadapter = new V2CusRightAdapter(DataFactory.saleData());
        switch (posstion) {
            case 0:
                lv_right.setAdapter(radapter);
                checkedRightItem(posstion, leftCheckedPosition, rightCheckedPosition);
                break;
            case 1:
                lv_right.setAdapter(sadapter);
                checkedRightItem(posstion, leftCheckedPosition, rightCheckedPosition);
                break;
        }
    }

    /**
     * 设置点击里面的position
     *
     * @param typePosition
     * @param position
     */
    public static void settypePositin(int typePosition, int position) {
        // Slot values other than 0, 1 or 2 are ignored, so nothing is saved for them.
        switch (typePosition) {
            case 0:
                statePosition = position;
                break;
            case 1:
                dealTypePosition = position;
                break;
            case 2:
                morePosition = position;
                break;
        }
    }

    /**
     * 按保存的position设置选中项
     *
     * @param lv
     * @param typePositin
     */
    private static void getSinglePosition(ListView lv, int typePositin) {
        // Reads the position written by settypePositin for the same slot; other slot values check
        // nothing.
        switch (typePositin) {
            case 0:
                lv.setItemChecked(statePosition, true);
                break;
            case 1:
                lv.setItemChecked(dealTypePosition, true);
                break;
            case 2:
                lv.setItemChecked(morePosition, true);
                break;

        }
    }

    /**
     * Callback shape for handing back the chosen single-list and double-list values as strings.
     */
    public interface GetValue {
        String singleValue();

        String doubleValue();
    }
}
