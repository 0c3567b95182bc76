/*
 * Holds the logged-in user's account details as Gson reads them; UserSession keeps it as JSON.
 */
package com.dalberex.esh.model;

public class User {
    private String username;
    private String password;
    private String userId;
    private String userType;
    private String studentId;

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Called after a successful login, so the saved session holds the password that was typed.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserType() {
        return userType;
    }

    public String getStudentId() {
        return studentId;
    }
}
