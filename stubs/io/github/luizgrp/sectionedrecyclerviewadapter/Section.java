package io.github.luizgrp.sectionedrecyclerviewadapter;

/** Stand-in (SectionedRecyclerViewAdapter library): a part of a sectioned list, with or without a footer row. */
public abstract class Section {
    private boolean mHasFooter = true;

    public void setHasFooter(boolean hasFooter) {
        mHasFooter = hasFooter;
    }
}
