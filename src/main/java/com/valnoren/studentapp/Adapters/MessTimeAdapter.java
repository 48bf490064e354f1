/*
 * Shows one RecyclerView row per mess timing entry, with the day, the opening time, the closing
 * time and an open or closed label. The list given to the constructor is kept by reference and
 * read on every bind. onCreateViewHolder inflates the same row layout for every position, and
 * onBindViewHolder fills it from the entry at that position.
 */
package com.valnoren.studentapp.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnoren.studentapp.R;
import com.valnoren.studentapp.models.MessDetailsModel.MessTiming;

import java.util.List;

public class MessTimeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<MessTiming> mList;
    private Context mContext;
    private String tripType;

    public MessTimeAdapter(Context context, List<MessTiming> list) {
        this.mList = list;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View menuView = LayoutInflater.from(parent.getContext()).inflate(R.layout.messtiming_item, parent, false);
        return new MessTimeAdapter.ItemViewHolder(menuView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        final MessTimeAdapter.ItemViewHolder itemHolder = (MessTimeAdapter.ItemViewHolder) holder;
        // Turns off recycling for this holder, so RecyclerView does not return it to the pool for
        // reuse at another position.
        itemHolder.setIsRecyclable(false);
        final MessTiming mMessItem = mList.get(position);
        itemHolder.day.setText(mMessItem.getDay());
        itemHolder.opening_time.setText(mMessItem.getOpeningTime());
        itemHolder.closing_time.setText(mMessItem.getClosingTime());
        // Only the exact text "1" shows Open. "0", an empty string or any other value shows Close.
        // The status must not be null, because equals is called on it.
        if (mMessItem.getCloseStatus().equals("1")) {
            itemHolder.mess_status.setText("Open");
        }
        else{
            itemHolder.mess_status.setText("Close");
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return mList == null ? 0 : mList.size();
    }
    @Override
    public int getItemViewType(int position) {
        return mList.size();
    }
    public MessTiming getItem(int position) {
        return mList.get(position);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * Field initializers run right after super(view) in the constructor, so itemView is
         * already set when each view is looked up.
         */
        TextView day = itemView.findViewById(R.id.mess_day);
        TextView opening_time = itemView.findViewById(R.id.opening_time);
        TextView closing_time = itemView.findViewById(R.id.closing_time);
        TextView mess_status = itemView.findViewById(R.id.mess_status);

        public ItemViewHolder(View view) {
            super(view);
        }
    }
}
