/*
 * Feeds a ListView with follow-up records for either properties or customers, chosen once by the
 * followType tag given to the constructor. Count and item lookup branch on the same tag. Building
 * each row is left to FollowItem, which receives the record, the tag and the click and background
 * flags.
 */
package com.jalratix.housekeeper.product.agency.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalratix.housekeeper.product.agency.adapter.ItemView.FollowItem;
import com.jalratix.housekeeper.product.agency.bean.CustomerFollow;
import com.jalratix.housekeeper.product.agency.bean.PropFollowModel;

import java.util.List;

public class PropFollowAdapter extends BaseAdapter {
    private String followType;
    private Context context;
    private boolean canClick;
    private boolean canDifferentiateBG;
    private List<PropFollowModel> propSource;
    private List<CustomerFollow> customerSource;
    public List<CustomerFollow> getCustomerSource() {
        return customerSource;
    }

    /**
     * Setters replace a list but never change followType, so setting the list that does not match
     * the tag has no effect on what is shown.
     */
    public void setCustomerSource(List<CustomerFollow> customerSource) {
        this.customerSource = customerSource;
    }

    public List<PropFollowModel> getPropSource() {
        return propSource;
    }

    public void setPropSource(List<PropFollowModel> propSource) {
        this.propSource = propSource;
    }

    public PropFollowAdapter(Context context, Object source, String followType, boolean canClick, boolean canDifferentiateBG) {
        this.followType = followType;
        this.context = context;
        this.canClick = canClick;
        this.canDifferentiateBG = canDifferentiateBG;
        // The raw source is cast without a check according to the tag. A tag matching neither case
        // leaves both lists null, so getCount returns 0. A null followType makes the string switch
        // throw.
        switch (followType){
            case  "PROP_FOLLOW_TYPE_TAG":
                propSource = (List<PropFollowModel>) source;
                break;
            case  "CUSTOMER_FOLLOW_TYPE_TAG":
                customerSource = (List<CustomerFollow>) source;
                break;
        }
    }

    @Override
    public int getCount() {
        // Any tag other than PROP_FOLLOW_TYPE_TAG reads the customer list; a null list counts as
        // empty.
        if(followType.equals("PROP_FOLLOW_TYPE_TAG")){
            if (propSource==null){
                return 0;
            }
            return propSource.size();
        }else{
            if (customerSource==null){
                return 0;
            }
            return customerSource.size();
        }
    }

    @Override
    public Object getItem(int i) {
        // Indexes without a null check. The ListView asks only for positions below getCount, which
        // is 0 for a null list.
        if(followType.equals("PROP_FOLLOW_TYPE_TAG")){
            return propSource.get(i);
        }else{
            return customerSource.get(i);
        }
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if(followType.equals("PROP_FOLLOW_TYPE_TAG")) {
            // Builds a new FollowItem on every call and passes convertView so that the item can
            // reuse a recycled row.
            return new FollowItem(context, propSource.get(position), followType, canClick, canDifferentiateBG).getView(convertView, parent);
        }else{
            return new FollowItem(context, customerSource.get(position), followType, canClick, canDifferentiateBG).getView(convertView, parent);
        }
    }

}
