package j.d.a.d.b.a;

import java.io.Serializable;

/** A post that can be linked in a reply: id, title, board and time. */
public class PostEntity implements Serializable {
    private String postId;
    private String postName;
    private String forumName;
    private String createTime;

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getPostName() {
        return postName;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }

    public String getForumName() {
        return forumName;
    }

    public void setForumName(String forumName) {
        this.forumName = forumName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
