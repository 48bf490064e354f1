/*
 * Shows a list of HostelTiming records in a RecyclerView, one hostel_timing_item row per record.
 * onCreateViewHolder inflates the row and ItemViewHolder looks up its four text views once.
 * onBindViewHolder then copies the day, opening time and closing time into those views and turns
 * the close-status flag into an Open or close label. The list is held by reference, so changes to
 * it appear only after the owner notifies the adapter.
 */
package com.valnoren.studentapp.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnoren.studentapp.R;
import com.valnoren.studentapp.hostel.HostelTiming;

import java.util.List;

public class HostelTimeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;

    List<HostelTiming> mTimingList;

    public HostelTimeAdapter(Context mContext, List<HostelTiming> mTimingList) {
        this.mContext = mContext;
        this.mTimingList = mTimingList;

    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hostel_timing_item, parent, false);
        return new HostelTimeAdapter.ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final HostelTimeAdapter.ItemViewHolder mItemViewHolder = (HostelTimeAdapter.ItemViewHolder) holder;
        // Marking the holder not recyclable keeps RecyclerView from putting this row in its pool
        // and reusing it for another position.
        mItemViewHolder.setIsRecyclable(false);

        HostelTiming modelItem = mTimingList.get(position);


        mItemViewHolder.day.setText(modelItem.getDay());
        mItemViewHolder.opening_time.setText(modelItem.getOpeningTime());
        mItemViewHolder.closing_time.setText(modelItem.getClosingTime());
        // Only the exact string "1" counts as open; any other value, such as "0" or "", shows
        // close, and a null status throws NullPointerException here.
        if (modelItem.getCloseStatus().equals("1")) {
            mItemViewHolder.mess_status.setText("Open");
        } else {
            mItemViewHolder.mess_status.setText("close");
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the view shows no rows instead of failing.
        return (mTimingList == null ? 0 : mTimingList.size());
    }


    @Override
    public int getItemViewType(int position) {
        return mTimingList.size();
    }

    /**
     * Holds the row's four text views, found once per inflated row so that binding does not search
     * the layout again.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView opening_time;
        TextView closing_time;
        TextView mess_status;
        TextView day;

        public ItemViewHolder(View itemView) {
            super(itemView);
            day = itemView.findViewById(R.id.mess_day);
            opening_time = itemView.findViewById(R.id.opening_time);
            closing_time = itemView.findViewById(R.id.closing_time);
            mess_status = itemView.findViewById(R.id.mess_status);
        }
    }
}
