/*
 * Lists one row per key of a map from photo category to image paths. Each row shows the category
 * label, how many paths the category holds and its first image. Every getView rebuilds typeList
 * from the map's keys and uses the row position to index into it, so rows follow the map's
 * iteration order. Tapping a row's image serializes that category's path list to a JSON string
 * with Gson and passes it, with the label, to the ImageClickListener given at construction.
 */
package com.jalratix.housekeeper.product.agency.adapter.ItemView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.jalratix.centalib.util.ViewHolder;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.widget.RoundCornerImageView;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ConsignationDetailsAdapter extends BaseAdapter {

    private Context context;
    private List<String> typeList = new ArrayList<>();
    /**
     * The constructor stores this map reference as given, so rows show its current contents each
     * time the list is redrawn.
     */
    private Map<String, List<String>> map;
    private DrawableRequestBuilder<String> drawableRequestBuilder;
    private ImageClickListener imageClickListener;

    public ConsignationDetailsAdapter(Context context,Map<String, List<String>> map,DrawableRequestBuilder<String> drawableRequestBuilder,ImageClickListener imageClickListener) {
         this.context=context;
         this.map=map;
         this.drawableRequestBuilder=drawableRequestBuilder;
         this.imageClickListener=imageClickListener;

    }

    @Override
    public int getCount() {
        // One row per key, so an empty map shows no rows.
        return map.size();
    }

    @Override
    public Object getItem(int position) {
        return map.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView==null){
            convertView= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_consignation_detail,null);
        }
        TextView tv_type= ViewHolder.get(convertView,R.id.tv_type);
        TextView  tv_count= ViewHolder.get(convertView,R.id.tv_count);
        RoundCornerImageView rciv_image= ViewHolder.get(convertView,R.id.rciv_image);

        // Cleared and refilled on every bind, so position N always maps to the Nth key of keySet()
        // at draw time.
        typeList.clear();
        for (String map:map.keySet()){
            typeList.add(map);
        }
            tv_type.setText(typeList.get(position)+context.getString(R.string.photo));
            tv_count.setText(map.get(typeList.get(position)).size()+context.getString(R.string.zhang));
            // Only the first path of the category's list is displayed, so each list must hold at
            // least one entry or get(0) throws.
            drawableRequestBuilder.load(map.get(typeList.get(position)).get(0)).into(rciv_image);
            rciv_image.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    Gson gson=new Gson();
                    // The key is looked up through typeList when the tap happens; each bind
                    // refills typeList from the same map, so it resolves to this row's category
                    // while the map's keys stay the same.
                    String  str=gson.toJson(map.get(typeList.get(position)));
                    imageClickListener.ImageClick(str,typeList.get(position)+context.getString(R.string.photo));

                }
            });


        return convertView;
    }

    /**
     * Receives a category's path list as a JSON array string and the row label, which is the key
     * followed by the photo string resource.
     */
    public interface  ImageClickListener{
    public void ImageClick(String list,String typeName);
    }
}
