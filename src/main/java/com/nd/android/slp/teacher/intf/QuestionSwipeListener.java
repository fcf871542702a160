/*
 * Paper swipe callback that refreshes the UI and sets the current index.
 */
package com.nd.android.slp.teacher.intf;

/**
 * 试卷左右左右滑动监听
 */
public interface QuestionSwipeListener {
    void updateUI();
    void setCurrentIndex(int currentIndex);
}
