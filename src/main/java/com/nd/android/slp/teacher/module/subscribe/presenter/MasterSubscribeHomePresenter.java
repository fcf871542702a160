/*
 * Decides whether a master teacher's subscription home screen may be shown, and fills it with
 * subscription ranges for the next seven days. refreshData starts two independent requests. The
 * first is a system configuration lookup that compares the cached teacher's province and city with
 * a district whitelist. The second fetches ranges and builds one entry per day, from today onward,
 * into the view model's allSubscribes list. The two callbacks share mNoSupport: the whitelist
 * callback raises it when the teacher is outside the open districts, and the range callback then
 * holds back the success view.
 */
package com.nd.android.slp.teacher.module.subscribe.presenter;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.nd.android.slp.teacher.biz.SlpTeacherNetBiz;
import com.nd.android.slp.teacher.entity.SystemConfigInfo;
import com.nd.android.slp.teacher.entity.subscribe.MasterSubscribeBean;
import com.nd.android.slp.teacher.entity.subscribe.MasterSubscribeRangeBean;
import com.nd.android.slp.teacher.module.subscribe.MasterSubscribeHomeFragment;
import com.nd.android.slp.teacher.module.subscribe.SubscribeUtil;
import com.nd.android.slp.teacher.module.subscribe.vm.MasterSubscribeHomeVm;
import com.nd.android.slp.teacher.utils.DateUtil;
import com.nd.sdp.slp.common.intf.IToastView;
import com.nd.sdp.slp.sdk.biz.teacher.UserInfoCacheBiz;
import com.nd.sdp.slp.sdk.biz.teacher.entity.TeacherInfo;
import com.nd.sdp.slp.sdk.biz.teacher.entity.UserInfo;
import com.nd.sdp.slp.sdk.network.IBizCallback;
import com.nd.sdp.slp.sdk.teacer.databinding.BaseDatabindingPresenter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class MasterSubscribeHomePresenter extends BaseDatabindingPresenter<MasterSubscribeHomeFragment, MasterSubscribeHomeVm>{

    /**
     * True once the whitelist check has shown the no-support view; each refresh resets it so an
     * earlier rejection does not carry over.
     */
    private boolean mNoSupport;

    @Override
    protected MasterSubscribeHomeVm createViewModel() {
        return new MasterSubscribeHomeVm();
    }

    @Override
    public void refreshData() {
        mNoSupport = false;
        // The configuration value is a JSON string. Only when it holds both "enable" and
        // "whiteDistrictList" is any decision made; otherwise the screen stays open.
        SlpTeacherNetBiz.getSystemConfig("master_white_district_list", new IBizCallback<SystemConfigInfo, IToastView>() {
            @Override
            public void onSuccess(SystemConfigInfo result) {
                if (result != null){
                    Gson gson = new Gson();
                    // Gson parses into an untyped Map, so nested JSON objects come back as
                    // LinkedTreeMap and JSON booleans as Boolean, which the casts below rely on.
                    Map<String, Object> resultMap = gson.fromJson(result.getValue(), Map.class);
                    if (resultMap.containsKey("enable") && resultMap.containsKey("whiteDistrictList")){
                        boolean enable = Boolean.valueOf((boolean) resultMap.get("enable"));
                        if (enable){
                            // Expected shape: province name mapped to an object whose keys are
                            // city names; only those keys are checked, the city values are never
                            // read.
                            LinkedTreeMap<String,Map<String,String>> whiteListMap = (LinkedTreeMap<String,Map<String,String>>)resultMap.get("whiteDistrictList");
                            UserInfo userInfo = UserInfoCacheBiz.instance().getUserInfo();
                            // A missing cached user or teacher info is treated the same as a
                            // district outside the whitelist.
                            if (userInfo != null && userInfo.getTeacher_info() != null) {
                                TeacherInfo teacherInfo = userInfo.getTeacher_info();
                                if (whiteListMap != null &&
                                        whiteListMap.containsKey(teacherInfo.getProvince())){
                                    LinkedTreeMap<String,String> whiteListCity = (LinkedTreeMap<String,String>)whiteListMap.get(teacherInfo.getProvince());
                                    // Both the province and the city must be keys: a listed
                                    // province whose city object lacks the teacher's city still
                                    // leads to the no-support view.
                                    if (whiteListCity.containsKey(teacherInfo.getCity())){
                                        //在白名单中,入口开放
                                    }else{
                                        //没有在开放区域齐全中,不可以查看
                                        mNoSupport = true;
                                        getView().loadOver();
                                        getView().showNoSupportView();
                                    }
                                }else{
                                    //没有在开放区域齐全中,不可以查看
                                    mNoSupport = true;
                                    getView().loadOver();
                                    getView().showNoSupportView();
                                }
                            } else{
                                mNoSupport = true;
                                getView().loadOver();
                                getView().showNoSupportView();
                            }
                        }else{
                            //入口开放
                        }
                    }
                }

            }

            @Override
            public void onFailure(int code, String errorCode, String errorMsg) {
                super.onFailure(code, errorCode, errorMsg);
                getView().loadOver();
                // A failed configuration lookup ends loading and shows the failure view,
                // independently of how the range request turns out.
                showFailureView();
            }
        });

        // Sent right after the configuration request without waiting for it; unlike that callback,
        // this one is built with the view reference.
        SlpTeacherNetBiz.getSubscribeRange(new IBizCallback<MasterSubscribeBean, MasterSubscribeHomeFragment>(getViewRef()) {
            @Override
            public void onFailure(int code, String errorCode, String errorMsg) {
                super.onFailure(code, errorCode, errorMsg);
                getView().loadOver();
                showFailureView();
            }

            @Override
            public void onSuccess(MasterSubscribeBean result) {
                // Loading ends before the null check, so it also ends on an empty body.
                getView().loadOver();
                if (result != null) {
                    List<MasterSubscribeRangeBean> subscribeRanges = result.getSubscribe_range();
                    if (subscribeRanges != null){
                        subscribeRanges = SubscribeUtil.filterValidSubscribeRanges(subscribeRanges, 0);
                    }
                    // Always exactly seven entries, one per calendar day from the current day,
                    // each keyed by a "yyyy-MM-dd" string that must equal the server's
                    // subscribe_date text to match.
                    List<MasterSubscribeRangeBean> allSubscribe = new ArrayList<>();
                    Calendar cal = Calendar.getInstance();
                    for (int i = 0; i < 7; i++){
                        MasterSubscribeRangeBean subscribeRangeBean = new MasterSubscribeRangeBean();
                        String date = DateUtil.formatDate(cal.getTimeInMillis(),"yyyy-MM-dd");
                        subscribeRangeBean.setSubscribe_date(date);

                        if (subscribeRanges != null){
                            for (MasterSubscribeRangeBean subscribeRange : subscribeRanges){
                                // The first server entry with the same date wins; if its range
                                // list is empty, the date-only placeholder is kept and the search
                                // still stops. Example: server entries for today (two ranges) and
                                // the day after tomorrow (no ranges) give today's server bean plus
                                // six date-only placeholders.
                                if (date.equals(subscribeRange.getSubscribe_date())){
                                    if (subscribeRange.getRanges() != null && subscribeRange.getRanges().size() > 0){
                                        subscribeRangeBean = subscribeRange;
                                    }
                                    break;
                                }
                            }
                        }
                        allSubscribe.add(subscribeRangeBean);
                        // Calendar.add rolls over into the next month or year as needed.
                        cal.add(Calendar.DAY_OF_YEAR, 1);
                    }

                    // The list is refilled in place rather than replaced, so anything bound to
                    // allSubscribes keeps the same list object.
                    mViewModel.allSubscribes.clear();
                    mViewModel.allSubscribes.addAll(allSubscribe);
                    // Reads the flag as it stands when this response arrives; a whitelist answer
                    // that arrives later shows the no-support view on its own.
                    if (!mNoSupport) {
                        showSuccessView();
                    }
                } else {
                    showFailureView();
                }
            }
        });
    }
}
