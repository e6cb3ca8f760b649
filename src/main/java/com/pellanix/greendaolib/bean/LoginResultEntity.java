/*
 * Holds the access token and expires value of a login result, with accessors that only read and
 * write them.
 */
package com.pellanix.greendaolib.bean;

/**登录返回实体类
 *
 */
public class LoginResultEntity {

	private String accessToken;
	private int expires;


	public LoginResultEntity(String accessToken, int expires) {
		this.accessToken = accessToken;
		this.expires = expires;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public int getExpires() {
		return expires;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public void setExpires(int expires) {
		this.expires = expires;
	}

	/**
	 * The text labels accessToken as token and leaves out expires.
	 */
	@Override
	public String toString() {
		return "LoginResultEntity{" +
				"token='" + accessToken + '\'' +
				'}';
	}

	public LoginResultEntity() {
	}

}
