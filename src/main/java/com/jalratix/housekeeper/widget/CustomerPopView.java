/*
 * Builds and shows full-screen drop-down filter popups under an anchor view. One kind is a single
 * list for status, deal type or "more" filters. The other is a two-pane price popup: its left list
 * picks rent or sale, and its right list and min/max fields hold price ranges. While a popup is
 * open, the label that opened it shows an up arrow; on dismiss, the label's colour and arrow are
 * restyled by whether a real choice was made. Choices are reported through OnSingleListener or
 * onDoubleListener, and each popup method relies on the listener set by its matching constructor.
 */
package com.jalratix.housekeeper.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.adapter.v1.DataFactory;
import com.jalratix.housekeeper.product.agency.adapter.v2.V2CusLiftAdapter;
import com.jalratix.housekeeper.product.agency.adapter.v2.V2CusRightAdapter;
import com.jalratix.housekeeper.product.agency.adapter.v2.V2CusSingleAdapter;
import com.jalratix.housekeeper.product.agency.bean.v2.QuickFilterBean;
import com.jalratix.housekeeper.product.agency.util.PopWindowUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class CustomerPopView {

    private Context mContext;

    private OnSingleListener mListener;

    private onDoubleListener mrListener;

    /**
     * Decides which placeholder label getSingleText puts back on the label when the first row is
     * picked.
     */
    private singleType msingleType;

    public enum singleType {
        status, dealType, more
    }

    /**
     * Selects the data sets upDoublelePopupWindow loads: rent lists only, sale lists only, or a
     * combined left list whose checked row follows the saved side.
     */
    public enum dealType {
        rent, sale, rentAndSale
    }

    /**
     * Rows of the single popup; row 0 acts as the "no filter" entry, since picking it restores the
     * placeholder text and the grey down arrow.
     */
    private List<QuickFilterBean> singleBean;

    /**
     * Label that opened the single popup; its text, colour and arrow are rewritten after each
     * choice.
     */
    private TextView singleTextView;

    private View anchor;

    /**
     * Used for the single-list popup; mrListener stays null here.
     */
    public CustomerPopView(Context context, List<QuickFilterBean> singleList,
                           TextView singleTetvView, View anchor, singleType type, OnSingleListener mListener) {
        this.mContext = context;
        this.mListener = mListener;
        this.singleBean = singleList;
        this.singleTextView = singleTetvView;
        this.anchor = anchor;
        this.msingleType = type;
    }


    /**
     * Used for the price popup; mListener, singleBean, singleTextView and msingleType stay null,
     * so upSinglePopupWindow depends on the other constructor.
     */
    public CustomerPopView(Context mContext, View anchor, onDoubleListener mrListener) {
        this.mContext = mContext;
        this.anchor = anchor;
        this.mrListener = mrListener;
    }

    /**
     * Sets no fields at all.
     */
    public CustomerPopView() {

    }

    /**
     * Inflates the single list, restores the listener's saved row, and shows it below anchor. A
     * row tap reports the choice, relabels singleTextView and closes the popup; dismissal by any
     * path then restyles the label's arrow from the checked row.
     */
    public void upSinglePopupWindow() {
        View mContentView = LayoutInflater.from(mContext).inflate(R.layout.v2_cus_single_list, null);
        // Width and height of -1 are MATCH_PARENT, so the popup covers the screen; true makes it
        // focusable so it takes key and touch input.
        final PopupWindow mPopWindow = new PopupWindow(mContentView, -1, -1, true);
        final ListView lvSingle = (ListView) mContentView.findViewById(R.id.lv_single);
        LinearLayout llSingle = (LinearLayout) mContentView.findViewById(R.id.ll_sing);
        final V2CusSingleAdapter adapter = new V2CusSingleAdapter(singleBean);
        lvSingle.setAdapter(adapter);
        // Restores the previous choice before showing, so the dismiss handler sees it even when
        // the user closes without picking.
        lvSingle.setItemChecked(mListener.getCheckedPosition(), true);
        openPopIcon(mContext, singleTextView);
        lvSingle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Forwards the click to the GrowingIO tracking agent before the app's own
                // handling.
                VdsAgent.onItemClick(this, parent, view, position, id);
                TextView tv = (TextView) view.findViewById(R.id.tv_item_filter);
                mListener.onSingleItemValue(tv, position);
                singleTextView.setText(getSingleText(msingleType, position, tv));
                // Checking the row must come before dismiss(), because onDismiss reads
                // getCheckedItemPosition to choose the arrow and colour.
                lvSingle.setItemChecked(position, true);
                mPopWindow.dismiss();
            }
        });
        // Tapping the container outside the list closes the popup and keeps the old checked row.
        llSingle.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                mPopWindow.dismiss();
            }
        });
        // Transparent background (colour 0) set alongside setOutsideTouchable so taps outside the
        // content close the window.
        mPopWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                int position = lvSingle.getCheckedItemPosition();
                checkedItemRightIco(mContext, position, singleTextView);
            }
        });
        mPopWindow.setContentView(mContentView);
        mPopWindow.setOutsideTouchable(true);
        PopWindowUtil.showAsDropDown(mPopWindow, anchor, 0, 0);

    }

    /**
     * Row 0 yields the fixed placeholder for the type; any other row yields the tapped row's own
     * text. Example: status with position 0 returns "客户状态", while status with position 2 returns
     * whatever tv shows.
     */
    private String getSingleText(singleType msingleType, int position, TextView tv) {

        switch (msingleType) {
            case status:
                if (position == 0) {
                    return "客户状态";
                }
                break;
            case dealType:
                if (position == 0) {
                    return "交易类型";
                }
                break;
            case more:
                if (position == 0) {
                    return "更多";
                }
                break;
        }

        return tv.getText().toString();
    }

    /**
     * setCompoundDrawables draws nothing unless the drawable has bounds, so bounds are set to its
     * own minimum size first; the same pattern recurs below.
     */
    private static void openPopIcon(Context mcontext, TextView singleTvView) {
        Drawable drawableSelect = ContextCompat.getDrawable(mcontext, R.drawable.up_arrow);
        drawableSelect.setBounds(0, 0, drawableSelect.getMinimumWidth(), drawableSelect.getMinimumHeight());
        singleTvView.setCompoundDrawables(null, null, drawableSelect, null);
    }


    /**
     * Position 0 gives grey text with a down arrow; any other position gives red text with the
     * selected up arrow.
     */
    private void checkedItemRightIco(Context mcontext, int position, TextView singleTvView) {
        Drawable drawableSelect = ContextCompat.getDrawable(mcontext, changeIcon(mcontext, position, singleTvView));
        drawableSelect.setBounds(0, 0, drawableSelect.getMinimumWidth(), drawableSelect.getMinimumHeight());
        singleTvView.setCompoundDrawables(null, null, drawableSelect, null);
    }

    /**
     * Always applies the red selected style; used after the price confirm button.
     */
    private void checkedItemRightIco(Context mcontext, TextView singleTvView) {
        Drawable drawableSelect = ContextCompat.getDrawable(mcontext, changeIcon(mcontext, singleTvView));
        drawableSelect.setBounds(0, 0, drawableSelect.getMinimumWidth(), drawableSelect.getMinimumHeight());
        singleTvView.setCompoundDrawables(null, null, drawableSelect, null);
    }


    /**
     * Sets the label colour as a side effect and returns the drawable resource to show.
     */
    private int changeIcon(Context mcontext, int position, TextView singleTv) {
        if (position == 0) {
            singleTv.setTextColor(ContextCompat.getColor(mcontext, R.color.black_p50));
            return R.drawable.down_arrow;
        } else {
            singleTv.setTextColor(ContextCompat.getColor(mcontext, R.color.red_ff3333));
            return R.drawable.up_arrow_select;
        }
    }

    private int changeIcon(Context mcontext, TextView singleTv) {
        singleTv.setTextColor(ContextCompat.getColor(mcontext, R.color.red_ff3333));
        return R.drawable.up_arrow_select;
    }


    /**
     * confimSetData fires on the confirm button with the checked left row's tag and both fields;
     * setselectposotion fires on a right-row tap with that tag and the row position.
     */
    public interface onDoubleListener {

        void confimSetData(String tag, EditText minValue, EditText maxValue, PopupWindow mPopWindow);

        void setselectposotion(String tag, int position, TextView doubleTetvView, EditText minValue, EditText maxValue);

    }

    /**
     * getCheckedPosition supplies the row to pre-check each time the single popup opens.
     */
    public interface OnSingleListener {

        void onSingleItemValue(TextView tv, int position);

        int getCheckedPosition();

    }

    /**
     * leftCheckedPosition is compared with "rent" and "sale" to find which side was chosen before;
     * rightPosition is the right row chosen then. priceInterval is the current price label text,
     * parsed to prefill the min/max fields. tv is the price label restyled on dismiss.
     */
    public void upDoublelePopupWindow(dealType type, TextView tv, String leftCheckedPosition, int rightPosition, final String priceInterval) {


        View mContentView = LayoutInflater.from(mContext).inflate(R.layout.v2_cus_double_list, null);
        final PopupWindow mPopWindow = new PopupWindow(mContentView, -1, -1, true);

        final ListView lv_left = (ListView) mContentView.findViewById(R.id.lv_left);
        final ListView lv_right = (ListView) mContentView.findViewById(R.id.lv_right);

        final EditText edmin = (EditText) mContentView.findViewById(R.id.min);
        final EditText edmax = (EditText) mContentView.findViewById(R.id.max);
        final Button confirm = (Button) mContentView.findViewById(R.id.confirm);

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);

                // This local tv shadows the tv parameter, so it is the checked left-list row.
                // getChildAt indexes currently attached child views.
                TextView tv = (TextView) lv_left.getChildAt(lv_left.getCheckedItemPosition());
                mrListener.confimSetData(tv.getTag().toString(), edmin, edmax, mPopWindow);
                // Applies the red selected style to that left row, not to the price label.
                checkedItemRightIco(mContext, tv);
            }
        });

        LinearLayout llDouble = (LinearLayout) mContentView.findViewById(R.id.ll_double);

        llDouble.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                mPopWindow.dismiss();
            }
        });

        // For rentAndSale, "rent" checks left row 0 and anything else checks row 1. In every case
        // the saved right row is restored only when the saved side matches the loaded list;
        // otherwise row 0 is checked.
        switch (type) {
            case rent:
                lv_left.setAdapter(new V2CusLiftAdapter(DataFactory.priceRentData()));
                lv_right.setAdapter(new V2CusRightAdapter(DataFactory.rentData()));
                lv_right.setItemChecked(getRightItemChecked(leftCheckedPosition, rightPosition), true);
                setminAndMaxvaluer(priceInterval, edmin, edmax);
                lv_left.setItemChecked(0, true);
                break;
            case sale:
                lv_left.setAdapter(new V2CusLiftAdapter(DataFactory.priceSaleData()));
                lv_right.setAdapter(new V2CusRightAdapter(DataFactory.saleData()));
                lv_right.setItemChecked(getRightItemCheckeds(leftCheckedPosition, rightPosition), true);
                setminAndMaxvalues(priceInterval, edmin, edmax);
                lv_left.setItemChecked(0, true);
                break;
            case rentAndSale:
                if (leftCheckedPosition.equals("rent")) {
                    lv_left.setAdapter(new V2CusLiftAdapter(DataFactory.priceData()));
                    lv_right.setAdapter(new V2CusRightAdapter(DataFactory.rentData()));
                    lv_right.setItemChecked(getRightItemChecked(leftCheckedPosition, rightPosition), true);
                    setminAndMaxvaluer(priceInterval, edmin, edmax);
                    lv_left.setItemChecked(0, true);
                } else {
                    lv_left.setAdapter(new V2CusLiftAdapter(DataFactory.priceData()));
                    lv_right.setAdapter(new V2CusRightAdapter(DataFactory.saleData()));
                    lv_right.setItemChecked(getRightItemCheckeds(leftCheckedPosition, rightPosition), true);
                    setminAndMaxvalues(priceInterval, edmin, edmax);
                    lv_left.setItemChecked(1, true);
                }
                break;
        }


        // Swapping the left side reloads the right list and refills the min/max fields.
        lv_left.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);

                changeLeftToRight(position, leftCheckedPosition, rightPosition, lv_right, priceInterval, edmin, edmax);
            }
        });


        lv_right.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);

                TextView tv = (TextView) view.findViewById(R.id.tv_item_filter);

                // The tag of the checked left row tells the listener which side the right row
                // belongs to.
                String lefttag = lv_left.getChildAt(lv_left.getCheckedItemPosition()).getTag().toString();

                mrListener.setselectposotion(lefttag, position, tv, edmin, edmax);
                // Checks the tapped row, then closes; the dismiss handler styles the label from
                // its text.
                lv_right.setItemChecked(position, true);
                mPopWindow.dismiss();

            }
        });

        // Restyling depends only on the label text. It stays grey with a down arrow while the
        // label still reads the default "价格", and turns red with the selected arrow otherwise.
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (tv.getText().toString().equals("价格")) {
                    tv.setTextColor(ContextCompat.getColor(mContext, R.color.black_p50));
                    Drawable drawableSelect = ContextCompat.getDrawable(mContext, R.drawable.down_arrow);
                    drawableSelect.setBounds(0, 0, drawableSelect.getMinimumWidth(), drawableSelect.getMinimumHeight());
                    tv.setCompoundDrawables(null, null, drawableSelect, null);

                } else {
                    tv.setTextColor(ContextCompat.getColor(mContext, R.color.red_ff3333));
                    Drawable drawableSelect = ContextCompat.getDrawable(mContext, R.drawable.up_arrow_select);
                    drawableSelect.setBounds(0, 0, drawableSelect.getMinimumWidth(), drawableSelect.getMinimumHeight());
                    tv.setCompoundDrawables(null, null, drawableSelect, null);
                }

            }
        });

        // Shows the up arrow only once the popup is fully wired, just before it appears.
        openPopIcon(mContext, tv);
        mPopWindow.setContentView(mContentView);
        mPopWindow.setOutsideTouchable(true);
        PopWindowUtil.showAsDropDown(mPopWindow, anchor, 0, 0);

    }


    /**
     * Restores the right row only for the rent side. For example, "sale" with position 3 gives 0,
     * and "rent" with 3 gives 3.
     */
    private int getRightItemChecked(String leftCheck, int position) {

        return leftCheck.equals("rent") ? position : 0;
    }

    /**
     * Same as above for the sale side: only "sale" keeps position, anything else gives 0.
     */
    private int getRightItemCheckeds(String leftCheck, int position) {

        return leftCheck.equals("sale") ? position : 0;
    }


    /**
     * Fills the min/max fields from a rent label in yuan; labels containing "万" clear both fields.
     * Example: "1000-2000元" splits on "-" into "1000" and "2000元", and dropping the last character
     * gives max "2000". "3000元以下" contains "下", so the text before "元" becomes max; a label with
     * "上" fills min instead.
     */
    private void setminAndMaxvaluer(String price, EditText edmin, EditText edmax) {

        if (price.equals("价格")) {
            edmin.setText("");
            edmax.setText("");

        } else if (!price.contains("万")) {
            String[] pricearray = price.split("-");
            if (pricearray.length > 1) {
                edmin.setText(pricearray[0]);
                edmax.setText(pricearray[1].substring(0, pricearray[1].length() - 1));
            }
            if (price.contains("下")) {
                String[] pricesssarray = price.split("元");
                edmax.setText(pricesssarray[0]);
            }
            if (price.contains("上")) {
                String[] pricesssarray = price.split("元");
                edmin.setText(pricesssarray[0]);
            }

        } else {
            edmin.setText("");
            edmax.setText("");
        }
    }

    /**
     * Counterpart for sale labels in "万" units; labels without "万" clear both fields. Example:
     * "100-200万" gives min "100" and max "200", and "50万以下" gives max "50".
     */
    private void setminAndMaxvalues(String price, EditText edmin, EditText edmax) {

        if (price.equals("价格")) {
            edmin.setText("");
            edmax.setText("");

        } else if (price.contains("万")) {
            String[] pricearray = price.split("-");
            if (pricearray.length > 1) {
                edmin.setText(pricearray[0]);
                edmax.setText(pricearray[1].substring(0, pricearray[1].length() - 1));
            }
            if (price.contains("下")) {
                String[] pricesssarray = price.split("万");
                edmax.setText(pricesssarray[0]);
            }
            if (price.contains("上")) {
                String[] pricesssarray = price.split("万");
                edmin.setText(pricesssarray[0]);
            }

        } else {
            edmin.setText("");
            edmax.setText("");
        }
    }

    /**
     * Left position 0 loads the rent list and yuan parsing; position 1 loads the sale list and "万"
     * parsing; other positions change nothing. The saved right row re is restored only when left
     * names the same side. Unlike setminAndMaxvaluer, branch 0 has no "价格" case, so that label
     * leaves the fields as they were.
     */
    private void changeLeftToRight(int posstion, String left, int re, ListView lv_right,
                                   String price, EditText edmin, EditText edmax) {

        V2CusRightAdapter radapter = new V2CusRightAdapter(DataFactory.rentData());
        V2CusRightAdapter sadapter = new V2CusRightAdapter(DataFactory.saleData());

        switch (posstion) {
            case 0:
                lv_right.setAdapter(radapter);
                lv_right.setItemChecked(getRightItemChecked(left, re), true);
                if (!price.contains("万")) {
                    String[] pricearray = price.split("-");
                    if (pricearray.length > 1) {
                        edmin.setText(pricearray[0]);
                        edmax.setText(pricearray[1].substring(0, pricearray[1].length() - 1));
                    }
                    if (price.contains("下")) {
                        String[] pricesssarray = price.split("元");
                        edmax.setText(pricesssarray[0]);
                    }
                    if (price.contains("上")) {
                        String[] pricesssarray = price.split("元");
                        edmin.setText(pricesssarray[0]);
                    }
                } else {
                    edmin.setText("");
                    edmax.setText("");
                }
                break;
            case 1:
                lv_right.setAdapter(sadapter);
                lv_right.setItemChecked(getRightItemCheckeds(left, re), true);
                if (price.contains("万")) {
                    String[] priceaddrray = price.split("-");
                    if (priceaddrray.length > 1) {
                        edmin.setText(priceaddrray[0]);
                        edmax.setText(priceaddrray[1].substring(0, priceaddrray[1].length() - 1));
                    }
                    if (price.contains("下")) {
                        String[] pricesssarray = price.split("万");
                        edmax.setText(pricesssarray[0]);
                    }
                    if (price.contains("上")) {
                        String[] pricesssarray = price.split("万");
                        edmin.setText(pricesssarray[0]);
                    }
                } else {
                    edmin.setText("");
                    edmax.setText("");
                }
                break;
        }
    }
}
