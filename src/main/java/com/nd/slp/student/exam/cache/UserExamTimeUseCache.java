/*
 * Stores one ExamAnswerTimeInfo per key, as Gson JSON, in a private SharedPreferences file of the
 * application context. Reads run on the caller's thread. Updates and removals are queued and
 * written one at a time on a background thread with commit, in the order they were called.
 */
package com.nd.slp.student.exam.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.nd.slp.student.exam.vm.ExamAnswerTimeInfo;
import com.nd.smartcan.appfactory.AppFactory;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The time a student has spent on each question of an exam, kept per key (user and exam) on the
 * device, so an exam left and taken up again goes on counting; cleared when the exam is handed in.
 */
public final class UserExamTimeUseCache {
    private static final String PREFS = "slp_exam_time_use";
    /**
     * A single writer thread keeps writes in call order, so a clean queued after an update is the
     * one that lasts.
     */
    private static final Executor WRITER = Executors.newSingleThreadExecutor();
    private static final Gson GSON = new Gson();

    private UserExamTimeUseCache() {
    }

    private static SharedPreferences prefs() {
        return AppFactory.instance().getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The kept times of key, or null when there are none. */
    public static ExamAnswerTimeInfo getExamAnswerTimeInfoCache(String key) {
        // Both a missing key and a removed key read as null.
        String json = prefs().getString(key, null);
        return json == null ? null : GSON.fromJson(json, ExamAnswerTimeInfo.class);
    }

    public static void updateCacheAsync(final String key, ExamAnswerTimeInfo info) {
        // Serialized on the calling thread, so later changes to info do not alter what gets
        // written.
        final String json = GSON.toJson(info);
        WRITER.execute(new Runnable() {
            @Override
            public void run() {
                prefs().edit().putString(key, json).commit();
            }
        });
    }

    public static void cleanCacheAsync(final String key) {
        WRITER.execute(new Runnable() {
            @Override
            public void run() {
                prefs().edit().remove(key).commit();
            }
        });
    }
}
