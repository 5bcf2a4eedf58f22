// Stand-in for Realm's RealmObject (io.realm): Realm ships Android-ABI native code only, which can't be
// served here. The in-memory Realm of stubs/realm keeps the model objects themselves.
package io.realm;

public abstract class RealmObject {
}
