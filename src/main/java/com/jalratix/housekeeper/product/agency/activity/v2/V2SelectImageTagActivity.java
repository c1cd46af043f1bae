/*
 * Shows a group of real-survey photos in a pager, with the type tags of the current photo in a
 * four-column grid below. The list from the intent is held in mList and edited in place: tag taps,
 * cover toggles and deletes all change its beans. Each change ends in showCurrent, which redraws
 * the title, the state line, the tag grid and the menu. For the four statuses listed in
 * isEditable, no tag listener and no menu items are set, so the screen only displays. "完成", or
 * deleting the last photo, returns mList with RESULT_OK.
 */
package com.jalratix.housekeeper.product.agency.activity.v2;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.adapter.V2ImageAdapter;
import com.jalratix.housekeeper.product.agency.adapter.v1.V2SelectImageTagAdapter;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.bean.StringKeyValueBean;
import com.jalratix.housekeeper.product.agency.bean.V2ImageTagSelectBean;
import com.jalratix.housekeeper.product.agency.constant.RealStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * 实勘图片标签选择
 * Pages through one group of real-survey photos (indoor, plot or floor plan) handed over by
 * V2RealSurveyActivity and lets the user pick the photo type of each, mark the indoor cover and
 * remove photos. "完成" returns the edited list under V2RealSurveyActivity.SELECT_TAG, which is
 * also the result action.
 */
public class V2SelectImageTagActivity extends AgencyActivity implements V2SelectImageTagAdapter.ImageTagInterface {

    private ViewPager vp_image_tag;
    private TextView tv_image_tag_state;
    private RecyclerView rv_image_tag;
    private V2ImageAdapter mImageAdapter;
    private V2SelectImageTagAdapter mTagAdapter;

    /**
     * The one list shared by the pager, the tag grid and the result. It stays empty if the intent
     * carries no list, and appendEvents then closes the screen.
     */
    private ArrayList<V2ImageTagSelectBean> mList = new ArrayList<>();
    /**
     * Index of the shown photo; the page listener keeps it in step with the pager, and deletes
     * clamp it.
     */
    private int mPosition;
    /**
     * -100 is the value read when no status is passed.
     */
    private int mStatus;
    /**
     * Compared with V2RealSurveyActivity's group tags to decide which cover and delete items are
     * offered.
     */
    private String mImageType;
    /**
     * Floor plans taken from the estate record are fixed and cannot be removed here.
     */
    private boolean mRelationRoomType;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_v2_select_image_tag;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initView() {
        setToolbar(R.id.toolbar);
        setToolbar("选择标签", true);
        vp_image_tag = (ViewPager) findViewById(R.id.vp_image_tag);
        tv_image_tag_state = (TextView) findViewById(R.id.tv_image_tag_state);
        rv_image_tag = (RecyclerView) findViewById(R.id.rv_image_tag);

        ArrayList<V2ImageTagSelectBean> content = (ArrayList<V2ImageTagSelectBean>) getIntent().getSerializableExtra("content-image");
        if (content != null) {
            mList.addAll(content);
        }
        // The caller sends the position as text.
        try {
            // A missing or non-numeric position falls back to the first photo; appendEvents clamps
            // an out-of-range one.
            mPosition = Integer.parseInt(getIntent().getStringExtra("position"));
        } catch (NumberFormatException e) {
            mPosition = 0;
        }
        mStatus = getIntent().getIntExtra("status", -100);
        mImageType = getIntent().getStringExtra("image-type");
        mRelationRoomType = getIntent().getBooleanExtra("relation-room-type", false);

        mImageAdapter = new V2ImageAdapter(this);
        vp_image_tag.setAdapter(mImageAdapter);
        mImageAdapter.setList(mList);

        mTagAdapter = new V2SelectImageTagAdapter(this);
        // Reviewed surveys are only looked at, so their tags cannot be changed.
        if (isEditable()) {
            mTagAdapter.setListener(this);
        }
        rv_image_tag.setLayoutManager(new GridLayoutManager(this, 4));
        rv_image_tag.setAdapter(mTagAdapter);

        // Swiping updates mPosition before showCurrent, so the grid, title and menu follow the
        // visible photo.
        vp_image_tag.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mPosition = position;
                showCurrent();
            }
        });
    }

    @Override
    protected void appendEvents() {
        // With no photos there is nothing to show, so the screen closes without setting a result.
        if (mList.size() == 0) {
            finish();
            return;
        }
        // For example, position "7" with 5 photos becomes 0.
        if (mPosition < 0 || mPosition >= mList.size()) {
            mPosition = 0;
        }
        vp_image_tag.setCurrentItem(mPosition);
        showCurrent();
    }

    private boolean isEditable() {
        // False for the four listed statuses; any other value allows editing.
        return !(mStatus == RealStatus.UNSUBMIT.intValue()
                || mStatus == RealStatus.UNAPPROVED.intValue()
                || mStatus == RealStatus.APPROVED.intValue()
                || mStatus == RealStatus.REJECT.intValue());
    }

    private void showCurrent() {
        // Redraws everything tied to mPosition, with the title as "2/5" for index 1 of five
        // photos. invalidateOptionsMenu refreshes the cover item's text.
        V2ImageTagSelectBean bean = mList.get(mPosition);
        setmToolbarTitle((mPosition + 1) + "/" + mList.size());
        StringBuilder state = new StringBuilder();
        String tag = getTagText(bean);
        // An untagged photo prompts for a type; a tagged one shows its tag name, followed by 封面 or
        // 全景 when set.
        state.append(tag.length() == 0 ? "请选择类型" : "类型：" + tag);
        if (bean.isCover()) {
            state.append("  封面");
        }
        if (bean.isPanorama()) {
            state.append("  全景");
        }
        tv_image_tag_state.setText(state.toString());
        mTagAdapter.setList(bean.getList());
        invalidateOptionsMenu();
    }

    private String getTagText(V2ImageTagSelectBean bean) {
        // Returns the key of the first tag whose flag is true; a null flag counts as not chosen,
        // and with no chosen tag the result is an empty string.
        for (StringKeyValueBean model : bean.getList()) {
            Boolean flag = model.getFlag();
            if (flag != null && flag) {
                return model.getKey();
            }
        }
        return "";
    }

    /**
     * A photo has one type: choosing a tag clears the others, tapping the chosen one clears it.
     */
    @Override
    public void onTagItemClick(int position, boolean flag) {
        // Fires only when editable, since the listener is set only then. For example, tapping
        // index 2 with flag true leaves only index 2 flagged, and flag false leaves none.
        List<StringKeyValueBean> tags = mList.get(mPosition).getList();
        for (int i = 0; i < tags.size(); i++) {
            tags.get(i).setFlag(i == position && flag);
        }
        showCurrent();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Items are added only when editable and a photo exists; returning true shows the menu
        // even when it holds nothing.
        if (isEditable() && mList.size() > 0) {
            // Only an indoor photo can be the survey's cover.
            if (V2RealSurveyActivity.INDOOR_TAG.equals(mImageType)) {
                menu.add(Menu.NONE, R.id.menu_image_tag_cover, 0,
                        mList.get(mPosition).isCover() ? "取消封面" : "设为封面");
            }
            // Delete is hidden only for floor plans linked from the estate record.
            if (!(mRelationRoomType && V2RealSurveyActivity.HOUSETYPE_TAG.equals(mImageType))) {
                menu.add(Menu.NONE, R.id.menu_image_tag_delete, 1, "删除");
            }
            menu.add(Menu.NONE, R.id.menu_image_tag_finish, 2, "完成")
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_image_tag_cover:
                toggleCover();
                return true;
            case R.id.menu_image_tag_delete:
                deleteCurrent();
                return true;
            case R.id.menu_image_tag_finish:
                // The result intent's action and extra key are both SELECT_TAG; the caller gets
                // the whole edited list, without removed photos.
                Intent data = new Intent(V2RealSurveyActivity.SELECT_TAG);
                data.putExtra(V2RealSurveyActivity.SELECT_TAG, mList);
                setResult(RESULT_OK, data);
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * One cover per group: marking this photo unmarks the others.
     */
    private void toggleCover() {
        // For example, with three photos, the second shown and not yet cover, only the second
        // becomes cover; toggling again leaves none.
        boolean cover = !mList.get(mPosition).isCover();
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setCover(i == mPosition && cover);
        }
        showCurrent();
    }

    /**
     * The photo is removed only after confirmation, and all index updates run inside the
     * positive-button handler.
     */
    private void deleteCurrent() {
        new AlertDialog.Builder(this)
                .setMessage("确定删除这张图片吗？")
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Removing the only photo still returns the empty list, so the caller
                        // learns the group is now empty.
                        mList.remove(mPosition);
                        if (mList.size() == 0) {
                            Intent data = new Intent(V2RealSurveyActivity.SELECT_TAG);
                            data.putExtra(V2RealSurveyActivity.SELECT_TAG, mList);
                            setResult(RESULT_OK, data);
                            finish();
                            return;
                        }
                        // Deleting the last of three photos at index 2 leaves two and moves to
                        // index 1; any other delete keeps the index, which now shows the next
                        // photo.
                        if (mPosition >= mList.size()) {
                            mPosition = mList.size() - 1;
                        }
                        // The pager is rebuilt so no page keeps the removed photo.
                        vp_image_tag.setAdapter(mImageAdapter = new V2ImageAdapter(V2SelectImageTagActivity.this));
                        mImageAdapter.setList(mList);
                        vp_image_tag.setCurrentItem(mPosition);
                        showCurrent();
                    }
                })
                .show();
    }
}
