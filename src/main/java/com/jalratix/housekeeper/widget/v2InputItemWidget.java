/*
 * A labelled input row: a left label, an EditText and a right label inflated from one layout. When
 * built from XML, initAttribute reads the label texts, a length limit and a number-only flag from
 * the CustomerThree attributes. Callers read the entry back as a Double with getText, fill it with
 * setText or setIntText, and lock it with setFocusable. numberLimit attaches a watcher that strips
 * leading zeros or dots as the user types.
 */
package com.jalratix.housekeeper.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalratix.housekeeper.R;

/**
 * Description:输入组件
 */
public class v2InputItemWidget extends RelativeLayout {

	private TextView mTextView, mTextViewRight;
	private EditText mEditText;

	public v2InputItemWidget(Context context) {
		super(context);
		intiView(context);
	}

	public v2InputItemWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		intiView(context);
		// The one-argument constructor skips this step, so only rows built from XML get labels,
		// limits and input type.
		initAttribute(context, attrs);
	}

	public v2InputItemWidget(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		intiView(context);
		initAttribute(context, attrs);

	}

	private void intiView(Context context) {
		View view = LayoutInflater.from(context).inflate(R.layout.v2_widget_put_disc_1, this);
		mTextView = (TextView) view.findViewById(R.id.text);
		mEditText = (EditText) view.findViewById(R.id.edit);
		mTextViewRight = (TextView) view.findViewById(R.id.text2);
	}

	private void initAttribute(Context context, AttributeSet attrs) {
		TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomerThree);
		// 样式属性下标：3 左侧文字，4 右侧文字，5 长度限制，6 输入类型
		String textTV = mTypedArray.getString(3);
		String textRight = mTypedArray.getString(4);
		String lenStr = mTypedArray.getString(5);


		int count = mTypedArray.getIndexCount();
		// Only attributes actually set in XML are visited, so an unset length leaves the EditText
		// without a length filter.
		for (int x = 0; x < count; x++) {
			int mInt = mTypedArray.getIndex(x);
			switch (mInt) {
				case 3:
					mTextView.setText(textTV);
					break;
				case 4:
					mTextViewRight.setText(textRight);
					break;
				case 6:
					//数字键盘
					mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
					break;
				case 5:
					// lenStr must be a decimal integer: "11" stops input at 11 characters, while a
					// non-numeric value throws NumberFormatException here.
					mEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(Integer.parseInt(lenStr)) });
					break;

				default:
					break;
			}
		}

	}

	/**
	 * Description:禁用掉EditText
	 */
	public void setFocusable() {
		mTextView.setTextColor(getResources().getColor(R.color.v_color_gray));
		mEditText.setTextColor(getResources().getColor(R.color.v_color_gray));
		mEditText.setCursorVisible(false);
		mEditText.setFocusable(false);
		mEditText.setFocusableInTouchMode(false);
	}

	/**
	 * Description:获取数值
	 */
	public Double getText() {

		// Returns null both for an empty field and for text that is not a number, such as ".", so
		// callers cannot tell the two apart.
		String str = mEditText.getText().toString();
		if (TextUtils.isEmpty(str)) {
			return null;
		}
		try {
			return Double.parseDouble(str);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Description:设置数值
	 */
	public void setText(String data) {
		if (TextUtils.isEmpty(data)) {
			mEditText.setText(null);
		}
		else {
			mEditText.setText(data);
		}

	}

	/**
	 * Description:设置不带有小数点的数值
	 */
	public void setIntText(String data) {
		if (TextUtils.isEmpty(data)) {
			mEditText.setText(null);
		}
		else {
			// Only the exact substring ".00" is removed, so "12.00" becomes "12" but "12.50" stays
			// as it is.
			mEditText.setText(data.replace(".00", ""));
		}

	}

	/**
	 * tag 0 forbids any leading 0 or dot; tag 1 keeps a leading 0 only before a dot, as in 0.5;
	 * other tags add a watcher that changes nothing.
	 */
	public void numberLimit(final int tag) {
		mEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// matches needs the whole text to fit, so for tag 0 only a field holding exactly
				// "0" is emptied here.
				if (tag == 0 && v2InputItemWidget.this.mEditText.getText().toString().matches("^0")) {
					v2InputItemWidget.this.mEditText.setText("");
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

				String ss = s.toString();
				int len = s.toString().length();
				switch (tag) {
					case 0:
						if (len >= 1) {
							if (ss.startsWith("0") || ss.startsWith(".")) {
								// Editing s in place calls this watcher again, so "007" loses one
								// zero per pass until "7" remains.
								s.replace(0, 1, "");
							}
						}
						break;

					case 1:
						// 第一个字符是小数点
						if (len > 1 && ss.startsWith(".")) {
							s.replace(0, 1, "");
						}
						// 第一个是0的情况
						if (len > 1 && ss.startsWith("0") && ss.charAt(1) != '.') {
							s.replace(0, 1, "");
						}
						break;

					default:
						break;

				}

			}
		});
	}

}
