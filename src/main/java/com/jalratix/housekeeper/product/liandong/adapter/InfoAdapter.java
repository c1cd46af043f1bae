/*
 * Presents a list of Info entries, picking one of four row layouts by the size of each entry's
 * image list. getItemViewType turns that size into a type from 0 to 3. getView then builds the
 * matching AbsInfoItem subclass for the entry, which yields the row from the supplied convertView.
 * The mapping from type to layout lives only in the switch, so the switch and the type count must
 * change together.
 */
package com.jalratix.housekeeper.product.liandong.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.DrawableRequestBuilder;
import com.jalratix.housekeeper.product.liandong.adapter.ItemView.AbsInfoItem;
import com.jalratix.housekeeper.product.liandong.adapter.ItemView.InfoItemFour;
import com.jalratix.housekeeper.product.liandong.adapter.ItemView.InfoItemNine;
import com.jalratix.housekeeper.product.liandong.adapter.ItemView.InfoItemNoImg;
import com.jalratix.housekeeper.product.liandong.adapter.ItemView.InfoItemOne;
import com.jalratix.housekeeper.product.liandong.bean.Info;
import com.jalratix.housekeeper.product.liandong.bean.InfoImg;

import java.util.List;

public class InfoAdapter extends BaseAdapter {
    private Context context;
    /**
     * Returned by getViewTypeCount. It must exceed the largest type getItemViewType can return,
     * which is 3.
     */
    private static final int VIEWTYPE_COUNT = 4;
    private List<Info> list;
    private DrawableRequestBuilder<String> drawableRequestBuilder;

    public InfoAdapter(Context context, List<Info> list, DrawableRequestBuilder<String> drawableRequestBuilder) {
        this.context = context;
        this.list = list;
        this.drawableRequestBuilder = drawableRequestBuilder;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Info getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return VIEWTYPE_COUNT;
    }


    @Override
    public int getItemViewType(int position) {
        // An empty or null list yields type 0 instead of failing on the lookup.
        if (list == null || list.size() == 0) {
            return 0;
        }
        List<InfoImg> infoImgs = getItem(position).getInfoImgList();
        // Sizes map as follows: 0 or null to 0, 1 to 1, 4 to 2, and any other count to 3. For
        // example, 6 images give type 3.
        if (infoImgs == null || infoImgs.size() == 0) {
            return 0;
        } else if (infoImgs.size() == 1) {
            return 1;
        } else if (infoImgs.size() == 4) {
            return 2;
        } else {
            return 3;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Info info = getItem(position);
        int type = getItemViewType(position);
        View view = null;
        AbsInfoItem absInfoItem;
        switch (type) {
            case 0: {
                absInfoItem = new InfoItemNoImg(context, info, drawableRequestBuilder);
                break;
            }
            case 1: {
                absInfoItem = new InfoItemOne(context, info, drawableRequestBuilder);
                break;
            }
            case 2: {
                absInfoItem = new InfoItemFour(context, info, drawableRequestBuilder);
                break;
            }
            // Type 3 lands here, so entries with any image count other than 0, 1 or 4 use
            // InfoItemNine.
            default: {
                absInfoItem = new InfoItemNine(context, info, drawableRequestBuilder);
                break;
            }
        }
        view = absInfoItem.getView(convertView, parent);
        return view;
    }
}
