/*
 * Lists the website reviews of one property and lets the user add, edit, audit or delete them.
 * initView reads the property key and trust type from the launching intent. appendEvents sets the
 * toolbar, and setListApi then fetches the list. response either rebuilds the RecyclerView adapter
 * from the returned list or, when an audit or delete request reports success, fetches the list
 * again. Tapping a row opens a menu whose options depend on the row's audit status, and each
 * action is confirmed before its request is sent. Adding and editing run in
 * EditPropertyWebsiteActivity, and a RESULT_OK from it reloads the list and is passed back to this
 * screen's caller.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.adapter.OfficialWebsiteAdapter;
import com.jalratix.housekeeper.product.agency.api.AuditPropertyExpandApi;
import com.jalratix.housekeeper.product.agency.api.DelPropertyExpandApi;
import com.jalratix.housekeeper.product.agency.api.PropertyExpandListApi;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.bean.AgencyBean;
import com.jalratix.housekeeper.product.agency.bean.OfficialWebsiteBean;
import com.jalratix.housekeeper.product.agency.constant.RealStatus;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.widget.ConfirmDialog;
import com.google.zxing.WriterException;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.List;

/**
 * Acts as its own listener for row clicks from the adapter and for view clicks, which cover both
 * the add button and the buttons inside the bottom dialog.
 */
public class OfficialWebsiteActivity extends AgencyActivity implements OfficialWebsiteAdapter.OnItemClickListener, View.OnClickListener {

    private TextView mAdd;
    private RecyclerView mRecyclerView;
    private OfficialWebsiteAdapter mWebsiteAdapter;
    /**
     * Rows currently shown; the list is replaced on each list response, and every row action looks
     * up the clicked position in it.
     */
    private List<OfficialWebsiteBean> propertyExpands;
    private PropertyExpandListApi mListApi;
    /**
     * Key of the property whose reviews are listed; it is sent with every list request and passed
     * on to the editor when adding.
     */
    private String keyId;
    /**
     * Audit status of the last clicked row, kept in a field because the pass and reject confirm
     * listeners run later and read it to choose the new status.
     */
    private int auditStatus;
    private AuditPropertyExpandApi mAuditApi;
    /**
     * Trust type from the intent, 0 when the extra is absent; 1 or 2 skips the sale/rent chooser
     * when adding.
     */
    private int trustType;
    /**
     * Trust type values that the bottom dialog's sale and rent buttons pass to the editor.
     */
    public static final int SALE = 1;
    public static final int RENT = 2;
    /**
     * Request code for every editor launch; onActivityResult reloads only for this code together
     * with RESULT_OK.
     */
    public static final int REQUEST_CODE = 1001;
    /**
     * Menu labels for unaudited rows (edit, pass, reject, delete); onItemClick switches on these
     * exact strings, so changing a label means changing its case as well.
     */
    private String[] items = {"编辑", "通过", "拒绝", "删除"};
    private DelPropertyExpandApi mDelApi;
    /**
     * Bottom add dialog, assigned only by showBottomDialog and dismissed by its own buttons in
     * onClick.
     */
    private Dialog dialog;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_official_website;
    }

    @Override
    protected void initView() {
        keyId = getIntent().getStringExtra("TAG_PROPERTY_KEYID");
        trustType = getIntent().getIntExtra("TRUSTTYPE", 0);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mAdd = (TextView) findViewById(R.id.add);
        // Clicks on the add button are handled in onClick under R.id.add.
        mAdd.setOnClickListener(this);
    }

    @Override
    protected void appendEvents() throws WriterException {
        setToolbar(R.id.toolbar);
        setToolbar("官网房评", true);
        setListApi();
    }

    /**
     * Builds a fresh list request for keyId, sends it and shows the loading dialog; called at
     * start, after a successful audit or delete, and after the editor returns RESULT_OK.
     */
    private void setListApi() {
        mListApi = new PropertyExpandListApi(this, this);
        mListApi.setKeyId(keyId);
        aRequest(mListApi);
        loadingDialog();
    }

    @Override
    public void response(Object obj) {
        super.response(obj);
        // For a list result, a new adapter and layout manager are set each time, so the shown rows
        // always match the latest response.
        if (obj instanceof OfficialWebsiteBean) {
            OfficialWebsiteBean bean = (OfficialWebsiteBean) obj;
            propertyExpands = bean.getPropertyExpands();
            mWebsiteAdapter = new OfficialWebsiteAdapter(this, propertyExpands, this);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerView.setAdapter(mWebsiteAdapter);
        } else if (obj instanceof AgencyBean) {
            AgencyBean agencyBean = (AgencyBean) obj;
            if (agencyBean.getFlag()) {
                setListApi();
            }
        }
    }

    @Override
    public void onItemClick(View view, int postion) {
        // Status 0 shows the full menu, 1 or 2 shows only a delete button, and any other value
        // shows nothing.
        auditStatus = propertyExpands.get(postion).getAuditStatus();
        //待审核未审核
        if (propertyExpands.get(postion).getAuditStatus() == 0) {
            new AlertDialog.Builder(this)
                    .setItems(items, new DialogInterface.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(DialogInterface dialog, int which) {
                            VdsAgent.onClick(this, dialog, which);
                            // The chosen index is mapped back to its label, so the cases must
                            // match the items array.
                            switch (items[which]) {
                                //编辑
                                case "编辑":
                                    Intent intent = new Intent(OfficialWebsiteActivity.this, EditPropertyWebsiteActivity.class);
                                    // The clicked row itself is handed to the editor, which
                                    // requires it to be Serializable; the editor's outcome comes
                                    // back through onActivityResult.
                                    intent.putExtra("PROPERTY_ENTITY", (Serializable) propertyExpands.get(postion));
                                    startActivityForResult(intent, REQUEST_CODE);
                                    break;
                                case "通过":
                                    showCanfirmDialog("确定审核通过该房评", new DialogInterface.OnClickListener() {
                                        @Override
                                        @Instrumented
                                        public void onClick(DialogInterface dialog, int which) {
                                            VdsAgent.onClick(this, dialog, which);
                                            // The request carries the row's key, its property key
                                            // and its review type; its reply reaches response as
                                            // an AgencyBean.
                                            mAuditApi = new AuditPropertyExpandApi(OfficialWebsiteActivity.this, OfficialWebsiteActivity.this);
                                            mAuditApi.setKeyId(propertyExpands.get(postion).getKeyId());
                                            mAuditApi.setPropertyKeyId(propertyExpands.get(postion).getPropertyKeyId());
                                            mAuditApi.setType(propertyExpands.get(postion).getPropertyExpandType());
                                            // If the stored status equals RealStatus.UNAPPROVED,
                                            // pass sends APPROVED; for any other stored status it
                                            // sends TWOAPPROVED.
                                            mAuditApi.setAuditStatus(auditStatus == RealStatus.UNAPPROVED ? RealStatus.APPROVED : RealStatus.TWOAPPROVED);
                                            aRequest(mAuditApi);
                                            loadingDialog();
                                        }
                                    });
                                    break;
                                case "拒绝":
                                    showCanfirmDialog("确定审核拒绝该房评", new DialogInterface.OnClickListener() {
                                        @Override
                                        @Instrumented
                                        public void onClick(DialogInterface dialog, int which) {
                                            VdsAgent.onClick(this, dialog, which);
                                            mAuditApi = new AuditPropertyExpandApi(OfficialWebsiteActivity.this, OfficialWebsiteActivity.this);
                                            mAuditApi.setKeyId(propertyExpands.get(postion).getKeyId());
                                            mAuditApi.setPropertyKeyId(propertyExpands.get(postion).getPropertyKeyId());
                                            mAuditApi.setType(propertyExpands.get(postion).getPropertyExpandType());
                                            // Reject mirrors pass: a stored UNAPPROVED status
                                            // sends TWOAPPROVED, and any other stored status sends
                                            // APPROVED.
                                            mAuditApi.setAuditStatus(auditStatus == RealStatus.UNAPPROVED ? RealStatus.TWOAPPROVED : RealStatus.APPROVED);
                                            aRequest(mAuditApi);
                                            loadingDialog();
                                        }
                                    });
                                    break;

                                case "删除":
                                    showCanfirmDialog("确定删除该房评", new DialogInterface.OnClickListener() {
                                        @Override
                                        @Instrumented
                                        public void onClick(DialogInterface dialog, int which) {
                                            VdsAgent.onClick(this, dialog, which);
                                            // Deleting needs only the row's key and review type.
                                            mDelApi = new DelPropertyExpandApi(OfficialWebsiteActivity.this, OfficialWebsiteActivity.this);
                                            mDelApi.setKeyId(propertyExpands.get(postion).getKeyId());
                                            mDelApi.setType(propertyExpands.get(postion).getPropertyExpandType());
                                            aRequest(mDelApi);
                                            loadingDialog();
                                        }
                                    });
                                    break;
                            }
                        }
                    })
                    .show();
        } else
            //已经审核，则只能删除，不能编辑和点击进入
            if (propertyExpands.get(postion).getAuditStatus() == 1 || propertyExpands.get(postion).getAuditStatus() == 2) {
                new AlertDialog.Builder(this)
                        .setNegativeButton("删除", new DialogInterface.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(DialogInterface dialog, int which) {
                                VdsAgent.onClick(this, dialog, which);
                                showCanfirmDialog("确定删除该房评", new DialogInterface.OnClickListener() {
                                    @Override
                                    @Instrumented
                                    public void onClick(DialogInterface dialog, int which) {
                                        VdsAgent.onClick(this, dialog, which);
                                        mDelApi = new DelPropertyExpandApi(OfficialWebsiteActivity.this, OfficialWebsiteActivity.this);
                                        mDelApi.setKeyId(propertyExpands.get(postion).getKeyId());
                                        mDelApi.setType(propertyExpands.get(postion).getPropertyExpandType());
                                        aRequest(mDelApi);
                                        loadingDialog();
                                    }
                                });
                            }
                        })
                        .show();
            }

    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.add:
                // Adding requires the named permission; without it, only a toast is shown.
                if (PermUserUtil.hasRight("Property.Expand.Set-All")) {
                    // A trust type of 1 or 2 opens the editor directly with that type; any other
                    // value lets the bottom dialog ask for sale or rent.
                    if (trustType == 1 || trustType == 2) {
                        Intent intent = new Intent(this, EditPropertyWebsiteActivity.class);
                        intent.putExtra("TRUSTTYPE", trustType);
                        intent.putExtra("TAG_PROPERTY_KEYID", keyId);
                        startActivityForResult(intent, REQUEST_CODE);
                    } else {
                        showBottomDialog();
                    }
                } else {
                    toast("您没有新增房源点评的权限！");
                }
                break;
            //添加卖房
            case R.id.add_sale:
                // The add_sale, add_rent and cancel ids belong to the bottom dialog's view, so
                // dialog has been set by showBottomDialog before these can be clicked.
                dialog.dismiss();
                Intent intent = new Intent(this, EditPropertyWebsiteActivity.class);
                intent.putExtra("TRUSTTYPE", SALE);
                intent.putExtra("TAG_PROPERTY_KEYID", keyId);
                startActivityForResult(intent, REQUEST_CODE);
                break;
            //添加租房
            case R.id.add_rent:
                dialog.dismiss();
                Intent intent1 = new Intent(this, EditPropertyWebsiteActivity.class);
                intent1.putExtra("TRUSTTYPE", RENT);
                intent1.putExtra("TAG_PROPERTY_KEYID", keyId);
                startActivityForResult(intent1, REQUEST_CODE);
                break;
            case R.id.cancel:
                dialog.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     *  底部弹窗
     */
    private void showBottomDialog() {
        // Inflates the sale/rent chooser and keeps it in the dialog field so that onClick can
        // dismiss it.
        View view = LayoutInflater.from(this).inflate(R.layout.pop_property_website, null);
        dialog = new Dialog(this, R.style.style_dialog);

        dialog.setContentView(view);

        Window window = dialog.getWindow();

        window.setGravity(Gravity.BOTTOM);//显示在底部
        // Clearing the decor padding and using a MATCH_PARENT width lets the sheet span the full
        // screen width at the bottom.
        window.getDecorView().setPadding(0, 0, 0, 0);

        android.view.WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(lp);

        TextView rent = (TextView) view.findViewById(R.id.add_rent);
        TextView sale = (TextView) view.findViewById(R.id.add_sale);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);

        // All three buttons route to this activity's onClick, where they are told apart by id.
        rent.setOnClickListener(this);
        sale.setOnClickListener(this);
        cancel.setOnClickListener(this);

        // Shown through VdsAgent.showDialog rather than dialog.show(), which matches the VdsAgent
        // calls in the click handlers.
        VdsAgent.showDialog(dialog);
    }

    private void showCanfirmDialog(String msg, DialogInterface.OnClickListener canfirmClickListener) {
        ConfirmDialog confirmDialog;
        // Shows the message with confirm and cancel labels and hands the given listener to the
        // dialog; the listeners passed in send the audit or delete request.
        confirmDialog = new ConfirmDialog(this, msg, "确认", "取消");
        confirmDialog.show();
        confirmDialog.setClicklistener(canfirmClickListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an editor launched with REQUEST_CODE that returns RESULT_OK causes a reload;
        // setResult also reports the change to this screen's own caller.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            setListApi();
        }
    }
}
