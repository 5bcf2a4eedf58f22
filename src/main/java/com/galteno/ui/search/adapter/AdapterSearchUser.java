/*
 * Shows people search results with an avatar, name, user name and a follow button, and lets the
 * signed-in user follow someone under a chosen relationship or unfollow them. A button tap either
 * calls unfollowUser or opens showRelationDialog, which turns the picked label and both genders
 * into a FeedFragment.Relation and calls followUser. Each ViewHolder attaches itself to the shared
 * followManager, and its onSimpleResponse flips the following flag of the row at the adapter's
 * position field. sessionManager and followManager must be set before holders are created or
 * bound, and setActivity must be called before the dialog is shown.
 */
package com.galteno.ui.search.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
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
import com.galteno.apicalls.responsemodels.RecordSocialResponseModel;
import com.galteno.apicalls.responsemodels.ResponseSearchPeople;
import com.galteno.apicalls.responsemodels.ResponseSimpleModel;
import com.galteno.apicalls.responsemodels.ResponseViewPost;
import com.galteno.core.AppPreferences;
import com.galteno.customviews.CropCircleTransformation;
import com.galteno.ui.GlobalActivity;
import com.galteno.ui.dashboard.DashboardActivity;
import com.galteno.ui.feeds.feedslist.FeedFragment;
import com.galteno.ui.feeds.feedslist.FeedPresenter;
import com.galteno.ui.feeds.feedslist.FeedView;
import com.galteno.ui.userprofile.ProfileFragment;
import com.galteno.utils.Callbacks;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;

import java.util.ArrayList;
import java.util.List;

public class AdapterSearchUser extends
        RecyclerView.Adapter<AdapterSearchUser.ViewHolder> {
    /**
     * Gives the signed-in user's id and gender. bindHolder and the dialog call through it without
     * a null check.
     */
    AppPreferences sessionManager;
    /**
     * Sends the follow and unfollow requests. Every holder registers itself with it when it is
     * created.
     */
    FeedPresenter followManager;
    private Callbacks.ResultCallback clickListener;
    /**
     * Starts empty. setUsers stores the caller's list itself, and onSimpleResponse writes the
     * following flags into that same list.
     */
    private List<ResponseSearchPeople.ResultEntity.ListEntity> users = new ArrayList();
    /**
     * Kept from one dialog to the next. A label that no branch maps, such as Husband between two
     * users of gender 1, sends the relation picked last, or Friend2Friend if nothing has been
     * picked yet.
     */
    private FeedFragment.Relation relation = FeedFragment.Relation.Friend2Friend;
    /**
     * Index of the row that the next follow or unfollow response applies to. showRelationDialog
     * and the unfollow tap set it, and onSimpleResponse reads it.
     */
    private int position;
    /**
     * Context for the dialog, its title string and the snackbar messages; it is set through
     * setActivity.
     */
    private Activity activity;

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_followlist, parent, false);
        return new ViewHolder(view);
    }

    public void clear() {
        users.clear();
        notifyDataSetChanged();
    }

    /**
     * Builds the choices from the target's gender and shows them in a dialog titled with the
     * user's name. A pick is mapped, together with both genders, to a relation and sent to
     * followManager.followUser. For targetGender 1 the list is Father, Brother, Son, BoyFriend,
     * Husband, Friend, Co Worker, No Relationship. For 2 the five female labels come first
     * instead, and any other value leaves only the last three.
     */
    public void showRelationDialog(final int targetGender, final int position) {
        // Stored so that the follow response later updates this row.
        this.position = position;
        List<String> stringList = new ArrayList<>();
        // The entry is captured now, so the follow call uses this user even if the list changes
        // while the dialog is open.
        final ResponseSearchPeople.ResultEntity.ListEntity user = users.get(position);

        if (targetGender == 1) {
            stringList.add("Father");
            stringList.add("Brother");
            stringList.add("Son");
            stringList.add("BoyFriend");
            stringList.add("Husband");

        } else if (targetGender == 2) {
            stringList.add("Mother");
            stringList.add("Sister");
            stringList.add("Daughter");
            stringList.add("GirlFriend");
            stringList.add("Wife");

        }
        stringList.add("Friend");
        stringList.add("Co Worker");
        stringList.add("No Relationship");


        // The array keeps the list order, so the index the dialog reports points straight back to
        // its label. For example, with targetGender 2, index 4 is Wife.
        final CharSequence[] items = stringList.toArray(new String[stringList.size()]);

        // Creating and Building the Dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.relationship_title, user.getUserName()));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                String selectedText = items[item].toString(); // Selected item text
                // The signed-in user's gender is read at pick time, from the stored sign-in
                // result.
                int ownGender = sessionManager.getSignin().getResult().getUserDetails().getGender();

                // Each branch handles one pair of genders. For example, own gender 1, target 2 and
                // the label Wife give Husband2Wife. If either gender is neither 1 nor 2, no branch
                // runs and the stored relation is sent unchanged.
                if (ownGender == 1 && targetGender == 1) {
                    if (selectedText.contentEquals("Father")) {
                        relation = FeedFragment.Relation.Son2Father;
                    } else if (selectedText.contentEquals("Son")) {
                        relation = FeedFragment.Relation.Father2Son;
                    } else if (selectedText.contentEquals("Brother")) {
                        relation = FeedFragment.Relation.Brother2Brother;
                    } else if (selectedText.contentEquals("Husband") || selectedText.contentEquals("BoyFriend")) {
                        // these choices leave the relation unchanged
                    } else if (selectedText.contentEquals("Friend")) {
                        relation = FeedFragment.Relation.Friend2Friend;
                    } else if (selectedText.contentEquals("Co Worker")) {
                        relation = FeedFragment.Relation.CoWorker;
                    } else if (selectedText.contentEquals("No Relationship")) {
                        relation = FeedFragment.Relation.NoRelation;
                    }
                } else if (ownGender == 2 && targetGender == 2) {
                    if (selectedText.contentEquals("Mother")) {
                        relation = FeedFragment.Relation.Daughter2Mother;
                    } else if (selectedText.contentEquals("Daughter")) {
                        relation = FeedFragment.Relation.Mother2Daughter;
                    } else if (selectedText.contentEquals("Sister")) {
                        relation = FeedFragment.Relation.Sister2Sister;
                    } else if (selectedText.contentEquals("Husband") || selectedText.contentEquals("BoyFriend")) {
                        // these choices leave the relation unchanged
                    } else if (selectedText.contentEquals("Friend")) {
                        relation = FeedFragment.Relation.Friend2Friend;
                    } else if (selectedText.contentEquals("Co Worker")) {
                        relation = FeedFragment.Relation.CoWorker;
                    } else if (selectedText.contentEquals("No Relationship")) {
                        relation = FeedFragment.Relation.NoRelation;
                    }
                } else if (ownGender == 1 && targetGender == 2) {
                    if (selectedText.contentEquals("Mother")) {
                        relation = FeedFragment.Relation.Son2Mother;
                    } else if (selectedText.contentEquals("Daughter")) {
                        relation = FeedFragment.Relation.Father2Daughter;
                    } else if (selectedText.contentEquals("Sister")) {
                        relation = FeedFragment.Relation.Brother2Sister;
                    } else if (selectedText.contentEquals("Wife")) {
                        relation = FeedFragment.Relation.Husband2Wife;
                    } else if (selectedText.contentEquals("GirlFriend")) {
                        relation = FeedFragment.Relation.Boyfriend2Girlfriend;
                    } else if (selectedText.contentEquals("Friend")) {
                        relation = FeedFragment.Relation.Friend2Friend;
                    } else if (selectedText.contentEquals("Co Worker")) {
                        relation = FeedFragment.Relation.CoWorker;
                    } else if (selectedText.contentEquals("No Relationship")) {
                        relation = FeedFragment.Relation.NoRelation;
                    }
                } else if (ownGender == 2 && targetGender == 1) {
                    if (selectedText.contentEquals("Father")) {
                        relation = FeedFragment.Relation.Daughter2Father;
                    } else if (selectedText.contentEquals("Son")) {
                        relation = FeedFragment.Relation.Mother2Son;
                    } else if (selectedText.contentEquals("Brother")) {
                        relation = FeedFragment.Relation.Sister2Brother;
                    } else if (selectedText.contentEquals("Husband")) {
                        relation = FeedFragment.Relation.Wife2Husband;
                    } else if (selectedText.contentEquals("BoyFriend")) {
                        relation = FeedFragment.Relation.Girlfriend2Boyfriend;
                    } else if (selectedText.contentEquals("Friend")) {
                        relation = FeedFragment.Relation.Friend2Friend;
                    } else if (selectedText.contentEquals("Co Worker")) {
                        relation = FeedFragment.Relation.CoWorker;
                    } else if (selectedText.contentEquals("No Relationship")) {
                        relation = FeedFragment.Relation.NoRelation;
                    }
                }
                // Runs for every pick, so No Relationship still follows the user, with NoRelation.
                followManager.followUser(user.getUserId(), relation);
            }
        });
        builder.create().show();


    }


    /**
     * Must be called before showRelationDialog or any follow response, since both use this
     * activity.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Fills the row from users at the holder's current adapter position and keeps the user's
     * gender on the holder for the dialog. The follow button is shown only for other users, with
     * its image chosen by the following flag; a row whose user id equals the signed-in id hides
     * it.
     */
    public void bindHolder(final ViewHolder holder, final int position) {
        Glide.with(holder.itemView.getContext()).load(users.get(holder.getAdapterPosition()).getProfilePicture()).placeholder(R.drawable.userimage).error(R.drawable.userimage).bitmapTransform(new Transformation[]{new CropCircleTransformation(holder.itemView.getContext())}).into(holder.userImage);
        holder.tvName.setText(users.get(holder.getAdapterPosition()).getName());
        holder.tvUserName.setText(users.get(holder.getAdapterPosition()).getUserName());
        // Kept on the holder so the tap handler can pass it to showRelationDialog.
        holder.gender = users.get(holder.getAdapterPosition()).getGender();

        holder.tvfollowUnfollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A holder that no longer stands for a row ignores the tap.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                // A user already followed is unfollowed at once. Anyone else first needs a
                // relation picked in the dialog.
                if (users.get(holder.getAdapterPosition()).getFollowing()) {
                    // Set before the request so that onSimpleResponse flips this row.
                    AdapterSearchUser.this.position = holder.getAdapterPosition();
                    followManager.unfollowUser(users.get(holder.getAdapterPosition()).getUserId());
                } else {
                    // Passes the position this row was bound with, captured by the listener,
                    // rather than the holder's current adapter position.
                    showRelationDialog(holder.gender, position);
                }
            }
        });
        // The button is not offered on the signed-in user's own row.
        if (users.get(holder.getAdapterPosition()).getUserId() == sessionManager.getSignin().getResult().getUserDetails().getUserId()) {
            holder.tvfollowUnfollow.setVisibility(View.GONE);
        } else {
            holder.tvfollowUnfollow.setVisibility(View.VISIBLE);
            // The image is set on every bind, because a recycled holder still shows the image from
            // the row it held before.
            if (users.get(holder.getAdapterPosition()).getFollowing()) {
                holder.tvfollowUnfollow.setImageResource(R.drawable.add_friend_selected);
            } else {
                holder.tvfollowUnfollow.setImageResource(R.drawable.add_friend);
            }
        }
    }

    public void setClickListener(Callbacks.ResultCallback resultCallback) {
        this.clickListener = resultCallback;
    }

    /**
     * Appends to the current list and redraws every row.
     */
    public void addUsers(List<ResponseSearchPeople.ResultEntity.ListEntity> users) {
        this.users.addAll(users);
        notifyDataSetChanged();
    }

    /**
     * Replaces the list with the caller's own and redraws every row.
     */
    public void setUsers(List<ResponseSearchPeople.ResultEntity.ListEntity> users) {
        this.users = users;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        bindHolder(viewHolder, i);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    /**
     * Holds one row's views and is also the FeedView that followManager reports to. Only
     * onSimpleResponse does any work; the other callbacks are empty.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements FeedView {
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


        /**
         * Gender of the bound user, refreshed on every bind and read when the follow button is
         * tapped.
         */
        private int gender;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // followManager must already be set here, or creating the holder fails.
            followManager.attachView(this);

            // Set once per holder. The position is read at tap time, so the handler stays correct
            // after the holder is recycled.
            linParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    // Opens the profile screen through GlobalActivity, passing the tapped user's
                    // id under KEY_USER_ID.
                    bundle.putInt("KEY_USER_ID", users.get(getAdapterPosition()).getUserId());
                    GlobalActivity.start(itemView.getContext(), ProfileFragment.class.getName(), bundle);
                }
            });

        }

        @Override
        public void showLoading() {

        }

        @Override
        public void hideLoading() {

        }

        /**
         * Reads the row from the adapter's position field, not from this holder's own position. A
         * 200 response flips the row between followed and not followed and redraws the rows, as
         * this holder (the last one made) may show another row; any other response changes
         * nothing.
         */
        @Override
        public void onSimpleResponse(ResponseSimpleModel responseSimpleModel) {
            if (responseSimpleModel.getResponseCode() == 200) {
                // The flag is read before it is flipped. A response after unfollowUser therefore
                // clears it, and a response after followUser sets it.
                if (users.get(position).getFollowing()) {
                    tvfollowUnfollow.setImageResource(R.drawable.add_friend);//"Follow"
                    users.get(position).setFollowing(false);
                    // Only a DashboardActivity host shows the message; other hosts show nothing.
                    if (activity instanceof DashboardActivity) {
                        ((DashboardActivity) activity).showSnackbar("Unfollow " + users.get(position).getName() + " successfully.");
                    }
                } else {
                    tvfollowUnfollow.setImageResource(R.drawable.add_friend_selected);//"Following"
                    users.get(position).setFollowing(true);
                    if (activity instanceof DashboardActivity) {
                        ((DashboardActivity) activity).showSnackbar("You are now following " + users.get(position).getName());
                    }
                }
                notifyDataSetChanged();
            }

        }

        @Override
        public void onRecordSocialSuccess(RecordSocialResponseModel recordSocialResponseModel) {

        }

        @Override
        public void showError(Throwable throwable) {

        }

        @Override
        public void showError(Exception error) {

        }

        @Override
        public void onViewPostSuccess(ResponseViewPost responseViewPost) {

        }
    }
}
