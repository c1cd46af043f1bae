/*
 * Runs background setup jobs chosen by the intent action, each of which sends one or two HTTP
 * requests through Volley and stores the parsed replies in the LitePal database. onHandleIntent
 * sets the shared state (messenger, requestSum) and queues requests through request(). Replies
 * come back later through response() or responseError(), with this service as the listener.
 * response() replaces the stored rows for the reply's type and then calls count(). count()
 * compares requestCnt with requestSum, and sendMsg() reports config_success or config_error to the
 * caller's Messenger.
 */
package com.jalratix.housekeeper.main.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.custom.RequestApi;
import com.android.volley.custom.ResponseListener;
import com.jalratix.centaim.api.RcTokenApi;
import com.jalratix.centaim.bean.RcTokenBean;
import com.jalratix.centaim.service.RongImService;
import com.jalratix.centaim.util.RcConfig;
import com.jalratix.centaim.util.RcUserIdUtil;
import com.jalratix.centalib.request.GsonRequest;
import com.jalratix.centalib.request.MyVolley;
import com.jalratix.centalib.util.SprfUtil;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.api.AgencyAppConfigApi;
import com.jalratix.housekeeper.product.agency.api.GetUserAllPermisstionApi;
import com.jalratix.housekeeper.product.agency.bean.AgencyAppConfig;
import com.jalratix.housekeeper.product.agency.bean.PermUserInfoBean;
import com.jalratix.housekeeper.product.liandong.api.NewEstCityApi;
import com.jalratix.housekeeper.product.liandong.api.NewEstTypeApi;
import com.jalratix.housekeeper.product.liandong.bean.NewEstCityBean;
import com.jalratix.housekeeper.product.liandong.bean.NewEstTypeBean;
import com.jalratix.housekeeper.sqlitemodel.AgencyPermUserInfo;
import com.jalratix.housekeeper.sqlitemodel.DomainUser;
import com.jalratix.housekeeper.sqlitemodel.NewEstCity;
import com.jalratix.housekeeper.sqlitemodel.NewEstType;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class InitIntentService extends IntentService implements ResponseListener {

    /**
     * Shared MyVolley queue; every request from this service is added here.
     */
    private RequestQueue mRequestQueue = MyVolley.getRequestQueue();
    /**
     * Number of replies passed through response(); compared with requestSum in count() and never
     * lowered in this class.
     */
    private int requestCnt;
    /**
     * Replies the current action expects: 1 for ACTION_LOGIN, 2 for ACTION_NEW_EST.
     */
    private int requestSum;
    /**
     * Reply channel read from EXTRA_PERM; only ACTION_LOGIN and ACTION_NEW_EST assign it.
     */
    private Messenger messenger;
    public static final String ACTION_INIT = "com.jalratix.panketong.main.service.action.INIT";
    public static final String ACTION_AGENCY_SYS = "com.jalratix.panketong.main.service.action.ACTION_AGENCY_SYS";
    public static final String ACTION_LOGIN = "com.jalratix.panketong.main.service.action.LOGIN";
    public static final String ACTION_MAIN = "com.jalratix.panketong.main.service.action.MAIN";
    public static final String ACTION_RC_LOGIN = "com.jalratix.panketong.main.service.action.ACTION_RC_LOGIN";
    public static final String ACTION_NEW_EST = "com.jalratix.panketong.main.service.action.ACTION_NEW_EST";
    public static final String EXTRA_PERM = "com.jalratix.panketong.main.service.extra.EXTRA_PERM";

    public InitIntentService() {
        super("InitIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent or an intent without an action does nothing.
        if (intent == null || intent.getAction() == null) {
            return;
        }
        String action = intent.getAction();
        if (ACTION_INIT.equals(action)) {

        } else if(ACTION_AGENCY_SYS.equals(action)){
            // No messenger or requestSum is set here, so the config reply is only stored.
            agencyAppConfig();
        }else if (ACTION_LOGIN.equals(action)) {
            // The caller passes a Messenger as an extra, so the intent must carry extras for these
            // actions.
            messenger = (Messenger) intent.getExtras().get(EXTRA_PERM);
            requestSum = 1;
            agencyInit();
        } else if (ACTION_MAIN.equals(action)) {

        }else if (ACTION_RC_LOGIN.equals(action)){
            // Without a stored DomainUser, no token request is sent.
            DomainUser user = DataSupport.findFirst(DomainUser.class);
            if(user != null){
                RcTokenApi api = new RcTokenApi(this,this);
                api.setUserId(RcUserIdUtil.getStaffUserId(user.getCityCode(),user.getStaffNo()));
                api.setName(user.getCnName());
                api.setPortraitUri(user.getStaffImgUrl());
                request(api);
            }
        }else if(ACTION_NEW_EST.equals(action)){
            messenger = (Messenger) intent.getExtras().get(EXTRA_PERM);
            // Set before the two requests, so success is reported only after both the type reply
            // and the city reply arrive.
            requestSum = 2;
            newEstFilter();
        }
    }

    private void agencyInit(){
        List<String> userNos = new ArrayList<>();
        // The staff number comes from preference key STAFF_NO, default empty; the list always
        // holds exactly that one entry.
        String staffNo = SprfUtil.getString(this, "STAFF_NO", "");
        userNos.add(staffNo);
        GetUserAllPermisstionApi api = new GetUserAllPermisstionApi(this,this);
        api.setUserNumbers(userNos);
        request(api);
    }

    private void newEstFilter(){
        // Both requests are queued at once, so their replies can come in either order; count()
        // handles both orders.
        NewEstTypeApi typeApi = new NewEstTypeApi(this,this);
        request(typeApi);
        NewEstCityApi cityApi = new NewEstCityApi(this,this);
        request(cityApi);
    }

    private void agencyAppConfig(){
        AgencyAppConfigApi api = new AgencyAppConfigApi(this,this);
        request(api);
    }

    /**
     * Returns as soon as the request is queued; the result arrives through response() or
     * responseError() because each Api was built with this as the listener.
     */
    private void request(RequestApi requestApi){
        GsonRequest request = new GsonRequest(requestApi);
        // 60 second timeout, no retries
        request.setRetryPolicy(new RetryPolicy() {
            @Override
            public int getCurrentTimeout() {
                // 60 * 1000 = 60000 ms per attempt.
                return 60 * 1000;
            }

            @Override
            public int getCurrentRetryCount() {
                return 0;
            }

            @Override
            public void retry(VolleyError error) throws VolleyError {
                // Rethrowing ends the request on its first failure, so responseError runs with no
                // further attempts.
                throw error;
            }
        });
        mRequestQueue.add(request);
    }

    @Override
    public void response(Object obj) {
        if (obj instanceof PermUserInfoBean) {
            PermUserInfoBean bean = (PermUserInfoBean) obj;
            // Stored permissions are cleared before the flag check, so a reply with a false flag
            // also leaves none.
            DataSupport.deleteAll(AgencyPermUserInfo.class);
            if(bean.getFlag()){
                if(bean.getPermUserInfos() != null){
                    AgencyPermUserInfo agencyPermUserInfo = new AgencyPermUserInfo(new Gson().toJson(bean.getPermUserInfos()));
                    agencyPermUserInfo.save();
                }
            }else{
                // The reply still reaches count() below, so a false flag still counts toward
                // requestSum.
                Toast.makeText(getBaseContext(),bean.getErrorMsg(),Toast.LENGTH_SHORT).show();
            }
        } else if (obj instanceof RcTokenBean) {
            RcTokenBean rcTokenBean = (RcTokenBean) obj;
            // The token is stored before RongImService starts.
            RcConfig.setRcToken(this,rcTokenBean.getToken());
            Intent intent = new Intent(this, RongImService.class);
            startService(intent);
        }else if(obj instanceof NewEstTypeBean){
            NewEstTypeBean bean = (NewEstTypeBean) obj;
            // An empty data string keeps the old rows; otherwise each piece between the separators
            // becomes one row, e.g. "A、B、C" gives three NewEstType rows.
            if(!TextUtils.isEmpty(bean.getData())){
                DataSupport.deleteAll(NewEstType.class);
                String[] temps = bean.getData().split("、");
                List<NewEstType> typeList = new ArrayList<>();
                for (String str : temps) {
                    NewEstType type = new NewEstType();
                    type.setEstType(str);
                    typeList.add(type);
                }
                DataSupport.saveAll(typeList);
            }
        }else if(obj instanceof NewEstCityBean){
            NewEstCityBean bean = (NewEstCityBean) obj;
            DataSupport.deleteAll(NewEstCity.class);
            // The whole city list is kept as one row of JSON text.
            NewEstCity city = new NewEstCity(new Gson().toJson(bean.getList()));
            city.save();
        }else if(obj instanceof AgencyAppConfig){
            AgencyAppConfig config = (AgencyAppConfig) obj;
            // Old config rows are removed so only this reply's row remains.
            DataSupport.deleteAll(AgencyAppConfig.class);
            config.save();
        }
        // Reached for every reply object, including types none of the branches match.
        count();
    }

    @Override
    public void responseError(VolleyError error) {
        // Errors report failure at once and are not counted. For ACTION_NEW_EST, one failure sends
        // config_error, and the other reply takes requestCnt only to 1 of 2, so no success
        // follows.
        sendMsg(false);
    }

    private void count(){
        requestCnt ++;
        // Exact match only: for ACTION_NEW_EST the first reply makes 1, the second makes 2 and
        // sends success.
        if(requestCnt == requestSum){
            if(messenger != null){
                sendMsg(true);
            }
        }
    }

    private void sendMsg(boolean isSuccess){
        if(messenger != null){
            Message msg = Message.obtain();
            msg.what = isSuccess ? R.id.config_success : R.id.config_error;
            try {
                // If the receiving side is gone, send throws RemoteException, which is printed and
                // dropped.
                messenger.send(msg);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }
}
