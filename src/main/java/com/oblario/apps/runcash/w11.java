package com.oblario.apps.runcash;

/**
 * Contact-us screen opened from the dashboard's drawer.
 */
public class w11 extends HowToUseActivity {
    public w11() {
        super(R.layout.activity_contact_us, R.string.contact_us);
    }
}
