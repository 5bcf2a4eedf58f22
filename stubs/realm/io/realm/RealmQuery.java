// Stand-in for Realm's RealmQuery (io.realm): Realm ships Android-ABI native code only, which can't be served
// here. It filters the in-memory Realm's objects of one class by their fields, read by reflection.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmObject> {

    private final Realm realm;
    private final Class<E> clazz;
    private final List<Predicate<Object>> conditions = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return compare(fieldName, value, true);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return compare(fieldName, value, true);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return compare(fieldName, value, true);
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return compare(fieldName, value, false);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return compare(fieldName, value, false);
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        Field field = Realm.field(clazz, fieldName);
        conditions.add(row -> {
            Object stored = Realm.get(row, field);
            return stored != null && ((String) stored).contains(value);
        });
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, this, null, null);
    }

    public RealmResults<E> findAllSorted(String fieldName, Sort sortOrder) {
        return new RealmResults<>(realm, this, Realm.field(clazz, fieldName), sortOrder);
    }

    public E findFirst() {
        List<E> rows = rows();
        return rows.isEmpty() ? null : rows.get(0);
    }

    /**
     * Each result is a Long holding only the whole part of the field's values, so 2.7 counts here
     * as 2, whereas Realm keeps the fraction of a floating-point field.
     */
    public Number max(String fieldName) {
        Field field = Realm.field(clazz, fieldName);
        Long max = null;
        for (E row : rows()) {
            long value = ((Number) Realm.get(row, field)).longValue();
            if (max == null || value > max) {
                max = value;
            }
        }
        return max;
    }

    List<E> rows() {
        List<E> rows = new ArrayList<>();
        for (Object row : realm.table(clazz)) {
            if (conditions.stream().allMatch(condition -> condition.test(row))) {
                rows.add(clazz.cast(row));
            }
        }
        return rows;
    }

    static boolean same(Object stored, Object value) {
        if (stored instanceof Number && value instanceof Number) {
            return ((Number) stored).longValue() == ((Number) value).longValue();
        }
        return Objects.equals(stored, value);
    }

    private RealmQuery<E> compare(String fieldName, Object value, boolean equal) {
        Field field = Realm.field(clazz, fieldName);
        conditions.add(row -> same(Realm.get(row, field), value) == equal);
        return this;
    }
}
