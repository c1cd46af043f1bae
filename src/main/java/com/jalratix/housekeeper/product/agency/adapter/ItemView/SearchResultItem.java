/*
 * Renders one search result row, either a property prompt or a user with a department, for
 * adapters using ItemView. The PropPromptModel constructor leaves isProp true. When the boolean
 * constructor is given false, setUserDepartmentDataModel must be called before getView, because
 * that branch reads the department model. getView picks one of two layouts from a per-context city
 * check, then sets the main text and, in property mode, an area suffix.
 */
package com.jalratix.housekeeper.product.agency.adapter.ItemView;

import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalratix.centalib.util.ViewHolder;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.interfaces.ItemView;
import com.jalratix.housekeeper.product.agency.bean.PropPromptModel;
import com.jalratix.housekeeper.product.agency.bean.UserDepartmentDataModel;
import com.jalratix.housekeeper.product.agency.util.StringUtil;
import com.jalratix.housekeeper.utils.CityCodeUtil;

import java.util.Locale;

/**
 * Description:<br> 搜索页面选中项
 */
public class SearchResultItem implements ItemView {
    private PropPromptModel propPromptModel;
    private UserDepartmentDataModel userDepartmentDataModel;
    public boolean isProp = true;

    public SearchResultItem(PropPromptModel propPromptModel) {
        this.propPromptModel = propPromptModel;
    }

    public SearchResultItem(boolean isProp) {
        this.isProp = isProp;
    }

    public UserDepartmentDataModel getUserDepartmentDataModel() {
        return userDepartmentDataModel;
    }

    public void setUserDepartmentDataModel(UserDepartmentDataModel userDepartmentDataModel) {
        this.userDepartmentDataModel = userDepartmentDataModel;
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The layout is chosen only at inflation, so a recycled view keeps whichever layout it
            // was built with. Both layouts must hold atv_search_item and atv_area.
            if (CityCodeUtil.isLoadNewView(parent.getContext())) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_result_2x, null);
            } else {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_result, null);
            }
        }
        AppCompatTextView atv_search_item = ViewHolder.get(convertView, R.id.atv_search_item);
        AppCompatTextView atv_area = ViewHolder.get(convertView, R.id.atv_area);
        if (isProp) {
            // The name's maximum width in ems shrinks as the suffix grows: 50 with no suffix, 14
            // with one part and 12 with both. For example, district D and area A give (D-A) and 12
            // ems.
            if (!StringUtil.isNullOrEmpty(propPromptModel.getDistrictName()) && !StringUtil.isNullOrEmpty(propPromptModel.getAreaName())) {
                atv_area.setText(String.format(Locale.CHINA, "(%s-%s)", propPromptModel.getDistrictName(), propPromptModel.getAreaName()));
                atv_search_item.setMaxEms(12);
            } else if (StringUtil.isNullOrEmpty(propPromptModel.getDistrictName()) && StringUtil.isNullOrEmpty(propPromptModel.getAreaName())) {
                atv_area.setText("");
                atv_search_item.setMaxEms(50);
            } else {
                // Exactly one part is present here, and the non-empty one is shown; an empty
                // district with area A gives (A).
                atv_area.setText(String.format(Locale.CHINA, "(%s)", StringUtil.isNullOrEmpty(propPromptModel.getDistrictName()) ? propPromptModel.getAreaName() : propPromptModel.getDistrictName()));
                atv_search_item.setMaxEms(14);
            }
            String name = propPromptModel.getItemText();
            // The house number is appended as " , " plus the number only when it is non-empty.
            // Every CRLF pair is then removed, so A\r\nB becomes AB.
            if (!TextUtils.isEmpty(propPromptModel.getHouseNum())) {
                name = name + " , " + propPromptModel.getHouseNum();
            }
            if (name.contains("\r\n")) {
                name = name.replace("\r\n", "");
            }
            atv_search_item.setText(name);
        } else {
            // A null department name becomes empty, giving Name(). getResultName has no null
            // guard, so it must return a value.
            String departmentName = StringUtil.nullToEmpty(userDepartmentDataModel.getDepartmentName());
            String resuleName = userDepartmentDataModel.getResultName();
            // A name over 12 characters is cut to 12 and gets ..., so a 15-character name shows as
            // its first 12 characters followed by ....
            if (resuleName.length() > 12) {
                resuleName = resuleName.substring(0, 12);
                resuleName = resuleName + "...";
            }
            String name = resuleName + "(" + departmentName + ")";
            if (name.contains("\r\n")) {
                name = name.replace("\r\n", "");
            }
            atv_search_item.setText(name);
        }
        return convertView;
    }
}
