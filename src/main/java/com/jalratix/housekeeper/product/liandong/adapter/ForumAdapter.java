/*
 * Presents a list of EstReply posts, choosing one of four row layouts by how many reply images
 * each post carries. getItemViewType maps the image count to a type. getView then builds the
 * matching AbsForumItem subclass, gives it the staff-click callback, and lets it produce the row
 * from convertView. The list reuses a row only for another row of the same type.
 */
package com.jalratix.housekeeper.product.liandong.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.DrawableRequestBuilder;
import com.jalratix.housekeeper.product.liandong.adapter.ItemView.AbsForumItem;
import com.jalratix.housekeeper.product.liandong.adapter.ItemView.ForumItemFour;
import com.jalratix.housekeeper.product.liandong.adapter.ItemView.ForumItemMult;
import com.jalratix.housekeeper.product.liandong.adapter.ItemView.ForumItemNoImg;
import com.jalratix.housekeeper.product.liandong.adapter.ItemView.ForumItemOne;
import com.jalratix.housekeeper.product.liandong.bean.EstReply;
import com.jalratix.housekeeper.product.liandong.bean.ReplyImg;
import com.jalratix.housekeeper.product.liandong.provider.NewEstStaffProvider;

import java.util.List;

public class ForumAdapter extends BaseAdapter {
    private Context context;
    private List<EstReply> list;
    private DrawableRequestBuilder<String> drawableRequestBuilder;
    /**
     * This is optional. It stays null unless setOnStaffClick is called, and it is passed to every
     * row item as it stands.
     */
    private NewEstStaffProvider.OnStaffClick onStaffClick;

    public ForumAdapter(Context context, List<EstReply> list, DrawableRequestBuilder<String> drawableRequestBuilder) {
        this.context = context;
        this.list = list;
        this.drawableRequestBuilder = drawableRequestBuilder;
    }

    /**
     * Only rows built after this call receive the new callback; rows already shown keep the old
     * one until they are rebuilt.
     */
    public void setOnStaffClick(NewEstStaffProvider.OnStaffClick onStaffClick) {
        this.onStaffClick = onStaffClick;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public EstReply getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    // 0: no image, 1: one image, 2: four images, 3: any other image count
    @Override
    public int getViewTypeCount() {
        // This must stay at least one more than the highest value getItemViewType returns, because
        // ListView uses the type as an index into its recycle pools.
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        // An empty or null list returns the no-image type.
        if (list == null || list.size() == 0) {
            return 0;
        }
        List<ReplyImg> ReplyImgs = list.get(position).getReplyImages();
        // For example, 4 images give type 2, while 2, 3 or 9 images all fall to type 3.
        if (ReplyImgs == null || ReplyImgs.size() == 0) {
            return 0;
        } else if (ReplyImgs.size() == 1) {
            return 1;
        } else if (ReplyImgs.size() == 4) {
            return 2;
        } else {
            return 3;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        EstReply estReply = getItem(position);
        AbsForumItem absForumItem;
        // A new item object is created on each call; only the row view may be reused. Type 0 lands
        // in the default branch.
        switch (type) {
            case 1:
                absForumItem = new ForumItemOne(context, estReply, drawableRequestBuilder);
                absForumItem.setOnStaffClick(onStaffClick);
                break;
            case 2:
                absForumItem = new ForumItemFour(context, estReply, drawableRequestBuilder);
                absForumItem.setOnStaffClick(onStaffClick);
                break;
            case 3:
                absForumItem = new ForumItemMult(context, estReply, drawableRequestBuilder);
                absForumItem.setOnStaffClick(onStaffClick);
                break;
            default:
                absForumItem = new ForumItemNoImg(context, estReply, drawableRequestBuilder);
                absForumItem.setOnStaffClick(onStaffClick);
                break;
        }

        return absForumItem.getView(convertView, parent);
    }
}
