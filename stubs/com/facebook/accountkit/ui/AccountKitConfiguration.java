// Stand-in for Account Kit's phone sign-in (a sign-in service, not rebuilt here): the settings
// handed to AccountKitActivity as an Intent extra.
package com.facebook.accountkit.ui;

import com.facebook.accountkit.PhoneNumber;

import java.io.Serializable;

public class AccountKitConfiguration implements Serializable {
    private final AccountKitConfigurationBuilder builder;

    /**
     * The builder's settings are only kept here and nothing reads them back, whereas the real
     * configuration decides how AccountKitActivity signs in.
     */
    private AccountKitConfiguration(AccountKitConfigurationBuilder builder) {
        this.builder = builder;
    }

    public static class AccountKitConfigurationBuilder implements Serializable {
        private final LoginType loginType;
        private final AccountKitActivity.ResponseType responseType;
        private boolean readPhoneStateEnabled;
        private boolean receiveSMS;
        private PhoneNumber initialPhoneNumber;

        public AccountKitConfigurationBuilder(LoginType loginType, AccountKitActivity.ResponseType responseType) {
            this.loginType = loginType;
            this.responseType = responseType;
        }

        public AccountKitConfigurationBuilder setReadPhoneStateEnabled(boolean readPhoneStateEnabled) {
            this.readPhoneStateEnabled = readPhoneStateEnabled;
            return this;
        }

        public AccountKitConfigurationBuilder setReceiveSMS(boolean receiveSMS) {
            this.receiveSMS = receiveSMS;
            return this;
        }

        public AccountKitConfigurationBuilder setInitialPhoneNumber(PhoneNumber initialPhoneNumber) {
            this.initialPhoneNumber = initialPhoneNumber;
            return this;
        }

        public AccountKitConfiguration build() {
            return new AccountKitConfiguration(this);
        }
    }
}
