/*
 * Firebase database record of a redeem request; phone and amount are both strings, and unknown
 * fields are ignored on read.
 */
package com.oblario.apps.runcash;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
public class Redeem {
    public String phone;
    public String amount;

    public Redeem(String phone, String amount) {
        this.phone = phone;
        this.amount = amount;
    }
}
