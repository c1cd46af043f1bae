/*
 * Loads the photos and videos for one key and shows them in a three-column grid. A tap opens a
 * full-screen browser. initView reads the two extras and builds the grid, then calls loadData,
 * which picks the request class from isItem. The answer comes back through response, which fills
 * the adapter and adds the count to the title. keyId and isItem are the only state the steps
 * share. They are set once in initView and passed on unchanged when an item is tapped, so the
 * browser runs the same query itself.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.volley.custom.RequestApi;
import com.jalratix.centalib.provider.GlideProvider;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.base.HkBaseActivity;
import com.jalratix.housekeeper.product.ads.bean.PostImageList;
import com.jalratix.housekeeper.product.ads.interfaces.ItemCallback;
import com.jalratix.housekeeper.product.agency.adapter.AgencyBrowseListAdapter;
import com.jalratix.housekeeper.product.agency.adapter.decoration.GridSpacingItemDecoration;
import com.jalratix.housekeeper.product.agency.api.RealPhotoAllApi;
import com.jalratix.housekeeper.product.agency.api.RealPhotoItemApi;
import com.jalratix.housekeeper.product.agency.bean.RealPhotosBean;

import java.util.List;

/**
 * Description: 图片/视频列表浏览界面 <br>
 * Grid of all photos and videos of a property (KEY_ID) or of one real survey (KEY_ID with IS_ITEM);
 * a tap opens AgencyMediaBrowseActivity at that position, which loads the same media itself.
 */
public class AgencyBrowseListActivity extends HkBaseActivity implements ItemCallback<PostImageList> {
    /**
     * Extra keys read in initView and forwarded under the same names to AgencyMediaBrowseActivity,
     * so both screens query the same source.
     */
    public static final String KEY_ID = "KEY_ID";
    public static final String IS_ITEM = "IS_ITEM";

    private RecyclerView rv_browse_list;
    private AgencyBrowseListAdapter mAdapter;
    private String keyId;
    private boolean isItem;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_agency_browse_list;
    }

    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);
        setToolbar("实勘图片", true);
        keyId = getIntent().getStringExtra(KEY_ID);
        // IS_ITEM defaults to false, so a caller that passes only KEY_ID gets the property-wide
        // request.
        isItem = getIntent().getBooleanExtra(IS_ITEM, false);

        rv_browse_list = (RecyclerView) findViewById(R.id.rv_browse_list);
        rv_browse_list.setLayoutManager(new GridLayoutManager(this, 3,
                GridLayoutManager.VERTICAL, false));
        // The first argument matches the three columns of the layout manager above, so the spacing
        // lines up with the grid.
        rv_browse_list.addItemDecoration(new GridSpacingItemDecoration(3, 10, true));
        rv_browse_list.setHasFixedSize(true);
        mAdapter = new AgencyBrowseListAdapter(this, GlideProvider.init(this), this);
        rv_browse_list.setAdapter(mAdapter);

        loadData();
    }

    private void loadData() {
        // Without network nothing is requested and the grid stays empty.
        if (checkNetWork()) {
            RequestApi api;
            if (isItem) {
                // The variable is typed as RequestApi, so each branch casts to its own class to
                // set the key before sending.
                api = new RealPhotoItemApi(this, this);
                ((RealPhotoItemApi) api).setKeyId(keyId);
            } else {
                api = new RealPhotoAllApi(this, this);
                ((RealPhotoAllApi) api).setKeyId(keyId);
            }
            // The loading dialog opens just before sending; response closes it.
            loadingDialog(getString(R.string.getting_picture_info));
            request(api);
        }
    }

    @Override
    public void response(Object data) {
        // The dialog is closed before the type check, so it also goes away when the answer is not
        // a RealPhotosBean.
        cancelLoadingDialog();
        if (data instanceof RealPhotosBean) {
            RealPhotosBean bean = (RealPhotosBean) data;
            List<PostImageList> photos = bean.getPhotos();
            // A missing or empty list leaves the adapter and title untouched, so the title stays
            // "实勘图片" without a count.
            if (photos == null || photos.size() == 0) {
                toast("暂无图片");
                return;
            }
            mAdapter.setList(photos);
            // The count is the size of the list just shown; for 12 photos the title reads
            // "实勘图片(12)".
            setmToolbarTitle("实勘图片(" + photos.size() + ")");
        }
    }

    @Override
    public void itemCallback(View view, int position, PostImageList item) {
        // The browser gets the same key and mode rather than the list, and loads the media itself.
        startActivity(new Intent(this, AgencyMediaBrowseActivity.class)
                .putExtra(KEY_ID, keyId)
                .putExtra(IS_ITEM, isItem)
                .putExtra("POSITION", position));
    }
}
