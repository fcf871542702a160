/*
 * Wraps an ExpandableListView so that each group is a class and each child is a student, with
 * StudentListAdapter supplying the rows. The constructor installs the adapter and a child-click
 * handler once. Data arrives later through setData and the notify methods, which all forward to
 * the adapter. On a child click, the handler reads the class and student at that position and sets
 * the current education period from the class id. It then calls the listener set by
 * setOnStudentClickListener.
 */
package com.nd.slp.exam.teacher.widget.studentlist;

import android.content.Context;
import android.view.View;
import android.widget.ExpandableListView;

import com.nd.slp.exam.teacher.biz.CommonBiz;
import com.nd.slp.exam.teacher.biz.EduPeriodCacheBiz;

import java.util.List;

public class StudentListView {
    private StudentListAdapter mAdapter;
    private Context mContext;
    private ExpandableListView mListView;
    private OnStudentClickListener mListener;

    public StudentListView(Context context, ExpandableListView listview) {
        this.mContext = context;
        this.mListView = listview;
        // Created before setAdapter below, because the click handler and every other method read
        // this same adapter.
        this.mAdapter = new StudentListAdapter(mContext);
        // 去除默认提示图标
        mListView.setGroupIndicator(null);
        mListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            {
            }

            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
                // The listener is read at click time, so it may be set before or after
                // construction. With no listener set, a click does nothing and the current period
                // is left unchanged.
                if (mListener != null) {
                    ClassInfo classInfo = mAdapter.getGroup(groupPosition);
                    Student userInfo = mAdapter.getChild(groupPosition,childPosition);
                    // Done before the listener call, so the listener already sees the period for
                    // the clicked student's class. The period comes from the class id via
                    // CommonBiz, not from ClassInfo's edu_period field.
                    EduPeriodCacheBiz.getInstance().setCurrentEduPeriod(
                            CommonBiz.getPeriodByClassId(classInfo.getClassId()));
                    mListener.onChildClick(classInfo,userInfo,groupPosition,childPosition);
                }
                // Returning false reports the click as not consumed by this handler.
                return false;
            }
        });
        mListView.setAdapter(mAdapter);
    }

    public void expandGroup(int groupIndex) {
        // Ignores indexes past the last group: with two classes loaded, expandGroup(2) does
        // nothing.
        if (mAdapter.getGroupCount() > groupIndex) {
            mListView.expandGroup(groupIndex);
        }
    }

    public void setData(List<ClassEntity> data) {
        mAdapter.setData(data);
    }

    public void notifyDataSetChanged(){
        mAdapter.notifyDataSetChanged();
    }

    public void notifyDataSetInvalidated(){
        mAdapter.notifyDataSetInvalidated();
    }


    public interface OnStudentClickListener {
        /**
         * 学生被点击到调用
         * @param classInfo 所在班级的信息
         * @param user 学生基本信息
         * @param groupPosition 学生列表中该项所在的组位置
         * @param childPosition 在组中的位置
         */
        void onChildClick(ClassInfo classInfo, Student user, int groupPosition, int childPosition);
    }
    /**
     * 设置学生点击监听器
     */
    public void setOnStudentClickListener(OnStudentClickListener l) {
        mListener = l;
    }

    /**
     * Data for one group: a class and its student list, both stored as given. getClassName returns
     * null when no ClassInfo was supplied.
     */
    public static class ClassEntity {
        private ClassInfo classInfo;
        private List<Student> students;

        public ClassEntity(ClassInfo info, List<Student> list) {
            this.classInfo = info;
            this.students = list;
        }

        public ClassInfo getClassInfo() {
            return classInfo;
        }
        public List<Student> getStudents() {
            return students;
        }

        public String getClassName(){
            return classInfo != null ? classInfo.getClassName() : null;
        }
    }

    public static class ClassInfo{
        private String classId;
        private String className;
        private String gradeCode;
        /**
         * Stored for callers; the child-click handler in this class derives the period from
         * classId instead.
         */
        private String edu_period;

        public String getEdu_period() {
            return edu_period;
        }

        public void setEdu_period(String edu_period) {
            this.edu_period = edu_period;
        }

        public ClassInfo( String classId, String className, String gradeCode, String edu_period) {
            this.classId = classId;
            this.className = className;
            this.gradeCode = gradeCode;
            this.edu_period = edu_period;
        }

        public String getClassId() {
            return classId;
        }

        public String getClassName() {
            return className;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getGradeCode() {
            return gradeCode;
        }

        public void setGradeCode(String gradeCode) {
            this.gradeCode = gradeCode;
        }
    }

    public static class Student{
        private String uid;
        private String name;
        /**
         * An int resource id that stays 0 unless it is set.
         */
        private int defaultImageResid;
        private String student_status;

        public Student() {
        }

        public String getStudent_status() {
            return student_status;
        }

        public void setStudent_status(String student_status) {
            this.student_status = student_status;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getDefaultImageResid() {
            return defaultImageResid;
        }

        public void setDefaultImageResid(int defaultImageResid) {
            this.defaultImageResid = defaultImageResid;
        }
    }

}
