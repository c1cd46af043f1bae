/*
 * Fetches the performance ranking and shows it as a RecyclerView list. The constructor starts the
 * request at once, and the list stays null and the adapter empty until the response arrives. The
 * result is then stored, handed to the caller's RankListCallBack, and the rows are rebound. Each
 * row shows a medal or rank number, the employee name, a progress bar scaled to the first entry,
 * and the amount in units of 10,000, with the signed-in user's amount highlighted.
 */
package com.jalratix.housekeeper.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.VolleyError;
import com.android.volley.custom.ResponseListener;
import com.jalratix.centalib.request.GsonRequest;
import com.jalratix.centalib.request.MyVolley;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.main.adapter.vh.HomeRankViewHolder;
import com.jalratix.housekeeper.product.agency.api.PerformanceTopApi;
import com.jalratix.housekeeper.product.agency.bean.PerformanceRankListBean;
import com.jalratix.housekeeper.product.agency.bean.PerformanceTopModel;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;

import java.util.List;

/**
 * @Description 首页排名适配器，数据获取和排名图片加载等
 */
public class HomeRankAdapter extends RecyclerView.Adapter<HomeRankViewHolder> {

    private Context mContext;
    /**
     * Null until the first successful response; getItemCount and onBindViewHolder both check it
     * before use.
     */
    private List<PerformanceTopModel> mList;
    private RankListCallBack mRankListCallBack;


    public HomeRankAdapter(Context context, RankListCallBack rankListCallBack) {
        mContext = context;
        mRankListCallBack = rankListCallBack;
        // The callback is stored before the request starts because the response handler calls it
        // without a null check.
        getRankList();
    }


    @Override
    public HomeRankViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_rank, parent, false);
        return new HomeRankViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final HomeRankViewHolder holder, int position) {

        // Positions are 0-based, so adding 1 gives the rank. Ranks 1 to 3 show a medal image and
        // hide the number, and rank 4 onward shows the number instead.
        switch (position + 1) {
            case 1:
                holder.mRankImage.setVisibility(View.VISIBLE);
                holder.mRankNo.setVisibility(View.GONE);
                holder.mRankImage.setImageResource(R.drawable.ic_home_rank_1);
                break;
            case 2:
                holder.mRankImage.setVisibility(View.VISIBLE);
                holder.mRankNo.setVisibility(View.GONE);
                holder.mRankImage.setImageResource(R.drawable.ic_home_rank_2);
                break;
            case 3:
                holder.mRankImage.setVisibility(View.VISIBLE);
                holder.mRankNo.setVisibility(View.GONE);
                holder.mRankImage.setImageResource(R.drawable.ic_home_rank_3);
                break;
            default:
                holder.mRankImage.setVisibility(View.GONE);
                holder.mRankNo.setVisibility(View.VISIBLE);
                holder.mRankNo.setText(String.format("", position + 1));
                break;
        }
        holder.mRankNo.setText(String.format("%s", position + 1));

        if (mList != null) {
            PerformanceTopModel info = mList.get(position);

            holder.mRankName.setText((TextUtils.isEmpty(info.getEmployeeName())) ? "无经理" : info.getEmployeeName());

            // The first entry's performance is taken as the maximum, so each bar is relative to
            // it. For example, 50000 first and 20000 here gives 0.4, which is scaled to 40 and
            // truncated by intValue.
            double max = mList.get(0).getPerformance();
            double progress = info.getPerformance();
            final Double scale = progress / max;
            Double p = new Double(scale * 100);
            int kk = p.intValue();

            holder.mRankProgress.setProgress(kk);

            // For example, 123456 becomes 12.3456 and is shown as "12.35万".
            double money = info.getPerformance()/10000.0;
            holder.mRankMoney.setText(String.format("%.2f万", money));

            // Rows whose employee number matches the signed-in user's get white text on the
            // highlighted rank background.
            if (info.getEmployeeNo().equals(PermUserUtil.getIdentify().getUserNo())) {
                holder.mRankMoney.setTextColor(Color.parseColor("#FFFFFF"));
                holder.mRankMoney.setBackgroundResource(R.drawable.ic_home_rank_list_bg);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * 获取排名列表
     */
    private void getRankList() {
        PerformanceTopApi api = new PerformanceTopApi(mContext, new ResponseListener() {
            @Override
            public void response(Object response) {
                // The response is cast directly to PerformanceRankListBean. The same list object
                // is both kept for binding and passed to the callback, and the callback runs
                // before the rows are refreshed.
                PerformanceRankListBean rankInfo = (PerformanceRankListBean) response;
                List<PerformanceTopModel> list = rankInfo.getResult();
                mList = list;
                mRankListCallBack.responseCallBack(list);
                notifyDataSetChanged();

            }

            @Override
            public void responseError(VolleyError error) {

            }
        });
        MyVolley.getRequestQueue().add(new GsonRequest(api));
    }

    /**
     * 排名数据回调
     */
    public interface RankListCallBack {
        public void responseCallBack(List<PerformanceTopModel> list);

    }
}
