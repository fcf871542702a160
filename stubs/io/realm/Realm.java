package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.realm.exceptions.RealmException;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in (Realm database): an in-memory store of model objects, one per configuration name,
 * kept for the life of the process. Objects written are copies (the store's "managed" objects);
 * queries answer the managed objects, copyFromRealm gives detached copies. An asynchronous
 * transaction runs at once; its callbacks come on the caller's looper.
 */
public class Realm implements Closeable {
    private static final Map<String, Map<Class<?>, List<RealmModel>>> FILES = new HashMap<>();

    private final Map<Class<?>, List<RealmModel>> tables;
    private boolean closed;

    private Realm(Map<Class<?>, List<RealmModel>> tables) {
        this.tables = tables;
    }

    /**
     * Does nothing here, but real Realm needs this call before getInstance and throws
     * IllegalStateException without it.
     */
    public static void init(Context context) {
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        synchronized (FILES) {
            Map<Class<?>, List<RealmModel>> tables = FILES.get(configuration.getRealmFileName());
            if (tables == null) {
                tables = new HashMap<>();
                FILES.put(configuration.getRealmFileName(), tables);
            }
            return new Realm(tables);
        }
    }

    /** Removes a managed object from whichever store holds it. */
    static void remove(Object object) {
        synchronized (FILES) {
            for (Map<Class<?>, List<RealmModel>> tables : FILES.values()) {
                for (List<RealmModel> table : tables.values()) {
                    for (int i = table.size() - 1; i >= 0; i--) {
                        if (table.get(i) == object) {
                            table.remove(i);
                        }
                    }
                }
            }
        }
    }

    List<RealmModel> table(Class<?> clazz) {
        synchronized (FILES) {
            List<RealmModel> table = tables.get(clazz);
            if (table == null) {
                table = new ArrayList<>();
                tables.put(clazz, table);
            }
            return table;
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        List<E> rows = new ArrayList<>();
        synchronized (FILES) {
            for (RealmModel row : table(clazz)) {
                rows.add(clazz.cast(row));
            }
        }
        return new RealmQuery<>(rows);
    }

    /**
     * Only checks that the instance is open; real Realm throws IllegalStateException for writes
     * outside a write transaction, but here writes work at any time.
     */
    public void beginTransaction() {
        checkOpen();
    }

    public void commitTransaction() {
        checkOpen();
    }

    public void executeTransaction(Transaction transaction) {
        checkOpen();
        // A transaction that throws keeps its earlier writes here, whereas real Realm cancels the
        // transaction and rolls them back before rethrowing.
        transaction.execute(this);
    }

    public void executeTransactionAsync(Transaction transaction, final Transaction.OnSuccess onSuccess,
                                       final Transaction.OnError onError) {
        Throwable failure = null;
        try {
            // Runs on the calling thread, whereas real Realm runs the transaction on a background
            // thread.
            executeTransaction(transaction);
        } catch (RuntimeException e) {
            failure = e;
        }
        final Throwable error = failure;
        Runnable callback = new Runnable() {
            @Override
            public void run() {
                if (error == null && onSuccess != null) {
                    onSuccess.onSuccess();
                } else if (error != null && onError != null) {
                    onError.onError(error);
                }
            }
        };
        if (Looper.myLooper() != null) {
            new Handler(Looper.myLooper()).post(callback);
        } else {
            callback.run();
        }
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        checkOpen();
        Object key = RealmSchema.primaryKey(object);
        synchronized (FILES) {
            if (key != null && find(object.getClass(), key) >= 0) {
                throw new RealmException("Primary key value already exists: " + key);
            }
            E managed = RealmSchema.copy(object);
            table(object.getClass()).add(managed);
            return managed;
        }
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkOpen();
        Object key = RealmSchema.primaryKey(object);
        synchronized (FILES) {
            E managed = RealmSchema.copy(object);
            List<RealmModel> table = table(object.getClass());
            int index = key == null ? -1 : find(object.getClass(), key);
            if (index >= 0) {
                RealmModel old = table.set(index, managed);
                if (old instanceof RealmObject) {
                    ((RealmObject) old).replacedBy((RealmObject) managed);
                }
            } else {
                table.add(managed);
            }
            return managed;
        }
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> managed = new ArrayList<>();
        for (E object : objects) {
            managed.add(copyToRealmOrUpdate(object));
        }
        return managed;
    }

    public <E extends RealmModel> E copyFromRealm(E object) {
        // Copies unmanaged objects too, whereas real Realm throws IllegalArgumentException for
        // them.
        return RealmSchema.copy(object);
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(RealmSchema.copy(object));
        }
        return copies;
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkOpen();
        synchronized (FILES) {
            table(clazz).clear();
        }
    }

    @Override
    public void close() {
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }

    private int find(Class<?> clazz, Object key) {
        List<RealmModel> table = table(clazz);
        for (int i = 0; i < table.size(); i++) {
            if (key.equals(RealmSchema.primaryKey(table.get(i)))) {
                return i;
            }
        }
        return -1;
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed");
        }
    }

    /** Work done inside one transaction. */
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
