/*
 * Shows one property's details to an agent and runs the actions offered on that screen: revealing
 * the house number, viewing follow-ups, calling trustors, uploading survey photos, favoriting,
 * sharing and publishing an advertisement. appendEvents starts the detail request. Most network
 * replies return through response(), which picks a branch by the reply's runtime class, so
 * multi-step flows such as publishing are chained by sending the next request from the branch that
 * handled the previous reply. A presenter from PresenterCreator holds the city- and
 * permission-specific rules and is given the detail and trustor beans before it is asked about
 * them. Price sections are inflated lazily from ViewStubs chosen by the sale/rent type, and
 * results from the edit, follow and entrust screens trigger a reload or a full recreate.
 */
package com.jalratix.housekeeper.product.agency.activity.v1;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.custom.ResponseListener;
import com.jalratix.centalib.util.SprfUtil;
import com.jalratix.centalib.util.WLog;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.constant.ApiDomainUtil;
import com.jalratix.housekeeper.main.activity.ShareActivity;
import com.jalratix.housekeeper.main.activity.WebViewActivity;
import com.jalratix.housekeeper.main.bean.ShareBean;
import com.jalratix.housekeeper.product.ads.api.AgentQuotaApi;
import com.jalratix.housekeeper.product.ads.api.SetOnLineApi;
import com.jalratix.housekeeper.product.ads.bean.AgentQuota;
import com.jalratix.housekeeper.product.ads.constant.ADSStaffNo;
import com.jalratix.housekeeper.product.agency.activity.AddEntrustActivity;
import com.jalratix.housekeeper.product.agency.activity.AroundOfPropActivity;
import com.jalratix.housekeeper.product.agency.activity.CallRecordsActivity;
import com.jalratix.housekeeper.product.agency.activity.ChangeHouseDetailActivity;
import com.jalratix.housekeeper.product.agency.activity.ImageListActivity;
import com.jalratix.housekeeper.product.agency.activity.ImageShareActivity;
import com.jalratix.housekeeper.product.agency.activity.KeyBoxListActivity;
import com.jalratix.housekeeper.product.agency.activity.OfficialWebsiteActivity;
import com.jalratix.housekeeper.product.agency.activity.OnlyTrustActivity;
import com.jalratix.housekeeper.product.agency.activity.PhotoGrapherActivity;
import com.jalratix.housekeeper.product.agency.activity.PropFollowDetailActivity;
import com.jalratix.housekeeper.product.agency.activity.PropGetKeysActivity;
import com.jalratix.housekeeper.product.agency.activity.RealProspectingActivity;
import com.jalratix.housekeeper.product.agency.activity.RecordingPenActivity;
import com.jalratix.housekeeper.product.agency.activity.UploadImageActivity;
import com.jalratix.housekeeper.product.agency.activity.v2.V2EditHouseActivity;
import com.jalratix.housekeeper.product.agency.activity.v2.V2RealSurveyActivity;
import com.jalratix.housekeeper.product.agency.adapter.BottomDialogAdapter;
import com.jalratix.housekeeper.product.agency.api.FavoritePropApi;
import com.jalratix.housekeeper.product.agency.api.FavoritePropCancelApi;
import com.jalratix.housekeeper.product.agency.api.FindExistPropertyByIdApi;
import com.jalratix.housekeeper.product.agency.api.FindHasRegisterTrustPropertyApi;
import com.jalratix.housekeeper.product.agency.api.GetAllFollowReqApi;
import com.jalratix.housekeeper.product.agency.api.GetAllFollowReqModel;
import com.jalratix.housekeeper.product.agency.api.HQCallphoneApi;
import com.jalratix.housekeeper.product.agency.api.HQCallphoneModel;
import com.jalratix.housekeeper.product.agency.api.PropDetailApi;
import com.jalratix.housekeeper.product.agency.api.RealNumCountApi;
import com.jalratix.housekeeper.product.agency.api.RealPhotoAllApi;
import com.jalratix.housekeeper.product.agency.api.RealProtectedDurationApi;
import com.jalratix.housekeeper.product.agency.api.V2PublishHouseApi;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.bean.FindExistPropertyByIdBean;
import com.jalratix.housekeeper.product.agency.bean.FindHasRegisterTrustPropertyBean;
import com.jalratix.housekeeper.product.agency.bean.PropDetialBean;
import com.jalratix.housekeeper.product.agency.bean.PropFollowModel;
import com.jalratix.housekeeper.product.agency.bean.PropFollowsBean;
import com.jalratix.housekeeper.product.agency.bean.PropTrustorInfoBean;
import com.jalratix.housekeeper.product.agency.bean.PropTrustorInfoSZBean;
import com.jalratix.housekeeper.product.agency.bean.RealNumAuthorizeBean;
import com.jalratix.housekeeper.product.agency.bean.RealPhotosBean;
import com.jalratix.housekeeper.product.agency.bean.RealProtectedDurationBean;
import com.jalratix.housekeeper.product.agency.bean.SetOnLineBean;
import com.jalratix.housekeeper.product.agency.bean.SimpleBean;
import com.jalratix.housekeeper.product.agency.bean.TrustorModel;
import com.jalratix.housekeeper.product.agency.bean.UserDeptRoles;
import com.jalratix.housekeeper.product.agency.bean.V2PublishHouseBean;
import com.jalratix.housekeeper.product.agency.dascom.utils.CallVirtualPhoneUtil;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsPropDetailPresenter;
import com.jalratix.housekeeper.product.agency.tq.TQVirtualCallUtil;
import com.jalratix.housekeeper.product.agency.tq.reqdo.TQVirtualCallDo;
import com.jalratix.housekeeper.product.agency.util.ApiReplaceUtil;
import com.jalratix.housekeeper.product.agency.util.MathFormat;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.product.agency.util.StringUtil;
import com.jalratix.housekeeper.product.agency.views.IPropDetailView;
import com.jalratix.housekeeper.sqlitemodel.Identify;
import com.jalratix.housekeeper.utils.CallPhoneLimitUtil;
import com.jalratix.housekeeper.utils.CityCodeUtil;
import com.jalratix.housekeeper.utils.DateUtil;
import com.jalratix.housekeeper.utils.HouseNoLimitUtil;
import com.jalratix.housekeeper.utils.MD5;
import com.jalratix.housekeeper.utils.MySprfUtil;
import com.jalratix.housekeeper.utils.PresenterCreator;
import com.jalratix.housekeeper.utils.SharePropPaperUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class V1PropDetailActivity extends AgencyActivity implements View.OnClickListener, IPropDetailView, BottomDialogAdapter.OnRvItemClickListener
{
    /**
     * Action-row buttons. From appendEvents on, their click listener is this activity, and onClick
     * switches on their view ids.
     */
    private AppCompatTextView atv_houseinfo_real_prospecting,
            atv_houseinfo_key, atv_houseinfo_exic_clusive;

    private AppCompatTextView photo_grapher;

    /**
     * getdetail is the button that reveals the full house number; it is hidden once the number is
     * shown. detail holds the title at first and the full house info once revealed.
     */
    private AppCompatTextView atv_houseinfo_getdetail, atv_houseinfo_detail;

    private AppCompatTextView atv_houseinfo_real_image;
    /**
     * Unit-price key/value of the plain sale section; bound only when setSaleInfo inflates the
     * vs_sale stub.
     */
    private AppCompatTextView atv_houseinfo_unit_price_key, atv_houseinfo_unit_price_value;
    /**
     * Key/value views of the three two-column info rows. Each half-row is the same included
     * layout, so the same child ids are looked up inside each row container in initView.
     */
    private AppCompatTextView atv_houseinfo_item_key_line1_left, atv_houseinfo_item_value_line1_left, atv_houseinfo_item_key_line1_right, atv_houseinfo_item_value_line1_right;
    private AppCompatTextView atv_houseinfo_item_key_line2_left, atv_houseinfo_item_value_line2_left, atv_houseinfo_item_key_line2_right, atv_houseinfo_item_value_line2_right;
    private AppCompatTextView atv_houseinfo_item_key_line3_left, atv_houseinfo_item_value_line3_left, atv_houseinfo_item_key_line3_right, atv_houseinfo_item_value_line3_right;
    private AppCompatTextView atv_houseinfo_tag;
    /**
     * Bound only when presenter.canShowOtherPropInfo() is true. setInfo tests the same condition
     * before writing to them, so they are only touched after being bound.
     */
    private AppCompatTextView houseinfo_built_up_areaKey,
            houseinfo_built_up_areaValue;
    private AppCompatTextView houseinfo_saleable_areaKey,
            houseinfo_saleable_areaValue;
    private AppCompatTextView houseinfo_decoration_situationKey,
            houseinfo_decoration_situationValue;
    private AppCompatTextView houseinfo_housu_user_purposeKey,
            houseinfo_housu_user_purposeValue;

    /**
     * Preview of the first follow-up record; filled by the PropFollowsBean branch of response().
     */
    private AppCompatTextView atv_houseinfo_follow_content, atv_houseinfo_follow_mater, atv_houseinfo_follow_type, atv_houseinfo_follow_date;
    private ImageView iv_houseinfo_follow_ok;
    /**
     * These price views live inside ViewStubs and stay null until setSaleInfo, setRentinfo or
     * setOnlyRentinfo inflates the matching stub.
     */
    private AppCompatTextView atv_houseinfo_square;
    private AppCompatTextView atv_houseinfo_sale_amount;
    private AppCompatTextView prop_sale_unit_name;
    private AppCompatTextView atv_houseinfo_rent_amount, atv_houseinfo_rent_square;
    private AppCompatTextView atv_houseinfo_rmb_sale_amount, atv_houseinfo_hk_sale_amount;
    private AppCompatTextView atv_houseinfo_square_meter, atv_houseinfo_square_foot;
    private AppCompatTextView atv_houseinfo_rmb_rent_amount, atv_houseinfo_hk_rent_amount;
    private AppCompatTextView atv_unit_name, atv_rmb_unit_name;
    private AppCompatTextView atv_sale_title;

    private AppCompatTextView atv_houseinfo_rmb_sale_unit_price, atv_houseinfo_hk_sale_unit_price, atv_houseinfo_rmb_sale_unit_price_name;
    /**
     * Shared by the onClick branches to build the child-screen intent before starting it.
     */
    private Intent intent;
    /**
     * Property key id from the launching extras; sent with most requests here and passed to most
     * child screens.
     */
    private String keyId;
    private String title;
    private String buildName;
    private String share_title;
    /**
     * Price-section stubs; which ones get inflated depends on type and on
     * presenter.isShowHQPropInfoStyle().
     */
    private ViewStub vs_sale, vs_rent, vs_hk_rent, vs_hk_sale;
    private RelativeLayout rl_housefollow_item;
    private LinearLayout ll_houseinfo_contact;

    /**
     * Currency icons of the HQ-style price section; their order is swapped when the property is in
     * Macau.
     */
    private ImageView iv_currency_type1, iv_currency_type2;
    private LinearLayout ll_hk_sale_unit;
    private LinearLayout ll_house_area_situation;
    /**
     * Owner/department block; made visible only for Beijing in initView.
     */
    private LinearLayout belonger_information;
    private TextView house_owner;
    private TextView post;
    private TextView mobile;
    private TextView department;
    private TextView charge_person;
    private TextView mHouseNum;
    /**
     * 1:出售
     * 2:仅出租
     * 3:出售&出租
     */
    private int type;
    /**
     * The publish-flow dialog currently on screen. showIssueAdDialog dismisses it before building
     * a new one, so only one is open at a time.
     */
    private AlertDialog dialog;
    /**
     * Overwritten by both onCreateOptionsMenu and showPopMenu with a freshly inflated popup
     * layout.
     */
    private View mContentView;
    /**
     * True until the first follow reply, or the no-permission path of getFollowInfo, has been
     * handled. While true, response() leaves the loading dialog open.
     */
    private boolean justIn = true;
    /**
     * Latest reply of the existence check in the publish flow; read by jump2IssuesAd and
     * jump2IssuesAd2 to decide on the ad id extra.
     */
    private FindExistPropertyByIdBean findExistPropertyByIdBean;
    /**
     * Bottom-sheet trustor dialog from showContractDiaolog; dismissed in onRvItemClick before the
     * chosen trustor is handled.
     */
    private AlertDialog mAlertDialog;
    /**
     * Null until the first detail reply. Many click handlers dereference it directly, so they
     * assume the details have already loaded.
     */
    private PropDetialBean propDetailBean;
    /**
     * The first six flags record which ViewStub path already ran. An inflated ViewStub removes
     * itself from the hierarchy, so setInfo, which runs again after each reload, must reuse the
     * views bound the first time. IsMacau and favoriteStatus hold state from the detail bean and
     * the favorite toggle.
     */
    private boolean IsSaleVSInflate = false, IsRentVSInflate = false, IsAMSaleVSInflate = false,
            IsAMRentVSInflate = false, IsOnlyRentVSInflate = false, IsOnlyAMRentVSInflate = false,
            IsMacau = false, favoriteStatus = false;
    /**
     * Room number from the launching intent; used only in the photographer parameters and token.
     */
    private String mHouseNO;
    /**
     * Dialog code for the "sale or rent" choice. It is kept at 10 so it cannot collide with the
     * other codes 0, 1, 2 and 4 that showIssueAdDialog accepts.
     */
    private int selectIssuesType = 10;
    /**
     * "S" or "R", always set together with issuseRentorSale (1 for "S", 2 for "R"). It is sent to
     * the publish API and to the ad web page.
     */
    private String ad_type;
    /**
     * 1 for sale and 2 for rent. It is set before each existence check and read later by the quota
     * comparison and by checkPropInfo.
     */
    private int issuseRentorSale;
    /**
     * Photo path passed by the caller; used as the share image when the detail reply has no photo
     * path.
     */
    private String sharePhotoPath;
    private String propPhotoUrl;
    /**
     * Daily record of properties whose house number was revealed. showHouseNum replaces it with a
     * fresh instance each time.
     */
    private HouseNoLimitUtil houseNoLimitUtil;
    /**
     * Items of the current publish dialog. The item listener reads this field when clicked, which
     * is why showIssueAdDialog resets it first.
     */
    private String[] dialog_arr;
    /**
     * Created in the AgentQuota branch so the sale/rent choice items can reuse it. Those items
     * therefore require that branch to have run.
     */
    private FindExistPropertyByIdApi findExistPropertyByIdApi;
    /**
     * Quota counts from the AgentQuota reply. Dialog types 0, 1 and 2 and the
     * FindExistPropertyByIdBean branch read it, and all of them come after that reply.
     */
    private AgentQuota agentQuota;
    /**
     * Viewing count from the caller. When it is empty, setInfo falls back to the detail bean's
     * count.
     */
    private String takeToSeeCount;
    /**
     * Set true by dialog types 0 and 1 and false by type 2. When true, "编辑房源广告" skips the quota
     * comparison and goes straight to the photo check.
     */
    private boolean isWillGoOn = false;
    /**
     * Holds the city- and permission-specific rules; this activity passes itself as the
     * IPropDetailView it calls back.
     */
    private AbsPropDetailPresenter presenter;

    /**
     * Follow-detail screen. Its result either recreates the activity or reloads the follow
     * preview.
     */
    public static final int REQCODE_FOLLOW = 2221;
    public static final int REQCODE_MODIFYINFO = 2222; //房源编辑
    public static final int REQCODE_ENTRUST = 2223; //房源委托
    /**
     * Result of the V2 edit screen. onActivityResult checks this code before its switch and
     * reloads the details.
     */
    private static final int REQUESTCODE = 1; //新版编辑

    /**
     * Registration-trust status kept between the trust reply and the AgentQuota reply, which the
     * publishing rules check against it.
     */
    private FindHasRegisterTrustPropertyBean findHasRegisterTrustPropertyBean;
    /**
     * Empty until the detail reply sets it. Returned by getDepartPermissions() and passed to the
     * follow-detail screen.
     */
    private String departPermissions = "";
    @Override
    protected int setLayoutId() {
        return R.layout.v1_activity_houseinfo;
    }

    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);
        setDisplayHomeAsUpEnabled(true);
        Bundle bundle = getIntent().getExtras();
        houseNoLimitUtil = new HouseNoLimitUtil();
        share_title = getIntent().getStringExtra("TAG_SHANRE_TITLE");
        mHouseNO = getIntent().getStringExtra("TAG_PROPERTY_NO");
        keyId = bundle.getString("TAG_PROPERTY_KEYID");
        title = bundle.getString("TAG_PROPERTY_TITLE");
        buildName = bundle.getString("TAG_PROPERTY_BUILD");
        // Integer.MIN_VALUE marks "not passed"; setInfo later replaces it with the bean's trust
        // type, or 0 when that is null.
        type = bundle.getInt("TAG_PROPERTY_TYPE", Integer.MIN_VALUE);
        takeToSeeCount = bundle.getString("TAG_TAKETOSEECOUNT");
        sharePhotoPath = bundle.getString("TAG_PROP_PHOTO");

        invalidateOptionsMenu();
        setmToolbarTitle(title);

        // Created before the views are filled because several of the lines below ask it for labels
        // and visibility rules.
        presenter = PresenterCreator.create(this, this, AbsPropDetailPresenter.class);

        // A type saved by onActivityResult just before recreate() overrides the intent value;
        // recreate reuses the original intent, so this preference is the only carrier. It is
        // cleared right away so it applies to this one creation. Example: the follow screen
        // returns type 3, "3" is stored, and here type becomes 3.
        String sp_type = SprfUtil.getString(this, "SP_PROPERTY_TYPE", null);
        if (!TextUtils.isEmpty(sp_type)) {
            type = Integer.parseInt(sp_type);
        }
        SprfUtil.setString(this, "SP_PROPERTY_TYPE", null);

        belonger_information = (LinearLayout) findViewById(R.id.belonger_information);
        ll_houseinfo_contact = (LinearLayout) findViewById(R.id.ll_houseinfo_contact_layout);
        rl_housefollow_item = (RelativeLayout) findViewById(R.id.rl_housefollow_item);
        // Selector background gives the follow row pressed feedback; its clicks are wired up in
        // getFollowInfo.
        rl_housefollow_item.setBackgroundDrawable(getResources().getDrawable(R.drawable.item_table_selector));
        atv_houseinfo_real_prospecting = (AppCompatTextView) findViewById(R.id.atv_houseinfo_real_prospecting);
        atv_houseinfo_key = (AppCompatTextView) findViewById(R.id.atv_houseinfo_key);
        atv_houseinfo_exic_clusive = (AppCompatTextView) findViewById(R.id.atv_houseinfo_exic_clusive);
        photo_grapher = (AppCompatTextView) findViewById(R.id.photo_grapher);
        atv_houseinfo_real_image = (AppCompatTextView) findViewById(R.id.atv_houseinfo_real_image);
        ViewStub vs_arrow = (ViewStub) findViewById(R.id.vs_arrow);
        atv_houseinfo_getdetail = (AppCompatTextView) findViewById(R.id.atv_houseinfo_getdetail);
        atv_houseinfo_detail = (AppCompatTextView) findViewById(R.id.atv_houseinfo_detail);
        View houseinfo_line1_left = findViewById(R.id.houseinfo_line1_left);
        View houseinfo_line1_right = findViewById(R.id.houseinfo_line1_right);
        View houseinfo_line2_left = findViewById(R.id.houseinfo_line2_left);
        View houseinfo_line2_right = findViewById(R.id.houseinfo_line2_right);
        View houseinfo_line3_left = findViewById(R.id.houseinfo_line3_left);
        View houseinfo_line3_right = findViewById(R.id.houseinfo_line3_right);

        // Each info half-row is an included layout, so the key and value ids repeat and must be
        // looked up inside their own container.
        atv_houseinfo_item_key_line1_left = (AppCompatTextView) houseinfo_line1_left.findViewById(R.id.atv_houseinfo_item_key);
        atv_houseinfo_item_value_line1_left = (AppCompatTextView) houseinfo_line1_left.findViewById(R.id.atv_houseinfo_item_value);
        atv_houseinfo_item_key_line1_right = (AppCompatTextView) houseinfo_line1_right.findViewById(R.id.atv_houseinfo_item_key);
        atv_houseinfo_item_value_line1_right = (AppCompatTextView) houseinfo_line1_right.findViewById(R.id.atv_houseinfo_item_value);

        atv_houseinfo_item_key_line2_left = (AppCompatTextView) houseinfo_line2_left.findViewById(R.id.atv_houseinfo_item_key);
        atv_houseinfo_item_value_line2_left = (AppCompatTextView) houseinfo_line2_left.findViewById(R.id.atv_houseinfo_item_value);
        atv_houseinfo_item_key_line2_right = (AppCompatTextView) houseinfo_line2_right.findViewById(R.id.atv_houseinfo_item_key);
        atv_houseinfo_item_value_line2_right = (AppCompatTextView) houseinfo_line2_right.findViewById(R.id.atv_houseinfo_item_value);

        atv_houseinfo_item_key_line3_left = (AppCompatTextView) houseinfo_line3_left.findViewById(R.id.atv_houseinfo_item_key);
        atv_houseinfo_item_value_line3_left = (AppCompatTextView) houseinfo_line3_left.findViewById(R.id.atv_houseinfo_item_value);
        atv_houseinfo_item_key_line3_right = (AppCompatTextView) houseinfo_line3_right.findViewById(R.id.atv_houseinfo_item_key);
        atv_houseinfo_item_value_line3_right = (AppCompatTextView) houseinfo_line3_right.findViewById(R.id.atv_houseinfo_item_value);

        atv_houseinfo_tag = (AppCompatTextView) findViewById(R.id.atv_houseinfo_tag);
        atv_houseinfo_follow_content = (AppCompatTextView) findViewById(R.id.atv_houseinfo_follow_content);
        // Follow content is capped at two lines and cut with an ellipsis at the end.
        atv_houseinfo_follow_content.setLines(2);
        atv_houseinfo_follow_content.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
        atv_houseinfo_follow_mater = (AppCompatTextView) findViewById(R.id.atv_houseinfo_follow_mater);
        atv_houseinfo_follow_type = (AppCompatTextView) findViewById(R.id.atv_houseinfo_follow_type);
        atv_houseinfo_follow_date = (AppCompatTextView) findViewById(R.id.atv_houseinfo_follow_date);
        iv_houseinfo_follow_ok = (ImageView) findViewById(R.id.iv_houseinfo_follow_ok);
        house_owner = (TextView) findViewById(R.id.house_owner);
        post = (TextView) findViewById(R.id.post);
        mobile = (TextView) findViewById(R.id.mobile);
        department = (TextView) findViewById(R.id.department);
        charge_person = (TextView) findViewById(R.id.charge_person);
        mHouseNum = (TextView) findViewById(R.id.house_num);

        atv_houseinfo_detail.setText(title);
        // Only the first row key comes from the presenter; the other keys are fixed labels.
        atv_houseinfo_item_key_line1_left.setText(presenter.getHouseInfoKeyName());
        atv_houseinfo_item_key_line1_right.setText("朝向:");
        atv_houseinfo_item_key_line2_left.setText("楼层:");
        atv_houseinfo_item_key_line2_right.setText("房屋现状:");
        atv_houseinfo_item_key_line3_left.setText("产权性质:");
        atv_houseinfo_item_key_line3_right.setText("带看次数:");
        // Viewing count is shown in orange-red. The text may be null here and is filled in by
        // setInfo when the caller passed nothing.
        atv_houseinfo_item_value_line3_right.setTextColor(Color.parseColor("#fb4506"));
        atv_houseinfo_item_value_line3_right.setText(takeToSeeCount);
        vs_arrow.inflate();
        atv_houseinfo_exic_clusive.setText(presenter.getHouseInfoExicClusiveName());
        // Area and decoration rows exist only under this presenter rule; the same test guards
        // every later access to them.
        if (presenter.canShowOtherPropInfo()) {
            ll_house_area_situation = (LinearLayout) findViewById(R.id.ll_house_area_situation);
            ll_house_area_situation.setVisibility(View.VISIBLE);
            View houseinfo_built_up_area = findViewById(R.id.houseinfo_built_up_area);
            View houseinfo_saleable_area = findViewById(R.id.houseinfo_saleable_area);
            View houseinfo_decoration_situation = findViewById(R.id.houseinfo_decoration_situation);
            View houseinfo_housu_user_purpose = findViewById(R.id.houseinfo_housu_user_purpose);

            houseinfo_built_up_areaKey = (AppCompatTextView) houseinfo_built_up_area.findViewById(R.id.atv_houseinfo_item_key);
            houseinfo_built_up_areaValue = (AppCompatTextView) houseinfo_built_up_area.findViewById(R.id.atv_houseinfo_item_value);
            houseinfo_saleable_areaKey = (AppCompatTextView) houseinfo_saleable_area.findViewById(R.id.atv_houseinfo_item_key);
            houseinfo_saleable_areaValue = (AppCompatTextView) houseinfo_saleable_area.findViewById(R.id.atv_houseinfo_item_value);
            houseinfo_decoration_situationKey = (AppCompatTextView) houseinfo_decoration_situation.findViewById(R.id.atv_houseinfo_item_key);
            houseinfo_decoration_situationValue = (AppCompatTextView) houseinfo_decoration_situation.findViewById(R.id.atv_houseinfo_item_value);
            houseinfo_housu_user_purposeKey = (AppCompatTextView) houseinfo_housu_user_purpose.findViewById(R.id.atv_houseinfo_item_key);
            houseinfo_housu_user_purposeValue = (AppCompatTextView) houseinfo_housu_user_purpose.findViewById(R.id.atv_houseinfo_item_value);

            houseinfo_built_up_areaKey.setText("建筑面积:");
            houseinfo_saleable_areaKey.setText("实用面积:");
            houseinfo_decoration_situationKey.setText("装修情况:");
            houseinfo_housu_user_purposeKey.setText("房屋用途:");
        }

        // When the cameraman button is shown, the owner block label is also renamed to the
        // property maintainer.
        if (presenter.isShowCameraman()) {
            photo_grapher.setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_detail_belonger)).setText("房源维护人：");
        } else {
            photo_grapher.setVisibility(View.GONE);
        }

        if (CityCodeUtil.isBeiJing(this)) {
            belonger_information.setVisibility(View.VISIBLE);
        } else {
            belonger_information.setVisibility(View.GONE);
        }

        // Visibility of the real-image button comes from the presenter.
        atv_houseinfo_real_image.setVisibility(presenter.isShowImage() ? View.VISIBLE : View.GONE);
    }

    /**
     * Shared callback for requests that use this activity as listener. super.response runs first,
     * checkResponseData then gates every branch, and the branch is chosen by the reply's runtime
     * class. Because several flows share this method, each branch closes the loading dialog itself
     * where needed and may send the next request of its chain.
     */
    @Override
    public void response(Object obj) {
        super.response(obj);
        // On the first load the dialog is left open after the details arrive, because the follow
        // list is requested next. The PropFollowsBean branch, or getFollowInfo() without follow
        // permission, clears justIn and closes it.
        if (!justIn) {
            cancelLoadingDialog();
        }
        if (checkResponseData(obj)) {
            // Detail reply, both on first load and after every reload triggered from
            // onActivityResult.
            if (obj instanceof PropDetialBean) {
                propDetailBean = (PropDetialBean) obj;
                // The presenter receives the bean before the menu is rebuilt and before any
                // permission question that depends on it.
                presenter.setPropDetialBean(propDetailBean);

                invalidateOptionsMenu();
                // Reserved-sale gate. When viewing is denied, the dialog cannot be dismissed, OK
                // finishes the activity, and the return skips both the layout fill and the follow
                // request.
                boolean canView = isSaleAndOrder();
                if (!canView) {
                    atv_houseinfo_getdetail.setClickable(false);
                    new AlertDialog.Builder(this).setTitle("提示")
                            .setMessage("您无权限查看该售预定房源！")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            }).setCancelable(false) // 将对话框设置为不可通过点击空白处或点击后退键来取消
                            .show();
                    return;
                }

                // Stored before getFollowInfo so getDepartPermissions() already returns the new
                // value while the follow request is being built.
                departPermissions = propDetailBean.getDepartmentPermissions();
                getFollowInfo();
                // Menu rebuilt again so the favorite icon and entries reflect the server state.
                favoriteStatus = propDetailBean.isFavorite();
                invalidateOptionsMenu();

                setInfo();

                // When the presenter reveals the number outright, the reveal button is hidden.
                // START ellipsis drops the beginning of a long address so the house number at its
                // end stays visible.
                if (presenter.showHouseNumFlag()) {
                    atv_houseinfo_getdetail.setVisibility(View.GONE);
                    atv_houseinfo_detail.setText(propDetailBean.getAllHouseInfo());
                    atv_houseinfo_detail.setEllipsize(TextUtils.TruncateAt.valueOf("START"));

                    setmToolbarTitle(propDetailBean.getAllHouseInfo());
                }
                mHouseNum.setVisibility(presenter.isShowHouseNum() ? View.VISIBLE : View.GONE);
                mHouseNum.setText("房源编号：" + propDetailBean.getPropertyNo());
                house_owner.setText(propDetailBean.getPropertyChiefName());
                mobile.setText(propDetailBean.getPropertyChiefMoblie());
                List<UserDeptRoles> userDeptRoles = propDetailBean.getUserDeptRoles();
                // Only the first department role is shown; an empty list leaves the post and
                // department views unchanged.
                if (userDeptRoles.size() > 0) {
                    UserDeptRoles deptRoles = userDeptRoles.get(0);
                    post.setText(deptRoles.getRoleName());
                    department.setText(deptRoles.getDepartmentName());
                    charge_person.setText(deptRoles.getDepartmentChieName());
                }

                // Tapping the chief's mobile dials at once with ACTION_CALL, which needs the
                // CALL_PHONE permission.
                mobile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent phoneIntent = new Intent(
                                "android.intent.action.CALL", Uri.parse("tel:" + propDetailBean.getPropertyChiefMoblie())
                        );
                        startActivity(phoneIntent);
                    }
                });

            } else if (obj instanceof PropFollowsBean) {
                // Later replies close the loading dialog on their own from here on.
                justIn = false;
                PropFollowsBean propFollowsBean = (PropFollowsBean) obj;
                if (propFollowsBean.getPropFollows().size() > 0) {
                    // Only the first record of the page is previewed; an empty list leaves the
                    // preview as it was.
                    PropFollowModel propFollowModel = (PropFollowModel) propFollowsBean.getPropFollows().get(0);
                    String date = DateUtil.getFullTime(propFollowModel.getFollowTime());
                    // The confirmed mark is only ever made visible here, never hidden again.
                    if (!TextUtils.isEmpty(propFollowModel.getConfirmUserName())) {

                        iv_houseinfo_follow_ok.setVisibility(View.VISIBLE);
                    }
                    atv_houseinfo_follow_content.setText(propFollowModel.getFollowContent());
                    atv_houseinfo_follow_mater.setText(propFollowModel.getFollower());
                    atv_houseinfo_follow_type.setText(propFollowModel.getFollowType());
                    atv_houseinfo_follow_date.setText(date);
                }
                cancelLoadingDialog();
            } else if (obj instanceof RealProtectedDurationBean) {
                cancelLoadingDialog();
                if (presenter.isNewModify()) {
                    newUpLoad();
                } else {
                    oldUpLoad((RealProtectedDurationBean) obj);
                }
            } else if (obj instanceof FindHasRegisterTrustPropertyBean) {
                // First publish reply. The dialog is closed and reopened around the quota request
                // it triggers.
                cancelLoadingDialog();
                findHasRegisterTrustPropertyBean = (FindHasRegisterTrustPropertyBean) obj;
                AgentQuotaApi agentQuotaApi = new AgentQuotaApi(this, this);
                agentQuotaApi.setStaffNo(ADSStaffNo.getStaffNo());
                aRequest(agentQuotaApi);
                loadingDialog();
            } else if (obj instanceof AgentQuota) {
                // Second publish reply; without ADM permission the flow stops with a toast.
                cancelLoadingDialog();
                agentQuota = (AgentQuota) obj;
                if (agentQuota.isAdmPermission()) {
                    //限制报送，南京不做限制
                    if (!CityCodeUtil.isNanJing(this)) {
                        // When trust registration is switched on: with audit on, statuses 0, -1
                        // and 2 all block publishing; with audit off, only -1 blocks, with a
                        // different message. Any other status passes, e.g. status 1 passes in both
                        // modes.
                        if (agentQuota.getRegisterTrustsOnOff() == 1) {
                            if (agentQuota.getRegisterTrustAudit() == 1) {
                                if (findHasRegisterTrustPropertyBean.getStatus() == 0) {
                                    toast(getString(R.string.prop_has_can_not_publish));
                                    return;
                                } else if (findHasRegisterTrustPropertyBean.getStatus() == -1) {
                                    toast(getString(R.string.prop_has_can_not_publish));
                                    return;
                                } else if (findHasRegisterTrustPropertyBean.getStatus() == 2) {
                                    toast(getString(R.string.prop_has_can_not_publish));
                                    return;
                                }
                            } else {
                                if (findHasRegisterTrustPropertyBean.getStatus() == -1) {
                                    toast(getString(R.string.prop_forbid_publish));
                                    return;
                                }
                            }
                        }
                    }
                    // Created here, ahead of the type test, so that the sale/rent choice dialog
                    // can reuse it.
                    findExistPropertyByIdApi = new FindExistPropertyByIdApi(this, this);
                    findExistPropertyByIdApi.setPropertyKeyId(keyId);
                    // Type 3 (sale and rent) lets the user pick; type 2 publishes as rent; every
                    // other type, including 0, publishes as sale.
                    if (type == 3) {
                        showIssueAdDialog(selectIssuesType, null, null);
                    } else if (type == 2) {
                        issuseRentorSale = 2;
                        ad_type = "R";
                        findExistPropertyByIdApi.setTradeType(issuseRentorSale);
                        aRequest(findExistPropertyByIdApi);
                        loadingDialog();
                    } else {
                        issuseRentorSale = 1;
                        ad_type = "S";
                        findExistPropertyByIdApi.setTradeType(issuseRentorSale);
                        aRequest(findExistPropertyByIdApi);
                        loadingDialog();
                    }
                } else {
                    toast("抱歉，您没有相关权限！");
                }
            } else if (obj instanceof FindExistPropertyByIdBean) {
                // Third publish reply. presenter.isNewIssue() chooses between the older
                // quota-dialog flow and the V2 publish API.
                cancelLoadingDialog();
                if (!presenter.isNewIssue()) {
                    findExistPropertyByIdBean = (FindExistPropertyByIdBean) obj;
                    // Status 0 compares used ads with the package size for the chosen trade.
                    // Example: sale with 4 used of 5 passes and photos are checked next; 5 of 5
                    // fails and dialog type 0 is shown.
                    if (findExistPropertyByIdBean.getStatus() == 0) {
                        Integer countRentPropertyAd = agentQuota.getCountRentPropertyAd();
                        Integer packageCount = agentQuota.getPackageCount();
                        Integer countSalePropertyAd = agentQuota.getCountSalePropertyAd();
                        Integer salePackageCount = agentQuota.getSalePackageCount();
                        if ((issuseRentorSale == 1 && countSalePropertyAd < salePackageCount) ||
                                (issuseRentorSale == 2 && countRentPropertyAd < packageCount)) {
                            RealPhotoAllApi api = new RealPhotoAllApi(this, this);
                            api.setKeyId(keyId);
                            api.setHouseKeyId(propDetailBean.getHouseKeyId());
                            aRequest(api);
                        } else {
                            showIssueAdDialog(0, null, null);
                        }
                    } else if (findExistPropertyByIdBean.getStatus() == 1) {
                        // Status 1 passes the existing ad's key id, which the "上架广告" item later
                        // sends as the post id.
                        showIssueAdDialog(1, null, findExistPropertyByIdBean.getKeyId());
                    } else if (findExistPropertyByIdBean.getStatus() == 2) {
                        showIssueAdDialog(2, null, null);
                    }
                } else {
                    findExistPropertyByIdBean = (FindExistPropertyByIdBean) obj;
                    String adNo = findExistPropertyByIdBean.getAdNo();
                    // No ad number means nothing is published yet, so publishing goes ahead; with
                    // an ad number, status 0 or 1 leads to the ad-management prompt, and any other
                    // status shows nothing.
                    if (TextUtils.isEmpty(adNo)) {
                        // Uses its own listener, so the V2PublishHouseBean never reaches
                        // response(); a reply of any other type is only logged.
                        V2PublishHouseApi api = new V2PublishHouseApi(this, new ResponseListener() {
                            @Override
                            public void response(Object obj) {
                                cancelLoadingDialog();
                                try {
                                    V2PublishHouseBean v2PublishHouseBean = (V2PublishHouseBean) obj;
                                    publishRoomAd(v2PublishHouseBean);
                                } catch (ClassCastException e) {
                                    WLog.p("obj转换失败：" + obj.toString());
                                }
                            }

                            @Override
                            public void responseError(VolleyError error) {
                                cancelLoadingDialog();
                            }
                        });
                        api.setKeyId(keyId);
                        api.setTradeType(ad_type);
                        request(api);
                        loadingDialog();
                    } else {
                        int status = findExistPropertyByIdBean.getStatus();
                        if (status == 0) {
                            goToWebView("该房源已发布，请勿重复发布! \n");
                        } else if (status == 1) {
                            goToWebView("房源广告已在待上架区中，无法再次推送！\n");
                        }
                    }
                }
            } else if (obj instanceof SetOnLineBean) {
                // Result of the put-on-shelf request sent from the "上架广告" item.
                SetOnLineBean bean = (SetOnLineBean) obj;
                if (bean.getFlag()) {
                    toast(getString(R.string.prop_publish_success));
                } else {
                    toast(bean.getErrorMsg());
                }
            } else if (obj instanceof RealPhotosBean) {
                // Photo check before publishing. Without the presenter's count rule, photos count
                // as present. With it, one of two getters is read, chosen by ApiReplaceUtil.
                RealPhotosBean realPhotosBean = (RealPhotosBean) obj;
                boolean isHave = true;
                if (presenter.isCheckPublishPropertyPhotosCount()) {
                    if (ApiReplaceUtil.shouldReplaceModel(this)) {
                        isHave = realPhotosBean.isPropertyRoomTypePhotoIsHave();
                    } else {
                        isHave = realPhotosBean.isPropertyRoomTypePhotoIsHav();
                    }
                }

                if (isHave) {
                    // checkPropInfo shows its own error dialog when the property data is
                    // incomplete, so only the success case needs handling here.
                    if (checkPropInfo(issuseRentorSale)) {
                        jump2IssuesAd();
                    }
                } else {
                    String errormsg = getString(R.string.prop_upload_real_prospecting);
                    showIssueAdDialog(4, errormsg, null);
                }
            } else if (obj instanceof SimpleBean) {
                // Treated as the reply to the last favorite or cancel call: on success the local
                // flag flips and the menu is rebuilt; on failure the server message is shown.
                SimpleBean simpleBean = (SimpleBean) obj;
                boolean suc = simpleBean.getFlag();
                if (suc) {
                    if (favoriteStatus) {
                        toast("已取消收藏！");
                        favoriteStatus = false;
                    } else {
                        toast("收藏成功！");
                        favoriteStatus = true;
                    }
                    invalidateOptionsMenu();
                } else {
                    toast(simpleBean.getErrorMsg());
                }
            } else if (obj instanceof PropTrustorInfoBean) {
                // Both trustor bean types go through the same presenter-driven dialog.
                showTrustorsListDialog(obj);
            } else if (obj instanceof PropTrustorInfoSZBean) {
                showTrustorsListDialog(obj);
            } else if (obj instanceof RealNumAuthorizeBean) {
                // Reply to requestRealNum, shown as the remaining-count dialog.
                showRealNumDialog(obj);
            }
        }
    }

    /**
     * Old survey uploader, given the crop size and the overall, per-room and per-area photo limits
     * from the duration reply.
     */
    private void oldUpLoad(RealProtectedDurationBean obj) {
        RealProtectedDurationBean bean = obj;
        //旧版上传实勘
        startActivity(new Intent(this, UploadImageActivity.class)
                .putExtra("KEY_ID", keyId)
                .putExtra("PIC_SCALE_WITH", bean.getWidth())
                .putExtra("PIC_SCALE_HEIGHT", bean.getHigh())
                .putExtra("PIC_LIMIT_COUNT", bean.getImgUploadCount())
                .putExtra("PIC_ROOM_LIMIT_COUNT", bean.getImgRoomMaxCount())
                .putExtra("PIC_AREA_LIMIT_COUNT", bean.getImgAreaMaxCount()));
    }

    /**
     * V2 survey screen; the same key id goes under two extra names.
     */
    private void newUpLoad() {
        //新版上传实勘图片
        startActivity(new Intent(V1PropDetailActivity.this, V2RealSurveyActivity.class)
                .putExtra("TAG_PROPERTY_KEYID", keyId)
                .putExtra("KEY_ID", keyId));
    }

    /**
     * Gates run in order: the presenter's refusal message, the browsing limit, an empty trustor
     * list. Only after all three pass is a picker shown.
     */
    private void showTrustorsListDialog(Object obj) {
        cancelLoadingDialog();
        presenter.setTrustorInfoBean(obj);

        String cannotCallMsg = presenter.canBrowseTrustors();
        if (!StringUtil.isNullOrEmpty(cannotCallMsg)) {
            toast(cannotCallMsg);
            return;
        }

        if (presenter.browseTrustorsLimited()) {
            toast("您的浏览次数已达到您的浏览次数上限！");
            return;
        }

        String[] trustorNames = presenter.getTrustorsName();
        if (trustorNames.length <= 0) {
            toast(getString(R.string.prop_has_no_contacts));
            return;
        }
        // Beijing with virtual calling uses the bottom sheet, where each row can either reveal the
        // real number or call. Elsewhere a plain list calls the chosen trustor directly.
        if (CityCodeUtil.isBeiJing(this) && presenter.isCallVirtualPhone()) {
            showContractDiaolog();
        } else {
            new AlertDialog.Builder(this)
                    .setTitle(presenter.getTrustorsDialogTitle())
                    .setItems(trustorNames, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The tapped index is mapped back to a trustor entity. The phone is
                            // validated before the presenter places the call.
                            Object trustor = presenter.getTrustorEntity(which);
                            presenter.setPropTrustor(trustor);
                            String validateErrorMsg = presenter.validateTrustorPhone();
                            if (StringUtil.isNullOrEmpty(validateErrorMsg)) {
                                presenter.makingCall();
                            } else {
                                toast(validateErrorMsg);
                            }
                        }
                    })
                    .setNegativeButton(R.string.cancel, null)
                    .show();
        }
    }

    /**
     * Bottom-sheet list of the presenter's trustors; taps arrive at onRvItemClick, which dismisses
     * this dialog.
     */
    private void showContractDiaolog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_bottom_sheet, null);
        view.findViewById(R.id.tv_dialog_title);
        RecyclerView rv_dialog_list = (RecyclerView) view.findViewById(R.id.rv_dialog_list);
        rv_dialog_list.setLayoutManager(new LinearLayoutManager(this));
        rv_dialog_list.setAdapter(new BottomDialogAdapter(presenter.getTrustors()).setOnRvItemClickListener(this));
        mAlertDialog = new AlertDialog.Builder(this)
                .setView(view).create();
        mAlertDialog.setCanceledOnTouchOutside(true);
        mAlertDialog.show();
    }

    /**
     * Publish-flow dialog. Code 10 offers sale or rent; 0 means over quota, 1 means an existing ad
     * can be edited or put on shelf, 2 means the ad is already listed, and 4 shows dialogTitle as
     * an error with no items. postId is used only by code 1. Any other code gives an empty title
     * and no items.
     */
    private void showIssueAdDialog(int dialogType, String dialogTitle, final String postId) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Reset because the item listener reads this field, not a local copy.
        dialog_arr = null;
        String title = "";
        if (dialogType == selectIssuesType) {
            title = getString(R.string.prop_choose_publish_style);
            dialog_arr = new String[]{"发布出售", "发布出租"};
        } else if (dialogType == 0) {
            isWillGoOn = true;
            title = getString(R.string.prop_cannot_publish);
            dialog_arr = new String[]{"编辑房源广告"};
        } else if (dialogType == 1) {
            isWillGoOn = true;
            title = getString(R.string.prop_cannot_push);
            dialog_arr = new String[]{"编辑房源广告", "上架广告"};
        } else if (dialogType == 2) {
            isWillGoOn = false;
            title = getString(R.string.prop_in_list_cannot_push);
            dialog_arr = new String[]{"编辑房源广告"};
        } else if (dialogType == 4) {
            title = dialogTitle;
            // Error dialogs list no items, so only the title and the cancel button show.
            dialog_arr = new String[]{};
        }
        dialog = new AlertDialog.Builder(this)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        V1PropDetailActivity.this.dialog.dismiss();
                    }
                }).setTitle(title).setItems(dialog_arr, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Dispatch goes by item label, so each label here must match the text in
                        // dialog_arr exactly.
                        switch (dialog_arr[which]) {
                            case "发布出售":
                                // Sale or rent choice: the trade is recorded and the existence
                                // check runs; its reply continues in the FindExistPropertyByIdBean
                                // branch.
                                issuseRentorSale = 1;
                                ad_type = "S";
                                findExistPropertyByIdApi.setPropertyKeyId(keyId);
                                findExistPropertyByIdApi.setTradeType(issuseRentorSale);
                                aRequest(findExistPropertyByIdApi);
                                loadingDialog();
                                V1PropDetailActivity.this.dialog.dismiss();
                                break;
                            case "发布出租":
                                issuseRentorSale = 2;
                                ad_type = "R";
                                findExistPropertyByIdApi.setPropertyKeyId(keyId);
                                findExistPropertyByIdApi.setTradeType(issuseRentorSale);
                                aRequest(findExistPropertyByIdApi);
                                loadingDialog();
                                V1PropDetailActivity.this.dialog.dismiss();
                                break;
                            case "编辑房源广告":
                                // When checkPropInfo fails, it opens a code-4 dialog, which
                                // already dismissed this one. On success, quota room or isWillGoOn
                                // leads straight to the photo check; otherwise the user must
                                // confirm saving to the prepare area first.
                                if (checkPropInfo(issuseRentorSale)) {
                                    Integer countRentPropertyAd = agentQuota.getCountRentPropertyAd();
                                    Integer packageCount = agentQuota.getPackageCount();
                                    Integer countSalePropertyAd = agentQuota.getCountSalePropertyAd();
                                    Integer salePackageCount = agentQuota.getSalePackageCount();
                                    if ((issuseRentorSale == 1 && countSalePropertyAd < salePackageCount) ||
                                            (issuseRentorSale == 2 && countRentPropertyAd < packageCount) ||
                                            isWillGoOn) {
                                        RealPhotoAllApi api = new RealPhotoAllApi(V1PropDetailActivity.this, V1PropDetailActivity.this);
                                        api.setKeyId(keyId);
                                        api.setHouseKeyId(propDetailBean.getHouseKeyId());
                                        aRequest(api);
                                    } else {
                                        new AlertDialog.Builder(V1PropDetailActivity.this)
                                                .setTitle(R.string.prop_save_to_prepare_publish_area)
                                                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        RealPhotoAllApi api = new RealPhotoAllApi(V1PropDetailActivity.this, V1PropDetailActivity.this);
                                                        api.setKeyId(keyId);
                                                        api.setHouseKeyId(propDetailBean.getHouseKeyId());
                                                        aRequest(api);
                                                    }
                                                }).setNegativeButton(R.string.no, null).show();
                                    }
                                    V1PropDetailActivity.this.dialog.dismiss();
                                }
                                break;
                            case "上架广告":
                                // Put on shelf needs a positive total ad count and a status
                                // category of 1. This dialog is dismissed only when the count
                                // check passes.
                                if (checkPropInfo(issuseRentorSale)) {
                                    if (agentQuota.getCountPropertyAd() > 0) {
                                        if (propDetailBean.getPropertyStatusCategory() == 1) {
                                            SetOnLineApi setOnLineApi = new SetOnLineApi(V1PropDetailActivity.this, V1PropDetailActivity.this);
                                            List<String> list = new ArrayList<String>();
                                            list.add(postId);
                                            setOnLineApi.setPostid(list);
                                            loadingDialog();
                                            aRequest(setOnLineApi);
                                        } else {
                                            toast(getString(R.string.prop_invalid_cannot_publish));
                                        }
                                        V1PropDetailActivity.this.dialog.dismiss();
                                    } else {
                                        toast(getString(R.string.prop_package_count_zero));
                                    }
                                }
                                break;
                        }
                    }
                }).create();
        dialog.show();
    }

    /**
     * Opens the ad-management page for this property. The existing ad id is added only when the
     * last existence reply carries an ad number.
     */
    private void jump2IssuesAd() {
        String urlJump = ApiDomainUtil.getApiDomainUtil().getAdManagement(V1PropDetailActivity.this);
        Intent intent = new Intent(V1PropDetailActivity.this, WebViewActivity.class);
        if (findExistPropertyByIdBean != null && findExistPropertyByIdBean.getAdNo() != null) {
            intent.putExtra("TAG_AD_ID", findExistPropertyByIdBean.getKeyId());
        }
        intent.putExtra("WEB_URL", urlJump);
        intent.putExtra("TAG_KEYID", keyId);
        intent.putExtra("TAG_PROP_STATU", ad_type);
        startActivity(intent);
    }

    /**
     * Builds the overflow popup each time it is opened, lets the presenter show or hide its
     * entries, wires each entry, and drops it under the toolbar aligned near the right edge.
     */
    private void showPopMenu() {
        mContentView = LayoutInflater.from(this).inflate(R.layout.v1_pop_prop_detail_menu, null);
        // Measured before showing, so getMeasuredWidth below has a value for the offset.
        mContentView.measure(0, 0);
        final PopupWindow mPopWindow = new PopupWindow(mContentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setContentView(mContentView);
        // A background drawable is set together with outside touch, so a tap outside closes the
        // popup.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOutsideTouchable(true);

        final TextView actionEntrust = (TextView) mContentView.findViewById(R.id.action_entrust);
        TextView actionShare = (TextView) mContentView.findViewById(R.id.action_share);
        TextView actionModify = (TextView) mContentView.findViewById(R.id.action_modify);
        TextView actionUpload = (TextView) mContentView.findViewById(R.id.action_upload);
        TextView actionCollect = (TextView) mContentView.findViewById(R.id.action_collect);
        TextView actionRecord = (TextView) mContentView.findViewById(R.id.action_record);
        TextView actionPerimeter = (TextView) mContentView.findViewById(R.id.action_perimeter);
        TextView actionIssue = (TextView) mContentView.findViewById(R.id.action_issue);
        TextView actionCallRecord = (TextView) mContentView.findViewById(R.id.action_call_record);
        TextView imageShare = (TextView) mContentView.findViewById(R.id.action_image_share);
        // 官网点评
        TextView actionOfficialWebsite = (TextView) mContentView.findViewById(R.id.action_official_website_reviews);

        // Entries depend on favorite state and on whether the trust audit state is -1.
        presenter.showOptionsMenu(mContentView, favoriteStatus, propDetailBean != null && propDetailBean.getTrustAuditState() == -1);

        actionEntrust.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                // String.valueOf of a null Integer yields the text "null", hence both checks.
                String strTrustType = String.valueOf(propDetailBean.getTrustType());
                if (!TextUtils.isEmpty(strTrustType) && !"null".equals(strTrustType)) {
                    startActivityForResult(new Intent(V1PropDetailActivity.this, AddEntrustActivity.class)
                            .putExtra("TRUSTTYPE", propDetailBean.getTrustType())
                            .putExtra("TAG_PROPERTY_KEYID", keyId)
                            .putExtra("TAG_ENTRUST_STATE", propDetailBean.getTrustAuditState()), REQCODE_ENTRUST);
                } else {
                    toast(getString(R.string.trusttype_null));
                }
            }
        });

        actionShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                // Share URL carries the agent's photo, department, name, number and saved mobile;
                // the title is wrapped in 【】 for the message body.
                String headerImg = ApiDomainUtil.getApiDomainUtil().getStaffPhotoUrl(V1PropDetailActivity.this, PermUserUtil.getIdentify().getUserNo());
                String dept = PermUserUtil.getIdentify().getDepartName();
                String user = PermUserUtil.getIdentify().getUName();
                String sno = PermUserUtil.getIdentify().getUserNo();
                String mobile = SprfUtil.getString(V1PropDetailActivity.this, "SHENZHEN_MOBILE", null);

                SharePropPaperUtil.SharePropPaperUrlArgs urlArgs = new SharePropPaperUtil.SharePropPaperUrlArgs();
                urlArgs.setKeyId(keyId);
                urlArgs.setImg(headerImg);
                urlArgs.setTel(mobile);
                WLog.p("分享电话:" + mobile);
                urlArgs.setDept(dept);
                urlArgs.setUser(user);
                urlArgs.setStaffNo(sno);
                String url = SharePropPaperUtil.getShareUrl(V1PropDetailActivity.this, urlArgs);
                WLog.p("分享地址:" + url);

                ShareBean bean = new ShareBean();
                StringBuilder builder = new StringBuilder();
                builder.append("【");
                builder.append(share_title);
                builder.append("】");
                bean.setTitle_weixin(share_title);
                bean.setContent_weixin(builder.toString());
                bean.setContent(builder.toString());
                // An empty string replaces a missing photo URL.
                if (!TextUtils.isEmpty(propPhotoUrl)) {
                    bean.setImgUrl(propPhotoUrl);
                } else {
                    bean.setImgUrl("");
                }
                bean.setPageUrl(url);
                MySprfUtil.setString("SHARE_KEY_ID", keyId);
                startActivity(new Intent(V1PropDetailActivity.this, ShareActivity.class)
                        .putExtra("SHARE_PARAM", bean)
                        .putExtra("SHARE_PARAM_WEIXIN", true));
            }
        });

        actionModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                // New editor when presenter.isNewModify(); its result comes back under
                // REQUESTCODE, the old editor's under REQCODE_MODIFYINFO. Both lead to a reload.
                if (presenter.isNewModify()) {
                    if (presenter.canModifyHouse()) {
                        startActivityForResult(new Intent(V1PropDetailActivity.this, V2EditHouseActivity.class)
                                .putExtra("TAG_KEYID", keyId)
                                .putExtra("TAG_PROPERTY_TYPE", "" + type)
                                .putExtra("TraderDepartmentKeyId", propDetailBean.getPropertyChiefDepartmentKeyId())
                                .putExtra("ChiefKeyId", propDetailBean.getPropertyChiefKeyId()), REQUESTCODE);
                    } else {
                        toast("您无权限编辑该房源");
                    }
                } else {
                    if (presenter.canModifyHouse()) {
                        startActivityForResult(new Intent(V1PropDetailActivity.this, ChangeHouseDetailActivity.class)
                                .putExtra("TAG_KEYID", keyId).putExtra("TAG_PROP_TYPE", type), REQCODE_MODIFYINFO);
                    }
                }
            }
        });

        actionUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                upLoadClickListener();
            }
        });

        actionCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                // The favorite or cancel reply is handled in the SimpleBean branch, which flips
                // favoriteStatus.
                if (favoriteStatus) {
                    cancelFavorite(keyId);
                } else {
                    favorite(keyId);
                }
            }
        });

        actionRecord.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                startActivity(new Intent(V1PropDetailActivity.this, RecordingPenActivity.class)
                        .putExtra("TAG_KEYID", keyId));
            }
        });

        actionPerimeter.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                // Both a missing bean and blank coordinates give the same toast; otherwise the
                // strings are parsed to doubles for the map screen.
                if (propDetailBean == null) {
                    toast("缺少经纬度");
                } else {
                    String latitude = propDetailBean.getLatitude();
                    String longitude = propDetailBean.getLongitude();
                    //经纬度有效性判断
                    if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
                        toast("缺少经纬度");
                    } else {
                        startActivity(new Intent(V1PropDetailActivity.this, AroundOfPropActivity.class)
                                .putExtra("TAG_LATITUDE", Double.valueOf(latitude))
                                .putExtra("TAG_LONGITUDE", Double.valueOf(longitude)));
                    }
                }
            }
        });

        actionIssue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                    // First step of the publish chain; the following steps run in response() as
                    // each reply arrives.
                    FindHasRegisterTrustPropertyApi api = new FindHasRegisterTrustPropertyApi(V1PropDetailActivity.this, V1PropDetailActivity.this);
                    api.setPropertyKeyId(keyId);
                    aRequest(api);
                    loadingDialog();
            }
        });

        actionCallRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                Intent intent = new Intent(V1PropDetailActivity.this, CallRecordsActivity.class);
                intent.putExtra("TAG_PROPERTY_KEYID", keyId);
                startActivity(intent);
            }
        });
        imageShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an explicit false blocks, and the popup stays open behind the notice; null
                // or true opens image sharing.
                if (propDetailBean.getHasRegisterTrusts() != null && !propDetailBean.getHasRegisterTrusts()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(V1PropDetailActivity.this);
                    builder.setTitle("提示");
                    builder.setMessage("该房源无房源委托");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                } else {
                    mPopWindow.dismiss();
                    Intent intent = new Intent(V1PropDetailActivity.this, ImageShareActivity.class);
                    intent.putExtra("prop_keyid", keyId);
                    startActivity(intent);
                }
            }
        });

        actionOfficialWebsite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                Intent intent = new Intent(V1PropDetailActivity.this, OfficialWebsiteActivity.class);
                intent.putExtra("TRUSTTYPE", propDetailBean.getTrustType());
                intent.putExtra("TAG_PROPERTY_KEYID", keyId);
                startActivity(intent);
            }
        });

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        WindowManager wm = this.getWindowManager();

        // Example: screen width 1080 and popup width 400 give xOffset 670, leaving 10 px to the
        // right edge.
        int width = wm.getDefaultDisplay().getWidth();

        int popupWidth = mPopWindow.getContentView().getMeasuredWidth();
        int xOffset = width - popupWidth - 10; //设置距离屏幕左侧的距离
        //在toolbar下方显示PopMenu
        mPopWindow.showAsDropDown(toolbar, xOffset, 0);
    }

    /**
     * Permission first, then the status-category rule; the duration reply is handled in response()
     * to open an uploader.
     */
    private void upLoadClickListener() {
        if (presenter.canUploadImage()) {
            Integer status = propDetailBean.getPropertyStatusCategory();
            if (presenter.canGetRealProtectedDuration(status)) {
                RealProtectedDurationApi api = new RealProtectedDurationApi(this, this);
                api.setKeyId(keyId);
                aRequest(api);
                loadingDialog();
            } else {
                toast("非有效房源无法上传实勘");
            }
        } else {
            toast("抱歉，您没有相关权限！");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.house_menu_more) {
            showPopMenu();
            return true;
        }
        if (item.getItemId() == android.R.id.home) {
            Intent intent = new Intent();
            if (presenter.finishWithData()) {
                if (propDetailBean != null) {
                    intent.putExtra("TAG_PROPERTY_TYPE", type);
                    intent.putExtra("TAG_PROPERTY_SALE_PRICE", propDetailBean.getSalePrice());
                    intent.putExtra("TAG_PROPERTY_RENT_PRICE", propDetailBean.getRentPrice());
                    intent.putExtra("TAG_PROPERTY_SALE_UNIT_PRICE", propDetailBean.getSaleUnitPrice());
                    intent.putExtra("TAG_PROPERTY_HOUSEDIRECTION", propDetailBean.getHouseDirection());
                    intent.putExtra("TAG_PROPERTY_SQUARE", propDetailBean.getSquare());
                } else {
                    WLog.p("崩溃原因:propDetailBean");
                }
            }
            setResult(RESULT_OK, intent);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns false after showing the presenter's error as a code-4 dialog; a null or empty
     * message means the property may be published.
     */
    private boolean checkPropInfo(int issuseRentorSale) {
        boolean isCan = true;
        String errorMsg = presenter.getPublishPropErrorMsg(propDetailBean, issuseRentorSale);
        if (!TextUtils.isEmpty(errorMsg)) {
            showIssueAdDialog(4, errorMsg, null);
            isCan = false;
        }
        return isCan;
    }

    /**
     * Fills the info rows, area rows, tags and price sections from the detail bean; it runs again
     * after every reload.
     */
    private void setInfo() {
        // The MIN_VALUE sentinel means no type was passed, so the bean's trust type is used, or 0
        // when that is null. With 0, no price section is shown.
        if (TextUtils.isEmpty(String.valueOf(this.type)) || this.type == Integer.MIN_VALUE) {
            if (propDetailBean.getTrustType() != null) {
                this.type = propDetailBean.getTrustType();
            } else {
                type = 0;
            }
        }
        //带看次数
        if (TextUtils.isEmpty(takeToSeeCount)) {
            if (!TextUtils.isEmpty(String.valueOf(propDetailBean.getTakeSeeCount()))) {
                takeToSeeCount = String.valueOf(propDetailBean.getTakeSeeCount());
                atv_houseinfo_item_value_line3_right.setText(takeToSeeCount);
            } else {
                atv_houseinfo_item_value_line3_right.setText("");
            }
        }
        // Server photo path wins; the caller's path is the fallback used for sharing.
        if (!TextUtils.isEmpty(propDetailBean.getPhotoPath())) {
            propPhotoUrl = propDetailBean.getPhotoPath();
        } else {
            propPhotoUrl = sharePhotoPath;
        }

        // Unless the presenter keeps the caller's title, estate and building names are joined as
        // the title.
        if (!presenter.getToobarNameFromLastPage()) {
            setmToolbarTitle(propDetailBean.getEstateName() + propDetailBean.getBuildingName());
            atv_houseinfo_detail.setText(propDetailBean.getEstateName() + propDetailBean.getBuildingName());
        }
        atv_houseinfo_item_value_line1_left.setText(propDetailBean.getRoomType());
        atv_houseinfo_item_value_line1_right.setText(propDetailBean.getHouseDirection());
        atv_houseinfo_item_value_line2_left.setText(propDetailBean.getFloor());
        atv_houseinfo_item_value_line2_right.setText(propDetailBean.getPropertySituation());
        atv_houseinfo_item_value_line3_left.setText(propDetailBean.getPropertyCardClassName());

        if (presenter.canShowOtherPropInfo()) {
            //房屋面积和房屋现状等字段的设置
            String squareUse = propDetailBean.getSquareUse();
            String square = propDetailBean.getSquare();
            // A bare "㎡" means the unit came back without a number, so it is skipped like an empty
            // value.
            if (!TextUtils.isEmpty(square) && !"㎡".equals(square)) {
                houseinfo_built_up_areaValue.setText(square);
            }
            if (!TextUtils.isEmpty(squareUse) && !"㎡".equals(squareUse)) {
                houseinfo_saleable_areaValue.setText(squareUse);
            }
            houseinfo_decoration_situationValue.setText(propDetailBean.getDecorationSituation());
            houseinfo_housu_user_purposeValue.setText(propDetailBean.getPropertyUsage());
        }
        if (TextUtils.isEmpty(propDetailBean.getPropertyTags())) {
            atv_houseinfo_tag.setVisibility(View.GONE);
        } else {
            atv_houseinfo_tag.setVisibility(View.VISIBLE);
            atv_houseinfo_tag.setText(propDetailBean.getPropertyTags());
        }
        // Full info is shown without asking when this property was already revealed today, or when
        // the limit is below 1, i.e. no limit applies.
        int limit = PermUserUtil.getPropNOLimit(this);
        if (houseNoLimitUtil.isExist(keyId) || limit < 1) {
            String allInfo = propDetailBean.getAllHouseInfo();
            atv_houseinfo_detail.setText(allInfo);
            setmToolbarTitle(allInfo);
            atv_houseinfo_getdetail.setVisibility(View.GONE);
        }

        IsMacau = propDetailBean.isMacau();
        // 1 sale, 2 rent only, 3 both; any other type shows no price section.
        switch (type) {
            case 1:
                setSaleInfo();
                break;
            case 2:
                setOnlyRentinfo();
                break;
            case 3:
                setSaleInfo();
                setRentinfo();
                break;
            default:
                break;
        }
    }

    /**
     * 设置仅出租房源信息
     */
    private void setOnlyRentinfo() {
        // HQ style reuses the vs_hk_sale stub with rent labels; its own flag tracks it because
        // this path binds fewer views than setSaleInfo.
        if (presenter.isShowHQPropInfoStyle()) {
            if (!IsOnlyAMRentVSInflate) {
                vs_hk_sale = (ViewStub) findViewById(R.id.vs_hk_sale);
                View inflate = vs_hk_sale.inflate();
                atv_houseinfo_rmb_sale_amount = (AppCompatTextView) inflate.findViewById(R.id.atv_houseinfo_rmb_sale_amount);
                atv_unit_name = (AppCompatTextView) inflate.findViewById(R.id.atv_unit_name);
                atv_houseinfo_square_meter = (AppCompatTextView) inflate.findViewById(R.id.atv_houseinfo_square_meter);
                atv_houseinfo_hk_sale_amount = (AppCompatTextView) inflate.findViewById(R.id.atv_houseinfo_hk_sale_amount);
                atv_houseinfo_square_foot = (AppCompatTextView) inflate.findViewById(R.id.atv_houseinfo_square_foot);
                atv_sale_title = (AppCompatTextView) inflate.findViewById(R.id.atv_sale_title);
                ll_hk_sale_unit = (LinearLayout) inflate.findViewById(R.id.ll_hk_sale_unit);
                // Unit-price row is hidden because rent has no unit price.
                ll_hk_sale_unit.setVisibility(View.GONE);
                iv_currency_type1 = (ImageView) inflate.findViewById(R.id.iv_currency_type_1);
                iv_currency_type2 = (ImageView) inflate.findViewById(R.id.iv_currency_type_2);
                IsOnlyAMRentVSInflate = true;
            }
            atv_sale_title.setText("租价:");
            // Last three characters are the unit. Example: "5000元/月" shows "5000" and "元/月/".
            String unitName = propDetailBean.getRentPrice().substring((propDetailBean.getRentPrice().length() - 3), propDetailBean.getRentPrice().length());
            atv_houseinfo_rmb_sale_amount.setText(propDetailBean.getRentPrice().substring(0, propDetailBean.getRentPrice().length() - 3));
            atv_unit_name.setText(unitName + "/");
            atv_houseinfo_hk_sale_amount.setText(propDetailBean.getRentPriceReferent());
            atv_houseinfo_square_meter.setText(propDetailBean.getSquare());
            atv_houseinfo_square_foot.setText(propDetailBean.getSquareReferent());
            // Macau shows the HK icon first; elsewhere RMB comes first.
            if (IsMacau) {
                iv_currency_type1.setImageResource(R.drawable.ic_hk_notice);
                iv_currency_type2.setImageResource(R.drawable.ic_rmb_notice);
            } else {
                iv_currency_type1.setImageResource(R.drawable.ic_rmb_notice);
                iv_currency_type2.setImageResource(R.drawable.ic_hk_notice);
            }
        } else {
            if (!IsOnlyRentVSInflate) {
                vs_rent = (ViewStub) findViewById(R.id.vs_rent);
                View inflate = vs_rent.inflate();
                atv_houseinfo_rent_amount = (AppCompatTextView) inflate.findViewById(R.id.atv_houseinfo_rent_amount);
                atv_houseinfo_rent_square = (AppCompatTextView) inflate.findViewById(R.id.atv_houseinfo_rent_square);
                IsOnlyRentVSInflate = true;
            }
            atv_houseinfo_rent_amount.setText(MathFormat.mathForamt(propDetailBean.getRentPrice()));
            // Square-meter sign is appended only when the presenter allows the unit name.
            if (!presenter.canShowSquareUnitName()) {
                atv_houseinfo_rent_square.setText("/" + MathFormat.mathForamt(propDetailBean.getSquare()));
            } else {
                atv_houseinfo_rent_square.setText("/" + MathFormat.mathForamt(propDetailBean.getSquare()) + "㎡");
            }
        }
    }

    /**
     * 设置出租房源信息
     */
    private void setRentinfo() {
        // Rent section shown next to the sale section for type 3, from its own stub.
        if (presenter.isShowHQPropInfoStyle()) {
            if (!IsAMRentVSInflate) {
                vs_hk_rent = (ViewStub) findViewById(R.id.vs_hk_rent);
                View inflate = vs_hk_rent.inflate();
                atv_houseinfo_rmb_rent_amount = (AppCompatTextView) inflate.findViewById(R.id.atv_houseinfo_rmb_rent_amount);
                atv_houseinfo_hk_rent_amount = (AppCompatTextView) inflate.findViewById(R.id.atv_houseinfo_hk_rent_amount);
                atv_rmb_unit_name = (AppCompatTextView) inflate.findViewById(R.id.atv_rmb_unit_name);
                IsAMRentVSInflate = true;
            }
            // Same last-three-characters split as in setOnlyRentinfo, but the unit is shown
            // without a trailing slash.
            String rmb_unit_name = propDetailBean.getRentPrice().substring((propDetailBean.getRentPrice().length() - 3), propDetailBean.getRentPrice().length());
            atv_houseinfo_rmb_rent_amount.setText(propDetailBean.getRentPrice().substring(0, propDetailBean.getRentPrice().length() - 3));
            atv_houseinfo_hk_rent_amount.setText(propDetailBean.getRentPriceReferent());
            atv_rmb_unit_name.setText(rmb_unit_name);
        } else {
            if (!IsRentVSInflate) {
                vs_rent = (ViewStub) findViewById(R.id.vs_rent);
                View inflate = vs_rent.inflate();
                atv_houseinfo_rent_amount = (AppCompatTextView) inflate.findViewById(R.id.atv_houseinfo_rent_amount);
                atv_houseinfo_rent_square = (AppCompatTextView) inflate.findViewById(R.id.atv_houseinfo_rent_square);
                IsRentVSInflate = true;
            }
            /** 租金取分隔符转换*/
            atv_houseinfo_rent_amount.setText(MathFormat.mathForamt(propDetailBean.getRentPrice()));
            // Area is left blank in the plain style because the sale section already shows it.
            atv_houseinfo_rent_square.setText("");
        }
    }

    /**
     * 设置出售房源信息
     */
    private void setSaleInfo() {
        String saleUnit;
        String hk_saleUnit;
        // Null unit prices become "" so the substring splits below run on empty text.
        if (propDetailBean.getSaleUnitPrice() == null) {
            saleUnit = "";
        } else {
            saleUnit = propDetailBean.getSaleUnitPrice();
        }
        if (propDetailBean.getSaleUnitPriceReferent() == null) {
            hk_saleUnit = "";
        } else {
            hk_saleUnit = propDetailBean.getSaleUnitPriceReferent();
        }
        if (presenter.isShowHQPropInfoStyle()) {
            if (!IsAMSaleVSInflate) {
                vs_hk_sale = (ViewStub) findViewById(R.id.vs_hk_sale);
                View inflate = vs_hk_sale.inflate();
                atv_houseinfo_rmb_sale_amount = (AppCompatTextView) inflate.findViewById(R.id.atv_houseinfo_rmb_sale_amount);
                atv_unit_name = (AppCompatTextView) inflate.findViewById(R.id.atv_unit_name);
                atv_houseinfo_square_meter = (AppCompatTextView) inflate.findViewById(R.id.atv_houseinfo_square_meter);
                atv_houseinfo_hk_sale_amount = (AppCompatTextView) inflate.findViewById(R.id.atv_houseinfo_hk_sale_amount);
                atv_houseinfo_square_foot = (AppCompatTextView) inflate.findViewById(R.id.atv_houseinfo_square_foot);
                atv_houseinfo_rmb_sale_unit_price = (AppCompatTextView) inflate.findViewById(R.id.atv_houseinfo_rmb_sale_unit_price);
                atv_houseinfo_rmb_sale_unit_price_name = (AppCompatTextView) inflate.findViewById(R.id.atv_houseinfo_rmb_sale_unit_price_name);
                atv_houseinfo_hk_sale_unit_price = (AppCompatTextView) inflate.findViewById(R.id.atv_houseinfo_hk_sale_unit_price);
                iv_currency_type1 = (ImageView) inflate.findViewById(R.id.iv_currency_type_1);
                iv_currency_type2 = (ImageView) inflate.findViewById(R.id.iv_currency_type_2);
                IsAMSaleVSInflate = true;
            }
            if (IsMacau) {
                iv_currency_type1.setImageResource(R.drawable.ic_hk_notice);
                iv_currency_type2.setImageResource(R.drawable.ic_rmb_notice);
            } else {
                iv_currency_type1.setImageResource(R.drawable.ic_rmb_notice);
                iv_currency_type2.setImageResource(R.drawable.ic_hk_notice);
            }
            // Keeps two decimals of the number and moves the rest to the unit label. Example:
            // "12345.67元/平" has its dot at 5, the split falls at 8, giving "12345.67" and "元/平".
            // Without a dot, indexOf returns -1 and the split falls at index 2.
            int unitSplit = Math.min(saleUnit.indexOf(".") + 3, saleUnit.length());
            atv_houseinfo_rmb_sale_unit_price.setText(saleUnit.substring(0, unitSplit));
            atv_houseinfo_rmb_sale_unit_price_name.setText(saleUnit.substring(
                    unitSplit, saleUnit.length()));
            // Last character is the sale unit. Example: "350万" shows "350" and "万/".
            String unitName = propDetailBean.getSalePrice().substring((propDetailBean.getSalePrice().length() - 1), propDetailBean.getSalePrice().length());
            atv_houseinfo_rmb_sale_amount.setText(propDetailBean.getSalePrice().substring(0, propDetailBean.getSalePrice().length() - 1));
            atv_unit_name.setText(unitName + "/");
            atv_houseinfo_square_meter.setText(propDetailBean.getSquare());
            atv_houseinfo_hk_sale_amount.setText(propDetailBean.getSalePriceReferent());
            atv_houseinfo_square_foot.setText(propDetailBean.getSquareReferent());
            atv_houseinfo_hk_sale_unit_price.setText(hk_saleUnit);
        } else {
            if (!IsSaleVSInflate) {
                vs_sale = (ViewStub) findViewById(R.id.vs_sale);
                View inflate = vs_sale.inflate();
                atv_houseinfo_sale_amount = (AppCompatTextView) inflate.findViewById(R.id.atv_houseinfo_sale_amount);
                atv_houseinfo_square = (AppCompatTextView) inflate.findViewById(R.id.atv_houseinfo_square);
                prop_sale_unit_name = (AppCompatTextView) inflate.findViewById(R.id.prop_sale_unit_name);
                atv_houseinfo_unit_price_key = (AppCompatTextView) inflate.findViewById(R.id.atv_houseinfo_item_key);
                atv_houseinfo_unit_price_value = (AppCompatTextView) inflate.findViewById(R.id.atv_houseinfo_item_value);
                IsSaleVSInflate = true;
            }
            // Plain style formats the numbers with MathFormat and labels the unit price in 元/㎡.
            atv_houseinfo_sale_amount.setText(MathFormat.salePriceFormat(propDetailBean.getSalePrice()));
            /** 单价取默认值*/
            atv_houseinfo_unit_price_key.setText("单价:");
            atv_houseinfo_unit_price_value.setText(MathFormat.mathForamt(saleUnit) + "元/㎡");
            atv_houseinfo_square.setText(MathFormat.mathForamt(propDetailBean.getSquare()));
            /** 面积单位根据权限隐藏*/
            if (!presenter.canShowSquareUnitName()) {
                prop_sale_unit_name.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.v1_menu_houseinfo, menu);
        mContentView = LayoutInflater.from(this).inflate(R.layout.pop_prop_detail_menu, null);
        presenter.showOptionsMenu(mContentView, favoriteStatus, propDetailBean != null && propDetailBean.getTrustAuditState() == -1);
        return true;
    }

    /**
     * Registers the follow-row click, then loads page 1 of follow records, or marks the row as not
     * permitted and ends the first-load state.
     */
    private void getFollowInfo() {
        rl_housefollow_item.setOnClickListener(this);

        if (presenter.canViewFollowInfos()) {
            GetAllFollowReqModel getAllFollowReqModel = new GetAllFollowReqModel();
            getAllFollowReqModel.setPropertyKeyId(keyId);
            getAllFollowReqModel.setPageIndex(1);
            getAllFollowReqModel.setPageSize(presenter.getPageSize());
            GetAllFollowReqApi api = new GetAllFollowReqApi(this, this);
            api.setAllFollowReqModel(getAllFollowReqModel);
            aRequest(api);
        } else {
            atv_houseinfo_follow_content.setText("抱歉，您没有相关权限！");
            justIn = false;
            cancelLoadingDialog();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUESTCODE) {
            PropDetailApi api = new PropDetailApi(this, this);
            api.setKeyId(keyId);
            aRequest(api);
            loadingDialog();
        } else {
            switch (requestCode) {
                case REQCODE_FOLLOW:
                    if (presenter.isRecreate()) {
                        // Type survives recreate() only through the preference read back in
                        // initView.
                        type = data.getIntExtra("TAG_PROPERTY_TYPE", 0);
                        SprfUtil.setString(this, "SP_PROPERTY_TYPE", Integer.toString(type));

                        recreate();
                    } else {
                        getFollowInfo();
                    }
                    break;
                case REQCODE_MODIFYINFO:
                    PropDetailApi api = new PropDetailApi(this, this);
                    api.setKeyId(keyId);
                    aRequest(api);
                    loadingDialog();
                    break;
                case REQCODE_ENTRUST:
                    if (resultCode == RESULT_OK) {
                        appendEvents();
                        invalidateOptionsMenu();
                    }
                    break;
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_housefollow_item:
                if (presenter.canViewFollowInfos()) {
                    intent = new Intent(this, PropFollowDetailActivity.class);
                    intent.putExtra("TAG_PROPERTY_TYPE", type);
                    intent.putExtra("TAG_PROPERTY_KEYID", keyId);
                    intent.putExtra("TAG_PROPERTY_PROPERTYSTATUSCATEGORY", propDetailBean.getPropertyStatusCategory());
                    String status = propDetailBean.getPropertyStatus();
                    if (!TextUtils.isEmpty(status)) {
                        intent.putExtra("TAG_PROPERTY_STATUS", status);
                    }
                    intent.putExtra("TAG_FOLLOW_TYPE", "PROP_FOLLOW_TYPE_TAG");
                    // HQ style drops the price units: the last character of the sale price, and
                    // the last three of the rent price unless it is shorter than three.
                    if (presenter.isShowHQPropInfoStyle()) {
                        intent.putExtra("TAG_SALE_PRICE", propDetailBean.getSalePrice().substring(0, propDetailBean.getSalePrice().length() - 1));
                        String rentPrice = propDetailBean.getRentPrice();
                        intent.putExtra("TAG_RENT_PRICE", rentPrice.length() < 3 ? rentPrice : rentPrice.substring(0, rentPrice.length() - 3));
                    } else {
                        intent.putExtra("TAG_SALE_PRICE", propDetailBean.getSalePrice());
                        intent.putExtra("TAG_RENT_PRICE", propDetailBean.getRentPrice());
                    }
                    intent.putExtra("DEPARTPERMISSIONS", departPermissions);
                    startActivityForResult(intent, REQCODE_FOLLOW);
                } else {
                    toast("抱歉，您没有相关权限！");
                }
                break;
            case R.id.atv_houseinfo_getdetail:
                showHouseNum();
                break;
            case R.id.atv_houseinfo_real_prospecting:
                if (presenter.canViewRealProspecting()) {
                    intent = new Intent(this, RealProspectingActivity.class);
                    intent.putExtra("TAG_PROPERTY_KEYID", keyId);
                    intent.putExtra("TAG_REAL_VIDEO_TITLE", title);
                    startActivity(intent);
                } else {
                    toast("抱歉，您没有相关权限！");
                }
                break;
            case R.id.atv_houseinfo_key:
                if (presenter.canViewHouseKey()) {
                    // Presenter picks the key-box list or the key-handover screen.
                    intent = new Intent(this, presenter.isCentaKeyBox() ? KeyBoxListActivity.class : PropGetKeysActivity.class);
                    intent.putExtra("TAG_PROPERTY_KEYID", keyId);
                    startActivity(intent);
                } else {
                    toast("抱歉，您没有相关权限！");
                    return;
                }
                break;
            case R.id.atv_houseinfo_exic_clusive:
                intent = new Intent(this, OnlyTrustActivity.class);
                intent.putExtra("TAG_PROPERTY_KEYID", keyId);
                startActivity(intent);
                break;
            case R.id.ll_houseinfo_contact_layout:
                if (presenter.haveViewTrustorsPerm()) {
                    // Presenter builds the city-specific trustor API; the reply lands in one of
                    // the two trustor branches.
                    aRequest(presenter.createTrustorsApi());
                    loadingDialog(getString(R.string.prop_get_owner_info));
                } else {
                    toast("抱歉，您没有相关权限！");
                }
                break;
            case R.id.atv_houseinfo_real_image:
                // Permission is passed on to the image list rather than blocking the click.
                boolean permission = presenter.isPicturePermission(propDetailBean);
                intent = new Intent(this, ImageListActivity.class);
                intent.putExtra("TAG_PROPERTY_KEYID", keyId);
                intent.putExtra("HOUSE_KEYID", propDetailBean.getHouseKeyId());
                intent.putExtra("IS_PERMISSION", permission);
                startActivity(intent);
                break;
            case R.id.photo_grapher:
                //摄影师
                String[] temp = propDetailBean.getRoomType().split("-");
                Identify identify = PermUserUtil.getIdentify();
                String phone = SprfUtil.getString(this, "SHENZHEN_MOBILE", null);
                intent = new Intent(this, PhotoGrapherActivity.class);
                String fang = "";
                String ting = "";
                String wei = "";
                try {
                    fang = temp[0];
                    ting = temp[1];
                    wei = temp[2];
                } catch (Exception e) {
                    Log.e("索引超出", "索引超出");
                }

                // Token is the MD5 of the same values, concatenated in the order they are put into
                // params, with a fixed trailing string appended.
                String tokenPre = MD5.md5(keyId + propDetailBean.getAreaName() + share_title + propDetailBean.getFloor() +
                        mHouseNO + propDetailBean.getSquare() + fang + ting + wei + buildName + identify.getUserNo() +
                        identify.getUName() + phone + identify.getDepartId() + identify.getDepartName() + "YOUR_TOKEN_SALT");

                Map<String, String> params = new HashMap<String, String>();
                params.put("PropertyId", keyId);
                params.put("PropertyRegion", propDetailBean.getAreaName());
                params.put("EstateName", share_title);
                params.put("Floor", propDetailBean.getFloor());
                params.put("RoomNumber", mHouseNO);
                params.put("BuildingArea", propDetailBean.getSquare());
                params.put("Fang", fang);
                params.put("Ting", ting);
                params.put("Wei", wei);
                params.put("Dong", buildName);
                params.put("AgentNo", identify.getUserNo());
                params.put("AgentName", identify.getUName());
                params.put("AgentMobile", phone);
                params.put("AgentDeptCode", identify.getDepartId());
                params.put("AgentDeptName", identify.getDepartName());
                params.put("token", tokenPre);
                String paramJson = new Gson().toJson(params);
                intent.putExtra("paramJson", paramJson);
                startActivity(intent);
                break;
            default:
                break;
        }

    }

    /**
     * Sends the HQ call request built in hqVirtualCall, with a loading dialog.
     */
    private void HQCallPhone(HQCallphoneModel hqCallphoneModel) {
        HQCallphoneApi hqCallphoneApi = new HQCallphoneApi(this, this);
        hqCallphoneApi.setHqCallphoneModel(hqCallphoneModel);
        aRequest(hqCallphoneApi);
        loadingDialog();
    }

    /**
     * Reveals the full house number within a daily limit. Example: limit 5 with 3 used today asks
     * with 2 remaining; confirming saves this key id. A key id already saved today reveals without
     * using a view.
     */
    private void showHouseNum() {
        if (propDetailBean == null) {
            return;
        }
        int limit = PermUserUtil.getPropNOLimit(this);
        // Fresh instance, then entries not from today are cleared, so the count covers today only.
        houseNoLimitUtil = new HouseNoLimitUtil();
        houseNoLimitUtil.clearNotToday();
        int curLength = houseNoLimitUtil.getValidDataLength();

        atv_houseinfo_detail.setEllipsize(TextUtils.TruncateAt.valueOf("START"));
        if (houseNoLimitUtil.isExist(keyId)) {
            String allInfo = propDetailBean.getAllHouseInfo();
            atv_houseinfo_detail.setText(allInfo);
            setmToolbarTitle(allInfo);
        } else if (limit < 1) {
            String allInfo = propDetailBean.getAllHouseInfo();
            atv_houseinfo_detail.setText(allInfo);
            setmToolbarTitle(allInfo);
            atv_houseinfo_getdetail.setVisibility(View.GONE);
        } else if (curLength >= limit) {
            toast("您今日浏览房号次数已用完！");
        } else {
            new AlertDialog.Builder(this).setTitle("提醒").setMessage("您今天剩余查看次数：" + (limit - curLength) + "，是否继续查看？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (propDetailBean != null) {
                                String allInfo = propDetailBean.getAllHouseInfo();
                                atv_houseinfo_detail.setText(allInfo);
                                setmToolbarTitle(allInfo);
                                houseNoLimitUtil.save(keyId);
                                atv_houseinfo_getdetail.setVisibility(View.GONE);
                            } else {
                                showErrorDialog("数据获取失败...");
                            }
                        }
                    }).setNegativeButton("取消", null).show();
        }
    }

    /**
     * Reply handled in the SimpleBean branch of response().
     */
    private void favorite(String keyId) {
        FavoritePropApi favoritePropApi = new FavoritePropApi(this, this);
        favoritePropApi.setKeyId(keyId);
        aRequest(favoritePropApi);
    }

    private void cancelFavorite(String keyId) {
        FavoritePropCancelApi favoritePropCancelApi = new FavoritePropCancelApi(this, this);
        favoritePropCancelApi.setKeyId(keyId);
        aRequest(favoritePropCancelApi);
    }

    @Override
    protected void appendEvents() {

        ll_houseinfo_contact.setOnClickListener(this);
        atv_houseinfo_real_prospecting.setOnClickListener(this);
        atv_houseinfo_key.setOnClickListener(this);
        atv_houseinfo_exic_clusive.setOnClickListener(this);
        atv_houseinfo_getdetail.setOnClickListener(this);
        photo_grapher.setOnClickListener(this);
        atv_houseinfo_real_image.setOnClickListener(this);
        PropDetailApi api = new PropDetailApi(this, this);
        api.setKeyId(keyId);
        aRequest(api);

        loadingDialog("加载中...");

    }

    /**
     * Only status category 3 is restricted. There, return type 2 may always view, and return type
     * 1 needs All rights, or MySelf rights as chief or trader, or MyDepartment rights covering
     * either department; any other return type, null included (read as -1), is refused.
     */
    private boolean isSaleAndOrder() {
        boolean canView = false;
        int status = propDetailBean.getPropertyStatusCategory();
        int ccaiType = -1;
        if (propDetailBean.getCCAIReturnTrustType() != null) {
            ccaiType = propDetailBean.getCCAIReturnTrustType();
        }
        if (status == 3) {
            String propertyChiefKeyId = propDetailBean.getPropertyChiefKeyId();
            String propertyChiefDepartmentKeyId = propDetailBean.getPropertyChiefDepartmentKeyId();
            String propertyTraderKeyId = propDetailBean.getPropertyTraderKeyId();
            String propertyTraderDepartmentKeyId = propDetailBean.getPropertyTraderDepartmentKeyId();

            if (ccaiType == 1) {
                if (PermUserUtil.hasRight("Property.PreordainProperty.Search-All")) {
                    canView = true;
                } else if (PermUserUtil.hasRight("Property.PreordainProperty.Search-MySelf")) {
                    String userKeyId = PermUserUtil.getIdentify().getUId();
                    if (userKeyId.equals(propertyChiefKeyId) || userKeyId.equals(propertyTraderKeyId)) {
                        canView = true;
                    } else {
                        canView = false;
                    }
                } else if (PermUserUtil.hasRight("Property.PreordainProperty.Search-MyDepartment")) {
                    String departmentKeyIds = PermUserUtil.getAgencyPermisstion().getDepartmentKeyIds();
                    // contains works on the joined id string, so it is a substring test, not a
                    // list lookup.
                    boolean isContainsDepartment = departmentKeyIds.contains(propertyChiefDepartmentKeyId);
                    boolean isContainsTrade = departmentKeyIds.contains(propertyTraderDepartmentKeyId);
                    if (isContainsDepartment || isContainsTrade) {
                        canView = true;
                    } else {
                        canView = false;
                    }
                }
            } else if (ccaiType == 2) {
                canView = true;
            } else {
                canView = false;
            }
        } else {
            canView = true;
        }
        return canView;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            if (presenter.finishWithData() && propDetailBean != null) {
                intent.putExtra("TAG_PROPERTY_TYPE", type);
                intent.putExtra("TAG_PROPERTY_SALE_PRICE", propDetailBean.getSalePrice());
                intent.putExtra("TAG_PROPERTY_RENT_PRICE", propDetailBean.getRentPrice());
                intent.putExtra("TAG_PROPERTY_SALE_UNIT_PRICE", propDetailBean.getSaleUnitPrice());
                intent.putExtra("TAG_PROPERTY_HOUSEDIRECTION", propDetailBean.getHouseDirection());
                intent.putExtra("TAG_PROPERTY_SQUARE", propDetailBean.getSquare());
            }
            setResult(RESULT_OK, intent);
            this.finish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    @Override
    public String getPropKeyId() {
        return this.keyId;
    }

    @Override
    public String getDepartPermissions() {
        return this.departPermissions;
    }

    @Override
    public void dascomCall(String callNumber, String dialNumber, String phoneID) {
        CallVirtualPhoneUtil callVirtualPhoneUtil = new CallVirtualPhoneUtil(this,dialNumber);
        callVirtualPhoneUtil.call(callNumber, keyId, phoneID, presenter.isUploadPropertyNo() ? propDetailBean.PropertyNo : "");
    }

    @Override
    public void tqCall(TQVirtualCallDo tqVirtualCallDo) {
        tqVirtualCallDo.getCalledInfo().setPropertyKeyId(keyId);
        TQVirtualCallUtil tqVirtualCallUtil = new TQVirtualCallUtil(this);
        tqVirtualCallUtil.call(tqVirtualCallDo);
    }

    @Override
    public void originalCall(String phoneNumber) {
        final String phoneNum = phoneNumber;
        final CallPhoneLimitUtil callPhoneLimitUtil = new CallPhoneLimitUtil();
        callPhoneLimitUtil.clearNotToday();
        int curLength = callPhoneLimitUtil.getValidDataLength();

        if (callPhoneLimitUtil.isExist(keyId)) {
            Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + phoneNum));
            startActivity(intent);
        } else {
            int callOriginalLimit = presenter.getCallOriginalLimit();
            if (curLength >= callOriginalLimit) {
                toast("您今日拨打电话次数已用完！");
            } else {
                new AlertDialog.Builder(this).setMessage("剩余拨打次数：" + (callOriginalLimit - curLength) + "，您确定要拨打吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + phoneNum));
                                startActivity(intent);
                                callPhoneLimitUtil.save(keyId);
                            }
                        }).setNegativeButton("取消", null).show();
            }
        }
    }

    @Override
    public void szVirtualCall(String phoneNumber) {
        Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + phoneNumber));
        startActivity(intent);
    }

    @Override
    public void hqVirtualCall(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            toast("联系人电话数据有误");
        } else {
            final String phone = phoneNumber;
            final HQCallphoneModel hqCallphoneModel = new HQCallphoneModel();
            hqCallphoneModel.setKeyId(keyId);
            hqCallphoneModel.setIsMobileRequest(true);
            hqCallphoneModel.setStaffNo(SprfUtil.getString(this, "STAFF_NO", ""));
            hqCallphoneModel.setTel1(SprfUtil.getString(this, "SHENZHEN_MOBILE", ""));
            new AlertDialog.Builder(this).setTitle("提示").setMessage("是否加拨0！")
                    .setPositiveButton("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            hqCallphoneModel.setTel2("0" + phone);
                            HQCallPhone(hqCallphoneModel);
                        }
                    })
                    .setNegativeButton("否", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            hqCallphoneModel.setTel2(phone);
                            HQCallPhone(hqCallphoneModel);
                        }
                    }).setCancelable(false)
                    .show();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public ResponseListener getResponseListener() {
        return this;
    }


    @Override
    public void onRvItemClick(TrustorModel trustor, boolean isShow) {
        if (mAlertDialog != null) {
            mAlertDialog.dismiss();
        }
        presenter.setPropTrustor(trustor);
        /** 显示真实号码时请求接口*/
        if (isShow) {
            requestRealNum(trustor);
        } else {
            String validateErrorMsg = presenter.validateTrustorPhone();
            if (StringUtil.isNullOrEmpty(validateErrorMsg)) {
                presenter.makingCall();
            } else {
                toast(validateErrorMsg);
            }
        }
    }

    /**
     * Reply arrives as RealNumAuthorizeBean and opens showRealNumDialog.
     */
    private void requestRealNum(TrustorModel trustor) {
        loadingDialog();
        RealNumCountApi realNumCountApi = new RealNumCountApi(this, getResponseListener());
        HashMap<String, String> params = new HashMap<>();
        params.put("PropertyKeyId", keyId);
        params.put("Mobile", trustor.getMobile());
        realNumCountApi.setParams(params);
        aRequest(realNumCountApi);
    }

    /**
     * Shows the remaining count from the server with the number from presenter.getOriginalNum();
     * the only action closes the dialog.
     */
    private void showRealNumDialog(Object obj) {
        final RealNumAuthorizeBean realNumAuthorizeBean = (RealNumAuthorizeBean) obj;
        int realNumCount = realNumAuthorizeBean.getRealNumCount();
        View lookDialogView = LayoutInflater.from(this).inflate(R.layout.look_room_no_dialog, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final AlertDialog alertDialog = builder.setView(lookDialogView).create();
        final TextView tv_look_room_count = (TextView) lookDialogView.findViewById(R.id.tv_look_room_count);
        TextView tvLookTel = (TextView) lookDialogView.findViewById(R.id.tv_room_no_tel);
        tv_look_room_count.setText(String.valueOf(realNumCount));
        String originalNum = presenter.getOriginalNum();
        tvLookTel.setText(originalNum);
        final TextView tv_look_room_cancel = (TextView) lookDialogView.findViewById(R.id.tv_look_room_cancel);
        tv_look_room_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    @Override
    protected void showErrorDialog(String msg) {
        if (CityCodeUtil.isBeiJing(this)) {
            AlertDialog alertDialog = new AlertDialog.Builder(this).setTitle("提示：").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).setMessage(msg).create();
            alertDialog.setCanceledOnTouchOutside(true);
            alertDialog.show();
        } else {
            super.showErrorDialog(msg);
        }
    }

    /**
     * getFlag false means failure. The server message is routed by its text: property-data
     * problems go to the editor, quota or listing problems go to ad management, and photo problems
     * go to survey upload, in that priority; anything else is shown as is. On success the new ad
     * can be opened for editing.
     */
    private void publishRoomAd(final V2PublishHouseBean bean) {
        boolean flag = !bean.getFlag();
        final String propertyAdKeyId = bean.getPropertyAdKeyId();
        if (flag) {
            String errorMsg = bean.getErrorMsg();
            boolean editFlag = getEditHouseFalg(errorMsg);
            boolean webFlag = getWebViewFlag(errorMsg);
            boolean realFlag = getRealFlag(errorMsg);

            if (editFlag) {
                goToEditHouseActivity(errorMsg);
            } else if (webFlag) {
                goToWebView(errorMsg);
            } else if (realFlag) {
                goToRealSurvey(errorMsg);
            } else {
                new AlertDialog.Builder(this).setTitle("提醒").setMessage(errorMsg)
                        .setPositiveButton("确定", null).show();
            }
        } else {
            new AlertDialog.Builder(this).setMessage("发布成功!")
                    .setPositiveButton("编辑", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            jump2IssuesAd2(propertyAdKeyId);
                        }
                    })
                    .setNegativeButton("确定", null).show();
        }
    }

    /**
     * Appends a question and opens ad management when confirmed.
     */
    private void goToWebView(String errorMsg) {
        String message = errorMsg + "是否进入广告管理?";
        new AlertDialog.Builder(this).setTitle("提醒").setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        jump2IssuesAd();
                    }
                }).setNegativeButton("取消", null).show();
    }

    /**
     * True when the message contains any of the property-data errors that the editor can fix.
     */
    private boolean getEditHouseFalg(String errorMsg) {
        String msg_a = "房源未设置房源属性或属性不满两个";
        String msg_b = "房源未设置房评";
        String msg_c = "房源面积应为2-100000";
        String msg_d = "朝向不能为空";
        String msg_e = "房型不能为空、为零";
        String msg_f = "广告房源价格的区间值为18万-5亿之间";
        //符合其中任意一个
        boolean flag = false;
        if (errorMsg.contains(msg_a) || errorMsg.contains(msg_b) || errorMsg.contains(msg_c)
                || errorMsg.contains(msg_d) || errorMsg.contains(msg_e) || errorMsg.contains(msg_f)) {
            flag = true;
        }
        return flag;
    }

    /**
     * True for the package-limit and already-listed errors, both handled in ad management.
     */
    private boolean getWebViewFlag(String errorMsg) {
        String msg_g = "上架房源已经达到套餐数量最大限制";
        String msg_h = "房源广告已在上架区或待上架区中";
        //符合其中任意一个
        boolean flag = false;
        if (errorMsg.contains(msg_g) || errorMsg.contains(msg_h)) {
            flag = true;
        }
        return flag;
    }

    /**
     * True when the message asks for survey photos.
     */
    private boolean getRealFlag(String errorMsg) {
        String msg = "上传实勘图片";
        return errorMsg.contains(msg);
    }

    /**
     * Confirming re-enters the upload flow with its permission and status checks.
     */
    private void goToRealSurvey(String errorMsg) {
        String message = errorMsg + "是否进入上传实勘?";
        new AlertDialog.Builder(this).setTitle("提醒").setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        upLoadClickListener();
                    }
                }).setNegativeButton("取消", null).show();
    }

    /**
     * Confirming opens the V2 editor, whose result reloads the details under REQUESTCODE.
     */
    private void goToEditHouseActivity(String errorMsg) {
        String message = errorMsg + "是否进入编辑房源?";
        new AlertDialog.Builder(this).setTitle("提醒").setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (presenter.canModifyHouse()) {
                            startActivityForResult(new Intent(V1PropDetailActivity.this, V2EditHouseActivity.class)
                                    .putExtra("TAG_KEYID", keyId)
                                    .putExtra("TAG_PROPERTY_TYPE", "" + type)
                                    .putExtra("TraderDepartmentKeyId", propDetailBean.getPropertyTraderDepartmentKeyId())
                                    .putExtra("ChiefKeyId", propDetailBean.getPropertyChiefKeyId()), REQUESTCODE);
                        } else {
                            toast("您无权限编辑该房源");
                        }
                    }
                }).setNegativeButton("取消", null).show();
    }

    /**
     * Publish page for a freshly created ad. The ad key id is attached when an existence reply is
     * held, which is always so on the V2 path that leads here.
     */
    private void jump2IssuesAd2(String adKeyId) {
        String urlJump = ApiDomainUtil.getApiDomainUtil().getPublishPropertyUrl(V1PropDetailActivity.this);
        Intent intent = new Intent(V1PropDetailActivity.this, WebViewActivity.class);
        if (findExistPropertyByIdBean != null) {
            intent.putExtra("TAG_AD_ID", adKeyId);
        }
        intent.putExtra("WEB_URL", urlJump);
        intent.putExtra("TAG_KEYID", keyId);
        intent.putExtra("TAG_PROP_STATU", ad_type);
        startActivity(intent);
    }
}
