/*
 * Maps a ChatUser model onto a sixteen-column table, turning every property read and write into a
 * call on the row held by proxyState, at a column index held by columnInfo. validateTable checks
 * an existing table's columns, types, primary key, index and null support, then returns the
 * ChatUserColumnInfo whose indexes the accessors use. createRealmObjectSchema declares the same
 * sixteen fields when the schema lacks the class. copyOrUpdate and copy bring plain ChatUser
 * objects into a Realm, either creating a row keyed by ID or overwriting an existing row through
 * update, with a cache map so one source yields one result.
 */
package io.realm;

import com.galteno.chat.realmdb.models.ChatUser;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Overrides the ChatUser accessors so that every value is read from or written to a table row. An
 * instance gets its row and column info only through realm$injectObjectContext. The static methods
 * handle the schema, copying, updating and validation for the whole ChatUser class.
 */
public class ChatUserRealmProxy extends ChatUser
        implements RealmObjectProxy, ChatUserRealmProxyInterface {

    /**
     * Property names in the same order as the fields declared in createRealmObjectSchema and the
     * indexes filled in ChatUserColumnInfo; keep all three in step when a field is added or
     * removed.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("ID");
        fieldNames.add("LoginUserID");
        fieldNames.add("UserName");
        fieldNames.add("NickName");
        fieldNames.add("ProfilePicPath");
        fieldNames.add("ServerUserId");
        fieldNames.add("JID");
        fieldNames.add("GroupUsersID");
        fieldNames.add("GroupMembersName");
        fieldNames.add("GroupJID");
        fieldNames.add("IsGroup");
        fieldNames.add("LastChatThread");
        fieldNames.add("DateCreated");
        fieldNames.add("DateModified");
        fieldNames.add("IsActive");
        fieldNames.add("IsGroupAdmin");
        // The unmodifiable wrapper makes add, remove or set on FIELD_NAMES throw
        // UnsupportedOperationException, and the backing list is reachable only through it.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Column positions for this object's table, set once in realm$injectObjectContext and read by
     * every accessor, so an accessor called before injection dereferences null.
     */
    private ChatUserColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; that method uses this null test so its set-up
     * happens at most once per instance.
     */
    private ProxyState<ChatUser> proxyState;

    ChatUserRealmProxy() {
        proxyState.e();
    }

    /**
     * Builds proxyState from the values held in BaseRealm.objectContext at the moment of the call,
     * so it must run while that context describes this object. copyOrUpdate fills the context just
     * before constructing a proxy and calls f() on it in a finally block. A second call finds
     * proxyState set and changes neither field.
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState == null) {
            final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
            // The column info is cast to ChatUserColumnInfo; a context holding column info for
            // another class throws ClassCastException here.
            this.columnInfo = (ChatUserColumnInfo) context.c();
            this.proxyState = new ProxyState<ChatUser>(this);
            // Each of the four overloaded a(...) calls hands one more context value to the new
            // state, the overload being chosen by the argument's type.
            proxyState.a(context.a());
            proxyState.a(context.b());
            proxyState.a(context.d());
            proxyState.a(context.e());
        }
    }

    /**
     * Every getter has this shape: call e() on proxyState.a() before the row is touched, then read
     * the column at the index from columnInfo; booleans come from g(), whole numbers from f(),
     * strings from k().
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$IsGroup() {
        proxyState.a().e();
        // Nothing is cached in the object, so each call reads the IsGroup column of the row again.
        return (boolean) proxyState.b().g(columnInfo.isGroupIndex);
    }

    /**
     * Setters branch on proxyState.d(). When true, the value is written only if c() is also true,
     * through the row's table b() at row position c() with a final true flag; when d() is true and
     * c() false, the value is dropped without error. When d() is false, e() runs on proxyState.a()
     * first and the value is written through the row itself.
     */
    @Override
    public void realmSet$IsGroup(boolean value) {
        if (proxyState.d()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                row.b().a(columnInfo.isGroupIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.isGroupIndex, value);
        }
    }

    /**
     * String columns may hold null, because the setters store null through a dedicated call, so
     * callers of this getter must handle a null return.
     */
    @Override
    public String realmGet$LastChatThread() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.lastChatThreadIndex);
    }

    /**
     * Null takes its own call in both branches: the table-level write uses the three-argument
     * a(index, row, true) and the row-level write uses c(index), since neither passes a value.
     */
    @Override
    public void realmSet$LastChatThread(String value) {
        if (proxyState.d()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.lastChatThreadIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.lastChatThreadIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.lastChatThreadIndex);
            } else {
                proxyState.b().a(columnInfo.lastChatThreadIndex, value);
            }
        }
    }

    /**
     * DateCreated is read through the same accessor f() as the int fields; only the cast to long
     * differs.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$DateCreated() {
        proxyState.a().e();
        return (long) proxyState.b().f(columnInfo.dateCreatedIndex);
    }

    @Override
    public void realmSet$DateCreated(long value) {
        if (proxyState.d()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                // The row position passed here comes from row.c(), the same position that hashCode
                // and equals use to identify the object.
                row.b().a(columnInfo.dateCreatedIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.dateCreatedIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$DateModified() {
        proxyState.a().e();
        return (long) proxyState.b().f(columnInfo.dateModifiedIndex);
    }

    /**
     * Nothing in this class stamps DateModified; copy and update write whatever value the source
     * object holds, so callers must set it themselves.
     */
    @Override
    public void realmSet$DateModified(long value) {
        if (proxyState.d()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                row.b().a(columnInfo.dateModifiedIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.dateModifiedIndex, value);
        }
    }

    /**
     * IsActive is stored as an INTEGER column and read through f(), like ID and LoginUserID, and
     * cast to int for the return.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$IsActive() {
        proxyState.a().e();
        return (int) proxyState.b().f(columnInfo.isActiveIndex);
    }

    @Override
    public void realmSet$IsActive(int value) {
        if (proxyState.d()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                row.b().a(columnInfo.isActiveIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.isActiveIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$IsGroupAdmin() {
        proxyState.a().e();
        return (boolean) proxyState.b().g(columnInfo.isGroupAdminIndex);
    }

    @Override
    public void realmSet$IsGroupAdmin(boolean value) {
        if (proxyState.d()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                row.b().a(columnInfo.isGroupAdminIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.isGroupAdminIndex, value);
        }
    }

    /**
     * ID is the primary-key column; copyOrUpdate calls this getter on the source object to find an
     * existing row with the same key.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$ID() {
        proxyState.a().e();
        return (int) proxyState.b().f(columnInfo.idIndex);
    }

    /**
     * The key cannot change once the row exists: when d() is false the call always throws after
     * e(), and when d() is true nothing is written. copy therefore supplies ID when creating the
     * object, and update never calls this setter.
     */
    @Override
    public void realmSet$ID(int value) {
        if (proxyState.d()) {
            // Ignored while the object is still under construction.
        } else {
            proxyState.a().e();
            // RealmException is raised at run time, so code that assigns ID on a bound proxy
            // compiles but fails on this call.
            throw new RealmException("Primary key field 'ID' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$LoginUserID() {
        proxyState.a().e();
        return (int) proxyState.b().f(columnInfo.loginUserIDIndex);
    }

    /**
     * Unlike ID, LoginUserID may change after creation; update overwrites it from the source on
     * every call.
     */
    @Override
    public void realmSet$LoginUserID(int value) {
        if (proxyState.d()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                row.b().a(columnInfo.loginUserIDIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.loginUserIDIndex, value);
        }
    }

    @Override
    public String realmGet$UserName() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.userNameIndex);
    }

    /**
     * Passing null here stores null in the UserName column, so update from a source whose UserName
     * is null clears the stored name.
     */
    @Override
    public void realmSet$UserName(String value) {
        if (proxyState.d()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.userNameIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.userNameIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.userNameIndex);
            } else {
                proxyState.b().a(columnInfo.userNameIndex, value);
            }
        }
    }

    @Override
    public String realmGet$NickName() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.nickNameIndex);
    }

    @Override
    public void realmSet$NickName(String value) {
        if (proxyState.d()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.nickNameIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.nickNameIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.nickNameIndex);
            } else {
                proxyState.b().a(columnInfo.nickNameIndex, value);
            }
        }
    }

    @Override
    public String realmGet$ProfilePicPath() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.profilePicPathIndex);
    }

    @Override
    public void realmSet$ProfilePicPath(String value) {
        if (proxyState.d()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.profilePicPathIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.profilePicPathIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.profilePicPathIndex);
            } else {
                proxyState.b().a(columnInfo.profilePicPathIndex, value);
            }
        }
    }

    @Override
    public String realmGet$ServerUserId() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.serverUserIdIndex);
    }

    @Override
    public void realmSet$ServerUserId(String value) {
        if (proxyState.d()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.serverUserIdIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.serverUserIdIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.serverUserIdIndex);
            } else {
                proxyState.b().a(columnInfo.serverUserIdIndex, value);
            }
        }
    }

    @Override
    public String realmGet$JID() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.jidIndex);
    }

    @Override
    public void realmSet$JID(String value) {
        if (proxyState.d()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.jidIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.jidIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.jidIndex);
            } else {
                proxyState.b().a(columnInfo.jidIndex, value);
            }
        }
    }

    /**
     * The value is kept as one string; nothing in this class splits or parses it.
     */
    @Override
    public String realmGet$GroupUsersID() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.groupUsersIDIndex);
    }

    @Override
    public void realmSet$GroupUsersID(String value) {
        if (proxyState.d()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.groupUsersIDIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.groupUsersIDIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.groupUsersIDIndex);
            } else {
                proxyState.b().a(columnInfo.groupUsersIDIndex, value);
            }
        }
    }

    @Override
    public String realmGet$GroupMembersName() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.groupMembersNameIndex);
    }

    @Override
    public void realmSet$GroupMembersName(String value) {
        if (proxyState.d()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.groupMembersNameIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.groupMembersNameIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.groupMembersNameIndex);
            } else {
                proxyState.b().a(columnInfo.groupMembersNameIndex, value);
            }
        }
    }

    @Override
    public String realmGet$GroupJID() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.groupJIDIndex);
    }

    @Override
    public void realmSet$GroupJID(String value) {
        if (proxyState.d()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.groupJIDIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.groupJIDIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.groupJIDIndex);
            } else {
                proxyState.b().a(columnInfo.groupJIDIndex, value);
            }
        }
    }

    /**
     * Gives code that only knows RealmObjectProxy access to the state; copyOrUpdate calls it on
     * the incoming object to compare realms. It returns null before realm$injectObjectContext has
     * run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The table name is the model name ChatUser with a class_ prefix, the same string
     * validateTable looks up.
     */
    public static String getTableName() {
        return "class_ChatUser";
    }

    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        RealmObjectSchema realmObjectSchema;
        // When the schema already holds ChatUser, the existing entry is returned as is, with no
        // check that its fields match the sixteen below.
        if (!realmSchema.c("ChatUser")) {
            realmObjectSchema = realmSchema.b("ChatUser");
            // ID is the only field with the first two flags set, matching validateTable's demand
            // that ID be the primary key and carry an index. The third flag is true for every
            // number and boolean field and false for every string field, the same split
            // validateTable applies in its a() null-support checks.
            realmObjectSchema.b("ID", RealmFieldType.INTEGER, true, true, true);
            realmObjectSchema.b("LoginUserID", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.b("UserName", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("NickName", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("ProfilePicPath", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("ServerUserId", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("JID", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("GroupUsersID", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("GroupMembersName", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("GroupJID", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("IsGroup", RealmFieldType.BOOLEAN, false, false, true);
            realmObjectSchema.b("LastChatThread", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("DateCreated", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.b("DateModified", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.b("IsActive", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.b("IsGroupAdmin", RealmFieldType.BOOLEAN, false, false, true);
        } else {
            realmObjectSchema = realmSchema.a("ChatUser");
        }
        return realmObjectSchema;
    }

    @SuppressWarnings("cast")
    public static ChatUser copyOrUpdate(Realm realm, ChatUser object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // An incoming proxy whose state's c value differs from realm.c is rejected with
        // IllegalArgumentException before any row is created or changed.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().a() != null && ((RealmObjectProxy)object).realmGet$proxyState().a().c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // A proxy already belonging to a realm with the same f() as this one is returned
        // unchanged, so no row is written; a plain ChatUser fails the instanceof test and goes on
        // to copying.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().a() != null && ((RealmObjectProxy)object).realmGet$proxyState().a().f().equals(realm.f())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to the proxy already produced for it in this run, so
        // the same source arriving twice gives one row and one proxy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ChatUser) cachedRealmObject;
        } else {
            ChatUser realmObject = null;
            boolean canUpdate = update;
            // With update requested, the source's ID is searched for in the table's primary-key
            // column.
            if (canUpdate) {
                Table table = realm.b(ChatUser.class);
                long pkColumnIndex = table.c();
                long rowIndex = table.b(pkColumnIndex, ((ChatUserRealmProxyInterface) object).realmGet$ID());
                // -1 means no row holds this ID, and the method falls back to copy, which creates
                // a row. Example: a source with ID 7 and no row for 7 gets a new row keyed 7; if
                // row 3 already holds ID 7, a proxy for row 3 is built and update overwrites it.
                if (rowIndex != -1L) {
                    try {
                        // The object context is filled with this realm, row and column info just
                        // before the proxy is constructed, and the finally block calls f() on it
                        // whether or not construction throws, so these values bracket only this
                        // one construction.
                        objectContext.a(realm, table.e(rowIndex), realm.f.d(ChatUser.class), false, Collections.<String> emptyList());
                        realmObject = new ChatUserRealmProxy();
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.f();
                    }
                } else {
                    canUpdate = false;
                }
            }

            // canUpdate stays true only when a matching row was found, and in that case
            // realmObject is the proxy bound to that row.
            if (canUpdate) {
                return update(realm, realmObject, object, cache);
            } else {
                // The original update flag is passed on even when no row matched; copy does not
                // read it.
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a new object with the source's ID as its key, then copies the other fifteen fields
     * through the setters. What happens when the ID already has a row is decided inside realm.a;
     * copyOrUpdate reaches here with update true only after finding no such row.
     */
    public static ChatUser copy(Realm realm, ChatUser newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ChatUser) cachedRealmObject;
        } else {
            // ID goes in at creation because realmSet$ID never writes; the false flag and the
            // empty list are passed to realm.a unchanged.
            ChatUser realmObject = realm.a(ChatUser.class, ((ChatUserRealmProxyInterface) newObject).realmGet$ID(), false, Collections.<String>emptyList());
            // The object is cached before its fields are filled, so a later lookup of the same
            // source in this cache returns this object instead of creating a second row.
            cache.put(newObject, (RealmObjectProxy) realmObject);

            ((ChatUserRealmProxyInterface) realmObject).realmSet$LoginUserID(((ChatUserRealmProxyInterface) newObject).realmGet$LoginUserID());
            ((ChatUserRealmProxyInterface) realmObject).realmSet$UserName(((ChatUserRealmProxyInterface) newObject).realmGet$UserName());
            ((ChatUserRealmProxyInterface) realmObject).realmSet$NickName(((ChatUserRealmProxyInterface) newObject).realmGet$NickName());
            ((ChatUserRealmProxyInterface) realmObject).realmSet$ProfilePicPath(((ChatUserRealmProxyInterface) newObject).realmGet$ProfilePicPath());
            ((ChatUserRealmProxyInterface) realmObject).realmSet$ServerUserId(((ChatUserRealmProxyInterface) newObject).realmGet$ServerUserId());
            ((ChatUserRealmProxyInterface) realmObject).realmSet$JID(((ChatUserRealmProxyInterface) newObject).realmGet$JID());
            ((ChatUserRealmProxyInterface) realmObject).realmSet$GroupUsersID(((ChatUserRealmProxyInterface) newObject).realmGet$GroupUsersID());
            ((ChatUserRealmProxyInterface) realmObject).realmSet$GroupMembersName(((ChatUserRealmProxyInterface) newObject).realmGet$GroupMembersName());
            ((ChatUserRealmProxyInterface) realmObject).realmSet$GroupJID(((ChatUserRealmProxyInterface) newObject).realmGet$GroupJID());
            ((ChatUserRealmProxyInterface) realmObject).realmSet$IsGroup(((ChatUserRealmProxyInterface) newObject).realmGet$IsGroup());
            ((ChatUserRealmProxyInterface) realmObject).realmSet$LastChatThread(((ChatUserRealmProxyInterface) newObject).realmGet$LastChatThread());
            ((ChatUserRealmProxyInterface) realmObject).realmSet$DateCreated(((ChatUserRealmProxyInterface) newObject).realmGet$DateCreated());
            ((ChatUserRealmProxyInterface) realmObject).realmSet$DateModified(((ChatUserRealmProxyInterface) newObject).realmGet$DateModified());
            ((ChatUserRealmProxyInterface) realmObject).realmSet$IsActive(((ChatUserRealmProxyInterface) newObject).realmGet$IsActive());
            ((ChatUserRealmProxyInterface) realmObject).realmSet$IsGroupAdmin(((ChatUserRealmProxyInterface) newObject).realmGet$IsGroupAdmin());
            // Returns the new managed object; only getters are called on the source, so it is left
            // as it was.
            return realmObject;
        }
    }

    /**
     * Prints one brace group per field in schema order, for example ChatUser =
     * proxy[{ID:5},{LoginUserID:2},{UserName:null},...,{IsGroupAdmin:false}]; a null string prints
     * as the text null.
     */
    @Override
    public String toString() {
        // When RealmObject.a reports false, no field is read and the fixed text is returned
        // instead.
        if (!RealmObject.a(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ChatUser = proxy[");
        stringBuilder.append("{ID:");
        stringBuilder.append(realmGet$ID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{LoginUserID:");
        stringBuilder.append(realmGet$LoginUserID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{UserName:");
        // A non-null string is read from the row twice, once for the test and once for the append.
        stringBuilder.append(realmGet$UserName() != null ? realmGet$UserName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{NickName:");
        stringBuilder.append(realmGet$NickName() != null ? realmGet$NickName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ProfilePicPath:");
        stringBuilder.append(realmGet$ProfilePicPath() != null ? realmGet$ProfilePicPath() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ServerUserId:");
        stringBuilder.append(realmGet$ServerUserId() != null ? realmGet$ServerUserId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{JID:");
        stringBuilder.append(realmGet$JID() != null ? realmGet$JID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{GroupUsersID:");
        stringBuilder.append(realmGet$GroupUsersID() != null ? realmGet$GroupUsersID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{GroupMembersName:");
        stringBuilder.append(realmGet$GroupMembersName() != null ? realmGet$GroupMembersName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{GroupJID:");
        stringBuilder.append(realmGet$GroupJID() != null ? realmGet$GroupJID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{IsGroup:");
        stringBuilder.append(realmGet$IsGroup());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{LastChatThread:");
        stringBuilder.append(realmGet$LastChatThread() != null ? realmGet$LastChatThread() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{DateCreated:");
        stringBuilder.append(realmGet$DateCreated());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{DateModified:");
        stringBuilder.append(realmGet$DateModified());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{IsActive:");
        stringBuilder.append(realmGet$IsActive());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{IsGroupAdmin:");
        stringBuilder.append(realmGet$IsGroupAdmin());
        stringBuilder.append("}");
        // The last group has no trailing comma before the closing bracket, because the comma is
        // appended only between groups.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the same three values that equals compares, realmName, tableName and rowIndex, so
     * equal proxies always hash alike. Field values play no part, so writing a field never changes
     * the hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.a().f();
        String tableName = proxyState.b().b().h();
        long rowIndex = proxyState.b().c();

        // 17 seeds the usual multiply-by-31 combination; a null name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row position into an int by XOR of its upper and lower halves: rowIndex
        // 5 adds 5, while 4294967297 (upper half 1, lower half 1) adds 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when realmName, tableName and row position all match; field contents
     * are never compared.
     */
    @Override
    @SuppressWarnings("all")
    public boolean equals(Object o) {
        if (this == o) return true;
        // The classes must match exactly, so a plain ChatUser is never equal to a proxy, even with
        // identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        ChatUserRealmProxy aChatUser = (ChatUserRealmProxy)o;

        String realmName = proxyState.a().f();
        String otherRealmName = aChatUser.proxyState.a().f();
        // The null-safe test counts two null names as equal and one null against one non-null as
        // different; the table name check below uses the same rule.
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = proxyState.b().b().h();
        String otherTableName = aChatUser.proxyState.b().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Compared last; once realm and table match, the row position alone decides.
        if (proxyState.b().c() != aChatUser.proxyState.b().c()) return false;

        return true;
    }

    /**
     * Overwrites fifteen fields of the row-bound realmObject with the source's values, nulls
     * included, so a null string in the source clears the stored value. ID is skipped because the
     * row was chosen by it and its setter refuses changes; the cache argument is not read.
     */
    static ChatUser update(Realm realm, ChatUser realmObject, ChatUser newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((ChatUserRealmProxyInterface) realmObject).realmSet$LoginUserID(((ChatUserRealmProxyInterface) newObject).realmGet$LoginUserID());
        ((ChatUserRealmProxyInterface) realmObject).realmSet$UserName(((ChatUserRealmProxyInterface) newObject).realmGet$UserName());
        ((ChatUserRealmProxyInterface) realmObject).realmSet$NickName(((ChatUserRealmProxyInterface) newObject).realmGet$NickName());
        ((ChatUserRealmProxyInterface) realmObject).realmSet$ProfilePicPath(((ChatUserRealmProxyInterface) newObject).realmGet$ProfilePicPath());
        ((ChatUserRealmProxyInterface) realmObject).realmSet$ServerUserId(((ChatUserRealmProxyInterface) newObject).realmGet$ServerUserId());
        ((ChatUserRealmProxyInterface) realmObject).realmSet$JID(((ChatUserRealmProxyInterface) newObject).realmGet$JID());
        ((ChatUserRealmProxyInterface) realmObject).realmSet$GroupUsersID(((ChatUserRealmProxyInterface) newObject).realmGet$GroupUsersID());
        ((ChatUserRealmProxyInterface) realmObject).realmSet$GroupMembersName(((ChatUserRealmProxyInterface) newObject).realmGet$GroupMembersName());
        ((ChatUserRealmProxyInterface) realmObject).realmSet$GroupJID(((ChatUserRealmProxyInterface) newObject).realmGet$GroupJID());
        ((ChatUserRealmProxyInterface) realmObject).realmSet$IsGroup(((ChatUserRealmProxyInterface) newObject).realmGet$IsGroup());
        ((ChatUserRealmProxyInterface) realmObject).realmSet$LastChatThread(((ChatUserRealmProxyInterface) newObject).realmGet$LastChatThread());
        ((ChatUserRealmProxyInterface) realmObject).realmSet$DateCreated(((ChatUserRealmProxyInterface) newObject).realmGet$DateCreated());
        ((ChatUserRealmProxyInterface) realmObject).realmSet$DateModified(((ChatUserRealmProxyInterface) newObject).realmGet$DateModified());
        ((ChatUserRealmProxyInterface) realmObject).realmSet$IsActive(((ChatUserRealmProxyInterface) newObject).realmGet$IsActive());
        ((ChatUserRealmProxyInterface) realmObject).realmSet$IsGroupAdmin(((ChatUserRealmProxyInterface) newObject).realmGet$IsGroupAdmin());
        // Returns the existing proxy passed in, not a new object.
        return realmObject;
    }

    /**
     * Checks, in order, that the table exists, has at least sixteen columns and has ID as its
     * indexed primary key, then that each field exists with the expected type and null support;
     * the first failure throws. On success the ChatUserColumnInfo built from the table is returned
     * for the accessors.
     */
    public static ChatUserColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.a("class_ChatUser")) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "The 'ChatUser' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.b("class_ChatUser");
        final long columnCount = table.b();
        // Fewer than sixteen columns always fails. More fails unless allowExtraColumns is set, in
        // which case it is only logged: 18 columns with the flag set logs expected 16 but was 18
        // and continues, and no later check looks at the extra columns.
        if (columnCount != 16) {
            if (columnCount < 16) {
                throw new RealmMigrationNeededException(sharedRealm.g(),
                        "Field count is less than expected - expected 16 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.a("Field count is more than expected - expected 16 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.g(),
                        "Field count is more than expected - expected 16 but was " + columnCount);
            }
        }
        // Maps every column name to its type, extras included, so each field below is looked up by
        // name whatever its position.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.b(i), table.c(i));
        }

        // Built before the field checks, so its indexes come from the table as found; the
        // null-support tests below use those indexes.
        final ChatUserColumnInfo columnInfo = new ChatUserColumnInfo(sharedRealm, table);

        // The table must have a primary key, and the next check requires it to be the column
        // recorded as idIndex.
        if (!table.d()) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Primary key not defined for field 'ID' in existing Realm file. @PrimaryKey was added.");
        }
        if (table.c() != columnInfo.idIndex) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Primary Key annotation definition was changed, from field " + table.b(table.c()) + " to field ID");
        }
        // Presence is tested before type: get on a missing name returns null, which would
        // otherwise fall through to the wrong-type message.
        if (!columnTypes.containsKey("ID")) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'ID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ID") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'int' for field 'ID' in existing Realm file.");
        }
        // This check throws IllegalStateException rather than RealmMigrationNeededException, so a
        // caller handling only migration failures does not catch it.
        if (table.a(columnInfo.idIndex) && table.j(columnInfo.idIndex) != -1L) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'ID'. Either maintain the same type for primary key field 'ID', or remove the object with null value before migration.");
        }
        // ID must also carry a search index, tested at the column position that a("ID") returns.
        if (!table.i(table.a("ID"))) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Index not defined for field 'ID' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("LoginUserID")) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'LoginUserID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("LoginUserID") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'int' for field 'LoginUserID' in existing Realm file.");
        }
        // For number and boolean fields a true a() result fails; for the string fields below the
        // test is reversed and fails when a() is false.
        if (table.a(columnInfo.loginUserIDIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'LoginUserID' does support null values in the existing Realm file. Use corresponding boxed type for field 'LoginUserID' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("UserName")) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'UserName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("UserName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'String' for field 'UserName' in existing Realm file.");
        }
        // String fields must allow null, the opposite rule from LoginUserID above; this matches
        // the setters, which write null through a separate call.
        if (!table.a(columnInfo.userNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'UserName' is required. Either set @Required to field 'UserName' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("NickName")) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'NickName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("NickName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'String' for field 'NickName' in existing Realm file.");
        }
        if (!table.a(columnInfo.nickNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'NickName' is required. Either set @Required to field 'NickName' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("ProfilePicPath")) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'ProfilePicPath' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ProfilePicPath") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'String' for field 'ProfilePicPath' in existing Realm file.");
        }
        if (!table.a(columnInfo.profilePicPathIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'ProfilePicPath' is required. Either set @Required to field 'ProfilePicPath' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("ServerUserId")) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'ServerUserId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ServerUserId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'String' for field 'ServerUserId' in existing Realm file.");
        }
        if (!table.a(columnInfo.serverUserIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'ServerUserId' is required. Either set @Required to field 'ServerUserId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("JID")) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'JID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("JID") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'String' for field 'JID' in existing Realm file.");
        }
        if (!table.a(columnInfo.jidIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'JID' is required. Either set @Required to field 'JID' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("GroupUsersID")) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'GroupUsersID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("GroupUsersID") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'String' for field 'GroupUsersID' in existing Realm file.");
        }
        if (!table.a(columnInfo.groupUsersIDIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'GroupUsersID' is required. Either set @Required to field 'GroupUsersID' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("GroupMembersName")) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'GroupMembersName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("GroupMembersName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'String' for field 'GroupMembersName' in existing Realm file.");
        }
        if (!table.a(columnInfo.groupMembersNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'GroupMembersName' is required. Either set @Required to field 'GroupMembersName' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("GroupJID")) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'GroupJID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("GroupJID") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'String' for field 'GroupJID' in existing Realm file.");
        }
        if (!table.a(columnInfo.groupJIDIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'GroupJID' is required. Either set @Required to field 'GroupJID' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("IsGroup")) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'IsGroup' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("IsGroup") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'boolean' for field 'IsGroup' in existing Realm file.");
        }
        // Booleans follow the same rule as the number fields and fail when the column reports a()
        // as true.
        if (table.a(columnInfo.isGroupIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'IsGroup' does support null values in the existing Realm file. Use corresponding boxed type for field 'IsGroup' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("LastChatThread")) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'LastChatThread' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("LastChatThread") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'String' for field 'LastChatThread' in existing Realm file.");
        }
        if (!table.a(columnInfo.lastChatThreadIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'LastChatThread' is required. Either set @Required to field 'LastChatThread' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("DateCreated")) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'DateCreated' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // DateCreated is checked as INTEGER like the int fields; only the error text names long.
        if (columnTypes.get("DateCreated") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'long' for field 'DateCreated' in existing Realm file.");
        }
        if (table.a(columnInfo.dateCreatedIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'DateCreated' does support null values in the existing Realm file. Use corresponding boxed type for field 'DateCreated' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("DateModified")) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'DateModified' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("DateModified") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'long' for field 'DateModified' in existing Realm file.");
        }
        if (table.a(columnInfo.dateModifiedIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'DateModified' does support null values in the existing Realm file. Use corresponding boxed type for field 'DateModified' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("IsActive")) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'IsActive' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("IsActive") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'int' for field 'IsActive' in existing Realm file.");
        }
        if (table.a(columnInfo.isActiveIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'IsActive' does support null values in the existing Realm file. Use corresponding boxed type for field 'IsActive' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("IsGroupAdmin")) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'IsGroupAdmin' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("IsGroupAdmin") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'boolean' for field 'IsGroupAdmin' in existing Realm file.");
        }
        // IsGroupAdmin is the last of the sixteen checks; reaching the return means every field
        // passed.
        if (table.a(columnInfo.isGroupAdminIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'IsGroupAdmin' does support null values in the existing Realm file. Use corresponding boxed type for field 'IsGroupAdmin' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    /**
     * Holds the table column position of each of the sixteen fields, filled by asking
     * addColumnDetails for each field by name and type.
     */
    static final class ChatUserColumnInfo extends ColumnInfo {
        long idIndex;
        long loginUserIDIndex;
        long userNameIndex;
        long nickNameIndex;
        long profilePicPathIndex;
        long serverUserIdIndex;
        long jidIndex;
        long groupUsersIDIndex;
        long groupMembersNameIndex;
        long groupJIDIndex;
        long isGroupIndex;
        long lastChatThreadIndex;
        long dateCreatedIndex;
        long dateModifiedIndex;
        long isActiveIndex;
        long isGroupAdminIndex;

        ChatUserColumnInfo(SharedRealm sharedRealm, Table table) {
            // 16 matches the number of index fields below and the length of FIELD_NAMES.
            super(16);
            this.idIndex = addColumnDetails(table, "ID", RealmFieldType.INTEGER);
            this.loginUserIDIndex = addColumnDetails(table, "LoginUserID", RealmFieldType.INTEGER);
            this.userNameIndex = addColumnDetails(table, "UserName", RealmFieldType.STRING);
            this.nickNameIndex = addColumnDetails(table, "NickName", RealmFieldType.STRING);
            this.profilePicPathIndex = addColumnDetails(table, "ProfilePicPath", RealmFieldType.STRING);
            this.serverUserIdIndex = addColumnDetails(table, "ServerUserId", RealmFieldType.STRING);
            this.jidIndex = addColumnDetails(table, "JID", RealmFieldType.STRING);
            this.groupUsersIDIndex = addColumnDetails(table, "GroupUsersID", RealmFieldType.STRING);
            this.groupMembersNameIndex = addColumnDetails(table, "GroupMembersName", RealmFieldType.STRING);
            this.groupJIDIndex = addColumnDetails(table, "GroupJID", RealmFieldType.STRING);
            this.isGroupIndex = addColumnDetails(table, "IsGroup", RealmFieldType.BOOLEAN);
            this.lastChatThreadIndex = addColumnDetails(table, "LastChatThread", RealmFieldType.STRING);
            this.dateCreatedIndex = addColumnDetails(table, "DateCreated", RealmFieldType.INTEGER);
            this.dateModifiedIndex = addColumnDetails(table, "DateModified", RealmFieldType.INTEGER);
            this.isActiveIndex = addColumnDetails(table, "IsActive", RealmFieldType.INTEGER);
            this.isGroupAdminIndex = addColumnDetails(table, "IsGroupAdmin", RealmFieldType.BOOLEAN);
        }

        /**
         * Copy constructor: the base part is built from src with the given mutability, then
         * copy(src, this) copies the sixteen index values.
         */
        ChatUserColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ChatUserColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be ChatUserColumnInfo; any other ColumnInfo subclass makes the casts
         * throw ClassCastException. Each of the sixteen indexes is assigned here, so a field added
         * to the class must be added to this list too or copies will not carry it.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ChatUserColumnInfo src = (ChatUserColumnInfo) rawSrc;
            final ChatUserColumnInfo dst = (ChatUserColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.loginUserIDIndex = src.loginUserIDIndex;
            dst.userNameIndex = src.userNameIndex;
            dst.nickNameIndex = src.nickNameIndex;
            dst.profilePicPathIndex = src.profilePicPathIndex;
            dst.serverUserIdIndex = src.serverUserIdIndex;
            dst.jidIndex = src.jidIndex;
            dst.groupUsersIDIndex = src.groupUsersIDIndex;
            dst.groupMembersNameIndex = src.groupMembersNameIndex;
            dst.groupJIDIndex = src.groupJIDIndex;
            dst.isGroupIndex = src.isGroupIndex;
            dst.lastChatThreadIndex = src.lastChatThreadIndex;
            dst.dateCreatedIndex = src.dateCreatedIndex;
            dst.dateModifiedIndex = src.dateModifiedIndex;
            dst.isActiveIndex = src.isActiveIndex;
            dst.isGroupAdminIndex = src.isGroupAdminIndex;
        }
    }
}
