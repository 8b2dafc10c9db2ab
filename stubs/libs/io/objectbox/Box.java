// Stand-in for ObjectBox (io.objectbox.Box), pure Java: puts entities through their generated cursor, reads them
// back through the entity's all-properties constructor (in property order, as ObjectBox does), removes them and
// starts queries. Each change tells the entity's query subscriptions.
package io.objectbox;

import java.lang.reflect.Constructor;
import java.util.Date;
import java.util.Map;

import io.objectbox.query.QueryBuilder;
import io.objectbox.reactive.SubscriptionBuilder;

public class Box<T> implements SubscriptionBuilder.Source {
    private final BoxStore store;
    private final EntityInfo<T> info;
    private Constructor<T> constructor;

    Box(BoxStore store, EntityInfo<T> info) {
        this.store = store;
        this.info = info;
    }

    public Class<T> getEntityClass() {
        return info.getEntityClass();
    }

    public long put(T entity) {
        Cursor<T> cursor = info.getCursorFactory().createCursor(new Transaction(store), store.newCursorHandle(), store);
        long id;
        try {
            id = cursor.put(entity);
        } finally {
            cursor.close();
        }
        // The listeners run right here on the calling thread before put returns, whereas ObjectBox
        // notifies its observers on a background thread after the transaction commits.
        store.changed(info.getEntityClass());
        return id;
    }

    public T get(long id) {
        Map<Integer, Object> record = store.read(info.getEntityClass(), id);
        return record == null ? null : toEntity(id, record);
    }

    public boolean remove(long id) {
        boolean removed = store.delete(info.getEntityClass(), id);
        if (removed) store.changed(info.getEntityClass());
        return removed;
    }

    public boolean remove(T entity) {
        return remove(info.getIdGetter().getId(entity));
    }

    public void removeAll() {
        store.deleteAll(info.getEntityClass());
        store.changed(info.getEntityClass());
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this);
    }

    /** The stored records in id order: id to values by property id (used by queries). */
    public Map<Long, Map<Integer, Object>> records() {
        return store.readAll(info.getEntityClass());
    }

    @Override
    public void addChangeListener(Runnable listener) {
        store.addChangeListener(info.getEntityClass(), listener);
    }

    @Override
    public void removeChangeListener(Runnable listener) {
        store.removeChangeListener(info.getEntityClass(), listener);
    }

    /** Builds an entity from a stored record (used by queries). */
    public T toEntity(long id, Map<Integer, Object> record) {
        Property<T>[] properties = info.getAllProperties();
        Object[] args = new Object[properties.length];
        for (int i = 0; i < properties.length; i++) {
            Property<T> p = properties[i];
            args[i] = valueOf(p.type, p.isId ? Long.valueOf(id) : record.get(p.id));
        }
        try {
            return constructor().newInstance(args);
        } catch (Exception e) {
            throw new IllegalStateException("Cannot build " + info.getEntityName(), e);
        }
    }

    private synchronized Constructor<T> constructor() throws NoSuchMethodException {
        if (constructor == null) {
            Property<T>[] properties = info.getAllProperties();
            Class<?>[] types = new Class<?>[properties.length];
            for (int i = 0; i < properties.length; i++) types[i] = properties[i].type;
            constructor = info.getEntityClass().getDeclaredConstructor(types);
            constructor.setAccessible(true);
        }
        return constructor;
    }

    /** A stored value as the property's Java type. */
    public static Object valueOf(Class<?> type, Object value) {
        if (value == null) {
            if (type == long.class) return 0L;
            if (type == int.class) return 0;
            return null;
        }
        if (type == Date.class) return new Date(((Number) value).longValue());
        if (type == long.class || type == Long.class) return ((Number) value).longValue();
        if (type == int.class || type == Integer.class) return ((Number) value).intValue();
        return value;
    }
}
