package com.nd.schoollife.ui.post.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nd.android.cmtirt.bean.counter.CmtIrtObjectCounter;
import com.nd.android.forum.bean.post.ForumPostInfo;
import com.nd.app.factory.slp.teacher.R;
import com.nd.schoollife.bussiness.bean.PostInfoBean;
import com.nd.schoollife.ui.common.process.InputContentViewManager;
import com.nd.schoollife.ui.common.view.widget.pagination.ActivePageInfo;
import com.nd.schoollife.ui.post.activity.PostDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in (maker's schoollife/forum UI): a section's posts: title, text, praises and replies, and
 * for a post written here whether it is being sent or failed. A tap opens the post.
 */
public class PostListAdapter extends BaseAdapter {
    private final Activity activity;
    private final ActivePageInfo pageInfo;
    private final List<PostInfoBean> list = new ArrayList<>();

    public PostListAdapter(Activity activity, ActivePageInfo pageInfo, InputContentViewManager inputManager,
                           boolean showSection, boolean showPraise, String scopeType, boolean isPublic, String scopeId) {
        this.activity = activity;
        this.pageInfo = pageInfo;
    }

    /** The posts shown (the list itself: changes to it show after notifyDataSetChanged). */
    public List<PostInfoBean> getList() {
        return list;
    }

    /** Shows these posts: instead of the ones shown, or after them. */
    public void updateData(List<PostInfoBean> posts, long minActive, long maxActive, boolean replace) {
        List<PostInfoBean> copy = new ArrayList<>(posts);
        if (replace) {
            list.clear();
        }
        list.addAll(copy);
        notifyDataSetChanged();
    }

    public int getPageSize() {
        return pageInfo.getPageSize();
    }

    public void setCommentEnabled(String postId, boolean enabled) {
        for (PostInfoBean post : list) {
            if (post.isValidObject() && post.getPostId().equals(postId)) {
                if (post.getCounter() == null) {
                    post.setCounter(new CmtIrtObjectCounter());
                }
                post.getCounter().setCommentSwitch(enabled);
            }
        }
        notifyDataSetChanged();
    }

    /** A post's information changed elsewhere (extra post_id): show it again. */
    public void handleRefreshIntent(Intent intent) {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public PostInfoBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(activity).inflate(R.layout.forum_post_list_item, parent, false);
        final PostInfoBean bean = getItem(position);
        ForumPostInfo post = bean.getMainPost();
        CmtIrtObjectCounter counter = bean.getCounter();
        ((TextView) view.findViewById(R.id.tv_post_item_title)).setText(post == null ? "" : post.getTitle());
        ((TextView) view.findViewById(R.id.tv_post_item_content)).setText(post == null ? "" : post.getArticle());
        ((TextView) view.findViewById(R.id.tv_post_item_praise)).setText(
                activity.getString(R.string.forum_post_praise_num, counter == null ? 0 : counter.getPraise()));
        ((TextView) view.findViewById(R.id.tv_post_item_reply)).setText(
                activity.getString(R.string.forum_post_reply_num, post == null ? 0 : post.getThreadNum()));
        TextView status = (TextView) view.findViewById(R.id.tv_post_item_status);
        status.setVisibility(bean.getSendStatus() == 0 ? View.GONE : View.VISIBLE);
        status.setText(bean.getSendStatus() == 2 ? R.string.forum_post_send_failed : R.string.forum_post_sending);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.isValidObject() && !bean.isLocalPost()) {
                    activity.startActivity(new Intent(activity, PostDetailActivity.class).putExtra("INT_POST_ID", bean.getPostId()));
                }
            }
        });
        return view;
    }
}
