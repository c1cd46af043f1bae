/*
 * Builds the work tab: a pull-to-refresh list of modules, plus a hidden multi-finger gesture that
 * opens an information page. When the presenter allows tool modules, requestData sends one
 * WorkArrayApi request per key, and each response's modules are sorted into four lists by
 * showLocation before the adapter is rebuilt. Refreshing clears those lists and requests again.
 * When the presenter allows information, a touch listener is registered with whichever host
 * activity is in use and unregistered in onDestroy. Each three-finger touch feeds a lazily built
 * MultiClickTrigger, whose listener decodes a configured URL and opens a web page.
 */
package com.jalratix.housekeeper.main.fragment;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.custom.ResponseListener;
import com.jalratix.centalib.util.WLog;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.base.AbsWebViewFilter;
import com.jalratix.housekeeper.constant.ApiDomainUtil;
import com.jalratix.housekeeper.main.MainActivity;
import com.jalratix.housekeeper.main.activity.WebViewActivity;
import com.jalratix.housekeeper.main.adapter.WorkListAdapter;
import com.jalratix.housekeeper.main.api.WorkArrayApi;
import com.jalratix.housekeeper.main.bean.UrlConfig;
import com.jalratix.housekeeper.main.bean.Work2xBean;
import com.jalratix.housekeeper.main.bean.WorkModuleBean;
import com.jalratix.housekeeper.product.agency.activity.InformationShareWebViewActivity;
import com.jalratix.housekeeper.product.agency.activity.v1.V1MainActivity;
import com.jalratix.housekeeper.product.agency.base.AgencyFragment;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsWorkPresenter;
import com.jalratix.housekeeper.product.agency.views.IWorkView;
import com.jalratix.housekeeper.utils.CityCodeUtil;
import com.jalratix.housekeeper.utils.PresenterCreator;
import com.jalratix.housekeeper.utils.WebViewFilterUtil;
import com.jalratix.housekeeper.widget.MultiClickTrigger;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own ResponseListener (see getResponseListener), so each WorkArrayApi result comes
 * back into response.
 */
public class WorkFragment extends AgencyFragment implements IWorkView{

    /**
     * Created in initView by PresenterCreator. Its showToolModule and showInformation answers
     * decide which parts of the page are built.
     */
    private AbsWorkPresenter mPresenter;
    /** 标题栏*/
    private Toolbar toolbar;
    /** 标题*/
    private TextView title;
    /** 为空布局*/
    private RelativeLayout rl_none;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView rcy_view;

    // 获取数据时的 key 值
    String[] keys = new String[]{"Work_Tools" , "Work_Query" , "Work_Normal" , "Work_Data"};

    /**
     * At most one of the two touch listeners is created, chosen by CityCodeUtil.isLoadNewView.
     * Both stay null when showInformation is false.
     */
    private MainActivity.MyOnTouchListener myOnTouchListener;

    private V1MainActivity.MyOnTouchListener v1MyOnTouchListener;
    /** 点击间隔*/
    private int interval = 1000;
    /**连续点击手指个数*/
    private int mTouchPoint = 3;
    /**连续点击次数*/
    private int clickCount = 5;

    /**
     * Built on the first qualifying touch and then reused for every later one.
     */
    private MultiClickTrigger mMultiClickTrigger;

    // 工具包的数据
    private List<WorkModuleBean> Work_Tools_list = new ArrayList<>();
    // 查询包的数据
    private List<WorkModuleBean> Work_Query_list = new ArrayList<>();
    // 常用模块的数据
    private List<WorkModuleBean> Work_Normal_list = new ArrayList<>();
    // 数据模块的数据
    private List<WorkModuleBean> Work_Data_list = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_work;
    }

    @Override
    protected void initView() {
        mPresenter = (AbsWorkPresenter) PresenterCreator.create(getActivity(), this, AbsWorkPresenter.class);
        toolbar = (Toolbar) getView().findViewById(R.id.toolbar);
        title = (TextView) getView().findViewById(R.id.title);
        rl_none = (RelativeLayout) getView().findViewById(R.id.rl_none);
        swipeRefreshLayout = (SwipeRefreshLayout) getView().findViewById(R.id.swipeRefreshLayout);
        rcy_view = (RecyclerView) getView().findViewById(R.id.rcy_view);

        // Tianjin gets a lined toolbar background and a dark title color; other cities keep the
        // layout's styling.
        if (CityCodeUtil.isTianJin(getActivity())) {
            toolbar.setBackgroundResource(R.drawable.tool_bar_line);
            title.setTextColor(ContextCompat.getColor(getActivity(),R.color.black_dark));
        }
        title.setText("工作");
        toolbar.setTitle("");

        // With tool modules shown, the empty layout is hidden and all four keys are requested.
        // Otherwise the refresh and list views are removed and the empty layout stays.
        if (mPresenter.showToolModule()) {
            rl_none.setVisibility(View.GONE);
            requestData(keys);
        } else {
            swipeRefreshLayout.setVisibility(View.GONE);
            rcy_view.setVisibility(View.GONE);
        }

        if (mPresenter.showInformation()) {
            if (CityCodeUtil.isLoadNewView(getActivity())) {
                myOnTouchListener = new MainActivity.MyOnTouchListener() {
                    @Override
                    public boolean onTouch(MotionEvent event) {
                        // ACTION_POINTER_DOWN fires when a finger lands while another is already
                        // down, and getPointerCount includes the new finger. So the third finger
                        // of a touch gives 3 and matches mTouchPoint, while a fourth finger gives
                        // 4 and is ignored. MainActivity.isOnTouch must also be set.
                        if((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_POINTER_DOWN && MainActivity.isOnTouch){
                            int TouchPoint = event.getPointerCount();//获取手指个数
                            if(TouchPoint == mTouchPoint) {
                                clickEvent();
                            }
                        }
                        // Returns true for every event, whether or not it qualified.
                        return true;
                    }
                };
            } else {
                v1MyOnTouchListener=new V1MainActivity.MyOnTouchListener() {
                    @Override
                    public boolean onTouch(MotionEvent event) {
                        if((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_POINTER_DOWN && V1MainActivity.isOnTouch) {
                            int TouchPoint = event.getPointerCount();//获取手指个数
                            if(TouchPoint == mTouchPoint) {
                                clickEvent();
                            }
                        }
                        return true;
                    }
                };
            }

            // The cast must match the host activity. The same isLoadNewView test picks the class
            // here and in onDestroy, so registration and unregistration reach the same host.
            if (CityCodeUtil.isLoadNewView(getActivity())) {
                ((MainActivity)getActivity()).registerMyOnTouchListener(myOnTouchListener);
            } else {
                ((V1MainActivity)getActivity()).registerMyOnTouchListener(v1MyOnTouchListener);
            }
        }
    }

    /**
     * The single WorkArrayApi object is re-keyed with setWorkType before each aRequest call,
     * giving one call per key, four with the default keys.
     */
    private void requestData(String[] keys){
        WorkArrayApi workApi = new WorkArrayApi(getActivity() , this);
        for (int i = 0 ; i < keys.length ; i++){
            workApi.setWorkType(keys[i]);
            aRequest(workApi);
        }
    }

    private void clickEvent(){
        if (mMultiClickTrigger == null) {
            // The trigger receives interval 1000 and clickCount 5. The listener given here holds
            // the navigation that runs when the trigger calls invoke.
            mMultiClickTrigger = new MultiClickTrigger(interval, clickCount, new MultiClickTrigger.OnMultiClickListener() {
                @Override
                public void invoke() {
                    String webUrl = ApiDomainUtil.getApiDomainUtil().getInformationUrl(getContext());
                    if (!TextUtils.isEmpty(webUrl)) {
                        try {
                            // Example: a stored value of jump%3A%7B...%7D decodes to jump:{...},
                            // and removing every "jump:" leaves the JSON text that Gson maps to
                            // UrlConfig.
                            String urlDeCode = URLDecoder.decode(webUrl.toString(), "UTF-8");
                            urlDeCode = urlDeCode.replace("jump:", "");
                            UrlConfig urlConfig = new Gson().fromJson(urlDeCode, UrlConfig.class);
                            // Only jumpType 1 leads anywhere; any other value ends the gesture
                            // silently.
                            if (urlConfig.getJumpType() == 1) {
                                AbsWebViewFilter webViewFilter = new WebViewFilterUtil();
                                if (!webViewFilter.havePermissionAccess(urlConfig)) {
                                    toast("抱歉，您没有相关权限！");
                                } else {
                                    String urlJump = webViewFilter.getFullUrl(urlConfig, getContext());
                                    WLog.p("页面地址", urlJump);

                                    // A description equal to the filter's ShareNews opens the
                                    // share web view; any other description opens WebViewActivity
                                    // with the URL in WEB_URL.
                                    if (urlConfig.getDescription().equals(webViewFilter.ShareNews)) {
                                        stratInformation(urlJump);
                                    } else {
                                        startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("WEB_URL", urlJump));
                                    }
                                }
                            }
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
        // Every qualifying three-finger touch reaches the trigger, which decides when the listener
        // above runs.
        mMultiClickTrigger.invoke();
    }

    @Override
    public void response(Object o) {
        // Stops the refresh spinner for every response, before the type check.
        swipeRefreshLayout.setRefreshing(false);
        super.response(o);
        if (o instanceof Work2xBean) {
            Work2xBean bean = (Work2xBean) o;
            List<WorkModuleBean> list = bean.getResult();
            // Adds each returned module to the list named by its showLocation. Modules with any
            // other location are dropped, and nothing is removed here, so lists only grow until a
            // refresh.
            for (int i = 0; i < list.size(); i++){
                if (list.get(i).getShowLocation().equals("Work_Tools")){
                    Work_Tools_list.add(list.get(i));
                }
                if (list.get(i).getShowLocation().equals("Work_Query")){
                    Work_Query_list.add(list.get(i));
                }
                if (list.get(i).getShowLocation().equals("Work_Normal")){
                    Work_Normal_list.add(list.get(i));
                }
                if (list.get(i).getShowLocation().equals("Work_Data")){
                    Work_Data_list.add(list.get(i));
                }
            }

            // A new layout manager and adapter are built after every response from the lists
            // gathered so far, so the page fills in as the four responses arrive.
            rcy_view.setLayoutManager(new LinearLayoutManager(getActivity()));
            rcy_view.setAdapter(new WorkListAdapter(getActivity() , Work_Tools_list , Work_Query_list , Work_Normal_list, Work_Data_list));
        }
    }

    public void stratInformation(String urlJump){
        startActivity(new Intent(getActivity(), InformationShareWebViewActivity.class).putExtra("INFORMATION_SHARE_URL", urlJump));
    }

    @Override
    public ResponseListener getResponseListener() {
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the same isLoadNewView test as initView to unregister the listener from the
        // matching host activity.
        if (CityCodeUtil.isLoadNewView(getActivity())) {
            ((MainActivity)getActivity()).unregisterMyOnTouchListener(myOnTouchListener);
        } else {
            ((V1MainActivity)getActivity()).unregisterMyOnTouchListener(v1MyOnTouchListener);
        }
    }

    @Override
    protected void appendEvents() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The lists must be emptied first, because response only appends and the repeated
                // responses would otherwise duplicate every module.
                Work_Tools_list.clear();
                Work_Query_list.clear();
                Work_Normal_list.clear();
                Work_Data_list.clear();

                requestData(keys);
            }
        });

    }
}
