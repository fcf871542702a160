/*
 * Holds the display state of a set of quiz answer options: the option texts, a mode constant,
 * whether options accept taps, which indexes are checked and which are marked, and a LaTeX click
 * listener. The nested Builder collects checked and marked indexes as ints or as letter strings
 * such as "ac", and build() passes its two sparse arrays to the new object by reference.
 * createCheckedItems and createMarkItems turn those sparse arrays into dense boolean arrays sized
 * by the option count.
 */
package com.nd.sdp.component.quiz.option.data;

import android.text.TextUtils;
import android.util.SparseArray;

import com.zen.android.rt.RichTextView;

public class QuizOption {

    public static final int MODE_SINGLE = 1;
    public static final int MODE_MULTI = 2;
    public static final int MODE_JUDGE = 3;
    private RichTextView.OnLatexClickListener onLatexClickListener;

    /**
     * Only stored and returned here; nothing in this class branches on the mode value.
     */
    private int mode;

    // 是否允许点击
    private boolean isEnabled;

    // 被选中的答案
    private SparseArray<Boolean> checkedArray;

    // 标记的答案
    private SparseArray<Boolean> markArray;

    // 答案
    private String[] contentArray;

    public QuizOption(int mode, boolean isEnabled, SparseArray<Boolean> checkedArray, SparseArray<Boolean> markArray, String[] contentArray, RichTextView.OnLatexClickListener onLatexClickListener) {
        this.mode = mode;
        this.isEnabled = isEnabled;
        this.checkedArray = checkedArray;
        this.markArray = markArray;
        this.contentArray = contentArray;
        this.onLatexClickListener = onLatexClickListener;
    }

    public RichTextView.OnLatexClickListener getOnLatexClickListener(){
        return onLatexClickListener;
    }

    public int getMode() {
        return mode;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public SparseArray<Boolean> getCheckedArray() {
        return checkedArray;
    }

    public SparseArray<Boolean> getMarkArray() {
        return markArray;
    }

    /**
     * Returns null instead of an empty array when there is no content, so callers must check. With
     * three options and index 1 checked, the loop yields {false, true, false}; sparse entries at
     * or above size() are never read.
     */
    public boolean[] createCheckedItems() {

        int size = size();
        boolean[] res = (size == 0) ? null : new boolean[size];

        for(int i = size; --i >= 0;) {
            res[i] = safeValue(checkedArray.get(i));
        }
        return res;
    }

    public boolean[] createMarkItems() {

        int size = size();
        boolean[] res = (size == 0) ? null : new boolean[size];

        for(int i = size; --i >= 0;) {
            // Marks show only while options are disabled, so with enabled(true) and mark(0) every
            // entry is still false.
            res[i] = !isEnabled && safeValue(markArray.get(i));
        }
        return res;
    }

    private static boolean safeValue(Boolean value) {

        // A null value means the sparse array has no entry for that index, so the index counts as
        // unchecked.
        return value == null ? false : value.booleanValue();
    }

    public String[] getContentArray() {
        return contentArray;
    }

    public int size() {

        // The count comes from the content alone, not from the checked or marked arrays.
        return (contentArray == null) ? 0 : contentArray.length;
    }

    public static class Builder {

        private int mode;
        private boolean isEnabled;
        private String[] content;
        private RichTextView.OnLatexClickListener onLatexClickListener;

        /**
         * These arrays go to the built QuizOption without being copied, so check or mark calls
         * made after build() also change objects already built.
         */
        private SparseArray<Boolean> checkedArray = new SparseArray<>();
        private SparseArray<Boolean> markArray = new SparseArray<>();

        public Builder(int mode) {
            this.mode = mode;
        }

        public Builder mode(int mode) {

            this.mode = mode;
            return this;
        }

        public Builder setOnLatexClickListener(RichTextView.OnLatexClickListener onLatexClickListener){
            this.onLatexClickListener = onLatexClickListener;
            return this;
        }

        public Builder enabled(boolean isEnabled) {

            this.isEnabled = isEnabled;
            return this;
        }

        public Builder content(String... content) {

            this.content = content;
            return this;
        }

        public Builder checkByStr(String answer) {

            if(!TextUtils.isEmpty(answer)) {

                // Lowercasing first makes "AC" and "ac" both check indexes 0 and 2. Repeated
                // letters only put true again.
                char[] chrs = answer.toLowerCase().toCharArray();
                int k, i = chrs.length;

                while(--i >= 0) {
                    k = convertToIndex(chrs[i]);
                    // Characters that map below zero, such as digits, are skipped. Letters past
                    // the option count are stored but later ignored.
                    if(k >= 0)
                        checkedArray.put(k, true);
                }
            }

            return this;
        }

        public Builder markByStr(String answer) {

            if(!TextUtils.isEmpty(answer)) {

                char[] chrs = answer.toLowerCase().toCharArray();
                int k, i = chrs.length;
                while(--i >= 0) {

                    k = convertToIndex(chrs[i]);
                    if(k >= 0)
                        markArray.put(k, true);
                }
            }
            return this;
        }

        // 'a' -> 0, 'b' -> 1, ...
        private static int convertToIndex(char chr){
            return chr - 97;
        }

        /**
         * Indexes are stored as given, negative ones included. Nothing here resets an entry to
         * false, so checks from every call accumulate.
         */
        public Builder check(int... index) {

            if(index.length != 0) {
                for (int check : index) {
                    checkedArray.put(check, true);
                }
            }

            return this;
        }

        public Builder mark(int... index) {

            if(index.length != 0) {
                for (int mark : index) {
                    markArray.put(mark, true);
                }
            }

            return this;
        }

        public QuizOption build() {

            return new QuizOption(mode, isEnabled, checkedArray, markArray, content, onLatexClickListener);
        }
    }
}
