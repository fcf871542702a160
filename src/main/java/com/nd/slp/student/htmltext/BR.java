/*
 * Holds a fixed table of named int constants, one for each name, numbered 0, 1, 2 and so on with
 * no gaps or repeats. The names appear in ascending character-code order, and each value equals
 * the name's position in that order, so the whole set runs from 0 to 168 (169 constants). Only the
 * constant values matter; the class keeps no state and needs no call order. Code elsewhere reads a
 * value by name, and because the values depend on position, the numbers can only be kept stable by
 * changing the list as a whole.
 */
package com.nd.slp.student.htmltext;

/**
 * Each field is a static final int set to a constant expression, so Java inlines its value into
 * any class that reads it at compile time. A class compiled against an older copy keeps the older
 * numbers until it is compiled again, even if this table changes.
 */
public class BR {
    /**
     * The numbering starts at zero here. The underscore sorts before every lowercase letter by
     * character code, so names that begin with an underscore come first.
     */
    public static final int _all = 0;

    /**
     * Sorting by character code puts _assign after _all because 'l' comes before 's'. Adding a
     * name anywhere in the list moves every later constant up by one. For example, a name inserted
     * between these two would take 1, and _assign would become 2.
     */
    public static final int _assign = 1;

    public static final int abilityLevelIcon = 2;

    public static final int acceptCount = 3;

    public static final int activity = 4;

    public static final int adapter = 5;

    public static final int allCourses = 6;

    public static final int allGrades = 7;

    public static final int allGradesByUserStage = 8;

    public static final int allSubscribeStatus = 9;

    public static final int allTermExamStatus = 10;

    public static final int allUnitExamStatus = 11;

    public static final int answer = 12;

    public static final int answerCount = 13;

    public static final int assetType = 14;

    public static final int attachments = 15;

    public static final int availableCourses = 16;

    public static final int beginTime = 17;

    public static final int clearBtnVisibility = 18;

    public static final int commonCodeModel = 19;

    public static final int complex = 20;

    public static final int courseLabel = 21;

    public static final int courseLogo = 22;

    public static final int courseName = 23;

    public static final int cover = 24;

    public static final int creatorId = 25;

    public static final int creatorName = 26;

    public static final int creatorRealName = 27;

    public static final int curPostion = 28;

    public static final int dailyExam = 29;

    public static final int discussionTitle = 30;

    public static final int display = 31;

    public static final int editMode = 32;

    public static final int eduPeriod = 33;

    public static final int emptyResult = 34;

    public static final int emptyVisibility = 35;

    public static final int endDate = 36;

    public static final int endTime = 37;

    public static final int errorVisibility = 38;

    public static final int evaluateColor = 39;

    public static final int evaluateSort = 40;

    public static final int examName = 41;

    public static final int examScore = 42;

    public static final int examStatus = 43;

    public static final int excellent = 44;

    public static final int excellentMicroCourseCount = 45;

    public static final int excellentRes = 46;

    public static final int favTypeName = 47;

    public static final int favorite = 48;

    public static final int favoriteCountLabel = 49;

    public static final int fileName = 50;

    public static final int filterCategory = 51;

    public static final int filterModel = 52;

    public static final int fragment = 53;

    /**
     * grade takes 54 and grades4Period takes 55 because a name that is a prefix of another sorts
     * first. The same prefix rule places answer (12) before answerCount (13).
     */
    public static final int grade = 54;

    public static final int grades4Period = 55;

    public static final int guideDuration = 56;

    public static final int guideStudentCount = 57;

    public static final int guideStudentEvaluate = 58;

    public static final int guideTimes = 59;

    /**
     * The digit in h5orThirdRes sorts before every letter, so it comes right after guideTimes (59)
     * and before handler (61).
     */
    public static final int h5orThirdRes = 60;

    public static final int handler = 61;

    public static final int hasDiscussion = 62;

    public static final int hasQuestion = 63;

    public static final int hasSelect = 64;

    public static final int hasUnitExam = 65;

    public static final int hasVoting = 66;

    public static final int hintString = 67;

    public static final int imageDrawbleId = 68;

    public static final int introduction = 69;

    /**
     * is_assign (70) is a different constant from _assign (1), even though both names contain the
     * same word. It sorts among the names that start with i, and its underscore keeps it ahead of
     * is_unitTest (71) and itemListener (72).
     */
    public static final int is_assign = 70;

    public static final int is_unitTest = 71;

    public static final int itemListener = 72;

    public static final int knowledge = 73;

    public static final int knowledgeName = 74;

    public static final int leftImage = 75;

    public static final int leftVisibility = 76;

    public static final int loadingState = 77;

    public static final int loadingVisibility = 78;

    public static final int mark = 79;

    public static final int markedBean = 80;

    public static final int master = 81;

    public static final int masterRes = 82;

    public static final int microCourse = 83;

    public static final int microCourseCount = 84;

    public static final int model = 85;

    public static final int mostPlayColor = 86;

    public static final int mostPlaySort = 87;

    public static final int newestColor = 88;

    public static final int newestSort = 89;

    public static final int noCourseType = 90;

    public static final int noCourseTypeText = 91;

    public static final int noCourseTypeViewTag = 92;

    public static final int noMicroCourseBuildingImage = 93;

    public static final int onlineDuration = 94;

    public static final int partTitle = 95;

    public static final int playCount = 96;

    public static final int playDate = 97;

    public static final int playProgress = 98;

    public static final int position = 99;

    public static final int prepareButtonEnabled = 100;

    public static final int prepareButtonText = 101;

    public static final int questionCount = 102;

    public static final int questionId = 103;

    public static final int questionMode = 104;

    public static final int questionStatusModel = 105;

    public static final int questionTitle = 106;

    public static final int quotaBizCode = 107;

    public static final int ratingBarDisplay = 108;

    public static final int recommend = 109;

    public static final int recommendRes = 110;

    public static final int resOrigin = 111;

    public static final int reviewButtonEnabled = 112;

    public static final int reviewButtonText = 113;

    public static final int rightImage = 114;

    public static final int rightText = 115;

    public static final int rightVisibility = 116;

    public static final int scoreInfo = 117;

    public static final int scoreLevelInfo = 118;

    public static final int scoreLevelLableBg = 119;

    public static final int search = 120;

    public static final int searchText = 121;

    /**
     * selectAll (122) comes before selected (123) because uppercase letters have lower character
     * codes than lowercase ones. Under a case-insensitive order the two would swap, and so would
     * their numbers.
     */
    public static final int selectAll = 122;

    public static final int selected = 123;

    public static final int selectedAll = 124;

    public static final int selectedCount = 125;

    public static final int selectedCountLabel = 126;

    public static final int selectedCountText = 127;

    public static final int selectedCourseName = 128;

    public static final int showCoursesLayout = 129;

    public static final int showDelete = 130;

    public static final int showDeleteKnowledgeIcon = 131;

    public static final int showDeleteLayout = 132;

    public static final int showDeleteQuotaIcon = 133;

    /**
     * showDlnaIcon (134) follows showDeleteQuotaIcon (133) because 'e' sorts before 'l'. This
     * block of names that start with show runs in unbroken sequence from showCoursesLayout (129)
     * to showTips (142).
     */
    public static final int showDlnaIcon = 134;

    public static final int showDoAgainOnTitleBar = 135;

    public static final int showFilter = 136;

    public static final int showKnowledgeLayout = 137;

    public static final int showKnowledgeQuota = 138;

    public static final int showReadReportButton = 139;

    public static final int showRecommendTeacher = 140;

    public static final int showScoreIcon = 141;

    public static final int showTips = 142;

    public static final int slpExamStatus = 143;

    public static final int sortTypeModel = 144;

    public static final int status = 145;

    public static final int statusColor = 146;

    public static final int subQuestion = 147;

    public static final int teacherRecommend = 148;

    public static final int teacherRecommendTitle = 149;

    public static final int termExam = 150;

    public static final int tipsMessage = 151;

    public static final int title = 152;

    public static final int titleBar = 153;

    public static final int titleDrawableRight = 154;

    public static final int top = 155;

    public static final int total = 156;

    public static final int totalLabel = 157;

    public static final int totalPoint = 158;

    public static final int totalText = 159;

    public static final int unitExamTitle = 160;

    public static final int unknownFavoriteStatus = 161;

    public static final int url = 162;

    public static final int userAvatar = 163;

    public static final int valid = 164;

    public static final int validated = 165;

    public static final int viewModel = 166;

    public static final int votingTitle = 167;

    /**
     * weightedPoint holds the highest value, 168. The values run without gaps from 0, so the
     * number of constants is always this value plus one, which makes 169 here. A range check over
     * the table holds only while this last value and the count stay in step.
     */
    public static final int weightedPoint = 168;

    /**
     * Nothing in this class holds instance state. Every member is a static constant.
     */
    public BR() {
    }
}
