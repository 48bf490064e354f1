/*
 * Lists student ratings in a RecyclerView. Each row shows the student's name, a star rating, the
 * feedback message and a reformatted feedback date. The constructor keeps the caller's list,
 * onCreateViewHolder inflates the rating row layout, and onBindViewHolder reads the model at each
 * position to fill the holder's views.
 */
package com.valnoren.studentapp.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.valnoren.studentapp.R;
import com.valnoren.studentapp.models.RatingModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RatingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<RatingModel> mList;
    private Context mContext;
    private String tripType;

    public RatingAdapter(Context context, List<RatingModel> list) {
        this.mList = list;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View menuView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ratingview, parent, false);
        return new RatingAdapter.ItemViewHolder(menuView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        final RatingAdapter.ItemViewHolder itemHolder = (RatingAdapter.ItemViewHolder) holder;
        // Turns off recycling for this holder, so its views are never rebound to another position.
        itemHolder.setIsRecyclable(false);
        final RatingModel mMessItem = mList.get(position);
        itemHolder.stuName.setText(mMessItem.getStudentName());

        // The rating value must be numeric text, because Float.parseFloat throws on anything else
        // and on null. For example, "4.5" sets 4.5 on the bar.
        float rating = Float.parseFloat(mList.get(position).getRatingValue());

        itemHolder.stuRating.setRating(rating);

        itemHolder.stuFeedback.setText(mMessItem.getRatingMesage());

        String feedbackDate = mMessItem.getFeedbackDate();
        // A single M accepts a one- or two-digit month. A ParseException is only logged and leaves
        // parse null.
        SimpleDateFormat input = new SimpleDateFormat("yyyy-M-dd hh:mm:ss");
        Date parse = null;
        try {
            parse = input.parse(feedbackDate);
        } catch (ParseException e) {
        e.printStackTrace();
        }
        // Displays the parsed date as day, short month name and year, for example "05 Mar 2019".
        // A date that does not parse shows as sent.
        String newstring = parse == null ? feedbackDate : new SimpleDateFormat("dd MMM yyyy").format(parse);
        itemHolder.stuFeedbackDate.setText(newstring);
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mList == null ? 0 : mList.size();
    }
    @Override
    public int getItemViewType(int position) {
        // Every position reports the list size as its view type, so all rows share one type while
        // the list is unchanged. onCreateViewHolder does not read the type in any case.
        return mList.size();
    }
    public RatingModel getItem(int position) {
        return mList.get(position);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * These initializers run right after super(view), so itemView is set before each lookup.
         */
        TextView stuName = itemView.findViewById(R.id.stuName);
        RatingBar stuRating = itemView.findViewById(R.id.stuRating);
        TextView stuFeedback = itemView.findViewById(R.id.stuFeedback);
        TextView stuFeedbackDate = itemView.findViewById(R.id.stuFeedbackDate);

        public ItemViewHolder(View view) {
            super(view);
        }
    }
}
