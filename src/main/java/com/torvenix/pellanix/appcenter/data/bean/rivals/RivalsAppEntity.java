package com.torvenix.pellanix.appcenter.data.bean.rivals;

import java.util.List;

/** The competing products whose install is recorded. */
public class RivalsAppEntity {
    private List<Rival> list;

    public List<Rival> getList() {
        return list;
    }

    public void setList(List<Rival> list) {
        this.list = list;
    }

    public static class Rival {
        private int id;
        private String name;
        private String packageName;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }
    }
}
