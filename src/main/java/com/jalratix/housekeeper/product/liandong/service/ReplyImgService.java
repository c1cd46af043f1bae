/*
 * Uploads a batch of reply images one after another and reports progress back to the caller
 * through a Messenger. onHandleIntent copies the path list into imgList and enqueues only the
 * first upload on the shared Volley queue. Each successful ReplyUploadBean response then records
 * the returned image id and enqueues the next path, so the chain advances inside the response
 * callbacks rather than in a loop. imgList, idList and position are shared between onHandleIntent
 * and the callbacks. The caller gets config_process on each advance, config_success with the id
 * list at the end, or config_error on a non-200 code or a network error.
 */
package com.jalratix.housekeeper.product.liandong.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.custom.RequestApi;
import com.android.volley.custom.ResponseListener;
import com.jalratix.centalib.request.GsonRequest;
import com.jalratix.centalib.request.MyVolley;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.liandong.api.PostReplyImgApi;
import com.jalratix.housekeeper.product.liandong.bean.ReplyUploadBean;
import com.jalratix.housekeeper.utils.UploadUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传回复图片
 */
public class ReplyImgService extends IntentService implements ResponseListener {

    /**
     * Key for the ArrayList<String> of image paths; PARAM2 is the key for the Messenger that
     * receives every status message.
     */
    public static final String EXTRA_PARAM1 = "com.jalratix.housekeeper.product.liandong.service.extra.PARAM1";
    public static final String EXTRA_PARAM2 = "com.jalratix.housekeeper.product.liandong.service.extra.PARAM2";

    private RequestQueue mRequestQueue;

    private List<String> imgList = new ArrayList<>();
    private List<String> idList = new ArrayList<>();

    /**
     * Zero-based index into imgList of the image whose upload is in flight.
     */
    private int position = 0;

    private Messenger messenger;

    public ReplyImgService() {
        super("ReplyImgService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        List<String> temp = intent.getStringArrayListExtra(EXTRA_PARAM1);

        // A null or empty list ends the intent without any upload or message.
        if(temp != null && temp.size() > 0){

            messenger = (Messenger) intent.getExtras().get(EXTRA_PARAM2);

            mRequestQueue = MyVolley.getRequestQueue();

            imgList.addAll(temp);

            request(new PostReplyImgApi(this, this, UploadUtil.getUploadString(imgList.get(0))));

        }

    }

    private void request(RequestApi requestApi) {
        mRequestQueue.add(new GsonRequest(requestApi));
    }

    @Override
    public void response(Object response) {

        if (response instanceof ReplyUploadBean) {

            ReplyUploadBean replyUploadBean = (ReplyUploadBean) response;

            if(replyUploadBean.getRCode() == 200){

                idList.add(String.valueOf(replyUploadBean.getReplyUpload().getImgId()));

                // With three images, the first success moves position from 0 to 1 and sends arg1 =
                // 2, the one-based number of the image now starting; after the third success the
                // else branch reports completion.
                if((position+1) < imgList.size()){
                    position += 1;

                    Message message = Message.obtain();
                    message.what = R.id.config_process;
                    message.arg1 = position + 1;
                    try {
                        messenger.send(message);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }

                    request(new PostReplyImgApi(this, this, UploadUtil.getUploadString(imgList.get(position))));
                }else{

                    Message message = Message.obtain();
                    message.what = R.id.config_success;
                    // Carries the idList instance itself, with ids in the same order as imgList.
                    message.obj = idList;
                    try {
                        messenger.send(message);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }

            }else{

                // A non-200 code stops the chain, and the ids already collected are not sent.
                Message message = Message.obtain();
                message.what = R.id.config_error;
                try {
                    messenger.send(message);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    @Override
    public void responseError(VolleyError error) {

        Message message = Message.obtain();
        message.what = R.id.config_error;
        try {
            messenger.send(message);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
