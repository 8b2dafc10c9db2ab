// Stand-in for ObjectBox (io.objectbox.query.Query), pure Java: filters the box's records by the conditions, sorts
// them by the orders (records with no value first when ascending) and builds the entities.
package io.objectbox.query;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import io.objectbox.Box;
import io.objectbox.reactive.SubscriptionBuilder;

public class Query<T> {
    private final Box<T> box;
    private final List<QueryBuilder.Condition> conditions;
    private final List<QueryBuilder.Order> orders;

    Query(Box<T> box, List<QueryBuilder.Condition> conditions, List<QueryBuilder.Order> orders) {
        this.box = box;
        this.conditions = conditions;
        this.orders = orders;
    }

    public List<T> find() {
        List<Map.Entry<Long, Map<Integer, Object>>> matches = new ArrayList<>();
        for (Map.Entry<Long, Map<Integer, Object>> e : box.records().entrySet()) {
            boolean ok = true;
            for (QueryBuilder.Condition c : conditions) ok &= c.matches(e.getValue());
            if (ok) matches.add(e);
        }
        Collections.sort(matches, new Comparator<Map.Entry<Long, Map<Integer, Object>>>() {
            @Override
            public int compare(Map.Entry<Long, Map<Integer, Object>> a, Map.Entry<Long, Map<Integer, Object>> b) {
                for (QueryBuilder.Order order : orders) {
                    int c = compareValues(a.getValue().get(order.property.id), b.getValue().get(order.property.id));
                    if (c != 0) return order.descending ? -c : c;
                }
                return 0;
            }
        });
        List<T> result = new ArrayList<>();
        for (Map.Entry<Long, Map<Integer, Object>> e : matches) result.add(box.toEntity(e.getKey(), e.getValue()));
        return result;
    }

    public T findFirst() {
        List<T> all = find();
        return all.isEmpty() ? null : all.get(0);
    }

    public SubscriptionBuilder<List<T>> subscribe() {
        return new SubscriptionBuilder<>(box, new Callable<List<T>>() {
            @Override
            public List<T> call() {
                return find();
            }
        });
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compareValues(Object a, Object b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        if ((a instanceof Long || a instanceof Integer) && (b instanceof Long || b instanceof Integer)) {
            return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
        }
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        // Strings compare case-sensitively here through compareTo, unlike ObjectBox, which orders
        // strings case-insensitively unless the order sets CASE_SENSITIVE.
        return ((Comparable) a).compareTo(b);
    }
}
