// Stand-in for Account Kit's phone sign-in (a sign-in service, not rebuilt here): how to sign in.
package com.facebook.accountkit.ui;

public enum LoginType {
    /**
     * Only PHONE here; the real enum also has EMAIL.
     */
    PHONE
}
