/*
 * Caches the signed-in teacher's profile, chosen course and per-class student lists in one shared
 * instance, and fills them from the network on demand. getUserInfo fetches the profile once, sorts
 * each course's classes by class number on a background AsyncTask, and then reports it.
 * getClassListForCurCourse picks the class list for the profile's course, and getAllStudentsAsync
 * requests one student URL per class in a single batch and stores the results by class id.
 * switchCourse saves the course per teacher id, clears the student map and fetches it again. The
 * profile must be set by getUserInfo or restoreUserInfo before the course and student methods run,
 * because they read it directly.
 */
package com.nd.slp.exam.teacher.biz;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.nd.android.component.mafnet.IRestfulCallback;
import com.nd.sdp.slp.sdk.biz.teacher.entity.SimpleClassInfo;
import com.nd.slp.exam.teacher.entity.TeacherClassInfo;
import com.nd.sdp.slp.sdk.biz.teacher.entity.UserInfo;
import com.nd.slp.exam.teacher.net.IBatchObjectResponseCallback;
import com.nd.slp.exam.teacher.net.IBizCallback;
import com.nd.slp.exam.teacher.net.request.GetClassStudentsRequest;
import com.nd.slp.exam.teacher.net.response.ClassStudentsResponse;
import com.nd.slp.exam.teacher.utils.ClassComparatorUtil;
import com.nd.slp.exam.teacher.utils.EmptyUtil;
import com.nd.smartcan.appfactory.AppFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * 用户信息缓存及帮助类。
 */
public class UserInfoCacheBiz {
	
	// 用户信息
	private UserInfo teacherInfo;
	// 当前选择的课程
	private String course;
	// 徽章数量
	private String badgetCount;

    /**
     * Only stored for callers; clear() sets it back to 0.
     */
    private int analysisTabIndex = 0;

	// 各班级的全部学生列表
	private Map<String, List<UserInfo>> classStudentsMap = new HashMap<>();

	// 各班级的班级号升序比较器
	public Comparator mClassNumberComparator = new Comparator<SimpleClassInfo>() {
	    @Override
	    public int compare(SimpleClassInfo lhs, SimpleClassInfo rhs) {
	        // Uses comparisons rather than subtraction, e.g. 3 vs 7 returns -1, 7 vs 3 returns 1
	        // and equal numbers return 0; classSortAsync sorts with it.
	        if (lhs.getClass_number() < rhs.getClass_number()) {
	            return -1;
	        }
	        if (lhs.getClass_number() > rhs.getClass_number()) {
	            return 1;
	        }

	        return 0;
	    }
	};

	// 单例模式
	private static UserInfoCacheBiz biz;
	/**
	 * Keeps the last chosen course for each teacher id; it needs AppFactory's application context
	 * when the instance is built.
	 */
	private TeacherCourseLocalStorage mCourseLocalStorage;
	
	/**
	 * Builds the instance on the first call and then returns that same object, so every caller
	 * shares one profile and one student cache.
	 */
	public static UserInfoCacheBiz instance() {
		if (biz == null) {
			biz = new UserInfoCacheBiz();
		}
		return biz;
	}

	public UserInfoCacheBiz() {
		mCourseLocalStorage = new TeacherCourseLocalStorage(AppFactory.instance().getApplicationContext());
	}

    public int getAnalysisTabIndex() {
        return analysisTabIndex;
    }

    public void setAnalysisTabIndex(int analysisTabIndex) {
        this.analysisTabIndex = analysisTabIndex;
    }

	/**
	 * onSuccess gets the cache's own map, or null when there are no classes or no teacher_info;
	 * onFail is called only when the batch request fails.
	 */
	public interface IGetStudentData {
		public void onSuccess(Map<String, List<UserInfo>> classMap);
		public void onFail();
	}

	/**
	 * 异步获取该课程下的所有班级的学生列表
	 * @param callback 完成异步请求的回调
	 */
	public void getAllStudentsAsync(final IGetStudentData callback) {
		// 本地有数据，直接从本地获取
		if (!classStudentsMap.isEmpty()) {
			// On a cache hit the callback runs at once on the caller's thread.
			if (callback != null) {
				callback.onSuccess(classStudentsMap);
			}
		} else { // 需要请求接口刷新数据
			final List<SimpleClassInfo> classInfos = getClassListForCurCourse();
			// Having no classes counts as success with a null map, so callers must handle null.
			if (EmptyUtil.isEmpty(classInfos) || teacherInfo.getTeacher_info() == null) { // 无班级信息

				if (callback != null) {
					callback.onSuccess(null);
				}
			} else {
				List<String> urls = new ArrayList<>();
				// 拼装批量批量获取班级学生信息的URL
				for (int i = 0; i < classInfos.size(); i++) {
					SimpleClassInfo classInfo = classInfos.get(i);

					GetClassStudentsRequest request = new GetClassStudentsRequest();
					request.setSchool_id(teacherInfo.getTeacher_info().getSchool_id());
					request.setClass_id(classInfo.getClass_id());
					// Asks for one page of up to 1000 students, starting at the first.
					request.setLimit(1000); // 获取全部
					request.setOffset(0);

					// URLs follow classInfos order, and onBatchSuccess pairs the results with
					// class ids by that same index.
					urls.add(request.getRealUrl());
				}

				SlpTeacherNetBiz.postBatchGet(urls, new IBatchObjectResponseCallback<ClassStudentsResponse>(ClassStudentsResponse.class) {

					@Override
					public void onBatchSuccess(List<ClassStudentsResponse> resultItems) {
						// 保存结果到本地
						synchronized (classStudentsMap) {
							// Cleared under the lock so the map holds only this result set.
							classStudentsMap.clear();

							for (int i = 0; i < resultItems.size(); i++) {
								ClassStudentsResponse itemInfo = resultItems.get(i);

								// 按学生号码升序排序
								List<UserInfo> userInfoList = itemInfo.getItems();

								if (!EmptyUtil.isEmpty(userInfoList)) {
									// Sorts by UserInfo's natural order; null or empty lists are
									// stored as they are, so a class id can map to null.
									Collections.sort(userInfoList);
								}

								// Pairs response i with class i, so resultItems must be in request
								// order and no longer than classInfos.
								classStudentsMap.put(classInfos.get(i).getClass_id(), userInfoList);
							}
						}

						if (callback != null) {
							// Passes the cached map object itself, so a later clear() also empties
							// what the caller holds.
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
		}
	}
	
	
	public String getBadgetCount() {
		return badgetCount;
	}

	public void setBadgetCount(String badgetCount) {
		this.badgetCount = badgetCount;
	}

	/**
	 * 根据课程获取班级列表。
	 * @param course 要获取班级列表的课程。
	 * @return 班级列表。
	 */
	private List<SimpleClassInfo> getClassList(String course) {
		if (teacherInfo != null && teacherInfo.getTeacher_info() != null && teacherInfo.getTeacher_info().getTeach_infos() != null) {
			List<TeacherClassInfo> teachInfos = teacherInfo.getTeacher_info().getTeach_infos();

			// 根据当前教学课程进行过滤
			for (TeacherClassInfo teacherClassInfo : teachInfos) { 
                // The first teaching entry whose course matches wins, e.g. entries for "math" and
                // "physics" with course "physics" return the second entry's classes.
                if (course.equals(teacherClassInfo.getCourse())) {
                	return teacherClassInfo.getClasses();
                }
			}
		}
		
		return null;
	}
	
	/**
	 * 获取用户信息。
	 * @param callback 结果回调。
	 */
	public void getUserInfo(final IRestfulCallback<UserInfo> callback) {
		if (teacherInfo != null) {
			// A cached profile is returned at once, without a request.
			callback.onSuccess(teacherInfo);
		} else {
			// 获取用户信息
			SlpTeacherNetBiz.getUserInfo(new IBizCallback<UserInfo>() {

				@Override
				public void onSuccess(UserInfo result) {
					// A null result or an empty id is passed on but not cached, so the next call
					// asks the server again.
					if (result == null || TextUtils.isEmpty(result.getId())) {
						callback.onSuccess(result);
					} else {
						// Cached before sorting ends; the callback fires only from
						// classSortAsync's onPostExecute.
						teacherInfo = result;

						// 班级按照classnumber的升序排列
						classSortAsync(teacherInfo, callback);

					}

				}

				@Override
				public void onFailure(int httpCode, String errorCode, String errorMsg) {
					// Runs IBizCallback's own failure handling before telling the caller.
					super.onFailure(httpCode, errorCode, errorMsg);
					callback.onFailure(httpCode, errorCode, errorMsg);
				}
			});
		}
	}
	
	public Map<String, List<UserInfo>> getAllStudents() {
        return classStudentsMap;
    }

    /**
	 * 获取班级学生列表。
	 * @param classId 班级ID。
	 * @return 班级学生列表。
	 */
	public List<UserInfo> getStudentList(String classId, IRestfulCallback<List<UserInfo>> callback) {

		// Reads only the cache and returns null for a class that getAllStudentsAsync has not
		// stored yet.
		return classStudentsMap.get(classId);

	}
	
	/**
	 * 获取本地保存的用户信息。
	 * @return 用户信息。
	 */
	public UserInfo getUserInfo() {
		return teacherInfo;
	}

	/**
	 * 根据当前课程获取班级列表。
	 * @return 班级列表。
	 */
	public List<SimpleClassInfo> getClassListForCurCourse() {
		// Uses the course stored on the profile and sorts that list in place, so the profile's own
		// class order changes.
		List<SimpleClassInfo> list = getClassList(teacherInfo.getCourse());

		// 升序排列
		if (list != null) {
			ClassComparatorUtil.sort(list);
		}

		return list;
	}

	/**
	 * 获取当前选择的课程。
	 * @return 当前选择的课程。
	 */
	public String getCurCourse() {
		return teacherInfo.getCourse();
	}

    /**
     * 获取本地缓存上一次的课程
     * @return 上一次的课程，id
     */
	public String getLastStorageCourse() {
		// Looks up the stored course by the current teacher's id.
		return mCourseLocalStorage.getCourse(teacherInfo.getId());
	}

    /**
     * 切换课程
     * @param course 课程id
     */
	public void switchCourse(String course) {
		this.course = course;
		this.teacherInfo.setCourse(course);
        // Saved so that getLastStorageCourse returns this course next time.
        mCourseLocalStorage.saveCourse(this.teacherInfo.getId(), course);

		// 切换了课程，要清空学生列表并重新获取
		classStudentsMap.clear();
		// With a null callback the refetch only fills the cache.
		getAllStudentsAsync(null);
	}

	public void restoreUserInfo(UserInfo savedUserInfo) {
		teacherInfo = savedUserInfo;
		// Goes through switchCourse, so restoring also saves the course again and reloads the
		// students.
		switchCourse(teacherInfo.getCourse());
	}

	public void clear() {
        analysisTabIndex = 0;

		badgetCount = null;
		// 班级学生列表
		classStudentsMap.clear();
		
		// The course field and the stored course are kept; only the profile, counts and students
		// are dropped.
		teacherInfo = null;
	}
	
	public String getSchoolId() {
		return (teacherInfo == null || teacherInfo.getTeacher_info() == null) ? null : teacherInfo.getTeacher_info().getSchool_id();
	}

	/**
	 * Sorts every course's class list in place off the main thread, then delivers the same profile
	 * object from onPostExecute.
	 */
	private void classSortAsync(final UserInfo userInfo, final IRestfulCallback<UserInfo> callback) {
		AsyncTask<Void, Void, Void> asyncTask = new AsyncTask<Void, Void, Void>(){

			@Override
			protected Void doInBackground(Void... paramss) {

				// 班级按照classnumber的升序排列
				if (userInfo != null && userInfo.getTeacher_info() != null) {
					List<TeacherClassInfo> teachInfos = userInfo.getTeacher_info().getTeach_infos();


					if (teachInfos != null && teachInfos.size() > 0) {

						for (TeacherClassInfo teacherClassInfo : teachInfos) {

							List<SimpleClassInfo> simpleClassInfoList = teacherClassInfo.getClasses();
							if (!EmptyUtil.isEmpty(simpleClassInfoList)) {
								Collections.sort(simpleClassInfoList, mClassNumberComparator);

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
		};

		asyncTask.execute();
	}

	private void mockClassNumber(List<SimpleClassInfo> classList) {
		if (classList != null) {
			Random random = new Random();

			for (SimpleClassInfo c : classList) {
				// Gives each class a random number from 0 to 999.
				c.setClass_number(random.nextInt(1000));
			}
		}
	}

}
