/*
 * Counts calls to invoke and fires the listener once clickCount calls have come close together,
 * then starts counting from zero. Each call stamps mLastTime and posts a check timeSpan ms later
 * that resets the count when no newer call has come in. The Handler is created on the first
 * invoke, so it posts to the looper of that thread.
 */
package com.jalratix.housekeeper.widget;

import android.os.Handler;

import java.util.Date;

public class MultiClickTrigger {
    private long mLastTime = 0;//最后一次点击的时间
    private int mClickCount = 0;//连续点击次数
    private Handler mHandler;//延时处理任务的handler
    private long timeSpan = 1000; //多击事件的间隔时间
    private int clickCount = 5;//认定为多击事件的次数
    private OnMultiClickListener mMultiClickListener;

    /**
     * 多次点击触发事件的类
     *
     * @param intervalMillis 时间间隔（毫秒）
     * @param clickCount     触发事件的点击次数
     */
    public MultiClickTrigger(long intervalMillis, int clickCount) {
        this.timeSpan = intervalMillis;
        this.clickCount = clickCount;
    }

    /**
     * 多次点击触发事件的类
     *
     * @param intervalMillis 时间间隔（毫秒）
     * @param clickCount     触发事件的点击次数
     * @param listener       连续点击事件的触发动作
     */
    public MultiClickTrigger(long intervalMillis, int clickCount, OnMultiClickListener listener) {
        this.timeSpan = intervalMillis;
        this.clickCount = clickCount;
        this.mMultiClickListener = listener;
    }

    /**
     * 多次点击触发事件的类
     *
     * @param listener 连续点击事件的触发动作
     */
    public MultiClickTrigger(OnMultiClickListener listener) {
        this.mMultiClickListener = listener;
    }

    /**
     * click方法中需要加上此方法
     */
    public void invoke() {
        if (mHandler == null) {
            mHandler = new Handler();
        }
        mLastTime = new Date().getTime();
        mClickCount++;
        // With the defaults of 5 clicks and 1000 ms, five calls each less than a second apart fire
        // on the fifth; the count goes back to 0, and no check is posted for that call.
        if (mClickCount >= clickCount) {//已满足多击条件
            //快速点击到指定次数
            if (mMultiClickListener != null)
                mMultiClickListener.invoke();

            mClickCount = 0;
            return;
        }


        // Each posted check compares the time against the latest call, not against the call that
        // posted it, so an earlier check that finds a newer mLastTime leaves the count alone.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //检验是否是多击操作
                long curTime = new Date().getTime();
                long interval = (curTime - mLastTime);
                if (interval > timeSpan) {//在指定时间内进行下一次点击，否则连续点击次数归0
                    mClickCount = 0;
                }

            }
        }, timeSpan);
    }

    public interface OnMultiClickListener {
        /**
         * 触发的动作
         */
        void invoke();
    }

}
