/*
 * Maps the OutfitParts model onto a stored table of 17 named columns: an integer primary key ID,
 * fifteen string columns and the integers Gender and Active. The nested OutfitPartsColumnInfo
 * holds the column indices that every getter and setter passes to the row held by proxyState.
 * copyOrUpdate and copy move field values from any OutfitParts into a managed object, and both use
 * the shared map so that one source object yields one managed result. validateTable checks an
 * existing file against this layout and createTable declares it in a schema. A proxy can only read
 * or write once y_ has filled columnInfo and proxyState.
 */
package io.realm;

import com.galteno.ui.outfitcolor.OutfitParts;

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
 * Each property of OutfitParts is read and written through the stored row instead of Java fields.
 * Adding or renaming a column means editing, in step, the ColumnInfo constructor and copy method,
 * FIELD_NAMES, createTable, the count of 17 and the check chain in validateTable, copy,
 * copyValues, toString and the matching getter and setter.
 */
public class OutfitPartsRealmProxy extends OutfitParts
        implements RealmObjectProxy, OutfitPartsRealmProxyInterface {


    // Column indices of the OutfitParts table.
    static final class OutfitPartsColumnInfo extends ColumnInfo {

        /**
         * Each index is assigned once in the table constructor and is otherwise only copied field
         * by field in a(ColumnInfo, ColumnInfo). All accessors below pass these values as the
         * column argument of their Row and Table calls.
         */
        long idIndex;
        long outfitNameIndex;
        long imageNameTopIndex;
        long imageNameBottomIndex;
        long imageNameShoesIndex;
        long imageNameSuitIndex;
        long serverShoesPathIndex;
        long localShoesPathIndex;
        long serverBottomPathIndex;
        long localBottomPathIndex;
        long serverTopPathIndex;
        long localTopPathIndex;
        long serverSuitPathIndex;
        long localSuitPathIndex;
        long styleTypeIndex;
        long genderIndex;
        long activeIndex;

        /**
         * Fills all 17 indices from the given table, one call per column name and expected type.
         * The sharedRealm argument is not used in this body.
         */
        OutfitPartsColumnInfo(SharedRealm sharedRealm, Table table) {
            // 17 is the number of columns passed to the superclass. It equals the number of index
            // fields here, the count validateTable requires and the length of FIELD_NAMES.
            super(17);
            // The names and types given here must match those in createTable and validateTable. A
            // mismatch would point an accessor at the wrong column or reject a file that this
            // layout created.
            this.idIndex = a(table, "ID", RealmFieldType.INTEGER);
            this.outfitNameIndex = a(table, "OutfitName", RealmFieldType.STRING);
            this.imageNameTopIndex = a(table, "ImageNameTop", RealmFieldType.STRING);
            this.imageNameBottomIndex = a(table, "ImageNameBottom", RealmFieldType.STRING);
            this.imageNameShoesIndex = a(table, "ImageNameShoes", RealmFieldType.STRING);
            this.imageNameSuitIndex = a(table, "ImageNameSuit", RealmFieldType.STRING);
            this.serverShoesPathIndex = a(table, "ServerShoesPath", RealmFieldType.STRING);
            this.localShoesPathIndex = a(table, "LocalShoesPath", RealmFieldType.STRING);
            this.serverBottomPathIndex = a(table, "ServerBottomPath", RealmFieldType.STRING);
            this.localBottomPathIndex = a(table, "LocalBottomPath", RealmFieldType.STRING);
            this.serverTopPathIndex = a(table, "ServerTopPath", RealmFieldType.STRING);
            this.localTopPathIndex = a(table, "LocalTopPath", RealmFieldType.STRING);
            this.serverSuitPathIndex = a(table, "ServerSuitPath", RealmFieldType.STRING);
            this.localSuitPathIndex = a(table, "LocalSuitPath", RealmFieldType.STRING);
            this.styleTypeIndex = a(table, "StyleType", RealmFieldType.STRING);
            this.genderIndex = a(table, "Gender", RealmFieldType.INTEGER);
            this.activeIndex = a(table, "Active", RealmFieldType.INTEGER);
        }

        /**
         * Copy constructor. The superclass receives src and the mutable flag, then a(src, this)
         * copies every index, so the new object holds the same column positions as src.
         */
        OutfitPartsColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            a(src, this);
        }

        /**
         * Returns a fresh copy of this info with the requested mutable flag, built by the copy
         * constructor above.
         */
        @Override
        protected final ColumnInfo a(boolean mutable) {
            return new OutfitPartsColumnInfo(this, mutable);
        }

        /**
         * Copies all 17 index fields from src to dst. If a column is added to the class but not to
         * this method, copies keep a stale value for it.
         */
        @Override
        protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments are cast without a check. Passing any other ColumnInfo subclass
            // raises ClassCastException.
            OutfitPartsColumnInfo src = (OutfitPartsColumnInfo) rawSrc;
            OutfitPartsColumnInfo dst = (OutfitPartsColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.outfitNameIndex = src.outfitNameIndex;
            dst.imageNameTopIndex = src.imageNameTopIndex;
            dst.imageNameBottomIndex = src.imageNameBottomIndex;
            dst.imageNameShoesIndex = src.imageNameShoesIndex;
            dst.imageNameSuitIndex = src.imageNameSuitIndex;
            dst.serverShoesPathIndex = src.serverShoesPathIndex;
            dst.localShoesPathIndex = src.localShoesPathIndex;
            dst.serverBottomPathIndex = src.serverBottomPathIndex;
            dst.localBottomPathIndex = src.localBottomPathIndex;
            dst.serverTopPathIndex = src.serverTopPathIndex;
            dst.localTopPathIndex = src.localTopPathIndex;
            dst.serverSuitPathIndex = src.serverSuitPathIndex;
            dst.localSuitPathIndex = src.localSuitPathIndex;
            dst.styleTypeIndex = src.styleTypeIndex;
            dst.genderIndex = src.genderIndex;
            dst.activeIndex = src.activeIndex;
        }
    }

    /**
     * Names of the 17 columns, in the same order as the ColumnInfo constructor and createTable.
     */
    private static final List<String> FIELD_NAMES;

    static {
        // The raw list is filled once when the class loads and then wrapped. Only the read-only
        // view is kept.
        List arrayList = new ArrayList();
        arrayList.add("ID");
        arrayList.add("OutfitName");
        arrayList.add("ImageNameTop");
        arrayList.add("ImageNameBottom");
        arrayList.add("ImageNameShoes");
        arrayList.add("ImageNameSuit");
        arrayList.add("ServerShoesPath");
        arrayList.add("LocalShoesPath");
        arrayList.add("ServerBottomPath");
        arrayList.add("LocalBottomPath");
        arrayList.add("ServerTopPath");
        arrayList.add("LocalTopPath");
        arrayList.add("ServerSuitPath");
        arrayList.add("LocalSuitPath");
        arrayList.add("StyleType");
        arrayList.add("Gender");
        arrayList.add("Active");
        // The unmodifiable view makes any add or remove through FIELD_NAMES throw
        // UnsupportedOperationException.
        FIELD_NAMES = Collections.unmodifiableList(arrayList);
    }

    /**
     * Set only in y_ from the object context, and read by every accessor to pick the column.
     */
    private OutfitPartsColumnInfo columnInfo;
    /**
     * Set only in y_, and only while it is still null. Getters, setters, equals, hashCode and z_
     * all depend on it being set first.
     */
    private ProxyState<OutfitParts> proxyState;

    /**
     * The field has no initializer and y_ is the only shown code that assigns it. This line
     * therefore needs y_ to have run on this object before it is reached.
     */
    OutfitPartsRealmProxy() {
        this.proxyState.e();
    }

    /**
     * This prefixed name is the one validateTable looks up. createTable uses the bare name
     * "OutfitParts" instead.
     */
    public static String getTableName() {
        return "class_OutfitParts";
    }

    /**
     * Overwrites the target's fields with the source's and returns the target. realm and map are
     * not used here. ID is not copied because copyOrUpdate only calls this for a row it found by
     * that same ID.
     */
    static OutfitParts copyValues(Realm realm, OutfitParts outfitParts, OutfitParts outfitParts2, Map<RealmModel, RealmObjectProxy> map) {
        // The first argument is the managed object being written and the second is the data
        // source. Swapping them would copy stored data back into the caller's object.
        OutfitPartsRealmProxyInterface target = (OutfitPartsRealmProxyInterface) outfitParts;
        OutfitPartsRealmProxyInterface source = (OutfitPartsRealmProxyInterface) outfitParts2;
        // Each line reads through the source's getter and writes through the target's setter. When
        // the target is a proxy, every write goes through its setter logic below, including the
        // null handling for strings.
        target.setOutfitName(source.getOutfitName());
        target.setImageNameTop(source.getImageNameTop());
        target.setImageNameBottom(source.getImageNameBottom());
        target.setImageNameShoes(source.getImageNameShoes());
        target.setImageNameSuit(source.getImageNameSuit());
        target.setServerShoesPath(source.getServerShoesPath());
        target.setLocalShoesPath(source.getLocalShoesPath());
        target.setServerBottomPath(source.getServerBottomPath());
        target.setLocalBottomPath(source.getLocalBottomPath());
        target.setServerTopPath(source.getServerTopPath());
        target.setLocalTopPath(source.getLocalTopPath());
        target.setServerSuitPath(source.getServerSuitPath());
        target.setLocalSuitPath(source.getLocalSuitPath());
        target.setStyleType(source.getStyleType());
        target.setGender(source.getGender());
        target.setActive(source.getActive());
        // The target is returned, not the source, so callers receive the managed object.
        return outfitParts;
    }

    /**
     * Entry point for saving an OutfitParts into realm. It rejects objects from another Realm
     * instance, returns objects already managed by this one, and reuses any earlier result stored
     * in map. With update set and a row already holding the same ID, it overwrites that row
     * through copyValues; otherwise it creates a new row through copy.
     */
    public static OutfitParts copyOrUpdate(Realm realm, OutfitParts outfitParts, boolean update, Map<RealmModel, RealmObjectProxy> map) {
        // Fires only for a proxy whose proxyState.a() is non-null and whose a().c differs from
        // realm.c. An object with no proxy state, such as a plain OutfitParts, passes to the next
        // check.
        if (outfitParts instanceof RealmObjectProxy && ((RealmObjectProxy) outfitParts).z_().a() != null && ((RealmObjectProxy) outfitParts).z_().a().c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Objects already managed by this Realm are returned unchanged.
        if (outfitParts instanceof RealmObjectProxy && ((RealmObjectProxy) outfitParts).z_().a() != null && ((RealmObjectProxy) outfitParts).z_().a().f().equals(realm.f())) {
            return outfitParts;
        }
        // The context read from BaseRealm.g_3 is the same kind of object that y_ reads when it
        // fills a proxy's columnInfo and proxyState.
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.g_3.get();
        // map links each source object to the result already made for it. If the same source
        // appears twice in one copy, the second call returns the first result and no second row is
        // written.
        RealmObjectProxy cachedObject = map.get(outfitParts);
        if (cachedObject != null) {
            return (OutfitParts) cachedObject;
        }
        OutfitPartsRealmProxy realmObject = null;
        // canUpdate starts as the caller's flag and drops to false when no row has the key. The
        // later branch then picks between copyValues and copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.b(OutfitParts.class);
            // Looks up a row by the key column reported by table.c() and the source's getId().
            // Example: ID 7 stored at row 3 gives 3; an ID that is not stored gives -1.
            long rowIndex = table.b(table.c(), ((OutfitPartsRealmProxyInterface) outfitParts).getId());
            // Only a found row leads to an update. -1 falls through to the else branch.
            if (rowIndex != -1) {
                try {
                    // Fills the context with the realm, the found row and the OutfitParts column
                    // info before the proxy is built, so that y_ can take them from the context.
                    objectContext.a(realm, table.e(rowIndex), realm.f.d(OutfitParts.class), false, Collections.emptyList());
                    // The new proxy is bound to the found row, not to a new one. The source's
                    // field values are written into it afterwards by copyValues.
                    realmObject = new OutfitPartsRealmProxy();
                    // Registered before copyValues runs, so any later lookup of the same source in
                    // this operation returns this proxy.
                    map.put(outfitParts, realmObject);
                } finally {
                    // Runs whether or not construction throws, so the context is cleared even when
                    // an exception leaves the try block.
                    objectContext.f();
                }
            } else {
                // No row has this ID, so the object is inserted as new instead of updated.
                // Example: update=true with ID 9 absent ends in copy, which creates a row keyed 9.
                canUpdate = false;
            }
        }
        if (canUpdate) {
            // realmObject is non-null here because canUpdate stays true only on the path that
            // created it.
            return copyValues(realm, realmObject, outfitParts, map);
        }
        // Also reached when update was false from the start. The update flag is passed on, but
        // copy does not read it.
        return copy(realm, outfitParts, update, map);
    }

    // Checks that the table in the Realm file matches the OutfitParts schema.
    public static OutfitPartsColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // Without the table the method skips to the final throw, which reports the class as
        // missing from the schema.
        if (sharedRealm.a("class_OutfitParts")) {
            Table table = sharedRealm.b("class_OutfitParts");
            // Checked before any column is inspected. With 16 columns the count message is thrown
            // even if other columns are also wrong.
            long columnCount = table.b();
            if (columnCount != 17) {
                // Fewer than 17 columns is always rejected. More than 17 is rejected unless
                // allowExtraColumns is true, in which case it is only logged, and the extra
                // columns are never checked afterwards.
                if (columnCount < 17) {
                    throw new RealmMigrationNeededException(sharedRealm.g(), "Field count is less than expected - expected 17 but was " + columnCount);
                } else if (!allowExtraColumns) {
                    throw new RealmMigrationNeededException(sharedRealm.g(), "Field count is more than expected - expected 17 but was " + columnCount);
                } else {
                    RealmLog.a("Field count is more than expected - expected 17 but was %1$d", Long.valueOf(columnCount));
                }
            }
            // Maps each existing column name to its type, so the checks below work by name
            // regardless of column position. Example: a file with ID as column 5 still passes
            // these name lookups.
            Map hashMap = new HashMap();
            for (long j = 0; j < columnCount; j++) {
                hashMap.put(table.b(j), table.c(j));
            }
            // Built before the key checks because they compare the table's key column with
            // idIndex.
            OutfitPartsColumnInfo columnInfo = new OutfitPartsColumnInfo(sharedRealm, table);
            // The key checks run first: a key must exist, it must be the ID column, and ID must be
            // INTEGER. Each failure throws a migration exception that names the problem.
            if (!table.d()) {
                throw new RealmMigrationNeededException(sharedRealm.g(), "Primary key not defined for field 'ID' in existing Realm file. @PrimaryKey was added.");
            } else if (table.c() != columnInfo.idIndex) {
                throw new RealmMigrationNeededException(sharedRealm.g(), "Primary Key annotation definition was changed, from field " + table.b(table.c()) + " to field ID");
            } else if (hashMap.containsKey("ID")) {
                if (hashMap.get("ID") != RealmFieldType.INTEGER) {
                    throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'int' for field 'ID' in existing Realm file.");
                } else if (table.a(columnInfo.idIndex) && table.j(columnInfo.idIndex) != -1) {
                    throw new IllegalStateException("Cannot migrate an object with null value in field 'ID'. Either maintain the same type for primary key field 'ID', or remove the object with null value before migration.");
                } else if (table.i(table.a("ID"))) {
                    // From here each column is checked in this fixed order: present, correct type,
                    // then table.a on its index. The first failure in the order ends validation,
                    // so a missing OutfitName is reported even if Gender is also wrong.
                    if (!hashMap.containsKey("OutfitName")) {
                        throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'OutfitName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                    } else if (hashMap.get("OutfitName") != RealmFieldType.STRING) {
                        throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'String' for field 'OutfitName' in existing Realm file.");
                    } else if (table.a(columnInfo.outfitNameIndex)) {
                        if (!hashMap.containsKey("ImageNameTop")) {
                            throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'ImageNameTop' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                        } else if (hashMap.get("ImageNameTop") != RealmFieldType.STRING) {
                            throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'String' for field 'ImageNameTop' in existing Realm file.");
                        } else if (table.a(columnInfo.imageNameTopIndex)) {
                            if (!hashMap.containsKey("ImageNameBottom")) {
                                throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'ImageNameBottom' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                            } else if (hashMap.get("ImageNameBottom") != RealmFieldType.STRING) {
                                throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'String' for field 'ImageNameBottom' in existing Realm file.");
                            } else if (table.a(columnInfo.imageNameBottomIndex)) {
                                if (!hashMap.containsKey("ImageNameShoes")) {
                                    throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'ImageNameShoes' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                                } else if (hashMap.get("ImageNameShoes") != RealmFieldType.STRING) {
                                    throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'String' for field 'ImageNameShoes' in existing Realm file.");
                                } else if (table.a(columnInfo.imageNameShoesIndex)) {
                                    if (!hashMap.containsKey("ImageNameSuit")) {
                                        throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'ImageNameSuit' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                                    } else if (hashMap.get("ImageNameSuit") != RealmFieldType.STRING) {
                                        throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'String' for field 'ImageNameSuit' in existing Realm file.");
                                    } else if (table.a(columnInfo.imageNameSuitIndex)) {
                                        if (!hashMap.containsKey("ServerShoesPath")) {
                                            throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'ServerShoesPath' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                                        } else if (hashMap.get("ServerShoesPath") != RealmFieldType.STRING) {
                                            throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'String' for field 'ServerShoesPath' in existing Realm file.");
                                        } else if (table.a(columnInfo.serverShoesPathIndex)) {
                                            if (!hashMap.containsKey("LocalShoesPath")) {
                                                throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'LocalShoesPath' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                                            } else if (hashMap.get("LocalShoesPath") != RealmFieldType.STRING) {
                                                throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'String' for field 'LocalShoesPath' in existing Realm file.");
                                            } else if (table.a(columnInfo.localShoesPathIndex)) {
                                                if (!hashMap.containsKey("ServerBottomPath")) {
                                                    throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'ServerBottomPath' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                                                } else if (hashMap.get("ServerBottomPath") != RealmFieldType.STRING) {
                                                    throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'String' for field 'ServerBottomPath' in existing Realm file.");
                                                } else if (table.a(columnInfo.serverBottomPathIndex)) {
                                                    if (!hashMap.containsKey("LocalBottomPath")) {
                                                        throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'LocalBottomPath' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                                                    } else if (hashMap.get("LocalBottomPath") != RealmFieldType.STRING) {
                                                        throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'String' for field 'LocalBottomPath' in existing Realm file.");
                                                    } else if (table.a(columnInfo.localBottomPathIndex)) {
                                                        if (!hashMap.containsKey("ServerTopPath")) {
                                                            throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'ServerTopPath' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                                                        } else if (hashMap.get("ServerTopPath") != RealmFieldType.STRING) {
                                                            throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'String' for field 'ServerTopPath' in existing Realm file.");
                                                        } else if (table.a(columnInfo.serverTopPathIndex)) {
                                                            if (!hashMap.containsKey("LocalTopPath")) {
                                                                throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'LocalTopPath' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                                                            } else if (hashMap.get("LocalTopPath") != RealmFieldType.STRING) {
                                                                throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'String' for field 'LocalTopPath' in existing Realm file.");
                                                            } else if (table.a(columnInfo.localTopPathIndex)) {
                                                                if (!hashMap.containsKey("ServerSuitPath")) {
                                                                    throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'ServerSuitPath' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                                                                } else if (hashMap.get("ServerSuitPath") != RealmFieldType.STRING) {
                                                                    throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'String' for field 'ServerSuitPath' in existing Realm file.");
                                                                } else if (table.a(columnInfo.serverSuitPathIndex)) {
                                                                    if (!hashMap.containsKey("LocalSuitPath")) {
                                                                        throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'LocalSuitPath' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                                                                    } else if (hashMap.get("LocalSuitPath") != RealmFieldType.STRING) {
                                                                        throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'String' for field 'LocalSuitPath' in existing Realm file.");
                                                                    } else if (table.a(columnInfo.localSuitPathIndex)) {
                                                                        if (!hashMap.containsKey("StyleType")) {
                                                                            throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'StyleType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                                                                        } else if (hashMap.get("StyleType") != RealmFieldType.STRING) {
                                                                            throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'String' for field 'StyleType' in existing Realm file.");
                                                                        } else if (table.a(columnInfo.styleTypeIndex)) {
                                                                            // The two integer columns use the opposite test:
                                                                            // table.a(index) returning true is a failure, with a
                                                                            // message about null support.
                                                                            if (!hashMap.containsKey("Gender")) {
                                                                                throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'Gender' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                                                                            } else if (hashMap.get("Gender") != RealmFieldType.INTEGER) {
                                                                                throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'int' for field 'Gender' in existing Realm file.");
                                                                            } else if (table.a(columnInfo.genderIndex)) {
                                                                                throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'Gender' does support null values in the existing Realm file. Use corresponding boxed type for field 'Gender' or migrate using RealmObjectSchema.setNullable().");
                                                                            } else if (hashMap.containsKey("Active")) {
                                                                                if (hashMap.get("Active") != RealmFieldType.INTEGER) {
                                                                                    throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'int' for field 'Active' in existing Realm file.");
                                                                                } else if (table.a(columnInfo.activeIndex)) {
                                                                                    throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'Active' does support null values in the existing Realm file. Use corresponding boxed type for field 'Active' or migrate using RealmObjectSchema.setNullable().");
                                                                                } else {
                                                                                    // Reached only when all 17 columns pass. The
                                                                                    // returned info carries the positions read from this
                                                                                    // file.
                                                                                    return columnInfo;
                                                                                }
                                                                            } else {
                                                                                // Reached only when Gender passed and Active is
                                                                                // absent from the name map.
                                                                                throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'Active' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                                                                            }
                                                                        } else {
                                                                            // The else blocks from here down pair with the
                                                                            // nested conditions in reverse order: the innermost
                                                                            // else belongs to StyleType and the outermost to
                                                                            // OutfitName.
                                                                            throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'StyleType' is required. Either set @Required to field 'StyleType' or migrate using RealmObjectSchema.setNullable().");
                                                                        }
                                                                    } else {
                                                                        throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'LocalSuitPath' is required. Either set @Required to field 'LocalSuitPath' or migrate using RealmObjectSchema.setNullable().");
                                                                    }
                                                                } else {
                                                                    throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'ServerSuitPath' is required. Either set @Required to field 'ServerSuitPath' or migrate using RealmObjectSchema.setNullable().");
                                                                }
                                                            } else {
                                                                throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'LocalTopPath' is required. Either set @Required to field 'LocalTopPath' or migrate using RealmObjectSchema.setNullable().");
                                                            }
                                                        } else {
                                                            throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'ServerTopPath' is required. Either set @Required to field 'ServerTopPath' or migrate using RealmObjectSchema.setNullable().");
                                                        }
                                                    } else {
                                                        throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'LocalBottomPath' is required. Either set @Required to field 'LocalBottomPath' or migrate using RealmObjectSchema.setNullable().");
                                                    }
                                                } else {
                                                    throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'ServerBottomPath' is required. Either set @Required to field 'ServerBottomPath' or migrate using RealmObjectSchema.setNullable().");
                                                }
                                            } else {
                                                throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'LocalShoesPath' is required. Either set @Required to field 'LocalShoesPath' or migrate using RealmObjectSchema.setNullable().");
                                            }
                                        } else {
                                            throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'ServerShoesPath' is required. Either set @Required to field 'ServerShoesPath' or migrate using RealmObjectSchema.setNullable().");
                                        }
                                    } else {
                                        throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'ImageNameSuit' is required. Either set @Required to field 'ImageNameSuit' or migrate using RealmObjectSchema.setNullable().");
                                    }
                                } else {
                                    throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'ImageNameShoes' is required. Either set @Required to field 'ImageNameShoes' or migrate using RealmObjectSchema.setNullable().");
                                }
                            } else {
                                throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'ImageNameBottom' is required. Either set @Required to field 'ImageNameBottom' or migrate using RealmObjectSchema.setNullable().");
                            }
                        } else {
                            throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'ImageNameTop' is required. Either set @Required to field 'ImageNameTop' or migrate using RealmObjectSchema.setNullable().");
                        }
                    } else {
                        throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'OutfitName' is required. Either set @Required to field 'OutfitName' or migrate using RealmObjectSchema.setNullable().");
                    }
                } else {
                    // Belongs to the table.i check on the ID column.
                    throw new RealmMigrationNeededException(sharedRealm.g(), "Index not defined for field 'ID' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
                }
            }
            // Reached when the table has a correct key setup but no column named ID in the name
            // map.
            throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'ID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Reached only when the lookup for "class_OutfitParts" fails.
        throw new RealmMigrationNeededException(sharedRealm.g(), "The 'OutfitParts' class is missing from the schema for this Realm.");
    }

    /**
     * Returns the schema entry for OutfitParts, adding it with all 17 fields if it is absent.
     */
    public static RealmObjectSchema createTable(RealmSchema realmSchema) {
        RealmObjectSchema objectSchema;
        // An existing entry is returned as is, without checking or adding fields. Only
        // validateTable compares the stored layout.
        if (realmSchema.c("OutfitParts")) {
            objectSchema = realmSchema.a("OutfitParts");
        } else {
            // Fields are added in the same order as FIELD_NAMES and the ColumnInfo constructor.
            objectSchema = realmSchema.b("OutfitParts");
            // ID is the only field given true for all three flags. The fifteen strings pass false
            // three times, and Gender and Active pass false, false, true.
            objectSchema.b("ID", RealmFieldType.INTEGER, true, true, true);
            objectSchema.b("OutfitName", RealmFieldType.STRING, false, false, false);
            objectSchema.b("ImageNameTop", RealmFieldType.STRING, false, false, false);
            objectSchema.b("ImageNameBottom", RealmFieldType.STRING, false, false, false);
            objectSchema.b("ImageNameShoes", RealmFieldType.STRING, false, false, false);
            objectSchema.b("ImageNameSuit", RealmFieldType.STRING, false, false, false);
            objectSchema.b("ServerShoesPath", RealmFieldType.STRING, false, false, false);
            objectSchema.b("LocalShoesPath", RealmFieldType.STRING, false, false, false);
            objectSchema.b("ServerBottomPath", RealmFieldType.STRING, false, false, false);
            objectSchema.b("LocalBottomPath", RealmFieldType.STRING, false, false, false);
            objectSchema.b("ServerTopPath", RealmFieldType.STRING, false, false, false);
            objectSchema.b("LocalTopPath", RealmFieldType.STRING, false, false, false);
            objectSchema.b("ServerSuitPath", RealmFieldType.STRING, false, false, false);
            objectSchema.b("LocalSuitPath", RealmFieldType.STRING, false, false, false);
            objectSchema.b("StyleType", RealmFieldType.STRING, false, false, false);
            objectSchema.b("Gender", RealmFieldType.INTEGER, false, false, true);
            objectSchema.b("Active", RealmFieldType.INTEGER, false, false, true);
        }
        // The same object is returned in both branches, so callers cannot tell whether it was
        // newly created.
        return objectSchema;
    }

    /**
     * Creates a new managed row for the source's ID and copies the other 16 fields into it. A
     * source already in map returns its earlier result and nothing is created.
     */
    public static OutfitParts copy(Realm realm, OutfitParts outfitParts, boolean update, Map<RealmModel, RealmObjectProxy> map) {
        RealmObjectProxy cachedObject = map.get(outfitParts);
        if (cachedObject != null) {
            return (OutfitParts) cachedObject;
        }
        // The ID is handed over as a boxed Integer when the row is created. This is the only way
        // ID reaches storage in this class, because setIdValue never writes a value.
        OutfitParts outfitParts2 = realm.a(OutfitParts.class, Integer.valueOf(((OutfitPartsRealmProxyInterface) outfitParts).getId()), false, Collections.emptyList());
        // Cached before the fields are copied, so a lookup of the same source during this call
        // returns the new object rather than creating a second row.
        map.put(outfitParts, (RealmObjectProxy) outfitParts2);
        OutfitPartsRealmProxyInterface source = (OutfitPartsRealmProxyInterface) outfitParts;
        OutfitPartsRealmProxyInterface target = (OutfitPartsRealmProxyInterface) outfitParts2;
        // Same 16 copies as copyValues, but into a freshly created object.
        target.setOutfitName(source.getOutfitName());
        target.setImageNameTop(source.getImageNameTop());
        target.setImageNameBottom(source.getImageNameBottom());
        target.setImageNameShoes(source.getImageNameShoes());
        target.setImageNameSuit(source.getImageNameSuit());
        target.setServerShoesPath(source.getServerShoesPath());
        target.setLocalShoesPath(source.getLocalShoesPath());
        target.setServerBottomPath(source.getServerBottomPath());
        target.setLocalBottomPath(source.getLocalBottomPath());
        target.setServerTopPath(source.getServerTopPath());
        target.setLocalTopPath(source.getLocalTopPath());
        target.setServerSuitPath(source.getServerSuitPath());
        target.setLocalSuitPath(source.getLocalSuitPath());
        target.setStyleType(source.getStyleType());
        target.setGender(source.getGender());
        target.setActive(source.getActive());
        // Returns the managed object, never the source, so later edits to the source do not reach
        // the stored row.
        return outfitParts2;
    }

    /**
     * Each getter calls a().e() on the proxy state before reading, then returns the value of its
     * column from the row given by b(). Getters never cache; each call reads the row again.
     */
    @Override
    public java.lang.String getLocalBottomPath() {
        this.proxyState.a().e();
        return this.proxyState.b().k(this.columnInfo.localBottomPathIndex);
    }

    /**
     * Setters have two write paths. When proxyState.d() is false, they call a().e() and write
     * directly to the row from b(). When d() is true and c() is true, they write through row.b()
     * using row.c(). When d() is true and c() is false, neither branch runs and the value is not
     * written.
     */
    @Override
    public void setLocalSuitPath(java.lang.String str) {
        if (!this.proxyState.d()) {
            this.proxyState.a().e();
            // A null string goes to the row's c call instead of the string write, so a null value
            // is stored rather than passed on as a string argument.
            if (str == null) {
                this.proxyState.b().c(this.columnInfo.localSuitPathIndex);
            } else {
                this.proxyState.b().a(this.columnInfo.localSuitPathIndex, str);
            }
        } else if (this.proxyState.c()) {
            Row row = this.proxyState.b();
            if (str == null) {
                // The row.b() path takes the column, the row position from row.c(), then either a
                // value or nothing for null, and a final true in both cases.
                row.b().a(this.columnInfo.localSuitPathIndex, row.c(), true);
            } else {
                row.b().a(this.columnInfo.localSuitPathIndex, row.c(), str, true);
            }
        }
    }

    /**
     * Same read pattern as the other string getters, using serverTopPathIndex.
     */
    @Override
    public String getServerTopPath() {
        this.proxyState.a().e();
        return this.proxyState.b().k(this.columnInfo.serverTopPathIndex);
    }

    /**
     * StyleType follows the same two-path pattern, with the same null split in each path.
     */
    @Override
    public void setStyleType(String str) {
        if (!this.proxyState.d()) {
            this.proxyState.a().e();
            if (str == null) {
                this.proxyState.b().c(this.columnInfo.styleTypeIndex);
            } else {
                this.proxyState.b().a(this.columnInfo.styleTypeIndex, str);
            }
        } else if (this.proxyState.c()) {
            Row row = this.proxyState.b();
            if (str == null) {
                row.b().a(this.columnInfo.styleTypeIndex, row.c(), true);
            } else {
                row.b().a(this.columnInfo.styleTypeIndex, row.c(), str, true);
            }
        }
    }

    @Override
    public String getLocalTopPath() {
        this.proxyState.a().e();
        return this.proxyState.b().k(this.columnInfo.localTopPathIndex);
    }

    @Override
    public String getServerSuitPath() {
        this.proxyState.a().e();
        return this.proxyState.b().k(this.columnInfo.serverSuitPathIndex);
    }

    @Override
    public String getLocalSuitPath() {
        this.proxyState.a().e();
        return this.proxyState.b().k(this.columnInfo.localSuitPathIndex);
    }

    @Override
    public String getStyleType() {
        this.proxyState.a().e();
        return this.proxyState.b().k(this.columnInfo.styleTypeIndex);
    }

    /**
     * The column value is narrowed from long to int by the cast. A stored 4294967297 would come
     * back as 1, because only the low 32 bits are kept.
     */
    @Override
    public int getGender() {
        this.proxyState.a().e();
        return (int) this.proxyState.b().f(this.columnInfo.genderIndex);
    }

    /**
     * Same narrowing cast as getGender, applied to the Active column.
     */
    @Override
    public int getActive() {
        this.proxyState.a().e();
        return (int) this.proxyState.b().f(this.columnInfo.activeIndex);
    }

    // The primary key may only be set while the object is being created.
    @Override
    public void setIdValue(int i) {
        // When d() is true this method does nothing, so the argument i is never stored in either
        // branch. The key value is set only when copy creates the row.
        if (!this.proxyState.d()) {
            this.proxyState.a().e();
            // a().e() runs before the throw, so any exception it raises takes precedence over this
            // RealmException.
            throw new RealmException("Primary key field 'ID' cannot be changed after object was created.");
        }
    }

    /**
     * int setters have no null branch. The value goes to the same a call on the row, or to the
     * row.b() path with row.c() and a final true.
     */
    @Override
    public void setGender(int i) {
        if (!this.proxyState.d()) {
            this.proxyState.a().e();
            this.proxyState.b().a(this.columnInfo.genderIndex, i);
        } else if (this.proxyState.c()) {
            Row row = this.proxyState.b();
            row.b().a(this.columnInfo.genderIndex, row.c(), i, true);
        }
    }

    /**
     * Two proxies are equal when they have the same path from a().f(), the same table name and the
     * same row position, even if they are different Java objects.
     */
    @Override
    public boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        // The getClass comparison means a plain OutfitParts is never equal to a proxy, even with
        // the same field values.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        OutfitPartsRealmProxy outfitPartsRealmProxy = (OutfitPartsRealmProxy) obj;
        // Null paths count as equal only if both are null. One null path and one non-null path
        // give false.
        String path = this.proxyState.a().f();
        String otherPath = outfitPartsRealmProxy.proxyState.a().f();
        if (path != null) {
            if (!path.equals(otherPath)) {
                return false;
            }
        } else if (otherPath != null) {
            return false;
        }
        // The table name comes from the row's table through b().b().h() and is compared with the
        // same null rule as the paths.
        String tableName = this.proxyState.b().b().h();
        String otherTableName = outfitPartsRealmProxy.proxyState.b().b().h();
        if (tableName != null) {
            if (!tableName.equals(otherTableName)) {
                return false;
            }
        } else if (otherTableName != null) {
            return false;
        }
        // The row positions are compared last. Equal paths and tables with rows 3 and 4 give
        // false.
        if (this.proxyState.b().c() != outfitPartsRealmProxy.proxyState.b().c()) {
            z = false;
        }
        return z;
    }

    /**
     * Same write paths as setGender, targeting the Active column.
     */
    @Override
    public void setActive(int i) {
        if (!this.proxyState.d()) {
            this.proxyState.a().e();
            this.proxyState.b().a(this.columnInfo.activeIndex, i);
        } else if (this.proxyState.c()) {
            Row row = this.proxyState.b();
            row.b().a(this.columnInfo.activeIndex, row.c(), i, true);
        }
    }

    /**
     * Combines the same three values that equals compares, so equal proxies get equal hash codes.
     */
    @Override
    public int hashCode() {
        int i = 0;
        String path = this.proxyState.a().f();
        String tableName = this.proxyState.b().b().h();
        long rowIndex = this.proxyState.b().c();
        // A null path or table name adds 0. Example with both null and row 5: (0+527)*31 = 16337,
        // then 16337*31 = 506447, plus 5 gives 506452.
        int hashCode = path != null ? path.hashCode() : 0;
        int result = (hashCode + 527) * 31;
        if (tableName != null) {
            i = tableName.hashCode();
        }
        // The row position is folded to int by XOR of its high and low 32 bits. Rows below 2^32
        // therefore add their own value.
        return (((result + i) * 31) + ((int) ((rowIndex >>> 32) ^ rowIndex)));
    }

    /**
     * Writes the OutfitName column with the same two-path and null logic as the other string
     * setters.
     */
    @Override
    public void setOutfitName(java.lang.String str) {
        if (!this.proxyState.d()) {
            this.proxyState.a().e();
            if (str == null) {
                this.proxyState.b().c(this.columnInfo.outfitNameIndex);
            } else {
                this.proxyState.b().a(this.columnInfo.outfitNameIndex, str);
            }
        } else if (this.proxyState.c()) {
            Row row = this.proxyState.b();
            if (str == null) {
                row.b().a(this.columnInfo.outfitNameIndex, row.c(), true);
            } else {
                row.b().a(this.columnInfo.outfitNameIndex, row.c(), str, true);
            }
        }
    }

    @Override
    public void setImageNameTop(java.lang.String str) {
        if (!this.proxyState.d()) {
            this.proxyState.a().e();
            if (str == null) {
                this.proxyState.b().c(this.columnInfo.imageNameTopIndex);
            } else {
                this.proxyState.b().a(this.columnInfo.imageNameTopIndex, str);
            }
        } else if (this.proxyState.c()) {
            Row row = this.proxyState.b();
            if (str == null) {
                row.b().a(this.columnInfo.imageNameTopIndex, row.c(), true);
            } else {
                row.b().a(this.columnInfo.imageNameTopIndex, row.c(), str, true);
            }
        }
    }

    @Override
    public void setImageNameBottom(java.lang.String str) {
        if (!this.proxyState.d()) {
            this.proxyState.a().e();
            if (str == null) {
                this.proxyState.b().c(this.columnInfo.imageNameBottomIndex);
            } else {
                this.proxyState.b().a(this.columnInfo.imageNameBottomIndex, str);
            }
        } else if (this.proxyState.c()) {
            Row row = this.proxyState.b();
            if (str == null) {
                row.b().a(this.columnInfo.imageNameBottomIndex, row.c(), true);
            } else {
                row.b().a(this.columnInfo.imageNameBottomIndex, row.c(), str, true);
            }
        }
    }

    /**
     * The key is read as a long and narrowed to int, the same as the other int getters.
     */
    @Override
    public int getId() {
        this.proxyState.a().e();
        return (int) this.proxyState.b().f(this.columnInfo.idIndex);
    }

    @Override
    public void setImageNameShoes(java.lang.String str) {
        if (!this.proxyState.d()) {
            this.proxyState.a().e();
            if (str == null) {
                this.proxyState.b().c(this.columnInfo.imageNameShoesIndex);
            } else {
                this.proxyState.b().a(this.columnInfo.imageNameShoesIndex, str);
            }
        } else if (this.proxyState.c()) {
            Row row = this.proxyState.b();
            if (str == null) {
                row.b().a(this.columnInfo.imageNameShoesIndex, row.c(), true);
            } else {
                row.b().a(this.columnInfo.imageNameShoesIndex, row.c(), str, true);
            }
        }
    }

    /**
     * A stored null comes back as null; toString turns it into the text "null".
     */
    @Override
    public java.lang.String getOutfitName() {
        this.proxyState.a().e();
        return this.proxyState.b().k(this.columnInfo.outfitNameIndex);
    }

    @Override
    public void setImageNameSuit(java.lang.String str) {
        if (!this.proxyState.d()) {
            this.proxyState.a().e();
            if (str == null) {
                this.proxyState.b().c(this.columnInfo.imageNameSuitIndex);
            } else {
                this.proxyState.b().a(this.columnInfo.imageNameSuitIndex, str);
            }
        } else if (this.proxyState.c()) {
            Row row = this.proxyState.b();
            if (str == null) {
                row.b().a(this.columnInfo.imageNameSuitIndex, row.c(), true);
            } else {
                row.b().a(this.columnInfo.imageNameSuitIndex, row.c(), str, true);
            }
        }
    }

    @Override
    public void setServerShoesPath(java.lang.String str) {
        if (!this.proxyState.d()) {
            this.proxyState.a().e();
            if (str == null) {
                this.proxyState.b().c(this.columnInfo.serverShoesPathIndex);
            } else {
                this.proxyState.b().a(this.columnInfo.serverShoesPathIndex, str);
            }
        } else if (this.proxyState.c()) {
            Row row = this.proxyState.b();
            if (str == null) {
                row.b().a(this.columnInfo.serverShoesPathIndex, row.c(), true);
            } else {
                row.b().a(this.columnInfo.serverShoesPathIndex, row.c(), str, true);
            }
        }
    }

    @Override
    public void setLocalShoesPath(java.lang.String str) {
        if (!this.proxyState.d()) {
            this.proxyState.a().e();
            if (str == null) {
                this.proxyState.b().c(this.columnInfo.localShoesPathIndex);
            } else {
                this.proxyState.b().a(this.columnInfo.localShoesPathIndex, str);
            }
        } else if (this.proxyState.c()) {
            Row row = this.proxyState.b();
            if (str == null) {
                row.b().a(this.columnInfo.localShoesPathIndex, row.c(), true);
            } else {
                row.b().a(this.columnInfo.localShoesPathIndex, row.c(), str, true);
            }
        }
    }

    @Override
    public void setServerBottomPath(java.lang.String str) {
        if (!this.proxyState.d()) {
            this.proxyState.a().e();
            if (str == null) {
                this.proxyState.b().c(this.columnInfo.serverBottomPathIndex);
            } else {
                this.proxyState.b().a(this.columnInfo.serverBottomPathIndex, str);
            }
        } else if (this.proxyState.c()) {
            Row row = this.proxyState.b();
            if (str == null) {
                row.b().a(this.columnInfo.serverBottomPathIndex, row.c(), true);
            } else {
                row.b().a(this.columnInfo.serverBottomPathIndex, row.c(), str, true);
            }
        }
    }

    @Override
    public void setLocalBottomPath(java.lang.String str) {
        if (!this.proxyState.d()) {
            this.proxyState.a().e();
            if (str == null) {
                this.proxyState.b().c(this.columnInfo.localBottomPathIndex);
            } else {
                this.proxyState.b().a(this.columnInfo.localBottomPathIndex, str);
            }
        } else if (this.proxyState.c()) {
            Row row = this.proxyState.b();
            if (str == null) {
                row.b().a(this.columnInfo.localBottomPathIndex, row.c(), true);
            } else {
                row.b().a(this.columnInfo.localBottomPathIndex, row.c(), str, true);
            }
        }
    }

    @Override
    public void setServerTopPath(java.lang.String str) {
        if (!this.proxyState.d()) {
            this.proxyState.a().e();
            if (str == null) {
                this.proxyState.b().c(this.columnInfo.serverTopPathIndex);
            } else {
                this.proxyState.b().a(this.columnInfo.serverTopPathIndex, str);
            }
        } else if (this.proxyState.c()) {
            Row row = this.proxyState.b();
            if (str == null) {
                row.b().a(this.columnInfo.serverTopPathIndex, row.c(), true);
            } else {
                row.b().a(this.columnInfo.serverTopPathIndex, row.c(), str, true);
            }
        }
    }

    @Override
    public void setLocalTopPath(java.lang.String str) {
        if (!this.proxyState.d()) {
            this.proxyState.a().e();
            if (str == null) {
                this.proxyState.b().c(this.columnInfo.localTopPathIndex);
            } else {
                this.proxyState.b().a(this.columnInfo.localTopPathIndex, str);
            }
        } else if (this.proxyState.c()) {
            Row row = this.proxyState.b();
            if (str == null) {
                row.b().a(this.columnInfo.localTopPathIndex, row.c(), true);
            } else {
                row.b().a(this.columnInfo.localTopPathIndex, row.c(), str, true);
            }
        }
    }

    @Override
    public void setServerSuitPath(java.lang.String str) {
        if (!this.proxyState.d()) {
            this.proxyState.a().e();
            if (str == null) {
                this.proxyState.b().c(this.columnInfo.serverSuitPathIndex);
            } else {
                this.proxyState.b().a(this.columnInfo.serverSuitPathIndex, str);
            }
        } else if (this.proxyState.c()) {
            Row row = this.proxyState.b();
            if (str == null) {
                row.b().a(this.columnInfo.serverSuitPathIndex, row.c(), true);
            } else {
                row.b().a(this.columnInfo.serverSuitPathIndex, row.c(), str, true);
            }
        }
    }

    @Override
    public java.lang.String getServerBottomPath() {
        this.proxyState.a().e();
        return this.proxyState.b().k(this.columnInfo.serverBottomPathIndex);
    }

    @Override
    public java.lang.String getServerShoesPath() {
        this.proxyState.a().e();
        return this.proxyState.b().k(this.columnInfo.serverShoesPathIndex);
    }

    @Override
    public java.lang.String getLocalShoesPath() {
        this.proxyState.a().e();
        return this.proxyState.b().k(this.columnInfo.localShoesPathIndex);
    }

    @Override
    public java.lang.String getImageNameTop() {
        this.proxyState.a().e();
        return this.proxyState.b().k(this.columnInfo.imageNameTopIndex);
    }

    @Override
    public java.lang.String getImageNameBottom() {
        this.proxyState.a().e();
        return this.proxyState.b().k(this.columnInfo.imageNameBottomIndex);
    }

    @Override
    public java.lang.String getImageNameShoes() {
        this.proxyState.a().e();
        return this.proxyState.b().k(this.columnInfo.imageNameShoesIndex);
    }

    @Override
    public java.lang.String getImageNameSuit() {
        this.proxyState.a().e();
        return this.proxyState.b().k(this.columnInfo.imageNameSuitIndex);
    }

    /**
     * Every field is read through its getter, so each read runs the same a().e() call first.
     * Non-null strings are read twice, once for the test and once to append.
     */
    @Override
    public java.lang.String toString() {
        // If RealmObject.a(this) returns false, no getter is called and only "Invalid object" is
        // returned.
        if (!RealmObject.a(this)) {
            return "Invalid object";
        }
        // Builds text such as OutfitParts = proxy[{ID:7},{OutfitName:null},...,{Active:1}] with
        // the fields in FIELD_NAMES order.
        StringBuilder stringBuilder = new StringBuilder("OutfitParts = proxy[");
        stringBuilder.append("{").append("ID").append(":");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("OutfitName").append(":");
        stringBuilder.append(getOutfitName() != null ? getOutfitName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("ImageNameTop").append(":");
        stringBuilder.append(getImageNameTop() != null ? getImageNameTop() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("ImageNameBottom").append(":");
        stringBuilder.append(getImageNameBottom() != null ? getImageNameBottom() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("ImageNameShoes").append(":");
        stringBuilder.append(getImageNameShoes() != null ? getImageNameShoes() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("ImageNameSuit").append(":");
        stringBuilder.append(getImageNameSuit() != null ? getImageNameSuit() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("ServerShoesPath").append(":");
        stringBuilder.append(getServerShoesPath() != null ? getServerShoesPath() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("LocalShoesPath").append(":");
        stringBuilder.append(getLocalShoesPath() != null ? getLocalShoesPath() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("ServerBottomPath").append(":");
        stringBuilder.append(getServerBottomPath() != null ? getServerBottomPath() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("LocalBottomPath").append(":");
        stringBuilder.append(getLocalBottomPath() != null ? getLocalBottomPath() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("ServerTopPath").append(":");
        stringBuilder.append(getServerTopPath() != null ? getServerTopPath() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("LocalTopPath").append(":");
        stringBuilder.append(getLocalTopPath() != null ? getLocalTopPath() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("ServerSuitPath").append(":");
        stringBuilder.append(getServerSuitPath() != null ? getServerSuitPath() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("LocalSuitPath").append(":");
        stringBuilder.append(getLocalSuitPath() != null ? getLocalSuitPath() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("StyleType").append(":");
        stringBuilder.append(getStyleType() != null ? getStyleType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("Gender").append(":");
        stringBuilder.append(getGender());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("Active").append(":");
        stringBuilder.append(getActive());
        stringBuilder.append("}");
        // The closing bracket matches the "proxy[" opened at the start.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    // Binds this proxy to the Realm, row and column info of the current object context.
    @Override
    public void y_() {
        // Because of the null check only the first call binds the proxy; later calls keep the
        // existing state even if the context has changed.
        if (this.proxyState == null) {
            // Reads the same context that copyOrUpdate fills before creating a proxy for a found
            // row.
            BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.g_3.get();
            // The cast requires the context to hold an OutfitPartsColumnInfo; a different subclass
            // raises ClassCastException here.
            this.columnInfo = (OutfitPartsColumnInfo) objectContext.c();
            // The new state receives four values in turn, from the context's a, b, d and e calls.
            this.proxyState = new ProxyState<>(this);
            this.proxyState.a(objectContext.a());
            this.proxyState.a(objectContext.b());
            this.proxyState.a(objectContext.d());
            this.proxyState.a(objectContext.e());
        }
    }

    /**
     * Returns the state set by y_, or null if y_ has not run. copyOrUpdate reads this on the
     * source object to decide whether it already belongs to a Realm.
     */
    @Override
    public ProxyState<?> z_() {
        return this.proxyState;
    }
}
