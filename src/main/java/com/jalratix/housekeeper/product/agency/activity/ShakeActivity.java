/*
 * Shake screen that draws random public estates or public customers, chosen by the "TAG_SHAKE"
 * extra: "EST" means estates, anything else means customers. A shake is accepted only while
 * canRequest is true. It plays a sound, animates two image halves, stops the shake listener,
 * vibrates and sends the matching API request. Both response and responseError restart the
 * listener and re-enable shaking. A non-empty result is serialized with Gson and passed to
 * ShakeResultActivity. onPause and onPostResume stop and restart the listener, and a menu item
 * toggles sound.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Vibrator;
import android.support.v7.widget.AppCompatTextView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.android.volley.VolleyError;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.api.PublicCustomerApi;
import com.jalratix.housekeeper.product.agency.api.PublicEstateApi;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.bean.PublicCustomerRespBean;
import com.jalratix.housekeeper.product.agency.bean.PublicEstateRespBean;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.widget.ShakeListener;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class ShakeActivity extends AgencyActivity implements ShakeListener.OnShakeListener {
    private AppCompatTextView atv_shake_description;
    private RelativeLayout mImgUp;
    private RelativeLayout mImgDn;
    private ShakeListener mShakeListener;
    private PublicEstateApi publicEstateApi;
    private PublicCustomerApi publicCustomerApi;
    /**
     * Set in appendEvents from the "TAG_SHAKE" extra and read by request and the result intent.
     */
    private String tag;
    private boolean shakeSound = true;
    /**
     * Gate that allows one request at a time. It is false from a shake until a response or error
     * arrives, and while the activity is paused.
     */
    private boolean canRequest = true;

    Vibrator mVibrator;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_shake;
    }

    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);
        // Hides the default title so that the later setToolbar call sets the shown title "摇一摇".
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        setToolbar(R.id.toolbar);
        setToolbar("摇一摇", true);

        atv_shake_description = (AppCompatTextView) findViewById(R.id.atv_shake_description);
        mImgUp = (RelativeLayout) this.findViewById(R.id.shakeImgUp);
        mImgDn = (RelativeLayout) this.findViewById(R.id.shakeImgDown);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops shake detection so no callbacks arrive after the activity is destroyed.
        if (mShakeListener != null) {
            mShakeListener.stop();
        }
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        // The superclass result is ignored; every item counts as handled.
        super.onOptionsItemSelected(item);

        if (item.getItemId() == R.id.menu_sound) {
            switchSound(item);
        }
        VdsAgent.handleClickResult(new Boolean(true));
        return true;
    }

    /**
     * Flips shakeSound and swaps the menu icon. The black icon variants are used when
     * changeToolbar is set.
     */
    private void switchSound(MenuItem item) {
        if (shakeSound) {
            shakeSound = false;
            if (changeToolbar) {
                item.setIcon(R.drawable.ic_shake_sound_off_black);
            } else {
                item.setIcon(R.drawable.ic_shake_sound_off);
            }
        } else {
            shakeSound = true;
            if (changeToolbar) {
                item.setIcon(R.drawable.ic_shake_sound_on_black);
            } else {
                item.setIcon(R.drawable.ic_shake_sound_on);
            }
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Resuming restarts detection and re-enables requests. The null check covers a listener
        // not yet created.
        if (mShakeListener != null) {
            mShakeListener.start();
            canRequest = true;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu resource follows the same changeToolbar flag that switchSound uses for its
        // icons.
        if (changeToolbar) {
            getMenuInflater().inflate(R.menu.menu_shake_black, menu);
        } else {
            getMenuInflater().inflate(R.menu.menu_shake, menu);
        }
        return true;
    }

    @Override
    public void onShake() {
        if (canRequest) {
            // Cleared before anything else, so repeated shake callbacks are ignored until a
            // response, an error or a resume sets it again.
            canRequest = false;

            playSound(R.raw.shake_sound_male);
            startAnim();
            // Detection stays off while the request is in flight. It is restarted in response or
            // responseError.
            mShakeListener.stop();
            startVibrato();
            request();
        }
    }

    /**
     * Each half moves half its own height, the upper one up and the lower one down, over 300 ms.
     * After a 1000 ms offset the second translation moves it back by the opposite half, so the net
     * offset ends at zero (−0.5 + 0.5).
     */
    public void startAnim() {
        AnimationSet animup = new AnimationSet(true);
        TranslateAnimation mytranslateanimup0 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f
                , Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -0.5f);
        mytranslateanimup0.setDuration(300);
        TranslateAnimation mytranslateanimup1 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f
                , Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, +0.5f);
        mytranslateanimup1.setDuration(300);
        mytranslateanimup1.setStartOffset(1000);
        animup.addAnimation(mytranslateanimup0);
        animup.addAnimation(mytranslateanimup1);
        mImgUp.startAnimation(animup);

        AnimationSet animdn = new AnimationSet(true);
        TranslateAnimation mytranslateanimdn0 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f
                , Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, +0.5f);
        mytranslateanimdn0.setDuration(300);
        TranslateAnimation mytranslateanimdn1 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f
                , Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -0.5f);
        mytranslateanimdn1.setDuration(300);
        mytranslateanimdn1.setStartOffset(1000);
        animdn.addAnimation(mytranslateanimdn0);
        animdn.addAnimation(mytranslateanimdn1);
        mImgDn.startAnimation(animdn);
    }

    //手机震动
    public void startVibrato() {
        // In this pattern the first value is a delay: off 500 ms, on 200 ms, off 500 ms, on 200
        // ms. A repeat index of −1 plays it once.
        mVibrator.vibrate(new long[]{500, 200, 500, 200}, -1);
    }

    private void request() {
        // API objects are created on first use and reused for later shakes of the same kind.
        if (tag.equals("EST")) {
            if (publicEstateApi == null)
                publicEstateApi = new PublicEstateApi(this, this);
            aRequest(publicEstateApi);
        } else {
            if (publicCustomerApi == null)
                publicCustomerApi = new PublicCustomerApi(this, this);
            aRequest(publicCustomerApi);
        }
    }

    @Override
    protected void appendEvents() {

        // The extras must contain "TAG_SHAKE", since tag is dereferenced right after.
        tag = getIntent().getExtras().getString("TAG_SHAKE");

        if(tag.equals("EST")){
            // finish() does not end this method, so the description and shake listener are still
            // set up after the permission toast.
            if (!PermUserUtil.hasMenuPermisstion("Property.public-estate")) {
                toast("抱歉，您没有相关权限！");
                finish();
            }

            atv_shake_description.setText("试一下？摇出几个公盘吧");
        }else{
            if (!PermUserUtil.hasMenuPermisstion("Customer.public-customer")) {
                toast("抱歉，您没有相关权限！");
                finish();
            }

            atv_shake_description.setText("试一下？摇出几个公客吧");
        }
        // The vibrator is taken from the application context and used by startVibrato.
        mVibrator = (Vibrator) getApplication().getSystemService(Service.VIBRATOR_SERVICE);
        mShakeListener = new ShakeListener(this);
        mShakeListener.setOnShakeListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing stops detection and blocks requests until onPostResume runs.
        if (mShakeListener != null) {
            mShakeListener.stop();
            canRequest = false;
        }
    }

    @Override
    public void response(Object obj) {

        super.response(obj);

        // Re-enabled before the data check, so the next shake works whether or not this result is
        // usable.
        if (mShakeListener != null) {
            mShakeListener.start();
            canRequest = true;
        }

        // The match sound and any navigation happen only when the base class accepts the response.
        if (checkResponseData(obj)) {
            playSound(R.raw.shake_match);
            if (obj instanceof PublicEstateRespBean) {
                PublicEstateRespBean publicEstateRespBean = (PublicEstateRespBean) obj;
                // The "nothing found" toast shows only for a non-null, empty list. A null list
                // falls to the else branch and still opens the result screen.
                if (publicEstateRespBean.getPublicEstates() != null && publicEstateRespBean.getPublicEstates().size() <= 0) {
                    toast("很遗憾，您没有摇到任何公盘");
                } else {
                    // The whole response bean goes to the result screen as a JSON string, together
                    // with tag so it knows which kind it holds.
                    String publicEsts = new Gson().toJson(publicEstateRespBean);
                    Intent intent = new Intent(this, ShakeResultActivity.class);
                    intent.putExtra("TAG_SHAKE", tag);
                    intent.putExtra("TAG_SHAKE_RESULT_DATA", publicEsts);
                    startActivity(intent);
                }
            } else if (obj instanceof PublicCustomerRespBean) {

                PublicCustomerRespBean publicCustomerRespBean = (PublicCustomerRespBean) obj;
                if (publicCustomerRespBean.getPublicCustomers() != null && publicCustomerRespBean.getPublicCustomers().size() <= 0) {
                    toast("很遗憾，您没有摇到任何公客");
                } else {
                    String publicCustomers = new Gson().toJson(publicCustomerRespBean);
                    Intent intent = new Intent(this, ShakeResultActivity.class);
                    intent.putExtra("TAG_SHAKE", tag);
                    intent.putExtra("TAG_SHAKE_RESULT_DATA", publicCustomers);
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    public void responseError(VolleyError error) {
        super.responseError(error);

        // The error path restores shaking just like a successful response.
        if (mShakeListener != null) {
            mShakeListener.start();
            canRequest = true;
        }
    }

    //播放音频
    private void playSound(int id) {
        // Nothing is played while sound is toggled off in the menu.
        if (!shakeSound) {
            return;
        }

        // A new pool is built on each call. load works asynchronously, so the 300 ms sleep on the
        // calling thread gives it time before play.
        SoundPool sp = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
        sp.load(this, id, 1);//设置需要播放的资源
        try {
            Thread.sleep(300);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Plays at full left and right volume, priority 0, no loop and normal rate.
        sp.play(1, 1, 1, 0, 0, 1);
    }
}
