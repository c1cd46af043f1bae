/*
 * A single row for an ItemView-based list. It holds one AppConfigRelation and, when asked for its
 * view, inflates or reuses the items_sign_in_bj layout and fills the icon and the title.
 */
package com.jalratix.housekeeper.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalratix.centalib.util.ViewHolder;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.applicaion.PktApplication;
import com.jalratix.housekeeper.interfaces.ItemView;
import com.jalratix.housekeeper.sqlitemodel.AppConfigRelation;

public class SignItemBjView implements ItemView
{
    private AppConfigRelation act;

    public SignItemBjView(AppConfigRelation act)
    {
        this.act = act;
    }

    @Override
    public View getView(View convertView, ViewGroup parent)
    {
        // A reused convertView still shows an earlier row, so both the icon and the text are set
        // again on every call.
        if (convertView == null)
        {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_sign_in_bj, parent, false);
        }
        ImageView iv = ViewHolder.get(convertView, R.id.iv);
        TextView tv = ViewHolder.get(convertView, R.id.tv);
        setImageResource(iv,act.getIconUrl());
        tv.setText(act.getTitle());
        return convertView;
    }

    /**
     * Loads the URL into the image with a cross-fade and shows ic_home_default if loading fails.
     * The application context ties the request to the application's lifetime rather than to an
     * activity.
     */
    public static void setImageResource(ImageView img, String url)
    {
        Glide.with(PktApplication.getContext())
                .fromString()
                .crossFade()
                .load(url)
                .error(R.drawable.ic_home_default)
                .into(img);
    }
}
