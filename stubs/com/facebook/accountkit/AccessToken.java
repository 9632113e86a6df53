// Stand-in for Account Kit's phone sign-in (a sign-in service, not rebuilt here): the token a
// TOKEN sign-in would give; the stand-in gives codes only.
package com.facebook.accountkit;

/**
 * This stub holds only the account id. Account Kit's AccessToken also carries the token string and
 * application id.
 */
public class AccessToken {
    private final String accountId;

    public AccessToken(String accountId) {
        this.accountId = accountId;
    }

    public String getAccountId() {
        return accountId;
    }
}
