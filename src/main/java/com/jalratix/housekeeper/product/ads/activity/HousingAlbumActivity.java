/*
 * Shows a property's photos full screen in a swipeable pager and lets the user download or delete
 * the photo on screen. initView reads the image list, start page and ids from the intent, and
 * builds a pager adapter that reads that same list. After confirmation, a delete moves the default
 * flag to a neighbouring image if needed, removes the image locally and sends the remaining
 * images' ids, titles, types and extensions to the server. The image is restored if the network
 * check fails or the reply status is not 200. Back and home both finish with a RESULT_OK intent
 * carrying NEW_LIST_ACTION.
 */
package com.jalratix.housekeeper.product.ads.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.jalratix.centalib.provider.GlideProvider;
import com.jalratix.centalib.provider.ImageDownloadProvider;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.base.HkBaseActivity;
import com.jalratix.housekeeper.product.ads.api.SavePostImageListApi;
import com.jalratix.housekeeper.product.ads.bean.PostImageList;
import com.jalratix.housekeeper.product.ads.bean.SavePostImageListBean;
import com.jalratix.housekeeper.product.ads.constant.ADSStaffNo;
import com.jalratix.housekeeper.utils.UploadUtil;
import com.jalratix.photoselector.view.TouchImageView;

import java.util.ArrayList;
import java.util.List;

public class HousingAlbumActivity extends HkBaseActivity implements View.OnClickListener {

    /**
     * Intent extra keys read in initView: POSITION picks the starting page, IMG_LIST carries the
     * serializable image list, and DELETE_VISIBLE hides the delete button when false, defaulting
     * to true.
     */
    public static final String POSITION = "HousingAlbumActivity.POSITION";
    public static final String IMG_LIST = "HousingAlbumActivity.IMG_LIST";
    public static final String DELETE_VISIBLE = "HousingAlbumActivity.Delete.Visible";


    /**
     * Action set on the RESULT_OK intent returned on back or home, so the caller knows the image
     * list may have changed.
     */
    public static final String NEW_LIST_ACTION = "new-list-action";
    private ViewPager vp_housing_album_centent;

    private DrawableRequestBuilder<String> drawableRequestBuilder;
    private ImageButton ib_housing_album_upload;
    private ImageButton ib_housing_album_delete;
    private int width;
    private int height;
    private int currentPos = 0;//当前页位置

    // 列表
    private List<PostImageList> postImageLists = new ArrayList<>();
    private List<Integer> posClassic = new ArrayList<>();
    private TouchImageAdapter touchImageAdapter;
    private int postion;
    private SavePostImageListApi savePostImageListApi;

    /**
     * Id of the default image, sent with every save request and updated when the default passes to
     * a neighbouring image.
     */
    private String defimgid;
    private String estId;
    /**
     * Index of the page on screen, kept by onPageSelected; delete and download act on it, and it
     * is set back to 0 whenever the adapter is replaced.
     */
    private int positions;
    /**
     * Index and item of the last removed image, held between the local removal and the server
     * reply so restoreRemovedImage can put it back in place.
     */
    private int removedAt;
    private PostImageList removedImage;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_housing_album;
    }

    @Override
    protected void initView() {
        // The API object reports back to this activity through response and is reused: each delete
        // overwrites its fields before sending.
        savePostImageListApi = new SavePostImageListApi(this, this);
        setToolbar(R.id.toolbar);
        setToolbar("", true);
        boolean deleteIsVisible = getIntent().getBooleanExtra(DELETE_VISIBLE, true);
        //gilde
        drawableRequestBuilder = Glide.with(this).fromString().fitCenter().crossFade();
        vp_housing_album_centent = (ViewPager) findViewById(R.id.vp_housing_album_centent);
        ib_housing_album_upload = (ImageButton) findViewById(R.id.ib_housing_album_upload);
        ib_housing_album_delete = (ImageButton) findViewById(R.id.ib_housing_album_delete);
        ib_housing_album_delete.setOnClickListener(this);
        if (!deleteIsVisible) ib_housing_album_delete.setVisibility(View.GONE);
        //获取屏幕宽高
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;
        height = dm.heightPixels;

        //点击的第几个看右
        postion = getIntent().getIntExtra(POSITION, 0);
        postImageLists.clear();
        // Replaces the list with the caller's list; the activity and every adapter built here then
        // share this one list.
        postImageLists = (ArrayList) getIntent().getSerializableExtra(IMG_LIST);
        estId = getIntent().getStringExtra("est_id");//房源id
        defimgid = getIntent().getStringExtra("defimg-id");//默认图ID
        posClassic.add(postImageLists.size());
        TouchImageAdapter touchImageAdapter = new TouchImageAdapter(postImageLists);
        vp_housing_album_centent.setAdapter(touchImageAdapter);
        // onPageSelected keeps positions in step; setCurrentItem below fires it for a nonzero
        // start page, while a start at page 0 leaves positions at its initial 0.
        vp_housing_album_centent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                positions = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        //如果没有移动，初始位置处理
        if (postion == 0)
            positionChanged(posClassic.indexOf(postion));
        vp_housing_album_centent.setCurrentItem(postion, true);
    }

    /**
     * 位置改变
     *
     * @param position
     */
    private void positionChanged(int position) {
        currentPos = position;

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_img_browse, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_download) {
            ImageDownloadProvider imageDownloadProvider = new ImageDownloadProvider(HousingAlbumActivity.this);
            // Downloads the image of the page currently shown, looked up by positions.
            imageDownloadProvider.start(postImageLists.get(positions).getImgPath());
        } else if (item.getItemId() == android.R.id.home) {
            Intent intent = new Intent();
            intent.setAction(NEW_LIST_ACTION);
            setResult(RESULT_OK, intent);
            finish();
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ib_housing_album_delete) {
            //删除
            if (postImageLists.size() == 1) {
                toast("房源需要保留一张图片");
            } else {
                new AlertDialog.Builder(HousingAlbumActivity.this)
                        .setMessage("是否删除该图片")
                        .setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                loadingDialog("正在删除...");
                                // If the deleted image is the default, the flag passes to the next
                                // image, or to the previous one when the deleted image is last.
                                // For example, with three images and the default at index 2, index
                                // 1 becomes the default and its id is sent as defimgid.
                                if (postImageLists.get(positions).isDefault()) {
                                    if (postImageLists.size() - 1 == positions) {
                                        savePostImageListApi.setDefimgid(postImageLists.get(positions - 1).getImgId());
                                        postImageLists.get(positions - 1).setIsDefault(true);
                                        defimgid = postImageLists.get(positions - 1).getImgId();
                                    } else {
                                        savePostImageListApi.setDefimgid(postImageLists.get(positions + 1).getImgId());
                                        postImageLists.get(positions + 1).setIsDefault(true);
                                        defimgid = postImageLists.get(positions + 1).getImgId();
                                    }
                                } else {
                                    savePostImageListApi.setDefimgid(defimgid);
                                }
                                // Removal happens before the request; if the network check or the
                                // server call fails, the image is put back.
                                removedAt = positions;
                                removedImage = postImageLists.remove(positions);
                                List<String> imgIdsList = new ArrayList<String>();
                                List<String> imgTitleList = new ArrayList<String>();
                                List<String> imgTypeList = new ArrayList<String>();
                                List<String> imgextsList = new ArrayList<String>();
                                List<String> imgisnewsList = new ArrayList<String>();

                                // Builds parallel lists from the remaining images in pager order,
                                // one entry per image in each list; every entry is marked not new
                                // because all these images are already stored.
                                for (int i = 0; i < postImageLists.size(); i++) {
                                    imgIdsList.add(postImageLists.get(i).getImgId());
                                    imgTitleList.add(postImageLists.get(i).getImgTitle());
                                    imgTypeList.add(String.valueOf(postImageLists.get(i).getImgClassId()));
                                    imgextsList.add(postImageLists.get(i).getImgSrcExt());
                                    imgisnewsList.add(String.valueOf(false));
                                }
                                // Each list is turned into the single string value that the
                                // matching request field takes.
                                String imgId = UploadUtil.getImageId(imgIdsList);
                                String imgTitle = UploadUtil.getImageId(imgTitleList);
                                String imgType = UploadUtil.getImageId(imgTypeList);
                                String imgExts = UploadUtil.getImageId(imgextsList);
                                String imgIsNews = UploadUtil.getImageId(imgisnewsList);

                                savePostImageListApi.setImgids(imgId);
                                savePostImageListApi.setImgtitles(imgTitle);
                                savePostImageListApi.setImgtypes(imgType);
                                savePostImageListApi.setImgexts(imgExts);
                                savePostImageListApi.setImgisnews(imgIsNews);

                                savePostImageListApi.setPostid(estId);

                                // When offline no request is sent, so the removal is undone here
                                // instead of in response.
                                if (checkNetWork()) {
                                    request();
                                } else {
                                    cancelLoadingDialog();
                                    restoreRemovedImage();
                                    toast("删除失败");
                                }
                            }
                        })
                        .setNegativeButton("否", null)
                        .show();
            }

        }

    }

    @Override
    public void response(Object obj) {
        cancelLoadingDialog();
        // Only save replies are handled; status 200 confirms the deletion, and any other status
        // undoes it.
        if (obj instanceof SavePostImageListBean) {
            SavePostImageListBean savePostImageListBean = (SavePostImageListBean) obj;
            if (savePostImageListBean.getStatus() == 200) {
                toast("删除成功");
                // The rebuilt pager opens on its first page, so positions goes back to 0 to match
                // it.
                positions = 0;
                touchImageAdapter = new TouchImageAdapter(postImageLists);
                vp_housing_album_centent.setAdapter(touchImageAdapter);
                touchImageAdapter.notifyDataSetChanged();
            } else {
                restoreRemovedImage();
                toast("删除失败");
            }
        }
    }

    private void request() {
        // The staff number is set just before each send.
        savePostImageListApi.setStaffno(ADSStaffNo.getStaffNo());
        request(savePostImageListApi);
    }

    /**
     * Puts the image back after a failed delete, undoes the default handover and rebuilds the
     * pager with the page index reset.
     */
    private void restoreRemovedImage() {
        postImageLists.add(removedAt, removedImage);
        if (removedImage.isDefault()) {
            // Clears the flag the neighbour received, using the same rule as onClick: the list is
            // back to its old size, so removedAt == size - 1 means the removed image was last and
            // the previous image had taken over. For example, removing index 2 of three images and
            // restoring it clears index 1. removedImage still carries its own default flag,
            // because onClick never cleared it.
            postImageLists.get(removedAt == postImageLists.size() - 1 ? removedAt - 1 : removedAt + 1).setIsDefault(false);
            defimgid = removedImage.getImgId();
        }
        positions = 0;
        touchImageAdapter = new TouchImageAdapter(postImageLists);
        vp_housing_album_centent.setAdapter(touchImageAdapter);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key returns the same result as the home button, so the caller is told the list
        // changed either way.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.setAction(NEW_LIST_ACTION);
            setResult(RESULT_OK, intent);
            finish();
        }
        return false;

    }

    /**
     * view adapter 主体
     */
    public class TouchImageAdapter extends PagerAdapter {
        private List<PostImageList> postImageListArrayList = new ArrayList<>();

        /**
         * Keeps the given list reference itself, so getCount and each page read the activity's
         * list as it is at that moment.
         */
        public TouchImageAdapter(List<PostImageList> postImageListArrayList) {
            this.postImageListArrayList = postImageListArrayList;
        }

        @Override
        public int getCount() {
            return postImageListArrayList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Each page's key object is the view returned by instantiateItem, so an identity check
            // is enough.
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page gets a new zoomable view; GlideProvider.loadWithWifi loads the image path
            // with the default icon given as both placeholder and error image.
            TouchImageView img = new TouchImageView(container.getContext());
            GlideProvider.loadWithWifi(drawableRequestBuilder,img,
                    postImageListArrayList.get(position).getImgPath(),
                    R.drawable.ic_estlist_deficon,
                    R.drawable.ic_estlist_deficon);
            container.addView(img, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return img;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem added for this page.
            container.removeView((View) object);
        }
    }
}
