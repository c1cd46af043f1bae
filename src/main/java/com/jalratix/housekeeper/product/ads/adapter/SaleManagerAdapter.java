/*
 * Backs a ListView of the user's own listings. Each row shows estate, address, layout, area and
 * price, plus update time, remaining time and a checkbox. Checked rows are kept in the public
 * selectedItems set as Long row positions. The checkbox only appears while refresh is true.
 * Neither setRefresh nor changes to selectedItems redraw anything, so the caller must call
 * notifyDataSetChanged after changing them.
 */
package com.jalratix.housekeeper.product.ads.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.jalratix.centalib.provider.GlideProvider;
import com.jalratix.centalib.util.SprfUtil;
import com.jalratix.centalib.util.ViewHolder;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.ads.bean.Search;
import com.jalratix.housekeeper.utils.PriceCalculateUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class SaleManagerAdapter extends BaseAdapter {

    private Context context;
    /**
     * The constructor replaces this empty list with the caller's list reference. Later changes to
     * that list show up after a notify.
     */
    private List<Search> list = new ArrayList<>();
    /**
     * Type 1 shows the formatted sale price; every other value shows the monthly rental text.
     */
    private int type;
    private DrawableRequestBuilder<String> drawableRequestBuilder;

    public SaleManagerAdapter(Context context, List<Search> list, int type, DrawableRequestBuilder<String> drawableRequestBuilder) {
        this.context = context;
        this.list = list;
        this.type = type;
        this.drawableRequestBuilder = drawableRequestBuilder;
    }

    private boolean isCheckBox;
    /**
     * When true, every row shows its checkbox; when false, every checkbox is GONE and takes no
     * space.
     */
    private boolean refresh = false;

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    /**
     * Keys are row positions, which match getItemId, so a selection follows the position and not
     * the listing if the list is reordered.
     */
    public HashSet<Long> selectedItems = new HashSet<>();//选中的条目

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Search getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, the same value used as a key in selectedItems.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates against the parent without attaching, so the root's ListView layout
            // parameters are applied.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sale_manager_sell, parent, false);
        }
        ImageView iv_sale_manager_estIcon = ViewHolder.get(convertView, R.id.iv_sale_manager_estIcon);
        TextView tv_sale_manager_title = ViewHolder.get(convertView, R.id.tv_sale_manager_title);
        TextView tv_sale_manager_address = ViewHolder.get(convertView, R.id.tv_sale_manager_address);
        TextView tv_sale_manager_many = ViewHolder.get(convertView, R.id.tv_sale_manager_many);
        TextView tv_sale_manager_size = ViewHolder.get(convertView, R.id.tv_sale_manager_size);
        TextView tv_sale_manager_price = ViewHolder.get(convertView, R.id.tv_sale_manager_price);
        TextView tv_sale_manager_time = ViewHolder.get(convertView, R.id.tv_sale_manager_time);
        TextView tv_sale_manager_refresh = ViewHolder.get(convertView, R.id.tv_sale_manager_refresh);
        CheckBox cb_slae_manager_checkbox = ViewHolder.get(convertView, R.id.cb_slae_manager_checkbox);
        tv_sale_manager_title.setText(list.get(position).getDisplayEstName());
        tv_sale_manager_address.setText(list.get(position).getDisplayAddress());
        // Units come from string resources here, while the area suffix further down is a literal.
        tv_sale_manager_many.setText(list.get(position).getRoomCnt() +
                context.getString(R.string.room) +
                list.get(position).getHallCnt() +
                context.getString(R.string.hall) +
                list.get(position).getToiletCnt() +
                context.getString(R.string.toilet));
        tv_sale_manager_size.setText(String.valueOf(list.get(position).getNArea()) + "平米");
        if (type == 1) {
            tv_sale_manager_price.setText(PriceCalculateUtil.CalcuatePrice(Double.valueOf(list.get(position).getSellPrice())));
        } else {
            tv_sale_manager_price.setText(list.get(position).getRentalPrice() + "元/月");
        }
        // Both time fields show the Search values as they are. The remaining-time value gets a
        // fixed label in front.
        tv_sale_manager_refresh.setText(list.get(position).getUpdateTime());
        tv_sale_manager_time.setText("剩余" + list.get(position).getExpiredTime());

        // The image URL comes from setImage, with the same default drawable passed for both
        // drawable arguments.
        GlideProvider.loadWithWifi(drawableRequestBuilder, iv_sale_manager_estIcon, setImage(list.get(position).getDefaultImage()), R.drawable.ic_estlist_deficon, R.drawable.ic_estlist_deficon);

        // Long.valueOf is needed because a boxed Integer never equals a Long, so an int key would
        // never match. The else branch clears checks left on recycled views.
        if (selectedItems.contains(Long.valueOf(position))) {
            cb_slae_manager_checkbox.setChecked(true);
        } else {
            cb_slae_manager_checkbox.setChecked(false);
        }

        if (refresh) {
            cb_slae_manager_checkbox.setVisibility(View.VISIBLE);
        } else {
            cb_slae_manager_checkbox.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Adds fixed size and background query parameters, so "a.jpg" becomes
     * "a.jpg?width=200&height=200&bgcolor=000".
     */
    private String setImage(String image) {
        image = image + "?width=200&height=200&bgcolor=000";
        return image;
    }

    /**
     * Joins a fixed host prefix, a city folder picked from the stored CITY_CODE, a fixed folder,
     * the image name and a size suffix. An unknown code leaves the city folder empty.
     */
    private String setImgIcon(String image) {
        String header = "http://img.listings.example/";
        String center = "postimage/";
        String after = "_200x200.jpg";
        String city = "";
        switch (SprfUtil.getString(context, "CITY_CODE", "")) {
            case "0755":
                city = "shenzhen/";
                break;
            case "022":
                city = "tianjin/";
                break;
            case "028":
                city = "chengdu/";
                break;
            case "023":
                city = "chongqing/";
                break;
            case "010":
                city = "beijing/";
                break;
        }
        image = header + city + center + image + after;
        return image;
    }
}
