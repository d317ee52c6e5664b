/*
 * Carries a single account id, given to the constructor and read back through getAccountId; there
 * is no setter.
 */
package com.selsatia.golive.data.service;

/**
 * Gson POJO kept by SecureStorage.
 */
public class AccountIdMessage {

    private String accountId;

    public AccountIdMessage(String accountId) {
        this.accountId = accountId;
    }

    public String getAccountId() {
        return accountId;
    }
}
