/*
 * Maps a notification model with six columns (ID, UserID, Type, URL, Description, CreationDate)
 * onto a Realm table, with every accessor reading or writing a column of the row held in
 * proxyState at an index taken from the nested column-info class. The static side gets that column
 * info by validating the stored table in validateTable, or creates the schema entry in initTable.
 * It brings plain objects in through copyOrUpdate, which either fills the row found by ID through
 * updateFields or creates a new one through copy. A cache map passed through those calls maps each
 * source object to its managed proxy, so a source already in the map is returned rather than
 * copied again. Instances take their columnInfo and proxyState from a context object read in y_(),
 * and copyOrUpdate fills that context just before constructing a proxy.
 */
package io.realm;

import com.galteno.database.GaltenoNotification;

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
 * Generated proxy for GaltenoNotification. Every field access goes to the row held by proxyState
 * rather than to fields of the base class.
 */
public class GaltenoNotificationRealmProxy extends GaltenoNotification
    implements b_2, RealmObjectProxy {

    /**
     * Lists the six column names in the same order the column-info constructor resolves them; the
     * list is wrapped unmodifiable, so callers cannot add or remove entries.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("ID");
        fieldNames.add("UserID");
        fieldNames.add("Type");
        fieldNames.add("URL");
        fieldNames.add("Description");
        fieldNames.add("CreationDate");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Column indexes used by every accessor; set in y_() from the context object, so accessors
     * rely on y_() having run first.
     */
    private GaltenoNotificationColumnInfo columnInfo;
	/**
	 * Holds the row and realm references every accessor goes through; it stays null until y_()
	 * runs, and y_() does nothing once it is set.
	 */
	private ProxyState<GaltenoNotification> proxyState;

    GaltenoNotificationRealmProxy() {
       proxyState.e();
    }


	/**
	 * Returns ID. The column value comes back as a long and is cast to int, which keeps only the
	 * low 32 bits: a stored 4294967297 reads as 1. ID is supplied only when copy creates the
	 * object.
	 */
	@Override
    public int a() {
		proxyState.a().e();
        return (int) proxyState.b().f(columnInfo.idIndex);
    }

    /**
     * Writes UserID, which b() reads back. When proxyState.d() is true, the write goes through the
     * row's table with the row index c(), and only if proxyState.c() is also true; otherwise the
     * value is dropped. In the other branch proxyState.a().e() runs before the row write, the same
     * call every getter makes first.
     */
    @Override
    public void a(int value) {
        if (proxyState.d()) {

            if (proxyState.c()) {
                final Row row = proxyState.b();
                row.b().a(columnInfo.userIdIndex, row.c(), value, true);
            }
        } else {

            proxyState.a().e();
            proxyState.b().a(columnInfo.userIdIndex, value);
        }
    }

    /**
     * Reads UserID, narrowed from long to int the same way as a().
     */
    @Override
    public int b() {
        proxyState.a().e();
        return (int) proxyState.b().f(columnInfo.userIdIndex);
    }

    /**
     * Writes CreationDate, which f() reads back, through the same two branches as a(int), keeping
     * the full long with no narrowing.
     */
    @Override
    public void a(long value) {
        if (proxyState.d()) {

            if (proxyState.c()) {
                final Row row = proxyState.b();
                row.b().a(columnInfo.creationDateIndex, row.c(), value, true);
            }
        } else {

            proxyState.a().e();
            proxyState.b().a(columnInfo.creationDateIndex, value);
        }
    }

    @Override
    public long f() {
        proxyState.a().e();
        return (long) proxyState.b().f(columnInfo.creationDateIndex);
    }

    /**
     * Writes Type, which c() reads back, through the same two branches as a(int).
     */
    @Override
    public void b(int value) {
        if (proxyState.d()) {

            if (proxyState.c()) {
                final Row row = proxyState.b();
                row.b().a(columnInfo.typeIndex, row.c(), value, true);
            }
        } else {

            proxyState.a().e();
            proxyState.b().a(columnInfo.typeIndex, value);
        }
    }

    @Override
    public int c() {
        proxyState.a().e();
        return (int) proxyState.b().f(columnInfo.typeIndex);
    }

    /**
     * Writes URL, which d() reads back. Null takes a separate call in each branch: the table-level
     * call without a value when proxyState.d() is true, and row.c(index) otherwise. Non-null
     * strings use the overloads that take the value.
     */
    @Override
    public void a(String value) {
        if (proxyState.d()) {

            if (proxyState.c()) {
                final Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.urlIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.urlIndex, row.c(), value, true);
                }
            }
        } else {

            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.urlIndex);
            } else {
                proxyState.b().a(columnInfo.urlIndex, value);
            }
        }
    }

    /**
     * Reads URL through the row's k(); it may return null, since validateTable requires this
     * column to be nullable.
     */
    @Override
    public String d() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.urlIndex);
    }

    /**
     * Writes Description, which e() reads back, with the same null handling as a(String).
     */
    @Override
    public void b(String value) {
        if (proxyState.d()) {

            if (proxyState.c()) {
                final Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.descriptionIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.descriptionIndex, row.c(), value, true);
                }
            }
        } else {

            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.descriptionIndex);
            } else {
                proxyState.b().a(columnInfo.descriptionIndex, value);
            }
        }
    }

    @Override
    public String e() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.descriptionIndex);
    }

    // Sets up the column info and proxy state from the current thread's object context, once.
    @Override
    public void y_() {
        if (proxyState != null) {
            return;
        }
        // The context comes from BaseRealm.g_3, the same source copyOrUpdate fills through
        // threadLocalObjectContext.a(...) right before constructing a proxy. Its c() value is cast
        // to this model's column info, so a context holding another model's column info fails with
        // ClassCastException.
        final BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.g_3.get();
        columnInfo = (GaltenoNotificationColumnInfo) realmObjectContext.c();
        // The four further context values are handed to proxyState in order through its a(...)
        // overloads.
        proxyState = new ProxyState<GaltenoNotification>(this);
        proxyState.a(realmObjectContext.a());
        proxyState.a(realmObjectContext.b());
        proxyState.a(realmObjectContext.d());
        proxyState.a(realmObjectContext.e());
    }

    @Override
    public ProxyState<?> z_() {
        return proxyState;
    }


    /**
     * Two proxies are equal only when they have the same class and match on three values: the
     * string from proxyState.a().f(), the row's table name from b().h(), and the row's c() value.
     * A null string matches only null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GaltenoNotificationRealmProxy aGaltenoNotification = (GaltenoNotificationRealmProxy)o;

		String path = proxyState.a().f();
        String otherPath = aGaltenoNotification.proxyState.a().f();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().h();
        String otherTableName = aGaltenoNotification.proxyState.b().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.b().c() != aGaltenoNotification.proxyState.b().c()) return false;

        return true;
    }

    /**
     * Hashes the same three values that equals compares, so equal proxies hash alike. The hash
     * starts at 17 and folds in each value with 31. The long is folded by XOR of its high and low
     * halves, so 5 contributes 5 and 4294967296 contributes 1.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.a().f();
        String tableName = proxyState.b().b().h();
        long rowIndex = proxyState.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Builds text such as GaltenoNotification =
     * proxy[{ID:1},{UserID:7},{Type:2},{URL:null},{Description:hi},{CreationDate:0}] from the
     * getters. When RealmObject.a(this) is false it returns "Invalid object" without touching the
     * row.
     */
    @Override
    public String toString() {
        if (!RealmObject.a(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("GaltenoNotification = proxy[");
        stringBuilder.append("{ID:");
        stringBuilder.append(a());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{UserID:");
        stringBuilder.append(b());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Type:");
        stringBuilder.append(c());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{URL:");
        stringBuilder.append(d() != null ? d() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Description:");
        stringBuilder.append(e() != null ? e() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{CreationDate:");
        stringBuilder.append(f());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }


    /**
     * Holds the column index of each of the six model fields, resolved once by name and then used
     * by every accessor; the count matches super(6).
     */
    static final class GaltenoNotificationColumnInfo extends ColumnInfo {
        long idIndex;
        long userIdIndex;
        long typeIndex;
        long urlIndex;
        long descriptionIndex;
        long creationDateIndex;

        GaltenoNotificationColumnInfo(SharedRealm realm, Table table) {
            super(6);
            this.idIndex = a(table, "ID", RealmFieldType.INTEGER);
            this.userIdIndex = a(table, "UserID", RealmFieldType.INTEGER);
            this.typeIndex = a(table, "Type", RealmFieldType.INTEGER);
            this.urlIndex = a(table, "URL", RealmFieldType.STRING);
            this.descriptionIndex = a(table, "Description", RealmFieldType.STRING);
            this.creationDateIndex = a(table, "CreationDate", RealmFieldType.INTEGER);

        }

        /**
         * Copy constructor: super takes the mutable flag, then a(src, this) copies all six indexes
         * from src.
         */
        GaltenoNotificationColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            a(src, this);
        }

        /**
         * Returns a copy carrying the given mutable flag, built through the copy constructor.
         */
        @Override
        protected final ColumnInfo a(boolean mutable) {
            return new GaltenoNotificationColumnInfo(this, mutable);
        }

        @Override
        protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments must be GaltenoNotificationColumnInfo, or the casts throw
            // ClassCastException.
            final GaltenoNotificationColumnInfo src = (GaltenoNotificationColumnInfo) rawSrc;
            final GaltenoNotificationColumnInfo dst = (GaltenoNotificationColumnInfo) rawDst;
            // Copies every index field. An index field added to this class must also be copied
            // here, or copies leave it at Java's default of 0.
            dst.idIndex = src.idIndex;
            dst.userIdIndex = src.userIdIndex;
            dst.typeIndex = src.typeIndex;
            dst.urlIndex = src.urlIndex;
            dst.descriptionIndex = src.descriptionIndex;
            dst.creationDateIndex = src.creationDateIndex;

        }
    }

    public static String getTableName() {
        // Gives "class_GaltenoNotification", the same name that validateTable looks up.
        return "class_" + "GaltenoNotification";
    }

    /**
     * Copies UserID, Type, URL, Description and CreationDate from realmObjSource onto realmObj
     * through the setters, leaving ID alone, since copyOrUpdate found realmObj by that ID. Both
     * objects must implement b_2 or the casts throw. A null URL or Description on the source
     * clears the target column.
     */
    static GaltenoNotification updateFields(Realm realm, GaltenoNotification realmObj, GaltenoNotification realmObjSource, Map<RealmModel, RealmObjectProxy> cache) {

		((b_2) realmObj).a(((b_2) realmObjSource).b());

		((b_2) realmObj).b(((b_2) realmObjSource).c());

		((b_2) realmObj).a(((b_2) realmObjSource).d());

		((b_2) realmObj).b(((b_2) realmObjSource).e());

		((b_2) realmObj).a(((b_2) realmObjSource).f());

		return realmObj;
	}



    // Returns the managed counterpart of the object, updating the row with the same ID when update is set.
    public static GaltenoNotification copyOrUpdate(Realm realm, GaltenoNotification object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A proxy from another realm whose c field differs from this realm's is rejected before
        // anything is written.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).z_().a() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).z_().a();
            if (otherRealm.c != realm.c) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
        }
        // A proxy already attached to a realm whose f() matches this realm's is returned
        // unchanged, with no copy and no cache entry.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).z_().a() != null && ((RealmObjectProxy)object).z_().a().f().equals(realm.f())) {
            return object;
        }
        final BaseRealm.RealmObjectContext threadLocalObjectContext = BaseRealm.g_3.get();
        // The cache maps source objects to their managed proxies across one batch of calls; a hit
        // skips all further work.
        RealmObjectProxy realmObject = cache.get(object);
        if (realmObject != null) {
            return (GaltenoNotification) realmObject;
        }

        GaltenoNotification realmObj = null;
        // canUpdate starts as the caller's flag and drops to false when no row has the object's
        // ID, which sends the call to copy instead.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.b(GaltenoNotification.class);
            long pkColumnIndex = table.c();
            // Looks up the row whose primary-key column equals the object's ID, where -1 means no
            // match. For example, ID 42 with no such row gives -1, and copy then creates the
            // object.
            long rowIndex = table.b(pkColumnIndex, ((b_2) object).a());
            if (rowIndex != -1L) {
                try {
                    // y_() reads its column info and state from this same context, so the context
                    // is set before the proxy is built, and f() runs in finally whether or not
                    // construction throws.
                    threadLocalObjectContext.a(realm, table.e(rowIndex), realm.f.d(GaltenoNotification.class), false, Collections.<String> emptyList());
                    realmObj = new GaltenoNotificationRealmProxy();
                    // The proxy is cached before any field is written, so later calls with the
                    // same source map to it.
                    cache.put(object, (RealmObjectProxy) realmObj);
                } finally {
                    threadLocalObjectContext.f();
                }
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return updateFields(realm, realmObj, object, cache);
        } else {
            // copy receives update unchanged, even when the lookup found no row.
            return copy(realm, object, update, cache);
        }
    }

    public static GaltenoNotification copy(Realm realm, GaltenoNotification newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (GaltenoNotification) cachedRealmObject;
        }

        // ID is passed only here, boxed as Integer, when realm.a produces the managed object; the
        // setters below never touch it.
        GaltenoNotification realmObject = realm.a(GaltenoNotification.class, Integer.valueOf(((b_2) newObject).a()), false, Collections.<String>emptyList());
        // Cached right after creation and before any field is set, so a repeated source in the
        // same batch returns this object.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        ((b_2) realmObject).a(((b_2) newObject).b());

        ((b_2) realmObject).b(((b_2) newObject).c());

        ((b_2) realmObject).a(((b_2) newObject).d());

        ((b_2) realmObject).b(((b_2) newObject).e());

        ((b_2) realmObject).a(((b_2) newObject).f());

		return realmObject;
    }


    // Checks that the stored table matches the fields, types, nullability and primary key of this model.
    public static GaltenoNotificationColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // Each check throws on the first mismatch, so the order of the checks decides which
        // message a mismatched file reports.
        if (!sharedRealm.a("class_GaltenoNotification")) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "The 'GaltenoNotification' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.b("class_GaltenoNotification");
        final long columnCount = table.b();
        // Fewer than six columns always fails, while more than six only logs when
        // allowExtraColumns is set. For example, seven columns with allowExtraColumns true logs
        // "expected 6 but was 7" and validation continues.
        if (columnCount != 6) {
            if (columnCount < 6) {
                throw new RealmMigrationNeededException(sharedRealm.g(), "Field count is less than expected - expected 6 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.a("Field count is more than expected - expected 6 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.g(), "Field count is more than expected - expected 6 but was " + columnCount);
            }
        }

        // Maps each column name to its type, so each field check below is a lookup by name.
        final Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.b(i), table.c(i));
        }
        // Indexes are resolved before the primary-key checks, because those checks compare
        // table.c() against idIndex.
        final GaltenoNotificationColumnInfo columnInfo = new GaltenoNotificationColumnInfo(sharedRealm, table);


        if (!table.d()) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Primary key not defined for field 'ID' in existing Realm file. @PrimaryKey was added.");
        }
        if (table.c() != columnInfo.idIndex) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Primary Key annotation definition was changed, from field " + table.b(table.c()) + " to field ID");
        }

        if (!columnTypes.containsKey("ID")) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'ID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ID") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'int' for field 'ID' in existing Realm file.");
        }
        // Unlike the other checks, this one throws IllegalStateException rather than
        // RealmMigrationNeededException, when ID is nullable and table.j(idIndex) is not -1.
        if (table.a(columnInfo.idIndex) && table.j(columnInfo.idIndex) != -1L) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'ID'. Either maintain the same type for primary key field 'ID', or remove the object with null value before migration.");
        }
        if (!table.i(table.a("ID"))) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Index not defined for field 'ID' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("UserID")) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'UserID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("UserID") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'int' for field 'UserID' in existing Realm file.");
        }
        // table.a(index) serves as the nullable test: UserID, Type and CreationDate fail when it
        // is true, while URL and Description fail when it is false.
        if (table.a(columnInfo.userIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'UserID' does support null values in the existing Realm file. Use corresponding boxed type for field 'UserID' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("Type")) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'Type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("Type") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'int' for field 'Type' in existing Realm file.");
        }
        if (table.a(columnInfo.typeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'Type' does support null values in the existing Realm file. Use corresponding boxed type for field 'Type' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("URL")) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'URL' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("URL") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'String' for field 'URL' in existing Realm file.");
        }
        if (!table.a(columnInfo.urlIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'URL' is required. Either set @Required to field 'URL' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("Description")) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'Description' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("Description") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'String' for field 'Description' in existing Realm file.");
        }
        if (!table.a(columnInfo.descriptionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'Description' is required. Either set @Required to field 'Description' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("CreationDate")) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'CreationDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("CreationDate") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'long' for field 'CreationDate' in existing Realm file.");
        }
        if (table.a(columnInfo.creationDateIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'CreationDate' does support null values in the existing Realm file. Use corresponding boxed type for field 'CreationDate' or migrate using RealmObjectSchema.setNullable().");
        }

        return columnInfo;
    }

    /**
     * Returns the existing schema entry for the class, or creates one with the six fields. The
     * flags on each b(...) mirror validateTable: only ID has the first two set, matching the
     * primary-key and index checks there. The third flag is false only for URL and Description,
     * the two fields validateTable requires to be nullable.
     */
    public static RealmObjectSchema initTable(RealmSchema sharedRealm) {
        RealmObjectSchema realmObjectSchema;
        if (!sharedRealm.c("GaltenoNotification")) {
            realmObjectSchema = sharedRealm.b("GaltenoNotification");
            realmObjectSchema.b("ID", RealmFieldType.INTEGER, true, true, true);
            realmObjectSchema.b("UserID", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.b("Type", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.b("URL", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("Description", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("CreationDate", RealmFieldType.INTEGER, false, false, true);

        } else {
            realmObjectSchema = sharedRealm.a("GaltenoNotification");
        }
        return realmObjectSchema;
    }

}
