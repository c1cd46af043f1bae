/*
 * Shows the detail page of one new estate, identified by the "ID_EST" intent extra. initView binds
 * the views, measures the screen and starts three lookups: the cover images, the follow state
 * through FollowEstEnable, and the estate detail. The image and detail results both arrive in
 * response, which fills the page, sends a reply request and sizes a blank header so the cover
 * shows above the content. A scroll listener fades the toolbar in and shrinks the cover using
 * screenHeight from initView. The options menu reads estDetail and follow, so each change to them
 * is followed by invalidateOptionsMenu.
 */
package com.jalratix.housekeeper.product.liandong.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.DrawableRequestBuilder;
import com.jalratix.centalib.provider.GlideProvider;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.main.activity.ShareActivity;
import com.jalratix.housekeeper.main.bean.ShareBean;
import com.jalratix.housekeeper.product.liandong.api.EstReplyApi;
import com.jalratix.housekeeper.product.liandong.api.FollowEstEnable;
import com.jalratix.housekeeper.product.liandong.api.NewEstDetailApi;
import com.jalratix.housekeeper.product.liandong.api.NewEstImgApi;
import com.jalratix.housekeeper.product.liandong.bean.EstData;
import com.jalratix.housekeeper.product.liandong.bean.EstDetail;
import com.jalratix.housekeeper.product.liandong.bean.EstImgBean;
import com.jalratix.housekeeper.product.liandong.bean.EstStaff;
import com.jalratix.housekeeper.product.liandong.bean.NewEstDetailBean;
import com.jalratix.housekeeper.product.liandong.bean.NewEstImg;
import com.jalratix.housekeeper.product.liandong.bean.NewEstScore;
import com.jalratix.housekeeper.product.liandong.provider.FollowEstProvider;
import com.jalratix.housekeeper.product.liandong.provider.NewEstActProvider;
import com.jalratix.housekeeper.product.liandong.provider.NewEstStaffProvider;
import com.jalratix.housekeeper.product.liandong.provider.ReplyInEstProvider;
import com.jalratix.housekeeper.widget.ObservableScrollView;
import com.jalratix.housekeeper.widget.RoundAngleImageView;

import java.lang.reflect.Field;
import java.util.List;

public class NewEstDetailActivity extends LdBaseActivity implements View.OnClickListener {
    /**
     * Read from the "ID_EST" extra in initView and passed on to every request, provider and child
     * screen opened from here.
     */
    private String estId;
    private AppCompatTextView statisticsData, atv_tag_left, atv_tag_mid, atv_tag_right, atv_commission,
            atv_est_name, atv_address, atv_policies, atv_dangerous, atv_cash, atv_maidian, atv_settle;
    private AppCompatRatingBar ratingBar;
    private LinearLayout ll_content, ll_tag, ll_outofdate, ll_statistics,
            ll_dangerous, ll_yongjin, ll_cash, ll_policies, ll_settle;
    private RelativeLayout rl_address;
    private RoundAngleImageView rimg_address;
    private ImageView img_contract;
    private FrameLayout fl_cover, fl_blank;
    private ImageView img_cover;
    private ObservableScrollView sv_content;
    private NewEstStaffProvider newEstStaffProvider;
    private NewEstActProvider newEstActProvider;
    private ReplyInEstProvider replyInEstProvider;
    private NewEstDetailApi newEstDetailApi;
    private EstReplyApi estReplyApi;
    private AppCompatTextView atv_outofdate;
    /**
     * space is a fifth of the screen width and widens the requested cover image; screenHeight is
     * the display height minus the status bar when that can be read, and drives both the scroll
     * fade and the blank header height.
     */
    private int space, screenHeight, screenwidth, attitudesCnt;
    /**
     * Follow state of this estate: set by the FollowEstEnable callback and by a successful add or
     * delete, and read when building the menu icon and choosing add or delete.
     */
    private boolean follow;
    private DrawableRequestBuilder<String> drawableRequestBuilder;
    /**
     * Stays null until the detail response arrives; the menu stays disabled while it is null, and
     * several click targets read it.
     */
    private EstDetail estDetail;
    /**
     * The toolbar's own background drawable, kept so the scroll listener can change its alpha
     * without looking it up on each scroll event.
     */
    private Drawable toolbarDrawable;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_new_est_detail;
    }

    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);
        setToolbar("", true);
        ll_outofdate = (LinearLayout) findViewById(R.id.ll_outofdate);
        atv_outofdate = (AppCompatTextView) findViewById(R.id.atv_outofdate);
        // The colour is set first so the background is a drawable whose alpha can be changed;
        // alpha 0 makes the toolbar transparent over the cover until the user scrolls.
        mToolbar.setBackgroundColor(getResources().getColor(R.color.appThemeColor));
        toolbarDrawable = mToolbar.getBackground();
        toolbarDrawable.setAlpha(0);
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
        screenHeight = mDisplayMetrics.heightPixels;
        screenwidth = mDisplayMetrics.widthPixels;
        // Extra width for the cover request, e.g. a 1080 px wide screen gives 1080 * 2 / 10 = 216,
        // so the cover is requested 1296 px wide.
        space = screenwidth * 2 / 10;
        // Reads the platform's status bar height through reflection on its internal resource
        // class; if any step throws, the exception is printed and screenHeight keeps the full
        // display height.
        try {
            //获取status_bar_height资源的ID
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            int sbar = getResources().getDimensionPixelSize(x);
            screenHeight -= sbar;
        } catch (Exception e) {
            e.printStackTrace();
        }
        fl_cover = (FrameLayout) findViewById(R.id.fl_cover);
        img_cover = (ImageView) findViewById(R.id.img_cover);
        fl_blank = (FrameLayout) findViewById(R.id.fl_blank);
        sv_content = (ObservableScrollView) findViewById(R.id.sv_content);
        sv_content.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {

                // alpha is 1 at the top and falls to 0 after one screen of scrolling, clamped to
                // that range. With screenHeight 1800 and y 900, alpha is 0.5, the cover scale is
                // 1.05 and the toolbar alpha is (int) 127.5 = 127.
                float alpha = (float) (screenHeight - y) / screenHeight;
                if (alpha > 1) {
                    alpha = 1;
                } else if (alpha < 0) {
                    alpha = 0;
                }
                // The cover shrinks from 1.1 at the top to 1.0 once the page has scrolled a full
                // screen, while the toolbar goes from transparent to opaque.
                float scale = 1 + alpha * 0.1f;
                fl_cover.setScaleX(scale);
                fl_cover.setScaleY(scale);
                toolbarDrawable.setAlpha((int) (255 * (1 - alpha)));

            }
        });
        ll_tag = (LinearLayout) findViewById(R.id.ll_tag);
        atv_tag_left = (AppCompatTextView) findViewById(R.id.atv_tag_left);
        atv_tag_mid = (AppCompatTextView) findViewById(R.id.atv_tag_mid);
        atv_tag_right = (AppCompatTextView) findViewById(R.id.atv_tag_right);
        ll_content = (LinearLayout) findViewById(R.id.ll_content);
        atv_commission = (AppCompatTextView) findViewById(R.id.atv_commission);
        atv_est_name = (AppCompatTextView) findViewById(R.id.atv_est_name);
        statisticsData = (AppCompatTextView) findViewById(R.id.statisticsData);
        atv_address = (AppCompatTextView) findViewById(R.id.atv_address);
        atv_dangerous = (AppCompatTextView) findViewById(R.id.atv_dangerous);
        atv_cash = (AppCompatTextView) findViewById(R.id.atv_cash);
        atv_policies = (AppCompatTextView) findViewById(R.id.atv_policies);
        atv_settle = (AppCompatTextView) findViewById(R.id.atv_settle);
        atv_maidian = (AppCompatTextView) findViewById(R.id.atv_maidian);
        ratingBar = (AppCompatRatingBar) findViewById(R.id.ratingBar);
        img_contract = (ImageView) findViewById(R.id.img_contract);
        newEstStaffProvider = (NewEstStaffProvider) findViewById(R.id.newEstStaffProvider);
        newEstActProvider = (NewEstActProvider) findViewById(R.id.newEstActProvider);
        replyInEstProvider = (ReplyInEstProvider) findViewById(R.id.replyInEstProvider);
        ll_statistics = (LinearLayout) findViewById(R.id.ll_statistics);
        ll_dangerous = (LinearLayout) findViewById(R.id.ll_dangerous);
        ll_yongjin = (LinearLayout) findViewById(R.id.ll_yongjin);
        ll_cash = (LinearLayout) findViewById(R.id.ll_cash);
        ll_policies = (LinearLayout) findViewById(R.id.ll_policies);
        ll_settle = (LinearLayout) findViewById(R.id.ll_settle);
        rl_address = (RelativeLayout) findViewById(R.id.rl_address);
        rimg_address = (RoundAngleImageView) findViewById(R.id.rimg_address);
        drawableRequestBuilder = GlideProvider.init(this);
        estId = getIntent().getStringExtra("ID_EST");
        // The cover images and the detail are requested separately, and either may answer first;
        // response tells them apart by type.
        request(new NewEstImgApi(this, this, estId, true));
        // The menu is rebuilt once the follow state is known so the collect icon matches it.
        new FollowEstEnable(this, estId, new FollowEstEnable.RequestResult() {
            @Override
            public void result(boolean result) {
                if (result) {
                    follow = true;
                } else {
                    follow = false;
                }
                invalidateOptionsMenu();
            }
        });
        // The detail request keeps its own field and gets the estate id through a setter rather
        // than the constructor.
        newEstDetailApi = new NewEstDetailApi(this, this);
        newEstDetailApi.setEstId(estId);
        request(newEstDetailApi);
    }

    @Override
    public void response(Object object) {
        // Detail branch: fills every section of the page, then issues the reply request and
        // schedules the header sizing.
        if (object instanceof NewEstDetailBean) {
            NewEstDetailBean newEstDetailBean = (NewEstDetailBean) object;
            estDetail = newEstDetailBean.getEstDetail();
            String estTags = estDetail.getEstTags();
            //下架
            if (!estDetail.isOnline()) {
                ll_outofdate.setVisibility(View.VISIBLE);
                atv_outofdate.setText("楼盘已下架～");
            }
            //init staff
            newEstStaffProvider.init(estId, drawableRequestBuilder, new NewEstStaffProvider.OnStaffClick() {
                @Override
                public void click(EstStaff estStaff) {
                    showStaffDialog(estStaff);
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(NewEstDetailActivity.this, EstStaffListActivity.class)
                            .putExtra("ID_EST", estId));
                }
            });
            //init act
            newEstActProvider.init(estId, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(NewEstDetailActivity.this, ActListOfEstActivity.class)
                            .putExtra("ID_EST", estId).putExtra("TITLE_EST", estDetail.getEstName()));
                }
            });
            //init reply
            replyInEstProvider.init(estId, estDetail.getEstName(), drawableRequestBuilder);
            //tag
            if (TextUtils.isEmpty(estTags)) {
                ll_tag.setVisibility(View.INVISIBLE);
            } else {
                // Tags are split on the "、" separator and only the first three fill the left,
                // middle and right views; e.g. "A、B、C、D" shows A, B and C and drops D. A string
                // without the separator fills only the left view.
                if (estTags.contains("、")) {
                    String[] tags = estTags.split("、");
                    int size = tags.length;
                    for (int i = 0; i < size; i++) {
                        switch (i) {
                            case 0:
                                atv_tag_left.setText(tags[i]);
                                atv_tag_left.setVisibility(View.VISIBLE);
                                break;
                            case 1:
                                atv_tag_mid.setText(tags[i]);
                                atv_tag_mid.setVisibility(View.VISIBLE);
                                break;
                            case 2:
                                atv_tag_right.setText(tags[i]);
                                atv_tag_right.setVisibility(View.VISIBLE);
                                break;
                            default:
                                break;
                        }
                    }
                } else {
                    atv_tag_left.setText(estTags);
                    atv_tag_left.setVisibility(View.VISIBLE);
                }
                ll_tag.setVisibility(View.VISIBLE);
            }
            // The contract image is shown only for that exact contract status string; any other
            // value, including null, hides it.
            if ("合同未签".equals(estDetail.getContractStatus())) {
                img_contract.setVisibility(View.VISIBLE);
            } else {
                img_contract.setVisibility(View.GONE);
            }

            //佣金
            StringBuilder commission = new StringBuilder();
            // Percentage commission wins over a per-unit amount; e.g. a commission of 1.5 shows
            // "1.5%". If both are 0 or less, the text stays empty.
            try {
                Double cs = Double.valueOf(estDetail.getCommission());
                float ucs = Float.valueOf(estDetail.getUnitCommission());
                if (cs > 0) {
                    commission.append(cs).append("%");
                } else if (ucs > 0) {
                    StringBuilder sb = new StringBuilder();
                    // The unit amount is shown in units of ten thousand with trailing zeros and a
                    // trailing point removed, e.g. 25000 gives "2.5" and 30000 gives "3.0", then
                    // "3.". The loop only runs while the text holds a point, so the digits before
                    // it are never removed.
                    sb.append(ucs / 10000f);
                    while (sb.toString().contains(".") && (sb.toString().endsWith("0") || sb.toString().endsWith("."))) {
                        sb.deleteCharAt(sb.length() - 1);
                    }
                    commission.append(sb.toString()).append("万/套");
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any parse or conversion failure clears whatever was appended, so the commission
                // view is set to an empty string rather than a partial value.
                commission.setLength(0);
            }
            atv_commission.setText(commission.toString());

            atv_est_name.setText(estDetail.getEstName());
            EstData estData = estDetail.getEstData();
            List<NewEstScore> scores = estDetail.getScores();
            StringBuilder statisBuilder = new StringBuilder();
            if (null != scores && scores.size() > 0) {
                for (NewEstScore newEstScore : scores) {
                    // Only scores with item IDs 11, 12 and 13 are listed, each as its name
                    // followed by its average score in an orange font tag.
                    if (11 != newEstScore.getItemId() && 12 != newEstScore.getItemId()
                            && 13 != newEstScore.getItemId()) {
                        continue;
                    }
                    statisBuilder.append(newEstScore.getItemName())
                            .append(" <font color=#ff7c12>")
                            .append(newEstScore.getAverageScore()).append("</font>")
                            .append("  ");
                }
            }
            //浏览
            if (estData.getVisitCnt() > 0) {
                statisBuilder.append("浏览  <font color=#99ffffff>")
                        .append(estData.getVisitCnt()).append("</font>");
            }
            if (TextUtils.isEmpty(statisBuilder.toString())) {
                ll_statistics.setVisibility(View.GONE);
            } else {
                ll_statistics.setVisibility(View.VISIBLE);
                // The built text carries font tags, so it is parsed as HTML instead of being set
                // as plain text.
                statisticsData.setText(Html.fromHtml(statisBuilder.toString()));
            }
            attitudesCnt = estData.getAttitudesCnt();

            int rating = estData.getScore();
            // The rating bar is shown only for scores 1 to 5. Scores above 2 go into the primary
            // progress and 1 or 2 into the secondary progress, so the two ranges draw with the
            // bar's two progress layers; other values hide the bar.
            if (rating >= 1 && rating <= 5) {
                ratingBar.setVisibility(View.VISIBLE);
                if (rating > 2) {
                    ratingBar.setProgress(rating);
                    ratingBar.setSecondaryProgress(0);
                } else {
                    ratingBar.setProgress(0);
                    ratingBar.setSecondaryProgress(rating);
                }
            } else {
                ratingBar.setVisibility(View.GONE);
            }
            atv_address.setText(estDetail.getAddress());
            // Latitude comes from getLpt_y and longitude from getLpt_x. The address block and its
            // static map image are shown only when both are non-zero, and the block is disabled
            // otherwise.
            double lat = estDetail.getLpt_y();
            double lng = estDetail.getLpt_x();
            if (lat != 0 && lng != 0) {
                rl_address.setEnabled(true);
                rl_address.setVisibility(View.VISIBLE);
                // The map image request uses the fixed default estate icon both while loading and
                // on error.
                drawableRequestBuilder.placeholder(R.drawable.ic_estlist_deficon).error(R.drawable.ic_estlist_deficon).load("http://api.map.baidu.com/staticimage?center="
                        + lat + "," + lng + "&width=" + 100 + "&height=" + 100 + "&amp;zoom=15").into(rimg_address);
            } else {
                rl_address.setVisibility(View.GONE);
                rl_address.setEnabled(false);
            }

            if (TextUtils.isEmpty(estDetail.getRiskTip())) {
                ll_dangerous.setVisibility(View.GONE);
            } else {
                ll_dangerous.setVisibility(View.VISIBLE);
                atv_dangerous.setText(estDetail.getRiskTip());
            }

            // The commission block is hidden only when all three texts are empty. Otherwise each
            // row is made visible only when its own text is present, and rows are never hidden
            // here, so their starting visibility comes from the layout.
            if (TextUtils.isEmpty(estDetail.getCashPrizes()) && TextUtils.isEmpty(estDetail.getCommissionPolicies()) &&
                    TextUtils.isEmpty(estDetail.getCommissionMeans())) {
                ll_yongjin.setVisibility(View.GONE);
            } else {
                ll_yongjin.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(estDetail.getCashPrizes())) {
                    ll_cash.setVisibility(View.VISIBLE);
                    atv_cash.setText(estDetail.getCashPrizes());
                }
                if (!TextUtils.isEmpty(estDetail.getCommissionPolicies())) {
                    ll_policies.setVisibility(View.VISIBLE);
                    atv_policies.setText(estDetail.getCommissionPolicies());
                }
                if (!TextUtils.isEmpty(estDetail.getCommissionMeans())) {
                    ll_settle.setVisibility(View.VISIBLE);
                    atv_settle.setText(estDetail.getCommissionMeans());
                }
            }
            atv_maidian.setText(estDetail.getRhetoric());

            // The reply request is built only after the detail is loaded; its type and count
            // values are passed as set here.
            estReplyApi = new EstReplyApi(this, this);
            estReplyApi.setReplyType(21);
            estReplyApi.setType(1);
            estReplyApi.set_rCnt(1);
            request(estReplyApi);

            // Rebuilds the menu now that estDetail is set, which enables the collect and share
            // items and hides them for an off-shelf estate.
            invalidateOptionsMenu();
            // The delay lets the filled sections lay out before their heights are read; reading
            // them earlier could give heights from before the text was set.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.LayoutParams mLayoutParams = fl_blank.getLayoutParams();
                    // The blank header fills whatever screen height is left above the content and
                    // tag rows, so the page first shows the cover with the content at the bottom
                    // of the screen, e.g. 1800 - 600 - 80 = 1120 px.
                    mLayoutParams.height = screenHeight - ll_content.getHeight() - ll_tag.getHeight();
                    fl_blank.setLayoutParams(mLayoutParams);
                    // The scroll view stays hidden until the header height is set.
                    sv_content.setVisibility(View.VISIBLE);
                }
            }, 1000);
        } else if (object instanceof EstImgBean) {
            EstImgBean estImgBean = (EstImgBean) object;
            List<NewEstImg> estImgList = estImgBean.getList();
            if (estImgList.size() > 0) {
                // Matches the 1.1 scale the scroll listener uses at the top of the page, so the
                // cover does not jump on the first scroll event.
                fl_cover.setScaleX(1.1f);
                fl_cover.setScaleY(1.1f);
                // The blank header is clickable only when images exist; its click opens the image
                // list in onClick.
                fl_blank.setEnabled(true);
                String coverUrl = estImgList.get(0).getImgUrl() + "?w=" + (screenwidth + space);
                GlideProvider.loadWithWifi(drawableRequestBuilder, img_cover,
                        coverUrl, R.drawable.ic_est_cover_defalt_bg, R.drawable.ic_est_cover_defalt_bg);
            } else {
                // With no images the header is disabled, so tapping it does not open the image
                // list.
                fl_blank.setEnabled(false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.atv_more_staff:
                startActivity(new Intent(this, EstStaffListActivity.class).putExtra("ID_EST", estId));
                break;
            case R.id.atv_more_act:
                intent = new Intent(this, ActListOfEstActivity.class);
                intent.putExtra("ID_EST", estId);
                // Reads estDetail, so this target depends on the detail response having arrived.
                intent.putExtra("TITLE_EST", estDetail.getEstName());
                startActivity(intent);
                break;
            case R.id.atv_info_icon:
                intent = new Intent(this, InfoListOfEstActivity.class);
                intent.putExtra("ID_EST", estId);
                intent.putExtra("TITLE_EST", estDetail.getEstName());
                startActivity(intent);
                break;
            case R.id.atv_basic_icon:
                intent = new Intent(this, EstBasicInfoActivity.class);
                intent.putExtra("ESTATE", estDetail);
                startActivity(intent);
                break;
            case R.id.atv_product_icon:
                intent = new Intent(this, NewEstProductActivity.class);
                intent.putExtra("ID_EST", estId);
                intent.putExtra("ESTATE", estDetail);
                startActivity(intent);
                break;
            case R.id.fl_blank:
                startActivity(new Intent(this, EstImgListActivity.class).putExtra("ID_EST", estId));
                break;
            case R.id.atv_hetong_icon:
                intent = new Intent(this, EstContractActivity.class);
                intent.putExtra("ESTATE", estDetail);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_collect) {
            FollowEstProvider followEstProvider = new FollowEstProvider(this);
            // The follow flag and the menu change only in the success callbacks; a failed add or
            // delete leaves both unchanged and shows no toast.
            if (follow) {
                followEstProvider.delete(estId, new FollowEstProvider.FollowEstResult() {
                    @Override
                    public void result(boolean result) {
                        if (result) {
                            toast("取消收藏成功");
                            follow = false;
                            invalidateOptionsMenu();
                        }
                    }
                });
            } else {
                followEstProvider.add(estId, new FollowEstProvider.FollowEstResult() {
                    @Override
                    public void result(boolean result) {
                        if (result) {
                            toast("收藏成功");
                            follow = true;
                            invalidateOptionsMenu();
                        }
                    }
                });
            }
            return true;
        } else if (id == R.id.action_share) {
            if (estDetail != null) {
                ShareBean shareBean = new ShareBean();
                // The share text combines the estate name, its district name and the average price
                // per square metre; the same text is used for both content fields.
                StringBuilder content = new StringBuilder();
                content.append("精品楼盘推荐，【").append(estDetail.getEstName()).append("】")
                        .append("，所在区域：").append(estDetail.getDistrict().getDistrictName())
                        .append("；均价").append(estDetail.getAveragePrice()).append("元/平米");
                shareBean.setTitle_weixin(estDetail.getEstName());
                shareBean.setContent_weixin(content.toString());
                shareBean.setContent(content.toString());
                shareBean.setImgUrl(estDetail.getIconUrl());
                shareBean.setPageUrl(estDetail.getShareUrl());
                startActivity(new Intent(this, ShareActivity.class).putExtra("SHARE_PARAM", shareBean));
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_new_est_detail, menu);
        MenuItem action_collect = menu.findItem(R.id.action_collect);
        MenuItem action_share = menu.findItem(R.id.action_share);
        action_collect.setEnabled((estDetail != null));
        action_share.setEnabled(estDetail != null);
        if (estDetail != null) {
            action_collect.setVisible(estDetail.isOnline());
            action_share.setVisible(estDetail.isOnline());
        }
        if (follow) {
            action_collect.setIcon(R.drawable.ic_est_followed);
        } else {
            action_collect.setIcon(R.drawable.ic_est_follow_w);
        }
        return super.onCreateOptionsMenu(menu);
    }
}
