/*
 * Builds a picture-search grid of five columns for an image search question. The question comes
 * from the arguments, and the adapter is first created with no data. buildImageData then asks
 * GeneratePictureStore, given the question's picture, for the image items and the target item. The
 * items are padded with blank ImageItems up to MAX_IMAGE_GRIDSIZE, shuffled and set on the
 * adapter.
 */
package com.nd.slp.student.qualityexam.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.common.utils.Log;
import com.nd.slp.student.qualityexam.BaseDoQuestionFragment;
import com.nd.slp.student.qualityexam.adapter.RvImageSearchAdapter;
import com.nd.slp.student.qualityexam.datastore.GeneratePictureStore;
import com.nd.slp.student.qualityexam.question.ImageItem;
import com.nd.slp.student.qualityexam.question.ImageSearchQuestion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 图片查找
 */

public class ImageSearchFragment extends BaseDoQuestionFragment {

    private RecyclerView mRvImageSearch;
    private RvImageSearchAdapter mAdapter;
    /**
     * 40 cells in the five-column grid make eight rows.
     */
    public static final int MAX_IMAGE_GRIDSIZE = 40;

    public static ImageSearchFragment newInstance(ImageSearchQuestion question) {
        ImageSearchFragment fragment = new ImageSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_question_model", question);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_image_search;
    }

    @Override
    protected void initView() {
        super.initView();
        mRvImageSearch = (RecyclerView) findView(R.id.rv_image_search);
        mRvImageSearch.setLayoutManager(new GridLayoutManager(getActivity(), 5));
    }

    @Override
    protected void initData() {
        super.initData();

        Bundle args = getArguments();
        if (args != null) {
            final ImageSearchQuestion imageSearchQuestion =
                    (ImageSearchQuestion) args.getSerializable("key_question_model");
            setBaseQuestion(imageSearchQuestion);
            mAdapter = new RvImageSearchAdapter(getActivity(), null, imageSearchQuestion);
            mRvImageSearch.setAdapter(mAdapter);
            buildImageData();
        }
    }

    /**
     * Padding example: 12 generated items get 28 blank ImageItems, giving 40 cells. With 40 or
     * more items the loop adds nothing and every item is kept.
     */
    private void initImageData(List<ImageItem> imageItemsList) {
        ArrayList<ImageItem> data = new ArrayList<>();
        data.addAll(imageItemsList);

        for (int i = imageItemsList.size(); i < MAX_IMAGE_GRIDSIZE; i++) {
            data.add(new ImageItem());
        }

        // The order is random on every call, so rebuilding the data produces a new layout.
        Collections.shuffle(data);//打乱集合的顺序，重新排序
        mAdapter.setData(data);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
    }

    public void buildImageData() {
        // If the stored question is null, the grid keeps the empty adapter and only a debug line
        // is logged.
        ImageSearchQuestion questionData = (ImageSearchQuestion) getBaseQuestion();

        if (questionData != null) {
            GeneratePictureStore generatePictureStore =
                    new GeneratePictureStore(questionData.getPicture());
            List<ImageItem> imageItems = generatePictureStore.generateImage();
            // The target is passed to the adapter before the null check on the items, so it is set
            // even when no grid data follows.
            mAdapter.setTargetImageItem(generatePictureStore.getTarImageItem());
            if (imageItems != null) {
                initImageData(imageItems);
            }
        } else {
            Log.d("ImageSearch", "无数据无法生存");
        }
    }

    /**
     * Does nothing on pause and does not call the superclass method.
     */
    @Override
    public void onPauseFragment(Activity activity) {

    }
}
