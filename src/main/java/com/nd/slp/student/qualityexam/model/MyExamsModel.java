/*
 * Holds one page of exams: a total count and a list of items. Each item keeps its ids, status,
 * favourite and collection fields, title and exam type, all as strings. Both classes implement
 * Serializable, so instances can go through Java serialization, for example as Bundle extras.
 */
package com.nd.slp.student.qualityexam.model;

import java.io.Serializable;
import java.util.List;

public class MyExamsModel implements Serializable {
    /**
     * Stored apart from items, so it need not equal items.size().
     */
    private int total;
    private List<ItemsBean> items;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * Static nested, so an item serializes without an outer MyExamsModel instance.
     */
    public static class ItemsBean implements Serializable {
        private String id;
        private String status;
        private String favorite_id;
        /**
         * A String rather than a boolean, so callers compare its text.
         */
        private String is_collection;
        private String paper_id;
        private String session_id;
        private String title;
        private String qom_exam_type;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getFavorite_id() {
            return favorite_id;
        }

        public void setFavorite_id(String favorite_id) {
            this.favorite_id = favorite_id;
        }

        public String getIs_collection() {
            return is_collection;
        }

        public void setIs_collection(String is_collection) {
            this.is_collection = is_collection;
        }

        public String getPaper_id() {
            return paper_id;
        }

        public void setPaper_id(String paper_id) {
            this.paper_id = paper_id;
        }

        public String getSession_id() {
            return session_id;
        }

        public void setSession_id(String session_id) {
            this.session_id = session_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getQom_exam_type() {
            return qom_exam_type;
        }

    }
}
