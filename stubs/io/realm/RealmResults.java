package io.realm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;

/**
 * Stand-in (Realm database): the managed objects that a query found.
 */
public class RealmResults<E> extends ArrayList<E> {

    RealmResults(Collection<E> rows) {
        super(rows);
    }

    /** The same rows ordered by a field; nulls first in ascending order. */
    public RealmResults<E> sort(final String fieldName, final Sort sortOrder) {
        RealmResults<E> sorted = new RealmResults<>(this);
        Collections.sort(sorted, new Comparator<E>() {
            @Override
            @SuppressWarnings("unchecked")
            public int compare(E a, E b) {
                Comparable<Object> x = (Comparable<Object>) RealmSchema.value(a, fieldName);
                Comparable<Object> y = (Comparable<Object>) RealmSchema.value(b, fieldName);
                int order = x == null ? (y == null ? 0 : -1) : y == null ? 1 : x.compareTo(y);
                return sortOrder == Sort.DESCENDING ? -order : order;
            }
        });
        return sorted;
    }

    /**
     * Needs no write transaction here; real Realm throws IllegalStateException outside one.
     */
    public boolean deleteAllFromRealm() {
        for (E row : this) {
            Realm.remove(row);
        }
        boolean changed = !isEmpty();
        clear();
        return changed;
    }
}
