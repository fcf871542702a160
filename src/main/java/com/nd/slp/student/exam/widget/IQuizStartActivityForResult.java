/*
 * A single callback through which a quiz asks its host for photos, giving a count limit and a list
 * of URLs.
 */
package com.nd.slp.student.exam.widget;

import java.util.ArrayList;

/** The screen that picks photos for a quiz answer and hands them back to the quiz. */
public interface IQuizStartActivityForResult {
    void selectPhoto(int maxCount, ArrayList<String> originUrls);
}
