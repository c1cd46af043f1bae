/*
 * Lists follow-up records in a BaseAdapter, inflating item_left_follow when no view is recycled
 * and then filling its text views through ViewHolder.get. The trust type code is turned into a
 * sale, rent or both label, and the follow time is cut to its first ten characters.
 * setLeftFollowList only swaps the list, so the caller must notify the adapter afterwards.
 */
package com.jalratix.housekeeper.product.agency.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalratix.centalib.util.ViewHolder;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.bean.LeftFollow;

import java.util.List;

public class LeftFollowAdapter extends BaseAdapter {

    private Context              context;
    private List<LeftFollow> leftFollowList;

    public List<LeftFollow> getLeftFollowList() {
        return leftFollowList;
    }

    public void setLeftFollowList(List<LeftFollow> leftFollowList) {
        this.leftFollowList = leftFollowList;
    }

    public LeftFollowAdapter(Context context, List<LeftFollow> leftFollowList) {
        this.context = context;
        this.leftFollowList = leftFollowList;
    }

    @Override
    public int getCount() {
        // The list must be non-null; there is no empty fallback.
        return leftFollowList.size();
    }

    @Override
    public Object getItem(int position) {
        return leftFollowList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LeftFollow leftFollow = leftFollowList.get(position);
        // A recycled view is reused as-is, and every field below is written again, except the
        // trust label in the case described below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_left_follow, parent, false);
        }
        AppCompatTextView atv_left_follow_content = ViewHolder.get(convertView, R.id.atv_left_follow_content);
        AppCompatTextView atv_left_trust_type = ViewHolder.get(convertView, R.id.atv_left_trust_type);
        AppCompatTextView atv_follow_estatename = ViewHolder.get(convertView, R.id.atv_follow_estatename);
        AppCompatTextView atv_follow_house_no = ViewHolder.get(convertView, R.id.atv_follow_house_no);
        AppCompatTextView atv_left_follow_date = ViewHolder.get(convertView, R.id.atv_left_follow_date);
        AppCompatTextView atv_left_follow_name = ViewHolder.get(convertView, R.id.atv_left_follow_name);
        AppCompatTextView atv_left_follow_type = ViewHolder.get(convertView, R.id.atv_left_follow_type);

            atv_left_follow_content.setText(leftFollow.getFollowContent());
        // Codes "1", "2" and "3" map to sale, rent and rent-or-sale; any other value, or null,
        // leaves the label's text unchanged, so a reused view keeps its previous text.
        if (leftFollow.getTrustType() != null) {
            if (leftFollow.getTrustType().equals("1")) {
                atv_left_trust_type.setText("出售");
            } else if (leftFollow.getTrustType().equals("2")) {
                atv_left_trust_type.setText("出租");
            } else if (leftFollow.getTrustType().equals("3")) {
                atv_left_trust_type.setText("租售");
            }
        }
        atv_follow_estatename.setText(leftFollow.getEstateName());
        atv_follow_house_no.setText(leftFollow.getBuildingName());
        // Requires a follow time of at least ten characters; only that prefix is shown.
        atv_left_follow_date.setText(leftFollow.getFollowTime().substring(0,10));
        atv_left_follow_name.setText(leftFollow.getFollower());
        atv_left_follow_type.setText(leftFollow.getFollowType());
        return convertView;
    }
}
