/*
 * Shows the results of a shake search as either public customers or public estates, one adapter in
 * two modes. The isCustomer flag is fixed at construction and picks which list the count, item
 * lookup and row building use. Each getView makes a new ShakeResultItem for the row's model and
 * lets it build or reuse convertView.
 */
package com.jalratix.housekeeper.product.agency.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalratix.housekeeper.product.agency.adapter.ItemView.ShakeResultItem;
import com.jalratix.housekeeper.product.agency.bean.PublicCustomerModel;
import com.jalratix.housekeeper.product.agency.bean.PublicEstateModel;

import java.util.List;

public class ShakeResultAdapter extends BaseAdapter {

    private List<PublicCustomerModel> publicCustomers;
    private List<PublicEstateModel> publicEstateModels;
    /**
     * Defaults to false, so the list constructor gives estate mode; only the boolean constructor
     * can select customer mode.
     */
    private boolean isCustomer = false;

    public List<PublicCustomerModel> getPublicCustomers() {
        return publicCustomers;
    }

    public void setPublicCustomers(List<PublicCustomerModel> publicCustomers) {
        this.publicCustomers = publicCustomers;
    }

    public List<PublicEstateModel> getPublicEstateModels() {
        return publicEstateModels;
    }

    public void setPublicEstateModels(List<PublicEstateModel> publicEstateModels) {
        this.publicEstateModels = publicEstateModels;
    }

    public ShakeResultAdapter(List<PublicEstateModel> publicEstateModels) {
        this.publicEstateModels = publicEstateModels;
    }

    /**
     * Sets no list, so the count is zero until the setter for the chosen mode runs.
     */
    public ShakeResultAdapter(boolean isCustomer) {
        this.isCustomer = isCustomer;
    }

    @Override
    public int getCount() {
        // A null list for the active mode reads as zero rows; the other list never counts.
        if (isCustomer) {
            if (publicCustomers != null) {
                return publicCustomers.size();
            } else {
                return 0;
            }
        } else {
            if (publicEstateModels != null) {
                return publicEstateModels.size();
            } else {
                return 0;
            }
        }
    }

    @Override
    public Object getItem(int i) {
        if (isCustomer) {
            if (publicCustomers != null) {
                return publicCustomers.get(i);
            } else {
                return null;
            }
        } else {
            if (publicEstateModels != null) {
                return publicEstateModels.get(i);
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
        ShakeResultItem shakeResultItem;
        if (isCustomer) {
            // Customer items are built from the true flag with the model set afterward, while
            // estate items take the model in their constructor.
            shakeResultItem = new ShakeResultItem(true);
            shakeResultItem.setPublicCustomerModel(publicCustomers.get(position));
        } else {
            shakeResultItem = new ShakeResultItem(publicEstateModels.get(position));
        }
        return shakeResultItem.getView(convertView, parent);
    }
}
