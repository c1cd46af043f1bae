/*
 * Shows a chat-style message list: each AgencyMassage picks a left layout when it was received and
 * a right layout otherwise, and the matching holder class loads the message. The view type is 0 or
 * 1, chosen in getItemViewType and used again in both onCreateViewHolder and onBindViewHolder, so
 * these three must stay in step. All holders share the context and Glide request builder given at
 * construction.
 */
package com.jalratix.housekeeper.product.agency.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.DrawableRequestBuilder;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.adapter.ItemView.LetterLeftText;
import com.jalratix.housekeeper.product.agency.adapter.ItemView.LetterRightText;
import com.jalratix.housekeeper.sqlitemodel.AgencyMassage;

import java.util.List;

public class LetterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context                        context;
    private DrawableRequestBuilder<String> drawableRequestBuilder;
    private List<AgencyMassage>            list;

    public LetterAdapter(Context context, DrawableRequestBuilder<String> drawableRequestBuilder, List<AgencyMassage> list) {
        this.context = context;
        this.drawableRequestBuilder = drawableRequestBuilder;
        this.list = list;
    }

    @Override
    public int getItemViewType(int position) {
        super.getItemViewType(position);
        // Received messages get type 0, which onCreateViewHolder maps to the left layout; all
        // others get type 1.
        return list.get(position).isReceive() ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case 0:
                View farrange = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_chat_left_text, parent, false);
                viewHolder = new LetterLeftText(farrange, context, drawableRequestBuilder);
                break;
            // Any type other than 0 falls through to the right-hand layout, which matches type 1
            // from getItemViewType.
            default:
                View parrange = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_chat_right_text, parent, false);
                viewHolder = new LetterRightText(parrange, context, drawableRequestBuilder);
                break;
        }
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        // The casts hold because each type was created with the matching holder class above.
        switch (type) {
            case 0:
                LetterLeftText letterLeftText = (LetterLeftText) holder;
                letterLeftText.load(list.get(position));
                break;
            case 1:
                LetterRightText letterRightText = (LetterRightText) holder;
                letterRightText.load(list.get(position));
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The list must be non-null.
        return list.size();
    }
}
