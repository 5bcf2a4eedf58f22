/*
 * Lists followers in a list view. Each row shows a name and a profile picture loaded by Glide with
 * a placeholder. Tapping a row reports that follower to the Context given at construction, which
 * must implement ItemClickListener. Rows are recycled through a holder stored in the view tag.
 */
package com.galteno.ui.feeds.comments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.blab.galteno.R;
import com.galteno.apicalls.responsemodels.ResponseFollowers;
import com.bumptech.glide.Glide;

import java.util.List;

public class FollowersAdapter extends BaseAdapter {
    private List<ResponseFollowers.ResultEntity.ListEntity> followers;
    private ItemClickListener clickListener;

    public FollowersAdapter(List<ResponseFollowers.ResultEntity.ListEntity> followers, Context context) {
        this.followers = followers;
        // The cast throws ClassCastException at construction if the context does not implement
        // ItemClickListener.
        clickListener= (ItemClickListener) context;
    }

    @Override
    public int getCount() {
        return followers.size();
    }

    @Override
    public Object getItem(int i) {
        return followers.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as its id, so ids are not stable when the list contents change.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        ViewHolder holder;
        // A fresh row is inflated and its views looked up once. Recycled rows reuse the holder
        // from the view tag, which avoids findViewById on each bind.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_following_pop, viewGroup, false);

            holder.nameText = (TextView) view.findViewById(R.id.tvName);
            holder.profileImage = (ImageView) view.findViewById(R.id.imgProfile);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.nameText.setText(followers.get(position).getName());
        Glide.with(viewGroup.getContext()).load(followers.get(position).getProfilePicture()).placeholder(R.drawable.userimage).into(holder.profileImage);
        // The listener is replaced on every bind, so a recycled row reports the follower at its
        // current position.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onFollowerClick(followers.get(position));
            }
        });

        return view;
    }

    private class ViewHolder {
        TextView nameText;
        ImageView profileImage;

    }

   interface ItemClickListener {

        void onFollowerClick(ResponseFollowers.ResultEntity.ListEntity model);
    }
}
