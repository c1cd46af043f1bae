/*
 * Connects the views of a HomeCategorAdapter cell to its HomeCategorViewHolder fields and routes
 * taps on the cell's item view to onViewClicked. The lookups in the constructor are required and
 * typed, so a layout missing any of these ids fails while the cell is being created.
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

public class HomeCategorAdapter$HomeCategorViewHolder_ViewBinding implements Unbinder {
	private HomeCategorAdapter.HomeCategorViewHolder target;

	/**
	 * Holds the clickable view so unbind can detach its listener.
	 */
	private View view2131297235;

	@UiThread
	public HomeCategorAdapter$HomeCategorViewHolder_ViewBinding(final HomeCategorAdapter.HomeCategorViewHolder target, View source) {
		this.target = target;

		View view;
		target.mHomeCategor = Utils.findRequiredViewAsType(source, R.id.home_categor, "field 'mHomeCategor'", TextView.class);
		target.mHomeCategorImage = Utils.findRequiredViewAsType(source, R.id.home_categor_image, "field 'mHomeCategorImage'", ImageView.class);
		target.mNewIcon = Utils.findRequiredViewAsType(source, R.id.home_categor_new, "field 'mNewIcon'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.home_categor_item, "method 'onViewClicked'");
		view2131297235 = view;
		// The debouncing listener drops repeated taps that come in quick succession, so a double
		// tap starts only one jump.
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
		HomeCategorAdapter.HomeCategorViewHolder target = this.target;
		// A second unbind is rejected, because target is cleared on the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mHomeCategor = null;
		target.mHomeCategorImage = null;
		target.mNewIcon = null;

		view2131297235.setOnClickListener(null);
		view2131297235 = null;
	}
}
