/*
 * Caches a course's knowledge-point and quota code tables in Realm and returns them to a callback
 * as code-to-text maps. A public get call stores the callback and which table is wanted, then
 * reads the saved row for this course and period. If that row exists, the map is delivered at
 * once. Either way the server is then asked for the tag tree. The tree is flattened into both
 * lists, saved asynchronously together with its Last-Modified header, and delivered again. The
 * request state lives in instance fields that the response reads when it arrives, so a second get
 * call made before then changes what that response delivers.
 */
package com.nd.sdp.slp.datastore;

import android.content.Context;
import android.text.TextUtils;

import com.nd.sdp.slp.common.KeepRpoInterface;
import com.nd.sdp.slp.common.utils.Log;
import com.nd.sdp.slp.datastore.realmdata.ActionTagModel;
import com.nd.sdp.slp.datastore.realmdata.CourseKnowledgeModel;
import com.nd.sdp.slp.datastore.realmdata.KonwledgeCodeModel;
import com.nd.sdp.slp.datastore.realmdata.QuotaCodeModel;
import com.nd.sdp.slp.datastore.realmdata.StoreModifyTime;
import com.nd.sdp.slp.sdk.network.RequestClient;

import io.realm.Realm;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 知识点Code Map 获取存储
 *
 */
@Deprecated
public class KnowledgeStore implements KeepRpoInterface{


    public static final String TAG = KnowledgeStore.class.getSimpleName();

    private Realm mRealm ;
    private Context mContext;
    private IStoreLoadBack iStoreLoadBack;
    private boolean isLoadQuota;
    private boolean isLoadKnowledge;
    private String mCourse;
    private String period;
    /**
     * Stays true until a get call finds local data. While it is false, a null server body or a
     * failed request reports no error, because the caller already has data.
     */
    private boolean isNeedBack = true;
    public KnowledgeStore(Context context,String course){
        this(context,course,"P2");
    }

    public KnowledgeStore(Context context,String course,String period){
        mContext = context;
        // This Realm is used only for the lookups in loadCourseAction. loadByLocal and
        // saveDataToLocal fetch their own instance from StoreManager.
        mRealm = StoreManager.getInstance().getRealm();
        mCourse = course;
        this.period = period;
    }

    /**
     * Only forwards to loadCourseAction.
     */
    private void loadByServer() {
        loadCourseAction();

    }

    private void loadCourseAction() {
        SlpStoreService clientService = RequestClient.buildService(mContext, SlpStoreService.class);
        // The timestamp row is keyed by class name plus course only, like the stored course row,
        // so it is sent only while that row holds this period.
        StoreModifyTime lastModifyTime = mRealm.where(StoreModifyTime.class).equalTo("storeType",TAG+mCourse).findFirst();
        String lastModify = "";
        if(lastModifyTime != null && mRealm.where(CourseKnowledgeModel.class).equalTo("courseName",mCourse).equalTo("period",period).findFirst() != null){
            lastModify = lastModifyTime.getLastModified();
        }
        Log.d(TAG,"get lastModifyTime :" + lastModify);
        // An empty stored timestamp is passed as null rather than as an empty string.
        Call<ActionTagModel> call = clientService.getTag(TextUtils.isEmpty(lastModify)? null: lastModify,mCourse,"knowledge",period);
        call.enqueue(new Callback<ActionTagModel>() {
            @Override
            public void onResponse(Call<ActionTagModel> call, Response<ActionTagModel> response) {
                // A null body saves nothing; onError is called only when no local data was
                // delivered.
                if (response.body() != null) {
                    // The maps passed to the callback are built from this unmanaged model, not
                    // from the Realm copy, so delivery does not wait for the async save below.
                    CourseKnowledgeModel courseModel = new CourseKnowledgeModel();
                    courseModel.setCourseName(mCourse);
                    courseModel.setPeriod(period);
                    List<ActionTagModel.ChildrenBean> lev1ChildrenList = response.body().getChildren();
                    addChildrenQuota(courseModel, lev1ChildrenList);
                    // If the header is missing, a null timestamp is stored, and TextUtils.isEmpty
                    // turns it into a null parameter on the next request.
                    String lastModifiedHeader = response.headers().get("Last-Modified");
                    Log.d(TAG," course:"+mCourse+" lastModifiedHeader :" + lastModifiedHeader);
                    saveDataToLocal(lastModifiedHeader, courseModel);
                    // isNeedBack is not checked here, so a set callback gets the server map even
                    // after local data was delivered. Quota wins when both flags are set; a
                    // knowledge request clears the quota flag.
                    if(iStoreLoadBack!=null){
                        if(isLoadQuota){
                            iStoreLoadBack.loadBack( parseQuotaListToMap(courseModel.getQuotaCodeList()));
                        }else if(isLoadKnowledge){
                            iStoreLoadBack.loadBack(parseKonwLedgeListToMap(courseModel.getKonwledgeCodeList()));
                        }
                    }


                } else if(iStoreLoadBack!=null && isNeedBack){
                    iStoreLoadBack.onError("load server error");
                }
            }

            @Override
            public void onFailure(Call<ActionTagModel> call, Throwable t) {
                if(iStoreLoadBack!=null && isNeedBack){
                    iStoreLoadBack.onError("load server error");
                }
            }
        });
    }

    /**
     * Writes the course row and its timestamp row in one async transaction, so both are saved or
     * neither is. The timestamp key is TAG plus the course name; course "math" gives
     * "KnowledgeStoremath". Failures are only logged, so the old rows and old timestamp stay in
     * use.
     */
    private void saveDataToLocal(String lastModify, CourseKnowledgeModel courseKnowledgeModel) {
        Realm realm = StoreManager.getInstance().getRealm();
        realm.executeTransactionAsync(realmIn->{
                    Log.d(TAG,  "executeTransactionAsync start Realm course:"+courseKnowledgeModel.getCourseName());
                    realmIn.copyToRealmOrUpdate(courseKnowledgeModel);
                    StoreModifyTime modifyTime = new StoreModifyTime();
                    modifyTime.setLastModified(lastModify);
                    modifyTime.setStoreType(TAG+courseKnowledgeModel.getCourseName());
                    realmIn.copyToRealmOrUpdate(modifyTime);

                },
                ()->{
                    Log.d(TAG,  "executeTransactionAsync onSuccess");
                },
                (e)->{
                    Log.e(TAG,  "executeTransactionAsync onError");
                }
        );

    }

    /**
     * Walks the tag tree depth first. Each node adds one knowledge entry. Its quota codes are
     * prefixed with the node's code, so node "A1" with quota "01" is stored as "A101". The walk
     * then recurses into the node's children. A null list adds nothing.
     */
    private void addChildrenQuota(CourseKnowledgeModel courseModel, List<ActionTagModel.ChildrenBean> lev1ChildrenList) {
        if (lev1ChildrenList != null) {
            for (ActionTagModel.ChildrenBean children : lev1ChildrenList) {
                KonwledgeCodeModel konwledgeCodeModel = new KonwledgeCodeModel();
                konwledgeCodeModel.setCode(children.getCode());
                konwledgeCodeModel.setName(children.getName());
                courseModel.getKonwledgeCodeList().add(konwledgeCodeModel);
                if (children.getQuotas() != null && children.getQuotas().size() > 0) {
                    for (ActionTagModel.QuotasBean quotasBean : children.getQuotas()) {
                        QuotaCodeModel quotaCodeModel = new QuotaCodeModel();
                        quotaCodeModel.setCode(children.getCode() + quotasBean.getCode());
                        quotaCodeModel.setDescription(quotasBean.getDescription());
                        courseModel.getQuotaCodeList().add(quotaCodeModel);

                    }
                }

                if (children.getChildren() != null) {
                    addChildrenQuota(courseModel, children.getChildren());
                }
            }
        }
    }

    /**
     * 加载本地数据
     * @param course
     * @param period
     */
    private Map<String,String> loadByLocal(String course, String period) {
        // Returns null when no row matches the course and period, or when neither load flag is
        // set. A row with an empty list gives an empty map, which callers still treat as local
        // data found. A logging change listener is attached on every call.
        Realm realm = StoreManager.getInstance().getRealm();
        CourseKnowledgeModel realmData = realm.where(CourseKnowledgeModel.class)
                .equalTo("courseName",course)
                .equalTo("period",period)
                .findFirst();
        Map<String, String> oMap = null;
        if(realmData != null){
            realmData.addChangeListener(element -> {
                Log.d(TAG,  "onChange ===========");
            });
            if(isLoadQuota){
                oMap = parseQuotaListToMap(realmData.getQuotaCodeList());
            }else if(isLoadKnowledge){
                oMap = parseKonwLedgeListToMap(realmData.getKonwledgeCodeList());
            }
        }
        return oMap;

    }

    /**
     * Later entries overwrite earlier ones with the same code. HashMap does not keep list order.
     */
    private Map<String, String> parseKonwLedgeListToMap(List<KonwledgeCodeModel> konwledgeCodeModels) {
        Map<String, String> map = new HashMap<>();
        for(KonwledgeCodeModel konwleCode :konwledgeCodeModels){
            map.put(konwleCode.getCode(),konwleCode.getName());
        }
        return  map;
    }

    /**
     * Same rule as the knowledge map: a duplicate quota code keeps the last description.
     */
    private Map<String, String> parseQuotaListToMap(List<QuotaCodeModel> quotaCodeModels) {
        Map<String, String> map = new HashMap<>();
        for(QuotaCodeModel quotaCodeModel :quotaCodeModels){
            map.put(quotaCodeModel.getCode(),quotaCodeModel.getDescription());
        }
        return  map;
    }

    /**
     * 获取课程Quota码表,优先本地加载,然后更新本地数据,通过回调返回数据
     * @param loadBack ,无回调，只会 更新本地数据
     */
    public void getQuotaCodeMap(IStoreLoadBack<Map<String,String>> loadBack){
        iStoreLoadBack = loadBack;
        // isLoadKnowledge is not cleared here. Because quota is checked first everywhere, a quota
        // request still wins.
        isLoadQuota = true;
        Map<String,String> dataMap =  loadByLocal(mCourse,period);
        if(dataMap != null){
            if(iStoreLoadBack != null){
                iStoreLoadBack.loadBack(dataMap);
            }
            // Both branches go through updateNeedLoadBack, so the server is queried whether or not
            // local data was found.
            updateNeedLoadBack(false);
        }else {
            updateNeedLoadBack(true);
        }
    }

    /**
     * 获取课程知识点码表,优先本地加载,然后更新本地数据,通过回调返回数据
     * @param loadBack,无回调，只会 更新本地数据
     */
    public void getKnodledgeCodeMap(IStoreLoadBack<Map<String,String>> loadBack){
        iStoreLoadBack = loadBack;
        isLoadKnowledge  = true;
        // Clearing the quota flag makes both loadByLocal and a later server response deliver the
        // knowledge table.
        isLoadQuota = false;
        Map<String,String> dataMap =loadByLocal(mCourse,period);
        if(dataMap != null) {
            if(iStoreLoadBack != null){
                iStoreLoadBack.loadBack(dataMap);
            }
            updateNeedLoadBack(false);
        }else {
            updateNeedLoadBack(true);
        }
    }
    //是否在加载完服务器数据后返回，用于加载本地逻辑之后
    private void updateNeedLoadBack(boolean isNeedBack){
        // The flag must be set before update() starts the request, because the response callbacks
        // read it.
        this.isNeedBack = isNeedBack;
        update();
    }
    //更新服务器数据到本地
    public void update(){
        // Can be called without a get call. Then both flags are false, so a response is only saved
        // and no map is delivered.
        loadByServer();
    }
}
