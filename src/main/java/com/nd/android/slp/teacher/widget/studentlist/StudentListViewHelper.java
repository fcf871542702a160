/*
 * Builds the grouped, pinyin-ordered data for the student list. transferToClassEntity walks a map
 * from class id to users and looks each id up in the cached class list for the current course
 * through getClassInfo. It converts that class's users with transferToStudent, sorts them with
 * StudentComparator, optionally puts a shared first item in front, and at the end sorts the
 * classes with ClassComparator. Ids not found in the cache are dropped together with their users.
 * Both comparators compare toneless pinyin strings, so the order follows the Latin spelling of the
 * pronunciation rather than the characters' code points.
 */
package com.nd.android.slp.teacher.widget.studentlist;

import android.text.TextUtils;

import com.github.stuxuhai.jpinyin.PinyinFormat;
import com.github.stuxuhai.jpinyin.PinyinHelper;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.biz.teacher.UserInfoCacheBiz;
import com.nd.sdp.slp.sdk.biz.teacher.entity.SimpleClassInfo;
import com.nd.sdp.slp.sdk.biz.teacher.entity.UserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 此类用于对学生列表数据进行转换,按拼音排序
 */
@SuppressWarnings("unused")
public class StudentListViewHelper {

    /***
     * 转换为班级列表
     */
    public static List<StudentListView.ClassEntity> transferToClassEntity(Map<String, List<UserInfo>> map,
                                                                            StudentListView.Student firstItem) {
        List<StudentListView.ClassEntity> list = new ArrayList<>();
        Iterator<String> ids = map.keySet().iterator();
        while (ids.hasNext()) {
            // 这里是学生列表
            List<StudentListView.Student> students = new ArrayList<>();
            // 班级ID
            String classId;
            // If next() throws, for example a ConcurrentModificationException when the map changes
            // during the walk, the partial list is discarded and the whole conversion restarts on
            // the map as it now stands. The recursion repeats for as long as the iteration keeps
            // failing.
            try {
                classId = ids.next();
            } catch (Exception e) {
                // 当ids.next()异常的时候再重跑一遍
                list = transferToClassEntity(map, firstItem);
                return list;
            }
            // 得到这个班级的班级信息
            StudentListView.ClassInfo info = getClassInfo(classId);
            if (info != null) {
                // A null user list adds no students, so the class still appears, holding only the
                // first item if one was given.
                List<UserInfo> users = map.get(classId);
                // 转换为学生信息
                transferToStudent(students, users);
                // 学生按拼音排序
                Collections.sort(students, new StudentComparator());
                // 将首项目插进去
                if (null != firstItem) {
                    // The first item is inserted after sorting so it stays at index 0. The same
                    // object is placed at the head of every class's list.
                    students.add(0, firstItem);
                }

                list.add(new StudentListView.ClassEntity(info, students));
            }
        }

        // 班级按拼音排序
        Collections.sort(list, new ClassComparator());
        return list;
    }

    /**
     * Appends to the given list and returns that same list; a null user list leaves it unchanged.
     * Every student gets the small default avatar drawable, and its name, id and status are copied
     * from the user.
     */
    public static List<StudentListView.Student> transferToStudent(List<StudentListView.Student> students,
                                                                  List<UserInfo> list) {
        if (list != null) {

            for (UserInfo user : list) {
                StudentListView.Student student = new StudentListView.Student();
                student.setName(user.getReal_name());
                student.setUid(user.getId());
                student.setDefaultImageResid(R.drawable.slp_avatar_default_small);
                student.setStudent_status(user.getStudent_status());
                students.add(student);
            }
        }
        return students;
    }

    /***
     * 获取班级信息
     */
    public static StudentListView.ClassInfo getClassInfo(String classId) {
        // Returns null when the id is empty, the cached class list is null or no entry matches;
        // the first matching entry wins.
        StudentListView.ClassInfo classInfo = null;
        if (!TextUtils.isEmpty(classId)) {
            List<SimpleClassInfo> list = UserInfoCacheBiz.instance().getClassListForCurCourse();
            if (null != list) {
                for (int i = 0; i < list.size(); i++) {
                    SimpleClassInfo info = list.get(i);
                    if (classId.equals(info.getClass_id())) {
                        // The constructor receives the class id as the name. setClassName then
                        // replaces it with the real class_name, and setClassId only sets the same
                        // id again; grade and education period come from the constructor alone.
                        String className = info.getClass_id();
                        String gradeCode = info.getGrade();
                        classInfo = new StudentListView.ClassInfo(classId, className, gradeCode, info.getEdu_period());
                        classInfo.setClassId(info.getClass_id());
                        classInfo.setClassName(info.getClass_name());
                        return classInfo;
                    }
                }

            }
        }

        return classInfo;
    }

    public static class StudentComparator implements Comparator<StudentListView.Student> {

        @Override
        public int compare(StudentListView.Student student1, StudentListView.Student student2) {
            // Names compare by toneless pinyin with no separator, e.g. "张三" becomes "zhangsan". A
            // null student or empty name sorts before every named student, and such entries compare
            // as equal among themselves. A conversion failure compares as equal.
            if (student1 != null
                    && !TextUtils.isEmpty(student1.getName())
                    && student2 != null
                    && !TextUtils.isEmpty(student2.getName())) {
                try {
                    String pinyin1 = PinyinHelper.convertToPinyinString(student1.getName(), "",
                            PinyinFormat.WITHOUT_TONE);
                    String pinyin2 = PinyinHelper.convertToPinyinString(student2.getName(), "",
                            PinyinFormat.WITHOUT_TONE);
                    // String.compareTo orders by UTF-16 code units, so any uppercase Latin letters
                    // left in the result sort before lowercase ones.
                    return pinyin1.compareTo(pinyin2);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return 0;
            } else {
                boolean has1 = student1 != null && !TextUtils.isEmpty(student1.getName());
                boolean has2 = student2 != null && !TextUtils.isEmpty(student2.getName());
                // For example, an empty-named student against a named one gives -1, and the
                // reverse pair gives 1.
                return has1 == has2 ? 0 : (has1 ? 1 : -1);
            }
        }
    }


    /**
     * Unlike StudentComparator, a null entity or null class name makes the pair compare equal
     * rather than moving it to one end. An empty name is still converted and compared.
     */
    public static class ClassComparator implements Comparator<StudentListView.ClassEntity> {
        @Override
        public int compare(StudentListView.ClassEntity t1, StudentListView.ClassEntity t2) {

            if (t1 != null
                    && t2 != null
                    && t1.getClassName() != null
                    && t2.getClassName() != null) {
                try {
                    String pinyin1 = PinyinHelper.convertToPinyinString(t1.getClassName(), "",
                            PinyinFormat.WITHOUT_TONE);
                    String pinyin2 = PinyinHelper.convertToPinyinString(t2.getClassName(), "",
                            PinyinFormat.WITHOUT_TONE);

                    return pinyin1.compareTo(pinyin2);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A pinyin conversion failure prints its stack trace and treats the two classes as
                // equal.
                return 0;
            } else
                return 0;
        }
    }
}
