// Stand-in for ObjectBox (io.objectbox.BoxStore), pure Java (no ObjectBox native library runs on Arm): keeps each
// entity's records in memory, keyed by id, and tells the query subscriptions of an entity after each change.
package io.objectbox;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public class BoxStore {
    private static final AtomicLong CURSOR_HANDLES = new AtomicLong();

    private final Map<Class<?>, EntityInfo<?>> entities = new HashMap<>();
    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();
    private final Map<Class<?>, TreeMap<Long, Map<Integer, Object>>> records = new HashMap<>();
    private final Map<Class<?>, Long> lastIds = new HashMap<>();
    private final Map<Class<?>, List<Runnable>> changeListeners = new HashMap<>();

    BoxStore(BoxStoreBuilder builder) {
        for (EntityInfo<?> info : builder.entities) {
            entities.put(info.getEntityClass(), info);
            records.put(info.getEntityClass(), new TreeMap<Long, Map<Integer, Object>>());
            lastIds.put(info.getEntityClass(), 0L);
            changeListeners.put(info.getEntityClass(), new CopyOnWriteArrayList<Runnable>());
        }
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Box<T> boxFor(Class<T> entityClass) {
        Box<T> box = (Box<T>) boxes.get(entityClass);
        if (box == null) {
            EntityInfo<T> info = (EntityInfo<T>) entities.get(entityClass);
            if (info == null) throw new IllegalArgumentException(entityClass + " is not an entity of this store");
            box = new Box<>(this, info);
            boxes.put(entityClass, box);
        }
        return box;
    }

    long newCursorHandle() {
        return CURSOR_HANDLES.incrementAndGet();
    }

    synchronized long write(Class<?> entityClass, long id, Map<Integer, Object> values) {
        long lastId = lastIds.get(entityClass);
        // An id of 0 gets the last id plus 1, and a larger explicit id raises the counter: last id
        // 3, put with id 10, then the next new id is 11. ObjectBox rejects an explicit id above
        // its sequence unless the id is assignable; this stub accepts any id.
        if (id == 0) id = lastId + 1;
        if (id > lastId) lastIds.put(entityClass, id);
        records.get(entityClass).put(id, values);
        return id;
    }

    synchronized Map<Integer, Object> read(Class<?> entityClass, long id) {
        return records.get(entityClass).get(id);
    }

    synchronized Map<Long, Map<Integer, Object>> readAll(Class<?> entityClass) {
        return new TreeMap<>(records.get(entityClass));
    }

    synchronized boolean delete(Class<?> entityClass, long id) {
        return records.get(entityClass).remove(id) != null;
    }

    synchronized void deleteAll(Class<?> entityClass) {
        records.get(entityClass).clear();
    }

    void addChangeListener(Class<?> entityClass, Runnable listener) {
        changeListeners.get(entityClass).add(listener);
    }

    void removeChangeListener(Class<?> entityClass, Runnable listener) {
        changeListeners.get(entityClass).remove(listener);
    }

    void changed(Class<?> entityClass) {
        for (Runnable listener : new ArrayList<>(changeListeners.get(entityClass))) listener.run();
    }
}
