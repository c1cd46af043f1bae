/*
 * Connects the seven HomeViewHolder5 fields to their views by id, and clears them on unbind.
 * findRequiredViewAsType throws when an id is missing from the source view or the view type does
 * not match, for example if icon is not a CircleImageView. The target reference is dropped before
 * the fields are nulled, so unbind can succeed only once.
 */
package com.jalratix.housekeeper.main.adapter.vh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalratix.centalib.widget.CircleImageView;
import com.jalratix.housekeeper.R;

public class HomeViewHolder5_ViewBinding implements Unbinder {
  private HomeViewHolder5 target;

  @UiThread
  public HomeViewHolder5_ViewBinding(HomeViewHolder5 target, View source) {
    this.target = target;

    target.mRankNo = Utils.findRequiredViewAsType(source, R.id.rank_no, "field 'mRankNo'", TextView.class);
    target.mEmployeeName = Utils.findRequiredViewAsType(source, R.id.employee_name, "field 'mEmployeeName'", TextView.class);
    target.mAchievementDiff = Utils.findRequiredViewAsType(source, R.id.achievement_diff, "field 'mAchievementDiff'", TextView.class);
    target.mBillCount = Utils.findRequiredViewAsType(source, R.id.bill_count, "field 'mBillCount'", TextView.class);
    target.mPerformance = Utils.findRequiredViewAsType(source, R.id.performance, "field 'mPerformance'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", CircleImageView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.msg_text_type, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeViewHolder5 target = this.target;
    // A second unbind finds the target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The local copy of the target is still needed here because this.target was nulled just above.
    target.mRankNo = null;
    target.mEmployeeName = null;
    target.mAchievementDiff = null;
    target.mBillCount = null;
    target.mPerformance = null;
    target.mIcon = null;
    target.mProgressBar = null;
  }
}
