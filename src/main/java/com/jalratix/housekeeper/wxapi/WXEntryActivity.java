/*
 * Receives WeChat share results. appendEvents registers with the SDK and passes the launching
 * intent to handleIntent, which calls back onResp; onNewIntent does the same for later intents. On
 * success, city checks and shared-preference flags decide whether to request the home shop list,
 * record an information share, or log a property share. Results of the first two requests come
 * back through response(), which chains the shop list into a gold request and resets the share
 * flags. On any other result code the activity clears IS_SHERE_INFORMATION and ARTICLE_ID and
 * closes.
 */
package com.jalratix.housekeeper.wxapi;

import android.content.Intent;
import android.util.Log;

import com.android.volley.VolleyError;
import com.android.volley.custom.ResponseListener;
import com.jalratix.centalib.util.SprfUtil;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.main.api.HomeShopApi;
import com.jalratix.housekeeper.main.bean.HomeInputBean;
import com.jalratix.housekeeper.main.bean.JumpContent;
import com.jalratix.housekeeper.product.agency.api.AddFindHouseGoldApi;
import com.jalratix.housekeeper.product.agency.api.AddInformationShereApi;
import com.jalratix.housekeeper.product.agency.api.PropertyShareLogApi;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.bean.AgencyBean;
import com.jalratix.housekeeper.product.agency.bean.HouseGoldBean;
import com.jalratix.housekeeper.product.agency.bean.InformationShareParam;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.sqlitemodel.HomeInputInfo;
import com.jalratix.housekeeper.sqlitemodel.Identify;
import com.jalratix.housekeeper.utils.CityCodeUtil;
import com.jalratix.housekeeper.utils.MySprfUtil;
import com.jalratix.photoselector.util.ToastUtil;
import com.google.gson.Gson;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.List;

public class WXEntryActivity extends AgencyActivity implements IWXAPIEventHandler {

    private IWXAPI api;
    private AddInformationShereApi addInformationShereApi;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_wxentry;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void appendEvents() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");

        // If the SDK cannot handle the intent, the activity closes at once instead of waiting for
        // a callback.
        boolean returHandleIntent = api.handleIntent(getIntent(), this);

        if (!returHandleIntent) {
            finish();
        }
    }

    @Override
    public void response(Object object) {
        // AgencyActivity handles the object first. The three instanceof checks below are
        // independent, so each object type reaches only its own branch.
        super.response(object);

        // Result of saveServiceShare. Both outcomes finish and reset IS_SHERE_INFORMATION and
        // ARTICLE_ID so the next share starts without stale state; only a failure shows the
        // server's error message.
        if (object instanceof AgencyBean) {
            AgencyBean agencyBean = (AgencyBean) object;
            if (agencyBean.getFlag()) {
                finish();
                SprfUtil.setBoolean(WXEntryActivity.this, "IS_SHERE_INFORMATION", false);
                SprfUtil.setString(this, "ARTICLE_ID", "");
            } else {
                toast(agencyBean.getErrorMsg());
                finish();
                SprfUtil.setBoolean(WXEntryActivity.this, "IS_SHERE_INFORMATION", false);
                SprfUtil.setString(this, "ARTICLE_ID", "");
            }
        }

        // Shop list requested by requestshop. The stored share URL is matched against the list to
        // find the item, then a gold request is sent with the current staff number.
        if(object instanceof HomeInputBean){           //发送找房金币化操作
            HomeInputBean homeInputBean=(HomeInputBean) object;
            //分享链接
            String shopUrl=SprfUtil.getString(this,"shopurl","");
            //职工号
            String staffNo=PermUserUtil.getIdentify().getUserNo();
            //商品id
            String item=getItem(homeInputBean,shopUrl);
            AddFindHouseGoldApi addFindHouseGoldApi=new AddFindHouseGoldApi(this,this);
            addFindHouseGoldApi.setStaffNo(staffNo);
            // item is "" when no list entry's link is found inside shopUrl.
            addFindHouseGoldApi.setItem(item);
            aRequest(addFindHouseGoldApi);
        }

        // Only a successful gold result shows a toast; a failure is silent.
        if(object instanceof HouseGoldBean){
            HouseGoldBean houseGoldBean=(HouseGoldBean) object;
            if(houseGoldBean.getFlag()){
                toast("分享成功");
            }
        }

    }

    //商品id，从首页商品list中根据链接找到相同的链接，id
    private String getItem(HomeInputBean homeInputBean, String shopUrl) {
        List<HomeInputInfo> homeInputInfoList = homeInputBean.getResult();
        for (HomeInputInfo homeInputInfo:homeInputInfoList) {
            // Each entry's jump content is turned back into a string with toString and parsed by
            // Gson to read its HTTP URL.
            JumpContent jumpContent = new Gson().fromJson(homeInputInfo.getJumpContent().toString(), JumpContent.class);
            String urlJump = jumpContent.getHttpUrl();
            // Matching is by substring: the stored shop URL only has to contain the entry's jump
            // URL. The first entry that matches wins, and its icon-frame value is used as the item
            // id.
            if(shopUrl.contains(urlJump)){
                return homeInputInfo.getIconFrame();
            }
        }
        return "";
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() in step with the intent just delivered before the SDK
        // dispatches it.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.e("weixinfen", resp.toString());
        // Only 0 counts as success. Every other code, listed or default, takes the same path:
        // clear the share flag and the article id, then finish.
        switch (resp.errCode) {
            case 0:
                // Tianjin only: starts the shop-list request whose reply feeds the gold request in
                // response().
                if(CityCodeUtil.isTianJin(this))
                    requestshop();

                boolean isInformationShare = SprfUtil.getBoolean(this, "IS_SHERE_INFORMATION", false);
                boolean isWeixinCircle = MySprfUtil.getBoolean("IMAGE_SHARE_CIRCLE", false);
                boolean isWeixinFriends = MySprfUtil.getBoolean("IMAGE_SHARE_FRIEND", false);
                boolean onlyshare = MySprfUtil.getBoolean("ONLY_SHARE", false);

                // The reply to saveServiceShare reaches response(), whose AgencyBean branch
                // finishes the activity and clears the flags.
                if (isInformationShare)
                    saveServiceShare();

                // In Chongqing the first flag that is set picks the log type, in the order circle,
                // then friends, then ONLY_SHARE. For example, with both circle and friend flags
                // true the type is 123. With no flag set, or outside Chongqing, the activity
                // finishes at once.
                if (CityCodeUtil.isChongQing(this)) {
                    if(isWeixinCircle) {
                        shareLog(123);  //分享到微信朋友圈
                    }else if(isWeixinFriends) {
                        shareLog(122);  //分享到微信好友
                    }else if(onlyshare){
                        shareLog(98);
                    }else {
                        finish();
                    }
                }else {
                    finish();
                }
                break;    //分享成功
            case -1:
                SprfUtil.setBoolean(WXEntryActivity.this, "IS_SHERE_INFORMATION", false);
                SprfUtil.setString(this, "ARTICLE_ID", "");
                finish();
                break;
            case -2:
                SprfUtil.setBoolean(WXEntryActivity.this, "IS_SHERE_INFORMATION", false);
                SprfUtil.setString(this, "ARTICLE_ID", "");
                finish();
                break;
            case -3:
                SprfUtil.setBoolean(WXEntryActivity.this, "IS_SHERE_INFORMATION", false);
                SprfUtil.setString(this, "ARTICLE_ID", "");
                finish();
                break;
            case -4:
                SprfUtil.setBoolean(WXEntryActivity.this, "IS_SHERE_INFORMATION", false);
                SprfUtil.setString(this, "ARTICLE_ID", "");
                finish();
                break;
            case -5:
                SprfUtil.setBoolean(WXEntryActivity.this, "IS_SHERE_INFORMATION", false);
                SprfUtil.setString(this, "ARTICLE_ID", "");
                finish();
                break;
            default:
                SprfUtil.setBoolean(WXEntryActivity.this, "IS_SHERE_INFORMATION", false);
                SprfUtil.setString(this, "ARTICLE_ID", "");
                finish();
                break;
        }
    }

    private void requestshop() {
        HomeShopApi homeShopApi=new HomeShopApi(this,this);
        aRequest(homeShopApi);
    }

    /**
     * Builds the share record from the stored ARTICLE_ID and the PermUserUtil identity's id,
     * number, name and department.
     */
    public void saveServiceShare() {
        addInformationShereApi = new AddInformationShereApi(this, this);
        Identify identify = PermUserUtil.getIdentify();
        InformationShareParam informationShareParam = new InformationShareParam();
        String articleID = SprfUtil.getString(this, "ARTICLE_ID", "");
        informationShareParam.setArticleId(articleID);
        informationShareParam.setEmployeeKeyId(identify.getUId());
        informationShareParam.setEmployeeNo(identify.getUserNo());
        informationShareParam.setEmployeeName(identify.getUName());
        informationShareParam.setEmployeeDeptKeyId(identify.getDepartId());
        informationShareParam.setEmployeeDeptName(identify.getDepartName());
        informationShareParam.setMobileRequest(true);

        addInformationShereApi.setAddShereInformation(informationShareParam);
        aRequest(addInformationShereApi);
    }

    private void shareLog(final int type) {
        Identify identify = PermUserUtil.getIdentify();
        // Uses its own listener instead of this activity's response(), so both success and error
        // simply finish. type is final so the callbacks can log it.
        final PropertyShareLogApi shareLogApi = new PropertyShareLogApi(this, new ResponseListener() {
            @Override
            public void response(Object o) {
                finish();
                Log.e("sendwexin", "执行了" + type);
            }

            @Override
            public void responseError(VolleyError volleyError) {
                finish();
                Log.e("sendwexin", "执行了" + type);
            }
        });

        // Without a stored SHARE_KEY_ID no request is sent; the user gets a toast and the activity
        // finishes directly.
        String propertyid = MySprfUtil.getString("SHARE_KEY_ID", null);
        if (propertyid != null) {
            shareLogApi.setPropertyKeyId(propertyid);
            shareLogApi.setDepartKeyId(identify.getDepartId());
            shareLogApi.setUserKeyId(identify.getUId());
            shareLogApi.setShareType(type);
            aRequest(shareLogApi);
        } else {
            ToastUtil.showToast(this, "获取人员id失败");
            finish();
        }

    }
}
