package com.nd.smartcan.frame.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.j256.ormlite.android.AndroidConnectionSource;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.nd.smartcan.appfactory.AppFactory;

import java.lang.reflect.ParameterizedType;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

/**
 * Stand-in (maker's app frame): an ORMLite DAO of the entity named by the subclass's type
 * argument, on the app's SQLite database; its table is made on first use. Database errors come
 * out as IllegalStateException.
 */
public class OrmDao<T, ID> {
    private static Context openedFor;
    private static ConnectionSource source;
    private final Dao<T, ID> dao;

    @SuppressWarnings("unchecked")
    protected OrmDao() {
        Class<T> entity = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            ConnectionSource cs = connection();
            TableUtils.createTableIfNotExists(cs, entity);
            dao = DaoManager.createDao(cs, entity);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    private static synchronized ConnectionSource connection() {
        Context context = AppFactory.instance().getApplicationContext();
        if (source == null || openedFor != context) {
            DaoManager.clearCache();
            openedFor = context;
            source = new AndroidConnectionSource(new SQLiteOpenHelper(context, "smartcan_orm.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            });
        }
        return source;
    }

    public boolean insert(final T entity) {
        return run(new Sql<Boolean>() {
            public Boolean run() throws SQLException {
                return dao.create(entity) == 1;
            }
        });
    }

    /**
     * Inserts each entity; with replace, an entity whose id is stored already is updated. Unlike
     * the other calls, a database error comes out as the SQLException itself.
     */
    public void insert(List<T> entities, boolean replace) throws SQLException {
        for (T entity : entities) {
            if (replace) {
                dao.createOrUpdate(entity);
            } else {
                dao.create(entity);
            }
        }
    }

    public int update(final T entity) {
        return run(new Sql<Integer>() {
            public Integer run() throws SQLException {
                return dao.update(entity);
            }
        });
    }

    public int delete(final ID id) {
        return run(new Sql<Integer>() {
            public Integer run() throws SQLException {
                return dao.deleteById(id);
            }
        });
    }

    public List<T> query(final String column, final Object value) {
        return run(new Sql<List<T>>() {
            public List<T> run() throws SQLException {
                return dao.queryForEq(column, value);
            }
        });
    }

    public List<T> query(final Map<String, Object> columnValues) {
        return run(new Sql<List<T>>() {
            public List<T> run() throws SQLException {
                return dao.queryForFieldValuesArgs(columnValues);
            }
        });
    }

    public int executeRaw(final String sql, final String... args) {
        return run(new Sql<Integer>() {
            public Integer run() throws SQLException {
                return dao.executeRaw(sql, args);
            }
        });
    }

    private interface Sql<R> {
        R run() throws SQLException;
    }

    private static <R> R run(Sql<R> sql) {
        try {
            return sql.run();
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }
}
