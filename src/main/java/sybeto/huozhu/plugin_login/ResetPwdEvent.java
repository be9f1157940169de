/*
 * Serializable holder for a phone number, set once through its constructor.
 */
package sybeto.huozhu.plugin_login;

import java.io.Serializable;

public class ResetPwdEvent  implements Serializable{
    public ResetPwdEvent(String phone) {
        this.phone = phone;
    }

    String phone;
}
