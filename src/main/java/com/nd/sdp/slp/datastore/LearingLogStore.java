/*
 * Sends learning-log requests through SlpStoreService, built with RequestClient, and passes each
 * Observable to RequestClient.ioToMainThread. getLearningLogOrCreate fetches a log; if that fails
 * or returns null, it creates a new log and a learning task, and reports the created log to the
 * caller. updateLearingLog checks the positions and dates, builds one record whose shape depends
 * on the asset type, and posts it with retries. Times in that record are formatted by
 * parse2ServerTime.
 */
package com.nd.sdp.slp.datastore;

import android.content.Context;

import com.nd.sdp.slp.common.utils.Log;
import com.nd.sdp.slp.datastore.bean.CreateLearnModel;
import com.nd.sdp.slp.datastore.bean.LearningLogModel;
import com.nd.sdp.slp.datastore.bean.LearningTaskBody;
import com.nd.sdp.slp.datastore.bean.ObtainLearningLogModel;
import com.nd.sdp.slp.datastore.bean.PostLearnBody;
import com.nd.sdp.slp.datastore.bean.UpdateLearnBody;
import com.nd.sdp.slp.sdk.network.RequestClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.Subscriber;

/**
 * 学习日志记录
 */
public class LearingLogStore {
    /**
     * Date and time with a numeric time-zone offset, used for every record's start and end times.
     */
    public static final String SERVER_DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ssZZZZZ";
    private Context mContext ;
    private static final String TAG = LearingLogStore.class.getSimpleName();
    public LearingLogStore(Context context){
        mContext = context;
    }

    /**
     * 获取日志,没有则返回空
     * @param resId 资源id
     * @param resType 资源类型
     * @param assetId 资源的assetId
     * @param subscriber 订阅者
     */
    public void getLearingLog(String resId,String resType,String assetId,Subscriber subscriber){
        // The caller's subscriber gets the raw result unchanged, including errors. Nothing is
        // created on failure here, unlike getLearningLogOrCreate.
        SlpStoreService clientService = RequestClient.buildService(mContext, SlpStoreService.class);
        Observable<LearningLogModel> observable = clientService.getLearningLogs(resType,assetId,resId);
        RequestClient.ioToMainThread(observable,
                subscriber);
    }

    /**
     * 获取学习log,如果不存在,创建学习log
     * @param obLogModel
     * @param subscriber 返回的log信息
     */
    public void getLearningLogOrCreate(ObtainLearningLogModel obLogModel, Subscriber subscriber){
        SlpStoreService clientService = RequestClient.buildService(mContext,SlpStoreService.class);
        Observable<LearningLogModel> observable = clientService.getLearningLogs(obLogModel.getAssetType(), obLogModel.getAssetId(),obLogModel.getResId());

        RequestClient.ioToMainThread(observable, new Subscriber<LearningLogModel>() {
            @Override
            public void onCompleted() {
                subscriber.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                // Any error, network failure included, is treated as "no log". The caller never
                // sees this error; it gets the outcome of createLearningLog instead.
                Log.i(TAG, "onError----------------:");
                e.printStackTrace();
                createLearningLog(obLogModel,subscriber);
                createLearningTask(obLogModel);
            }

            @Override
            public void onNext(LearningLogModel learningLogModel) {
                // A null log follows the same path as an error.
                if (learningLogModel == null) {
                    createLearningLog(obLogModel, subscriber);
                    createLearningTask(obLogModel);
                } else {
                    // An existing log with zero watched seconds and zero watched pages gets the
                    // learning task created again. The log is still passed on.
                    if(learningLogModel.getWatched_uniq_seconds() == 0 && learningLogModel.getWatched_uniq_pages() == 0){
                        createLearningTask(obLogModel);
                    }
                    subscriber.onNext(learningLogModel);
                }
            }
        });
    }

    /**
     * 创建学习log
     * @param obLogModel 创建学习会话需要的model
     * @param subscriber 创建会话后的返回数据
     */
    public void createLearningLog( ObtainLearningLogModel obLogModel,Subscriber subscriber){
        Log.d(TAG, "没有学习记录需要，创建会话");
        SlpStoreService clientService = RequestClient.buildService(mContext, SlpStoreService.class);
        // The body carries asset id, resource id, total and resource type. The asset type and
        // resource type also go into the request itself.
        PostLearnBody createLearnModel = new PostLearnBody(obLogModel.getAssetId(), obLogModel.getResId(), obLogModel.getTotal(),obLogModel.getResType());
        Observable<CreateLearnModel> observable = clientService.createLearningLog(obLogModel.getAssetType(),obLogModel.getResType(),createLearnModel);
        RequestClient.ioToMainThread(observable, new Subscriber<CreateLearnModel>() {
            @Override
            public void onCompleted() {
                subscriber.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                subscriber.onError(e);
            }

            @Override
            public void onNext(CreateLearnModel data) {
                // A null response is forwarded as onNext(null), not as an error, so callers must
                // handle a null log.
                if (data != null) {
                    subscriber.onNext(data.getData());
                }else {
                    subscriber.onNext(null);
                }
            }
        });
    }

    /**
     * Fire and forget: the outcome is only logged, and callers get no result.
     */
    public void createLearningTask(ObtainLearningLogModel obLogModel){
        Log.d(TAG, "没有创建学习任务,创建创建学习任务");
        SlpStoreService clientService = RequestClient.buildService(mContext, SlpStoreService.class);
        LearningTaskBody learningTaskBody = new LearningTaskBody(obLogModel.getResId());
        learningTaskBody.setResource_type(obLogModel.getResType());
        Observable<Void> observable = clientService.updateLearingTask(learningTaskBody);

        RequestClient.ioToMainThread(observable, new Subscriber<Void>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.d(TAG,"学习任务 - 添加失败");

            }

            @Override
            public void onNext(Void data) {
                Log.d(TAG,"学习任务 - 添加成功");

            }
        });
    }

    /**
     * 上报视频学习日志
     * @param sessionId 会话id
     * @param startPosition 播放开始位置 单位 秒
     * @param endPosition 播放结束位置 单位 秒
     * @param playStartDate 开始拖动时间
     * @param playEndDate 结束拖动时间
     * @param subscriber 订阅者
     */
    public void updateVideoLearingLog(String sessionId, int startPosition, int endPosition, Date playStartDate, Date playEndDate, Subscriber subscriber){
        // Audio has no shortcut like this one; it is reached only through the general method with
        // assetType "audio".
        updateLearingLog("video",sessionId,startPosition,endPosition,playStartDate,playEndDate,subscriber);
    }

    /**
     * 上报文档学习日志
     * @param sessionId 会话id
     * @param startPage 播放开始的页码
     * @param endPage 播放结束的页面
     * @param playStartDate 开始拖动时间
     * @param playEndDate 结束拖动时间
     * @param subscriber 上报后的订阅者
     */
    public void updateDocumentLearingLog(String sessionId, int startPage, int endPage, Date playStartDate, Date playEndDate, Subscriber subscriber){
        updateLearingLog("document",sessionId,startPage,endPage,playStartDate,playEndDate,subscriber);
    }

    public void updateLearingLog(String assetType, String sessionId, int startPosition, int endPosition, Date playStartDate, Date playEndDate, Subscriber subscriber){
        // Passes true for isFirstUpload. The eight-argument method never reads that flag.
        updateLearingLog(assetType, sessionId, startPosition ,endPosition, playStartDate, playEndDate, true, subscriber);
    }


    /**
     * 上报学习日志
     * @param assetType 资源类型
     * @param sessionId 会话id
     * @param startPosition 播放开始的位置或页码
     * @param endPosition 播放结束的位置或页码
     * @param playStartDate 开始拖动时间
     * @param playEndDate 结束拖动时间
     * @param subscriber 上报后的订阅者
     */
    public void updateLearingLog(String assetType, String sessionId, int startPosition, int endPosition, Date playStartDate, Date playEndDate, boolean isFirstUpload, Subscriber subscriber){
        // Rejects an end before the start, or an end of zero or less. For example, 30 to 20 and 0
        // to 0 are rejected, while 0 to 5 is accepted. Rejected calls return silently, and the
        // subscriber is never notified.
        if( endPosition < startPosition || endPosition <= 0){
            Log.e(TAG,"updateLearingLog  play position is iilegality startPosition:"+ startPosition + " endPosition:"+ endPosition);
            return;
        }if(playStartDate == null || playEndDate == null || playStartDate.equals(playEndDate)){
            Log.e(TAG,"updateLearingLog  play date  is iilegality playStartDate:"+ playStartDate + " playEndDate:"+ playEndDate);
            return;
        }
        SlpStoreService clientService = RequestClient.buildService(mContext, SlpStoreService.class);
        UpdateLearnBody updateLearnBody = new UpdateLearnBody();
        List<UpdateLearnBody.LearningRecordsBean> recordsBeanList = new ArrayList<>();
        // Asset types other than document, video and audio still post a request, but its body has
        // no learning_records set.
        if("document".equals(assetType)){
            UpdateLearnBody.PptRecordeBean recordsBean = new UpdateLearnBody.PptRecordeBean();
            recordsBean.setPage_start(startPosition);
            recordsBean.setPage_end(endPosition);
            recordsBean.setTime_start(parse2ServerTime(playStartDate));
            recordsBean.setTime_end(parse2ServerTime(playEndDate));
            recordsBeanList.add(recordsBean);
        }else if("video".equals(assetType) || "audio".equals(assetType)){
            UpdateLearnBody.VideoRecordeBean recordsBean = new UpdateLearnBody.VideoRecordeBean();
            recordsBean.setPosition_start(startPosition);
            recordsBean.setPosition_end(endPosition);
            recordsBean.setTime_start(parse2ServerTime(playStartDate));
            recordsBean.setTime_end(parse2ServerTime(playEndDate));
            recordsBeanList.add(recordsBean);
        }
        if(recordsBeanList.size() >0){
            updateLearnBody.setLearning_records(recordsBeanList);
        }

        // retry(2) resubscribes after an error up to twice, so up to three attempts are made. The
        // subscriber sees onError only after the third failure.
        Observable<Void> observable = clientService.updateLearningLog(assetType, sessionId, updateLearnBody).retry(2);
        RequestClient.ioToMainThread(observable, new Subscriber<Void>() {
            @Override
            public void onCompleted() {
                subscriber.onCompleted();
            }
            @Override
            public void onError(Throwable e) {
                Log.d(LearingLogStore.class.getSimpleName(), "日志上报提交失败");
                subscriber.onError(e);
            }

            @Override
            public void onNext(Void aVoid) {
                subscriber.onNext(aVoid);
            }
        });
    }

    /**
     * 转换为服务器时间格式,date为空时返回null
     * @param date
     * @return
     */
    public static String parse2ServerTime( Date date){
        // A new formatter is made on each call, so this static method shares no formatter state
        // between threads.
        if(date == null)return null;
        SimpleDateFormat sdf = new SimpleDateFormat(SERVER_DATE_PATTERN,Locale.getDefault());
        return sdf.format(date);
    }
}
