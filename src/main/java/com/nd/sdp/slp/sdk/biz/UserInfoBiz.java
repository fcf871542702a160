/*
 * Holds the signed-in user's profile as a process-wide singleton and derives role,
 * education-period and course lists from it. init() fetches the profile from the server
 * synchronously and writes it as JSON to user_info.slp in the app cache directory. getInstance()
 * instead builds the instance from that cached file when none exists, so its profile can be null.
 * Both paths share the volatile mInstance through double-checked locking, and evictAll() clears it
 * so the next call rebuilds it. Course queries read code tables from SlpDataStoreFactory, choosing
 * the table by role and period.
 */
package com.nd.sdp.slp.sdk.biz;

import android.content.Context;
import android.support.annotation.WorkerThread;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.nd.sdp.slp.datastore.CodeTable;
import com.nd.sdp.slp.datastore.SlpDataStoreFactory;
import com.nd.sdp.slp.datastore.realmdata.CommonCodeItemBean;
import com.nd.sdp.slp.sdk.network.RequestClient;
import com.nd.sdp.slp.sdk.network.SdkRequestService;
import com.nd.slp.sdk.networkx.data.UserInfo;
import com.nd.smartcan.accountclient.core.AccountException;
import com.nd.smartcan.appfactory.AppFactory;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class UserInfoBiz {

    private static final String TAG = UserInfoBiz.class.getSimpleName();

    /**
     * File name under the context cache directory; saveUserInfo2Local writes it and
     * getLocalUserInfo reads it back.
     */
    private static final String USER_INFO_CACHE = "user_info.slp";

    /**
     * volatile so that the unsynchronized first null check in init, getInstance and evictAll sees
     * an instance only after another thread has fully built and published it.
     */
    private volatile static UserInfoBiz mInstance = null;

    private UserInfo mUserInfo;

    /**
     * Performs a blocking network request and then persists the result; an IOException from the
     * call propagates out of init and no instance is stored.
     */
    private UserInfoBiz() throws IOException {

        mUserInfo = requestUserInfo();
        saveUserInfo2Local();
    }

    /**
     * 使用已有的用户信息构造实例
     *
     * @param userInfo 本地缓存的用户信息
     */
    private UserInfoBiz(UserInfo userInfo) {
        mUserInfo = userInfo;
    }

    @WorkerThread
    public static void init() throws IOException, AccountException {
        // If getInstance has already built an instance, even one with a null profile from a
        // missing cache, this check skips the network fetch until evictAll resets the field.
        if (mInstance == null) {
            synchronized (UserInfoBiz.class) {
                if (mInstance == null) {
                    UserInfoBiz biz = new UserInfoBiz();
                    // A fetched profile that is null (failed response or empty id) leaves
                    // mInstance null, so a later getInstance falls back to the cached file.
                    if (biz.getUserInfo() != null) {
                        mInstance = biz;
                    }
                }
            }
        }
    }

    /**
     *
     * 获取本地用户系统信息实例
     */
    public static UserInfoBiz getInstance() {
        if (mInstance == null) {
            synchronized (UserInfoBiz.class) {
                if (mInstance == null) {
                    // When the cache file is missing or unreadable this is null, yet an instance
                    // is still created, so getInstance never returns null.
                    UserInfo userInfo = getLocalUserInfo();
                    mInstance = new UserInfoBiz(userInfo);
                }
            }
        }
        return mInstance;
    }

    /**
     * 获取用户系统信息实例
     */
    public UserInfo getUserInfo() {
        return mUserInfo;
    }

    /**
     * 设置电话绑定状态
     */
    public synchronized void setPhoneBinding(boolean bind) {
        // Without a profile there is nothing to mark or persist, so the call does nothing.
        if (mUserInfo != null) {
            if (bind) {
                mUserInfo.setIsbind_mobile(1);
            } else {
                mUserInfo.setIsbind_mobile(0);
            }
            // Rewrites the whole cache file so the binding flag survives the next rebuild from
            // disk by getInstance.
            saveUserInfo2Local();
        }
    }

    /**
     * 获取学段编码
     */
    public String getPeriod() {
        // Falls back to "P2" when there is no profile or no student info; a student info whose
        // period is null still returns null.
        return mUserInfo != null && mUserInfo.getStudent_info() != null ? mUserInfo.getStudent_info().getEdu_period() : "P2";
    }

    /**
     * 重新加载一次用户信息并且返回
     */
    @WorkerThread
    public synchronized UserInfo reloadUserInfo() throws IOException {
        // Keeps the previous mUserInfo on a failed response; the cache file is not rewritten here.
        UserInfo userInfo = requestUserInfo();
        if (userInfo != null) {
            mUserInfo = userInfo;
        }

        return userInfo;
    }

    /**
     * 从服务器请求用户信息
     */
    private UserInfo requestUserInfo() throws IOException {
        Context context = AppFactory.instance().getIApfApplication().getApplicationContext();
        Call<UserInfo> userInfoCall = RequestClient.buildService(context, SdkRequestService.class).getUserInfo(null);

        // execute() runs the request synchronously on the calling thread, which is why the callers
        // are marked @WorkerThread.
        Response<UserInfo> userInfoResponse = userInfoCall.execute();

        // Retrofit gives a null body for non-successful HTTP responses, and the check below treats
        // that as a failure too.
        UserInfo userInfo = userInfoResponse.body();

        if (userInfo == null || TextUtils.isEmpty(userInfo.getId())) {
            // 返回值中没有用户信息时视为请求失败
            userInfo = null;
        }
        return userInfo;
    }

    /**
     * 获取所有课程列表
     */
    public List<CommonCodeItemBean> getAllCourses() {
        // Role checks run in order, so a user holding both TEACHER and STUDENT gets the full
        // course table.
        if (isMatchingRole("TEACHER")) {
            // 老师拿到的是全部学段的课程， 无需考虑学段
            return SlpDataStoreFactory.getCodeList(CodeTable.COURSE);
        } else if (isMatchingRole("STUDENT")) {
            // 学生拿到的是当前学段的所有课程，需要根据学段进行变更
            return getAllCoursesByEduPeriod(mUserInfo.getStudent_info().getEdu_period());
        } else {
            // 其他角色默认返回所有课程， 无需考虑学段
            return SlpDataStoreFactory.getCodeList(CodeTable.COURSE);
        }
    }

    /**
     * 根据用户的学段code获取所有相当学段的课程列表
     */
    public List<CommonCodeItemBean> getAllCoursesByEduPeriod(String eduPeriodCode) {
        List<CommonCodeItemBean> itemBeanList = null;

        // Example: "P2" selects the EDU_PERIOD_COURSE_P2 table, while any other code such as "P4"
        // yields an empty list.
        switch (eduPeriodCode) {
            case "P1":
                itemBeanList = SlpDataStoreFactory.getCodeList(CodeTable.EDU_PERIOD_COURSE_P1);
                break;
            case "P2":
                itemBeanList = SlpDataStoreFactory.getCodeList(CodeTable.EDU_PERIOD_COURSE_P2);
                break;
            case "P3":
                itemBeanList = SlpDataStoreFactory.getCodeList(CodeTable.EDU_PERIOD_COURSE_P3);
                break;
            default:
                // 当返回空的时候，不应该返回一个NULL， 否则后面的使用可能会出现问题
                itemBeanList = new ArrayList<>();
        }

        return itemBeanList;
    }

    /**
     * 完全删除用户信息对象
     */
    public static void evictAll() {
        if (mInstance != null) {
            synchronized (UserInfoBiz.class) {
                if (mInstance != null) {
                    // Clears the profile on the old object as well, so code still holding that
                    // reference sees null. The cache file stays on disk, so the next getInstance
                    // reloads the profile from it.
                    mInstance.mUserInfo = null;
                    mInstance = null;
                }
            }
        }
    }

    /**
     * Does nothing when there is no profile, so a failed fetch never overwrites an existing cache.
     */
    private void saveUserInfo2Local() {
        if (mUserInfo != null) {
            Context context = AppFactory.instance().getIApfApplication().getApplicationContext();

            File userInfoCache = new File(context.getCacheDir() + File.separator + USER_INFO_CACHE);

            // The file is deleted and then opened with append set to false, so it holds only the
            // latest JSON.
            if (userInfoCache.exists()) {
                userInfoCache.delete();
            }

            BufferedOutputStream bos = null;
            try {
                bos = new BufferedOutputStream(new FileOutputStream(userInfoCache, false));
                bos.write(new Gson().toJson(mUserInfo).getBytes("UTF-8"));
                bos.flush();
            } catch (FileNotFoundException e) {
                // Write failures are only printed; the in-memory profile stays current even when
                // the file could not be updated.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (bos != null) {
                    try {
                        bos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

    }


    /**
     * Reads the whole file into one string before parsing; a missing file returns null without any
     * exception.
     */
    private static UserInfo getLocalUserInfo() {
        UserInfo userInfo = null;

        Context context = AppFactory.instance().getIApfApplication().getApplicationContext();

        File userInfoJson = new File(context.getCacheDir() + File.separator + USER_INFO_CACHE);

        if (userInfoJson.exists()) {
            BufferedReader br = null;

            try {
                br = new BufferedReader(new InputStreamReader(new FileInputStream(userInfoJson), "UTF-8"));

                StringBuilder builder = new StringBuilder();
                String line;
                // readLine drops line breaks, which JSON tolerates because breaks between tokens
                // are only whitespace.
                while ((line = br.readLine()) != null) {
                    builder.append(line);
                }

                // Empty or malformed content yields null.
                userInfo = new Gson().fromJson(builder.toString(), UserInfo.class);

            } catch (JsonSyntaxException e) {
                // Parse and read errors are printed and leave userInfo null, the same result as a
                // missing file.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (br != null) {
                    try {
                        br.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

        }

        return userInfo;
    }

    /**
     * Exact, case-sensitive match; an empty roleId or missing user info returns false. Requires
     * the roles to be non-null.
     */
    public boolean isMatchingRole(String roleId) {
        if (!TextUtils.isEmpty(roleId) && mUserInfo != null) {
            for (String role : mUserInfo.getRoles()) {
                if (role.equals(roleId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 是否高中学段
     */
    @Deprecated
    public boolean isSeniorPeriod() {

        String eduPeriod = null;
        if (mUserInfo != null && mUserInfo.getStudent_info() != null)
            eduPeriod = mUserInfo.getStudent_info().getEdu_period();

        // Only the exact code "P3" counts as senior; a missing profile, missing student info or
        // empty period gives false.
        return !TextUtils.isEmpty(eduPeriod) && eduPeriod.equals("P3");
    }


    /**
     * 获取学生可用的课程列表
     */
    @Deprecated
    public List<CommonCodeItemBean> getAvailableCourses() {

        // Keeps the order of the COURSE table and adds each course item at most once, because the
        // inner loop stops at the first matching code.
        List<CommonCodeItemBean> availableCourses = new ArrayList<>();

        List<CommonCodeItemBean> allCourses = SlpDataStoreFactory.getCodeList(CodeTable.COURSE);

        for (CommonCodeItemBean courseItem : allCourses) {
            for (String course : mUserInfo.getStudent_info().getAvailable_courses()) {
                if (courseItem.getCode().equals(course)) {
                    availableCourses.add(courseItem);
                    break;
                }
            }

        }

        return availableCourses;
    }

}
