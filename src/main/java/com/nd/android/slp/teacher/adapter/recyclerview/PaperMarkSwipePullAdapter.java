/*
 * Binds each PaperInfo in the adapter's list to one inflated paper-mark row, filling the class
 * name, title, submitter count, time text and a combined status label. onBindItemViewHolder first
 * hides the optional views, then turns each one back on only when the item's test type and counts
 * call for it. Rows are recycled, so each bind must reset every view it may change. Pinned titles
 * get a leading icon drawn by the inner CenterImageSpan. The adapter creates one instance of that
 * span and reuses it for every pinned row.
 */
package com.nd.android.slp.teacher.adapter.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.android.slp.teacher.biz.CommonBiz;
import com.nd.android.slp.teacher.constant.EMarkMode;
import com.nd.android.slp.teacher.entity.PaperInfo;
import com.nd.android.slp.teacher.utils.EmptyUtil;
import com.nd.android.slp.teacher.utils.StringUtil;
import com.nd.android.slp.teacher.widget.recyclerview.BaseSwipePullAdapter;
import com.nd.android.slp.teacher.widget.recyclerview.ViewHolder;
import com.nd.sdp.android.cmp.slp.teacher.R;
import com.nd.smartcan.commons.util.helper.DateUtil;

import java.util.List;

public class PaperMarkSwipePullAdapter extends BaseSwipePullAdapter<PaperInfo>{
	/**
	 * Created on the first pinned title and shared afterwards, so the drawable is loaded and sized
	 * only once.
	 */
	private CenterImageSpan mCenterImageSpan;
	
	public PaperMarkSwipePullAdapter(Context context, List<PaperInfo> list) {
		super(context, list);
	}

	@Override
	public View onCreateItemView(ViewGroup parent, int viewType) {
		return LayoutInflater.from(mContext).inflate(R.layout.item_paper_mark, parent, false);
	}

	@Override
	public void onBindItemViewHolder(ViewHolder viewHolder, int position) {
		TextView tvClass = viewHolder.get(R.id.tv_class);
		TextView tvSubmitNum = viewHolder.get(R.id.tv_submit_num);
		TextView tvUnitTestName = viewHolder.get(R.id.tv_unittest_name);
		TextView ivMarkState = viewHolder.get(R.id.iv_mark_state);
		TextView tvEndTime = viewHolder.get(R.id.tv_end_time);
        TextView tvMarkCount = viewHolder.get(R.id.tv_mark_count);
        TextView tvMarkCountText = viewHolder.get(R.id.tv_mark_count_text);
        ImageView imgAssign = viewHolder.get(R.id.img_assign);
        // Recycled rows may still show these views from an earlier item, so they start hidden and
        // are shown again only by the branches below.
        imgAssign.setVisibility(View.GONE);
        tvMarkCount.setVisibility(View.GONE);
        tvMarkCountText.setVisibility(View.GONE);

		PaperInfo item = mList.get(position);

        if(item.is_assign() && "UNITTEST".equals(item.getTest_type())){
            imgAssign.setVisibility(View.VISIBLE);
        }

        if(EmptyUtil.isEmpty(item.getMark_mode())){
            // This changes the item itself: an item with no mark mode is treated as fixed from now
            // on, so its class name is shown.
            item.setMark_mode(EMarkMode.fixed.name());
        }
        /**显示班级名称*/
        EMarkMode markMode = CommonBiz.getEnumType(EMarkMode.class, item.getMark_mode());
        if(markMode != null && markMode == EMarkMode.fixed){
            CommonBiz.displayClassName(item.getClass_id(), tvClass);
        }else{
            // Cleared so a recycled row does not keep the class name of a previous item.
            tvClass.setText("");
        }

        showUnitTestName(tvUnitTestName, item);
        /**显示提交人数*/
        tvSubmitNum.setText(String.format(mContext.getString(R.string.slp_paper_submit_num), item.getSubmit_count()));
        // The count is shown dark only while the test is still open and at least one paper has
        // come in; a zero count or an ended test gets the lighter colour.
        tvSubmitNum.setTextColor(ContextCompat.getColor(mContext,  (item.getSubmit_count() != 0 && !item.is_end()) ? R.color.slp_color_999999:R.color.slp_color_cccccc));
        /**显示批改截止时间*/
        if(TextUtils.equals("UNITTEST", item.getTest_type())){
            tvEndTime.setText(mContext.getString(R.string.slp_no_deadline));
        } else if("DAILYTEST".equals(item.getTest_type())){
            // A daily test shows its whole window as start~end with full dates; any type other
            // than these two shows only the end time, without the year.
            tvEndTime.setText(DateUtil.getDateFormatString(item.getStart_date(), "yyyy/MM/dd HH:mm")
                    + "~" + DateUtil.getDateFormatString(item.getEnd_date(), "yyyy/MM/dd HH:mm"));
        } else{
            tvEndTime.setText(DateUtil.getDateFormatString(item.getEnd_date(), "MM-dd HH:mm"));
        }

		/**显示状态按钮，提交状态、批改状态，合并为一个*/
		if(item != null){
	    	// Daily and term tests rely on the is_all_reported flag. A unit test, below, compares
	    	// counts instead. Any other test type leaves the status view unchanged.
	    	if("DAILYTEST".equals(item.getTest_type()) || "TERMTEST".equals(item.getTest_type())){
	    		if(item.getSubmit_count() == 0){
					if(item.is_end()){
						ivMarkState.setText(R.string.slp_teacher_mark_status_end);
						ivMarkState.setBackgroundResource(R.drawable.slp_shape_btn_mark_status_end);
					}else {
						ivMarkState.setText(R.string.slp_teacher_mark_status_no_submit);
						ivMarkState.setBackgroundResource(R.drawable.slp_shape_btn_mark_status_no_submit);
					}
	    		}else{
		    		if(item.is_all_reported()){
		    			ivMarkState.setText(R.string.slp_teacher_mark_status_marked);
		    			ivMarkState.setBackgroundResource(R.drawable.slp_shape_btn_mark_status_marked);
		    		}else{
		    			ivMarkState.setText(R.string.slp_teacher_mark_status_wait_mark);
		    			ivMarkState.setBackgroundResource(R.drawable.slp_shape_btn_mark_status_wait_mark);

                        if("DAILYTEST".equals(item.getTest_type())){
                            // The pending number is submitted minus marked. For example, 30
                            // submitted and 12 marked shows 18.
                            tvMarkCount.setText(String.valueOf(item.getSubmit_count() - item.getMark_count()));
                            tvMarkCount.setVisibility(View.VISIBLE);
                            tvMarkCountText.setVisibility(View.VISIBLE);
                        }
		    		}
	    		}
	    	}else if("UNITTEST".equals(item.getTest_type())){
	    		if(item.getSubmit_count() == 0){
	    			ivMarkState.setText(R.string.slp_teacher_mark_status_no_submit);
	    			ivMarkState.setBackgroundResource(R.drawable.slp_shape_btn_mark_status_no_submit);
	    		}else{
	    			// For example, 5 submitted and 5 marked gives "marked", and 5 submitted and 3
	    			// marked gives "wait mark".
	    			if(item.getSubmit_count() > item.getMark_count()){
	    				ivMarkState.setText(R.string.slp_teacher_mark_status_wait_mark);
	    				ivMarkState.setBackgroundResource(R.drawable.slp_shape_btn_mark_status_wait_mark);
	    			}else{
	    				ivMarkState.setText(R.string.slp_teacher_mark_status_marked);
	    				ivMarkState.setBackgroundResource(R.drawable.slp_shape_btn_mark_status_marked);
	    			}
	    		}
	    	}
	    }
	}

	/**设置单元测试名称*/
	private void showUnitTestName(TextView tvUnitTestName, PaperInfo paperInfo) {
		if (!paperInfo.isTop()) {
			tvUnitTestName.setText(paperInfo.getTitle());
		} else {
			// The two leading spaces leave room for the icon: the span below replaces only the
			// first character (0 to 1), and the second space separates the icon from the title.
			SpannableString ss = new SpannableString(StringUtil.concat("  ", paperInfo.getTitle()));

            if(mCenterImageSpan == null){
                Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.slp_ic_top);
                // An ImageSpan draws its drawable within the drawable's bounds, so they are set to
                // the intrinsic size before the span is built.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                mCenterImageSpan = new CenterImageSpan(drawable);
            }

			ss.setSpan(mCenterImageSpan, 0, 1, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
			tvUnitTestName.setText(ss);
		}
	}

	/**
	 * An ImageSpan that centres its drawable vertically on the text line, rather than aligning it
	 * to the baseline.
	 */
	private final class CenterImageSpan extends ImageSpan {
		public CenterImageSpan(Drawable b) {
			super(b);
		}

		@Override
		public void draw(Canvas canvas, CharSequence text, int start, int end,
				float x, int top, int y, int bottom, Paint paint) {
			Drawable b = getDrawable();
			Paint.FontMetricsInt fm = paint.getFontMetricsInt();
			canvas.save();
			// The centre of the text is the midpoint of (y + ascent) and (y + descent), and half
			// the drawable height is subtracted from it. For example, y=40, ascent=-30, descent=8
			// and height 20 give (8+40+40-30)/2 - 10 = 19.
			canvas.translate(x, (fm.descent + y + y + fm.ascent) / 2
							   - b.getBounds().bottom / 2);
			b.draw(canvas);
			// Restoring undoes the translation, so text drawn after the span is not shifted.
			canvas.restore();
		}
	}
}
