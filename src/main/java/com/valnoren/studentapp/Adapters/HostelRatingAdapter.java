/*
 * Shows hostel reviews as RecyclerView rows from the same ratingview layout used for faculty
 * ratings, one per HostelRatingModel. Binding writes the student name, or an empty string when it
 * is missing, then the star rating parsed from text, the message and a reformatted feedback date.
 * The date is parsed with a year, month, day and 12-hour time pattern and shown as day, short
 * month and year, keeping the raw string if parsing fails. A null list yields zero rows.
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
import com.valnoren.studentapp.hostel.HostelRatingModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HostelRatingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<HostelRatingModel>  mHostelRatingList;

    public HostelRatingAdapter(Context mContext, List<HostelRatingModel> mHostelRatingList) {
        this.mContext = mContext;
        this.mHostelRatingList = mHostelRatingList;
    }

    @Override
    public int getItemViewType(int position) {
        return mHostelRatingList.size();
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
        // Recycling is off, so rows are never rebound to other positions.
        itemHolder.setIsRecyclable(false);

        HostelRatingModel model = mHostelRatingList.get(position);
        // A null name and an empty name both take the else branch, so the name view is always
        // given a value.
        if(model.getStudentName() != null && !model.getStudentName().equals("")){
        itemHolder.stuName.setText(model.getStudentName());
        }
        else
        {
            itemHolder.stuName.setText("");

        }

        // "2.5" shows two and a half stars; non-numeric text throws NumberFormatException and null
        // throws NullPointerException.
        float rating = Float.parseFloat(model.getRatingValue());
        itemHolder.stuRating.setRating(rating);

        itemHolder.stuFeedback.setText(model.getRatingMesage());


        //Date Time

        String date = model.getFeedBackDate();

        Date parsedDate = null;

        // Month may be one or two digits and hh is a 12-hour clock; a fresh formatter is created
        // for every bind.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-M-dd hh:mm:ss");
        try {
            // On a mismatch parsedDate stays null and the stack trace is only printed.
            parsedDate = inputFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy");
        // Falls back to the unparsed string, so the date view is never left blank because of a
        // parse failure.
        String date_final = parsedDate == null ? date : outputFormat.format(parsedDate);
        itemHolder.feedBackDate.setText(date_final);
    }

    @Override
    public int getItemCount() {


        // Null is treated as an empty list.
        return mHostelRatingList == null ? 0 : mHostelRatingList.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder{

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
