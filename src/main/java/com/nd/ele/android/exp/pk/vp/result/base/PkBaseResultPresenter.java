/*
 * Base for PK result presenters. It holds the two services taken from the DataLayer, a
 * CompositeSubscription that collects its requests, and a share link kept for later.
 * getShareSetting loads the module settings for the project. Only when sharing is open and the
 * share dependency is present does it fetch the PK share link, store it, and call the abstract
 * showShareBtn. handleClickShareBtn later builds the share payload and includes the web link only
 * if that earlier fetch succeeded. formatUserLatestAnswerTimeStr turns the server's time string
 * into a Long, or null.
 */
package com.nd.ele.android.exp.pk.vp.result.base;

import android.content.Context;

import com.nd.app.factory.slp.teacher.R;
import com.nd.ele.android.exp.common.utils.ExpLog;
import com.nd.ele.android.exp.core.common.schedulers.BaseSchedulerProvider;
import com.nd.ele.android.exp.data.model.ModuleSettings;
import com.nd.ele.android.exp.data.model.pk.PkShareLink;
import com.nd.ele.android.exp.data.service.DataLayer;
import com.nd.ele.android.exp.data.util.ExamPlayerDependencyUtil;
import com.nd.ele.android.exp.pk.common.helper.PkGoPageHelper;
import com.nd.hy.android.frame.ElearningConfigs;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

/**
 * Pk结果页Presenter 基类
 * 提供共性方法
 */
public abstract class PkBaseResultPresenter {

    public static final String TAG = "PkBaseResultPresenter";

    protected final DataLayer.PkGatewayService mPkGatewayService;
    protected final DataLayer.PkService mPkService;
    protected final BaseSchedulerProvider mSchedulerProvider;
    /**
     * getShareSetting adds its request here; this class never unsubscribes it, so clearing it is
     * left to subclasses.
     */
    protected CompositeSubscription mSubscriptions;

    /**
     * Set only inside getShareSetting's map step; it stays null until a share link request
     * succeeds.
     */
    private PkShareLink mPkShareLink;

    /**
     * 构造方法
     */
    public PkBaseResultPresenter(DataLayer dataLayer, BaseSchedulerProvider schedulerProvider) {
        mPkGatewayService = dataLayer.getPkGatewayService();
        mPkService = dataLayer.getPkService();
        mSchedulerProvider = schedulerProvider;

        mSubscriptions = new CompositeSubscription();
    }

    /**
     * 格式化UserLatestAnswerTime字符串值(type String => type Long)
     * 如果等于null或者转换失败, 返回null
     *
     * @param userLatestAnswerTimeStr 服务器返回用户最后一次答卷时间(string)
     * @return 用户最后一次答卷时间(long)
     */
    protected Long formatUserLatestAnswerTimeStr(String userLatestAnswerTimeStr) {
        // Example: "1500" gives 1500L, while null or "abc" gives null after a log entry. Callers
        // must handle a null result.
        Long latestAnswerTime = null;
        if (userLatestAnswerTimeStr == null) {
            ExpLog.w("PkBaseResultPresenter#formatUserLatestAnswerTimeStr()", "latestAnswerTimeStr is null.");
        } else {
            try {
                latestAnswerTime = Long.valueOf(userLatestAnswerTimeStr);
            } catch (NumberFormatException e) {
                ExpLog.e("PkBaseResultPresenter#formatUserLatestAnswerTimeStr()", e.getMessage());
            }
        }
        return latestAnswerTime;
    }

    /**
     * 获取模块配置
     */
    protected void getShareSetting(final String pkId) {
        // Falls back to project 0 when the configured project id is not numeric.
        int projectId = 0;
        try {
            projectId = Integer.valueOf(ElearningConfigs.getProjectId());
        } catch (NumberFormatException e) {
            ExpLog.w(TAG, e.getMessage());
        }
        Subscription subscription = mPkGatewayService.getModuleSettings(projectId)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .flatMap(new Func1<ModuleSettings, Observable<ModuleSettings>>() {
                    @Override
                    public Observable<ModuleSettings> call(final ModuleSettings moduleSettings) {
                        // When sharing is off, the chain emits null instead of fetching a link;
                        // isShowShare rejects null in the subscriber, so no button appears.
                        return isShowShare(moduleSettings) ? mPkService.getPkShareLink(pkId)
                                .map(new Func1<PkShareLink, ModuleSettings>() {
                                    @Override
                                    public ModuleSettings call(PkShareLink pkShareLink) {
                                        // The link is stored as a side effect so a later share tap
                                        // can read it.
                                        mPkShareLink = pkShareLink;
                                        return moduleSettings;
                                    }
                                }) : Observable.just(null);
                    }
                })
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new Action1<ModuleSettings>() {
                    @Override
                    public void call(ModuleSettings moduleSettings) {
                        //显示分享按钮
                        if (isShowShare(moduleSettings)) {
                            showShareBtn();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failure in either request is only logged, so the share button simply
                        // stays hidden.
                        ExpLog.w(TAG, throwable.getMessage());
                    }
                });
        mSubscriptions.add(subscription);
    }

    private boolean isShowShare(ModuleSettings moduleSettings) {
        // All three conditions must hold: settings present, the "share" type open, and the share
        // dependency available.
        return moduleSettings != null && moduleSettings.isTypeStatusOpen("share")
                && ExamPlayerDependencyUtil.hasEleShareDependency();
    }

    protected void handleClickShareBtn(Context context, String pkId, String pkName) {
        // 分享信息
        MapScriptable map = new MapScriptable<>();
        map.put("shareTitle", context.getString(R.string.ele_exp_pk_share_info, pkName));
        map.put("shareImgURL", "");
        // In-app jump target: the PK prepare page generated for this pkId.
        map.put("shareJumpCmpURL", PkGoPageHelper.generatePkPrepare(pkId));
        // The web URL key is added only if the share link was fetched; otherwise the payload
        // carries no "shareJumpWebURL" entry at all.
        if (mPkShareLink != null) {
            map.put("shareJumpWebURL", mPkShareLink.getWebLink());
        }

        // 调用分享接口
        AppFactory.instance().triggerEvent(context, "event_ele_social_share_on_menu", map);
    }

    /**
     * 显示View 分享按钮
     */
    protected abstract void showShareBtn();
}
