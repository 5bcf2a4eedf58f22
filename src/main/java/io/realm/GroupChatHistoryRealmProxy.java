/*
 * Maps one GroupChatHistory record onto a stored table row: each getter and setter reads or writes
 * the row through proxyState, using column positions held in a GroupChatHistoryColumnInfo. The
 * static methods form the outside path: createTable declares the eleven columns, validateTable
 * checks an existing table against them and returns the column info, and copyOrUpdate, copy and
 * update move values from a plain object into a stored one. A proxy built by copyOrUpdate gets its
 * state from the object context that method fills just before the constructor runs, so that order
 * must be kept. Identity, hashing and equality go by realm path, table name and row index, not by
 * field values.
 */
package io.realm;

import com.galteno.chat.realmdb.models.GroupChatHistory;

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
 * Stands in for GroupChatHistory when the record lives in a table; every getter and setter is
 * overridden so values come from the row, not from fields inherited from GroupChatHistory.
 */
public class GroupChatHistoryRealmProxy extends GroupChatHistory
    implements RealmObjectProxy, GroupChatHistoryRealmProxyInterface {

    /**
     * Keeps the position of each of the eleven columns so accessors need no lookup by name; adding
     * a field means updating these indices, both constructors, the copy method, createTable,
     * validateTable, FIELD_NAMES, copy, update and toString together.
     */
    static final class GroupChatHistoryColumnInfo extends ColumnInfo {
        /**
         * Each index is filled by name lookup in the first constructor, or copied from another
         * instance by the copy method below.
         */
        long idIndex;
        long groupChatUserIDIndex;
        long fromJIDIndex;
        long toJIDIndex;
        long messageIndex;
        long messageTypeIndex;
        long localPathIndex;
        long serverUrlPathIndex;
        long dateCreatedIndex;
        long isActiveIndex;
        long nameIndex;

        /**
         * Passes 11 to the parent, one slot per column, then resolves each index by its column
         * name and type; the names must match the strings used in createTable and validateTable
         * exactly, including the lower-case "isActive" and "name".
         */
        GroupChatHistoryColumnInfo(SharedRealm sharedRealm, Table table) {
            super(11);
            this.idIndex = this.a(table, "ID", RealmFieldType.INTEGER);
            this.groupChatUserIDIndex = this.a(table, "GroupChatUserID", RealmFieldType.INTEGER);
            this.fromJIDIndex = this.a(table, "FromJID", RealmFieldType.STRING);
            this.toJIDIndex = this.a(table, "ToJID", RealmFieldType.STRING);
            this.messageIndex = this.a(table, "Message", RealmFieldType.STRING);
            this.messageTypeIndex = this.a(table, "MessageType", RealmFieldType.STRING);
            this.localPathIndex = this.a(table, "LocalPath", RealmFieldType.STRING);
            this.serverUrlPathIndex = this.a(table, "ServerUrlPath", RealmFieldType.STRING);
            this.dateCreatedIndex = this.a(table, "DateCreated", RealmFieldType.INTEGER);
            this.isActiveIndex = this.a(table, "isActive", RealmFieldType.INTEGER);
            this.nameIndex = this.a(table, "name", RealmFieldType.STRING);
        }

        /**
         * Builds a copy of another column info, then copies the eleven indices across using the
         * override below.
         */
        GroupChatHistoryColumnInfo(ColumnInfo source, boolean mutable) {
            super(source, mutable);
            this.a(source, this);
        }

        /**
         * Returns a new instance copied from this one, with the given mutable flag passed through
         * to the copy constructor.
         */
        @Override
        protected final ColumnInfo a(boolean mutable) {
            return new GroupChatHistoryRealmProxy.GroupChatHistoryColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to this class, so passing column info of any other kind throws
         * ClassCastException; every index is copied, none is recomputed.
         */
        @Override
        protected final void a(ColumnInfo rawSource, ColumnInfo rawTarget) {
            GroupChatHistoryRealmProxy.GroupChatHistoryColumnInfo source = (GroupChatHistoryRealmProxy.GroupChatHistoryColumnInfo)rawSource;
            GroupChatHistoryRealmProxy.GroupChatHistoryColumnInfo target = (GroupChatHistoryRealmProxy.GroupChatHistoryColumnInfo)rawTarget;
            target.idIndex = source.idIndex;
            target.groupChatUserIDIndex = source.groupChatUserIDIndex;
            target.fromJIDIndex = source.fromJIDIndex;
            target.toJIDIndex = source.toJIDIndex;
            target.messageIndex = source.messageIndex;
            target.messageTypeIndex = source.messageTypeIndex;
            target.localPathIndex = source.localPathIndex;
            target.serverUrlPathIndex = source.serverUrlPathIndex;
            target.dateCreatedIndex = source.dateCreatedIndex;
            target.isActiveIndex = source.isActiveIndex;
            target.nameIndex = source.nameIndex;
        }
    }

    /**
     * Column positions used by every accessor; set only in y_().
     */
    private GroupChatHistoryRealmProxy.GroupChatHistoryColumnInfo columnInfo;
    /**
     * Holds the realm, row and related state for this proxy; stays null until y_() runs, and every
     * accessor dereferences it.
     */
    private ProxyState<GroupChatHistory> proxyState;
    /**
     * The eleven column names in the same order as the column info fields and createTable; filled
     * once in the static block at the end.
     */
    private static final List<String> FIELD_NAMES;

    /**
     * The body dereferences proxyState, so y_() must already have populated it before this line
     * runs, otherwise it throws NullPointerException.
     */
    GroupChatHistoryRealmProxy() {
        this.proxyState.e();
    }

    /**
     * Pulls column info and four further values from the object context that copyOrUpdate fills
     * immediately before constructing a proxy; the null check makes repeat calls do nothing, so
     * the state captured first is kept.
     */
    @Override
    public void y_() {
        if(this.proxyState == null) {
            BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext)BaseRealm.g_3.get();
            this.columnInfo = (GroupChatHistoryRealmProxy.GroupChatHistoryColumnInfo)objectContext.c();
            this.proxyState = new ProxyState<>(this);
            this.proxyState.a(objectContext.a());
            this.proxyState.a(objectContext.b());
            this.proxyState.a(objectContext.d());
            this.proxyState.a(objectContext.e());
        }

    }

    @Override
    public ProxyState<?> z_() {
        return this.proxyState;
    }

    /**
     * Calls proxyState.a().e() before every read, as all getters here do, then reads the ID column
     * as a long and narrows it to int; narrowing keeps only the low 32 bits, so a stored
     * 4294967297 would come back as 1.
     */
    @Override
    public int getId2() {
        this.proxyState.a().e();
        return (int)this.proxyState.b().f(this.columnInfo.idIndex);
    }

    /**
     * ID is never written through this setter by copy or update; copy passes it to realm.a(...)
     * when the row is created instead, and update leaves it unchanged.
     */
    @Override
    public void setId(int id) {
        // The primary key is only accepted while the object is being constructed.
        if (!this.proxyState.d()) {
            this.proxyState.a().e();
            throw new RealmException("Primary key field \'ID\' cannot be changed after object was created.");
        }
    }

    /**
     * Reads the column as a long and narrows it to int, keeping only the low 32 bits.
     */
    @Override
    public int getGroupChatUserID() {
        this.proxyState.a().e();
        return (int)this.proxyState.b().f(this.columnInfo.groupChatUserIDIndex);
    }

    /**
     * Setters follow two branches chosen by proxyState.d(): when it is true the write only happens
     * if proxyState.c() is also true, using the row's b() with the row index and a final true;
     * otherwise a().e() runs first and the value is written straight to the row; if d() holds but
     * c() does not, the setter returns without writing.
     */
    @Override
    public void setGroupChatUserID(int groupChatUserID) {
        if(this.proxyState.d()) {
            if(this.proxyState.c()) {
                Row row = this.proxyState.b();
                row.b().a(this.columnInfo.groupChatUserIDIndex, row.c(), groupChatUserID, true);
            }
        } else {
            this.proxyState.a().e();
            this.proxyState.b().a(this.columnInfo.groupChatUserIDIndex, groupChatUserID);
        }

    }

    /**
     * Returns the string from the row as-is, which may be null since the column is declared with
     * false flags in createTable.
     */
    @Override
    public String getFromJID() {
        this.proxyState.a().e();
        return this.proxyState.b().k(this.columnInfo.fromJIDIndex);
    }

    /**
     * A null argument takes a separate call without a value, in both branches, rather than the
     * overload that takes a string.
     */
    @Override
    public void setFromJID(String fromJID) {
        if(this.proxyState.d()) {
            if(this.proxyState.c()) {
                Row row = this.proxyState.b();
                if(fromJID == null) {
                    row.b().a(this.columnInfo.fromJIDIndex, row.c(), true);
                } else {
                    row.b().a(this.columnInfo.fromJIDIndex, row.c(), fromJID, true);
                }
            }
        } else {
            this.proxyState.a().e();
            if(fromJID == null) {
                this.proxyState.b().c(this.columnInfo.fromJIDIndex);
            } else {
                this.proxyState.b().a(this.columnInfo.fromJIDIndex, fromJID);
            }
        }

    }

    /**
     * Reads the ToJID column the same way as getFromJID.
     */
    @Override
    public String getToJID() {
        this.proxyState.a().e();
        return this.proxyState.b().k(this.columnInfo.toJIDIndex);
    }

    /**
     * Same two-branch pattern as setFromJID, with null routed to the call that takes no value.
     */
    @Override
    public void setToJID(String toJID) {
        if(this.proxyState.d()) {
            if(this.proxyState.c()) {
                Row row = this.proxyState.b();
                if(toJID == null) {
                    row.b().a(this.columnInfo.toJIDIndex, row.c(), true);
                } else {
                    row.b().a(this.columnInfo.toJIDIndex, row.c(), toJID, true);
                }
            }
        } else {
            this.proxyState.a().e();
            if(toJID == null) {
                this.proxyState.b().c(this.columnInfo.toJIDIndex);
            } else {
                this.proxyState.b().a(this.columnInfo.toJIDIndex, toJID);
            }
        }

    }

    /**
     * Reads the Message column as a string, possibly null.
     */
    @Override
    public String getMessage() {
        this.proxyState.a().e();
        return this.proxyState.b().k(this.columnInfo.messageIndex);
    }

    /**
     * Same two-branch pattern as setFromJID, for the Message column.
     */
    @Override
    public void setMessage(String message) {
        if(this.proxyState.d()) {
            if(this.proxyState.c()) {
                Row row = this.proxyState.b();
                if(message == null) {
                    row.b().a(this.columnInfo.messageIndex, row.c(), true);
                } else {
                    row.b().a(this.columnInfo.messageIndex, row.c(), message, true);
                }
            }
        } else {
            this.proxyState.a().e();
            if(message == null) {
                this.proxyState.b().c(this.columnInfo.messageIndex);
            } else {
                this.proxyState.b().a(this.columnInfo.messageIndex, message);
            }
        }

    }

    /**
     * Reads the MessageType column as a string, possibly null.
     */
    @Override
    public String getMessageType() {
        this.proxyState.a().e();
        return this.proxyState.b().k(this.columnInfo.messageTypeIndex);
    }

    /**
     * Same two-branch pattern as setFromJID, for the MessageType column.
     */
    @Override
    public void setMessageType(String messageType) {
        if(this.proxyState.d()) {
            if(this.proxyState.c()) {
                Row row = this.proxyState.b();
                if(messageType == null) {
                    row.b().a(this.columnInfo.messageTypeIndex, row.c(), true);
                } else {
                    row.b().a(this.columnInfo.messageTypeIndex, row.c(), messageType, true);
                }
            }
        } else {
            this.proxyState.a().e();
            if(messageType == null) {
                this.proxyState.b().c(this.columnInfo.messageTypeIndex);
            } else {
                this.proxyState.b().a(this.columnInfo.messageTypeIndex, messageType);
            }
        }

    }

    /**
     * Reads the LocalPath column as a string, possibly null.
     */
    @Override
    public String getLocalPath() {
        this.proxyState.a().e();
        return this.proxyState.b().k(this.columnInfo.localPathIndex);
    }

    /**
     * Same two-branch pattern as setFromJID, for the LocalPath column.
     */
    @Override
    public void setLocalPath(String localPath) {
        if(this.proxyState.d()) {
            if(this.proxyState.c()) {
                Row row = this.proxyState.b();
                if(localPath == null) {
                    row.b().a(this.columnInfo.localPathIndex, row.c(), true);
                } else {
                    row.b().a(this.columnInfo.localPathIndex, row.c(), localPath, true);
                }
            }
        } else {
            this.proxyState.a().e();
            if(localPath == null) {
                this.proxyState.b().c(this.columnInfo.localPathIndex);
            } else {
                this.proxyState.b().a(this.columnInfo.localPathIndex, localPath);
            }
        }

    }

    /**
     * Reads the ServerUrlPath column as a string, possibly null.
     */
    @Override
    public String getServerUrlPath() {
        this.proxyState.a().e();
        return this.proxyState.b().k(this.columnInfo.serverUrlPathIndex);
    }

    /**
     * Same two-branch pattern as setFromJID, for the ServerUrlPath column.
     */
    @Override
    public void setServerUrlPath(String serverUrlPath) {
        if(this.proxyState.d()) {
            if(this.proxyState.c()) {
                Row row = this.proxyState.b();
                if(serverUrlPath == null) {
                    row.b().a(this.columnInfo.serverUrlPathIndex, row.c(), true);
                } else {
                    row.b().a(this.columnInfo.serverUrlPathIndex, row.c(), serverUrlPath, true);
                }
            }
        } else {
            this.proxyState.a().e();
            if(serverUrlPath == null) {
                this.proxyState.b().c(this.columnInfo.serverUrlPathIndex);
            } else {
                this.proxyState.b().a(this.columnInfo.serverUrlPathIndex, serverUrlPath);
            }
        }

    }

    /**
     * Unlike the int getters, returns the full long with no narrowing.
     */
    @Override
    public long getDateCreated() {
        this.proxyState.a().e();
        return this.proxyState.b().f(this.columnInfo.dateCreatedIndex);
    }

    /**
     * Numeric setter, so there is no null branch; same two-branch pattern as setGroupChatUserID.
     */
    @Override
    public void setDateCreated(long dateCreated) {
        if(this.proxyState.d()) {
            if(this.proxyState.c()) {
                Row row = this.proxyState.b();
                row.b().a(this.columnInfo.dateCreatedIndex, row.c(), dateCreated, true);
            }
        } else {
            this.proxyState.a().e();
            this.proxyState.b().a(this.columnInfo.dateCreatedIndex, dateCreated);
        }

    }

    /**
     * Narrowed from long to int, keeping only the low 32 bits.
     */
    @Override
    public int getIsActive() {
        this.proxyState.a().e();
        return (int)this.proxyState.b().f(this.columnInfo.isActiveIndex);
    }

    /**
     * Numeric setter with the same two-branch pattern as setGroupChatUserID.
     */
    @Override
    public void setIsActive(int isActive) {
        if(this.proxyState.d()) {
            if(this.proxyState.c()) {
                Row row = this.proxyState.b();
                row.b().a(this.columnInfo.isActiveIndex, row.c(), isActive, true);
            }
        } else {
            this.proxyState.a().e();
            this.proxyState.b().a(this.columnInfo.isActiveIndex, isActive);
        }

    }

    /**
     * Reads the name column as a string, possibly null.
     */
    @Override
    public String getName() {
        this.proxyState.a().e();
        return this.proxyState.b().k(this.columnInfo.nameIndex);
    }

    /**
     * Same two-branch pattern as setFromJID, for the name column.
     */
    @Override
    public void setName(String name) {
        if(this.proxyState.d()) {
            if(this.proxyState.c()) {
                Row row = this.proxyState.b();
                if(name == null) {
                    row.b().a(this.columnInfo.nameIndex, row.c(), true);
                } else {
                    row.b().a(this.columnInfo.nameIndex, row.c(), name, true);
                }
            }
        } else {
            this.proxyState.a().e();
            if(name == null) {
                this.proxyState.b().c(this.columnInfo.nameIndex);
            } else {
                this.proxyState.b().a(this.columnInfo.nameIndex, name);
            }
        }

    }

    /**
     * Declares the eleven columns only when schema.c("GroupChatHistory") reports false; otherwise
     * it returns the schema obtained from schema.a(...) unchanged, so calling it twice adds
     * nothing.
     */
    public static RealmObjectSchema createTable(RealmSchema schema) {
        RealmObjectSchema objectSchema;
        if(!schema.c("GroupChatHistory")) {
            objectSchema = schema.b("GroupChatHistory");
            // ID is the only field with all three flags true; the third flag is true for the four
            // numeric fields and false for the seven string fields, matching what validateTable
            // later accepts for each column.
            objectSchema.b("ID", RealmFieldType.INTEGER, true, true, true);
            objectSchema.b("GroupChatUserID", RealmFieldType.INTEGER, false, false, true);
            objectSchema.b("FromJID", RealmFieldType.STRING, false, false, false);
            objectSchema.b("ToJID", RealmFieldType.STRING, false, false, false);
            objectSchema.b("Message", RealmFieldType.STRING, false, false, false);
            objectSchema.b("MessageType", RealmFieldType.STRING, false, false, false);
            objectSchema.b("LocalPath", RealmFieldType.STRING, false, false, false);
            objectSchema.b("ServerUrlPath", RealmFieldType.STRING, false, false, false);
            objectSchema.b("DateCreated", RealmFieldType.INTEGER, false, false, true);
            objectSchema.b("isActive", RealmFieldType.INTEGER, false, false, true);
            objectSchema.b("name", RealmFieldType.STRING, false, false, false);
        } else {
            objectSchema = schema.a("GroupChatHistory");
        }

        return objectSchema;
    }

    /**
     * Returns the input unchanged if it already belongs to this realm's path, returns a cached
     * result if one exists, otherwise updates the row that has the same ID (when updateExisting is
     * set) or creates a new one through copy.
     */
    public static GroupChatHistory copyOrUpdate(Realm realm, GroupChatHistory object, boolean updateExisting, Map<RealmModel, RealmObjectProxy> cache) {
        if(object instanceof RealmObjectProxy && ((RealmObjectProxy)object).z_().a() != null) {
            BaseRealm otherRealm = ((RealmObjectProxy)object).z_().a();
            // Objects tied to a realm whose c field differs from this realm's are rejected before
            // any lookup, so no copy is attempted across them.
            if(otherRealm.c != realm.c) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
        }

        // Same path means the object is already stored here, so no copy is made and the cache is
        // not touched.
        if(object instanceof RealmObjectProxy && ((RealmObjectProxy)object).z_().a() != null && ((RealmObjectProxy)object).z_().a().f().equals(realm.f())) {
            return object;
        } else {
            BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext)BaseRealm.g_3.get();
            // The cache maps each input object to its stored proxy, so the same input seen twice
            // in one operation yields one stored object.
            RealmObjectProxy cachedObject = cache.get(object);
            if(cachedObject != null) {
                return (GroupChatHistory)cachedObject;
            } else {
                if(updateExisting) {
                    Table table = realm.b(GroupChatHistory.class);
                    long primaryKeyColumn = table.c();
                    // Finds the row whose primary-key column equals the input's ID; -1 means no
                    // such row, and control then falls through to copy.
                    long rowIndex = table.b(primaryKeyColumn, ((GroupChatHistoryRealmProxyInterface)object).getId2());
                    if(rowIndex != -1L) {
                        GroupChatHistoryRealmProxy realmObject;

                        try {
                            // The context must be filled before the constructor so that y_() can
                            // read it; f() is called in the finally block even if construction
                            // throws.
                            objectContext.a(realm, table.e(rowIndex), realm.f.d(GroupChatHistory.class), false, Collections.emptyList());
                            realmObject = new GroupChatHistoryRealmProxy();
                            cache.put(object, realmObject);
                        } finally {
                            objectContext.f();
                        }

                        // Values are copied onto the existing row only after the proxy is cached,
                        // so later lookups of the same input hit the cache.
                        return update(realm, realmObject, object, cache);
                    }
                }

                // Reached when updateExisting is false or no row has this ID; copy then creates a
                // new row with the input's ID.
                return copy(realm, object, updateExisting, cache);
            }
        }
    }

    /**
     * Creates a new stored object keyed by the input's ID and copies the other ten fields onto it
     * through the setters; the updateExisting argument is not consulted here.
     */
    public static GroupChatHistory copy(Realm realm, GroupChatHistory newObject, boolean updateExisting, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedObject = cache.get(newObject);
        if(cachedObject != null) {
            return (GroupChatHistory)cachedObject;
        } else {
            // The ID is boxed and supplied at creation because setId refuses values once the
            // object is constructed.
            GroupChatHistory realmObject = realm.a(GroupChatHistory.class, Integer.valueOf(((GroupChatHistoryRealmProxyInterface)newObject).getId2()), false, Collections.emptyList());
            // Caching before the field copies means any repeat lookup of this input during the
            // copy returns the same stored object.
            cache.put(newObject, (RealmObjectProxy)realmObject);
            ((GroupChatHistoryRealmProxyInterface)realmObject).setGroupChatUserID(((GroupChatHistoryRealmProxyInterface)newObject).getGroupChatUserID());
            ((GroupChatHistoryRealmProxyInterface)realmObject).setFromJID(((GroupChatHistoryRealmProxyInterface)newObject).getFromJID());
            ((GroupChatHistoryRealmProxyInterface)realmObject).setToJID(((GroupChatHistoryRealmProxyInterface)newObject).getToJID());
            ((GroupChatHistoryRealmProxyInterface)realmObject).setMessage(((GroupChatHistoryRealmProxyInterface)newObject).getMessage());
            ((GroupChatHistoryRealmProxyInterface)realmObject).setMessageType(((GroupChatHistoryRealmProxyInterface)newObject).getMessageType());
            ((GroupChatHistoryRealmProxyInterface)realmObject).setLocalPath(((GroupChatHistoryRealmProxyInterface)newObject).getLocalPath());
            ((GroupChatHistoryRealmProxyInterface)realmObject).setServerUrlPath(((GroupChatHistoryRealmProxyInterface)newObject).getServerUrlPath());
            ((GroupChatHistoryRealmProxyInterface)realmObject).setDateCreated(((GroupChatHistoryRealmProxyInterface)newObject).getDateCreated());
            ((GroupChatHistoryRealmProxyInterface)realmObject).setIsActive(((GroupChatHistoryRealmProxyInterface)newObject).getIsActive());
            ((GroupChatHistoryRealmProxyInterface)realmObject).setName(((GroupChatHistoryRealmProxyInterface)newObject).getName());
            return realmObject;
        }
    }

    /**
     * Overwrites the ten non-key fields of an existing stored object from the input; ID is skipped
     * because rows were matched by it.
     */
    static GroupChatHistory update(Realm realm, GroupChatHistory realmObject, GroupChatHistory newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((GroupChatHistoryRealmProxyInterface)realmObject).setGroupChatUserID(((GroupChatHistoryRealmProxyInterface)newObject).getGroupChatUserID());
        ((GroupChatHistoryRealmProxyInterface)realmObject).setFromJID(((GroupChatHistoryRealmProxyInterface)newObject).getFromJID());
        ((GroupChatHistoryRealmProxyInterface)realmObject).setToJID(((GroupChatHistoryRealmProxyInterface)newObject).getToJID());
        ((GroupChatHistoryRealmProxyInterface)realmObject).setMessage(((GroupChatHistoryRealmProxyInterface)newObject).getMessage());
        ((GroupChatHistoryRealmProxyInterface)realmObject).setMessageType(((GroupChatHistoryRealmProxyInterface)newObject).getMessageType());
        ((GroupChatHistoryRealmProxyInterface)realmObject).setLocalPath(((GroupChatHistoryRealmProxyInterface)newObject).getLocalPath());
        ((GroupChatHistoryRealmProxyInterface)realmObject).setServerUrlPath(((GroupChatHistoryRealmProxyInterface)newObject).getServerUrlPath());
        ((GroupChatHistoryRealmProxyInterface)realmObject).setDateCreated(((GroupChatHistoryRealmProxyInterface)newObject).getDateCreated());
        ((GroupChatHistoryRealmProxyInterface)realmObject).setIsActive(((GroupChatHistoryRealmProxyInterface)newObject).getIsActive());
        ((GroupChatHistoryRealmProxyInterface)realmObject).setName(((GroupChatHistoryRealmProxyInterface)newObject).getName());
        return realmObject;
    }

    /**
     * Returns the table name with the "class_" prefix, the same string validateTable looks up.
     */
    public static String getTableName() {
        return "class_GroupChatHistory";
    }

    /**
     * Checks an existing table against the expected layout, throwing at the first mismatch, and
     * returns resolved column info only if every check passes.
     */
    public static GroupChatHistoryRealmProxy.GroupChatHistoryColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if(!sharedRealm.a("class_GroupChatHistory")) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "The \'GroupChatHistory\' class is missing from the schema for this Realm.");
        } else {
            Table table = sharedRealm.b("class_GroupChatHistory");
            long columnCount = table.b();
            // Fewer than 11 columns always throws; more than 11 only logs when allowExtraColumns
            // is true, so 12 columns with extras allowed passes this step while 10 columns never
            // does.
            if(columnCount != 11L) {
                if(columnCount < 11L) {
                    throw new RealmMigrationNeededException(sharedRealm.g(), "Field count is less than expected - expected 11 but was " + columnCount);
                }

                if(allowExtraColumns) {
                    RealmLog.a("Field count is more than expected - expected 11 but was %1$d", Long.valueOf(columnCount));
                } else {
                    throw new RealmMigrationNeededException(sharedRealm.g(), "Field count is more than expected - expected 11 but was " + columnCount);
                }
            }

            // Maps every column name to its type, extra columns included, so later checks look
            // fields up by name rather than by position.
            HashMap columnTypes = new HashMap();

            for(long i = 0L; i < columnCount; ++i) {
                columnTypes.put(table.b(i), table.c(i));
            }

            // Built before the per-field checks, so an ID column at a different position than the
            // key column is caught by comparing positions.
            GroupChatHistoryRealmProxy.GroupChatHistoryColumnInfo columnInfo = new GroupChatHistoryRealmProxy.GroupChatHistoryColumnInfo(sharedRealm, table);
            StringBuilder message;
            // ID is checked first: a primary key must exist, must sit on ID's column, the column
            // must be present and INTEGER, must hold no null values, and must have a search index.
            if(!table.d()) {
                throw new RealmMigrationNeededException(sharedRealm.g(), "Primary key not defined for field \'ID\' in existing Realm file. @PrimaryKey was added.");
            } else if(table.c() != columnInfo.idIndex) {
                message = new StringBuilder();
                message.append("Primary Key annotation definition was changed, from field ");
                message.append(table.b(table.c()));
                message.append(" to field ID");
                throw new RealmMigrationNeededException(sharedRealm.g(), message.toString());
            } else if(!columnTypes.containsKey("ID")) {
                throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field \'ID\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if(columnTypes.get("ID") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type \'int\' for field \'ID\' in existing Realm file.");
            } else if(table.a(columnInfo.idIndex) && table.j(columnInfo.idIndex) != -1L) {
                throw new IllegalStateException("Cannot migrate an object with null value in field \'ID\'. Either maintain the same type for primary key field \'ID\', or remove the object with null value before migration.");
            } else if(!table.i(table.a("ID"))) {
                throw new RealmMigrationNeededException(sharedRealm.g(), "Index not defined for field \'ID\' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
            } else if(!columnTypes.containsKey("GroupChatUserID")) {
                throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field \'GroupChatUserID\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if(columnTypes.get("GroupChatUserID") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type \'int\' for field \'GroupChatUserID\' in existing Realm file.");
            } else if(table.a(columnInfo.groupChatUserIDIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.g(), "Field \'GroupChatUserID\' does support null values in the existing Realm file. Use corresponding boxed type for field \'GroupChatUserID\' or migrate using RealmObjectSchema.setNullable().");
            } else if(!columnTypes.containsKey("FromJID")) {
                throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field \'FromJID\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if(columnTypes.get("FromJID") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type \'String\' for field \'FromJID\' in existing Realm file.");
            } else if(!table.a(columnInfo.fromJIDIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.g(), "Field \'FromJID\' is required. Either set @Required to field \'FromJID\' or migrate using RealmObjectSchema.setNullable().");
            } else if(!columnTypes.containsKey("ToJID")) {
                throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field \'ToJID\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if(columnTypes.get("ToJID") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type \'String\' for field \'ToJID\' in existing Realm file.");
            } else if(!table.a(columnInfo.toJIDIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.g(), "Field \'ToJID\' is required. Either set @Required to field \'ToJID\' or migrate using RealmObjectSchema.setNullable().");
            } else if(!columnTypes.containsKey("Message")) {
                throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field \'Message\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if(columnTypes.get("Message") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type \'String\' for field \'Message\' in existing Realm file.");
            } else if(!table.a(columnInfo.messageIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.g(), "Field \'Message\' is required. Either set @Required to field \'Message\' or migrate using RealmObjectSchema.setNullable().");
            } else if(!columnTypes.containsKey("MessageType")) {
                throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field \'MessageType\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if(columnTypes.get("MessageType") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type \'String\' for field \'MessageType\' in existing Realm file.");
            } else if(!table.a(columnInfo.messageTypeIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.g(), "Field \'MessageType\' is required. Either set @Required to field \'MessageType\' or migrate using RealmObjectSchema.setNullable().");
            } else if(!columnTypes.containsKey("LocalPath")) {
                throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field \'LocalPath\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if(columnTypes.get("LocalPath") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type \'String\' for field \'LocalPath\' in existing Realm file.");
            } else if(!table.a(columnInfo.localPathIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.g(), "Field \'LocalPath\' is required. Either set @Required to field \'LocalPath\' or migrate using RealmObjectSchema.setNullable().");
            } else if(!columnTypes.containsKey("ServerUrlPath")) {
                throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field \'ServerUrlPath\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if(columnTypes.get("ServerUrlPath") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type \'String\' for field \'ServerUrlPath\' in existing Realm file.");
            } else if(!table.a(columnInfo.serverUrlPathIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.g(), "Field \'ServerUrlPath\' is required. Either set @Required to field \'ServerUrlPath\' or migrate using RealmObjectSchema.setNullable().");
            } else if(!columnTypes.containsKey("DateCreated")) {
                throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field \'DateCreated\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if(columnTypes.get("DateCreated") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type \'long\' for field \'DateCreated\' in existing Realm file.");
            } else if(table.a(columnInfo.dateCreatedIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.g(), "Field \'DateCreated\' does support null values in the existing Realm file. Use corresponding boxed type for field \'DateCreated\' or migrate using RealmObjectSchema.setNullable().");
            } else if(!columnTypes.containsKey("isActive")) {
                throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field \'isActive\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if(columnTypes.get("isActive") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type \'int\' for field \'isActive\' in existing Realm file.");
            } else if(table.a(columnInfo.isActiveIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.g(), "Field \'isActive\' does support null values in the existing Realm file. Use corresponding boxed type for field \'isActive\' or migrate using RealmObjectSchema.setNullable().");
            } else if(!columnTypes.containsKey("name")) {
                throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field \'name\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if(columnTypes.get("name") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type \'String\' for field \'name\' in existing Realm file.");
            } else if(!table.a(columnInfo.nameIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.g(), "Field \'name\' is required. Either set @Required to field \'name\' or migrate using RealmObjectSchema.setNullable().");
            } else {
                // Reached only after all eleven fields pass presence, type and null checks.
                return columnInfo;
            }
        }
    }

    /**
     * Lists every field in declaration order, printing the text "null" for null strings.
     */
    @Override
    public String toString() {
        // When RealmObject.a(this) is false no getter is called and the fixed text is returned.
        if(!RealmObject.a(this)) {
            return "Invalid object";
        } else {
            // Produces text such as GroupChatHistory =
            // proxy[{ID:5},{GroupChatUserID:2},...,{name:null}] with fields separated by commas.
            StringBuilder builder = new StringBuilder("GroupChatHistory = proxy[");
            builder.append("{ID:");
            builder.append(this.getId2());
            builder.append("}");
            builder.append(",");
            builder.append("{GroupChatUserID:");
            builder.append(this.getGroupChatUserID());
            builder.append("}");
            builder.append(",");
            builder.append("{FromJID:");
            builder.append(this.getFromJID() != null?this.getFromJID():"null");
            builder.append("}");
            builder.append(",");
            builder.append("{ToJID:");
            builder.append(this.getToJID() != null?this.getToJID():"null");
            builder.append("}");
            builder.append(",");
            builder.append("{Message:");
            builder.append(this.getMessage() != null?this.getMessage():"null");
            builder.append("}");
            builder.append(",");
            builder.append("{MessageType:");
            builder.append(this.getMessageType() != null?this.getMessageType():"null");
            builder.append("}");
            builder.append(",");
            builder.append("{LocalPath:");
            builder.append(this.getLocalPath() != null?this.getLocalPath():"null");
            builder.append("}");
            builder.append(",");
            builder.append("{ServerUrlPath:");
            builder.append(this.getServerUrlPath() != null?this.getServerUrlPath():"null");
            builder.append("}");
            builder.append(",");
            builder.append("{DateCreated:");
            builder.append(this.getDateCreated());
            builder.append("}");
            builder.append(",");
            builder.append("{isActive:");
            builder.append(this.getIsActive());
            builder.append("}");
            builder.append(",");
            builder.append("{name:");
            builder.append(this.getName() != null?this.getName():"null");
            builder.append("}");
            builder.append("]");
            return builder.toString();
        }
    }

    /**
     * Hashes the same three values equals compares, so equal proxies get equal hashes regardless
     * of field contents.
     */
    @Override
    public int hashCode() {
        String realmPath = this.proxyState.a().f();
        String tableName = this.proxyState.b().b().h();
        long rowIndex = this.proxyState.b().c();
        int realmPathHash = 0;
        if(realmPath != null) {
            realmPathHash = realmPath.hashCode();
        }

        // A null path counts as 0, giving 527 * 31 = 16337 as the running value.
        int result = (realmPathHash + 527) * 31;
        int tableNameHash;
        if(tableName != null) {
            tableNameHash = tableName.hashCode();
        } else {
            tableNameHash = 0;
        }

        // With null path and table name and row 3, the result is 16337 * 31 + 3 = 506450; the
        // shift-and-xor folds the high half of the row index into the int.
        return ((result + tableNameHash) * 31 + (int)(rowIndex ^ rowIndex >>> 32));
    }

    /**
     * Two proxies are equal only when they are the same class and share realm path, table name and
     * row index, so two rows with identical field values are still unequal.
     */
    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            GroupChatHistoryRealmProxy other = (GroupChatHistoryRealmProxy)o;
            String value = this.proxyState.a().f();
            String otherValue = other.proxyState.a().f();
            // Null-safe comparison: both null counts as a match, one null as a mismatch.
            if(value != null) {
                if(!value.equals(otherValue)) {
                    return false;
                }
            } else if(otherValue != null) {
                return false;
            }

            value = this.proxyState.b().b().h();
            otherValue = other.proxyState.b().b().h();
            if(value != null) {
                if(!value.equals(otherValue)) {
                    return false;
                }
            } else if(otherValue != null) {
                return false;
            }

            // Final test is the row index, after path and table name have matched.
            return this.proxyState.b().c() == other.proxyState.b().c();
        } else {
            return false;
        }
    }

    static {
        // Builds the list in column order and wraps it as unmodifiable, so callers cannot add or
        // remove names.
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("ID");
        fieldNames.add("GroupChatUserID");
        fieldNames.add("FromJID");
        fieldNames.add("ToJID");
        fieldNames.add("Message");
        fieldNames.add("MessageType");
        fieldNames.add("LocalPath");
        fieldNames.add("ServerUrlPath");
        fieldNames.add("DateCreated");
        fieldNames.add("isActive");
        fieldNames.add("name");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }
}
