package com.nd.sdp.android.commentui.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/** Stand-in (maker's comment UI): what the signed-in user (uid) did to an object, kept in the local table. */
@DatabaseTable(tableName = "tb_comment_cmtirt_inter_cur_user_object_ext")
public class CmtIrtInterCurUserObjectExt {
    @DatabaseField(generatedId = true)
    private long localId;
    @DatabaseField
    private long uid;
    @DatabaseField(columnName = "object_id")
    private String objectId;

    public CmtIrtInterCurUserObjectExt() {
    }

    public CmtIrtInterCurUserObjectExt(long uid, String objectId) {
        this.uid = uid;
        this.objectId = objectId;
    }

    public String getObjectId() {
        return objectId;
    }
}
