/*
 * Form field with a title, a required-field mark, an add button, a panorama upload image and a
 * RecyclerView of tagged images. XML attributes set the title, the placeholder image and which
 * parts are visible. setUpLoadImageListtener supplies a tag and callbacks. setData then binds the
 * image list and wires the add and upload taps to those callbacks, always reporting the stored
 * tag. Other setters switch the field between an editable and a read-only look.
 */
package com.jalratix.housekeeper.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.adapter.v1.UpLoadImageWidgetAdapter;
import com.jalratix.housekeeper.product.agency.bean.V2ImageTagSelectBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传图片  输入框
 */
public class UpLoadImageWidget extends RelativeLayout {
    private View mView;//根布局
    private ImageView mAdd;//加号
    private TextView mTextView;//兰盘
    private TextView mHintText;//红色必填标识
    private ArrayList<V2ImageTagSelectBean> mList = new ArrayList<>();//图片标签数据源
    private UpLoadImageWidgetAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private ImageView mUpLoadImage;//上传全景图
    private UpLoadImageInterface mListener;
    /**
     * Passed back unchanged in every callback, so one listener can tell several of these widgets
     * apart.
     */
    private String mTag;


    public interface UpLoadImageInterface {
        void addPanoramaImage(String tag);

        void jumpAddImage(String tag);

        void jumpImageDetail(String tag, int position);
    }

    public UpLoadImageWidget(Context context) {
        // When built from code, no attributes are read, so the layout's own defaults apply.
        super(context);
        intiView(context);
    }

    public UpLoadImageWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        intiView(context);
        initAttribute(context, attrs);
    }

    public UpLoadImageWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        intiView(context);
        initAttribute(context, attrs);
    }

    private void intiView(Context context) {
        // Inflating with this widget as root attaches the layout and returns the widget itself, so
        // mView is this widget and hiding mView hides the whole field.
        mView = LayoutInflater.from(context).inflate(R.layout.v2_widget_put_disc_6, this);
        mAdd = (ImageView) mView.findViewById(R.id.ic_add);
        mTextView = (TextView) mView.findViewById(R.id.text);
        mHintText = (TextView) mView.findViewById(R.id.text2);
        mUpLoadImage = (ImageView) mView.findViewById(R.id.iv);//上传全景图
        mRecyclerView = (RecyclerView) mView.findViewById(R.id.rv);
    }

    private void initAttribute(Context context, AttributeSet attrs) {
        // All values are read up front, but each is applied only if the index loop finds that
        // attribute in the XML; absent attributes keep the layout's defaults.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomerThree);
        String text = typedArray.getString(R.styleable.CustomerThree_title);
        Drawable drawable = typedArray.getDrawable(R.styleable.CustomerThree_banner);//占位图
        boolean isUpLoadGone = typedArray.getBoolean(R.styleable.CustomerThree_upload, true);//是否需要上传全景图
        boolean isHint = typedArray.getBoolean(R.styleable.CustomerThree_hint, true);//是否显示必填标识
        int indexCount = typedArray.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int index = typedArray.getIndex(i);
            switch (index) {
                case R.styleable.CustomerThree_title:
                    mTextView.setText(text);
                    break;
                case R.styleable.CustomerThree_upload:
                    // A false upload flag makes the image INVISIBLE, which keeps its space. A
                    // false hint flag below instead removes the mark with GONE.
                    mUpLoadImage.setVisibility(isUpLoadGone ? VISIBLE : INVISIBLE);
                    break;
                case R.styleable.CustomerThree_hint:
                    mHintText.setVisibility(isHint ? VISIBLE : GONE);
                    break;
                case R.styleable.CustomerThree_banner:
                    mUpLoadImage.setImageDrawable(drawable);
                    break;
            }
        }
    }


    /**
     * Must run before setData, because the adapter and click handlers created there use the tag
     * and listener held at that moment.
     */
    public void setUpLoadImageListtener(String mTags, UpLoadImageInterface listener) {
        this.mTag = mTags;
        this.mListener = listener;
    }

    public void setData(List<V2ImageTagSelectBean> data) {
        if (data == null) {
            mList = new ArrayList<>();
        } else {
            // A non-null list must be an ArrayList, or the cast throws. It is kept by reference,
            // so the caller and getList share the same list.
            mList = (ArrayList<V2ImageTagSelectBean>) data;
        }
        // Each call builds a new adapter, so repeated calls replace the shown images rather than
        // update them.
        mAdapter = new UpLoadImageWidgetAdapter(getContext(), data, mTag, mListener);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        mUpLoadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called without a null check, so it must already have been set.
                mListener.addPanoramaImage(mTag);
            }
        });
        mAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.jumpAddImage(mTag);
            }
        });
    }

    public void setNoAdd() {
        mAdd.setVisibility(GONE);
    }

    /**
     * 设置编辑模式可读模式
     *
     * @param visibility GONE--可读模式 VISIBLE--可编辑模式
     */
    public void setEditStatus(int visibility) {
        mAdd.setVisibility(visibility);
        mUpLoadImage.setVisibility(visibility);
        // With no images, the whole widget is shown or hidden along with the buttons. GONE on an
        // empty list collapses the field entirely, while a non-empty list stays visible in
        // read-only form.
        if (mList.size() == 0) {
            mView.setVisibility(visibility);
        }
    }

    /**
     * 设置不可上传全景图
     */
    public void setNoUpLoadImage() {
        mUpLoadImage.setVisibility(GONE);
    }

    /**
     * Returns the stored list itself, not a copy; after setData(null) it is a new empty list.
     */
    public ArrayList<V2ImageTagSelectBean> getList() {
        return mList;
    }
}
