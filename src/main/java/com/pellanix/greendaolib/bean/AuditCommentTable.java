/*
 * A plain Serializable holder for an audited comment's id, c_id and comment_content, available
 * both as public fields and through accessors that only read and write them.
 */
package com.pellanix.greendaolib.bean;

import java.io.Serializable;

public class AuditCommentTable implements Serializable {
    private static final long serialVersionUID = -5684701266537892205L;
    public Long id;
    public Long c_id;
    public String comment_content;

    public AuditCommentTable(Long id, Long c_id, String comment_content) {
        this.id = id;
        this.c_id = c_id;
        this.comment_content = comment_content;
    }

    public Long getC_id() {
        return c_id;
    }

    public String getComment_content() {
        return comment_content;
    }

    public Long getId() {
        return id;
    }

    public void setC_id(Long c_id) {
        this.c_id = c_id;
    }

    public void setComment_content(String comment_content) {
        this.comment_content = comment_content;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * The no-arg constructor leaves all three fields null. Because the ids are boxed Longs, an id
     * that is not yet assigned can be told apart from zero.
     */
    public AuditCommentTable() {
    }
}
