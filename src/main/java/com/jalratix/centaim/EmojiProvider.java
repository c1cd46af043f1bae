/*
 * A panel view with a delete button and a grid of emoji images. init supplies the emoji list and
 * two callbacks. Taps on a grid cell or on the delete button are passed to those callbacks, and
 * only if they are set. show switches the panel between visible and gone.
 */
package com.jalratix.centaim;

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

import com.jalratix.centaim.bean.Emoji;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class EmojiProvider extends RelativeLayout {

    /**
     * The adapter reads this list directly; init appends to it and never replaces it, so calling
     * init twice shows each emoji twice.
     */
    private List<Emoji> list = new ArrayList<>();
    private ImageView img_delete;
    private GridView gv_emoji;
    private EmojiAdapter emojiAdapter;
    private AdapterView.OnItemClickListener onItemClickListener;
    private EmojiDeleteListner emojiDeleteListner;


    public EmojiProvider(Context context) {
        this(context, null);
    }

    public EmojiProvider(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmojiProvider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing true attaches the inflated children to this layout, which is why the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.layout_emoji, this, true);

        img_delete = (ImageView) findViewById(R.id.img_delete);
        gv_emoji = (GridView) findViewById(R.id.gv_emoji);

        //删除点击事件
        img_delete.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                // Reports the click to the GrowingIO analytics SDK before the callback runs.
                VdsAgent.onClick(this, view);
                if (emojiDeleteListner != null) {
                    emojiDeleteListner.delete();
                }
            }
        });

        emojiAdapter = new EmojiAdapter();
        gv_emoji.setAdapter(emojiAdapter);
        gv_emoji.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                VdsAgent.onItemClick(this, adapterView, view, i, l);
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(adapterView, view, i, l);
                }
            }
        });
    }

    /**
     * With a null list it returns early and stores neither listener. Null listeners are allowed,
     * and taps are then ignored.
     */
    public void init(List<Emoji> tempList, AdapterView.OnItemClickListener onItemClickListener, EmojiDeleteListner emojiDeleteListner) {
        if (tempList == null) {
            return;
        }

        list.addAll(tempList);
        // The grid redraws only after this notification, since the adapter reads the list lazily.
        emojiAdapter.notifyDataSetChanged();
        this.onItemClickListener = onItemClickListener;
        this.emojiDeleteListner = emojiDeleteListner;
    }

    public void show(boolean visiable) {
        setVisibility(visiable ? VISIBLE : GONE);
    }

    public interface EmojiDeleteListner {
        void delete();
    }

    class EmojiAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Emoji getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The id is simply the position, so it has no meaning beyond the current list order.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A recycled cell is reused as is; only its image resource is set again below.
            if (view == null) {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_emoji, viewGroup, false);
            }

            ImageView img_emoji = (ImageView) view.findViewById(R.id.img_emoji);
            img_emoji.setImageResource(getItem(i).getRes());

            return view;
        }
    }


}
