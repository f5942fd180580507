package com.valdevik.yunmai.tool;

/**
 * 用户信息实体 Bean
 */

public class UserInfo {
    private String userName;
    private String phoneNum;
    private String py;

    /**
     * @param userName
     *            联系人姓名
     * @param phoneNum
     *            联系人电话号码
     * @param py
     */
    public UserInfo(String userName, String phoneNum, String py) {
        super();
        this.userName = userName;
        this.phoneNum = phoneNum;
        this.py = py;
    }

    /**
     * @return the userName
     */
    public String getUserName() {
        return userName;
    }

    /**
     * @param userName
     *            the userName to set
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * @return the phoneNum
     */
    public String getPhoneNum() {
        return phoneNum;
    }

    /**
     * @param phoneNum
     *            the phoneNum to set
     */
    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    /**
     * @return the py
     */
    public String getPy() {
        return py;
    }

    /**
     * @param py the py to set
     */
    public void setPy(String py) {
        this.py = py;
    }

    @Override
    public String toString() {
        return "UserInfo [userName=" + userName + ", phoneNum=" + phoneNum
                + ", py=" + py + "]";
    }

}
