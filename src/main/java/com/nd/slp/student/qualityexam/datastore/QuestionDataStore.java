/*
 * Fetches the question definitions for one guide step and turns the JSON reply into typed question
 * objects. getQuestions reads the current paper from the ExamAction singleton, joins the step's
 * question ids into one comma list and enqueues a Retrofit call. The reply body goes to
 * buildPaperData, which runs convertData and getQuestion inside an Observable passed to
 * RequestClient.ioToMainThread. Results and parse errors reach mDataListener, which getQuestions
 * stores and clear() drops. clear() also unsubscribes the latest questionSubscriber, and the null
 * checks in the callbacks keep a late result from reaching a cleared listener.
 */
package com.nd.slp.student.qualityexam.datastore;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.nd.sdp.slp.common.utils.Log;
import com.nd.sdp.slp.sdk.network.RequestClient;
import com.nd.slp.student.qualityexam.doexam.ExamAction;
import com.nd.slp.student.qualityexam.doexam.ExamPaper;
import com.nd.slp.student.qualityexam.doexam.ExamPartQuestion;
import com.nd.slp.student.qualityexam.doexam.IRequestDataListener;
import com.nd.slp.student.qualityexam.guidestep.TestGuideStep;
import com.nd.slp.student.qualityexam.model.QuestionModel;
import com.nd.slp.student.qualityexam.network.QualityService;
import com.nd.slp.student.qualityexam.question.BaseQuestion;
import com.nd.slp.student.qualityexam.question.ConditionQuestion;
import com.nd.slp.student.qualityexam.question.EmotionQuestion;
import com.nd.slp.student.qualityexam.question.ImageSearchQuestion;
import com.nd.slp.student.qualityexam.question.SeqRememberQuestion;
import com.nd.slp.student.qualityexam.question.SingleChoiceQuestion;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;

public class QuestionDataStore {
    private static final String TAG = "QuestionDataStore";
    /**
     * Holds the subscriber of the most recent buildPaperData run; each run replaces it, so clear()
     * only unsubscribes the latest one.
     */
    private Subscriber questionSubscriber;
    /**
     * Set by every getQuestions call and nulled by clear(); every delivery path except onFailure
     * checks it for null first.
     */
    private IRequestDataListener mDataListener;

    public void getQuestions(Context context, TestGuideStep testGuideStep,
                             final IRequestDataListener listener) {

        mDataListener = listener;
        ExamPaper paper = ExamAction.getInstance().getExamPaper();

        // Each failed precondition reports through the listener and returns before any request is
        // made; a missing paper is reported first even when the step is also null.
        if (paper == null) {
            listener.onFail("Paper object is null");
            return;
        } else if (testGuideStep == null) {
            listener.onFail("TestGuideStep object is null");
            return;
        } else if (testGuideStep.getQuestions() == null) {
            listener.onFail(" TestGuideStep getQuestions() is null");
            return;
        }

        StringBuilder sbQuestionIds = new StringBuilder();

        // Every id is followed by a comma, so ids 3 and 7 give "3,7," with a trailing comma; an
        // empty question list gives "" and the request is still sent.
        for (ExamPartQuestion partQuestion : testGuideStep.getQuestions()) {
            sbQuestionIds.append(partQuestion.getId());
            sbQuestionIds.append(",");
        }
        Log.d(TAG,"QuestionIds :" +sbQuestionIds.toString());

        QualityService service = RequestClient.buildService(context, QualityService.class);

        Call<ResponseBody> call = service.getQuestion(paper.getExamId(),
                paper.getSessionId(),
                sbQuestionIds.toString());

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Exceptions raised while reading the body are reported here unless clear() has
                // run. Parse errors arrive later through questionSubscriber.onError.
                try {
                    // Retrofit's body() is null for an unsuccessful HTTP response, so string()
                    // then throws and the catch below reports that exception's message.
                    String result = response.body()
                            .string();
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
                // Uses the listener parameter rather than mDataListener, so a transport failure is
                // still reported after clear().
                listener.onFail(t.getMessage());
            }
        });
    }

    private void buildPaperData(final String examJson) {
        Observable<List<BaseQuestion>> observablePaper =
                Observable.create(new Observable.OnSubscribe<List<BaseQuestion>>() {
                    @Override
                    public void call(Subscriber<? super List<BaseQuestion>> subscriber) {
                        try {
                            Log.d(TAG, "Observable.OnSubscribe call ");
                            // convertData runs inside the subscription, so a malformed reply (for
                            // example a top-level object instead of an array) becomes onError
                            // instead of a crash.
                            subscriber.onNext(convertData(examJson));
                            subscriber.onCompleted();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            subscriber.onError(ex);
                        }
                    }
                });

        questionSubscriber = new Subscriber<List<BaseQuestion> >() {
            @Override
            public void onCompleted() {
                Log.d(TAG, "questionSubscriber onCompleted ");
            }

            @Override
            public void onError(Throwable e) {
                if (mDataListener != null) {
                    mDataListener.onFail(e.getMessage());
                }
                e.printStackTrace();
                Log.d(TAG, "questionSubscriber onError ");
            }

            @Override
            public void onNext(List<BaseQuestion> questionList) {
                Log.d(TAG, "questionSubscriber onNext ");
                if (mDataListener != null) {
                    mDataListener.onSucess(questionList);
                }
            }
        };

        // The subscriber is stored before subscribing so clear() can cancel it while the parse is
        // still pending.
        RequestClient.ioToMainThread(observablePaper, questionSubscriber);
    }

    /**
     * Expects a top-level JSON array. Entries that are not objects, or whose type or properties
     * are missing or unrecognised, are skipped, so the list can be shorter than the array. An
     * empty array yields an empty list, which is still delivered as success.
     */
    private List<BaseQuestion> convertData(String questionsJson) throws Exception {
        JSONArray questionArray = new JSONArray(questionsJson);
        BaseQuestion baseQuestion;
        List<BaseQuestion> baseQuestionList = new ArrayList<>();

        Gson gson = new Gson();
        for (int i = 0; i < questionArray.length(); i++) {
            JSONObject questionObject = questionArray.optJSONObject(i);
            if (questionObject != null) {
                // The properties payload is parsed separately from the outer object, so id and
                // question_type are read from the outer object through QuestionModel and copied
                // onto the built question.
                QuestionModel questionModel = gson.fromJson(questionObject.toString(), QuestionModel.class);
                baseQuestion = getQuestion(questionObject);
                if (baseQuestion != null) {
                    baseQuestion.setId(questionModel.getId());
                    baseQuestion.setQuestion_type(questionModel.getQuestion_type());
                    baseQuestionList.add(baseQuestion);
                }
            }
        }

        return baseQuestionList;
    }

    private BaseQuestion getQuestion(JSONObject questionObject) {
        BaseQuestion question = null;

        // optString returns "" for a missing key, and returns the JSON text when "properties"
        // holds a nested object; that text is what Gson parses below.
        String qType = questionObject.optString("question_type");
        String propertyJson = questionObject.optString("properties");

        if (TextUtils.isEmpty(qType) || TextUtils.isEmpty(propertyJson)) {
            Log.d(TAG, "解析QuestionJsonObject取得空数据");
            return null;
        }

        Gson gson = new Gson();
        // Maps the type string to a question class: FindDifference builds an ImageSearchQuestion
        // and SequenceRemember builds a SeqRememberQuestion. Any other string returns null, and
        // convertData then drops the entry.
        switch (qType) {
            case "SingleChoice":
                question = gson.fromJson(propertyJson, SingleChoiceQuestion.class);
                break;
            case "EmotionUnderstanding":
                question = gson.fromJson(propertyJson, EmotionQuestion.class);
                break;
            case "ConditionQuestionnaire":
                question = gson.fromJson(propertyJson, ConditionQuestion.class);
                break;
            case "FindDifference":
                question = gson.fromJson(propertyJson, ImageSearchQuestion.class);
                break;
            case "SequenceRemember":
                question = gson.fromJson(propertyJson, SeqRememberQuestion.class);
                break;
            default:
                break;
        }

        return question;
    }

    /**
     * Can be called before any getQuestions call; both fields are null-checked.
     */
    public void clear() {
        if (questionSubscriber != null) {
            questionSubscriber.unsubscribe();
        }

        if (mDataListener != null) {
            mDataListener = null;
        }
    }
}
