// Stand-in for Realm (io.realm): Realm ships Android-ABI native code only, which can't be served here. A small
// working replacement with the members the app calls: one in-memory store (the default configuration) keeps
// the model objects themselves, per class; a write transaction commits, or rolls back every table and field
// to where it began; an async transaction runs at once on the calling thread, then calls onSuccess or onError.
package io.realm;

import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmField;
import io.realm.exceptions.RealmException;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class Realm {

    private static final Map<Class<?>, List<Object>> TABLES = new HashMap<>();
    private static final ReentrantLock WRITE_LOCK = new ReentrantLock();

    private boolean closed;
    // While a write transaction runs: each table's rows and each row's field values as they were at its start.
    private Map<Class<?>, List<Object>> savedTables;
    private Map<Object, Object[]> savedValues;

    /**
     * Each call makes a new instance over the one static store, with none of Realm's per-thread
     * caching or reference count, so closing one instance leaves every other instance open.
     */
    public static Realm getDefaultInstance() {
        return new Realm();
    }

    public boolean isClosed() {
        return closed;
    }

    public void close() {
        closed = true;
    }

    /**
     * No instance checks which thread uses it. Realm, by contrast, throws IllegalStateException
     * when an instance is used on a thread other than the one that opened it.
     */
    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    public void beginTransaction() {
        checkOpen();
        if (savedTables != null) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        WRITE_LOCK.lock();
        synchronized (TABLES) {
            savedTables = new HashMap<>();
            savedValues = new IdentityHashMap<>();
            for (Map.Entry<Class<?>, List<Object>> table : TABLES.entrySet()) {
                savedTables.put(table.getKey(), new ArrayList<>(table.getValue()));
                for (Object row : table.getValue()) {
                    List<Field> fields = fields(row.getClass());
                    Object[] values = new Object[fields.size()];
                    for (int i = 0; i < values.length; i++) {
                        values[i] = get(row, fields.get(i));
                    }
                    savedValues.put(row, values);
                }
            }
        }
    }

    public void commitTransaction() {
        checkInTransaction();
        endTransaction();
    }

    public void cancelTransaction() {
        checkInTransaction();
        synchronized (TABLES) {
            TABLES.clear();
            TABLES.putAll(savedTables);
            for (Map.Entry<Object, Object[]> row : savedValues.entrySet()) {
                List<Field> fields = fields(row.getKey().getClass());
                for (int i = 0; i < fields.size(); i++) {
                    set(row.getKey(), fields.get(i), row.getValue()[i]);
                }
            }
        }
        endTransaction();
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (savedTables != null) {
                cancelTransaction();
            }
            throw e;
        }
    }

    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess,
            Transaction.OnError onError) {
        try {
            new Realm().executeTransaction(transaction);
        } catch (Throwable e) {
            onError.onError(e);
            return;
        }
        onSuccess.onSuccess();
    }

    public <E extends RealmObject> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkInTransaction();
        Field key = null;
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                key = field;
            }
        }
        if (key == null) {
            throw new IllegalStateException(clazz.getSimpleName() + " has no primary key defined");
        }
        for (Object row : table(clazz)) {
            if (RealmQuery.same(get(row, key), primaryKeyValue)) {
                throw new RealmException("Primary key value already exists: " + primaryKeyValue);
            }
        }
        E object;
        try {
            object = clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Could not create " + clazz.getName() + ": " + e);
        }
        set(object, key, primaryKeyValue);
        synchronized (TABLES) {
            TABLES.computeIfAbsent(clazz, c -> new ArrayList<>()).add(object);
        }
        return object;
    }

    boolean delete(List<?> rows) {
        checkInTransaction();
        synchronized (TABLES) {
            for (Object row : rows) {
                TABLES.get(row.getClass()).removeIf(stored -> stored == row);
            }
        }
        return !rows.isEmpty();
    }

    List<Object> table(Class<?> clazz) {
        synchronized (TABLES) {
            List<Object> rows = TABLES.get(clazz);
            return rows == null ? new ArrayList<>() : new ArrayList<>(rows);
        }
    }

    // A query names a field by the name its @RealmField gives or else by its own name, in any case.
    static Field field(Class<?> clazz, String fieldName) {
        // Realm matches field names exactly, so a name that differs from the field's only in case
        // fails there but is found here by the second loop.
        for (Field field : fields(clazz)) {
            RealmField name = field.getAnnotation(RealmField.class);
            if (name != null && name.value().equals(fieldName)) {
                return field;
            }
        }
        for (Field field : fields(clazz)) {
            if (field.getName().equalsIgnoreCase(fieldName)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + fieldName + "' in " + clazz.getSimpleName());
    }

    static Object get(Object row, Field field) {
        try {
            return field.get(row);
        } catch (IllegalAccessException e) {
            throw new RealmException(e.toString());
        }
    }

    private static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Field field : clazz.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static void set(Object row, Field field, Object value) {
        try {
            field.set(row, value);
        } catch (IllegalAccessException e) {
            throw new RealmException(e.toString());
        }
    }

    private void endTransaction() {
        savedTables = null;
        savedValues = null;
        WRITE_LOCK.unlock();
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed");
        }
    }

    private void checkInTransaction() {
        if (savedTables == null) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    public interface Transaction {

        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }
}
