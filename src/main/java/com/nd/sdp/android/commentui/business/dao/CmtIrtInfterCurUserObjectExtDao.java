/*
 * Provides ORM access to per-user rows of CmtIrtInterCurUserObjectExt, filtered by the uid column.
 * insertObjectExt replaces all of a user's rows, queryAllObjectExtList reads them, and
 * deleteAllObjectExtList removes them. Each method catches its own exceptions, so failures show up
 * only in the log.
 */
package com.nd.sdp.android.commentui.business.dao;

import com.nd.sdp.android.commentui.bean.CmtIrtInterCurUserObjectExt;
import com.nd.smartcan.frame.dao.OrmDao;

import java.sql.SQLException;
import java.util.List;

import utils.LogUtils;

/**
 * 评论数据表
 *
 */
public class CmtIrtInfterCurUserObjectExtDao extends OrmDao<CmtIrtInterCurUserObjectExt, Long> {

    private static final String TAG = "CmtIrtInfterCurUserObjectExtDao";
    /**
     * 表名
     **/
    private static final String TABLE_NAME = "tb_comment_cmtirt_inter_cur_user_object_ext";

    /**
     * 用户ID
     **/
    private static final String UID = "uid";

    /**
     * 初始化对象
     */
    public CmtIrtInfterCurUserObjectExtDao() {
    }

    /**
     * 插入列表数据，插入前先删除该用户的旧数据
     *
     * @param list 数据集合
     * @param uid  用户UID
     */
    public void insertObjectExt(List<CmtIrtInterCurUserObjectExt> list, Long uid) {
        // The delete runs before the empty check, so a null or empty list clears the user's
        // existing rows and inserts nothing.
        deleteAllObjectExtList(uid);
        if (list == null || list.isEmpty()) {
            return;
        }

        try {
            // The delete and the insert are separate calls; if this insert fails, the old rows are
            // already gone.
            insert(list, false);
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtils.e(TAG, "insertObjectExt" + e.getMessage());
        }
    }

    /**
     * 查询全部数据
     * <p>
     *
     * @param uid 当前用户UID
     * @return 结果集合
     */
    public List<CmtIrtInterCurUserObjectExt> queryAllObjectExtList(Long uid) {
        List<CmtIrtInterCurUserObjectExt> list = null;

        try {
            // Matches rows whose uid column equals the argument. If the query throws, the method
            // returns null.
            list = query(UID, uid);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 删除表中指定UID的全部行
     * <p>
     *
     * @param uid 用户的uid
     */
    public void deleteAllObjectExtList(Long uid) {

        StringBuilder sql = new StringBuilder();

        sql.append("delete from ").append(TABLE_NAME).append(" where " + UID + " = ?");

        try {

            // The uid is bound as a parameter rather than joined into the SQL. String.valueOf on a
            // null Long yields the text "null", which is what gets bound in that case.
            executeRaw(sql.toString(), String.valueOf(uid));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
