/*
 * Lists sign records, one row each showing a title built from the estate and building names, the
 * house type and direction, the photo count, the creator, the department and the sign date. The
 * showHouseNum flag, fixed at construction, decides whether the house name is added to the title.
 * setSource only swaps the list reference, so the caller must still notify the adapter for the
 * view to redraw.
 */
package com.jalratix.housekeeper.product.agency.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalratix.centalib.util.ViewHolder;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.bean.ConsignationRecordBean;
import com.jalratix.housekeeper.product.agency.util.StringUtil;
import com.jalratix.housekeeper.utils.DateUtil;

import java.util.List;

/*签约首页签约记录界面*/
public class ConsignationRecordAdapter extends BaseAdapter {
    private List<ConsignationRecordBean> source;
    /**
     * When true, a record with estate "A", building "B" and house "101" gets the title "AB 101";
     * when false the same record gets "AB".
     */
    private boolean showHouseNum;


    public List<ConsignationRecordBean> getSource() {
        return source;
    }

    public void setSource(List<ConsignationRecordBean> source) {
        this.source = source;
    }

    public ConsignationRecordAdapter(List<ConsignationRecordBean> source, boolean showHouseNum) {
        this.source = source;
        this.showHouseNum = showHouseNum;
    }

    @Override
    public int getCount() {
        return source.size();
    }

    @Override
    public Object getItem(int i) {
        return source.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_consignationrecord, null);
        }
        TextView tv_propname = (TextView) ViewHolder.get(convertView, R.id.tv_propname);
        TextView tv_propinfo = (TextView) ViewHolder.get(convertView, R.id.tv_propinfo);
        TextView tv_photocount = (TextView) ViewHolder.get(convertView, R.id.tv_photocount);
        TextView tv_person = (TextView) ViewHolder.get(convertView, R.id.tv_person);
        TextView tv_depart = (TextView) ViewHolder.get(convertView, R.id.tv_depart);
        TextView tv_time = (TextView) ViewHolder.get(convertView, R.id.tv_time);
        ConsignationRecordBean consignationRecordBean = source.get(i);

        String title;
        if (showHouseNum) {
            //显示到房号
            title = consignationRecordBean.getEstateName() + consignationRecordBean.getBuildingName()
                    + " " + consignationRecordBean.getHouseName();
        } else {
            title = consignationRecordBean.getEstateName() + consignationRecordBean.getBuildingName();
        }

        tv_propname.setText(title);
        // When StringUtil reports the direction as null or empty, an empty string is written back
        // into the bean, so the concatenation below never shows "null". This changes the bean in
        // the source list, not just this row.
        if (StringUtil.isNullOrEmpty(consignationRecordBean.getHouseDirection())) {
            consignationRecordBean.setHouseDirection("");
        }
        // Type and direction are joined by two spaces; with an empty direction the text is the
        // type followed by those two spaces.
        tv_propinfo.setText(consignationRecordBean.getHouseType() + "  " + consignationRecordBean.getHouseDirection());
        tv_photocount.setText(consignationRecordBean.getPhotoCount());
        tv_person.setText(consignationRecordBean.getCreatorPersonName());
        tv_depart.setText(consignationRecordBean.getPersonDeptDepName());
        // The sign date is formatted by DateUtil with the pattern yyyy-MM-dd, so only the day is
        // shown.
        tv_time.setText(DateUtil.FormatDate(consignationRecordBean.getSignDate(), "yyyy-MM-dd"));
        return convertView;
    }
}
