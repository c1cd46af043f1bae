/*
 * Holds the views of one employee ranking row: rank number, name, achievement difference, bill
 * count, performance, round avatar and a progress bar. ButterKnife fills all of them from the item
 * view when the holder is constructed.
 */
package com.jalratix.housekeeper.main.adapter.vh;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalratix.centalib.widget.CircleImageView;
import com.jalratix.housekeeper.R;

public class HomeViewHolder5 extends RecyclerView.ViewHolder {
    @BindView(R.id.rank_no)
    public TextView mRankNo;
    @BindView(R.id.employee_name)
    public TextView mEmployeeName;
    @BindView(R.id.achievement_diff)
    public TextView mAchievementDiff;
    @BindView(R.id.bill_count)
    public TextView mBillCount;
    @BindView(R.id.performance)
    public TextView mPerformance;
    @BindView(R.id.icon)
    public CircleImageView mIcon;
    /**
     * The progress bar is bound from the msg_text_type id, so the row layout must give that id to
     * a ProgressBar or binding fails.
     */
    @BindView(R.id.msg_text_type)
    public ProgressBar mProgressBar;

    public HomeViewHolder5(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
