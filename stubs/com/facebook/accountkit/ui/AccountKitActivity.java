// Stand-in for Account Kit's phone sign-in (a sign-in service, not rebuilt here): verifies nothing
// and finishes at once with a successful sign-in that carries a fresh authorization code.
package com.facebook.accountkit.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.accountkit.AccountKitLoginResult;

import java.util.UUID;

public class AccountKitActivity extends Activity {
    public static final String ACCOUNT_KIT_ACTIVITY_CONFIGURATION = "AccountKitConfiguration";

    public enum ResponseType {
        CODE,
        TOKEN
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Ignores the AccountKitConfiguration extra, which the real activity reads to pick its
        // sign-in flow.
        String code = UUID.randomUUID().toString().replace("-", "");
        setResult(RESULT_OK, new Intent().putExtra("account_kit_log_in_result", new AccountKitLoginResult(code)));
        finish();
    }
}
