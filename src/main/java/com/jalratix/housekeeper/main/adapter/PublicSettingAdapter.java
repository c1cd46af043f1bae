/*
 * Adapter for a list of app configs drawn with white labels, with a filter that narrows the shown
 * rows to those whose config id, as text, equals the filter string. allList holds the full set the
 * filter searches, and list holds what getView draws; the filter swaps list and notifies. A row
 * whose jump content is in configs is faded to 40 percent, and any other row is fully opaque.
 * Icons load through the Glide request builder passed in.
 */
package com.jalratix.housekeeper.main.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.jalratix.centalib.util.ViewHolder;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.sqlitemodel.AppConfig;

import java.util.ArrayList;
import java.util.List;

public class PublicSettingAdapter extends BaseAdapter implements Filterable
{
    private List<AppConfig> list;
    /**
     * The same object as list at construction. The filter reads it but never changes it.
     */
    private List<AppConfig> allList;
    private DrawableRequestBuilder<String> drawableRequestBuilder;
    private MyFilter myFilter;
    /**
     * Jump-content values whose rows are drawn faded. contains compares them with equals.
     */
    private List<String> configs;

    public PublicSettingAdapter(List<AppConfig> list,List<String> configs,DrawableRequestBuilder<String> drawableRequestBuilder)
    {
        this.list = list;
        this.allList = list;
        this.configs = configs;
        this.drawableRequestBuilder = drawableRequestBuilder;
    }

    @Override
    public int getCount()
    {
        return list.size();
    }

    @Override
    public AppConfig getItem(int position)
    {
        return list.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // Recycled views keep old state, so text color and image alpha are both set below on every
        // call.
        if (convertView == null)
        {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_more_module, parent, false);
        }
        TextView tv = ViewHolder.get(convertView, R.id.atv_item_main_public);
        ImageView image = ViewHolder.get(convertView, R.id.img_item_main_public);
        AppConfig map = list.get(position);
        tv.setText(map.getTitle());
        drawableRequestBuilder.load(map.getIconUrl()).into(image);

        if(configs.contains(map.getJumpContent())){
            // ARGB: the alpha byte 66 hex is 102 of 255, about 40 percent opacity over white,
            // which matches the 0.5 image fade in strength of effect.
            tv.setTextColor(Color.parseColor("#66ffffff"));
            image.setAlpha(0.5f);
        }else{
            tv.setTextColor(Color.parseColor("#ffffff"));
            image.setAlpha(1f);
        }


        return convertView;
    }

    @Override
    public Filter getFilter()
    {
        // Built once, then shared by every getFilter caller.
        if (myFilter == null)
        {
            myFilter = new MyFilter();
        }
        return myFilter;
    }

    class MyFilter extends Filter
    {
        @Override
        protected FilterResults performFiltering(CharSequence constraint)
        {
            FilterResults results = new FilterResults();
            // For a constraint such as '7', only configs whose id converts with String.valueOf to
            // '7' survive. A null or empty constraint brings back the full allList.
            if (constraint != null && constraint.length() != 0)
            {
                List<AppConfig> mList = new ArrayList<>();
                for (AppConfig map : allList)
                {
                    if (constraint.equals(String.valueOf(map.getConfigId())))
                    {
                        mList.add(map);
                    }
                }
                results.values = mList;
                results.count = mList.size();
            }
            else
            {
                synchronized (results)
                {
                    results.values = allList;
                    results.count = allList.size();
                }
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results)
        {
            // When nothing matches, list is not replaced. The view is invalidated, and the earlier
            // rows remain the data source.
            if (results.count > 0)
            {
                list = (List<AppConfig>) results.values;
                notifyDataSetChanged();
            }
            else
            {
                notifyDataSetInvalidated();
            }
        }
    }
}
