/*
 * Runs the screen for picking, classifying and uploading listing photos. It first asks the server
 * for upload limits through uploadLimitApi, and only when that answer arrives does the photo grid
 * get its adapter and count caps. Tapping the cell after the last image opens a photo picker, and
 * tapping an image opens a classification screen; both report back through onActivityResult, which
 * edits uploadImageArrayList in place. On commit, per-category counts are checked, then a
 * background thread compresses every image and starts one UploadImageUtil per file. The shared
 * handler turns their messages into progress and Photos records, and submits them with
 * uploadImageApi once the last index reports back. commit_flag shares the busy state among the
 * click, back and menu paths.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.custom.RequestApi;
import com.android.volley.custom.ResponseListener;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.jalratix.centalib.request.GsonRequest;
import com.jalratix.centalib.util.WLog;
import com.jalratix.centalib.widget.FixGridView;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.base.HkBaseActivity;
import com.jalratix.housekeeper.constant.ApiDomainUtil;
import com.jalratix.housekeeper.product.agency.adapter.DecorationSituationAdapter;
import com.jalratix.housekeeper.product.agency.adapter.UploadImageAdapter;
import com.jalratix.housekeeper.product.agency.api.UploadImageApi;
import com.jalratix.housekeeper.product.agency.api.UploadLimitApi;
import com.jalratix.housekeeper.product.agency.bean.Photos;
import com.jalratix.housekeeper.product.agency.bean.SelectItemDto;
import com.jalratix.housekeeper.product.agency.bean.SysParamModel;
import com.jalratix.housekeeper.product.agency.bean.UploadImage;
import com.jalratix.housekeeper.product.agency.bean.UploadImageBean;
import com.jalratix.housekeeper.product.agency.bean.UploadLimitBean;
import com.jalratix.housekeeper.product.agency.constant.AgencySysParamType;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsUploadImagePresenter;
import com.jalratix.housekeeper.product.agency.util.ALog;
import com.jalratix.housekeeper.product.agency.util.AgencySysParamUtil;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.product.agency.views.IUploadImageView;
import com.jalratix.housekeeper.utils.CityCodeUtil;
import com.jalratix.housekeeper.utils.CompressImageUtil;
import com.jalratix.housekeeper.utils.PresenterCreator;
import com.jalratix.housekeeper.utils.UploadImageUtil;
import com.jalratix.housekeeper.widget.RoundProgressBar;
import com.jalratix.housekeeper.widget.ScrollGridView;
import com.jalratix.photoselector.PhotoSelectorActivity;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 上传房源配图
 */
public class UploadImageActivity extends HkBaseActivity implements DialogInterface.OnDismissListener, IUploadImageView {
    /**
     * Intent extra key for the listing key id, which is later handed to uploadImageApi.setKeyId
     * when the photo list is submitted.
     */
    public static final String KEY_ID = "KEY_ID";
    public static final String SELECT_CLASSIFY_TYPE = "select-classify-type";
    /**
     * Value of Message.what for compression progress; arg1 carries a percentage from 1 to 100.
     */
    public static final int COMPRESSIMAGE = 12381;//压缩进度消息码
    /**
     * Sent to ImgSelectClassifyActivity under SELECT_CLASSIFY_TYPE when an existing image is
     * tapped.
     */
    public static final int UPLOAD_IMAGE_TYPE = 1;//类型码
    /**
     * Intent extra keys read in initView; the width and height values are passed on unchanged to
     * the photo picker.
     */
    public static final String PIC_SCALE_WIDTH = "PIC_SCALE_WITH";//配置参数Key 图片比例 宽
    public static final String PIC_SCALE_HEIGHT = "PIC_SCALE_HEIGHT";//配置参数Key 图片比例 高
    public static final String PIC_LIMIT_COUNT = "PIC_LIMIT_COUNT";//配置参数Key 图片数量限制
    public static final String PIC_ROOM_LIMIT_COUNT = "PIC_ROOM_LIMIT_COUNT";//配置参数Key 室内照限制
    public static final String PIC_AREA_LIMIT_COUNT = "PIC_AREA_LIMIT_COUNT";//配置参数Key 小区照限制
    private AbsUploadImagePresenter uploadImagePresenter;
    private String keyId;
    private String picWidth, picHeight, picLimit, picRoomLimit, picAreaLimit;
    private ScrollGridView gv_upload_image;
    private LinearLayout ll_progress;
    private RoundProgressBar roundProgressBar;
    private TextView tv_progress;
    private LinearLayout ll_upload_image_decoration_situation;
    private AppCompatTextView atv_upload_image_decoration_situation;
    /**
     * Grid position picked in the open decoration dialog but not yet confirmed; -1 means no pick.
     */
    int situationItemPosition = -1;
    /**
     * Last confirmed decoration index; cancel falls back to it, and -1 means none is confirmed.
     */
    int situationBeforeIndex = -1;
    private SysParamModel decorationSituationType;
    private List<SelectItemDto> selectItemDtoList;
    private DecorationSituationAdapter dsTypeAdapter;
    /**
     * Item value of the chosen decoration; it is also pushed into uploadImageApi, which is what
     * the commit check reads.
     */
    private String DecorationSituationKeyId;
    private boolean isLockRoom;
    /**
     * Built only in response() once the limit request succeeds, so it stays null until then.
     */
    private UploadImageAdapter uploadImageAdapter;
    /**
     * 图片加载
     */
    private DrawableRequestBuilder<File> drawableRequestBuilder;
    private MenuItem commitMenu;
    /**
     * True while idle. It turns false when compression starts and true again on the server reply
     * or on failure; grid taps, the back prompts and a second commit are ignored while it is
     * false.
     */
    private boolean commit_flag = true;
    /**
     * Handed to DecorationSituationAdapter together with the item list.
     */
    private ArrayList<String> dsTextList = new ArrayList<>();
    private ArrayList<UploadImage> uploadImageArrayList = new ArrayList<>();//上传图片数据集合
    /**
     * Snapshot taken just before the classification screen opens, so a give-up result can restore
     * the list as it was.
     */
    private ArrayList<UploadImage> copyUploadImageArrrayList = new ArrayList<>();//上传图片数据集合副本
    private ArrayList<String> select_image = new ArrayList<>();//选择的照片路径
    private UploadImage uploadImage;
    private Photos photos;
    private List<Photos> photosList = new ArrayList<>();
    private String content;
    /**
     * Compressed file paths, filled in the same order as uploadImageArrayList so that index i
     * refers to the same image in both lists.
     */
    private ArrayList<String> uploadImageLists = new ArrayList<>();//待上传文件路径
    /**
     * Divisor for the upload percentage in the handler; reset to 0 on each commit.
     */
    private long photosLength = 0;//待上传文件总大小
    /**
     * Horizontal progress dialog whose dismissal re-enables the commit menu through onDismiss.
     */
    private ProgressDialog dialog;
    private int per = 0;
    /**
     * Running byte total summed from MU_PIC_UPLOAD_PROGRESS messages; reset on each commit.
     */
    private long uploadedLength = 0;//已上传总计

    /**
     * 房源图片上传
     */
    private UploadImageApi uploadImageApi;
    /**
     * 上传最大值
     */
    private int MaxUpdate;
    /**
     * 上传最小值
     */
    private int MinUpdate;
    /**
     * 房内照最大值
     */
    private int MaxRoomPhotoCount;

    /**
     * Limit that depends on the city code, taken from the limit response and passed to the
     * presenter for the indoor maximum checks.
     */
    private int mMaxUpdate;

    private UploadLimitApi uploadLimitApi;

    /**
     * Minimum pixel size forwarded to the photo picker, set only when the presenter limits image
     * size.
     */
    private int minWidth;
    private int minHeight;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_upload_image;
    }

    @Override
    protected void initView() {
        // The presenter is created first because the decoration setup and the limit handling below
        // both query it.
        uploadImagePresenter = (AbsUploadImagePresenter) PresenterCreator.create(this, this, AbsUploadImagePresenter.class);
        uploadImageApi = new UploadImageApi(this, this);
        uploadLimitApi = new UploadLimitApi(this, this);
        dialog = new ProgressDialog(this);
        dialog.setMessage("正在上传");
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setCancelable(false);
        dialog.setProgress(0);
        dialog.setIndeterminate(false);
        dialog.setOnDismissListener(this);
        ll_progress = (LinearLayout) findViewById(R.id.ll_progress);
        roundProgressBar = (RoundProgressBar) findViewById(R.id.rpb_progress);
        tv_progress = (TextView) findViewById(R.id.tv_progress);
        // Any of these extras may be absent; an empty picLimit makes the commit skip every
        // per-category count check.
        keyId = getIntent().getStringExtra(KEY_ID);
        picWidth = getIntent().getStringExtra(PIC_SCALE_WIDTH);
        picHeight = getIntent().getStringExtra(PIC_SCALE_HEIGHT);
        picLimit = getIntent().getStringExtra(PIC_LIMIT_COUNT);
        picRoomLimit = getIntent().getStringExtra(PIC_ROOM_LIMIT_COUNT);
        picAreaLimit = getIntent().getStringExtra(PIC_AREA_LIMIT_COUNT);
        WLog.p("===图片比例：" + picWidth + ":" + picHeight);
        WLog.p("===图片限制：" + picLimit);
        setToolbar(R.id.toolbar);
        setToolbar("上传实勘", true);
        // Single Glide builder, shared later with UploadImageAdapter for loading the thumbnails.
        drawableRequestBuilder = Glide.with(this).fromFile().centerCrop().crossFade();
        gv_upload_image = (ScrollGridView) findViewById(R.id.gv_upload_image);
        ll_upload_image_decoration_situation = (LinearLayout) findViewById(R.id.ll_upload_image_decoration_situation);
        atv_upload_image_decoration_situation = (AppCompatTextView) findViewById(R.id.atv_upload_image_decoration_situation);
        // Shows a loading dialog and requests the limits; the reply in response() builds the grid
        // adapter.
        requestUploadLimit();
        if (uploadImagePresenter.isShowDecorationSituationView()) {
            ll_upload_image_decoration_situation.setVisibility(View.VISIBLE);
            atv_upload_image_decoration_situation.setText(uploadImagePresenter.getDefaultDecoration());
            // Loads the decoration options from the cached system parameters; the default text
            // taken from the presenter selects the initial key id.
            decorationSituationType = AgencySysParamUtil.getSysParamByTypeId(this, AgencySysParamType.DECORATION_SITUATION);//装修情况id=38
            selectItemDtoList = decorationSituationType.getItems();
            // Walks the list backwards so that removing an entry does not shift the indexes still
            // to be visited. A removed entry skips the default-text match for its index.
            for (int i = selectItemDtoList.size() - 1; i >= 0; i--) {
                if (uploadImagePresenter.isShieldDeluxeDecoration() && selectItemDtoList.get(i).getItemCode().equals("10") && selectItemDtoList.get(i).getItemText().equals("豪装")) {
                    selectItemDtoList.remove(i);
                    continue;
                }
                if (uploadImagePresenter.getDefaultDecoration().equals(selectItemDtoList.get(i).getItemText())) {
                    DecorationSituationKeyId = selectItemDtoList.get(i).getItemValue();
                }
            }
            // false and dsTextList are passed to the adapter together with the filtered item list.
            dsTypeAdapter = new DecorationSituationAdapter(false, selectItemDtoList, dsTextList);
            atv_upload_image_decoration_situation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Blocks a second tap from opening another dialog; the dialog's cancel and
                    // confirm buttons make the view clickable again.
                    atv_upload_image_decoration_situation.setClickable(false);
                    showDecorationSituationDialog();
                }
            });
        }
        gv_upload_image.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Grid taps are ignored while compression or upload is in progress.
                if (!commit_flag) {
                    return;
                }
                //如果点击位置在集合长度位置
                if (position == uploadImageArrayList.size()) {
                    /**
                     * 调用照片选择控件
                     */
                    Intent intent = new Intent();
                    // Picker launch: up to count photos, camera shown, and the scale and optional
                    // minimum size passed as extras.
                    intent.setClass(UploadImageActivity.this,
                            PhotoSelectorActivity.class);
                    intent.putExtra("com.jalratix.photoselector.SELECT_MODE", 0);
                    intent.putExtra("com.jalratix.photoselector.SHOW_CAMERE", true);
                    intent.putExtra("is_pix_limit", true);
                    if (uploadImagePresenter.isLimitImageSize()) {
                        intent.putExtra("MAIN_WHITH", minWidth);
                        intent.putExtra("MAIN_HEIGHT", minHeight);
                    }
                    /**
                     * 照片张数
                     */
                    int count = MaxUpdate - uploadImageAdapter.getUploadImageArrayList().size();
                    intent.putExtra("com.jalratix.photoselector.MAX_COUNT", count);
                    /**
                     * 规定比例
                     */
                    intent.putExtra(PIC_SCALE_WIDTH, picWidth);
                    intent.putExtra(PIC_SCALE_HEIGHT, picHeight);
                    // The result is told apart by the returned Intent action, not by this request
                    // code.
                    startActivityForResult(intent, 100);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(UploadImageActivity.this, ImgSelectClassifyActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("content-image",
                            uploadImageArrayList);
                    // The snapshot has to be refreshed right before launch, so
                    // "give-up-choice-image" restores the list as it was at this tap.
                    copyUploadImageArrrayList.clear();
                    copyUploadImageArrrayList.addAll(uploadImageArrayList);
                    intent.putExtra("select_photo_position",
                            position);
                    intent.putExtra(SELECT_CLASSIFY_TYPE,
                            UPLOAD_IMAGE_TYPE);
                    intent.putExtras(bundle);
                    // Opens the classification screen at the tapped image, with the whole current
                    // list attached.
                    startActivityForResult(intent, 101);
                }
            }
        });
    }

    /**
     * 初始化装修情况选择Dialog
     */
    private void showDecorationSituationDialog() {
        // The dialog is rebuilt on every open, but dsTypeAdapter and the two index fields keep the
        // selection between opens.
        View view = LayoutInflater.from(this).inflate(R.layout.alert_decoration_situation, null);
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(view).show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        FixGridView fixGirdView = (FixGridView) view.findViewById(R.id.gv_decoration_situation);
        AppCompatTextView atc_decoration_situation_cancle = (AppCompatTextView) view.findViewById(R.id.atc_decoration_situation_cancle);
        AppCompatTextView atc_decoration_situation_confirm = (AppCompatTextView) view.findViewById(R.id.atc_decoration_situation_confirm);
        //当页面上未选择时，根据uploadImagePresenter.getDefaultDecoration()设定默认选项
        //如果页面已经选择选项，则什么都不干
        if (dsTypeAdapter.getCheckItemCollections().size() == 0) {
            // Scans the whole list without breaking, so if several items carry the default text,
            // the last one becomes situationBeforeIndex and the key id.
            int i = 0;
            for (; i < selectItemDtoList.size(); i++) {
                if (uploadImagePresenter.getDefaultDecoration().equals(selectItemDtoList.get(i).getItemText())) {
                    situationBeforeIndex = i;
                    DecorationSituationKeyId = selectItemDtoList.get(i).getItemValue();//绑定装修情况ＤＴＯＫｅｙｉｄ
                    uploadImageApi.setDecorationSituationKeyId(DecorationSituationKeyId);//通过接口提交
                }
            }
        }
        // Re-marks the confirmed choice each time the dialog opens.
        if (situationBeforeIndex != -1) {
            dsTypeAdapter.addSelect(situationBeforeIndex);
        }
        fixGirdView.setAdapter(dsTypeAdapter);
        fixGirdView.setSelector(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        fixGirdView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Records the pick only as pending; nothing reaches uploadImageApi until confirm.
                dsTypeAdapter.addSelect(position);
                dsTypeAdapter.notifyDataSetChanged();
                situationItemPosition = position;
            }
        });
        atc_decoration_situation_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel drops pending picks and restores the last confirmed index, so reopening
                // shows the same state.
                dsTypeAdapter.clearSelected();
                if (situationBeforeIndex != -1) {
                    dsTypeAdapter.addSelect(situationBeforeIndex);
                }
                situationItemPosition = situationBeforeIndex;
                dialog.dismiss();
                atv_upload_image_decoration_situation.setClickable(true);
            }
        });
        atc_decoration_situation_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm promotes the pending pick; if nothing was ever picked it stays -1 and
                // the label and key id are left as they were.
                situationBeforeIndex = situationItemPosition;
                if (situationBeforeIndex != -1) {
                    DecorationSituationKeyId = ((SelectItemDto) dsTypeAdapter.getSource().get(situationBeforeIndex)).getItemValue();
                    uploadImageApi.setDecorationSituationKeyId(DecorationSituationKeyId);
                    atv_upload_image_decoration_situation.setText(((SelectItemDto) dsTypeAdapter.getSource().get(situationBeforeIndex)).getItemText());
                }
                dialog.dismiss();
                atv_upload_image_decoration_situation.setClickable(true);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_upload_photo, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * 提交上传点击事件
     * 校验各分类图片数量后压缩并上传所有图片
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Image server URL, later passed to each UploadImageUtil as the upload target.
        final String url = ApiDomainUtil.getApiDomainUtil().getImageServerUrl(this);
        switch (item.getItemId()) {
            case android.R.id.home:
                // While an upload runs, the toolbar home button does nothing.
                if (commit_flag) {
                    //提示框
                    new AlertDialog.Builder(this)
                            .setMessage("是否放弃本次上传")
                            .setPositiveButton("是",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int whichButton) {
                                            finish();
                                        }
                                    }).setNegativeButton("否", null)
                            .show();
                }
                break;
            case R.id.commit:
                if (!commit_flag) {//防抖动
                    return true;
                }
                // Kept so that setCommitMenuEnable can later toggle this menu item from other
                // callbacks.
                commitMenu = item;
                if (checkNetWork()) {
                    // size counts only images whose type key is one of the indoor photo values;
                    // classifySize collects images that have no type key yet.
                    int size = 0;
                    List<String> classifySize = new ArrayList<>();
                    SysParamModel sysParamModel = AgencySysParamUtil.getSysParamByTypeId(this, AgencySysParamType.INDOOR_PIC);
                    List<String> keyIds = new ArrayList<>();
                    for (SelectItemDto selectItemDto : sysParamModel.getItems()) {
                        keyIds.add(selectItemDto.getItemValue());
                    }
                    // Counts depend on substrings of the group name; e.g. group "小区外景" adds one to
                    // estateCount, and an image can add to more than one counter.
                    int estateCount = 0, houseCount = 0, inDoorCount = 0;//计算各项目有多少张照片
                    for (int i = 0; i < uploadImageArrayList.size(); i++) {
                        UploadImage uimg = uploadImageArrayList.get(i);
                        if (TextUtils.isEmpty(uimg.getKeyId())) {
                            classifySize.add(uimg.getKeyId());
                        }
                        if (keyIds.contains(uimg.getKeyId())) {
                            size++;
                        }
                        if (uimg.getGroupName() != null) {
                            if (uimg.getGroupName().contains("小区")) estateCount++;
                            if (uimg.getGroupName().contains("平面") || uimg.getSelect_content().contains("户型图"))
                                houseCount++;
                            if (uimg.getGroupName().contains("室内")) inDoorCount++;
                        }
                    }
                    // Commit goes on only when every image has been given a type.
                    if (classifySize.size() == 0) {
                        if (uploadImageArrayList.size() == 0) {
                            toast("请选择图片");
                        } else if (size > MaxUpdate) {
                            toast("上传数量达到上限");
                        } else {
                            // Each presenter check that returns true stops the commit with a
                            // toast. They run in order: estate min and max, house min and max,
                            // indoor min and max.
                            if (!TextUtils.isEmpty(picLimit)) {
                                int picLimitInt = Integer.valueOf(picLimit);
                                // Fallback caps when the extras are absent: 10 for the house count
                                // and 20 for the estate count.
                                int picRoomLimitInt = TextUtils.isEmpty(picRoomLimit) ? 10 : Integer.valueOf(picRoomLimit);
                                int picAreaLimitInt = TextUtils.isEmpty(picAreaLimit) ? 20 : Integer.valueOf(picAreaLimit);
                                if (uploadImagePresenter.isValidateEstateImageMinCount(estateCount, picLimitInt)) {
                                    toast("小区照最少要上传" + picLimit + "张！");
                                    return false;
                                }
                                if (uploadImagePresenter.isValidateEstateImageMaxCount(estateCount, picLimitInt, picAreaLimitInt)) {
                                    toast("小区照最多只能上传" + picAreaLimitInt + "张！");
                                    return false;
                                }
                                if (uploadImagePresenter.isValidateHouseImageMinCount(houseCount, picLimitInt)) {
                                    toast("户型图最少要上传" + picLimit + "张！");
                                    return false;
                                }
                                if (uploadImagePresenter.isValidateHouseImageMaxCount(houseCount, picLimitInt, picRoomLimitInt)) {
                                    toast("户型图最多只能上传" + picRoomLimitInt + "张！");
                                    return false;
                                }
                                if (uploadImagePresenter.isValidateInDoorImageMinCount(inDoorCount, MinUpdate)) {
                                    toast("室内照最少上传" + MinUpdate + "张！");
                                    return false;
                                }
                                // Used only for the toast text; the check itself uses picLimitInt
                                // and mMaxUpdate.
                                int MaxRoomPhotoLimitCount = uploadImagePresenter.getMaxRoomPhotoLimitCount(picLimitInt, MaxRoomPhotoCount, mMaxUpdate);
                                if (uploadImagePresenter.isValidateInDoorImageMaxCount(inDoorCount, picLimitInt, mMaxUpdate)) {
                                    toast("室内照最多只能上传" + MaxRoomPhotoLimitCount + "张！");
                                    return false;
                                }
                            }
                            // Decoration is required only when the presenter asks for it, and it
                            // is read from the API object, which holds the confirmed choice.
                            if (uploadImagePresenter.validateDecoration() && TextUtils.isEmpty(uploadImageApi.getDecorationSituationKeyId())) {
                                toast(getString(R.string.select_decoration));
                                return false;
                            }
                            //禁止二次点击
                            atv_upload_image_decoration_situation.setClickable(false);
                            // One step per image; from here until the reply, commit_flag false and
                            // the dimmed window mark the busy state.
                            dialog.setMax(uploadImageArrayList.size());
                            commit_flag = false;
                            ll_progress.setVisibility(View.VISIBLE);
                            tv_progress.setText("压缩图片");
                            backgroundAlpha(0.5f);
                            // Per-commit state is cleared so that a retry after a failure starts
                            // from zero.
                            uploadImageLists.clear();
                            photosList.clear();
                            photosLength = 0;
                            uploadedLength = 0;
                            // Compression runs off the main thread, one image at a time; UI
                            // updates go only through handler messages.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    for (int i = 0; i < uploadImageArrayList.size(); i++) {
                                        Message message = new Message();
                                        message.what = COMPRESSIMAGE;
                                        // Percent done after image i, e.g. 3 images give 33, 66,
                                        // then 100; at 100 the handler switches the ring to the
                                        // upload phase.
                                        message.arg1 = ((i + 1) * 100)
                                                / uploadImageArrayList.size();
                                        handler.sendMessage(message);
                                        // Returns the path of the compressed copy, which is then
                                        // both recorded and measured for the byte total.
                                        String url = CompressImageUtil.getUploadString(UploadImageActivity.this, uploadImageArrayList.get(i).isPanorama(), uploadImageArrayList
                                                .get(i).getSelect_image());
                                        uploadImageLists.add(url);
                                        photosLength += getFileSize(url);
                                    }
                                    // One UploadImageUtil per file, with its list index as the
                                    // tag. That index later arrives in arg1 of MU_PIC_UPLOAD_OVER and
                                    // selects the matching UploadImage for the photo type key.
                                    for (int i = 0; i < uploadImageLists.size(); i++) {
                                        UploadImageUtil uploadImageUtil = new UploadImageUtil(getApplicationContext(), handler, i);
                                        uploadImageUtil.execute(url, uploadImageLists.get(i));

                                        // Message 911 disables the commit menu; it is sent once
                                        // for each file started.
                                        Message msg = new Message();
                                        msg.what = 911;
                                        handler.sendMessage(msg);
                                    }
                                }
                            }).start();
                        }
                    } else {
                        toast("图片需要选择类型后才能上传");
                    }
                }
                // Commit always returns false, whether it is blocked by a check or sent.
                return false;
        }
        return false;
    }

    /**
     * 图片返回
     */
    @Override
    protected void onActivityResult(final int requestCode, int resultCode,
                                    Intent data) {
        // Only successful results are handled, and the returned action names the source screen and
        // the outcome.
        if (resultCode == RESULT_OK) {
            /**
             * 判断返回值是那个Activity的
             */
            if (data.getAction().equals(
                    "PhotoSelectorActivity.PATH")) {
                /**
                 * 单选照片
                 */
                select_image.clear();
                String photo = data
                        .getStringExtra("com.jalratix.photoselector.SELECT_PATH");
                select_image.add(photo);
                setListAll(select_image);
                uploadImageAdapter.notifyDataSetChanged();
            } else if (data.getAction().equals(
                    "PhotoSelectorActivity.LIST")) {
                /**
                 * 多选照片
                 */
                select_image.clear();
                ArrayList<String> photoList = data
                        .getStringArrayListExtra("com.jalratix.photoselector.SELECT_LIST");
                select_image.addAll(photoList);
                setListAll(select_image);
                uploadImageAdapter.notifyDataSetChanged();
            } else if (data.getAction().equals(
                    "type-finish-image")) {
                // The classification screen returns the full edited list, which replaces the
                // current one in place so the adapter sees it.
                uploadImageArrayList.clear();
                ArrayList<UploadImage> changeReceiveViewImageList = (ArrayList<UploadImage>) data
                        .getSerializableExtra("new-select-photo");
                uploadImageArrayList.addAll(changeReceiveViewImageList);
                uploadImageAdapter.notifyDataSetChanged();
            } else if (data.getAction().equals(
                    "type-next-image")) {
                uploadImageArrayList.clear();
                ArrayList<UploadImage> changeReceiveViewImageList = (ArrayList<UploadImage>) data
                        .getSerializableExtra("new-select-photo");
                uploadImageArrayList.addAll(changeReceiveViewImageList);
                uploadImageAdapter.notifyDataSetChanged();
            } else if (data.getAction().equals(
                    "give-up-choice-image")) {
                // Give-up restores the snapshot taken when the classification screen was opened.
                uploadImageArrayList.clear();
                uploadImageArrayList.addAll(copyUploadImageArrrayList);
                uploadImageAdapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * New entries carry only a file path with no type key, so the commit refuses them until they
     * are classified.
     */
    private void setListAll(ArrayList<String> photo) {
        int i = 0;
        for (; i < photo.size(); i++) {
            uploadImage = new UploadImage();
            uploadImage.setSelect_image(photo.get(i));
            uploadImageArrayList.add(uploadImage);
        }
    }

    @Override
    public void response(Object obj) {
        // Upload reply: success clears the cache folder "cutPic" and closes the screen; failure
        // unlocks the screen and shows the server message.
        if (obj instanceof UploadImageBean) {
            UploadImageBean uploadImageBean = (UploadImageBean) obj;
            if (uploadImageBean.getFlag()) {
                ll_progress.setVisibility(View.GONE);
                deleteFile(new File(getCacheDir() + "/cutPic/"));
                toast(R.string.upload_succeed);
                commit_flag = true;
                backgroundAlpha(1.0f);
                finish();
            } else {
                ll_progress.setVisibility(View.GONE);
                commit_flag = true;
                setCommitMenuEnable(true);
                backgroundAlpha(1.0f);
                toast(uploadImageBean.getErrorMsg());
            }
        } else if (obj instanceof UploadLimitBean) {
            // Limit reply: this branch ends the loading dialog opened by requestUploadLimit.
            cancelLoadingDialog();
            String cityCode=CityCodeUtil.getCityCode(this);

            // Maps the stored city code to a group number; unknown codes give -1.
            int cityType;
            switch (cityCode) {
                case "020":
                    cityType= 4;
                    break;
                case "010":
                    cityType= 5;
                    break;
                case "0571":
                    cityType= 3;
                    break;
                case "0731":
                    cityType= 2;
                    break;
                case "027":
                    cityType= 8;
                    break;
                case "023":
                    cityType= 1;
                    break;
                case "0755":
                    cityType= 0;
                    break;
                case "0769":
                    cityType= 6;
                    break;
                case "0752":
                    cityType= 7;
                    break;
                default:
                    cityType= -1;
                    break;
            }
            // Groups 0 to 4 read getMaxUpdate, groups 5 to 8 read getMaxRoomPhotoCount, and -1
            // leaves mMaxUpdate as it was, 0 on first load.
            switch (cityType) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                    mMaxUpdate = ((UploadLimitBean) obj).getMaxUpdate();
                    break;
                case 5:
                case 6:
                case 7:
                case 8:
                    mMaxUpdate = ((UploadLimitBean) obj).getMaxRoomPhotoCount();
                    break;
            }
            // The general caps come from the presenter, which reads them from the same response
            // object.
            MaxUpdate = uploadImagePresenter.getMaxUploadCount(obj);
            MaxRoomPhotoCount = uploadImagePresenter.getMaxRoomPhotoCount(obj);
            MinUpdate = uploadImagePresenter.getMinUploadCount(obj);
            MaxRoomPhotoCount = uploadImagePresenter.getMaxRoomPhotoCount(obj);
            if (uploadImagePresenter.isLimitImageSize()) {//部分城市有最小尺寸要求
                minWidth = ((UploadLimitBean) obj).getImageMinWidth();
                minHeight = ((UploadLimitBean) obj).getImageMinHeight();
            }
            // The adapter is given the same list instance that onActivityResult edits, so
            // notifyDataSetChanged is enough to refresh it.
            uploadImageAdapter = new UploadImageAdapter(
                    MaxUpdate, uploadImageArrayList, drawableRequestBuilder, this);
            // Sizes the cells on every layout pass, e.g. width 1080, image_size 300 and space 10
            // give 3 columns of (1080 - 20) / 3 = 353 px.
            gv_upload_image.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int desireSize = getResources().getDimensionPixelSize(R.dimen.image_size);
                    int numCount = gv_upload_image.getWidth() / desireSize;
                    int columnSpace = getResources().getDimensionPixelOffset(R.dimen.space_size);
                    int columnWidth = (gv_upload_image.getWidth() - ((numCount - 1) * columnSpace)) / numCount;
                    uploadImageAdapter.setItemSize(columnWidth);
                }
            });
            gv_upload_image.setAdapter(uploadImageAdapter);

        }
    }

    @Override
    public void responseError(VolleyError error) {
        // Base handling first, then the commit menu is enabled again.
        super.responseError(error);
        setCommitMenuEnable(true);
    }

    /**
     * commitMenu is null until commit has been tapped once, so calls made before that do nothing.
     */
    private void setCommitMenuEnable(boolean enable) {
        if (commitMenu != null)
            commitMenu.setEnabled(enable);
    }

    /**
     * Sends the photo submission through the base class request path.
     */
    private void request() {
        request(uploadImageApi);
    }

    /**
     * Not called anywhere in this class; requests here go through request().
     */
    protected void aRequest(RequestApi requestApi) {
        // Requests sent this way use a 6000 ms timeout and are not retried.
        mRequestQueue.add(new GsonRequest(requestApi).setRetryPolicy(new RetryPolicy() {
            @Override
            public int getCurrentTimeout() {
                return 6000;
            }

            @Override
            public int getCurrentRetryCount() {
                return 1;
            }

            @Override
            public void retry(VolleyError error) throws VolleyError {
                throw error;
            }
        }));
    }

    /**
     * The loading dialog shown here is closed in response() when the limit reply arrives.
     */
    private void requestUploadLimit() {
        loadingDialog();
        request(uploadLimitApi);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The give-up prompt is shown only while idle; the method returns false and does not call
        // super in either case.
        if (keyCode == KeyEvent.KEYCODE_BACK && commit_flag) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.give_up_upload)
                    .setPositiveButton(R.string.yes,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int whichButton) {
                                    finish();
                                }
                            }).setNegativeButton(R.string.no, null)
                    .show();
        }
        return false;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        setCommitMenuEnable(true);
    }

    /**
     * Deletes depth-first, children before their folder, because File.delete removes a folder only
     * when it is empty.
     */
    public void deleteFile(File file) {
        if (file.exists()) { // 判断文件是否存在
            if (file.isFile()) { // 判断是否是文件
                file.delete(); // 删除文件
            } else if (file.isDirectory()) {// 否则如果它是一个目录
                File files[] = file.listFiles(); // 声明目录下所有的文件 files[];
                if (files == null || files.length == 0) { // 文件夹为空
                    file.delete();
                } else { // 目录下有内容
                    for (int i = 0; i < files.length; i++) {
                        deleteFile(files[i]);
                    }
                    file.delete();
                }
            }
        }
    }

    /**
     * Size in bytes from available() on a fresh stream; a missing file or any exception counts as
     * 0.
     */
    private long getFileSize(String path) {
        File file = new File(path);
        FileInputStream fis = null;
        if (file.exists()) {
            try {
                fis = new FileInputStream(file);
                return fis.available();
            } catch (Exception e) {
                return 0;
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (Exception ignored) {
                    }
                }
            }
        } else {
            return 0;
        }

    }

    /**
     * Dims the whole window to 0.5 during an upload and restores it with 1.0.
     */
    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Unlocks the controls after an image could not be uploaded, so the user can retry.
     */
    private void uploadFailed() {
        ll_progress.setVisibility(View.GONE);
        commit_flag = true;
        setCommitMenuEnable(true);
        // The decoration picker was locked at commit, so it is unlocked here together with the
        // other controls.
        atv_upload_image_decoration_situation.setClickable(true);
        backgroundAlpha(1.0f);
        toast("上传失败");
    }

    /**
     * IUploadImageView hooks; the activity is its own context and response listener, matching the
     * (this, this) given to the APIs.
     */
    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public ResponseListener getResponseListener() {
        return this;
    }

    /**
     * 处理压缩与上传进度消息
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Every case runs on the main thread, which is why the worker thread and
            // UploadImageUtil report only through this handler.
            super.handleMessage(msg);
            switch (msg.what) {
                // Sent once per file started; keeps the commit menu disabled during the upload.
                case 911:
                    setCommitMenuEnable(false);//禁止点击按钮
                    break;
                // When compression reaches 100 the ring is reset and recolored, and its label
                // switches to the upload phase.
                case COMPRESSIMAGE:
                    int progress = msg.arg1;
                    roundProgressBar.setProgress(progress);
                    if (progress == 100) {
                        roundProgressBar.setProgress(0);
                        roundProgressBar.setCricleColor(Color.parseColor("#dfdfdf"));
                        roundProgressBar.setCricleProgressColor(Color.parseColor("#fc393e"));
                        tv_progress.setText("正在上传");
                    }
                    break;
                // obj is the server path of the uploaded file and arg1 is the file's list index;
                // an empty path counts as a failed upload.
                case UploadImageUtil.MU_PIC_UPLOAD_OVER:
                    String result = msg.obj.toString();
                    String tag = msg.arg1 + "";
                    if (!TextUtils.isEmpty(result)) {
                        photos = new Photos();
                        photos.setHasDefault(false);
                        // The type key comes from uploadImageArrayList at the same index, which
                        // relies on the list not changing during the upload.
                        photos.setPhotoTypeKeyId(uploadImageArrayList
                                .get(Integer.parseInt(tag)).getKeyId());
                        photos.setPhotoPath(result);

                        if (uploadImagePresenter.isUploadImagePanorama())
                            photos.setPanorama(uploadImageArrayList
                                    .get(Integer.parseInt(tag)).isPanorama());

                        // photosList fills in arrival order; the submit below fires when the
                        // message for the last index arrives.
                        photosList.add(photos);
                        if (Integer.parseInt(tag) == uploadImageArrayList.size() - 1) {
                            uploadImageApi.setPhotosList(photosList);
                            uploadImageApi.setKeyId(keyId);
                            // Without this permission the upload is not submitted and the screen
                            // closes after a toast.
                            if (PermUserUtil.hasRight("Property.RealSurvey.Add-All")) {
                                request();
                            } else {
                                toast(getString(R.string.no_access_right));
                                finish();
                            }
                        }
                    } else {
                        uploadFailed();
                    }
                    break;
                // obj is a byte count added to the running total, e.g. 500,000 of 2,000,000 gives
                // 25 percent.
                case UploadImageUtil.MU_PIC_UPLOAD_PROGRESS:
                    long load = Long.parseLong(msg.obj.toString());
                    uploadedLength += load;
                    int percent = (int) (uploadedLength * 100 / photosLength);
                    roundProgressBar.setProgress(percent);
                    WLog.p("uploadedLength:" + uploadedLength + "     photosLength:" + photosLength + "     per:" + percent);
                    break;
                // Only logged; the UI reacts to failure only through an empty result in
                // MU_PIC_UPLOAD_OVER.
                case UploadImageUtil.ERROR:
                    ALog.p("[===========上传失败============]");
                    break;
            }
        }
    };

}
