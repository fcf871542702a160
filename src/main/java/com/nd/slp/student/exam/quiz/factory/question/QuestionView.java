/*
 * Builds the rich-text view for a question stem. It picks the stem HTML (the complex body, or the
 * current sub-question's body), adds underscores after numbered completion blanks and puts a bold
 * question-type label inside the first p tag. It then rewrites media and latex tags through
 * tagProcess and passes the result to a VideoViewConfig rendered by RenderUtil. Player plugins are
 * chosen only in NORMAL_RESPONSE mode. tagProcess and findAndReplaceLatexBracket are static and
 * public, so the same text rewriting can run without building a view.
 */
package com.nd.slp.student.exam.quiz.factory.question;

import android.text.TextUtils;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.nd.slp.exam.teacher.biz.PropertyDataBiz;
import com.nd.app.factory.slp.teacher.R;
import com.nd.hy.android.ele.exam.media.view.VideoViewConfig;
import com.nd.sdp.slp.common.utils.Log;
import com.nd.sdp.slp.sdk.view.LatexPreviewActivity;
import com.nd.slp.exam.base.HtmlTagUtil;
import com.nd.slp.student.exam.SlpExamConstant;
import com.nd.slp.student.exam.network.bean.ExamQuestionBean;
import com.nd.slp.student.exam.network.bean.ExamQuestionSubBean;
import com.nd.slp.student.exam.quiz.QuizDataConfig;
import com.nd.slp.student.exam.quiz.QuizMode;
import com.nd.slp.student.exam.quiz.RenderUtil;
import com.nd.slp.student.exam.quiz.factory.IViewCreator;
import com.nd.slp.student.exam.util.EmptyUtil;
import com.nd.slp.student.exam.util.ExamUtil;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.Config.IConfigManager;
import com.nd.smartcan.appfactory.keying.ProtocolConstant;
import com.zen.android.rt.RichTextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 题目描述
 */
public class QuestionView implements IViewCreator {


    //视频播放控制条插件
    private static final String VIDEO_PLAYABLE_PLUGIN_PATH = "slp_exam_video.xml";
    //音频加载进度条插件
    private static final String AUDIO_CTRL_BAR_PLUGIN_PATH = "slp_exam_audio.xml";
    //支持点听的音频播放控制条插件
    private static final String AUDIO_PLAYABLE_CTRL_BAR_PLUGIN_PATH = "slp_exam_playable_audio.xml";

    /**
     * insertQuizTypeTextHtml tries these patterns in order and uses only the first that matches.
     * The single entry matches an opening p tag in either case, with any attributes.
     */
    private final String[] HTML_START_REGEX_ARR = {
            "<[pP][^>]*>",
    };

    @Override
    public void createView(ViewGroup vg, final QuizDataConfig data) {
        ExamQuestionBean questionBean = data.getQuestionBean();
        int qType = data.getQuestionType();

        String body;
        // Complex questions show the shared complex body. Every other type reads the current
        // sub-question, so getSubQuestion must not return null here.
        if (ExamUtil.isComplexQuestion(qType)){
            body = questionBean.getComplex_body();
        } else {
            ExamQuestionSubBean question = data.getSubQuestion();
            body = question.getBody();

            //题型20的题干中带有"【1】【2】...【n】"编号，
            //展示时在编号后追加下划线
            if(SlpExamConstant.ELearningQuestionType.COMPLETION == qType){
                // Example: '【1】 and 【2】' becomes '【1】______ and 【2】______'.
                body = convertCompletionBody(body);
            }
        }

        //在题干前面展示题目的类型
        String quizTypeName = ExamUtil.getQuestionTypeText(data.getContext(), qType);
        // The label is inserted before tagProcess runs, so it goes through the same media and
        // latex rewriting as the body.
        if (!EmptyUtil.isEmpty(quizTypeName)) {
            body = insertQuizTypeTextHtml(quizTypeName, body);
        }

        String audioPlugin = null;
        String vedioPlugin = null;
        // Outside NORMAL_RESPONSE these defaults stay as they are: both plugin paths null and
        // playback interruptible.
        boolean interruptable = true;
        //答题：如果是英语课程的题目，使用支持点听进度条的播放，不能切换题目中断播放
        //回顾：不使用播放插件
        if(data.getMode() == QuizMode.NORMAL_RESPONSE) {
            final boolean isEnCourse = ExamUtil.isEnCourse(data.getCourse());
            //如果是英语课程
            if (isEnCourse) {
                //使用支持点听播放进度条的播放器
                audioPlugin = AUDIO_PLAYABLE_CTRL_BAR_PLUGIN_PATH;
            } else {
                audioPlugin = AUDIO_CTRL_BAR_PLUGIN_PATH;
            }
            vedioPlugin = isEnCourse ? VIDEO_PLAYABLE_PLUGIN_PATH : null;
            // English courses get the clickable audio bar, the video plugin and uninterruptible
            // playback. Other courses get the plain audio progress bar, no video plugin and
            // interruptible playback.
            interruptable = !isEnCourse;
        }
        // The context is cast to FragmentActivity here and again for RenderUtil, so this view
        // requires it to be one.
        VideoViewConfig config = new VideoViewConfig.Builder()
                .setFragmentActivity((FragmentActivity) data.getContext())
                .setContent(tagProcess(body))
                .setVideoPluginPath(vedioPlugin)
                .setAudioCtrBarPluginPath(audioPlugin)
                .setInterruptible(interruptable)
                .setOnLatexClickListener(new RichTextView.OnLatexClickListener() {
                    @Override
                    public void onLatexClick(String plainLatex) {
                        // A null formula is ignored. Otherwise a preview activity opens with the
                        // formula and the zoom title string.
                        if (plainLatex != null) {
                            Log.d("~~~latex", plainLatex);
                            data.getContext().startActivity(LatexPreviewActivity.getIntent(data.getContext(), plainLatex, data.getContext().getString(R.string.slp_latex_zoom)));
                        }
                    }
                })
                .build();
        View contentView = RenderUtil.getMediaRichView(config, (FragmentActivity) data.getContext(), R.dimen.slp_text_size_mid, R.color.slp_black_text);
        vg.addView(contentView);
    }

    @Override
    public void destroy() {

    }

    /**
     * Returns the configured media path when one is set. Otherwise it chooses between two fixed
     * hosts depending on whether the app environment is FORMAL.
     */
    private static String getMediaTagRefPath(){
        // A media path in the settings stands for the built-in host of the environment.
        if (!TextUtils.isEmpty(PropertyDataBiz.instance().getMediaRefPath())) {
            return PropertyDataBiz.instance().getMediaRefPath();
        }
        IConfigManager configManager = AppFactory.instance().getConfigManager();
        ProtocolConstant.ENV_TYPE envType = configManager.getEnvironment();
        return envType == ProtocolConstant.ENV_TYPE.FORMAL ? "http://cdn.static.example/v0.1/static" : "http://beta.static.example/v0.1/static";
    }

    /**
     * Normalises the HTML with HtmlTagUtil, then parses it with Jsoup so that video and audio tags
     * get resource ids and resolved src and poster paths. Finally it turns latex tags in the
     * serialised body into ${ }$ markers. Null input returns null.
     */
    public static String tagProcess(String body) {
        if (null == body) return null;

        String bodyTmp = HtmlTagUtil.fixHtmlTag(body);

        Document doc = Jsoup.parse(bodyTmp);
        if (doc != null) {
            // Pretty printing is off so that serialising the body adds no line breaks or
            // indentation to the stem text.
            doc.outputSettings().prettyPrint(false);
            Elements videos = doc.select("video");
            addMediaResourceId(videos);
            Elements audios = doc.select("audio");
            addMediaResourceId(audios);
            // Only the inner HTML of body is kept, which drops the html and head wrappers Jsoup
            // adds.
            bodyTmp = doc.body().html();
        }
        bodyTmp = replaceLatexTAg(bodyTmp);
        return bodyTmp;
    }

    /**
     * For each element, the first path segment ending in .pkg (any case) gives its resourceid. For
     * example, src 'a/b/abc.pkg/v.mp4' gives resourceid 'abc'. The ${ref-path} placeholder in src
     * and poster is then replaced with getMediaTagRefPath().
     */
    private static void addMediaResourceId(Elements medias) {
        if (medias == null) return;
        for (int i = 0; i < medias.size(); i++) {
            Element element = medias.get(i);
            String path = element.attr("src");
            if (null != path) {
                String[] paths = path.split("/");
                if (null != paths) {
                    for (String str : paths) {
                        if (str.toLowerCase().endsWith(".pkg")) {
                            String resId = str.split(".pkg")[0];
                            element.attr("resourceid", resId);
                            break;
                        }
                    }
                }
                // getMediaTagRefPath is called separately for src and for poster, so the path
                // lookup can run twice per element.
                path = path.replace("${ref-path}", getMediaTagRefPath());

                element.attr("src", path);
            }
            String poster = element.attr("poster");
            if (null != poster){
                poster = poster.replace("${ref-path}", getMediaTagRefPath());
                element.attr("poster",poster);
            }
        }
    }

    /**
     * Opening latex tags (any case, any attributes) become '${' and closing ones become '}$'. For
     * example, '<latex>x^2</latex>' becomes '${x^2}$'. Each replace swaps every copy of the
     * matched tag text at once.
     */
    private static String replaceLatexTAg(String plainText){
        if (plainText == null) return null;
        Log.d("~~tag", plainText);
        String newText = plainText;
        Pattern p = Pattern.compile("<[lL][aA][tT][eE][xX][^>]*>");
        Matcher m = p.matcher(newText);
        while (m.find()){
            String htmlTagStr = newText.substring(m.start(), m.end());
            newText = newText.replace(htmlTagStr, "${");
            // A new matcher is needed because newText has changed, and the old matcher still scans
            // the previous string.
            m = p.matcher(newText);
        }
        p = Pattern.compile("</[lL][aA][tT][eE][xX]>");
        m = p.matcher(newText);
        while (m.find()){
            String htmlTagStr = newText.substring(m.start(), m.end());
            newText = newText.replace(htmlTagStr, "}$");
            m = p.matcher(newText);
        }

        return newText;
    }

    /**
     * Replaces the \( and \) brackets around inline LaTeX with the given markers. A null argument,
     * or a marker not exactly two characters long, returns the input unchanged. Two-character
     * markers keep newText the same length as plainText, so positions found in plainText still
     * line up. Example: with '$$' and '$$', 'a \(x\) b' becomes 'a $$x$$ b'.
     */
    public static String findAndReplaceLatexBracket(String plainText, String newStart, String newEnd){
        if (plainText == null || newStart == null || newStart.length() != 2 || newEnd == null || newEnd.length() != 2) return plainText;
        Pattern p = Pattern.compile("\\\\\\(");
        Matcher m = p.matcher(plainText);
        int oLen = 2;

        String newText = plainText;
        int lastEnd = 0, end = 0;
        while (m.find()) {
            int start = m.start();
            // Both searches start past the matched opener; oLen is the length of every bracket
            // token.
            int nextStart = newText.indexOf("\\(", start + oLen);
            end = newText.indexOf("\\)", start + oLen);//以start + oLen开始查找，可以避免最后一个\\)无限循环。
            if(lastEnd == end || end == -1) {//也是防止无限循环
                continue;
            }else lastEnd = end;
            //防止出现\\(嵌套的情况
            while (nextStart > start && nextStart < end){
                start =  nextStart;
                nextStart = newText.indexOf("\\(",start + oLen);
            }
            String latexStr = newText.substring(start, end + oLen);
            String newLatex = latexStr.replace("\\(", newStart).replace("\\)", newEnd);
            // String.replace swaps every copy of this LaTeX span, not just the one at start.
            newText = newText.replace(latexStr, newLatex);
        }
        return newText;
    }

    /**
     * 在第一个<p>标签后插入一段文字html,说明题目的类型
     */
    private String insertQuizTypeTextHtml(String typeName, String sourceBody){
        // Example: type 'Single' and body '<p class="q">Text</p>' give '<p class="q"><b>Single
        // </b>Text</p>'. A body with no p tag comes back unchanged, and a null body returns null.
        Log.d("sourceBody", sourceBody);
        if(sourceBody != null){
            StringBuilder sbBody = new StringBuilder(sourceBody);
            //在标签<p?>后插入文字,从第一个<p标签开始
            String imgHtml = String.format("<b>%s </b>", typeName);
            for(String starRegextHtml : HTML_START_REGEX_ARR){
                Pattern p = Pattern.compile(starRegextHtml);
                Matcher m = p.matcher(sourceBody);
                if(m.find()){
                    sbBody.insert(m.end(), imgHtml);
                    break;
                }
            }
            return sbBody.toString();
        }
        return null;
    }

    /**
     * Keeps each 【n】 match and appends six underscores after it. body must not be null, because
     * Pattern.matcher throws on null.
     */
    private String convertCompletionBody(String body){
        StringBuffer newBody = new StringBuffer();
        String replaceWith = "______";
        String regex = "【\\d+】";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(body);
        while(matcher.find()){
            matcher.appendReplacement(newBody, body.substring(matcher.start(), matcher.end())+replaceWith);
        }
        matcher.appendTail(newBody);
        return newBody.toString();
    }
}
