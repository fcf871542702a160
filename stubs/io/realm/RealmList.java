package io.realm;

import java.util.ArrayList;

/**
 * Stand-in (Realm database): a list field of a model; its objects live in the object that
 * holds the list.
 */
public class RealmList<E> extends ArrayList<E> {

    public void deleteAllFromRealm() {
        for (E item : this) {
            Realm.remove(item);
        }
        clear();
    }
}
