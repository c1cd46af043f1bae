/*
 * Shows one property consignation record passed in the intent, loads its attachments and lets the
 * user approve or reject it. initView binds the views and reads the record; appendEvents fills in
 * the text, wires the pass and reject buttons, builds the attachment and approval API objects with
 * their listeners, and only then sends the attachment request. The attachment response separates
 * .wav recordings, played by the audio widget, from the other attachments. Those others are
 * grouped by type name through mapCombine and shown either as a grouped list or as a photo grid,
 * depending on presenter flags. Both decisions go through request, and a successful approval
 * response returns RESULT_OK and closes the screen.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.custom.ResponseListener;
import com.bumptech.glide.DrawableRequestBuilder;
import com.jalratix.centalib.provider.GlideProvider;
import com.jalratix.centalib.widget.AudioPlayerWidget;
import com.jalratix.centalib.widget.FixGridView;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.adapter.ConsignationBottomLabelAdapter;
import com.jalratix.housekeeper.product.agency.adapter.ConsignationPhotoAdapter;
import com.jalratix.housekeeper.product.agency.adapter.ItemView.ConsignationDetailsAdapter;
import com.jalratix.housekeeper.product.agency.api.ConsignationApproveApi;
import com.jalratix.housekeeper.product.agency.api.ConsignationAttachmentApi;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.bean.AgencyBean;
import com.jalratix.housekeeper.product.agency.bean.ConsignationApproveModel;
import com.jalratix.housekeeper.product.agency.bean.ConsignationAttachmenBean;
import com.jalratix.housekeeper.product.agency.bean.ConsignationAttachmenListBean;
import com.jalratix.housekeeper.product.agency.bean.ConsignationRecordBean;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsConsignationDetailsPresenter;
import com.jalratix.housekeeper.product.agency.util.StringUtil;
import com.jalratix.housekeeper.product.agency.views.IConsignationDetailsView;
import com.jalratix.housekeeper.utils.DateUtil;
import com.jalratix.housekeeper.utils.PresenterCreator;
import com.jalratix.housekeeper.widget.NoScrollListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements ConsignationDetailsAdapter.ImageClickListener so rows of the grouped attachment list
 * can open the image browser through ImageClick.
 */
public class ConsignationDetailsActivity extends AgencyActivity implements IConsignationDetailsView, ConsignationDetailsAdapter.ImageClickListener {
    private FixGridView gv_photo;
    /**
     * Read from the "TAG_BEAN" intent extra in initView; the extra must be present, because
     * initView dereferences it straight away and appendEvents and request use it later.
     */
    private ConsignationRecordBean consignationRecordBean;
    private TextView tv_person;
    private TextView tv_time;
    private TextView tv_type;
    private TextView mBuilding;
    private TextView mBuildingBlock;
    private LinearLayout mBuildingBlockView;
    private LinearLayout mBuildingView;
    /**
     * Flattened attachment paths for the plain photo grid, filled only in the branch without a
     * bottom label.
     */
    private ArrayList<String> list_other = new ArrayList<>();
    /**
     * Titles kept index-aligned with list_img_path, so grid position N has its path and title at
     * index N of both lists.
     */
    private ArrayList<String> list_title = new ArrayList<>();
    private ArrayList<String> list_img_path = new ArrayList<>();
    /**
     * Holds one single-entry map (type name to path) per non-recording attachment; mapCombine
     * later merges these by type name.
     */
    private List<Map> ConsignationList = new ArrayList<>();
    private NoScrollListView lv_consignation;
    private LinearLayout ll_footbutton;
    private LinearLayout ll_recording;
    private LinearLayout ll_photo;
    private Button btn_pass;
    private Button btn_reject;
    private AudioPlayerWidget apw_recording;
    private View v_tag;
    private ConsignationAttachmentApi consignationAttachmentApi;
    private ConsignationApproveApi consignationApproveApi;
    private DrawableRequestBuilder<String> drawableRequestBuilder;
    private AbsConsignationDetailsPresenter consignationDetailsPresenter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_consignationdetails;
    }

    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);
        setToolbar("查看委托", true);
        // The presenter has to exist before the visibility checks below, which query it.
        consignationDetailsPresenter = PresenterCreator.create(this, this, AbsConsignationDetailsPresenter.class);
        tv_person = (TextView) findViewById(R.id.tv_person);
        tv_time = (TextView) findViewById(R.id.tv_time);
        ll_recording = (LinearLayout) findViewById(R.id.ll_recording);
        ll_footbutton = (LinearLayout) findViewById(R.id.ll_footbutton);
        tv_type = (TextView) findViewById(R.id.tv_type);
        lv_consignation = (NoScrollListView) findViewById(R.id.lv_consignation);
        v_tag = findViewById(R.id.v_tag);
        gv_photo = (FixGridView) findViewById(R.id.gv_photo);
        ll_photo = (LinearLayout) findViewById(R.id.ll_photo);
        btn_pass = (Button) findViewById(R.id.btn_pass);
        btn_reject = (Button) findViewById(R.id.btn_reject);
        apw_recording = (AudioPlayerWidget) findViewById(R.id.apw_recording);
        mBuildingBlockView = (LinearLayout) findViewById(R.id.ll_building_block);
        mBuildingBlock = (TextView) findViewById(R.id.building_block);
        mBuildingView = (LinearLayout) findViewById(R.id.ll_building);
        mBuilding = (TextView) findViewById(R.id.building);
        // The building block and building rows are shown only when the presenter's isShowProveView
        // is true, and are otherwise removed from the layout.
        mBuildingBlockView.setVisibility(consignationDetailsPresenter.isShowProveView() ? View.VISIBLE : View.GONE);
        mBuildingView.setVisibility(consignationDetailsPresenter.isShowProveView() ? View.VISIBLE : View.GONE);
        consignationRecordBean = (ConsignationRecordBean) getIntent().getSerializableExtra("TAG_BEAN");
        // This one Glide request builder is shared by all three attachment adapters created later.
        drawableRequestBuilder = GlideProvider.init(this);
        // These two fields are set whether or not their rows are visible.
        mBuildingBlock.setText(consignationRecordBean.getBuildingRightName());
        mBuilding.setText(consignationRecordBean.getHouseRightName());
    }


    @Override
    protected void appendEvents() {
        tv_person.setText(consignationRecordBean.getCreatorPersonName());
        // The sign date is shown as year-month-day only, with no time.
        tv_time.setText(DateUtil.FormatDate(consignationRecordBean.getSignDate(), "yyyy-MM-dd"));
        // Trust type codes 1, 2 and 3 pick the sale, rent and rent-and-sale labels; any other
        // value leaves tv_type with its layout text.
        switch (consignationRecordBean.getPropertyTrustType()) {
            case 1:
                tv_type.setText("售房委托");
                break;
            case 2:
                tv_type.setText("租房委托");
                break;
            case 3:
                tv_type.setText("租售委托");
                break;
            default:
                break;
        }

        // The pass and reject buttons are shown only when the record's audit status is 0.
        ll_footbutton.setVisibility(consignationRecordBean.getRegTrustsAuditStatus() == 0 ? View.VISIBLE : View.GONE);

        btn_pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the presenter asks for a document check, a three-button dialog appears:
                // "yes" sends approval with credentials flag 1, "no" sends it with 0, and the
                // neutral cancel button sends nothing.
                if (consignationDetailsPresenter.checkAllDocuments()) {
                    new AlertDialog.Builder(ConsignationDetailsActivity.this).setTitle("该房源是否证件齐全?").setPositiveButton(
                            "是", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    request(1, 1, "");
                                }
                            }).setNeutralButton(
                            "取消", null).setNegativeButton(
                            "否", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    request(1, 0, "");
                                }
                            }
                    ).show();
                } else {
                    // Without the document check, one confirmation dialog sends approval with
                    // credentials flag 0; "no" only closes the dialog.
                    new AlertDialog.Builder(ConsignationDetailsActivity.this)
                            .setTitle("提示").setMessage("您确认要通过该业主委托吗?")
                            .setPositiveButton("是", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    request(1, 0, "");
                                }
                            }).setNegativeButton("否",
                            (DialogInterface.OnClickListener) null).show();
                }

            }
        });

        btn_reject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the presenter requires a reject reason, a dialog with a text field collects
                // it; otherwise a plain confirmation sends a rejection with an empty reason.
                if (consignationDetailsPresenter.haveRejectReason()) {
                    View contentView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialog_consignation_reject, null);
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
                            // Fires on every edit once the text reaches 200 characters; it only
                            // shows a toast and leaves the text as it is.
                            if (s.length() > 199) {
                                toast(getString(R.string.refuse_reason_count));
                            }
                        }
                    });
                    new AlertDialog.Builder(ConsignationDetailsActivity.this).setView(contentView).
                            setTitle("请输入拒绝理由").setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Whitespace-only or empty input sends nothing and shows a toast; the
                            // dialog still closes, as AlertDialog buttons dismiss by default.
                            if (!StringUtil.isAllBlank(et_rejectreson.getText().toString())) {
                                request(2, 0, et_rejectreson.getText().toString());
                            } else {
                                toast("请输入拒绝理由");
                            }
                        }
                    }).setNegativeButton("取消", null).show();

                } else {
                    new AlertDialog.Builder(ConsignationDetailsActivity.this)
                            .setTitle("提示").setMessage("您确认要拒绝该业主委托吗?")
                            .setPositiveButton("是", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    request(2, 0, "");
                                }
                            }).setNegativeButton("否",
                            (DialogInterface.OnClickListener) null).show();
                }
            }
        });

        // Must be built before the request at the end of this method, since aRequest sends it and
        // its listener handles the reply.
        consignationAttachmentApi = new ConsignationAttachmentApi(this, new ResponseListener() {
            @Override
            public void response(Object response) {
                // The loading dialog is closed first, so it goes away even when the response is
                // not a ConsignationAttachmenListBean and is ignored.
                cancelLoadingDialog();
                if (response instanceof ConsignationAttachmenListBean) {
                    ConsignationAttachmenListBean bean = (ConsignationAttachmenListBean) response;
                    if (bean.getAttachmentModels() == null || bean.getAttachmentModels().size() == 0) {
                        //没有附件

                    } else {
                        for (int i = 0; i < bean.getAttachmentModels().size(); i++) {
                            ConsignationAttachmenBean consignationAttachmenBean = bean.getAttachmentModels().get(i);
                            // An attachment counts as a recording only when its type name is the
                            // recording type and the presenter reports classification; without
                            // classification, recordings fall into the non-recording list like any
                            // other attachment.
                            if ("录音".equals(consignationAttachmenBean.getAttachmenSysTypeName()) && consignationDetailsPresenter.isHaveClassified()) {
                                //录音
                                if (consignationAttachmenBean.getAttachmentPath().endsWith(".wav")) {
                                    apw_recording.setUrl(consignationAttachmenBean.getAttachmentPath());
                                    apw_recording.setOnErrorListener(new AudioPlayerWidget.OnError() {
                                        @Override
                                        public void onErrorListener() {
                                            toast(getString(R.string.error_record));
                                        }
                                    });
                                    ll_recording.setVisibility(View.VISIBLE);
                                    v_tag.setVisibility(View.VISIBLE);
                                }

                            } else {
                                //非录音
                                Map<String, String> map = new HashMap<>();
                                map.put(consignationAttachmenBean.getAttachmenSysTypeName(), consignationAttachmenBean.getAttachmentPath());
                                ConsignationList.add(map);
                            }
                        }
                    }
                    if (ConsignationList.size() > 0) {
                        // Example: entries {A:p1}, {B:p2}, {A:p3} become {A:[p1,p3], B:[p2]}, with
                        // keys in first-seen order.
                        Map<String, List<String>> map = mapCombine(ConsignationList);
                        // In classified mode each type name becomes a row of the list adapter, and
                        // image clicks come back through ImageClick.
                        if (consignationDetailsPresenter.isHaveClassified()) {
                            lv_consignation.setVisibility(View.VISIBLE);
                            lv_consignation.setAdapter(new ConsignationDetailsAdapter(ConsignationDetailsActivity.this, map, drawableRequestBuilder, ConsignationDetailsActivity.this));
                        } else {
                            if (consignationDetailsPresenter.isShowBottomLabel()) {
                                // The bottom-label grid uses the full attachment list from the
                                // response, not the grouped map, so its order is the server order.
                                List<ConsignationAttachmenBean> consignationAttachmenList = bean.getAttachmentModels();
                                ll_photo.setVisibility(View.VISIBLE);
                                gv_photo.setAdapter(new ConsignationBottomLabelAdapter(ConsignationDetailsActivity.this, consignationAttachmenList, drawableRequestBuilder));
                                // Both lists are filled in the same order as the adapter's list,
                                // so the clicked grid position points to the matching path and
                                // title.
                                for (ConsignationAttachmenBean imgPath : consignationAttachmenList) {
                                    list_img_path.add(imgPath.getAttachmentPath());
                                }
                                for (ConsignationAttachmenBean titleName : consignationAttachmenList) {
                                    list_title.add(titleName.getAttachmenSysTypeName());
                                }
                                gv_photo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        //查看大图
                                        startActivity(new Intent(getApplicationContext(), AgencyImgBrowseActivity.class).putStringArrayListExtra("ENTRUSTIMGLIST", list_img_path)
                                                .putStringArrayListExtra("ENTRUSTTITLELIST", list_title).putExtra("BOTTOM_LABEL", true).putExtra("POSITION", position));
                                    }
                                });
                            } else {
                                ll_photo.setVisibility(View.VISIBLE);
                                // The flattened order is grouped by type: the example above gives
                                // p1, p3, p2. This matches the order loadPhotos shows in the grid.
                                for (List<String> value : map.values()) {
                                    list_other.addAll(value);
                                }
                                loadPhotos(list_other);
                                gv_photo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        // The list is turned into JSON at click time and passed
                                        // with the clicked position.
                                        String photosJson = new Gson().toJson(list_other);
                                        startActivity(new Intent(getApplicationContext(), AgencyImgBrowseActivity.class).putExtra("PHOTO_LIST", photosJson).
                                                putExtra("POSITION", position));
                                    }
                                });
                            }
                        }
                    }
                }
            }

            @Override
            public void responseError(VolleyError error) {
                // A failed attachment request only closes the loading dialog, which leaves the
                // attachment sections hidden and shows no message.
                cancelLoadingDialog();
            }
        });


        // appendEvents runs on the main thread, so this API exists before any button click can
        // reach request.
        consignationApproveApi = new ConsignationApproveApi(this, new ResponseListener() {
            @Override
            public void response(Object response) {
                cancelLoadingDialog();
                if (response instanceof AgencyBean) {
                    AgencyBean bean = (AgencyBean) response;
                    // A true flag returns RESULT_OK to the caller and closes the screen; a false
                    // flag keeps the screen open and shows the server's error message.
                    if (bean.getFlag()) {
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        toast(bean.getErrorMsg());
                    }
                }
            }

            @Override
            public void responseError(VolleyError error) {
                cancelLoadingDialog();
                // Every Volley error is shown with the same timeout message, whatever its real
                // cause.
                toast("请求超时");
            }
        });
        // The loading dialog opened here is closed by both callbacks of the attachment listener.
        loadingDialog();
        // Attachments are looked up by the record's property key id, while request approves by the
        // record's own key id.
        consignationAttachmentApi.setKeyId(consignationRecordBean.getPropertyKeyId());
        aRequest(consignationAttachmentApi);
    }

    /**
     * Status 1 is sent by the pass dialogs and 2 by the reject dialogs. The credentials flag is
     * set on the model only for status 1 and is left unset for rejections, while the reason is
     * always set and is empty for approvals.
     */
    private void request(int regTrustsAuditStatu, int isCredentials, String reject) {
        ConsignationApproveModel consignationApproveModel = new ConsignationApproveModel();
        consignationApproveModel.setKeyId(consignationRecordBean.getKeyId());
        consignationApproveModel.setRegTrustsAuditStatus(regTrustsAuditStatu);
        if (regTrustsAuditStatu == 1) {
            consignationApproveModel.setIsCredentials(isCredentials);
        }
        consignationApproveModel.setReject(reject);
        consignationApproveApi.setConsignationApproveModel(consignationApproveModel);
        // The reply arrives in the consignationApproveApi listener built in appendEvents.
        aRequest(consignationApproveApi);
    }

    /**
     * Replaces any adapter already on gv_photo with one that shows the given paths in list order.
     */
    private void loadPhotos(List<String> photos) {
        ConsignationPhotoAdapter photoAdapter = new ConsignationPhotoAdapter(drawableRequestBuilder, photos);
        gv_photo.setAdapter(photoAdapter);
    }

    @Override
    protected void onPause() {
        // Pauses playback when the screen leaves the foreground, before the superclass's own pause
        // handling.
        apw_recording.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Releases the audio widget when the activity is destroyed.
        apw_recording.destroy();
        super.onDestroy();

    }

    /**
     * Gives the presenter this activity as its context through the view interface.
     */
    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public ResponseListener getResponseListener() {
        // Returns the activity itself as the listener for the presenter's requests.
        return this;
    }

    /**
     * 首先需要conList中的map非空
     */
    public Map mapCombine(List<Map> conList) {
        //此处使用LinkedHashMap以便于之后进行遍历时保证key值的顺序与原来相同
        Map<Object, List> map = new LinkedHashMap<>();
        // Maps are read in list order, and each key's value is added to that key's group, so the
        // values in a group keep their list order too.
        for (Map m : conList) {

            Iterator inte = m.keySet().iterator();
            while (inte.hasNext()) {
                Object key = inte.next();
                // The first time a key appears, a new one-element list starts for it; later
                // occurrences add to that same list.
                if (!map.containsKey(key)) {
                    //创建一个新的list
                    List tList = new ArrayList();
                    tList.add(m.get(key));
                    map.put(key, tList);

                } else {
                    map.get(key).add(m.get(key));
                }
            }
        }
        // The result is a raw Map, which the caller casts to Map<String, List<String>> without a
        // check.
        return map;
    }

    @Override
    public void ImageClick(String photoJson, String title) {
        // Opens the browser at position 0 with the JSON photo list and the group title supplied by
        // the list adapter.
        startActivity(new Intent(this, AgencyImgBrowseActivity.class).putExtra("PHOTO_LIST", photoJson).putExtra("POSITION", 0).putExtra("title", title));
    }
}
