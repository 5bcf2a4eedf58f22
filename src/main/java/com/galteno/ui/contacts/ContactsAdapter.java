/*
 * Shows contact rows in a RecyclerView and keeps two lists: allContacts holds every contact given
 * to setContacts, and visibleContacts holds the rows on screen, which filter rebuilds from
 * allContacts by name. For contacts flagged as app users a row shows a chat icon that opens
 * UserChatActivity. Other rows show an invite button that opens a share chooser aimed at messaging
 * apps. context comes from the first created row's parent, and the click handlers and
 * shareToMessaging use it.
 */
package com.galteno.ui.contacts;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blab.galteno.R;
import com.galteno.apicalls.requestmodels.ContactToSyncRequestModel;
import com.galteno.ui.chat.UserChatActivity;
import com.galteno.ui.createbroadcast.videorecorder.common.media.cameravideo.ExtraKeys;

import java.util.ArrayList;
import java.util.List;

class ContactsAdapter extends RecyclerView.Adapter {

    /**
     * Backs getItemCount and bindHolder; adapter positions index into this list.
     */
    private List<ContactToSyncRequestModel> visibleContacts = new ArrayList<>();
    private List<ContactToSyncRequestModel> allContacts = new ArrayList<>();
    /**
     * Set once, in the first createHolder call, from the parent view.
     */
    private Context context;


    public CustomHolder createHolder(ViewGroup parent, int viewType) {
        if (context == null)
            context = parent.getContext();
        // With attachToRoot false the RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_contacts, parent, false);
        return new CustomHolder(itemView);
    }

    public void bindHolder(CustomHolder holder, int position) {


        final ContactToSyncRequestModel contact = visibleContacts.get(position);
        holder.tvName.setText(contact.getName());
        holder.textViewNUmber.setText(contact.getContactNumber());

        // Both branches set both visibilities because holders are reused, and a recycled row would
        // otherwise keep the state from its last contact.
        if (contact.isGaltenoUser()) {

            holder.imgChat.setVisibility(View.VISIBLE);
            holder.buttonInvite.setVisibility(View.GONE);
            // The listener captures this position's contact; binding a reused holder again
            // replaces it.
            holder.imgChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Bundle bundle = new Bundle();
                    bundle.putString(ExtraKeys.otherUserNameKey, contact.getName());
                    // The user id is the one showGaltenoContacts copied from the matched entry.
                    bundle.putInt(ExtraKeys.otherUserIdKey, contact.getUserId());
                    bundle.putString(ExtraKeys.otherUserImageKey, "");
                    context.startActivity(UserChatActivity.createIntent(context, bundle));
                }
            });

        } else {
            {
                holder.buttonInvite.setVisibility(View.VISIBLE);
                holder.imgChat.setVisibility(View.GONE);

                holder.buttonInvite.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        shareToMessaging("text/plain", "Hey I'm using this really cool new talking avatar app called Galteno. You have got to check this out. https://link.example/invite");
                    }
                });
            }

        }


    }

    public void filter(String filterText) {
        visibleContacts.clear();
        // Lowercasing both sides makes the match case-insensitive, so "ann" matches "Joanne"; an
        // empty filter shows every contact again in allContacts order.
        filterText = filterText.toLowerCase();
        if (filterText.length() == 0) {
            visibleContacts.addAll(allContacts);
        } else {
            for (ContactToSyncRequestModel c : allContacts) {
                // Every contact needs a non-null name here, or toLowerCase throws.
                if (c.getName().toLowerCase().contains(filterText)) {
                    visibleContacts.add(c);
                }
            }
        }
        notifyDataSetChanged();
    }

    public void shareToMessaging(String mimeType, String text) {
        PackageManager pm = context.getPackageManager();

        final Intent shareIntent = new Intent("android.intent.action.SEND");
        shareIntent.setType(mimeType);

        Intent intent = new Intent();

        // Finds activities that accept a SEND of this MIME type; the loop keeps only those whose
        // class name contains "android.apps.messaging" or "mms".
        List<ResolveInfo> resInfo = pm.queryIntentActivities(shareIntent, 0);
        List<LabeledIntent> targetedShareIntents = new ArrayList<>();


        for (int i = 0; i < resInfo.size(); i++) {
            // Point the share intent at each messaging app and wrap it in a LabeledIntent
            ResolveInfo ri = resInfo.get(i);
            String packageName = ri.activityInfo.packageName;
            if (ri.activityInfo.name.contains("android.apps.messaging") || ri.activityInfo.name.contains("mms")) {
                intent.setComponent(new ComponentName(packageName, ri.activityInfo.name));
                intent.setAction(Intent.ACTION_SEND);
                intent.setType(mimeType);
                intent.putExtra(android.content.Intent.EXTRA_TEXT, text);
                // Each kept match becomes a LabeledIntent with that app's package, label and icon,
                // aimed at it through setComponent.
                targetedShareIntents.add(new LabeledIntent(intent, packageName, ri.loadLabel(pm), ri.icon));

            }
        }
        // The first match becomes the chooser's main intent and is removed from the list, so it
        // does not also appear among EXTRA_INITIAL_INTENTS; with no match, the intent created
        // above is used.
        Intent chooser = Intent.createChooser(targetedShareIntents.isEmpty() ? intent : targetedShareIntents.remove(0), "Share to");
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new LabeledIntent[targetedShareIntents.size()]));
        context.startActivity(chooser);

    }

    void setContacts(List<ContactToSyncRequestModel> contacts) {
        // Appends to both lists without clearing them, so each call adds the given contacts after
        // any already held.
        visibleContacts.addAll(contacts);
        allContacts.addAll(contacts);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return visibleContacts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates CustomHolder, so the cast always holds.
        bindHolder((CustomHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    class CustomHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageView2)
        ImageView imageView;
        @BindView(R.id.tvName)
        TextView tvName;

        @BindView(R.id.chkSelectUser)
        ImageView imgChat;

        @BindView(R.id.textViewNumber)
        TextView textViewNUmber;

        @BindView(R.id.buttonInvite)
        Button buttonInvite;

        CustomHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields when the row is created; an id missing from
            // layout_contacts throws here.
            ButterKnife.bind(this, itemView);
        }


    }

}
