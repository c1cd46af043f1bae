/*
 * Lets the user set a gesture unlock pattern by drawing it twice. The anonymous listener built in
 * appendEvents keeps the first drawing, and the activity's type field tracks which drawing comes
 * next. When the second drawing equals the first, the pattern string is stored locally under
 * "LOCK_PASSWORD" and an AccountLockApi request with type 1 is sent. The activity may then open a
 * main screen, and it always finishes. A mismatch shows an error hint and the reset link, and
 * tapping that link sets type back to 1.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.jalratix.centalib.util.SprfUtil;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.main.MainActivity;
import com.jalratix.housekeeper.product.agency.activity.v1.V1MainActivity;
import com.jalratix.housekeeper.product.agency.api.AccountLockApi;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.util.GestureLockUtil;
import com.jalratix.housekeeper.utils.CityCodeUtil;
import com.jalratix.housekeeper.widget.GestureLockViewGroup;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;

/***
 * 设置解锁图案
 */
public class SetGestureLockActivity extends AgencyActivity implements View.OnClickListener {

    private GestureLockViewGroup setlock_gestureLockViewGroup;
    private TextView tv_setlock_hint;
    private TextView tv_lock_reset;
    private AppCompatTextView tvSetGestureLockTitle;
    /**
     * Step counter shared by the gesture listener and the reset click. The listener moves it from
     * 1 to 2, and only the reset click moves it back to 1.
     */
    private int type = 1;// type=1为第一次设置,type=2为第二次设置
    private Intent intent;
    /**
     * Overwritten in initView by the "MainActivity" extra, which is null when that extra is
     * absent. Only the exact value "MainActivity" makes a successful setup open a main screen.
     */
    private String jumpFrom = "null";
    private AccountLockApi accountLockApi;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_setgesturelock;
    }

    @Override
    protected void initView() {

        intent = getIntent();
        jumpFrom = intent.getStringExtra("MainActivity");

        // Defaults to false when the caller passes nothing, and is handed to setToolbar along with
        // an empty title.
        boolean backdisplay = intent.getBooleanExtra("backdisplay", false);

        setToolbar(R.id.toolbar);
        setToolbar("", backdisplay);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);

        tv_setlock_hint = (TextView) findViewById(R.id.tv_setlock_hint);
        setlock_gestureLockViewGroup = (GestureLockViewGroup) findViewById(R.id.setlock_gestureLockViewGroup);
        // Passes a very large count as the view's unmatched boundary. The matching
        // onUnmatchedExceedBoundary callback below is empty anyway.
        setlock_gestureLockViewGroup.setUnMatchExceedBoundary(10000000);
        tv_lock_reset = (TextView) findViewById(R.id.tv_lock_reset);
        tvSetGestureLockTitle = (AppCompatTextView) findViewById(R.id.tv_set_gesture_lock_title);

        // Tianjin styling recolours the title, toolbar and reset link, and sets the inherited
        // changeToolbar flag.
        if (CityCodeUtil.isTianJin(this)) {
            tvSetGestureLockTitle.setTextColor(ContextCompat.getColor(this, R.color.black_dark));
            mToolbar.setBackgroundResource(R.drawable.tool_bar_line);
            mToolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.black_dark));
            tv_lock_reset.setTextColor(ContextCompat.getColor(this, R.color.black_dark));

            changeToolbar = true;
        }

        // Created once here and reused for the save request sent after a confirmed pattern.
        accountLockApi = new AccountLockApi(this, this);
    }

    @Override
    protected void appendEvents() {

        tv_lock_reset.setOnClickListener(this);

        setlock_gestureLockViewGroup.setOnGestureLockViewListener(new GestureLockViewGroup.OnGestureLockViewListener() {

            // These live in the listener, not the activity, so firstChoose survives a reset and is
            // only replaced by the next first drawing.
            private String firstChoose;
            private String secondChoose;
            private ArrayList<Integer> mSecondChoose;

            @Override
            public void onBlockSelected(int cId) {

            }

            @Override
            public void onGestureEvent(boolean matched) {
                // The matched flag is ignored. In step 1 any drawing that reaches this callback is
                // accepted as the candidate pattern.
                if (type == 1) {//第一次设置
                    type = 2;
                    ArrayList<Integer> choose = setlock_gestureLockViewGroup.getInputAnswer();
                    firstChoose = GestureLockUtil.chooseToString(choose);
                    tv_setlock_hint.setText("请再次绘制解锁图案");

                } else if (type == 2) {//第二次设置
                    ArrayList<Integer> choose = setlock_gestureLockViewGroup.getInputAnswer();

                    secondChoose = GestureLockUtil.chooseToString(choose);

                    // Both sides come from GestureLockUtil.chooseToString, so the same blocks in
                    // the same order are needed for a match.
                    if (firstChoose.equals(secondChoose)) {

                        // The pattern is saved locally before the request is sent. The activity
                        // finishes right away without waiting for the response.
                        SprfUtil.setString(SetGestureLockActivity.this, "LOCK_PASSWORD", secondChoose);
                        accountLockApi.setType(1);
                        request(accountLockApi);

                        // Which main screen opens depends on CityCodeUtil.isLoadNewView.
                        if (jumpFrom != null && jumpFrom.equals("MainActivity")) {
                            if (CityCodeUtil.isLoadNewView(SetGestureLockActivity.this)) {
                                intent = new Intent(SetGestureLockActivity.this, MainActivity.class);
                            } else {
                                intent = new Intent(SetGestureLockActivity.this, V1MainActivity.class);
                            }
                            startActivity(intent);
                        }
                        finish();
                    } else {
                        // type stays 2 on a mismatch, so a further drawing is compared with the
                        // same first pattern again until reset is tapped.
                        tv_setlock_hint.setText("与上次绘制不一致,请重新绘制");
                        tv_setlock_hint.setTextColor(0xffee2e20);
                        Animation cycleAnim = AnimationUtils.loadAnimation(SetGestureLockActivity.this, R.anim.mylock_translate);
                        tv_setlock_hint.startAnimation(cycleAnim);
                        tv_lock_reset.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onUnmatchedExceedBoundary() {
            }

            @Override
            public void onLessThanFour() {
                // Shows the hint and shakes it but leaves type unchanged, so the same step is
                // repeated.
                tv_setlock_hint.setText("请连接四个以上的点");
                Animation cycleAnim = AnimationUtils.loadAnimation(SetGestureLockActivity.this, R.anim.mylock_translate);
                tv_setlock_hint.startAnimation(cycleAnim);
            }

        });

    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.tv_lock_reset:
                // Restores step 1, the initial prompt and the grey hint colour, and hides the
                // reset link again.
                type = 1;
                tv_setlock_hint.setText("请绘制解锁图案");
                tv_setlock_hint.setTextColor(0xff7b7b7b);
                tv_lock_reset.setVisibility(View.GONE);
                break;
        }
    }

}
