/*
 * Renders one list row from an OnlyTrustModel, showing a person, an effective date and a type, for
 * adapters that call getView through ItemView. getView inflates the row once and caches its three
 * text views in a holder stored as the view's tag. On a recycled view it reuses that holder, then
 * writes the model's fields.
 */
package com.jalratix.housekeeper.product.agency.adapter.ItemView;

import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.interfaces.ItemView;
import com.jalratix.housekeeper.product.agency.bean.OnlyTrustModel;

public class OnlyTrustItem implements ItemView{
	private OnlyTrustModel onlyTrustModel;

	public OnlyTrustModel getOnlyTrustModel() {
		return onlyTrustModel;
	}

	public OnlyTrustItem(OnlyTrustModel onlyTrustModel)
	{
		this.onlyTrustModel=onlyTrustModel;
	}
	
	public void setOnlyTrustModel(OnlyTrustModel onlyTrustModel) {
		this.onlyTrustModel = onlyTrustModel;
	}

	private final class ViewHolder{
		private AppCompatTextView tv_item_EffectiveDate;
		private AppCompatTextView tv_item_OnlyTrustPerson;
		private AppCompatTextView tv_item_OnlyTrustType;
	}

	@Override
	public View getView(View convertView, ViewGroup parent) {
		ViewHolder holder=null;
		if(convertView==null)
		{
			holder=new ViewHolder();
			// The row is inflated with a null parent, so the parent does not apply layout params
			// from the row's root element.
			convertView= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_onlytrust, null);
			holder.tv_item_EffectiveDate=(AppCompatTextView)convertView.findViewById(R.id.tv_item_EffectiveDate);
			holder.tv_item_OnlyTrustPerson=(AppCompatTextView)convertView.findViewById(R.id.tv_item_OnlyTrustPerson);
			holder.tv_item_OnlyTrustType=(AppCompatTextView)convertView.findViewById(R.id.tv_item_OnlyTrustType);
			convertView.setTag(holder);
		}
		else
		{
			// A recycled convertView must have been built by this method, because its tag is cast
			// straight to this holder type.
			holder=(ViewHolder)convertView.getTag();
		}
		// All three texts are rewritten on every call, so a recycled row never keeps the previous
		// entry's values.
		holder.tv_item_OnlyTrustPerson.setText(onlyTrustModel.getOnlyTrustPerson());
		holder.tv_item_EffectiveDate.setText(onlyTrustModel.getEffectiveDate());
		holder.tv_item_OnlyTrustType.setText(onlyTrustModel.getOnlyTrustType());
		return convertView;
	}

}
