// Stand-in for Realm's Realm (io.realm): an in-memory store per realm name, kept while the process runs.
package io.realm;

import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.io.Closeable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Realm implements Closeable {
    private static final Map<String, Map<Class<?>, List<Object>>> STORES = new HashMap<>();
    private final Map<Class<?>, List<Object>> store;
    private boolean closed;
    private boolean inTransaction;

    private Realm(Map<Class<?>, List<Object>> store) {
        this.store = store;
    }

    /** Every instance opened under one name sees the same objects; closing one leaves the others open. */
    public static Realm getInstance(RealmConfiguration configuration) {
        synchronized (STORES) {
            return new Realm(STORES.computeIfAbsent(configuration.name, name -> new HashMap<>()));
        }
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    public void executeTransaction(Transaction transaction) {
        checkOpen();
        inTransaction = true;
        // A transaction that throws keeps every change made before the throw, unlike Realm, which
        // cancels the whole transaction.
        try {
            transaction.execute(this);
        } finally {
            inTransaction = false;
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    public <E extends RealmObject> E copyToRealm(E object) {
        checkWritable(object);
        E stored = copy(object);
        synchronized (store) {
            // A second object with an existing primary key is added beside it, unlike Realm, which
            // throws. The returned object is the stored one, so setting its fields later changes
            // the store outside any transaction, which Realm forbids.
            store.computeIfAbsent(object.getClass(), c -> new ArrayList<>()).add(stored);
        }
        return stored;
    }

    /** Overwrites, in place, the stored object whose @PrimaryKey field equals the given one's, else adds a copy. */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        checkWritable(object);
        Field key = null;
        for (Field f : fields(object.getClass())) {
            if (f.isAnnotationPresent(PrimaryKey.class)) key = f;
        }
        if (key == null) {
            throw new IllegalArgumentException(object.getClass().getSimpleName() + " has no @PrimaryKey");
        }
        for (E stored : objects((Class<E>) object.getClass())) {
            if (Objects.equals(get(key, stored), get(key, object))) {
                copyInto(object, stored);
                return stored;
            }
        }
        return copyToRealm(object);
    }

    /** Detached copies, usable after close(). */
    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        checkOpen();
        List<E> copies = new ArrayList<>();
        // Any object is copied, unlike Realm, which rejects objects that are not managed.
        for (E object : objects) copies.add(copy(object));
        return copies;
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        closed = true;
    }

    <E> List<E> objects(Class<E> clazz) {
        checkOpen();
        synchronized (store) {
            List<Object> stored = store.get(clazz);
            return stored == null ? new ArrayList<>() : new ArrayList<>((List<E>) stored);
        }
    }

    private void checkOpen() {
        if (closed) throw new IllegalStateException("This Realm instance has already been closed");
    }

    private void checkWritable(Object object) {
        checkOpen();
        if (!inTransaction) throw new IllegalStateException("Realm is changed only inside a transaction");
        for (Field f : fields(object.getClass())) {
            if (f.isAnnotationPresent(Required.class) && get(f, object) == null) {
                throw new IllegalArgumentException("Field " + f.getName() + " is required");
            }
        }
    }

    static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers())) continue;
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <E> void copyInto(E from, E to) {
        try {
            for (Field f : fields(from.getClass())) f.set(to, f.get(from));
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <E> E copy(E object) {
        try {
            E copy = (E) object.getClass().getDeclaredConstructor().newInstance();
            copyInto(object, copy);
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
