package com.nd.ele.android.exp.core.data.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in (maker's e-learning exam player): a QTI question's items (its interactions), each by
 * its type.
 */
public class QtiQuestion {
    private final List<Item> items = new ArrayList<Item>();

    /** An interaction of the question, e.g. "choice", "textEntry". */
    public static class Item {
        private final String type;

        public Item(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }

    public List<Item> getItems() {
        return items;
    }
}
