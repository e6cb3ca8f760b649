package com.app.forum.event;

/** The follow state (0 not followed, 1 followed, 2 both ways) of a user changed on their page. */
public class UserFollowEvent {

    private int followState;
    private String userId;

    public int getFollowState() {
        return followState;
    }

    public void setFollowState(int followState) {
        this.followState = followState;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
