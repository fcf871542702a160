/*
 * Builds the view model from the fragment's resources and sends refreshes back to the fragment.
 */
package com.nd.slp.exam.teacher.module.favorites.presenter;

import com.nd.slp.exam.teacher.databinding.BaseDatabindingPresenter;
import com.nd.slp.exam.teacher.module.favorites.fragment.FavoritesExamAnswerFragment;
import com.nd.slp.exam.teacher.module.favorites.vm.FavoritesExamAnswerModel;

import java.lang.ref.Reference;

/**
 * Presenter of the favourite exam answers: the fragment loads the pages itself; refreshing
 * starts again from the first page.
 */
public class FavoritesExamAnswerPresenter
        extends BaseDatabindingPresenter<FavoritesExamAnswerFragment, FavoritesExamAnswerModel> {

    @Override
    protected FavoritesExamAnswerModel createViewModel() {
        // getView() must return the attached fragment here, because its Resources are read at
        // once.
        return new FavoritesExamAnswerModel(getView().getResources());
    }

    @Override
    public void refreshData() {
        getView().refreshData();
    }

    /** The fragment, for the requests' callbacks. */
    public Reference<FavoritesExamAnswerFragment> getFragmentRef() {
        // Callers should check the reference's get() for null, since a Reference can be cleared.
        return getViewRef();
    }
}
