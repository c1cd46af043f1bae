package com.jalratix.housekeeper.main.adapter.vh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalratix.housekeeper.R;

/**
 * Both views are required; a missing id or a view of the wrong type fails while the holder is
 * being built.
 */
public class HomeViewHolder6_ViewBinding implements Unbinder {
  private HomeViewHolder6 target;

  @UiThread
  public HomeViewHolder6_ViewBinding(HomeViewHolder6 target, View source) {
    this.target = target;

    target.mLayoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'mLayoutHeader'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeViewHolder6 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutHeader = null;
    target.mRecyclerView = null;
  }
}
