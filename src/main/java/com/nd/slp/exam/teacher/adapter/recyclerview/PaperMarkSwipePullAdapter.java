/*
 * Binds PaperInfo items into a swipe/pull list of papers to mark. Each row shows the class name,
 * title, submit count, a time text and a status badge, chosen from the item's test type, submit
 * and mark counts, status and end flag. Binding also writes a default mark mode back into an item
 * whose mode is empty, so the list data is changed while it is shown. Pinned papers get an icon
 * drawn before the title by one CenterImageSpan, which the adapter builds on first use and reuses
 * for every row.
 */
package com.nd.slp.exam.teacher.adapter.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.datastore.CodeTable;
import com.nd.sdp.slp.datastore.SlpDataStoreFactory;
import com.nd.slp.exam.teacher.biz.CommonBiz;
import com.nd.slp.exam.teacher.constant.EMarkMode;
import com.nd.slp.exam.teacher.entity.PaperInfo;
import com.nd.slp.exam.teacher.utils.EmptyUtil;
import com.nd.slp.exam.teacher.utils.StringUtil;
import com.nd.slp.exam.teacher.widget.recyclerview.BaseSwipePullAdapter;
import com.nd.slp.exam.teacher.widget.recyclerview.ViewHolder;
import com.nd.smartcan.commons.util.helper.DateUtil;

import java.util.List;

/**
 * 批改试卷 adapter
 *
 */
public class PaperMarkSwipePullAdapter extends BaseSwipePullAdapter<PaperInfo> {

    /**
     * Built the first time a pinned title is bound and shared by all rows after that; it holds the
     * icon drawable with its bounds already set.
     */
    private CenterImageSpan mCenterImageSpan;

    /**
     * 构造方法
     *
     * @param context 上下文
     * @param list    data
     */
    public PaperMarkSwipePullAdapter(Context context, List<PaperInfo> list) {
        super(context, list);
    }

    @Override
    public View onCreateItemView(ViewGroup parent, int viewType) {
        // attachToRoot is false so the parent's layout params apply without adding the view; the
        // list attaches the row itself.
        return LayoutInflater.from(mContext).inflate(R.layout.slp_te_item_paper_mark, parent, false);
    }

    @Override
    public void onBindItemViewHolder(ViewHolder viewHolder, int position) {
        TextView tvClass = (TextView) viewHolder.get(R.id.tv_class);
        TextView tvSubmitNum = (TextView) viewHolder.get(R.id.tv_submit_num);
        TextView tvUnitTestName = (TextView) viewHolder.get(R.id.tv_unittest_name);
        TextView ivMarkState = (TextView) viewHolder.get(R.id.iv_mark_state);
        TextView tvEndTime = (TextView) viewHolder.get(R.id.tv_end_time);
        TextView tvMarkCount = (TextView) viewHolder.get(R.id.tv_mark_count);
        TextView tvMarkCountText = (TextView) viewHolder.get(R.id.tv_mark_count_text);
        // Holders are reused, so both mark count views are hidden on every bind. Only the
        // DAILYTEST waiting-to-mark branch shows them again; without this reset a recycled row
        // would keep an old count.
        tvMarkCount.setVisibility(View.GONE);
        tvMarkCountText.setVisibility(View.GONE);
        PaperInfo item = mList.get(position);

        // An empty mark mode is stored back into the item as fixed, so such items show their class
        // name. Any other mode, or a name the enum does not know (getEnumType then returns null),
        // leaves the class text blank.
        if (EmptyUtil.isEmpty(item.getMark_mode())) {
            item.setMark_mode(EMarkMode.fixed.name());
        }
        EMarkMode markMode = CommonBiz.getEnumType(EMarkMode.class, item.getMark_mode());
        if (markMode != null && markMode == EMarkMode.fixed) {
            CommonBiz.displayClassName(item.getClass_id(), tvClass);
        } else {
            tvClass.setText("");
        }

        showUnitTestName(tvUnitTestName, item);
        tvSubmitNum.setText(String.format(mContext.getString(R.string.slp_te_paper_submit_num), item.getSubmit_count()));
        // The lighter gray marks rows where nobody has submitted or the test has ended; all other
        // rows use the darker gray.
        tvSubmitNum.setTextColor(ContextCompat.getColor(mContext,
                item.getSubmit_count() == 0 || item.is_end() ? R.color.slp_color_cccccc : R.color.slp_color_999999));

        // The time format depends on the test type. UNITTEST shows the full end time with dashes,
        // DAILYTEST shows start~end with slashes, and any other type shows only month, day and
        // time of the end.
        if (TextUtils.equals("UNITTEST", item.getTest_type())) {
            tvEndTime.setText(DateUtil.getDateFormatString(item.getEnd_date(), "yyyy-MM-dd HH:mm"));
        } else if ("DAILYTEST".equals(item.getTest_type())) {
            tvEndTime.setText(DateUtil.getDateFormatString(item.getStart_date(), "yyyy/MM/dd HH:mm") + "~"
                    + DateUtil.getDateFormatString(item.getEnd_date(), "yyyy/MM/dd HH:mm"));
        } else {
            tvEndTime.setText(DateUtil.getDateFormatString(item.getEnd_date(), "MM-dd HH:mm"));
        }

        if (item != null) {
            // DAILYTEST and TERMTEST share the badge rules. With zero submissions the checks run
            // in order: Unstart first, then ended (UnjoinAndFinished), else Ready, so an item that
            // is both unstarted and ended shows Unstart. Badge labels come from the EXAM_STATUS
            // code table and the colors come from drawables.
            if ("DAILYTEST".equals(item.getTest_type()) || "TERMTEST".equals(item.getTest_type())) {
                if (item.getSubmit_count() == 0) {
                    if ("Unstart".equals(item.getStatus())) {
                        ivMarkState.setText(SlpDataStoreFactory.getItemName(CodeTable.EXAM_STATUS, "Unstart"));
                        ivMarkState.setBackgroundResource(R.drawable.slp_te_shape_btn_mark_status_unstart);
                    } else if (item.is_end()) {
                        ivMarkState.setText(SlpDataStoreFactory.getItemName(CodeTable.EXAM_STATUS, "UnjoinAndFinished"));
                        ivMarkState.setBackgroundResource(R.drawable.slp_te_shape_btn_mark_status_end);
                    } else {
                        ivMarkState.setText(SlpDataStoreFactory.getItemName(CodeTable.EXAM_STATUS, "Ready"));
                        ivMarkState.setBackgroundResource(R.drawable.slp_te_shape_btn_mark_status_no_submit);
                    }
                } else {
                    // Once anyone has submitted, these types decide completion from the
                    // is_all_reported flag rather than from counts.
                    if (item.is_all_reported()) {
                        ivMarkState.setText(SlpDataStoreFactory.getItemName(CodeTable.EXAM_STATUS, "ReportCompleted"));
                        ivMarkState.setBackgroundResource(R.drawable.slp_te_shape_btn_mark_status_marked);
                    } else {
                        ivMarkState.setText(SlpDataStoreFactory.getItemName(CodeTable.EXAM_STATUS, "Submit"));
                        ivMarkState.setBackgroundResource(R.drawable.slp_te_shape_btn_mark_status_wait_mark);
                        if ("DAILYTEST".equals(item.getTest_type())) {
                            // The pending count is submitted minus marked; for example, 30
                            // submitted and 12 marked shows 18.
                            tvMarkCount.setText(String.valueOf(item.getSubmit_count() - item.getMark_count()));
                            tvMarkCount.setVisibility(View.VISIBLE);
                            tvMarkCountText.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else if ("UNITTEST".equals(item.getTest_type())) {
                // UNITTEST uses the same zero-submission rules as the branch above.
                if (item.getSubmit_count() == 0) {
                    if ("Unstart".equals(item.getStatus())) {
                        ivMarkState.setText(SlpDataStoreFactory.getItemName(CodeTable.EXAM_STATUS, "Unstart"));
                        ivMarkState.setBackgroundResource(R.drawable.slp_te_shape_btn_mark_status_unstart);
                    } else if (item.is_end()) {
                        ivMarkState.setText(SlpDataStoreFactory.getItemName(CodeTable.EXAM_STATUS, "UnjoinAndFinished"));
                        ivMarkState.setBackgroundResource(R.drawable.slp_te_shape_btn_mark_status_end);
                    } else {
                        ivMarkState.setText(SlpDataStoreFactory.getItemName(CodeTable.EXAM_STATUS, "Ready"));
                        ivMarkState.setBackgroundResource(R.drawable.slp_te_shape_btn_mark_status_no_submit);
                    }
                } else {
                    // Here completion comes from the counts. With 30 submitted and 29 marked the
                    // badge shows Submit; with 30 marked it shows ReportCompleted.
                    if (item.getSubmit_count() > item.getMark_count()) {
                        ivMarkState.setText(SlpDataStoreFactory.getItemName(CodeTable.EXAM_STATUS, "Submit"));
                        ivMarkState.setBackgroundResource(R.drawable.slp_te_shape_btn_mark_status_wait_mark);
                    } else {
                        ivMarkState.setText(SlpDataStoreFactory.getItemName(CodeTable.EXAM_STATUS, "ReportCompleted"));
                        ivMarkState.setBackgroundResource(R.drawable.slp_te_shape_btn_mark_status_marked);
                    }
                }
            }
        }
    }

    /**
     * 显示试卷标题，置顶时在前面加置顶图标
     *
     * @param tvUnitTestName textview
     * @param paperInfo      paper info
     */
    private void showUnitTestName(TextView tvUnitTestName, PaperInfo paperInfo) {
        if (!paperInfo.isTop()) {
            tvUnitTestName.setText(paperInfo.getTitle());
        } else {
            // Two leading spaces are added: the span covers the first one to draw the icon, and
            // the second keeps the icon apart from the title.
            SpannableString ss = new SpannableString(StringUtil.concat("  ", paperInfo.getTitle()));
            if (mCenterImageSpan == null) {
                Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.slp_te_ic_top);
                // draw() uses these bounds both to paint the icon and to compute its vertical
                // center, so they must be set before the span is used.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                mCenterImageSpan = new CenterImageSpan(drawable);
            }
            // The span covers index 0 to 1, which is exactly the first placeholder space.
            ss.setSpan(mCenterImageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvUnitTestName.setText(ss);
        }
    }

    /**
     * 定义icon与文字之间的处理方式
     *
     */
    private final class CenterImageSpan extends ImageSpan {
        public CenterImageSpan(Drawable d) {
            super(d);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            // Centers the icon on the text line rather than sitting it on the baseline. It takes
            // the midpoint of baseline+ascent and baseline+descent, then subtracts half the icon
            // height. For example, with y=100, ascent=-40, descent=10 and an icon 30 high:
            // (110+60)/2=85, then 85-15=70, so the icon spans 70 to 100 and is centered at 85.
            Drawable drawable = getDrawable();
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            // Save and restore keep the translation from moving the text drawn after the icon.
            canvas.save();
            int transY = (y + fm.descent + y + fm.ascent) / 2 - drawable.getBounds().bottom / 2;
            canvas.translate(x, transY);
            drawable.draw(canvas);
            canvas.restore();
        }
    }
}
