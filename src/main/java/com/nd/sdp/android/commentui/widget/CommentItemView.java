/*
 * Renders one comment row: avatar, name, time, content text, and an optional reply button and
 * praise footer whose placement depends on which menus are configured and on right-to-left Arabic
 * layout. Data arrives either as a CommentInfo from the list adapter, or as a string. A string is
 * parsed, turned into reply parameters and display text, and followed by a counter request through
 * CommentCounterPresenter. processData fills the views and picks click behaviour from the
 * comment's send state. The presenter's result comes back through onSetSignleData, which merges
 * counters into the bound comment t and refreshes the praise footer. Call setOrgIdAndVorgId and
 * setChangeStyle before bindView(String) so that it uses their values.
 */
package com.nd.sdp.android.commentui.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nd.android.cmtirt.bean.counter.CmtIrtObjectCounterList;
import com.nd.sdp.android.commentui.R;
import com.nd.sdp.android.commentui.activity.presenter.CommentCounterPresenter;
import com.nd.sdp.android.commentui.activity.viewInterface.ISignleCommon;
import com.nd.sdp.android.commentui.adapter.CommentListAdapter;
import com.nd.sdp.android.commentui.bean.CommentInfo;
import com.nd.sdp.android.commentui.bean.PostParam;
import com.nd.sdp.android.commentui.business.CommentMenuManager;
import com.nd.sdp.android.commentui.business.rnjssdk.ControlParticleFunctionSupport;
import com.nd.sdp.android.commentui.utils.comment.CommentActivityUtils;
import com.nd.sdp.android.commentui.utils.comment.CommentUtils;
import com.nd.sdp.android.commentui.utils.comment.ConvertTweetListUtils;
import com.nd.sdp.android.commentui.utils.comment.TextSizeUtil;
import com.nd.sdp.android.commentui.utils.common.CommonUtils;
import com.nd.sdp.android.commentui.utils.common.NetWorkUtils;
import com.nd.sdp.android.commentui.widget.praise.IPraiseItemProxy;
import com.nd.sdp.android.commentui.widget.praise.ItemPraiseView;
import com.nd.smartcan.core.restful.ResourceException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

import utils.LanguageUtils;

public class CommentItemView extends BaseItemView<CommentInfo> implements ControlParticleFunctionSupport.CommentViewProxy, ISignleCommon<CmtIrtObjectCounterList> {

    TextView mTvName;
    TextView mTvTime;
    ProTextView mPtvContent;
    View mVDivider;
    ImageButton mIbCommentMe;
    TextView mTvShowTips;
    ImageView mIvAvatar;
    CommentCounterPresenter mPresenter;
    /**
     * Both ids feed reply-parameter generation and the counter request in bindView(String); they
     * stay 0 until setOrgIdAndVorgId is called.
     */
    long mOrgId = 0L;
    long mVorgId = 0L;

    /**
     * Only handed back to the click listener with reply and item clicks; null unless setmAdapter
     * was called.
     */
    private CommentListAdapter mAdapter;

    /**
     * Receives reply-button and row clicks; while it is null those clicks do nothing.
     */
    private CommentListAdapter.AdapterOnClickListener mItemClickListener;

    public void setAdapterOnClickListener(CommentListAdapter.AdapterOnClickListener listener) {
        mItemClickListener = listener;
    }

    public CommentItemView(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        // Inflated with attachToRoot true, so the layout's children become children of this view
        // and the lookups below search them.
        View convertView = LayoutInflater.from(mContext).inflate( R.layout.comment_list_item_comment, this, true);
        mIvAvatar = (ImageView) convertView.findViewById(R.id.ivAvatar);
        mTvName = (TextView) convertView.findViewById(R.id.tvName);
        mTvTime = (TextView)convertView.findViewById(R.id.tvTime);
        mPtvContent = (ProTextView)convertView.findViewById(R.id.content);
        mVDivider = convertView.findViewById(R.id.vDivider);
        mIbCommentMe = (ImageButton)convertView.findViewById(R.id.ibCommentMe);
        mTvShowTips = (TextView)convertView.findViewById(R.id.tvShowTips);
    }

    @Override
    protected void initEvents() {
    }

    @Override
    public void bindView(CommentInfo data) {
        // The adapter path always passes position 0, so click callbacks from rows bound here
        // report position 0.
        processData(data, 0);
    }


    @Override
    public void bindView(JSONObject json) {
    }

    @Override
    public void bindView(String data) {

        // Hidden first, so a string that yields no comment leaves the row gone; it becomes visible
        // again only once t is non-null.
        setVisibility(GONE);

        // Uses the flag stored by setChangeStyle.
        CommonUtils.changeStyle(mContext, mIsChangeStyle);

        t = CommentUtils.getCommentInfo(data);
        // A ResourceException from either call is only logged. If generateReplyParamInfo throws,
        // mParamInfo keeps its earlier value and the row still renders when t is non-null.
        try {
            mParamInfo = CommentUtils.generateReplyParamInfo(t, mOrgId, mVorgId);
            ConvertTweetListUtils.convertReply(t, false, TextSizeUtil.getCommentTextSize(mContext));
        } catch (ResourceException e) {
            e.printStackTrace();
        }

        if( null != t ){
            // Counters are requested with the comment's biz type as object type and every count
            // type known to CommentMenuManager; the answer arrives later in onSetSignleData.
            getCounterData(t.getBizType(), t.getId(), CommentMenuManager.INSTANCE.getAllCountObjectType(),mOrgId, mVorgId);
            setVisibility(VISIBLE);
            processData(t, 0);
        }
    }

    /**
     * request the single data for the object,
     * eg: has floor, praise status
     * @param object_type
     * @param object_id
     * @param type_id
     * @param orgId
     * @param vorgId
     */
    private void getCounterData(String object_type, String object_id,
                                List<String> type_id, long orgId, long vorgId) {
        // The presenter is created and attached when missing, then reused by later binds.
        // onDetachedFromWindow detaches and drops it.
        if( null == mPresenter ){
            mPresenter = new CommentCounterPresenter();
            mPresenter.attach(this);
        }
        // The presenter takes a list of ids, so the single id is wrapped in a one-element list.
        List<String> object_ids = new ArrayList<>();
        object_ids.add(object_id);
        mPresenter.getSingleDataFromServer(mContext, mPresenter.getPostParams(object_type, object_ids, type_id, orgId, vorgId));
    }


    /**
     * Stores comment as t and fills the row; position is only forwarded to click callbacks. A
     * comment with a server id above 0 shows its time and gets row and reply actions. An unsent
     * comment whose post failed offers a tap to repost. Any other unsent comment shows the posting
     * text and is made unclickable.
     */
    protected void processData(CommentInfo comment,final int position) {
        this.t = comment;
        final long uid = comment.getUid();

        //for praise menu
        dealWithPrasieMenu();

        this.defaultAvatarLoader(uid, mIvAvatar);
        mIvAvatar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnAvatarClickListener != null) {
                    mOnAvatarClickListener.onClick(mContext, uid);
                }
            }
        });
        CommentUtils.nickNameShowForVip(mTvName);

        // Hidden by default; shown again only for sent comments when the comment menu is
        // configured.
        mIbCommentMe.setVisibility(View.GONE);

        PostParam postParam = comment.getmPostParam();
        if (comment.getCmtId() > 0) {
            Date dateOfDate = comment.getOpTime();
            // A sent comment without a time is stamped with the current time, so the getTime call
            // below has a date and the row reads as just posted.
            if (dateOfDate == null) {
                comment.setOpTime(new Date());
            }
            mTvTime.setText(CommentUtils.format2HumanTime(mContext, comment.getOpTime().getTime()));
            if (CommentMenuManager.isCommentMenuConfig()) {
                mIbCommentMe.setVisibility(View.VISIBLE);
                mIbCommentMe.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mItemClickListener != null) {
                            mItemClickListener.replyComment(position, CommentItemView.this, comment, mParamInfo, mAdapter);
                        }
                    }
                });
            }
            this.setClickable(true);
            this.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.itemClick(position, CommentItemView.this, comment, mParamInfo, mAdapter);
                    }
                }
            });
        } else if (postParam.isFailToSend()) {
            mTvTime.setText(mContext.getResources().getString(R.string.comment_list_click_to_repost));
            this.setClickable(true);
            this.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!NetWorkUtils.judgeNetWorkStatus(mContext)){
                        Toast.makeText(mContext, R.string.comment_net_warn_no_network, Toast.LENGTH_SHORT).show();
                    }else{
                        mTvTime.setText(mContext.getResources().getString(R.string.comment_is_posing_tweet));
                        CommentActivityUtils.startPostService(mContext, comment.getmPostParam());
                    }
                }
            });
        }
        else {
            // Still posting: the row shows the posting text and accepts no taps.
            mTvTime.setText(mContext.getResources().getString(R.string.comment_is_posing_tweet));
            this.setClickable(false);
        }
        mPtvContent.setText(comment.getmContentSS());
        mPtvContent.setMovementMethod(ProTextView.LocalLinkMovementMethod.getInstance());
        mPtvContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if( null != mOnContentClickListener )
                {
                }
            }
        });

        // The name sits beside the avatar, aligned to its top, and is bounded on the far side by
        // the praise container when praise is configured, else by the reply button when the
        // comment menu is configured. Arabic mirrors both sides. Example: praise off, comment menu
        // on, non-Arabic gives RIGHT_OF ivAvatar and LEFT_OF ibCommentMe.
        RelativeLayout.LayoutParams rllParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rllParams.addRule(RelativeLayout.ALIGN_TOP, R.id.ivAvatar);
        if( LanguageUtils.isArabic() )
        {
            rllParams.addRule(RelativeLayout.LEFT_OF,R.id.ivAvatar);

            if ( CommentMenuManager.isPraiseMenuConfig() )
            {
                rllParams.addRule(RelativeLayout.RIGHT_OF,R.id.llPraiseContainer);
            }
            else if (CommentMenuManager.isCommentMenuConfig())
            {
                rllParams.addRule(RelativeLayout.RIGHT_OF,R.id.ibCommentMe);
            }
        }
        else {
            rllParams.addRule(RelativeLayout.RIGHT_OF,R.id.ivAvatar);

            if ( CommentMenuManager.isPraiseMenuConfig() )
            {
                rllParams.addRule(RelativeLayout.LEFT_OF,R.id.llPraiseContainer);
            }
            else if (CommentMenuManager.isCommentMenuConfig())
            {
                rllParams.addRule(RelativeLayout.LEFT_OF,R.id.ibCommentMe);
            }
        }

        mTvName.setLayoutParams(rllParams);
        // Text gravity follows the same direction as the layout rules above.
        if( LanguageUtils.isArabic() )
        {
            mTvName.setGravity(Gravity.RIGHT);
        }
        else {
            mTvName.setGravity(Gravity.LEFT);
        }

        // CommonUtils.getDefaultDisplay picks the name shown when the display name is absent.
        defaultUserNameShowDealWidth(uid, CommonUtils.getDefaultDisplay(uid, comment.getDisplayName()), mTvName, CommentUtils.isHavaVipComp(), false);
    }


    /**
     * Keeps at most one praise footer per row when the praise menu is configured and binds it to
     * t. An existing footer is found through its tag and hidden first. If none exists, a new
     * ItemPraiseView is created, tagged with itself so the next lookup finds it, and added. The
     * footer is then shown for comments without a PostParam and hidden for comments that have one.
     */
    private void dealWithPrasieMenu() {

        if ( CommentMenuManager.isPraiseMenuConfig() )
        {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
            IPraiseItemProxy iPraiseItemProxy = getIPraiseItemProxy(this);
            if (null != iPraiseItemProxy
                    && null != iPraiseItemProxy.getFooterItemView())
            {
                iPraiseItemProxy.getFooterItemView().setVisibility(View.GONE);
            }

            // These params are only used when a new footer is added below; a footer found by
            // getIPraiseItemProxy keeps the params it was added with.
            layoutParams.topMargin = mContext.getResources().getDimensionPixelOffset(R.dimen.comment_list_item_praise_bottom_margin_top);

            // Without a reply button the footer sits at the right edge of the row; otherwise it
            // sits just left of the button.
            if (!CommentMenuManager.isCommentMenuConfig()) {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            }
            else
            {
                layoutParams.addRule(RelativeLayout.LEFT_OF,R.id.ibCommentMe);
            }


            layoutParams.rightMargin = mContext.getResources().getDimensionPixelOffset(R.dimen.comment_list_item_praise_bottom_right_margin);

            if (null == iPraiseItemProxy
                    && CommentMenuManager.isPraiseMenuConfig())
            {
                iPraiseItemProxy = new ItemPraiseView(mContext);
                iPraiseItemProxy.getFooterItemView().setTag(iPraiseItemProxy);
                addView(iPraiseItemProxy.getFooterItemView(), layoutParams);
            }

            if (null != iPraiseItemProxy && null != t)
            {
                iPraiseItemProxy.setInfo(t);
                iPraiseItemProxy.getFooterItemView().setVisibility(View.VISIBLE);
                if(t.getmPostParam()!=null) {
                    iPraiseItemProxy.getFooterItemView().setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Walks the children in order and returns the tag of the first LinearLayout whose tag is
     * non-null, cast to IPraiseItemProxy; returns null when no such child exists.
     */
    private static IPraiseItemProxy getIPraiseItemProxy(@NonNull RelativeLayout relativeLayout) {
        int nLen = relativeLayout.getChildCount();
        View view;
        IPraiseItemProxy iPraiseItemProxy = null;
        for (int i = 0; i < nLen; ++i) {
            view = relativeLayout.getChildAt(i);
            if (view instanceof LinearLayout) {
                iPraiseItemProxy = (IPraiseItemProxy)view.getTag();
                if (iPraiseItemProxy != null) {
                    break;
                }
            }
        }
        return iPraiseItemProxy;
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Entry point for callers that supply a comment as a string; same as bindView(String).
     */
    @Override
    public void setDataToGenerateView(String data) {
        bindView(data);
    }

    private boolean mIsChangeStyle = false;

    /**
     * Read by bindView(String) when it calls CommonUtils.changeStyle, so it must be set before
     * binding.
     */
    @Override
    public void setChangeStyle(boolean isChange) {
        mIsChangeStyle = isChange;
    }

    @Override
    public void setOrgIdAndVorgId(long orgId, long vorgId) {
        mOrgId = orgId;
        mVorgId = vorgId;
    }

    @Override
    public void onSetSignleData(CmtIrtObjectCounterList data) {
        // Counters are merged into whichever comment is bound when the result arrives, and its
        // praise footer shows them.
        CommentUtils.addCounterinfo(t,data);
        dealWithPrasieMenu();
    }

    /**
     * Finish and error callbacks are ignored, so a failed counter request leaves the footer
     * showing whatever counts t already held.
     */
    @Override
    public void onFinish() {

    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if( null != mPresenter ){
            mPresenter.detach();
            mPresenter = null;
        }
    }

    /**
     * The adapter is only passed back through the click listener callbacks.
     */
    public void setmAdapter(CommentListAdapter mAdapter) {
        this.mAdapter = mAdapter;
    }
}
