/*
 * Lists paying guest accommodations as cards in a RecyclerView and opens the detail screen for the
 * card that is tapped. onCreateViewHolder inflates the shared card layout, and ItemViewHolder
 * looks up its views once. onBindViewHolder then fills the name, picture, offer, address, review
 * count and rating from the entry at that position and attaches a click handler. The tap passes
 * the entry's id and display name to PayingGuestDetailActivity and closes the current activity.
 */
package com.valnoren.studentapp.Adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valnoren.studentapp.Activity.PayingGuestDetailActivity;
import com.valnoren.studentapp.R;
import com.valnoren.studentapp.payingGuest.ResponseDatum;

import java.util.List;

public class PayingGuestListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ResponseDatum> mPayingGuestList;
    private Context mContext;


    public PayingGuestListAdapter(Context mContext, List<ResponseDatum> mPayingGuestList) {
        this.mContext = mContext;
        this.mPayingGuestList = mPayingGuestList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.single_item, viewGroup, false);
        return new ItemViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        final ItemViewHolder itemHolder = (ItemViewHolder) holder;
        // Keeps this holder out of the reuse pool, so views bound for one position are not handed
        // to another.
        itemHolder.setIsRecyclable(false);
        final ResponseDatum responseObjevt = mPayingGuestList.get(position);
        String payingguestName = responseObjevt.getPayingguestName();
        // Upper-cases only the first character, so "green view" becomes "Green view". The name
        // must be non-null and at least one character long, or substring throws.
        String capitalPayingGuest = payingguestName.substring(0, 1).toUpperCase() + payingguestName.substring(1);
        itemHolder.name.setText(capitalPayingGuest);
        String payingguestPicture = responseObjevt.getPayingguestPicture();



           // An empty picture URL loads the bundled profile drawable instead. The URL must not be
           // null, because equals is called on it.
           if (!payingguestPicture.equals("")){
               Glide.with(mContext).load(payingguestPicture)
                       .into(itemHolder.pgImage);
           }else {
               Glide.with(mContext).load(R.drawable.profile)
                       .into(itemHolder.pgImage);

           }



        // An empty offer hides the label, and GONE also frees the space it would take. Otherwise
        // an offer of "50" reads "Rs.50 Off". The offer must not be null.
        if (responseObjevt.getOffer().equals("")) {

            itemHolder.offer.setVisibility(View.GONE);
        }else {
            itemHolder.offer.setVisibility(View.VISIBLE);
            itemHolder.offer.setText("Rs." + responseObjevt.getOffer()+" Off");
        }

        itemHolder.address.setText(responseObjevt.getAddress());
        // A total of "12" reads "12 review".
        itemHolder.review.setText(responseObjevt.getTotalReview()+" review");



        // The average rating is parsed as a float, so "3.5" fills three and a half stars.
        float rating = Float.parseFloat(responseObjevt.getAvgRating());

        itemHolder.ratingBar.setRating(rating);



        itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the id and the capitalised name as extras. The context is then cast to
                // Activity and finished, so mContext must be an Activity or the cast throws. The
                // list screen closes once the detail screen starts.
                Intent intent = new Intent(mContext, PayingGuestDetailActivity.class);
                intent.putExtra("id", responseObjevt.getId());
                intent.putExtra("namePG", capitalPayingGuest );
                mContext.startActivity(intent);
                ((Activity) mContext).finish();

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return mPayingGuestList == null ? 0 : mPayingGuestList.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder{

        private TextView name;
        private TextView address;
        private RatingBar ratingBar;
        private TextView review;
        private ImageView pgImage;
        private TextView offer;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            address = itemView.findViewById(R.id.address);
            ratingBar = itemView.findViewById(R.id.stuMessRating);
            review = itemView.findViewById(R.id.allReview);
            pgImage = itemView.findViewById(R.id.mess_image);
            offer = itemView.findViewById(R.id.offers);


        }
    }
}
