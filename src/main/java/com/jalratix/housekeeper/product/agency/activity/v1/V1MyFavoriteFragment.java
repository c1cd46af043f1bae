package com.jalratix.housekeeper.product.agency.activity.v1;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.activity.PropSearchActivity;
import com.jalratix.housekeeper.product.agency.api.FavoritePropCancelApi;
import com.jalratix.housekeeper.product.agency.bean.PropertyModel;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Shows the property list gated on "Property.my-favorite" and adds a search bar from a ViewStub.
 * The bar has a filter button and an icon that switches between clear and voice search. The icon's
 * tag, set by showClear or showSpeech, decides what a tap does: clear the keyword or launch
 * PropSearchActivity in speech mode. A returned keyword is shown in the bar and the icon turns to
 * clear. A long press on a row cancels that favourite after confirmation.
 */
public class V1MyFavoriteFragment extends V1AbsPropertyFragment {

    private AppCompatTextView atv_proplist_search;
    private ImageView img_proplist_title_clear;
    private AppCompatTextView atv_favorite_fliter;


    @Override
    protected void prePared() {
    }

    @Override
    protected boolean click(int i) {
        // Returns true only for the filter and clear/voice ids so that a caller can tell the click
        // was handled; other ids return false.
        boolean blen = false;
        switch (i) {
            case R.id.atv_favorite_fliter://筛选
                blen = true;
                toFilter();
                break;
            case R.id.img_proplist_title_clear://清除搜索词或打开语音搜索
                blen = true;
                // The tag is set only by showClear or showSpeech; if neither has run, getTag() is
                // null and the tap is treated as voice search.
                if ("clear".equals(img_proplist_title_clear.getTag())) {
                    atv_proplist_search.setText("");
                    // keyWord is nulled along with the text so the cleared search no longer
                    // applies, and showSpeech puts the icon back to voice mode.
                    keyWord = null;
                    showSpeech();
                } else {
                    Intent intent2 = new Intent(getActivity(), PropSearchActivity.class);
                    intent2.putExtra(PropSearchActivity.ISSPEECH, true);
                    // SEARCH_CONDITION_REQUSET_CODE is the one onActivityResult checks to show the
                    // returned keyword.
                    startActivityForResult(intent2, SEARCH_CONDITION_REQUSET_CODE);
                }
                break;

        }
        return blen;
    }

    @Override
    public boolean havePer() {
        // Returns true only when the "Property.my-favorite" menu permission is granted.
        if (!PermUserUtil.hasMenuPermisstion("Property.my-favorite")) {
            return false;
        }
        return true;
    }

    @Override
    public void onItemClick(String id) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class handles the result first; here only RESULT_OK for the search request code
        // is acted on.
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case Activity.RESULT_OK:
                if (requestCode == SEARCH_CONDITION_REQUSET_CODE) {
                    // An empty or null keyWord leaves the bar and icon unchanged.
                    if (!TextUtils.isEmpty(keyWord)) {
                        atv_proplist_search.setText(keyWord);

                        showClear();
                    }
                }
                break;
        }

    }

    @Override
    protected void initView() {
        // The base views are bound first, then the stub is inflated; the three search-bar views
        // exist only after inflate, so the lookups below must follow it.
        super.initView();
        ViewStub vs_prop_search = (ViewStub) view.findViewById(R.id.vs_prop_search);
        vs_prop_search.inflate();
        atv_proplist_search = (AppCompatTextView) view.findViewById(R.id.atv_proplist_search);
        img_proplist_title_clear = (ImageView) view.findViewById(R.id.img_proplist_title_clear);
        atv_favorite_fliter = (AppCompatTextView) view.findViewById(R.id.atv_favorite_fliter);
    }

    @Override
    protected void appendEvents() {
        super.appendEvents();
        // All three views share this fragment as listener, and each tap is routed through
        // click(int).
        atv_proplist_search.setOnClickListener(this);
        img_proplist_title_clear.setOnClickListener(this); //语音搜索
        atv_favorite_fliter.setOnClickListener(this);

        // The trade-type button starts on the first tradeArr entry.
        btnTradeType.setText(tradeArr[0]);

            mlv_prop.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int position, long l) {
                    new AlertDialog.Builder(getActivity()).
                            setTitle("取消收藏").
                            setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    VdsAgent.onClick(this, dialogInterface, i);
                                    //调用取消收藏的接口
                                    FavoritePropCancelApi api = new FavoritePropCancelApi(getActivity(), V1MyFavoriteFragment.this);
                                    // The item is read before the row is removed so the key id
                                    // matches the confirmed row.
                                    PropertyModel propertyModel = (PropertyModel) mlv_prop.getAdapter().getItem(position);
                                    String keyID = propertyModel.getKeyId();
                                    api.setKeyId(keyID);
                                    aRequest(api);
                                    // The local row is removed as soon as the request is sent,
                                    // without waiting for its result.
                                    propListAdapter.getSource().remove(position);
                                    mlv_prop.notifyDataSetChanged();
                                }
                            }).setNegativeButton("取消", null).show();
                    // Returning true consumes the long press so no normal item click follows.
                    return true;
                }
            });
    }

    private void showClear() {
        // The tag and icon change together so the tag tested in click always matches the icon the
        // user sees.
        img_proplist_title_clear.setTag("clear");
        img_proplist_title_clear.setImageResource(R.drawable.ic_action_clear);
    }

    private void showSpeech() {
        // "speech" (or no tag at all) makes the next icon tap open voice search.
        img_proplist_title_clear.setTag("speech");
        img_proplist_title_clear.setImageResource(R.drawable.ic_action_voice);
    }
}
