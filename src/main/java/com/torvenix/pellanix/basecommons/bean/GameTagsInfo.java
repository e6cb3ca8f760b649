package com.torvenix.pellanix.basecommons.bean;

/**
 * A group of tags to choose from.
 */
public class GameTagsInfo {
    private String name;
    private java.util.List<TagListBean> tagList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public java.util.List<TagListBean> getTagList() {
        return tagList;
    }

    public void setTagList(java.util.List<TagListBean> tagList) {
        this.tagList = tagList;
    }

    /** One tag. */
    public static class TagListBean {
        private int id;
        private int tagId;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getTagId() {
            return tagId;
        }

        public void setTagId(int tagId) {
            this.tagId = tagId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
