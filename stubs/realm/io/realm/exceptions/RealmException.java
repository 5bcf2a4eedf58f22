// Stand-in for Realm's RealmException (io.realm.exceptions): Realm ships Android-ABI native code only, which
// can't be served here.
package io.realm.exceptions;

public class RealmException extends RuntimeException {

    public RealmException(String detailMessage) {
        super(detailMessage);
    }
}
