/*
 * Binds one activity record into a list row. It picks a background and a type icon from the
 * activity's tag text, then fills in the title, the estate name and the validity period. The row
 * layout is inflated only when the list offers no view to reuse, so each call rewrites the fields
 * it touches for the current act.
 */
package com.jalratix.housekeeper.product.liandong.adapter.ItemView;

import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jalratix.centalib.util.ViewHolder;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.interfaces.ItemView;
import com.jalratix.housekeeper.product.liandong.bean.Act;
import com.jalratix.housekeeper.utils.DateUtil;

public class ActItemView implements ItemView {

    /**
     * The single activity this row renders. It is set once in the constructor and read on every
     * bind.
     */
    private Act act;

    public ActItemView(Act act) {
        this.act = act;
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        // A null convertView means there is no row to reuse. A new one is inflated with
        // attachToRoot false, so the parent only supplies layout parameters.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_actlist, parent, false);
        }

        RelativeLayout rl_actTypeBg = ViewHolder.get(convertView, R.id.rl_actTypeBg);
        ImageView img_Type = ViewHolder.get(convertView, R.id.img_Type);
        AppCompatTextView atv_estName = ViewHolder.get(convertView, R.id.atv_estName);
        AppCompatTextView atv_actTime = ViewHolder.get(convertView, R.id.atv_actTime);
        AppCompatTextView actTitle = ViewHolder.get(convertView, R.id.actTitle);

        String actTags = act.getActTags();
        // Tags are matched by exact string equality. A null or empty tag takes the same branch as
        // the explicit other-activity tag.
        if ("成交有奖".equals(actTags)) {
            rl_actTypeBg.setBackgroundResource(R.drawable.ic_act_bg_cj);
            img_Type.setImageResource(R.drawable.ic_acttype_cj);
        } else if ("带看有奖".equals(actTags)) {
            rl_actTypeBg.setBackgroundResource(R.drawable.ic_act_bg_dk);
            img_Type.setImageResource(R.drawable.ic_acttype_dk);
        } else if ("其他活动".equals(actTags) || TextUtils.isEmpty(actTags)) {
            rl_actTypeBg.setBackgroundResource(R.drawable.ic_act_bg_other);
            img_Type.setImageResource(R.drawable.ic_acttype_other);
        } else if ("暖场活动".equals(actTags)) {
            rl_actTypeBg.setBackgroundResource(R.drawable.ic_act_bg_nc);
            img_Type.setImageResource(R.drawable.ic_acttype_nc);
        } else if ("购房优惠".equals(actTags)) {
            rl_actTypeBg.setBackgroundResource(R.drawable.ic_act_bg_gf);
            img_Type.setImageResource(R.drawable.ic_acttype_gf);
        }

        actTitle.setText(act.getActTitle());
        atv_estName.setText(act.getEstName());
        // The period text from DateUtil is parsed as HTML, so any markup it returns is rendered
        // rather than shown as text.
        atv_actTime.setText(Html.fromHtml(DateUtil.getActOnline(act.getValidBegin(), act.getValidEnd())));
        return convertView;
    }
}
