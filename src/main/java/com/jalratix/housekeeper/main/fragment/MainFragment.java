/*
 * Builds a home screen with two grids of module shortcuts, an ad banner pager and a list of
 * recommended properties, plus floating buttons that open the conversation screen and a web page.
 * initView finds the views, wires the click handlers and gives the grid adapters the shared
 * publicList and personalList, so those lists are cleared and refilled in place rather than
 * swapped. prepared starts a ModuleTask that reads CustomConfig and AppConfig rows through
 * LitePal, and makes two network requests. Their results arrive in response, which fills adList or
 * propertyModelList and shows the matching section. onStart reruns ModuleTask when the HOME_CONFIG
 * preference flag is set.
 */
package com.jalratix.housekeeper.main.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.DrawableRequestBuilder;
import com.jalratix.centaim.ConversationActivity;
import com.jalratix.centalib.provider.GlideProvider;
import com.jalratix.centalib.util.SprfUtil;
import com.jalratix.centalib.widget.FixGridView;
import com.jalratix.centalib.widget.FixListView;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.main.activity.MoreModuleActivity;
import com.jalratix.housekeeper.main.activity.WebViewActivity;
import com.jalratix.housekeeper.main.adapter.MainPersonalAdapter;
import com.jalratix.housekeeper.main.adapter.MainPropListAdapter;
import com.jalratix.housekeeper.main.adapter.MainPublicAdapter;
import com.jalratix.housekeeper.product.agency.activity.AgencyImgBrowseActivity;
import com.jalratix.housekeeper.product.agency.activity.v1.V1PropDetailActivity;
import com.jalratix.housekeeper.product.agency.adapter.PropListAdapter;
import com.jalratix.housekeeper.product.agency.api.RecommendApi;
import com.jalratix.housekeeper.product.agency.bean.PropListsBean;
import com.jalratix.housekeeper.product.agency.bean.PropertyModel;
import com.jalratix.housekeeper.product.liandong.activity.ActDetailActivity;
import com.jalratix.housekeeper.product.liandong.activity.EstInfoDetailActivity;
import com.jalratix.housekeeper.product.liandong.activity.NewEstDetailActivity;
import com.jalratix.housekeeper.product.liandong.api.AdLocationApi;
import com.jalratix.housekeeper.product.liandong.bean.ADLocation;
import com.jalratix.housekeeper.product.liandong.bean.ADLocationBean;
import com.jalratix.housekeeper.sqlitemodel.AppConfig;
import com.jalratix.housekeeper.sqlitemodel.CustomConfig;
import com.jalratix.housekeeper.widget.IndicatorView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 首页
 */
public class MainFragment extends AbsModuleFragmnet {

    /**
     * Each grid's item position indexes the same list its adapter was given, publicList or
     * personalList, and a tap passes that CustomConfig to moduleSelect.
     */
    private FixGridView fgv_main_public, fgv_main_personal;
    private MainPublicAdapter mainPublicAdapter;
    private MainPersonalAdapter mainPersonalAdapter;

    private AppCompatTextView atv_mian_more;
    private FloatingActionButton fab_chat;
    private FloatingActionButton fab_help;

    //  常用模块与个性模块
    private List<CustomConfig> publicList = new ArrayList<>();
    /**
     * Written only in ModuleTask.onPostExecute on the main thread, and only by clear and addAll,
     * because the grid adapters keep these exact instances.
     */
    private List<CustomConfig> personalList = new ArrayList<>();

    private ViewPager vp_ad;
    private IndicatorView indicatorView;
    //  轮播图
    private FrameLayout fl_ad;
    /**
     * Backs ADAdpter's page count; the banner frame is made visible only after this list holds at
     * least one entry.
     */
    private List<ADLocation> adList = new ArrayList<>();

    private FixListView flv_mian_like;
    private LinearLayout ll_like;
    /**
     * Used for the banner images and the recommended list, while fitBuilder serves both grid
     * adapters; initView creates each with its own GlideProvider.init call.
     */
    private DrawableRequestBuilder<String> drawableRequestBuilder;

    private DrawableRequestBuilder<String> fitBuilder;

    /**
     * Item positions in flv_mian_like and the imgClick callback both index into this list.
     */
    private List<PropertyModel> propertyModelList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    protected void initView() {

        // The views and adapters set up here are used later by response, onStart and ModuleTask,
        // which assume this method has already run.
        fgv_main_public = view.findViewById(R.id.fgv_main_public);
        fgv_main_personal = view.findViewById(R.id.fgv_main_personal);
        atv_mian_more = view.findViewById(R.id.atv_mian_more);
        fl_ad = view.findViewById(R.id.fl_ad);
        vp_ad = view.findViewById(R.id.vp_ad);
        indicatorView = view.findViewById(R.id.indicatorView);

        fab_chat = view.findViewById(R.id.fab_chat);
        fab_chat.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // 跳转到会话列表界面
                startActivity(new Intent(getActivity(), ConversationActivity.class));
            }
        });
        fab_help = view.findViewById(R.id.fab_help);
        fab_help.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                startActivity(new Intent(getActivity(), WebViewActivity.class));
            }
        });


        ll_like = view.findViewById(R.id.ll_like);
        flv_mian_like = view.findViewById(R.id.flv_mian_like);
        // The tapped position indexes propertyModelList, the same list the list adapter was built
        // on.
        flv_mian_like.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> adapterView, View view, int posotion, long l) {
                VdsAgent.onItemClick(this, adapterView, view, posotion, l);
                PropertyModel model = propertyModelList.get(posotion);
                // The title joins estate and building names with no separator, and the photo path
                // gets a width query appended, so "a.jpg" is sent as "a.jpg?width=200".
                startActivity(new Intent(getActivity(), V1PropDetailActivity.class)
                        .putExtra("TAG_PROPERTY_KEYID", model.getKeyId())
                        .putExtra("TAG_PROPERTY_TITLE", model.getEstateName() + model.getBuildingName())
                        .putExtra("TAG_PROPERTY_TYPE", model.getTrustType())
                        .putExtra("TAG_TAKETOSEECOUNT", model.getTakeToSeeCount())
                        .putExtra("TAG_PROP_PHOTO", model.getPhotoPath()+"?width=200"));
            }
        });

        atv_mian_more.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                startActivity(new Intent(getActivity(), MoreModuleActivity.class));
            }
        });

        fgv_main_public.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long arg3) {
                VdsAgent.onItemClick(this, adapterView, view, position, arg3);
                CustomConfig customConfig = publicList.get(position);
                moduleSelect(customConfig);
            }
        });
        fgv_main_personal.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long arg3) {
                VdsAgent.onItemClick(this, adapterView, view, position, arg3);
                CustomConfig customConfig = personalList.get(position);
                moduleSelect(customConfig);
            }

        });

        // Two separate request builders are created, one for the banner and recommended images and
        // one for the grid icons.
        drawableRequestBuilder = GlideProvider.init(this);
        fitBuilder = GlideProvider.init(this);
        mainPublicAdapter = new MainPublicAdapter(publicList, fitBuilder);
        fgv_main_public.setAdapter(mainPublicAdapter);

        mainPersonalAdapter = new MainPersonalAdapter(personalList, fitBuilder);
        fgv_main_personal.setAdapter(mainPersonalAdapter);

    }

    @Override
    protected void prepared() {
        // The database task runs on a background thread while both requests go out, so the grids
        // and the response sections can fill in any order.
        new ModuleTask().execute();
        request(new AdLocationApi(getActivity(), this));
        request(new RecommendApi(getActivity(), this));
    }

    @Override
    public void response(Object obj) {
        // Both request results come back through this one callback and are told apart by type.
        if (obj instanceof ADLocationBean) {
            ADLocationBean adLocationBean = (ADLocationBean) obj;
            adList.addAll(adLocationBean.getList());
            // With no banner entries at all, the method returns before touching fl_ad or the
            // pager.
            if (adList.size() == 0) return;
            fl_ad.setVisibility(View.VISIBLE);
            ADAdpter adAdpter = new ADAdpter();
            vp_ad.setAdapter(adAdpter);

            // The indicator is attached only for two or more banners, so a single banner shows
            // without one.
            if (adList.size() > 1) indicatorView.setViewPager(vp_ad);

        } else if (obj instanceof PropListsBean) {

            PropListsBean propListsBean = (PropListsBean) obj;
            propertyModelList.addAll(propListsBean.getPropertysModel());
            if (propertyModelList.size() > 0) {
                ll_like.setVisibility(View.VISIBLE);
                MainPropListAdapter mainPropListAdapter = new MainPropListAdapter(propertyModelList, drawableRequestBuilder);
                // setEstListClickListener returns the adapter itself, and that return value is
                // what gets set on the list.
                flv_mian_like.setAdapter(mainPropListAdapter.setEstListClickListener(new PropListAdapter.EstListClickListener() {

                    @Override
                    public void imgClick(int posotion) {
                        PropertyModel model = propertyModelList.get(posotion);
                        // The image browser opens only when a photo path exists and the
                        // real-survey count is positive; a photo with a count of 0 does nothing.
                        if (!TextUtils.isEmpty(model.getPhotoPath()) && model.getRealSurveyCount() > 0) {
                            startActivity(new Intent(getActivity(), AgencyImgBrowseActivity.class)
                                    .putExtra("KEY_ID", model.getKeyId()));
                        }
                    }
                }));
            } else {
                ll_like.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The preference default is true, so the chat button is visible until CHAT_START is stored
        // as false.
        fab_chat.setVisibility(SprfUtil.getBoolean(getActivity(), "CHAT_START", true) ? View.VISIBLE : View.GONE);
        if (SprfUtil.getBoolean(getActivity(), "HOME_CONFIG", false)) {
            // The flag is cleared before the reload starts, so one setting of HOME_CONFIG causes
            // one reload and later onStart calls skip it.
            SprfUtil.setBoolean(getActivity(), "HOME_CONFIG", false);
            new ModuleTask().execute();
        }
    }

    /**
     * Creates one ImageView per page on demand; the page count follows adList's size.
     */
    class ADAdpter extends PagerAdapter {
        @Override
        public int getCount() {
            return adList.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(getActivity());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            final ADLocation adLocation = adList.get(position);
            // ic_banner is passed for both drawable arguments of the load call.
            GlideProvider.loadWithWifi(drawableRequestBuilder, imageView, adLocation.getBindImg(), R.drawable.ic_banner, R.drawable.ic_banner);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    int target = adLocation.getTarget();
                    String targetValue = adLocation.getTargetValue();
                    // 1 opens new-estate detail, 2 activity detail, 3 and 4 info detail (with the
                    // bottom bar only for 3), and 5 a web page using targetValue as the URL; any
                    // other target does nothing.
                    switch (target) {
                        case 1:
                            startActivity(new Intent(getActivity(), NewEstDetailActivity.class).putExtra("ID_EST", targetValue));
                            break;
                        case 2:
                            startActivity(new Intent(getActivity(), ActDetailActivity.class).putExtra("ID_ACT", targetValue));
                            break;
                        case 3:
                        case 4:
                            startActivity(new Intent(getActivity(), EstInfoDetailActivity.class)
                                    .putExtra("ID_INFO", targetValue)
                                    .putExtra("SHOW_BOTTOM", target == 3));
                            break;
                        case 5:
                            startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("WEB_URL", targetValue));
                            break;
                    }
                }
            });
            // The ImageView is both the page and its key, so isViewFromObject compares by identity
            // and destroyItem removes that same view.
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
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

    class ModuleTask extends AsyncTask<Void, Void, Void> {

        /**
         * Results are staged in these task-local lists so the background thread never writes to
         * the lists the adapters are reading.
         */
        private final List<CustomConfig> loadedPublic = new ArrayList<>();
        private final List<CustomConfig> loadedPersonal = new ArrayList<>();

        @Override
        protected Void doInBackground(Void... voids) {
            // Both lists are built on the background thread in task-local lists; the lists held by
            // the grid adapters are replaced only in onPostExecute on the main thread.
            List<CustomConfig> customConfigs = DataSupport.findAll(CustomConfig.class);
            for (CustomConfig customConfig : customConfigs) {
                // Type 0 goes to the public grid; every other type value goes to the personal
                // grid.
                if (customConfig.getConfigType() == 0) {
                    loadedPublic.add(customConfig);
                } else {
                    loadedPersonal.add(customConfig);
                }
            }
            List<AppConfig> appConfigs = DataSupport.findAll(AppConfig.class);
            for (AppConfig appConfig : appConfigs) {
                // Each AppConfig adds its jump content to allConfigList, in the order the query
                // returns the rows.
                allConfigList.add(appConfig.getJumpContent());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs on the main thread after the queries finish; both lists are refilled from the
            // results of doInBackground and the adapters are told to redraw.
            publicList.clear();
            publicList.addAll(loadedPublic);
            personalList.clear();
            personalList.addAll(loadedPersonal);
            mainPublicAdapter.notifyDataSetChanged();
            mainPersonalAdapter.notifyDataSetChanged();
        }
    }
}
