/*
 * Shows course prices from InstituteCoursePrice records, one institute_course_price row per
 * record. ItemViewHolder finds the course, duration, price and discount text views once when a row
 * is inflated. onBindViewHolder then copies the record's four strings into those views unchanged.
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
import com.valnoren.studentapp.institute.InstituteCoursePrice;

import java.util.List;

public class InstituteCoursePriceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    List<InstituteCoursePrice> mCoursePriceList;

    public InstituteCoursePriceAdapter(Context mContext, List<InstituteCoursePrice> mCoursePriceList) {
        this.mContext = mContext;
        this.mCoursePriceList = mCoursePriceList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.institute_course_price, parent, false);
        return new InstituteCoursePriceAdapter.ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final InstituteCoursePriceAdapter.ItemViewHolder mItemViewHolder = (InstituteCoursePriceAdapter.ItemViewHolder) holder;
        // Keeps the holder out of RecyclerView's reuse pool for the life of this row.
        mItemViewHolder.setIsRecyclable(false);

        // Indexes the list directly; RecyclerView asks only for positions below getItemCount, so a
        // null list never reaches this line.
        InstituteCoursePrice modelItem = mCoursePriceList.get(position);


        mItemViewHolder.course.setText(modelItem.getCourse());
        mItemViewHolder.duration.setText(modelItem.getDuration());
        mItemViewHolder.price.setText(modelItem.getPrice());
        mItemViewHolder.discount.setText(modelItem.getDiscount());

    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows.
        return (mCoursePriceList == null ? 0 : mCoursePriceList.size());
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private TextView course, price, discount, duration;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);

            // These ids must exist in the institute_course_price layout; otherwise findViewById
            // returns null and the setText calls in binding throw.
            course = itemView.findViewById(R.id.institute_coursse);
            duration = itemView.findViewById(R.id.course_duration);
            price = itemView.findViewById(R.id.course_price);
            discount = itemView.findViewById(R.id.course_discount);


        }
    }
}
