// Stand-in for Realm's @PrimaryKey (io.realm.annotations): Realm ships Android-ABI native code only, which
// can't be served here. Kept at run time, where the in-memory Realm reads it.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
