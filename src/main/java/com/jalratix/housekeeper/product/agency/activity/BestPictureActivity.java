/*
 * Lets the user pick a property's best photos and then one cover photo among them, using one
 * activity class started twice. The first instance gets every photo, flips a photo's high-quality
 * flag on each tap and, on next, passes the flagged photos to a second instance started in default
 * mode. The second instance shows the flagged photos whose type is in photoType and lets one be
 * chosen as cover. It fills BestPictureApi with the property key id, the old and current image key
 * ids and the cover id, and sends it on save. A successful response closes the second instance
 * with PHOTO_RESULT_CODE, which onActivityResult passes on so the first instance closes too.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.adapter.ImagesRvAdapter;
import com.jalratix.housekeeper.product.agency.adapter.ItemView.ImageItemHolder;
import com.jalratix.housekeeper.product.agency.api.BestPictureApi;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.bean.AgencyBean;
import com.jalratix.housekeeper.product.agency.bean.ImagesItemBaseBean;
import com.jalratix.housekeeper.product.agency.util.StringUtil;
import com.jalratix.housekeeper.widget.ConfirmDialog;
import com.google.zxing.WriterException;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

import org.reactivestreams.Publisher;

/**
 * Describe:最优图片
 */
public class BestPictureActivity extends AgencyActivity implements View.OnClickListener, ImageItemHolder.OnHolderClickListener<ImagesItemBaseBean> {
    private TextView mTvNext;
    private RecyclerView mRecyclerView;
    private ImagesRvAdapter<ImagesItemBaseBean> mAdapter;
    /**
     * Every photo of the property, read from the ALL_PHOTOS extra; set only in list mode.
     */
    private ArrayList<ImagesItemBaseBean> mPhontos;
    /**
     * Photos flagged as high quality: built by onClick in list mode, read from the
     * TAG_SELECT_PHOTOS extra in default mode.
     */
    private ArrayList<ImagesItemBaseBean> mSelectPhotos;
    /**
     * Photos from mSelectPhotos whose type is in photoType; this is what the grid shows in default
     * mode.
     */
    private ArrayList<ImagesItemBaseBean> mDefaultPhotos;
    /**
     * Photos already flagged high quality when list mode opened, passed on to default mode so
     * setListApi can send their key ids as the old set.
     */
    private ArrayList<ImagesItemBaseBean> mOldImages;
    private String mPropertyKeyId;
    /**
     * True in the cover instance and false in the list instance; set once in initView, and the
     * handlers below branch on it.
     */
    private boolean isDefault;
    private BestPictureApi mBestPictureApi;
    /**
     * Holds only the latest subscription, since each Flowable chain below overwrites it.
     */
    private Disposable mDisposable;
    private ArrayList<String> mOldImageKeyIds;
    private ArrayList<String> mImageKeyIds;
    /**
     * Type labels a selected photo must carry to appear in the cover grid.
     */
    private final String[] photoType = {"客厅", "主卧", "次卧"};

    /**
     * Request code for starting the cover instance; PHOTO_RESULT_CODE is the result a successful
     * save returns, checked in onActivityResult.
     */
    public static final int PHOTO_REQUEST_CODE = 1001;
    public static final int PHOTO_RESULT_CODE = 2002;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_best_picture;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initView() {
        mBestPictureApi = new BestPictureApi(this, this);
        mPropertyKeyId = getIntent().getStringExtra("TAG_PROPERTY_KEYID");
        isDefault = getIntent().getBooleanExtra("TAG_DEFAULT_SELECT", false);
        // Default mode gets the selected and old photos from the list instance; list mode gets the
        // full photo list.
        if (isDefault) {
            mSelectPhotos = (ArrayList<ImagesItemBaseBean>) getIntent().getSerializableExtra("TAG_SELECT_PHOTOS");
            mOldImages = (ArrayList<ImagesItemBaseBean>) getIntent().getSerializableExtra("TAG_OLD_PHOTOS");
        } else {
            mPhontos = (ArrayList<ImagesItemBaseBean>) getIntent().getSerializableExtra("ALL_PHOTOS");
        }
        mTvNext = findViewById(R.id.next);
        mTvNext.setOnClickListener(this);

        mRecyclerView = findViewById(R.id.rv_image);
        mAdapter = new ImagesRvAdapter<>(0).setOnHolderClickListener(this);
        // Photos are laid out three per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setShowNormal(true);
        mTvNext.setText(isDefault ? "保存" : "下一步");

        // The old flagged photos are collected before the list is shown, so they record the flags
        // as they came in.
        if (!isDefault) {
            processOldKeyId();
            mAdapter.updateDatas(mPhontos, true);

        } else {
            mDefaultPhotos = new ArrayList<>();
            // If a selected photo already carries the default flag, its key id is preset as cover,
            // so saving without a tap still passes the cover check in onClick.
            mDisposable = Flowable.fromIterable(mSelectPhotos).filter(new Predicate<ImagesItemBaseBean>() {
                @Override
                public boolean test(ImagesItemBaseBean item) throws Exception {
                    return item.isHighQualityDefaultFlag();
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ImagesItemBaseBean>() {
                @Override
                public void accept(ImagesItemBaseBean imagesItemBaseBean) throws Exception {
                    mBestPictureApi.setmConverPhotoId(imagesItemBaseBean.getImageKeyId());
                }
            });

            // The adapter is filled once, on completion, so it never shows a partial list; if no
            // selected photo has a listed type, the grid is empty.
            mDisposable = Flowable.fromIterable(mSelectPhotos)
                    .filter(new Predicate<ImagesItemBaseBean>() {
                        @Override
                        public boolean test(ImagesItemBaseBean imagesItemBaseBean) throws Exception {
                            return Arrays.asList(photoType).contains(imagesItemBaseBean.getPhotoType());
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<ImagesItemBaseBean>() {
                        @Override
                        public void accept(ImagesItemBaseBean imagesItemBaseBean) throws Exception {
                            mDefaultPhotos.add(imagesItemBaseBean);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                        }
                    }, new Action() {
                        @Override
                        public void run() throws Exception {
                            mAdapter.updateDatas(mDefaultPhotos, true);

                        }
                    });
        }
    }

    /**
     * Copies the photos flagged high quality into a new mOldImages. They are the same objects as
     * in mPhontos, so later taps change their flags but not whether they are in this list.
     */
    private void processOldKeyId() {
        mOldImages = new ArrayList<>();
        mDisposable = Flowable.fromIterable(mPhontos).filter(new Predicate<ImagesItemBaseBean>() {
            @Override
            public boolean test(ImagesItemBaseBean imagesItemBaseBean) throws Exception {
                return imagesItemBaseBean.isHighQualityFlag();
            }
        }).observeOn(Schedulers.io()).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ImagesItemBaseBean>() {
            @Override
            public void accept(ImagesItemBaseBean imagesItemBaseBean) throws Exception {
                mOldImages.add(imagesItemBaseBean);
            }
        });
    }

    @Override
    protected void appendEvents() throws WriterException {
        // The title depends on the mode; only default mode fills the request fields, because list
        // mode sends no request itself.
        setToolbar(R.id.toolbar);
        setToolbar(isDefault ? "最优封面" : "最优图片", true);
        if (isDefault) {
            setListApi();
        }

    }

    private void setListApi() {
        //上一页选择的原始List
        mOldImageKeyIds = new ArrayList<>();
        //当前页选择的最终List
        mImageKeyIds = new ArrayList<>();
        //flatMap第一参数是对每个item的操作，第二参数处理错误，第三参数在原始List遍历完成后提供新的数据源
        mDisposable = Flowable.fromIterable(mOldImages)
                .flatMap(new Function<ImagesItemBaseBean, Publisher<ImagesItemBaseBean>>() {
                    //收集原始List中每个元素的id，返回一个空的Flowable
                    @Override
                    public Publisher<ImagesItemBaseBean> apply(ImagesItemBaseBean imagesItemBaseBean) throws Exception {
                        // Records each old key id and returns a Flowable that completes at once,
                        // so no old photo reaches the subscriber.
                        mOldImageKeyIds.add(imagesItemBaseBean.getImageKeyId());
                        return Flowable.create(new FlowableOnSubscribe<ImagesItemBaseBean>() {
                            @Override
                            public void subscribe(FlowableEmitter<ImagesItemBaseBean> emitter) throws Exception {
                                emitter.onComplete();
                            }
                        }, BackpressureStrategy.BUFFER);
                    }
                }, new Function<Throwable, Publisher<? extends ImagesItemBaseBean>>() {
                    @Override
                    public Publisher<? extends ImagesItemBaseBean> apply(Throwable throwable) throws Exception {
                        return null;
                    }
                }, new Callable<Publisher<? extends ImagesItemBaseBean>>() {
                    @Override
                    public Publisher<? extends ImagesItemBaseBean> call() throws Exception {
                        // Called after every old photo has been handled, so the subscriber sees
                        // only the selected photos, and all old key ids are stored before the
                        // first new one.
                        return Flowable.fromIterable(mSelectPhotos);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ImagesItemBaseBean>() {
                    @Override
                    public void accept(ImagesItemBaseBean imagesItemBaseBean) throws Exception {
                        mImageKeyIds.add(imagesItemBaseBean.getImageKeyId());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        // The API fields are set only on completion, once both id lists are full.
                        // For example, old photos A, B and selected photos B, C give old ids [A,
                        // B] and key ids [B, C].
                        mBestPictureApi.setmOldKeyIds(mOldImageKeyIds);
                        mBestPictureApi.setmKeyIds(mImageKeyIds);
                        mBestPictureApi.setmPropertyKeyId(mPropertyKeyId);
                    }
                });
    }

    @Override
    public void response(Object obj) {
        super.response(obj);
        // Only AgencyBean results are handled: a true flag returns PHOTO_RESULT_CODE and closes
        // this screen; otherwise the server's error message is shown and the user can retry.
        if (obj instanceof AgencyBean) {
            AgencyBean bean = (AgencyBean) obj;
            if (bean.getFlag()) {
                setResult(PHOTO_RESULT_CODE);
                finish();
            } else {
                toast(bean.getErrorMsg());
            }
        }
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        // Home in default mode goes back to the list without asking; in list mode a confirm dialog
        // asks before the changed flags are dropped.
        if (item.getItemId() == android.R.id.home) {
            if (isDefault) {
                finish();
            } else {
                ConfirmDialog confirmDialog = new ConfirmDialog(this, "是否放弃修改最优图片？", "确认", "取消");
                confirmDialog.show();
                confirmDialog.setClicklistener(new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        finish();
                    }
                });
            }
        }

        VdsAgent.handleClickResult(new Boolean(true));
        // True is returned for every item, so no menu item falls through to default handling.
        return true;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (isDefault) {
            // The checks run inside the Flowable, so a failed check arrives as an error whose
            // message showErrorTip displays.
            mDisposable = Flowable.create(new FlowableOnSubscribe<BestPictureApi>() {
                @Override
                public void subscribe(FlowableEmitter<BestPictureApi> emitter) throws Exception {
                    // A request without a property key id is refused before any network call.
                    if (StringUtil.isNullOrEmpty(mBestPictureApi.getmPropertyKeyId())) {
                        emitter.onError(new RuntimeException("房源KeyId不能为空！"));
                        return;
                    }
                    // A cover is required only when there are key ids to send; with null or empty
                    // key ids the request goes out without one.
                    if (mBestPictureApi.getmKeyIds() != null && !mBestPictureApi.getmKeyIds().isEmpty() && StringUtil.isNullOrEmpty(mBestPictureApi.getmConverPhotoId())) {
                        emitter.onError(new RuntimeException("请设置最优封面图！"));
                        return;
                    }
                    emitter.onNext(mBestPictureApi);
                }
            }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BestPictureApi>() {
                @Override
                public void accept(BestPictureApi bestPictureApi) throws Exception {
                    // The request is made on the main thread, after both checks have passed.
                    aRequest(bestPictureApi);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    showErrorTip(throwable.getMessage());

                }
            });
        } else {
            // Rebuilt from the current flags on each tap of next, so every toggle since the last
            // tap counts.
            mSelectPhotos = new ArrayList<>();
            mDisposable = Flowable.fromIterable(mPhontos).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).filter(new Predicate<ImagesItemBaseBean>() {
                @Override
                public boolean test(ImagesItemBaseBean imagesItemBaseBean) throws Exception {
                    return imagesItemBaseBean.isHighQualityFlag();
                }
            }).subscribe(new Consumer<ImagesItemBaseBean>() {
                @Override
                public void accept(ImagesItemBaseBean imagesItemBaseBean) throws Exception {
                    mSelectPhotos.add(imagesItemBaseBean);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {

                }
            }, new Action() {
                @Override
                public void run() throws Exception {
                    // Completion runs even when no photo is flagged, so the empty case is caught
                    // here rather than opening an empty cover screen.
                    if (mSelectPhotos.isEmpty()) {
                        toast("请选择最优图片");
                    } else {
                        // Starts this same class in default mode for a result, passing the photos
                        // flagged now, the old flagged photos and the property key id.
                        startActivityForResult(new Intent(BestPictureActivity.this, BestPictureActivity.class).putExtra("TAG_SELECT_PHOTOS", mSelectPhotos).putExtra("TAG_PROPERTY_KEYID", mPropertyKeyId).putExtra("TAG_OLD_PHOTOS", mOldImages).putExtra("TAG_DEFAULT_SELECT", true), PHOTO_REQUEST_CODE);
                    }
                }
            });
        }


    }

    @Override
    public void onHolderClick(final ImagesItemBaseBean imagesItemBaseBean, int position) {
        // In default mode a tap always makes the tapped photo the cover and never clears it; in
        // list mode a tap flips the high-quality flag.
        if (isDefault) {
            imagesItemBaseBean.setHighQualityDefaultFlag(true);
            mBestPictureApi.setmConverPhotoId(imagesItemBaseBean.getImageKeyId());
            // Clears the default flag on every other selected photo, matched by key id. For
            // example, with photos A, B, C, tapping B leaves only B flagged and sets the cover id
            // to B's key id.
            mDisposable = Flowable.fromIterable(mSelectPhotos)
                    .filter(new Predicate<ImagesItemBaseBean>() {
                        @Override
                        public boolean test(ImagesItemBaseBean item) throws Exception {
                            return !item.getImageKeyId().equals(imagesItemBaseBean.getImageKeyId());
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<ImagesItemBaseBean>() {
                        @Override
                        public void accept(ImagesItemBaseBean imagesItemBaseBean) throws Exception {
                            imagesItemBaseBean.setHighQualityDefaultFlag(false);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                        }
                    }, new Action() {
                        @Override
                        public void run() throws Exception {
                            // One refresh after all flags are cleared, so the grid redraws once.
                            mAdapter.notifyDataSetChanged();
                        }
                    });

        } else {
            // A second tap on the same photo unflags it.
            imagesItemBaseBean.setHighQualityFlag(!imagesItemBaseBean.isHighQualityFlag());
            // Any toggle, on or off, also removes the photo's cover flag, so initView in the cover
            // instance does not preset it as cover.
            if (imagesItemBaseBean.isHighQualityDefaultFlag()) {
                imagesItemBaseBean.setHighQualityDefaultFlag(false);
            }
            mAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void onHolderCheck(ImagesItemBaseBean imagesItemBaseBean, boolean selected) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the subscription last stored in mDisposable is disposed here.
        if (!mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the cover instance reports a successful save, the list instance returns the same
        // code and closes, so both screens close together; any other result leaves the list open.
        if (requestCode == PHOTO_REQUEST_CODE && resultCode == PHOTO_RESULT_CODE) {
            setResult(PHOTO_RESULT_CODE);
            finish();
        }
    }
}
