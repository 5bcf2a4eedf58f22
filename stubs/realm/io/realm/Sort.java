// Stand-in for Realm's Sort (io.realm): Realm ships Android-ABI native code only, which can't be served here.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
