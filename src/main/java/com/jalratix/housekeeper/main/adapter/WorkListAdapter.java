/*
 * Shows a fixed list of four rows, each a titled section with its own four-column grid of work
 * modules. getItemViewType returns the row position, so rows 0 to 3 become view types 0 to 3.
 * onCreateViewHolder uses that number to pick the holder class and section title. onBindViewHolder
 * checks the holder's class and gives its inner RecyclerView a new WorkRcyItemAdapter over the
 * matching list. The four lists are kept by reference from the constructor and read again on every
 * bind.
 */
package com.jalratix.housekeeper.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.main.adapter.vh.WorkDataViewHolder;
import com.jalratix.housekeeper.main.adapter.vh.WorkNormalViewHolder;
import com.jalratix.housekeeper.main.adapter.vh.WorkQueryViewHolder;
import com.jalratix.housekeeper.main.adapter.vh.WorkToolsViewHolder;
import com.jalratix.housekeeper.main.bean.WorkModuleBean;

import java.util.List;

public class WorkListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final LayoutInflater mInflater;
    private Context mContext;
    /**
     * Module lists for the sections in row order: tools (row 0), query (1), normal (2) and data
     * (3). Each list is read with size() on every bind, so none may be null.
     */
    private List<WorkModuleBean> toolsList;
    private List<WorkModuleBean> queryList;
    private List<WorkModuleBean> normalList;
    private List<WorkModuleBean> dataList;

    /**
     * The context is kept for inflating rows and is passed on to every inner grid layout manager
     * and inner adapter built during binding.
     */
    public WorkListAdapter(Context context, List<WorkModuleBean> toolList,List<WorkModuleBean> queryList,List<WorkModuleBean> normalList,List<WorkModuleBean> dataList) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        toolsList = toolList;
        this.queryList = queryList;
        this.normalList = normalList;
        this.dataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // All four rows inflate the same work_type_item layout; only the holder class and the
        // title string differ. attachToRoot is false because RecyclerView attaches the row itself.
        View view = mInflater.inflate(R.layout.work_type_item, viewGroup, false);
        // The type equals the position and getItemCount is fixed at 4, so only the values 0 to 3
        // arrive here.
        switch (viewType) {
            case 0:
                return new WorkToolsViewHolder(view, "工具");
            case 1:
                return new WorkQueryViewHolder(view, "查询");
            case 2:
                return new WorkNormalViewHolder(view, "日常工作");
            case 3:
                return new WorkDataViewHolder(view, "数据");
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Each bind creates a new four-span GridLayoutManager and a new inner adapter. A recycled
        // holder therefore shows the list for its current row, not the one it last displayed.
        if (holder instanceof WorkToolsViewHolder) {
            WorkToolsViewHolder vh = ((WorkToolsViewHolder) holder);
            vh.mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
            vh.mRecyclerView.setAdapter(new WorkRcyItemAdapter(mContext, toolsList));
            // An empty list hides the section header and its divider with GONE, so they take no
            // space. The inner grid stays attached but has zero items.
            vh.ll_title.setVisibility(toolsList.size() == 0 ? View.GONE : View.VISIBLE);
            vh.title_line.setVisibility(toolsList.size() == 0 ? View.GONE : View.VISIBLE);
        }


       // Same steps as the tools row, applied to queryList.
       if (holder instanceof WorkQueryViewHolder) {

            WorkQueryViewHolder vh2 = ((WorkQueryViewHolder) holder);
            vh2.mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
            vh2.mRecyclerView.setAdapter(new WorkRcyItemAdapter(mContext, queryList));
           vh2.ll_title.setVisibility(queryList.size() == 0 ? View.GONE : View.VISIBLE);
           vh2.title_line.setVisibility(queryList.size() == 0 ? View.GONE : View.VISIBLE);
        }

        // Same steps as the tools row, applied to normalList.
        if (holder instanceof WorkNormalViewHolder) {

            WorkNormalViewHolder vh3 = ((WorkNormalViewHolder) holder);
            vh3.mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
            vh3.mRecyclerView.setAdapter(new WorkRcyItemAdapter(mContext, normalList));
            vh3.ll_title.setVisibility(normalList.size() == 0 ? View.GONE : View.VISIBLE);
            vh3.title_line.setVisibility(normalList.size() == 0 ? View.GONE : View.VISIBLE);

        }

        // Same steps as the tools row, applied to dataList.
        if (holder instanceof WorkDataViewHolder) {
            WorkDataViewHolder vh4 = ((WorkDataViewHolder) holder);
            vh4.mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
            vh4.mRecyclerView.setAdapter(new WorkRcyItemAdapter(mContext, dataList));
            vh4.ll_title.setVisibility(dataList.size() == 0 ? View.GONE : View.VISIBLE);
            vh4.title_line.setVisibility(dataList.size() == 0 ? View.GONE : View.VISIBLE);
        }



    }

    /**
     * The position doubles as the view type, which lets onCreateViewHolder choose the section by
     * switch. For example, row 2 gives type 2 and a WorkNormalViewHolder with its section title.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * There are always four rows, whatever the list sizes. An empty section still occupies a row;
     * only its header and line are hidden.
     */
    @Override
    public int getItemCount() {
        return 4;
    }
}
