package io.realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in (Realm database): a query over the managed objects of one class; each condition
 * narrows the rows.
 */
public class RealmQuery<E extends RealmModel> {
    private final List<E> rows;

    RealmQuery(List<E> rows) {
        this.rows = rows;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        for (int i = rows.size() - 1; i >= 0; i--) {
            Object field = RealmSchema.value(rows.get(i), fieldName);
            if (value == null ? field != null : !value.equals(field)) {
                rows.remove(i);
            }
        }
        return this;
    }

    public RealmQuery<E> in(String fieldName, Integer[] values) {
        List<Integer> wanted = Arrays.asList(values);
        for (int i = rows.size() - 1; i >= 0; i--) {
            if (!wanted.contains(RealmSchema.value(rows.get(i), fieldName))) {
                rows.remove(i);
            }
        }
        return this;
    }

    public Number max(String fieldName) {
        Number max = null;
        for (E row : rows) {
            Number value = (Number) RealmSchema.value(row, fieldName);
            if (value != null && (max == null || value.doubleValue() > max.doubleValue())) {
                max = value;
            }
        }
        return max;
    }

    public RealmResults<E> findAll() {
        // A fixed copy of the rows, whereas real RealmResults are live and follow later writes.
        return new RealmResults<>(new ArrayList<>(rows));
    }

    public E findFirst() {
        return rows.isEmpty() ? null : rows.get(0);
    }
}
