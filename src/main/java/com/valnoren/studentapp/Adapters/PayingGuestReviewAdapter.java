/*
 * Shows the reviews of a paying guest accommodation, one row per review, with the student's name,
 * the feedback text, a star rating and the date the review was added. onCreateViewHolder inflates
 * the rating row layout, and ItemViewHolder finds its four views once. onBindViewHolder fills
 * those views from the review at the same position and rewrites the raw added-on timestamp as a
 * shorter display date.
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
import com.valnoren.studentapp.payingGuest.ResponseReview;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PayingGuestReviewAdapter extends  RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<ResponseReview> mPGReviewList;
    Context mContext;


    public PayingGuestReviewAdapter(Context mContext, List<ResponseReview> mPGReviewList) {
        this.mPGReviewList = mPGReviewList;
        this.mContext = mContext;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ratingview, viewGroup, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ItemViewHolder itemHolder = (ItemViewHolder) holder;
        // Keeps this holder out of the reuse pool, so it stays bound to a single position.
        itemHolder.setIsRecyclable(false);
        ResponseReview review = mPGReviewList.get(position);
        itemHolder.userName.setText(review.getStudentName());
        itemHolder.userReview.setText(review.getFeedback());

        // The review value is parsed as a float, so "4" gives four stars.
        float rating = Float.parseFloat(review.getReview());
        itemHolder.userRating.setRating(rating);

        String addedOn = review.getAddedOn();
        // The pattern expects a year, a one- or two-digit month, a two-digit day and a time, with
        // hh as the twelve-hour field. The parser is lenient by default, so out-of-range parts
        // roll over instead of failing.
        SimpleDateFormat input = new SimpleDateFormat("yyyy-M-dd hh:mm:ss");
        Date parse = null;
        try {
            parse = input.parse(addedOn);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Re-formats the parsed date for display, so the example above becomes "05 Mar 2019". The
        // month name follows the device's default locale. A date that does not parse shows as sent.
        String newstring = parse == null ? addedOn : new SimpleDateFormat("dd MMM yyyy").format(parse);
        itemHolder.stuFeedbackDate.setText(newstring);

    }


    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return mPGReviewList == null ? 0 : mPGReviewList.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder{

        TextView userName;
        RatingBar userRating;
        TextView userReview;
        TextView stuFeedbackDate;

        public ItemViewHolder(@NonNull View itemView) {

            super(itemView);
            userName = itemView.findViewById(R.id.stuName);
            userReview = itemView.findViewById(R.id.stuFeedback);
            userRating = itemView.findViewById(R.id.stuRating);
            stuFeedbackDate = itemView.findViewById(R.id.stuFeedbackDate);


        }
    }
}
