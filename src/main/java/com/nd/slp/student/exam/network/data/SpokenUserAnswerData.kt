package com.nd.slp.student.exam.network.data

import android.os.Parcelable
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import kotlinx.android.parcel.RawValue

/**
 * Parcelize builds the parcel code from the constructor properties, so each nested type below is
 * itself Parcelable. A property added here is written to the parcel too.
 */
@Parcelize
data class SpokenUserAnswerData(
        val questionId: String,
        val answerState: String,
        val isEvaluation: Boolean,
        val answer: Answer,
        val attachments: @RawValue JsonObject,
        val questionState: QuestionState,
        val evaluationResults: EvaluationResults
) : Parcelable {
        @Parcelize
        data class Answer(
                @SerializedName("answer_result") val answerResult: Boolean,
                @SerializedName("correct_response") val correctResponses: List<CorrectResponse>,
                @SerializedName("user_response") val userResponses: @RawValue JsonArray
        ) : Parcelable {
                @Parcelize
                data class CorrectResponse(
                        val sectionId: String,
                        val content: String,
                        val voiceUrl: String,
                        val sectionType: String,
                        val myVoices: @RawValue JsonArray
                ) : Parcelable
        }

        @Parcelize
        data class QuestionState(
                val exerciseState: String,
                val mode: String,
                val pages: Pages,
                val myVoiceList: @RawValue JsonArray,
                val sections: @RawValue JsonArray
        ) : Parcelable {
                @Parcelize
                data class Pages(
                        val current: Int,
                        val count: Int
                ) : Parcelable
        }

        @Parcelize
        data class EvaluationResults(
                val summary: Summary,
                val details: List<Detail>
        ) : Parcelable {
                @Parcelize
                data class Summary(
                        val rank: String,
                        val score: Int
                ) : Parcelable

                @Parcelize
                data class Detail(
                        val rank: String,
                        val score: Int
                ) : Parcelable
        }

        @Parcelize
        data class Attachment(
                val id: String,
                var content: String,
                val type: String,
                val format: String,
                var url: String)
                : Parcelable
}
