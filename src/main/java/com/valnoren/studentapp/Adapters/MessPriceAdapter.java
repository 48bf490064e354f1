/*
 * Lists meal prices from MessPrice records, each messpricing_item row showing a meal time, price
 * and discount exactly as given. getItem lets callers read the record behind a position without
 * holding the list themselves.
 */
package com.valnoren.studentapp.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnoren.studentapp.R;
import com.valnoren.studentapp.models.MessDetailsModel.MessPrice;

import java.util.List;

public class MessPriceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "MessPriceAdapter";
    private Context mContext;
    private List<MessPrice> mList;


    public MessPriceAdapter(Context mContext, List<MessPrice> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.messpricing_item, parent, false);

        return new ItemViewHolder(view);


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final ItemViewHolder mItemViewHolder = (ItemViewHolder) holder;
        // Keeps the holder out of RecyclerView's reuse pool for the life of this row.
        mItemViewHolder.setIsRecyclable(false);

        MessPrice modelItem = mList.get(position);

        mItemViewHolder.messTime.setText(modelItem.getMessTime());
        mItemViewHolder.messPrice.setText(modelItem.getMessPrice());
        mItemViewHolder.messDiscount.setText(modelItem.getDiscount());


    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows.
        return (mList == null ? 0 : mList.size());
    }

    @Override
    public int getItemViewType(int position) {
        return mList.size();
    }

    /**
     * No bounds check is made: a position outside 0 to size-1 throws IndexOutOfBoundsException,
     * and a null list throws NullPointerException.
     */
    public MessPrice getItem(int position) {
        return mList.get(position);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * Initialised after super(itemView) runs, so itemView is already the inflated row when
         * these lookups execute.
         */
        private TextView messPrice = itemView.findViewById(R.id.mess_price);
        private TextView messTime = itemView.findViewById(R.id.mess_time);
        private TextView messDiscount = itemView.findViewById(R.id.mess_discount);

        public ItemViewHolder(View itemView) {
            super(itemView);

        }
    }
}
