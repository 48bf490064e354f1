/*
 * Shows institutes from Institute_ records as tappable cards with a name, address, offer, review
 * count, average rating and picture. onBindViewHolder capitalises the name and hides the address
 * and offer rows when their text is empty. It loads the picture with Picasso, or a bundled
 * drawable when there is no picture. Tapping a card opens InstituteDetailActivity with the
 * institute's id, review count, rating and capitalised name, then finishes the current activity,
 * so the adapter's context must be an Activity.
 */
package com.valnoren.studentapp.Adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.valnoren.studentapp.Activity.InstituteDetailActivity;
import com.valnoren.studentapp.R;
import com.valnoren.studentapp.institute.Institute_;
import com.squareup.picasso.Picasso;

import java.util.List;

public class InstituteSupplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "InstituteSupplyAdapter";

    private List<Institute_> mList;
    private Context mContext;

    public InstituteSupplyAdapter(Context mContext, List<Institute_> mList) {
        this.mList = mList;
        this.mContext = mContext;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Field initializers run after super(itemView) has set itemView, so each lookup searches
         * the inflated row.
         */
        TextView name =itemView.findViewById(R.id.name);
        TextView address = itemView.findViewById(R.id.address);
        TextView offers =itemView.findViewById(R.id.offers);
        TextView allReview =itemView.findViewById(R.id.allReview);

        ImageView institute_image =itemView.findViewById(R.id.institute_image);
        RatingBar ratingBar = itemView.findViewById(R.id.stuInstituteRating);
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.institute_item, parent, false);

        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ItemViewHolder mItemViewHolder = (ItemViewHolder) holder;
        mItemViewHolder.setIsRecyclable(false);

        final Institute_ institute = mList.get(position);

        String image_institute = institute.getInstitutePicture();

        String instituteName=institute.getInstituteName();
        // Upper-cases only the first character, so "abc institute" becomes "Abc institute"; an
        // empty name throws StringIndexOutOfBoundsException.
        final String Name=instituteName.substring(0, 1).toUpperCase() + instituteName.substring(1);
        mItemViewHolder.name.setText(Name);






        // Shows the count with a fixed suffix, for example "12 Review".
        mItemViewHolder.allReview.setText(institute.getTotal_Review()+" Review");


        // The average rating must parse as a float, such as "4.2"; a null or non-numeric value
        // throws.
        float rating =Float.parseFloat(institute.getAvg_Rating());

        // Only the exact empty string hides the address; GONE also frees its space, and the
        // visible branch sets visibility back explicitly.
        if(institute.getAddress().equals("")){
            mItemViewHolder.address.setVisibility(View.GONE);
        }else {
            mItemViewHolder.address.setVisibility(View.VISIBLE);
            mItemViewHolder.address.setText(institute.getAddress());
        }

        mItemViewHolder.ratingBar.setRating(rating);

        if(institute.getOffer().equals("")){
            mItemViewHolder.offers.setVisibility(View.GONE);
        }else {
            mItemViewHolder.offers.setVisibility(View.VISIBLE);
            // An offer of "200" is shown as "Rs.200 Off".
            mItemViewHolder.offers.setText("Rs."+institute.getOffer()+" Off");
        }




        // TextUtils.isEmpty covers both null and empty, so either case falls back to the dish
        // drawable.
        if (!TextUtils.isEmpty(image_institute)) {
            Picasso.with(mContext).load(image_institute).into(mItemViewHolder.institute_image);
        } else {
            Picasso.with(mContext).load(R.drawable.dish).into(mItemViewHolder.institute_image);
        }

        mItemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, InstituteDetailActivity.class);
                intent.putExtra("id", institute.getId());
                intent.putExtra("review",institute.getTotal_Review());
                intent.putExtra("rating",institute.getAvg_Rating());
                // Passes Name, the capitalised form, rather than the raw name from the record.
                intent.putExtra("instituteName",Name);
                mContext.startActivity(intent);
                ((Activity) mContext).finish();
            }
        });

    }
    @Override
    public int getItemCount() {
        // A null list is reported as zero rows.
        return (mList == null ? 0 : mList.size());
    }
}
