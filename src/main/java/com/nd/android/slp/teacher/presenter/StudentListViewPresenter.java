/*
 * Base presenter for screens that list a teacher's students grouped by class. refreshData loads
 * every student asynchronously from the user cache. A non-null map is turned into class entities
 * on a background AsyncTask, along with the first item the subclass supplies. Back on the main
 * thread, the classes are sorted into the order of the teacher's class list for the current course
 * and then handed to the view. A null map shows the empty view, and a failed load shows the
 * failure view.
 */
package com.nd.android.slp.teacher.presenter;

import android.os.AsyncTask;

import com.nd.android.slp.teacher.presenter.viewintf.IStudentListView;
import com.nd.android.slp.teacher.widget.studentlist.StudentListView;
import com.nd.android.slp.teacher.widget.studentlist.StudentListViewHelper;
import com.nd.sdp.slp.sdk.biz.teacher.UserInfoCacheBiz;
import com.nd.sdp.slp.sdk.biz.teacher.entity.SimpleClassInfo;
import com.nd.sdp.slp.sdk.biz.teacher.entity.UserInfo;
import com.nd.sdp.slp.sdk.teacer.base.BasePresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public abstract class StudentListViewPresenter<T extends IStudentListView> extends BasePresenter<T> {

    @Override
    public void refreshData() {
        loadStudents();
    }

    public void loadStudents() {
        UserInfoCacheBiz.instance().getAllStudentsAsync(new UserInfoCacheBiz.IGetStudentData() {
            @Override
            public void onSuccess(Map<String, List<UserInfo>> map) {
                if (map != null) {
                    StudentListView.Student student = getFirstItemObject();
                    // Each load creates and executes a new task, because an AsyncTask instance
                    // runs only once.
                    new TransferToClassEntityTask(map, student).execute();
                } else {
                    getView().showEmptyView();
                }
            }

            @Override
            public void onFail() {
                showFailureView();
            }
        });
    }

    /**
     * The Student the subclass returns is passed into the conversion together with the student
     * map.
     */
    public abstract StudentListView.Student getFirstItemObject();

    /**
     * This is an inner class rather than a static nested one, so onPostExecute can call the
     * presenter's getView().
     */
    class TransferToClassEntityTask extends AsyncTask<Void, Void, List<StudentListView.ClassEntity>> {
        private Map<String, List<UserInfo>> map;
        private StudentListView.Student student;

        public TransferToClassEntityTask(Map<String, List<UserInfo>> map, StudentListView.Student student) {
            this.map = map;
            this.student = student;
        }

        @Override
        protected List<StudentListView.ClassEntity> doInBackground(Void... params) {
            // The conversion runs on the AsyncTask's background thread, away from the UI thread.
            return StudentListViewHelper.transferToClassEntity(map, student);
        }

        @Override
        protected void onPostExecute(List<StudentListView.ClassEntity> list) {
            // If the view is gone by the time the task finishes, the result is dropped.
            if (getView() != null) {
                List<SimpleClassInfo> teacherClasses = UserInfoCacheBiz.instance().getClassListForCurCourse();
                // If the entity list or the teacher's class list is null, sorting is skipped and
                // the list goes to the view as it is, even when it is null.
                if (list != null && teacherClasses != null) {
                    final List<String> classIds = new ArrayList<>();
                    // The ids are collected in the teacher's class order, and each index in this
                    // list becomes a sort key.
                    for (int i = 0; i < teacherClasses.size(); i++) {
                        SimpleClassInfo tc = teacherClasses.get(i);
                        classIds.add(tc.getClass_id());
                    }
                    // Order classes as the teacher's class list for the current course does
                    Collections.sort(list, new Comparator<StudentListView.ClassEntity>() {
                        @Override
                        public int compare(StudentListView.ClassEntity o1, StudentListView.ClassEntity o2) {
                            String cls1 = o1.getClassInfo().getClassId();
                            String cls2 = o2.getClassInfo().getClassId();
                            int index1 = classIds.indexOf(cls1);
                            int index2 = classIds.indexOf(cls2);
                            // Example: with ids [c1, c2, c3], comparing c3 with c1 gives 2 - 0 =
                            // 2, so c1 sorts first. If either class id is not in the list, the two
                            // entries compare as equal.
                            if (index1 != -1 && index2 != -1) {
                                return index1 - index2;
                            } else {
                                return 0;
                            }
                        }
                    });
                }
                getView().initStudentListView(list);
            }
        }
    }
}
