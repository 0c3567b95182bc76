/*
 * Holds a branch's id and name as Gson reads them from JSON.
 */
package com.dalberex.esh.model;

/**
 * A school branch that a user may log in to. toString gives the name, as a list of branches shows it.
 */
public class BranchItem {
    /**
     * Saved under branch_id when the branch is picked.
     */
    private String branchId;
    private String branchName;

    public String getBranchId() {
        return branchId;
    }

    @Override
    public String toString() {
        return branchName;
    }
}
