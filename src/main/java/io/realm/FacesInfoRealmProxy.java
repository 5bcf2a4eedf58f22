/*
 * Maps the FacesInfo model onto a Realm table named "class_FacesInfo". Its getters and setters do
 * not use Java fields: they read and write the current row through proxyState, using column
 * indexes held in a FacesInfoColumnInfo. The nested column-info class keeps one long per stored
 * field, filled by name and type from a table or copied from another instance. The static methods
 * cover the schema and copy work: createRealmObjectSchema declares 34 fields, validateTable checks
 * an existing table against them and returns the column info, and copyOrUpdate, copy and update
 * move values from a FacesInfo into a row keyed by rowID. Every accessor dereferences proxyState
 * and columnInfo, which only y_() assigns.
 */
package io.realm;

import com.galteno.ui.blabdecore.FacesInfo;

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
 * Proxy subclass of FacesInfo whose realmGet$/realmSet$ methods replace plain field access with
 * row reads and writes. It also implements FacesInfoRealmProxyInterface, so the static copy
 * helpers can cast any FacesInfo to that interface and call the same accessor names on a plain
 * object or a proxy.
 */
public class FacesInfoRealmProxy extends FacesInfo
    implements RealmObjectProxy, FacesInfoRealmProxyInterface {

  /**
   * Holds the index of each of the 34 stored columns, so accessors can address a column by a long
   * instead of looking up its name on every call. Instances are built from a table, or copied from
   * another instance through the protected copy hooks below.
   */
  static final class FacesInfoColumnInfo extends ColumnInfo {

    /**
     * Column index for the integer primary key "rowID"; validateTable also requires the table's
     * key column to equal this value.
     */
    long rowIdColumn;
    long facesIdColumn;
    long descColumn;
    long faceOneColumn;
    long faceTwoColumn;
    long faceThreeColumn;
    long faceFourColumn;
    long faceFiveColumn;
    long faceSixColumn;
    long faceSevenColumn;
    long faceEightColumn;
    long preCreatedBlabIdColumn;
    long isPaidColumn;
    /**
     * Index of the table column "name", which the accessors realmGet$name2 and realmSet$name2 use;
     * the Java accessor name and the stored column name differ.
     */
    long nameColumn;
    long priceColumn;
    long bodyColorColumn;
    long bodyStyleColumn;
    long bottomColorColumn;
    long topColorColumn;
    long shoesColorColumn;
    long closeImgPathColumn;
    long closeImgPathLocColumn;
    long openImgPathColumn;
    /**
     * Keeps the spelling "OpenImagPatheLoc" from the stored column name; renaming only the Java
     * field is harmless, but the string in the constructor must match the table.
     */
    long openImagPatheLocColumn;
    long outfitNameColumn;
    long bodyStyleUrlColumn;
    long outfitUrlColumn;
    long topUrlColumn;
    long bottomUrlColumn;
    long shoesUrlColumn;
    long userIdColumn;
    /**
     * userGender is stored as INTEGER and read back as int, unlike the string-valued userId just
     * above it.
     */
    long userGenderColumn;
    long rightSideUrlColumn;
    long leftSideUrlColumn;

    /**
     * Resolves every column index against the given table by passing its stored name and expected
     * RealmFieldType to a. A wrong string here would point the matching field at another column or
     * fail the lookup, so these literals must stay in step with FIELD_NAMES and
     * createRealmObjectSchema.
     */
    FacesInfoColumnInfo(SharedRealm realm, Table table) {
      // The 34 passed to the superclass is the number of column indexes assigned below; adding or
      // removing a stored field means changing this count as well.
      super(34);
      // rowID and the other integer fields use RealmFieldType.INTEGER, matching the int accessors,
      // which cast the long that f returns down to int.
      this.rowIdColumn = a(table, "rowID", RealmFieldType.INTEGER);
      this.facesIdColumn = a(table, "facesId", RealmFieldType.INTEGER);
      this.descColumn = a(table, "desc", RealmFieldType.STRING);
      this.faceOneColumn = a(table, "faceOne", RealmFieldType.STRING);
      this.faceTwoColumn = a(table, "faceTwo", RealmFieldType.STRING);
      this.faceThreeColumn = a(table, "faceThree", RealmFieldType.STRING);
      this.faceFourColumn = a(table, "faceFour", RealmFieldType.STRING);
      this.faceFiveColumn = a(table, "faceFive", RealmFieldType.STRING);
      this.faceSixColumn = a(table, "faceSix", RealmFieldType.STRING);
      this.faceSevenColumn = a(table, "faceSeven", RealmFieldType.STRING);
      this.faceEightColumn = a(table, "faceEight", RealmFieldType.STRING);
      this.preCreatedBlabIdColumn = a(table, "preCreatedBlabId", RealmFieldType.INTEGER);
      // isPaid is the only BOOLEAN column, read through g rather than the f and k calls the other
      // getters use.
      this.isPaidColumn = a(table, "isPaid", RealmFieldType.BOOLEAN);
      this.nameColumn = a(table, "name", RealmFieldType.STRING);
      this.priceColumn = a(table, "price", RealmFieldType.STRING);
      // From here on the stored names start with a capital letter ("BodyColor", not "bodyColor"),
      // while the Java fields use lower camel case.
      this.bodyColorColumn = a(table, "BodyColor", RealmFieldType.STRING);
      this.bodyStyleColumn = a(table, "BodyStyle", RealmFieldType.STRING);
      this.bottomColorColumn = a(table, "BottomColor", RealmFieldType.STRING);
      this.topColorColumn = a(table, "TopColor", RealmFieldType.STRING);
      this.shoesColorColumn = a(table, "ShoesColor", RealmFieldType.STRING);
      this.closeImgPathColumn = a(table, "CloseImgPath", RealmFieldType.STRING);
      this.closeImgPathLocColumn = a(table, "CloseImgPathLoc", RealmFieldType.STRING);
      this.openImgPathColumn = a(table, "OpenImgPath", RealmFieldType.STRING);
      this.openImagPatheLocColumn = a(table, "OpenImagPatheLoc", RealmFieldType.STRING);
      this.outfitNameColumn = a(table, "OutfitName", RealmFieldType.STRING);
      this.bodyStyleUrlColumn = a(table, "BodyStyleUrl", RealmFieldType.STRING);
      this.outfitUrlColumn = a(table, "OutfitUrl", RealmFieldType.STRING);
      this.topUrlColumn = a(table, "TopUrl", RealmFieldType.STRING);
      this.bottomUrlColumn = a(table, "BottomUrl", RealmFieldType.STRING);
      this.shoesUrlColumn = a(table, "ShoesUrl", RealmFieldType.STRING);
      this.userIdColumn = a(table, "userId", RealmFieldType.STRING);
      this.userGenderColumn = a(table, "userGender", RealmFieldType.INTEGER);
      // The last two stored names use snake_case ("right_side_url", "left_side_url"), which is the
      // spelling the constructor and validateTable look up.
      this.rightSideUrlColumn = a(table, "right_side_url", RealmFieldType.STRING);
      this.leftSideUrlColumn = a(table, "left_side_url", RealmFieldType.STRING);
    }

    /**
     * Copy constructor: the superclass receives src and the mutable flag, then the copy hook
     * a(src, this) transfers all 34 indexes, so the new object starts with the same column mapping
     * as src.
     */
    FacesInfoColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      a(src, this);
    }

    /**
     * Returns a fresh copy of this column info built by the copy constructor, passing on the
     * mutable flag unchanged.
     */
    @Override
    protected final ColumnInfo a(boolean mutable) {
      return new FacesInfoColumnInfo(this, mutable);
    }

    /**
     * Copies every column index from rawSrc to rawDst. Both arguments are cast to
     * FacesInfoColumnInfo, so passing another ColumnInfo subtype throws ClassCastException. A
     * field added to the class but not listed here would keep its default of 0 in copies.
     */
    @Override
    protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final FacesInfoColumnInfo src = (FacesInfoColumnInfo) rawSrc;
      final FacesInfoColumnInfo dst = (FacesInfoColumnInfo) rawDst;
      dst.rowIdColumn = src.rowIdColumn;
      dst.facesIdColumn = src.facesIdColumn;
      dst.descColumn = src.descColumn;
      dst.faceOneColumn = src.faceOneColumn;
      dst.faceTwoColumn = src.faceTwoColumn;
      dst.faceThreeColumn = src.faceThreeColumn;
      dst.faceFourColumn = src.faceFourColumn;
      dst.faceFiveColumn = src.faceFiveColumn;
      dst.faceSixColumn = src.faceSixColumn;
      dst.faceSevenColumn = src.faceSevenColumn;
      dst.faceEightColumn = src.faceEightColumn;
      dst.preCreatedBlabIdColumn = src.preCreatedBlabIdColumn;
      dst.isPaidColumn = src.isPaidColumn;
      dst.nameColumn = src.nameColumn;
      dst.priceColumn = src.priceColumn;
      dst.bodyColorColumn = src.bodyColorColumn;
      dst.bodyStyleColumn = src.bodyStyleColumn;
      dst.bottomColorColumn = src.bottomColorColumn;
      dst.topColorColumn = src.topColorColumn;
      dst.shoesColorColumn = src.shoesColorColumn;
      dst.closeImgPathColumn = src.closeImgPathColumn;
      dst.closeImgPathLocColumn = src.closeImgPathLocColumn;
      dst.openImgPathColumn = src.openImgPathColumn;
      dst.openImagPatheLocColumn = src.openImagPatheLocColumn;
      dst.outfitNameColumn = src.outfitNameColumn;
      dst.bodyStyleUrlColumn = src.bodyStyleUrlColumn;
      dst.outfitUrlColumn = src.outfitUrlColumn;
      dst.topUrlColumn = src.topUrlColumn;
      dst.bottomUrlColumn = src.bottomUrlColumn;
      dst.shoesUrlColumn = src.shoesUrlColumn;
      dst.userIdColumn = src.userIdColumn;
      dst.userGenderColumn = src.userGenderColumn;
      // The two snake_case columns are copied last, mirroring their position in the constructor;
      // the order itself has no effect because each line is an independent assignment.
      dst.rightSideUrlColumn = src.rightSideUrlColumn;
      dst.leftSideUrlColumn = src.leftSideUrlColumn;
    }
  }

  /**
   * Names of the 34 stored columns, in the same order as the column-info constructor and
   * createRealmObjectSchema; nothing in this class reads the list, hence the warning suppression.
   */
  @SuppressWarnings("unused")
  private static final List<String> FIELD_NAMES;
  static {
    // Built as a mutable ArrayList first and then wrapped, so the published FIELD_NAMES cannot be
    // changed through add or remove.
    List<String> fieldNames = new ArrayList<String>();
    fieldNames.add("rowID");
    fieldNames.add("facesId");
    fieldNames.add("desc");
    fieldNames.add("faceOne");
    fieldNames.add("faceTwo");
    fieldNames.add("faceThree");
    fieldNames.add("faceFour");
    fieldNames.add("faceFive");
    fieldNames.add("faceSix");
    fieldNames.add("faceSeven");
    fieldNames.add("faceEight");
    fieldNames.add("preCreatedBlabId");
    fieldNames.add("isPaid");
    fieldNames.add("name");
    fieldNames.add("price");
    fieldNames.add("BodyColor");
    fieldNames.add("BodyStyle");
    fieldNames.add("BottomColor");
    fieldNames.add("TopColor");
    fieldNames.add("ShoesColor");
    fieldNames.add("CloseImgPath");
    fieldNames.add("CloseImgPathLoc");
    fieldNames.add("OpenImgPath");
    fieldNames.add("OpenImagPatheLoc");
    fieldNames.add("OutfitName");
    fieldNames.add("BodyStyleUrl");
    fieldNames.add("OutfitUrl");
    fieldNames.add("TopUrl");
    fieldNames.add("BottomUrl");
    fieldNames.add("ShoesUrl");
    fieldNames.add("userId");
    fieldNames.add("userGender");
    fieldNames.add("right_side_url");
    fieldNames.add("left_side_url");
    // The unmodifiable view is the only reference kept, since fieldNames is local to this static
    // block, so the list stays fixed after class initialisation.
    FIELD_NAMES = Collections.unmodifiableList(fieldNames);
  }

  /**
   * Column indexes for this object, taken from the object context in y_(); accessors pass its
   * fields to the row calls.
   */
  private FacesInfoColumnInfo columnInfo;
  /**
   * State that ties this proxy to its realm and row; a() and b() on it are called by every getter
   * and setter below.
   */
  private ProxyState<FacesInfo> proxyState;

  /**
   * proxyState has no field initializer, so it has to be non-null through y_() before this body
   * calls e() on it.
   */
  FacesInfoRealmProxy() {
    proxyState.e();
  }

  /**
   * Populates columnInfo and proxyState from the thread-local BaseRealm.objectContext. The null
   * guard makes repeat calls do nothing, so the first context seen on this object wins.
   */
  @Override
  public void y_() {
    if (proxyState == null) {
      // The thread-local must already hold a RealmObjectContext for this object; copyOrUpdate sets
      // one up with objectContext.a(...) before it constructs a proxy.
      final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
      // The context's c() result is cast to the FacesInfo-specific column info, so a context
      // prepared for another model class would fail here with ClassCastException.
      this.columnInfo = (FacesInfoColumnInfo) context.c();
      // The new ProxyState is created with this proxy, then fed four values from the context
      // through overloads of a, one per context getter a(), b(), d() and e().
      this.proxyState = new ProxyState<FacesInfo>(this);
      proxyState.a(context.a());
      proxyState.a(context.b());
      proxyState.a(context.d());
      proxyState.a(context.e());
    }
  }

  /**
   * rowID is the primary key. When proxyState.d() is false, this setter calls a().e() and then
   * throws a RealmException, so rowID cannot be reassigned through this method. That is why copy
   * passes rowID into realm.a instead of calling this setter.
   */
  @Override
  public void realmSet$rowID(int value) {
    if (proxyState.d()) {
      // Primary key fields can only be read
      return;
    } else {
      // a().e() runs before the throw, the same first step every getter and the non-d() branch of
      // every setter take.
      proxyState.a().e();
      throw new RealmException("Primary key field 'rowID' cannot be changed after object was created.");
    }
  }

  /**
   * Reads the key column as a long through f and narrows it to int. A stored value outside int
   * range would wrap, for example 4294967303 (2^32 + 7) comes back as 7.
   */
  @Override
  public int realmGet$rowID() {
    proxyState.a().e();
    return (int) proxyState.b().f(columnInfo.rowIdColumn);
  }

  /**
   * Exposes this proxy's state; copyOrUpdate calls it on the incoming object to reach that
   * object's realm through z_().a().
   */
  @Override
  public ProxyState<?> z_() {
    return proxyState;
  }

  /**
   * String setter with two paths. When proxyState.d() is true, the value is written through the
   * row's b() only if c() is also true; otherwise the call returns without writing. When d() is
   * false, a().e() runs first and the value goes straight into the row. null takes its own call on
   * both paths.
   */
  @Override
  public void realmSet$desc(String value) {
    if (proxyState.d()) {
       // If d() is true but c() is false, nothing is written and no error is raised, so the
       // assignment is silently dropped.
       if (proxyState.c()) {
         Row row = proxyState.b();
         // A null value uses the three-argument overload of a, which takes no value; a non-null
         // value uses the four-argument overload with the string.
         if (value == null) {
           row.b().a(columnInfo.descColumn, row.c(), true);
         } else {
           row.b().a(columnInfo.descColumn, row.c(), value, true);
         }
       }
    } else {
        // Unlike the d() path, this path runs a().e() before touching the row.
        proxyState.a().e();
        if (value == null) {
          // null is routed to c(column) on the row. The return that follows keeps the string
          // overload a(column, value) from also being called with null.
          proxyState.b().c(columnInfo.descColumn);
          return;
        }
        proxyState.b().a(columnInfo.descColumn, value);
      }
  }

  /**
   * Same two-path write as realmSet$desc, targeting faceOneColumn (stored as "faceOne"); null uses
   * the value-less overload on the d() path and c(column) on the other.
   */
  @Override
  public void realmSet$faceOne(String value) {
    if (proxyState.d()) {
       if (proxyState.c()) {
         Row row = proxyState.b();
         if (value == null) {
           row.b().a(columnInfo.faceOneColumn, row.c(), true);
         } else {
           row.b().a(columnInfo.faceOneColumn, row.c(), value, true);
         }
       }
    } else {
        proxyState.a().e();
        if (value == null) {
          proxyState.b().c(columnInfo.faceOneColumn);
          return;
        }
        proxyState.b().a(columnInfo.faceOneColumn, value);
      }
  }

  /**
   * Writes faceTwoColumn ("faceTwo") with the same d()/c() gating and null handling as the other
   * string setters.
   */
  @Override
  public void realmSet$faceTwo(String value) {
    if (proxyState.d()) {
       if (proxyState.c()) {
         Row row = proxyState.b();
         if (value == null) {
           row.b().a(columnInfo.faceTwoColumn, row.c(), true);
         } else {
           row.b().a(columnInfo.faceTwoColumn, row.c(), value, true);
         }
       }
    } else {
        proxyState.a().e();
        if (value == null) {
          proxyState.b().c(columnInfo.faceTwoColumn);
          return;
        }
        proxyState.b().a(columnInfo.faceTwoColumn, value);
      }
  }

  /**
   * Writes faceThreeColumn ("faceThree"); when d() is true and c() is false, the value is dropped
   * without error.
   */
  @Override
  public void realmSet$faceThree(String value) {
    if (proxyState.d()) {
       if (proxyState.c()) {
         Row row = proxyState.b();
         if (value == null) {
           row.b().a(columnInfo.faceThreeColumn, row.c(), true);
         } else {
           row.b().a(columnInfo.faceThreeColumn, row.c(), value, true);
         }
       }
    } else {
        proxyState.a().e();
        if (value == null) {
          proxyState.b().c(columnInfo.faceThreeColumn);
          return;
        }
        proxyState.b().a(columnInfo.faceThreeColumn, value);
      }
  }

  /**
   * Writes faceFourColumn ("faceFour"); on the non-d() path a().e() runs before the row is
   * changed.
   */
  @Override
  public void realmSet$faceFour(String value) {
    if (proxyState.d()) {
       if (proxyState.c()) {
         Row row = proxyState.b();
         if (value == null) {
           row.b().a(columnInfo.faceFourColumn, row.c(), true);
         } else {
           row.b().a(columnInfo.faceFourColumn, row.c(), value, true);
         }
       }
    } else {
        proxyState.a().e();
        if (value == null) {
          proxyState.b().c(columnInfo.faceFourColumn);
          return;
        }
        proxyState.b().a(columnInfo.faceFourColumn, value);
      }
  }

  /**
   * Writes faceFiveColumn ("faceFive"); a null value never reaches the string overload of a on
   * either path.
   */
  @Override
  public void realmSet$faceFive(String value) {
    if (proxyState.d()) {
       if (proxyState.c()) {
         Row row = proxyState.b();
         if (value == null) {
           row.b().a(columnInfo.faceFiveColumn, row.c(), true);
         } else {
           row.b().a(columnInfo.faceFiveColumn, row.c(), value, true);
         }
       }
    } else {
        proxyState.a().e();
        if (value == null) {
          proxyState.b().c(columnInfo.faceFiveColumn);
          return;
        }
        proxyState.b().a(columnInfo.faceFiveColumn, value);
      }
  }

  /**
   * Writes faceSixColumn ("faceSix"), copying the structure of realmSet$desc line for line except
   * for the column index.
   */
  @Override
  public void realmSet$faceSix(String value) {
    if (proxyState.d()) {
       if (proxyState.c()) {
         Row row = proxyState.b();
         if (value == null) {
           row.b().a(columnInfo.faceSixColumn, row.c(), true);
         } else {
           row.b().a(columnInfo.faceSixColumn, row.c(), value, true);
         }
       }
    } else {
        proxyState.a().e();
        if (value == null) {
          proxyState.b().c(columnInfo.faceSixColumn);
          return;
        }
        proxyState.b().a(columnInfo.faceSixColumn, value);
      }
  }

  /**
   * Writes faceSevenColumn ("faceSeven"); a change to the null rule here would diverge from the
   * faceOne to faceEight siblings.
   */
  @Override
  public void realmSet$faceSeven(String value) {
    if (proxyState.d()) {
       if (proxyState.c()) {
         Row row = proxyState.b();
         if (value == null) {
           row.b().a(columnInfo.faceSevenColumn, row.c(), true);
         } else {
           row.b().a(columnInfo.faceSevenColumn, row.c(), value, true);
         }
       }
    } else {
        proxyState.a().e();
        if (value == null) {
          proxyState.b().c(columnInfo.faceSevenColumn);
          return;
        }
        proxyState.b().a(columnInfo.faceSevenColumn, value);
      }
  }

  /**
   * Writes faceEightColumn ("faceEight"), the last of the eight face string columns, with the
   * standard two-path logic.
   */
  @Override
  public void realmSet$faceEight(String value) {
    if (proxyState.d()) {
       if (proxyState.c()) {
         Row row = proxyState.b();
         if (value == null) {
           row.b().a(columnInfo.faceEightColumn, row.c(), true);
         } else {
           row.b().a(columnInfo.faceEightColumn, row.c(), value, true);
         }
       }
    } else {
        proxyState.a().e();
        if (value == null) {
          proxyState.b().c(columnInfo.faceEightColumn);
          return;
        }
        proxyState.b().a(columnInfo.faceEightColumn, value);
      }
  }

  /**
   * The accessor is named name2, but it writes nameColumn, which validateTable and
   * createRealmObjectSchema know as "name"; copy and update go through this name2 pair.
   */
  @Override
  public void realmSet$name2(String value) {
    if (proxyState.d()) {
       if (proxyState.c()) {
         Row row = proxyState.b();
         if (value == null) {
           row.b().a(columnInfo.nameColumn, row.c(), true);
         } else {
           row.b().a(columnInfo.nameColumn, row.c(), value, true);
         }
       }
    } else {
        proxyState.a().e();
        if (value == null) {
          proxyState.b().c(columnInfo.nameColumn);
          return;
        }
        proxyState.b().a(columnInfo.nameColumn, value);
      }
  }

  /**
   * price is stored as a STRING column, so it is passed through as text with no numeric parsing or
   * range check here.
   */
  @Override
  public void realmSet$price(String value) {
    if (proxyState.d()) {
       if (proxyState.c()) {
         Row row = proxyState.b();
         if (value == null) {
           row.b().a(columnInfo.priceColumn, row.c(), true);
         } else {
           row.b().a(columnInfo.priceColumn, row.c(), value, true);
         }
       }
    } else {
        proxyState.a().e();
        if (value == null) {
          proxyState.b().c(columnInfo.priceColumn);
          return;
        }
        proxyState.b().a(columnInfo.priceColumn, value);
      }
  }

  /**
   * Writes bodyColorColumn, whose stored name is "BodyColor" with a capital B, the spelling
   * validateTable checks.
   */
  @Override
  public void realmSet$BodyColor(String value) {
    if (proxyState.d()) {
       if (proxyState.c()) {
         Row row = proxyState.b();
         if (value == null) {
           row.b().a(columnInfo.bodyColorColumn, row.c(), true);
         } else {
           row.b().a(columnInfo.bodyColorColumn, row.c(), value, true);
         }
       }
    } else {
        proxyState.a().e();
        if (value == null) {
          proxyState.b().c(columnInfo.bodyColorColumn);
          return;
        }
        proxyState.b().a(columnInfo.bodyColorColumn, value);
      }
  }

  /**
   * Writes bodyStyleColumn ("BodyStyle") with the same gating and null routing as realmSet$desc.
   */
  @Override
  public void realmSet$BodyStyle(String value) {
    if (proxyState.d()) {
       if (proxyState.c()) {
         Row row = proxyState.b();
         if (value == null) {
           row.b().a(columnInfo.bodyStyleColumn, row.c(), true);
         } else {
           row.b().a(columnInfo.bodyStyleColumn, row.c(), value, true);
         }
       }
    } else {
        proxyState.a().e();
        if (value == null) {
          proxyState.b().c(columnInfo.bodyStyleColumn);
          return;
        }
        proxyState.b().a(columnInfo.bodyStyleColumn, value);
      }
  }

  /**
   * Writes bottomColorColumn ("BottomColor"); null goes to the value-less overload when d() is
   * true and to c(column) otherwise.
   */
  @Override
  public void realmSet$BottomColor(String value) {
    if (proxyState.d()) {
       if (proxyState.c()) {
         Row row = proxyState.b();
         if (value == null) {
           row.b().a(columnInfo.bottomColorColumn, row.c(), true);
         } else {
           row.b().a(columnInfo.bottomColorColumn, row.c(), value, true);
         }
       }
    } else {
        proxyState.a().e();
        if (value == null) {
          proxyState.b().c(columnInfo.bottomColorColumn);
          return;
        }
        proxyState.b().a(columnInfo.bottomColorColumn, value);
      }
  }

  /**
   * Writes topColorColumn ("TopColor") with the usual two-path structure.
   */
  @Override
  public void realmSet$TopColor(String value) {
    if (proxyState.d()) {
       if (proxyState.c()) {
         Row row = proxyState.b();
         if (value == null) {
           row.b().a(columnInfo.topColorColumn, row.c(), true);
         } else {
           row.b().a(columnInfo.topColorColumn, row.c(), value, true);
         }
       }
    } else {
        proxyState.a().e();
        if (value == null) {
          proxyState.b().c(columnInfo.topColorColumn);
          return;
        }
        proxyState.b().a(columnInfo.topColorColumn, value);
      }
  }

  /**
   * Writes shoesColorColumn ("ShoesColor"); on the d() path nothing happens unless c() is also
   * true.
   */
  @Override
  public void realmSet$ShoesColor(String value) {
    if (proxyState.d()) {
       if (proxyState.c()) {
         Row row = proxyState.b();
         if (value == null) {
           row.b().a(columnInfo.shoesColorColumn, row.c(), true);
         } else {
           row.b().a(columnInfo.shoesColorColumn, row.c(), value, true);
         }
       }
    } else {
        proxyState.a().e();
        if (value == null) {
          proxyState.b().c(columnInfo.shoesColorColumn);
          return;
        }
        proxyState.b().a(columnInfo.shoesColorColumn, value);
      }
  }

  /**
   * Writes closeImgPathColumn ("CloseImgPath"), one of four image path columns that share this
   * setter shape.
   */
  @Override
  public void realmSet$CloseImgPath(String value) {
    if (proxyState.d()) {
       if (proxyState.c()) {
         Row row = proxyState.b();
         if (value == null) {
           row.b().a(columnInfo.closeImgPathColumn, row.c(), true);
         } else {
           row.b().a(columnInfo.closeImgPathColumn, row.c(), value, true);
         }
       }
    } else {
        proxyState.a().e();
        if (value == null) {
          proxyState.b().c(columnInfo.closeImgPathColumn);
          return;
        }
        proxyState.b().a(columnInfo.closeImgPathColumn, value);
      }
  }

  /**
   * Writes closeImgPathLocColumn ("CloseImgPathLoc"); null is handled apart from non-null values
   * on both paths.
   */
  @Override
  public void realmSet$CloseImgPathLoc(String value) {
    if (proxyState.d()) {
       if (proxyState.c()) {
         Row row = proxyState.b();
         if (value == null) {
           row.b().a(columnInfo.closeImgPathLocColumn, row.c(), true);
         } else {
           row.b().a(columnInfo.closeImgPathLocColumn, row.c(), value, true);
         }
       }
    } else {
        proxyState.a().e();
        if (value == null) {
          proxyState.b().c(columnInfo.closeImgPathLocColumn);
          return;
        }
        proxyState.b().a(columnInfo.closeImgPathLocColumn, value);
      }
  }

  /**
   * Writes openImgPathColumn ("OpenImgPath") with the same checks as the close-image setters
   * above.
   */
  @Override
  public void realmSet$OpenImgPath(String value) {
    if (proxyState.d()) {
       if (proxyState.c()) {
         Row row = proxyState.b();
         if (value == null) {
           row.b().a(columnInfo.openImgPathColumn, row.c(), true);
         } else {
           row.b().a(columnInfo.openImgPathColumn, row.c(), value, true);
         }
       }
    } else {
        proxyState.a().e();
        if (value == null) {
          proxyState.b().c(columnInfo.openImgPathColumn);
          return;
        }
        proxyState.b().a(columnInfo.openImgPathColumn, value);
      }
  }

  /**
   * Writes openImagPatheLocColumn; the accessor keeps the stored name "OpenImagPatheLoc" as
   * spelled, which the interface and validateTable also use.
   */
  @Override
  public void realmSet$OpenImagPatheLoc(String value) {
    if (proxyState.d()) {
       if (proxyState.c()) {
         Row row = proxyState.b();
         if (value == null) {
           row.b().a(columnInfo.openImagPatheLocColumn, row.c(), true);
         } else {
           row.b().a(columnInfo.openImagPatheLocColumn, row.c(), value, true);
         }
       }
    } else {
        proxyState.a().e();
        if (value == null) {
          proxyState.b().c(columnInfo.openImagPatheLocColumn);
          return;
        }
        proxyState.b().a(columnInfo.openImagPatheLocColumn, value);
      }
  }

  /**
   * Writes outfitNameColumn ("OutfitName") with the standard string setter logic.
   */
  @Override
  public void realmSet$OutfitName(String value) {
    if (proxyState.d()) {
       if (proxyState.c()) {
         Row row = proxyState.b();
         if (value == null) {
           row.b().a(columnInfo.outfitNameColumn, row.c(), true);
         } else {
           row.b().a(columnInfo.outfitNameColumn, row.c(), value, true);
         }
       }
    } else {
        proxyState.a().e();
        if (value == null) {
          proxyState.b().c(columnInfo.outfitNameColumn);
          return;
        }
        proxyState.b().a(columnInfo.outfitNameColumn, value);
      }
  }

  /**
   * Writes bodyStyleUrlColumn ("BodyStyleUrl"); the value is stored as given, with no URL
   * checking.
   */
  @Override
  public void realmSet$BodyStyleUrl(String value) {
    if (proxyState.d()) {
       if (proxyState.c()) {
         Row row = proxyState.b();
         if (value == null) {
           row.b().a(columnInfo.bodyStyleUrlColumn, row.c(), true);
         } else {
           row.b().a(columnInfo.bodyStyleUrlColumn, row.c(), value, true);
         }
       }
    } else {
        proxyState.a().e();
        if (value == null) {
          proxyState.b().c(columnInfo.bodyStyleUrlColumn);
          return;
        }
        proxyState.b().a(columnInfo.bodyStyleUrlColumn, value);
      }
  }

  /**
   * Writes outfitUrlColumn ("OutfitUrl") through the same gated two-path write.
   */
  @Override
  public void realmSet$OutfitUrl(String value) {
    if (proxyState.d()) {
       if (proxyState.c()) {
         Row row = proxyState.b();
         if (value == null) {
           row.b().a(columnInfo.outfitUrlColumn, row.c(), true);
         } else {
           row.b().a(columnInfo.outfitUrlColumn, row.c(), value, true);
         }
       }
    } else {
        proxyState.a().e();
        if (value == null) {
          proxyState.b().c(columnInfo.outfitUrlColumn);
          return;
        }
        proxyState.b().a(columnInfo.outfitUrlColumn, value);
      }
  }

  /**
   * Writes topUrlColumn ("TopUrl"); a().e() precedes the row write on the non-d() path.
   */
  @Override
  public void realmSet$TopUrl(String value) {
    if (proxyState.d()) {
       if (proxyState.c()) {
         Row row = proxyState.b();
         if (value == null) {
           row.b().a(columnInfo.topUrlColumn, row.c(), true);
         } else {
           row.b().a(columnInfo.topUrlColumn, row.c(), value, true);
         }
       }
    } else {
        proxyState.a().e();
        if (value == null) {
          proxyState.b().c(columnInfo.topUrlColumn);
          return;
        }
        proxyState.b().a(columnInfo.topUrlColumn, value);
      }
  }

  /**
   * Writes bottomUrlColumn ("BottomUrl") with null routed away from the string overload.
   */
  @Override
  public void realmSet$BottomUrl(String value) {
    if (proxyState.d()) {
       if (proxyState.c()) {
         Row row = proxyState.b();
         if (value == null) {
           row.b().a(columnInfo.bottomUrlColumn, row.c(), true);
         } else {
           row.b().a(columnInfo.bottomUrlColumn, row.c(), value, true);
         }
       }
    } else {
        proxyState.a().e();
        if (value == null) {
          proxyState.b().c(columnInfo.bottomUrlColumn);
          return;
        }
        proxyState.b().a(columnInfo.bottomUrlColumn, value);
      }
  }

  /**
   * Writes shoesUrlColumn ("ShoesUrl"), following the same pattern as the other URL setters.
   */
  @Override
  public void realmSet$ShoesUrl(String value) {
    if (proxyState.d()) {
       if (proxyState.c()) {
         Row row = proxyState.b();
         if (value == null) {
           row.b().a(columnInfo.shoesUrlColumn, row.c(), true);
         } else {
           row.b().a(columnInfo.shoesUrlColumn, row.c(), value, true);
         }
       }
    } else {
        proxyState.a().e();
        if (value == null) {
          proxyState.b().c(columnInfo.shoesUrlColumn);
          return;
        }
        proxyState.b().a(columnInfo.shoesUrlColumn, value);
      }
  }

  /**
   * userId is a STRING column, so it goes through the string setter shape with null handling,
   * unlike the int userGender.
   */
  @Override
  public void realmSet$userId(String value) {
    if (proxyState.d()) {
       if (proxyState.c()) {
         Row row = proxyState.b();
         if (value == null) {
           row.b().a(columnInfo.userIdColumn, row.c(), true);
         } else {
           row.b().a(columnInfo.userIdColumn, row.c(), value, true);
         }
       }
    } else {
        proxyState.a().e();
        if (value == null) {
          proxyState.b().c(columnInfo.userIdColumn);
          return;
        }
        proxyState.b().a(columnInfo.userIdColumn, value);
      }
  }

  /**
   * The accessor name right_side_url keeps the snake_case of its stored column, matching
   * rightSideUrlColumn's lookup string.
   */
  @Override
  public void realmSet$right_side_url(String value) {
    if (proxyState.d()) {
       if (proxyState.c()) {
         Row row = proxyState.b();
         if (value == null) {
           row.b().a(columnInfo.rightSideUrlColumn, row.c(), true);
         } else {
           row.b().a(columnInfo.rightSideUrlColumn, row.c(), value, true);
         }
       }
    } else {
        proxyState.a().e();
        if (value == null) {
          proxyState.b().c(columnInfo.rightSideUrlColumn);
          return;
        }
        proxyState.b().a(columnInfo.rightSideUrlColumn, value);
      }
  }

  /**
   * Writes leftSideUrlColumn ("left_side_url"), the last string column, with the usual two paths.
   */
  @Override
  public void realmSet$left_side_url(String value) {
    if (proxyState.d()) {
       if (proxyState.c()) {
         Row row = proxyState.b();
         if (value == null) {
           row.b().a(columnInfo.leftSideUrlColumn, row.c(), true);
         } else {
           row.b().a(columnInfo.leftSideUrlColumn, row.c(), value, true);
         }
       }
    } else {
        proxyState.a().e();
        if (value == null) {
          proxyState.b().c(columnInfo.leftSideUrlColumn);
          return;
        }
        proxyState.b().a(columnInfo.leftSideUrlColumn, value);
      }
  }

  /**
   * int setter: a primitive cannot be null, so unlike the string setters there is no null branch,
   * only the d()/c() gating and the a().e() step.
   */
  @Override
  public void realmSet$facesId(int value) {
    if (proxyState.d()) {
       if (proxyState.c()) {
         Row row = proxyState.b();
         row.b().a(columnInfo.facesIdColumn, row.c(), value, true);
       }
    } else {
        proxyState.a().e();
        proxyState.b().a(columnInfo.facesIdColumn, value);
      }
  }

  /**
   * Writes preCreatedBlabIdColumn with the same primitive setter structure as realmSet$facesId.
   */
  @Override
  public void realmSet$preCreatedBlabId(int value) {
    if (proxyState.d()) {
       if (proxyState.c()) {
         Row row = proxyState.b();
         row.b().a(columnInfo.preCreatedBlabIdColumn, row.c(), value, true);
       }
    } else {
        proxyState.a().e();
        proxyState.b().a(columnInfo.preCreatedBlabIdColumn, value);
      }
  }

  /**
   * userGender is written as an int through the integer overload, never through the string path.
   */
  @Override
  public void realmSet$userGender(int value) {
    if (proxyState.d()) {
       if (proxyState.c()) {
         Row row = proxyState.b();
         row.b().a(columnInfo.userGenderColumn, row.c(), value, true);
       }
    } else {
        proxyState.a().e();
        proxyState.b().a(columnInfo.userGenderColumn, value);
      }
  }

  /**
   * The boolean setter follows the int setters: no null case, with the value passed to the row's a
   * overload on either path.
   */
  @Override
  public void realmSet$isPaid(boolean value) {
    if (proxyState.d()) {
       if (proxyState.c()) {
         Row row = proxyState.b();
         row.b().a(columnInfo.isPaidColumn, row.c(), value, true);
       }
    } else {
        proxyState.a().e();
        proxyState.b().a(columnInfo.isPaidColumn, value);
      }
  }

  /**
   * Reads facesId as a long through f and narrows it to int, so values beyond int range wrap the
   * same way as rowID.
   */
  @Override
  public int realmGet$facesId() {
    proxyState.a().e();
    return (int) proxyState.b().f(columnInfo.facesIdColumn);
  }

  /**
   * String getters call a().e() and then read through k with the column index; toString tests each
   * result for null before appending it.
   */
  @Override
  public String realmGet$desc() {
    proxyState.a().e();
    return proxyState.b().k(columnInfo.descColumn);
  }

  /**
   * Reads faceOneColumn; faceOne to faceEight differ only in the column index passed to k.
   */
  @Override
  public String realmGet$faceOne() {
    proxyState.a().e();
    return proxyState.b().k(columnInfo.faceOneColumn);
  }

  @Override
  public String realmGet$faceTwo() {
    proxyState.a().e();
    return proxyState.b().k(columnInfo.faceTwoColumn);
  }

  @Override
  public String realmGet$faceThree() {
    proxyState.a().e();
    return proxyState.b().k(columnInfo.faceThreeColumn);
  }

  @Override
  public String realmGet$faceFour() {
    proxyState.a().e();
    return proxyState.b().k(columnInfo.faceFourColumn);
  }

  @Override
  public String realmGet$faceFive() {
    proxyState.a().e();
    return proxyState.b().k(columnInfo.faceFiveColumn);
  }

  @Override
  public String realmGet$faceSix() {
    proxyState.a().e();
    return proxyState.b().k(columnInfo.faceSixColumn);
  }

  @Override
  public String realmGet$faceSeven() {
    proxyState.a().e();
    return proxyState.b().k(columnInfo.faceSevenColumn);
  }

  @Override
  public String realmGet$faceEight() {
    proxyState.a().e();
    return proxyState.b().k(columnInfo.faceEightColumn);
  }

  /**
   * Second int read with the long-to-int narrowing, on preCreatedBlabIdColumn.
   */
  @Override
  public int realmGet$preCreatedBlabId() {
    proxyState.a().e();
    return (int) proxyState.b().f(columnInfo.preCreatedBlabIdColumn);
  }

  /**
   * The only boolean read, done with g instead of the f used for ints or the k used for strings.
   */
  @Override
  public boolean realmGet$isPaid() {
    proxyState.a().e();
    return proxyState.b().g(columnInfo.isPaidColumn);
  }

  /**
   * Reads the stored "name" column through nameColumn even though the accessor is called name2.
   */
  @Override
  public String realmGet$name2() {
    proxyState.a().e();
    return proxyState.b().k(columnInfo.nameColumn);
  }

  @Override
  public String realmGet$price() {
    proxyState.a().e();
    return proxyState.b().k(columnInfo.priceColumn);
  }

  @Override
  public String realmGet$BodyColor() {
    proxyState.a().e();
    return proxyState.b().k(columnInfo.bodyColorColumn);
  }

  @Override
  public String realmGet$BodyStyle() {
    proxyState.a().e();
    return proxyState.b().k(columnInfo.bodyStyleColumn);
  }

  @Override
  public String realmGet$BottomColor() {
    proxyState.a().e();
    return proxyState.b().k(columnInfo.bottomColorColumn);
  }

  @Override
  public String realmGet$TopColor() {
    proxyState.a().e();
    return proxyState.b().k(columnInfo.topColorColumn);
  }

  @Override
  public String realmGet$ShoesColor() {
    proxyState.a().e();
    return proxyState.b().k(columnInfo.shoesColorColumn);
  }

  @Override
  public String realmGet$CloseImgPath() {
    proxyState.a().e();
    return proxyState.b().k(columnInfo.closeImgPathColumn);
  }

  @Override
  public String realmGet$CloseImgPathLoc() {
    proxyState.a().e();
    return proxyState.b().k(columnInfo.closeImgPathLocColumn);
  }

  @Override
  public String realmGet$OpenImgPath() {
    proxyState.a().e();
    return proxyState.b().k(columnInfo.openImgPathColumn);
  }

  @Override
  public String realmGet$OpenImagPatheLoc() {
    proxyState.a().e();
    return proxyState.b().k(columnInfo.openImagPatheLocColumn);
  }

  @Override
  public String realmGet$OutfitName() {
    proxyState.a().e();
    return proxyState.b().k(columnInfo.outfitNameColumn);
  }

  @Override
  public String realmGet$BodyStyleUrl() {
    proxyState.a().e();
    return proxyState.b().k(columnInfo.bodyStyleUrlColumn);
  }

  @Override
  public String realmGet$OutfitUrl() {
    proxyState.a().e();
    return proxyState.b().k(columnInfo.outfitUrlColumn);
  }

  @Override
  public String realmGet$TopUrl() {
    proxyState.a().e();
    return proxyState.b().k(columnInfo.topUrlColumn);
  }

  @Override
  public String realmGet$BottomUrl() {
    proxyState.a().e();
    return proxyState.b().k(columnInfo.bottomUrlColumn);
  }

  @Override
  public String realmGet$ShoesUrl() {
    proxyState.a().e();
    return proxyState.b().k(columnInfo.shoesUrlColumn);
  }

  @Override
  public String realmGet$userId() {
    proxyState.a().e();
    return proxyState.b().k(columnInfo.userIdColumn);
  }

  /**
   * userGender is read through f and narrowed, like the other int columns.
   */
  @Override
  public int realmGet$userGender() {
    proxyState.a().e();
    return (int) proxyState.b().f(columnInfo.userGenderColumn);
  }

  @Override
  public String realmGet$right_side_url() {
    proxyState.a().e();
    return proxyState.b().k(columnInfo.rightSideUrlColumn);
  }

  @Override
  public String realmGet$left_side_url() {
    proxyState.a().e();
    return proxyState.b().k(columnInfo.leftSideUrlColumn);
  }

  /**
   * Two proxies are equal when they are the same class and match on three values: the string from
   * proxyState.a().f(), the table string from proxyState.b().b().h(), and the long from
   * proxyState.b().c(). No field values are compared, so two rows with identical contents are
   * still unequal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // getClass() equality means a plain FacesInfo, or any other subclass, is never equal to this
    // proxy, even if it holds the same data.
    if (o == null || getClass() != o.getClass()) return false;

    FacesInfoRealmProxy aFacesInfo = (FacesInfoRealmProxy)o;

    String realmName = proxyState.a().f();
    String otherRealmName = aFacesInfo.proxyState.a().f();
    // Null-safe comparison: two null names count as equal, while a null paired with a non-null
    // name returns false.
    if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

    String tableName = proxyState.b().b().h();
    String otherTableName = aFacesInfo.proxyState.b().b().h();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Last check compares the row values from b().c(); equal realm and table strings with
    // different row values are unequal.
    if (proxyState.b().c() != aFacesInfo.proxyState.b().c()) return false;

    return true;
  }

  /**
   * Builds the hash from the same three values equals compares, so equal proxies hash alike.
   * Example: with both strings null and row value 5, the result is 31*(31*17+0)+0 = 16337, then
   * 31*16337+5 = 506452.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.a().f();
    String tableName = proxyState.b().b().h();
    long rowIndex = proxyState.b().c();

    int result = 17;
    result = 31 * result + (realmName != null ? realmName.hashCode() : 0);
    result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
    // Folds the 64-bit value into 32 bits by XOR-ing its high half into its low half. For
    // 4294967299 (2^32 + 3), 3 XOR 1 = 2 gives 2 after the int cast.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public String toString() {
    // When RealmObject.a(this) returns false, only the fixed text "Invalid object" is returned,
    // and no getter is called.
    if (!RealmObject.a(this)) {
      return "Invalid object";
    }
    // Output looks like "FacesInfo = proxy[{rowID:1},{facesId:2},...]", with one brace group per
    // stored field separated by commas.
    StringBuilder builder = new StringBuilder("FacesInfo = proxy[");
    builder.append("{rowID:");
    builder.append(realmGet$rowID());
    builder.append("}");
    builder.append(",");
    builder.append("{facesId:");
    builder.append(realmGet$facesId());
    builder.append("}");
    builder.append(",");
    builder.append("{desc:");
    // A null string is written as the text "null". A non-null getter is called twice, once for the
    // test and once for the value.
    builder.append(realmGet$desc() != null ? realmGet$desc() : "null");
    builder.append("}");
    builder.append(",");
    builder.append("{faceOne:");
    builder.append(realmGet$faceOne() != null ? realmGet$faceOne() : "null");
    builder.append("}");
    builder.append(",");
    builder.append("{faceTwo:");
    builder.append(realmGet$faceTwo() != null ? realmGet$faceTwo() : "null");
    builder.append("}");
    builder.append(",");
    builder.append("{faceThree:");
    builder.append(realmGet$faceThree() != null ? realmGet$faceThree() : "null");
    builder.append("}");
    builder.append(",");
    builder.append("{faceFour:");
    builder.append(realmGet$faceFour() != null ? realmGet$faceFour() : "null");
    builder.append("}");
    builder.append(",");
    builder.append("{faceFive:");
    builder.append(realmGet$faceFive() != null ? realmGet$faceFive() : "null");
    builder.append("}");
    builder.append(",");
    builder.append("{faceSix:");
    builder.append(realmGet$faceSix() != null ? realmGet$faceSix() : "null");
    builder.append("}");
    builder.append(",");
    builder.append("{faceSeven:");
    builder.append(realmGet$faceSeven() != null ? realmGet$faceSeven() : "null");
    builder.append("}");
    builder.append(",");
    builder.append("{faceEight:");
    builder.append(realmGet$faceEight() != null ? realmGet$faceEight() : "null");
    builder.append("}");
    builder.append(",");
    builder.append("{preCreatedBlabId:");
    builder.append(realmGet$preCreatedBlabId());
    builder.append("}");
    builder.append(",");
    builder.append("{isPaid:");
    builder.append(realmGet$isPaid());
    builder.append("}");
    builder.append(",");
    // The label printed is "name", the stored column name, while the value comes from
    // realmGet$name2.
    builder.append("{name:");
    builder.append(realmGet$name2() != null ? realmGet$name2() : "null");
    builder.append("}");
    builder.append(",");
    builder.append("{price:");
    builder.append(realmGet$price() != null ? realmGet$price() : "null");
    builder.append("}");
    builder.append(",");
    builder.append("{BodyColor:");
    builder.append(realmGet$BodyColor() != null ? realmGet$BodyColor() : "null");
    builder.append("}");
    builder.append(",");
    builder.append("{BodyStyle:");
    builder.append(realmGet$BodyStyle() != null ? realmGet$BodyStyle() : "null");
    builder.append("}");
    builder.append(",");
    builder.append("{BottomColor:");
    builder.append(realmGet$BottomColor() != null ? realmGet$BottomColor() : "null");
    builder.append("}");
    builder.append(",");
    builder.append("{TopColor:");
    builder.append(realmGet$TopColor() != null ? realmGet$TopColor() : "null");
    builder.append("}");
    builder.append(",");
    builder.append("{ShoesColor:");
    builder.append(realmGet$ShoesColor() != null ? realmGet$ShoesColor() : "null");
    builder.append("}");
    builder.append(",");
    builder.append("{CloseImgPath:");
    builder.append(realmGet$CloseImgPath() != null ? realmGet$CloseImgPath() : "null");
    builder.append("}");
    builder.append(",");
    builder.append("{CloseImgPathLoc:");
    builder.append(realmGet$CloseImgPathLoc() != null ? realmGet$CloseImgPathLoc() : "null");
    builder.append("}");
    builder.append(",");
    builder.append("{OpenImgPath:");
    builder.append(realmGet$OpenImgPath() != null ? realmGet$OpenImgPath() : "null");
    builder.append("}");
    builder.append(",");
    builder.append("{OpenImagPatheLoc:");
    builder.append(realmGet$OpenImagPatheLoc() != null ? realmGet$OpenImagPatheLoc() : "null");
    builder.append("}");
    builder.append(",");
    builder.append("{OutfitName:");
    builder.append(realmGet$OutfitName() != null ? realmGet$OutfitName() : "null");
    builder.append("}");
    builder.append(",");
    builder.append("{BodyStyleUrl:");
    builder.append(realmGet$BodyStyleUrl() != null ? realmGet$BodyStyleUrl() : "null");
    builder.append("}");
    builder.append(",");
    builder.append("{OutfitUrl:");
    builder.append(realmGet$OutfitUrl() != null ? realmGet$OutfitUrl() : "null");
    builder.append("}");
    builder.append(",");
    builder.append("{TopUrl:");
    builder.append(realmGet$TopUrl() != null ? realmGet$TopUrl() : "null");
    builder.append("}");
    builder.append(",");
    builder.append("{BottomUrl:");
    builder.append(realmGet$BottomUrl() != null ? realmGet$BottomUrl() : "null");
    builder.append("}");
    builder.append(",");
    builder.append("{ShoesUrl:");
    builder.append(realmGet$ShoesUrl() != null ? realmGet$ShoesUrl() : "null");
    builder.append("}");
    builder.append(",");
    builder.append("{userId:");
    builder.append(realmGet$userId() != null ? realmGet$userId() : "null");
    builder.append("}");
    builder.append(",");
    builder.append("{userGender:");
    builder.append(realmGet$userGender());
    builder.append("}");
    builder.append(",");
    builder.append("{right_side_url:");
    builder.append(realmGet$right_side_url() != null ? realmGet$right_side_url() : "null");
    builder.append("}");
    builder.append(",");
    builder.append("{left_side_url:");
    builder.append(realmGet$left_side_url() != null ? realmGet$left_side_url() : "null");
    builder.append("}");
    // Closing bracket only; the final field group has no trailing comma because none is appended
    // after left_side_url.
    builder.append("]");
    return builder.toString();
  }

  /**
   * Returns a FacesInfo in the given realm for object. It rejects proxies whose z_().a().c differs
   * from realm.c, and returns object unchanged when its z_().a().f() equals realm.f(). Otherwise
   * it reuses the cache entry. When update is true and a row with the same rowID exists, it
   * overwrites that row through update; in every other case it creates a row through copy.
   */
  public static FacesInfo copyOrUpdate(Realm realm, FacesInfo object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
    // Checked before the same-realm shortcut, so an object whose c differs from realm.c throws
    // IllegalArgumentException even when its f() string matches.
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).z_().a() != null && ((RealmObjectProxy) object).z_().a().c != realm.c) {
      throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
    }
    // No copy is made here: the caller gets back the very object it passed in.
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).z_().a() != null && ((RealmObjectProxy) object).z_().a().f().equals(realm.f())) {
      return object;
    }
    final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
    // The cache maps source objects to the proxies already produced in this operation, so passing
    // the same source twice returns one proxy instead of two rows.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (FacesInfo) cachedRealmObject;
    } else {
      FacesInfo realmObject = null;
      // canUpdate starts as the caller's update flag and is cleared below when no row with this
      // rowID exists, turning the call into a plain copy.
      boolean canUpdate = update;
      if (canUpdate) {
        Table table = realm.b(FacesInfo.class);
        // Fetches the table's key column with c() and searches it for the source's rowID; -1 means
        // no matching row.
        long pkColumnIndex = table.c();
        long rowIndex = table.b(pkColumnIndex, ((FacesInfoRealmProxyInterface) object).realmGet$rowID());
        if (rowIndex != -1L) {
          try {
            // The object context is loaded with the realm, the found row, the FacesInfo column
            // info and an empty list before the proxy is constructed, since y_() reads its state
            // from that same thread-local context.
            objectContext.a(realm, table.e(rowIndex), realm.f.d(FacesInfo.class), false, Collections.<String> emptyList());
            realmObject = new FacesInfoRealmProxy();
            // The new proxy is cached against the source before update runs, so a repeat lookup of
            // this source during the operation gets this proxy.
            cache.put(object, (RealmObjectProxy) realmObject);
          } finally {
            // objectContext.f() is in the finally block, so it runs whether or not building the
            // proxy throws.
            objectContext.f();
          }
        } else {
          // With update requested but no row for this rowID, the flow falls through to copy, which
          // creates the row.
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
   * Creates a row for newObject's rowID and fills the other 33 fields from newObject. The cache is
   * checked first, so a source already copied in this operation is returned as before without
   * creating a second row.
   */
  public static FacesInfo copy(Realm realm, FacesInfo newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (FacesInfo) cachedRealmObject;
    } else {
      // rowID is passed into realm.a at creation because realmSet$rowID throws whenever d() is
      // false, so it cannot be set afterwards like the other fields.
      FacesInfo realmObject = realm.a(FacesInfo.class, ((FacesInfoRealmProxyInterface) newObject).realmGet$rowID(), false, Collections.<String>emptyList());
      // The cache entry is added before any field is copied, so the new object is already
      // registered when the setters run.
      cache.put(newObject, (RealmObjectProxy) realmObject);

      ((FacesInfoRealmProxyInterface) realmObject).realmSet$facesId(((FacesInfoRealmProxyInterface) newObject).realmGet$facesId());
      ((FacesInfoRealmProxyInterface) realmObject).realmSet$desc(((FacesInfoRealmProxyInterface) newObject).realmGet$desc());
      ((FacesInfoRealmProxyInterface) realmObject).realmSet$faceOne(((FacesInfoRealmProxyInterface) newObject).realmGet$faceOne());
      ((FacesInfoRealmProxyInterface) realmObject).realmSet$faceTwo(((FacesInfoRealmProxyInterface) newObject).realmGet$faceTwo());
      ((FacesInfoRealmProxyInterface) realmObject).realmSet$faceThree(((FacesInfoRealmProxyInterface) newObject).realmGet$faceThree());
      ((FacesInfoRealmProxyInterface) realmObject).realmSet$faceFour(((FacesInfoRealmProxyInterface) newObject).realmGet$faceFour());
      ((FacesInfoRealmProxyInterface) realmObject).realmSet$faceFive(((FacesInfoRealmProxyInterface) newObject).realmGet$faceFive());
      ((FacesInfoRealmProxyInterface) realmObject).realmSet$faceSix(((FacesInfoRealmProxyInterface) newObject).realmGet$faceSix());
      ((FacesInfoRealmProxyInterface) realmObject).realmSet$faceSeven(((FacesInfoRealmProxyInterface) newObject).realmGet$faceSeven());
      ((FacesInfoRealmProxyInterface) realmObject).realmSet$faceEight(((FacesInfoRealmProxyInterface) newObject).realmGet$faceEight());
      ((FacesInfoRealmProxyInterface) realmObject).realmSet$preCreatedBlabId(((FacesInfoRealmProxyInterface) newObject).realmGet$preCreatedBlabId());
      ((FacesInfoRealmProxyInterface) realmObject).realmSet$isPaid(((FacesInfoRealmProxyInterface) newObject).realmGet$isPaid());
      ((FacesInfoRealmProxyInterface) realmObject).realmSet$name2(((FacesInfoRealmProxyInterface) newObject).realmGet$name2());
      ((FacesInfoRealmProxyInterface) realmObject).realmSet$price(((FacesInfoRealmProxyInterface) newObject).realmGet$price());
      ((FacesInfoRealmProxyInterface) realmObject).realmSet$BodyColor(((FacesInfoRealmProxyInterface) newObject).realmGet$BodyColor());
      ((FacesInfoRealmProxyInterface) realmObject).realmSet$BodyStyle(((FacesInfoRealmProxyInterface) newObject).realmGet$BodyStyle());
      ((FacesInfoRealmProxyInterface) realmObject).realmSet$BottomColor(((FacesInfoRealmProxyInterface) newObject).realmGet$BottomColor());
      ((FacesInfoRealmProxyInterface) realmObject).realmSet$TopColor(((FacesInfoRealmProxyInterface) newObject).realmGet$TopColor());
      ((FacesInfoRealmProxyInterface) realmObject).realmSet$ShoesColor(((FacesInfoRealmProxyInterface) newObject).realmGet$ShoesColor());
      ((FacesInfoRealmProxyInterface) realmObject).realmSet$CloseImgPath(((FacesInfoRealmProxyInterface) newObject).realmGet$CloseImgPath());
      ((FacesInfoRealmProxyInterface) realmObject).realmSet$CloseImgPathLoc(((FacesInfoRealmProxyInterface) newObject).realmGet$CloseImgPathLoc());
      ((FacesInfoRealmProxyInterface) realmObject).realmSet$OpenImgPath(((FacesInfoRealmProxyInterface) newObject).realmGet$OpenImgPath());
      ((FacesInfoRealmProxyInterface) realmObject).realmSet$OpenImagPatheLoc(((FacesInfoRealmProxyInterface) newObject).realmGet$OpenImagPatheLoc());
      ((FacesInfoRealmProxyInterface) realmObject).realmSet$OutfitName(((FacesInfoRealmProxyInterface) newObject).realmGet$OutfitName());
      ((FacesInfoRealmProxyInterface) realmObject).realmSet$BodyStyleUrl(((FacesInfoRealmProxyInterface) newObject).realmGet$BodyStyleUrl());
      ((FacesInfoRealmProxyInterface) realmObject).realmSet$OutfitUrl(((FacesInfoRealmProxyInterface) newObject).realmGet$OutfitUrl());
      ((FacesInfoRealmProxyInterface) realmObject).realmSet$TopUrl(((FacesInfoRealmProxyInterface) newObject).realmGet$TopUrl());
      ((FacesInfoRealmProxyInterface) realmObject).realmSet$BottomUrl(((FacesInfoRealmProxyInterface) newObject).realmGet$BottomUrl());
      ((FacesInfoRealmProxyInterface) realmObject).realmSet$ShoesUrl(((FacesInfoRealmProxyInterface) newObject).realmGet$ShoesUrl());
      ((FacesInfoRealmProxyInterface) realmObject).realmSet$userId(((FacesInfoRealmProxyInterface) newObject).realmGet$userId());
      ((FacesInfoRealmProxyInterface) realmObject).realmSet$userGender(((FacesInfoRealmProxyInterface) newObject).realmGet$userGender());
      ((FacesInfoRealmProxyInterface) realmObject).realmSet$right_side_url(((FacesInfoRealmProxyInterface) newObject).realmGet$right_side_url());
      ((FacesInfoRealmProxyInterface) realmObject).realmSet$left_side_url(((FacesInfoRealmProxyInterface) newObject).realmGet$left_side_url());
      // Returns the newly created object with all 33 non-key fields set from newObject; rowID was
      // fixed when realm.a created the row.
      return realmObject;
    }
  }

  /**
   * Overwrites the 33 non-key fields of realmObject with newObject's values, nulls included, and
   * leaves rowID alone because copyOrUpdate found this row by that key. The cache and realm
   * parameters are not used in the body.
   */
  static FacesInfo update(Realm realm, FacesInfo realmObject, FacesInfo newObject, Map<RealmModel, RealmObjectProxy> cache) {
    ((FacesInfoRealmProxyInterface) realmObject).realmSet$facesId(((FacesInfoRealmProxyInterface) newObject).realmGet$facesId());
    ((FacesInfoRealmProxyInterface) realmObject).realmSet$desc(((FacesInfoRealmProxyInterface) newObject).realmGet$desc());
    ((FacesInfoRealmProxyInterface) realmObject).realmSet$faceOne(((FacesInfoRealmProxyInterface) newObject).realmGet$faceOne());
    ((FacesInfoRealmProxyInterface) realmObject).realmSet$faceTwo(((FacesInfoRealmProxyInterface) newObject).realmGet$faceTwo());
    ((FacesInfoRealmProxyInterface) realmObject).realmSet$faceThree(((FacesInfoRealmProxyInterface) newObject).realmGet$faceThree());
    ((FacesInfoRealmProxyInterface) realmObject).realmSet$faceFour(((FacesInfoRealmProxyInterface) newObject).realmGet$faceFour());
    ((FacesInfoRealmProxyInterface) realmObject).realmSet$faceFive(((FacesInfoRealmProxyInterface) newObject).realmGet$faceFive());
    ((FacesInfoRealmProxyInterface) realmObject).realmSet$faceSix(((FacesInfoRealmProxyInterface) newObject).realmGet$faceSix());
    ((FacesInfoRealmProxyInterface) realmObject).realmSet$faceSeven(((FacesInfoRealmProxyInterface) newObject).realmGet$faceSeven());
    ((FacesInfoRealmProxyInterface) realmObject).realmSet$faceEight(((FacesInfoRealmProxyInterface) newObject).realmGet$faceEight());
    ((FacesInfoRealmProxyInterface) realmObject).realmSet$preCreatedBlabId(((FacesInfoRealmProxyInterface) newObject).realmGet$preCreatedBlabId());
    ((FacesInfoRealmProxyInterface) realmObject).realmSet$isPaid(((FacesInfoRealmProxyInterface) newObject).realmGet$isPaid());
    ((FacesInfoRealmProxyInterface) realmObject).realmSet$name2(((FacesInfoRealmProxyInterface) newObject).realmGet$name2());
    ((FacesInfoRealmProxyInterface) realmObject).realmSet$price(((FacesInfoRealmProxyInterface) newObject).realmGet$price());
    ((FacesInfoRealmProxyInterface) realmObject).realmSet$BodyColor(((FacesInfoRealmProxyInterface) newObject).realmGet$BodyColor());
    ((FacesInfoRealmProxyInterface) realmObject).realmSet$BodyStyle(((FacesInfoRealmProxyInterface) newObject).realmGet$BodyStyle());
    ((FacesInfoRealmProxyInterface) realmObject).realmSet$BottomColor(((FacesInfoRealmProxyInterface) newObject).realmGet$BottomColor());
    ((FacesInfoRealmProxyInterface) realmObject).realmSet$TopColor(((FacesInfoRealmProxyInterface) newObject).realmGet$TopColor());
    ((FacesInfoRealmProxyInterface) realmObject).realmSet$ShoesColor(((FacesInfoRealmProxyInterface) newObject).realmGet$ShoesColor());
    ((FacesInfoRealmProxyInterface) realmObject).realmSet$CloseImgPath(((FacesInfoRealmProxyInterface) newObject).realmGet$CloseImgPath());
    ((FacesInfoRealmProxyInterface) realmObject).realmSet$CloseImgPathLoc(((FacesInfoRealmProxyInterface) newObject).realmGet$CloseImgPathLoc());
    ((FacesInfoRealmProxyInterface) realmObject).realmSet$OpenImgPath(((FacesInfoRealmProxyInterface) newObject).realmGet$OpenImgPath());
    ((FacesInfoRealmProxyInterface) realmObject).realmSet$OpenImagPatheLoc(((FacesInfoRealmProxyInterface) newObject).realmGet$OpenImagPatheLoc());
    ((FacesInfoRealmProxyInterface) realmObject).realmSet$OutfitName(((FacesInfoRealmProxyInterface) newObject).realmGet$OutfitName());
    ((FacesInfoRealmProxyInterface) realmObject).realmSet$BodyStyleUrl(((FacesInfoRealmProxyInterface) newObject).realmGet$BodyStyleUrl());
    ((FacesInfoRealmProxyInterface) realmObject).realmSet$OutfitUrl(((FacesInfoRealmProxyInterface) newObject).realmGet$OutfitUrl());
    ((FacesInfoRealmProxyInterface) realmObject).realmSet$TopUrl(((FacesInfoRealmProxyInterface) newObject).realmGet$TopUrl());
    ((FacesInfoRealmProxyInterface) realmObject).realmSet$BottomUrl(((FacesInfoRealmProxyInterface) newObject).realmGet$BottomUrl());
    ((FacesInfoRealmProxyInterface) realmObject).realmSet$ShoesUrl(((FacesInfoRealmProxyInterface) newObject).realmGet$ShoesUrl());
    ((FacesInfoRealmProxyInterface) realmObject).realmSet$userId(((FacesInfoRealmProxyInterface) newObject).realmGet$userId());
    ((FacesInfoRealmProxyInterface) realmObject).realmSet$userGender(((FacesInfoRealmProxyInterface) newObject).realmGet$userGender());
    ((FacesInfoRealmProxyInterface) realmObject).realmSet$right_side_url(((FacesInfoRealmProxyInterface) newObject).realmGet$right_side_url());
    ((FacesInfoRealmProxyInterface) realmObject).realmSet$left_side_url(((FacesInfoRealmProxyInterface) newObject).realmGet$left_side_url());
    // Returns the same realmObject it was given, now holding newObject's values.
    return realmObject;
  }

  /**
   * Checks that the stored table "class_FacesInfo" matches this model and returns its column info
   * if it does. The steps run in order: table presence, column count, primary key setup, then for
   * each field its presence, its type and its null rule. The first mismatch throws, almost always
   * a RealmMigrationNeededException.
   */
  public static FacesInfoColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
    if (!sharedRealm.a("class_FacesInfo")) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "The 'FacesInfo' class is missing from the schema for this Realm.");
    }
    // sharedRealm.g() appears in every exception below; the table itself is opened under the same
    // name that getTableName returns.
    Table table = sharedRealm.b("class_FacesInfo");
    final long columnCount = table.b();
    // Exactly 34 columns passes straight through. Fewer always throws. More is logged and accepted
    // only when allowExtraColumns is true. For example, 36 columns with allowExtraColumns false
    // throws, with the message "expected 34 but was 36".
    if (columnCount != 34) {
      if (columnCount < 34) {
        throw new RealmMigrationNeededException(sharedRealm.g(), "Field count is less than expected - expected 34 but was " + columnCount);
      } 
      if (allowExtraColumns) {
        RealmLog.a("Field count is more than expected - expected 34 but was %1$d", columnCount);
      } else {
        throw new RealmMigrationNeededException(sharedRealm.g(), "Field count is more than expected - expected 34 but was " + columnCount);
      }
    }
    // Builds a name-to-type map of every column in the table, so later checks can test that a
    // field exists and has the right type without indexing by position.
    Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
    for (long i = 0; i < columnCount; i++) {
      columnTypes.put(table.b(i), table.c(i));
    }

    // Column info is resolved only after the count check passes, and the primary key checks below
    // compare table.c() against its rowIdColumn.
    final FacesInfoColumnInfo columnInfo = new FacesInfoColumnInfo(sharedRealm, table);

    // table.d() must report true, otherwise the message says no primary key is defined for rowID.
    if (!table.d()) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Primary key not defined for field 'rowID' in existing Realm file. @PrimaryKey was added.");
    }
    // The table's key column must be the same index as rowIdColumn; otherwise the message names
    // the field currently at table.c() as the old key.
    if (table.c() != columnInfo.rowIdColumn) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Primary Key annotation definition was changed, from field " + table.b(table.c()) + " to field rowID");
    }
    if (!columnTypes.containsKey("rowID")) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'rowID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("rowID") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'int' for field 'rowID' in existing Realm file.");
    }
    // Throws IllegalStateException, not a migration exception, when table.a(rowIdColumn) is true
    // and j on that column does not return -1; the message describes a null rowID value.
    if (table.a(columnInfo.rowIdColumn) && table.j(columnInfo.rowIdColumn) != -1L) {
      throw new IllegalStateException("Cannot migrate an object with null value in field 'rowID'. Either maintain the same type for primary key field 'rowID', or remove the object with null value before migration.");
    }
    // rowID must also pass table.i for the column index that table.a("rowID") returns; the message
    // says the index is not defined otherwise.
    if (!table.i(table.a("rowID"))) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Index not defined for field 'rowID' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
    }
    // Integer, non-key fields take three checks: present in the map, typed INTEGER, and
    // table.a(column) false; a true result raises the "does support null values" message.
    if (!columnTypes.containsKey("facesId")) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'facesId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("facesId") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'int' for field 'facesId' in existing Realm file.");
    }
    if (table.a(columnInfo.facesIdColumn)) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'facesId' does support null values in the existing Realm file. Use corresponding boxed type for field 'facesId' or migrate using RealmObjectSchema.setNullable().");
    }
    // String fields reverse the last rule: table.a(column) must be true, and a false result raises
    // the "is required" message.
    if (!columnTypes.containsKey("desc")) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'desc' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("desc") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'String' for field 'desc' in existing Realm file.");
    }
    if (!table.a(columnInfo.descColumn)) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'desc' is required. Either set @Required to field 'desc' or migrate using RealmObjectSchema.setNullable().");
    }
    // faceOne to faceEight repeat the string checks, each against its own column index from
    // columnInfo.
    if (!columnTypes.containsKey("faceOne")) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'faceOne' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("faceOne") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'String' for field 'faceOne' in existing Realm file.");
    }
    if (!table.a(columnInfo.faceOneColumn)) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'faceOne' is required. Either set @Required to field 'faceOne' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("faceTwo")) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'faceTwo' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("faceTwo") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'String' for field 'faceTwo' in existing Realm file.");
    }
    if (!table.a(columnInfo.faceTwoColumn)) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'faceTwo' is required. Either set @Required to field 'faceTwo' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("faceThree")) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'faceThree' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("faceThree") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'String' for field 'faceThree' in existing Realm file.");
    }
    if (!table.a(columnInfo.faceThreeColumn)) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'faceThree' is required. Either set @Required to field 'faceThree' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("faceFour")) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'faceFour' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("faceFour") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'String' for field 'faceFour' in existing Realm file.");
    }
    if (!table.a(columnInfo.faceFourColumn)) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'faceFour' is required. Either set @Required to field 'faceFour' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("faceFive")) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'faceFive' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("faceFive") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'String' for field 'faceFive' in existing Realm file.");
    }
    if (!table.a(columnInfo.faceFiveColumn)) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'faceFive' is required. Either set @Required to field 'faceFive' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("faceSix")) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'faceSix' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("faceSix") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'String' for field 'faceSix' in existing Realm file.");
    }
    if (!table.a(columnInfo.faceSixColumn)) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'faceSix' is required. Either set @Required to field 'faceSix' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("faceSeven")) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'faceSeven' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("faceSeven") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'String' for field 'faceSeven' in existing Realm file.");
    }
    if (!table.a(columnInfo.faceSevenColumn)) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'faceSeven' is required. Either set @Required to field 'faceSeven' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("faceEight")) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'faceEight' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("faceEight") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'String' for field 'faceEight' in existing Realm file.");
    }
    if (!table.a(columnInfo.faceEightColumn)) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'faceEight' is required. Either set @Required to field 'faceEight' or migrate using RealmObjectSchema.setNullable().");
    }
    // preCreatedBlabId uses the integer form of the checks, including rejection when
    // table.a(column) is true.
    if (!columnTypes.containsKey("preCreatedBlabId")) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'preCreatedBlabId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("preCreatedBlabId") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'int' for field 'preCreatedBlabId' in existing Realm file.");
    }
    if (table.a(columnInfo.preCreatedBlabIdColumn)) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'preCreatedBlabId' does support null values in the existing Realm file. Use corresponding boxed type for field 'preCreatedBlabId' or migrate using RealmObjectSchema.setNullable().");
    }
    // isPaid must be present, typed BOOLEAN, and must give false from table.a(column), the same
    // rule as the int fields.
    if (!columnTypes.containsKey("isPaid")) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'isPaid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("isPaid") != RealmFieldType.BOOLEAN) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'boolean' for field 'isPaid' in existing Realm file.");
    }
    if (table.a(columnInfo.isPaidColumn)) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'isPaid' does support null values in the existing Realm file. Use corresponding boxed type for field 'isPaid' or migrate using RealmObjectSchema.setNullable().");
    }
    // Here "name" is the stored name checked, although the Java accessors are realmGet$name2 and
    // realmSet$name2.
    if (!columnTypes.containsKey("name")) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("name") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'String' for field 'name' in existing Realm file.");
    }
    if (!table.a(columnInfo.nameColumn)) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'name' is required. Either set @Required to field 'name' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("price")) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'price' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("price") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'String' for field 'price' in existing Realm file.");
    }
    if (!table.a(columnInfo.priceColumn)) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'price' is required. Either set @Required to field 'price' or migrate using RealmObjectSchema.setNullable().");
    }
    // The capitalised names from "BodyColor" through "ShoesUrl" are checked with exactly the
    // spelling used in the column-info constructor.
    if (!columnTypes.containsKey("BodyColor")) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'BodyColor' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("BodyColor") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'String' for field 'BodyColor' in existing Realm file.");
    }
    if (!table.a(columnInfo.bodyColorColumn)) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'BodyColor' is required. Either set @Required to field 'BodyColor' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("BodyStyle")) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'BodyStyle' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("BodyStyle") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'String' for field 'BodyStyle' in existing Realm file.");
    }
    if (!table.a(columnInfo.bodyStyleColumn)) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'BodyStyle' is required. Either set @Required to field 'BodyStyle' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("BottomColor")) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'BottomColor' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("BottomColor") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'String' for field 'BottomColor' in existing Realm file.");
    }
    if (!table.a(columnInfo.bottomColorColumn)) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'BottomColor' is required. Either set @Required to field 'BottomColor' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("TopColor")) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'TopColor' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("TopColor") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'String' for field 'TopColor' in existing Realm file.");
    }
    if (!table.a(columnInfo.topColorColumn)) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'TopColor' is required. Either set @Required to field 'TopColor' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("ShoesColor")) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'ShoesColor' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("ShoesColor") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'String' for field 'ShoesColor' in existing Realm file.");
    }
    if (!table.a(columnInfo.shoesColorColumn)) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'ShoesColor' is required. Either set @Required to field 'ShoesColor' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("CloseImgPath")) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'CloseImgPath' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("CloseImgPath") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'String' for field 'CloseImgPath' in existing Realm file.");
    }
    if (!table.a(columnInfo.closeImgPathColumn)) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'CloseImgPath' is required. Either set @Required to field 'CloseImgPath' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("CloseImgPathLoc")) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'CloseImgPathLoc' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("CloseImgPathLoc") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'String' for field 'CloseImgPathLoc' in existing Realm file.");
    }
    if (!table.a(columnInfo.closeImgPathLocColumn)) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'CloseImgPathLoc' is required. Either set @Required to field 'CloseImgPathLoc' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("OpenImgPath")) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'OpenImgPath' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("OpenImgPath") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'String' for field 'OpenImgPath' in existing Realm file.");
    }
    if (!table.a(columnInfo.openImgPathColumn)) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'OpenImgPath' is required. Either set @Required to field 'OpenImgPath' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("OpenImagPatheLoc")) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'OpenImagPatheLoc' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("OpenImagPatheLoc") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'String' for field 'OpenImagPatheLoc' in existing Realm file.");
    }
    if (!table.a(columnInfo.openImagPatheLocColumn)) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'OpenImagPatheLoc' is required. Either set @Required to field 'OpenImagPatheLoc' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("OutfitName")) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'OutfitName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("OutfitName") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'String' for field 'OutfitName' in existing Realm file.");
    }
    if (!table.a(columnInfo.outfitNameColumn)) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'OutfitName' is required. Either set @Required to field 'OutfitName' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("BodyStyleUrl")) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'BodyStyleUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("BodyStyleUrl") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'String' for field 'BodyStyleUrl' in existing Realm file.");
    }
    if (!table.a(columnInfo.bodyStyleUrlColumn)) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'BodyStyleUrl' is required. Either set @Required to field 'BodyStyleUrl' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("OutfitUrl")) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'OutfitUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("OutfitUrl") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'String' for field 'OutfitUrl' in existing Realm file.");
    }
    if (!table.a(columnInfo.outfitUrlColumn)) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'OutfitUrl' is required. Either set @Required to field 'OutfitUrl' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("TopUrl")) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'TopUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("TopUrl") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'String' for field 'TopUrl' in existing Realm file.");
    }
    if (!table.a(columnInfo.topUrlColumn)) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'TopUrl' is required. Either set @Required to field 'TopUrl' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("BottomUrl")) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'BottomUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("BottomUrl") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'String' for field 'BottomUrl' in existing Realm file.");
    }
    if (!table.a(columnInfo.bottomUrlColumn)) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'BottomUrl' is required. Either set @Required to field 'BottomUrl' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("ShoesUrl")) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'ShoesUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("ShoesUrl") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'String' for field 'ShoesUrl' in existing Realm file.");
    }
    if (!table.a(columnInfo.shoesUrlColumn)) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'ShoesUrl' is required. Either set @Required to field 'ShoesUrl' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("userId")) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'userId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("userId") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'String' for field 'userId' in existing Realm file.");
    }
    if (!table.a(columnInfo.userIdColumn)) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'userId' is required. Either set @Required to field 'userId' or migrate using RealmObjectSchema.setNullable().");
    }
    // userGender is the last integer field and takes the INTEGER type check and the null-support
    // rejection.
    if (!columnTypes.containsKey("userGender")) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'userGender' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("userGender") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'int' for field 'userGender' in existing Realm file.");
    }
    if (table.a(columnInfo.userGenderColumn)) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'userGender' does support null values in the existing Realm file. Use corresponding boxed type for field 'userGender' or migrate using RealmObjectSchema.setNullable().");
    }
    // The snake_case string columns are checked last, in the same order as FIELD_NAMES.
    if (!columnTypes.containsKey("right_side_url")) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'right_side_url' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("right_side_url") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'String' for field 'right_side_url' in existing Realm file.");
    }
    if (!table.a(columnInfo.rightSideUrlColumn)) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'right_side_url' is required. Either set @Required to field 'right_side_url' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("left_side_url")) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'left_side_url' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("left_side_url") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'String' for field 'left_side_url' in existing Realm file.");
    }
    if (!table.a(columnInfo.leftSideUrlColumn)) {
      throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'left_side_url' is required. Either set @Required to field 'left_side_url' or migrate using RealmObjectSchema.setNullable().");
    }
    // Only reached when all 34 fields pass, so a returned columnInfo matches the table in names,
    // types and null rules.
    return columnInfo;
  }

  /**
   * Returns the same table name validateTable checks for and opens.
   */
  public static String getTableName() {
    return "class_FacesInfo";
  }

  /**
   * Returns the schema entry for "FacesInfo". When realmSchema.c reports none, it creates one with
   * b and adds the 34 fields in FIELD_NAMES order; otherwise it returns the entry from a without
   * changing it.
   */
  @SuppressWarnings("cast")
  public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
    final RealmObjectSchema realmObjectSchema;
    // The fields are added only in the creation branch, so an existing entry is never extended or
    // altered here.
    if (!realmSchema.c("FacesInfo")) {
      realmObjectSchema = realmSchema.b("FacesInfo");
      // rowID is the only field added with true for the first two booleans; every other field
      // passes false for both.
      realmObjectSchema.b("rowID", RealmFieldType.INTEGER, true, true, true);
      // The int and boolean fields (facesId, preCreatedBlabId, isPaid, userGender) pass true as
      // the last boolean, while the string fields pass false.
      realmObjectSchema.b("facesId", RealmFieldType.INTEGER, false, false, true);
      realmObjectSchema.b("desc", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("faceOne", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("faceTwo", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("faceThree", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("faceFour", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("faceFive", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("faceSix", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("faceSeven", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("faceEight", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("preCreatedBlabId", RealmFieldType.INTEGER, false, false, true);
      realmObjectSchema.b("isPaid", RealmFieldType.BOOLEAN, false, false, true);
      realmObjectSchema.b("name", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("price", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("BodyColor", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("BodyStyle", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("BottomColor", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("TopColor", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("ShoesColor", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("CloseImgPath", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("CloseImgPathLoc", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("OpenImgPath", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("OpenImagPatheLoc", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("OutfitName", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("BodyStyleUrl", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("OutfitUrl", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("TopUrl", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("BottomUrl", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("ShoesUrl", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("userId", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("userGender", RealmFieldType.INTEGER, false, false, true);
      realmObjectSchema.b("right_side_url", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("left_side_url", RealmFieldType.STRING, false, false, false);
    } else {
      // An existing schema entry is looked up with a and returned as it is; its fields are not
      // compared with the list above.
      realmObjectSchema = realmSchema.a("FacesInfo");
    }
    // One variable serves both branches, so callers get a schema object either way.
    return realmObjectSchema;
  }
}
