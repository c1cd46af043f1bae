/*
 * Renders one search suggestion row for a list adapter that reuses convertView, showing either a
 * property prompt or a user or department result. The PropPromptModel constructor leaves isProp
 * true; the other constructor sets isProp and remindType, and the department model must then be
 * set through its setter before getView runs, since that branch reads it without a null check.
 */
package com.jalratix.housekeeper.product.agency.adapter.ItemView;

import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalratix.centalib.util.ViewHolder;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.interfaces.ItemView;
import com.jalratix.housekeeper.product.agency.bean.PropPromptModel;
import com.jalratix.housekeeper.product.agency.bean.UserDepartmentDataModel;
import com.jalratix.housekeeper.product.agency.util.StringUtil;

public class ChannelSearchResultItem implements ItemView {
    /**
     * Defaults to true so the single-argument constructor renders the property prompt.
     */
    public boolean isProp = true;

    private String remindType;
    private String name;

    public UserDepartmentDataModel getUserDepartmentDataModel() {
        return userDepartmentDataModel;
    }

    public void setUserDepartmentDataModel(UserDepartmentDataModel userDepartmentDataModel) {
        this.userDepartmentDataModel = userDepartmentDataModel;
    }

    private UserDepartmentDataModel userDepartmentDataModel;

    public ChannelSearchResultItem(PropPromptModel propPromptModel) {
        this.propPromptModel = propPromptModel;
    }

    public String getRemindType() {
        return remindType;
    }

    public void setRemindType(String remindType) {
        this.remindType = remindType;
    }

    public ChannelSearchResultItem(boolean isProp, String remindType) {
        this.isProp = isProp;
        this.remindType = remindType;
    }

    private PropPromptModel propPromptModel;

    @Override
    public View getView(View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with a null root, so the XML root's layout parameters are not applied.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_result, null);
        }
        AppCompatTextView atv_search_item = (AppCompatTextView) ViewHolder.get(convertView, R.id.atv_search_item);

        if (isProp) {
            String name = propPromptModel.getItemText();
            // Removes carriage-return/newline pairs so the suggestion stays on one line; a lone
            // newline is kept.
            if (name.contains("\r\n")) {
                name = name.replace("\r\n", "");
            }
            atv_search_item.setText(name);
        } else {
            // Compared against a fixed string, so remindType must be non-null on this branch.
            if (remindType.equals("REMIND_EMPLOYEE_TYPE")) {
                String departmentName = StringUtil.nullToEmpty(userDepartmentDataModel.getDepartmentName());
                String resuleName = userDepartmentDataModel.getResultName();

                // Names over 12 characters keep their first 12 plus "...", so a 15-character name
                // shows 12 characters, "...", then the department in parentheses.
                if (resuleName.length() > 12) {
                    resuleName = resuleName.substring(0, 12);

                    resuleName = resuleName + "...";
                }
                // Assigns the field name, while the property branch uses its own local variable.
                name = resuleName + "(" + departmentName + ")";
            } else {
                // Other remind types show only the result name, with null turned into an empty
                // string.
                name = StringUtil.nullToEmpty(userDepartmentDataModel.getResultName());
            }

            if (name.contains("\r\n")) {
                name = name.replace("\r\n", "");
            }
            atv_search_item.setText(name);

        }
        return convertView;
    }
}
