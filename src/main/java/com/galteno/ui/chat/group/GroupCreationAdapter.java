/*
 * Shows group candidates as rows with a photo, a name and a checkbox, and reports each check
 * change back to GroupCreationActivity. The adapter keeps its own list of models but uses the
 * selection list passed to setData by reference, so the activity and the adapter read and write
 * the same checkedStates by index. Each row's index is kept in its checkbox tag; one shared
 * listener uses it to update the selection, redraw, and call addMemberToGroup or removeMemberAt.
 */
package com.galteno.ui.chat.group;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blab.galteno.R;
import com.galteno.customviews.CropCircleTransformation;
import com.galteno.model.chat.GroupMembersModel;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class GroupCreationAdapter extends RecyclerView.Adapter {
  private Context context;
  private List<GroupMembersModel> models = new ArrayList<>();
  private List<Boolean> checkedStates = new ArrayList<>();
  /**
   * The tag holds the row position set in bindItem. The activity callbacks run only when context
   * is a GroupCreationActivity; otherwise only the selection changes.
   */
  private CompoundButton.OnCheckedChangeListener checkedListener = new CompoundButton.OnCheckedChangeListener() {
    @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      int pos = (int) buttonView.getTag();
      if (isChecked) {
        checkedStates.set(pos, true);
        notifyDataSetChanged();
        if (context instanceof GroupCreationActivity) {
          notifyActivityAddMember(pos);
        }
      } else {
        checkedStates.set(pos, false);
        notifyDataSetChanged();
        if (context instanceof GroupCreationActivity) {
          ((GroupCreationActivity) context).removeMemberAt(models.get(pos).getUserServerId(), pos);
        }
      }
    }
  };

  /**
   * Hands the activity a new model copying name, photo and server id, not the row's own object.
   */
  private void notifyActivityAddMember(int position) {
    GroupMembersModel gm = new GroupMembersModel();
    gm.setName(models.get(position).getName());
    gm.setPhotoUrl(models.get(position).getPhotoUrl());
    gm.setUserServerId(models.get(position).getUserServerId());
    ((GroupCreationActivity) context).addMemberToGroup(gm, position);
  }

  public CustomViewHolder createHolder(ViewGroup viewGroup, int i) {
    View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_group_creation, viewGroup, false);
    return new CustomViewHolder(v);
  }

  public void clear() {
    if (models != null) {
      models.clear();
    }
    if (checkedStates != null) {
      checkedStates.clear();
    }
    notifyDataSetChanged();
  }

  public void setContext(Context context) {
    this.context = context;
  }

  /**
   * Appending a false selection alongside each model keeps both lists the same length.
   */
  public void addModel(GroupMembersModel model) {
    models.add(model);
    checkedStates.add(false);
    notifyItemInserted(models.size() - 1);
  }

  public class CustomViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ivAddParticipant) ImageView ivUserProfile;
    @BindView(R.id.tvAddParticipant) TextView textViewFeedUser;
    @BindView(R.id.tvAdminText) CheckBox checkBox;

    public CustomViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }

  /**
   * The listener is removed before setChecked so that restoring a recycled row's state doesn't
   * fire the callback and add or remove a member; it is set again afterwards, along with the row's
   * position in the tag.
   */
  public void bindItem(CustomViewHolder holder, final int position) {
    Glide.with(holder.ivUserProfile.getContext()).load(models.get(holder.getAdapterPosition()).getPhotoUrl())
        .placeholder(R.drawable.userimage)
        .error(R.drawable.userimage)
        .bitmapTransform(new CropCircleTransformation(holder.ivUserProfile.getContext()))
        .into(holder.ivUserProfile);
    holder.textViewFeedUser.setText(models.get(holder.getAdapterPosition()).getName());
    holder.checkBox.setOnCheckedChangeListener(null);
    if (checkedStates.get(position)) {
      holder.checkBox.setChecked(true);
    } else {
      holder.checkBox.setChecked(false);
    }
    holder.checkBox.setOnCheckedChangeListener(checkedListener);
    holder.checkBox.setTag(position);
  }

  /**
   * Appends res to the adapter's own list but adopts checkedStates by reference, so later changes
   * the caller makes to that list show up here.
   */
  public void setData(List<GroupMembersModel> res, List<Boolean> checkedStates) {
    this.models.addAll(res);
    this.checkedStates = checkedStates;
    notifyDataSetChanged();
  }

  @Override public int getItemCount() {
    return models.size();
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindItem((CustomViewHolder) holder, position);
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createHolder(parent, viewType);
  }
}
