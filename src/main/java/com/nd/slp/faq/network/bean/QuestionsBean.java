/*
 * Holds an int total beside a list of QuestionItemBean entries. The total is stored as given and
 * is never derived from items.size(). The Javadoc above items lists the keys of one list entry,
 * such as content, solved and nr_answers.
 */
package com.nd.slp.faq.network.bean;

import java.io.Serializable;
import java.util.List;

public class QuestionsBean implements Serializable {

    /**
     * total : 5
     * items : [{"teacher_id":"8c20e68d-313e-46e3-aa71-f6b5791f06ad","akid":"5","ct":"2015-09-07 11:22:49","share":0,"solved":0,"user_id":"8c20e68d-313e-46e3-aa71-f6b5791f06ad","tags":"","content":"nihao","attach_count":0,"cat":"1","id":"31977e81-b25c-4d8c-49a6-646182d2d3e6","favorite":false,"nr_answers":0}]
     */

    private int total;
    /**
     * teacher_id : 8c20e68d-313e-46e3-aa71-f6b5791f06ad
     * akid : 5
     * ct : 2015-09-07 11:22:49
     * share : 0
     * solved : 0
     * user_id : 8c20e68d-313e-46e3-aa71-f6b5791f06ad
     * tags :
     * content : nihao
     * attach_count : 0
     * cat : 1
     * id : 31977e81-b25c-4d8c-49a6-646182d2d3e6
     * favorite : false
     * nr_answers : 0
     */

    private List<QuestionItemBean> items;

    public QuestionsBean() {
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this bean's contents.
     */
    public List<QuestionItemBean> getItems() {
        return items;
    }

    public void setItems(List<QuestionItemBean> items) {
        this.items = items;
    }
}
