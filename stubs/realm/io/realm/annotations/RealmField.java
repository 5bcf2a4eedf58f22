// Stand-in for Realm's @RealmField (io.realm.annotations): Realm ships Android-ABI native code only, which can't
// be served here. It gives the name under which queries find a field whose own name differs.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface RealmField {
    String value();
}
