package com.oblario.apps.runcash;

/**
 * Contact-us screen opened from the dashboard's drawer.
 */
public class ContactUsActivity extends HowToUseActivity {
    public ContactUsActivity() {
        super(R.layout.activity_contact_us, R.string.contact_us);
    }
}
