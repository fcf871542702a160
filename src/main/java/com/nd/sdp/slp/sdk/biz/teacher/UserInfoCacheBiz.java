/*
 * Keeps one process-wide cache for the signed-in teacher. It holds a UserInfo built from
 * UserInfoBiz, the selected course saved per teacher id through TeacherCourseLocalStorage, and a
 * map from class id to sorted student lists. The course drives the flow: getClassListForCurCourse
 * picks the classes for teacherInfo's course, and getAllStudentsAsync fetches their students in
 * one batch POST and fills the map. switchCourse or clear empties the map, so the next call
 * fetches again. Methods that read teacherInfo rebuild it from UserInfoBiz when clear() has set it
 * to null.
 */
package com.nd.sdp.slp.sdk.biz.teacher;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.nd.android.component.mafnet.CallbackConvertor;
import com.nd.android.component.mafnet.HttpCmd;
import com.nd.android.component.mafnet.IRestfulCallback;
import com.nd.sdp.slp.common.intf.IToastView;
import com.nd.sdp.slp.sdk.biz.UserInfoBiz;
import com.nd.sdp.slp.sdk.biz.teacher.entity.ClassStudentsResponse;
import com.nd.sdp.slp.sdk.biz.teacher.entity.SimpleClassInfo;
import com.nd.sdp.slp.sdk.biz.teacher.entity.TeacherClassInfo;
import com.nd.sdp.slp.sdk.biz.teacher.entity.UserInfo;
import com.nd.sdp.slp.sdk.biz.teacher.request.GetClassStudentsRequest;
import com.nd.sdp.slp.sdk.network.IBatchObjectResponseCallback;
import com.nd.sdp.slp.sdk.network.bean.BatchGetResultInfo;
import com.nd.sdp.slp.sdk.network.request.PostCommonBatchGetRequest;
import com.nd.sdp.slp.sdk.network.utils.HeadUtils;
import com.nd.smartcan.appfactory.AppFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * 用户信息业务逻辑层.
 */
public class UserInfoCacheBiz {
    /**
     * Created on the first instance() call and then returned by every later call.
     */
    private static UserInfoCacheBiz biz;

    /**
     * Field initializers, including teacherInfo and mCourseLocalStorage declared further down, run
     * before this body. That is why the stored course can be read here and copied onto the fresh
     * teacherInfo; an empty stored value keeps the course that came from UserInfoBiz.
     */
    private UserInfoCacheBiz() {
        String course = this.getLastStorageCourse();
        if (!TextUtils.isEmpty(course)) {
            teacherInfo.setCourse(course);
        }
    }

    public static UserInfoCacheBiz instance() {
        if (biz == null) {
            biz = new UserInfoCacheBiz();
        }
        return biz;
    }

    // 学情分析主页面所在的Tab index
    private int analysisTabIndex = 0;

    public int getAnalysisTabIndex() {
        return analysisTabIndex;
    }

    public void setAnalysisTabIndex(int analysisTabIndex) {
        this.analysisTabIndex = analysisTabIndex;
    }

    private String course;// 选中的科目
    /**
     * Held as given by the setter; clear() sets it back to null.
     */
    private String badgetCount;
    /**
     * The selected course lives in this object's course field; clear() sets the field to null, and
     * several getters rebuild it from UserInfoBiz.
     */
    private UserInfo teacherInfo = new UserInfo(UserInfoBiz.getInstance().getUserInfo());

    /**
     * Map key-班级id;value-学生列表.
     */
    private Map<String, List<UserInfo>> classStudentsMap = new HashMap<String, List<UserInfo>>();

    /**
     * 判断List是否为空，包括null和isEmpty
     */
    public static boolean isEmpty(List list) {
        return list == null || list.isEmpty();
    }

    public String getSchoolId() {
        // Returns null when clear() has nulled teacherInfo or when it carries no teacher details.
        return teacherInfo != null && teacherInfo.getTeacher_info() != null
                ? teacherInfo.getTeacher_info().getSchool_id() : null;
    }

    /**
     * Calls back with the cached map itself, not a copy, whenever it holds anything. Otherwise it
     * posts one batch request with one URL per class of the current course and fills the map from
     * the reply; callback may be null.
     */
    public void getAllStudentsAsync(final IGetStudentData callback) {
        // 已有缓存时直接返回
        if (!classStudentsMap.isEmpty()) {
            if (callback != null) {
                callback.onSuccess(classStudentsMap);
            }
            return;
        }

        // Runs before the checks because it recreates teacherInfo after clear(), so teacherInfo
        // cannot be null at the next line.
        final List<SimpleClassInfo> classInfos = getClassListForCurCourse();
        // Having no classes for the course, or no teacher details, is reported as success with a
        // null map rather than as a failure.
        if (isEmpty(classInfos) || teacherInfo.getTeacher_info() == null) {
            if (callback != null) {
                callback.onSuccess(null);
            }
            return;
        }

        List<String> urls = new ArrayList<String>();
        for (int i = 0; i < classInfos.size(); i++) {
            SimpleClassInfo classInfo = classInfos.get(i);
            GetClassStudentsRequest request = new GetClassStudentsRequest();
            request.setSchool_id(teacherInfo.getTeacher_info().getSchool_id());
            request.setClass_id(classInfo.getClass_id());
            // Each class is fetched as a single page of up to 1000 students, starting at offset 0.
            request.setLimit(1000);
            request.setOffset(0);
            urls.add(request.getRealUrl());
        }
        postBatchGet(urls, new IBatchObjectResponseCallback<ClassStudentsResponse, IToastView>(ClassStudentsResponse.class) {
            @Override
            public void onBatchSuccess(List<ClassStudentsResponse> resultItems) {
                // The map is cleared and refilled while holding its own lock.
                synchronized (classStudentsMap) {
                    classStudentsMap.clear();
                    for (int i = 0; i < resultItems.size(); i++) {
                        ClassStudentsResponse itemInfo = resultItems.get(i);
                        List<UserInfo> userInfoList = itemInfo.getItems();
                        if (!UserInfoCacheBiz.isEmpty(userInfoList)) {
                            // Orders students by real_name through UserInfo.compareTo.
                            Collections.sort(userInfoList);
                        }
                        // Results are matched to classes by position, so the reply must list items
                        // in the order of urls. For classes [A, B] the URLs are [uA, uB];
                        // resultItems[0] goes under A's id and resultItems[1] under B's. A null or
                        // empty list is stored as it is.
                        classStudentsMap.put(classInfos.get(i).getClass_id(), userInfoList);
                    }
                }
                if (callback != null) {
                    callback.onSuccess(classStudentsMap);
                }
            }

            @Override
            public void onFailure(int httpCode, String errorCode, String errorMsg) {
                if (callback != null) {
                    callback.onFail();
                }
            }
        });
    }

    public String getBadgetCount() {
        return badgetCount;
    }

    public void setBadgetCount(String badgetCount) {
        this.badgetCount = badgetCount;
    }

    /**
     * 获取对应科目的班级列表.
     */
    private List<SimpleClassInfo> getClassList(String course) {
        // Returns the classes of the first teach_infos entry whose course equals the argument, as
        // that entity's own list. It returns null when no entry matches or the teacher details are
        // missing.
        if (teacherInfo != null && teacherInfo.getTeacher_info() != null && teacherInfo.getTeacher_info().getTeach_infos() != null) {
            List<TeacherClassInfo> teacherClassInfos =  teacherInfo.getTeacher_info().getTeach_infos();
            for (TeacherClassInfo teacherClassInfo : teacherClassInfos) {
                if (course.equals(teacherClassInfo.getCourse())) {
                    return teacherClassInfo.getClasses();
                }
            }
        }
        return null;
    }

    /**
     * Calls back synchronously with teacherInfo, rebuilding it first if clear() nulled it;
     * callback must not be null.
     */
    @Deprecated
    public void getUserInfo(final IRestfulCallback<UserInfo> callback) {
        if (teacherInfo == null) {
            teacherInfo = new UserInfo(UserInfoBiz.getInstance().getUserInfo());
        }
        callback.onSuccess(teacherInfo);
    }

    public Map<String, List<UserInfo>> getAllStudents() {
        // Returns the live map, which later fetches, switchCourse and clear change in place.
        return classStudentsMap;
    }

    public List<UserInfo> getStudentList(String classId, final IRestfulCallback<List<UserInfo>> callback) {
        // Reads only the cache and returns null until getAllStudentsAsync has filled the map for
        // classId.
        return classStudentsMap.get(classId);
    }

    public UserInfo getUserInfo() {
        return teacherInfo;
    }

    public List<SimpleClassInfo> getClassListForCurCourse() {
        if (teacherInfo == null) {
            teacherInfo = new UserInfo(UserInfoBiz.getInstance().getUserInfo());
        }
        // Null when no teach_infos entry matches the course.
        List<SimpleClassInfo> list = getClassList(this.teacherInfo.getCourse());
        if (list != null) {
            // Copies before sorting so ClassComparatorUtil reorders only the returned list, not
            // the one held inside teacherInfo.
            list = new ArrayList<SimpleClassInfo>(list);
            ClassComparatorUtil.sort(list);
        }
        return list;
    }

    /**
     * 当前选中的科目
     */
    public String getCurCourse() {
        // Reads the stored value, not teacherInfo's course field. The two match after
        // switchCourse, or after construction when a stored course exists.
        return getLastStorageCourse();
    }

    /**
     * 上次记录的科目
     */
    public String getLastStorageCourse() {
        if (teacherInfo == null) {
            teacherInfo = new UserInfo(UserInfoBiz.getInstance().getUserInfo());
        }
        // Storage is keyed by teacher id, so each account keeps its own course.
        return mCourseLocalStorage.getCourse(teacherInfo.getId());
    }

    /**
     * 切换科目.
     */
    public void switchCourse(String courseCode) {
        this.course = courseCode;
        if (teacherInfo == null) {
            teacherInfo = new UserInfo(UserInfoBiz.getInstance().getUserInfo());
        }
        teacherInfo.setCourse(courseCode);
        mCourseLocalStorage.saveCourse(teacherInfo.getId(), courseCode);
        // Cached students belong to the old course's classes, so the map is emptied and the next
        // getAllStudentsAsync fetches again.
        classStudentsMap.clear();
    }

    /**
     * 恢复用户信息.
     */
    public void restoreUserInfo(UserInfo savedUserInfo) {
        // Replaces teacherInfo, then re-applies its course, which saves that course and drops
        // cached students; savedUserInfo must not be null.
        this.teacherInfo = savedUserInfo;
        switchCourse(teacherInfo.getCourse());
    }

    /**
     * 清理信息
     */
    public void clear() {
        // Resets every cached value. teacherInfo becomes null until a getter that checks for null
        // rebuilds it, and getSchoolId returns null in the meantime.
        analysisTabIndex = 0;
        this.badgetCount = null;
        classStudentsMap.clear();
        this.teacherInfo = null;
    }

    /**
     * Built with the application context during field initialization, before the constructor body
     * reads from it.
     */
    private TeacherCourseLocalStorage mCourseLocalStorage = new TeacherCourseLocalStorage(AppFactory.instance().getApplicationContext());

    /**
     * 按班级编号排序
     */
    private void classSortAsync(final UserInfo userInfo,
                                final IRestfulCallback<UserInfo> callback) {
        // Sorts each course's class list in place with mClassNumberComparator on a background
        // thread, then calls back on the main thread with the same userInfo object.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                if (userInfo != null && userInfo.getTeacher_info() != null) {
                    List<TeacherClassInfo> classInfos = userInfo.getTeacher_info().getTeach_infos();
                    if (classInfos != null && classInfos.size() > 0) {
                        for (TeacherClassInfo c : classInfos) {
                            List<SimpleClassInfo> classes = c.getClasses();
                            if (!isEmpty(classes)) {
                                Collections.sort(classes, mClassNumberComparator);
                            }
                        }
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                if (callback != null) {
                    callback.onSuccess(userInfo);
                }
            }
        }.execute();

    }

    /**
     * Used by classSortAsync to order classes by class_number.
     */
    public Comparator mClassNumberComparator = new Comparator<SimpleClassInfo>() {
        @Override
        public int compare(SimpleClassInfo obj1, SimpleClassInfo obj2) {
            // 升序
            return obj1.getClass_number() < obj2.getClass_number() ? -1 : 0;
        }
    };

    private static <T> void postBatchGet(final List<String> urls,
                                         final IRestfulCallback<BatchGetResultInfo> callback) {
        // Wraps all URLs in one POST so a single round trip returns one result per URL;
        // CallbackConvertor adapts the HttpCmd reply to callback.
        PostCommonBatchGetRequest request = new PostCommonBatchGetRequest();
        request.setUrls(urls);
        new HttpCmd<BatchGetResultInfo>(
                request,
                HeadUtils.getHeaders(), BatchGetResultInfo.class).post(new CallbackConvertor(callback));
    }

    private void mockClassNumber(List<SimpleClassInfo> classes) {
        if (classes != null) {
            // Gives each class a random class_number from 0 to 999.
            Random random = new Random();
            for (SimpleClassInfo c : classes) {
                c.setClass_number(random.nextInt(1000));
            }
        }
    }

    /**
     * Receives the result of getAllStudentsAsync. onSuccess gets null when the current course has
     * no classes or the teacher has no details, and onFail is called when the batch request fails.
     */
    public interface IGetStudentData {

        void onSuccess(Map<String, List<UserInfo>> result);

        void onFail();
    }
}
