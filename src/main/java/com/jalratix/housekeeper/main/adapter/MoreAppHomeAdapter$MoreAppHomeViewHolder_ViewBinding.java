/*
 * Binds the one icon view of a MoreAppHomeViewHolder from its item layout and clears it on unbind.
 * No click listener is attached.
 */
package com.jalratix.housekeeper.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalratix.housekeeper.R;

public class MoreAppHomeAdapter$MoreAppHomeViewHolder_ViewBinding implements Unbinder {
  private MoreAppHomeAdapter.MoreAppHomeViewHolder target;

  @UiThread
  public MoreAppHomeAdapter$MoreAppHomeViewHolder_ViewBinding(
      MoreAppHomeAdapter.MoreAppHomeViewHolder target, View source) {
    this.target = target;

    target.mHomeCategorImage = Utils.findRequiredViewAsType(source, R.id.home_categor_image, "field 'mHomeCategorImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreAppHomeAdapter.MoreAppHomeViewHolder target = this.target;
    // The target is nulled before the field is cleared, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomeCategorImage = null;
  }
}
