/*
 * Checks the marking rules directly, without screens or server: the result of an answer from its
 * status and score, whether a paper is marked from its submit and mark counts, and how a score is
 * printed.
 */
package com.nd.slp.student.exam;

import com.nd.slp.exam.teacher.biz.CommonBiz;
import com.nd.slp.exam.teacher.constant.EPaperMarkType;
import com.nd.slp.exam.teacher.entity.PaperInfo;
import com.nd.slp.exam.teacher.entity.question.QuestionEleanMarkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The marking rules the marking screens rest on: an answer's result, a paper's status, the score shown. */
@RunWith(RobolectricTestRunner.class)
public class ExamRulesTest {

    /**
     * Builds an answer that carries only a status and a score, the two inputs getMarkResult is
     * given here.
     */
    private static QuestionEleanMarkInfo answer(int status, float score) {
        QuestionEleanMarkInfo info = new QuestionEleanMarkInfo();
        info.setQuestion_answer_status(status);
        info.setScore(score);
        return info;
    }

    @Test
    public void answerResultFollowsItsStatusAndScore() {
        assertEquals(1, QuestionEleanMarkInfo.getMarkResult(answer(5, 5)));
        // Status 7 alone does not fix the result: with score 2 it gives 3 and with score 0 it
        // gives 2, so for this status the score decides.
        assertEquals(3, QuestionEleanMarkInfo.getMarkResult(answer(7, 2)));
        assertEquals(2, QuestionEleanMarkInfo.getMarkResult(answer(7, 0)));
        assertEquals(2, QuestionEleanMarkInfo.getMarkResult(answer(9, 0)));
        assertEquals(3, QuestionEleanMarkInfo.getMarkResult(answer(30, 0)));
        assertFalse(QuestionEleanMarkInfo.hasMarked(answer(0, 0)));
        // Status 0 counts as not marked, while a null answer counts as marked.
        assertTrue(QuestionEleanMarkInfo.hasMarked(null));
    }

    @Test
    public void paperIsMarkedWhenEverySubmittedSheetIs() {
        PaperInfo paper = new PaperInfo();
        paper.setSubmit_count(3);
        paper.setMark_count(1);
        // With 1 of 3 submitted sheets marked the paper is still unmarked; it turns to marked only
        // once the mark count reaches the submit count.
        assertEquals(EPaperMarkType.UNMARK, CommonBiz.getPaperMark(paper));
        paper.setMark_count(3);
        assertEquals(EPaperMarkType.MARKED, CommonBiz.getPaperMark(paper));
        assertNull(CommonBiz.getPaperMark(null));
    }

    @Test
    public void scoreShowsItsDecimalOnlyWhenThereIsOne() {
        assertEquals("85", CommonBiz.getScoreFormat(85f));
        assertEquals("85.5", CommonBiz.getScoreFormat(85.5f));
    }
}
