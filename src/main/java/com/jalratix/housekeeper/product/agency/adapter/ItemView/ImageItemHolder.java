/*
 * RecyclerView holder for one photo tile. It works in browse mode (type 0) or select mode (any
 * other type), fixed at construction. initView looks up only the views that mode needs and
 * installs a tap handler: in browse mode it forwards the bean and adapter position to
 * onHolderClick; in select mode it toggles the checkbox, whose listener writes the state back into
 * the bound bean and calls onHolderCheck. setData binds a bean, loads its image with Glide and
 * sets badge visibility through a chain of rules where later city rules override earlier ones.
 */
package com.jalratix.housekeeper.product.agency.adapter.ItemView;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.bean.ImagesItemBaseBean;
import com.jalratix.housekeeper.product.agency.util.StringUtil;
import com.jalratix.housekeeper.utils.CityCodeUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class ImageItemHolder<E extends ImagesItemBaseBean> extends RecyclerView.ViewHolder {

    /**
     * The bean last passed to setData; it is null until then, which the check listener guards
     * against.
     */
    private E mE;

    private CheckBox mCbSelector;
    private ImageView mIvMain;
    private ImageView mIvExcellent;
    private ImageView mIvStop;
    private ImageView mIvBottom;
    private ImageView mIvNormal;//广州房源项目：标记 普通照片
    private TextView mTvTitle;

    private int[] mImagesIds = new int[]{R.id.iv_item_bottom, R.id.iv_item_excellent, R.id.iv_item_stop};

    //0：浏览模式，其他：选择模式
    private int mImageType;
    /**
     * setData reads this only in browse mode, so set it before setData for the normal badge to
     * match.
     */
    private boolean isShowNormal;//是否需要显示广州普通图

    public ImageItemHolder(int imageType, View itemView) {
        super(itemView);
        mImageType = imageType;
        initView();
    }

    public boolean isShowNormal() {
        return isShowNormal;
    }

    public void setShowNormal(boolean showNormal) {
        isShowNormal = showNormal;
    }

    private void initView() {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // With no listener set, taps do nothing in either mode, including the select-mode
                // checkbox toggle.
                if (mListener != null) {
                    if (mImageType == 0) {
                        mListener.onHolderClick(mE, getAdapterPosition());
                    } else {
                        mCbSelector.setChecked(!mCbSelector.isChecked());
                    }
                }
            }
        });

        mIvMain = (ImageView) itemView.findViewById(R.id.iv_item_main);
        mTvTitle = (TextView) itemView.findViewById(R.id.tv_item_title);

        // Badge views are found only in browse mode and the checkbox only in select mode; the
        // other mode's fields stay null.
        if (mImageType == 0) {
            mIvExcellent = (ImageView) itemView.findViewById(R.id.iv_item_excellent);
            mIvStop = (ImageView) itemView.findViewById(R.id.iv_item_stop);
            mIvBottom = (ImageView) itemView.findViewById(R.id.iv_item_bottom);
            mIvNormal = (ImageView) itemView.findViewById(R.id.iv_item_normal);
        } else {
            mCbSelector = (CheckBox) itemView.findViewById(R.id.cb_item_select);
            mCbSelector.setVisibility(View.VISIBLE);
            // Fires for user taps and also for the setChecked call in setData, so binding a bean
            // calls onHolderCheck with that bean's stored state.
            mCbSelector.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                @Instrumented
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                    if ((mE != null)) {
                        mE.setChecked(isChecked);
                    }
                    if (mListener != null) {
                        mListener.onHolderCheck(mE, isChecked);
                    }
                }
            });
        }
    }

    public ImageItemHolder setData(E e) {
        if (e == null) throw new NullPointerException("数据更新实体 E 不能为null");
        // mE is assigned before any view is touched, so the checkbox listener that setData
        // triggers updates this bean rather than the previous one.
        mE = e;

        // The title is the trimmed photo type; a null photo type throws here.
        mTvTitle.setText(e.getPhotoType().trim());
        Glide.with(itemView.getContext())
                .load(e.getImgPath())
                .error(R.drawable.ic_image_default)
                .centerCrop()
                .into(mIvMain);
        // For the video photo type, the thumbnail is loaded into the same ImageView, and Glide
        // replaces the main-image request already started on that target.
        if ("视频".equals(e.getPhotoType())) {
            Glide.with(itemView.getContext())
                    .load(e.getThumbPhotoPath())
                    .error(R.drawable.ic_image_default)
                    .centerCrop()
                    .into(mIvMain);
        }

        //浏览模式，照片
        if (mImageType == 0) {
            //是否精品照片: 0,否； 1，是
            mIvExcellent.setVisibility(e.isHighQualityFlag() ? View.VISIBLE : View.GONE);

            //高品默认图片 ：0，否；1，是；
            if (e.isHighQualityFlag()) {
                // When not high quality, mIvStop is hidden, unless a later city rule sets it.
                mIvStop.setVisibility(e.isHighQualityDefaultFlag() ? View.VISIBLE : View.GONE);
            } else {
                mIvStop.setVisibility(View.GONE);
            }
            //是否 360 全景图：1，全景图；0，不是全景图；
            if (e.isPanorama() && !StringUtil.isNullOrEmpty(e.getKrPanoUrl())) {
                mIvBottom.setVisibility(View.VISIBLE);
            } else {
                mIvBottom.setVisibility(View.GONE);
            }

        } else {
            //选择模式，照片
            mCbSelector.setChecked(e.isChecked());
        }

        //南京：主图、精品图都在这用mIvStop显示
        if (mImageType == 0 && CityCodeUtil.isNanJing(itemView.getContext())) {
            // City rules run after the generic flags and overwrite mIvStop; when isNanJing is
            // true, it follows isDefault. If both city checks were true, the rule below would win
            // because it runs last.
            mIvStop.setVisibility(e.isDefault() ? View.VISIBLE : View.GONE);
        }

        //广州：主图、精品图都在这用mIvStop显示
        if (mImageType == 0 && CityCodeUtil.isGuangZhou(itemView.getContext())) {
            // Follows the high-quality default flag even when the high-quality flag is false,
            // unlike the generic rule above, which hides the stop badge in that case.
            mIvStop.setVisibility(e.isHighQualityDefaultFlag() ? View.VISIBLE : View.GONE);
        }

        //广州：普通图
        if (mImageType == 0) {
            if (isShowNormal) {
                mIvNormal.setVisibility(View.VISIBLE);
            } else {
                mIvNormal.setVisibility(View.GONE);
            }
        }

        return this;
    }

    /**
     * Read when a tap or check event happens, so it can be set at any time after construction.
     */
    protected OnHolderClickListener<E> mListener;

    public void setOnHolderClickListener(OnHolderClickListener<E> listener) {
        mListener = listener;
    }

    /**
     * onHolderClick receives the base bean type while onHolderCheck receives E. A check event
     * fired before setData passes a null bean.
     */
    public interface OnHolderClickListener<E> {
        void onHolderClick(ImagesItemBaseBean e, int pos);

        void onHolderCheck(E e, boolean isChecked);
    }

}
