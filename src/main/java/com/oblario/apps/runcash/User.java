/*
 * Firebase database record of an account, holding name, phone, password, device id and refer code
 * as public strings; IgnoreExtraProperties makes reads skip stored fields this class lacks.
 */
package com.oblario.apps.runcash;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
public class User {
    public String name;
    public String phone;
    public String password;
    public String deviceId;
    public String referCode;

    public User(String name, String phone, String password, String deviceId, String referCode) {
        this.name = name;
        this.phone = phone;
        this.password = password;
        this.deviceId = deviceId;
        this.referCode = referCode;
    }
}
