/*
 * Serializable holder for a single string, current, set only in the constructor.
 */
package sybeto.huozhu.plugin_login;

import java.io.Serializable;

public class CountDownEvent implements Serializable {
    String current;

    public CountDownEvent(String current) {
        this.current = current;
    }
}
