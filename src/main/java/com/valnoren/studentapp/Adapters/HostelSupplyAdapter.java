/*
 * Lists hostels in a RecyclerView, one hostel_item row per Hostel_ entry, and opens
 * HostelDetailActivity when a row is tapped. Binding capitalises the hostel name and hides address
 * and offer views when their strings are empty. It shows the offer as a rupee discount and turns
 * the average rating string into stars. Picasso loads the picture, or a bundled drawable when
 * there is no URL. The click passes id, review count, rating and the capitalised name, then
 * finishes the hosting activity, so the constructor context must be an Activity.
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

import com.valnoren.studentapp.Activity.HostelDetailActivity;
import com.valnoren.studentapp.R;
import com.valnoren.studentapp.hostel.Hostel_;
import com.squareup.picasso.Picasso;

import java.util.List;

public class HostelSupplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final static String TAG =  HostelSupplyAdapter.class.getSimpleName();
    private Context mContext;
    private List<Hostel_> mList;

    public HostelSupplyAdapter(Context mContext, List<Hostel_> mList) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @Override
    public int getItemViewType(int position) {

        return mList.size();

    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view  = LayoutInflater.from(parent.getContext()).inflate(R.layout.hostel_item,parent,false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ItemViewHolder itemHolder = (ItemViewHolder) holder;
        // Recycling is off, so each row's visibility and image settings stay with its own
        // position.
        itemHolder.setIsRecyclable(false);

        final Hostel_ hostel = mList.get(position);

        //Hostel Image
        String mh_Profileimage_Url = hostel.getHostelPicture();

        String hostel_name = hostel.getHostelName();
        // Only the first letter is upper-cased, so "green view" becomes "Green view"; an empty
        // name throws StringIndexOutOfBoundsException.
        final String HosteleName_final = hostel_name.substring(0, 1).toUpperCase() + hostel_name.substring(1);
        itemHolder.name.setText(HosteleName_final);

        // equals is called on the address, so it must be non-null; the empty string hides the view
        // and anything else shows it.
        if(hostel.getAddress().equals("")){
            itemHolder.address.setVisibility(View.GONE);
        }
        else {
            itemHolder.address.setVisibility(View.VISIBLE);
            itemHolder.address.setText(hostel.getAddress());
        }

        // A total of 8 reads "8 Review".
        itemHolder.allReview.setText(hostel.getTotal_Review() +" "+"Review");

        String mhRating = hostel.getAvg_Rating();
        // The average rating must be numeric text, or parseFloat throws.
        float rating = Float.parseFloat(mhRating);
        itemHolder.ratingBar.setRating(rating);

        // An offer of "50" is shown as "Rs.50 Off"; an empty offer hides the view.
        if (hostel.getOffer().equals("")){
            itemHolder.offers.setVisibility(View.GONE);
        }
        else {
            itemHolder.offers.setVisibility(View.VISIBLE);
            itemHolder.offers.setText("Rs." + hostel.getOffer()+" "+"Off");
        }


        // A null or empty URL loads the bundled dish drawable instead.
        if(!TextUtils.isEmpty(mh_Profileimage_Url))
            Picasso.with(mContext).load(mh_Profileimage_Url).into(itemHolder.hostel_image);
        else

            Picasso.with(mContext).load(R.drawable.dish).into(itemHolder.hostel_image);




        // The captured hostel and capitalised name are final locals, so each row's click sends
        // that row's values.
        itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, HostelDetailActivity.class);
                intent.putExtra("id",hostel.getId());
                intent.putExtra("review",hostel.getTotal_Review());
                intent.putExtra("rating",hostel.getAvg_Rating());
                intent.putExtra("hostelName",HosteleName_final);


                // The detail screen starts before finish() closes this one; a non-Activity context
                // makes the cast throw.
                mContext.startActivity(intent);
                ((Activity) mContext).finish();



            }
        });

    }


    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();

    }



    public class ItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * These field initializers run right after super(itemView) returns, so itemView is already
         * assigned when the lookups happen.
         */
        TextView name= itemView.findViewById(R.id.name), address= itemView.findViewById(R.id.address),offers= itemView.findViewById(R.id.offers),allReview= itemView.findViewById(R.id.allReview);
        ImageView hostel_image = itemView.findViewById(R.id.hostel_image);
        RatingBar ratingBar = itemView.findViewById(R.id.stuHostelRating);

        public ItemViewHolder(View itemView) {
            super(itemView);

        }
    }


}
