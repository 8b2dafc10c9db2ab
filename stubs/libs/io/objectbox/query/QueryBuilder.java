// Stand-in for ObjectBox (io.objectbox.query.QueryBuilder), pure Java: equal conditions and orders on properties.
package io.objectbox.query;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.objectbox.Box;
import io.objectbox.Property;

public class QueryBuilder<T> {
    interface Condition {
        boolean matches(Map<Integer, Object> record);
    }

    static final class Order {
        final Property<?> property;
        final boolean descending;

        Order(Property<?> property, boolean descending) {
            this.property = property;
            this.descending = descending;
        }
    }

    private final Box<T> box;
    private final List<Condition> conditions = new ArrayList<>();
    private final List<Order> orders = new ArrayList<>();

    public QueryBuilder(Box<T> box) {
        this.box = box;
    }

    public QueryBuilder<T> equal(final Property<T> property, final long value) {
        conditions.add(new Condition() {
            @Override
            public boolean matches(Map<Integer, Object> record) {
                Object v = Box.valueOf(property.type, record.get(property.id));
                if (v instanceof java.util.Date) return ((java.util.Date) v).getTime() == value;
                return v instanceof Number && ((Number) v).longValue() == value;
            }
        });
        return this;
    }

    /** As in ObjectBox 2.x, strings compare case-insensitively by default. */
    public QueryBuilder<T> equal(final Property<T> property, final String value) {
        conditions.add(new Condition() {
            @Override
            public boolean matches(Map<Integer, Object> record) {
                Object v = record.get(property.id);
                return v instanceof String && value != null && ((String) v).equalsIgnoreCase(value);
            }
        });
        return this;
    }

    public QueryBuilder<T> order(Property<T> property) {
        orders.add(new Order(property, false));
        return this;
    }

    public QueryBuilder<T> orderDesc(Property<T> property) {
        orders.add(new Order(property, true));
        return this;
    }

    public Query<T> build() {
        return new Query<>(box, new ArrayList<>(conditions), new ArrayList<>(orders));
    }
}
