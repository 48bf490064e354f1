/*
 * Lists messes as cards in a RecyclerView and opens the mess detail screen when a card is tapped.
 * onBindViewHolder reads the User_ entry at each position and shows its capitalised name, optional
 * address and offer, review count, average rating and picture, which Picasso loads. It also sets a
 * click handler, which hands the id, rating, review count and raw name to MessDetailActivity and
 * then finishes the current activity.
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

import com.valnoren.studentapp.Activity.MessDetailActivity;
import com.valnoren.studentapp.R;
import com.valnoren.studentapp.models.User_;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SupplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<User_> mList;
    private Context mContext;

    public SupplyAdapter(Context context, List<User_> list) {
        this.mList = list;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View menuView = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_item, parent, false);
        return new ItemViewHolder(menuView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        final ItemViewHolder itemHolder = (ItemViewHolder) holder;
        // Keeps this holder out of the reuse pool, so it is not rebound to another position.
        itemHolder.setIsRecyclable(false);
        final User_ mess = mList.get(position);
        String picture = mess.getMessPicture();
        String messName = mess.getMessName();
        // Capitalises only the first letter, so "river mess" becomes "River mess". An empty or
        // null name throws here.
        String capitalMessName = messName.substring(0, 1).toUpperCase() + messName.substring(1);
        itemHolder.name.setText(capitalMessName);

        // An empty address hides its label and the space it would take. The address must not be
        // null, because equals is called on it.
        if (mess.getAddress().equals("")) {

            itemHolder.address.setVisibility(View.GONE);
        }else {
            itemHolder.address.setVisibility(View.VISIBLE);
            itemHolder.address.setText(mess.getAddress());
        }

        if(mess.getOffer().equals("")) {

            itemHolder.offers.setVisibility(View.GONE);
        }else {
            itemHolder.offers.setVisibility(View.VISIBLE);
            // An offer of "30" reads "Rs.30 Off". An empty offer hides the label instead.
            itemHolder.offers.setText("Rs." + mess.getOffer()+" Off");
        }


        // A total of "8" reads "8 Review".
        itemHolder.allReview.setText(mess.getTotal_review() +" Review");



        // The average rating must be numeric text, because Float.parseFloat throws otherwise. For
        // example, "4.2" sets 4.2 on the bar.
        float rating = Float.parseFloat(mess.getAvg_rating());

        itemHolder.stuMessRating.setRating(rating);


           // A null or empty picture loads the bundled dish drawable instead.
           if (!TextUtils.isEmpty(picture)){
            Picasso.with(mContext).load(picture)
                    .into(itemHolder.mess_image);
           }else {
            Picasso.with(mContext).load(R.drawable.dish)
                    .into(itemHolder.mess_image);

           }

        itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the name as received, not the capitalised form shown on the card.
                // mContext must be an Activity, because it is cast before finish() closes this
                // list screen.
                Intent intent = new Intent(mContext, MessDetailActivity.class);
                intent.putExtra("id", mess.getId());
                intent.putExtra("avg_rating", mess.getAvg_rating());
                intent.putExtra("total_review", mess.getTotal_review());
                intent.putExtra("messname", mess.getMessName());
                mContext.startActivity(intent);
                ((Activity) mContext).finish();

            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mList == null ? 0 : mList.size();
    }
    @Override
    public int getItemViewType(int position) {
        // Every position reports the list size as its view type, so all rows share one type.
        // onCreateViewHolder ignores the type and always inflates the same card.
        return mList.size();
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * These initializers run after super(view), so itemView is already set when the views are
         * looked up.
         */
        TextView name = itemView.findViewById(R.id.name);
        TextView address = itemView.findViewById(R.id.address);
        ImageView mess_image = itemView.findViewById(R.id.mess_image);
        TextView offers = itemView.findViewById(R.id.offers);
        RatingBar stuMessRating = itemView.findViewById(R.id.stuMessRating);
        TextView allReview = itemView.findViewById(R.id.allReview);


        public ItemViewHolder(View view) {
            super(view);


        }
    }
}
