/*
 * Result of a version check: whether the app version is fine or needs an update, where to get the
 * update, and which login methods may be offered. Only AllowedLogin implements Serializable.
 */
package com.selsatia.golive.model;

import java.io.Serializable;
import java.util.List;

public class CheckVersionResponse {
    public Status status;
    public String appStoreUrl;
    public List<AllowedLogin> allowedLogins;

    public enum Status { VERSION_OK, UPDATE_REQUIRED }

    public enum LoginType { CREDENTIALS, ISP, OTP, VOUCHER }

    public static class AllowedLogin implements Serializable {
        public LoginType type;
        public String name;
        public String address;
        public String validationAddress;
        public String generationAddress;
    }
}
