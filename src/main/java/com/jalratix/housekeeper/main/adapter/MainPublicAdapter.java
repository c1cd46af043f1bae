/*
 * Fills an adapter view with home shortcuts from CustomConfig entries. Each row shows the entry's
 * title and an icon: one of two bundled drawables when the jump content matches a fixed function
 * string, otherwise the entry's icon URL loaded through the shared Glide builder.
 */
package com.jalratix.housekeeper.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.jalratix.centalib.util.ViewHolder;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.sqlitemodel.CustomConfig;

import java.util.List;

/**
 * @Description 首页公共区域适配器
 */
public class MainPublicAdapter extends BaseAdapter {

  private List<CustomConfig> list;
  private DrawableRequestBuilder<String> drawableRequestBuilder;

  public MainPublicAdapter(List<CustomConfig> list, DrawableRequestBuilder<String> drawableRequestBuilder) {
    this.list = list;
    this.drawableRequestBuilder = drawableRequestBuilder;
  }

  /**
   * The list must be non-null; getCount calls size() on it directly.
   */
  @Override public int getCount() {
    return list.size();
  }

  @Override public Object getItem(int position) {
    return list.get(position);
  }

  @Override public long getItemId(int position) {
    return position;
  }

  @SuppressWarnings("unchecked") @Override public View getView(int position, View convertView, ViewGroup parent) {
    if (convertView == null) {
      convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_public, null);
    }

    TextView atv_item_main_public = ViewHolder.get(convertView, R.id.atv_item_main_public);
    ImageView img_item_main_public = ViewHolder.get(convertView, R.id.img_item_main_public);
    CustomConfig customConfig = list.get(position);
    atv_item_main_public.setText(customConfig.getTitle());
    // The jump content is compared as an exact string, so the same function written with different
    // spacing or quoting falls through to the remote icon. A null jump content throws here.
    if (list.get(position).getJumpContent().equals("{Function:\"500\"}")) {
      img_item_main_public.setImageResource(R.drawable.channelcall);
    } else if (list.get(position).getJumpContent().equals("{Function:\"600\"}")) {
      img_item_main_public.setImageResource(R.drawable.channelshakecus);
    } else {

      // The remote icon also replaces whatever bundled drawable a reused row showed before.
      drawableRequestBuilder.load(customConfig.getIconUrl()).into(img_item_main_public);
    }

    return convertView;
  }
}
