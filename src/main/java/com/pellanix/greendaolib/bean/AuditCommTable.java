/*
 * Holds one audit record of a comment as a Serializable value: a local id, the b_comment_id it
 * points to, the content text and a separate commentContentSpans string. The state lives in public
 * fields, and the getters and setters only read and write those fields, so direct field access and
 * accessor calls have the same effect.
 */
package com.pellanix.greendaolib.bean;

import java.io.Serializable;

public class AuditCommTable implements Serializable {
    /**
     * A fixed serialVersionUID lets instances serialized earlier still be read after compatible
     * edits to the class. Changing this value makes old streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = -3253465724983949205L;
    public Long id;
    public Long b_comment_id;
    public String b_comment_content;
    public String commentContentSpans;

    public AuditCommTable(Long id, Long b_comment_id, String b_comment_content, String commentContentSpans) {
        this.id = id;
        this.b_comment_id = b_comment_id;
        this.b_comment_content = b_comment_content;
        this.commentContentSpans = commentContentSpans;
    }

    public String getB_comment_content() {
        return b_comment_content;
    }

    public Long getB_comment_id() {
        return b_comment_id;
    }

    public String getCommentContentSpans() {
        return commentContentSpans;
    }

    public Long getId() {
        return id;
    }

    public void setB_comment_content(String b_comment_content) {
        this.b_comment_content = b_comment_content;
    }

    public void setB_comment_id(Long b_comment_id) {
        this.b_comment_id = b_comment_id;
    }

    public void setCommentContentSpans(String commentContentSpans) {
        this.commentContentSpans = commentContentSpans;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public AuditCommTable() {
    }
}
