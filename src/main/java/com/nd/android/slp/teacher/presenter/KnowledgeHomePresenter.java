/*
 * Presenter for the learning-analysis home student list. It supplies the fixed first row, a class
 * map entry with a class icon, shown ahead of the students.
 */
package com.nd.android.slp.teacher.presenter;

import com.nd.android.slp.teacher.presenter.viewintf.IKnowledgeHomeView;
import com.nd.android.slp.teacher.widget.studentlist.StudentListView;
import com.nd.app.factory.slp.teacher.R;

/**
 * 学情分析首页
 */
public class KnowledgeHomePresenter extends StudentListViewPresenter<IKnowledgeHomeView> {

    @Override
    public StudentListView.Student getFirstItemObject(){
        // The row is built on each call from string and drawable resources, and it needs a live
        // view for getContext().
        StudentListView.Student topStudent = new StudentListView.Student();

        topStudent.setName(getView().getContext().getString(R.string.slp_knowledge_class_map));
        topStudent.setDefaultImageResid(R.drawable.slp_ic_class_headphoto);

        return topStudent;
    }
}
