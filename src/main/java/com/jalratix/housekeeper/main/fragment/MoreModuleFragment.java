/*
 * Shows a grid of AppConfig entries and hands the one the user taps to moduleSelect, wrapped in a
 * CustomConfig. setList refills the one list object that the adapter gets in initView. The adapter
 * also gets a Glide request builder set up to fit images to the center with a cross-fade.
 */
package com.jalratix.housekeeper.main.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.main.adapter.MoreModuleAdapter;
import com.jalratix.housekeeper.sqlitemodel.AppConfig;
import com.jalratix.housekeeper.sqlitemodel.CustomConfig;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class MoreModuleFragment extends AbsModuleFragmnet {

    private GridView gv_more_module;
    private List<AppConfig> list = new ArrayList<>();
    private MoreModuleAdapter moreModuleAdapter;
    private DrawableRequestBuilder<String> drawableRequestBuilder;


    /**
     * Clears and refills the existing list instead of replacing it, so an adapter already built on
     * it sees the new entries.
     */
    public void setList(List<AppConfig> list) {
        this.list.clear();
        this.list.addAll(list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragmnet_more_module;
    }

    @Override
    protected void initView() {

        gv_more_module = ((GridView) view.findViewById(R.id.gv_more_module));
        gv_more_module.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // The position indexes this fragment's list, which is the same list the adapter
                // displays, so both match.
                moduleSelect(new CustomConfig(list.get(position)));
            }
        });

        drawableRequestBuilder = Glide.with(this)
                .fromString()
                .fitCenter()
                .crossFade();

        moreModuleAdapter = new MoreModuleAdapter(list, drawableRequestBuilder);
        gv_more_module.setAdapter(moreModuleAdapter);
    }

}
