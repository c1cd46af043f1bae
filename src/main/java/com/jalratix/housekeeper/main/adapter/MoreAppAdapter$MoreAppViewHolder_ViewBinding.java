/*
 * Wires a MoreAppViewHolder to its item view. The constructor looks up three required child views
 * into the holder's fields and sends clicks on the item container to onViewClicked. unbind
 * reverses both steps and may run only once per binding.
 */
package com.jalratix.housekeeper.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalratix.housekeeper.R;

public class MoreAppAdapter$MoreAppViewHolder_ViewBinding implements Unbinder {
  private MoreAppAdapter.MoreAppViewHolder target;

  /**
   * Kept so unbind can detach the click listener that the constructor set on it.
   */
  private View homeCategorItem;

  @UiThread
  public MoreAppAdapter$MoreAppViewHolder_ViewBinding(final MoreAppAdapter.MoreAppViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.mHomeCategor = Utils.findRequiredViewAsType(source, R.id.home_categor, "field 'mHomeCategor'", TextView.class);
    target.mHomeCategorImage = Utils.findRequiredViewAsType(source, R.id.home_categor_image, "field 'mHomeCategorImage'", ImageView.class);
    target.mNewIcon = Utils.findRequiredViewAsType(source, R.id.home_categor_new, "field 'mNewIcon'", ImageView.class);
    // If the layout lacks this id, the lookup throws, and the message names onViewClicked as the
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.home_categor_item, "method 'onViewClicked'");
    homeCategorItem = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself on
    // the main thread, so quick double taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreAppAdapter.MoreAppViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomeCategor = null;
    target.mHomeCategorImage = null;
    target.mNewIcon = null;

    homeCategorItem.setOnClickListener(null);
    homeCategorItem = null;
  }
}
