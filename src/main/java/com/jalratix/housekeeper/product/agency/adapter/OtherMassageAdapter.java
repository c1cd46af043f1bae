/*
 * Fills a ListView with information messages and lays out each row by messageType. For types 1 and
 * 6, the information type is the title and the content is a visible subtext that can wrap. For
 * other types, the content is the title and the subtext is hidden. Both messageType and source
 * must be set before the list asks for rows, because getView unboxes messageType and getCount
 * calls source.size() without null checks.
 */
package com.jalratix.housekeeper.product.agency.adapter;

import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalratix.centalib.util.ViewHolder;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.bean.InformationModel;
import com.jalratix.housekeeper.utils.DateUtil;

import java.util.List;

public class OtherMassageAdapter extends BaseAdapter{
    private List<InformationModel> source;
    /**
     * Boxed Integer, so it is null until setMessageType is called; every getView call unboxes it
     * with intValue().
     */
    private Integer messageType;

    public Integer getMessageType() {
        return messageType;
    }

    public void setMessageType(Integer messageType) {
        this.messageType = messageType;
    }

    /**
     * canClickItem only changes the subtext colour of type-1 rows whose information type is 业主委托.
     */
    public OtherMassageAdapter(boolean canClickItem, List<InformationModel> source) {
        this.canClickItem = canClickItem;
        this.source = source;
    }

    private boolean canClickItem;
    public List<InformationModel> getSource() {
        return source;
    }
    public void setSource(List<InformationModel> source) {
        this.source = source;
    }

    /**
     * Leaves source null, messageType null and canClickItem false; setSource and setMessageType
     * must be called before the adapter is attached.
     */
    public OtherMassageAdapter() {
    }

    @Override
    public int getCount() {
        return source.size();
    }

    @Override
    public Object getItem(int position) {
        return source.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            // Inflates only when no recycled row is given; a recycled row is rebound in place.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_other_massage, null);
        }

       AppCompatTextView atv_other_massage_content=(AppCompatTextView) ViewHolder.get(convertView, R.id.atv_other_massage_content);
        AppCompatTextView atv_other_massage_time=(AppCompatTextView) ViewHolder.get(convertView, R.id.atv_other_massage_time);
        AppCompatTextView atv_other_subtext=(AppCompatTextView) ViewHolder.get(convertView,R.id.atv_other_subtext);

        // The creation time is formatted as yyyy-MM-dd HH:mm for every message type.
        atv_other_massage_time.setText(DateUtil.FormatDate(source.get(position).getCreateTime(),"yyyy-MM-dd HH:mm"));
        if (messageType.intValue()==1){
            // Turning off single-line mode lets a long content wrap under the title instead of
            // being cut to one line.
            atv_other_subtext.setSingleLine(false);
            //业主委托可点击时用蓝色显示
            if (source.get(position).getInformationType().equals("业主委托")&&canClickItem) {
                // RGB (29, 156, 247) is the blue for clickable owner-entrustment rows; all other
                // type-1 rows get grey #666666.
                atv_other_subtext.setTextColor(Color.rgb(29, 156, 247));
            }else {
                atv_other_subtext.setTextColor(Color.parseColor("#666666"));
            }//考虑到子文字可能有多行显示,特殊处理此处
            atv_other_massage_content.setText(source.get(position).getInformationType());
            atv_other_subtext.setVisibility(View.VISIBLE);
            atv_other_subtext.setText(source.get(position).getContent());
        }else{
            atv_other_massage_content.setText(source.get(position).getContent());
            atv_other_subtext.setVisibility(View.GONE);
            // Type 4 rows limit the title, which holds the content, to one line.
            if (messageType.intValue()==4){
                atv_other_massage_content.setLines(1);
            }
        }
        //类型6同样显示类型标题和内容
        if (messageType.intValue()==6){
            atv_other_subtext.setSingleLine(false);
            atv_other_massage_content.setText(source.get(position).getInformationType());
            atv_other_subtext.setVisibility(View.VISIBLE);
            atv_other_subtext.setText(source.get(position).getContent());
        }
        return convertView;
    }
}
