/*
 * Drives a fixed seven-row home screen in which each position has its own view type, so row i
 * always uses HomeViewHolder i. The constructor starts two requests. One fetches new properties
 * from the last 72 hours, which fill the marquee notices in row 2. The other fetches the
 * performance ranking, whose first entry becomes the denominator for the progress bar in row 5.
 * Each response updates shared fields and refreshes only its own row. mAdList and
 * mPropertyModelList stay index-aligned, so a clicked notice maps to its PropertyModel, and
 * EMPTY_TIPS marks the case with no properties. setRankInfo supplies the user's own ranking data,
 * which row 5 needs before it binds anything.
 */
package com.jalratix.housekeeper.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.custom.ResponseListener;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.jalratix.centalib.request.GsonRequest;
import com.jalratix.centalib.request.MyVolley;
import com.jalratix.centalib.util.SprfUtil;
import com.jalratix.centalib.util.WLog;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.main.adapter.vh.HomeViewHolder0;
import com.jalratix.housekeeper.main.adapter.vh.HomeViewHolder1;
import com.jalratix.housekeeper.main.adapter.vh.HomeViewHolder2;
import com.jalratix.housekeeper.main.adapter.vh.HomeViewHolder3;
import com.jalratix.housekeeper.main.adapter.vh.HomeViewHolder4;
import com.jalratix.housekeeper.main.adapter.vh.HomeViewHolder5;
import com.jalratix.housekeeper.main.adapter.vh.HomeViewHolder6;
import com.jalratix.housekeeper.product.agency.activity.v1.V1PropDetailActivity;
import com.jalratix.housekeeper.product.agency.activity.PropListActivity;
import com.jalratix.housekeeper.product.agency.activity.PropSearch2XActivity;
import com.jalratix.housekeeper.product.agency.api.GetPropsParamReqModel;
import com.jalratix.housekeeper.product.agency.api.PerformanceTopApi;
import com.jalratix.housekeeper.product.agency.api.PropListsApi;
import com.jalratix.housekeeper.product.agency.bean.PerformanceBean;
import com.jalratix.housekeeper.product.agency.bean.PerformanceRankListBean;
import com.jalratix.housekeeper.product.agency.bean.PerformanceTopModel;
import com.jalratix.housekeeper.product.agency.bean.PropListsBean;
import com.jalratix.housekeeper.product.agency.bean.PropertyModel;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.widget.NoticeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used as both the key and the value of the intent extra that opens the property list filtered
     * to new listings.
     */
    public static final String ISNEWPROIN72 = "IsNewProIn72";
    /**
     * Placeholder notice shown when there are no new properties. Clicks on it are ignored and the
     * "more" button shows a toast instead of opening a list.
     */
    public static final String EMPTY_TIPS = "暂无72小时新增房";
    private DrawableRequestBuilder<String> centerBuilder;
    private Context mContext;
    private final LayoutInflater mInflater;
    private PerformanceBean mPerformanceBean;
    /**
     * Starts at 1 so the progress division works before the ranking response arrives. Until then
     * the percentage is performance times 100.
     */
    private double mFirstPerformance = 1;
    private List<PropertyModel> mPropertyModelList;
    /**
     * Notice texts for row 2. Once a response has filled it, entry i describes mPropertyModelList
     * entry i.
     */
    private ArrayList<String> mAdList = new ArrayList<>();
    /**
     * Time of the last new-property request attempt. It starts at 0, so the first call always
     * passes the five-minute check.
     */
    private long exitTime = 0;

    public HomeAdapter(Context context, PerformanceBean bean) {
        mContext = context;
        mPerformanceBean = bean;
        mInflater = LayoutInflater.from(context);
        // The new-property request is only queued here, so the placeholder added below fills the
        // marquee until the response clears the list and refills it.
        getNewHouseAd();
        getFristPerformance();
        mAdList.add(EMPTY_TIPS);
    }

    public void setRankInfo(PerformanceBean performanceRankBean) {
        mPerformanceBean = performanceRankBean;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // The view type equals the position, so these cases map rows 0 to 6 one to one. The
        // default case is not reached while getItemCount returns 7.
        switch (viewType) {
            case 0:
                view = mInflater.inflate(R.layout.item_home_search, parent, false);
                return new HomeViewHolder0(view);
            case 1:
                view = mInflater.inflate(R.layout.item_recycler_view_line, parent, false);
                return new HomeViewHolder1(view);
            case 2:
                view = mInflater.inflate(R.layout.item_home_ad, parent, false);
                return new HomeViewHolder2(view);
            case 3:
                view = mInflater.inflate(R.layout.item_recycler_view_margin, parent, false);
                return new HomeViewHolder3(view);
            case 4:
                view = mInflater.inflate(R.layout.item_home_header, parent, false);
                return new HomeViewHolder4(view);
            case 5:
                view = mInflater.inflate(R.layout.item_home_who, parent, false);
                return new HomeViewHolder5(view);
            case 6:
                view = mInflater.inflate(R.layout.item_recycler_view_bottom, parent, false);
                return new HomeViewHolder6(view);

            default:
                view = mInflater.inflate(R.layout.item_home_search, parent, false);
                return new HomeViewHolder0(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HomeViewHolder0) {
            HomeViewHolder0 holder0 = (HomeViewHolder0) holder;
            holder0.mSearchView.setOnClickListener(jumpSearchActivity());

        } else if (holder instanceof HomeViewHolder1) {
            HomeViewHolder1 holder1 = (HomeViewHolder1) holder;
            // A new four-column grid and a new HomeCategorAdapter are created on every bind of row
            // 1.
            holder1.mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
            holder1.mRecyclerView.setAdapter(new HomeCategorAdapter(mContext));
        } else if (holder instanceof HomeViewHolder2) {
            HomeViewHolder2 holder2 = (HomeViewHolder2) holder;
            // Covers a response that left the list empty, for example after a failed cast, so the
            // marquee never gets an empty list.
            if (mAdList.size() == 0) {
                mAdList.add(EMPTY_TIPS);
            }
            holder2.mMarqueeView.addNotice(mAdList);
            // Flipping starts only when there is more than one notice, so a single notice or the
            // placeholder stays still.
            if (mAdList.size() > 1) {
                holder2.mMarqueeView.startFlipping();
            }
            holder2.mMarqueeView.setOnNoticeClickListener(getOnNoticeClickListener());
            holder2.mMoreBtn.setOnClickListener(jump72NewActivity());
        } else if (holder instanceof HomeViewHolder3) {
            HomeViewHolder3 holder3 = (HomeViewHolder3) holder;
            holder3.mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            holder3.mRecyclerView.setAdapter(new HomeInputAdapter(mContext));

        } else if (holder instanceof HomeViewHolder4) {

            HomeViewHolder4 holder1 = (HomeViewHolder4) holder;
        } else if (holder instanceof HomeViewHolder5) {
            HomeViewHolder5 holder5 = (HomeViewHolder5) holder;
            // Without ranking data, row 5 keeps its inflated defaults. setRankInfo calls
            // notifyDataSetChanged, which rebinds it once the data arrives.
            if (mPerformanceBean == null) {
                return;
            }
            bindHomeView5(holder5);
        } else if (holder instanceof HomeViewHolder6) {
            final HomeViewHolder6 holder6 = (HomeViewHolder6) holder;

            holder6.mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            holder6.mRecyclerView.setAdapter(new HomeRankAdapter(mContext, new HomeRankAdapter.RankListCallBack() {
                @Override
                public void responseCallBack(List<PerformanceTopModel> result) {
                    // The rank header is hidden when HomeRankAdapter reports a null result and
                    // shown otherwise.
                    holder6.mLayoutHeader.setVisibility(result == null ? View.GONE : View.VISIBLE);

                }
            }));


        }
    }

    @Override
    public int getItemCount() {
        // The row count is fixed and does not depend on any loaded data.
        return 7;
    }

    @Override
    public int getItemViewType(int position) {
        // Gives each row a distinct view type, so RecyclerView never reuses one row's holder for
        // another.
        return position;
    }

    private void bindHomeView5(HomeViewHolder5 holder5) {
        centerBuilder = Glide.with(mContext).fromString().crossFade();
        // The avatar path comes from shared preferences. When it is empty or fails to load, Glide
        // shows the default avatar drawable.
        final String icPath = SprfUtil.getString(mContext, "EMPLOYEE_PHOTO", "");
        centerBuilder.load(icPath).error(R.drawable.ic_home_who_avator).into(holder5.mIcon);
        holder5.mRankNo.setText(String.format("%s", mPerformanceBean.getAchievementPlace()));
        holder5.mEmployeeName.setText(mPerformanceBean.getEmployeeName());
        // This is the ratio of the user's performance to the top performer's. For example, 30000 /
        // 120000 = 0.25.
        double percentAchive = mPerformanceBean.getPerformance() / mFirstPerformance;
        // Converts the ratio to a whole percent, truncating. For example, 0.25 gives 25 and 0.257
        // gives 25.
        int percent = new Double(percentAchive * 100).intValue();
        holder5.mProgressBar.setProgress(percent);
        holder5.mPerformance.setText(String.format("%s元", mPerformanceBean.getPerformance()));
        String string = String.format("您本月累计完成%s单", mPerformanceBean.getBillCount());
        SpannableString ss = new SpannableString(string);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FF0000"));
        // Index 7 is the length of the fixed text before the %s placeholder, so the bill count and
        // the text after it are shown in red.
        ss.setSpan(span, 7, ss.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        holder5.mBillCount.setText(ss);
        holder5.mAchievementDiff.setText(String.format("距离上一名业绩还有%s差距", mPerformanceBean.getAchievementDiff()));
    }


    /**
     * Public so callers can refresh the notices, but a request is actually sent at most once per
     * five minutes (300000 ms). The request object is built on every call, even when nothing is
     * sent.
     */
    public void getNewHouseAd() {
        GetPropsParamReqModel getPropsParamReq = getGetPropsParamReqModel();
        PropListsApi propListsApi = new PropListsApi(mContext, getResponseListener());
        propListsApi.setPropLists(getPropsParamReq);
        //五分钟内只请求一次
        if (System.currentTimeMillis() - exitTime > 300000) {
            // Users without the menu permission never send the request and keep the placeholder
            // notice.
            if (PermUserUtil.hasMenuPermisstion("Property.war-zone")) {
                MyVolley.getRequestQueue().add(new GsonRequest(propListsApi));
            }

            // The timestamp is updated even when the permission check blocks the request, so the
            // five-minute wait applies in both cases.
            exitTime = System.currentTimeMillis();
        }

    }

    private void getFristPerformance() {

        /**
         * 首席fristPerformance 作为展示进度条 分母
         * */
        PerformanceTopApi performanceTopApi = new PerformanceTopApi(mContext, getFirstResponseListener());
        MyVolley.getRequestQueue().add(new GsonRequest(performanceTopApi));
    }

    @NonNull
    private GetPropsParamReqModel getGetPropsParamReqModel() {
        GetPropsParamReqModel getPropsParamReq = new GetPropsParamReqModel();
        // The request carries the time of the user's last permission update from PermUserUtil.
        String permissionUpdate = PermUserUtil.getAgencyPermisstion().getRightUpdateTime();
        getPropsParamReq.setHasPropertyKey(false);
        getPropsParamReq.setHasRegisterTrusts(false);
        getPropsParamReq.setPropertyType(1);
        getPropsParamReq.setAscending(false);
        getPropsParamReq.setUpdatePermisstionsTime(permissionUpdate);
        getPropsParamReq.setTrustsApproved(false);
        // This flag limits the query to properties added in the last 72 hours, which the marquee
        // and the "more" button are about.
        getPropsParamReq.setIsNewProIn72(true);
        getPropsParamReq.setIsOnlyTrust(false);
        getPropsParamReq.setPageIndex(1);
        // Asks for the first page with a page size of 5, so the marquee holds at most that many
        // notices unless the server returns more.
        getPropsParamReq.setPageSize(5);
        getPropsParamReq.setCredentials(false);
        getPropsParamReq.setIsRecommend(false);
        getPropsParamReq.setScope(1);
        getPropsParamReq.setEstateSelectType(4);
        return getPropsParamReq;
    }

    @NonNull
    private ResponseListener getResponseListener() {
        return new ResponseListener() {
            @Override
            public void response(Object o) {
                // The list is cleared before parsing. If the cast fails, it stays empty until the
                // bind of row 2 puts the placeholder back.
                mAdList.clear();
                try {
                    PropListsBean propListsBean = ((PropListsBean) o);
                    mPropertyModelList = propListsBean.getPropertysModel();


                    // Each notice is the estate name followed directly by the building name. It is
                    // added in the same order as mPropertyModelList so click positions line up.
                    for (PropertyModel model : mPropertyModelList) {
                        String houseName = model.getEstateName();
                        String housePageDesc = model.getBuildingName();
                        mAdList.add(houseName + housePageDesc);
                    }
                    if (mAdList.size() == 0) {
                        mAdList.add("暂无72小时新增房");
                    }
                    // Rebinds only the marquee row, position 2.
                    notifyItemChanged(2);
                } catch (ClassCastException e) {
                    // A response of an unexpected type is logged and otherwise ignored.
                    WLog.p("obj转换失败：" + o.toString());
                }

            }

            // On a network error the marquee keeps its current notices.
            @Override
            public void responseError(VolleyError error) {

            }
        };
    }

    @NonNull
    private ResponseListener getFirstResponseListener() {
        return new ResponseListener() {
            @Override
            public void response(Object o) {
                try {
                    PerformanceRankListBean performanceRankListBean = ((PerformanceRankListBean) o);
                    List<PerformanceTopModel> result = performanceRankListBean.getResult();
                    // The first ranking entry is taken as the top performer. An empty list or a
                    // response of another type ends in the catch, and the denominator stays at its
                    // previous value.
                    mFirstPerformance = result.get(0).getPerformance();
                    // Rebinds only row 5 so the progress bar uses the new denominator.
                    notifyItemChanged(5);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void responseError(VolleyError error) {

            }
        };
    }

    @NonNull
    private View.OnClickListener jumpSearchActivity() {
        return new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                Intent intent = new Intent(mContext, PropSearch2XActivity.class);
                // Marks the search screen as opened from the home page.
                intent.putExtra("action_tag", "homepage");
                mContext.startActivity(intent);
            }
        };
    }


    @NonNull
    private View.OnClickListener jump72NewActivity() {
        return new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The same menu permission guards both the request and the list screen.
                if (PermUserUtil.hasMenuPermisstion("Property.war-zone")) {
                    String content = mAdList.get(0);

                    // When the only notice is the placeholder, a toast is shown instead of opening
                    // an empty list.
                    if (mAdList.size() == 1 && content.equals(EMPTY_TIPS)) {
                        Toast toast = Toast.makeText(mContext.getApplicationContext(), "暂无72小时新增房", Toast.LENGTH_SHORT);
                        VdsAgent.showToast(toast);
                        return;
                    }

                    Intent intent = new Intent(mContext, PropListActivity.class);
                    // Property type 1 matches the type used in the new-property request.
                    intent.putExtra("TAG_PROP_TYPE", 1);
                    intent.putExtra(ISNEWPROIN72, ISNEWPROIN72);
                    mContext.startActivity(intent);
                } else {
                    Toast toast = Toast.makeText(mContext.getApplicationContext(), "抱歉，您没有相关权限", Toast.LENGTH_SHORT);
                    VdsAgent.showToast(toast);
                }
            }
        };
    }

    @NonNull
    private NoticeView.OnNoticeClickListener getOnNoticeClickListener() {
        return new NoticeView.OnNoticeClickListener() {
            @Override
            public void onNotieClick(int pisition, String notice) {
                if (PermUserUtil.hasMenuPermisstion("Property.war-zone")) {
                    // The clicked position indexes mAdList here and mPropertyModelList below. This
                    // relies on the two lists staying aligned.
                    String content = mAdList.get(pisition);
                    if (EMPTY_TIPS.equals(content)) {
                        return;
                    }


                    // Reached only for a real notice, which exists only after a response has
                    // filled mPropertyModelList.
                    PropertyModel model = mPropertyModelList.get(pisition);
                    Intent intent = new Intent(mContext, V1PropDetailActivity.class);
                    intent.putExtra("TAG_PROPERTY_KEYID", model.getKeyId());
                    intent.putExtra("TAG_HASREGISTERTRUSTS", model.isHasRegisterTrusts());
                    intent.putExtra("TAG_SHANRE_TITLE", model.getEstateName());
                    intent.putExtra("TAG_PROPERTY_TITLE", model.getEstateName() + model.getBuildingName());
                    intent.putExtra("TAG_PROPERTY_TYPE", model.getTrustType());
                    intent.putExtra("TAG_TAKETOSEECOUNT", model.getTakeToSeeCount());
                    if (!TextUtils.isEmpty(model.getPhotoPath())) {
                        // Appends a width query parameter to the photo URL; with no photo, an
                        // empty string is passed.
                        intent.putExtra("TAG_PROP_PHOTO", model.getPhotoPath() + "?width=200");
                    } else {
                        intent.putExtra("TAG_PROP_PHOTO", "");
                    }
                    mContext.startActivity(intent);
                } else {
                    // Without permission, a click on the placeholder does nothing, while a click
                    // on a real notice shows the no-permission toast.
                    String content = mAdList.get(pisition);
                    if (EMPTY_TIPS.equals(content)) {
                        return;
                    }
                    Toast toast = Toast.makeText(mContext.getApplicationContext(), "抱歉，您没有相关权限", Toast.LENGTH_SHORT);
                    VdsAgent.showToast(toast);
                }
            }
        };
    }

}
