/*
 * Lists the contacts who use the app in a RecyclerView, one row per result, each with a name and a
 * selection checkbox. setItems appends results and adds selection flags set to shareWithAll. In
 * admin mode the new boxes start ticked and every bound box is disabled. Ticking a box updates the
 * adapter's own flag at the position held in the checkbox tag, posts a full refresh, and forwards
 * the change to GaltenoContactsActivity when the inflating context is that activity.
 */
package com.galteno.ui.sharepost;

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
import com.galteno.apicalls.responsemodels.ResponseContactUsingGalteno;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GaltenoContactsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Taken from the first parent seen in createItemView and used in onSelectionChanged to reach
     * the activity.
     */
    private Context context;
    private List<ResponseContactUsingGalteno.Result> results = new ArrayList<>();
    /**
     * Indexed like results and read in bindItem, so it must hold at least as many entries as
     * results.
     */
    private List<Boolean> selected = new ArrayList<>();
    private boolean adminMode;

    @Inject
    public GaltenoContactsAdapter() {

    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((CustomAdapter) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }

    public CustomAdapter createItemView(ViewGroup parent, int viewType) {
        if (context == null)
            context = parent.getContext();
        View contactListItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_galteno_contacts, parent, false);
        return new CustomAdapter(contactListItem);
    }

    public void bindItem(final CustomAdapter holder, final int position) {
        ResponseContactUsingGalteno.Result result = results.get(position);
        holder.tvName.setText(result.getName());
        // The number is filled in, but its view is hidden on every bind.
        holder.textViewNumber.setVisibility(View.GONE);
        holder.textViewNumber.setText(result.getContactNumber());
        // The old listener is removed first, so setting the checked state below does not fire
        // onSelectionChanged while a row is being bound.
        holder.chkSelectUser.setOnCheckedChangeListener(null);
        if (selected.get(position)) {
            holder.chkSelectUser.setChecked(true);
        } else {
            holder.chkSelectUser.setChecked(false);
        }
        if (adminMode) {
            holder.chkSelectUser.setEnabled(false);
        }

        holder.chkSelectUser.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                onSelectionChanged(buttonView, isChecked);
            }
        });

        // The tag carries the row position to onSelectionChanged, which reads it back as an int.
        holder.chkSelectUser.setTag(position);
    }

    class CustomAdapter extends RecyclerView.ViewHolder {
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.textViewNumber)
        TextView textViewNumber;
        @BindView(R.id.imageView2)
        ImageView thumbImage;
        @BindView(R.id.chkSelectUser)
        CheckBox chkSelectUser;

        CustomAdapter(View contactListItem) {
            super(contactListItem);
            // Holders are never recycled, so each row keeps its own views and checkbox state.
            setIsRecyclable(false);
            ButterKnife.bind(this, contactListItem);
        }

    }

    void setItems(List<ResponseContactUsingGalteno.Result> resultsTmp, boolean shareWithAll) {
        results.addAll(resultsTmp);
        adminMode = shareWithAll;
        // Adds one flag for each entry now in results, each set to shareWithAll.
        for (int i = 0; i < results.size(); i++) {
            selected.add(shareWithAll);
        }
        notifyDataSetChanged();
    }

    final void refresh() {
        notifyDataSetChanged();
    }

    private void onSelectionChanged(CompoundButton buttonView, boolean isChecked) {
        int position = (int) buttonView.getTag();
        if (isChecked) {
            selected.set(position, true);
        } else {
            selected.set(position, false);
        }
        // The refresh is posted, so it runs after this listener returns rather than during the
        // checkbox's own state change.
        buttonView.post(() -> refresh());
        // With any other context, such as a wrapped one, the activity's selected list is not
        // updated.
        if (context instanceof GaltenoContactsActivity) {
            ((GaltenoContactsActivity) context).setSelected(isChecked, position);
        }
    }
}
