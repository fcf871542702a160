/*
 * Read-only view of one micro course: every field has a getter and none has a setter. Nested types
 * are shared, with LinkBean also used for the discussions of ResourceDetailBean and
 * ResourceDetailBean.CatalogBean used for content here. Any field missing from the data keeps its
 * default: null for objects and lists, 0 for play_count.
 */
package com.nd.slp.res.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A micro course of the main site: its content (played), coursewares and study materials, unit
 * test, questions, discussions and votes.
 */
public class MicroCourseBean implements Serializable {
    private String title;
    private String introduction;
    private String create_by;
    private String gehua_asset_id;
    private int play_count;
    /**
     * Uses the package-file type of ResourceDetailBean, so content carries an asset id, a media
     * type and an address.
     */
    private ResourceDetailBean.CatalogBean content;
    private List<CoursewaresBean> coursewares;
    /**
     * Study materials share the courseware type, so both lists carry file names only.
     */
    private List<CoursewaresBean> study_materials;
    private UnitTestBean unit_test;
    private List<LinkBean> questions;
    private List<LinkBean> discussions;
    /**
     * Questions, discussions and votes all use LinkBean, so what a list holds is known only from
     * the field it sits in.
     */
    private List<LinkBean> votes;

    public String getTitle() {
        return title;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getCreate_by() {
        return create_by;
    }

    public String getGehua_asset_id() {
        return gehua_asset_id;
    }

    public int getPlay_count() {
        return play_count;
    }

    public ResourceDetailBean.CatalogBean getContent() {
        return content;
    }

    public List<CoursewaresBean> getCoursewares() {
        // Returns the list itself, not a copy, so changes made by a caller alter this bean.
        return coursewares;
    }

    public List<CoursewaresBean> getStudy_materials() {
        return study_materials;
    }

    public UnitTestBean getUnit_test() {
        return unit_test;
    }

    public List<LinkBean> getQuestions() {
        return questions;
    }

    public List<LinkBean> getDiscussions() {
        return discussions;
    }

    public List<LinkBean> getVotes() {
        return votes;
    }

    /**
     * A file that comes with the course, shown by its name.
     */
    public static class CoursewaresBean implements Serializable {
        private String source_file_name;

        public String getSource_file_name() {
            return source_file_name;
        }
    }

    /**
     * The course's unit test paper.
     */
    public static class UnitTestBean implements Serializable {
        private String paper_id;
        private String title;

        public String getPaper_id() {
            return paper_id;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Something the course links to (a question, a discussion or a vote): its id and title.
     */
    public static class LinkBean implements Serializable {
        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
