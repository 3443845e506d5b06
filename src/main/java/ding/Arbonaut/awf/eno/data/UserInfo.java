/*
 * Holds the signed-in user's profile as one shared instance. getUserInfo creates it on first call
 * and returns that same object afterwards, so setters called in one place are seen by every later
 * caller. The field is public, so code can also replace or clear the instance directly.
 */
package ding.Arbonaut.awf.eno.data;

import android.content.Context;

public class UserInfo{

	/**
	 * Stays null until the first getUserInfo call or a direct assignment.
	 */
	public static UserInfo USER_INFO=null;
	
	private String user_id;
	
	private String name;
	
	private int role_id;
	
	private int city_id;
	
	private String workplace;
	
	private String workPlaceBaseUrl;
	
	public static UserInfo getUserInfo(){
		if(USER_INFO==null)
			USER_INFO = new UserInfo();
		
		return USER_INFO;
	}
	
	public void downloadUserSchools(Context mContext, int city_id){
		
	}
	
	public void downloadUserCourses(Context mContext, int school_id){
		
	}
	
	

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getRole_id() {
		return role_id;
	}

	public void setRole_id(int role_id) {
		this.role_id = role_id;
	}

	public int getCity_id() {
		return city_id;
	}

	public void setCity_id(int city_id) {
		this.city_id = city_id;
	}

	public String getWorkplace() {
		return workplace;
	}

	public void setWorkplace(String workplace) {
		this.workplace = workplace;
	}

	public String getWorkPlaceBaseUrl() {
		return workPlaceBaseUrl;
	}

	public void setWorkPlaceBaseUrl(String workPlaceBaseUrl) {
		this.workPlaceBaseUrl = workPlaceBaseUrl;
	}

}
