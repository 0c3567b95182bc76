/*
 * Carries the login answer as Gson reads it: a success flag, the server's message, the user and
 * the branches they may choose.
 */
package com.dalberex.esh.model;

import java.util.List;

public class LoginResponse {
    private boolean success;
    private String message;
    private User user;
    private List<BranchItem> branches;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public User getUser() {
        return user;
    }

    public List<BranchItem> getBranches() {
        return branches;
    }
}
