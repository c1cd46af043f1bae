/*
 * Pages full screen through image paths passed in the SELECT_LIST extra, with a check box that
 * toggles whether the current image stays selected. Every path starts selected. The check box
 * edits selectList, which sets the menu item's count and enabled state and becomes the result.
 * Leaving by the up button or the back key returns RESULT_OK with the reduced list only when
 * something was deselected, otherwise code 0. The complete-selection item always returns
 * RESULT_OK.
 */
package com.jalratix.photoselector;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.jalratix.photoselector.view.ExtendedViewPager;
import com.jalratix.photoselector.view.TouchImageView;

import java.io.File;
import java.util.ArrayList;

public class PhotoPreViewActivity extends AppCompatActivity{
    private ArrayList<String> allList = new ArrayList<>();
    private ArrayList<String> selectList = new ArrayList<>();
    /**
     * Starts at -1 so the first setCurrentPos(0) call is not skipped by its same-position check.
     */
    private int currentPos = -1;
    private ExtendedViewPager extendedViewPager;
    private DrawableRequestBuilder<File> drawableRequestBuilder;
    /**
     * Half the screen size, used to limit how large Glide decodes each preview. For example, a
     * 1080×1920 display gives 540×960.
     */
    private int width,height;
    private AppCompatCheckBox  acb;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_pre_view);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // One request builder is shared by every page; each page sets size, placeholders and file
        // on it before loading.
        drawableRequestBuilder = Glide.with(this)
                .fromFile()
                .fitCenter()
                .crossFade();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        width = displayMetrics.widthPixels / 2;
        height = displayMetrics.heightPixels / 2;
        init();
    }

    private void init() {
        extendedViewPager = (ExtendedViewPager) findViewById(R.id.extendedViewPager);
        acb= (AppCompatCheckBox) findViewById(R.id.acb);
        acb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Depends on setCurrentPos having set currentPos. setCurrentPos's own setChecked
                // call can fire this listener too, but the contains checks make re-adding or
                // re-removing a path a no-op.
                String path = allList.get(currentPos);
                if (isChecked) {
                    if (!selectList.contains(path)) {
                        selectList.add(path);
                    }
                } else {
                    if (selectList.contains(path)) {
                        selectList.remove(path);
                    }
                }
                // Rebuilds the menu so the complete item's count and enabled state follow
                // selectList.
                invalidateOptionsMenu();
            }
        });
        allList.clear();
        selectList.clear();
        allList.addAll(getIntent().getStringArrayListExtra("com.jalratix.photoselector.SELECT_LIST"));
        // Every incoming path starts selected.
        selectList.addAll(allList);
        extendedViewPager.setAdapter(new TouchImageAdapter());
        setCurrentPos(0);
        extendedViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {
                setCurrentPos(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Clears Glide's memory cache whenever the pager leaves the idle state, that is,
                // while dragging or settling.
                if (state != ExtendedViewPager.SCROLL_STATE_IDLE) Glide.get(PhotoPreViewActivity.this).clearMemory();
            }
        });

    }

    private void setCurrentPos(int pos) {
        // Selecting the same page again changes nothing.
        if (pos == currentPos) return;
        currentPos = pos;
        if (getSupportActionBar()!=null){
            // The title is 1-based: position 2 out of 5 shows "3/5".
            getSupportActionBar().setTitle((currentPos + 1) + "/" + allList.size());
        }
        String path = allList.get(currentPos);
        acb.setChecked(selectList.contains(path));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_photo_select, menu);
        MenuItem menuItem = menu.findItem(R.id.action_photo_select);
        // With no selections the complete item is disabled. Otherwise its title shows the count;
        // for example, three selected appends "(3)".
        int size = selectList.size();
        if (size > 0) {
            menuItem.setEnabled(true);
            menuItem.setTitle(getString(R.string.select_complete) + "(" + size + ")");
        } else {
            menuItem.setEnabled(false);
            menuItem.setTitle(getString(R.string.select_complete));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Equal sizes mean nothing was deselected, because selectList starts as a copy of
            // allList and only gains paths taken from it. In that case code 0 is returned with no
            // data.
            if (allList.size()==selectList.size()){
                setResult(0);
            }else {
                Intent data = new Intent();
                data.putStringArrayListExtra("com.jalratix.photoselector.SELECT_LIST", selectList);
                setResult(RESULT_OK, data);
            }
            finish();
        } else if (id == R.id.action_photo_select) {
            // Unlike the up button, this always returns RESULT_OK with the current selection, even
            // when nothing was deselected.
            Intent data = new Intent("PhotoSelectorActivity.LIST");
            data.putStringArrayListExtra("com.jalratix.photoselector.SELECT_LIST", selectList);
            setResult(RESULT_OK, data);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Creates a TouchImageView for each page on demand and removes it when the pager discards it.
     * The view itself serves as the page key.
     */
    public class TouchImageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return allList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            TouchImageView touchImageView = new TouchImageView(container.getContext());
            // override caps the decoded size at half the screen, and the error drawable also
            // serves as the placeholder.
            drawableRequestBuilder.override(width, height)
                    .placeholder(R.drawable.default_error)
                    .error(R.drawable.default_error)
                    .load(new File(allList.get(position)))
                    .into(touchImageView);
            container.addView(touchImageView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            return touchImageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Same result rule as the up button; the actual back navigation is left to the default
        // handling.
        if (keyCode== KeyEvent.KEYCODE_BACK){
            if (allList.size()==selectList.size()){
                setResult(0);
            }else {
                Intent data = new Intent();
                data.putStringArrayListExtra("com.jalratix.photoselector.SELECT_LIST", selectList);
                setResult(RESULT_OK, data);
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
