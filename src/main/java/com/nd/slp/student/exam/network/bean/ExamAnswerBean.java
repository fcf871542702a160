/*
 * Holds one question's answer as sent to and read from the exam answer endpoints, with derived
 * editing state kept beside it. Only id, qv, cs, ss, answer and lut are serialized; the question,
 * marking and analysis beans and both SparseArrays are transient. Attaching an ExamQuestionBean,
 * through the constructor or setQuestionBean, runs init. init pads ss to one entry per sub-item
 * and parses blanks and attachments out of ss and answer. Edits to those parsed structures reach
 * the serialized fields only through setCompletionBeanList2Ss and
 * setAttachmentDataItemBean2Answer. isAnswered reads the parsed structures first and falls back to
 * ss.
 */
package com.nd.slp.student.exam.network.bean;

import android.text.TextUtils;
import android.util.SparseArray;

import com.google.gson.Gson;
import com.nd.slp.student.exam.SlpExamConstant;
import com.nd.slp.student.exam.network.data.SpokenUserAnswerData;
import com.nd.slp.student.exam.util.ExamUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ExamAnswerBean implements Serializable {
    private String id;
    /**
     * Copied from the question's version in init.
     */
    private int qv;
    private int cs;
    /**
     * One answer string per sub-item, index-aligned with the question's sub_items after init;
     * completion entries hold a JSON array of blanks, and spoken entries are parsed as
     * SpokenUserAnswerData.
     */
    private List<String> ss;
    /**
     * Attachment JSON for the whole question; init parses it into sparseArrayAttachmentDataItem
     * and setAttachmentDataItemBean2Answer rebuilds it, with an empty string meaning no
     * attachments.
     */
    private String answer;
    private String lut;

    /**
     * Transient, so Gson and Java serialization skip it; a non-null value means init has already
     * run.
     */
    private transient ExamQuestionBean questionBean;
    private transient ExamQuestionMarkedBean markedBean;
    private transient ExamQuestionAnalysisBean analysisBean;

    /**
     * Parsed blanks for each completion sub-item, keyed by sub-item index;
     * setCompletionBeanList2Ss writes them back into ss.
     */
    private transient SparseArray<List<ExamAnswerSsCompletionBean>> completionBeanList;

    /**
     * Attachment lists keyed by zero-based sub-item index.
     */
    private transient SparseArray<List<ExamAnswerAttachmentDataItemBean>> sparseArrayAttachmentDataItem;

    /**
     * Only stored and read through its accessors; nothing in this class sets it.
     */
    private transient boolean answerChanged;

    /**
     * No-arg constructor for deserialization; questionBean stays null until setQuestionBean, and
     * until then getSsTypes, and with it isAnswered, throws.
     */
    public ExamAnswerBean() {
    }

    /**
     * Runs init at once, so a new bean starts with an ss entry for every sub-item.
     */
    public ExamAnswerBean(ExamQuestionBean bean) {
        init(bean);
    }

    public ExamQuestionBean getQuestionBean() {
        return questionBean;
    }

    /**
     * Allowed once: a second call throws IllegalAccessException and leaves the parsed state alone.
     * Calling it after Gson has filled ss and answer merges those saved values into the parsed
     * structures rather than resetting them.
     */
    public void setQuestionBean(ExamQuestionBean questionBean) throws IllegalAccessException {
        if (this.questionBean != null) {
            throw new IllegalAccessException("ExamQuestionBean is not null! Can not execute setQuestionBean(ExamQuestionBean) again.");
        }
        init(questionBean);
    }

    public ExamQuestionMarkedBean getMarkedBean() {
        return markedBean;
    }

    public void setMarkedBean(ExamQuestionMarkedBean markedBean) {
        this.markedBean = markedBean;
    }

    public ExamQuestionAnalysisBean getAnalysisBean() {
        return analysisBean;
    }

    public void setAnalysisBean(ExamQuestionAnalysisBean analysisBean) {
        this.analysisBean = analysisBean;
    }

    /**
     * Keeps existing non-empty ss entries and only fills gaps, so it serves both a blank answer
     * and a deserialized one. Example: sub-items [choice, completion with two blanks, subjective]
     * and a null ss give ss = ["", JSON of blanks 1 and 2, ""].
     */
    private void init(ExamQuestionBean questionBean) {
        this.questionBean = questionBean;
        id = questionBean.getId();
        qv = questionBean.getVersion();

        if (ss == null) {
            ss = new ArrayList<>();
        }

        // An append only happens when i equals ss.size(), because every earlier index is already
        // filled, so each new entry lands at its sub-item's index.
        for (int i = 0; i < this.questionBean.getSub_items().size(); i++) {
            // 填空题
            if (SlpExamConstant.ELearningQuestionType.COMPLETION == this.questionBean.getSub_items().get(i).getQuestion_type()) {
                // The short-circuit keeps ss.get(i) from running when i is past the end; a
                // completion entry that already holds text is left untouched.
                if (i >= ss.size() || (TextUtils.isEmpty(ss.get(i)) && i < ss.size())) {
                    // Blank numbering starts at 1, so a count of 3 yields beans numbered 1, 2 and
                    // 3.
                    int count = ExamUtil.getCompletionCount(this.questionBean.getSub_items().get(i));
                    ExamAnswerSsCompletionBean[] arrCompletionBean = new ExamAnswerSsCompletionBean[count];

                    for (int j = 0; j < arrCompletionBean.length; j++) {
                        arrCompletionBean[j] = new ExamAnswerSsCompletionBean(j + 1);
                    }
                    if (i < ss.size() && TextUtils.isEmpty(ss.get(i))) {
                        ss.set(i, new Gson().toJson(Arrays.asList(arrCompletionBean)));
                    } else if (i >= ss.size()) {
                        ss.add(new Gson().toJson(Arrays.asList(arrCompletionBean)));
                    }
                }
            } else {
                // Non-completion entries never stay null: a null entry becomes an empty string,
                // and a missing position is appended as one.
                if (i < ss.size() && ss.get(i) == null) {
                    ss.set(i, "");
                } else if (i >= ss.size()) {
                    ss.add("");
                }
            }
        }

        // init completionBeanList
        completionBeanList = new SparseArray<>();
        // Parses every completion entry, including ones just generated above, so
        // completionBeanList gets a key for each completion sub-item.
        for (int i = 0; i < ss.size(); i++) {
            if (SlpExamConstant.ELearningQuestionType.COMPLETION == questionBean.getSub_items().get(i).getQuestion_type()) {
                List<ExamAnswerSsCompletionBean> list = ExamUtil.convertJson2SsCompletionBean(ss.get(i));
                completionBeanList.put(i, list);
            }
        }

        // init sparseArrayAttachmentDataItem
        sparseArrayAttachmentDataItem = new SparseArray<>();
        // Substring checks pick the format. cs_image is tested before cs_sub_image, so an answer
        // containing both is read as the combined format, and any other non-empty answer leaves
        // the map empty.
        if (!TextUtils.isEmpty(answer)) {
            // 拼接格式
            if (answer.contains("cs_image")) {
                ExamAnswerAttachmentComplexBean complexBean = new Gson().fromJson(answer, ExamAnswerAttachmentComplexBean.class);
                convert2AttachmentDataItem(complexBean);
            }
            // 单独格式
            else if (answer.contains("cs_sub_image")) {
                ExamAnswerAttachmentSubBean subBean = new Gson().fromJson(answer, ExamAnswerAttachmentSubBean.class);
                convert2AttachmentDataItem(subBean);
            }
        }
    }

    /**
     * Every subjective or completion sub-item gets the same list instance, so a change made
     * through one index shows at the others. Example: sub-items [completion, choice, subjective]
     * map indices 0 and 2 to one list.
     */
    private void convert2AttachmentDataItem(ExamAnswerAttachmentComplexBean complexBean) {
        for (int i = 0; i < questionBean.getSub_items().size(); i++) {
            if (SlpExamConstant.ELearningQuestionType.SUBJECTIVITY == questionBean.getSub_items().get(i).getQuestion_type()
                    || SlpExamConstant.ELearningQuestionType.COMPLETION == questionBean.getSub_items().get(i).getQuestion_type()) {
                sparseArrayAttachmentDataItem.put(i, complexBean.getData());
            }
        }
    }

    private void convert2AttachmentDataItem(ExamAnswerAttachmentSubBean subBean) {
        for (ExamAnswerAttachmentSubBean.SubDataItem item : subBean.getData()) {
            // q is one-based text, so "2" becomes index 1; a non-numeric q throws
            // NumberFormatException.
            int index = Integer.parseInt(item.getQ()) - 1;
            sparseArrayAttachmentDataItem.put(index, item.getSub_data());
        }
    }

    /**
     * Rebuilt on every call in sub_items order, so position i holds the type of sub-item i; it
     * throws if no question bean is attached.
     */
    private List<Integer> getSsTypes() throws NullPointerException {
        List<Integer> ssTypes = new ArrayList<>();
        if (questionBean == null) {
            throw new NullPointerException("ExamQuestionBean is null! Execute setQuestionBean(ExamQuestionBean) at First.");
        }

        for (ExamQuestionSubBean item : questionBean.getSub_items()) {
            ssTypes.add(item.getQuestion_type());
        }

        return ssTypes;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getQv() {
        return qv;
    }

    public void setQv(int qv) {
        this.qv = qv;
    }

    public int getCs() {
        return cs;
    }

    public void setCs(int cs) {
        this.cs = cs;
    }

    public List<String> getSs() {
        return ss;
    }

    public void setSs(List<String> ss) {
        this.ss = ss;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getLut() {
        return lut;
    }

    public void setLut(String lut) {
        this.lut = lut;
    }

    public SparseArray<List<ExamAnswerSsCompletionBean>> getCompletionBeanList() {
        return completionBeanList;
    }

    public void setCompletionBeanList(SparseArray<List<ExamAnswerSsCompletionBean>> completionBeanList) {
        this.completionBeanList = completionBeanList;
    }

    public SparseArray<List<ExamAnswerAttachmentDataItemBean>> getSparseArrayAttachmentDataItem() {
        return sparseArrayAttachmentDataItem;
    }

    public void setSparseArrayAttachmentDataItem(SparseArray<List<ExamAnswerAttachmentDataItemBean>> sparseArrayAttachmentDataItem) {
        this.sparseArrayAttachmentDataItem = sparseArrayAttachmentDataItem;
    }

    public boolean isAnswerChanged() {
        return answerChanged;
    }

    public void setAnswerChanged(boolean answerChanged) {
        this.answerChanged = answerChanged;
    }

    /**
     * Returns true for an empty ss and stops at the first unanswered position; isAnswered may
     * clear spoken entries as it goes.
     */
    public boolean isAllAnswered() {
        // 检查每个子题是否都已作答
        for (int i = 0; i < ss.size(); i++) {
            boolean ssSuccess = isAnswered(i);
            if (!ssSuccess) {
                return false;
            }
        }

        return true;
    }

    /**
     * Branches on the sub-item's type. Example: a completion sub-item with no attachments and
     * blanks ["a", " "] is unanswered, because the second value trims to empty.
     */
    public boolean isAnswered(int position) {
        //优先针对answer中有的数据进行判断，如果判断不出，或者answer没有，则再回退到ss判断。
        boolean isAnswered = false;
        //如果是填空题或简答题
        if (SlpExamConstant.ELearningQuestionType.COMPLETION == getSsTypes().get(position) || SlpExamConstant.ELearningQuestionType.SUBJECTIVITY == getSsTypes().get(position)) {
            //当上传的附件为空的时候，检查ss中的答案是否完整
            if (sparseArrayAttachmentDataItem.get(position) != null && sparseArrayAttachmentDataItem.get(position).size() > 0) {
                // For completion and subjective sub-items, any stored attachment counts as an
                // answer whatever the typed text says.
                isAnswered = true;
                return isAnswered;
            }

            //填空题
            if (SlpExamConstant.ELearningQuestionType.COMPLETION == getSsTypes().get(position)) {
                // A completion sub-item whose blank list is empty passes the loop and counts as
                // answered.
                List<ExamAnswerSsCompletionBean> completion = completionBeanList.get(position);
                for (ExamAnswerSsCompletionBean bean : completion) {
                    if (TextUtils.isEmpty(bean.getRealValue()) || bean.getRealValue().trim().length() == 0)
                        return isAnswered;
                }
                isAnswered = true;
                return isAnswered;
            }
            //简答题
            if (SlpExamConstant.ELearningQuestionType.SUBJECTIVITY == getSsTypes().get(position)) {
                // Whitespace-only text counts as unanswered.
                isAnswered = ss.get(position) != null && !TextUtils.isEmpty(ss.get(position).trim());
                return isAnswered;
            }


            // 口语题，检查答案状态（COMPLETE|NO_COMPLETE|NO_ANSWER）
        } else if (SlpExamConstant.ELearningQuestionType.SPOKEN == getSsTypes().get(position)) {
            // 注意这里是用ss而不是answer
            if (ss.get(position) != null && !TextUtils.isEmpty(ss.get(position).trim())) {
                // Only COMPLETE counts as answered. NO_ANSWER also resets the stored entry to an
                // empty string, so this check changes ss and what is later serialized. NO_COMPLETE
                // and unknown states stay unanswered and keep their ss text.
                SpokenUserAnswerData data = new Gson().fromJson(ss.get(position), SpokenUserAnswerData.class);
                switch (data.getAnswerState()) {
                    case "COMPLETE":
                        isAnswered = true;
                        break;
                    case "NO_ANSWER":
                        ss.set(position, "");
                        break;
                    case "NO_COMPLETE":
                    default:
                        break;
                }
            }
        } else {
            // Every remaining type is answered when its ss entry is non-blank.
            isAnswered = ss.get(position) != null && !TextUtils.isEmpty(ss.get(position).trim());
        }

        return isAnswered;
    }

    /**
     * Overwrites ss only at indices present in completionBeanList and leaves other entries as they
     * are; keyAt walks keys in ascending order.
     */
    public void setCompletionBeanList2Ss() {
        for (int i = 0; i < completionBeanList.size(); i++) {
            int index = completionBeanList.keyAt(i);
            List<ExamAnswerSsCompletionBean> completionBean = completionBeanList.get(index);
            ss.set(index, new Gson().toJson(completionBean));
        }
    }

    /**
     * Rebuilds answer from sparseArrayAttachmentDataItem, dropping attachments with an empty url
     * and writing an empty string when nothing remains.
     */
    public void setAttachmentDataItemBean2Answer() {
        // A COMPLEX question uses the per-sub-item format with one-based q values; any other type
        // uses the combined format. Example: keys {0: [url a, empty url], 2: []} give one item
        // with q "1" holding only a.
        if (questionBean.getQuestion_type() == SlpExamConstant.ELearningQuestionType.COMPLEX) {
            ExamAnswerAttachmentSubBean subBean = new ExamAnswerAttachmentSubBean();
            List<ExamAnswerAttachmentSubBean.SubDataItem> subDataItems = new ArrayList<>();

            for (int i = 0; i < sparseArrayAttachmentDataItem.size(); i++) {
                int index = sparseArrayAttachmentDataItem.keyAt(i);
                List<ExamAnswerAttachmentDataItemBean> beans = sparseArrayAttachmentDataItem.get(index);
                List<ExamAnswerAttachmentDataItemBean> newBeans = new ArrayList<>();
                for (ExamAnswerAttachmentDataItemBean bean : beans) {
                    if (!TextUtils.isEmpty(bean.getUrl())) {
                        newBeans.add(bean);
                    }
                }
                //子题的单独答案
                if (!newBeans.isEmpty()) {
                    ExamAnswerAttachmentSubBean.SubDataItem dataItem = new ExamAnswerAttachmentSubBean.SubDataItem();
                    // Inverse of the parse in convert2AttachmentDataItem(subBean): index 1 is
                    // written as q "2".
                    dataItem.setQ(String.valueOf(index + 1));
                    dataItem.setSub_data(newBeans);
                    subDataItems.add(dataItem);
                }
            }

            if (!subDataItems.isEmpty()) {
                subBean.setData(subDataItems);
                answer = new Gson().toJson(subBean);
            } else {
                answer = "";
            }
        } else {
            ExamAnswerAttachmentComplexBean complexBean = new ExamAnswerAttachmentComplexBean();
            if (sparseArrayAttachmentDataItem.size() > 0) {
                // Only the lowest-keyed entry is used, since SparseArray keeps its keys sorted;
                // attachments stored at other indices are not written.
                List<ExamAnswerAttachmentDataItemBean> beans = sparseArrayAttachmentDataItem.valueAt(0);
                List<ExamAnswerAttachmentDataItemBean> newBeans = new ArrayList<>();

                for (ExamAnswerAttachmentDataItemBean bean : beans) {
                    if (!TextUtils.isEmpty(bean.getUrl())) {
                        newBeans.add(bean);
                    }
                }
                if (!newBeans.isEmpty()) {
                    complexBean.setData(newBeans);
                    answer = new Gson().toJson(complexBean);
                } else {
                    answer = "";
                }
            } else {
                answer = "";
            }
        }
    }
}
