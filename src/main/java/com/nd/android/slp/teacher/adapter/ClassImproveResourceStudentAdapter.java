/*
 * Lists students, each shown as a round avatar and real name. getView inflates a row only when
 * none is recycled. The ViewHolder constructor sets the row background, finds the two views and
 * stores itself as the row's tag, which later calls read back. The avatar URL comes from CommonBiz
 * using the student's numeric id.
 */
package com.nd.android.slp.teacher.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nd.android.slp.teacher.biz.CommonBiz;
import com.nd.android.slp.teacher.utils.StringUtil;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.biz.teacher.entity.UserInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * @Description 功能描述：学生提升资源推荐adapter
 */
public class ClassImproveResourceStudentAdapter extends BaseRefrenceAdapter<UserInfo> {

    private final Context mContext;
    private final DisplayImageOptions mImageOptions;
    protected String edu_period;

    public ClassImproveResourceStudentAdapter(Context context, List<UserInfo> mDatas, String edu_period) {
        super(mDatas);
        mContext = context;
        // One default avatar covers an empty URL, loading and failure.
        mImageOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.slp_avatar_default_small).showImageOnFail(R.drawable.slp_avatar_default_small)
                .showImageOnLoading(R.drawable.slp_avatar_default_small).build();
        this.edu_period = edu_period;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_student_list_child, null);
            vh = new ViewHolder(convertView);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        UserInfo userInfo = getItem(position);
        // A digit-only id is parsed to a long, and any other id becomes 0 for the avatar lookup.
        // For example "12345" gives 12345 and "s-01" gives 0.
        ImageLoader.getInstance().displayImage(CommonBiz.getRealAvatarUrl(StringUtil.isDigitsOnly(userInfo.getId()) ? Long.parseLong(userInfo.getId()) : 0), vh.mHeadPhoto, mImageOptions);
        vh.mStudentName.setText(userInfo.getReal_name());
        return convertView;
    }

    /**
     * Built once per inflated row; the constructor puts itself in the view's tag, which getView
     * relies on when the view is recycled.
     */
    private final class ViewHolder {
        private CircleImageView mHeadPhoto;
        private TextView mStudentName;
        public ViewHolder(View convertView) {
            convertView.setBackgroundResource(R.drawable.slp_sel_item_common);
            mHeadPhoto = (CircleImageView) convertView.findViewById(R.id.head_photo);
            mStudentName = (TextView) convertView.findViewById(R.id.student_name);
            convertView.setTag(this);
        }
    }
}
