/*
 * Shows follow entries in a RecyclerView, each row with a circle-cropped picture, name, user name
 * and a follow button. Callers fill the list with insertItems or appendItems, empty it with
 * clearItems, and drop one entry by user id with removeItemByUserId, and each of these notifies
 * the RecyclerView. onCreateViewHolder and onBindViewHolder hand off to createHolder and
 * bindViewHolder. setSourceInfo and setClickListener must run before rows are bound, because
 * bindViewHolder reads sourceClassName and the button tap calls clickListener. Tapping a row opens
 * the profile screen for that entry's user id.
 */
package com.galteno.ui.userprofile;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blab.galteno.R;
import com.galteno.apicalls.responsemodels.ResponseFollowers;
import com.galteno.core.AppPreferences;
import com.galteno.customviews.CropCircleTransformation;
import com.galteno.ui.GlobalActivity;
import com.galteno.utils.Callbacks;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AdapterFollowList extends RecyclerView.Adapter
{
    /**
     * Gives the signed-in user's id, which is compared with profileUserId to decide whether the
     * follow button shows.
     */
    AppPreferences userSession;
    private List<ResponseFollowers.ResultEntity.ListEntity> items = new ArrayList<>();
    private Callbacks.ResultCallback clickListener;
    /**
     * Id of the user whose list is shown; set together with sourceClassName by setSourceInfo.
     */
    private int profileUserId;
    private String sourceClassName;

    public ViewHolder createHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_followlist, parent, false);

        return new ViewHolder(view);
    }

    public void clearItems()
    {
        items.clear();
        notifyDataSetChanged();
    }

    public void bindViewHolder(final ViewHolder holder, int position)
    {
        // Each field is read from the holder's current adapter position, not the position
        // argument; the default user image serves as both placeholder and error image.
        Glide.with(holder.itemView.getContext()).load(items.get(holder.getAdapterPosition())
                .getProfilePicture()).placeholder(R.drawable.userimage)
                .error(R.drawable.userimage)
                .bitmapTransform(new CropCircleTransformation(holder.itemView.getContext()))
                .into(holder.userImage);

        holder.tvName.setText(items.get(holder.getAdapterPosition()).getName());
        holder.tvUserName.setText(items.get(holder.getAdapterPosition()).getUserName());
        // Every row gets the same icon; only the visibility set below differs between rows.
        holder.tvfollowUnfollow.setImageResource(R.drawable.add_friend_selected);
        holder.tvfollowUnfollow.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The position is read when the tap happens, so the callback receives the entry
                // the row shows at that moment, even after removals since binding.
                clickListener.onResult(items.get(holder.getAdapterPosition()));
            }
        });
        //Show follow/unfollow button only when the opened user is the current user
        if (sourceClassName.equals(FollowingListActivity.class.getName()))
        {
            //When viewing current user's following list
            if (profileUserId == userSession.getSignin().getResult().getUserDetails().getUserId())
            {
                // The button shows only on the following list of the signed-in user: if
                // profileUserId is 7 and the signed-in id is 7 it is visible, and if the signed-in
                // id is 9 it is hidden.
                holder.tvfollowUnfollow.setVisibility(View.VISIBLE);
            }
            else
            {
                // INVISIBLE rather than GONE keeps the button's space, so rows keep the same
                // layout whether or not it shows.
                holder.tvfollowUnfollow.setVisibility(View.INVISIBLE);
            }
        }
        else
        {
            holder.tvfollowUnfollow.setVisibility(View.INVISIBLE);
        }

    }

    public void setClickListener(Callbacks.ResultCallback listener)
    {
        this.clickListener = listener;
    }

    public void removeItemByUserId(String userId)
    {
        // Counts the entries before the match, which gives the index passed to notifyItemRemoved.
        int position = 0;
        for (Iterator<ResponseFollowers.ResultEntity.ListEntity> iterator = items.iterator();
             iterator.hasNext(); ) {
            ResponseFollowers.ResultEntity.ListEntity item = iterator.next();
            // Only the first match is removed because of the break. For example, with ids 4, 9, 9
            // and userId "9", the entry at index 1 is removed and notifyItemRemoved(1) runs; a
            // non-numeric userId makes parseInt throw.
            if (item.getUserId() == Integer.parseInt(userId)) {
                // Remove the current element from the iterator and the list.
                iterator.remove();
                notifyItemRemoved(position);
                break;
            }
            position++;
        }
    }

    public void setSourceInfo(String sourceClassName, int profileUserId)
    {
        this.sourceClassName = sourceClassName;
        this.profileUserId = profileUserId;
    }

    public void insertItems(List<ResponseFollowers.ResultEntity.ListEntity> items)
    {
        // The size check only skips the copy; notifyDataSetChanged still runs for an empty list,
        // and new entries go after the existing ones, the same as appendItems.
        if (items.size() > 0)
        {
            for (int i = 0; i < items.size(); i++)
                this.items.add(items.get(i));
        }

        notifyDataSetChanged();
    }

    public void appendItems(List<ResponseFollowers.ResultEntity.ListEntity> items)
    {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // onCreateViewHolder builds only this adapter's ViewHolder, so the cast holds for every
        // holder passed here.
        bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return createHolder(parent, viewType);
    }


    /**
     * A non-static inner class, so the row click can read the adapter's items.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.userImage)
        ImageView userImage;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvUserName)
        TextView tvUserName;
        @BindView(R.id.tvfollowUnfollow)
        ImageButton tvfollowUnfollow;
        @BindView(R.id.linParent)
        LinearLayout linParent;

        public ViewHolder(View view)
        {
            super(view);

            // A binding error is printed and the constructor goes on to the click setup.
            try
            {
                ButterKnife.bind(this, view);
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }

            linParent.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The row tap passes the entry's user id under KEY_USER_ID and starts
                    // GlobalActivity with ProfileFragment's class name.
                    Bundle bundle = new Bundle();
                    bundle.putInt("KEY_USER_ID",
                            items.get(getAdapterPosition()).getUserId());
                    GlobalActivity.start(ViewHolder.this.itemView.getContext(),
                            ProfileFragment.class.getName(), bundle);
                }
            });
        }
    }
}
