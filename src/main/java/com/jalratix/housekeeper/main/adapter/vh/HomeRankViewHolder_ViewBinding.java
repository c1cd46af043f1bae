/*
 * Connects the five HomeRankViewHolder fields to their views by id, and clears them again on
 * unbind. findRequiredViewAsType throws when an id is absent from the source view or the view has
 * a different type, so a layout mismatch fails at construction. unbind works only once.
 */
package com.jalratix.housekeeper.main.adapter.vh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalratix.housekeeper.R;

public class HomeRankViewHolder_ViewBinding implements Unbinder {
  private HomeRankViewHolder target;

  @UiThread
  public HomeRankViewHolder_ViewBinding(HomeRankViewHolder target, View source) {
    this.target = target;

    target.mRankNo = Utils.findRequiredViewAsType(source, R.id.rank_no, "field 'mRankNo'", TextView.class);
    target.mRankImage = Utils.findRequiredViewAsType(source, R.id.rank_image, "field 'mRankImage'", ImageView.class);
    target.mRankName = Utils.findRequiredViewAsType(source, R.id.rank_name, "field 'mRankName'", TextView.class);
    target.mRankProgress = Utils.findRequiredViewAsType(source, R.id.rank_progress, "field 'mRankProgress'", ProgressBar.class);
    target.mRankMoney = Utils.findRequiredViewAsType(source, R.id.rank_money, "field 'mRankMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRankViewHolder target = this.target;
    // The target is cleared before the fields are nulled, so a second unbind call reaches this
    // check and throws instead of touching a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views once the binding is
    // released.
    target.mRankNo = null;
    target.mRankImage = null;
    target.mRankName = null;
    target.mRankProgress = null;
    target.mRankMoney = null;
  }
}
