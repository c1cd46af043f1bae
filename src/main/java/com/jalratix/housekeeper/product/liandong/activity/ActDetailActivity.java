/*
 * Shows one promotional activity. initView binds the views and then sends an ActDetailApi request
 * for the id passed in the intent. When the ActDetailBean comes back, response fills the text
 * rows, builds the image URL lists that feed both the pager and the full-screen browser, and hands
 * the estate id to the staff provider. The selected pager index is kept in a field so that a tap
 * opens the browser on the same image. onClick routes like, estate, other-activity and share taps,
 * and all but the like branch read actDetail, which is assigned only inside response.
 */
package com.jalratix.housekeeper.product.liandong.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.DrawableRequestBuilder;
import com.jalratix.centalib.base.ImgBrowseActivity;
import com.jalratix.centalib.provider.GlideProvider;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.main.activity.ShareActivity;
import com.jalratix.housekeeper.main.bean.ShareBean;
import com.jalratix.housekeeper.product.liandong.api.ActDetailApi;
import com.jalratix.housekeeper.product.liandong.bean.ActDetail;
import com.jalratix.housekeeper.product.liandong.bean.ActDetailBean;
import com.jalratix.housekeeper.product.liandong.bean.ActImg;
import com.jalratix.housekeeper.product.liandong.bean.EstImg;
import com.jalratix.housekeeper.product.liandong.bean.EstStaff;
import com.jalratix.housekeeper.product.liandong.provider.NewEstStaffProvider;
import com.jalratix.housekeeper.product.liandong.provider.ZanProvider;
import com.jalratix.housekeeper.utils.DateUtil;
import com.jalratix.housekeeper.widget.ChildViewPager;
import com.jalratix.housekeeper.widget.IndicatorView;

import java.util.ArrayList;
import java.util.List;

public class ActDetailActivity extends LdBaseActivity implements View.OnClickListener {

    private LinearLayout ll_outofdate;
    private AppCompatTextView atv_outofdate;

    private ChildViewPager cvp_act_img;

    private AppCompatTextView atv_actTitle;
    private AppCompatTextView atv_est_name;
    private AppCompatTextView atv_date;
    private AppCompatTextView atv_remain_date;
    private AppCompatTextView atv_introduction;
    private AppCompatTextView atv_cash;
    private AppCompatTextView atv_OtherAward;
    private AppCompatTextView atv_zan;

    private ImageView img_alarm;
    private FrameLayout fl_act_img;
    private IndicatorView indicatorView;

    /**
     * Each source image URL as received; the pager adapter is built from the first five entries of
     * this list.
     */
    private ArrayList<String> urlList = new ArrayList<>();
    /**
     * The same URLs in the same order, each with "?w=480" appended; this full list, not capped at
     * five, is what the image browser receives.
     */
    private ArrayList<String> bigUrlList = new ArrayList<>();

    /**
     * Null until the first ActDetailBean response arrives; onClick and the staff-list listener
     * read it from then on.
     */
    private ActDetail actDetail;
    private ActDetailApi actDetailApi;

    /**
     * Read from the "ID_ACT" intent extra; it is used both for the detail request and for the like
     * call.
     */
    private String actId;

    private LinearLayout ll_cash;
    private LinearLayout ll_other_award;

    /**
     * One Glide request builder created in initView and shared by the pager adapter and the staff
     * provider, so it must exist before response runs.
     */
    private DrawableRequestBuilder<String> drawableRequestBuilder;

    private NewEstStaffProvider newEstStaffProvider;
    /**
     * Index of the page last reported as selected; it starts at 0, which makes the first tap
     * before any swipe open the browser on the first image.
     */
    private int img_position;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_act_detail;
    }

    /**
     * Order matters: views are looked up and listeners attached before the request is sent,
     * because response writes straight into these fields.
     */
    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);
        setToolbar("活动详情", true);

        ll_outofdate = (LinearLayout) findViewById(R.id.ll_outofdate);
        atv_outofdate = (AppCompatTextView) findViewById(R.id.atv_outofdate);

        cvp_act_img = (ChildViewPager) findViewById(R.id.cvp_act_img);

        atv_actTitle = (AppCompatTextView) findViewById(R.id.atv_actTitle);
        atv_remain_date = (AppCompatTextView) findViewById(R.id.atv_remain_date);
        atv_date = (AppCompatTextView) findViewById(R.id.atv_date);
        atv_est_name = (AppCompatTextView) findViewById(R.id.atv_est_name);
        atv_introduction = (AppCompatTextView) findViewById(R.id.atv_introduction);
        atv_cash = (AppCompatTextView) findViewById(R.id.atv_cash);
        atv_OtherAward = (AppCompatTextView) findViewById(R.id.atv_OtherAward);
        atv_zan = (AppCompatTextView) findViewById(R.id.atv_zan);

        img_alarm = (ImageView) findViewById(R.id.img_alarm);
        fl_act_img = (FrameLayout) findViewById(R.id.fl_act_img);
        indicatorView = (IndicatorView) findViewById(R.id.indicatorView);
        ll_cash = (LinearLayout) findViewById(R.id.ll_cash);
        ll_other_award = (LinearLayout) findViewById(R.id.ll_other_award);
        newEstStaffProvider = (NewEstStaffProvider) findViewById(R.id.newEstStaffProvider);
        newEstStaffProvider.setTextColor();

        // Page changes are observed through the indicator rather than the pager; only
        // onPageSelected does work, storing the index for the tap handler.
        indicatorView.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                img_position = position;

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A single tap opens ImgBrowseActivity with the full larger-URL list and the remembered
        // index; pager indices 0 to 4 match the same positions in bigUrlList.
        cvp_act_img.setOnSingleTouchListener(new ChildViewPager.OnSingleTouchListener() {
            @Override
            public void onSingleTouch() {
                Intent intent = new Intent(ActDetailActivity.this, ImgBrowseActivity.class);
                intent.putStringArrayListExtra("ImgBrowseActivity.IMG_LIST", bigUrlList);
                intent.putExtra("ImgBrowseActivity.POSITION", img_position);
                startActivity(intent);
            }
        });
        // Must be created before response can run, because both the adapter and
        // newEstStaffProvider.init use this builder.
        drawableRequestBuilder = GlideProvider.init(this);

        actId = getIntent().getStringExtra("ID_ACT");
        actDetailApi = new ActDetailApi(this, this);
        actDetailApi.setActId(actId);
        // The request is sent last; its result comes back through response, which handles only
        // ActDetailBean and ignores any other object.
        request(actDetailApi);

    }

    /**
     * Fills the screen from one ActDetailBean; responses of any other type fall through and change
     * nothing.
     */
    @Override
    public void response(Object response) {
        if (response instanceof ActDetailBean) {
            ActDetailBean bean = (ActDetailBean) response;
            actDetail = bean.getActDetail();
            // When the activity is not online, the expired banner is made visible; nothing in this
            // class hides it again.
            if (!actDetail.isOnline()) {
                ll_outofdate.setVisibility(View.VISIBLE);
                atv_outofdate.setText("活动已过期了～");
            }
            atv_actTitle.setText(actDetail.getActTitle());

            atv_est_name.setText(actDetail.getEstName());

            atv_date.setText(DateUtil.getActValid(actDetail.getValidBegin(), actDetail.getValidEnd()));

            // Besides returning the remaining-time text, getActOnline also switches the alarm
            // icon, so the image has to be bound before this call.
            atv_remain_date.setText(getActOnline(actDetail.getValidBegin(), actDetail.getValidEnd()));

            atv_introduction.setText(actDetail.getActContent());

            // The cash and other-prize rows are only ever made visible here, and only when their
            // text is non-blank; otherwise they keep their layout visibility.
            onShowAndData(ll_cash, atv_cash, actDetail.getCashPrizes());
            onShowAndData(ll_other_award, atv_OtherAward, actDetail.getOtherPrizes());

            int zanCnt = actDetail.getActData().getAttitudesCnt();

            // A count of zero or less leaves whatever text the layout gives the like counter.
            if (zanCnt > 0) {
                atv_zan.setText(String.valueOf(zanCnt));
            }

            List<ActImg> imgs = actDetail.getActImgs();
            List<EstImg> estImgs = actDetail.getEstImgs();
            // Activity images take priority; estate images are used only when the activity list is
            // null or empty. For example, 0 activity images and 3 estate images give 3 URLs from
            // the estate.
            if (imgs == null || imgs.size() == 0) {
                if (estImgs != null && estImgs.size() > 0) {
                    for (EstImg img : estImgs) {
                        //大图链接
                        urlList.add(img.getImgUrl());
                        //手机链接
                        bigUrlList.add(img.getImgUrl() + "?w=480");
                    }
                }
            } else {
                for (ActImg img : imgs) {
                    urlList.add(img.getImgUrl());
                    bigUrlList.add(img.getImgUrl() + "?w=480");
                }
            }

            // The pager shows at most five images: with 8 URLs it gets entries 0 to 4, while the
            // browser still gets all 8. The image frame becomes visible only when there is at
            // least one URL.
            if (urlList.size() > 0) {
                List<String> tempList = new ArrayList<>();
                if (urlList.size() > 5) {
                    tempList.addAll(urlList.subList(0, 5));
                } else {
                    tempList.addAll(urlList);
                }
                fl_act_img.setVisibility(View.VISIBLE);
                cvp_act_img.setAdapter(new ViewPagerAdapter(this, tempList));
                // The indicator is attached after the adapter is set, so it sees the final page
                // count.
                indicatorView.setViewPager(cvp_act_img);
            }
            // Two callbacks are given: tapping a staff entry shows that staff member's dialog, and
            // the second listener opens the staff list for this estate id.
            newEstStaffProvider.init(actDetail.getEstId(), drawableRequestBuilder, new NewEstStaffProvider.OnStaffClick() {
                @Override
                public void click(EstStaff estStaff) {
                    showStaffDialog(estStaff);
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(ActDetailActivity.this, EstStaffListActivity.class).putExtra("ID_EST", actDetail.getEstId()));
                }
            });
        }
    }

    /**
     * Dispatches by view id; the estate and other-activity branches pass actDetail's estate id and
     * name as "ID_EST" and "TITLE_EST" extras.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.ll_zan:
                // The like request uses actId from the intent, and the ZanProvider is given the
                // counter view to work with.
                new ZanProvider(this, atv_zan).zanAct(actId);
                break;
            case R.id.rl_est:
                startActivity(new Intent(this, NewEstDetailActivity.class).putExtra("ID_EST", actDetail.getEstId()));
                break;
            case R.id.rl_other_act:
                Intent intent1 = new Intent(ActDetailActivity.this, ActListOfEstActivity.class);
                intent1.putExtra("ID_EST", actDetail.getEstId());
                intent1.putExtra("TITLE_EST", actDetail.getEstName());
                startActivity(intent1);
                break;
            // The share text is built as 【estate name】title. For example, estate "A" and title "B"
            // give "【A】B", which is used for both the general content and the WeChat content,
            // while the WeChat title is the bare title.
            case R.id.ll_share:
                if (actDetail != null) {
                    ShareBean share = new ShareBean();
                    StringBuilder sb = new StringBuilder();
                    sb.append("【");
                    sb.append(actDetail.getEstName());
                    sb.append("】");
                    sb.append(actDetail.getActTitle());

                    share.setTitle_weixin(actDetail.getActTitle());
                    share.setContent_weixin(sb.toString());
                    share.setContent(sb.toString());
                    // The share image is the first activity image, falling back to the icon URL;
                    // estate images, which the pager may show, are not used here.
                    if (actDetail.getActImgs() == null || actDetail.getActImgs().size() == 0) {
                        share.setImgUrl(actDetail.getIconUrl());
                    } else {
                        share.setImgUrl(actDetail.getActImgs().get(0).getImgUrl());
                    }
                    share.setPageUrl(actDetail.getShareUrl());
                    Intent intent = new Intent(this, ShareActivity.class);
                    intent.putExtra("SHARE_PARAM", share);
                    startActivity(intent);
                }
                break;

        }
    }

    /**
     * Kept non-static so each page can use the activity's shared drawableRequestBuilder; it holds
     * its own reference to the at-most-five URL list.
     */
    class ViewPagerAdapter extends PagerAdapter {

        private Context context;
        private List<String> urlList;

        public ViewPagerAdapter(Context context, List<String> urlList) {
            this.context = context;
            this.urlList = urlList;
        }

        @Override
        public int getCount() {
            return urlList.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Each page's key object is the ImageView itself, so identity comparison is enough.
            return arg0 == arg1;
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The pager requests "?w=400" variants of the raw URLs, with ic_banner used as both
            // placeholder and error image.
            GlideProvider.loadWithWifi(drawableRequestBuilder, imageView, urlList.get(position) + "?w=400", R.drawable.ic_banner, R.drawable.ic_banner);
            // The two -1 arguments are MATCH_PARENT width and height, so each image fills the
            // page.
            container.addView(imageView, -1, -1);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that instantiateItem returned for this position.
            container.removeView((View) object);
        }
    }

    /**
     * Null or whitespace-only content returns early and leaves the row untouched; otherwise the
     * untrimmed text is set and the row shown.
     */
    private void onShowAndData(View view, AppCompatTextView textView, String content) {
        if (null == content || TextUtils.isEmpty(content.trim())) {
            return;
        }
        textView.setText(content);
        view.setVisibility(View.VISIBLE);
    }


    /**
     * Returns "" and leaves the alarm icon unchanged when either date string is empty; otherwise
     * the three branches below cover every current time, so one label and icon are always chosen.
     */
    private String getActOnline(String begin, String end) {

        if (TextUtils.isEmpty(begin) || TextUtils.isEmpty(end)) {
            return "";
        }
        long currentTime, endTime, beginTime;
        beginTime = DateUtil.Format4Date(begin);
        // the end date is inclusive, so the activity runs until the end of that day
        endTime = DateUtil.Format4Date(end) + 24 * 60 * 60 * 1000;
        currentTime = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();

        // Inside the window the label reads 剩余N天 with a lit alarm icon.
        if (beginTime <= currentTime && currentTime <= endTime) {
            sb.append("剩余");
            long day;
            if (endTime - currentTime > 0) {
                // Remaining days are rounded up by adding one to the whole-day quotient. For
                // example, 36 hours left gives 1 + 1 = 2, 5 hours gives 0 + 1 = 1, and exactly 48
                // hours gives 2 + 1 = 3.
                day = 1 + (endTime - currentTime) / (24 * 60 * 60 * 1000);
            } else {
                // Reached only when the current time equals endTime exactly, which is still shown
                // as one day left.
                day = 1;
            }
            sb.append(day);
            sb.append("天");
            img_alarm.setImageResource(R.drawable.ic_act_alarm_light);

        } else if (currentTime < beginTime) {
            // Before the begin time the label reads 即将开始 and the alarm icon is gray.
            sb.append("即将开始");
            img_alarm.setImageResource(R.drawable.ic_atc_alarm_gray);

        } else if (currentTime > endTime) {
            // After the inclusive end the label reads 已结束 with the same gray icon as the
            // not-yet-started case.
            sb.append("已结束");
            img_alarm.setImageResource(R.drawable.ic_atc_alarm_gray);
        }
        return sb.toString();
    }
}
