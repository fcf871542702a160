/*
 * Caches one course's mastery ("uts") rate entries, grouped by uts_status, and hands them to an
 * IStoreLoadBack callback. Both public load methods answer from courseUtsMap when the course is
 * already cached. Otherwise the chain runs in order: requestCourseUtsData fetches a
 * CourseRatesBean, loadKnowledgeTitle fetches a code-to-title map, getRateCodeList flattens the
 * rate tree with those titles, and groupCoureUtsList groups the entries, caches them and answers
 * the callback. The cache is keyed by course alone, so a later call with a different period is
 * answered from whichever period was fetched first.
 */
package com.nd.sdp.slp.datastore;

import android.content.Context;
import android.text.TextUtils;

import com.nd.sdp.slp.datastore.bean.CourseRatesBean;
import com.nd.sdp.slp.datastore.bean.RateCodeItemBean;
import com.nd.sdp.slp.datastore.bean.UtsRateStoreModel;
import com.nd.sdp.slp.sdk.network.RequestClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Observable;
import rx.Subscriber;

/**
 * 掌握程度数据缓存类
 */
public class UtsRateStore {

    private final static String TAG = UtsRateStore.class.getSimpleName();

    /**
     * Receives every result and error message. It may be null, in which case fetched data is still
     * cached but nothing is delivered.
     */
    private IStoreLoadBack<List<RateCodeItemBean>> iStoreLoadBack;

    /**
     * Maps a course to its grouped model. Only groupCoureUtsList fills it, and nothing here
     * removes or refreshes an entry once it is stored.
     */
    private HashMap<String, UtsRateStoreModel> courseUtsMap;

    private Context mContext;

    /**
     * Group key used for entries whose uts_status is null or empty, so callers pass this value as
     * utsCode to get exactly those entries.
     */
    public final String EMPTY_UTS_CODE = "empty";

  public UtsRateStore(Context context,IStoreLoadBack<List<RateCodeItemBean>> storeLoadBack) {
        iStoreLoadBack = storeLoadBack;
        courseUtsMap = new HashMap<String, UtsRateStoreModel>();
        mContext = context;
    }


    /**
     * 获取课程掌握度汇总信息
     * @param course 课程标识
     * @param utsCode  掌握度code
     *                 utsCode == Null 表示所有掌握度
     *                 utsCode ===“empty” 表示种掌握度为空
     *
     */
    @Deprecated
    public void loadCourseUts(String course, String utsCode){
         // The deprecated overload always requests period "P2".
         String period = "P2";
        loadCourseUts(course,utsCode,period);
    }

    /**
     * 获取课程掌握度汇总信息
     * @param course 课程标识
     * @param utsCode  掌握度code
     *                 utsCode == Null 表示所有掌握度
     *                 utsCode ===“empty” 表示种掌握度为空
     * @param period
     *
     */

    public void loadCourseUts(String course, String utsCode,String period){
        // Cache hit test on course only; a miss goes to the network with the given utsCode and
        // period.
        if(null != courseUtsMap && null != courseUtsMap.get(course)){
            UtsRateStoreModel courseRatesBean = courseUtsMap.get(course);
            if(iStoreLoadBack != null){
                // A null or empty utsCode merges every group into a new list, in HashMap key order
                // rather than the original tree order.
                if(TextUtils.isEmpty(utsCode)){
                    List<RateCodeItemBean> list = new ArrayList<RateCodeItemBean>();
                    Set<String> keys = courseRatesBean.getUtsCodeMap().keySet();
                    if (keys != null && !keys.isEmpty()){
                        Iterator<String> iterators = keys.iterator();
                        while (iterators.hasNext()) {
                            String key = iterators.next();
                            list.addAll(courseRatesBean.getUtsCodeMap().get(key));
                        }
                    }
                    iStoreLoadBack.loadBack(list);
                }else{
                    // A specific code returns the cached group list itself, so changes the caller
                    // makes show up in the cache. An unknown code delivers null.
                    iStoreLoadBack.loadBack(courseRatesBean.getUtsCodeMap().get(utsCode));
                }
            }
        }else{
            requestCourseUtsData(course, utsCode,period);
        }
    }


    /**
     * 获取课程所有掌握度汇总信息
     * @param course 课程标识
     * @param utsCode  掌握度code
     *                 utsCode == Null 表示所有掌握度
     *                 utsCode ===“empty” 表示种掌握度为空
     * @param period
     *
     */
    public void loadCourseAllUts(String course, String utsCode,String period){
        // Same steps as the three-argument loadCourseUts: a cache hit answers at once and a miss
        // fetches.
        if(null != courseUtsMap && null != courseUtsMap.get(course)){
            UtsRateStoreModel courseRatesBean = courseUtsMap.get(course);
            if(iStoreLoadBack != null){
                if(TextUtils.isEmpty(utsCode)){
                    List<RateCodeItemBean> list = new ArrayList<RateCodeItemBean>();
                    Set<String> keys = courseRatesBean.getUtsCodeMap().keySet();
                    if (keys != null && !keys.isEmpty()){
                        Iterator<String> iterators = keys.iterator();
                        while (iterators.hasNext()) {
                            String key = iterators.next();
                            list.addAll(courseRatesBean.getUtsCodeMap().get(key));
                        }
                    }
                    iStoreLoadBack.loadBack(list);
                }else{
                    iStoreLoadBack.loadBack(courseRatesBean.getUtsCodeMap().get(utsCode));
                }
            }
        }else{
            requestCourseUtsData(course, utsCode,period);
        }
    }

    private void requestCourseUtsData(final String course, final String utsCode,final  String period){
        // Carries course and utsCode through the asynchronous chain so that the final grouping
        // step knows what to answer.
        final UtsRequestStoreParam requestStoreParam = new UtsRequestStoreParam();
        requestStoreParam.course = course;
        requestStoreParam.utsCode = utsCode;
        SlpStoreService netClientService = RequestClient.buildService(mContext, SlpStoreService.class);
        // Period is used only for this request and is not part of the cache key.
        Observable<CourseRatesBean> courseRateObserable = netClientService.getCourseRates(course, period);
        RequestClient.ioToMainThread(courseRateObserable,new Subscriber<CourseRatesBean>() {
            {
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Only the message is passed on and nothing is cached, so the next load call for
                // this course goes to the network again.
                if(iStoreLoadBack != null){
                    iStoreLoadBack.onError(e.getMessage());
                }
            }

            @Override
            public void onNext(CourseRatesBean courseRatesBean) {
                if (courseUtsMap == null){
                    courseUtsMap = new HashMap<String, UtsRateStoreModel>();
                }
                requestStoreParam.courseRatesBean = courseRatesBean;
                requestStoreParam.course = course;
                requestStoreParam.utsCode = utsCode;
                // A null or empty response delivers null and caches nothing, so later calls
                // refetch.
                if(courseRatesBean == null || courseRatesBean.getChildren() == null || courseRatesBean.getChildren().size() < 1){
                    if(iStoreLoadBack != null){
                        iStoreLoadBack.loadBack(null);
                    }
                }else{
                    // Titles must be loaded before the list can be built, so processing continues
                    // asynchronously from here.
                    loadKnowledgeTitle(requestStoreParam, period);
                }
            }
        });
    }


    /**
     * Flattens the rate tree depth first, parent before its children. For example, A with child B
     * and a sibling C yields [A, B, C]. Each entry is a copy without its children; a code missing
     * from the title map uses the code as its title.
     */
    private void addUtsStatusToList(List<RateCodeItemBean> childrenBeanList,List<RateCodeItemBean> allList,Map<String,String> utsCodeTitleMap){
        if(null == childrenBeanList||  null == allList){
            return;
        }
        for(RateCodeItemBean item: childrenBeanList){
            RateCodeItemBean stuItem = new RateCodeItemBean();
            stuItem.setCode(item.getCode());
            String title = utsCodeTitleMap.get(item.getCode());
            if(TextUtils.isEmpty(title)){
                title = item.getCode();
            }
            stuItem.setTitle(title);
            stuItem.setUts_status(item.getUts_status());
            stuItem.setKnowledge_type(item.getKnowledge_type());
            stuItem.setValidity(item.getValidity());
            allList.add(stuItem);
            if(item.getChildren() != null){
                // Recursion has no depth limit; children are appended right after their parent.
                addUtsStatusToList(item.getChildren(),allList,utsCodeTitleMap);
            }
        }
    }




    /**
     * Mutable holder passed between the steps of one fetch; courseRatesBean is set in onNext
     * before title loading.
     */
    public static class UtsRequestStoreParam{
        public String  course;
        public String  utsCode;
        public CourseRatesBean courseRatesBean;

        public UtsRequestStoreParam() {
        }
    }

    /**
     * Both outcomes continue to getRateCodeList. On error an empty title map is used, so every
     * title falls back to its code and the callback still gets data.
     */
    private void loadKnowledgeTitle(final UtsRequestStoreParam requestStoreParam, String period){
        KnowledgeStore actionCodeStore = new KnowledgeStore(mContext,requestStoreParam.course,period);
        actionCodeStore.getKnodledgeCodeMap(new IStoreLoadBack<Map<String, String>>() {
            {
            }

            @Override
            public void loadBack(Map<String, String> data) {
                getRateCodeList(data,requestStoreParam);
            }

            @Override
            public void onError(String errorMsg) {
                getRateCodeList(new HashMap<String, String>(),requestStoreParam);
            }
        });
    }


    /**
     * Builds the flat list. A null param or bean gives an empty list, which is still grouped and
     * cached as an empty model for the course.
     */
    private void getRateCodeList(Map<String, String> utsCodeTitleMap, final UtsRequestStoreParam courseRatesBean) {
        ArrayList<RateCodeItemBean> rateList = new ArrayList<RateCodeItemBean>();
        if (courseRatesBean == null || courseRatesBean.courseRatesBean == null) {
        } else {
            List<RateCodeItemBean> rateCodeList = courseRatesBean.courseRatesBean.getChildren();
            if (rateCodeList != null && rateCodeList.size() > 0) {
                addUtsStatusToList(rateCodeList, rateList,utsCodeTitleMap);
            }
        }
        groupCoureUtsList(rateList,courseRatesBean);
    }

    /**
     * Groups entries by uts_status. For example, statuses "1", "", "1" on items a, b, c give {"1":
     * [a, c], EMPTY_UTS_CODE: [b]}.
     */
    private void groupCoureUtsList(List<RateCodeItemBean> allRateList,UtsRequestStoreParam requestStoreParam){
        UtsRateStoreModel utsRateStoreModel = new UtsRateStoreModel();
        utsRateStoreModel.setCuourse(requestStoreParam.course);
        for(RateCodeItemBean codeItemBean : allRateList){
            String utsCode = codeItemBean.getUts_status();
            if(TextUtils.isEmpty(utsCode)){
                utsCode = EMPTY_UTS_CODE;
            }
            List<RateCodeItemBean> utsList = utsRateStoreModel.getUtsCodeMap().get(utsCode);
            if(null == utsList){
                utsList = new ArrayList<RateCodeItemBean>();
                utsRateStoreModel.getUtsCodeMap().put(utsCode,utsList);
            }
            utsList.add(codeItemBean);
        }
        // Replaces any earlier entry for the course; this is the only place the cache is written.
        courseUtsMap.put(requestStoreParam.course, utsRateStoreModel);
        if (iStoreLoadBack != null) {
            // The same delivery rule as the cache-hit path, so a first call and a cached call
            // return the same shape.
            if (TextUtils.isEmpty(requestStoreParam.utsCode)) {
                List<RateCodeItemBean> list = new ArrayList<RateCodeItemBean>();
                Set<String> keys = utsRateStoreModel.getUtsCodeMap().keySet();
                if (keys != null && !keys.isEmpty()) {
                    Iterator<String> iterators = keys.iterator();
                    while (iterators.hasNext()) {
                        String key = iterators.next();
                        list.addAll(utsRateStoreModel.getUtsCodeMap().get(key));
                    }
                }
                iStoreLoadBack.loadBack(list);
            } else {
                iStoreLoadBack.loadBack(utsRateStoreModel.getUtsCodeMap().get(requestStoreParam.utsCode));
            }
        }
    }

}
