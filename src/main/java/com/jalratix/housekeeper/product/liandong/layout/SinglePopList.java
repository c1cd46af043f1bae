/*
 * A full-screen single-choice popup list shared by two callers told apart by a tag. show fills the
 * list and restores the last selection for that tag, and a pick is stored, forwarded to the
 * caller's listener and closes the popup. Tapping the area around the list also closes it.
 */
package com.jalratix.housekeeper.product.liandong.layout;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.liandong.adapter.SinglePopAdapter;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SinglePopList implements View.OnClickListener {
    private List<String> list = new ArrayList<>();
    private PopupWindow popupWindow;
    private SinglePopAdapter singlePopAdapter;
    private ListView lv_pop;
    private View parentVidew;
    /**
     * Tag of the latest show call; -1 until show is first called, and getTag returns it.
     */
    private int tag = -1;
    /**
     * Last chosen position per caller: key 0 for tag 0, key 1 for any other tag. Both start at 0,
     * so the first row is preselected.
     */
    private HashMap<Integer, Integer> map = new HashMap<>();
    private Context context;

    public SinglePopList(Context context,
                         View parentView, final AdapterView.OnItemClickListener onItemClickListener, PopupWindow.OnDismissListener listener) {
        this.context = context;
        this.parentVidew = parentView;

        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_poplist_single, null);
        // Tapping the content area outside the list dismisses the popup through onClick.
        contentView.setOnClickListener(this);
        lv_pop = (ListView) contentView.findViewById(R.id.lv_pop);
        map.put(0, 0);
        map.put(1, 0);
        singlePopAdapter = new SinglePopAdapter(list);
        lv_pop.setAdapter(singlePopAdapter);
        lv_pop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // A pick made before any show, with tag still -1, is stored under key 1.
                if (tag == 0) {
                    map.put(0, position);
                } else {
                    map.put(1, position);
                }
                onItemClickListener.onItemClick(parent, view, position, id);
                popupWindow.dismiss();

            }
        });

        // Full-screen and focusable, so the popup takes the touches aimed at the screen behind it
        // while it is open.
        popupWindow = new PopupWindow(contentView,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, true);
        // A fully transparent background, so only the inflated content draws over the screen.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOnDismissListener(listener);
    }


    /**
     * A null list leaves the popup and the stored tag unchanged. Otherwise the rows are replaced,
     * and the saved position for this tag is highlighted.
     */
    public void show(List<String> temp, int tag) {
        if (temp == null) {
            return;
        }
        this.tag = tag;
        list.clear();
        list.addAll(temp);
        if (tag == 0) {
            singlePopAdapter.setSelectPos(map.get(0));
        } else {
            singlePopAdapter.setSelectPos(map.get(1));
        }
        singlePopAdapter.notifyDataSetChanged();
        // When already open, the new rows and selection appear in place without showing the popup
        // again.
        if (!popupWindow.isShowing()) {
            VdsAgent.showAsDropDown(popupWindow, parentVidew);
            popupWindow.update();
        }
    }

    public int getTag() {
        return tag;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        popupWindow.dismiss();
    }

    /**
     * Changes only the adapter highlight, not the per-tag map, so the next show call restores the
     * stored position over it.
     */
    public void setSelcetPosition(int pos) {
        singlePopAdapter.setSelectPos(pos);
    }
}
