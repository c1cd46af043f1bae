/*
 * Copies the image list from the intent, builds a flat list of group titles and photo-type rows,
 * and keeps a pager over the images in step with that list through currentPos. Paging sets
 * currentPos and calls showCurrent, which refreshes the title, the checked type row and, through
 * the presenter, the panorama switch. Picking a row writes the type's key id, text and group name
 * and this screen's classify type into the current image; moving on is allowed only once that key
 * id is set. Every way out, including deleting the last image, returns the whole list through
 * finishWithList with an action telling how the screen was left.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.custom.ResponseListener;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.jalratix.centalib.widget.ZoomImageView;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.base.HkBaseActivity;
import com.jalratix.housekeeper.product.agency.bean.SelectItemDto;
import com.jalratix.housekeeper.product.agency.bean.SysParamModel;
import com.jalratix.housekeeper.product.agency.bean.UploadImage;
import com.jalratix.housekeeper.product.agency.constant.AgencySysParamType;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsImgSelectClassifyPresenter;
import com.jalratix.housekeeper.product.agency.util.AgencySysParamUtil;
import com.jalratix.housekeeper.product.agency.views.IImgSelectClassifyView;
import com.jalratix.housekeeper.utils.PresenterCreator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择分类
 * Shows the images picked in UploadImageActivity one at a time and lets the user give each a photo
 * type. The types come from the system parameters of the community (1), indoor (2) and floor plan
 * (56) pictures; the parameter name becomes the image's group name, which UploadImageActivity
 * counts by ("小区", "室内", "平面"). The edited list goes back in "new-select-photo" with one of
 * the actions "type-finish-image", "type-next-image" or "give-up-choice-image".
 */
public class ImgSelectClassifyActivity extends HkBaseActivity implements IImgSelectClassifyView {
    /**
     * Extra keys and result actions shared with the caller; the chosen action string becomes the
     * action of the result Intent.
     */
    public static final String CONTENT_IMAGE = "content-image";
    public static final String SELECT_PHOTO_POSITION = "select_photo_position";
    public static final String NEW_SELECT_PHOTO = "new-select-photo";
    public static final String ACTION_FINISH = "type-finish-image";
    public static final String ACTION_NEXT = "type-next-image";
    public static final String ACTION_GIVE_UP = "give-up-choice-image";

    /**
     * Parameter types offered as photo groups, in the order they are listed.
     */
    private static final int[] CLASSIFY_TYPES = new int[]{AgencySysParamType.COMMUNITY_PIC,
            AgencySysParamType.INDOOR_PIC, AgencySysParamType.HOUSE_TYPE_PIC};

    /**
     * Shows or hides the panorama switch by calling back into the three switch methods of this
     * view.
     */
    private AbsImgSelectClassifyPresenter imgSelectClassifyPresenter;
    private ViewPager vp_classify_image;
    private SwitchCompat sc_classify_panorama;
    private TextView tv_classify_current;
    private ListView lv_classify;
    private TextView tv_classify_next;

    /**
     * Working copy of the passed list; every edit and delete happens here, and this list is what
     * goes back.
     */
    private ArrayList<UploadImage> imageList = new ArrayList<>();
    /**
     * Index of the shown image, brought into range for imageList at the end of initView and after
     * each delete.
     */
    private int currentPos;
    /**
     * Classify type stamped on each image typed here; it defaults to
     * UploadImageActivity.UPLOAD_IMAGE_TYPE.
     */
    private int classifyType;
    /**
     * Flat rows for the type list, titles and items mixed, in CLASSIFY_TYPES order.
     */
    private List<ClassifyEntry> entries = new ArrayList<>();
    private ClassifyAdapter classifyAdapter;
    private ImagePagerAdapter imagePagerAdapter;
    private DrawableRequestBuilder<File> drawableRequestBuilder;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_img_select_classify;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initView() {
        setToolbar(R.id.toolbar);
        setToolbar("选择分类", true);
        imgSelectClassifyPresenter = PresenterCreator.create(this, this, AbsImgSelectClassifyPresenter.class);
        vp_classify_image = (ViewPager) findViewById(R.id.vp_classify_image);
        sc_classify_panorama = (SwitchCompat) findViewById(R.id.sc_classify_panorama);
        tv_classify_current = (TextView) findViewById(R.id.tv_classify_current);
        lv_classify = (ListView) findViewById(R.id.lv_classify);
        tv_classify_next = (TextView) findViewById(R.id.tv_classify_next);
        // One Glide builder reading local files, fit-center with cross-fade, reused for every
        // page.
        drawableRequestBuilder = Glide.with(this).fromFile().fitCenter().crossFade();

        // A missing extra leaves the list empty, which closes the screen below as a give-up.
        ArrayList<UploadImage> content = (ArrayList<UploadImage>) getIntent().getSerializableExtra(CONTENT_IMAGE);
        if (content != null) {
            imageList.addAll(content);
        }
        classifyType = getIntent().getIntExtra(UploadImageActivity.SELECT_CLASSIFY_TYPE, UploadImageActivity.UPLOAD_IMAGE_TYPE);
        currentPos = getIntent().getIntExtra(SELECT_PHOTO_POSITION, 0);

        // The rows must exist before the adapter and before showCurrent, which looks up checked
        // rows and types in them.
        loadClassifyEntries();
        classifyAdapter = new ClassifyAdapter();
        lv_classify.setAdapter(classifyAdapter);
        lv_classify.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ClassifyEntry entry = entries.get(position);
                // Group titles are not photo types.
                if (entry.item == null) {
                    return;
                }
                selectClassify(entry);
            }
        });

        imagePagerAdapter = new ImagePagerAdapter();
        vp_classify_image.setAdapter(imagePagerAdapter);
        vp_classify_image.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPos = position;
                showCurrent();
            }
        });
        // setChecked in judgeCurrentItemIsPanorama also fires this listener, which then writes the
        // image's own value back; the bound check keeps a write inside the list.
        sc_classify_panorama.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (currentPos < imageList.size()) {
                    imageList.get(currentPos).setPanorama(isChecked);
                }
            }
        });
        tv_classify_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextImage();
            }
        });

        // With nothing to classify the screen closes at once, before showCurrent could read index
        // 0 of an empty list.
        if (imageList.size() == 0) {
            finishWithList(ACTION_GIVE_UP);
            return;
        }
        // An out-of-range start index, e.g. 5 for three images, falls back to the first image.
        if (currentPos < 0 || currentPos >= imageList.size()) {
            currentPos = 0;
        }
        // showCurrent is called directly because setting the page already shown, such as 0 at
        // start, fires no onPageSelected.
        vp_classify_image.setCurrentItem(currentPos);
        showCurrent();
    }

    /**
     * One title row per parameter group followed by its items.
     */
    private void loadClassifyEntries() {
        // Cleared first so a reload never lists rows twice.
        entries.clear();
        for (int type : CLASSIFY_TYPES) {
            SysParamModel model = AgencySysParamUtil.getSysParamByTypeId(this, type);
            // A group without items gets no title row either, so the list never shows an empty
            // heading.
            if (model.getItems() == null || model.getItems().size() == 0) {
                continue;
            }
            // Title rows carry a null item; their groupName is the same parameter name later given
            // to each item row of the group.
            entries.add(new ClassifyEntry(type, model.getParameterName(), null));
            for (SelectItemDto item : model.getItems()) {
                entries.add(new ClassifyEntry(type, model.getParameterName(), item));
            }
        }
    }

    private void selectClassify(ClassifyEntry entry) {
        // Only item rows reach here, since title rows are disabled and also skipped by the click
        // listener.
        UploadImage image = imageList.get(currentPos);
        image.setKeyId(entry.item.getItemValue());
        image.setSelect_content(entry.item.getItemText());
        image.setGroupName(entry.groupName);
        // The panorama flag survives a switch between community and indoor types and is cleared
        // only for a floor plan.
        image.setType(classifyType);
        // Only community and indoor pictures can be panoramas; a floor plan never is.
        if (entry.type == AgencySysParamType.HOUSE_TYPE_PIC) {
            image.setPanorama(false);
        }
        showCurrent();
    }

    /**
     * Refreshes the title, the chosen type and the checked row for the image at currentPos.
     */
    private void showCurrent() {
        UploadImage image = imageList.get(currentPos);
        // e.g. the second of four images shows 选择分类(2/4).
        setmToolbarTitle("选择分类(" + (currentPos + 1) + "/" + imageList.size() + ")");
        tv_classify_current.setText(image.getSelect_content() == null || image.getSelect_content().length() == 0
                ? "请选择分类" : "当前分类：" + image.getSelect_content());
        // On the last image the button reads 完成, where nextImage hands the list back instead of
        // paging.
        tv_classify_next.setText(currentPos == imageList.size() - 1 ? "完成" : "下一张");
        // Choices are cleared first so the previous image's row does not stay checked; an image
        // without a key id ends with no row checked.
        lv_classify.clearChoices();
        for (int i = 0; i < entries.size(); i++) {
            SelectItemDto item = entries.get(i).item;
            if (item != null && item.getItemValue() != null && item.getItemValue().equals(image.getKeyId())) {
                lv_classify.setItemChecked(i, true);
            }
        }
        classifyAdapter.notifyDataSetChanged();
        // The panorama switch is offered (where the city's presenter shows it at all) only for a
        // typed community or indoor picture.
        int type = typeOf(image.getKeyId());
        if (type == AgencySysParamType.COMMUNITY_PIC || type == AgencySysParamType.INDOOR_PIC) {
            imgSelectClassifyPresenter.showIsPanoramaSwitchCompat();
            imgSelectClassifyPresenter.judgeCurrentItemIsPanorama();
        } else {
            imgSelectClassifyPresenter.hiddenIsPanoramaSwitchCompat();
        }
    }

    /**
     * Moves on to the next image once the current one has a type; on the last image the list is
     * handed back.
     */
    private void nextImage() {
        // A null or empty key id means no type was picked, so the move is refused with a toast.
        UploadImage image = imageList.get(currentPos);
        if (image.getKeyId() == null || image.getKeyId().length() == 0) {
            toast("请选择分类");
            return;
        }
        // Paging fires onPageSelected, which moves currentPos and refreshes the view.
        if (currentPos < imageList.size() - 1) {
            vp_classify_image.setCurrentItem(currentPos + 1);
        } else {
            finishWithList(ACTION_NEXT);
        }
    }

    /**
     * The list goes back with RESULT_OK for every action, give-up included; the caller tells them
     * apart by the Intent action.
     */
    private void finishWithList(String action) {
        Intent data = new Intent(action);
        data.putExtra(NEW_SELECT_PHOTO, imageList);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Delete comes before finish through their order values 0 and 1.
        menu.add(Menu.NONE, R.id.menu_classify_delete, 0, "删除").setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        menu.add(Menu.NONE, R.id.menu_classify_finish, 1, "完成").setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Leaving by the back arrow drops every change made here.
                finishWithList(ACTION_GIVE_UP);
                return true;
            case R.id.menu_classify_finish:
                finishWithList(ACTION_FINISH);
                return true;
            case R.id.menu_classify_delete:
                deleteCurrent();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void deleteCurrent() {
        new AlertDialog.Builder(this)
                .setMessage("确定删除这张图片吗？")
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The int argument removes the image at that position.
                        imageList.remove(currentPos);
                        // Deleting the only image returns the now empty list as finished.
                        if (imageList.size() == 0) {
                            finishWithList(ACTION_FINISH);
                            return;
                        }
                        // Deleting the last image steps back one; otherwise the next image moves
                        // into the same index, e.g. deleting index 1 of 3 shows the former index 2
                        // at 1.
                        if (currentPos >= imageList.size()) {
                            currentPos = imageList.size() - 1;
                        }
                        // The pager rebuilds all pages because getItemPosition returns
                        // POSITION_NONE; showCurrent is called directly since staying on the same
                        // index fires no page change.
                        imagePagerAdapter.notifyDataSetChanged();
                        vp_classify_image.setCurrentItem(currentPos);
                        showCurrent();
                    }
                })
                .show();
    }

    /**
     * The system back key returns the list like the back arrow, with the give-up action.
     */
    @Override
    public void onBackPressed() {
        finishWithList(ACTION_GIVE_UP);
    }

    @Override
    public void showIsPanoramaSwitchCompat() {
        sc_classify_panorama.setVisibility(View.VISIBLE);
    }

    @Override
    public void hiddenIsPanoramaSwitchCompat() {
        sc_classify_panorama.setVisibility(View.GONE);
    }

    /**
     * Called from showCurrent only for community or indoor images, right after the switch is
     * shown.
     */
    @Override
    public void judgeCurrentItemIsPanorama() {
        sc_classify_panorama.setChecked(imageList.get(currentPos).isPanorama());
    }

    /**
     * The first item row whose value equals keyId decides the group; a null keyId never matches,
     * as equals is called on the row value.
     */
    private int typeOf(String keyId) {
        for (ClassifyEntry entry : entries) {
            if (entry.item != null && entry.item.getItemValue() != null && entry.item.getItemValue().equals(keyId)) {
                return entry.type;
            }
        }
        return -1;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public ResponseListener getResponseListener() {
        return this;
    }

    /**
     * A list row: a group title when item is null, otherwise a photo type of that group.
     */
    private static class ClassifyEntry {
        /**
         * Parameter type of the row's group, one of CLASSIFY_TYPES.
         */
        private final int type;
        private final String groupName;
        private final SelectItemDto item;

        ClassifyEntry(int type, String groupName, SelectItemDto item) {
            this.type = type;
            this.groupName = groupName;
            this.item = item;
        }
    }

    private class ClassifyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return entries.size();
        }

        @Override
        public Object getItem(int position) {
            return entries.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Two view types, titles and items, so a recycled view always has the layout its row
         * needs.
         */
        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            // 0 for titles and 1 for items; getView relies on this to reuse convertView without
            // checking its layout.
            return entries.get(position).item == null ? 0 : 1;
        }

        @Override
        public boolean isEnabled(int position) {
            // Disabled title rows take no clicks and no checks.
            return entries.get(position).item != null;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ClassifyEntry entry = entries.get(position);
            // Both platform layouts have a TextView as root, which the cast below depends on.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(entry.item == null
                        ? android.R.layout.simple_list_item_1
                        : android.R.layout.simple_list_item_single_choice, parent, false);
            }
            ((TextView) convertView).setText(entry.item == null ? entry.groupName : entry.item.getItemText());
            return convertView;
        }
    }

    /**
     * Pages over the local files of the picked images.
     */
    private class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imageList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // Pages are rebuilt after a delete, so no page keeps a stale image.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ZoomImageView img = new ZoomImageView(container.getContext());
            // Each page loads the image at its local path, with the same drawable shown while
            // loading and on error.
            drawableRequestBuilder
                    .placeholder(R.drawable.default_error)
                    .error(R.drawable.default_error)
                    .load(new File(imageList.get(position).getSelect_image()))
                    .into(img);
            // The page view itself is returned as the key object, which isViewFromObject compares
            // by identity.
            container.addView(img, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return img;
        }

        /**
         * Removes a page's view when the pager drops or rebuilds that page.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
