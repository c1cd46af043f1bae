/*
 * Carries a password change request: the old password, the new one and its repetition, plus a
 * mobile flag. It has setters only and does no checks, so any matching of the two new passwords
 * happens elsewhere.
 */
package com.jalratix.housekeeper.product.agency.bean;

/**
 * Request body of ModifyPasswordApi; NewPassword2 is the repeated new password.
 */
public class ModifyPasswordModel {
    private String OldPassword;
    private String NewPassword;
    private String NewPassword2;
    /**
     * This defaults to false unless setIsMobileRequest is called.
     */
    private boolean IsMobileRequest;

    public void setOldPassword(String oldPassword) {
        OldPassword = oldPassword;
    }

    public void setNewPassword(String newPassword) {
        NewPassword = newPassword;
    }

    public void setNewPassword2(String newPassword2) {
        NewPassword2 = newPassword2;
    }

    public void setIsMobileRequest(boolean isMobileRequest) {
        IsMobileRequest = isMobileRequest;
    }
}
