/*
 * Builds views that render rich question text with a chosen font size and colour. The string
 * overload first processes tags in the text. It then makes taps on LaTeX open a preview activity
 * and passes the built config to the config overload. That overload creates the view and styles
 * its content text.
 */
package com.nd.slp.student.exam.quiz;

import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.v4.app.FragmentActivity;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.hy.android.ele.exam.media.view.VideoContentView;
import com.nd.hy.android.ele.exam.media.view.VideoViewConfig;
import com.nd.sdp.slp.common.utils.Log;
import com.nd.sdp.slp.sdk.view.LatexPreviewActivity;
import com.nd.slp.student.exam.quiz.factory.question.QuestionView;
import com.zen.android.rt.RichTextView;

/**
 * 渲染工具类
 */
public class RenderUtil {
    public RenderUtil() {
    }

    /**
     * The dimension is read with getDimensionPixelOffset and applied in raw pixels, so it is not
     * scaled a second time. Styling is skipped when the created view has no rtv_content child.
     */
    public static View getMediaRichView(VideoViewConfig config, FragmentActivity activity,
                                        @DimenRes int fontDimens, @ColorRes int fontColor) {
        View contentView = VideoContentView.create(config);
        TextView rvtContent = (TextView) contentView.findViewById(R.id.rtv_content);
        if (rvtContent != null) {
            rvtContent.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                   activity.getResources().getDimensionPixelOffset(fontDimens));
            rvtContent.setTextColor(activity.getResources().getColor(fontColor));
        }
        return contentView;
    }

    /**
     * 渲染富文本内容
     *
     * @param activity   上下文
     * @param richText   传递的内容
     */
    public static View getMediaRichView(final FragmentActivity activity, String richText,
                                        @DimenRes int fontDimens, @ColorRes int fontColor) {

        // Tags are processed before the text goes into the config, so the view only ever receives
        // the processed text.
        richText = QuestionView.tagProcess(richText);// eletag处理
        VideoViewConfig config = new VideoViewConfig.Builder().setFragmentActivity(activity).setContent(richText).setOnLatexClickListener(new RichTextView.OnLatexClickListener() {
            {
            }

            @Override
            public void onLatexClick(String latex) {
                // A null LaTeX string is ignored. Otherwise the preview activity is started with
                // the tapped LaTeX and a string resource from the activity.
                if (latex == null) {
                    return;
                }
                Log.d("~~~latex", latex);
                activity.startActivity(LatexPreviewActivity.getIntent(activity, latex, activity.getString(R.string.slp_latex_zoom)));
            }
        }).build();
        return getMediaRichView(config, activity, fontDimens, fontColor);
    }
}
