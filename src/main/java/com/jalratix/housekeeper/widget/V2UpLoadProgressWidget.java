/*
 * Shows upload progress as a round progress bar with a text label, inflated from one layout into
 * this RelativeLayout. Each constructor calls initView, which looks up the inner frame, bar and
 * label, then starts the bar at 0 with a grey track and a red progress color. setProgress and
 * setText forward to those children, and setVisibility shows or hides only the inner frame.
 */
package com.jalratix.housekeeper.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalratix.housekeeper.R;

/**
 * Description: 上传进度组件
 */
public class V2UpLoadProgressWidget extends RelativeLayout {

	private FrameLayout mLayout;
	private TextView mTextView;

	private RoundProgressBar mProgressBar;

	public V2UpLoadProgressWidget(Context context) {
		super(context);
		initView(context);
	}

	public V2UpLoadProgressWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public V2UpLoadProgressWidget(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	private void initView(Context context) {
		// Inflating with this widget as root attaches the layout's children here, so the lookups
		// below search those children.
		View view = LayoutInflater.from(context).inflate(R.layout.v2_widget_up_load_progress, this);
		mLayout = (FrameLayout) view.findViewById(R.id.layout);
		mProgressBar = (RoundProgressBar) view.findViewById(R.id.rpb_progress);
		mTextView = (TextView) view.findViewById(R.id.tv);

		// 触屏事件拦截
		mLayout.setOnClickListener(null);
		mProgressBar.setProgress(0);
		mProgressBar.setCricleColor(Color.parseColor("#dfdfdf"));
		mProgressBar.setCricleProgressColor(Color.parseColor("#fc393e"));
	}

	/**
	 * Description: 设置上传进度
	 */
	public void setProgress(int progress) {
		mProgressBar.setProgress(progress);
	}

	public void setText(String str) {
		mTextView.setText(str);
	}

	@Override
	public void setVisibility(int visibility) {
		// Only the inner frame changes visibility; super.setVisibility is not called, so this
		// RelativeLayout keeps its own visibility.
		mLayout.setVisibility(visibility);
	}

}
