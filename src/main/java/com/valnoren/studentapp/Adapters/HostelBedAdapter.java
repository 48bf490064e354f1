/*
 * Binds HostelBed entries to RecyclerView rows from the hostel_bed_item layout, one row per entry,
 * showing bed count, price, discount and family accommodation text. getItemViewType is not
 * overridden, so all rows share the default type and one holder class. A null list yields no rows.
 */
package com.valnoren.studentapp.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnoren.studentapp.R;
import com.valnoren.studentapp.hostel.HostelBed;

import java.util.List;

public class HostelBedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<HostelBed> mHostelBedList;


    public HostelBedAdapter(Context mContext, List<HostelBed> mHostelBedList) {
        this.mContext = mContext;
        this.mHostelBedList = mHostelBedList;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view  = LayoutInflater.from(parent.getContext()).inflate(R.layout.hostel_bed_item,parent,false);


        return new ItemViewHolder(view);


    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ItemViewHolder itemHolder = (ItemViewHolder) holder;
        // Recycling is off, so each position gets its own holder.
        itemHolder.setIsRecyclable(false);

        final HostelBed model = mHostelBedList.get(position);

        // Each getter's value goes straight into its TextView, with no formatting or handling of
        // empty values.
        itemHolder.bed.setText(model.getBeds());
        itemHolder.price.setText(model.getPrice());
        itemHolder.discount.setText(model.getDiscount());
        itemHolder.accomodation.setText(model.getFamilyAccomodation());
    }


    @Override
    public int getItemCount() {


        // A null list reports zero rows, so onBindViewHolder never calls get() on it.
        return mHostelBedList == null ? 0 : mHostelBedList.size();
    }

    /**
     * Caches the four TextViews of one bed row, found once in the constructor.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder{

        private TextView bed,price,discount,accomodation;
        public ItemViewHolder(View itemView) {
            super(itemView);

            bed = itemView.findViewById(R.id.hostel_beds);
            price = itemView.findViewById(R.id.hostel_price);
            discount = itemView.findViewById(R.id.hostel_discount);
            accomodation = itemView.findViewById(R.id.hostel_accomodation);

        }
    }
}
