/*
 * Hosts one property-list fragment under a custom toolbar that holds a search box and a
 * clear/voice button. initView reads the intent extras and picks the fragment from
 * "TAG_PROP_TYPE": 1 gives the public list, 3 gives my contributions, and any other value gives
 * collections. appendEvents checks the menu right for types 1, 3 and 5, and only then wires the
 * clicks and adds the fragment, so it relies on initView having run first. Search screens are
 * started through the fragment, which reports the chosen keyword back through onGetKeyWord so the
 * box shows it. EventBus is registered in initView and unregistered in onDestroy, and any
 * ShowHomeFragmentEvent closes this screen.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.main.event.NewProIn72Event;
import com.jalratix.housekeeper.main.event.ShowHomeFragmentEvent;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.bean.SysParamBean;
import com.jalratix.housekeeper.product.agency.fragment.AbsPropertyFragment;
import com.jalratix.housekeeper.product.agency.fragment.CollectionFragment;
import com.jalratix.housekeeper.product.agency.fragment.MyContributeFragment;
import com.jalratix.housekeeper.product.agency.fragment.PublicProperFragment;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PropListActivity extends AgencyActivity implements View.OnClickListener, AbsPropertyFragment.ResultListener {
    /**
     * The search screen is started from the fragment with this code, so the fragment's own result
     * handling receives the result, not this activity's.
     */
    private static final int SEARCH_CONDITION_REQUSET_CODE = 1;
    /**
     * Only 1, 3 and 5 are permission-checked in appendEvents. Any other value, for example 2, gets
     * a CollectionFragment with no check.
     */
    private int propType;
    /**
     * Its tag, "clear" or "speech", decides what a tap on it does in onClick.
     */
    private ImageView img_proplist_title_clear;     //搜索框里的取消以及语音操作
    private AppCompatTextView atv_proplist_search;  //搜索框
    private FrameLayout fl_prop_list;
    /**
     * Created in initView but only added to fl_prop_list in appendEvents, after the permission
     * checks pass.
     */
    private AbsPropertyFragment fragment_propertyList;

    private SysParamBean sysBean;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_pulic_estlist;
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy. It is needed both for closeActivity and
        // for the events this screen posts itself.
        EventBus.getDefault().register(this);
        // getExtras() is dereferenced directly, so the caller must always put at least one extra
        // on the intent.
        propType = getIntent().getExtras().getInt("TAG_PROP_TYPE");

        String keyWord = getIntent().getExtras().getString("TAG_PROP_KEYWORD");
        String keyWord_type = getIntent().getExtras().getString("TAG_PROP_KEYWORD_TYPE");
        String keyWord_prop_no = getIntent().getExtras().getString("PROP_NO");
        String IsNewProIn72 = getIntent().getExtras().getString("IsNewProIn72");

        // The NewProIn72Event is posted 1000 ms later on the main thread, not at once. The
        // fragment is only added by the commit in appendEvents, so a post made now would go out
        // before the fragment is attached.
        if ("IsNewProIn72".equals(IsNewProIn72)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new NewProIn72Event(""));
                }
            }, 1000);

        }

        setToolbar(R.id.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.new_back);
        // The title view is inflated without a parent and installed as the action bar's custom
        // view. The search box and clear/voice button are looked up inside this view, not the
        // activity layout.
        View toobarTitle = getLayoutInflater().inflate(R.layout.toolbar_proplist_title_2x, null);
        toobarTitle.findViewById(R.id.house_list_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopMenu();
            }
        });
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.toolbar_color_2x));
        getSupportActionBar().setCustomView(toobarTitle);
        getSupportActionBar().setDisplayShowCustomEnabled(true);

        atv_proplist_search = (AppCompatTextView) toobarTitle.findViewById(R.id.atv_proplist_search);
        img_proplist_title_clear = (ImageView) toobarTitle.findViewById(R.id.img_proplist_title_clear);


        fl_prop_list = (FrameLayout) findViewById(R.id.fl_prop_list);

        // Example: propType 3 gives a MyContributeFragment, and propType 5 or 0 gives a
        // CollectionFragment.
        if (propType == 1) {
            fragment_propertyList = new PublicProperFragment();
        } else if (propType == 3) {
            fragment_propertyList = new MyContributeFragment();
        } else {
            fragment_propertyList = new CollectionFragment();
        }

        fragment_propertyList.setPropType(propType);

        // A keyword is only set when one was passed from the home screen, and its type goes with
        // it. The PROP_NO extra below comes from the key-management search.
        if (keyWord != null) {//主页进来;
            fragment_propertyList.setKeyWord(keyWord);
            fragment_propertyList.setKeyWord_type(keyWord_type);
        }
        if (keyWord_prop_no != null) {//钥匙管理搜索

            fragment_propertyList.setPropNo(keyWord_prop_no);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_proplist_title_clear:
                // When the button shows the clear icon, the search text goes back to the hint.
                // Keyword, keyword type, house number and property number are nulled on the
                // fragment, the list is reloaded, and the icon becomes voice. Otherwise the search
                // screen opens with ISSPEECH set to true.
                if ("clear".equals(img_proplist_title_clear.getTag())) {
                    atv_proplist_search.setText(getResources().getString(R.string.proplist_search_hint));
                    fragment_propertyList.setKeyWord(null);
                    fragment_propertyList.setKeyWord_type(null);
                    fragment_propertyList.setHouseNum(null);
                    fragment_propertyList.setPropNo(null);
                    fragment_propertyList.downRefresh();
                    showSpeech();
                } else {
                    Intent speech = new Intent(this, PropSearch2XActivity.class);
                    speech.putExtra(PropSearch2XActivity.ISSPEECH, true);
                    fragment_propertyList.startActivityForResult(speech, SEARCH_CONDITION_REQUSET_CODE);
                }
                break;
            // A tap on the search box opens the same search screen, but without the speech flag.
            case R.id.atv_proplist_search:
                Intent intent = new Intent(this, PropSearch2XActivity.class);
                fragment_propertyList.startActivityForResult(intent, SEARCH_CONDITION_REQUSET_CODE);
                break;
            default:
                break;
        }
    }


    /**
     * 接收子Fragment回调，得到关键字，同步activity的搜索框
     * @param keyWord
     */
    @Override
    public void onGetKeyWord(String keyWord) {
        // Non-empty text is shown and the button becomes clear. Null or "" puts the hint back and
        // the button becomes voice, so the box never stays blank.
        atv_proplist_search.setText(keyWord);
        if (!TextUtils.isEmpty(keyWord)) {
            showClear();
        } else {
            atv_proplist_search.setText(getResources().getString(R.string.proplist_search_hint));
            showSpeech();
        }
    }

    @Override
    protected void appendEvents() {
        //相关权限判断

        if (propType == 3) {//我的贡献
            // Each type is checked against its own menu right. On failure the return stops the
            // listeners and fragment from being set up while finish() takes effect.
            if (!PermUserUtil.hasMenuPermisstion("Property.my-sharing")) {
                toast("抱歉，您没有相关权限！");
                finish();
                return;
            }
        }
        if (propType == 1) {//公盘
            if (!PermUserUtil.hasMenuPermisstion("Property.war-zone")) {
                toast("抱歉，您没有相关权限！");
                finish();
                return;
            }
        }
        if (propType == 5) {//我的收藏
            if (!PermUserUtil.hasMenuPermisstion("Property.my-favorite")) {
                toast("抱歉，您没有相关权限！");
                finish();
                return;
            }
        }

        img_proplist_title_clear.setOnClickListener(this);
        atv_proplist_search.setOnClickListener(this);

        // The result listener is set before the fragment is added, so its keyword callbacks reach
        // onGetKeyWord from the start.
        fragment_propertyList.setResultListener(this);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.fl_prop_list, fragment_propertyList);
        ft.commit();
    }

    /**
     * 显示清除按钮
     */
    private void showClear() {
        img_proplist_title_clear.setTag("clear");
        img_proplist_title_clear.setImageResource(R.drawable.ic_action_clear2x);
    }

    /**
     * 显示语音按钮
     */
    private void showSpeech() {
        img_proplist_title_clear.setTag("speech");
        img_proplist_title_clear.setImageResource(R.drawable.ic_action_voice_2x);
    }

    private void showPopMenu() {
        // The content is measured with UNSPECIFIED specs to get its natural width, which is used
        // below to line the menu up with the right edge.
        View mContentView = LayoutInflater.from(this).inflate(R.layout.pop_prop_detail_menu_2x, null);
        mContentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        final PopupWindow mPopWindow = new PopupWindow(mContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopWindow.setContentView(mContentView);
        // A transparent background together with outside-touchable lets a tap outside the content
        // close the menu. The full-screen root layout also closes it when tapped.
        mPopWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopWindow.setOutsideTouchable(true);

        LinearLayout llPropListPop = (LinearLayout) mContentView.findViewById(R.id.ll_prop_list_pop);
        TextView actionHome = (TextView) mContentView.findViewById(R.id.action_home);
        TextView actionMsg = (TextView) mContentView.findViewById(R.id.action_msg);
        TextView actionWork = (TextView) mContentView.findViewById(R.id.action_work);

        llPropListPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });

        // Home, message and work map to indexes 0, 1 and 2, which switchFragment sends on the
        // event bus.
        actionHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                switchFragment(0);
            }
        });

        actionMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                switchFragment(1);
            }
        });

        actionWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                switchFragment(2);
            }
        });

        // 设置好control以后,设置PopupWindow的坐标
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        WindowManager wm = getWindowManager();
        @SuppressWarnings("deprecation")
		int width = wm.getDefaultDisplay().getWidth();
        // Example: a 1080-pixel screen and a 400-pixel menu give an x offset of 1080 - 400 - 10 =
        // 670, so the menu drops below the toolbar 10 pixels in from the right.
        int xOffset = width - mPopWindow.getContentView().getMeasuredWidth() - 10;
        mPopWindow.showAsDropDown(toolbar,xOffset,0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeActivity(ShowHomeFragmentEvent flag) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregistering here pairs with the register call in initView, so the bus holds no
        // reference to a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void switchFragment(int msg) {
        // Posts the chosen home tab index for other subscribers, then closes this list screen.
        EventBus.getDefault().post(new ShowHomeFragmentEvent(msg));
        finish();
    }

}
