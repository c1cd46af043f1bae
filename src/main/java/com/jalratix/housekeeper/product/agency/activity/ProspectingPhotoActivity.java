/*
 * Shows one on-site property survey ("实勘") in detail and lets a reviewer pass or reject it.
 * initView reads the survey key, status and department from the launching Intent, builds the
 * presenter and two request objects, and, when CityCodeUtil.isShenZhen is true, swaps the photo
 * GridView for a three-column RecyclerView. appendEvents wires the buttons and then sends the
 * detail request. response() fills the comment, photos and optional decoration rows from the
 * detail bean, or treats an AgencyBean as the outcome of a pass/reject. A successful pass or
 * reject returns RESULT_OK to the caller and closes the screen.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.android.volley.VolleyError;
import com.android.volley.custom.ResponseListener;
import com.bumptech.glide.Glide;
import com.jalratix.centalib.provider.GlideProvider;
import com.jalratix.centalib.util.WLog;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.ads.bean.PostImageList;
import com.jalratix.housekeeper.product.ads.interfaces.ItemCallback;
import com.jalratix.housekeeper.product.agency.adapter.AgencyBrowseListAdapter;
import com.jalratix.housekeeper.product.agency.adapter.ProspectingPhotoAdapter;
import com.jalratix.housekeeper.product.agency.adapter.decoration.GridSpacingItemDecoration;
import com.jalratix.housekeeper.product.agency.api.ProspectingPhotoDetailApi;
import com.jalratix.housekeeper.product.agency.api.ProspetingOperApi;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.bean.AgencyBean;
import com.jalratix.housekeeper.product.agency.bean.ProspectingPhotoDetailBean;
import com.jalratix.housekeeper.product.agency.bean.ProspectingPhotoModel;
import com.jalratix.housekeeper.product.agency.constant.RealStatus;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsProspectingPhotoPresenter;
import com.jalratix.housekeeper.product.agency.util.StringUtil;
import com.jalratix.housekeeper.product.agency.views.IProspectingPhotoView;
import com.jalratix.housekeeper.utils.CityCodeUtil;
import com.jalratix.housekeeper.utils.PresenterCreator;
import com.jalratix.housekeeper.widget.CollapsibleTextView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own view for the presenter, its own response listener for both request objects, and
 * the item callback for the Shenzhen photo list.
 */
public class ProspectingPhotoActivity extends AgencyActivity implements IProspectingPhotoView, ItemCallback {

    private CollapsibleTextView ctv_prospecting_comment;
    private AppCompatTextView abtn_prospecting_pass;
    private AppCompatTextView abtn_prospecting_refuse;
    private AppCompatTextView atv_decoration_situation;
    private AppCompatTextView atv_decoration_date;
    private AppCompatTextView atv_pattern_change;
    private LinearLayout ll_decoration_date;
    private LinearLayout ll_pattern_change;
    private LinearLayout ll_tips;
    private CollapsibleTextView atv_tips;

    private LinearLayout ll_gv;
    private RecyclerView rv_list;
    private AgencyBrowseListAdapter mAdapter;

    private LinearLayout ll_prospecting_photo_footer;
    private GridView gv_prospecting_photo;
    private LinearLayout ll_decoration_situation;
    private AbsProspectingPhotoPresenter prospectingPhotoPresenter;
    private ProspectingPhotoAdapter photoAdapter;
    /**
     * Survey key from the Intent; both the detail request and every pass/reject request are keyed
     * by it.
     */
    private String prospectingKeyId;
    /**
     * Current review status; it picks the audit status a pass or reject sends, and is -100 when
     * the Intent carries no status.
     */
    private int mStatus;
    private String departmentKeyId;
    private ProspectingPhotoDetailApi prospectingPhotoDetailApi;
    /**
     * Shared pass/reject request reporting to this activity's response(); only its audit status
     * changes between uses.
     */
    private ProspetingOperApi prospectingOperApi;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_prospecting_photo;
    }

    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);
        setToolbar("查看实勘", true);
        // The presenter must exist before the status check below and before any response arrives,
        // since both call it.
        prospectingPhotoPresenter = PresenterCreator.create(this, this, AbsProspectingPhotoPresenter.class);
        prospectingKeyId = getIntent().getStringExtra("PROSPECTIN_KEYID");
        mStatus = getIntent().getIntExtra("REVIEW_PROSPECTING_STATUS", -100);
        departmentKeyId = getIntent().getStringExtra("REVIEW_PROSPECTING_DEPART_KEYID");
        abtn_prospecting_pass = (AppCompatTextView) findViewById(R.id.abtn_prospecting_pass);
        abtn_prospecting_refuse = (AppCompatTextView) findViewById(R.id.abtn_prospecting_refuse);
        gv_prospecting_photo = (GridView) findViewById(R.id.gv_prospecting_photo);
        ll_prospecting_photo_footer = (LinearLayout) findViewById(R.id.ll_prospecting_photo_footer);
        ll_decoration_situation = (LinearLayout) findViewById(R.id.ll_decoration_situation);
        atv_decoration_situation = (AppCompatTextView) findViewById(R.id.atv_decoration_situation);
        ll_gv = (LinearLayout) findViewById(R.id.ll_gv);

        // The review footer is only made visible here, so when the presenter says this status and
        // department cannot review it keeps the visibility the layout gives it.
        if (prospectingPhotoPresenter.canReviewRealRospecting(mStatus, departmentKeyId)) {
            ll_prospecting_photo_footer.setVisibility(View.VISIBLE);
        }
        // Both requests report to this activity, so their results come back through response() and
        // are told apart by bean type.
        prospectingPhotoDetailApi = new ProspectingPhotoDetailApi(this, this, prospectingKeyId);
        prospectingOperApi = new ProspetingOperApi(this, this);
        // The key is set once here, so the later pass and non-Shenzhen reject calls only need an
        // audit status.
        prospectingOperApi.setKeyId(prospectingKeyId);
        ctv_prospecting_comment = (CollapsibleTextView) findViewById(R.id.ctv_prospecting_comment);
        ll_decoration_date = (LinearLayout) findViewById(R.id.ll_decoration_date);
        ll_pattern_change = (LinearLayout) findViewById(R.id.ll_pattern_change);
        ll_tips = (LinearLayout) findViewById(R.id.ll_tips);

        atv_decoration_date = (AppCompatTextView) findViewById(R.id.atv_decoration_date);
        atv_pattern_change = (AppCompatTextView) findViewById(R.id.atv_pattern_change);
        atv_tips = (CollapsibleTextView) findViewById(R.id.atv_tips);

        rv_list = (RecyclerView) findViewById(R.id.rv_list);

        // Only in this branch is mAdapter created; loadPhotosSZ relies on it being null elsewhere
        // to skip the list conversion.
        if (CityCodeUtil.isShenZhen(this)) {
            ll_gv.setVisibility(View.GONE);
            rv_list.setVisibility(View.VISIBLE);
            rv_list.setLayoutManager(new GridLayoutManager(this, 3,
                    GridLayoutManager.VERTICAL, false));
            // Three columns with spacing 10, edges included, matching the span count of the layout
            // manager above.
            rv_list.addItemDecoration(new GridSpacingItemDecoration(3, 10, true));
            rv_list.setHasFixedSize(true);
            mAdapter = new AgencyBrowseListAdapter(this, GlideProvider.init(this), this);
            rv_list.setAdapter(mAdapter);
        }
    }

    @Override
    protected void appendEvents() {
        abtn_prospecting_pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In Shenzhen mode the pass goes through two confirmations: this one, then the one
                // shown by prospectingPass_click.
                if (CityCodeUtil.isShenZhen(ProspectingPhotoActivity.this)) {
                    showCanfirmDialog("您确定要进行该实勘操作吗？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            prospectingPass_click();
                        }
                    });
                } else {
                    prospectingPass_click();
                }
            }
        });
        abtn_prospecting_refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As with pass, Shenzhen asks for confirmation first; prospectingRefuse_click then
                // opens the reason dialog.
                if (CityCodeUtil.isShenZhen(ProspectingPhotoActivity.this)) {
                    showCanfirmDialog("您确定要进行该实勘操作吗? ", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            prospectingRefuse_click();
                        }
                    });
                } else {
                    prospectingRefuse_click();
                }
            }
        });
        //实勘图片GridView点击事件
        gv_prospecting_photo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                photosGridView_itemClick(position);
            }
        });
        // The detail request is sent only after the listeners are set, so the views exist by the
        // time response() fills them.
        aRequest(prospectingPhotoDetailApi);
    }

    @Override
    public Context getContext() {
        return ProspectingPhotoActivity.this;
    }

    @Override
    public ResponseListener getResponseListener() {
        return this;
    }

    @Override
    public void itemCallback(View view, int position, Object data) {
        // Called by the Shenzhen photo list; it passes only the survey key and the tapped
        // position, not the photo list itself.
        startActivity(new Intent(this, AgencyMediaBrowseActivity.class)
                .putExtra("KEY_ID", prospectingKeyId)
                .putExtra("IS_ITEM", true)
                .putExtra("POSITION", position));
    }

    @Override
    public void response(Object obj) {
        // The base class handles the response first; this method then fills the screen or handles
        // the operation result.
        super.response(obj);
        if (obj instanceof ProspectingPhotoDetailBean) {
            ProspectingPhotoDetailBean prospectingPhotoDetailBean = (ProspectingPhotoDetailBean) obj;
            setCommentText(prospectingPhotoDetailBean.getRealSurveyComment());
            // Both loaders run on every detail response; the GridView is filled even when it is
            // hidden, and loadPhotosSZ returns at once unless the Shenzhen list exists.
            loadPhotos(prospectingPhotoDetailBean.getPhotos());
            loadPhotosSZ(prospectingPhotoDetailBean.getPhotos());
            // Each optional row is shown only when the presenter allows it; a row the presenter
            // does not allow is never made visible here.
            if (prospectingPhotoPresenter.canShowDecorationSituation()) {
                ll_decoration_situation.setVisibility(View.VISIBLE);
                // A null decoration situation leaves the row visible with whatever text the layout
                // already had.
                if (prospectingPhotoDetailBean.getDecorationSituation() != null) {
                    atv_decoration_situation.setText(prospectingPhotoDetailBean.getDecorationSituation());
                }
            }
            if (prospectingPhotoPresenter.showDecorationDate()) {
                ll_decoration_date.setVisibility(View.VISIBLE);
                atv_decoration_date.setText(prospectingPhotoDetailBean.getDecorationDate());
            }
            if (prospectingPhotoPresenter.showPatternChange()) {
                ll_pattern_change.setVisibility(View.VISIBLE);
                // The boolean room-type-change flag is shown as 是 for true and 否 for false.
                atv_pattern_change.setText(prospectingPhotoDetailBean.isHasRoomTypeChange() ? "是" : "否");
            }
            if (prospectingPhotoPresenter.showTips()) {
                ll_tips.setVisibility(View.VISIBLE);
                atv_tips.setContent(prospectingPhotoDetailBean.getRoomTypeChangeComment());
            }
            return;
        }
        // An AgencyBean here comes from the shared prospectingOperApi; Shenzhen rejects use their
        // own listener instead.
        if (obj instanceof AgencyBean) {
            AgencyBean agencyBean = (AgencyBean) obj;
            // On success the caller receives RESULT_OK with an empty Intent and the screen closes;
            // on failure the server's error message is toasted and the screen stays open.
            if (agencyBean.getFlag()) {
                toast("操作成功!");
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            } else {
                toast(agencyBean.getErrorMsg());
            }
            return;
        }
    }

    /**
     * 评论
     */
    protected void setCommentText(String commentText) {
        ctv_prospecting_comment.setContent(commentText);
    }

    /**
     * 加载GridView图片
     */
    private void loadPhotos(List<ProspectingPhotoModel> photos) {
        // A new adapter is built on each call, so a repeated detail response replaces the whole
        // grid; the presenter decides whether the adapter shows each photo's type.
        photoAdapter = new ProspectingPhotoAdapter(Glide.with(this).fromString().crossFade(),
                photos,
                prospectingPhotoPresenter.showRealrospectingType());
        gv_prospecting_photo.setAdapter(photoAdapter);
    }

    /**
     * 深圳：加载RecyclerView图片列表
     */
    private void loadPhotosSZ(List<ProspectingPhotoModel> photos) {
        // Null outside Shenzhen mode, so the list conversion is skipped there.
        if (mAdapter == null) {
            return;
        }
        List<PostImageList> list = new ArrayList<>();
        // Each photo is copied into a PostImageList using the full image path as the thumbnail
        // too, so the list loads full-size paths.
        for (ProspectingPhotoModel model: photos) {
            PostImageList bean = new PostImageList();
            bean.setVideo(model.isVideo());
            bean.setThumbPhotoPath(model.getImgPath());
            bean.setImgPath(model.getImgPath());
            bean.setPhotoType(model.getPhotoType());
            list.add(bean);
        }
        mAdapter.setList(list);
    }

    /**
     * 实勘拒绝点击事件
     */
    private void prospectingRefuse_click() {
        // Shenzhen rejects need a typed reason and send a fresh request; elsewhere a plain
        // confirmation reuses the shared request.
        if (CityCodeUtil.isShenZhen(this)) {
            final View contentView = LayoutInflater.from(getApplicationContext())
                    .inflate(R.layout.dialog_consignation_reject, null);
            final EditText et_rejectreson = (EditText) contentView.findViewById(R.id.et_rejectreson);
            et_rejectreson.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Only warns: at 200 characters and on every later change a toast appears, but
                    // the text is not cut.
                    if (s.length() > 199) {
                        toast(getString(R.string.refuse_reason_count));
                    }
                }
            });
            new AlertDialog.Builder(this)
                    .setView(contentView)
                    .setTitle("请输入拒绝理由")
                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // A blank reason toasts and sends nothing; the dialog still closes on
                            // the positive button, so the reviewer must tap reject again.
                            if (StringUtil.isAllBlank(et_rejectreson.getText().toString())) {
                                toast("请输入拒绝理由");
                                return;
                            }
                            // This request gets its own listener, so its result goes to
                            // getBaseResponseListener and not to response().
                            ProspetingOperApi api = new ProspetingOperApi(ProspectingPhotoActivity.this, getBaseResponseListener());
                            api.setReason(et_rejectreson.getText().toString());
                            api.setKeyId(prospectingKeyId);
                            //如果是二审审核 点击拒绝修改为二审拒绝状态
                            api.setAuditStatus(mStatus ==  RealStatus.UNTWO ? RealStatus.TWOREJECT: RealStatus.REJECT);
                            aRequest(api);
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        } else {
            showCanfirmDialog("您确认要拒绝该实勘吗?", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Outside Shenzhen the reject is always REJECT, whatever the current status.
                    prospectingOperApi.setAuditStatus(RealStatus.REJECT);
                    aRequest(prospectingOperApi);
                }
            });
        }
    }


    /**
     * 实勘通过点击事件
     */
    private void prospectingPass_click() {
        showCanfirmDialog("您确认要通过该实勘吗?", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Example: status UNAPPROVED sends APPROVED; every other value, including the -100
                // default, sends TWOAPPROVED.
                prospectingOperApi.setAuditStatus(mStatus ==
                        RealStatus.UNAPPROVED ? RealStatus.APPROVED: RealStatus.TWOAPPROVED);
                aRequest(prospectingOperApi);
            }
        });
    }

    /**
     * 实勘操作提示框
     */
    private void showCanfirmDialog(String msg, DialogInterface.OnClickListener canfirmClickListener) {
        // Confirmation runs only the given listener; the cancel button's empty listener just lets
        // the dialog close.
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage(msg)
                .setPositiveButton("确认", canfirmClickListener)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
    }

    /**
     * 实勘图片的点击事件
     */
    private void photosGridView_itemClick(int position) {
        // Reads the photos back from the adapter loaded by the last detail response, so taps
        // before that response cannot occur and later taps see the latest list.
        List<ProspectingPhotoModel> photosBean = photoAdapter.getProspectingPhotos();
        // The list travels to the browser as a JSON string under DATA_LISTS, with the tapped index
        // under POSITION.
        String photosJson = new Gson().toJson(photosBean);
        WLog.p("图片:", photosJson);
        startActivity(new Intent(this, AgencyImgBrowseActivity.class)
                .putExtra("DATA_LISTS", photosJson)
                .putExtra("POSITION", position));
    }

    /**
     * Builds a listener for the Shenzhen reject request that closes the loading dialog itself
     * before acting on the result.
     */
    private ResponseListener getBaseResponseListener() {
        return new ResponseListener() {
            @Override
            public void response(Object obj) {
                // Only AgencyBean results are acted on; the success and failure handling mirrors
                // response() so a reject ends the screen the same way a pass does.
                if (obj instanceof AgencyBean) {
                    cancelLoadingDialog();
                    AgencyBean agencyBean = (AgencyBean) obj;
                    if (agencyBean.getFlag()) {
                        toast("操作成功!");
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        toast(agencyBean.getErrorMsg());
                    }
                }
            }

            @Override
            public void responseError(VolleyError volleyError) {
                // On a network error only the loading dialog is closed; no message is shown and
                // the screen stays open.
                cancelLoadingDialog();
            }
        };
    }
}
