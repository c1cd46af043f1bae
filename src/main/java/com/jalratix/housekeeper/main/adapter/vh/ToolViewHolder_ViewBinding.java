/*
 * Connects ToolViewHolder's three view fields by id and routes clicks on home_categor_item to
 * onViewClicked. The clicked view is kept in a field so unbind can detach the listener. unbind
 * clears the target first, so it works only once and throws on a second call.
 */
package com.jalratix.housekeeper.main.adapter.vh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalratix.housekeeper.R;

public class ToolViewHolder_ViewBinding implements Unbinder {
  private ToolViewHolder target;

  /**
   * This reference is kept only so unbind can remove the click listener it installs.
   */
  private View view2131297235;

  @UiThread
  public ToolViewHolder_ViewBinding(final ToolViewHolder target, View source) {
    this.target = target;

    target.mHomeCategor = Utils.findRequiredViewAsType(source, R.id.home_categor, "field 'mHomeCategor'", TextView.class);
    target.mHomeCategorImage = Utils.findRequiredViewAsType(source, R.id.home_categor_image, "field 'mHomeCategorImage'", ImageView.class);
    target.mNewIcon = Utils.findRequiredViewAsType(source, R.id.home_categor_new, "field 'mNewIcon'", ImageView.class);
    view2131297235 = Utils.findRequiredView(source, R.id.home_categor_item, "method 'onViewClicked'");
    // DebouncingOnClickListener passes the click to doClick, which calls the holder's
    // onViewClicked.
    view2131297235.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ToolViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomeCategor = null;
    target.mHomeCategorImage = null;
    target.mNewIcon = null;

    // Removing the listener breaks the view's reference to the anonymous listener that captures
    // the holder, before the view reference itself is dropped.
    view2131297235.setOnClickListener(null);
    view2131297235 = null;
  }
}
