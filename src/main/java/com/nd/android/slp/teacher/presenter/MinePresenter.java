/*
 * Fills the teacher's profile screen from locally cached user info and dictionary data, and
 * fetches the teacher's answer count from the server. refreshData reads the cached user and shows
 * the failure or success view. It then starts the count request and resolves the professional
 * title, honorary titles and courses. Those codes become display names through the dictionary
 * cache. If the cache is not yet initialized, the lookup waits for an asynchronous dictionary load
 * and then runs the same steps.
 */
package com.nd.android.slp.teacher.presenter;

import com.nd.android.component.mafnet.IRestfulCallback;
import com.nd.android.slp.teacher.biz.DictTypeCacheBiz;
import com.nd.android.slp.teacher.biz.SlpTeacherNetBiz;
import com.nd.android.slp.teacher.constant.DictTypeConstant;
import com.nd.android.slp.teacher.entity.CodeTitleInfo;
import com.nd.android.slp.teacher.helper.ConvertHelper;
import com.nd.android.slp.teacher.net.response.TeacherAnswersCountResponse;
import com.nd.android.slp.teacher.presenter.viewintf.IMineView;
import com.nd.android.slp.teacher.utils.EmptyUtil;
import com.nd.sdp.slp.sdk.biz.teacher.UserInfoCacheBiz;
import com.nd.sdp.slp.sdk.biz.teacher.entity.TeacherClassInfo;
import com.nd.sdp.slp.sdk.biz.teacher.entity.TeacherInfo;
import com.nd.sdp.slp.sdk.biz.teacher.entity.UserInfo;
import com.nd.sdp.slp.sdk.teacer.base.BasePresenter;
import com.nd.sdp.slp.sdk.teacer.util.LogUtil;
import com.nd.smartcan.appfactory.AppFactory;

import java.util.List;

public class MinePresenter extends BasePresenter<IMineView> {

    /**
     * Set on every refresh from the user cache. A null value means there is no cached user, and
     * title and course display is then skipped.
     */
    private UserInfo mUserInfo;

    public MinePresenter() {
    }

    @Override
    public void refreshData() {
        updateTeacherInfo();
    }

    private void updateTeacherInfo() {
        mUserInfo = UserInfoCacheBiz.instance().getUserInfo();
        if (mUserInfo == null) {
            showFailureView();
        } else {
            showSuccessView();
            getView().updateTeacherInfo(mUserInfo);
        }

        // The answer count is requested even when no cached user was found.
        getTeacherAnswersCount();
        showCourseMethod();
    }

    private void showCourseMethod() {
        if (mUserInfo == null) {
            return;
        }
        final TeacherInfo teacherInfo = mUserInfo.getTeacher_info();
        final List<TeacherClassInfo> teacherClassInfos = teacherInfo.getTeach_infos();

        // Lookups run at once when the dictionary cache is ready; otherwise they run in the async
        // callback. A failed load there is only logged, and the three fields are not shown.
        if (DictTypeCacheBiz.instance().hasInit()) {
            getView().showProfessionalTitle(findProfessional(teacherInfo.getProfessional_title()));
            getView().showHonorary(findHonorary(teacherInfo.getHonorary_titles()));
            getView().showCourse(findCourse(teacherClassInfos));
        } else {
            DictTypeCacheBiz.instance().getAsyncDictList(new DictTypeCacheBiz.DictCallback(DictTypeConstant.DT_COURSE) {
                {
                }

                @Override
                protected void onSuccess(List<CodeTitleInfo> codeTitleInfos) {
                    getView().showProfessionalTitle(findProfessional(teacherInfo.getProfessional_title()));
                    getView().showHonorary(findHonorary(teacherInfo.getHonorary_titles()));
                    getView().showCourse(findCourse(teacherClassInfos));
                }

                @Override
                protected void onFail() {
                    LogUtil.e(TAG, "showCourseMethod onFail ");
                }
            });
        }
    }

    public void gotoSettingPage() {
        // Opens the settings component page through AppFactory, using the current activity.
        AppFactory.instance().goPage(getView().getViewActivity(), "cmp://com.nd.social.appsetting/appsetting");
    }

    /**
     * Linear search of the professional-title dictionary for a matching code. It returns null when
     * the dictionary is empty or no entry matches, which includes a null code.
     */
    private String findProfessional(String professionalCode) {
        String ret = null;
        List<CodeTitleInfo> professionalInfos = DictTypeCacheBiz.instance().getCodeTitleInfos(DictTypeConstant.DT_PROFESSIONAL_TITLE);
        if (!EmptyUtil.isEmpty(professionalInfos)) {
            for (int i = 0; i < professionalInfos.size(); i++) {
                CodeTitleInfo professionalInfo = professionalInfos.get(i);
                if (!EmptyUtil.isEmpty(professionalInfo.getCode()) && professionalInfo.getCode().equals(professionalCode)) {
                    ret = professionalInfo.getName();
                    break;
                }
            }
        }

        return ret;
    }

    private String findHonorary(List<String> honorarys) {
        List<CodeTitleInfo> honoraryInfos = DictTypeCacheBiz.instance().getCodeTitleInfos(DictTypeConstant.DT_HONORARY_TITLE);

        // Keeps at most the first two honorary codes. A list of three becomes its first two, while
        // lists of one or two pass through unchanged.
        if (honorarys != null && honorarys.size() > 1) {
            honorarys = honorarys.subList(0, 2);
        }
        return ConvertHelper.combine(honorarys, honoraryInfos, "、");
    }

    private String findCourse(List<TeacherClassInfo> teacherClassInfos) {
        List<CodeTitleInfo> codeTitleInfos = DictTypeCacheBiz.instance().getCodeTitleInfos(DictTypeConstant.DT_COURSE);

        // Keeps at most four classes before they are joined with the same separator. For example,
        // six classes become the first four.
        if (teacherClassInfos != null && teacherClassInfos.size() > 4) {
            teacherClassInfos = teacherClassInfos.subList(0, 4);
        }
        return ConvertHelper.combineCourse(teacherClassInfos, codeTitleInfos, "、");
    }

    /**
     * Only a non-null result updates the view, and a failure produces no view change.
     */
    public void getTeacherAnswersCount() {
        SlpTeacherNetBiz.getTeacherAnswersCount(new IRestfulCallback<TeacherAnswersCountResponse>() {
            {
            }

            @Override
            public void onSuccess(TeacherAnswersCountResponse result) {
                if (result != null) {
                    getView().updateTeacherAnswersCount(result);

                }
            }

            @Override
            public void onFailure(int httpCode, String errorCode, String errorMsg) {
            }
        });
    }
}
