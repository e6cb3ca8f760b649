package app.forum.core.data.model.bean;

import lib.data.core.model.bean.user.UserInfo;

/** A user found by the forum search. */
public class SearchUserInfo extends UserInfo {
}
