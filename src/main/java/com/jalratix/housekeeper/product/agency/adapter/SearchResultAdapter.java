/*
 * Shows search suggestions either for properties or for users and departments, using one adapter
 * in two modes. The public isProp flag selects which of the two lists getCount, getItem and
 * getView read, and the other list is ignored. Each getView builds a fresh SearchResultItem for
 * the row's model and lets it produce the view from convertView.
 */
package com.jalratix.housekeeper.product.agency.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalratix.housekeeper.product.agency.adapter.ItemView.SearchResultItem;
import com.jalratix.housekeeper.product.agency.bean.PropPromptModel;
import com.jalratix.housekeeper.product.agency.bean.UserDepartmentDataModel;

import java.util.List;

public class SearchResultAdapter extends BaseAdapter {
    private List<PropPromptModel> propSource;
    private List<UserDepartmentDataModel> userDepartmentSource;
    /**
     * Public and mutable, so a caller can switch modes after construction; the switch takes effect
     * on the next count, item or view call.
     */
    public boolean isProp = true;


    /**
     * Keeps isProp at true, so this constructor always starts in property mode.
     */
    public SearchResultAdapter(List<PropPromptModel> source) {
        this.propSource = source;
    }

    /**
     * Leaves both lists null, so the count is zero until the matching setter runs.
     */
    public SearchResultAdapter(boolean isProp) {
        this.isProp = isProp;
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

    @Override
    public int getCount() {
        // A null list for the current mode counts as empty, whatever the other list holds.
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
        if (isProp) {
            SearchResultItem searchResultItem = new SearchResultItem(propSource.get(position));
            return searchResultItem.getView(convertView, parent);
        } else {
            // User mode builds the item from the flag (false here) and sets the model afterward.
            SearchResultItem searchResultItem = new SearchResultItem(isProp);
            searchResultItem.setUserDepartmentDataModel(userDepartmentSource.get(position));
            return searchResultItem.getView(convertView, parent);
        }
    }
}
