/*
 * Fetches an exam through QualityService, parses the JSON body into an ExamPaper and reports the
 * result, or any error message, to the IRequestDataListener given to startExam. Retrofit's enqueue
 * callback passes the body string to buildPaperData, which wraps convertData in an Observable and
 * hands it, with examSubscriber, to RequestClient.ioToMainThread. convertData builds the
 * paper-level guide steps and the parts, then links them into one chain of BaseGuideStep through
 * setNextStep. The listener and the subscriber are instance state: startExam sets the listener,
 * and clear() can only unsubscribe a subscriber that a parsed response has already created.
 */
package com.nd.slp.student.qualityexam.datastore;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nd.sdp.slp.common.utils.Log;
import com.nd.sdp.slp.sdk.network.RequestClient;
import com.nd.slp.student.qualityexam.doexam.ExamPaper;
import com.nd.slp.student.qualityexam.doexam.ExamPart;
import com.nd.slp.student.qualityexam.doexam.IRequestDataListener;
import com.nd.slp.student.qualityexam.guidestep.BaseGuideStep;
import com.nd.slp.student.qualityexam.guidestep.ConditionGuideStep;
import com.nd.slp.student.qualityexam.guidestep.ConditionProperty;
import com.nd.slp.student.qualityexam.guidestep.ContentGuideStep;
import com.nd.slp.student.qualityexam.guidestep.ContentProperty;
import com.nd.slp.student.qualityexam.guidestep.PartConditionOption;
import com.nd.slp.student.qualityexam.guidestep.PartGuideProperty;
import com.nd.slp.student.qualityexam.guidestep.PartGuideStep;
import com.nd.slp.student.qualityexam.guidestep.RememberGuideStep;
import com.nd.slp.student.qualityexam.guidestep.RememberProperty;
import com.nd.slp.student.qualityexam.guidestep.TestGuideStep;
import com.nd.slp.student.qualityexam.guidestep.TestProperty;
import com.nd.slp.student.qualityexam.network.QualityService;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;

/**
 * Title:ExamDataStore.java
 * Description: 题库数据存储类，用来请求并解析试卷数据
 */

public class ExamDataStore {

    private static final String TAG = "ExamDataStore";

    /**
     * Replaced by each startExam call; every success and failure path checks it for null before
     * reporting, so a null listener makes the results silently dropped.
     */
    private IRequestDataListener mDataListener;
    /**
     * Created anew each time a response is parsed, so clear() only reaches the latest parse
     * subscription.
     */
    private Subscriber examSubscriber;
    public ExamDataStore() {
    }

    /**
     * Returns at once; the request runs asynchronously, and a second call swaps the listener, so
     * an earlier call's response is reported to the newest listener.
     */
    public void startExam(Context context, String examId, IRequestDataListener listener) {
        this.mDataListener = listener;
        Call<ResponseBody> call = RequestClient.buildService(context, QualityService.class)
                .getExamModel(examId);
        call.enqueue(new Callback<ResponseBody>() {
            {
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Retrofit gives a null body for a non-successful response, so that case ends
                    // in the catch below and is reported through onFail.
                    String result = response.body().string();
                    // Only starts the parse and does not wait for it, so errors thrown inside
                    // convertData reach examSubscriber.onError, not this catch.
                    buildPaperData(result);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (mDataListener != null) {
                        mDataListener.onFail(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                //请求失败
                if (mDataListener != null) {
                    // The Throwable's message may be null, and onFail receives it as it is.
                    mDataListener.onFail(t.getMessage());
                }
            }
        });
    }

    /**
     * 将JSON数据转换为试卷数据，并通知回调
     *
     * @param examJson
     */
    private void buildPaperData(final String examJson) {
        // convertData runs only once the Observable is subscribed, and any exception it throws,
        // including JSONException from malformed text, is turned into onError.
        Observable<ExamPaper> observablePaper = Observable.create(new Observable.OnSubscribe<ExamPaper>() {
            {
            }

            @Override
            public void call(Subscriber<? super ExamPaper> subscriber) {
                try {
                    Log.d(TAG, "Observable.OnSubscribe call ");
                    subscriber.onNext(convertData(examJson));
                    subscriber.onCompleted();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    subscriber.onError(ex);
                }
            }
        });

        examSubscriber = new Subscriber<ExamPaper>() {
            {
            }

            @Override
            public void onCompleted() {
                Log.d(TAG, "examSubscriber onCompleted ");
            }

            @Override
            public void onError(Throwable e) {
                if (mDataListener != null) {
                    mDataListener.onFail(e.getMessage());
                }
                Log.d(TAG, "examSubscriber onError ");
            }

            @Override
            public void onNext(ExamPaper paperModel) {
                Log.d(TAG, "examSubscriber onNext ");
                if (mDataListener != null) {
                    // paperModel is null when the JSON had no "paper" object, because convertData
                    // then returns null without failing.
                    mDataListener.onSucess(paperModel);
                }
            }
        };
        RequestClient.ioToMainThread(observablePaper, examSubscriber);
    }

    /**
     * 解析JSON数据
     *
     * @param examJson
     */
    private ExamPaper convertData(String examJson) throws Exception {
        // Expected shape, for example:
        // {"exam_id":"e1","session_id":"s1","paper":{"id":"p1","name":"n","status":1,"parts":[...],"guide_steps":[...]}};
        // the ids come from the top level and the rest from "paper".
        JSONObject examObject = new JSONObject(examJson);
        ExamPaper examPaper = null;
        JSONObject paperObject = examObject.optJSONObject("paper");
        if (paperObject != null) {
            examPaper = new ExamPaper();
            // Missing fields do not throw: optString gives "" and optInt gives 0.
            examPaper.setExamId(examObject.optString("exam_id"));
            examPaper.setSessionId(examObject.optString("session_id"));
            examPaper.setStatus(paperObject.optInt("status"));
            examPaper.setName(paperObject.optString("name"));
            examPaper.setPaperId(paperObject.optString("id"));
            JSONArray partsArray = paperObject.optJSONArray("parts");
            // The three steps below must keep this order: linkPartGuideStep looks up parts by
            // index and reads both lists, so they must be filled first.
            JSONArray guideStepsArray = paperObject.optJSONArray("guide_steps");
            //解析paper下与引导相关的引导节点数据
            setGuideSteps(examPaper.getGuideSteps(), guideStepsArray);
            //解析paper下与Part相关的数据
            setPaperParts(examPaper, partsArray);
            //将引导节点和PART建立关系
            linkPartGuideStep(examPaper);
            // TODO 测试引导相关数据是否解析完整
            // A paper with no guide steps fails here and goes to onFail: GuideStepActivity has no
            // step of it to show.
            testAfterLinkGuideStep(examPaper.getGuideSteps().get(0));
        } else {
            Log.d(TAG, " paperObject is null");
        }

        // null when the response had no "paper" object; the caller treats this as success.
        return examPaper;
    }

    /**
     * 测试引导节点是否构建完整，并且节点之间是有关联关系的
     */
    private void testAfterLinkGuideStep(BaseGuideStep baseGuideStep) {
        // Only logs the chain from the given step, following getNextStep until it is null.
        // It stops at a step that was already logged.
        Set<BaseGuideStep> visited = Collections.newSetFromMap(new IdentityHashMap<BaseGuideStep, Boolean>());
        BaseGuideStep step = baseGuideStep;
        // The identity-based set compares references, so distinct steps that are equal by equals()
        // are still each logged once.
        while (step != null && visited.add(step)) {
            Log.d(TAG, "testAfterLinkGuideStep guidestep class:" + step.getClass().getSimpleName());
            step = step.getNextStep();
        }
        Log.d(TAG, "testAfterLinkGuideStep 没有下一个节点了");

    }

    /**
     * 将PartGuideStep和Part之间建立关系
     *
     * @param examPaper
     */
    private void linkPartGuideStep(ExamPaper examPaper) {
        // Worked trace: paper steps [P0 (part_index 0), P1 (part_index 1)], part 0 steps [a1, a2],
        // part 1 steps [b1]. P0.next becomes a1, replacing P1; P1.next becomes b1; a2.next becomes
        // P1. Starting from P0 the chain reads P0, a1, a2, P1, b1.
        List<BaseGuideStep> paperGuides = examPaper.getGuideSteps();
        if (paperGuides != null) {
            for (int i = 0; i < paperGuides.size(); i++) {
                BaseGuideStep guideStep = paperGuides.get(i);
                if (guideStep instanceof PartGuideStep) {
                    PartGuideStep partGuideStep = (PartGuideStep) guideStep;
                    if (partGuideStep.getProperty() != null) {
                        // part_index is a zero-based position in examPaper.getParts(), which
                        // setPaperParts fills in JSON order.
                        int partIndex = partGuideStep.getProperty().getPart_index();
                        //1、构建Part和PartGuidestep的关系
                        if (examPaper.getParts() != null && examPaper.getParts().size() > partIndex) {
                            //Part和part PartGuideStep
                            ExamPart examPart = examPaper.getParts().get(partIndex);
                            if (examPart.getGuideSteps() != null && examPart.getGuideSteps().size() > 0) {
                                BaseGuideStep partFirstGuide = examPart.getGuideSteps().get(0);
                                // Overwrites the link setGuideSteps made to the next paper-level
                                // step, sending the flow into the part first.
                                partGuideStep.setNextStep(partFirstGuide);
                            }

                            // The last step of the part at partIndex - 1 is pointed at this
                            // PartGuideStep.
                            if (partIndex > 0) {
                                //2、构建上一个Part下的最后一个引导节点和当前的part引导节点的关系
                                // 一定有前一个Part，否则没有前一个引导节点
                                ExamPart prePart = examPaper.getParts().get(partIndex - 1);
                                List<BaseGuideStep> prePartGuides = prePart.getGuideSteps();
                                if (prePartGuides != null && prePartGuides.size() > 0) {
                                    int prePartGuideSize = prePartGuides.size();
                                    BaseGuideStep preLaststep = prePart.getGuideSteps().get(prePartGuideSize - 1);
                                    // This is how the flow gets back out of the previous part: its
                                    // last step now leads to the current PartGuideStep.
                                    preLaststep.setNextStep(partGuideStep);
                                }

                            }
                        } else {
                            // A step whose index has no matching part keeps its link to the next
                            // paper-level step.
                            Log.d(TAG, "没找到对应的Part下标");
                        }

                    }
                }

            }
        }
    }

    /**
     * 构建试卷下的引导节点部分数据
     *
     * @param guidesList
     * @param guideStepArray
     */
    private BaseGuideStep setGuideSteps(List<BaseGuideStep> guidesList, JSONArray guideStepArray) {
        // Each valid entry is built, appended to guidesList and linked from the previous built
        // step. Entries that are not objects or that build to null are skipped without breaking
        // the chain: with [A, bad, C], A.next is C.
        if (guideStepArray != null && guideStepArray.length() > 0) {
            BaseGuideStep preGuideStep = null;
            for (int i = 0; i < guideStepArray.length(); i++) {
                JSONObject guideStepObject = guideStepArray.optJSONObject(i);
                if (guideStepObject != null) {
                    BaseGuideStep guideStep = buildGuideStep(guideStepObject);
                    if (guideStep != null) {
                        if (preGuideStep != null) {
                            preGuideStep.setNextStep(guideStep);
                        }
                        preGuideStep = guideStep;
                        guidesList.add(guideStep);
                    }
                }
            }
        }
        // Always returns null; callers use only the filled guidesList.
        return null;
    }


    /**
     * 构建试卷下的所有Part数据
     *
     * @param examPaper
     * @param partsArray
     */
    private void setPaperParts(ExamPaper examPaper, JSONArray partsArray) {
        if (partsArray != null && partsArray.length() > 0) {
            // Gson maps the part's plain fields; its guide steps are then built by hand through
            // setGuideSteps into the part's own list.
            Gson gson = new Gson();
            for (int i = 0; i < partsArray.length(); i++) {
                JSONObject partObject = partsArray.optJSONObject(i);
                if (partObject != null) {
                    ExamPart examPart = gson.fromJson(partObject.toString(), ExamPart.class);
                    if (examPart != null) {
                        JSONArray guideStepsArray = partObject.optJSONArray("guide_steps");
                        //解析part下与引导相关的引导节点数据
                        setGuideSteps(examPart.getGuideSteps(), guideStepsArray);
                        // Each step gets i, the position in the JSON array. Skipped non-object
                        // entries still count toward i.
                        for (BaseGuideStep baseGuideStep : examPart.getGuideSteps()) {
                            //构建了Part和part下的引导节点的关系
                            if (baseGuideStep instanceof BaseGuideStep) {
                                ((BaseGuideStep) baseGuideStep).setPartIndex(i);
                            }
                            //给TestGuideStep赋了题目信息
                            if (baseGuideStep instanceof TestGuideStep) {
                                ((TestGuideStep) baseGuideStep).setQuestions(examPart.getQuestions());
                                //给ConditionGuideStep赋值了题目和Condition的信息
                            } else if (baseGuideStep instanceof ConditionGuideStep) {
                                ConditionGuideStep conditionGuideStep = (ConditionGuideStep) baseGuideStep;
                                conditionGuideStep.setQuestions(examPart.getQuestions());
                                // Condition options are read again from this part's "configs" for
                                // each ConditionGuideStep; they are null when missing.
                                conditionGuideStep.setConditionOptions(getConditionStepOptions(partObject));
                            }
                        }
                        // Parts are appended in JSON order, and linkPartGuideStep relies on this
                        // order when it looks a part up by part_index.
                        examPaper.getParts().add(examPart);
                    }
                }
            }
        }
    }


    /**
     * 获取条件问卷式列表中按条件递进展示的选项信息
     *
     * @param partObject
     */
    private List<PartConditionOption> getConditionStepOptions(JSONObject partObject) {
        // Returns null when "configs" or its "condition_options" array is missing; an empty array
        // gives an empty list.
        JSONObject configObj = partObject.optJSONObject("configs");
        if (configObj != null) {
            JSONArray configOptionsJson = configObj.optJSONArray("condition_options");
            if (configOptionsJson != null) {
                // The anonymous TypeToken subclass keeps the generic type
                // List<PartConditionOption>, which Gson needs to build typed list elements.
                Type type = new TypeToken<List<PartConditionOption>>() {
                    {
                    }
                }.getType();
                return new Gson().fromJson(configOptionsJson.toString(), type);
            }
        }
        return null;
    }

    /**
     * 根据引导节点的数据解析出对应的值
     *
     * @param guideStepObject
     * @return
     */
    private BaseGuideStep buildGuideStep(JSONObject guideStepObject) {
        BaseGuideStep step = null;
        // step_type chooses the BaseGuideStep subclass, and "properties" is parsed by Gson into
        // the matching property class. If "properties" is missing, the step has no property.
        String stepType = guideStepObject.optString("step_type");
        JSONObject stepPropertyObj = guideStepObject.optJSONObject("properties");
        // A missing or empty step_type, or an unknown one (logged below), gives null, and
        // setGuideSteps then drops the entry.
        if (!TextUtils.isEmpty(stepType)) {
            switch (stepType) {
                // part 引导
                case "part_guide": {
                    step = new PartGuideStep();
                    if (stepPropertyObj != null) {
                        PartGuideProperty stepProperty = new Gson().fromJson(stepPropertyObj.toString(), PartGuideProperty.class);
                        step.setProperty(stepProperty);
                    }
                }
                break;
                // 条件问卷式列表引导
                case "condition_questionnaire_guide": {
                    step = new ConditionGuideStep();
                    if (stepPropertyObj != null) {
                        ConditionProperty stepProperty = new Gson().fromJson(stepPropertyObj.toString(), ConditionProperty.class);
                        step.setProperty(stepProperty);
                    }
                }
                break;
                // 测验引导
                case "test": {
                    step = new TestGuideStep();
                    if (stepPropertyObj != null) {
                        TestProperty stepProperty = new Gson().fromJson(stepPropertyObj.toString(), TestProperty.class);
                        step.setProperty(stepProperty);
                    }
                }
                break;
                // 记忆引导
                case "remember_guide":
                    step = new RememberGuideStep();
                    if (stepPropertyObj != null) {
                        RememberProperty stepProperty = new Gson().fromJson(stepPropertyObj.toString(), RememberProperty.class);
                        step.setProperty(stepProperty);
                    }
                    break;
                //内容引导
                case "content": {
                    step = new ContentGuideStep();
                    if (stepPropertyObj != null) {
                        ContentProperty stepProperty = new Gson().fromJson(stepPropertyObj.toString(), ContentProperty.class);
                        step.setProperty(stepProperty);
                    }
                }
                break;
                default: {
                    Log.e(TAG, "not find guidestep type:" + stepType);
                }
                break;
            }
        }

        return step;

    }


    /**
     * Unsubscribes only the parse subscription. The Retrofit call is not kept, so a response that
     * arrives later still starts a parse and reaches mDataListener.
     */
    public void clear() {
        if (examSubscriber != null) {
            examSubscriber.unsubscribe();
        }
    }
}
