/*
 * Full-screen pager that shows a list of image URLs passed in the launching intent, starting at a
 * given index, with the toolbar title showing "current/total". initView reads the extras, sizes
 * image loads to half the screen and wires the pager to the inner adapter. Page changes flow
 * through setCurrentPos, which keeps currentPos in step with the visible page. The download menu
 * item hands the URL at currentPos to ImageDownloadProvider, so currentPos must already be set
 * when the menu acts.
 */
package com.jalratix.centalib.base;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.DrawableRequestBuilder;
import com.jalratix.centalib.R;
import com.jalratix.centalib.provider.GlideProvider;
import com.jalratix.centalib.provider.ImageDownloadProvider;
import com.jalratix.centalib.provider.NetWorkProvider;
import com.jalratix.centalib.widget.ZoomImageView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class ImgBrowseActivity extends BaseActivity {

    public static final String IMG_LIST = "ImgBrowseActivity.IMG_LIST";
    public static final String POSITION = "ImgBrowseActivity.POSITION";
    private List<String> imgList = new ArrayList<>();
    private ViewPager vp_img_browse;
    private int postion;
    private DrawableRequestBuilder<String> drawableRequestBuilder;
    private int width;
    private int height;
    /**
     * -1 matches no page index, so the first setCurrentPos call always updates the title.
     */
    private int currentPos = -1;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_img_browse;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_img_browse, menu);
        MenuItem item = menu.findItem(R.id.action_download);
        // With no images the item stays disabled, so the download branch never indexes an empty
        // list.
        item.setEnabled(imgList.size() > 0);
        return true;
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        int id = item.getItemId();

        if (id == R.id.action_download) {
            ImageDownloadProvider downloadProvider = new ImageDownloadProvider(this);
            // currentPos is the page last reported to setCurrentPos, which initView has already
            // called once.
            downloadProvider.start(imgList.get(currentPos));
            VdsAgent.handleClickResult(new Boolean(true));
            return true;
        }

        // Every other item falls through to the base class; both branches report their result to
        // VdsAgent before returning.
        boolean handled = super.onOptionsItemSelected(item);
        VdsAgent.handleClickResult(new Boolean(handled));
        return handled;
    }

    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);
        setDisplayHomeAsUpEnabled(true);

        vp_img_browse = (ViewPager) findViewById(R.id.vp_img_browse);

        drawableRequestBuilder = GlideProvider.init(this);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Loads are decoded at half the display size; for example, a 1080x1920 screen gives
        // 540x960.
        width = dm.widthPixels / 2;
        height = dm.heightPixels / 2;

        // Callers pass the URL list under IMG_LIST and the start index under POSITION, which
        // defaults to 0.
        postion = getIntent().getIntExtra(POSITION, 0);
        List<String> list = getIntent().getStringArrayListExtra(IMG_LIST);
        imgList.addAll(list);

        TouchImageAdapter adapter = new TouchImageAdapter();
        vp_img_browse.setAdapter(adapter);

        // The page listener is added only afterwards, so the title for the first page is set here
        // directly.
        setCurrentPos(postion);

        // The adapter is set first so the pager has pages to move to.
        vp_img_browse.setCurrentItem(postion);
        vp_img_browse.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setCurrentPos(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setCurrentPos(int pos) {
        // Skips repeat reports of the same page; for example, page index 2 of 10 images sets the
        // title "3/10".
        if (pos == currentPos) return;

        currentPos = pos;
        setmToolbarTitle(currentPos + 1 + "/" + imgList.size());
    }

    /**
     * Builds one ZoomImageView per page and uses the view itself as the page key.
     */
    public class TouchImageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imgList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            ZoomImageView img = new ZoomImageView(container.getContext());
            // When the wifi switch is on, the real URL is loaded only if the network type is
            // "wifi"; otherwise an empty string is passed instead of the address. With the switch
            // off, every page loads its URL.
            if (NetWorkProvider.wifiSwicth) {
                if ("wifi".equals(NetWorkProvider.netWorkType)) {
                    drawableRequestBuilder.override(width, height).fitCenter().load(imgList.get(position)).into(img);
                } else {
                    drawableRequestBuilder.override(width, height).fitCenter().load("").into(img);
                }
            } else {
                drawableRequestBuilder.override(width, height).fitCenter().load(imgList.get(position)).into(img);
            }
            container.addView(img, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            return img;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem added for this page.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view as its key, so an identity check is enough.
            return view == object;
        }
    }

}
