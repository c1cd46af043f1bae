/*
 * Builds one listing row from a Search. It fills in the estate name, address, room/hall/toilet
 * counts, area and price, then loads the listing image. setSearch must be called before getView,
 * because getView reads the stored Search with no null check. The type string chooses between a
 * formatted sale price and a monthly rental price.
 */
package com.jalratix.housekeeper.product.ads.adapter.ItemView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.jalratix.centalib.provider.GlideProvider;
import com.jalratix.centalib.util.SprfUtil;
import com.jalratix.centalib.util.ViewHolder;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.interfaces.ItemView;
import com.jalratix.housekeeper.product.ads.bean.Search;
import com.jalratix.housekeeper.utils.PriceCalculateUtil;

public class SellFragmentItemView implements ItemView {

    private DrawableRequestBuilder<String> drawableRequestBuilder;
    private Search search;
    private String type;

    public SellFragmentItemView(DrawableRequestBuilder<String> drawableRequestBuilder, String type) {
        this.drawableRequestBuilder = drawableRequestBuilder;
        this.type = type;
    }

    public void setSearch(Search search) {
        this.search = search;
    }

    @Override
    public View getView(View view, ViewGroup viewGroup) {
        if (view == null) {
            // A passed-in view is reused as it is. A new one is inflated with no parent, so the
            // root layout's own layout parameters are not applied.
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_sell_and_rent_fragment, null);
        }
        ImageView iv_sale_fragment_estIcon = ViewHolder.get(view, R.id.iv_sale_fragment_estIcon);
        TextView tv_sale_fragment_title = ViewHolder.get(view, R.id.tv_sale_fragment_title);
        TextView tv_sale_fragment_address = ViewHolder.get(view, R.id.tv_sale_fragment_address);
        TextView tv_sale_fragment_many = ViewHolder.get(view, R.id.tv_sale_fragment_many);
        TextView tv_sale_fragment_size = ViewHolder.get(view, R.id.tv_sale_fragment_size);
        TextView tv_sale_fragment_price = ViewHolder.get(view, R.id.tv_sale_fragment_price);

        tv_sale_fragment_title.setText(search.getDisplayEstName());
        tv_sale_fragment_address.setText(search.getDisplayAddress());
        // Counts are joined with fixed unit characters; 3, 2 and 1 give "3室2厅1卫".
        tv_sale_fragment_many.setText(search.getRoomCnt() + "室" + search.getHallCnt() + "厅" + search.getToiletCnt() + "卫");
        tv_sale_fragment_size.setText(String.valueOf(search.getNArea()) + "平米");
        // Only the exact string "sell" shows the sale price; any other value shows the rental
        // text. A null type throws here.
        if (type.equals("sell")) {
            // The sale price is turned into a Double and then formatted by PriceCalculateUtil.
            tv_sale_fragment_price.setText(PriceCalculateUtil.CalcuatePrice(Double.valueOf(search.getSellPrice())));
        } else {
            tv_sale_fragment_price.setText(search.getRentalPrice() + "元/月");
        }

        // The image URL comes from setImage, and the same default drawable is passed for both
        // drawable arguments.
        GlideProvider.loadWithWifi(drawableRequestBuilder, iv_sale_fragment_estIcon, setImage(search.getDefaultImage()), R.drawable.ic_estlist_deficon, R.drawable.ic_estlist_deficon);

        return view;
    }

    /**
     * Builds an image URL from a fixed host prefix, a city folder chosen by the stored CITY_CODE,
     * a fixed folder, the image name and a size suffix. For example, "0755" and "abc" give the
     * prefix plus "shenzhen/postimage/abc_200x200.jpg". An unknown or missing code leaves the city
     * folder empty.
     */
    private String setImgIcon(String image, Context context) {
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

    /**
     * Appends fixed size and background query parameters, so "a.jpg" becomes
     * "a.jpg?width=200&height=200&bgcolor=000". This assumes the path has no query string of its
     * own. A null image gives "null" followed by the parameters.
     */
    private String setImage(String image) {
        image = image + "?width=200&height=200&bgcolor=000";
        return image;
    }
}
