/*
 * Provides ORM access to CommentInfo rows in comment_inf_ext, filtered by the curr_uid column,
 * following the same replace, query and delete pattern. Exceptions are caught, printed and logged
 * with TAG rather than thrown.
 */
package com.nd.sdp.android.commentui.business.dao;

import com.nd.sdp.android.commentui.bean.CommentInfo;
import com.nd.smartcan.frame.dao.OrmDao;

import java.util.HashMap;
import java.util.List;

import utils.LogUtils;

/**
 * 互动对象Dao
 */
public class CommentInfoDao extends OrmDao<CommentInfo, Long> {

    private static final String TAG = "CommentInfoDao";

    public static final String TABLE_NAME = "comment_inf_ext";

    private static final String CURR_UID = "curr_uid";

    /**
     * 初始化对象
     */
    public CommentInfoDao() {
    }

    /**
     * 插入评论信息，插入前先删除该用户的旧数据
     */
    public void insertCommentInfo(List<CommentInfo> infoList, Long uId) {
        // Unlike the object-ext DAO, this returns before deleting, so a null or empty list leaves
        // the user's stored rows untouched.
        if (infoList == null || infoList.isEmpty()) {
            return;
        }

        // The old rows are removed before the insert. If the insert then fails, the user is left
        // with no rows.
        deleteCommentInfo(uId);
        try {
            insert(infoList, false);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(TAG, "insert info err:" + e.getMessage());
        }
    }

    /**
     * 按UID查询对应信息
     * @param uId 当前用户的UID
     * @return 查询的list
     */
    public List<CommentInfo> queryCommentInfo(Long uId) {
        List<CommentInfo> list = null;
        try {
            // The map pairs the column name with the value to match. Here it holds one entry, so
            // rows are selected by curr_uid equality alone.
            HashMap<String, Object> queryMap = new HashMap<>();
            queryMap.put(CURR_UID, uId);
            list = query(queryMap);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(TAG, "query info err:" + e.getMessage());
        }
        return list;
    }

    /**
     * 删除指定UID的表行
     * @param uId 指定的用户UID
     */
    public void deleteCommentInfo(Long uId) {
        StringBuilder sql = new StringBuilder();

        sql.append("delete from ").append(TABLE_NAME).append(" where ").append(CURR_UID).append(" = ?");

        try {

            // As with the uid DAO, a null uId binds the text "null". A delete failure is only
            // logged, and insertCommentInfo still goes on to insert.
            executeRaw(sql.toString(), String.valueOf(uId));
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(TAG, "delete info err:" + e.getMessage());
        }
    }

}
