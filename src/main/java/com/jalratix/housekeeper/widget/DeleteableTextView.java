/*
 * Builds a horizontal row with a text label and, if asked, a square delete icon, and it carries a
 * department id, name and type code for the caller. Only the one-argument constructor exists, so
 * the row stays empty until create runs. setText, getText and setTextColor all go through the
 * label that create makes, so they need a prior create. A tap on the icon goes through delete to
 * the listener given to create, which receives this whole row as its view.
 */
package com.jalratix.housekeeper.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.utils.DensityUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 方便自己定义的控件，可显示Text和一个删除按钮
 **/

public class DeleteableTextView
        extends LinearLayout
{
    private String department_id;
    private String department_name;
    private AppCompatTextView atv_label;
    private AppCompatTextView atv_delete;
    /**
     * Stays -1 until setTypeCode is called; nothing in this class reads it, and EMPLOYE and
     * DEPARTMENT are the values it defines for it.
     */
    private int typeCode = -1;
    /** 员工*/
    public static final int EMPLOYE = 1;
    /** 部门*/
    public static final int DEPARTMENT = 2;

    public DeleteableTextView(Context context)
    {
        super(context);
        this.setOrientation(LinearLayout.HORIZONTAL);
    }

    /**
     * create overwrites this field, so a listener set through setOnDeleteClickListener before
     * create is replaced by the one create receives.
     */
    private OnClickListener onDeleteClickListener;

    public String getDepartment_id()
    {
        return department_id;
    }

    public void setDepartment_id(String department_id)
    {
        this.department_id = department_id;
    }

    public String getDepartment_name()
    {
        return department_name;
    }

    public void setDepartment_name(String department_name)
    {
        this.department_name = department_name;
    }

    public int getTypeCode()
    {
        return typeCode;
    }

    public void setTypeCode(int typeCode)
    {
        this.typeCode = typeCode;
    }

    public void setOnDeleteClickListener(OnClickListener onDeleteClickListener)
    {
        this.onDeleteClickListener = onDeleteClickListener;
    }

    /**
     * Same as the three-argument create with needDeleteIcon set to true.
     */
    public void create(String title, OnClickListener onDeleteClickListener)
    {
        create(title, true, onDeleteClickListener);
    }

    public void create(String title, boolean needDeleteIcon, OnClickListener
            onDeleteClickListener)
    {
        this.onDeleteClickListener = onDeleteClickListener;
        // These layout parameters replace any the parent has assigned, and they give the row a 10
        // px margin on every side.
        LinearLayout.LayoutParams para = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        para.setMargins(10, 10, 10, 10);
        this.setLayoutParams(para);
        this.setPadding(2, 2, 2, 2);
        atv_label = new AppCompatTextView(getContext());
        // At most three lines about twelve ems wide, cut at the end with an ellipsis, so long
        // names do not stretch the row.
        atv_label.setMaxLines(3);
        atv_label.setMaxEms(12);
        atv_label.setEllipsize(TextUtils.TruncateAt.END);
        LinearLayout.LayoutParams label_para = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        label_para.setMargins(0, 0, 5, 0);
        // The label is added before the icon, so the icon sits to its right.
        this.addView(atv_label, label_para);
        if (needDeleteIcon)
        {
            atv_delete = new AppCompatTextView(getContext());
            // The same value is used for width and height, so the icon is square at the size
            // DensityUtil.dip2px returns for 20.
            int deleteWH = DensityUtil.dip2px(getContext(), 20);
            LinearLayout.LayoutParams delete_para = new LayoutParams(deleteWH, deleteWH);
            delete_para.gravity = Gravity.CENTER_VERTICAL;
            delete_para.setMargins(0, 0, 5, 0);
            atv_delete.setBackgroundResource(R.drawable.deleteable_icon);
            this.addView(atv_delete, delete_para);
            atv_delete.setOnClickListener(new OnClickListener()
            {
                @Override
                @Instrumented
                public void onClick(View view)
                {
                    // VdsAgent.onClick receives the click first, and then delete forwards it.
                    VdsAgent.onClick(this, view);
                    delete();
                }
            });
        }
        // These calls use this class's own setText and setTextColor, so they reach atv_label,
        // while setGravity centres the children inside the row.
        this.setText(title);
        this.setTextColor(getResources().getColor(R.color.dark_gray));
        this.setGravity(Gravity.CENTER);
    }

    private void delete()
    {
        // Passes this row rather than the icon, so the listener can read its department fields or
        // text.
        onDeleteClickListener.onClick(this);
    }

    public void setText(CharSequence text)
    {
        atv_label.setText(text);
    }

    public String getText()
    {
        return atv_label.getText()
                        .toString();
    }

    public void setTextColor(int color)
    {
        atv_label.setTextColor(color);
    }

}
