/*
 * Fills one section grid with module tiles. Each tile shows the module title, an image set through
 * HomeCategorHelper from the icon URL, and a marker that is visible only when the icon frame is
 * "new". The whole list is handed to every ToolViewHolder so a click can look up its module by
 * adapter position.
 */
package com.jalratix.housekeeper.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.main.adapter.vh.ToolViewHolder;
import com.jalratix.housekeeper.main.bean.WorkModuleBean;

import java.util.List;

public class WorkRcyItemAdapter extends RecyclerView.Adapter<ToolViewHolder> {

    private List<WorkModuleBean> toolList;
    private Context mContext;

    public WorkRcyItemAdapter(Context mContext, List<WorkModuleBean> toolList) {
        this.mContext = mContext;
        this.toolList = toolList;
        notifyDataSetChanged();
    }

    @Override
    public ToolViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.work_item, viewGroup, false);
        // The holder receives the list rather than a single item because onViewClicked resolves
        // the module from getAdapterPosition at click time.
        return new ToolViewHolder(mContext, view, toolList);
    }

    @Override
    public void onBindViewHolder(ToolViewHolder toolViewHolder, int position) {
        toolViewHolder.mHomeCategor.setText(toolList.get(position).getTitle());
        // This is an exact, case-sensitive match on "new"; any other frame value hides the marker.
        toolViewHolder.mNewIcon.setVisibility(toolList.get(position).getIconFrame().equals("new") ? View.VISIBLE : View.GONE);
           HomeCategorHelper.setImageResource(toolViewHolder.mHomeCategorImage, toolList.get(position).getIconUrl());


    }

    @Override
    public int getItemCount() {
        return toolList.size();
    }
}
