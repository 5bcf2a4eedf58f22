/*
 * Maps SingleChatHistory objects onto rows of the Realm table "class_SingleChatHistory", which has
 * ten columns. Each getter and setter reads or writes one cell of the row held by proxyState, at a
 * column index held in columnInfo. initTable declares the schema, and validateTable checks an
 * existing table against it and returns the column indexes. copyOrUpdate and copy move a plain
 * object into a Realm, and the shared cache map makes one source object yield only one row. y_
 * must run before any accessor, because it is the only place that sets columnInfo and proxyState,
 * and every accessor dereferences both.
 */
package io.realm;

import com.galteno.chat.realmdb.models.SingleChatHistory;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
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
 * Every accessor override reaches storage through proxyState, so none of the plain fields
 * inherited from SingleChatHistory are used once an instance is bound to a row.
 */
public class SingleChatHistoryRealmProxy extends SingleChatHistory
		implements SingleChatHistoryRealmProxyInterface, RealmObjectProxy {

	/**
	 * Holds one long column index per persisted field, so accessors can address a cell directly
	 * instead of searching by name on every call.
	 */
	static final class SingleChatHistoryColumnInfo extends ColumnInfo {
		/**
		 * Index of the "ID" primary-key column; validateTable requires the table's primary key
		 * column to equal this value.
		 */
		long idIndex;
		long chatUserIDIndex;
		long fromJIDIndex;
		long toJIDIndex;
		long messageIndex;
		long messageTypeIndex;
		long localPathIndex;
		long serverUrlPathIndex;
		long dateCreatedIndex;
		long isActiveIndex;

		SingleChatHistoryColumnInfo(SharedRealm sharedRealm, Table table) {
			// The count 10 must match the ten index fields and the ten FIELD_NAMES entries. Adding
			// a column means updating this count, a field, both constructors and the copy method
			// together.
			super(10);
			// Each index is resolved from the table by field name with the type the accessors
			// expect, so a column's position in the file does not have to follow the order used
			// here.
			this.idIndex = this.a(table, "ID", RealmFieldType.INTEGER);
			this.chatUserIDIndex = this.a(table, "ChatUserID", RealmFieldType.INTEGER);
			this.fromJIDIndex = this.a(table, "FromJID", RealmFieldType.STRING);
			this.toJIDIndex = this.a(table, "ToJID", RealmFieldType.STRING);
			this.messageIndex = this.a(table, "Message", RealmFieldType.STRING);
			this.messageTypeIndex = this.a(table, "MessageType", RealmFieldType.STRING);
			this.localPathIndex = this.a(table, "LocalPath", RealmFieldType.STRING);
			this.serverUrlPathIndex = this.a(table, "ServerUrlPath", RealmFieldType.STRING);
			this.dateCreatedIndex = this.a(table, "DateCreated", RealmFieldType.INTEGER);
			this.isActiveIndex = this.a(table, "isActive", RealmFieldType.INTEGER);
		}

		/**
		 * Builds a copy of an existing info. The superclass gets src and the mutability flag, then
		 * every index is copied over by a(src, this).
		 */
		SingleChatHistoryColumnInfo(ColumnInfo src, boolean mutable) {
			super(src, mutable);
			this.a(src, this);
		}

		@Override
		protected final ColumnInfo a(boolean mutable) {
			return new SingleChatHistoryColumnInfo(this, mutable);
		}

		@Override
		protected final void a(ColumnInfo src, ColumnInfo dst) {
			SingleChatHistoryColumnInfo source = (SingleChatHistoryColumnInfo) src;
			SingleChatHistoryColumnInfo target = (SingleChatHistoryColumnInfo) dst;
			target.idIndex = source.idIndex;
			target.chatUserIDIndex = source.chatUserIDIndex;
			target.fromJIDIndex = source.fromJIDIndex;
			target.toJIDIndex = source.toJIDIndex;
			target.messageIndex = source.messageIndex;
			target.messageTypeIndex = source.messageTypeIndex;
			target.localPathIndex = source.localPathIndex;
			target.serverUrlPathIndex = source.serverUrlPathIndex;
			target.dateCreatedIndex = source.dateCreatedIndex;
			target.isActiveIndex = source.isActiveIndex;
		}
	}

	/**
	 * The ten persisted field names, in the same order as initTable declares them. The list is
	 * wrapped as unmodifiable, so callers cannot change it.
	 */
	private static final List<String> FIELD_NAMES;
	static {
		List<String> fieldNames = new ArrayList<>();
		fieldNames.add("ID");
		fieldNames.add("ChatUserID");
		fieldNames.add("FromJID");
		fieldNames.add("ToJID");
		fieldNames.add("Message");
		fieldNames.add("MessageType");
		fieldNames.add("LocalPath");
		fieldNames.add("ServerUrlPath");
		fieldNames.add("DateCreated");
		fieldNames.add("isActive");
		FIELD_NAMES = Collections.unmodifiableList(fieldNames);
	}

	/**
	 * Column indexes used by every accessor. Only y_ sets this, from the thread-local object
	 * context.
	 */
	private SingleChatHistoryColumnInfo columnInfo;
	/**
	 * Binds this proxy to its Realm and row. It is created once in y_ and returned by z_.
	 */
	private ProxyState<SingleChatHistory> proxyState;

	SingleChatHistoryRealmProxy() {
		this.proxyState.e();
	}

	/**
	 * Overwrites each non-key field of object, a managed proxy, with the value read from
	 * newObject, and returns object itself. ID is not copied because it is the key that located
	 * object's row in copyOrUpdate.
	 */
	static SingleChatHistory copyFieldValues(Realm realm, SingleChatHistory object, SingleChatHistory newObject,
			Map<RealmModel, RealmObjectProxy> cache) {
		((SingleChatHistoryRealmProxyInterface) object)
				.setChatUserID(((SingleChatHistoryRealmProxyInterface) newObject).getChatUserID());
		((SingleChatHistoryRealmProxyInterface) object)
				.updateFromJID(((SingleChatHistoryRealmProxyInterface) newObject).getFromJID());
		((SingleChatHistoryRealmProxyInterface) object)
				.setToJID(((SingleChatHistoryRealmProxyInterface) newObject).getToJID());
		((SingleChatHistoryRealmProxyInterface) object)
				.setMessage(((SingleChatHistoryRealmProxyInterface) newObject).getMessage());
		((SingleChatHistoryRealmProxyInterface) object)
				.setMessageType(((SingleChatHistoryRealmProxyInterface) newObject).getMessageType());
		((SingleChatHistoryRealmProxyInterface) object)
				.setLocalPath(((SingleChatHistoryRealmProxyInterface) newObject).getLocalPath());
		((SingleChatHistoryRealmProxyInterface) object)
				.setServerUrlPath(((SingleChatHistoryRealmProxyInterface) newObject).getServerUrlPath());
		((SingleChatHistoryRealmProxyInterface) object)
				.setDateCreated(((SingleChatHistoryRealmProxyInterface) newObject).getDateCreated());
		((SingleChatHistoryRealmProxyInterface) object)
				.setIsActive(((SingleChatHistoryRealmProxyInterface) newObject).getIsActive());
		return object;
	}

	/**
	 * Returns a managed SingleChatHistory for object. The order is: reject a proxy from a Realm
	 * whose c differs, return a proxy already in a Realm with the same f() unchanged, reuse a
	 * cached result, and otherwise update the existing row or insert a new one.
	 */
	public static SingleChatHistory copyOrUpdate(Realm realm, SingleChatHistory object, boolean update,
			Map<RealmModel, RealmObjectProxy> cache) {
		if (object instanceof RealmObjectProxy) {
			RealmObjectProxy proxy = (RealmObjectProxy) object;
			// Only proxies are checked. A plain unmanaged object has no proxyState and goes
			// straight on to copying.
			if (proxy.z_().a() != null && proxy.z_().a().c != realm.c) {
				throw new IllegalArgumentException(
						"Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
			}
		}

		if (object instanceof RealmObjectProxy) {
			RealmObjectProxy proxy = (RealmObjectProxy) object;
			// No copy is needed here, because the object already lives in a Realm whose f() equals
			// this realm's.
			if (proxy.z_().a() != null && proxy.z_().a().f().equals(realm.f())) {
				return object;
			}
		}

		BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.g_3.get();
		// A cache hit returns the proxy made earlier for the same source, so a source met twice in
		// one call chain does not produce two rows.
		RealmObjectProxy cachedObject = cache.get(object);
		if (cachedObject != null) {
			return (SingleChatHistory) cachedObject;
		} else {
			SingleChatHistoryRealmProxy realmObject = null;
			boolean canUpdate = update;
			// Update mode looks up the row whose primary key equals getId3(). Example: ID 5 with
			// no such row gives rowIndex -1, so canUpdate becomes false and copy inserts a new row
			// keyed 5.
			if (update) {
				Table table = realm.b(SingleChatHistory.class);
				long pkColumnIndex = table.c();
				long pkValue = ((SingleChatHistoryRealmProxyInterface) object).getId3();
				long rowIndex = table.b(pkColumnIndex, pkValue);
				if (rowIndex != -1L) {

					// The thread-local context is filled with the realm, the found row and this
					// class's column info before the proxy is constructed, because y_ reads its
					// state from that context. objectContext.f() runs in finally whether or not
					// construction throws.
					try {
						objectContext.a(realm, table.e(rowIndex), realm.f.d(SingleChatHistory.class), false,
								Collections.emptyList());
						realmObject = new SingleChatHistoryRealmProxy();
						// The new proxy is cached before its fields are written, so later lookups
						// of the same source during this copy find it.
						cache.put(object, realmObject);
					} finally {
						objectContext.f();
					}
				} else {
					canUpdate = false;
				}
			}

			// canUpdate is true only when update was requested and a row with the key exists. In
			// that case the existing row's fields are overwritten; in every other case copy
			// creates a fresh row.
			return canUpdate ? copyFieldValues(realm, realmObject, object, cache) : copy(realm, object, update, cache);
		}
	}

	/**
	 * Checks an existing table against the expected layout and returns its column indexes. The
	 * first failed check throws. The order is: the table exists, the column count, the primary
	 * key, and then each field's presence, type and nullability.
	 */
	public static SingleChatHistoryColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {

		if (!sharedRealm.a("class_SingleChatHistory")) {
			throw new RealmMigrationNeededException(sharedRealm.g(),
					"The \'SingleChatHistory\' class is missing from the schema for this Realm.");
		} else {
			Table table = sharedRealm.b("class_SingleChatHistory");
			long columnCount = table.b();
			// Fewer than 10 columns always fails. More than 10 fails unless allowExtraColumns is
			// set, in which case it is only logged. Example: 12 columns with allowExtraColumns
			// true logs "expected 10 but was 12" and the checks go on.
			if (columnCount != 10L) {
				if (columnCount < 10L) {
					throw new RealmMigrationNeededException(sharedRealm.g(),
							"Field count is less than expected - expected 10 but was " + columnCount);
				}

				if (!allowExtraColumns) {
					throw new RealmMigrationNeededException(sharedRealm.g(),
							"Field count is more than expected - expected 10 but was " + columnCount);
				}

				RealmLog.a("Field count is more than expected - expected 10 but was %1$d", columnCount);
			}

			// Collects every column, extra columns included, so the checks below can look up each
			// field name and compare the RealmFieldType stored for it. The raw map's values are
			// compared with != against enum constants, which works because each enum constant is a
			// single instance.
			HashMap columnTypes = new HashMap();

			for (long i = 0L; i < columnCount; ++i) {
				columnTypes.put(table.b(i), table.c(i));
			}

			// Built before the checks because the primary-key test compares the table's key column
			// with info.idIndex.
			SingleChatHistoryColumnInfo info = new SingleChatHistoryColumnInfo(sharedRealm, table);
			// ID must be the table's primary key, present, INTEGER and indexed. Every other check
			// is reached only once all of these pass.
			if (!table.d()) {
				throw new RealmMigrationNeededException(sharedRealm.g(),
						"Primary key not defined for field \'ID\' in existing Realm file. @PrimaryKey was added.");
			} else if (table.c() != info.idIndex) {
				throw new RealmMigrationNeededException(sharedRealm.g(), "Primary Key annotation definition was changed, from field " + table.b(table.c()) + " to field ID");
			} else if (!columnTypes.containsKey("ID")) {
				throw new RealmMigrationNeededException(sharedRealm.g(),
						"Missing field \'ID\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
			} else if (columnTypes.get("ID") != RealmFieldType.INTEGER) {
				throw new RealmMigrationNeededException(sharedRealm.g(),
						"Invalid type \'int\' for field \'ID\' in existing Realm file.");
			} else if (table.a(info.idIndex) && table.j(info.idIndex) != -1L) {
				throw new IllegalStateException(
						"Cannot migrate an object with null value in field \'ID\'. Either maintain the same type for primary key field \'ID\', or remove the object with null value before migration.");
			} else if (!table.i(table.a("ID"))) {
				throw new RealmMigrationNeededException(sharedRealm.g(),
						"Index not defined for field \'ID\' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
			} else if (!columnTypes.containsKey("ChatUserID")) {
				throw new RealmMigrationNeededException(sharedRealm.g(),
						"Missing field \'ChatUserID\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
			} else if (columnTypes.get("ChatUserID") != RealmFieldType.INTEGER) {
				throw new RealmMigrationNeededException(sharedRealm.g(),
						"Invalid type \'int\' for field \'ChatUserID\' in existing Realm file.");
			} else if (table.a(info.chatUserIDIndex)) {
				throw new RealmMigrationNeededException(sharedRealm.g(),
						"Field \'ChatUserID\' does support null values in the existing Realm file. Use corresponding boxed type for field \'ChatUserID\' or migrate using RealmObjectSchema.setNullable().");
			} else if (!columnTypes.containsKey("FromJID")) {
				throw new RealmMigrationNeededException(sharedRealm.g(),
						"Missing field \'FromJID\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
			} else if (columnTypes.get("FromJID") != RealmFieldType.STRING) {
				throw new RealmMigrationNeededException(sharedRealm.g(),
						"Invalid type \'String\' for field \'FromJID\' in existing Realm file.");
			} else if (!table.a(info.fromJIDIndex)) {
				throw new RealmMigrationNeededException(sharedRealm.g(),
						"Field \'FromJID\' is required. Either set @Required to field \'FromJID\' or migrate using RealmObjectSchema.setNullable().");
			} else if (!columnTypes.containsKey("ToJID")) {
				throw new RealmMigrationNeededException(sharedRealm.g(),
						"Missing field \'ToJID\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
			} else if (columnTypes.get("ToJID") != RealmFieldType.STRING) {
				throw new RealmMigrationNeededException(sharedRealm.g(),
						"Invalid type \'String\' for field \'ToJID\' in existing Realm file.");
			} else if (!table.a(info.toJIDIndex)) {
				throw new RealmMigrationNeededException(sharedRealm.g(),
						"Field \'ToJID\' is required. Either set @Required to field \'ToJID\' or migrate using RealmObjectSchema.setNullable().");
			} else if (!columnTypes.containsKey("Message")) {
				throw new RealmMigrationNeededException(sharedRealm.g(),
						"Missing field \'Message\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
			} else if (columnTypes.get("Message") != RealmFieldType.STRING) {
				throw new RealmMigrationNeededException(sharedRealm.g(),
						"Invalid type \'String\' for field \'Message\' in existing Realm file.");
			} else if (!table.a(info.messageIndex)) {
				throw new RealmMigrationNeededException(sharedRealm.g(),
						"Field \'Message\' is required. Either set @Required to field \'Message\' or migrate using RealmObjectSchema.setNullable().");
			} else if (!columnTypes.containsKey("MessageType")) {
				throw new RealmMigrationNeededException(sharedRealm.g(),
						"Missing field \'MessageType\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
			} else if (columnTypes.get("MessageType") != RealmFieldType.STRING) {
				throw new RealmMigrationNeededException(sharedRealm.g(),
						"Invalid type \'String\' for field \'MessageType\' in existing Realm file.");
			} else if (!table.a(info.messageTypeIndex)) {
				throw new RealmMigrationNeededException(sharedRealm.g(),
						"Field \'MessageType\' is required. Either set @Required to field \'MessageType\' or migrate using RealmObjectSchema.setNullable().");
			} else if (!columnTypes.containsKey("LocalPath")) {
				throw new RealmMigrationNeededException(sharedRealm.g(),
						"Missing field \'LocalPath\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
			} else if (columnTypes.get("LocalPath") != RealmFieldType.STRING) {
				throw new RealmMigrationNeededException(sharedRealm.g(),
						"Invalid type \'String\' for field \'LocalPath\' in existing Realm file.");
			} else if (!table.a(info.localPathIndex)) {
				throw new RealmMigrationNeededException(sharedRealm.g(),
						"Field \'LocalPath\' is required. Either set @Required to field \'LocalPath\' or migrate using RealmObjectSchema.setNullable().");
			} else if (!columnTypes.containsKey("ServerUrlPath")) {
				throw new RealmMigrationNeededException(sharedRealm.g(),
						"Missing field \'ServerUrlPath\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
			} else if (columnTypes.get("ServerUrlPath") != RealmFieldType.STRING) {
				throw new RealmMigrationNeededException(sharedRealm.g(),
						"Invalid type \'String\' for field \'ServerUrlPath\' in existing Realm file.");
			} else if (!table.a(info.serverUrlPathIndex)) {
				throw new RealmMigrationNeededException(sharedRealm.g(),
						"Field \'ServerUrlPath\' is required. Either set @Required to field \'ServerUrlPath\' or migrate using RealmObjectSchema.setNullable().");
			} else if (!columnTypes.containsKey("DateCreated")) {
				throw new RealmMigrationNeededException(sharedRealm.g(),
						"Missing field \'DateCreated\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
			} else if (columnTypes.get("DateCreated") != RealmFieldType.INTEGER) {
				throw new RealmMigrationNeededException(sharedRealm.g(),
						"Invalid type \'long\' for field \'DateCreated\' in existing Realm file.");
			} else if (table.a(info.dateCreatedIndex)) {
				throw new RealmMigrationNeededException(sharedRealm.g(),
						"Field \'DateCreated\' does support null values in the existing Realm file. Use corresponding boxed type for field \'DateCreated\' or migrate using RealmObjectSchema.setNullable().");
			} else if (!columnTypes.containsKey("isActive")) {
				throw new RealmMigrationNeededException(sharedRealm.g(),
						"Missing field \'isActive\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
			} else if (columnTypes.get("isActive") != RealmFieldType.INTEGER) {
				throw new RealmMigrationNeededException(sharedRealm.g(),
						"Invalid type \'int\' for field \'isActive\' in existing Realm file.");
			} else if (table.a(info.isActiveIndex)) {
				throw new RealmMigrationNeededException(sharedRealm.g(),
						"Field \'isActive\' does support null values in the existing Realm file. Use corresponding boxed type for field \'isActive\' or migrate using RealmObjectSchema.setNullable().");
			} else {
				// Reached only when all ten fields have passed. The returned indexes come from the
				// table itself, not from FIELD_NAMES order.
				return info;
			}
		}
	}

	/**
	 * Declares the ten fields only when the schema does not yet have "SingleChatHistory" (c
	 * returns false). Otherwise it returns the existing entry without changing it.
	 */
	public static RealmObjectSchema initTable(RealmSchema schema) {
		if (!schema.c("SingleChatHistory")) {
			RealmObjectSchema objectSchema = schema.b("SingleChatHistory");
			// Only ID gets true in the first two flags. The third flag is true for every integer
			// field and false for every String field, the same split validateTable makes between
			// its two nullability tests.
			objectSchema.b("ID", RealmFieldType.INTEGER, true, true, true);
			objectSchema.b("ChatUserID", RealmFieldType.INTEGER, false, false, true);
			objectSchema.b("FromJID", RealmFieldType.STRING, false, false, false);
			objectSchema.b("ToJID", RealmFieldType.STRING, false, false, false);
			objectSchema.b("Message", RealmFieldType.STRING, false, false, false);
			objectSchema.b("MessageType", RealmFieldType.STRING, false, false, false);
			objectSchema.b("LocalPath", RealmFieldType.STRING, false, false, false);
			objectSchema.b("ServerUrlPath", RealmFieldType.STRING, false, false, false);
			objectSchema.b("DateCreated", RealmFieldType.INTEGER, false, false, true);
			objectSchema.b("isActive", RealmFieldType.INTEGER, false, false, true);
			return objectSchema;
		} else {
			return schema.a("SingleChatHistory");
		}
	}

	/**
	 * Inserts a new managed row keyed by getId3() and copies the other nine fields into it, unless
	 * the cache already holds a result for object. The result is cached before the fields are set,
	 * so the same source maps to this one row from then on.
	 */
	public static SingleChatHistory copy(Realm realm, SingleChatHistory object, boolean update,
			Map<RealmModel, RealmObjectProxy> cache) {
		RealmObjectProxy cachedObject = cache.get(object);
		SingleChatHistory realmObject;
		if (cachedObject != null) {
			realmObject = (SingleChatHistory) cachedObject;
		} else {
			// The primary key is passed at creation time because setId cannot write ID afterwards.
			realmObject = realm.a(SingleChatHistory.class,
					((SingleChatHistoryRealmProxyInterface) object).getId3(),
					false, Collections.emptyList());
			cache.put(object, (RealmObjectProxy) realmObject);
			((SingleChatHistoryRealmProxyInterface) realmObject)
					.setChatUserID(((SingleChatHistoryRealmProxyInterface) object).getChatUserID());
			((SingleChatHistoryRealmProxyInterface) realmObject)
					.updateFromJID(((SingleChatHistoryRealmProxyInterface) object).getFromJID());
			((SingleChatHistoryRealmProxyInterface) realmObject)
					.setToJID(((SingleChatHistoryRealmProxyInterface) object).getToJID());
			((SingleChatHistoryRealmProxyInterface) realmObject)
					.setMessage(((SingleChatHistoryRealmProxyInterface) object).getMessage());
			((SingleChatHistoryRealmProxyInterface) realmObject)
					.setMessageType(((SingleChatHistoryRealmProxyInterface) object).getMessageType());
			((SingleChatHistoryRealmProxyInterface) realmObject)
					.setLocalPath(((SingleChatHistoryRealmProxyInterface) object).getLocalPath());
			((SingleChatHistoryRealmProxyInterface) realmObject)
					.setServerUrlPath(((SingleChatHistoryRealmProxyInterface) object).getServerUrlPath());
			((SingleChatHistoryRealmProxyInterface) realmObject)
					.setDateCreated(((SingleChatHistoryRealmProxyInterface) object).getDateCreated());
			((SingleChatHistoryRealmProxyInterface) realmObject)
					.setIsActive(((SingleChatHistoryRealmProxyInterface) object).getIsActive());
		}

		return realmObject;
	}

	/**
	 * The same table name validateTable opens, with the "class_" prefix in front of the schema
	 * name used by initTable.
	 */
	public static String getTableName() {
		return "class_SingleChatHistory";
	}

	@Override
	public long getDateCreated() {
		// Each getter calls proxyState.a().e() first and then reads its cell from the row at the
		// column index. DateCreated is returned as the full long.
		this.proxyState.a().e();
		return this.proxyState.b().f(this.columnInfo.dateCreatedIndex);
	}

	/**
	 * Each setter has two paths. When proxyState.d() is true, the value is written through the
	 * row's table with row.c() and a trailing true, but only if proxyState.c() is also true;
	 * otherwise nothing is written. When d() is false, the value goes straight to the row after
	 * a().e().
	 */
	@Override
	public void setDateCreated(long date) {
		if (this.proxyState.d()) {
			if (this.proxyState.c()) {
				Row row = this.proxyState.b();
				row.b().a(this.columnInfo.dateCreatedIndex, row.c(), date, true);
			}
		} else {
			this.proxyState.a().e();
			this.proxyState.b().a(this.columnInfo.dateCreatedIndex, date);
		}

	}

	@Override
	public int getId3() {
		this.proxyState.a().e();
		// The stored long is narrowed to int, so values outside the int range wrap. Example:
		// 4294967297 (2^32 + 1) reads back as 1.
		return (int) this.proxyState.b().f(this.columnInfo.idIndex);
	}

	@Override
	public void setId(int id) {
		// When d() is false this always throws after a().e(). When d() is true it returns without
		// writing, so ID is never changed through this method.
		if (!this.proxyState.d()) {
			this.proxyState.a().e();
			throw new RealmException("Primary key field \'ID\' cannot be changed after object was created.");
		}
	}

	@Override
	public int getChatUserID() {
		this.proxyState.a().e();
		// Narrowed from long to int in the same way as getId3.
		return (int) this.proxyState.b().f(this.columnInfo.chatUserIDIndex);
	}

	@Override
	public void setChatUserID(int userid) {
		if (this.proxyState.d()) {
			if (this.proxyState.c()) {
				Row row = this.proxyState.b();
				// An int argument widens to long for the write, so every int value is stored
				// exactly.
				row.b().a(this.columnInfo.chatUserIDIndex, row.c(), userid, true);
			}
		} else {
			this.proxyState.a().e();
			this.proxyState.b().a(this.columnInfo.chatUserIDIndex, userid);
		}

	}

	@Override
	public String getFromJID() {
		this.proxyState.a().e();
		// String cells come back through k, and a null result is passed on to the caller; toString
		// prints it as "null".
		return this.proxyState.b().k(this.columnInfo.fromJIDIndex);
	}

	@Override
	public void updateFromJID(String message) {
		if (this.proxyState.d()) {
			if (this.proxyState.c()) {
				Row row = this.proxyState.b();
				// A null argument goes to a separate call without a value, instead of being passed
				// as a String to the value write.
				if (message == null) {
					row.b().a(this.columnInfo.fromJIDIndex, row.c(), true);
				} else {
					row.b().a(this.columnInfo.fromJIDIndex, row.c(), message, true);
				}
			}
		} else {
			this.proxyState.a().e();
			if (message == null) {
				// Same null split on the direct path: c(index) handles null and a(index, message)
				// handles a value.
				this.proxyState.b().c(this.columnInfo.fromJIDIndex);
			} else {
				this.proxyState.b().a(this.columnInfo.fromJIDIndex, message);
			}
		}

	}

	@Override
	public String getToJID() {
		this.proxyState.a().e();
		return this.proxyState.b().k(this.columnInfo.toJIDIndex);
	}

	@Override
	public void setToJID(String message) {
		if (this.proxyState.d()) {
			if (this.proxyState.c()) {
				Row row = this.proxyState.b();
				// Same two-path null handling as updateFromJID, applied to the ToJID column.
				if (message == null) {
					row.b().a(this.columnInfo.toJIDIndex, row.c(), true);
				} else {
					row.b().a(this.columnInfo.toJIDIndex, row.c(), message, true);
				}
			}
		} else {
			this.proxyState.a().e();
			if (message == null) {
				this.proxyState.b().c(this.columnInfo.toJIDIndex);
			} else {
				this.proxyState.b().a(this.columnInfo.toJIDIndex, message);
			}
		}

	}

	@Override
	public String getMessage() {
		this.proxyState.a().e();
		return this.proxyState.b().k(this.columnInfo.messageIndex);
	}

	@Override
	public void setMessage(String message) {
		if (this.proxyState.d()) {
			if (this.proxyState.c()) {
				Row row = this.proxyState.b();
				// Same pattern for Message: null uses the value-less call, and any other string is
				// written as given.
				if (message == null) {
					row.b().a(this.columnInfo.messageIndex, row.c(), true);
				} else {
					row.b().a(this.columnInfo.messageIndex, row.c(), message, true);
				}
			}
		} else {
			this.proxyState.a().e();
			if (message == null) {
				this.proxyState.b().c(this.columnInfo.messageIndex);
			} else {
				this.proxyState.b().a(this.columnInfo.messageIndex, message);
			}
		}

	}

	@Override
	public String getMessageType() {
		this.proxyState.a().e();
		return this.proxyState.b().k(this.columnInfo.messageTypeIndex);
	}

	@Override
	public void setMessageType(String messageType) {
		if (this.proxyState.d()) {
			if (this.proxyState.c()) {
				Row row = this.proxyState.b();
				// Same pattern for the MessageType column.
				if (messageType == null) {
					row.b().a(this.columnInfo.messageTypeIndex, row.c(), true);
				} else {
					row.b().a(this.columnInfo.messageTypeIndex, row.c(), messageType, true);
				}
			}
		} else {
			this.proxyState.a().e();
			if (messageType == null) {
				this.proxyState.b().c(this.columnInfo.messageTypeIndex);
			} else {
				this.proxyState.b().a(this.columnInfo.messageTypeIndex, messageType);
			}
		}

	}

	@Override
	public String getLocalPath() {
		this.proxyState.a().e();
		return this.proxyState.b().k(this.columnInfo.localPathIndex);
	}

	@Override
	public void setLocalPath(String localPath) {
		if (this.proxyState.d()) {
			if (this.proxyState.c()) {
				Row row = this.proxyState.b();
				// Same pattern for the LocalPath column.
				if (localPath == null) {
					row.b().a(this.columnInfo.localPathIndex, row.c(), true);
				} else {
					row.b().a(this.columnInfo.localPathIndex, row.c(), localPath, true);
				}
			}
		} else {
			this.proxyState.a().e();
			if (localPath == null) {
				this.proxyState.b().c(this.columnInfo.localPathIndex);
			} else {
				this.proxyState.b().a(this.columnInfo.localPathIndex, localPath);
			}
		}

	}

	@Override
	public int getIsActive() {
		this.proxyState.a().e();
		// Narrowed to int like the other int fields, although the column is stored as INTEGER.
		return (int) this.proxyState.b().f(this.columnInfo.isActiveIndex);
	}

	@Override
	public void setIsActive(int isActive) {
		if (this.proxyState.d()) {
			if (this.proxyState.c()) {
				Row row = this.proxyState.b();
				// Same two-path write as setChatUserID, for the isActive column.
				row.b().a(this.columnInfo.isActiveIndex, row.c(), isActive, true);
			}
		} else {
			this.proxyState.a().e();
			this.proxyState.b().a(this.columnInfo.isActiveIndex, isActive);
		}

	}

	@Override
	public String getServerUrlPath() {
		this.proxyState.a().e();
		return this.proxyState.b().k(this.columnInfo.serverUrlPathIndex);
	}

	@Override
	public void setServerUrlPath(String serverUrlPath) {
		if (this.proxyState.d()) {
			if (this.proxyState.c()) {
				Row row = this.proxyState.b();
				// Same null split for the ServerUrlPath column.
				if (serverUrlPath == null) {
					row.b().a(this.columnInfo.serverUrlPathIndex, row.c(), true);
				} else {
					row.b().a(this.columnInfo.serverUrlPathIndex, row.c(), serverUrlPath, true);
				}
			}
		} else {
			this.proxyState.a().e();
			if (serverUrlPath == null) {
				this.proxyState.b().c(this.columnInfo.serverUrlPathIndex);
			} else {
				this.proxyState.b().a(this.columnInfo.serverUrlPathIndex, serverUrlPath);
			}
		}

	}

	@Override
	public String toString() {
		// Returns "Invalid object" when RealmObject.a(this) is false, without reading any cell.
		if (!RealmObject.a(this)) {
			return "Invalid object";
		} else {
			// Builds, for example, "SingleChatHistory =
			// proxy[{ID:1},{ChatUserID:2},{FromJID:null},...,{isActive:1}]", listing all ten
			// fields in FIELD_NAMES order. Each String getter is called twice, once for the null
			// test and once for the value.
			StringBuilder builder = new StringBuilder("SingleChatHistory = proxy[");
			builder.append("{ID:");
			builder.append(this.getId3());
			builder.append("}");
			builder.append(",");
			builder.append("{ChatUserID:");
			builder.append(this.getChatUserID());
			builder.append("}");
			builder.append(",");
			builder.append("{FromJID:");
			builder.append(this.getFromJID() != null ? this.getFromJID() : "null");
			builder.append("}");
			builder.append(",");
			builder.append("{ToJID:");
			builder.append(this.getToJID() != null ? this.getToJID() : "null");
			builder.append("}");
			builder.append(",");
			builder.append("{Message:");
			builder.append(this.getMessage() != null ? this.getMessage() : "null");
			builder.append("}");
			builder.append(",");
			builder.append("{MessageType:");
			builder.append(this.getMessageType() != null ? this.getMessageType() : "null");
			builder.append("}");
			builder.append(",");
			builder.append("{LocalPath:");
			builder.append(this.getLocalPath() != null ? this.getLocalPath() : "null");
			builder.append("}");
			builder.append(",");
			builder.append("{ServerUrlPath:");
			builder.append(this.getServerUrlPath() != null ? this.getServerUrlPath() : "null");
			builder.append("}");
			builder.append(",");
			builder.append("{DateCreated:");
			builder.append(this.getDateCreated());
			builder.append("}");
			builder.append(",");
			builder.append("{isActive:");
			builder.append(this.getIsActive());
			builder.append("}");
			builder.append("]");
			return builder.toString();
		}
	}

	@Override
	public int hashCode() {
		// Hashes the same three values equals compares (the Realm's f(), the table's h() and the
		// row index), so proxies that are equal always hash equal.
		String realmPath = this.proxyState.a().f();
		String tableName = this.proxyState.b().b().h();
		long rowIndex = this.proxyState.b().c();
		int pathHash = realmPath != null ? realmPath.hashCode() : 0;
		// Starts from 17 * 31 = 527 plus the path hash, and a null part contributes 0.
		int result = 17 * 31 + pathHash;
		result = result * 31 + (tableName != null ? tableName.hashCode() : 0);
		// Folds the 64-bit row index into 32 bits by XOR-ing its high half into its low half.
		// Example: row 3 gives 3, and row 2^32 gives 1.
		result = result * 31 + (int) (rowIndex ^ rowIndex >>> 32);
		return result;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		} else if (o != null && this.getClass() == o.getClass()) {
			SingleChatHistoryRealmProxy other = (SingleChatHistoryRealmProxy) o;
			String path = this.proxyState.a().f();
			String otherPath = other.proxyState.a().f();
			// The paths must both be null or be equal strings. Table names are compared the same
			// way below.
			if (path != null) {
				if (!path.equals(otherPath)) {
					return false;
				}
			} else if (otherPath != null) {
				return false;
			}

			String tableName = this.proxyState.b().b().h();
			String otherTableName = other.proxyState.b().b().h();
			if (tableName != null) {
				if (!tableName.equals(otherTableName)) {
					return false;
				}
			} else if (otherTableName != null) {
				return false;
			}

			// Two proxies with the same path and table are still different objects unless they
			// point at the same row index.
			if (this.proxyState.b().c() != other.proxyState.b().c()) {
				return false;
			} else {
				return true;
			}
		} else {
			return false;
		}
	}

	@Override
	public ProxyState<?> z_() {
		return this.proxyState;
	}

	@Override
	public void y_() {
		// The null check makes this run only once per instance, so later calls never replace the
		// column info or the state.
		if (this.proxyState == null) {
			BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.g_3.get();
			// The context must already hold this class's column info, as copyOrUpdate arranges;
			// any other ColumnInfo type fails this cast.
			this.columnInfo = (SingleChatHistoryColumnInfo) context.c();
			this.proxyState = new ProxyState<>(this);
			// Four values are moved from the context into the new ProxyState, and they have to be
			// set before any accessor uses proxyState.
			this.proxyState.a(context.a());
			this.proxyState.a(context.b());
			this.proxyState.a(context.d());
			this.proxyState.a(context.e());
		}

	}
}
