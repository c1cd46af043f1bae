/*
 * Shows a paged list of reply posts in a pull-to-refresh MeListView. The host fetches each page
 * and passes it in through load, and pull gestures are relayed to the callback set with
 * setOnRefreshCallBack. The backing list is owned here and shared by reference with ForumAdapter,
 * so every change to it is followed by a list-view refresh. Tapping a row opens the reply detail
 * screen for a result, and a RESULT_OK reply removes that row. Tapping a staff entry inside a row
 * opens a dialog to call or chat with that person.
 */
package com.jalratix.housekeeper.product.liandong.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.jalratix.centaim.ChatActivity;
import com.jalratix.centalib.base.FragNotify;
import com.jalratix.centalib.util.SprfUtil;
import com.jalratix.centalib.util.SystemUtil;
import com.jalratix.centalib.widget.MeListView;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.base.HkBaseFragment;
import com.jalratix.housekeeper.product.liandong.activity.ReplyDetailActivity;
import com.jalratix.housekeeper.product.liandong.adapter.ForumAdapter;
import com.jalratix.housekeeper.product.liandong.bean.EstReply;
import com.jalratix.housekeeper.product.liandong.bean.EstStaff;
import com.jalratix.housekeeper.product.liandong.provider.NewEstStaffProvider;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class ReplyFragment extends HkBaseFragment implements AdapterView.OnItemClickListener {

    private MeListView mlv_me_list;
    private ForumAdapter forumAdapter;
    /**
     * Shared by reference with ForumAdapter: mutate it here, then notify the list view, or the
     * rows shown and the data drift apart.
     */
    private List<EstReply> list = new ArrayList<>();

    /**
     * External handler that receives both pull directions; initView forwards to it without a null
     * check, so it must be set before the user can pull.
     */
    private MeListView.OnRefreshCallBack onRefreshCallBack;
    /**
     * Request code for the detail screen; onActivityResult acts only on results carrying this
     * code.
     */
    private static final int OPRATE = 100;
    /**
     * Index of the last tapped row, kept so a RESULT_OK from the detail screen knows which row to
     * remove.
     */
    private int lastPos;
    /**
     * One cross-fading Glide builder made in initView and handed to ForumAdapter, which reuses it
     * for every row's images.
     */
    private DrawableRequestBuilder<String> drawableRequestBuilder;


    public void setOnRefreshCallBack(MeListView.OnRefreshCallBack onRefreshCallBack) {
        this.onRefreshCallBack = onRefreshCallBack;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_forum;
    }

    @Override
    protected void initView() {
        mlv_me_list = (MeListView) view.findViewById(R.id.mlv_me_list);
        mlv_me_list.setOnItemClickListener(this);
        // Wraps the external callback instead of passing it directly, so it is read at pull time
        // and may be assigned after initView.
        mlv_me_list.setOnRefreshCallBack(new MeListView.OnRefreshCallBack() {
            @Override
            public void downRefresh() {
                onRefreshCallBack.downRefresh();
            }

            @Override
            public void upRefresh() {
                onRefreshCallBack.upRefresh();
            }
        });
        drawableRequestBuilder = Glide.with(this).fromString().crossFade();
    }

    @Override
    protected void prepared() {
        // Turns the refresh indicator on before the base prepared step, so the first fetch shows
        // as in progress; load turns it off again.
        mlv_me_list.setRefresh(true);
        super.prepared();
    }

    @Override
    public void notify(FragNotify fragNotify, Object result) {
        // Only STATUS is handled and other values are ignored; for STATUS, result must be a
        // non-null Boolean, or the cast and unboxing throw.
        switch (fragNotify) {
            case STATUS:
                boolean state = (boolean) result;
                if (state) {   //down refreshing
                    mlv_me_list.smoothScrollToPosition(0);
                }
                mlv_me_list.setRefresh(state);
                break;
        }
    }


    /**
     * @description load data.
     */
    public void load(MeListView.RefreshType refreshType, List<EstReply> tempList) {
        // The indicator is cleared before the null check, so a null page still stops the spinner.
        mlv_me_list.setRefresh(false);
        if (tempList == null) {
            return;
        }

        // A page of fewer than 10 rows is taken as the last page: 7 rows disables loading more,
        // while 10 or more keeps it enabled.
        if (tempList.size() < 10) {//锁定
            mlv_me_list.setCanRefreshMore(false);
        } else {
            mlv_me_list.setCanRefreshMore(true);
        }
        // A DOWN refresh replaces the contents and jumps to the top; any other type appends after
        // the rows already shown.
        if (refreshType == MeListView.RefreshType.DOWN) {
            mlv_me_list.smoothScrollToPosition(0);
            list.clear();
        }
        list.addAll(tempList);

        // The adapter is built on the first non-null page and bound to the same list, so later
        // pages only need a notify.
        if (forumAdapter == null) {
            forumAdapter = new ForumAdapter(getActivity(), list, drawableRequestBuilder);
            forumAdapter.setOnStaffClick(new NewEstStaffProvider.OnStaffClick() {
                @Override
                public void click(EstStaff staff) {
                    showStaffDialog(staff);
                }
            });
            mlv_me_list.setAdapter(forumAdapter);
        } else {
            mlv_me_list.notifyDataSetChanged();
        }
    }

    public int getListSize() {
        return list.size();
    }


    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        lastPos = position;
        Intent intent = new Intent(getActivity(), ReplyDetailActivity.class);
        // The detail screen receives the tapped row's reply id under the extra key ID_REPLY.
        intent.putExtra("ID_REPLY", list.get(position).getReplyId());
        startActivityForResult(intent, OPRATE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Removes the row recorded in lastPos: tapping row 3 and getting RESULT_OK back removes
        // list index 3.
        if (resultCode == Activity.RESULT_OK && requestCode == OPRATE) {//delete
            list.remove(lastPos);
            mlv_me_list.notifyDataSetChanged();
        }
    }

    /**
     * @description  show staff dialog  .
     */
    protected void showStaffDialog(final EstStaff staff) {
        // No dialog opens when the staff is null, has an empty staff number, or has the same
        // number as the stored STAFF_NO value.
        if (staff == null || TextUtils.isEmpty(staff.getStaffNo()) || staff.getStaffNo().equals(SprfUtil.getString(getActivity(), "STAFF_NO", ""))) {
            return;
        }
        new AlertDialog.Builder(getActivity())
                .setTitle(staff.getCnName())
                .setItems(new String[]{"拨打电话", "与Ta聊天"}, new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        // Item 0 (call) falls to default: it dials the mobile number, or shows a
                        // toast when none is set. Item 1 opens chat.
                        switch (which) {
                            default:
                                if (TextUtils.isEmpty(staff.getMobile())) {
                                    toast("该联系人暂未添加手机号");
                                } else {
                                    SystemUtil.call_dial(getActivity(), staff.getMobile());
                                }
                                break;
                            case 1:  //聊天
                                // The chat target id is built from city code and lower-cased staff
                                // number: city "sh" with staff "AB12" gives "s_sh_ab12".
                                startActivity(new Intent(getActivity(), ChatActivity.class).putExtra("TARGET_ID", "s_" + staff.getCityCode() + "_" + staff.getStaffNo().toLowerCase()));
                                break;
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .create().show();
    }

}
