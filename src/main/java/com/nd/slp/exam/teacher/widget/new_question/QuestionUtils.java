/*
 * Static helpers that classify question types, map them to localized labels and scoring codes,
 * total objective marks, and build the views a marking screen shows for a question. Display code
 * calls getCommonView to render a header above a rich body, which is built by getMediaRichView and
 * passed through tagProcess first. tagProcess rewrites media tags through addMediaResourceId and
 * turns latex tags into inline delimiters through replaceLatexTAg before the rich view sees the
 * content. The type checks build on one another: hasContainSubjectiveQuestion relies on
 * isObjectiveQuestion, isComplexQuestion and the sub-item count. No state is kept between calls
 * except the shared JSON mapper in Constant.
 */
package com.nd.slp.exam.teacher.widget.new_question;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.hy.android.ele.exam.media.view.VideoContentView;
import com.nd.hy.android.ele.exam.media.view.VideoViewConfig;
import com.nd.sdp.slp.common.utils.Log;
import com.nd.slp.exam.base.HtmlTagUtil;
import com.nd.slp.exam.teacher.biz.ConvertBiz;
import com.nd.slp.exam.teacher.biz.IntentHelp;
import com.nd.slp.exam.teacher.constant.Constant;
import com.nd.slp.exam.teacher.constant.config.QuestionTypeConfig;
import com.nd.slp.exam.teacher.entity.mark.QuestionMarkItemInfo;
import com.nd.slp.exam.teacher.entity.question.AnswerInfo;
import com.nd.slp.exam.teacher.entity.question.ImageAnswerItemInfo;
import com.nd.slp.exam.teacher.entity.question.NewImageAnswerInfo;
import com.nd.slp.exam.teacher.entity.question.QuestionEleanMarkInfo;
import com.nd.slp.exam.teacher.entity.question.QuestionInfo;
import com.nd.slp.exam.teacher.entity.question.QuestionItemInfo;
import com.nd.slp.exam.teacher.entity.question.SubImageAnswerInfo;
import com.nd.slp.exam.teacher.utils.EmptyUtil;
import com.nd.slp.exam.teacher.utils.UrlUtils;
import com.nd.slp.exam.teacher.widget.DisableScrollGridView;
import com.nd.smartcan.commons.util.language.CollectionUtils;
import com.zen.android.rt.RichTextView;

import java.io.IOException;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class QuestionUtils {

    /**
     * Serializes the object with the shared mapper in Constant; when writing throws IOException
     * the exception is dropped and null is returned, so callers must handle a null result.
     */
    public static String toJson(Object o) {
        String s = null;
        try {
            s = Constant.mapper.writeValueAsString(o);
        } catch (IOException e) {
        }
        return s;
    }

    /**
     * 是否客观题
     *
     * @param type 题型
     * @return 是否客观题
     */
    public static boolean isObjectiveQuestion(int type) {
        boolean isObjectiveType = false;
        // The fall-through groups six types as objective, including spoken and matching;
        // completion, subjective, complex and any unknown code stay false.
        switch (type) {
            case QuestionTypeConfig.QT_SingleChoice:
                // 单选题
            case QuestionTypeConfig.QT_MultipleChoice:
                // 多选题
            case QuestionTypeConfig.QT_IndefiniteChoice:
                // 不定项选择
            case QuestionTypeConfig.QT_Judgment:
                // 判断
            case QuestionTypeConfig.QT_Spoken:
                // 口语
            case QuestionTypeConfig.QT_Matching:
                // 匹配
                isObjectiveType = true;
                break;
            default:
                break;
        }
        return isObjectiveType;
    }

    /**
     * Looks up the localized label for a type code; any code outside the nine handled cases
     * returns the empty string, which getCommonView treats as having no tip.
     */
    public static String getQuestionTypeName(Context context, int type) {
        String tip = "";
        switch (type) {
            case QuestionTypeConfig.QT_SingleChoice:
                tip = context.getString(R.string.slp_te_question_type_singlechoice);
                break;
            case QuestionTypeConfig.QT_MultipleChoice:
                tip = context.getString(R.string.slp_te_question_type_multiplechoice);
                break;
            case QuestionTypeConfig.QT_Completion:
                tip = context.getString(R.string.slp_te_question_type_completion);
                break;
            case QuestionTypeConfig.QT_IndefiniteChoice:
                tip = context.getString(R.string.slp_te_question_type_indefinitechoice);
                break;
            case QuestionTypeConfig.QT_Judgment:
                tip = context.getString(R.string.slp_te_question_type_judgment);
                break;
            case QuestionTypeConfig.QT_Spoken:
                tip = context.getString(R.string.slp_te_question_type_spoken);
                break;
            case QuestionTypeConfig.QT_Matching:
                tip = context.getString(R.string.slp_te_question_type_matching);
                break;
            case QuestionTypeConfig.QT_Subjectivity:
                tip = context.getString(R.string.slp_te_question_type_subjectivity);
                break;
            case QuestionTypeConfig.QT_Complex:
                tip = context.getString(R.string.slp_te_question_type_complex);
                break;
        }
        return tip;
    }

    /**
     * 获取质量评分服务要求的判题模式。0:单结果判题（英文意群传1），1:多结果判题（英文意群传0），2:无参考文本判题。
     *
     * @param questionMode 动态化判题模式
     * @return 0:单结果判题，1:多结果判题，2:无参考文本判题。
     */
    public static int getStandardMode(int questionMode) {
        // Starts at 1, so any mode other than 0, 1 or 2 is treated like mode 0. The first two
        // modes swap: mode 0 gives 1, mode 1 gives 0, and mode 2 stays 2.
        int standardMode = 1;
        if (questionMode == 0) {
            // 单结果判题,对应lib中的英文意群传1
            standardMode = 1;
        } else if (questionMode == 2) {
            // 无参考文本判题
            standardMode = 2;
        } else if (questionMode == 1) {
            standardMode = 0;
        }
        return standardMode;
    }

    /**
     * 原题型转换为答案规定的题型
     *
     * @param questionType 原题型
     * @return 答案规定的题型
     */
    public static int getAnswerQuestionType(int questionType) {
        // Defaults to 2, so multiple choice, indefinite choice and every unlisted type share one
        // answer code; only single choice (1) and judgment (3) differ.
        int type = 2;
        switch (questionType) {
            case QuestionTypeConfig.QT_SingleChoice:
                type = 1;
                break;
            case QuestionTypeConfig.QT_MultipleChoice:
            case QuestionTypeConfig.QT_IndefiniteChoice:
                type = 2;
                break;
            case QuestionTypeConfig.QT_Judgment:
                type = 3;
                break;
            default:
                break;
        }
        return type;
    }

    /**
     * 获取客观题得分
     *
     * @param mQuestionInfo 主题干
     * @param mMarkItemList 主题干下所有小题 Mark 信息
     * @return 客观得分
     */
    public static float getObjectiveScore(QuestionInfo mQuestionInfo, List<QuestionMarkItemInfo> mMarkItemList) {
        // Pairs sub-items and mark items by position, so sub-item i is scored with mark item i.
        // Example: sub-items [single, subjective, judgment] with marks [2, 5, 3] give 2 + 3 = 5,
        // because the subjective item is skipped.
        float score = 0f;
        // mQuestionInfo itself must not be null; a null or empty sub-item list gives 0.
        List<QuestionItemInfo> questionItemInfoList = mQuestionInfo.getSub_items();
        if (questionItemInfoList != null && questionItemInfoList.size() > 0) {
            for (int i = 0; i < questionItemInfoList.size(); i++) {
                QuestionItemInfo questionItemInfo = questionItemInfoList.get(i);
                if (questionItemInfo != null && isObjectiveQuestion(questionItemInfo.getQuestion_type())) {
                    // A mark list shorter than the sub-item list leaves the trailing objective
                    // items unscored, and null mark entries add nothing.
                    if (mMarkItemList != null && i < mMarkItemList.size()) {
                        if (mMarkItemList.get(i) != null) {
                            score += mMarkItemList.get(i).getScore();
                        }
                    }
                }
            }
        }
        return score;
    }

    /**
     * 获取主观题用户答案视图
     */
    public static View getSubjectiveUserAnswerView(Context context, QuestionEleanMarkInfo questionEleanMarkInfo,
                                                   int index) {
        // Inflated without a parent, so the caller supplies layout parameters when adding it. The
        // empty text view replaces the grid whenever the adapter has no items.
        View view = LayoutInflater.from(context).inflate(R.layout.slp_te_view_photo_answer, null);
        DisableScrollGridView imgGridview = (DisableScrollGridView) view.findViewById(R.id.gv_image);
        TextView tv = (TextView) view.findViewById(R.id.tv_empty);
        imgGridview.setEmptyView(tv);
        imgGridview.setFocusable(false);
        imgGridview.setNumColumns(
                context.getResources().getInteger(R.integer.slp_te_question_image_answer_column_num));

        // 获取用户作答图片信息
        NewImageAnswerInfo<SubImageAnswerInfo> imageAnswerInfo = null;
        // A null mark info leaves the grid without an adapter, and the view is returned as is.
        if (questionEleanMarkInfo != null) {
            imageAnswerInfo = questionEleanMarkInfo.getImageAnswerInfo();
        }

        if (imageAnswerInfo != null) {
            List<ImageAnswerItemInfo> subImageAnswerInfos = null;
            // Answer groups carry a 1-based question number in q, while index is 0-based, so index
            // 0 matches q == 1. When no group matches, the adapter receives a null list.
            for (SubImageAnswerInfo anInfo : imageAnswerInfo.getData()) {
                if (index + 1 == anInfo.getQ()) {
                    subImageAnswerInfos = anInfo.getSub_data();
                    break;
                }
            }
            // 设置作答图片
            QuestionGridAdapter adapter = new QuestionGridAdapter(context, subImageAnswerInfos);
            imgGridview.setAdapter(adapter.withItemClickListener(imgGridview));
            return view;
        } else {
            return view;
        }
    }

    /**
     * 获取用于显示的视图
     */
    public static View getCommonView(Context context, String questionBody, String questionTIp,
                                     String questionType) {
        // Each run of digits between the two bracket characters gets eight underscores appended
        // after its closing bracket, which turns numbered markers into visible blanks. For
        // example, marker 3 becomes that marker followed by ________. questionBody must not be
        // null.
        questionBody = questionBody.replaceAll("[\u3010]([1-9]?[0-9]+)[\u3011]", "\u3010$1\u3011________")
                .trim();
        List<AnswerInfo> answerInfoList = null;
        // A body that starts with [{ is read as a JSON list of completion answers rather than as
        // prose.
        if (questionBody.startsWith("[{")) {
            answerInfoList = ConvertBiz.convert2Obj_CompletionAnswer(questionBody);
        }
        if (answerInfoList != null && answerInfoList.size() > 0) {
            questionBody = "";
            // Each answer is written as "(first index)first value " and the value is left out when
            // its list is empty. For example, index 1 with value a, then index 2 with no value,
            // renders "(1)a (2) ". Every entry needs at least one index.
            for (int i = 0; i < answerInfoList.size(); i++) {
                questionBody += "(" + answerInfoList.get(i).getIndex().get(0) + ")";
                if (!CollectionUtils.isEmpty(answerInfoList.get(i).getValue())) {
                    questionBody += answerInfoList.get(i).getValue().get(0);
                }
                questionBody += " ";
            }
        }

        // The context must be a FragmentActivity or this cast fails.
        View body =
                getMediaRichView((FragmentActivity) context, questionBody, R.dimen.slp_common_main_ts, R.color.slp_color_333333);

        ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.slp_te_view_commonquestion, null);
        TextView tvQuestionTip = (TextView) view.findViewById(R.id.tv_question_tip);
        TextView tvQuestionType = (TextView) view.findViewById(R.id.tv_question_type);
        ImageView ivBolder = (ImageView) view.findViewById(R.id.iv_bolder);

        // An empty tip or a non-empty type selects the sub-question header: the bold marker and
        // the tip are hidden, and the type label is shown only when there is one.
        if (TextUtils.isEmpty(questionTIp) || !TextUtils.isEmpty(questionType)) {
            // 复合题小题
            ivBolder.setVisibility(View.GONE);
            tvQuestionTip.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(questionType)) {
                tvQuestionType.setVisibility(View.VISIBLE);
                tvQuestionType.setText(questionType);
            }
        } else {
            // 简单题（单选、多选、...）
            ivBolder.setVisibility(View.VISIBLE);
            tvQuestionTip.setVisibility(View.VISIBLE);
            tvQuestionType.setVisibility(View.GONE);
            tvQuestionTip.setText(questionTIp);
        }
        // The rich body is added last, so it sits after the header views already in the inflated
        // layout.
        view.addView(body);
        return view;
    }

    /**
     * 是否为复合题
     */
    public static boolean isComplexQuestion(int type) {
        return type == QuestionTypeConfig.QT_Complex ? true : false;
    }

    /**
     * 是否存在主观题
     */
    public static boolean hasContainSubjectiveQuestion(QuestionInfo questionInfo) {
        boolean hasSubjective = false;
        // Objective types are ruled out first. A non-objective, non-complex type counts at once,
        // while a complex type counts only when at least one sub-item is non-objective. A null
        // question returns false.
        if (questionInfo != null && !isObjectiveQuestion(questionInfo.getQuestion_type())) {
            // 复合题需至少包含一道主观小题
            hasSubjective = !isComplexQuestion(questionInfo.getQuestion_type())
                    || getSubjectiveQuestionCountFromComplex(questionInfo) > 0;
        }

        return hasSubjective;
    }

    /**
     * 获取复合题中的主观题数量
     */
    public static int getSubjectiveQuestionCountFromComplex(QuestionInfo questionInfo) {
        int subjectiveCount = 0;
        // questionInfo must be non-null, and so must each sub-item, since its type is read
        // directly; a missing or empty sub-item list yields 0.
        if (!EmptyUtil.isEmpty(questionInfo.getSub_items())) {
            for (int i = 0; i < questionInfo.getSub_items().size(); i++) {
                QuestionItemInfo info = questionInfo.getSub_items().get(i);
                if (!isObjectiveQuestion(info.getQuestion_type())) {
                    subjectiveCount++;
                }
            }
        }
        return subjectiveCount;
    }

    /**
     * 获得RichTextView Media View
     */
    public static View getMediaRichView(final FragmentActivity context, String content,
                                        @DimenRes int contentSize, @ColorRes int contentColor) {
        // Content goes through tagProcess before the rich view receives it, so media tags carry
        // resource ids and latex tags arrive as inline delimiters. Tapping a formula opens a
        // preview of that latex text from this activity.
        View contentView = VideoContentView.create(new VideoViewConfig.Builder().setFragmentActivity(
                context).setContent(tagProcess(content)).setOnLatexClickListener(new RichTextView.OnLatexClickListener() {
            @Override
            public void onLatexClick(String latex) {
                if (latex != null) {
                    Log.d("~~~latex", latex);
                    IntentHelp.toLatexPreview(context, latex);
                }
            }
        }).build());
        // Size and colour are overridden only when the built view contains the rich text view. The
        // size is applied as raw pixels because getDimensionPixelOffset has already converted the
        // dimension.
        TextView tvRichContent = (TextView) contentView.findViewById(R.id.rtv_content);
        if (tvRichContent != null) {
            tvRichContent.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    context.getResources().getDimensionPixelOffset(contentSize));
            tvRichContent.setTextColor(context.getResources().getColor(contentColor));
        }
        return contentView;
    }

    /**
     * Returns only the inner HTML of the parsed body, so head content and the outer document
     * structure are dropped. A null input returns null before any parsing.
     */
    public static String tagProcess(String content) {
        if (content == null) {
            return null;
        }
        content = HtmlTagUtil.fixHtmlTag(content);
        Document doc = Jsoup.parse(content);
        if (doc != null) {
            // With pretty-printing off, Jsoup does not reformat whitespace and line breaks in the
            // output.
            doc.outputSettings().prettyPrint(false);
            Elements videoEls = doc.select("video");
            addMediaResourceId(videoEls);
            Elements audioEls = doc.select("audio");
            addMediaResourceId(audioEls);
            content = doc.body().html();
        }
        Log.d("~~~tag", content);
        // Latex replacement runs after serialization, so the inserted delimiters are never parsed
        // by Jsoup.
        content = replaceLatexTAg(content);
        return content;
    }

    /**
     * Rewrites each video or audio element in place. It derives a resourceid attribute from the
     * src path and swaps the ${ref-path} placeholder in src and poster for the media base path
     * from UrlUtils. A null list is ignored.
     */
    public static void addMediaResourceId(Elements mediaEls) {
        if (mediaEls == null) {
            return;
        }

        for (int i = 0; i < mediaEls.size(); i++) {
            Element videoEl = mediaEls.get(i);
            String src = videoEl.attr("src");
            if (src != null) {
                // The first path segment ending in .pkg, in any letter case, names the resource.
                // For example, a src of ${ref-path}/abc.pkg/video.mp4 gets resourceid abc.
                String[] tmps = src.split("/");
                if (tmps != null) {
                    for (String tmp : tmps) {
                        if (tmp.toLowerCase().endsWith(".pkg")) {
                            String resourceId = tmp.split(".pkg")[0];
                            videoEl.attr("resourceid", resourceId);
                            break;
                        }
                    }
                }
                // The resource id is computed from the original src, before the placeholder is
                // replaced.
                videoEl.attr("src", src.replace("${ref-path}", UrlUtils.getMediaTagRefPath()));
            }
            String poster = videoEl.attr("poster");
            if (poster != null) {
                videoEl.attr("poster", poster.replace("${ref-path}", UrlUtils.getMediaTagRefPath()));
            }
        }
    }

    /**
     * Rewrites latex markup into inline delimiters: every opening tag, in any case and with any
     * attributes, becomes ${ and every closing tag becomes }$. For example, <latex>x^2</latex>
     * becomes ${x^2}$. A null input returns null.
     */
    public static String replaceLatexTAg(String contnet) {
        if (contnet == null) {
            return null;
        }
        Pattern p = Pattern.compile("<[lL][aA][tT][eE][xX][^>]*>");
        Matcher m;
        String regex = contnet;
        String group;
        m = p.matcher(regex);
        while (m.find()) {
            group = regex.substring(m.start(), m.end());
            // replace swaps every identical copy of the matched tag at once, and the matcher then
            // restarts on the new string. The loop ends because the inserted text can never match
            // the tag pattern.
            regex = regex.replace(group, "${");
            m = p.matcher(regex);
        }

        p = Pattern.compile("</[lL][aA][tT][eE][xX]>");
        m = p.matcher(regex);
        while (m.find()) {
            group = regex.substring(m.start(), m.end());
            regex = regex.replace(group, "}$");
            m = p.matcher(regex);
        }
        contnet = regex;
        return contnet;
    }

    /**
     * Swaps the two-character delimiters of each \( ... \) group for the given brackets. Both
     * brackets must be exactly two characters long, or the content comes back unchanged; equal
     * length keeps the later positions valid. Example with [[ and ]]: a\(x\)b becomes a[[x]]b.
     */
    public static String findAndReplaceLatexBracket(String content, String bracketStart, String bracketEnd) {
        if (content == null || bracketStart == null || bracketStart.length() != 2 || bracketEnd == null || bracketEnd.length() != 2) {
            return content;
        }
        String regex = "\\\\\\("; // \(
        Pattern p = Pattern.compile(regex);
        Matcher m;
        int preEnd = 0;
        // 新括号与原括号等长，替换后原匹配位置仍然有效
        m = p.matcher(content);
        while (m.find()) {
            int start = m.start();
            // For each opener, finds the nearest closer after it and the next opener. A missing
            // closer, or the same closer as the last group handled, skips this match.
            int start2 = content.indexOf("\\(", start + 2);
            int end = content.indexOf("\\)", start + 2);
            if (preEnd == end || end == -1) {
                continue;
            } else {
                preEnd = end;
            }
            // Moves forward to the last opener that still lies before the closer, so nested groups
            // are replaced from the innermost pair outward.
            while (start2 > start && start2 < end) {
                start = start2;
                start2 = content.indexOf("\\(", start + 2);
            }
            String temp = content.substring(start, end + 2);
            temp = temp.replace("\\(", bracketStart).replace("\\)", bracketEnd);
            // The whole content is searched for that exact substring, so identical groups
            // elsewhere are replaced in the same step; the matcher then restarts from the
            // beginning.
            content = content.replace(content.substring(start, end + 2), temp);
            m = p.matcher(content);
        }
        return content;
    }

}
