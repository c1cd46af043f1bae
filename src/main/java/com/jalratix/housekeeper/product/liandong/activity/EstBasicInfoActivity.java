/*
 * Shows an estate's basic information, read from the EstDetail passed in the intent extra
 * "ESTATE". initView binds the views and then fills one text view with the multi-line summary
 * built by getInfo. It shows the traffic and facilities sections only when their text is
 * non-empty. getInfo adds one labelled line per field that has a usable value. Its helpers turn
 * empty, zero or unparseable values into NOT_AVAILABLE, and getInfo treats that marker as the
 * signal to skip the line.
 */
package com.jalratix.housekeeper.product.liandong.activity;

import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.liandong.bean.EstDetail;

public class EstBasicInfoActivity extends LdBaseActivity {
    private EstDetail estDetail;
    private AppCompatTextView atv_info;
    private AppCompatTextView atv_trafic;
    private AppCompatTextView atv_life;
    private LinearLayout ll_life;
    private LinearLayout ll_trafic;

    /**
     * Serves as the placeholder that empty() and emptyNumber() return, and as the sentinel getInfo
     * compares against to decide whether a line is written.
     */
    private static final String NOT_AVAILABLE = "暂无";

    @Override
    protected int setLayoutId() {
        return R.layout.activity_est_basic_info;
    }

    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);
        setToolbar("基本信息", true);
        atv_info = (AppCompatTextView) findViewById(R.id.atv_info);
        atv_trafic = (AppCompatTextView) findViewById(R.id.atv_trafic);
        atv_life = (AppCompatTextView) findViewById(R.id.atv_life);

        ll_trafic = (LinearLayout) findViewById(R.id.ll_trafic);
        ll_life = (LinearLayout) findViewById(R.id.ll_life);
        // If the extra is missing, the method returns after binding views and leaves them with
        // their layout defaults. getInfo must not run then, because it reads estDetail without a
        // null check.
        estDetail = (EstDetail) getIntent().getSerializableExtra("ESTATE");
        if (estDetail == null) {
            return;
        }

        atv_info.setText(getInfo());

        // A null or empty traffic string hides the whole traffic row rather than showing an empty
        // one.
        if (TextUtils.isEmpty(estDetail.getTraffic())) {
            ll_trafic.setVisibility(View.GONE);
        } else {
            ll_trafic.setVisibility(View.VISIBLE);
            atv_trafic.setText(estDetail.getTraffic());
        }
        if (TextUtils.isEmpty(estDetail.getInfrastructure())) {
            ll_life.setVisibility(View.GONE);
        } else {
            ll_life.setVisibility(View.VISIBLE);
            atv_life.setText(estDetail.getInfrastructure());
        }
    }

    /**
     * Appends lines in a fixed order, each ending in a newline except the management company line.
     * A missing field drops its whole line, so the text has no gaps.
     */
    private String getInfo() {
        StringBuilder builder = new StringBuilder();
        String estType = estDetail.getEstType();
        if (!TextUtils.isEmpty(estType)) {
            builder.append("物业类型：");
            builder.append(estType.replaceAll(",", " "));
            builder.append("\n");
        }
        // empty() maps null or empty to the marker, which the first check excludes. Only text
        // before the first "T" is kept, so a timestamp of the form date + "T" + time shows just
        // its date part. A value without "T" is skipped entirely.
        String opDate = empty(estDetail.getOpDate());
        if (!NOT_AVAILABLE.equals(opDate) && opDate.contains("T")) {
            builder.append("开盘时间：");
            builder.append(opDate.substring(0, opDate.indexOf("T")));
            builder.append("\n");
        }
        String minPrice = estDetail.getMinPrice();
        String maxPrice = estDetail.getMaxPrice();
        // Both bounds are required, or the line is skipped. Each bound goes through delete5Zero,
        // so "1500000.00" becomes 1500000 / 10000 = 150.
        if (!TextUtils.isEmpty(minPrice) && !TextUtils.isEmpty(maxPrice)) {
            builder.append("楼盘总价：");
            // Long division truncates, so 95000 shows as 9 and anything under 10000 shows as 0. An
            // unparseable bound also shows as 0.
            builder.append(delete5Zero(minPrice));
            builder.append("~");

            builder.append(delete5Zero(maxPrice));
            builder.append("万元");
            builder.append("\n");
        }
        String minUnitPrice = estDetail.getMinUnitPrice();
        String maxUnitPrice = estDetail.getMaxUnitPrice();
        if (!TextUtils.isEmpty(minUnitPrice) && !TextUtils.isEmpty(maxUnitPrice)) {
            builder.append("楼盘单价：");
            // deleteZero cuts at the first dot without rounding, so "12345.67" shows as "12345".
            builder.append(deleteZero(minUnitPrice));
            builder.append("~");
            builder.append(deleteZero(maxUnitPrice));
            builder.append("元/平米");
            builder.append("\n");
        }
        String averagePrice = estDetail.getAveragePrice();
        if (!TextUtils.isEmpty(averagePrice)) {
            builder.append("楼盘均价：");
            builder.append(deleteZero(averagePrice));
            builder.append("元/平米");
            builder.append("\n");
        }
        // The isEmpty check already excludes null and empty, so empty() here always returns the
        // string unchanged.
        if (!TextUtils.isEmpty(estDetail.getFitment())) {
            builder.append("装修情况：");
            builder.append(empty(estDetail.getFitment()));
            builder.append("\n");
        }
        if (!TextUtils.isEmpty(estDetail.getDeveloper())) {
            builder.append("开  发  商：");
            builder.append(empty(estDetail.getDeveloper()));
            builder.append("\n");
        }
        // emptyNumber returns the marker for null, non-numeric or zero values, so a zero area is
        // hidden rather than shown as 0.
        String planArea = emptyNumber(estDetail.getPlanArea());
        if (!NOT_AVAILABLE.equals(planArea)) {
            builder.append("规划面积：");
            // getInt truncates at the first dot, e.g. "3500.8" shows as "3500".
            builder.append(getInt(planArea));
            builder.append("平米");
            builder.append("\n");
        }
        String gArea = emptyNumber(estDetail.getGArea());
        if (!NOT_AVAILABLE.equals(gArea)) {
            builder.append("建筑面积：");
            builder.append(getInt(gArea));
            builder.append("平米");
            builder.append("\n");
        }
        String planUnit = emptyNumber(estDetail.getPlanUnit());
        if (!NOT_AVAILABLE.equals(planUnit)) {
            builder.append("规划户数：");
            builder.append(planUnit);
            builder.append("户");
            builder.append("\n");
        }
        // Unlike the areas, the counts and ratios below are appended exactly as received, decimals
        // included.
        String park = emptyNumber(estDetail.getPark());
        if (!NOT_AVAILABLE.equals(park)) {
            builder.append("车  位  数：");
            builder.append(park);
            builder.append("个");
            builder.append("\n");
        }
        String landholdyr = emptyNumber(estDetail.getLandholdyr());
        if (!NOT_AVAILABLE.equals(landholdyr)) {
            builder.append("产权年限：");
            builder.append(landholdyr);
            builder.append("年");
            builder.append("\n");
        }
        String floorRatio = emptyNumber(estDetail.getFloorRatio());
        if (!NOT_AVAILABLE.equals(floorRatio)) {
            builder.append("容  积  率：");
            builder.append(floorRatio);
            builder.append("\n");
        }
        String greenRatio = emptyNumber(estDetail.getGreenRatio());
        if (!NOT_AVAILABLE.equals(greenRatio)) {
            builder.append("绿  化  率：");
            builder.append(greenRatio);
            builder.append("%");
            builder.append("\n");
        }
        String mgtPrice = emptyNumber(estDetail.getMgtPrice());
        if (!NOT_AVAILABLE.equals(mgtPrice)) {
            builder.append("物  业  费：");
            builder.append(mgtPrice);
            builder.append("元/平米/月");
            builder.append("\n");
        }
        // No newline is appended here, because this is the last possible line.
        if (!TextUtils.isEmpty(estDetail.getMgtCompany())) {
            builder.append("物业公司：");
            builder.append(empty(estDetail.getMgtCompany()));
        }
        // Strips a single trailing newline, left when the last written line is not the management
        // company. An empty builder returns "".
        return builder.toString().replaceAll("(\n)$", "");
    }

    /**
     * Returns everything before the first dot, or the whole string when there is none. It does not
     * round, and "" stays "".
     */
    private String getInt(String num) {
        int indexOf = num.indexOf(".");
        if (indexOf != -1) {
            return num.substring(0, indexOf);
        }
        return num;
    }

    /**
     * Double.valueOf throws on null or non-numeric text. That exception is logged and falls
     * through to the marker. "0.0" also maps to the marker, while "-1" is returned as is.
     */
    private String emptyNumber(String str) {
        try {
            if (Double.valueOf(str) != 0) {
                return str;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return NOT_AVAILABLE;
    }

    private String empty(String str) {
        if (TextUtils.isEmpty(str)) {
            return NOT_AVAILABLE;
        }
        return str;
    }

    /**
     * Truncates at the first dot, e.g. "88.9" gives "88". Null is never passed, because callers
     * check isEmpty first.
     */
    private String deleteZero(String str) {
        int indexOf = str.indexOf(".");
        if (indexOf != -1) {
            return str.substring(0, indexOf);
        }
        return str;
    }
    /**
     * Drops the fraction, then divides by 10000 with long division, e.g. "259999" gives 25. Text
     * that still fails Long.valueOf after truncation, such as "1e6" or "abc", is logged and yields
     * 0.
     */
    private long delete5Zero(String str) {
        try {
            String s = deleteZero(str);
            return Long.valueOf(s)/10000;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
}
