/*
 * Adds a shared helper that answer views use to append a grid of attached answer images below
 * their own inputs. The helper reads the quiz mode and the attachment list from the
 * QuizDataConfig, and it may write a new empty list back into that config. Subclasses call
 * createImageAnswerView after they have added their own answer widgets.
 */
package com.nd.slp.student.exam.quiz.factory.answer;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.GridView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.student.exam.adapter.QuizAnswerAttachAdapter;
import com.nd.slp.student.exam.network.bean.ExamAnswerAttachmentDataItemBean;
import com.nd.slp.student.exam.quiz.QuizDataConfig;
import com.nd.slp.student.exam.quiz.QuizMode;
import com.nd.slp.student.exam.quiz.factory.IViewCreator;
import com.nd.slp.student.exam.util.EmptyUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 答案视图的抽象类。主要提供图片答案填充功能
 */
public abstract class AbstractAnswerView implements IViewCreator {

    public AbstractAnswerView() {
    }

    /**
     * 创建图片填充的答案视图
     *
     * @param vg   容器
     * @param data 卷子的数据配置
     */
    protected void createImageAnswerView(ViewGroup vg, QuizDataConfig data) {
        // Only normal-response mode counts as answerable; every other mode shows the grid
        // read-only.
        boolean canResponse = QuizMode.isNormalResponse(data.getMode());
        List<ExamAnswerAttachmentDataItemBean> attachAnswers = data.getSubAttachAnswer();
        // 当模式为非答题，并且附件答案为空时，则附件部分不显示
        if (!canResponse && EmptyUtil.isEmpty(attachAnswers)) {
            return;
        }
        // A null list is replaced and stored back into data, so the adapter gets the same list
        // object that data now holds.
        if (attachAnswers == null) {
            attachAnswers = new ArrayList<>();
            data.setSubAttachAnswer(attachAnswers);
        }
        // The grid is inflated without attaching and then added, so it lands after whatever the
        // subclass already put in vg.
        GridView gvAttach = (GridView) LayoutInflater.from(data.getContext()).inflate(R.layout.slp_quiz_subject_attach_answer, vg, false);
        vg.addView(gvAttach);
        // The third argument is 1 in normal-response mode and 0 otherwise. In normal mode the grid
        // appears even when no attachments exist yet.
        QuizAnswerAttachAdapter adapter = new QuizAnswerAttachAdapter(data, attachAnswers, canResponse ? 1 : 0);
        gvAttach.setAdapter(adapter);
    }

}
