/*
 * Sends a like request for an activity, an info item or an estate reply, and updates the count
 * shown in a given text view when the server accepts it. Each public method builds the matching
 * api object with this provider as listener and queues it through request. On a code of 200,
 * response reads the count from the text view, increments it and writes it back. On any other code
 * it shows the server message as a toast instead.
 */
package com.jalratix.housekeeper.product.liandong.provider;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.custom.RequestApi;
import com.android.volley.custom.ResponseListener;
import com.jalratix.centalib.request.GsonRequest;
import com.jalratix.centalib.request.MyVolley;
import com.jalratix.housekeeper.product.liandong.api.ActReplyApi;
import com.jalratix.housekeeper.product.liandong.api.InfoReplyApi;
import com.jalratix.housekeeper.product.liandong.api.ReplyZanApi;
import com.jalratix.housekeeper.product.liandong.bean.AddReplyBean;
import com.growingio.android.sdk.agent.VdsAgent;

public class ZanProvider implements ResponseListener {

    private Context mContext;
    private RequestQueue mQueue;
    private AppCompatTextView atv_zan;

    public ZanProvider(Context context, AppCompatTextView atv_zan) {
        mContext = context;
        this.atv_zan = atv_zan;
        mQueue = MyVolley.getRequestQueue();
    }

    public void zanAct(String idAct) {
        request(new ActReplyApi(mContext, this, idAct));
    }

    public void zanInfo(String idInfo) {
        request(new InfoReplyApi(mContext, this, idInfo));
    }

    public void zanReply(String idEst, String idReply) {
        request(new ReplyZanApi(mContext, this, idEst, idReply));
    }

    private void request(RequestApi requestApi) {
        mQueue.add(new GsonRequest(requestApi));
    }

    @Override
    public void response(Object response) {
        if (response instanceof AddReplyBean) {
            AddReplyBean addReplyBean = (AddReplyBean) response;
            if (addReplyBean.getRCode() == 200) {
                // The current count is taken from the text view itself, so that view must hold
                // either a number or the plain label.
                String lastSrt = atv_zan.getText().toString();
                int lastNum;
                atv_zan.setVisibility(View.VISIBLE);
                // Empty text or the literal label means no likes yet, so the count starts at 1.
                if (TextUtils.isEmpty(lastSrt) || "赞".equals(lastSrt)) {
                    atv_zan.setText(String.valueOf(1));
                } else {
                    // Digit-only text is incremented, so "7" becomes "8". Any other text is left
                    // as it is.
                    if (lastSrt != null && TextUtils.isDigitsOnly(lastSrt)) {
                        lastNum = Integer.parseInt(lastSrt);
                        lastNum++;
                        atv_zan.setText(String.valueOf(lastNum));
                    }
                }
            } else {
                Toast toast = Toast.makeText(mContext.getApplicationContext(), addReplyBean.getRMessage(), Toast.LENGTH_SHORT);
                VdsAgent.showToast(toast);
            }
        }
    }

    /**
     * Transport failures are dropped without feedback. Only server replies with a non-200 code
     * produce a toast.
     */
    @Override
    public void responseError(VolleyError error) {
    }
}
