/*
 * Keeps the signed-in teacher's profile, the student lists of the current course's classes, a
 * badge count and the chosen analysis tab in one shared instance. getUserInfo loads the profile
 * from the network once. It sorts each course's classes by class number on a background thread and
 * only then hands the profile to the callback. getAllStudentsAsync needs that profile: it builds
 * one student request per class of the current course, sends them as a single batch and stores
 * each result under its class id. switchCourse saves the new course, empties the student cache and
 * fetches again, and clear drops the cached state.
 */
package com.nd.android.slp.teacher.biz;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.nd.android.component.mafnet.IRestfulCallback;
import com.nd.sdp.slp.sdk.biz.teacher.entity.SimpleClassInfo;
import com.nd.android.slp.teacher.entity.TeacherClassInfo;
import com.nd.sdp.slp.sdk.biz.teacher.entity.UserInfo;
import com.nd.android.slp.teacher.net.IBatchObjectResponseCallback;
import com.nd.android.slp.teacher.net.request.GetClassStudentsRequest;
import com.nd.android.slp.teacher.net.response.ClassStudentsResponse;
import com.nd.android.slp.teacher.utils.ClassComparatorUtil;
import com.nd.android.slp.teacher.utils.EmptyUtil;
import com.nd.android.slp.teacher.net.IBizCallback;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/*教师用户信息缓存*/
public class UserInfoCacheBiz {

    /**
     * Result of getAllStudentsAsync. onSuccess receives the cached map itself, or null when the
     * teacher has no classes for the current course.
     */
    public interface IGetStudentData{
        void onSuccess(Map<String, List<UserInfo>> classStudents);
        void onFail();
    }

    /**
     * Cached profile. It is null until getUserInfo succeeds with a non-empty id or restoreUserInfo
     * sets it, and clear resets it. getClassListForCurCourse, getCurCourse, getLastStorageCourse
     * and switchCourse dereference it without a check, so it must be set before they run.
     */
    private UserInfo teacherInfo;

    //badegt数量
    private String badgetCount;

    //classId,studentlist
    private Map<String, List<UserInfo>> classStudentsMap = new HashMap<String, List<UserInfo>>();

    /**
     * 本地存储课程信息
     */
    private TeacherCourseLocalStorage mCourseLocalStorage ;

    private static UserInfoCacheBiz biz;

    //打开统计分析的选择项
    private int analysisTabIndex = 0;

    public int getAnalysisTabIndex() {
        return analysisTabIndex;
    }

    public void setAnalysisTabIndex(int analysisTabIndex) {
        this.analysisTabIndex = analysisTabIndex;
    }

    private String course;


    /**
     * Creates the instance on the first call and returns that same object afterwards. The
     * constructor reads the application context from AppFactory, so AppFactory must be ready by
     * then.
     */
    public static UserInfoCacheBiz instance(){
        if(biz == null){
            biz = new UserInfoCacheBiz();
        }
        return biz;
    }

    public UserInfoCacheBiz(){
        mCourseLocalStorage = new TeacherCourseLocalStorage( AppFactory.instance().getApplicationContext() );
    }

    /**
     * 一次性获取老师所有班级的学生
     * @param callback 获取结果回调
     */
    public void getAllStudentsAsync(final IGetStudentData callback){
        // A non-empty map counts as loaded and is handed back at once, synchronously. An empty
        // map, as after switchCourse or clear, starts a fetch.
        if (!classStudentsMap.isEmpty()) {
            if (callback != null) {
                callback.onSuccess(classStudentsMap);
            }
        } else {
            // Reads teacherInfo's course, so teacherInfo must be set before this call.
            final List<SimpleClassInfo> classInfos = getClassListForCurCourse();
            if (!EmptyUtil.isEmpty(classInfos) && teacherInfo.getTeacher_info() != null) {
                List<String> urls = new ArrayList<String>();
                for (int i = 0; i < classInfos.size(); i++) {
                    SimpleClassInfo classInfo = classInfos.get(i);
                    GetClassStudentsRequest request = new GetClassStudentsRequest();
                    request.setSchool_id(teacherInfo.getTeacher_info().getSchool_id());
                    request.setClass_id(classInfo.getClass_id());
                    // Each class is fetched as one page of at most 1000 students, starting at
                    // offset 0.
                    request.setLimit(1000);
                    request.setOffset(0);
                    urls.add(request.getRealUrl());
                }
                // The map is filled only in the batch callback. Until then, a second call finds
                // the map empty and sends another batch.
                SlpTeacherNetBiz.postBatchGet(urls, new IBatchObjectResponseCallback<ClassStudentsResponse>(ClassStudentsResponse.class) {
                    @Override
                    public void onBatchSuccess(List<ClassStudentsResponse> resultItems) {
                        // The clear and the refill happen under the map's lock, so code that
                        // synchronizes on the map never sees it half built.
                        synchronized (classStudentsMap) {
                            classStudentsMap.clear();
                            // Responses are matched to classes by position, so result i must
                            // belong to classInfos.get(i), the class whose URL was added i-th.
                            for (int i = 0; i < resultItems.size(); i++) {
                                ClassStudentsResponse itemInfo = resultItems.get(i);
                                List<UserInfo> userInfoList = itemInfo.getItems();
                                if (!EmptyUtil.isEmpty(userInfoList)) {
                                    // Sorts by UserInfo's natural order. An empty or null list is
                                    // stored unsorted, and a null list still gets its class id as
                                    // the key.
                                    Collections.sort(userInfoList);
                                }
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
            } else if (callback != null) {
                // Covers the case of no classes for the course or no teacher details. It reports
                // success with null and leaves the map empty, so the next call checks again.
                callback.onSuccess(null);
            }
        }
    }

    public String getBadgetCount() {
        return badgetCount;
    }

    public void setBadgetCount(String badgetCount) {
        this.badgetCount = badgetCount;
    }

    /**
     * Returns the class list of the first teaching entry whose course equals the argument. It
     * returns null when nothing matches or the profile lacks teaching data. The argument must not
     * be null, since equals is called on it.
     */
    private List<SimpleClassInfo> getClassList(String course){
        if(teacherInfo != null && teacherInfo.getTeacher_info() != null && teacherInfo.getTeacher_info().getTeach_infos() != null){
            List<TeacherClassInfo> teacherClassInfos = teacherInfo.getTeacher_info().getTeach_infos();
            for(TeacherClassInfo classInfo : teacherClassInfos){
                if(course.equals(classInfo.getCourse())){
                    return classInfo.getClasses();
                }
            }
        }
        return null;
    }

    /**
     * 获取教师的信息
     */
    public void getUserInfo(final IRestfulCallback<UserInfo> callback){
        // A cached profile is delivered synchronously. callback must be non-null on every path of
        // this method.
        if( teacherInfo != null ){
            //get from cache
            callback.onSuccess( teacherInfo );
        }else{
            //get from network
            SlpTeacherNetBiz.getUserInfo( new IBizCallback<UserInfo>() {
                @Override
                public void onSuccess(UserInfo result) {
                    // A null result, or one with an empty id, is passed on without caching, so the
                    // next call goes back to the network.
                    if(result == null || TextUtils.isEmpty(result.getId())){
                        callback.onSuccess(result);
                    }else{
                        // The profile is cached before sorting finishes, so getUserInfo() can
                        // return it while its class lists are still being reordered.
                        teacherInfo = result;
                        // 对班级根据从小到大进行排序
                        classSortAsync( teacherInfo, callback );
                    }
                }

                @Override
                public void onFailure(int httpCode, String errorCode, String errorMsg) {
                    // Runs the base handling first, then forwards the same codes to the caller.
                    super.onFailure(httpCode, errorCode, errorMsg);
                    callback.onFailure(httpCode, errorCode, errorMsg);
                }
            });
        }
    }

    /**
     * Returns the live cache map, not a copy, so a caller's changes affect the cache.
     */
    public Map<String, List<UserInfo>> getAllStudents(){
        return classStudentsMap;
    }

    /**
     * Looks only in the cache and never fetches. It returns null if the class is absent or the
     * students have not been loaded.
     */
    public List<UserInfo> getStudentList(String classId, final IRestfulCallback<List<UserInfo>> callback){
        return classStudentsMap.get(classId);
    }

    public UserInfo getUserInfo(){
        return teacherInfo;
    }

    /**
     * Returns the current course's class list sorted by ClassComparatorUtil, or null when the
     * teacher has no classes for that course.
     */
    public List<SimpleClassInfo> getClassListForCurCourse(){
        List<SimpleClassInfo> list = getClassList(teacherInfo.getCourse());
        if(list != null){
            ClassComparatorUtil.sort(list);
        }
        return list;
    }

    public String getCurCourse(){
        return  teacherInfo.getCourse();
    }

    /**
     * 获取最后一次选择的课程
     */
    public String getLastStorageCourse(){
        // Reads the course that switchCourse saved under this teacher's id.
        return mCourseLocalStorage.getCourse( teacherInfo.getId() );
    }

    /**
     * 切换课程
     * @param courseCode
     */
    public void switchCourse(String courseCode){
        // Broadcasts the course change to other components before the local state is updated.
        MapScriptable<String,Object> param = new MapScriptable<>();
        param.put( "course", courseCode );
        AppFactory.instance().getIApfEvent().triggerEvent(AppFactory.instance().getIApfApplication().getApplicationContext(), "event_slp_tea_switch_course", param);

        course = courseCode;
        teacherInfo.setCourse(courseCode);
        // The course is saved per teacher id, so getLastStorageCourse can read it back later.
        mCourseLocalStorage.saveCourse(teacherInfo.getId(), courseCode);
        // Emptying the cache is required. getAllStudentsAsync returns any non-empty map unchanged,
        // so it would otherwise serve the old course's students.
        classStudentsMap.clear();
        //重新拉取老师所有班级的成员列表
        getAllStudentsAsync(null);
    }

    /**
     * Installs a saved profile and replays switchCourse with its course. That fires the event
     * again, saves the course and reloads the students.
     */
    public void restoreUserInfo( UserInfo savedUserInfo ){
        this.teacherInfo = savedUserInfo;
        this.switchCourse( teacherInfo.getCourse() );
    }

    /**
     * Resets the cached state. The course field and the course saved on disk are left as they are.
     */
    public void clear(){
        analysisTabIndex = 0;
        badgetCount = null;
        classStudentsMap.clear();
        teacherInfo = null;
    }

    /**
     * Unlike getCurCourse, this checks for null: it returns null when no profile or teacher
     * details are cached.
     */
    public String getSchoolId(){
        return teacherInfo != null && teacherInfo.getTeacher_info() != null ? teacherInfo.getTeacher_info().getSchool_id() : null;
    }

    /**
     * Sorts each course's class list by class number, ascending, off the main thread.
     * onPostExecute then delivers the same profile to the callback on the main thread.
     */
    private void classSortAsync(final UserInfo userInfo, final IRestfulCallback<UserInfo> callback){
        new AsyncTask<Void,Void,Void>(){
            @Override
            protected Void doInBackground(Void... params) {
                if(userInfo != null && userInfo.getTeacher_info() != null) {
                    List<TeacherClassInfo> classInfos = userInfo.getTeacher_info().getTeach_infos();
                    if (classInfos != null && classInfos.size() > 0) {
                        for (TeacherClassInfo c : classInfos) {
                            List<SimpleClassInfo> classes = c.getClasses();
                            if (!EmptyUtil.isEmpty(classes)) {
                                Collections.sort(classes, mClassNumberComparator);
                            }
                        }
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                if(callback != null) {
                    callback.onSuccess(userInfo);
                }
            }
        }.execute();

    }

    /**
     * Replaces each class number with a random value from 0 to 999. A null list is ignored.
     */
    private void mockClassNumber(List<SimpleClassInfo> classes){
        if(classes != null){
            Random random = new Random();
            for(SimpleClassInfo c : classes){
                c.setClass_number(random.nextInt(1000));
            }
        }
    }

    /**
     * Orders classes by class number, ascending, using comparisons rather than subtraction, so
     * large values cannot overflow. For class numbers 3 and 12 it returns -1.
     */
    public Comparator mClassNumberComparator = new Comparator<SimpleClassInfo>() {
        @Override
        public int compare(SimpleClassInfo lhs, SimpleClassInfo rhs) {
            return lhs.getClass_number() < rhs.getClass_number() ? -1 : lhs.getClass_number() > rhs.getClass_number() ? 1 : 0;
        }
    };
}
