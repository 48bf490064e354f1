/*
 * Fills a RecyclerView with one row per FacultyExperience entry, each inflated from the
 * facultyexperience layout and showing company, position and the from and to dates.
 * onCreateViewHolder ignores the view type, so every row uses the same layout and holder class.
 * The list is kept by reference as passed in, and getItemCount treats a null list as empty.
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
import com.valnoren.studentapp.faculty.FacultyExperience;

import java.util.List;

public class FacultyExperienceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mcontext;
    private List<FacultyExperience> mExperienceList;

    public FacultyExperienceAdapter(Context mcontext, List<FacultyExperience> mExperienceList) {
        this.mcontext = mcontext;
        this.mExperienceList = mExperienceList;

    }

    @Override
    public int getItemViewType(int position) {

        return mExperienceList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.facultyexperience, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        final ItemViewHolder viewHolder = (ItemViewHolder) holder;
        // Turns off recycling for this holder, so rows scrolled off screen are not reused for
        // other positions.
        viewHolder.setIsRecyclable(false);

        // RecyclerView only binds positions below getItemCount, so get() stays in range whenever
        // the list is non-null.
        final FacultyExperience facultyExperience = mExperienceList.get(position);
        viewHolder.organization.setText(facultyExperience.getCompany());
        viewHolder.position.setText(facultyExperience.getPosition());
        viewHolder.toDate.setText(facultyExperience.getToDate());
        viewHolder.fromDate.setText(facultyExperience.getFromDate());

    }


    @Override
    public int getItemCount() {
        // A null list reports zero rows, so no bind ever reaches the get() call.
        return mExperienceList == null ? 0 : mExperienceList.size();

    }

    /**
     * Caches the four TextViews of one row so binding does not repeat findViewById lookups.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder{

        private TextView organization,toDate,fromDate,position;


        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            organization = itemView.findViewById(R.id.organization);
            position = itemView.findViewById(R.id.position);
            fromDate = itemView.findViewById(R.id.fromDate);
            toDate = itemView.findViewById(R.id.toDate);


        }
    }


}
