/*
 * Keeps one shared Realm handle for the chat database and wraps the queries and writes the chat
 * screens use for chat users, one-to-one and group message history, and group member strings. The
 * first getInstance overload that gets an Activity, Application or Fragment creates the single
 * instance and registers it on GlobalEvent, so the no-argument getInstance returns null until one
 * of them has run. Reads use the Realm opened on the thread that built the instance and fall back
 * to -1, null or false when that Realm is closed or nothing matches. Most writes run as
 * asynchronous transactions and report through ChatDbCallback or the log; a stored message also
 * touches the sender's ChatUser through updateLastChatThread. ChatMedia events from the bus set
 * the local media path of a stored message.
 */
package com.galteno.chat.realmdb;

import android.app.Activity;
import android.app.Application;
import android.support.v4.app.Fragment;

import com.galteno.apicalls.eventmodels.GaltenoEvent;
import com.galteno.apicalls.eventmodels.GlobalEvent;
import com.galteno.chat.realmdb.models.ChatUser;
import com.galteno.chat.realmdb.models.GroupChatHistory;
import com.galteno.chat.realmdb.models.SingleChatHistory;
import com.galteno.chat.xmpp.XmppConnectionManager;
import com.galteno.sticker.models.db.StickerCategory;
import com.galteno.sticker.models.db.StickerSubCategory;
import com.galteno.ui.blabdecore.Faces;
import com.galteno.ui.blabdecore.FacesInfo;
import com.galteno.ui.outfitcolor.OutfitParts;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.exceptions.RealmException;

import java.util.ArrayList;
import java.util.List;

import app.logging.Logger;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatRealmManager {

    /**
     * Opened once in the constructor and shared by every read; a Realm instance is tied to the
     * thread that opened it, so the synchronous methods here must be called on that thread.
     */
    private final Realm realm;
    /**
     * Set by the first context-taking getInstance call and never cleared, so later calls reuse the
     * same Realm and bus registration.
     */
    private static ChatRealmManager instance = null;

    /**
     * The application argument is not used; the handle comes from Realm's default configuration.
     */
    public ChatRealmManager(Application application) {
        this.realm = Realm.getDefaultInstance();
    }

    /**
     * Returns null until one of the overloads below has created the instance.
     */
    public static ChatRealmManager getInstance() {
        return instance;
    }

    /**
     * Registering on GlobalEvent only when the instance is first made keeps onMessageEvent from
     * being subscribed twice.
     */
    public static ChatRealmManager getInstance(Activity activity) {
        if (instance == null) {
            instance = new ChatRealmManager(activity.getApplication());
            GlobalEvent.getDefault().register(instance);
        }
        return instance;
    }

    /**
     * Same lazy creation as the Activity overload, for callers that only hold the Application.
     */
    public static ChatRealmManager getInstance(Application application) {
        if (instance == null) {
            instance = new ChatRealmManager(application);
            GlobalEvent.getDefault().register(instance);
        }
        return instance;
    }

    /**
     * Needs the fragment to be attached, since the Application is reached through getActivity.
     */
    public static ChatRealmManager getInstance(Fragment fragment) {
        if (instance == null) {
            instance = new ChatRealmManager(fragment.getActivity().getApplication());
            GlobalEvent.getDefault().register(instance);
        }
        return instance;
    }

    /**
     * Guard used by the single-value lookups so they return their default instead of querying a
     * closed Realm; the RealmResults getters and the getNext id methods query without it.
     */
    private boolean isRealmClosed() {
        if (realm.isClosed()) {
            return true;
        }
        return false;
    }

    /**
     * Matches the field named by key against value, limited to rows of this login user, and
     * returns the first row's primary ID; the query runs twice, once to test for a match and once
     * to read it. No match or a closed Realm gives -1.
     */
    public int getChatUserId(String key, String value, int loginUserId){
        int id = -1;
        if (!this.isRealmClosed() && realm.where(ChatUser.class).equalTo(key, value).equalTo("LoginUserID", Integer.valueOf(loginUserId)).findFirst() != null) {
            id =  realm.where(ChatUser.class).equalTo(key, value).equalTo("LoginUserID", Integer.valueOf(loginUserId)).findFirst().getId();
        }
        return id;
    }

    /**
     * key names the field to sort by; the result is a live RealmResults that follows later writes
     * and must be read on this Realm's thread.
     */
    public RealmResults<ChatUser> getSortedChatUsers(String key, int loginUserId) {
        return realm.where(ChatUser.class).equalTo("LoginUserID", Integer.valueOf(loginUserId)).findAllSorted(key, Sort.DESCENDING);
    }

    /**
     * Same as getSortedChatUsers but keeps only rows whose IsGroup flag equals isGroup, so group
     * and one-to-one threads can be listed apart.
     */
    public RealmResults<ChatUser> getChatUsersByType(String key, int loginUserId, boolean isGroup) {
        return realm.where(ChatUser.class).equalTo("LoginUserID", Integer.valueOf(loginUserId)).equalTo("IsGroup", Boolean.valueOf(isGroup)).findAllSorted(key, Sort.DESCENDING);
    }

    /**
     * Looks up by GroupJID alone, across all login users, and returns the Thumbnail field of the
     * first match; null when there is none.
     */
    public String getGroupName(String groupJid) {
        String groupName = null;
        if (!this.isRealmClosed() && realm.where(ChatUser.class).equalTo("GroupJID", groupJid)
                .findFirst() != null) {
            groupName =
                    realm.where(ChatUser.class).equalTo("GroupJID", groupJid).findFirst()
                            .getThumbnail();
        }
        return groupName;
    }

    /**
     * Returns the UserName field of the first row where the key field equals value, with no login
     * user filter; null on no match or a closed Realm.
     */
    public String getUserDisplayName(String key, String value) {
        String displayName = null;
        if (!this.isRealmClosed() && realm.where(ChatUser.class).equalTo(key, value).findFirst() != null) {
            displayName = realm.where(ChatUser.class).equalTo(key, value).findFirst().getUserName();
        }
        return displayName;
    }

    /**
     * Looks up the ChatUser whose primary ID equals key, sets its About field to value and its
     * UpdatedTime to the current time, so time-sorted lists move that thread up.
     */
    public void updateLastChatThread(final int key, final String value) {
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The Realm passed to execute is the background transaction Realm, not the field,
                // which is why the query uses the parameter.
                if (!realm.isClosed() && realm.where(ChatUser.class).equalTo("ID", Integer.valueOf(key)).findFirst() != null) {
                    ChatUser chatUser = realm.where(ChatUser.class).equalTo("ID", Integer.valueOf(key)).findFirst();
                    // When no row has this ID nothing changes, yet the transaction still commits
                    // and the success message is logged.
                    chatUser.updateAbout(value);
                    chatUser.updateUpdatedTime(System.currentTimeMillis());
                }
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                Logger.log("LastChatThread inserted successfully");
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable th) {
                Logger.log("LastChatThread insertion failed");
            }
        });
    }

    /**
     * Builds a new managed ChatUser under the given ID and copies each listed field from the
     * caller's object into it; the caller's object is left as it is.
     */
    public void updateChatUser(final ChatUser chatUser, final ChatDbCallback chatDbCallback) {
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // RealmException, IllegalStateException and IllegalArgumentException (such as an ID
                // that is stored already) are printed and thrown on, so the transaction is cancelled
                // and chatDbCallback.onError runs.
                try {
                    // createObject with a primary key value inserts a new row, so this method only
                    // adds users; an ID that is already stored fails the whole transaction.
                    ChatUser realmChatUser = realm.createObject(ChatUser.class,
                            Integer.valueOf(chatUser.getId()));
                    realmChatUser.updateChatUserId(chatUser.getChatUserId());
                    realmChatUser.updateUserName(chatUser.getUserName());
                    realmChatUser.updateDisplayName(chatUser.getDisplayName());
                    realmChatUser.updateEmail(chatUser.getEmail());
                    realmChatUser.updatePhone(chatUser.getPhone());
                    realmChatUser.updateStatus(chatUser.getStatus());
                    realmChatUser.updateAvatar(chatUser.getAvatar());
                    realmChatUser.updateThumbnail(chatUser.getThumbnail());
                    realmChatUser.updateOnline(chatUser.isOnline());
                    realmChatUser.updateAbout(chatUser.getAbout());
                    realmChatUser.updateCreatedTime(chatUser.getCreatedTime());
                    realmChatUser.updateUpdatedTime(chatUser.getUpdatedTime());
                    realmChatUser.updateUnreadCount(chatUser.getUnreadCount());
                    realmChatUser.updateLastMessage(chatUser.getLastMessage());
                    realmChatUser.updateVerified(chatUser.isVerified());
                } catch (RealmException e) {
                    e.printStackTrace();
                    throw e;
                } catch (IllegalStateException e1) {
                    e1.printStackTrace();
                    throw e1;
                } catch (IllegalArgumentException e2) {
                    e2.printStackTrace();
                    throw e2;
                }
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                Logger.log("ChatUser data inserted successfully.....");
                // The callbacks run back on the thread that started the transaction, and a null
                // callback is allowed on both paths.
                if (chatDbCallback != null) {
                    chatDbCallback.onSuccess();
                }
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable th) {
                Logger.log("ChatUser data insertion failed.....");
                if (chatDbCallback != null) {
                    chatDbCallback.onError();
                }
            }
        });
    }

    /**
     * Inserts a new group message row keyed by chatHistory.getId(), copying the listed fields; the
     * ID is typically taken from getNextGroupChatHistoryId.
     */
    public void updateGroupChatHistory(final GroupChatHistory chatHistory, final ChatDbCallback chatDbCallback) {
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // An exception thrown inside execute cancels the async transaction and sends
                // control to OnError, so a failed insert leaves no partial row.
                GroupChatHistory realmChatHistory = realm.createObject(GroupChatHistory.class, Integer.valueOf(chatHistory.getId()));
                realmChatHistory.updateSenderId(chatHistory.getSenderId());
                realmChatHistory.updateContent(chatHistory.getContent());
                realmChatHistory.updateMediaType(chatHistory.getMediaType());
                realmChatHistory.updateServerURL(chatHistory.getServerURL());
                realmChatHistory.updateUserName(chatHistory.getUserName());
                realmChatHistory.updateLocalURL(chatHistory.getLocalURL());
                realmChatHistory.updateFileName(chatHistory.getFileName());
                realmChatHistory.updateTimestamp(chatHistory.getTimestamp());
                realmChatHistory.updateStatus(chatHistory.getStatus());
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                // Runs only after a committed insert: starts a second transaction that writes the
                // message's ServerURL into the About field of the ChatUser whose ID equals the
                // sender ID, with the current time.
                updateLastChatThread(chatHistory.getSenderId(), chatHistory.getServerURL());
                if (chatDbCallback != null) {
                    chatDbCallback.onSuccess();
                }
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable th) {
                if (chatDbCallback != null) {
                    chatDbCallback.onError();
                }
            }
        });
    }

    /**
     * Same insert as updateGroupChatHistory but into the one-to-one SingleChatHistory table.
     */
    public void updateSingleChatHistory(final SingleChatHistory chatHistory, final ChatDbCallback chatDbCallback) {
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                SingleChatHistory realmChatHistory = realm
                        .createObject(SingleChatHistory.class, Integer.valueOf(chatHistory.getId()));
                realmChatHistory.updateSenderId(chatHistory.getSenderId());
                realmChatHistory.updateContent(chatHistory.getContent());
                realmChatHistory.updateMediaType(chatHistory.getMediaType());
                realmChatHistory.updateServerURL(chatHistory.getServerURL());
                realmChatHistory.updateUserName(chatHistory.getUserName());
                realmChatHistory.updateLocalURL(chatHistory.getLocalURL());
                realmChatHistory.updateFileName(chatHistory.getFileName());
                realmChatHistory.updateTimestamp(chatHistory.getTimestamp());
                realmChatHistory.updateStatus(chatHistory.getStatus());
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                // As in the group path, the ChatUser with ID equal to the sender ID gets the
                // ServerURL as its About text and a fresh UpdatedTime.
                updateLastChatThread(chatHistory.getSenderId(), chatHistory.getServerURL());
                if (chatDbCallback != null) {
                    chatDbCallback.onSuccess();
                }
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable th) {
                if (chatDbCallback != null) {
                    chatDbCallback.onError();
                }
            }
        });
    }

    /**
     * Appends members (entries as ChatHelper.groupMember makes them, joined by commas) to the
     * members string of the owner's group with this GroupJID; nothing when there is no such group.
     */
    public void addGroupMembers(final String groupJid, final int loginUserId, final String members) {
        // Runs synchronously on the calling thread, so the new string is committed when the method
        // returns. Example: a stored string "a,b" and members "c" become "a,b,c", which
        // getGroupMemberList then splits into three entries.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                ChatUser group = realm.where(ChatUser.class).equalTo("GroupJID", groupJid)
                        .equalTo("LoginUserID", Integer.valueOf(loginUserId)).findFirst();
                if (group != null) {
                    // The member list is kept in the group row's LastMessage field, which is also
                    // what getGroupMembersString and getGroupMemberList read.
                    group.updateLastMessage(group.getLastMessage() + "," + members);
                }
            }
        });
    }

    /**
     * Matches GroupJID across all login users and returns the first row's primary ID, or -1 when
     * nothing matches or the Realm is closed.
     */
    public int getChatUserIdByGroupJid(String key) {
        int id = -1;
        if (!this.isRealmClosed() && realm.where(ChatUser.class).equalTo("GroupJID", key).findFirst() != null) {
            id = realm.where(ChatUser.class).equalTo("GroupJID", key).findFirst().getId();
        }
        return id;
    }

    /**
     * Exposes the shared handle; closing it makes every guarded lookup here return its default
     * from then on.
     */
    public Realm getRealm() {
        return realm;
    }

    /**
     * Filters on ChatUserID and sorts by the field named key in ascending order, so the oldest
     * entry comes first when key is a time field.
     */
    public RealmResults<SingleChatHistory> getSingleChatHistories(String key, int chatUserId) {
        return realm.where(SingleChatHistory.class).equalTo("ChatUserID", Integer.valueOf(chatUserId)).findAllSorted(key, Sort.ASCENDING);
    }

    /**
     * Returns the raw comma-joined member string kept in the LastMessage field of the first
     * matching row of this login user, or null.
     */
    public String getGroupMembersString(String key, String value, int loginUserId) {
        String members = null;
        if (!this.isRealmClosed() && realm.where(ChatUser.class).equalTo(key, value).equalTo("LoginUserID", Integer.valueOf(loginUserId))
                            .findFirst() != null) {
            members = realm.where(ChatUser.class).equalTo(key, value).equalTo("LoginUserID", Integer.valueOf(loginUserId)).findFirst()
                    .getLastMessage();
        }
        return members;
    }

    /**
     * Sets LocalURL on the group message whose primary ID is key; a missing row is skipped and
     * still logs success.
     */
    public void updateGroupChatLocalMediaUrl(final int key, final String value) {
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The closed check and lookup use the transaction's own Realm, which is open for
                // the duration of execute.
                if (!realm.isClosed() && realm.where(GroupChatHistory.class).equalTo("ID", Integer.valueOf(key)).findFirst() != null) {
                    realm.where(GroupChatHistory.class).equalTo("ID", Integer.valueOf(key)).findFirst().updateLocalURL(value);
                }
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                Logger.log("Group chat local media url updated successfully");
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable th) {
                Logger.log("Group chat local media url updation failed");
            }
        });
    }


    ///////////////////////CHAT DB IMPLEMENTATIONS/////////////////////////////////////

    public void updateGroupChatHistory2(final GroupChatHistory chatHistory, final ChatDbCallback chatDbCallback) {
        // Same insert, callbacks and last-thread update as updateGroupChatHistory.
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                GroupChatHistory realmChatHistory = realm
                        .createObject(GroupChatHistory.class, Integer.valueOf(chatHistory.getId()));
                realmChatHistory.updateSenderId(chatHistory.getSenderId());
                realmChatHistory.updateContent(chatHistory.getContent());
                realmChatHistory.updateMediaType(chatHistory.getMediaType());
                realmChatHistory.updateServerURL(chatHistory.getServerURL());
                realmChatHistory.updateUserName(chatHistory.getUserName());
                realmChatHistory.updateLocalURL(chatHistory.getLocalURL());
                realmChatHistory.updateFileName(chatHistory.getFileName());
                realmChatHistory.updateTimestamp(chatHistory.getTimestamp());
                realmChatHistory.updateStatus(chatHistory.getStatus());
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                updateLastChatThread(chatHistory.getSenderId(), chatHistory.getServerURL());
                if (chatDbCallback != null) {
                    chatDbCallback.onSuccess();
                }
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable th) {
                if (chatDbCallback != null) {
                    chatDbCallback.onError();
                }
            }
        });
    }

    /**
     * Same insert, callbacks and last-thread update as updateSingleChatHistory.
     */
    public void updateSingleChatHistory2(final SingleChatHistory chatHistory, final ChatDbCallback chatDbCallback) {
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                SingleChatHistory realmChatHistory = realm
                        .createObject(SingleChatHistory.class, Integer.valueOf(chatHistory.getId()));
                realmChatHistory.updateSenderId(chatHistory.getSenderId());
                realmChatHistory.updateContent(chatHistory.getContent());
                realmChatHistory.updateMediaType(chatHistory.getMediaType());
                realmChatHistory.updateServerURL(chatHistory.getServerURL());
                realmChatHistory.updateUserName(chatHistory.getUserName());
                realmChatHistory.updateLocalURL(chatHistory.getLocalURL());
                realmChatHistory.updateFileName(chatHistory.getFileName());
                realmChatHistory.updateTimestamp(chatHistory.getTimestamp());
                realmChatHistory.updateStatus(chatHistory.getStatus());
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                updateLastChatThread(chatHistory.getSenderId(), chatHistory.getServerURL());
                if (chatDbCallback != null) {
                    chatDbCallback.onSuccess();
                }
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable th) {
                if (chatDbCallback != null) {
                    chatDbCallback.onError();
                }
            }
        });
    }
    /**
     * Group messages are filtered by GroupChatUserID rather than ChatUserID and sorted ascending
     * by the field named key.
     */
    public RealmResults<GroupChatHistory> getGroupChatHistories(String key, int chatUserId) {
        return realm.where(GroupChatHistory.class).equalTo("GroupChatUserID", Integer.valueOf(chatUserId)).findAllSorted(key, Sort.ASCENDING);
    }

    /**
     * Empties five tables, OutfitParts, Faces, FacesInfo, StickerCategory and StickerSubCategory,
     * each in its own synchronous transaction; ChatUser rows and both history tables are not
     * touched.
     */
    public void deleteAllChatData() {

        if (realm != null) {
            // Each table is cleared in a separate transaction, so if a later one throws, the
            // tables already cleared stay empty.
            realm.executeTransaction(new Realm.Transaction() {
                @Override public void execute(Realm realm) {

                    final RealmResults<OutfitParts > results = realm
                            .where(OutfitParts.class).findAll();

                    if (results != null) {
                        results.deleteAllFromRealm();
                    }
                }
            });
            // Same deletion for the Faces table.
            realm.executeTransaction(new Realm.Transaction() {
                @Override public void execute(Realm realm) {

                    final RealmResults<Faces > results = realm
                            .where(Faces.class).findAll();

                    if (results != null) {
                        results.deleteAllFromRealm();
                    }
                }
            });
            // Same deletion for the FacesInfo table.
            realm.executeTransaction(new Realm.Transaction() {
                @Override public void execute(Realm realm) {

                    final RealmResults<FacesInfo > results = realm
                            .where(FacesInfo.class).findAll();

                    if (results != null) {
                        results.deleteAllFromRealm();
                    }
                }
            });
            // Same deletion for the StickerCategory table.
            realm.executeTransaction(new Realm.Transaction() {
                @Override public void execute(Realm realm) {

                    final RealmResults<StickerCategory > results = realm
                            .where(StickerCategory.class).findAll();

                    if (results != null) {
                        results.deleteAllFromRealm();
                    }
                }
            });
            // Same deletion for the StickerSubCategory table.
            realm.executeTransaction(new Realm.Transaction() {
                @Override public void execute(Realm realm) {

                    final RealmResults<StickerSubCategory > results = realm
                            .where(StickerSubCategory.class).findAll();

                    if (results != null) {
                        results.deleteAllFromRealm();
                    }
                }
            });
        }
    }
    /**
     * Sets LocalURL on the one-to-one message whose primary ID is key; a missing row is skipped
     * and still logs success.
     */
    public void updateSingleChatLocalMediaUrl(final int key, final String value) {
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                if (!realm.isClosed() && realm.where(SingleChatHistory.class).equalTo("ID", Integer.valueOf(key)).findFirst() != null) {
                    realm.where(SingleChatHistory.class).equalTo("ID", Integer.valueOf(key)).findFirst().updateLocalURL(value);
                }
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                Logger.log("Single chat local media url updated successfully");
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable th) {
                Logger.log("Single chat local media url updation failed");
            }
        });
    }

    /**
     * Returns the Verified flag of the first row of this login user whose whereClause field equals
     * fieldValue; false when there is no match or the Realm is closed.
     */
    public boolean isChatUserEnabled(String whereClause, String fieldValue, int loginUserId) {
        boolean verified = false;
        if (!this.isRealmClosed() && realm.where(ChatUser.class).equalTo(whereClause, fieldValue).equalTo("LoginUserID", Integer.valueOf(loginUserId))
                .findFirst() != null) {
            verified = realm.where(ChatUser.class).equalTo(whereClause, fieldValue).equalTo("LoginUserID", Integer.valueOf(loginUserId)).findFirst()
                    .isVerified();
        }
        return verified;
    }

    /**
     * Derives the next ChatUser ID from the highest stored ID. Example: stored IDs 3 and 7 give 8;
     * an empty table makes max return null, giving 1.
     */
    public int getNextChatUserId() {
        Number res = realm.where(ChatUser.class).max("ID");
        if (res == null) {
            return 1;
        }
        // The value is computed at read time only, so two inserts made before either commits would
        // both get the same ID.
        return res.intValue() + 1;
    }


    /**
     * Matches on JID and login user and returns the Status field of the first row, or null.
     */
    public String getChatUserNameByJid(String key, int loginUserId) {

        String status = null;
        if (!this.isRealmClosed() && realm.where(ChatUser.class).equalTo("JID", key)
                            .equalTo("LoginUserID", Integer.valueOf(loginUserId)).findFirst() != null) {
            status = realm.where(ChatUser.class).equalTo("JID", key)
                    .equalTo("LoginUserID", Integer.valueOf(loginUserId)).findFirst().getStatus();
        }
        return status;
    }

    /**
     * Same max-plus-one rule over GroupChatHistory IDs: an empty table gives 1, a highest ID of 41
     * gives 42.
     */
    public int getNextGroupChatHistoryId() {
        Number res = realm.where(GroupChatHistory.class).max("ID");
        if (res == null) {
            return 1;
        }
        return res.intValue() + 1;
    }

    /**
     * Returns the primary ID of this login user's row with the given JID, or -1 when none exists
     * or the Realm is closed.
     */
    public int getChatUserIdByJid(String key, int loginUserId) {
        int id = -1;
        if (!this.isRealmClosed() && realm.where(ChatUser.class)
                            .equalTo("JID", key).equalTo("LoginUserID", Integer.valueOf(loginUserId))
                            .findFirst() != null) {
            id = realm.where(ChatUser.class)
                    .equalTo("JID", key).equalTo("LoginUserID", Integer.valueOf(loginUserId))
                    .findFirst().getId();
        }
        return id;
    }

    /**
     * Same max-plus-one rule over SingleChatHistory IDs.
     */
    public int getNextSingleChatHistoryId() {

        Number res = realm.where(SingleChatHistory.class).max("ID");
        if (res == null) {
            return 1;
        }
        return res.intValue() + 1;
    }

    /**
     * Returns null both for a closed Realm and for a group that is not stored, so callers cannot
     * tell these cases apart.
     */
    public List<String> getGroupMemberList(String key, int loginUserId) {
        List<String> list =null;
        if (!this.isRealmClosed()) {
            ChatUser user = realm
                    .where(ChatUser.class).equalTo("GroupJID", key)
                    .equalTo("LoginUserID", Integer.valueOf(loginUserId))
                    .findFirst();
            if (user != null) {
                list = new ArrayList<String>();
                // Splits the stored member string on commas in order. Example: "a,b,c" gives three
                // entries, while an empty string gives a list holding one empty entry.
                String[] users = user.getLastMessage().split(",");
                for (String s : users) {
                    list.add(s);
                }
                return list;
            }
        }
        return null;
    }

    public List<String> getConferenceGroupJids() {
        List<String> list = new ArrayList<String>();
        if (!this.isRealmClosed()) {
            RealmQuery<ChatUser> userQuery = realm.where(ChatUser.class);
            XmppConnectionManager.getInstance();
            XmppConnectionManager.getInstance();
            XmppConnectionManager.getInstance();
            // RealmQuery.contains returns the query itself, so this test does not depend on
            // whether any row matches; the query below decides the result.
            if (userQuery.contains("GroupJID", "@conference." + XmppConnectionManager.domain) != null) {
                RealmQuery<ChatUser> groupQuery = realm.where(ChatUser.class);
                XmppConnectionManager.getInstance();
                XmppConnectionManager.getInstance();
                XmppConnectionManager.getInstance();
                // A second query is built because the first one was only used for the test above.
                final RealmResults<ChatUser> chatResults = groupQuery
                        .contains("GroupJID", "@conference." + XmppConnectionManager.domain)
                        .findAllSorted("ID", Sort.ASCENDING);
                if (chatResults != null && chatResults.size() > 0) {
                    for (int i=0; i<chatResults.size(); i++) {
                        // Reads from the live results while iterating, on this Realm's thread.
                        list.add(chatResults.get(i).getThumbnail());
                    }
                }
            }
        }
        return list;
    }

    /**
     * Completion callback for the insert methods; one of the two methods is called once per
     * transaction, on the thread that started it.
     */
    public interface ChatDbCallback {

        void onSuccess();

        void onError();
    }

    /**
     * Delivered on the main thread, which has a Looper, so the async transactions started here can
     * report back; sticky also hands over the last posted ChatMedia event when the instance
     * registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(GaltenoEvent.ChatMedia chatMedia) {
        // The isGroup flag picks the history table to update; a null event is ignored.
        if (chatMedia != null && chatMedia.isGroup()) {
            updateGroupChatLocalMediaUrl(chatMedia.getId(), chatMedia.getLocalURl());
            Logger.log(chatMedia.getLocalURl());
        } else if (chatMedia != null && !chatMedia.isGroup()) {
            updateSingleChatLocalMediaUrl(chatMedia.getId(), chatMedia.getLocalURl());
            Logger.log(chatMedia.getLocalURl());
        }
    }
}
