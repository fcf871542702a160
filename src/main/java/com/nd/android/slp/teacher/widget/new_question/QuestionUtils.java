/*
 * Static helpers that classify integer question type codes, map them to display names and answer
 * modes, total objective scores, and build Android views for question bodies and subjective image
 * answers. Codes 10, 15, 18, 30 and 40 count as objective and 50 as complex, and these checks
 * drive the score, count and subjective-presence helpers. Text content goes through getCommonView,
 * then getMediaRichView, then tagProcess. There, Jsoup rewrites video and audio elements through
 * addMediaResourceId, and replaceLatexTAg turns latex tags into ${...}$ markers before
 * VideoContentView renders the result. The class has no fields, so calls share no state.
 */
package com.nd.android.slp.teacher.widget.new_question;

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

import com.nd.android.slp.teacher.biz.ConvertBiz;
import com.nd.android.slp.teacher.biz.IntentHelp;
import com.nd.android.slp.teacher.entity.mark.QuestionMarkItemInfo;
import com.nd.android.slp.teacher.entity.question.AnswerInfo;
import com.nd.android.slp.teacher.entity.question.ImageAnswerItemInfo;
import com.nd.android.slp.teacher.entity.question.NewImageAnswerInfo;
import com.nd.android.slp.teacher.entity.question.QuestionEleanMarkInfo;
import com.nd.android.slp.teacher.entity.question.QuestionInfo;
import com.nd.android.slp.teacher.entity.question.QuestionItemInfo;
import com.nd.android.slp.teacher.entity.question.SubImageAnswerInfo;
import com.nd.android.slp.teacher.utils.EmptyUtil;
import com.nd.android.slp.teacher.utils.UrlUtils;
import com.nd.android.slp.teacher.widget.DisableScrollGridView;
import com.nd.app.factory.slp.teacher.R;
import com.nd.hy.android.ele.exam.media.view.VideoContentView;
import com.nd.hy.android.ele.exam.media.view.VideoViewConfig;
import com.nd.sdp.slp.common.utils.Log;
import com.nd.sdp.slp.sdk.teacer.Constant;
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
    public QuestionUtils() {
    }

    /**
     * Serializes with the shared Constant.mapper; an IOException is swallowed, so the caller gets
     * null instead of an exception.
     */
    public static String toJson(Object obj) {
        String result = null;
        try {
            result = Constant.mapper.writeValueAsString(obj);
        } catch (IOException e) {
        }
        return result;
    }

    /**
     * Codes 10, 15, 18, 30 and 40 share one fall-through branch; every other code, including 20,
     * 25 and 50, is treated as non-objective.
     */
    public static boolean isObejectiveQuestion(int nType) {
        boolean result = false;
        switch (nType) {
            case 10:
            case 15:
            case 18:
            case 30:
            case 40:
                result = true;
        }
        return result;
    }

    /**
     * Get the name of a question type
     *
     * @param context
     * @param nType   Question type
     * @return
     */
    public static String getQuestionTypeName(Context context, int nType) {
        // Starts empty so an unknown code yields an empty string rather than null.
        String inQueType = "";

        switch (nType) {
            case 10:
                inQueType = context.getString(R.string.slp_question_type_singlechoice);
                break;
            case 15:
                inQueType = context.getString(R.string.slp_question_type_multiplechoice);
                break;
            case 18:
                inQueType = context.getString(R.string.slp_question_type_indefinitechoice);
                break;
            case 20:
                inQueType = context.getString(R.string.slp_question_type_completion);
                break;
            case 25:
                inQueType = context.getString(R.string.slp_question_type_subjectivity);
                break;
            case 30:
                inQueType = context.getString(R.string.slp_question_type_judgment);
                break;
            case 40:
                inQueType = context.getString(R.string.slp_question_type_matching);
                break;
            case 50:
                inQueType = context.getString(R.string.slp_question_type_complex);
                break;
            default:
                break;
        }

        return inQueType;
    }

    /**
     * Get the standard mode from question mode
     */
    public static int getStandardMode(int questionMode) {
        // Maps question mode 0 to 1, 2 to 2 and 1 to 0; any other value falls back to 1.
        int mode = 1;
        if (questionMode == 0) {
            mode = 1;
        } else if (questionMode == 2) {
            mode = 2;
        } else if (questionMode == 1) {
            mode = 0;
        }
        return mode;
    }

    /**
     * Get answer question types from question type
     *
     * @param nType the type of question
     * @return
     */
    public static int getAnswerQuestionType(int nType) {
        // Defaults to 2: code 10 gives 1, 15 and 18 give 2, 30 gives 3, and any other code,
        // including 40, keeps 2.
        int result = 2;
        switch (nType) {
            case 10:
                result = 1;
                break;
            case 15:
            case 18:
                result = 2;
                break;
            case 30:
                result = 3;
                break;
        }
        return result;
    }

    /**
     * Return the sum of the scores of the objective sub-questions of the question.
     *
     * @param mQuestionInfo
     * @param mMarkItemList
     * @return
     */
    public static float getObjectiveScore(QuestionInfo mQuestionInfo, List<QuestionMarkItemInfo> mMarkItemList) {
        float totalScore = 0.0f;

        // mQuestionInfo must be non-null; a null or empty sub-item list leaves the total at 0.
        List<QuestionItemInfo> questionItemInfoList = mQuestionInfo.getSub_items();
        if (questionItemInfoList != null
                && questionItemInfoList.size() > 0) {
            // Mark items are matched to sub-items by position, so mark j must belong to sub-item
            // j; a null or missing mark is skipped. Example: sub types [10, 25, 30] with scores
            // [2, 5, 3] give 2 + 3 = 5.
            for (int j = 0; j < questionItemInfoList.size(); j++) {
                QuestionItemInfo itemInfo = questionItemInfoList.get(j);
                if (itemInfo != null && isObejectiveQuestion(itemInfo.getQuestion_type())) {
                    if (mMarkItemList != null && j < mMarkItemList.size() && mMarkItemList.get(j) != null) {
                        totalScore += mMarkItemList.get(j).getScore();
                    }
                }

            }
        }

        return totalScore;
    }

    /**
     * Subjective questions for their own answers
     *
     * @param context
     * @param questionEleanMarkInfo Eleanmark information for subjective questions
     * @param subIndex Complex question index
     */
    public static View getSubjectiveUserAnswerView(Context context, QuestionEleanMarkInfo questionEleanMarkInfo, int subIndex) {
        // Inflated without a parent, so the caller must add the returned view to a container
        // itself.
        View view = LayoutInflater.from(context).inflate(R.layout.view_photo_answer, null);
        DisableScrollGridView imgGridview = (DisableScrollGridView) view.findViewById(R.id.gv_image);
        TextView tv = (TextView) view.findViewById(R.id.tv_empty);
        // The empty text view is shown by the grid whenever its adapter has no items.
        imgGridview.setEmptyView(tv);
        imgGridview.setFocusable(false);
        imgGridview.setNumColumns(context.getResources().getInteger(R.integer.slp_gv_question_image_answer_column_num));
        NewImageAnswerInfo<SubImageAnswerInfo> imageAnswerInfo = null;
        if (questionEleanMarkInfo != null) {
            imageAnswerInfo = questionEleanMarkInfo.getImageAnswerInfo();
        }
        // Without image answer info no adapter is set, so the grid shows only its empty view.
        if (imageAnswerInfo != null) {
            List<ImageAnswerItemInfo> subImageAnswerInfos = null;
            // Answer entries number sub-questions from 1 through getQ while subIndex is
            // zero-based, hence subIndex + 1. The first match wins, and with no match the adapter
            // gets a null list.
            for (SubImageAnswerInfo subImageAnswerInfo : imageAnswerInfo.getData()) {
                if (subIndex + 1 == subImageAnswerInfo.getQ()) {
                    subImageAnswerInfos = subImageAnswerInfo.getSub_data();
                    break;
                }
            }
            imgGridview.setAdapter(new QuestionGridAdapter(context, subImageAnswerInfos)
                    .withItemClickListener(imgGridview));
        }
        return view;
    }


    public static View getCommonView(Context context, String content, String tips, String queType) {
        // Each marker such as 【3】 becomes 【3】________ so a blank follows its number; content must
        // be non-null here.
        String questionContent = content.replaceAll("[【]([1-9]?[0-9]+)[】]", "【$1】________");
        questionContent = questionContent.trim();
        List<AnswerInfo> answerInfoList = null;
        // Content starting with "[{" is read as a JSON list of completion answers and rebuilt as
        // "(index)value " pairs. For example, indices 1 and 2 with values "a" and "b" give "(1)a
        // (2)b ". If conversion yields null or an empty list, the text is kept as is.
        if (questionContent.startsWith("[{")) {
            answerInfoList = ConvertBiz.convert2Obj_CompletionAnswer(questionContent);
            if (answerInfoList != null && answerInfoList.size() > 0) {
                questionContent = "";
                for (int i = 0; i < answerInfoList.size(); i++) {
                    questionContent += "(" + answerInfoList.get(i).getIndex().get(0) + ")";
                    if (!CollectionUtils.isEmpty(answerInfoList.get(i).getValue())) {
                        questionContent += (String) answerInfoList.get(i).getValue().get(0);
                    }
                    questionContent += " ";
                }
            }
        }
        // context must be a FragmentActivity, or this cast throws.
        View viewQusetion = getMediaRichView((FragmentActivity) context, questionContent, R.dimen.slp_common_main_ts, R.color.slp_color_333333);
        ViewGroup commonQuestionView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.view_commonquestion, null);
        TextView questionTip = (TextView) commonQuestionView.findViewById(R.id.tv_question_tip);
        TextView questionType = (TextView) commonQuestionView.findViewById(R.id.tv_question_type);
        ImageView img = (ImageView) commonQuestionView.findViewById(R.id.iv_bolder);
        // The tip and its border image show only when tips is set and queType is empty. Otherwise
        // both are hidden, and the type label is shown only if queType has text.
        if (!TextUtils.isEmpty(tips) && TextUtils.isEmpty(queType)) {
            img.setVisibility(View.VISIBLE);
            questionTip.setVisibility(View.VISIBLE);
            questionType.setVisibility(View.GONE);
            questionTip.setText(tips);
        } else {
            img.setVisibility(View.GONE);
            questionTip.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(queType)) {
                questionType.setVisibility(View.VISIBLE);
                questionType.setText(queType);
            }
        }

        // The rich content is appended after the header views inside the inflated group, so it
        // sits below them.
        commonQuestionView.addView(viewQusetion);

        return commonQuestionView;
    }

    public static boolean isComplexQuestion(int questionType) {
        return questionType == 50;
    }

    /**
     * A null question or an objective type gives false.
     */
    public static boolean hasContainSubjectiveQuestion(QuestionInfo questionInfo) {
        if (questionInfo == null
                || isObejectiveQuestion(questionInfo.getQuestion_type())) {
            return false;
        }

        // Any non-objective type counts as subjective, except a complex question with no
        // non-objective sub-items. Example: a complex question with sub types [10, 30] has a count
        // of 0 and gives false, while a plain type 25 gives true.
        if (isComplexQuestion(questionInfo.getQuestion_type())
                && getSubjectiveQuestionCountFromComplex(questionInfo) <= 0) {
            return false;
        }

        return true;
    }

    /**
     * Get the number of subjective questions from the complex questions.
     *
     * @param questionInfo
     * @return
     */
    public static int getSubjectiveQuestionCountFromComplex(QuestionInfo questionInfo) {
        // A null or empty sub-item list gives 0; each sub-item must be non-null, since its type is
        // read directly.
        if (!EmptyUtil.isEmpty(questionInfo.getSub_items())) {
            int subjective_count = 0;
            for (int subIndex = 0; subIndex < questionInfo.getSub_items().size(); subIndex++) {
                QuestionItemInfo questionItemInfo = questionInfo.getSub_items().get(subIndex);
                if (!QuestionUtils.isObejectiveQuestion(questionItemInfo.getQuestion_type())) {
                    subjective_count++;
                }
            }
            return subjective_count;
        }
        return 0;
    }

    /**
     * Get rich view through media, support latex.
     *
     * @param fragmentActivity
     * @param content
     * @param fontSizeResId
     * @param colorResId
     * @return
     */
    public static View getMediaRichView(final FragmentActivity fragmentActivity, String content, @DimenRes int fontSizeResId, @ColorRes int colorResId) {
        // Content is rewritten by tagProcess before VideoContentView receives it; tapping a
        // formula opens a preview of that LaTeX through IntentHelp.
        View result = VideoContentView.create(new VideoViewConfig.Builder()
                .setFragmentActivity(fragmentActivity)
                .setContent(tagProcess(content))
                .setOnLatexClickListener(new RichTextView.OnLatexClickListener() {
                    {
                    }

                    @Override
                    public void onLatexClick(String latex) {
                        if (latex != null) {
                            Log.d("~~~latex", latex);
                            IntentHelp.toLatexPreview(fragmentActivity, latex);
                        }
                    }
                })
                .build());

        // Styling applies only if the created view contains rtv_content. The size is set in pixels
        // from the dimension resource, so it is not scaled again as sp.
        TextView tvRichContent = (TextView) result.findViewById(R.id.rtv_content);
        if (tvRichContent != null) {
            tvRichContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, fragmentActivity.getResources().getDimensionPixelOffset(fontSizeResId));
            tvRichContent.setTextColor(fragmentActivity.getResources().getColor(colorResId));
        }
        return result;
    }

    /**
     * The label is processed:
     * 1, for <video>,<audio> label set resource id,Add the url prefix to the media resource address
     * 2, <latex> tab replacement ${}$ format
     *
     * @param content
     * @return
     */
    public static String tagProcess(String content) {
        String result = null;
        if (content == null) {
            result = null;
        } else {
            Document doc = Jsoup.parse(content);
            if (doc != null) {
                // Pretty printing is off so the serialized HTML keeps the source whitespace
                // instead of being reindented.
                doc.outputSettings().prettyPrint(false);
                //add resourceid,deal with mediaref
                Elements videoEls = doc.select("video");
                addMediaResourceId(videoEls);
                Elements audioEls = doc.select("audio");
                addMediaResourceId(audioEls);

                // Only the body's inner HTML is kept, dropping the html and head wrappers that
                // Jsoup adds when parsing a fragment.
                content = doc.body().html();
            }
            Log.d("~~~tag", content);
            //Replace the LaTex tag element with the ${$} format
            content = replaceLatexTAg(content);
            result = content;
        }
        return result;
    }

    public static void addMediaResourceId(Elements els) {
        if (els != null) {
            for (int i = 0; i < els.size(); i++) {
                Element videoEl = els.get(i);
                String src = videoEl.attr("src");
                if (src != null) {
                    // The first path segment ending in .pkg gives the resourceid, taken as the
                    // text before ".pkg". Example: "${ref-path}/abc.pkg/v.mp4" gives resourceid
                    // "abc".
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
                    // The ${ref-path} placeholder in src, and below in poster, is swapped for the
                    // media base path from UrlUtils.
                    videoEl.attr("src", src.replace("${ref-path}", UrlUtils.getMediaTagRefPath()));
                }

                String poster = videoEl.attr("poster");
                if (poster != null) {
                    videoEl.attr("poster", poster.replace("${ref-path}", UrlUtils.getMediaTagRefPath()));
                }
            }
        }
    }

    public static String replaceLatexTAg(String contnet) {
        String result = contnet;
        if (contnet != null) {
            // Every opening latex tag, in any letter case and with any attributes, becomes "${",
            // and every closing tag becomes "}$". The matcher is rebuilt after each replace
            // because the string has changed, and String.replace swaps all identical copies at
            // once. Example: "<latex>x^2</latex>" becomes "${x^2}$".
            Pattern p = Pattern.compile("<[lL][aA][tT][eE][xX][^>]*>");
            Matcher m = p.matcher(result);
            while (m.find()) {
                String value = result.substring(m.start(), m.end());
                result = result.replace(value, "${");
                m = p.matcher(result);
            }

            p = Pattern.compile("</[lL][aA][tT][eE][xX]>");
            m = p.matcher(result);
            while (m.find()) {
                String value = result.substring(m.start(), m.end());
                result = result.replace(value, "}$");
                m = p.matcher(result);
            }
        }
        return result;
    }

    /**
     * parse document,find and replace latex tag like \(...\) to ${.....}$
     *
     * @param content
     * @param newBracketStart
     * @param newBracketEnd
     * @return
     */
    public static String findAndReplaceLatexBracket(String content, String newBracketStart, String newBracketEnd) {
        String result = content;
        // Both new brackets must be exactly two characters, or the content is returned unchanged.
        // Because each replacement keeps the same length, positions found by the matcher over
        // content still line up with result.
        if (content != null && newBracketStart != null && newBracketStart.length() == 2 && newBracketEnd != null && newBracketEnd.length() == 2) {
            // The pattern matches the literal two characters backslash and open parenthesis.
            Pattern p = Pattern.compile("\\\\\\(");
            Matcher m = p.matcher(content);
            int lastEndIndex = 0;
            while (m.find()) {
                int startIndex = m.start();
                // For each opener, this finds the next closer and walks forward to the innermost
                // opener before it, so nested pairs are converted from the inside out.
                int nextStartIndex = result.indexOf("\\(", startIndex + 2);
                int endIndex = result.indexOf("\\)", startIndex + 2);

                if (lastEndIndex != endIndex && endIndex != -1) {//If lastEndIndex == endIndex, that belongs to the last end and does not need to be reset
                    lastEndIndex = endIndex;

                    while (nextStartIndex > startIndex && nextStartIndex < endIndex) {
                        startIndex = nextStartIndex;
                        nextStartIndex = result.indexOf("\\(", startIndex + 2);
                    }

                    // The span runs from the innermost opener through the closer's two characters;
                    // every identical copy is converted. Example with "$$": "\(a\)" becomes
                    // "$$a$$".
                    String value = result.substring(startIndex, endIndex + 2);
                    result = result.replace(value, value.replace("\\(", newBracketStart).replace("\\)", newBracketEnd));
                }
            }
        }
        return result;
    }
}
