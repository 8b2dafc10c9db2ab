// Stand-in for ObjectBox (io.objectbox.Cursor), pure Java: the generated cursor hands an entity's property values
// to the collect* calls; they gather them by property id, and the completing call stores them as one record of the
// BoxStore under the entity's id (a new id when it is 0) and returns that id.
package io.objectbox;

import java.io.Closeable;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class Cursor<T> implements Closeable {
    protected static final int PUT_FLAG_FIRST = 1;
    protected static final int PUT_FLAG_COMPLETE = 1 << 1;

    /**
     * A cursor handle here is only a key into this map, filled by the constructor and emptied by
     * close(). ObjectBox instead hands a native handle to its JNI collect calls. In this stub, a
     * handle that is closed or unknown fails in begin() with IllegalStateException.
     */
    private static final Map<Long, Cursor<?>> OPEN = new ConcurrentHashMap<>();

    protected final Transaction tx;
    protected final long cursor;
    protected final EntityInfo<T> entityInfo;
    protected final BoxStore boxStore;
    private final Map<Integer, Object> collected = new HashMap<>();

    protected Cursor(Transaction tx, long cursor, EntityInfo<T> entityInfo, BoxStore boxStore) {
        this.tx = tx;
        this.cursor = cursor;
        this.entityInfo = entityInfo;
        this.boxStore = boxStore;
        OPEN.put(cursor, this);
    }

    public abstract long getId(T entity);

    public abstract long put(T entity);

    @Override
    public void close() {
        OPEN.remove(cursor);
    }

    private static Cursor<?> begin(long cursor, int flags) {
        Cursor<?> c = OPEN.get(cursor);
        if (c == null) throw new IllegalStateException("Cursor is closed");
        if ((flags & PUT_FLAG_FIRST) != 0) c.collected.clear();
        return c;
    }

    private void add(int propertyId, Object value) {
        if (propertyId != 0) collected.put(propertyId, value);
    }

    private long end(long keyIfComplete, int flags) {
        if ((flags & PUT_FLAG_COMPLETE) == 0) return 0;
        long id = tx.store.write(entityInfo.getEntityClass(), keyIfComplete, new HashMap<>(collected));
        collected.clear();
        return id;
    }

    protected static long collect400000(long cursor, long keyIfComplete, int flags,
                                        int idStr1, String valueStr1, int idStr2, String valueStr2,
                                        int idStr3, String valueStr3, int idStr4, String valueStr4) {
        Cursor<?> c = begin(cursor, flags);
        c.add(idStr1, valueStr1);
        c.add(idStr2, valueStr2);
        c.add(idStr3, valueStr3);
        c.add(idStr4, valueStr4);
        return c.end(keyIfComplete, flags);
    }

    protected static long collect313311(long cursor, long keyIfComplete, int flags,
                                        int idStr1, String valueStr1, int idStr2, String valueStr2,
                                        int idStr3, String valueStr3, int idBA1, byte[] valueBA1,
                                        int idLong1, long valueLong1, int idLong2, long valueLong2,
                                        int idLong3, long valueLong3,
                                        int idInt1, int valueInt1, int idInt2, int valueInt2,
                                        int idInt3, int valueInt3,
                                        int idFloat1, float valueFloat1, int idDouble1, double valueDouble1) {
        Cursor<?> c = begin(cursor, flags);
        c.add(idStr1, valueStr1);
        c.add(idStr2, valueStr2);
        c.add(idStr3, valueStr3);
        c.add(idBA1, valueBA1);
        c.add(idLong1, valueLong1);
        c.add(idLong2, valueLong2);
        c.add(idLong3, valueLong3);
        c.add(idInt1, valueInt1);
        c.add(idInt2, valueInt2);
        c.add(idInt3, valueInt3);
        c.add(idFloat1, valueFloat1);
        c.add(idDouble1, valueDouble1);
        return c.end(keyIfComplete, flags);
    }

    protected static long collect004000(long cursor, long keyIfComplete, int flags,
                                        int idLong1, long valueLong1, int idLong2, long valueLong2,
                                        int idLong3, long valueLong3, int idLong4, long valueLong4) {
        Cursor<?> c = begin(cursor, flags);
        c.add(idLong1, valueLong1);
        c.add(idLong2, valueLong2);
        c.add(idLong3, valueLong3);
        c.add(idLong4, valueLong4);
        return c.end(keyIfComplete, flags);
    }
}
