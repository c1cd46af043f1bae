/*
 * Shows property-expansion reviews in a RecyclerView and lets a long press reach the caller only
 * when the logged-in user's audit rights cover that review. Binding turns each bean's numeric type
 * and audit status into fixed Chinese labels and reformats its creation time. The inner ViewHolder
 * listens for long presses on its own row. It checks the MySelf, MyDepartment and All rights in
 * that order and hands the first match to OnItemClickListener with the row position.
 */
package com.jalratix.housekeeper.product.agency.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.bean.OfficialWebsiteBean;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.sqlitemodel.Identify;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * Extends the raw RecyclerView.Adapter type, so onBindViewHolder gets the base holder type and
 * must cast it to the inner ViewHolder made in onCreateViewHolder.
 */
public class OfficialWebsiteAdapter  extends RecyclerView.Adapter{
    /**
     * Held by reference. getItemCount treats null as empty, but binding and the long-press checks
     * index it directly.
     */
    private List<OfficialWebsiteBean> beans;
    private OnItemClickListener mListener;
    private Context context;


    public OfficialWebsiteAdapter(Context context, List<OfficialWebsiteBean> beans, OnItemClickListener listener){
        this.context = context;
        this.beans = beans;
        mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the RecyclerView's
        // layout params without adding it to the parent here; RecyclerView attaches it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.property_expand_list_item,
                parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Only type 1 gets the sale-review label; every other value, including 0, gets the
        // rental-review label.
        if(beans.get(position).getPropertyExpandType() == 1) {
            viewHolder.propertyExpandType.setText("售房评");
        } else {
            viewHolder.propertyExpandType.setText("租房评");
        }

        // Only statuses 0 (pending), 1 (approved) and 2 (rejected) set a text; any other value
        // sets nothing, so the holder keeps whatever text it already had.
        if(beans.get(position).getAuditStatus() == 0) {
            viewHolder.auditStatus.setText("待审核");
        } else if(beans.get(position).getAuditStatus() == 1) {
            viewHolder.auditStatus.setText("审核通过");
        }else if(beans.get(position).getAuditStatus() == 2) {
            viewHolder.auditStatus.setText("审核拒绝");
        }

        viewHolder.propertyAssess.setText(beans.get(position).getPropertyAssess());
        viewHolder.createUserName.setText(beans.get(position).getCreateUserName());
        // Parses createTime as yyyy-MM-dd'T'HH:mm:ss and writes it back as yyyy/MM/dd HH:mm:ss.
        // Both formats use the default time zone, so the digits stay the same. parse(String) needs
        // only a matching prefix, so trailing text such as fractional seconds is ignored.
        try {
            String date = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format
                    (new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(beans.get(position).getCreateTime()));
            viewHolder.createTime.setText(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return beans == null ? 0 : beans.size();
    }


    /**
     * A non-static inner class, so onLongClick reads the adapter's current beans list and listener
     * when the press happens.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener{
        private TextView propertyExpandType,propertyAssess,createUserName,auditStatus,createTime;


        public ViewHolder(View view) {
            super(view);

            propertyExpandType = (TextView)view.findViewById(R.id.property_expand_type);
            propertyAssess = (TextView)view.findViewById(R.id.property_assess);
            createUserName = (TextView)view.findViewById(R.id.create_userName);
            auditStatus = (TextView)view.findViewById(R.id.audit_status);
            createTime = (TextView)view.findViewById(R.id.create_time);

            // Only long presses are handled; a plain tap on the row is not wired here.
            view.setOnLongClickListener(this);
        }
        /**
         * Returns true on every path, so the long press is consumed even when no right matches and
         * the listener is not called. The row is read with getPosition() at press time. A user
         * with several rights is settled by the first check that passes: MySelf, then
         * MyDepartment, then All.
         */
        @Override
        public boolean onLongClick(View v) {
            //判断是否有官网拓客-审核权限：Property.ExpandAudit.Set
            if(PermUserUtil.hasRight("Property.ExpandAudit.Set-MySelf")) {
                //获取登录人的keyId
                String keyId = DataSupport.findFirst(Identify.class).getUId();

                //只有MySelf：与拓房评创建人的keyId比较
                if (keyId.equals(beans.get(getPosition()).getCreateUserKeyId())) {
                    //如果相等证明，是自己创建的拓房评
                    mListener.onItemClick(v, getPosition());
                    return true;
                }
            }
            // Reached only when the MySelf check did not return. departmentKeyIds is a single
            // string, and the test is a substring search for the creator's department key id
            // within it.
            if(PermUserUtil.hasRight("Property.ExpandAudit.Set-MyDepartment")) {
                //获取登录人的权限信息
                String departmentKeyIds = PermUserUtil.getAgencyPermisstion().getDepartmentKeyIds();

                //只有MyDepartment：判断创建人部门是否在登录人的部门中
                boolean isContainsDepartment = departmentKeyIds.contains(beans.get(getPosition()).getCreateDeptKeyId());
                if(isContainsDepartment){
                    //证明拓房评创建人和登录人在一个部门
                    mListener.onItemClick(v, getPosition());
                    return true;
                }
            }
            // The All right fires the callback for any review, whoever created it and whatever
            // their department.
            if(PermUserUtil.hasRight("Property.ExpandAudit.Set-All")) {
                mListener.onItemClick(v, getPosition());
                return true;
            }

            return true;
        }

    }

    /**
     * Despite the name onItemClick, it is called only from the long-press path in
     * ViewHolder.onLongClick.
     */
    public interface OnItemClickListener {
        //LongClick
        void onItemClick(View v, int position);
    }


}
