/*
 * Lists job posts in a RecyclerView with each post's title, the position sought, the skills
 * required and the date it was posted. onCreateViewHolder inflates the job row layout, and
 * ItemViewHolder looks up its views once. onBindViewHolder fills each holder from the entry at its
 * position and sets a click handler. The handler opens UserJobDetailActivity with the post's id as
 * the only extra.
 */
package com.valnoren.studentapp.Adapters;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnoren.studentapp.Activity.UserJobDetailActivity;
import com.valnoren.studentapp.R;
import com.valnoren.studentapp.UserAddJob.ResponseDatum;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class UserAddJobListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<ResponseDatum> mUserAddJobList;
    Context mContext;

    public UserAddJobListAdapter(Context mContext, List<ResponseDatum> mUserAddJobList) {
        this.mUserAddJobList = mUserAddJobList;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.user_joblist_item, viewGroup, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        final ItemViewHolder itemHolder = (ItemViewHolder) holder;
        // Turns off recycling for this holder, so it keeps the views bound for this position.
        itemHolder.setIsRecyclable(false);
        final ResponseDatum responseObject = mUserAddJobList.get(position);
        itemHolder.jobTitle.setText(responseObject.getJobTitle());
        itemHolder.jobPosition.setText(responseObject.getLookingFor());
        itemHolder.requiredSkill.setText(responseObject.getSkillRequired());
        String jobImage = String.valueOf(responseObject.getGumastaPic());


        itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The hosting context is not finished here, so the list stays beneath the detail
                // screen and Back returns to it.
                Intent intent = new Intent(mContext, UserJobDetailActivity.class);
                intent.putExtra("jobPostId", responseObject.getJobpostId());
                mContext.startActivity(intent);
            }
        });

        String addedOn = responseObject.getAddedOn();
        // MM expects a two-digit month, and hh is the twelve-hour field. Parsing is lenient by
        // default, so out-of-range parts roll over instead of failing.
        SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        Date parse = null;
        try {
            // A null date skips parsing entirely. newstring then stays null, and the date view
            // shows empty text.
            parse = addedOn == null ? null : input.parse(addedOn);
        } catch (ParseException e) {
            // Unreadable text is only logged, which leaves parse null so the raw string is
            // displayed.
            e.printStackTrace();
        }
        // Shows the post date as day, short month name and year, so the example above becomes "05
        // Mar 2019". A missing or unreadable date shows as sent.
        String newstring = parse == null ? addedOn : new SimpleDateFormat("dd MMM yyyy").format(parse);
        itemHolder.jobPostDate.setText(newstring);


    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return mUserAddJobList == null ? 0 : mUserAddJobList.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder{

        private TextView jobTitle;
        private TextView jobPosition;
        private TextView requiredSkill;
        private ImageView jobImage;
        private TextView jobPostDate;
        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // Each lookup runs once, when the holder is created, so binding only has to set text.
            jobTitle = itemView.findViewById(R.id.item_jobTitle);
            jobPosition = itemView.findViewById(R.id.item_jobPosition);
            requiredSkill = itemView.findViewById(R.id.item_skillRequired);
            jobImage = itemView.findViewById(R.id.item_jobImage);
            jobPostDate = itemView.findViewById(R.id.item_jobPostDate);
        }
    }
}
