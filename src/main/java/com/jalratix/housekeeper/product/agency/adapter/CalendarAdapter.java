/*
 * Drives a fixed three-row RecyclerView: row 0 lists appointment (meet-see) records, row 1 go-out
 * entries and row 2 finished items, and each row embeds a FixListView backed by its own
 * CalendarItemAdapter. The caller sets source before the list binds. onBindViewHolder reads the
 * matching list from source, creates the child adapter the first time that section has entries,
 * and reuses it afterwards. Footer clicks in rows 0 and 1 switch the child adapter between one
 * entry and all entries, and collapsing reports the row index to the RecordExpandCloseListenner.
 * notifyChildView refreshes whichever child adapters exist without rebinding rows.
 */
package com.jalratix.housekeeper.product.agency.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalratix.centalib.widget.FixListView;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.adapter.ItemView.OnCalendarItemLongClickListener;
import com.jalratix.housekeeper.product.agency.bean.CalendarJourneyListBean;
import com.jalratix.housekeeper.product.agency.bean.CalendarRecord;
import com.jalratix.housekeeper.product.agency.bean.GoOutBean;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 日历行程列表：约看、外出、已完成三个分组
 */
public class CalendarAdapter extends RecyclerView.Adapter {
    /**
     * Row kinds whose ordinals serve as view-type ids, so ITEM1=0, ITEM2=1 and ITEM3=2 line up
     * with the row positions one to one.
     */
    public enum ItemType {
        ITEM1, ITEM2, ITEM3
    }

    /**
     * Child adapters, one per section, each created on the first bind of a non-empty section and
     * then kept; each stays null until then, which notifyChildView checks.
     */
    private CalendarItemAdapter meetSeeAdapter;
    private CalendarItemAdapter goOutAdapter;
    private CalendarItemAdapter finishedAdapter;

    /**
     * Must be set before the first bind, because onBindViewHolder dereferences it and its three
     * lists without null checks.
     */
    private CalendarJourneyListBean source;

    private boolean showAll = false;

    private OnCalendarItemLongClickListener onCalendarItemLongClickListener;

    /**
     * Receives the row index (0 or 1) when a section is collapsed; it is not called on expand.
     */
    private RecordExpandCloseListenner recordExpandCloseListenner;

    private RecyclerView.ViewHolder viewHolder;

    public interface RecordExpandCloseListenner {
        void closed(int pos);
    }

    /**
     * Both listeners are called from click handlers without null checks, so they must be non-null.
     */
    public CalendarAdapter(OnCalendarItemLongClickListener onCalendarItemLongClickListener, CalendarAdapter.RecordExpandCloseListenner recordExpandCloseListenner) {
        this.onCalendarItemLongClickListener = onCalendarItemLongClickListener;
        this.recordExpandCloseListenner = recordExpandCloseListenner;
    }


    public CalendarJourneyListBean getSource() {
        return source;
    }

    /**
     * Replacing the source does not replace child adapters that already exist; they keep the lists
     * they were built with, and only sections still lacking an adapter pick up the new lists.
     */
    public void setSource(CalendarJourneyListBean source) {
        this.source = source;
    }

    public boolean isShowAll() {
        return showAll;
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }

    @Override
    public int getItemViewType(int position) {
        // Maps position straight to type: 0 gives ITEM1, 1 gives ITEM2, and 2, the only other
        // position given getItemCount, gives ITEM3.
        if (position == 0) {
            return ItemType.ITEM1.ordinal();
        } else if (position == 1) {
            return ItemType.ITEM2.ordinal();
        } else {
            return ItemType.ITEM3.ordinal();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Each view type inflates its own section layout, and the holder casts in onBindViewHolder
        // rely on this pairing of position and type.
        if (viewType == ItemType.ITEM1.ordinal())
            return new MyViewHolder1(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calendarjourney_meetsee, parent, false));
        else if (viewType == ItemType.ITEM2.ordinal())
            return new MyViewHolder2(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calendarjourney_goout, parent, false));
        else
            return new MyViewHolder3(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calendarjourney_finished, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        if (position == 0) {
            // The adapter is created and attached to the list only when the section has entries
            // and no adapter exists yet; later binds reuse it without attaching it again.
            if (source.getTakingSees().size() > 0 && meetSeeAdapter == null) {
                meetSeeAdapter = new CalendarItemAdapter(source.getTakingSees(), CalendarItemAdapter.CalendarType.MEETSEE);
                ((MyViewHolder1) holder).lv_meetsee.setAdapter(meetSeeAdapter);
            }

            // The footer is hidden when at most one entry exists, since collapsed mode already
            // shows one row; otherwise it is shown.
            if (source.getTakingSees().size() <= 1) {
                ((MyViewHolder1) holder).ll_meetseefoot.setVisibility(View.GONE);
            } else {
                ((MyViewHolder1) holder).ll_meetseefoot.setVisibility(View.VISIBLE);
            }
            ((MyViewHolder1) holder).lv_meetsee.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                    // When the list is collapsed only row 0 exists, and that row is the first
                    // record, so the list position indexes directly into getTakingSees().
                    onCalendarItemLongClickListener.OnMeetSeeItemLongClick(source.getTakingSees().get(position));
                    // Returning false reports the long click as not consumed.
                    return false;
                }
            });
            ((MyViewHolder1) holder).ll_meetseefoot.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // When expanded, restore the expand icon and label, collapse to one row and
                    // tell the listener that section 0 closed; otherwise switch to the collapse
                    // icon and label and show all rows.
                    if (meetSeeAdapter.isShowAllInfo()) {
                        ((MyViewHolder1) holder).iv_meetseeupanddown.setImageResource(R.drawable.ic_outspread);
                        ((MyViewHolder1) holder).tv_meetseeupanddown.setText("展开");
                        meetSeeAdapter.setShowAllInfo(false);
                        recordExpandCloseListenner.closed(0);
                    } else {
                        ((MyViewHolder1) holder).iv_meetseeupanddown.setImageResource(R.drawable.ic_retracting);
                        ((MyViewHolder1) holder).tv_meetseeupanddown.setText("收起");
                        meetSeeAdapter.setShowAllInfo(true);
                    }
                    // Makes the list call getCount again, so the new row count takes effect.
                    meetSeeAdapter.notifyDataSetChanged();
                }
            });


        }

        if (position == 1) {
            // Unlike the meet-see section, an existing go-out adapter is notified on every bind so
            // that its list shows the current entries; the list is also made visible when the
            // adapter is first attached.
            if (source.getGoOutMessages().size() > 0) {
                if (goOutAdapter == null) {
                    goOutAdapter = new CalendarItemAdapter(source.getGoOutMessages(), CalendarItemAdapter.CalendarType.GOOUT);
                    ((MyViewHolder2) holder).lv_goout.setAdapter(goOutAdapter);
                    ((MyViewHolder2) holder).lv_goout.setVisibility(View.VISIBLE);
                } else {
                    goOutAdapter.notifyDataSetChanged();
                }

            }

            // Same rule as the meet-see footer: hidden for zero or one entry.
            if (source.getGoOutMessages().size() <= 1) {
                ((MyViewHolder2) holder).ll_gooutfoot.setVisibility(View.GONE);
            } else {
                ((MyViewHolder2) holder).ll_gooutfoot.setVisibility(View.VISIBLE);
            }

            ((MyViewHolder2) holder).lv_goout.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

                    onCalendarItemLongClickListener.OnGoOutItemLongClick(source.getGoOutMessages().get(position));

                    return false;
                }
            });

            ((MyViewHolder2) holder).ll_gooutfoot.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);

                    if (goOutAdapter.isShowAllInfo()) {
                        ((MyViewHolder2) holder).iv_gooutupanddown.setImageResource(R.drawable.ic_outspread);
                        ((MyViewHolder2) holder).tv_gooutupanddown.setText("展开");
                        goOutAdapter.setShowAllInfo(false);

                        // Row index 1 identifies the go-out section to the listener.
                        recordExpandCloseListenner.closed(1);
                    } else {
                        ((MyViewHolder2) holder).iv_gooutupanddown.setImageResource(R.drawable.ic_retracting);
                        ((MyViewHolder2) holder).tv_gooutupanddown.setText("收起");
                        goOutAdapter.setShowAllInfo(true);
                    }


                    goOutAdapter.notifyDataSetChanged();
                }
            });

        }

        if (position == 2) {
            // An empty finished list hides the whole section; it is shown again on a later
            // bind that has entries.
            if (source.getFinishedThingBeen().size() > 0) {
                ((MyViewHolder3) holder).ll_finished.setVisibility(View.VISIBLE);
                // The adapter is created and attached only the first time this section is bound
                // with entries.
                if (finishedAdapter == null) {
                    finishedAdapter = new CalendarItemAdapter(source.getFinishedThingBeen(), CalendarItemAdapter.CalendarType.FINISH);
                    ((MyViewHolder3) holder).lv_finish.setAdapter(finishedAdapter);
                }
            } else {
                ((MyViewHolder3) holder).ll_finished.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public int getItemCount() {
        // Always three sections, even when their lists are empty; during binding, an empty section
        // hides its own footer or container.
        return 3;
    }


    /**
     * Holds the meet-see section's views: the list, the expand/collapse footer, and the footer's
     * icon and label.
     */
    protected class MyViewHolder1 extends RecyclerView.ViewHolder {

        protected FixListView lv_meetsee;
        protected LinearLayout ll_meetseefoot;
        protected ImageView iv_meetseeupanddown;
        protected TextView tv_meetseeupanddown;


        public MyViewHolder1(View itemView) {
            super(itemView);

            lv_meetsee = (FixListView) itemView.findViewById(R.id.lv_meetsee);
            ll_meetseefoot = (LinearLayout) itemView.findViewById(R.id.ll_meetseefoot);
            iv_meetseeupanddown = (ImageView) itemView.findViewById(R.id.iv_meetseeupanddown);
            tv_meetseeupanddown = (TextView) itemView.findViewById(R.id.tv_meetseeupanddown);


        }
    }

    protected class MyViewHolder2 extends RecyclerView.ViewHolder {


        protected FixListView lv_goout;
        protected LinearLayout ll_gooutfoot;
        protected ImageView iv_gooutupanddown;
        protected TextView tv_gooutupanddown;

        public MyViewHolder2(View itemView) {
            super(itemView);


            lv_goout = (FixListView) itemView.findViewById(R.id.lv_goout);
            ll_gooutfoot = (LinearLayout) itemView.findViewById(R.id.ll_gooutfoot);
            iv_gooutupanddown = (ImageView) itemView.findViewById(R.id.iv_gooutupanddown);
            tv_gooutupanddown = (TextView) itemView.findViewById(R.id.tv_gooutupanddown);


        }
    }

    /**
     * The finished section has no footer; ll_finished is the container that is hidden when the
     * list is empty.
     */
    protected class MyViewHolder3 extends RecyclerView.ViewHolder {

        protected FixListView lv_finish;
        protected LinearLayout ll_finished;

        public MyViewHolder3(View itemView) {
            super(itemView);


            lv_finish = (FixListView) itemView.findViewById(R.id.lv_finish);
            ll_finished = (LinearLayout) itemView.findViewById(R.id.ll_finished);


        }
    }


    /**
     * Refreshes only the child adapters already created; call it after changing the lists held by
     * source so the embedded lists redraw without rebinding the rows.
     */
    public final void notifyChildView() {


        if (meetSeeAdapter != null) {
            meetSeeAdapter.notifyDataSetChanged();
        }


        if (goOutAdapter != null) {
            goOutAdapter.notifyDataSetChanged();
        }


        if (finishedAdapter != null) {
            finishedAdapter.notifyDataSetChanged();
        }
    }
}
