/*
 * Lists student ratings from InstituteRatingModel records: name, star rating, feedback text and a
 * reformatted date. onBindViewHolder parses the rating string to a float for the RatingBar. It
 * also converts the feedback date from the incoming pattern to a day, short month and year
 * display. ItemViewHolder caches the four views once per inflated row.
 */
package com.valnoren.studentapp.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.valnoren.studentapp.R;
import com.valnoren.studentapp.institute.InstituteRatingModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class InstituteRatingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{



    private Context mContext;
    private List<InstituteRatingModel> mInstituteRatingList;

    public InstituteRatingAdapter(Context mContext, List<InstituteRatingModel> mInstituteRatingList) {
        this.mContext = mContext;
        this.mInstituteRatingList=mInstituteRatingList;


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ratingview,parent,false);
        return new InstituteRatingAdapter.ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final InstituteRatingAdapter.ItemViewHolder mItemViewHolder=(InstituteRatingAdapter.ItemViewHolder) holder;
        // Keeps the holder out of RecyclerView's reuse pool for the life of this row.
        mItemViewHolder.setIsRecyclable(false);

        InstituteRatingModel modelItem=mInstituteRatingList.get(position);

        // A null name and an empty name both end as an empty label, so setText never receives
        // null.
        if(modelItem.getStudentName() == null || modelItem.getStudentName().equals("")) {
            mItemViewHolder.stuName.setText("");
        }else{
            mItemViewHolder.stuName.setText(modelItem.getStudentName());
        }

        String rating = modelItem.getRatingValue();
        // The rating must be a numeric string such as "3.5"; a null value or text like "abc"
        // throws here and stops binding.
        float ratingValue = Float.parseFloat(rating);

        mItemViewHolder.stuRating.setRating(ratingValue);
        mItemViewHolder.stuFeedback.setText(modelItem.getRatingMesage());

        // M accepts a month with or without a leading zero, and hh reads a 12-hour clock value;
        // text not following this pattern makes parse throw ParseException.
        String inputPattern = "yyyy-M-dd hh:mm:ss";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);

        Date date = null;

        try {
            date = inputFormat.parse(modelItem.getFeedBackDAte());
        } catch (ParseException e) {
            e.printStackTrace();
        }


        // An unparseable date leaves the date field empty
        if (date != null) {
            // Prints the day, the short month name from the default locale, and the four-digit
            // year.
            SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy");
            mItemViewHolder.feedbackDate.setText(outputFormat.format(date));
        }

    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows.
        return (mInstituteRatingList==null ? 0 : mInstituteRatingList.size());
    }

    @Override
    public int getItemViewType(int position) {
        return mInstituteRatingList.size();
    }

    /**
     * Caches the name, feedback, date and rating views of one inflated ratingview row.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder
    {
        TextView stuName, stuFeedback, feedbackDate;

        RatingBar stuRating;
        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);

            stuName = itemView.findViewById(R.id.stuName);
            stuFeedback = itemView.findViewById(R.id.stuFeedback);
            stuRating = itemView.findViewById(R.id.stuRating);
            feedbackDate = itemView.findViewById(R.id.stuFeedbackDate);

        }
    }
}
