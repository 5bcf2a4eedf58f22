/*
 * Lets the user pick candidates and followers and build a chat group from them. onCreate shares
 * the selection list with GroupCreationAdapter and asks the presenter for group candidates.
 * showGroupMembers installs them and then loadFollowers pages in followers, which showFollowers
 * appends unless they are already candidates. Checkbox changes in the adapter call
 * addMemberToGroup and removeMemberAt, which mirror each pick into the horizontal members strip
 * and into checkedStates. Create waits 3 seconds, makes sure of the chat login off the main
 * thread, then checkGroupName saves the group, posts a GroupNotify event and opens the group chat;
 * onMessageEvent handles such events by notifying members who are offline.
 */
package com.galteno.ui.chat.group;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blab.galteno.R;
import com.galteno.apicalls.eventmodels.GaltenoEvent;
import com.galteno.apicalls.eventmodels.GlobalEvent;
import com.galteno.apicalls.requestmodels.RequestPaginationModel;
import com.galteno.apicalls.responsemodels.ResponseFollowers;
import com.galteno.chat.prefs.AppPreferences;
import com.galteno.chat.realmdb.ChatRealmManager;
import com.galteno.chat.xmpp.XmppConnectionManager;
import com.galteno.core.BaseActivity;
import com.galteno.core.BlabApplication;
import com.galteno.customviews.pagination.EndlessScrollListener2;
import com.galteno.customviews.pagination.LoadingListener;
import com.galteno.model.chat.GroupMembersModel;
import com.galteno.ui.chat.ChatDetails;
import com.galteno.ui.createbroadcast.videorecorder.common.media.cameravideo.ExtraKeys;
import com.galteno.utils.AppUtils;
import com.galteno.utils.ChatHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.logging.Logger;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import org.greenrobot.eventbus.Subscribe;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.roster.Roster;
import org.jxmpp.jid.impl.JidCreate;
import org.jxmpp.stringprep.XmppStringprepException;

public class GroupCreationActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, LoadingListener,
    GroupCreationView {
  @BindView(R.id.rcv) RecyclerView mRcv;
  @BindView(R.id.rcvGroupMembers) RecyclerView mRcvGroupMembers;
  @BindView(R.id.grp_icon) AppCompatImageButton mGrpIcon;
  @BindView(R.id.edtGrpName) EditText mEdtGroupName;
  @BindView(R.id.progressBar) ProgressBar mProgressBar;
  @BindView(R.id.swipeRefresh) SwipeRefreshLayout mSwipeRefreshLayout;
  @BindView(R.id.pb) MaterialProgressBar mPb;
  @Inject GroupCreationPresenter presenter;
  @Inject GroupCreationAdapter creationAdapter;
  @Inject GroupMembersAdapter membersAdapter;
  @Inject com.galteno.core.AppPreferences userSession;
  /**
   * Set by loadFollowers and onLoadStart, and cleared by onLoadComplete; while it is true,
   * onRefresh and onLoadMore do nothing.
   */
  private boolean loading;
  @Inject EndlessScrollListener2 scrollListener;
  /**
   * Indexed in step with checkedStates: entry i of checkedStates says whether models.get(i) is
   * picked; showFollowers adds to this list and to the adapter together so the indices match.
   */
  private List<GroupMembersModel> models;
  /**
   * Copy of the latest candidate list, used only by showFollowers to skip followers who are
   * already candidates.
   */
  private List<GroupMembersModel> allModels;
  private List<Boolean> checkedStates;
  /**
   * 1-based page for loadFollowers: onRefresh resets it to 1 and onLoadMore increments it.
   */
  private int pageNum = 1;
  private String currentUserId;
  private boolean canLoadMore = true;


  /**
   * Queries the content resolver for the image's DATA column and returns the first row's value;
   * gives null when there is no cursor, no row or no such column.
   */
  private String getRealPathFromUri(Uri contentUri) {
    String[] proj = { MediaStore.Images.Media.DATA };
    Cursor cursor = getContentResolver().query(contentUri, proj, null, null, null);
    if (cursor == null) {
      return null;
    }
    String filePath = null;
    int columnIndex = cursor.getColumnIndex(proj[0]);
    if (cursor.moveToFirst() && columnIndex >= 0) {
      filePath = cursor.getString(columnIndex);
    }
    cursor.close();
    return filePath;
  }

  /**
   * On a new maximum-priority thread, keeps only the members isUserOnline reports as offline and
   * sends each one, except the current user's own jid, a ChatDetails through
   * presenter.sendChatNotification. The fields carry the invite: chatId gets this user's numeric
   * id, lastMessage the sender's jid, imageUrl the sender's id, name and photo joined by
   * ExtraKeys.separator, name the title, and time the room jid; muted is set to true.
   */
  private void sendInvitesOffline(final List<String> pendingMembers, final String title, final String serverGid) {
    Thread thread = new Thread(new Runnable() {
      @Override public void run() {
        List<String> offline = new ArrayList<>();
        for (String user : pendingMembers) {
          if (!isUserOnline(user)) {
            offline.add(user);
          }
        }

        if (offline.size() > 0) {
          for (String user : offline) {
            // Entries are "name;jid;photoUrl;isAdmin" (ChatHelper.groupMember); the current
            // user's is skipped.
            if (!user.split(";")[1].equals(XmppConnectionManager.getInstance().getJid(context))) {
              try {
                String username = AppPreferences.getUsername(context);
                String userServerId = AppPreferences.getUser(context);
                String profileImage = "Sd/Card";
                // When profile data is present, its name and picture replace the stored username
                // and the default image value.
                if (userSession != null && userSession.getProfileData() != null) {
                  profileImage = userSession.getProfileData().getResult().getProfilePicture();
                  username = userSession.getProfileData().getResult().getName();
                }

                ChatDetails chatDetails = new ChatDetails();
                chatDetails.setChatId(userId);
                // For example, a stored user id of "42" gives "42@" followed by
                // XmppConnectionManager.domain.
                chatDetails.setLastMessage(userServerId + "@" + XmppConnectionManager.domain);
                chatDetails.setImageUrl(userServerId + ExtraKeys.separator + username + ExtraKeys.separator + profileImage);
                chatDetails.setName(title);
                chatDetails.setTime(serverGid);
                chatDetails.setMuted(true);
                presenter.sendChatNotification(chatDetails);
              } catch (IndexOutOfBoundsException ex) {
                ex.printStackTrace();
              }
            }
          }
        }
      }
    });
    thread.setPriority(Thread.MAX_PRIORITY);
    thread.start();
  }

  /**
   * Returns true only when a roster exists and the bare jid taken from field 1 of the member
   * string has an available presence. No roster, fewer than two fields, a jid that fails
   * stringprep or an XMPP error all give false; for example, "Ann;42@host;url;false" looks up
   * 42@host.
   */
  private boolean isUserOnline(String user) {
    try {
      Roster roster = XmppConnectionManager.getInstance().getRoster();
      if (roster != null) {
        String jid = user.split(";")[1];
        Presence presence = roster.getPresence(JidCreate.bareFrom(jid));
        return presence.isAvailable();
      }
    } catch (XMPPException e) {
      e.printStackTrace();
    } catch (XmppStringprepException e) {
      e.printStackTrace();
    } catch (IndexOutOfBoundsException e) {
      e.printStackTrace();
    }

    return false;
  }

  /**
   * The dialog can't be dismissed by tapping outside it or by pressing back. Of the photo_pic_opt
   * items, index 1 opens a chooser for any image type with request code 100, which
   * onActivityResult checks for.
   */
  private void showPickImageDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle(getString(R.string.str_choose_pick));
    builder.setCancelable(false);
    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialogInterface, int i) {
      }
    });
    builder.setItems(R.array.photo_pic_opt, new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialog, int which) {

        switch (which) {
          case 1:
            Intent photoPickerIntent = new Intent();
            photoPickerIntent.setType("image/*");
            photoPickerIntent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(photoPickerIntent, "Select Picture"), 100);
            break;
        }
      }
    });
    AlertDialog alertDialog = builder.create();
    alertDialog.show();
  }

  /**
   * ensureChatLogin runs in doInBackground, off the main thread; checkGroupName is then posted to
   * the UI thread because it reads the name field and starts an activity. onPostExecute hides the
   * progress that buttonClicks showed.
   */
  private void createGroup() {
    AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {


      @Override protected void onPreExecute() {
        super.onPreExecute();
      }

      @Override protected Void doInBackground(Void... params) {
        AppUtils.ensureChatLogin(context);
        runOnUiThread(new Runnable() {
          @Override public void run() {
            checkGroupName();
          }
        });
        return null;
      }

      @Override protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        hideProgress();

      }
    };
    task.execute();
  }

  /**
   * Collects the models whose checkedStates entry is true, which relies on the two lists sharing
   * indices. The group id is the name with all whitespace removed, in lower case; for example,
   * "Team Blue" gives "teamblue", which ChatHelper.toRoomJid turns into the room jid. The members
   * string is saved with the group's chat user record before GroupNotify is posted; onMessageEvent
   * reads the member list back by the same room jid.
   */
  private void checkGroupName() {
    List<GroupMembersModel> creationModels = new ArrayList<>();
    for (int i = 0; i < checkedStates.size(); i++) {
      if (checkedStates.get(i)) {
        creationModels.add(models.get(i));
      }
    }

    Logger.log(String.valueOf(creationModels.size()));
    // An empty name only shows a toast: nothing is saved and the activity stays open.
    if (!TextUtils.isEmpty(mEdtGroupName.getText().toString())) {
      String groupName = mEdtGroupName.getText().toString();
      String groupId = mEdtGroupName.getText().toString().replaceAll("\\s+", "").toLowerCase();
      // The group's row (the owner its admin, then the members picked), the invites, its room.
      String roomJid = ChatHelper.toRoomJid(groupId);
      String myName = AppPreferences.getUsername(this);
      String myPhoto = "";
      if (userSession != null && userSession.getProfileData() != null) {
        myName = userSession.getProfileData().getResult().getName();
        myPhoto = userSession.getProfileData().getResult().getProfilePicture();
      }
      // The owner's entry comes first, flagged as admin, and each picked member follows after a
      // comma, flagged false; for example, owner plus two picks gives three entries.
      StringBuilder members = new StringBuilder(ChatHelper.groupMember(myName, AppPreferences.getUser(this), myPhoto, true));
      for (GroupMembersModel member : creationModels) {
        members.append(",").append(ChatHelper.groupMember(member.getName(), member.getUserServerId(), member.getPhotoUrl(), false));
      }
      ChatRealmManager.getInstance(this).updateChatUser(ChatHelper.createGroupChatUser(this, roomJid, groupName, members.toString(), true), null);
      GaltenoEvent.GroupNotify notify = new GaltenoEvent.GroupNotify();
      notify.setGid(roomJid);
      notify.setMessage(groupName);
      GlobalEvent.getDefault().post(notify);
      startActivity(GroupChatActivity.createIntent(this, roomJid, groupName));
      finish();
    } else { Toast.makeText(this, "Set group name.", Toast.LENGTH_LONG).show(); }
  }

  private void clearMembers() {
    creationAdapter.clear();
  }

  /**
   * While a load is running, this only stops the refresh spinner. Otherwise it goes back to page
   * 1, clears the adapter's rows and its shared selections, and reloads the candidates; their
   * callback then reloads the followers.
   */
  @Override public void onRefresh() {
    if (!loading) {
      pageNum = 1;
      if (creationAdapter != null) {
        clearMembers();
      }
      presenter.loadGroupCandidates(this);
    } else {
      getSwipeRefreshLayout().setRefreshing(false);
    }
  }

  /**
   * Each follower becomes a GroupMembersModel with its id as a string. It is skipped when its
   * server id matches any entry in allModels; otherwise it goes into models and into the adapter,
   * whose addModel appends a false selection, so the indices stay aligned. A null or empty result
   * adds nothing.
   */
  @Override public void showFollowers(ResponseFollowers followers) {
    if (followers.getResult() != null && followers.getResult().getList()
        .size() > 0) {//create group model from each results add it to creation adapter
      List<ResponseFollowers.ResultEntity.ListEntity> list = followers.getResult().getList();
      for (int i = 0; i < list.size(); i++) {
        GroupMembersModel model = new GroupMembersModel();
        model.setName(list.get(i).getName());
        model.setPhotoUrl(list.get(i).getProfilePicture());
        model.setUserServerId(String.valueOf(list.get(i).getUserId()));
        boolean containsFollower = false;
        for (int j = 0; j < allModels.size(); j++) {
          if (allModels.get(j).getUserServerId().equals(model.getUserServerId())) {
            containsFollower = true;
          }
        }
        if (!containsFollower) {
          models.add(model);
          creationAdapter.addModel(model);
        }
      }
    }
  }

  /**
   * Called by the adapter when a row is checked: it shows the strip if it was hidden, appends the
   * member, scrolls to the new last item and marks that candidate index as picked.
   */
  public void addMemberToGroup(GroupMembersModel model, int position) {
    if (mRcvGroupMembers.getVisibility() == View.GONE) {
      mRcvGroupMembers.setVisibility(View.VISIBLE);
    }
    membersAdapter.addMember(model);
    mRcvGroupMembers.smoothScrollToPosition(membersAdapter.getItemCount() - 1);
    checkedStates.set(position, true);
  }

  @Override public void onError(Exception exc) {
  }

  /**
   * Unmarks the first candidate with this server id and redraws the rows, hiding the strip once it
   * is empty; the strip's own entry is not removed here.
   */
  public void removeMember(String serverId) {
    for (int i = 0; i < models.size(); i++) {
      if (models.get(i).getUserServerId().equals(serverId)) {
        checkedStates.set(i, false);
        creationAdapter.notifyDataSetChanged();
        break;
      }
    }

    if (membersAdapter.getItemCount() == 0) {
      mRcvGroupMembers.setVisibility(View.GONE);
    }
  }

  /**
   * Called by the adapter when a row is unchecked: it removes the member from the strip by server
   * id, scrolls the strip to the candidate index and unmarks that index.
   */
  public void removeMemberAt(String serverId, int position) {
    membersAdapter.removeMember(serverId);
    mRcvGroupMembers.smoothScrollToPosition(position);
    if (membersAdapter.getItemCount() == 0) {
      mRcvGroupMembers.setVisibility(View.GONE);
    }
    checkedStates.set(position, false);
  }

  @Override public void onError(Throwable e) {
    Logger.log(e.getMessage());
  }

  /**
   * A non-empty list replaces models, refills allModels and builds a new all-false checkedStates
   * of the same size, and both are handed to the adapter. In every case the progress is hidden and
   * followers load next, so followers always come after candidates.
   */
  @Override public void showGroupMembers(List<GroupMembersModel> models) {
    if (models != null && models.size() > 0) {
      this.models = models;
      if (allModels != null && allModels.size() > 0) {
        allModels.clear();
      }
      allModels.addAll(models);
      checkedStates = new ArrayList<>(this.models.size());
      for (int i = 0; i < this.models.size(); i++) {
        checkedStates.add(false);
      }

      creationAdapter.setData(this.models, checkedStates);
    }
    hideProgress();
    loadFollowers();
  }

  @Override protected boolean isBackEnabled() {
    return true;
  }

  /**
   * Create shows progress and calls createGroup 3000 ms later on the main thread; cancel finishes
   * the activity; the icon opens the image picker dialog.
   */
  @OnClick({ R.id.btnCreate, R.id.btnCancel, R.id.grp_icon }) public void buttonClicks(View view) {
    int id = view.getId();
    if (id == R.id.btnCreate) {
      showProgress();
      new Handler().postDelayed(new Runnable() {
        public void run() {
          createGroup();
        }
      }, 3000);
    } else {
      if (id == R.id.btnCancel) {
        finish();
      } else {
        if (id == R.id.grp_icon) {
          showPickImageDialog();
        }
      }
    }
  }

  @Override public void initInjection() {
    BlabApplication.getInjector().inject(this);
  }

  @Override public int getLayoutId() {
    return R.layout.activity_group_creation;
  }

  @Override public RecyclerView.Adapter getAdapter() {
    return creationAdapter;
  }

  /**
   * Page 1 shows the inline progress bar; later pages show the activity's progress instead and
   * hide the inline bar.
   */
  @Override public void onLoadStart() {
    loading = true;
    if (pageNum == 1) {
      mProgressBar.setVisibility(View.VISIBLE);
    } else {
      showProgress();
      mProgressBar.setVisibility(View.GONE);
    }
  }

  /**
   * Triggered by the scroll listener; it moves to the next page only when no request is running,
   * so fast scrolling can't skip pages.
   */
  @Override public void onLoadMore() {
    if (canLoadMore && !loading) {
      pageNum++;
      loadFollowers();
    }
  }

  @Override public void onLoadComplete() {
    hideProgress();
    loading = false;
    mProgressBar.setVisibility(View.GONE);
    mSwipeRefreshLayout.setRefreshing(false);
  }

  /**
   * loading is set before the request so that scroll callbacks arriving in the meantime don't
   * start another page.
   */
  public void loadFollowers() {
    loading = true;
    RequestPaginationModel paginationModel = new RequestPaginationModel();
    paginationModel.setOffset(10);
    paginationModel.setPageNum(pageNum);
    paginationModel.setUserId(currentUserId + "");

    presenter.loadFollowers(paginationModel);
  }


  /**
   * Matches request code 100 from the picker, decodes the chosen image and shows it on the icon
   * button; if decoding fails, the error is printed and the icon stays unchanged.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 100 && resultCode == RESULT_OK) {
      if (data != null && data.getData() != null) {
        Uri selectedImage = data.getData();
        getRealPathFromUri(selectedImage);
        Bitmap bitmap = null;
        try {
          bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImage);
          mGrpIcon.setImageBitmap(bitmap);
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
  }

  /**
   * The lists are created and handed to the adapter before the presenter starts loading, so the
   * callbacks find them in place. userId is parsed from the stored user id, and a non-numeric
   * value throws NumberFormatException here.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    GlobalEvent.getDefault().register(this);
    showProgress();
    currentUserId = AppPreferences.getUser(this) + "";
    models = new ArrayList<>();
    allModels = new ArrayList<>();
    checkedStates = new ArrayList<>();
    // The adapter shares the selections from the start; it adds one for each model it is given.
    creationAdapter.setData(models, checkedStates);
    creationAdapter.setContext(this);
    presenter.attachView(this);
    presenter.loadGroupCandidates(this);
    mSwipeRefreshLayout.setOnRefreshListener(this);
    mRcv.setLayoutManager(getLayoutManager());
    mRcv.setAdapter(creationAdapter);
    mRcvGroupMembers.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    mRcvGroupMembers.setAdapter(membersAdapter);
    // Turning off change animations keeps the members strip from cross-fading its items on every
    // change.
    RecyclerView.ItemAnimator itemAnimator = mRcvGroupMembers.getItemAnimator();
    if (itemAnimator instanceof SimpleItemAnimator) {
      ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
    }
    mRcvGroupMembers.setItemAnimator(itemAnimator);
    scrollListener.setLoadingListener(this);
    mRcv.addOnScrollListener(scrollListener);
    userId = Integer.parseInt(AppPreferences.getUser(context));
    pendingUserIds = new ArrayList<>();
  }

  /**
   * Unregistering stops GroupNotify events from reaching this activity once it is destroyed.
   */
  @Override protected void onDestroy() {
    super.onDestroy();
    GlobalEvent.getDefault().unregister(this);
  }

  private int userId;
  private List<String> pendingUserIds;


  /**
   * Reads the member strings stored for the room jid, passing this user's id, and if there are
   * any, sends them an invite titled "Meet me in <group name> excellent room". A null event is
   * ignored.
   */
  @Subscribe public void onMessageEvent(GaltenoEvent.GroupNotify event) {

    if (event != null) {
      pendingUserIds = ChatRealmManager.getInstance().getGroupMemberList(event.getGid(), userId);
      if (pendingUserIds.size() > 0) {
        String title = "Meet me in " + event.getMessage() + " excellent room";
        sendInvitesOffline(pendingUserIds, title, event.getGid());
      }
    }

  }

  /**
   * Used by onRefresh to stop the spinner when a refresh is refused.
   */
  public SwipeRefreshLayout getSwipeRefreshLayout() {
    return mSwipeRefreshLayout;
  }
}
