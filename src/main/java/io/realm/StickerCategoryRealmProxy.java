/*
 * Maps the StickerCategory model onto the Realm table class_StickerCategory. Its accessors read
 * and write 13 columns through column indexes cached in StickerCategoryColumnInfo. Static helpers
 * declare the schema, check an opened table against the expected layout, and copy or update plain
 * objects into a Realm. copyOrUpdate picks update when a row with the same ID already exists and
 * copy otherwise, and both fill columns through the proxy's own setters. The accessors, equals and
 * hashCode all dereference columnInfo and proxyState, which are null until y_ sets them from the
 * context in BaseRealm.g_3, so y_ has to run before any of them.
 */
package io.realm;

import com.galteno.sticker.models.db.StickerCategory;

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
 * Extends the model class so it can stand in for a StickerCategory, and overrides each
 * realmGet$/realmSet$ accessor of StickerCategoryRealmProxyInterface. Those overrides read and
 * write the row through proxyState instead of Java fields.
 */
public class StickerCategoryRealmProxy extends StickerCategory
    implements RealmObjectProxy, StickerCategoryRealmProxyInterface {

 /**
  * Holds the table column index of each of the 13 persisted fields. Every getter and setter passes
  * one of these indexes to the row, so each field must hold the index of the column its accessor
  * means.
  */
 static final class StickerCategoryColumnInfo extends ColumnInfo {
  long idIndex;
  long nameIndex;
  long serverCategoryTypeIndex;
  long typeIndex;
  /**
   * Backs the localUrl accessors, whose column is named ThumbImagePath.
   */
  long thumbImagePathIndex;
  long creationDateIndex;
  long activeIndex;
  long isPaidIndex;
  long isPurchasedIndex;
  /**
   * Backs the packageId accessors through the PackageID column.
   */
  long packageIDIndex;
  /**
   * Backs the packageFlag accessors through the IsPackage column; the accessor name differs from
   * the column name.
   */
  long isPackageIndex;
  long genderIndex;
  long userIDIndex;

  /**
   * Looks up each column by name and type in table t and records its index. super(13) matches the
   * 13 addColumnDetails calls below, so adding a field means changing both.
   */
  StickerCategoryColumnInfo(SharedRealm realm, Table t) {
   super(13);
   // The names and types here must agree with those createSchema declares and validateTable
   // checks.
   this.idIndex = addColumnDetails(t, "ID", RealmFieldType.INTEGER);
   this.nameIndex = addColumnDetails(t, "Name", RealmFieldType.STRING);
   this.serverCategoryTypeIndex = addColumnDetails(t, "ServerCategoryType", RealmFieldType.INTEGER);
   this.typeIndex = addColumnDetails(t, "Type", RealmFieldType.INTEGER);
   this.thumbImagePathIndex = addColumnDetails(t, "ThumbImagePath", RealmFieldType.STRING);
   this.creationDateIndex = addColumnDetails(t, "CreationDate", RealmFieldType.INTEGER);
   this.activeIndex = addColumnDetails(t, "Active", RealmFieldType.INTEGER);
   this.isPaidIndex = addColumnDetails(t, "IsPaid", RealmFieldType.BOOLEAN);
   this.isPurchasedIndex = addColumnDetails(t, "IsPurchased", RealmFieldType.BOOLEAN);
   this.packageIDIndex = addColumnDetails(t, "PackageID", RealmFieldType.INTEGER);
   this.isPackageIndex = addColumnDetails(t, "IsPackage", RealmFieldType.BOOLEAN);
   this.genderIndex = addColumnDetails(t, "Gender", RealmFieldType.INTEGER);
   this.userIDIndex = addColumnDetails(t, "UserID", RealmFieldType.STRING);
  }

  /**
   * The base takes src and the mutable flag, then copy(src, this) fills the 13 index fields
   * declared in this subclass.
   */
  StickerCategoryColumnInfo(ColumnInfo src, boolean mutable) {
   super(src, mutable);
   copy(src, this);
  }

  /**
   * Returns a new column info with the same indexes and the requested mutable flag.
   */
  @Override
  protected final ColumnInfo copy(boolean mutable) {
   return new StickerCategoryColumnInfo(this, mutable);
  }

  /**
   * Copies every index field from src to dst. Both must be StickerCategoryColumnInfo, or the casts
   * throw ClassCastException. An index field added to the class but left out here keeps its old
   * value in dst.
   */
  @Override
  protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
   final StickerCategoryColumnInfo src = (StickerCategoryColumnInfo) rawSrc;
   final StickerCategoryColumnInfo dst = (StickerCategoryColumnInfo) rawDst;
   dst.idIndex = src.idIndex;
   dst.nameIndex = src.nameIndex;
   dst.serverCategoryTypeIndex = src.serverCategoryTypeIndex;
   dst.typeIndex = src.typeIndex;
   dst.thumbImagePathIndex = src.thumbImagePathIndex;
   dst.creationDateIndex = src.creationDateIndex;
   dst.activeIndex = src.activeIndex;
   dst.isPaidIndex = src.isPaidIndex;
   dst.isPurchasedIndex = src.isPurchasedIndex;
   dst.packageIDIndex = src.packageIDIndex;
   dst.isPackageIndex = src.isPackageIndex;
   dst.genderIndex = src.genderIndex;
   dst.userIDIndex = src.userIDIndex;
  }
 }

 /**
  * Column indexes for this proxy's table. y_ sets them once from the context object; they are null
  * until then.
  */
 private StickerCategoryColumnInfo columnInfo;
 /**
  * Per-object state. y_ treats null here as not yet set up, so the field is assigned only on the
  * first y_ call.
  */
 private ProxyState<StickerCategory> proxyState;
 /**
  * Persisted column names, in the same order as the column info constructor. The list is wrapped
  * unmodifiable so no caller can change the shared static list.
  */
 private static final List<String> FIELD_NAMES;
 static {
  List<String> fieldNames = new ArrayList<String>();
  fieldNames.add("ID");
  fieldNames.add("Name");
  fieldNames.add("ServerCategoryType");
  fieldNames.add("Type");
  fieldNames.add("ThumbImagePath");
  fieldNames.add("CreationDate");
  fieldNames.add("Active");
  fieldNames.add("IsPaid");
  fieldNames.add("IsPurchased");
  fieldNames.add("PackageID");
  fieldNames.add("IsPackage");
  fieldNames.add("Gender");
  fieldNames.add("UserID");
  FIELD_NAMES = Collections.unmodifiableList(fieldNames);
 }

 StickerCategoryRealmProxy() {
  proxyState.e();
 }

 /**
  * Sets up columnInfo and proxyState from the context returned by BaseRealm.g_3.get(), the same
  * source on which copyOrUpdate calls objectContext.a(...) before building a proxy. The early
  * return means only the first call has any effect.
  */
 @Override
 @SuppressWarnings("cast")
 public void y_() {
  if (proxyState != null) {
   return;
  }
  final BaseRealm.RealmObjectContext context = BaseRealm.g_3.get();
  // The cast needs the context to carry a StickerCategoryColumnInfo; any other ColumnInfo throws
  // ClassCastException.
  this.columnInfo = (StickerCategoryColumnInfo) context.c();
  proxyState = new ProxyState<StickerCategory>(this);
  // Four values from the context are handed to proxyState in turn. Every accessor later goes
  // through proxyState.a() and proxyState.b(), so these calls must come first.
  proxyState.a(context.a());
  proxyState.a(context.b());
  proxyState.a(context.d());
  proxyState.a(context.e());
 }

 /**
  * Like every getter here, it calls proxyState.a().e() before reading. It then reads the integer
  * column as a long and narrows it to int, which keeps only the low 32 bits: a stored 4294967297
  * comes back as 1.
  */
 @Override
 public int realmGet$id() {
  proxyState.a().e();
  return (int) proxyState.b().f(columnInfo.idIndex);
 }

 /**
  * Never writes the column. The ID is set only where copy passes it to realm.a(...). When
  * proxyState.d() is true, the call returns without effect whatever id is passed. When it is
  * false, the call throws after proxyState.a().e() has run.
  */
 @Override
 public void realmSet$id(int id) {
  // The primary key may only be assigned while the object is being created
  if (!proxyState.d()) {
   proxyState.a().e();
   throw new RealmException("Primary key field 'ID' cannot be changed after object was created.");
  }
 }

 /**
  * Returns the Name column as a String. The setter has a separate call for null, so this getter
  * can return null.
  */
 @Override
 public String realmGet$name() {
  proxyState.a().e();
  return proxyState.b().k(columnInfo.nameIndex);
 }

 /**
  * proxyState.d() chooses between two paths. When it is true, the value is written through row.b()
  * with the row's c() value and a trailing true, but only if proxyState.c() also holds; otherwise
  * nothing happens. When d() is false, proxyState.a().e() runs first and the value then goes to
  * the row itself. Each path has its own call for null, because the String overload gets only
  * non-null values. Every other setter here follows the same two paths.
  */
 @Override
 public void realmSet$name(String name) {
  if (proxyState.d()) {
   // While under construction, only default values are written straight to the table
   if (proxyState.c()) {
    final Row row = proxyState.b();
    if (name == null) {
     row.b().a(columnInfo.nameIndex, row.c(), true);
    } else {
     row.b().a(columnInfo.nameIndex, row.c(), name, true);
    }
   }
  } else {
   proxyState.a().e();
   if (name == null) {
    proxyState.b().c(columnInfo.nameIndex);
   } else {
    proxyState.b().a(columnInfo.nameIndex, name);
   }
  }
 }

 @Override
 public int realmGet$serverCategoryType() {
  proxyState.a().e();
  return (int) proxyState.b().f(columnInfo.serverCategoryTypeIndex);
 }

 /**
  * Uses the same two paths as realmSet$name, without a null branch because an int cannot be null.
  */
 @Override
 public void realmSet$serverCategoryType(int serverCategoryType) {
  if (proxyState.d()) {
   if (proxyState.c()) {
    final Row row = proxyState.b();
    row.b().a(columnInfo.serverCategoryTypeIndex, row.c(), serverCategoryType, true);
   }
  } else {
   proxyState.a().e();
   proxyState.b().a(columnInfo.serverCategoryTypeIndex, serverCategoryType);
  }
 }

 /**
  * Like every other int getter, it narrows the stored long to int, so values beyond the int range
  * wrap.
  */
 @Override
 public int realmGet$type() {
  proxyState.a().e();
  return (int) proxyState.b().f(columnInfo.typeIndex);
 }

 @Override
 public void realmSet$type(int type) {
  if (proxyState.d()) {
   if (proxyState.c()) {
    final Row row = proxyState.b();
    row.b().a(columnInfo.typeIndex, row.c(), type, true);
   }
  } else {
   proxyState.a().e();
   proxyState.b().a(columnInfo.typeIndex, type);
  }
 }

 /**
  * Reads the ThumbImagePath column. toString also labels this value ThumbImagePath, not localUrl.
  */
 @Override
 public String realmGet$localUrl() {
  proxyState.a().e();
  return proxyState.b().k(columnInfo.thumbImagePathIndex);
 }

 /**
  * null takes the call without a value, and a non-null string takes the overload that carries it,
  * in both the d() and the not-d() path.
  */
 @Override
 public void realmSet$localUrl(String localUrl) {
  if (proxyState.d()) {
   if (proxyState.c()) {
    final Row row = proxyState.b();
    if (localUrl == null) {
     row.b().a(columnInfo.thumbImagePathIndex, row.c(), true);
    } else {
     row.b().a(columnInfo.thumbImagePathIndex, row.c(), localUrl, true);
    }
   }
  } else {
   proxyState.a().e();
   if (localUrl == null) {
    proxyState.b().c(columnInfo.thumbImagePathIndex);
   } else {
    proxyState.b().a(columnInfo.thumbImagePathIndex, localUrl);
   }
  }
 }

 /**
  * Unlike the int getters, it returns the stored long unchanged, so this column is never narrowed.
  */
 @Override
 public long realmGet$creationDate() {
  proxyState.a().e();
  return proxyState.b().f(columnInfo.creationDateIndex);
 }

 /**
  * A long needs no cast on the way in, so the full 64-bit value is stored.
  */
 @Override
 public void realmSet$creationDate(long creationDate) {
  if (proxyState.d()) {
   if (proxyState.c()) {
    final Row row = proxyState.b();
    row.b().a(columnInfo.creationDateIndex, row.c(), creationDate, true);
   }
  } else {
   proxyState.a().e();
   proxyState.b().a(columnInfo.creationDateIndex, creationDate);
  }
 }

 /**
  * Active is an INTEGER column read back as int, not a boolean; any non-zero value it holds comes
  * back as that number.
  */
 @Override
 public int realmGet$active() {
  proxyState.a().e();
  return (int) proxyState.b().f(columnInfo.activeIndex);
 }

 @Override
 public void realmSet$active(int active) {
  if (proxyState.d()) {
   if (proxyState.c()) {
    final Row row = proxyState.b();
    row.b().a(columnInfo.activeIndex, row.c(), active, true);
   }
  } else {
   proxyState.a().e();
   proxyState.b().a(columnInfo.activeIndex, active);
  }
 }

 /**
  * Boolean columns are read with g(...), which returns boolean, while integer columns use f(...),
  * which returns a long.
  */
 @Override
 public boolean realmGet$isPaid() {
  proxyState.a().e();
  return proxyState.b().g(columnInfo.isPaidIndex);
 }

 /**
  * Uses the same two paths as the other setters; no null branch is needed for a primitive boolean.
  */
 @Override
 public void realmSet$isPaid(boolean isPaid) {
  if (proxyState.d()) {
   if (proxyState.c()) {
    final Row row = proxyState.b();
    row.b().a(columnInfo.isPaidIndex, row.c(), isPaid, true);
   }
  } else {
   proxyState.a().e();
   proxyState.b().a(columnInfo.isPaidIndex, isPaid);
  }
 }

 @Override
 public boolean realmGet$isPurchased() {
  proxyState.a().e();
  return proxyState.b().g(columnInfo.isPurchasedIndex);
 }

 @Override
 public void realmSet$isPurchased(boolean isPurchased) {
  if (proxyState.d()) {
   if (proxyState.c()) {
    final Row row = proxyState.b();
    row.b().a(columnInfo.isPurchasedIndex, row.c(), isPurchased, true);
   }
  } else {
   proxyState.a().e();
   proxyState.b().a(columnInfo.isPurchasedIndex, isPurchased);
  }
 }

 /**
  * Reads PackageID through packageIDIndex and narrows it to int like the other int getters.
  */
 @Override
 public int realmGet$packageId() {
  proxyState.a().e();
  return (int) proxyState.b().f(columnInfo.packageIDIndex);
 }

 @Override
 public void realmSet$packageId(int packageId) {
  if (proxyState.d()) {
   if (proxyState.c()) {
    final Row row = proxyState.b();
    row.b().a(columnInfo.packageIDIndex, row.c(), packageId, true);
   }
  } else {
   proxyState.a().e();
   proxyState.b().a(columnInfo.packageIDIndex, packageId);
  }
 }

 /**
  * Reads the IsPackage column. A search by the column name will not find this accessor name.
  */
 @Override
 public boolean realmGet$packageFlag() {
  proxyState.a().e();
  return proxyState.b().g(columnInfo.isPackageIndex);
 }

 @Override
 public void realmSet$packageFlag(boolean packageFlag) {
  if (proxyState.d()) {
   if (proxyState.c()) {
    final Row row = proxyState.b();
    row.b().a(columnInfo.isPackageIndex, row.c(), packageFlag, true);
   }
  } else {
   proxyState.a().e();
   proxyState.b().a(columnInfo.isPackageIndex, packageFlag);
  }
 }

 /**
  * Gender is stored as an integer and narrowed to int on read, with no check on its range.
  */
 @Override
 public int realmGet$gender() {
  proxyState.a().e();
  return (int) proxyState.b().f(columnInfo.genderIndex);
 }

 @Override
 public void realmSet$gender(int gender) {
  if (proxyState.d()) {
   if (proxyState.c()) {
    final Row row = proxyState.b();
    row.b().a(columnInfo.genderIndex, row.c(), gender, true);
   }
  } else {
   proxyState.a().e();
   proxyState.b().a(columnInfo.genderIndex, gender);
  }
 }

 /**
  * UserID is a STRING column, separate from the INTEGER ID column. The setter has a null path, so
  * this may return null.
  */
 @Override
 public String realmGet$userId() {
  proxyState.a().e();
  return proxyState.b().k(columnInfo.userIDIndex);
 }

 /**
  * Same null handling as realmSet$name: null and non-null strings take different calls on each
  * path.
  */
 @Override
 public void realmSet$userId(String userId) {
  if (proxyState.d()) {
   if (proxyState.c()) {
    final Row row = proxyState.b();
    if (userId == null) {
     row.b().a(columnInfo.userIDIndex, row.c(), true);
    } else {
     row.b().a(columnInfo.userIDIndex, row.c(), userId, true);
    }
   }
  } else {
   proxyState.a().e();
   if (userId == null) {
    proxyState.b().c(columnInfo.userIDIndex);
   } else {
    proxyState.b().a(columnInfo.userIDIndex, userId);
   }
  }
 }

 /**
  * When realmSchema.c("StickerCategory") is false, it builds the class with 13 fields and returns
  * it. Otherwise it returns realmSchema.a("StickerCategory") unchanged.
  */
 public static RealmObjectSchema createSchema(RealmSchema realmSchema) {
  if (!realmSchema.c("StickerCategory")) {
   RealmObjectSchema realmObjectSchema = realmSchema.b("StickerCategory");
   // ID is the only field given true for its first two flags. The third flag is true for each
   // INTEGER and BOOLEAN field and false for the three STRING fields: Name, ThumbImagePath and
   // UserID.
   realmObjectSchema.b("ID", RealmFieldType.INTEGER, true, true, true);
   realmObjectSchema.b("Name", RealmFieldType.STRING, false, false, false);
   realmObjectSchema.b("ServerCategoryType", RealmFieldType.INTEGER, false, false, true);
   realmObjectSchema.b("Type", RealmFieldType.INTEGER, false, false, true);
   realmObjectSchema.b("ThumbImagePath", RealmFieldType.STRING, false, false, false);
   realmObjectSchema.b("CreationDate", RealmFieldType.INTEGER, false, false, true);
   realmObjectSchema.b("Active", RealmFieldType.INTEGER, false, false, true);
   realmObjectSchema.b("IsPaid", RealmFieldType.BOOLEAN, false, false, true);
   realmObjectSchema.b("IsPurchased", RealmFieldType.BOOLEAN, false, false, true);
   realmObjectSchema.b("PackageID", RealmFieldType.INTEGER, false, false, true);
   realmObjectSchema.b("IsPackage", RealmFieldType.BOOLEAN, false, false, true);
   realmObjectSchema.b("Gender", RealmFieldType.INTEGER, false, false, true);
   realmObjectSchema.b("UserID", RealmFieldType.STRING, false, false, false);
   return realmObjectSchema;
  }
  return realmSchema.a("StickerCategory");
 }

 /**
  * Checks an opened table against the layout this class expects and returns the column info built
  * from it. Each mismatch throws, mostly RealmMigrationNeededException built with sharedRealm.g().
  * The checks run in a fixed order and the first one that fails throws, so only that mismatch is
  * reported.
  */
 public static StickerCategoryColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
  if (!sharedRealm.a("class_StickerCategory")) {
   throw new RealmMigrationNeededException(sharedRealm.g(), "The 'StickerCategory' class is missing from the schema for this Realm.");
  }
  Table table = sharedRealm.b("class_StickerCategory");
  final long columnCount = table.b();
  // Fewer than 13 columns always throws. More than 13 is only logged when allowExtraColumns is
  // true. For example, 15 columns log and continue with true but throw with false, and 12 throws
  // either way.
  if (columnCount != 13) {
   if (columnCount < 13) {
    throw new RealmMigrationNeededException(sharedRealm.g(), "Field count is less than expected - expected 13 but was " + columnCount);
   }
   if (allowExtraColumns) {
    RealmLog.a("Field count is more than expected - expected 13 but was %1$d", columnCount);
   } else {
    throw new RealmMigrationNeededException(sharedRealm.g(), "Field count is more than expected - expected 13 but was " + columnCount);
   }
  }
  // Maps each column's name to its type across every column, extras included, so the field checks
  // below look fields up by name, not by position.
  Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
  for (long i = 0; i < columnCount; i++) {
   columnTypes.put(table.b(i), table.c(i));
  }

  // Indexes are resolved here because the primary-key and nullability checks below take column
  // indexes, not names.
  final StickerCategoryColumnInfo columnInfo = new StickerCategoryColumnInfo(sharedRealm, table);


  // table.d() must be true, and table.c() must equal the index resolved for ID. The second message
  // names the column found at table.c().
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
  // Throws IllegalStateException, not a migration exception, when table.a(idIndex) is true and
  // table.j(idIndex) is not -1.
  if (table.a(columnInfo.idIndex) && table.j(columnInfo.idIndex) != -1L) {
   throw new IllegalStateException("Cannot migrate an object with null value in field 'ID'. Either maintain the same type for primary key field 'ID', or remove the object with null value before migration.");
  }
  // The ID column must pass table.i(...). Its index is looked up by name through table.a("ID"),
  // not taken from idIndex.
  if (!table.i(table.a("ID"))) {
   throw new RealmMigrationNeededException(sharedRealm.g(), "Index not defined for field 'ID' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
  }
  // Each remaining field gets three checks in FIELD_NAMES order: it must be present by name, it
  // must have the expected type, and it must pass the table.a(index) test. For the three STRING
  // fields table.a must be true; for every INTEGER and BOOLEAN field it must be false.
  if (!columnTypes.containsKey("Name")) {
   throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'Name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
  }
  if (columnTypes.get("Name") != RealmFieldType.STRING) {
   throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'String' for field 'Name' in existing Realm file.");
  }
  if (!table.a(columnInfo.nameIndex)) {
   throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'Name' is required. Either set @Required to field 'Name' or migrate using RealmObjectSchema.setNullable().");
  }
  if (!columnTypes.containsKey("ServerCategoryType")) {
   throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'ServerCategoryType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
  }
  if (columnTypes.get("ServerCategoryType") != RealmFieldType.INTEGER) {
   throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'int' for field 'ServerCategoryType' in existing Realm file.");
  }
  if (table.a(columnInfo.serverCategoryTypeIndex)) {
   throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'ServerCategoryType' does support null values in the existing Realm file. Use corresponding boxed type for field 'ServerCategoryType' or migrate using RealmObjectSchema.setNullable().");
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
  if (!columnTypes.containsKey("ThumbImagePath")) {
   throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'ThumbImagePath' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
  }
  if (columnTypes.get("ThumbImagePath") != RealmFieldType.STRING) {
   throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'String' for field 'ThumbImagePath' in existing Realm file.");
  }
  if (!table.a(columnInfo.thumbImagePathIndex)) {
   throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'ThumbImagePath' is required. Either set @Required to field 'ThumbImagePath' or migrate using RealmObjectSchema.setNullable().");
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
  if (!columnTypes.containsKey("Active")) {
   throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'Active' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
  }
  if (columnTypes.get("Active") != RealmFieldType.INTEGER) {
   throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'int' for field 'Active' in existing Realm file.");
  }
  if (table.a(columnInfo.activeIndex)) {
   throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'Active' does support null values in the existing Realm file. Use corresponding boxed type for field 'Active' or migrate using RealmObjectSchema.setNullable().");
  }
  if (!columnTypes.containsKey("IsPaid")) {
   throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'IsPaid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
  }
  if (columnTypes.get("IsPaid") != RealmFieldType.BOOLEAN) {
   throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'boolean' for field 'IsPaid' in existing Realm file.");
  }
  if (table.a(columnInfo.isPaidIndex)) {
   throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'IsPaid' does support null values in the existing Realm file. Use corresponding boxed type for field 'IsPaid' or migrate using RealmObjectSchema.setNullable().");
  }
  if (!columnTypes.containsKey("IsPurchased")) {
   throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'IsPurchased' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
  }
  if (columnTypes.get("IsPurchased") != RealmFieldType.BOOLEAN) {
   throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'boolean' for field 'IsPurchased' in existing Realm file.");
  }
  if (table.a(columnInfo.isPurchasedIndex)) {
   throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'IsPurchased' does support null values in the existing Realm file. Use corresponding boxed type for field 'IsPurchased' or migrate using RealmObjectSchema.setNullable().");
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
  if (!columnTypes.containsKey("IsPackage")) {
   throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'IsPackage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
  }
  if (columnTypes.get("IsPackage") != RealmFieldType.BOOLEAN) {
   throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'boolean' for field 'IsPackage' in existing Realm file.");
  }
  if (table.a(columnInfo.isPackageIndex)) {
   throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'IsPackage' does support null values in the existing Realm file. Use corresponding boxed type for field 'IsPackage' or migrate using RealmObjectSchema.setNullable().");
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
  // Reached only when every check above has passed.
  return columnInfo;
 }

 /**
  * Names the backing table, the same name validateTable passes to sharedRealm.a and sharedRealm.b:
  * the class name with a class_ prefix.
  */
 public static String getTableName() {
  return "class_StickerCategory";
 }

 /**
  * Returns a managed StickerCategory for object. A proxy from another Realm instance throws, a
  * proxy whose Realm has the same f() as realm comes back unchanged, and an object already handled
  * in this operation comes back from cache. When update is true and a row has the object's ID,
  * that row is overwritten; in every other case copy runs.
  */
 public static StickerCategory copyOrUpdate(Realm realm, StickerCategory object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
  // Throws when the object's Realm field c differs from realm.c; the message ties this to another
  // thread.
  if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).z_().a() != null && ((RealmObjectProxy)object).z_().a().c != realm.c) {
   throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
  }
  // Reached only when c matched or the object has no Realm, and it returns the object itself when
  // the f() values are equal.
  if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).z_().a() != null && ((RealmObjectProxy)object).z_().a().f().equals(realm.f())) {
   return object;
  }
  final BaseRealm.RealmObjectContext objectContext = BaseRealm.g_3.get();
  // The cache is keyed on the caller's object, so the same input seen twice in one operation maps
  // to one managed object.
  RealmObjectProxy cachedRealmObject = cache.get(object);
  if (cachedRealmObject != null) {
   return (StickerCategory) cachedRealmObject;
  } else {
   StickerCategory realmObject = null;
   // canUpdate starts as update and is cleared when no row has the ID, so a missing row falls
   // through to copy; update itself is still passed on.
   boolean canUpdate = update;
   if (canUpdate) {
    Table table = realm.b(StickerCategory.class);
    long pkColumnIndex = table.c();
    // Searches the primary key column for the object's ID, and -1 means no row matched. Example:
    // with update true and ID 7 absent, rowIndex is -1, canUpdate turns false and copy inserts a
    // new row with ID 7.
    long rowIndex = table.b(pkColumnIndex, ((StickerCategoryRealmProxyInterface) object).realmGet$id());
    if (rowIndex != -1L) {
     try {
      // Passes realm, the row at rowIndex, the class's column info, false and an empty list to
      // objectContext before the proxy is built. The finally block calls objectContext.f() on
      // every exit, even if construction or cache.put throws.
      objectContext.a(realm, table.e(rowIndex), realm.f.d(StickerCategory.class), false, Collections.<String> emptyList());
      realmObject = new io.realm.StickerCategoryRealmProxy();
      cache.put(object, (RealmObjectProxy) realmObject);
     } finally {
      objectContext.f();
     }
    } else {
     canUpdate = false;
    }
   }

   if (canUpdate) {
    // update writes the incoming values onto the found row through the proxy's setters and returns
    // that proxy.
    return update(realm, realmObject, object, cache);
   } else {
    return copy(realm, object, update, cache);
   }
  }
 }

 /**
  * Creates a row for newObject unless cache already holds its managed copy, then copies each
  * non-key field through the new object's setters.
  */
 public static StickerCategory copy(Realm realm, StickerCategory newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
  RealmObjectProxy cachedRealmObject = cache.get(newObject);
  if (cachedRealmObject != null) {
   return (StickerCategory) cachedRealmObject;
  } else {
   // The ID is passed here, when the row is created, because realmSet$id never writes it.
   StickerCategory realmObject = realm.a(StickerCategory.class, ((StickerCategoryRealmProxyInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
   // The object is cached before its fields are set, so the mapping exists as soon as the row
   // does.
   cache.put(newObject, (RealmObjectProxy) realmObject);
   ((StickerCategoryRealmProxyInterface) realmObject).realmSet$name(((StickerCategoryRealmProxyInterface) newObject).realmGet$name());
   ((StickerCategoryRealmProxyInterface) realmObject).realmSet$serverCategoryType(((StickerCategoryRealmProxyInterface) newObject).realmGet$serverCategoryType());
   ((StickerCategoryRealmProxyInterface) realmObject).realmSet$type(((StickerCategoryRealmProxyInterface) newObject).realmGet$type());
   ((StickerCategoryRealmProxyInterface) realmObject).realmSet$localUrl(((StickerCategoryRealmProxyInterface) newObject).realmGet$localUrl());
   ((StickerCategoryRealmProxyInterface) realmObject).realmSet$creationDate(((StickerCategoryRealmProxyInterface) newObject).realmGet$creationDate());
   ((StickerCategoryRealmProxyInterface) realmObject).realmSet$active(((StickerCategoryRealmProxyInterface) newObject).realmGet$active());
   ((StickerCategoryRealmProxyInterface) realmObject).realmSet$isPaid(((StickerCategoryRealmProxyInterface) newObject).realmGet$isPaid());
   ((StickerCategoryRealmProxyInterface) realmObject).realmSet$isPurchased(((StickerCategoryRealmProxyInterface) newObject).realmGet$isPurchased());
   ((StickerCategoryRealmProxyInterface) realmObject).realmSet$packageId(((StickerCategoryRealmProxyInterface) newObject).realmGet$packageId());
   ((StickerCategoryRealmProxyInterface) realmObject).realmSet$packageFlag(((StickerCategoryRealmProxyInterface) newObject).realmGet$packageFlag());
   ((StickerCategoryRealmProxyInterface) realmObject).realmSet$gender(((StickerCategoryRealmProxyInterface) newObject).realmGet$gender());
   ((StickerCategoryRealmProxyInterface) realmObject).realmSet$userId(((StickerCategoryRealmProxyInterface) newObject).realmGet$userId());
   return realmObject;
  }
 }

 /**
  * Overwrites the 12 non-key columns of realmObject with newObject's values, in column order. ID
  * is left alone because the row was found by that same ID. Null strings from newObject are
  * written as null.
  */
 static StickerCategory update(Realm realm, StickerCategory realmObject, StickerCategory newObject, Map<RealmModel, RealmObjectProxy> cache) {
  ((StickerCategoryRealmProxyInterface) realmObject).realmSet$name(((StickerCategoryRealmProxyInterface) newObject).realmGet$name());
  ((StickerCategoryRealmProxyInterface) realmObject).realmSet$serverCategoryType(((StickerCategoryRealmProxyInterface) newObject).realmGet$serverCategoryType());
  ((StickerCategoryRealmProxyInterface) realmObject).realmSet$type(((StickerCategoryRealmProxyInterface) newObject).realmGet$type());
  ((StickerCategoryRealmProxyInterface) realmObject).realmSet$localUrl(((StickerCategoryRealmProxyInterface) newObject).realmGet$localUrl());
  ((StickerCategoryRealmProxyInterface) realmObject).realmSet$creationDate(((StickerCategoryRealmProxyInterface) newObject).realmGet$creationDate());
  ((StickerCategoryRealmProxyInterface) realmObject).realmSet$active(((StickerCategoryRealmProxyInterface) newObject).realmGet$active());
  ((StickerCategoryRealmProxyInterface) realmObject).realmSet$isPaid(((StickerCategoryRealmProxyInterface) newObject).realmGet$isPaid());
  ((StickerCategoryRealmProxyInterface) realmObject).realmSet$isPurchased(((StickerCategoryRealmProxyInterface) newObject).realmGet$isPurchased());
  ((StickerCategoryRealmProxyInterface) realmObject).realmSet$packageId(((StickerCategoryRealmProxyInterface) newObject).realmGet$packageId());
  ((StickerCategoryRealmProxyInterface) realmObject).realmSet$packageFlag(((StickerCategoryRealmProxyInterface) newObject).realmGet$packageFlag());
  ((StickerCategoryRealmProxyInterface) realmObject).realmSet$gender(((StickerCategoryRealmProxyInterface) newObject).realmGet$gender());
  ((StickerCategoryRealmProxyInterface) realmObject).realmSet$userId(((StickerCategoryRealmProxyInterface) newObject).realmGet$userId());
  return realmObject;
 }

 /**
  * Returns "Invalid object" when RealmObject.a(this) is false. Otherwise it lists every column
  * under its table name, for example StickerCategory =
  * proxy[{ID:3},{Name:null},...,{UserID:null}]. The String getters run twice each, once for the
  * null test and once to append.
  */
 @Override
 public String toString() {
  if (!RealmObject.a(this)) {
   return "Invalid object";
  }
  StringBuilder stringBuilder = new StringBuilder("StickerCategory = proxy[");
  stringBuilder.append("{ID:");
  stringBuilder.append(realmGet$id());
  stringBuilder.append("}");
  stringBuilder.append(",");
  stringBuilder.append("{Name:");
  stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
  stringBuilder.append("}");
  stringBuilder.append(",");
  stringBuilder.append("{ServerCategoryType:");
  stringBuilder.append(realmGet$serverCategoryType());
  stringBuilder.append("}");
  stringBuilder.append(",");
  stringBuilder.append("{Type:");
  stringBuilder.append(realmGet$type());
  stringBuilder.append("}");
  stringBuilder.append(",");
  stringBuilder.append("{ThumbImagePath:");
  stringBuilder.append(realmGet$localUrl() != null ? realmGet$localUrl() : "null");
  stringBuilder.append("}");
  stringBuilder.append(",");
  stringBuilder.append("{CreationDate:");
  stringBuilder.append(realmGet$creationDate());
  stringBuilder.append("}");
  stringBuilder.append(",");
  stringBuilder.append("{Active:");
  stringBuilder.append(realmGet$active());
  stringBuilder.append("}");
  stringBuilder.append(",");
  stringBuilder.append("{IsPaid:");
  stringBuilder.append(realmGet$isPaid());
  stringBuilder.append("}");
  stringBuilder.append(",");
  stringBuilder.append("{IsPurchased:");
  stringBuilder.append(realmGet$isPurchased());
  stringBuilder.append("}");
  stringBuilder.append(",");
  stringBuilder.append("{PackageID:");
  stringBuilder.append(realmGet$packageId());
  stringBuilder.append("}");
  stringBuilder.append(",");
  stringBuilder.append("{IsPackage:");
  stringBuilder.append(realmGet$packageFlag());
  stringBuilder.append("}");
  stringBuilder.append(",");
  stringBuilder.append("{Gender:");
  stringBuilder.append(realmGet$gender());
  stringBuilder.append("}");
  stringBuilder.append(",");
  stringBuilder.append("{UserID:");
  stringBuilder.append(realmGet$userId() != null ? realmGet$userId() : "null");
  stringBuilder.append("}");
  stringBuilder.append("]");
  return stringBuilder.toString();
 }

 /**
  * Exposes proxyState. copyOrUpdate calls z_().a() on incoming proxies to compare their Realm with
  * the target.
  */
 @Override
 public ProxyState<?> z_() {
  return proxyState;
 }

 /**
  * Hashes the same three values that equals compares: the Realm's f(), the table name and the row
  * index, so proxies that are equal get equal hashes.
  */
 @Override
 public int hashCode() {
  String realmName = proxyState.a().f();
  String tableName = proxyState.b().b().h();
  long index = proxyState.b().c();

  // Starts at 17 and multiplies by 31 before each term. With both names null and index 0 the
  // result is 17*31*31*31 = 506447.
  int result = 17;
  result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
  result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
  // Folds the 64-bit index into 32 bits by xoring its two halves. Index 5 gives 5, and index
  // 4294967296 gives 1.
  result = 31 * result + (int) (index ^ (index >>> 32));
  return result;
 }

 /**
  * Two proxies are equal when they are the same class and have the same Realm f() value, table
  * name and row index. Distinct proxy instances for one row therefore compare equal. A plain
  * StickerCategory never equals a proxy, because getClass() differs.
  */
 @Override
 public boolean equals(Object o) {
  if (this == o) return true;
  if (o == null || getClass() != o.getClass()) return false;

  StickerCategoryRealmProxy aStickerCategory = (StickerCategoryRealmProxy)o;

  String path = proxyState.a().f();
  String otherPath = aStickerCategory.proxyState.a().f();
  // Compares with null in mind: two null paths count as equal, but a single null does not.
  if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

  String tableName = proxyState.b().b().h();
  String otherTableName = aStickerCategory.proxyState.b().b().h();
  if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

  // Rows are compared by the index from proxyState.b().c(), the same value hashCode folds in.
  if (proxyState.b().c() != aStickerCategory.proxyState.b().c()) return false;

  return true;
 }

}
