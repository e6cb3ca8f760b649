package com.torvenix.pellanix.appcenter.data.bean.thematic;

import com.torvenix.pellanix.appcenter.data.bean.thematic.TopicDetailsEntity;
import java.util.List;

/** The topics page: its templates, each with a list of topics. */
public class TopicEntity {
    private List<Template> templates;

    public List<Template> getTemplates() {
        return templates;
    }

    public void setTemplates(List<Template> templates) {
        this.templates = templates;
    }

    public static class Template {
        private String code;
        private List<TopicDetailsEntity> data;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public List<TopicDetailsEntity> getData() {
            return data;
        }

        public void setData(List<TopicDetailsEntity> data) {
            this.data = data;
        }
    }
}
