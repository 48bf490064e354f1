/*
 * Lists faculty summaries in a RecyclerView, one single_item row per ResponseDatum, and opens
 * FacultyDetailActivity for the tapped entry. Binding capitalises the first letter of the name,
 * hides the address and offer views when their strings are empty and turns the average rating
 * string into stars. Picasso loads the picture, or a bundled drawable when no URL is given. The
 * click handler passes id, review count and rating as extras and then finishes the hosting
 * activity, so the context given to the constructor must be an Activity.
 */
package com.valnoren.studentapp.Adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.valnoren.studentapp.Activity.FacultyDetailActivity;
import com.valnoren.studentapp.R;
import com.valnoren.studentapp.faculty.ResponseDatum;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FacultySupplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mcontext;
    private List<ResponseDatum> mFacultyList;

    public FacultySupplyAdapter(Context mcontext, List<ResponseDatum> mFacultyList) {
        this.mcontext = mcontext;
        this.mFacultyList = mFacultyList;

    }

    @Override
    public int getItemViewType(int position) {

        return mFacultyList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        final ItemViewHolder viewHolder = (ItemViewHolder) holder;
        // Recycling is off for every row, so the visibility set below never carries over to
        // another position.
        viewHolder.setIsRecyclable(false);

        final ResponseDatum objModel = mFacultyList.get(position);

        // Profile image
        String mImgUrl = objModel.getFacultyPicture();

       //facultyName
        final String facultyName = objModel.getFacultyName();
        // Upper-cases only the first character, so "physics tutor" becomes "Physics tutor"; an
        // empty name throws StringIndexOutOfBoundsException and a null one throws
        // NullPointerException.
        final String facultyName_final = facultyName.substring(0, 1).toUpperCase() + facultyName.substring(1);
        viewHolder.name.setText(facultyName_final);


        // A total of 12 is shown as "12 Review".
        viewHolder.review.setText(objModel.getTotalReview() +" "+"Review");

                // Both branches set visibility explicitly; equals is called on getAddress(), so
                // the address must be non-null, and the same holds for the offer below.
                if (objModel.getAddress().equals("")){
                    viewHolder.address.setVisibility(View.GONE);
                }
                else {
                    viewHolder.address.setVisibility(View.VISIBLE);
                    viewHolder.address.setText(objModel.getAddress());
                }

        if (objModel.getOffer().equals("")){
            viewHolder.offer.setVisibility(View.GONE);
        }
        else {
            viewHolder.offer.setVisibility(View.VISIBLE);
        viewHolder.offer.setText(objModel.getOffer());
        }



        // The average rating must be numeric text: "4.0" gives four stars, and anything unparsable
        // throws.
        float rating = Float.parseFloat(objModel.getAvgRating());
        viewHolder.ratingBar.setRating(rating);

        // TextUtils.isEmpty is true for both null and empty URLs, and either case loads the
        // bundled profile drawable.
        if(!TextUtils.isEmpty(mImgUrl)){
            Picasso.with(mcontext).load(mImgUrl).into(viewHolder.profile_image);
        }
        else {
            Picasso.with(mcontext).load(R.drawable.profile).into(viewHolder.profile_image);

        }



        // The listener captures this row's objModel through the final local, so each row opens its
        // own record.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mcontext, FacultyDetailActivity.class);
                intent.putExtra("id",objModel.getId());
                intent.putExtra("review",objModel.getTotalReview());
                intent.putExtra("rating",objModel.getAvgRating());
                // The detail screen is started before this activity is finished; the cast fails
                // with ClassCastException if the context is not an Activity.
                mcontext.startActivity(intent);
                ((Activity) mcontext).finish();

            }
        });


    }

    @Override
    public int getItemCount() {
        return mFacultyList == null ? 0 : mFacultyList.size();
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder{

        private TextView address,name, offer,review;
        private ImageView profile_image;
        private RatingBar ratingBar;
        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.name);
            address = itemView.findViewById(R.id.address);
            offer = itemView.findViewById(R.id.offers);
            review = itemView.findViewById(R.id.allReview);
            ratingBar = itemView.findViewById(R.id.stuMessRating);

            profile_image = itemView.findViewById(R.id.mess_image);




        }
    }


}
