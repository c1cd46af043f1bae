/*
 * Panel view that shows faces as an image grid beside a delete button and forwards taps to two
 * callbacks. The constructors chain to the three-argument one, which inflates the layout into this
 * view and wires both click handlers. Faces and callbacks arrive together through init. Until then
 * the grid is empty and taps do nothing, because both handlers check for a null callback. The
 * inner adapter reads the outer list directly.
 */
package com.jalratix.housekeeper.product.liandong.provider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.liandong.bean.LdFace;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情输入器
 */
public class LdFaceInputProvider extends RelativeLayout {

    /**
     * The panel's own list of faces; the grid adapter and the item click handler both index into
     * it.
     */
    private List<LdFace> list = new ArrayList<>();

    private ImageView img_delete;
    private GridView gv_emoji;
    private FaceAdapter faceAdapter;

    private FaceOnItemClick faceOnItemClick;
    private FaceDeleteListner faceDeleteListner;

    public LdFaceInputProvider(Context context) {
        this(context, null);
    }

    public LdFaceInputProvider(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LdFaceInputProvider(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.layout_emoji, this, true);

        img_delete = (ImageView) findViewById(R.id.img_delete);
        gv_emoji = (GridView) findViewById(R.id.gv_emoji);

        img_delete.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (faceDeleteListner != null)
                    faceDeleteListner.delete();
            }
        });

        faceAdapter = new FaceAdapter();
        gv_emoji.setAdapter(faceAdapter);

        gv_emoji.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                VdsAgent.onItemClick(this, adapterView, view, i, l);
                // The grid position indexes list directly because the adapter's rows follow list
                // order.
                if (faceOnItemClick != null)
                    faceOnItemClick.onClick(list.get(i));
            }
        });

    }

    public void init(List<LdFace> list, FaceOnItemClick faceOnItemClick, FaceDeleteListner faceDeleteListner) {
        // A null list returns before the callbacks are stored, leaving both taps inert.
        if (list == null)
            return;

        // Faces are appended, so calling init twice shows each face twice.
        this.list.addAll(list);
        faceAdapter.notifyDataSetChanged();

        this.faceOnItemClick = faceOnItemClick;
        this.faceDeleteListner = faceDeleteListner;
    }

    public void show(boolean isShow) {
        // GONE also frees the panel's space in its parent layout.
        setVisibility(isShow ? VISIBLE : GONE);
    }


    class FaceAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public LdFace getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Reuses a recycled row view when the grid offers one and inflates a new row only when
            // it does not.
            if (view == null)
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_emoji, viewGroup, false);

            ImageView img_emoji = (ImageView) view.findViewById(R.id.img_emoji);

            img_emoji.setImageResource(getItem(i).getRes());

            return view;
        }
    }

    public interface FaceOnItemClick {
        void onClick(LdFace ldFace);
    }

    public interface FaceDeleteListner {
        void delete();
    }

}
