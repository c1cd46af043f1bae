/*
 * Shows a drop-down list of quick-filter options beside a text label and reports which option the
 * user picks. The constructor only stores the data, label, type and listener. Each call to
 * upPopupWindow builds a new popup, pre-checks the row the listener reports and turns the label's
 * right icon to an up arrow. Picking a row passes it to the listener, rewrites the label and
 * closes the popup. Every dismissal then swaps the icon to a down arrow and greys the label.
 */
package com.jalratix.housekeeper.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.adapter.v2.V2CusSingleAdapter;
import com.jalratix.housekeeper.product.agency.bean.v2.QuickFilterBean;

import java.util.List;

public class SearchModePopView {

    private List<QuickFilterBean> singleBean;
    private Context mContext;
    private View anchor;
    private TextView singleTextView;
    private singleType msingleType;
    private OnSingleListener mListener;

    /**
     * The listener must be non-null, because upPopupWindow calls getCheckedPosition on it before
     * anything is shown.
     */
    public SearchModePopView(Context mContext, List<QuickFilterBean> singleBean, TextView ahcorText, View anchor, singleType type,OnSingleListener listener) {
        this.mContext = mContext;
        this.mListener = listener;
        this.singleBean = singleBean;
        this.singleTextView = ahcorText;
        this.anchor = anchor;
        this.msingleType = type;
    }

    public void upPopupWindow() {
        final View mContentView = LayoutInflater.from(mContext).inflate(R.layout.v2_cus_search_mode, null);
        // The last argument makes the popup focusable, so it takes key and touch focus while it is
        // open.
        final PopupWindow mPopWindow = new PopupWindow(mContentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ListView lvSingle = (ListView) mContentView.findViewById(R.id.lv_search_mode);
        LinearLayout llSingle = (LinearLayout) mContentView.findViewById(R.id.linear_search_mode);
        V2CusSingleAdapter adapter = new V2CusSingleAdapter(singleBean);
        lvSingle.setAdapter(adapter);
        // A new adapter is built on each call and keeps no selection of its own. The pre-checked
        // row therefore comes only from the listener, which should remember the position it last
        // received in onSingleItemValue.
        lvSingle.setItemChecked(mListener.getCheckedPosition(),true);
        openPopIcon(mContext,singleTextView);
        lvSingle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TextView value = (TextView) view.findViewById(R.id.tv_item_filter);

                // The listener is told first, then the label text is derived from the same row,
                // and only then is the popup closed, which fires the dismiss handler below.
                mListener.onSingleItemValue(value,position);
                singleTextView.setText(getSingleText(msingleType, position, value));
                lvSingle.setItemChecked(position, true);
                mPopWindow.dismiss();

            }

        });
        // Taps on the content container outside the list rows close the popup without a selection,
        // and the label text stays as it was.
        llSingle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();

            }

        });

        // A background is set, here fully transparent, so that touches outside the window can
        // dismiss it.
        mPopWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Runs on every dismissal, whether or not a row was picked. The position is passed
                // on, but changeIcon does not read it, so the result is always the down arrow.
                int position = lvSingle.getCheckedItemPosition();
                checkedItemRightIco(mContext, position, singleTextView);
            }
        });
        mPopWindow.setContentView(mContentView);
        mPopWindow.setOutsideTouchable(true);
        // Placed at a fixed offset of 100 by 200 pixels from the window's top-left corner; the
        // label serves only to supply the window token.
        mPopWindow.showAtLocation(singleTextView, Gravity.NO_GRAVITY,100,200);
    }

    private static void openPopIcon(Context mContext, TextView singleTvView) {
        Drawable drawableSelect = ContextCompat.getDrawable(mContext, R.drawable.ic_up);
        drawableSelect.setBounds(0, 0, drawableSelect.getMinimumWidth(), drawableSelect.getMinimumHeight());
        singleTvView.setCompoundDrawables(null, null, drawableSelect, null);
    }


    public enum singleType {
        searchMode
    }


    /**
     * For searchMode, row 0 yields a fixed label instead of the row's own text. Any other row,
     * e.g. position 2, falls through the break and returns the text of that row's tv_item_filter
     * view.
     */
    private String getSingleText(singleType msingleType, int position, TextView view) {
        switch (msingleType) {
            case searchMode:
                if (position == 0) {
                    return "客户姓名";
                }
                break;
        }
        return view.getText().toString();

    }

    private void checkedItemRightIco(Context mContext, int position, TextView singleView) {
        Drawable drawableSelect = ContextCompat.getDrawable(mContext, changeIcon(mContext, position, singleView));
        drawableSelect.setBounds(0, 0, drawableSelect.getMinimumWidth(), drawableSelect.getMinimumHeight());
        singleView.setCompoundDrawables(null, null, drawableSelect, null);

    }

    /**
     * Sets the label colour as a side effect and returns the drawable id that checkedItemRightIco
     * then loads.
     */
    private int changeIcon(Context mContext, int position, TextView singleTv) {

        singleTv.setTextColor(ContextCompat.getColor(mContext, R.color.black_p50));
        return R.drawable.ic_down;
    }

    /**
     * Supplies the row to pre-check when the popup opens and receives the tapped row's text view
     * and position.
     */
    public interface OnSingleListener {
        void onSingleItemValue(TextView textView, int pos);

        int  getCheckedPosition();
    }
}
