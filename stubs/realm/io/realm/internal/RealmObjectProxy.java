// Stand-in for Realm's RealmObjectProxy (io.realm.internal): Realm ships Android-ABI native code only, which
// can't be served here. The in-memory Realm makes no proxies, so nothing implements it.
package io.realm.internal;

public interface RealmObjectProxy {

    void realm$injectObjectContext();
}
