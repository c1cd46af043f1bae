/*
 * Backs a list view with one of two data sources, chosen by the public isProp flag:
 * PropPromptModel rows drawn through SearchResultItem, or UserDepartmentDataModel rows drawn
 * through ChannelSearchResultItem together with the stored remindType. getCount and getItem read
 * whichever list the flag selects and treat a missing list as empty, while getView reads that list
 * without a null check. Callers set the flag through a constructor and fill the matching list with
 * its setter before the view asks for rows.
 */
package com.jalratix.housekeeper.product.agency.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalratix.housekeeper.product.agency.adapter.ItemView.ChannelSearchResultItem;
import com.jalratix.housekeeper.product.agency.adapter.ItemView.SearchResultItem;
import com.jalratix.housekeeper.product.agency.bean.PropPromptModel;
import com.jalratix.housekeeper.product.agency.bean.UserDepartmentDataModel;

import java.util.List;

/*渠道客源查询结果*/
public class ChannelSearchResultAdapter extends BaseAdapter {
    /**
     * Defaults to true, so the single-list constructor shows PropPromptModel rows; only the
     * two-argument constructor or a direct assignment switches to the department list.
     */
    public boolean isProp = true;
    private List<PropPromptModel> propSource;
    private List<UserDepartmentDataModel> userDepartmentSource;
    String remindType;

    public ChannelSearchResultAdapter(List<PropPromptModel> source) {
        this.propSource = source;
    }

    /**
     * Leaves both lists null, so getCount returns 0 until the list picked by isProp is filled
     * through its setter.
     */
    public ChannelSearchResultAdapter(boolean isProp, String remindType) {
        this.isProp = isProp;
        this.remindType = remindType;
    }

    public List<PropPromptModel> getPropSource() {
        return propSource;
    }

    public void setPropSource(List<PropPromptModel> propSource) {
        this.propSource = propSource;
    }

    public List<UserDepartmentDataModel> getUserDepartmentSource() {
        return userDepartmentSource;
    }

    public void setUserDepartmentSource(List<UserDepartmentDataModel> userDepartmentSource) {
        this.userDepartmentSource = userDepartmentSource;
    }

    public String getRemindType() {
        return remindType;
    }

    public void setRemindType(String remindType) {
        this.remindType = remindType;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the view never calls getView for a list that has not
        // been set yet.
        if (isProp) {
            if (propSource == null) {
                return 0;
            } else {
                return propSource.size();
            }
        } else {
            if (userDepartmentSource == null) {
                return 0;
            } else {
                return userDepartmentSource.size();
            }
        }
    }

    @Override
    public Object getItem(int i) {

        if (isProp) {
            if (propSource != null) {
                return propSource.get(i);
            } else {
                return null;
            }
        } else {
            if (userDepartmentSource != null) {
                return userDepartmentSource.get(i);
            } else {
                return null;
            }

        }


    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new item object is built for every row and only convertView is reused. Prop rows take
        // their model in the constructor, while department rows get isProp (false here) and
        // remindType first and their model by setter.
        if (isProp) {
            SearchResultItem searchResultItem = new SearchResultItem(propSource.get(position));
            return searchResultItem.getView(convertView, parent);
        }
        ChannelSearchResultItem searchResultItem = new ChannelSearchResultItem(isProp, remindType);
        searchResultItem.setUserDepartmentDataModel(userDepartmentSource.get(position));
        return searchResultItem.getView(convertView, parent);

    }
}
