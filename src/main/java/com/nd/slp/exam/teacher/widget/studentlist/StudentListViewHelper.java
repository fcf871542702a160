/*
 * Builds the adapter's group data from a map of class id to user records. Each class id is matched
 * against the cached class list for the current course, and ids with no match are dropped. Users
 * become Student entries with a default avatar and are sorted by the toneless pinyin spelling of
 * their names. An optional template entry is then put at the head of every class. Last, the
 * classes are sorted the same way by class name.
 */
package com.nd.slp.exam.teacher.widget.studentlist;

import android.text.TextUtils;

import com.github.stuxuhai.jpinyin.PinyinFormat;
import com.github.stuxuhai.jpinyin.PinyinHelper;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.biz.teacher.UserInfoCacheBiz;
import com.nd.sdp.slp.sdk.biz.teacher.entity.SimpleClassInfo;
import com.nd.sdp.slp.sdk.biz.teacher.entity.UserInfo;
import com.nd.slp.exam.teacher.widget.studentlist.StudentListView.ClassEntity;
import com.nd.slp.exam.teacher.widget.studentlist.StudentListView.ClassInfo;
import com.nd.slp.exam.teacher.widget.studentlist.StudentListView.Student;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class StudentListViewHelper {
    /**
     * Returns a new list and leaves the map as it is; a null map throws at keySet. When
     * unlimitedTemplate is given, the same instance heads every class's student list.
     */
    public static List<ClassEntity> transferToClassEntity(Map<String, List<UserInfo>> studentsInfo,
                                                          StudentListView.Student unlimitedTemplate) {
        List<ClassEntity> classEntities = new ArrayList<ClassEntity>();
        Iterator<String> iterator = studentsInfo.keySet().iterator();
        while (iterator.hasNext()) {
            List<Student> mStudents = new ArrayList<>();
            String classId;
            try {
                classId = iterator.next();
            } catch (Exception e) {
                return transferToClassEntity(studentsInfo, unlimitedTemplate);
            }
            ClassInfo classInfo = getClassInfo(classId);
            if (classInfo != null) {
                //填充学生数据
                List<UserInfo> users = studentsInfo.get(classId);
                transferToStudent(mStudents, users);
                //对学生排序
                Collections.sort(mStudents, new StudentComparator());
                //前置不限班级
                if (unlimitedTemplate != null) {
                    // Inserted after sorting, so the template stays first whatever its name.
                    mStudents.add(0, unlimitedTemplate);
                }

                classEntities.add(new ClassEntity(classInfo, mStudents));
            }
        }
        //对班级进行排序
        Collections.sort(classEntities, new ClassComparator());
        return classEntities;
    }

    /**
     * Appends to the given list and returns that same list; a null users list adds nothing. The
     * uid is stored as the id string, which the adapter later parses as a long.
     */
    public static List<StudentListView.Student> transferToStudent(List<StudentListView.Student> mStudents, List<UserInfo> users) {
        if (users != null) {
            for (com.nd.sdp.slp.sdk.biz.teacher.entity.UserInfo userInfo : users) {
                Student student = new Student();
                student.setName(userInfo.getReal_name());
                student.setUid(userInfo.getId());
                student.setDefaultImageResid(R.drawable.slp_te_avatar_default_small);
                student.setStudent_status(userInfo.getStudent_status());
                mStudents.add(student);
            }
        }
        return mStudents;
    }

    public static class ClassComparator implements Comparator<ClassEntity> {

        @Override
        public int compare(ClassEntity t1, ClassEntity t2) {
            // A null entity or class name compares as equal to the other side, so such a pair's
            // order is left to the sort.
            if (t1 == null || t2 == null || t1.getClassName() == null || t2.getClassName() == null) {
                return 0;
            }
            try {
                // Class names are compared by their toneless pinyin with no separator, so Chinese
                // names sort by pronunciation. If conversion fails, the pair compares as equal.
                String name1 = PinyinHelper.convertToPinyinString(t1.getClassName(), "", PinyinFormat.WITHOUT_TONE);
                String name2 = PinyinHelper.convertToPinyinString(t2.getClassName(), "", PinyinFormat.WITHOUT_TONE);
                return name1.compareTo(name2);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }
    }

    public static class StudentComparator implements Comparator<Student> {

        @Override
        public int compare(Student student1, Student student2) {
            // A null student or empty name sorts before every named student, and such entries
            // compare as equal among themselves.
            boolean has1 = student1 != null && !TextUtils.isEmpty(student1.getName());
            boolean has2 = student2 != null && !TextUtils.isEmpty(student2.getName());
            if (!has1 || !has2) {
                return has1 == has2 ? 0 : (has1 ? 1 : -1);
            }
            try {
                // Named students are compared by the toneless pinyin of their names, joined with
                // no separator. A conversion failure prints the trace and treats the pair as
                // equal.
                String name1 = PinyinHelper.convertToPinyinString(student1.getName(), "", PinyinFormat.WITHOUT_TONE);
                String name2 = PinyinHelper.convertToPinyinString(student2.getName(), "", PinyinFormat.WITHOUT_TONE);
                return name1.compareTo(name2);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }
    }

    /**
     * Returns null for an empty id, when the cache has no class list, or when no cached class has
     * this id. Otherwise it uses the first class whose class_id matches.
     */
    public static ClassInfo getClassInfo(String classId) {
        ClassInfo classInfo = null;
        String className;
        String classGrade;
        String classEduPeriod;
        if (TextUtils.isEmpty(classId)) {
            return null;
        }
        List<SimpleClassInfo> mClassList = UserInfoCacheBiz.instance().getClassListForCurCourse();
        if (mClassList == null) {
            return null;
        }
        for (int i = 0; i < mClassList.size(); i++) {
            SimpleClassInfo mSimpleClassInfo = mClassList.get(i);
            if (classId.equals(mSimpleClassInfo.getClass_id())) {
                className = mSimpleClassInfo.getClass_id();
                classGrade = mSimpleClassInfo.getGrade();
                classEduPeriod = mSimpleClassInfo.getEdu_period();
                // The constructor receives the class id in its name slot; setClassName below puts
                // the cached class_name in its place.
                classInfo = new ClassInfo(classId, className, classGrade, classEduPeriod);
                classInfo.setClassId(mSimpleClassInfo.getClass_id());
                classInfo.setClassName(mSimpleClassInfo.getClass_name());
                break;
            }
        }
        return classInfo;
    }

}
