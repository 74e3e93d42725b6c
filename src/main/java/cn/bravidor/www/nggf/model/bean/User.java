/*
 * Holds a user name and password pair, fixed at construction because there are no setters.
 */
package cn.bravidor.www.nggf.model.bean;

/**
 * 记住的登录用户，以 "loginUser" 存在偏好里。
 */
public class User {

    private String userName;
    private String passWord;

    public User(String userName, String passWord) {
        this.userName = userName;
        this.passWord = passWord;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassWord() {
        return passWord;
    }
}
