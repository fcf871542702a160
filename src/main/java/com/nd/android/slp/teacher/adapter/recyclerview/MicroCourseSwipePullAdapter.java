/*
 * Binds micro-course entries into a RecyclerView list. Each row shows a preview image, a status
 * label, a checkbox for batch selection, and capped counts of questions, discussions and votes.
 * Check state lives in a SparseArray keyed by adapter position and is shared by toggleChecked,
 * allChangeChecked, the checkbox listener and binding. Every change goes through changeChecked,
 * which tells the OnResClickListener about the single change and whether every selectable item is
 * now checked. Items whose status equals the decoding name can't be checked and hide their
 * checkbox, and leaving batch mode clears all check state before the list redraws.
 */
package com.nd.android.slp.teacher.adapter.recyclerview;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.android.slp.teacher.biz.CommonBiz;
import com.nd.android.slp.teacher.constant.DictTypeConstant;
import com.nd.android.slp.teacher.constant.EMicroResStatus;
import com.nd.android.slp.teacher.constant.EResCatalogType;
import com.nd.android.slp.teacher.entity.CommonCountInfo;
import com.nd.android.slp.teacher.entity.resource.ResourceCatalogInfo;
import com.nd.android.slp.teacher.entity.service.MicroCourseInfo;
import com.nd.android.slp.teacher.helper.ViewBindingHelper;
import com.nd.android.slp.teacher.utils.EmptyUtil;
import com.nd.android.slp.teacher.widget.recyclerview.BaseSwipePullAdapter;
import com.nd.android.slp.teacher.widget.recyclerview.ViewHolder;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.teacer.Constant;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MicroCourseSwipePullAdapter extends BaseSwipePullAdapter<MicroCourseInfo> {

    /**
     * Counts above this show the ten-thousand string resource instead of the number, so 9999 shows
     * "9999" while 10000 shows the resource text.
     */
    private final int mMaxCount = 9999;

    private boolean mIsBatch = false;
    private OnResClickListener mResClickListener;
    /**
     * Maps adapter position to checked state, and a missing key counts as unchecked. Keys are
     * indices into mList rather than the items themselves.
     */
    private SparseArray<Boolean> mCheckedStates = new SparseArray<>();

    /**
     * Callbacks to the hosting screen. Here onAllCheckChanged is called only from clearCheckState,
     * always with false, while onAllCheckChangedOnly carries the all-checked state computed by
     * changeChecked.
     */
    public interface OnResClickListener {
        void onClickPreview(int position);

        void onCheckChanged(int position, boolean check);

        void onAllCheckChanged(boolean check);

        void onAllCheckChangedOnly(boolean totalCheckStateOnly);
    }

    public MicroCourseSwipePullAdapter(Context context, List<MicroCourseInfo> list, OnResClickListener resClickListener, int itemWidth) {
        super(context, list);
        this.mResClickListener = resClickListener;
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                super.onItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
            }
        });
    }

    /**
     * Acts only when the mode really changes, so repeated calls with the same value cause no
     * redraw. Switching batch mode off drops every selection before the redraw.
     */
    public void setBatch(boolean isBatch) {
        if (mIsBatch != isBatch) {
            mIsBatch = isBatch;
            if (!isBatch) {
                clearCheckState();
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Empties the map without notifying the adapter, so callers redraw themselves, as setBatch
     * does.
     */
    public void clearCheckState() {
        mCheckedStates.clear();
        if (mResClickListener != null) {
            mResClickListener.onAllCheckChanged(false);
        }
    }

    /**
     * Decoding items are ignored. A position with no entry becomes checked, and one with an entry
     * flips. Only that row is redrawn.
     */
    public void toggleChecked(int position) {
        final MicroCourseInfo microCourseInfo = mList.get(position);
        if (!microCourseInfo.getStatus().equals(EMicroResStatus.decoding.name())) {
            Boolean isChecked = mCheckedStates.get(position);
            if (isChecked == null) {
                isChecked = true;
            } else {
                isChecked = !isChecked;
            }
            changeChecked(position, isChecked);
            notifyItemChanged(position);
        }
    }

    /**
     * Goes through changeChecked for each index, so the listener gets one onCheckChanged and one
     * onAllCheckChangedOnly per selectable item, and decoding items are skipped inside it. The
     * whole list redraws once at the end, and an empty list does nothing.
     */
    public void allChangeChecked(boolean isChecked) {
        if (!EmptyUtil.isEmpty(mList)) {
            int size = mList.size();
            for (int i = 0; i < size; i++) {
                changeChecked(i, isChecked);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Stores the state first, so it is kept even when no listener is set. When checking, it counts
     * the non-decoding items and reports true only if the map holds exactly that many entries and
     * none of them is false. Example: with five items, one of them decoding, and four entries all
     * true, it reports true. If one of the four had been unchecked earlier, its false entry still
     * counts toward the size, which is why the loop is needed. Unchecking always reports false.
     */
    private void changeChecked(int position, boolean isChecked) {
        if (!EMicroResStatus.decoding.name().equals(mList.get(position).getStatus())) {
            mCheckedStates.put(position, isChecked);
            if (mResClickListener == null) {
                return;
            }
            mResClickListener.onCheckChanged(position, isChecked);
            if (isChecked) {
                if (!EmptyUtil.isEmpty(mList)) {
                    int length = 0;
                    for (MicroCourseInfo indexCode : mList) {
                        if (!EMicroResStatus.decoding.name().equals(indexCode.getStatus())) {
                            length++;
                        }
                    }
                    if (mCheckedStates.size() == length) {
                        int size = mList.size();
                        for (int i = 0; i < size; i++) {
                            Boolean state = mCheckedStates.get(i);
                            if (state != null && !state) {
                                mResClickListener.onAllCheckChangedOnly(false);
                                return;
                            }
                        }
                        mResClickListener.onAllCheckChangedOnly(true);
                        return;
                    }
                    mResClickListener.onAllCheckChangedOnly(false);
                }
            } else {
                mResClickListener.onAllCheckChangedOnly(false);
            }
        }
    }

    @Override
    public View onCreateItemView(ViewGroup parent, int viewType) {
        // Inflates without attaching to the parent, then replaces the layout params with
        // full-width, wrap-height AbsListView params.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_micro_course, parent, false);
        inflate.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return inflate;
    }

    @Override
    public void onBindItemViewHolder(final ViewHolder viewHolder, int position) {
        ImageView ivPreview = viewHolder.get(R.id.iv_micro_course_preview);
        final MicroCourseInfo microCourseInfo = mList.get(position);
        TextView tvMicroCourseName = viewHolder.getTextView(R.id.tv_micro_course_name);
        TextView tvMicroCourseStatus = viewHolder.get(R.id.tv_micro_course_status);
        CheckBox cbChoose = viewHolder.get(R.id.cb_choose);
        TextView tvAskNum = viewHolder.get(R.id.tv_ask_num);
        TextView tvDiscussNum = viewHolder.get(R.id.tv_discuss_num);
        TextView tvVoteNum = viewHolder.get(R.id.tv_vote_num);
        ResourceCatalogInfo resourceCatalogInfo = microCourseInfo.getContent();
        EResCatalogType catalogType = CommonBiz.getResourceType(resourceCatalogInfo);

        tvMicroCourseName.setText(ViewBindingHelper.combineTitleResource(tvMicroCourseName,microCourseInfo.getTitle(),microCourseInfo.is_excellent(),false,false));

        // Resolves the raw status string to the enum. An unrecognised status gives null, which
        // blanks the label and leaves its colour as it was on the recycled view.
        EMicroResStatus status = CommonBiz.getEnumType(EMicroResStatus.class, microCourseInfo.getStatus());
        if (status != null) {
            int textColor;
            // Decoding rows use one colour and every other status uses a second colour. The label
            // text itself comes from the status dictionary lookup below.
            switch (status) {
                case decoding:
                    textColor = R.color.slp_color_999999;
                    break;
                default:
                    textColor = R.color.slp_color_f59b42;
                    break;
            }
            // From API 23 on, the colour is resolved with the theme; older devices use the
            // single-argument getColor.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                textColor = mContext.getResources().getColor(textColor, mContext.getTheme());
            } else {
                textColor = mContext.getResources().getColor(textColor);
            }
            tvMicroCourseStatus.setTextColor(textColor);
            CommonBiz.displayCodeTypeName(DictTypeConstant.DT_MICRO_COURSE_STATUS, microCourseInfo.getStatus(), 0, tvMicroCourseStatus);
        } else {
            tvMicroCourseStatus.setText("");
        }
        // Document resources load their cover with the common options. Everything else, including
        // a null catalog type, uses the video options built from the cover.
        if (catalogType != null && catalogType == EResCatalogType.document) {
            ImageLoader.getInstance().displayImage(resourceCatalogInfo.getCover(), ivPreview,
                    Constant.RESOURCE_COMMON_OPTIONS);
        } else {
            DisplayImageOptions options = Constant.getVideoOptions(resourceCatalogInfo.getCover());
            ImageLoader.getInstance().displayImage(resourceCatalogInfo.getCover(), ivPreview, options);
        }

        // The tag carries the row position so the single shared checkbox listener can tell which
        // row changed.
        cbChoose.setTag(position);
        if (mIsBatch) {
            if (microCourseInfo.getStatus().equals(EMicroResStatus.decoding.name())) {
                // 转码状态不显示
                cbChoose.setVisibility(View.GONE);
            } else {
                cbChoose.setVisibility(View.VISIBLE);
            }
        } else {
            cbChoose.setVisibility(View.GONE);
        }
        // The listener is detached before setChecked, so restoring state on a recycled view
        // doesn't fire changeChecked and its callbacks. It is reattached afterwards.
        cbChoose.setOnCheckedChangeListener(null);
        Boolean isChecked = mCheckedStates.get(position);
        if (isChecked == null) {
            cbChoose.setChecked(false);
        } else {
            cbChoose.setChecked(isChecked);
        }
        cbChoose.setOnCheckedChangeListener(onCheckedChangeListener);

        // For each of the three counts, only the first list element's count is shown, and an empty
        // list hides that label.
        boolean hasAskQuestion = !EmptyUtil.isEmpty(microCourseInfo.getQuestions());
        boolean hasDiscussion = !EmptyUtil.isEmpty(microCourseInfo.getDiscussions());
        boolean hasVotes = !EmptyUtil.isEmpty(microCourseInfo.getVotes());
        if (hasAskQuestion) {
            tvAskNum.setVisibility(View.VISIBLE);
            int askQuestionCount = microCourseInfo.getQuestions().get(0).getCount();
            tvAskNum.setText(askQuestionCount > mMaxCount ? mContext.getString(R.string
                    .slp_micro_ten_thousand) : String.valueOf(askQuestionCount));
        } else {
            tvAskNum.setVisibility(View.GONE);
        }
        if (hasDiscussion) {
            tvDiscussNum.setVisibility(View.VISIBLE);
            int discussionCount = microCourseInfo.getDiscussions().get(0).getCount();
            tvDiscussNum.setText(discussionCount > mMaxCount ? mContext.getString(R.string
                    .slp_micro_ten_thousand) : String.valueOf(discussionCount));
        } else {
            tvDiscussNum.setVisibility(View.GONE);
        }
        if (hasVotes) {
            tvVoteNum.setVisibility(View.VISIBLE);
            int voteCount = microCourseInfo.getVotes().get(0).getCount();
            tvVoteNum.setText(voteCount > mMaxCount ? mContext.getString(R.string
                    .slp_micro_ten_thousand) : String.valueOf(voteCount));
        } else {
            tvVoteNum.setVisibility(View.GONE);
        }
    }

    /**
     * One listener is shared by all rows and reads the position from the tag set in binding. It
     * updates state only when an OnResClickListener exists, so without one checkbox taps change
     * only the widget.
     */
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton
            .OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (mResClickListener != null) {
                int position = (int) buttonView.getTag();
                changeChecked(position, isChecked);
            }

        }
    };
}
