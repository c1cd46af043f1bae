/*
 * Binds prepared-visit reports into swipeable SwipeAdapter1 rows, filling in the report's time,
 * agent and department, project, customer, acceptance contact and expected visit time. The base
 * class owns the list (mList), the swipe callback and the default view. This subclass supplies the
 * layout, creates and casts the RecordAdapterVH holder, and fills it for each position.
 */
package com.jalratix.housekeeper.product.agency.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.iml.SwipeItemCallback;
import com.jalratix.housekeeper.main.adapter.SwipeAdapter1;
import com.jalratix.housekeeper.main.adapter.vh.DefVH;
import com.jalratix.housekeeper.product.agency.bean.v2.ProjectReports;
import com.jalratix.housekeeper.product.agency.bean.v2.RecordAdapterVH;

public class RecordPreparationAdapter extends SwipeAdapter1<ProjectReports, RecordAdapterVH> {
    public RecordPreparationAdapter(Context context, SwipeItemCallback<ProjectReports> swipeItemCallback) {
        super(context, swipeItemCallback);
    }

    @Override
    protected int userLayoutResId() {
        return R.layout.item_record_preparation;
    }

    @Override
    protected RecordAdapterVH createUserViewHolder(View view) {
        return new RecordAdapterVH(view);
    }

    @Override
    protected RecordAdapterVH castVH(RecyclerView.ViewHolder holder) {
        return (RecordAdapterVH) holder;
    }

    @Override
    public void bindUserViewHolder(RecordAdapterVH holder, int position) {
        ProjectReports projectReports = mList.get(position);
        holder.preparationTime.setText(getTime(projectReports.getCreateTime()));
        holder.preparationAgent.setText(projectReports.getCreateUser() + " " + projectReports.getCreateUserDeptName());

        holder.preparationProject.setText(projectReports.getProjectName());

        String customerName = projectReports.getCustomerName();
        // Names longer than five characters are cut to five plus an ellipsis, so "ABCDEFG" shows
        // as "ABCDE..."; the name must be non-null here.
        if (projectReports.getCustomerName().length() > 5) {
            customerName = projectReports.getCustomerName().substring(0, 5) + "...";
        }
        holder.preparationCustomer.setText(customerName + " " + projectReports.getCustomerMobile());


        // The mobile is appended only when it is non-empty, so a missing mobile leaves no trailing
        // space.
        if (!TextUtils.isEmpty(projectReports.getAcceptanceMobile())) {
            holder.preparationAcceptance.setText(projectReports.getAcceptanceName() + " " + projectReports.getAcceptanceMobile());
        } else {
            holder.preparationAcceptance.setText(projectReports.getAcceptanceName());
        }

        holder.preparationEstimatedTime.setText(getTime(projectReports.getPreVisitTime()));
    }

    @Override
    public void bindDefViewHolder(DefVH holder) {
        // The text is cleared after the base call, so the default row keeps none of the text the
        // base may have set.
        super.bindDefViewHolder(holder);
        holder.mAtvSwipeDef.setText("");
    }

    /**
     * Returns the string unchanged, including null.
     */
    private String getTime(String createTime) {
        if (createTime == null)
            return null;
        return createTime;
    }
}
