/*
 * Collects constants shared by the exam screens: storage folder paths, a request parameter name, a
 * fill-in-the-blank stem pattern, report URL templates, request codes, and numeric or string codes
 * for question types, exam and answer states, and errors. The two folder paths are built once,
 * when the class is first loaded, from the external storage root, and makeSDDirs creates them on
 * disk. The nested interfaces and classes only group related values and hold no state.
 */
package com.nd.slp.student.exam;

import android.os.Environment;

import java.io.File;

/**
 * exam模块常量
 */
public class SlpExamConstant {
    //short name
    public static final String PACKAGE_SHORT_NAME = ".slp_student";
    //本地文件目录
    public static final String LOCAL_FILE_DIR = Environment.getExternalStorageDirectory().getPath()
            + File.separator + PACKAGE_SHORT_NAME
            + File.separator;
    /**
     * Like LOCAL_FILE_DIR this ends with a separator, so a file name can be appended directly,
     * e.g. IMAGE_FILE_DIR + "a.jpg" gives the external root followed by /slp/student/image/a.jpg.
     */
    public static final String IMAGE_FILE_DIR = Environment.getExternalStorageDirectory().getPath()
            + File.separator + "slp"
            + File.separator + "student"
            + File.separator + "image"
            + File.separator;

    /* 提交或保存答案请求时qid */
    public static final String REQUEST_PARAMETER_QID = "qid";
    /* 完形填空题目题干格式 */
    public static final String QUESTION_COMPLETION_PATTERN = "【\\d+】";
    /* 考试附件上传服务的intent filter */
    public static final String SERVICE_INTENT_FILTER_ATTACHMENT_UPLOAD = "slp_student_exam_attachment_upload";
    /* 期末成绩单地址, {0}: 考试id, {1}: 用户id */
    public static final String URL_TERM_REPORT = "#!/report/common/index?client_version=3&report_type=evaluate&mode=debug&client=phone&from_where=android&exam_id={0}&user_id={1}";

    /**
     * String.format fills the positional slots in argument order: test type, exam id, course, exam
     * name, session id; e.g. arguments "a", "1", "math", "b", "s" give
     * test_type=a&examId=1&course=math&examName=b&session_id=s.
     */
    public interface CmpPageUri {
        //成绩单页面
        String PAGE_REPORT_URI = "cmp://com.nd.sdp.component.slp-student-android/report?test_type=%1$s&examId=%2$s&course=%3$s&examName=%4$s&session_id=%5$s";
    }


    public class IntentRequestCode{
        public static final int TO_TAKE_PHOTO = 10;
        public static final int TO_SELECT_PHOTO = 11;
        public static final int TO_PICTURE_BROWSE = 12;
    }

    /**
     * Declaration order does not follow value order, e.g. INDEFINITE_CHOICE is 18 while
     * MULTIPLE_CHOICE below it is 15, and SPOKEN is 35.
     */
    public interface ELearningQuestionType {
        int SINGLE_CHOICE = 10;
        int INDEFINITE_CHOICE = 18;
        int MULTIPLE_CHOICE = 15;
        int COMPLETION = 20;
        int SUBJECTIVITY = 25;
        int JUDGMENT = 30;
        int MATCHING = 40;
        int COMPLEX = 50;
        int SPOKEN = 35;
    }

    public static final class SpokenAnswerState{
        public static final String COMPLETE = "COMPLETE";  // 录音完成
        public static final String NO_ANSWER = "NO_ANSWER";  // 没作答
        public static final String NO_COMPLETE = "NO_COMPLETE";  // 录音失败
    }

    /**
     * e-learning考试状态
     */
    public interface ELearningExamStatus {
        int DISABLED = 0;                   // 未使用
        int WAITING = 1;                    // 未开始考试
        int READY = 4;                      // 准备开始考试
        int JOINING = 8;                    // 正在考试
        /**
         * The hex codes from SUBMIT to PREPARE combine bits: SUBMIT_AND_FINISHED 0x50 is 0x10 |
         * 0x40, MARKET_AND_FINISHED 0x60 is 0x20 | 0x40, and PREPARE 0x70 holds all three, while
         * TIMEOUT 101 is decimal.
         */
        int SUBMIT = 0x10;                  // 已提交
        int SUBMIT_AND_FINISHED = 0x50;     // 已提交并考试结束
        int UNJOIN_AND_FINISHED = 0x40;     // 未参加并考试结束
        int MARKED = 0x20;                  // 已批
        int MARKET_AND_FINISHED = 0x60;     // 已批且结束
        int PREPARE = 0x70;                 // 试卷转当前
        int TIMEOUT = 101;
    }

    /**
     * e-learning回答状态
     */
    public interface QuestionAnswerStatus {
        int UNDO = 0;                       // 未作答
        int DONE = 1;                       // 已完成
        int CORRECT = 5;                    // 正确
        int WRONG = 7;                      // 错误
        int INVALID = 9;                    // 无效
        int NOT_ALL_CORRECT = 0x1E;         // 部分正确
    }

    /**
     * UTS明细状态
     */
    public interface UtsStatus {
        String OUTSTANDING = "outstanding";
        String EXCELLENCE = "excellence";
        String GOOD = "good";
        String UP = "up";
        String NOT_UP = "not_up";
        String UNKNOWN = "unknown";
    }

    public interface FepErrorCode {
        String EXAM_INVALID = "FEP/EXAM_INVALID";                                   // 考试已无效
        String EXAM_NOT_EXIST = "FEP/EXAM_NOT_EXIST";                               // 考试不存在
        String INVALID_SESSION_ID = "FEP/INVALID_SESSION_ID";                       // 会话ID不合法
        String FORBIDDEN = "FEP/FORBIDDEN";                                         // 拒绝访问
        String BAD_REQUEST = "BAD_REQUEST";                                         // 网络请求失败
        String INTERNAL_SERVER_ERROR = "WAF/INTERNAL_SERVER_ERROR";                 // 服务器内部错误
        String NETWORK_INVALID = "LOCAL/NETWORK_INVALID";                           // 网络连接失败
        String POST_ANSWER_ERROR = "LOCAL/POST_ANSWER_ERROR";                       // 答题出错
        String UPLOAD_EXAM_ATTACHMENT_ERROR = "LOCAL/UPLOAD_EXAM_ATTACHMENT_ERROR"; // 上传考试附件出错
        String NEEDREADY_UNJOINANDFINISHED = "FEP/WAF/AUXO_EXAM_NEEDREADY_UNJOINANDFINISHED"; // 直接交卷提示
    }

    /*uts考试状态*/
    public interface UnitExamStatus {
        /**
         * These three strings are the same as the first three of TermExamStatus, so a value such
         * as "Submit" reads alike under either group.
         */
        String READY = "Ready";
        String SUBMIT = "Submit";
        String REPORT_COMPLETED = "ReportCompleted";
    }

    /*uts考试状态*/
    public interface TermExamStatus {
        /* 等待提交，未过期 */
        String READY = "Ready";
        /* 提交成功, 但报告未出 */
        String SUBMIT = "Submit";
        /* 报告出. */
        String REPORT_COMPLETED = "ReportCompleted";
        /* 未开始, 但已过期 */
        String UNSTART = "Unstart";
        /* 未提交, 且已过期, 等待批改 */
        String UNJOIN_AND_FINISHED = "UnjoinAndFinished";
    }

    /**
     * Creates each folder only when it is missing; mkdirs also creates absent parents, such as slp
     * and student above the image folder. Both paths were fixed at class load.
     */
    public static void makeSDDirs(){
        File file = new File(LOCAL_FILE_DIR);
        File imageFile = new File(IMAGE_FILE_DIR);
        if(!file.exists()) {
            file.mkdirs();
        }
        if(!imageFile.exists()){
            imageFile.mkdirs();
        }
    }

    public static class QomPhysicalStatus {
        public static final String MARKED = "Marked";
        public static final String JOINING = "Joining";
        /**
         * EXPIRED holds the same string as TermExamStatus.UNJOIN_AND_FINISHED, so its name differs
         * from its value.
         */
        public static final String EXPIRED = "UnjoinAndFinished";
        public static final String READY = "Ready";
    }
}
