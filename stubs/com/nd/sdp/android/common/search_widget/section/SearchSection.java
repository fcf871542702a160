package com.nd.sdp.android.common.search_widget.section;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;

/** Stand-in (maker's search widget): the section of one search provider's results. */
public abstract class SearchSection<T> extends Section {
}
