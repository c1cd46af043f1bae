/*
 * Shows one official message: its title, its formatted update time and its body in a WebView. The
 * id comes from the intent, and a single InfoApi request fetches the message. initView also
 * decrements a stored unread-style counter. Only a reply with code 200 fills the views.
 */
package com.jalratix.housekeeper.main.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatTextView;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalratix.centalib.util.SprfUtil;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.base.HkBaseActivity;
import com.jalratix.housekeeper.constant.ApiDomainUtil;
import com.jalratix.housekeeper.main.api.InfoApi;
import com.jalratix.housekeeper.main.bean.Info;
import com.jalratix.housekeeper.main.bean.InfoBean;
import com.jalratix.housekeeper.utils.DateUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class OfficialMassageDetailActivity extends HkBaseActivity {
    private InfoApi infoApi;

    private Info info;

    private TextView tv_official_massage_detail_title;
    private TextView tv_official_massage_detail_time;
    private WebView wv_official_massage_detail_content;
    private int infoId;

    private LinearLayout ll_outofdate;
    private AppCompatTextView atv_outofdate;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_official_massage_detail;
    }

    @Override
    protected void initView() {
        infoApi = new InfoApi(this,this);
        // Defaults to 0 when the intent carries no id.
        infoId = getIntent().getIntExtra(OfficialMassageActivity.INFO_ID,0);
        setToolbar(R.id.official_massage_detail_toolbar);
        setToolbar("消息详情",true);
        ll_outofdate = (LinearLayout) findViewById(R.id.ll_outofdate);
        atv_outofdate = (AppCompatTextView) findViewById(R.id.atv_outofdate);
        tv_official_massage_detail_title = (TextView) findViewById(R.id.tv_official_massage_detail_title);
        tv_official_massage_detail_time = (TextView) findViewById(R.id.tv_official_massage_detail_time);
        wv_official_massage_detail_content = (WebView) findViewById(R.id.wv_official_massage_detail_content);
        // Decrements the stored counter and stops at zero; a stored 3 becomes 2, while 0 stays 0.
        if (SprfUtil.getInt(this, "OFFICIAL_MESSAGE_INFO", 0) > 0) {
            SprfUtil.setInt(this, "OFFICIAL_MESSAGE_INFO", SprfUtil.getInt(this, "OFFICIAL_MESSAGE_INFO", 0) - 1);
        }
        reset();
    }

    /**
     * Needs info to be set, so it is called only from response after a successful reply.
     */
    private void setData() {
        tv_official_massage_detail_title.setText(info.getTitle());
        // The body is loaded from the message URL with the id as a query parameter; id 42 gives
        // the domain URL followed by "?infoid=42".
        String url = ApiDomainUtil.getApiDomainUtil().getOfficialMessageUrl(this)+"?infoid="+infoId;
        wv_official_massage_detail_content.loadUrl(url);
        long time =DateUtil.Format4Date(info.getUpdateTime());
        // Divides the parsed update time by 1000 before formatting it.
        tv_official_massage_detail_time.setText(DateUtil.replymodDate(time/1000));

    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        if (item.getItemId() == android.R.id.home) {
            finish();
            VdsAgent.handleClickResult(new Boolean(true));
            return true;
        }
        boolean handled = super.onOptionsItemSelected(item);
        VdsAgent.handleClickResult(new Boolean(handled));
        return handled;
    }
    @Override
    public void response(Object result) {
        if (result instanceof InfoBean){
            InfoBean infoBean = (InfoBean) result;
            // Replies with any other code leave the screen unchanged.
            if (infoBean.getRCode() == 200){
                info = infoBean.getInfo();
                setData();
            }
        }
    }

    private void reset(){
        infoApi.setId(infoId);
        request();
    }

    private void request(){
        request(infoApi);
    }

    /**
     * Static, so it keeps no implicit reference to the activity; it updates the TextView it was
     * given when a message with what 257 arrives.
     */
    private static class MyHandler extends Handler{
        private Context context;
        private TextView tv_official_massage_detail_content;


        public MyHandler(Context context,TextView tv_official_massage_detail_content){
            this.context = context;
            this.tv_official_massage_detail_content = tv_official_massage_detail_content;
        }

        @Override
        public void handleMessage(Message msg) {
            // 257: image update message
            if (msg.what == 257){
                tv_official_massage_detail_content.setText((CharSequence) msg.obj);
            }
            // Every message, whether handled above or not, is also passed to the base Handler.
            super.handleMessage(msg);
        }
    }
}
