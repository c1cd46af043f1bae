/*
 * Builds one list row from a RealSurveyModel, showing person, photo count, time and a status
 * label, for adapters that use ItemView. getView inflates the row and caches its four text views
 * in a tagged holder, then rebinds all of them on every call. The status label is decided in three
 * steps, in this order: the model's audit status, then the canShowStatus flag, then the mIsGZ
 * flag. The last step wins.
 */
package com.jalratix.housekeeper.product.agency.adapter.ItemView;

import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.interfaces.ItemView;
import com.jalratix.housekeeper.product.agency.bean.RealSurveyModel;
import com.jalratix.housekeeper.product.agency.constant.RealStatus;

public class RealItem implements ItemView {
	private RealSurveyModel realSurveyModel;
	/**
	 * When false, the status label is hidden, unless mIsGZ shows it again later in getView.
	 */
	private boolean canShowStatus;
	/**
	 * When true, the status label is always shown and reads an upload state instead of the audit
	 * state.
	 */
	private boolean mIsGZ;

	public RealSurveyModel getRealSurveyModel() {
		return realSurveyModel;
	}

	public RealItem(RealSurveyModel realSurveyModel, boolean canShowStatus, boolean isGZ) {
		this.realSurveyModel = realSurveyModel;
		this.canShowStatus = canShowStatus;
		this.mIsGZ = isGZ;
	}

	public void setRealSurveyModel(RealSurveyModel realSurveyModel) {
		this.realSurveyModel = realSurveyModel;
	}

	private final class ViewHolder {
		private AppCompatTextView tv_item_realsurveyperson;
		private AppCompatTextView tv_item_realsurveyphotocount;
		private AppCompatTextView tv_item_realsurveytime;
		private AppCompatTextView tv_item_realsurveyphotostatus;
	}

	@Override
	public View getView(View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_real_prospecting, parent, false);
			holder.tv_item_realsurveyperson = (AppCompatTextView) convertView
					.findViewById(R.id.tv_item_realsurveyperson);
			holder.tv_item_realsurveyphotocount = (AppCompatTextView) convertView
					.findViewById(R.id.tv_item_realsurveyphotocount);
			holder.tv_item_realsurveytime = (AppCompatTextView) convertView.findViewById(R.id.tv_item_realsurveytime);
			holder.tv_item_realsurveyphotostatus = (AppCompatTextView) convertView
					.findViewById(R.id.tv_item_realsurveyphotostatus);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.tv_item_realsurveyperson.setText(realSurveyModel.getRealSurveyPerson());
		holder.tv_item_realsurveyphotocount.setText(realSurveyModel.getPhotoCount());
		holder.tv_item_realsurveytime.setText(realSurveyModel.getRealSurveyTime());
		// Visibility is reset to VISIBLE first, then set to GONE when there is no status or
		// status showing is off.
		holder.tv_item_realsurveyphotostatus.setVisibility(View.VISIBLE);
		if (realSurveyModel.getAuditStatus() == null) {
			holder.tv_item_realsurveyphotostatus.setVisibility(View.GONE);
		}
		if(canShowStatus == false){
			holder.tv_item_realsurveyphotostatus.setVisibility(View.GONE);
		}
		// The audit text is written even when the label is GONE, so it is ready if a later step
		// shows it. An audit status that matches none of the five values leaves whatever text the
		// recycled view last showed.
		if (realSurveyModel.getAuditStatus() == RealStatus.UNAPPROVED) {
			holder.tv_item_realsurveyphotostatus.setText("未审核");
		} else if (realSurveyModel.getAuditStatus() == RealStatus.APPROVED) {
			holder.tv_item_realsurveyphotostatus.setText("审核通过");
		} else if (realSurveyModel.getAuditStatus() == RealStatus.REJECT) {
			holder.tv_item_realsurveyphotostatus.setText("审核拒绝");
		} else if (realSurveyModel.getAuditStatus() == RealStatus.TWOAPPROVED) {
			holder.tv_item_realsurveyphotostatus.setText("复审通过");
		} else if (realSurveyModel.getAuditStatus() == RealStatus.TWOREJECT) {
			holder.tv_item_realsurveyphotostatus.setText("复审拒绝");
		}
		// This step overrides both earlier ones: the label becomes visible and reads 上传中 if
		// isUploading, else 已上传 if isVideo, else 未上传. For example, isUploading false with isVideo
		// true gives 已上传.
		if (mIsGZ) {
			holder.tv_item_realsurveyphotostatus.setVisibility(View.VISIBLE);
			holder.tv_item_realsurveyphotostatus.setText(realSurveyModel.isUploading() ? "上传中" : (realSurveyModel.isVideo() ? "已上传" : "未上传"));
		}

		return convertView;
	}

}
