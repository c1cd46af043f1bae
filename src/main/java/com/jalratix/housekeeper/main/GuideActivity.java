/*
 * Shows each string of the guide_pages array as one swipeable page in a ViewPager, with the start
 * button visible only on the last page. Pages are inflated on demand by the adapter and removed
 * again when the pager drops them.
 */
package com.jalratix.housekeeper.main;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.base.HkBaseActivity;
import com.jalratix.housekeeper.main.activity.InitActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 引导页
 * <p>
 * Shown by InitActivity on a new install or after an upgrade (InitActivity has already saved the
 * new version and finished). The last page's button starts InitActivity again, which then checks
 * the account lock and routes to the login or the lock screen.
 */
public class GuideActivity extends HkBaseActivity implements View.OnClickListener {

    private ViewPager vp_guide;
    private Button btn_guide_start;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initView() {
        final String[] pages = getResources().getStringArray(R.array.guide_pages);
        btn_guide_start = (Button) findViewById(R.id.btn_guide_start);
        btn_guide_start.setOnClickListener(this);
        vp_guide = (ViewPager) findViewById(R.id.vp_guide);
        // The adapter and the listener both read the final pages array, so the page count and the
        // last index always match the array.
        vp_guide.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as its key, so a plain identity
                // check is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The item layout's root must be a TextView for this cast to hold; it is inflated
                // unattached and added by hand, because the pager expects instantiateItem to add
                // the view.
                TextView page = (TextView) getLayoutInflater().inflate(R.layout.item_guide_page, container, false);
                page.setText(pages[position]);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        vp_guide.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // 最后一页才显示“开始使用”
                btn_guide_start.setVisibility(position == pages.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
        // onPageSelected does not fire for the first page, so the button's initial state is set
        // here; with one page (length 1) it shows at once, with several it waits for the last.
        btn_guide_start.setVisibility(pages.length == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        startActivity(new Intent(this, InitActivity.class));
        // Finishing removes the guide from the back stack, so Back from the next screen does not
        // return here.
        finish();
    }
}
