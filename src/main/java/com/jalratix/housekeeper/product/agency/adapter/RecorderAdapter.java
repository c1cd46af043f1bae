/*
 * Lists recorded audio clips as chat-like bubbles, each showing the current user's avatar and the
 * clip's title. Bubble widths come from the screen width, measured once in the constructor, and
 * fall between 30% and 70% of it. A width is picked at random on every getView. The play tag is
 * read and written from outside and is -1 when nothing is playing; only then is the bubble
 * background reset. setSource refills the same list object rather than replacing it.
 */
package com.jalratix.housekeeper.product.agency.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import com.bumptech.glide.DrawableRequestBuilder;
import com.jalratix.centalib.util.ViewHolder;
import com.jalratix.centalib.widget.CircleImageView;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.sqlitemodel.DomainUser;
import com.jalratix.housekeeper.sqlitemodel.RecordFiles;

import java.util.List;

public class RecorderAdapter extends BaseAdapter {

    private List<RecordFiles> source;
    private DomainUser domainUser;
    /**
     * These are the pixel bounds for a bubble's width, taken from the screen width at
     * construction; on a 1000-pixel-wide screen they are 700 and 300.
     */
    private int mMaxItemWidth;
    private int mMinItemWidth;
    /**
     * Holds the row position being played, or -1 for none; getView only checks for -1.
     */
    private int playTag = -1;
    private DrawableRequestBuilder<String> drawableReq;

    public RecorderAdapter(List<RecordFiles> source, Context context, DomainUser domainUser, DrawableRequestBuilder<String> drawableReq) {
        this.source = source;
        this.domainUser = domainUser;
        this.drawableReq = drawableReq;
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);


        mMaxItemWidth = (int) (outMetrics.widthPixels * 0.7f);
        mMinItemWidth = (int) (outMetrics.widthPixels * 0.3f);

    }

    public int getPlayTag() {
        return playTag;
    }

    public void setPlayTag(int playTag) {
        this.playTag = playTag;
    }

    public List<RecordFiles> getSource() {
        return source;
    }

    /**
     * Clears and refills the list given to the constructor, so callers holding that list see the
     * change. The list must be non-null. Passing that same list as temp would empty it, because
     * the clear runs before the copy.
     */
    public void setSource(List<RecordFiles> temp) {
        source.clear();
        source.addAll(temp);
    }

    @Override
    public int getCount() {
        if (source != null) {
            return source.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int i) {
        if (source != null) {
            return source.get(i);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recorder, null);
        }
        AppCompatTextView atv_record_date = ViewHolder.get(convertView, R.id.atv_record_date);
        CircleImageView cimg_record_header = ViewHolder.get(convertView, R.id.cimg_record_header);
        FrameLayout id_recorder_length = ViewHolder.get(convertView, R.id.id_recorder_length);


        // Every row shows the same avatar, the one of the DomainUser given at construction; the
        // staff placeholder appears while loading and on error.
        drawableReq
                .placeholder(R.drawable.ic_staff_photo)
                .error(R.drawable.ic_staff_photo)
                .load(domainUser.getStaffImgUrl())
                .into(cimg_record_header);

        atv_record_date.setText(source.get(position).getTitle());
        ViewGroup.LayoutParams lp = id_recorder_length.getLayoutParams();
        // Math.random is in [0, 1), so on a 1000-pixel screen the width runs from 300 up to 699
        // and changes whenever the row is rebound.
        lp.width = (int) (mMinItemWidth + (mMaxItemWidth - mMinItemWidth)
                * Math.random());

        // The background is reset only when nothing is playing; with a tag set, the bubble keeps
        // whatever background it already had.
        if (playTag == -1) {
            id_recorder_length.setBackgroundResource(R.drawable.ic_record_bubble);
        }

        return convertView;
    }
}
