/*
 * Holds one spoken-question answer record: its id and states, the user's answer, attachments,
 * question state and evaluation results, each group as a nested data class. The free-form JSON
 * parts are kept as Gson JsonObject or JsonArray trees rather than typed classes. The
 * SerializedName keys on Answer suggest Gson fills this tree from JSON, while Parcelable lets it
 * travel between Android components.
 */
package com.nd.slp.student.exam.network.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.WriteWith

/**
 * Parcelize builds the parcel code from the constructor properties, so each nested type below is
 * itself Parcelable, and each JSON value is written as its text by the parcelers at the end. A
 * property added here is written to the parcel too.
 */
@Parcelize
data class SpokenUserAnswerData(
        val questionId: String,
        val answerState: String,
        val isEvaluation: Boolean,
        val answer: Answer,
        val attachments: @WriteWith<JsonObjectParceler> JsonObject,
        val questionState: QuestionState,
        val evaluationResults: EvaluationResults
) : Parcelable {
        /**
         * Only these properties carry SerializedName, so Gson maps them from the snake_case keys
         * answer_result, correct_response and user_response. The other properties use their own
         * names as keys.
         */
        @Parcelize
        data class Answer(
                @SerializedName("answer_result") val answerResult: Boolean,
                @SerializedName("correct_response") val correctResponses: List<CorrectResponse>,
                @SerializedName("user_response") val userResponses: @WriteWith<JsonArrayParceler> JsonArray
        ) : Parcelable {
                /**
                 * One section's expected content and voice URL, with the user's recordings kept as
                 * a raw JSON array.
                 */
                @Parcelize
                data class CorrectResponse(
                        val sectionId: String,
                        val content: String,
                        val voiceUrl: String,
                        val sectionType: String,
                        val myVoices: @WriteWith<JsonArrayParceler> JsonArray
                ) : Parcelable
        }

        @Parcelize
        data class QuestionState(
                val exerciseState: String,
                val mode: String,
                val pages: Pages,
                val myVoiceList: @WriteWith<JsonArrayParceler> JsonArray,
                val sections: @WriteWith<JsonArrayParceler> JsonArray
        ) : Parcelable {
                /**
                 * Paging position as current and count, stored as given with no range check.
                 */
                @Parcelize
                data class Pages(
                        val current: Int,
                        val count: Int
                ) : Parcelable
        }

        /**
         * Summary and Detail have the same fields but stay separate types.
         */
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

        /**
         * Unlike the other classes, content and url are var, so they can be changed after
         * construction.
         */
        @Parcelize
        data class Attachment(
                val id: String,
                var content: String,
                val type: String,
                val format: String,
                var url: String)
                : Parcelable

        object JsonObjectParceler : Parceler<JsonObject> {
                /**
                 * Each value is one string in the parcel, so read and write stay aligned; parse or
                 * asJsonObject throws if the text is not a JSON object.
                 */
                override fun create(parcel: Parcel): JsonObject = JsonParser().parse(parcel.readString()).asJsonObject
                override fun JsonObject.write(parcel: Parcel, flags: Int) = parcel.writeString(toString())
        }

        object JsonArrayParceler : Parceler<JsonArray> {
                /**
                 * For example, the array [1,2] is written as the text "[1,2]" and read back as a
                 * two-element JsonArray.
                 */
                override fun create(parcel: Parcel): JsonArray = JsonParser().parse(parcel.readString()).asJsonArray
                override fun JsonArray.write(parcel: Parcel, flags: Int) = parcel.writeString(toString())
        }
}
