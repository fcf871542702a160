/*
 * Stores offline exam answers as JSON files in the app's private files directory, one file per
 * question, named from a random per-exam identifier plus the question id. A SharedPreferences file
 * maps each exam id and session pair to that identifier. putExamKey creates the identifier on the
 * first write, while getExamKey only reads it, so reading, locking and listing find nothing until
 * an answer has been written. A pending answer is locked by renaming it to a ".lock" name before
 * it is read, and is then either deleted or renamed back. File moves and identifier creation share
 * one monitor, and callers get the single instance through getInstance.
 */
package com.nd.slp.student.exam.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.nd.sdp.slp.common.utils.Log;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

public class ExamOfflineAnswerManager {

    /**
     * Joins both preference keys and file names: exam "e1" with session "s2" gives key
     * "e1_SLP_s2", and identifier U with question "q3" gives file "U_SLP_q3".
     */
    public static final String KEY_SPLIT_TAG = "_SLP_";

    private volatile static ExamOfflineAnswerManager mInstance;
    private static final String TAG = ExamOfflineAnswerManager.class.getName();

    private static final String OFFLINE_HOME_FILE = "slp_exam_offline_home";
    /**
     * Holds the exam/session-to-identifier map; filesDir is the directory where every answer file
     * lives.
     */
    private final SharedPreferences spHome;
    private final File filesDir;

    /**
     * Shared monitor so that writes, lock renames, restores, deletes and identifier creation never
     * interleave.
     */
    private final byte[] lock = new byte[0];

    /**
     * Only the preferences and files directory are kept, not the context itself.
     */
    private ExamOfflineAnswerManager(Context context) {
        spHome = context.getSharedPreferences(OFFLINE_HOME_FILE, Context.MODE_PRIVATE);
        filesDir = context.getFilesDir();
    }

    /**
     * 获取实例，单例
     */
    public static ExamOfflineAnswerManager getInstance(Context context) {
        // Double-checked creation; the volatile field lets other threads see the finished
        // instance, and the context passed on later calls is ignored.
        if (mInstance == null) {
            synchronized (PostAnswerManager.class) {
                if (mInstance == null) {
                    mInstance = new ExamOfflineAnswerManager(context);
                }
            }
        }
        return mInstance;
    }

    public boolean writeAnswerFile(CombinePostAnswerBean combineBean) {
        boolean blnSuccessful = false;
        synchronized (lock) {
            // Reuses or creates the identifier, so the first answer of an exam also registers the
            // exam.
            String uuid = putExamKey(combineBean.getExamId(), combineBean.getExamSessionId());
            File file = new File(filesDir.getPath() + File.separator + getQuestionFileName(uuid, combineBean.getAnswerBean().getId()));
            BufferedOutputStream answerOutput = null;
            try {
                // Passing false truncates an existing file, so a newer answer for the same
                // question replaces the older one; an already locked copy keeps its ".lock" name
                // and is not touched.
                answerOutput = new BufferedOutputStream(new FileOutputStream(file, false));
                String json = new Gson().toJson(combineBean);
                answerOutput.write(json.getBytes("UTF-8"));
                answerOutput.flush();
                // Set only after write and flush succeed; any exception leaves the result false.
                blnSuccessful = true;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (answerOutput != null) {
                    try {
                        answerOutput.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            lock.notify();
        }
        return blnSuccessful;
    }

    public CombinePostAnswerBean getCombinePostAnswerBean(ExamOfflineAnswerIntentBean keyBean) {
        CombinePostAnswerBean combinePostAnswerBean = null;
        // Null when no answer was ever written for this exam, in which case nothing is locked and
        // null is returned.
        String uuid = getExamKey(keyBean.getExamId(), keyBean.getExamSessionId());
        File questionLockFile = null;
        synchronized (lock) {
            if (!TextUtils.isEmpty(uuid)) {
                // A lock file left by an earlier call is reused, so a retried read returns the
                // same locked answer.
                questionLockFile = new File(filesDir + File.separator + getQuestionFileName(uuid, keyBean.getQuestionId() + ExamOfflineAnswerManager.ANSWER_FILE_LOCK_SUFFIX));
                if (!questionLockFile.exists()) {
                    File questionFile = new File(filesDir.getPath() + File.separator + getQuestionFileName(uuid, keyBean.getQuestionId()));
                    if (questionFile.exists()) {
                        // Moving the answer off its plain name means a later writeAnswerFile for
                        // this question creates a fresh file instead of overwriting the one being
                        // read.
                        boolean isRenamed = questionFile.renameTo(new File(questionFile.getPath() + ExamOfflineAnswerManager.ANSWER_FILE_LOCK_SUFFIX)); // 锁住答案文件
                        if (isRenamed) {
                            questionLockFile = new File(filesDir + File.separator + getQuestionFileName(uuid, keyBean.getQuestionId() + ExamOfflineAnswerManager.ANSWER_FILE_LOCK_SUFFIX));
                        }
                    }
                }
            }
            lock.notify();
        }
        // Reading happens outside the monitor because the locked file is no longer on
        // writeAnswerFile's path.
        if (questionLockFile != null && questionLockFile.exists()) {
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new InputStreamReader(new FileInputStream(questionLockFile), "UTF-8"));
                String line = null;
                StringBuilder builder = new StringBuilder();
                // Lines are joined without separators; Gson's default output is a single line, so
                // nothing is lost.
                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                }
                // An IO or parse error is only printed and the method returns null.
                combinePostAnswerBean = new Gson().fromJson(builder.toString(), CombinePostAnswerBean.class);
                Log.d(TAG, "new bean = " + (combinePostAnswerBean == null ? null : combinePostAnswerBean.getExamId()));
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JsonParseException e) {
                e.printStackTrace();
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return combinePostAnswerBean;
    }

    /**
     * 删除已锁定的答案文件
     */
    public boolean deleteLockedAnswerFile(ExamOfflineAnswerIntentBean keyBean) {
        boolean isDeleted = false;
        String uuid = getExamKey(keyBean.getExamId(), keyBean.getExamSessionId());
        synchronized (lock) {
            File questionLockFile = new File(filesDir + File.separator + getQuestionFileName(uuid, keyBean.getQuestionId() + ExamOfflineAnswerManager.ANSWER_FILE_LOCK_SUFFIX));
            if (questionLockFile.exists()) {
                // Returns false when no lock file exists or the delete fails.
                isDeleted = questionLockFile.delete();
            }
            lock.notify();
        }
        return isDeleted;
    }

    /**
     * 恢复文件名可能出现名称冲突
     * 此时直接删除锁定文件
     */
    public boolean restoreLockedAnswerFile(ExamOfflineAnswerIntentBean keyBean) {
        boolean isSuccessful = false;
        String uuid = getExamKey(keyBean.getExamId(), keyBean.getExamSessionId());
        if (TextUtils.isEmpty(uuid)) {
            return isSuccessful;
        } else {
            synchronized (lock) {
                File questionFile = new File(filesDir.getPath() + File.separator + getQuestionFileName(uuid, keyBean.getQuestionId()));
                // If a newer unlocked answer was written while this one was locked, the newer one
                // is kept and the locked copy is discarded below.
                if (!questionFile.exists()) { // 没有恢复情况下的文件，直接改名
                    File questionLockFile = new File(filesDir + File.separator + getQuestionFileName(uuid, keyBean.getQuestionId() + ExamOfflineAnswerManager.ANSWER_FILE_LOCK_SUFFIX));
                    isSuccessful = questionLockFile.renameTo(questionFile);
                }
                // Also reached when the rename fails; re-entering the same monitor inside
                // deleteLockedAnswerFile is allowed because Java monitors are reentrant, so true
                // means the lock file is gone, restored or dropped.
                if (!isSuccessful) {
                    isSuccessful = deleteLockedAnswerFile(keyBean);
                }
                lock.notify();
            }
        }
        return isSuccessful;
    }

    public List<String> getOfflineAnswersOfExam(String examId, String examSessionId) {
        String uuid = getExamKey(examId, examSessionId);
        List<String> answerList = new ArrayList<>();
        if (!TextUtils.isEmpty(uuid)) {
            // The filter is built from the "identifier_SLP_" prefix shared by this exam's answer
            // files.
            OfflineAnswerFileNameFilter nameFilter = new OfflineAnswerFileNameFilter(uuid + KEY_SPLIT_TAG);
            String[] names = filesDir.list(nameFilter);
            // Arrays.asList returns a fixed-size list backed by the array: sorting works, but
            // adding or removing throws.
            answerList = Arrays.asList(names);
            // locked files first
            Collections.sort(answerList, new Comparator<String>() {
                {
                }

                @Override
                public int compare(String lhs, String rhs) {
                    // Locked names sort before unlocked ones, and equal kinds compare as 0 so the
                    // stable sort keeps their listing order; ["U_SLP_a", "U_SLP_b.lock"] becomes
                    // ["U_SLP_b.lock", "U_SLP_a"].
                    if (lhs.endsWith(ExamOfflineAnswerManager.ANSWER_FILE_LOCK_SUFFIX) && !rhs.endsWith(ExamOfflineAnswerManager.ANSWER_FILE_LOCK_SUFFIX)) {
                        return -1;
                    } else if (!lhs.endsWith(ExamOfflineAnswerManager.ANSWER_FILE_LOCK_SUFFIX) && rhs.endsWith(ExamOfflineAnswerManager.ANSWER_FILE_LOCK_SUFFIX)) {
                        return 1;
                    }
                    return 0;
                }
            });
        }
        return answerList;
    }

    /**
     * Created under the monitor so two first writes for one exam cannot make two identifiers;
     * apply saves in the background, but getString sees the new value at once.
     */
    public String putExamKey(String examId, String examSessionId) {
        synchronized (lock) {
            String uuid = spHome.getString(getHomeKey(examId, examSessionId), null);
            if (TextUtils.isEmpty(uuid)) {
                uuid = UUID.randomUUID().toString();
                SharedPreferences.Editor editor = spHome.edit();
                editor.putString(getHomeKey(examId, examSessionId), uuid);
                editor.apply();
            }
            lock.notify();
            return uuid;
        }
    }

    /**
     * Never creates an identifier; returns null for an exam with no stored answers.
     */
    public String getExamKey(String examId, String examSessionId) {
        return spHome.getString(getHomeKey(examId, examSessionId), null);
    }

    private String getHomeKey(String examId, String examSessionId) {
        return examId + KEY_SPLIT_TAG + examSessionId;
    }

    private String getQuestionFileName(String uuid, String questionId) {
        return uuid + KEY_SPLIT_TAG + questionId;
    }

    /**
     * Appended to the question id, so question "q3" locks as "U_SLP_q3.lock".
     */
    public static final String ANSWER_FILE_LOCK_SUFFIX = ".lock";
}
