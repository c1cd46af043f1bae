/*
 * Property list of the user's favorites that adds a search bar, a filter button and long-press
 * removal on top of AbsPropertyFragment. The search bar comes from a ViewStub inflated in
 * initView, and appendEvents wires its views to the shared click handler, which routes through
 * click(id). The right-hand image toggles between voice search and clearing. Its tag records which
 * mode is active, and showClear and showSpeech change tag and icon together. onActivityResult
 * switches to clear mode once a search returns a keyword. Confirming the long-press dialog sends a
 * cancel request and drops the row from the list at once.
 */
package com.jalratix.housekeeper.product.agency.fragment;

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

public class MyFavoriteFragment extends AbsPropertyFragment {

    private AppCompatTextView atv_proplist_search;
    private ImageView img_proplist_title_clear;
    private AppCompatTextView atv_favorite_fliter;

    @Override
    protected void prePared() {

    }

    @Override
    protected boolean click(int id) {
        // True only for the two ids handled here; any other id returns false.
        boolean isStop = false;
        switch (id) {
            case R.id.atv_favorite_fliter:
                isStop = true;
                toFilter();
                break;
            case R.id.img_proplist_title_clear:
                isStop = true;
                // A tag of "clear" erases the keyword and returns to voice mode. Any other tag,
                // null included, opens the search screen in speech mode.
                if ("clear".equals(img_proplist_title_clear.getTag())) {
                    atv_proplist_search.setText("");
                    keyWord = null;
                    showSpeech();
                } else {
                    Intent i = new Intent(getActivity(), PropSearchActivity.class);
                    i.putExtra(PropSearchActivity.ISSPEECH, true);
                    // SEARCH_CONDITION_REQUSET_CODE is checked in onActivityResult. The search
                    // screen is expected to leave its result in keyWord.
                    startActivityForResult(i, SEARCH_CONDITION_REQUSET_CODE);
                }
                break;
        }
        return isStop;
    }

    @Override
    public boolean havePer() {
        boolean result = true;
        if(!PermUserUtil.hasMenuPermisstion("Property.my-favorite"))
        {
            result = false;
        }
        return result;
    }

    @Override
    public void onItemClick(String propKeyId) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The keyword is shown only for a successful search result that left keyWord non-empty. A
        // cancelled or empty search keeps voice mode.
        if(resultCode == Activity.RESULT_OK && requestCode == SEARCH_CONDITION_REQUSET_CODE && !TextUtils.isEmpty(keyWord))
        {
            atv_proplist_search.setText(keyWord);
            showClear();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        ViewStub vs_prop_search = (ViewStub)view.findViewById(R.id.vs_prop_search);
        // The stub has to be inflated before the three lookups below, which would otherwise return
        // null.
        vs_prop_search.inflate();

        atv_proplist_search = (AppCompatTextView) view.findViewById(R.id.atv_proplist_search);
        img_proplist_title_clear = (ImageView) view.findViewById(R.id.img_proplist_title_clear);
        atv_favorite_fliter = (AppCompatTextView) view.findViewById(R.id.atv_favorite_fliter);
    }

    @Override
    protected void appendEvents() {
        super.appendEvents();
        atv_proplist_search.setOnClickListener(this);
        img_proplist_title_clear.setOnClickListener(this);
        atv_favorite_fliter.setOnClickListener(this);
        btnTradeType.setText(tradeArr[0]);

        // Returning true consumes the long press, so it is not also delivered as an item click.
        mlv_prop.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                AlertDialog.Builder builder=new AlertDialog.Builder(getActivity())
                        .setTitle("取消收藏")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(DialogInterface dialog, int which) {
                                VdsAgent.onClick(this, dialog, which);
                                FavoritePropCancelApi api = new FavoritePropCancelApi(getActivity(), MyFavoriteFragment.this);
                                // The row is read only when the user confirms, using the position
                                // captured at the long press.
                                PropertyModel signel = (PropertyModel) mlv_prop.getAdapter().getItem(position);
                                String id = signel.getKeyId();
                                api.setKeyId(id);
                                aRequest(api);

                                // The row is removed without waiting for the request result.
                                // getItem(position) and getSource().remove(position) rely on the
                                // adapter and its source list sharing indexes.
                                propListAdapter.getSource().remove(position);
                                mlv_prop.notifyDataSetChanged();
                            }
                        }).setNegativeButton("取消",null);
                builder.show();
                return true;
            }
        });
    }

    private void showClear() {
        img_proplist_title_clear.setTag("clear");
        img_proplist_title_clear.setImageResource(R.drawable.ic_action_clear);
    }

    private void showSpeech() {
        img_proplist_title_clear.setTag("speech");
        img_proplist_title_clear.setImageResource(R.drawable.ic_action_voice);
    }
}
