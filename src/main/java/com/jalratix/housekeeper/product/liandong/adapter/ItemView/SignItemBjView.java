/*
 * Builds one row of the sign-in list from an AppConfigRelation, showing its icon URL through Glide
 * and its title as text. The view inflated on first use is reused whenever the list passes it back
 * as convertView.
 */
package com.jalratix.housekeeper.product.liandong.adapter.ItemView;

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

/**
 * 签到界面，标准列表
 * */

public class SignItemBjView implements ItemView {
    /**
     * Set once in the constructor, so each item object always renders the same entry.
     */
    private AppConfigRelation act;
    public SignItemBjView(AppConfigRelation act) {
        this.act = act;
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        if (convertView == null) {
            // attachToRoot is false, so the row gets the parent's layout params while the list
            // itself adds the view.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_sign_in_bj ,
                    parent , false);
        }

        ImageView iv = (ImageView) ViewHolder.get(convertView , R.id.iv);
        TextView tv = (TextView) ViewHolder.get(convertView , R.id.tv);

        setImageResource(iv , act.getIconUrl());
        tv.setText(act.getTitle());
        return convertView;
    }

    /**
     * 加载图片
     */
    public static void setImageResource(ImageView imageView, String path) {
        // Uses the application context, so the load is not tied to any activity. A failed load
        // shows ic_home_default instead.
        Glide.with(PktApplication.getContext()).fromString().crossFade().load(path)
                .error( R.drawable.ic_home_default)
                .into( imageView);

    }

}
