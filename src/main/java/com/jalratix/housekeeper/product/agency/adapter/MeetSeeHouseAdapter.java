/*
 * Backs a list of visit rows, each showing a time, a type label and at most one house chip. Every
 * user action on a row goes to an AddHouseListener along with that row's position. The adapter
 * itself never changes its list. Any change comes from whoever holds the list that was passed to
 * setSource or returned by getSource. getView builds a fresh row on each call, attaches five click
 * paths that all capture the position, and fills the texts from the MeetSeeHouseBean at that
 * position.
 */
package com.jalratix.housekeeper.product.agency.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.bean.MeetSeeHouseBean;
import com.jalratix.housekeeper.product.agency.util.StringUtil;
import com.jalratix.housekeeper.widget.DeleteableTextView;
import com.jalratix.housekeeper.widget.FlowLayout;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class MeetSeeHouseAdapter extends BaseAdapter {

    /**
     * Starts empty, so getCount returns 0 before setSource is called. setSource keeps the caller's
     * list reference, so edits made through that list show up the next time the rows are drawn.
     */
    private List<MeetSeeHouseBean> source = new ArrayList<>();
    /**
     * Receives every row action. Each handler in getView calls it directly without a null check,
     * so it has to be set before any row can be clicked.
     */
    private AddHouseListener addHouseListener;

    public List<MeetSeeHouseBean> getSource() {
        return source;
    }

    public void setSource(List<MeetSeeHouseBean> source) {
        this.source = source;
    }

    public AddHouseListener getAddHouseListener() {
        return addHouseListener;
    }

    public void setAddHouseListener(AddHouseListener addHouseListener) {
        this.addHouseListener = addHouseListener;
    }

    @Override
    public int getCount() {
        return source.size();
    }

    @Override
    public Object getItem(int position) {
        return source.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever earlier rows are removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        // A new row is inflated on every call and convertView is not used. Handlers and the house
        // chip therefore never carry over from a row shown earlier.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_add_meetsee, viewGroup, false);
        LinearLayout ll_select_house = (LinearLayout) v.findViewById(R.id.ll_select_house);
        final LinearLayout fl_house_container = (LinearLayout) v.findViewById(R.id.fl_house_container);
        RelativeLayout rl_date = (RelativeLayout) v.findViewById(R.id.rl_date);
        TextView tv_housetype = (TextView) v.findViewById(R.id.tv_housetype);
        TextView tv_time = (TextView) v.findViewById(R.id.tv_time);
        TextView tv_delete = (TextView) v.findViewById(R.id.tv_delete);
        // Each handler captures the final position of this call. Because rows are rebuilt in every
        // getView, the index matches the list again after the data changes and the view is
        // redrawn.
        ll_select_house.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                addHouseListener.addHouseInfo(position);
            }
        });
        rl_date.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                addHouseListener.selectTime(position);
            }
        });
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                addHouseListener.deleteItem(position);
            }
        });
        tv_housetype.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                addHouseListener.changeType(position);
            }
        });
        MeetSeeHouseBean item = source.get(position);
        tv_time.setText(source.get(position).getTime());
        tv_housetype.setText(source.get(position).getTypeName());
        // A house chip is added only when the bean has a non-empty house key. The key is stored as
        // the chip's tag and the house name is its visible text.
        if(!StringUtil.isNullOrEmpty(item.getHouseKeyId())){
            DeleteableTextView textView = new DeleteableTextView(viewGroup.getContext());
            textView.setTag(item.getHouseKeyId());
            textView.create(item.getHouseName(), new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // The chip removes itself from the container first, and only then does the
                    // listener update the data for this position.
                    fl_house_container.removeView(v);
                    addHouseListener.deleteHouse(position);
                }
            });
            fl_house_container.addView(textView);
        }
        // Only rows after the first have the delete control made visible. Row 0 keeps whatever
        // visibility the layout gives it.
        if(position > 0){
            tv_delete.setVisibility(View.VISIBLE);
        }
        return v;
    }

    private void addHouseContact(FlowLayout fl, String title, String keyid, Context mContext){

    }

    /**
     * Callbacks from row views, each taking the row position: picking a house, removing the house
     * chip, choosing a time, removing the whole row, and changing the type label.
     */
    public interface AddHouseListener{
        void addHouseInfo(int pos);
        void deleteHouse(int pos);
        void selectTime(int pos);
        void deleteItem(int pos);
        void changeType(int pos);
    }
}
