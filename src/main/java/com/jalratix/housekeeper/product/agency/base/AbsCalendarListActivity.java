/*
 * Gives subclasses a shared list screen. It names activity_abs_calender_list as its layout and
 * looks up the MeListView and the no-data views. It then wires the list's refresh, item-click and
 * long-click handlers from three abstract factory methods. Subclasses supply those listeners and
 * use the protected view fields afterward; refreshType starts as DOWN.
 */
package com.jalratix.housekeeper.product.agency.base;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalratix.centalib.widget.MeListView;
import com.jalratix.housekeeper.R;

public abstract class AbsCalendarListActivity extends AgencyActivity {


    protected MeListView mMeListView;
    protected LinearLayout mLlNoData;
    protected Button mBtNoData;
    protected TextView mTvNoData;
    protected View filter;
    protected ImageView img_icon;
    protected MeListView.RefreshType refreshType = MeListView.RefreshType.DOWN;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_abs_calender_list;
    }

    @Override
    protected void initView() {
        // findViews must run first: the three listener calls below dereference mMeListView, which
        // stays null until it is looked up.
        findViews();
        mMeListView.setOnRefreshCallBack(refreshCallback());
        mMeListView.setOnItemClickListener(itemClickListener());
        mMeListView.setOnItemLongClickListener(itemLongClickListenner());
    }

    protected void findViews() {
        mMeListView = (MeListView) findViewById(R.id.meListView);
        mLlNoData = (LinearLayout) findViewById(R.id.ll_no_data);
        img_icon = (ImageView) findViewById(R.id.img_icon);
        mTvNoData = (TextView) findViewById(R.id.tv_no_data);
        mBtNoData = (Button) findViewById(R.id.bt_no_data);
    }


    protected abstract MeListView.OnRefreshCallBack refreshCallback();

    protected abstract AdapterView.OnItemClickListener itemClickListener();

    protected abstract AdapterView.OnItemLongClickListener itemLongClickListenner();
}
