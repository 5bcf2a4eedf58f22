/*
 * Maps the StickerSubCategory model onto the twelve-column table "class_StickerSubCategory". Each
 * instance reaches its row through proxyState and columnInfo, which y_ fills from the current
 * thread's object context, and every getter and setter reads or writes the column whose position
 * ColumnIndices holds. The static methods manage the schema and copying: initTable declares the
 * twelve fields, validateTable checks an existing table against them and returns the column
 * positions, and copyOrUpdate, copy and update move a plain object's values into a row found or
 * created by its ID. equals and hashCode both identify an object by the same three values:
 * proxyState.a().f(), the table's h() and the row's c().
 */
package io.realm;

import com.galteno.sticker.models.db.StickerSubCategory;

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
 * Extends the model class, so code typed against StickerSubCategory can hold this proxy and have
 * its realmGet$/realmSet$ calls served from a table row.
 */
public class StickerSubCategoryRealmProxy extends StickerSubCategory
    implements RealmObjectProxy, StickerSubCategoryRealmProxyInterface {

  /**
   * Column positions for this table, taken from the object context in y_; every accessor indexes
   * the row through it, so it must be set before any getter or setter runs.
   */
  private ColumnIndices columnInfo;
  /**
   * Stays null until y_ runs; the null check in y_ relies on this to bind an instance only once.
   */
  private ProxyState<StickerSubCategory> proxyState;
  /**
   * Holds the twelve persisted field names in the same order that initTable declares them and
   * ColumnIndices resolves them; the list is wrapped unmodifiable so it cannot be changed after
   * class load.
   */
  private static final List<String> FIELD_NAMES;
  static {
    List<String> fieldNames = new ArrayList<String>();
    fieldNames.add("ID");
    fieldNames.add("StickerCategoryID");
    fieldNames.add("Type");
    fieldNames.add("LocalImageURL");
    fieldNames.add("ServerImageURL");
    fieldNames.add("IsLocked");
    fieldNames.add("CreationDate");
    fieldNames.add("Active");
    fieldNames.add("Name");
    fieldNames.add("PackageID");
    fieldNames.add("Gender");
    fieldNames.add("UserID");
    FIELD_NAMES = Collections.unmodifiableList(fieldNames);
  }

  StickerSubCategoryRealmProxy() {
    proxyState.e();
  }

  // Binds this proxy to the object context prepared for the current thread.
  @Override
  public void y_() {
    // A second call leaves the first binding in place, because the whole setup only runs while
    // proxyState is still null.
    if (proxyState == null) {
      // Reads the per-thread context, so this must run while that context is filled, as
      // copyOrUpdate arranges between threadContext.a(...) and threadContext.f().
      final BaseRealm.RealmObjectContext context = BaseRealm.g_3.get();
      this.columnInfo = (ColumnIndices) context.c();
      this.proxyState = new ProxyState<>(this);
      proxyState.a(context.a());
      proxyState.a(context.b());
      proxyState.a(context.d());
      proxyState.a(context.e());
    }
  }


  /**
   * The ID column is the primary key: on the proxyState.d() branch the value is ignored, and on
   * the other branch the call always throws RealmException, so ID can only be given when the row
   * is created, as copy does through realm.a(...).
   */
  @Override
  public void realmSet$ID(int value) {
    if (this.proxyState.d()) {
      // the primary key is set when the object is created
    } else {
      proxyState.a().e();
      throw new RealmException("Primary key field 'ID' cannot be changed after object was created.");
    }
  }

  /**
   * Every non-key setter uses two branches. When proxyState.d() is true it writes through the
   * row's table with row.c() and a trailing true, and skips the write when proxyState.c() is
   * false. Otherwise it calls proxyState.a().e() and writes straight to the row.
   */
  @Override
  public void realmSet$StickerCategoryID(int value) {
    if (this.proxyState.d()) {
      // Returning here means a value set while proxyState.c() is false is silently dropped rather
      // than stored.
      if (!proxyState.c()) return;
      final Row row = this.proxyState.b();
      // Writes through the table, addressed by the row's c(), instead of through the row itself as
      // the other branch does.
      row.b().a(columnInfo.stickerCategoryIDIndex, row.c(), value, true);
    } else {
      proxyState.a().e();
      // The same proxyState.a().e() call precedes every direct row access in this class, getters
      // included.
      this.proxyState.b().a(columnInfo.stickerCategoryIDIndex,  value);
    }
  }

  /**
   * Same two-branch pattern as realmSet$StickerCategoryID, applied to typeIndex.
   */
  @Override
  public void realmSet$Type(int value) {
    if (this.proxyState.d()) {
      if (!proxyState.c()) return;
      final Row row = this.proxyState.b();
      row.b().a(columnInfo.typeIndex, row.c(), value, true);
    } else {
      proxyState.a().e();
      this.proxyState.b().a(columnInfo.typeIndex,  value);
    }
  }

  /**
   * String setters add null handling to the usual two branches: a null value goes through a call
   * with no value argument, a three-argument table call on one branch and row.c(index) on the
   * other, while non-null values are written as usual.
   */
  @Override
  public void realmSet$LocalImageURL(String value) {
    if (this.proxyState.d()) {
      if (!proxyState.c()) return;
      final Row row = this.proxyState.b();
      // Null is accepted here because initTable declares the String fields with a final false flag
      // and validateTable requires their columns to pass table.a(index).
      if (value == null) {
        row.b().a(columnInfo.localImageURLIndex, row.c(), true);
      } else {
        row.b().a(columnInfo.localImageURLIndex, row.c(), value, true);
      }
    } else {
      proxyState.a().e();
      if (value == null) {
        // The direct-row branch stores null through c(localImageURLIndex) rather than passing null
        // to a(...).
        proxyState.b().c(columnInfo.localImageURLIndex);
      } else {
        this.proxyState.b().a(columnInfo.localImageURLIndex,  value);
      }
    }
  }

  /**
   * Same null-aware pattern as realmSet$LocalImageURL, applied to serverImageURLIndex.
   */
  @Override
  public void realmSet$ServerImageURL(String value) {
    if (this.proxyState.d()) {
      if (!proxyState.c()) return;
      final Row row = this.proxyState.b();
      if (value == null) {
        row.b().a(columnInfo.serverImageURLIndex, row.c(), true);
      } else {
        row.b().a(columnInfo.serverImageURLIndex, row.c(), value, true);
      }
    } else {
      proxyState.a().e();
      if (value == null) {
        proxyState.b().c(columnInfo.serverImageURLIndex);
      } else {
        this.proxyState.b().a(columnInfo.serverImageURLIndex,  value);
      }
    }
  }

  /**
   * Boolean column written with the same two-branch pattern; unlike the String setters there is no
   * null case.
   */
  @Override
  public void realmSet$IsLocked(boolean value) {
    if (this.proxyState.d()) {
      if (!proxyState.c()) return;
      final Row row = this.proxyState.b();
      row.b().a(columnInfo.isLockedIndex, row.c(), value, true);
    } else {
      proxyState.a().e();
      this.proxyState.b().a(columnInfo.isLockedIndex,  value);
    }
  }

  /**
   * CreationDate is stored as a long without narrowing, so its full range round-trips through
   * realmGet$CreationDate.
   */
  @Override
  public void realmSet$CreationDate(long value) {
    if (this.proxyState.d()) {
      if (!proxyState.c()) return;
      final Row row = this.proxyState.b();
      row.b().a(columnInfo.creationDateIndex, row.c(), value, true);
    } else {
      proxyState.a().e();
      this.proxyState.b().a(columnInfo.creationDateIndex,  value);
    }
  }

  /**
   * Same two-branch pattern as the other int setters, applied to activeIndex.
   */
  @Override
  public void realmSet$Active(int value) {
    if (this.proxyState.d()) {
      if (!proxyState.c()) return;
      final Row row = this.proxyState.b();
      row.b().a(columnInfo.activeIndex, row.c(), value, true);
    } else {
      proxyState.a().e();
      this.proxyState.b().a(columnInfo.activeIndex,  value);
    }
  }

  /**
   * Same null-aware pattern as the other String setters, applied to nameIndex.
   */
  @Override
  public void realmSet$Name(String value) {
    if (this.proxyState.d()) {
      if (!proxyState.c()) return;
      final Row row = this.proxyState.b();
      if (value == null) {
        row.b().a(columnInfo.nameIndex, row.c(), true);
      } else {
        row.b().a(columnInfo.nameIndex, row.c(), value, true);
      }
    } else {
      proxyState.a().e();
      if (value == null) {
        proxyState.b().c(columnInfo.nameIndex);
      } else {
        this.proxyState.b().a(columnInfo.nameIndex,  value);
      }
    }
  }

  /**
   * Same two-branch pattern as the other int setters, applied to packageIDIndex.
   */
  @Override
  public void realmSet$PackageID(int value) {
    if (this.proxyState.d()) {
      if (!proxyState.c()) return;
      final Row row = this.proxyState.b();
      row.b().a(columnInfo.packageIDIndex, row.c(), value, true);
    } else {
      proxyState.a().e();
      this.proxyState.b().a(columnInfo.packageIDIndex,  value);
    }
  }

  /**
   * Same two-branch pattern as the other int setters, applied to genderIndex.
   */
  @Override
  public void realmSet$Gender(int value) {
    if (this.proxyState.d()) {
      if (!proxyState.c()) return;
      final Row row = this.proxyState.b();
      row.b().a(columnInfo.genderIndex, row.c(), value, true);
    } else {
      proxyState.a().e();
      this.proxyState.b().a(columnInfo.genderIndex,  value);
    }
  }

  /**
   * Same null-aware pattern as the other String setters, applied to userIDIndex.
   */
  @Override
  public void realmSet$UserID(String value) {
    if (this.proxyState.d()) {
      if (!proxyState.c()) return;
      final Row row = this.proxyState.b();
      if (value == null) {
        row.b().a(columnInfo.userIDIndex, row.c(), true);
      } else {
        row.b().a(columnInfo.userIDIndex, row.c(), value, true);
      }
    } else {
      proxyState.a().e();
      if (value == null) {
        proxyState.b().c(columnInfo.userIDIndex);
      } else {
        this.proxyState.b().a(columnInfo.userIDIndex,  value);
      }
    }
  }

  /**
   * Int getters read the column with f(...) and narrow the result with (int), so a stored
   * 4294967301 would come back as 5. Only realmGet$CreationDate keeps the full long.
   */
  @Override
  public int realmGet$ID() {
    proxyState.a().e();
    return (int) proxyState.b().f(columnInfo.idIndex);
  }

  @Override
  public int realmGet$StickerCategoryID() {
    proxyState.a().e();
    return (int) proxyState.b().f(columnInfo.stickerCategoryIDIndex);
  }

  @Override
  public int realmGet$Type() {
    proxyState.a().e();
    return (int) proxyState.b().f(columnInfo.typeIndex);
  }

  /**
   * The String getters return whatever k(...) yields for the column, and toString treats a null
   * result as possible for all four String fields.
   */
  @Override
  public String realmGet$LocalImageURL() {
    proxyState.a().e();
    return proxyState.b().k(columnInfo.localImageURLIndex);
  }

  @Override
  public String realmGet$ServerImageURL() {
    proxyState.a().e();
    return proxyState.b().k(columnInfo.serverImageURLIndex);
  }

  /**
   * Booleans are read with g(...) rather than f(...), matching the BOOLEAN type that validateTable
   * demands for IsLocked.
   */
  @Override
  public boolean realmGet$IsLocked() {
    proxyState.a().e();
    return proxyState.b().g(columnInfo.isLockedIndex);
  }

  /**
   * No cast here, unlike the int getters, because the field itself is a long.
   */
  @Override
  public long realmGet$CreationDate() {
    proxyState.a().e();
    return proxyState.b().f(columnInfo.creationDateIndex);
  }

  @Override
  public int realmGet$Active() {
    proxyState.a().e();
    return (int) proxyState.b().f(columnInfo.activeIndex);
  }

  @Override
  public String realmGet$Name() {
    proxyState.a().e();
    return proxyState.b().k(columnInfo.nameIndex);
  }

  @Override
  public int realmGet$PackageID() {
    proxyState.a().e();
    return (int) proxyState.b().f(columnInfo.packageIDIndex);
  }

  @Override
  public int realmGet$Gender() {
    proxyState.a().e();
    return (int) proxyState.b().f(columnInfo.genderIndex);
  }

  @Override
  public String realmGet$UserID() {
    proxyState.a().e();
    return proxyState.b().k(columnInfo.userIDIndex);
  }

  /**
   * Checks an existing table against this model and returns its column positions. It stops at the
   * first mismatch, in this order: table present, column count, primary key, then for each field
   * its presence, type and null rule. With allowExtraColumns true, surplus columns are only
   * logged.
   */
  public static ColumnIndices validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
    // A missing table is reported as RealmMigrationNeededException, with sharedRealm.g() passed as
    // the first argument, like every migration error below.
    if (!sharedRealm.a("class_StickerSubCategory")) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "The 'StickerSubCategory' class is missing from the schema for this Realm.");
    }
    Table table = sharedRealm.b("class_StickerSubCategory");
    final long columnCount = table.b();
    // Exactly 12 columns passes silently. For example, 11 always throws, and 13 is logged when
    // allowExtraColumns is true and throws when it is false.
    if (columnCount != 12) {
      if (columnCount < 12) {
        throw new RealmMigrationNeededException(sharedRealm.g(), "Field count is less than expected - expected 12 but was " + columnCount);
      }
      if (allowExtraColumns) {
        RealmLog.a("Field count is more than expected - expected 12 but was %1$d", columnCount);
      } else {
        throw new RealmMigrationNeededException(sharedRealm.g(), "Field count is more than expected - expected 12 but was " + columnCount);
      }
    }
    // Maps each column name to its type so later checks look fields up by name; with extra columns
    // present, the unknown names are collected but never checked.
    final Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
    for (long i = 0; i < columnCount; ++i) {
      columnTypes.put(table.b(i), table.c(i));
    }

    // Column positions are resolved by name here, before the key and field checks, and the same
    // object is returned at the end.
    final ColumnIndices columnInfo = new ColumnIndices(sharedRealm, table);

    // The table must report a primary key through table.d(), and that key must sit on the column
    // resolved for ID.
    if (!table.d()) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Primary key not defined for field 'ID' in existing Realm file. @PrimaryKey was added.");
    }
    // table.c() is the same value copyOrUpdate uses as pkColumnIndex. If it names another column,
    // the message reports that column's name, read with table.b(table.c()).
    if (table.c() != columnInfo.idIndex) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Primary Key annotation definition was changed, from field " + table.b(table.c()) + " to field ID");
    }
    if (!columnTypes.containsKey("ID")) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'ID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("ID") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'int' for field 'ID' in existing Realm file.");
    }
    // This case throws IllegalStateException, not RealmMigrationNeededException, so a caller
    // catching only the migration exception will not intercept it.
    if (table.a(columnInfo.idIndex) && table.j(columnInfo.idIndex) != -1L) {
      throw new IllegalStateException("Cannot migrate an object with null value in field 'ID'. Either maintain the same type for primary key field 'ID', or remove the object with null value before migration.");
    }
    // Unlike the checks around it, this looks up the ID column by name with table.a("ID") rather
    // than through columnInfo.idIndex.
    if (!table.i(table.a("ID"))) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Index not defined for field 'ID' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
    }
    if (!columnTypes.containsKey("StickerCategoryID")) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'StickerCategoryID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("StickerCategoryID") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'int' for field 'StickerCategoryID' in existing Realm file.");
    }
    // Primitive fields (int, long, boolean) fail when table.a(index) is true; the message calls
    // this supporting null values.
    if (table.a(columnInfo.stickerCategoryIDIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'StickerCategoryID' does support null values in the existing Realm file. Use corresponding boxed type for field 'StickerCategoryID' or migrate using RealmObjectSchema.setNullable().");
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
    if (!columnTypes.containsKey("LocalImageURL")) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'LocalImageURL' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("LocalImageURL") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'String' for field 'LocalImageURL' in existing Realm file.");
    }
    // String fields follow the opposite rule and fail when table.a(index) is false, matching the
    // null handling in their setters.
    if (!table.a(columnInfo.localImageURLIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'LocalImageURL' is required. Either set @Required to field 'LocalImageURL' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("ServerImageURL")) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'ServerImageURL' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("ServerImageURL") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'String' for field 'ServerImageURL' in existing Realm file.");
    }
    if (!table.a(columnInfo.serverImageURLIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'ServerImageURL' is required. Either set @Required to field 'ServerImageURL' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("IsLocked")) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'IsLocked' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("IsLocked") != RealmFieldType.BOOLEAN) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'boolean' for field 'IsLocked' in existing Realm file.");
    }
    // Same primitive rule applied to the boolean IsLocked column.
    if (table.a(columnInfo.isLockedIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'IsLocked' does support null values in the existing Realm file. Use corresponding boxed type for field 'IsLocked' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("CreationDate")) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'CreationDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("CreationDate") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'long' for field 'CreationDate' in existing Realm file.");
    }
    // CreationDate is checked as INTEGER, the same column type used for the int fields, and
    // follows the primitive rule.
    if (table.a(columnInfo.creationDateIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'CreationDate' does support null values in the existing Realm file. Use corresponding boxed type for field 'CreationDate' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("Active")) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'Active' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("Active") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'int' for field 'Active' in existing Realm file.");
    }
    if (table.a(columnInfo.activeIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'Active' does support null values in the existing Realm file. Use corresponding boxed type for field 'Active' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("Name")) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'Name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("Name") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'String' for field 'Name' in existing Realm file.");
    }
    if (!table.a(columnInfo.nameIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'Name' is required. Either set @Required to field 'Name' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("PackageID")) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'PackageID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("PackageID") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'int' for field 'PackageID' in existing Realm file.");
    }
    if (table.a(columnInfo.packageIDIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'PackageID' does support null values in the existing Realm file. Use corresponding boxed type for field 'PackageID' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("Gender")) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'Gender' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("Gender") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'int' for field 'Gender' in existing Realm file.");
    }
    if (table.a(columnInfo.genderIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'Gender' does support null values in the existing Realm file. Use corresponding boxed type for field 'Gender' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("UserID")) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'UserID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("UserID") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'String' for field 'UserID' in existing Realm file.");
    }
    if (!table.a(columnInfo.userIDIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'UserID' is required. Either set @Required to field 'UserID' or migrate using RealmObjectSchema.setNullable().");
    }
    // Reached only after all twelve fields have passed, so a returned value implies the key, types
    // and null rules all match.
    return columnInfo;
  }

  /**
   * Declares the twelve fields on first use and otherwise returns the existing schema from
   * realmSchema.a(...) unchanged, so calling it twice adds nothing.
   */
  public static RealmObjectSchema initTable(RealmSchema realmSchema) {
    if (!realmSchema.c("StickerSubCategory")) {
      RealmObjectSchema realmObjectSchema = realmSchema.b("StickerSubCategory");
      // ID is the only field given true for its first two flags; the third flag is true for every
      // primitive field and false for every String field.
      realmObjectSchema.b("ID", RealmFieldType.INTEGER, true, true, true);
      realmObjectSchema.b("StickerCategoryID", RealmFieldType.INTEGER, false, false, true);
      realmObjectSchema.b("Type", RealmFieldType.INTEGER, false, false, true);
      // A false third flag marks the String fields, the same set that validateTable requires to
      // pass table.a(index).
      realmObjectSchema.b("LocalImageURL", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("ServerImageURL", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("IsLocked", RealmFieldType.BOOLEAN, false, false, true);
      realmObjectSchema.b("CreationDate", RealmFieldType.INTEGER, false, false, true);
      realmObjectSchema.b("Active", RealmFieldType.INTEGER, false, false, true);
      realmObjectSchema.b("Name", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("PackageID", RealmFieldType.INTEGER, false, false, true);
      realmObjectSchema.b("Gender", RealmFieldType.INTEGER, false, false, true);
      realmObjectSchema.b("UserID", RealmFieldType.STRING, false, false, false);
      return realmObjectSchema;
    }
    return realmSchema.a("StickerSubCategory");
  }

  /**
   * Must stay equal to the literal checked and opened in validateTable, or lookups by this name
   * would miss the table.
   */
  public static String getTableName() {
    return "class_StickerSubCategory";
  }

  /**
   * Returns a managed object for the given one. An object whose proxy belongs elsewhere throws,
   * one already held by this realm is returned as is, one found in the cache is reused, and
   * otherwise it either updates the row with the same ID or copies the object into a new row.
   */
  public static StickerSubCategory copyOrUpdate(Realm realm, StickerSubCategory object, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    // The mismatch is detected by comparing field c of the owning realm with realm.c; the message
    // describes it as a different thread.
    if (object instanceof RealmObjectProxy
        && ((RealmObjectProxy) object).z_().a() != null
        && ((RealmObjectProxy) object).z_().a().c != realm.c) {
      throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
    }
    // already managed by this Realm
    if (object instanceof RealmObjectProxy
        && ((RealmObjectProxy) object).z_().a() != null
        && ((RealmObjectProxy) object).z_().a().f().equals(realm.f())) {
      return object;
    }
    // This context is filled just before the proxy is constructed and read by y_, which takes its
    // columnInfo and proxyState from it.
    final BaseRealm.RealmObjectContext threadContext = BaseRealm.g_3.get();
    // The cache maps source objects to proxies already produced in this operation, so the same
    // source is copied at most once.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (StickerSubCategory) cachedRealmObject;
    } else {
      StickerSubCategory realmObject = null;
      boolean canUpdate = update;
      // Update is attempted only when requested and a row with the source's ID already exists;
      // otherwise canUpdate drops to false and the object is copied.
      if (canUpdate) {
        Table table = realm.b(StickerSubCategory.class);
        long pkColumnIndex = table.c();
        // Finds the row whose primary key column equals the source's ID; a result of -1L means no
        // row was found.
        long rowIndex = table.b(pkColumnIndex, ((StickerSubCategoryRealmProxyInterface) object).realmGet$ID());
        if (rowIndex != -1L) {
          try {
            // Fills the thread context with this realm, the found row and the class's column info,
            // so the proxy created next can bind to that row.
            threadContext.a(realm, table.e(rowIndex), realm.f.d(StickerSubCategory.class), false, Collections.<String> emptyList());
            realmObject = new io.realm.StickerSubCategoryRealmProxy();
            // Cached before update runs, so a later lookup of the same source during this
            // operation returns this proxy.
            cache.put(object, (RealmObjectProxy) realmObject);
          } finally {
            // Runs in finally, so it follows threadContext.a(...) even when creating the proxy
            // throws.
            threadContext.f();
          }
        } else {
          // With no matching row, update=true turns into a plain copy with the source's ID.
          canUpdate = false;
        }
      }
      // update writes the fields into the existing row; copy creates a new row.
      if (canUpdate) {
        return update(realm, realmObject, object, cache);
      } else {
        return copy(realm, object, update, cache);
      }
    }
  }

  /**
   * Creates a new row keyed by the source's ID and copies the other eleven fields into it; a
   * source already in the cache returns its cached proxy instead.
   */
  public static StickerSubCategory copy(Realm realm, StickerSubCategory newObject, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (StickerSubCategory) cachedRealmObject;
    } else {
      // The ID goes in at creation because realmSet$ID never stores a value; the setter calls
      // below copy only the eleven non-key fields.
      StickerSubCategory realmObject = realm.a(StickerSubCategory.class,
          ((StickerSubCategoryRealmProxyInterface) newObject).realmGet$ID(),
          false, Collections.<String>emptyList());
      // Cached before the fields are copied, so any later lookup of this source during the same
      // operation finds the new object.
      cache.put(newObject, (RealmObjectProxy) realmObject);
      ((StickerSubCategoryRealmProxyInterface) realmObject).realmSet$StickerCategoryID(((StickerSubCategoryRealmProxyInterface) newObject).realmGet$StickerCategoryID());
      ((StickerSubCategoryRealmProxyInterface) realmObject).realmSet$Type(((StickerSubCategoryRealmProxyInterface) newObject).realmGet$Type());
      ((StickerSubCategoryRealmProxyInterface) realmObject).realmSet$LocalImageURL(((StickerSubCategoryRealmProxyInterface) newObject).realmGet$LocalImageURL());
      ((StickerSubCategoryRealmProxyInterface) realmObject).realmSet$ServerImageURL(((StickerSubCategoryRealmProxyInterface) newObject).realmGet$ServerImageURL());
      ((StickerSubCategoryRealmProxyInterface) realmObject).realmSet$IsLocked(((StickerSubCategoryRealmProxyInterface) newObject).realmGet$IsLocked());
      ((StickerSubCategoryRealmProxyInterface) realmObject).realmSet$CreationDate(((StickerSubCategoryRealmProxyInterface) newObject).realmGet$CreationDate());
      ((StickerSubCategoryRealmProxyInterface) realmObject).realmSet$Active(((StickerSubCategoryRealmProxyInterface) newObject).realmGet$Active());
      ((StickerSubCategoryRealmProxyInterface) realmObject).realmSet$Name(((StickerSubCategoryRealmProxyInterface) newObject).realmGet$Name());
      ((StickerSubCategoryRealmProxyInterface) realmObject).realmSet$PackageID(((StickerSubCategoryRealmProxyInterface) newObject).realmGet$PackageID());
      ((StickerSubCategoryRealmProxyInterface) realmObject).realmSet$Gender(((StickerSubCategoryRealmProxyInterface) newObject).realmGet$Gender());
      ((StickerSubCategoryRealmProxyInterface) realmObject).realmSet$UserID(((StickerSubCategoryRealmProxyInterface) newObject).realmGet$UserID());
      return realmObject;
    }
  }

  /**
   * Overwrites the eleven non-key fields of an existing row with the source's values, null Strings
   * included. ID is left alone because the row was found by that same value.
   */
  static StickerSubCategory update(Realm realm, StickerSubCategory realmObject, StickerSubCategory newObject, Map<RealmModel, RealmObjectProxy> cache) {
    ((StickerSubCategoryRealmProxyInterface) realmObject).realmSet$StickerCategoryID(((StickerSubCategoryRealmProxyInterface) newObject).realmGet$StickerCategoryID());
    ((StickerSubCategoryRealmProxyInterface) realmObject).realmSet$Type(((StickerSubCategoryRealmProxyInterface) newObject).realmGet$Type());
    ((StickerSubCategoryRealmProxyInterface) realmObject).realmSet$LocalImageURL(((StickerSubCategoryRealmProxyInterface) newObject).realmGet$LocalImageURL());
    ((StickerSubCategoryRealmProxyInterface) realmObject).realmSet$ServerImageURL(((StickerSubCategoryRealmProxyInterface) newObject).realmGet$ServerImageURL());
    ((StickerSubCategoryRealmProxyInterface) realmObject).realmSet$IsLocked(((StickerSubCategoryRealmProxyInterface) newObject).realmGet$IsLocked());
    ((StickerSubCategoryRealmProxyInterface) realmObject).realmSet$CreationDate(((StickerSubCategoryRealmProxyInterface) newObject).realmGet$CreationDate());
    ((StickerSubCategoryRealmProxyInterface) realmObject).realmSet$Active(((StickerSubCategoryRealmProxyInterface) newObject).realmGet$Active());
    ((StickerSubCategoryRealmProxyInterface) realmObject).realmSet$Name(((StickerSubCategoryRealmProxyInterface) newObject).realmGet$Name());
    ((StickerSubCategoryRealmProxyInterface) realmObject).realmSet$PackageID(((StickerSubCategoryRealmProxyInterface) newObject).realmGet$PackageID());
    ((StickerSubCategoryRealmProxyInterface) realmObject).realmSet$Gender(((StickerSubCategoryRealmProxyInterface) newObject).realmGet$Gender());
    ((StickerSubCategoryRealmProxyInterface) realmObject).realmSet$UserID(((StickerSubCategoryRealmProxyInterface) newObject).realmGet$UserID());
    // Returns the same proxy it was given, now holding the source's values.
    return realmObject;
  }

  /**
   * Exposes proxyState so copyOrUpdate can inspect another object's owning realm through z_().a().
   */
  @Override
  public ProxyState<?> z_() {
    return proxyState;
  }

  /**
   * Builds a one-line dump of all twelve fields, for example "StickerSubCategory =
   * proxy[{ID:3},{StickerCategoryID:1},...,{UserID:null}]".
   */
  @Override
  public String toString() {
    // When RealmObject.a(this) is false, the placeholder is returned before any getter runs, so no
    // column is read.
    if (!RealmObject.a(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("StickerSubCategory = proxy[");
    stringBuilder.append("{ID:");
    stringBuilder.append(realmGet$ID());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{StickerCategoryID:");
    stringBuilder.append(realmGet$StickerCategoryID());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{Type:");
    stringBuilder.append(realmGet$Type());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{LocalImageURL:");
    // The getter is called twice for each String field, once for the null test and once for the
    // value, and a null becomes the literal text "null".
    stringBuilder.append(realmGet$LocalImageURL() != null ? realmGet$LocalImageURL() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{ServerImageURL:");
    stringBuilder.append(realmGet$ServerImageURL() != null ? realmGet$ServerImageURL() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{IsLocked:");
    stringBuilder.append(realmGet$IsLocked());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{CreationDate:");
    stringBuilder.append(realmGet$CreationDate());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{Active:");
    stringBuilder.append(realmGet$Active());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{Name:");
    stringBuilder.append(realmGet$Name() != null ? realmGet$Name() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{PackageID:");
    stringBuilder.append(realmGet$PackageID());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{Gender:");
    stringBuilder.append(realmGet$Gender());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{UserID:");
    stringBuilder.append(realmGet$UserID() != null ? realmGet$UserID() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Combines the same three values that equals compares, so equal proxies always produce equal
   * hash codes.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.a().f();
    String tableName = proxyState.b().b().h();
    long rowIndex = proxyState.b().c();

    // Standard 17/31 mixing, where a null name or table name adds 0. For example, with both names
    // null and row 5 the result is 31*(31*17+0)+5 = 16342.
    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit row position into an int: for row 4294967297 (2^32+1), 4294967297 ^ 1 =
    // 4294967296, which casts to 0.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Two proxies are equal only if they are of the same class and match on all three of
   * proxyState.a().f(), the table's h() and the row's c(). Field values are never compared.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // getClass() is compared rather than instanceof, so an instance of any other class, the model
    // class included, is never equal.
    if (o == null || getClass() != o.getClass()) return false;

    io.realm.StickerSubCategoryRealmProxy aStickerSubCategory = (io.realm.StickerSubCategoryRealmProxy)o;

    String path = proxyState.a().f();
    String otherPath = aStickerSubCategory.proxyState.a().f();
    // A null-safe comparison: two null paths count as equal, but null against non-null does not.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.b().b().h();
    String otherTableName = aStickerSubCategory.proxyState.b().b().h();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Row positions are compared as longs, with no folding like the one in hashCode.
    if (proxyState.b().c() != aStickerSubCategory.proxyState.b().c()) return false;

    return true;
  }

  /**
   * Holds one column position per persisted field, twelve in total, with the same names and order
   * as FIELD_NAMES. Adding a field means extending the constructor, the copy method and
   * validateTable together.
   */
  static final class ColumnIndices extends ColumnInfo {
    long idIndex;
    long stickerCategoryIDIndex;
    long typeIndex;
    long localImageURLIndex;
    long serverImageURLIndex;
    long isLockedIndex;
    long creationDateIndex;
    long activeIndex;
    long nameIndex;
    long packageIDIndex;
    long genderIndex;
    long userIDIndex;

    /**
     * Resolves each column by name and expected type through a(table, name, type); super(12) sizes
     * the base for the twelve fields.
     */
    ColumnIndices(SharedRealm sharedRealm, Table table) {
      super(12);
      this.idIndex = a(table, "ID", RealmFieldType.INTEGER);
      this.stickerCategoryIDIndex = a(table, "StickerCategoryID", RealmFieldType.INTEGER);
      this.typeIndex = a(table, "Type", RealmFieldType.INTEGER);
      this.localImageURLIndex = a(table, "LocalImageURL", RealmFieldType.STRING);
      this.serverImageURLIndex = a(table, "ServerImageURL", RealmFieldType.STRING);
      this.isLockedIndex = a(table, "IsLocked", RealmFieldType.BOOLEAN);
      this.creationDateIndex = a(table, "CreationDate", RealmFieldType.INTEGER);
      this.activeIndex = a(table, "Active", RealmFieldType.INTEGER);
      this.nameIndex = a(table, "Name", RealmFieldType.STRING);
      this.packageIDIndex = a(table, "PackageID", RealmFieldType.INTEGER);
      this.genderIndex = a(table, "Gender", RealmFieldType.INTEGER);
      this.userIDIndex = a(table, "UserID", RealmFieldType.STRING);
    }

    /**
     * Copy constructor: the base takes src and the mutable flag, then a(src, this) copies all
     * twelve positions over.
     */
    ColumnIndices(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      a(src, this);
    }

    /**
     * Lets the base class produce a copy of this subtype, with the requested mutable flag.
     */
    @Override
    protected final ColumnInfo a(boolean mutable) {
      return new ColumnIndices(this, mutable);
    }

    /**
     * Both arguments must be ColumnIndices, or the casts throw ClassCastException. Any field
     * missing from this list would keep its default of 0 in the copy.
     */
    @Override
    protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final ColumnIndices src = (ColumnIndices) rawSrc;
      final ColumnIndices dst = (ColumnIndices) rawDst;
      dst.idIndex = src.idIndex;
      dst.stickerCategoryIDIndex = src.stickerCategoryIDIndex;
      dst.typeIndex = src.typeIndex;
      dst.localImageURLIndex = src.localImageURLIndex;
      dst.serverImageURLIndex = src.serverImageURLIndex;
      dst.isLockedIndex = src.isLockedIndex;
      dst.creationDateIndex = src.creationDateIndex;
      dst.activeIndex = src.activeIndex;
      dst.nameIndex = src.nameIndex;
      dst.packageIDIndex = src.packageIDIndex;
      dst.genderIndex = src.genderIndex;
      dst.userIDIndex = src.userIDIndex;
    }
  }
}
