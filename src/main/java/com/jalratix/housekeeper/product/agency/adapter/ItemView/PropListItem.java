/*
 * Binds one property row of a listing and handles every action started from that row. getView
 * inflates or reuses the row view, fills it from the PropertyModel, and attaches click handlers
 * for the thumbnail, favorite, follow-up, owner phone, photo upload and share. The item is also
 * the view for an AbsPropDetailPresenter made in the constructor, and the ResponseListener for the
 * requests it sends, so replies reach response(), which branches on the bean type to open an
 * upload screen or the owner-contact dialog. One loadingDialog field is shared: request paths show
 * it and the callbacks cancel it. isFavorite mirrors the model flag on each bind and is flipped by
 * the favorite request callbacks.
 */
package com.jalratix.housekeeper.product.agency.adapter.ItemView;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.custom.ResponseListener;
import com.bumptech.glide.DrawableRequestBuilder;
import com.jalratix.centalib.base.LoadingDialog;
import com.jalratix.centalib.provider.GlideProvider;
import com.jalratix.centalib.request.GsonRequest;
import com.jalratix.centalib.request.MyVolley;
import com.jalratix.centalib.util.SprfUtil;
import com.jalratix.centalib.util.ViewHolder;
import com.jalratix.centalib.util.WLog;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.constant.ApiDomainUtil;
import com.jalratix.housekeeper.interfaces.ItemView;
import com.jalratix.housekeeper.main.activity.ShareActivity;
import com.jalratix.housekeeper.main.bean.ShareBean;
import com.jalratix.housekeeper.main.event.CancelFavEvent;
import com.jalratix.housekeeper.product.agency.activity.AddFollowActivity;
import com.jalratix.housekeeper.product.agency.activity.UploadImageActivity;
import com.jalratix.housekeeper.product.agency.activity.v2.MoreShareActivity;
import com.jalratix.housekeeper.product.agency.activity.v2.V2RealSurveyActivity;
import com.jalratix.housekeeper.product.agency.adapter.PropListAdapter;
import com.jalratix.housekeeper.product.agency.api.FavoritePropApi;
import com.jalratix.housekeeper.product.agency.api.FavoritePropCancelApi;
import com.jalratix.housekeeper.product.agency.api.RealProtectedDurationApi;
import com.jalratix.housekeeper.product.agency.bean.PropTrustorInfoBean;
import com.jalratix.housekeeper.product.agency.bean.PropTrustorInfoSZBean;
import com.jalratix.housekeeper.product.agency.bean.PropertyModel;
import com.jalratix.housekeeper.product.agency.bean.RealProtectedDurationBean;
import com.jalratix.housekeeper.product.agency.bean.ShowTagDto;
import com.jalratix.housekeeper.product.agency.dascom.utils.CallVirtualPhoneUtil;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsPropDetailPresenter;
import com.jalratix.housekeeper.product.agency.tq.reqdo.TQVirtualCallDo;
import com.jalratix.housekeeper.product.agency.util.MathFormat;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.product.agency.util.PropRecentBrowseUtil;
import com.jalratix.housekeeper.product.agency.util.StringUtil;
import com.jalratix.housekeeper.product.agency.views.IPropDetailView;
import com.jalratix.housekeeper.utils.CallPhoneLimitUtil;
import com.jalratix.housekeeper.utils.CityCodeUtil;
import com.jalratix.housekeeper.utils.PresenterCreator;
import com.jalratix.housekeeper.utils.SharePropPaperUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PropListItem implements ItemView, IPropDetailView, ResponseListener {

    /**
     * Row data. The favorite callbacks write the new flag back into it, so a later getView on this
     * item shows the updated state.
     */
    private PropertyModel propertyModel;
    private Context context;
    /**
     * Glide builder supplied by the caller and reused for this row's thumbnail.
     */
    private DrawableRequestBuilder<String> drawableRequestBuilder;
    /**
     * The dialog that cancelLoadingDialog closes. It is replaced each time loadingDialog(String)
     * runs and set to null once cancelled.
     */
    private LoadingDialog loadingDialog;
    /**
     * Supplies permission checks, call limits and trustor selection for this row. It is given this
     * item as its view.
     */
    private AbsPropDetailPresenter presenter;
    /**
     * Cached copy of the model's favorite flag. The favorite listener reads it at click time to
     * choose between adding and cancelling.
     */
    private boolean isFavorite;
    /**
     * Receives thumbnail clicks with the stored position. When it is null, thumbnail clicks do
     * nothing.
     */
    private PropListAdapter.EstListClickListener estListClickListener;
    /**
     * 是否标记已浏览
     */
    private boolean markBrowsed = false;
    //item在列表中的位置
    private int position = -1;


    public PropListItem(PropertyModel propertyModel, DrawableRequestBuilder<String> drawableRequestBuilder, final Context context) {
        this.propertyModel = propertyModel;
        this.drawableRequestBuilder = drawableRequestBuilder;
        this.context = context;
        // The presenter is created with this item as its view, so its calls to getPropKeyId,
        // getContext, getResponseListener and the call methods below run here.
        presenter = (AbsPropDetailPresenter) PresenterCreator.create(context, this, AbsPropDetailPresenter.class);
    }


    public void setMarkBrowsed(boolean markBrowsed) {
        this.markBrowsed = markBrowsed;
    }


    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setEstListClickListener(PropListAdapter.EstListClickListener estListClickListener) {
        this.estListClickListener = estListClickListener;
    }


    @Override
    public View getView(View convertView, ViewGroup parent) {


        // Inflated without a parent and reused as-is when non-null, so the code below sets each
        // visual state explicitly (visible and hidden, icon and cleared icon) so a recycled row
        // shows nothing from an earlier property.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_est_2x, null);
        }


        //点击图片
        ImageView img_item_main_personal = ViewHolder.get(convertView, R.id.img_house_thumb);
        // The position field is read when the click happens, not at bind time, so a later
        // setPosition still applies.
        img_item_main_personal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (estListClickListener != null) {
                    estListClickListener.imgClick(position);
                }
            }
        });


        ImageView img_sale_type = ViewHolder.get(convertView, R.id.img_sale_type);
        ImageView img_sale_type2 = ViewHolder.get(convertView, R.id.img_sale_type2);
        ImageView img_city_type = ViewHolder.get(convertView, R.id.img_city_type);//是否有澳门本地盘，独家钥匙

        AppCompatTextView atv_picNum = ViewHolder.get(convertView, R.id.atv_pic_num);
        ImageView img_house_thumb = ViewHolder.get(convertView, R.id.img_house_thumb);
        AppCompatTextView atv_prop_estate = ViewHolder.get(convertView, R.id.house_list_title);
        AppCompatTextView atv_prop_direction = ViewHolder.get(convertView, R.id.house_list_direction_type);


        AppCompatTextView atv_freeTax = ViewHolder.get(convertView, R.id.house_list_tag);
        AppCompatTextView atv_exclusive = ViewHolder.get(convertView, R.id.house_list_tag1);
        AppCompatTextView atv_schoolState = ViewHolder.get(convertView, R.id.house_list_tag2);


        AppCompatTextView atv_amount = ViewHolder.get(convertView, R.id.house_list_amount);//售价
        AppCompatTextView atv_price = ViewHolder.get(convertView, R.id.house_list_price);//单价
        AppCompatTextView atv_prop_house_type = ViewHolder.get(convertView, R.id.house_list_type_floor);

        AppCompatTextView atv_square = ViewHolder.get(convertView, R.id.house_list_square);

        ImageView keyIcon = ViewHolder.get(convertView, R.id.house_list_ys2);//是否有钥匙
        ImageView isOnly = ViewHolder.get(convertView, R.id.house_list_ys);//是否独家

        // Cleared first because the rent branch of the trust-type switch never sets the unit
        // price. A reused row that earlier showed a sale would otherwise keep its old price.
        atv_price.setText("");
        // INVISIBLE rather than GONE keeps the icon's space in the layout. The exclusive icon is
        // shown only when OnlyTrustKeyId is non-empty.
        keyIcon.setVisibility(propertyModel.isPropertyKey() ? View.VISIBLE : View.INVISIBLE);
        isOnly.setVisibility(!TextUtils.isEmpty(propertyModel.getOnlyTrustKeyId()) ? View.VISIBLE : View.INVISIBLE);

        ImageView favoriteImage = ViewHolder.get(convertView, R.id.house_list_collect);

        // Re-synced from the model on every bind, so the click handler below acts on the model's
        // current flag.
        this.isFavorite = this.propertyModel.isFavoriteFlag();
        favoriteImage.setImageDrawable(context.getResources().getDrawable(isFavorite ? R.drawable.ic_house_detail_sc_red : R.drawable.ic_house_detail_sc));
        // The listener captures this row's ImageView so the request callbacks can swap its icon.
        favoriteImage.setOnClickListener(getFavoriteListener(favoriteImage));
        ViewHolder.get(convertView, R.id.house_list_edit).setOnClickListener(getAddFollowListener());

        //取单盘电话
        ViewHolder.get(convertView, R.id.house_list_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The permission is checked before any request. response() handles both trustor
                // bean types, and getResponseListener exposes this item to requests the presenter
                // builds.
                if (presenter.haveViewTrustorsPerm()) {
                    MyVolley.getRequestQueue().add(new GsonRequest<>(presenter.createTrustorsApi()));
                    loadingDialog(context.getString(R.string.prop_get_owner_info));
                } else {
                    toast("抱歉，您没有相关权限！");
                }
            }
        });
        //拍照
        ViewHolder.get(convertView, R.id.house_list_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Two gates in order: upload permission, then the property status category checked
                // by canGetRealProtectedDuration. Only when both pass is the duration request
                // sent, and its RealProtectedDurationBean reply opens an upload screen in
                // response().
                if (presenter.canUploadImage()) {
                    Integer status = propertyModel.getPropertyStatusCategory();
                    if (presenter.canGetRealProtectedDuration(status)) {
                        // This item is passed as the listener, so the reply goes to response() and
                        // a failure goes to responseError().
                        RealProtectedDurationApi realProtectedDurationApi = new RealProtectedDurationApi(context, PropListItem.this);
                        realProtectedDurationApi.setKeyId(propertyModel.getKeyId());
                        MyVolley.getRequestQueue().add(new GsonRequest<RealProtectedDurationBean>(realProtectedDurationApi));
                        loadingDialog("正在加载数据");
                    } else {
                        Toast.makeText(context.getApplicationContext(), "非有效房源无法上传实勘", Toast.LENGTH_SHORT).show();

                    }
                } else {
                    Toast.makeText(context.getApplicationContext(), "抱歉，您没有相关权限！", Toast.LENGTH_SHORT).show();
                }
            }
        });
        //分享
        ViewHolder.get(convertView, R.id.house_list_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter picks the screen. MoreShareActivity receives key id, estate name
                // and photo path as extras; otherwise share() builds a share link itself.
                boolean isShow = presenter.isMoreShareActivity();
                if (isShow) {
                    Intent intent = new Intent(getContext(), MoreShareActivity.class);
                    intent.putExtra("TAG_PROPERTY_KEYID", PropListItem.this.propertyModel.getKeyId());
                    intent.putExtra("TAG_SHANRE_TITLE", PropListItem.this.propertyModel.getEstateName());
                    intent.putExtra("TAG_PROP_PHOTO", PropListItem.this.propertyModel.getPhotoPath());
                    getContext().startActivity(intent);
                } else {
                    share();
                }

            }
        });

        //楼盘名

        String estateName = propertyModel.getEstateName();
        String buildingName = propertyModel.getBuildingName();
        // isNull turns null into an empty string before joining. Example: estate "A" and building
        // null give "A   ".
        setText(atv_prop_estate, isNull(estateName) + "   " + isNull(buildingName));


        String EntrustKeyId = propertyModel.getEntrustKeyId();
        String OnlyTrustKeyId = propertyModel.getOnlyTrustKeyId();
        // The photo path is used unchanged when getIsVideoPhotoAddress() is 1. Otherwise
        // "?width=200" is appended, e.g. ".../p.jpg" becomes ".../p.jpg?width=200". The default
        // icon serves as both placeholder and error image.
        GlideProvider.loadWithWifi(drawableRequestBuilder, img_house_thumb, propertyModel.getPhotoPath() + (propertyModel.getIsVideoPhotoAddress() == 1 ? "" : ("?width=" + 200)), R.drawable.ic_estlist_deficon, R.drawable.ic_estlist_deficon);

        // In the AMHQ branch the area is shown as given and the city icon appears only for Macau
        // properties. Elsewhere "m²" is appended, e.g. "89" becomes "89m²". Resource 0 clears the
        // icon on reused rows.
        if (CityCodeUtil.isAMHQ(context)) {
            atv_square.setText(propertyModel.getSquare());

            if (propertyModel.isMacau()) {
                img_city_type.setImageResource(R.drawable.ic_macao_notice);
            } else {
                img_city_type.setImageResource(0);
            }
        } else {
            atv_square.setText(propertyModel.getSquare() + "m²");

            img_city_type.setImageResource(0);
        }

        // Trust type 1 shows the sale icon, 2 the rent icon, 3 both icons with sale prices, and
        // any other value clears the icon and both price fields. Outside AMHQ, prices go through
        // MathFormat and the unit price gets "/m²".
        switch (propertyModel.getTrustType()) {
            case 1:
                img_sale_type.setImageResource(R.drawable.ic_prop_sale_2x);
                img_sale_type2.setVisibility(View.GONE);
                if (CityCodeUtil.isAMHQ(context)) {
                    atv_amount.setText(propertyModel.getSalePrice());
                    atv_price.setText(propertyModel.getSalePriceUnit());
                } else {
                    atv_amount.setText(MathFormat.salePriceFormat(propertyModel.getSalePrice()));
                    atv_price.setText(MathFormat.priceFormat(propertyModel.getSalePriceUnit()) + "/m²");
                }

                break;
            case 2:
                img_sale_type.setImageResource(R.drawable.ic_prop_rent_2x);
                img_sale_type2.setVisibility(View.GONE);

                // The rent is shown in the amount field only. The unit price stays as cleared
                // above.
                String rent = propertyModel.getRentPrice();
                if (CityCodeUtil.isAMHQ(context)) {
                    atv_amount.setText(rent);
                } else {
                    String rentPrice = MathFormat.priceFormat(rent);
                    // The "/月" suffix is added only when the formatted rent is non-empty, so a
                    // missing rent shows nothing rather than a bare suffix.
                    if (!TextUtils.isEmpty(rentPrice)) {
                        rentPrice += "/月";
                    }

                    atv_amount.setText(rentPrice);

                }
                break;
            case 3:
                // The second type icon is made visible only for this combined case; cases 1 and 2
                // hide it.
                img_sale_type2.setVisibility(View.VISIBLE);

                img_sale_type.setImageResource(R.drawable.ic_prop_rent_2x);
                img_sale_type2.setImageResource(R.drawable.ic_prop_sale_2x);

                if (CityCodeUtil.isAMHQ(context)) {
                    atv_amount.setText(propertyModel.getSalePrice());
                    atv_price.setText(propertyModel.getSalePriceUnit());
                } else {
                    atv_amount.setText(MathFormat.salePriceFormat(propertyModel.getSalePrice()));
                    atv_price.setText(MathFormat.priceFormat(propertyModel.getSalePriceUnit()) + "/m²");
                }


                break;
            default:
                img_sale_type.setImageResource(0);
                atv_amount.setText("");
                atv_price.setText("");
                break;
        }

        if (EntrustKeyId != null) {
            if (!TextUtils.isEmpty(EntrustKeyId)) {
            }
        }
        if (OnlyTrustKeyId != null) {
            if (!TextUtils.isEmpty(OnlyTrustKeyId)) {
                // The city icon is forced visible only for a non-empty OnlyTrustKeyId in AMHQ
                // outside ShenZhen.
                if (!CityCodeUtil.isShenZhen(context) && CityCodeUtil.isAMHQ(context)) {
                    img_city_type.setVisibility(View.VISIBLE);
                }
            }
        }

        // String.valueOf is needed because TextView.setText(int) would treat the count as a string
        // resource id.
        atv_picNum.setText(String.valueOf(propertyModel.getRealSurveyCount()));

        String houseType = propertyModel.getHouseType();
        String floor = propertyModel.getFloor();
        String propertyType = propertyModel.getPropertyType();
        String direction = propertyModel.getHouseDirection();
        String year = propertyModel.getCompleteYear();

        setText(atv_prop_house_type, isNull(houseType) + "  " + isNull(floor));
        setText(atv_prop_direction, isNull(direction) + "     " + isNull(propertyType));

        if (!TextUtils.isEmpty(year)) {
            year += "年建";
        }


        //设置房源标签
        List<ShowTagDto> tags = propertyModel.getPropertyTags();
        // At most three tags are shown because there are three tag views. For example, five tags
        // show the first three and one tag shows only the first.
        int length = (tags.size() <= 3) ? tags.size() : 3;

        // All three tag views are hidden before the loop, so a reused row with fewer tags hides
        // the extras.
        atv_freeTax.setVisibility(View.GONE);
        atv_exclusive.setVisibility(View.GONE);
        atv_schoolState.setVisibility(View.GONE);
        StringBuilder strTags = new StringBuilder();

        for (int i = 0; i < length; i++) {
            switch (i) {
                case 0:
                    atv_freeTax.setText(tags.get(i).getTagName());
                    atv_freeTax.setVisibility(View.VISIBLE);
                    // Each shown tag gets the rounded chip background built by setRoundBackground.
                    setRoundBackground(atv_freeTax, tags.get(i).getStyleColor());
                    break;
                case 1:
                    atv_exclusive.setText(tags.get(i).getTagName());
                    atv_exclusive.setVisibility(View.VISIBLE);
                    setRoundBackground(atv_exclusive, tags.get(i).getStyleColor());

                    break;
                case 2:
                    atv_schoolState.setText(tags.get(i).getTagName());
                    atv_schoolState.setVisibility(View.VISIBLE);
                    setRoundBackground(atv_schoolState, tags.get(i).getStyleColor());

                    break;
                default:
                    break;
            }
        }


        //设置最近浏览样式
        if (markBrowsed) {
            // Only when markBrowsed is set is the recent-browse store checked by key id. Browsed
            // rows get the prop_browsed color on title, area and price; other rows get the dark
            // and light colors back, so recycled rows lose an earlier browsed color.
            boolean isBrowsed = PropRecentBrowseUtil.hasKeyId(context, propertyModel.getKeyId());
            if (isBrowsed) {
                int color = context.getResources().getColor(R.color.prop_browsed);
                atv_prop_estate.setTextColor(color);
                atv_square.setTextColor(color);
                atv_price.setTextColor(color);
            } else {
                int colorRed = context.getResources().getColor(R.color.black_dark);
                int colorOrange = context.getResources().getColor(R.color.black_medium);
                atv_prop_estate.setTextColor(colorRed);
                atv_square.setTextColor(context.getResources().getColor(R.color.black_light));
                atv_price.setTextColor(context.getResources().getColor(R.color.black_light));
            }
        }

        return convertView;
    }

    @NonNull
    private View.OnClickListener getFavoriteListener(final ImageView favoriteImage) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFavorite) {
                    loadingDialog("正在取消收藏");
                    FavoritePropCancelApi favoritePropCancelApi = new FavoritePropCancelApi(context, new ResponseListener() {
                        @Override
                        public void response(Object data) {
                            cancelLoadingDialog();
                            // On success, field, model and icon are updated together so the next
                            // bind and the next click agree.
                            isFavorite = false;
                            propertyModel.setFavoriteFlag(false);
                            favoriteImage.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_house_detail_sc));
                            //通知收藏列表
                            EventBus.getDefault().post(new CancelFavEvent(position));
                        }

                        @Override
                        public void responseError(VolleyError error) {
                            cancelLoadingDialog();
                            toast("取消收藏失败");
                        }
                    });
                    favoritePropCancelApi.setKeyId(propertyModel.getKeyId());
                    MyVolley.getRequestQueue().add(new GsonRequest<>(favoritePropCancelApi));
                } else {
                    loadingDialog("正在收藏");
                    // The add path mirrors the cancel path but posts no event.
                    FavoritePropApi favoritePropApi = new FavoritePropApi(context, new ResponseListener() {
                        @Override
                        public void response(Object data) {
                            cancelLoadingDialog();
                            isFavorite = true;
                            propertyModel.setFavoriteFlag(true);
                            favoriteImage.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_house_detail_sc_red));
                        }

                        @Override
                        public void responseError(VolleyError error) {
                            cancelLoadingDialog();
                            toast("收藏失败");
                        }
                    });
                    favoritePropApi.setKeyId(propertyModel.getKeyId());
                    MyVolley.getRequestQueue().add(new GsonRequest<>(favoritePropApi));
                }
            }
        };
    }

    @NonNull
    private View.OnClickListener getAddFollowListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen entry is matched by its label in the switch below, so the labels in
                // this array and the case labels must stay identical.
                final String items[] = new String[]{"申请转盘", "信息补充"};
                new AlertDialog.Builder(context).setTitle("选择新增类型")
                        .setItems(items, new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                String item = items[which];
                                switch (item) {
                                    case "申请转盘": {
                                        // Both choices open AddFollowActivity with a type tag and
                                        // the key id. Only this choice also passes the property
                                        // status.
                                        Intent mIntent = new Intent(context, AddFollowActivity.class);
                                        mIntent.putExtra("TAG_ADDFOLLOW_TYPE", "FOLLOW_TRUN");
                                        mIntent.putExtra("TAG_KEYID", propertyModel.getKeyId());
                                        mIntent.putExtra("TAG_PROPERTY_STATUS", propertyModel.getPropertyStatus());
                                        context.startActivity(mIntent);
                                        break;
                                    }
                                    case "信息补充": {
                                        Intent intent = new Intent(context, AddFollowActivity.class);
                                        intent.putExtra("TAG_ADDFOLLOW_TYPE", "FOLLOW_SUPPLEMENT");
                                        intent.putExtra("TAG_KEYID", propertyModel.getKeyId());
                                        context.startActivity(intent);
                                        break;
                                    }
                                }
                            }
                        }).setNegativeButton("取消", null).show();
            }
        };
    }

    /**
     * Null or empty text hides the view with GONE, so empty fields leave no gap. Otherwise the
     * view is shown and filled.
     */
    private void setText(AppCompatTextView view, String text) {
        if (StringUtil.isNullOrEmpty(text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(text);
        }
    }


    /**
     * Returns "" for null or empty input and the input otherwise, so string joins never print
     * "null".
     */
    private String isNull(String str) {
        return TextUtils.isEmpty(str) ? "" : str;
    }

    private void setRoundBackground(View view, String color) {
        // setStroke takes this width in pixels, so the border is one physical pixel on every
        // screen density.
        int strokeWidth = 1; // 边框宽度
        int strokeColor = Color.parseColor("#DCE7F1");//边框颜色
        int fillColor = Color.parseColor("#E6EFF7");//内部填充颜色

        // A new GradientDrawable is built for each call, so tag views do not share one mutable
        // drawable.
        GradientDrawable gd = new GradientDrawable();//创建drawable
        gd.setColor(fillColor);
        gd.setStroke(strokeWidth, strokeColor);
        view.setBackgroundDrawable(gd);
    }

    /**
     * 分享
     */
    private void share() {
        // The share link is built from the logged-in identity (photo URL, department, name) and
        // the mobile saved under "SHENZHEN_MOBILE", which is null when not saved.
        String headerImg = ApiDomainUtil.getApiDomainUtil().getStaffPhotoUrl(context, PermUserUtil.getIdentify().getUserNo());
        String deptName = PermUserUtil.getIdentify().getDepartName() ;
        String userName = PermUserUtil.getIdentify().getUName();
        String mobile = SprfUtil.getString(context, "SHENZHEN_MOBILE", null);

        SharePropPaperUtil.SharePropPaperUrlArgs arg = new SharePropPaperUtil.SharePropPaperUrlArgs();
        arg.setKeyId(propertyModel.getKeyId());
        arg.setImg(headerImg);
        arg.setTel(mobile);
        WLog.p("分享电话:" + mobile);
        arg.setDept(deptName);
        arg.setUser(userName);

        String url = SharePropPaperUtil.getShareUrl(context, arg);
        WLog.p("分享地址:" + url);
        ShareBean share = new ShareBean();
        StringBuilder content = new StringBuilder();
        content.append("【");
        content.append("推荐给同事");
        content.append("】");
        share.setTitle_weixin("推荐给同事");
        share.setContent_weixin(content.toString());
        share.setContent(content.toString());
        // An empty photo path is replaced by an explicit empty string before being passed on.
        if (!TextUtils.isEmpty(propertyModel.getPhotoPath())) {
            share.setImgUrl(propertyModel.getPhotoPath());
        } else {
            share.setImgUrl("");
        }

        share.setPageUrl(url);
        // ShareBean travels as an Intent extra, which requires it to be Serializable or
        // Parcelable. The boolean extra is passed alongside it.
        context.startActivity(new Intent(context, ShareActivity.class)
                .putExtra("SHARE_PARAM", share)
                .putExtra("SHARE_PARAM_WEIXIN", true)
        );
    }


    /**
     *---------------------IPropDetailView实现方法开始------------------
     */

    @Override
    public String getPropKeyId() {
        return propertyModel.getKeyId();
    }

    @Override
    public String getDepartPermissions() {
        // A list row supplies no department permission string to the presenter.
        return null;
    }

    @Override
    public void dascomCall(String callNumber, String dialNumber, String phoneID) {
        CallVirtualPhoneUtil callVirtualPhoneUtil = new CallVirtualPhoneUtil(context, dialNumber);
        // The house number is sent only when the presenter's isUploadPropertyNo() is true;
        // otherwise an empty string is sent.
        callVirtualPhoneUtil.call(callNumber, propertyModel.getKeyId(), phoneID, presenter.isUploadPropertyNo() ? propertyModel.getHouseNo() : "");
    }

    @Override
    public void tqCall(TQVirtualCallDo callDo) {

    }

    @Override
    public void originalCall(String phone) {
        final String finalPhone = phone;
        final CallPhoneLimitUtil callPhoneLimitUtil = new CallPhoneLimitUtil();
        // Records not from today are dropped first, so getValidDataLength counts only today's
        // calls.
        callPhoneLimitUtil.clearNotToday();
        int curLength = callPhoneLimitUtil.getValidDataLength();

        // A key id already recorded today is dialed again without a prompt and without using
        // another call.
        if (callPhoneLimitUtil.isExist(propertyModel.getKeyId())) {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + finalPhone));
            context.startActivity(intent);
        } else {
            int limitVal = presenter.getCallOriginalLimit();
            // Example: limit 5 and 3 calls made gives the prompt "剩余拨打次数：2". At 5 of 5, only a
            // toast is shown.
            if (curLength >= limitVal) {
                toast("您今日拨打电话次数已用完！");
            } else {
                new AlertDialog.Builder(context).setMessage("剩余拨打次数：" + (limitVal - curLength) + "，您确定要拨打吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // ACTION_CALL dials directly and needs the CALL_PHONE permission.
                                // The key id is saved only after the user confirms, so cancelling
                                // uses no call.
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + finalPhone));
                                context.startActivity(intent);
                                callPhoneLimitUtil.save(propertyModel.getKeyId());
                            }
                        }).setNegativeButton("取消", null).show();
            }
        }
    }

    @Override
    public void szVirtualCall(String phone) {

    }

    @Override
    public void hqVirtualCall(String phone) {

    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public ResponseListener getResponseListener() {
        // Requests the presenter builds with this listener report to response() and
        // responseError() below.
        return this;
    }

    /**
     * ---------------------IPropDetailView实现方法结束------------------
     */

    /**
     * ---------------------ResponseListener请求回调开始------------------
     */
    @Override
    public void response(Object response) {
        // The dialog is closed before branching on the reply type. Replies of any other type just
        // close the dialog.
        cancelLoadingDialog();
        if (response instanceof RealProtectedDurationBean) {
            RealProtectedDurationBean bean = (RealProtectedDurationBean) response;
            // TianJin opens V2RealSurveyActivity, which also gets TAG_PROPERTY_KEYID. Other cities
            // open UploadImageActivity. Both receive the picture size and count limits from the
            // bean.
            if (CityCodeUtil.isTianJin(context)) {
                context.startActivity(new Intent(context, V2RealSurveyActivity.class)
                        .putExtra("TAG_PROPERTY_KEYID", propertyModel.getKeyId())
                        .putExtra("KEY_ID", propertyModel.getKeyId())
                        .putExtra("PIC_SCALE_WITH", bean.getWidth())
                        .putExtra("PIC_SCALE_HEIGHT", bean.getHigh())
                        .putExtra("PIC_LIMIT_COUNT", bean.getImgUploadCount())
                        .putExtra("PIC_ROOM_LIMIT_COUNT", bean.getImgRoomMaxCount())
                        .putExtra("PIC_AREA_LIMIT_COUNT", bean.getImgAreaMaxCount())
                );
            } else {
                context.startActivity(new Intent(context, UploadImageActivity.class)
                        .putExtra("KEY_ID", propertyModel.getKeyId())
                        .putExtra("PIC_SCALE_WITH", bean.getWidth())
                        .putExtra("PIC_SCALE_HEIGHT", bean.getHigh())
                        .putExtra("PIC_LIMIT_COUNT", bean.getImgUploadCount())
                        .putExtra("PIC_ROOM_LIMIT_COUNT", bean.getImgRoomMaxCount())
                        .putExtra("PIC_AREA_LIMIT_COUNT", bean.getImgAreaMaxCount())
                );
            }
        } else if (response instanceof PropTrustorInfoBean) {
            showTrustorsListDialog(response);
        } else if (response instanceof PropTrustorInfoSZBean) {//深圳特有
            showTrustorsListDialog(response);
        }
    }

    @Override
    public void responseError(VolleyError error) {
        // One generic message covers every request reporting here. The favorite requests use their
        // own listeners.
        cancelLoadingDialog();
        toast("请求失败");
    }
    /**
     * ---------------------ResponseListener请求回调结束------------------
     */

    private void loadingDialog(String text) {
        // A new dialog is created on each call and stored so the callback can cancel it.
        loadingDialog = new LoadingDialog(context);
        loadingDialog.setMessage(text);
        loadingDialog.show();
    }

    protected void cancelLoadingDialog() {
        // Setting the field to null makes a second call harmless, as when response() and
        // showTrustorsListDialog both cancel.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }

    /**
     * 显示业主联系方式列表
     */
    private void showTrustorsListDialog(Object response) {
        // The bean goes to the presenter first, because the checks and trustor names below read
        // from it.
        cancelLoadingDialog();
        presenter.setTrustorInfoBean(response);
        String cannotCallMsg = presenter.canBrowseTrustors();
        // Checks run in order and each one stops the flow with its own toast: a non-empty
        // canBrowseTrustors message, then the browse limit, then an empty name list.
        if (!StringUtil.isNullOrEmpty(cannotCallMsg)) {
            toast(cannotCallMsg);
            return;
        }
        if (presenter.browseTrustorsLimited()) {
            toast("您的浏览次数已达到您的浏览次数上限！");
            return;
        }
        String[] mTrustorsName = presenter.getTrustorsName();
        if (mTrustorsName.length <= 0) {
            toast(context.getString(R.string.prop_has_no_contacts));
            return;
        }
        new android.support.v7.app.AlertDialog.Builder(context).setTitle(presenter.getTrustorsDialogTitle())
                .setItems(mTrustorsName, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The tapped index picks the trustor entity. The call is placed only when
                        // validateTrustorPhone returns no error message.
                        Object trustor = presenter.getTrustorEntity(which);
                        presenter.setPropTrustor(trustor);
                        String validateErrorMsg = presenter.validateTrustorPhone();
                        if (StringUtil.isNullOrEmpty(validateErrorMsg)) {
                            presenter.makingCall();
                        } else {
                            toast(validateErrorMsg);
                        }
                    }
                }).setNegativeButton(R.string.cancel, null).show();
    }

    private void toast(String msg) {
        // The application context is used so the toast does not hold the row's context.
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
