/*
 * Binds call records to rows with owner, reformatted call time, operator, department, a
 * collapsible follow-up note and a play button. Tapping the button hands the whole list and the
 * row position to the PlayAudioInterface owner, which runs playback and reports back through
 * setPlayIndex and setPauseIndex to pick the icons. The note's expanded state is stored on each
 * bean by position, so a recycled row can restore it.
 */
package com.jalratix.housekeeper.product.agency.adapter;

import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.jalratix.centalib.util.ViewHolder;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.bean.CallRecordResultBean;
import com.jalratix.housekeeper.widget.CollapsibleTextView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CallRecordAdapter extends BaseAdapter {
    private List<CallRecordResultBean> callRecordResultBeanList;
    /**
     * Receives play taps; the adapter itself plays no audio.
     */
    private PlayAudioInterface playAudioInterface;

    /**
     * -1 means no row is playing or paused.
     */
    private int playIndex = -1;
    private int pauseIndex = -1;

    public CallRecordAdapter(PlayAudioInterface playAudioInterface, List<CallRecordResultBean> callRecordResultBeanList) {
        this.callRecordResultBeanList = callRecordResultBeanList;
        this.playAudioInterface = playAudioInterface;
    }

    public List<CallRecordResultBean> getCallRecordResultBeanList() {
        return callRecordResultBeanList;
    }

    public void setCallRecordResultBeanList(List<CallRecordResultBean> callRecordResultBeanList) {
        this.callRecordResultBeanList = callRecordResultBeanList;
    }

    public void setPlayIndex(int playIndex) {
        this.playIndex = playIndex;
    }

    public void setPauseIndex(int pauseIndex) {
        this.pauseIndex = pauseIndex;
    }

    @Override
    public int getCount() {
        return callRecordResultBeanList.size();
    }

    @Override
    public Object getItem(int i) {
        return callRecordResultBeanList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_call_record, null);
            // The expand listener is attached once per inflated view and reads the list field at
            // call time, so it follows whatever position the view is given and any list set later.
            CollapsibleTextView call_record_stv_stretchy = ViewHolder.get(view,R.id.stv_stretchy);
            call_record_stv_stretchy.setExpandStatusChangeListener(new CollapsibleTextView.ExpandStatusChangeListener() {
                @Override
                public void setExpandStatus(int status,int pos) {
                    callRecordResultBeanList.get(pos).setExpandStatus(status);
                }

                @Override
                public int getExpandStatus(int pos) {
                    return callRecordResultBeanList.get(pos).getExpandStatus();
                }
            });
        }

        AppCompatTextView atv_name = ViewHolder.get(view, R.id.atv_name);
        AppCompatTextView atv_time = ViewHolder.get(view, R.id.atv_time);
        AppCompatTextView atv_operator = ViewHolder.get(view, R.id.atv_operator);
        AppCompatTextView atv_operation_depart = ViewHolder.get(view, R.id.atv_operation_depart);
        ImageView iv_play_record = ViewHolder.get(view, R.id.iv_play_record);
        CollapsibleTextView text = ViewHolder.get(view,R.id.stv_stretchy);
        // The view is recycled across positions, so its position is reset on every bind.
        text.setPosition(position);

        CallRecordResultBean callRecordResultBean = callRecordResultBeanList.get(position);
        // The label is always shown; with an empty or null follow-up only the label appears.
        if (!TextUtils.isEmpty(callRecordResultBean.getRelevantFollow())){
            text.setContent("相关跟进："+callRecordResultBean.getRelevantFollow());
        }else {
            text.setContent("相关跟进：");
        }

        //设置姓名
        atv_name.setText(callRecordResultBean.getOwner());
        //设置时间
        try {
            Date date;
            SimpleDateFormat sdf;
            // Converts a date-time with a literal T separator into a dotted date and
            // space-separated time. If parsing fails the exception is printed and the time text
            // keeps whatever the recycled view held.
            sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            date = sdf.parse(callRecordResultBean.getCallTime());
            sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
            atv_time.setText(sdf.format(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //设置经办人
        atv_operator.setText(callRecordResultBean.getOperator());
        //设置经办人门店
        atv_operation_depart.setText(callRecordResultBean.getOperationDepart());
        //设置播放按钮图标
        if (TextUtils.isEmpty(callRecordResultBean.getTape())){
            iv_play_record.setImageResource(R.drawable.no_audio);
        }else {
            // playIndex is checked before pauseIndex, so a row named by both shows the pause icon.
            if (position == playIndex) {
                iv_play_record.setImageResource(R.drawable.audio_pause);
            } else if (position == pauseIndex) {
                iv_play_record.setImageResource(R.drawable.audio_play);
            } else {
                iv_play_record.setImageResource(R.drawable.audio);
            }
        }
        iv_play_record.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // position is final and captured at bind, so the callback receives the row this
                // view currently shows.
                playAudioInterface.playAudio(callRecordResultBeanList,position);
            }
        });

        return view;
    }

    //播放录音接口
    public interface PlayAudioInterface{
        /**
         * Implemented by the list's owner; position indexes into the given list.
         */
        void playAudio(List<CallRecordResultBean> callRecordResultBeanList,int position);
    }
}
