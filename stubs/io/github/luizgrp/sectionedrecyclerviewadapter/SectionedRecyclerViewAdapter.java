package io.github.luizgrp.sectionedrecyclerviewadapter;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in (SectionedRecyclerViewAdapter library): the sections of a list, by tag, in the order added. */
public class SectionedRecyclerViewAdapter {
    private final Map<String, Section> mSections = new LinkedHashMap<>();

    public Section getSection(String tag) {
        // No section is ever added: always null.
        return mSections.get(tag);
    }

    public void removeAllSections() {
        mSections.clear();
    }
}
