package com.nd.sdp.android.common.search_widget.section;

import android.view.View;

import java.util.List;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;

/** Stand-in (maker's search widget): the "search the net for ..." row over the given sources. */
public class NetSearchSection extends Section {
    private final List<String> mSourceCodes;
    private final List<String> mSourceNames;
    private final String mKeyword;
    private final int mHeaderLayout;
    private OnNetSearchItemClickListener mListener;

    public interface OnNetSearchItemClickListener {
        void onNetSearchClicked(View view, List<String> providers);
    }

    public NetSearchSection(List<String> sourceCodes, List<String> sourceNames, String keyword, int headerLayout) {
        mSourceCodes = sourceCodes;
        mSourceNames = sourceNames;
        mKeyword = keyword;
        mHeaderLayout = headerLayout;
    }

    public void setOnNetSearchItemClickListener(OnNetSearchItemClickListener listener) {
        mListener = listener;
    }
}
