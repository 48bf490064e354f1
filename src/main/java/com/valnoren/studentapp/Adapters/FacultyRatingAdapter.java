/*
 * Shows student feedback for a faculty as RecyclerView rows built from the ratingview layout, with
 * name, message, star rating and feedback date. Binding reads one FacultyRatingModel per position
 * and turns its rating string into a float for the RatingBar. It also reparses the date string
 * into a day, short month and year form, keeping the raw text when parsing fails. A null list
 * yields zero rows.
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
import com.valnoren.studentapp.faculty.FacultyRatingModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FacultyRatingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<FacultyRatingModel> mRatingList;



    public FacultyRatingAdapter(Context mContext, List<FacultyRatingModel> mRatingList) {
        this.mContext = mContext;
        this.mRatingList = mRatingList;
    }

    @Override
    public int getItemViewType(int position) {

        return mRatingList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view  = LayoutInflater.from(parent.getContext()).inflate(R.layout.ratingview,parent,false);


        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        final ItemViewHolder itemHolder = (ItemViewHolder) holder;
        // Recycling is off, so each row keeps its own holder instead of being rebound for another
        // position.
        itemHolder.setIsRecyclable(false);

        final FacultyRatingModel model = mRatingList.get(position);

        itemHolder.stuName.setText(model.getStudentName());
        itemHolder.stuFeedback.setText(model.getRatingMesage());
        // The rating arrives as text: "3.5" fills three and a half stars, a non-numeric string
        // throws NumberFormatException and a null one throws NullPointerException.
        float rating = Float.parseFloat(model.getRatingValue());
        itemHolder.stuRating.setRating(rating);
        String date = model.getFeedBAckDate();
        Date parsedDate = null;
        // Expects a four-digit year, a month with or without a leading zero, a two-digit day and a
        // 12-hour hh clock; a new formatter is built on each bind.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-M-dd hh:mm:ss");

        try {
            // A string that does not fit the pattern leaves parsedDate null; the exception is only
            // printed.
            parsedDate = inputFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy");


        // Falls back to the server string when parsing failed, so the row always shows some date
        // text.
        String date_final = parsedDate == null ? date : outputFormat.format(parsedDate);
        itemHolder.feedBackDate.setText(date_final);



    }

    @Override
    public int getItemCount() {
        return mRatingList == null ? 0 : mRatingList.size();
    }


    /**
     * Holds the row's three TextViews and RatingBar, looked up once when the holder is created.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder{

        TextView stuName,stuFeedback, feedBackDate;
        RatingBar stuRating;
        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);

            stuName = itemView.findViewById(R.id.stuName);
            stuFeedback = itemView.findViewById(R.id.stuFeedback);
            stuRating = itemView.findViewById(R.id.stuRating);
            feedBackDate = itemView.findViewById(R.id.stuFeedbackDate);
        }
    }

}
