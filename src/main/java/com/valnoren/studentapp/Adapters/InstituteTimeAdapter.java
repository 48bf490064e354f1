/*
 * Shows InstituteTiming records as rows of day, opening time, closing time and an Open or Close
 * label, reusing the messtiming_item layout and its ids. ItemViewHolder finds the four text views
 * once per row. onBindViewHolder fills them from the record at that position.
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
import com.valnoren.studentapp.institute.InstituteTiming;

import java.util.List;

public class InstituteTimeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;

    List<InstituteTiming> mTimingList;

    public InstituteTimeAdapter(Context mContext, List<InstituteTiming> mTimingList) {
        this.mContext = mContext;
        this.mTimingList = mTimingList;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.messtiming_item, parent, false);
        return new InstituteTimeAdapter.ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final InstituteTimeAdapter.ItemViewHolder mItemViewHolder = (InstituteTimeAdapter.ItemViewHolder) holder;
        // Keeps the holder out of RecyclerView's reuse pool for the life of this row.
        mItemViewHolder.setIsRecyclable(false);


        InstituteTiming modelItem = mTimingList.get(position);

        mItemViewHolder.day.setText(modelItem.getDay());
        mItemViewHolder.closingTime.setText(modelItem.getClosingTime());
        mItemViewHolder.openingTime.setText(modelItem.getOpeningTime());
        // Only the exact string "1" reads as Open; every other value shows Close, and a null
        // status throws NullPointerException.
        if (modelItem.getCloseStatus().equals("1")) {
            mItemViewHolder.Institute_status.setText("Open");
        } else {
            mItemViewHolder.Institute_status.setText("Close");
        }

    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private TextView day, openingTime, closingTime, Institute_status;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // The ids come from the shared mess layout, so Institute_status is bound to the
            // mess_status text view.
            day = itemView.findViewById(R.id.mess_day);
            openingTime = itemView.findViewById(R.id.opening_time);
            closingTime = itemView.findViewById(R.id.closing_time);
            Institute_status = itemView.findViewById(R.id.mess_status);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows.
        return (mTimingList == null ? 0 : mTimingList.size());
    }
}
