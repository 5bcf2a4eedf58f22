/*
 * Binds the Faces model to a stored table named "class_Faces" with five columns: ID, UserID,
 * FaceID, Purchased and Price. FacesColumnInfo holds the column index of each field, and every
 * getter and setter reads or writes the row in proxyState at those indexes. validateTable checks
 * an existing table against the expected columns and returns that index set, while
 * createRealmObjectSchema declares the same five fields. copyOrUpdate decides whether to return
 * the object unchanged, update the row with the matching ID, or insert a copy. A cache keyed by
 * source object ties those paths together so one source yields one stored proxy.
 */
package io.realm;

import com.galteno.ui.blabdecore.Faces;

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
 * Proxy subclass of Faces whose accessors go to the stored row instead of the inherited fields; y_
 * has to supply columnInfo and proxyState before any accessor is used.
 */
public class FacesRealmProxy extends Faces
    implements RealmObjectProxy, FacesRealmProxyInterface {

    /**
     * Column indexes for the five Faces fields, sized by super(5) to match the five index fields
     * below.
     */
    static final class FacesColumnInfo extends ColumnInfo {

        long idColumnIndex;
        long userIDColumnIndex;
        long faceIDColumnIndex;
        long purchasedColumnIndex;
        long priceColumnIndex;

        /**
         * Resolves each index from the table by column name and expected type, in the same order
         * as FIELD_NAMES.
         */
        FacesColumnInfo(SharedRealm realm, Table table) {
            super(5);
            this.idColumnIndex = a(table, "ID", RealmFieldType.INTEGER);
            this.userIDColumnIndex = a(table, "UserID", RealmFieldType.STRING);
            this.faceIDColumnIndex = a(table, "FaceID", RealmFieldType.INTEGER);
            this.purchasedColumnIndex = a(table, "Purchased", RealmFieldType.BOOLEAN);
            this.priceColumnIndex = a(table, "Price", RealmFieldType.STRING);
        }

        /**
         * Copy constructor: the mutable flag goes to the superclass, then a(src, this) copies all
         * five indexes.
         */
        FacesColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            a(src, this);
        }

        /**
         * Produces a FacesColumnInfo copy of this one with the given mutable flag, through the
         * copy constructor.
         */
        @Override
        protected final ColumnInfo a(boolean mutable) {
            return new FacesColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be FacesColumnInfo instances, or the casts throw ClassCastException;
         * all five indexes are copied field by field.
         */
        @Override
        protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final FacesColumnInfo src = (FacesColumnInfo) rawSrc;
            final FacesColumnInfo dst = (FacesColumnInfo) rawDst;
            dst.idColumnIndex = src.idColumnIndex;
            dst.userIDColumnIndex = src.userIDColumnIndex;
            dst.faceIDColumnIndex = src.faceIDColumnIndex;
            dst.purchasedColumnIndex = src.purchasedColumnIndex;
            dst.priceColumnIndex = src.priceColumnIndex;
        }
    }

    /**
     * Set only in y_, from the context's c() result; every accessor reads its column index from
     * here.
     */
    private FacesColumnInfo columnInfo;
    /**
     * Null until y_ runs; y_ uses that null as its "not yet set up" test.
     */
    private ProxyState<Faces> proxyState;
    /**
     * The five field names, in schema order, wrapped as unmodifiable so callers cannot change the
     * list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("ID");
        fieldNames.add("UserID");
        fieldNames.add("FaceID");
        fieldNames.add("Purchased");
        fieldNames.add("Price");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    FacesRealmProxy() {
        proxyState.e();
    }

    /**
     * Runs its setup once: if proxyState is already set it returns, so the state from the first
     * call stays in place.
     */
    @SuppressWarnings("cast")
    @Override
    public void y_() {
        if (proxyState != null) {
            return;
        }
        // The column info and the four values passed to proxyState all come from this single
        // context object, which copyOrUpdate fills just before constructing a proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.g_3.get();
        this.columnInfo = (FacesColumnInfo) context.c();
        this.proxyState = new ProxyState<Faces>(this);
        proxyState.a(context.a());
        proxyState.a(context.b());
        proxyState.a(context.d());
        proxyState.a(context.e());
    }

    /**
     * Each getter calls proxyState.a().e() before reading, then reads the row at this field's
     * column index; integer reads are narrowed to int.
     */
    @SuppressWarnings("cast")
    @Override
    public int getId() {
        proxyState.a().e();
        return (int) proxyState.b().f(columnInfo.idColumnIndex);
    }

    /**
     * ID is the primary key and is never written here: the setter either returns silently or
     * throws.
     */
    @Override
    public void setId(int value) {
        // When proxyState.d() is true, the call is a silent no-op instead of an exception.
        if (proxyState.d()) {

            // Primary keys are not allowed to be changed.
            return;
        }

        // In every other case proxyState.a().e() runs first and then the exception is thrown,
        // whatever the value.
        proxyState.a().e();
        // Primary keys are not allowed to be changed.
        throw new io.realm.exceptions.RealmException("Primary key field 'ID' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    @Override
    public String getUserID() {
        proxyState.a().e();
        return proxyState.b().k(columnInfo.userIDColumnIndex);
    }

    /**
     * Setters share one shape: one branch writes through the row's table using the row's c() value
     * and a trailing true flag, and the other writes straight on the row.
     */
    @Override
    public void setUserID(String value) {
        if (proxyState.d()) {
            // When proxyState.c() is false inside this branch, nothing is written and no error is
            // raised.
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            // A null UserID takes a separate overload that has no value argument, rather than
            // passing null on.
            if (value == null) {
                row.b().a(columnInfo.userIDColumnIndex, row.c(), true);
                return;
            }
            row.b().a(columnInfo.userIDColumnIndex, row.c(), value, true);
            return;
        }

        // The direct path runs proxyState.a().e() before the write, the same way the getters do.
        proxyState.a().e();
        // Null uses row.c(index) here, while non-null strings use a(index, value).
        if (value == null) {
            proxyState.b().c(columnInfo.userIDColumnIndex);
            return;
        }
        proxyState.b().a(columnInfo.userIDColumnIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public int getFaceID() {
        proxyState.a().e();
        return (int) proxyState.b().f(columnInfo.faceIDColumnIndex);
    }

    /**
     * Same branching as setUserID without the null case, since an int cannot be null.
     */
    @Override
    public void setFaceID(int value) {
        if (proxyState.d()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            row.b().a(columnInfo.faceIDColumnIndex, row.c(), value, true);
            return;
        }

        proxyState.a().e();
        proxyState.b().a(columnInfo.faceIDColumnIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public boolean getPurchased() {
        proxyState.a().e();
        return proxyState.b().g(columnInfo.purchasedColumnIndex);
    }

    /**
     * Same shape as setFaceID, for the boolean Purchased column.
     */
    @Override
    public void setPurchased(boolean value) {
        if (proxyState.d()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            row.b().a(columnInfo.purchasedColumnIndex, row.c(), value, true);
            return;
        }

        proxyState.a().e();
        proxyState.b().a(columnInfo.purchasedColumnIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String getPrice() {
        proxyState.a().e();
        return proxyState.b().k(columnInfo.priceColumnIndex);
    }

    /**
     * Same shape as setUserID, with its own null branch, for the Price column.
     */
    @Override
    public void setPrice(String value) {
        if (proxyState.d()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.priceColumnIndex, row.c(), true);
                return;
            }
            row.b().a(columnInfo.priceColumnIndex, row.c(), value, true);
            return;
        }

        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.priceColumnIndex);
            return;
        }
        proxyState.b().a(columnInfo.priceColumnIndex, value);
    }

    /**
     * Exposes the per-object state that copyOrUpdate reads on incoming objects to compare Realm
     * paths and the .c value.
     */
    @Override
    public ProxyState<?> z_() {
        return proxyState;
    }

    /**
     * Two proxies are equal when three values match: the path from proxyState.a().f(), the table
     * name, and the row's c() value.
     */
    @Override
    @SuppressWarnings("all")
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass() rather than instanceof, so an object of any other class, subclasses included,
        // is never equal.
        if (o == null || getClass() != o.getClass()) return false;

        FacesRealmProxy aFaces = (FacesRealmProxy)o;

        String path = proxyState.a().f();
        String otherPath = aFaces.proxyState.a().f();
        // Null-safe compare: two null paths count as equal, while null against non-null does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().h();
        String otherTableName = aFaces.proxyState.b().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.b().c() != aFaces.proxyState.b().c()) return false;

        return true;
    }

    /**
     * Uses the same three values as equals, so equal proxies always get the same hash.
     */
    @Override
    public int hashCode() {
        String path = proxyState.a().f();
        String tableName = proxyState.b().b().h();
        long rowIndex = proxyState.b().c();

        int result = 17;
        result = 31 * result + ((path != null) ? path.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row value into an int by XORing its high and low halves; for example
        // 4294967297 gives 1 ^ 1 = 0, and 5 gives 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Returns the Faces schema object, creating and populating it only when realmSchema.c("Faces")
     * is false.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        RealmObjectSchema realmObjectSchema;
        if (!realmSchema.c("Faces")) {
            realmObjectSchema = realmSchema.b("Faces");
            // The third flag is true for the three primitive fields and false for both strings,
            // the same split validateTable applies to the nullability check.
            realmObjectSchema.b("ID", RealmFieldType.INTEGER, true, true, true);
            realmObjectSchema.b("UserID", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("FaceID", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.b("Purchased", RealmFieldType.BOOLEAN, false, false, true);
            realmObjectSchema.b("Price", RealmFieldType.STRING, false, false, false);
        } else {
            realmObjectSchema = realmSchema.a("Faces");
        }
        return realmObjectSchema;
    }

    /**
     * Checks run in a fixed order and stop at the first mismatch; most failures throw
     * RealmMigrationNeededException carrying sharedRealm.g().
     */
    public static FacesColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.a("class_Faces")) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "The 'Faces' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.b("class_Faces");
        final long columnCount = table.b();
        // Fewer than 5 columns always fails. More than 5 fails unless allowExtraColumns is true;
        // for example 7 columns with the flag set is only logged as "expected 5 but was 7".
        if (columnCount != 5L) {
            if (columnCount < 5L) {
                throw new RealmMigrationNeededException(sharedRealm.g(), "Field count is less than expected - expected 5 but was " + columnCount);
            }
            if (!allowExtraColumns) {
                throw new RealmMigrationNeededException(sharedRealm.g(), "Field count is more than expected - expected 5 but was " + columnCount);
            }
            RealmLog.a("Field count is more than expected - expected 5 but was %1$d", Long.valueOf(columnCount));
        }
        // Column name to column type of the table as it exists in the file
        Map<String, RealmFieldType> columnTypes = new HashMap<>();
        // Maps each existing column name to its type, so each field is then checked by name, not
        // by position.
        for (long i = 0L; i < columnCount; i++) {
            columnTypes.put(table.b(i), table.c(i));
        }

        // Indexes are resolved from the table here, before the per-field checks that rely on them.
        final FacesColumnInfo columnInfo = new FacesColumnInfo(sharedRealm, table);

        // The table must pass d(), and its c() column must be the one resolved for ID; otherwise
        // the message names the column that c() points to.
        if (!table.d()) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Primary key not defined for field 'ID' in existing Realm file. @PrimaryKey was added.");
        }
        if (table.c() != columnInfo.idColumnIndex) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Primary Key annotation definition was changed, from field " + table.b(table.c()) + " to field ID");
        }

        if (!columnTypes.containsKey("ID")) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'ID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ID") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'int' for field 'ID' in existing Realm file.");
        }
        // This case throws IllegalStateException instead of the migration exception: table.a holds
        // for the ID column and j(...) did not return -1.
        if (table.a(columnInfo.idColumnIndex) && table.j(columnInfo.idColumnIndex) != -1L) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'ID'. Either maintain the same type for primary key field 'ID', or remove the object with null value before migration.");
        }
        // ID must also pass table.i for the column found by the name "ID".
        if (!table.i(table.a("ID"))) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Index not defined for field 'ID' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("UserID")) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'UserID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("UserID") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'String' for field 'UserID' in existing Realm file.");
        }
        // table.a(index) must hold for the two String fields and must not hold for FaceID and
        // Purchased, mirroring the flags in createRealmObjectSchema.
        if (!table.a(columnInfo.userIDColumnIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'UserID' is required. Either set @Required to field 'UserID' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("FaceID")) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'FaceID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("FaceID") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'int' for field 'FaceID' in existing Realm file.");
        }
        if (table.a(columnInfo.faceIDColumnIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'FaceID' does support null values in the existing Realm file. Use corresponding boxed type for field 'FaceID' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("Purchased")) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'Purchased' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("Purchased") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'boolean' for field 'Purchased' in existing Realm file.");
        }
        if (table.a(columnInfo.purchasedColumnIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'Purchased' does support null values in the existing Realm file. Use corresponding boxed type for field 'Purchased' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("Price")) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'Price' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("Price") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'String' for field 'Price' in existing Realm file.");
        }
        if (!table.a(columnInfo.priceColumnIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'Price' is required. Either set @Required to field 'Price' or migrate using RealmObjectSchema.setNullable().");
        }

        return columnInfo;
    }

    /**
     * Same table name that validateTable looks up.
     */
    public static String getTableName() {
        return "class_Faces";
    }

    /**
     * Returns a stored Faces for the given object; update selects a lookup by ID before falling
     * back to inserting a copy.
     */
    public static Faces copyOrUpdate(Realm realm, Faces object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // An attached proxy whose Realm .c differs from this realm's .c is rejected with
        // IllegalArgumentException.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).z_().a() != null && ((RealmObjectProxy)object).z_().a().c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // An attached proxy whose Realm path equals this realm's path is returned as it is, with
        // nothing copied.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).z_().a() != null && ((RealmObjectProxy)object).z_().a().f().equals(realm.f())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.g_3.get();
        // If this source object was already handled in the same pass, the same stored proxy is
        // returned.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Faces) cachedRealmObject;
        } else {
            Faces realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.b(Faces.class);
                long pkColumnIndex = table.c();
                // Searches the primary-key column for the source's ID; -1 means no row has it.
                long rowIndex = table.b(pkColumnIndex, ((FacesRealmProxyInterface) object).getId());
                if (rowIndex != -1L) {
                    try {
                        // The proxy is constructed while objectContext holds this row, and
                        // objectContext.f() runs in finally even if construction throws.
                        objectContext.a(realm, table.e(rowIndex), realm.f.d(Faces.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.FacesRealmProxy();
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.f();
                    }
                } else {
                    // No row with that ID exists, so the update request becomes an insert through
                    // copy.
                    canUpdate = false;
                }
            }
            if (canUpdate) {
                return update(realm, realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Inserts a new row keyed by the source's ID, then copies the other four fields; newObject
     * must be castable to FacesRealmProxyInterface.
     */
    public static Faces copy(Realm realm, Faces newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Faces) cachedRealmObject;
        } else {
            // The ID is given at creation because setId never writes; the remaining fields go
            // through the ordinary setters.
            Faces realmObject = realm.a(Faces.class, Integer.valueOf(((FacesRealmProxyInterface) newObject).getId()), false, Collections.<String>emptyList());
            // Cached before the fields are set, so a later lookup for the same source during this
            // pass finds this object.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((FacesRealmProxyInterface) realmObject).setUserID(((FacesRealmProxyInterface) newObject).getUserID());
            ((FacesRealmProxyInterface) realmObject).setFaceID(((FacesRealmProxyInterface) newObject).getFaceID());
            ((FacesRealmProxyInterface) realmObject).setPurchased(((FacesRealmProxyInterface) newObject).getPurchased());
            ((FacesRealmProxyInterface) realmObject).setPrice(((FacesRealmProxyInterface) newObject).getPrice());
            return realmObject;
        }
    }

    /**
     * Overwrites the four non-key fields with the source's values; ID and cache are left
     * untouched, and the same realmObject is returned.
     */
    static Faces update(Realm realm, Faces realmObject, Faces newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((FacesRealmProxyInterface) realmObject).setUserID(((FacesRealmProxyInterface) newObject).getUserID());
        ((FacesRealmProxyInterface) realmObject).setFaceID(((FacesRealmProxyInterface) newObject).getFaceID());
        ((FacesRealmProxyInterface) realmObject).setPurchased(((FacesRealmProxyInterface) newObject).getPurchased());
        ((FacesRealmProxyInterface) realmObject).setPrice(((FacesRealmProxyInterface) newObject).getPrice());
        return realmObject;
    }

    /**
     * For example ID 1, UserID "u", FaceID 3, purchased, no price gives "Faces =
     * proxy[{ID:1},{UserID:u},{FaceID:3},{Purchased:true},{Price:null}]".
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // When RealmObject.a(this) is false, the fixed text is returned and no field getter is
        // called.
        if (!RealmObject.a(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Faces = proxy[");
        stringBuilder.append("{ID:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{UserID:");
        stringBuilder.append(getUserID() != null ? getUserID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{FaceID:");
        stringBuilder.append(getFaceID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Purchased:");
        stringBuilder.append(getPurchased());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Price:");
        stringBuilder.append(getPrice() != null ? getPrice() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
