/*
 * Lists one user's broadcasts in a RecyclerView beneath a profile header. Position 0 is always the
 * header, so the count is the number of broadcasts plus one, and position p shows broadcast p-1.
 * The header gets a ViewPager of profile pages, the follower, following and broadcast counts from
 * profileData, and taps that open follower or following lists for viewedUserId. Each broadcast row
 * loads its image, shows its name, and reports taps and delete requests to the BroadcastListener.
 * setActivity must run before binding, and the listener is only set through appendBroadcasts.
 */
package com.galteno.ui.userprofile;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blab.galteno.R;
import com.galteno.apicalls.responsemodels.ResponseGetBroadcasts;
import com.galteno.apicalls.responsemodels.ResponseGetBroadcasts.ResultEntity.ListEntity;
import com.galteno.apicalls.responsemodels.ResponseProfileData;
import com.galteno.chat.prefs.AppPreferences;
import com.galteno.customviews.CircleIndicator;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;

public class AdapterProfileBroadcasts extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Replaced by a new instance every time the header is bound.
     */
    ProfilePagerAdapter pagerAdapter;
    /**
     * View type codes; getItemViewType returns TYPE_HEADER for position 0 and TYPE_ITEM for every
     * other position.
     */
    private final int TYPE_HEADER = 0;
    private final int TYPE_ITEM = 1;
    private List<ListEntity> broadcasts = new ArrayList<>();
    /**
     * Supplies the fragment manager for the header pager, the context for the list screens, and
     * the source of the signed-in id read in rows.
     */
    private FragmentActivity activity;
    private ResponseProfileData profileData;
    private BroadcastListener listener;
    /**
     * 0 counts as the signed-in user's own profile when the delete button's visibility is decided.
     */
    private int viewedUserId;

    public void setActivity(FragmentActivity activity)
    {
        this.activity = activity;
    }

    public interface BroadcastListener
    {
        void openBroadcastDetail(int broadcastId);

        void confirmDeleteBroadcast(ListEntity broadcastToBeDeleted);
    }

    /**
     * Removes the entry by equality and lowers the header's broadcast count by one, for example
     * from 12 to 11. The full rebind then refreshes both the rows and the header.
     */
    public void removeBroadcast(ListEntity selectedBroadcastForDelete)
    {
        broadcasts.remove(selectedBroadcastForDelete);
        int count = profileData.getResult().getBroadcastsCount();
        profileData.getResult().setBroadcastsCount(count - 1);
        notifyDataSetChanged();
    }

    /**
     * Swaps in the response's list and rebinds every row; the listener set by appendBroadcasts
     * stays as it was.
     */
    public void replaceBroadcasts(ResponseGetBroadcasts response)
    {
        broadcasts = response.getResult().getList();
        notifyDataSetChanged();
    }

    public void appendBroadcasts(ResponseGetBroadcasts response, BroadcastListener listener)
    {
        this.listener = listener;
        List<ListEntity> newBroadcasts = response.getResult().getList();
        // The +1 skips the header. With 5 broadcasts at positions 1 to 5 and 3 new ones, insertion
        // starts at position 6 and covers 6 to 8.
        int positionStart = broadcasts.size() + 1;
        broadcasts.addAll(newBroadcasts);
        notifyItemRangeInserted(positionStart, newBroadcasts.size());
    }

    public void setProfileData(ResponseProfileData profileData)
    {
        this.profileData = profileData;
        // Only the header at position 0 is rebound, which rebuilds the pager and counts from the
        // new data.
        notifyItemChanged(0);
    }

    public boolean isHeaderPosition(int position)
    {
        return position == 0;
    }

    public void setViewedUserId(int viewedUserId)
    {
        this.viewedUserId = viewedUserId;
    }

    public AdapterProfileBroadcasts()
    {
    }

    @Override
    public int getItemCount()
    {
        // Add extra view to show the header at the top
        return broadcasts.size() + 1;
    }

    @Override
    public int getItemViewType(int position)
    {
        if (position == 0)
            return TYPE_HEADER;
        return TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // Turns the adapter position into a list index, so position 3 shows broadcasts.get(2). The
        // click handlers below capture this index from the latest bind of the holder.
        final int broadcastIndex = position - 1;
        if (holder instanceof ViewHolder)
        {
            final ViewHolder viewHolder = (ViewHolder) holder;
            Glide.with(viewHolder.itemView.getContext())
                    .load(broadcasts.get(broadcastIndex).getBroadcastImage())
                    .placeholder(R.drawable.black_bg)
                    .thumbnail(0.1f)
                    .listener(new RequestListener<String, GlideDrawable>()
                    {
                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource)
                        {
                            // Hides the spinner once the image is ready; returning false lets
                            // Glide still put the image into the view.
                            viewHolder.pb.setVisibility(View.INVISIBLE);
                            return false;
                        }

                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource)
                        {
                            // On failure the spinner is left as it is, and returning false leaves
                            // Glide's own error handling in place.
                            return false;
                        }
                    })
                    .into(viewHolder.imgProfileBroadcasts);

            viewHolder.tvBroadcastName.setText(broadcasts.get(broadcastIndex).getName());
            viewHolder.imgProfileBroadcasts.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.openBroadcastDetail(broadcasts.get(broadcastIndex).getBroadcastId());
                }
            });

            // The stored id is parsed as an integer; a non-numeric value makes valueOf throw. The
            // delete button shows when viewedUserId is 0 or matches that id.
            String id = AppPreferences.getUser(activity);
            if (viewedUserId == 0 || viewedUserId == Integer.valueOf(id))
                viewHolder.btnDeleteBroadcast.setVisibility(View.VISIBLE);
            else
                viewHolder.btnDeleteBroadcast.setVisibility(View.GONE);
            viewHolder.btnDeleteBroadcast.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    listener.confirmDeleteBroadcast(broadcasts.get(broadcastIndex));
                }
            });
        }
        else if (holder instanceof ViewHolderHeader)
        {
            ViewHolderHeader header = (ViewHolderHeader) holder;
            // The pager is rebuilt with the current profileData and given 2 through
            // setCurrentPosition before it is attached. The indicator is then pointed at the
            // pager.
            pagerAdapter = new ProfilePagerAdapter(activity.getSupportFragmentManager(), profileData);
            pagerAdapter.setCurrentPosition(2);
            header.viewPagerProfile.setAdapter(pagerAdapter);
            header.indicator.setViewPager(header.viewPagerProfile);

            header.layFollowers.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FollowersListActivity.start(activity, viewedUserId);
                }
            });
            header.layFollowing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FollowingListActivity.start(activity, viewedUserId);
                }
            });
            // Any exception while filling the counts, such as one from a profileData that is still
            // null, is swallowed, and the previous texts stay.
            try
            {
                header.tvBroadcastsCount.setText(profileData.getResult().getBroadcastsCount() + "");
                header.tvFollowersCount.setText(profileData.getResult().getFollowersCount() + "");
                header.tvFollowingCount.setText(profileData.getResult().getFollowingCount() + "");
            }
            catch (Exception ignored)
            {
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // holder stays null for any view type other than the two constants, but getItemViewType
        // returns only those two.
        RecyclerView.ViewHolder holder = null;
        View v;
        switch (viewType)
        {
            case TYPE_ITEM:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_profile_broadcasts, parent, false);
                holder = new ViewHolder(v);
                break;

            case TYPE_HEADER:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_header_profile, parent, false);
                holder = new ViewHolderHeader(v);
                break;
        }
        return holder;
    }

    /**
     * Row holder for one broadcast; its fields are filled by ButterKnife.bind in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgProfileBroadcasts)
        ImageView imgProfileBroadcasts;
        @BindView(R.id.tvBroadcastName)
        TextView tvBroadcastName;
        @BindView(R.id.pb)
        ProgressBar pb;
        @BindView(R.id.btnDeleteBroadcast)
        ImageButton btnDeleteBroadcast;

        public ViewHolder(View v)
        {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Holder for the header at position 0; it is filled in onBindViewHolder from profileData and
     * activity.
     */
    public class ViewHolderHeader extends RecyclerView.ViewHolder
    {
        @BindView(R.id.viewPagerProfile)
        ViewPager viewPagerProfile;

        @BindView(R.id.tvFollowersCount)
        TextView tvFollowersCount;

        @BindView(R.id.tvBroadcastsCount)
        TextView tvBroadcastsCount;

        @BindView(R.id.tvFollowingCount)
        TextView tvFollowingCount;

        @BindView(R.id.indicator)
        CircleIndicator indicator;

        @BindView(R.id.layFollowers)
        LinearLayout layFollowers;

        @BindView(R.id.layFollowing)
        LinearLayout layFollowing;

        @BindView(R.id.layBroadcasts)
        LinearLayout layBroadcasts;

        public ViewHolderHeader(View v)
        {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
