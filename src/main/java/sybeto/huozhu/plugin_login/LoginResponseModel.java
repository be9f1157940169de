/*
 * Holds the user fields that AesCallBack parses out of a login answer's data object. fastjson
 * fills them through setters whose names match the snake_case JSON keys. Every field is a String,
 * including is_password. After a successful login, ScreensTest expects mobile and each of these
 * fields to be stored under the same key in the "config" preferences with a non-empty value.
 */
package sybeto.huozhu.plugin_login;

/** The user data that login and quicklyLogin answer. */
public class LoginResponseModel {

    private String id;
    private String token;
    private String mobile;
    private String role;
    private String ent_id;
    private String type;
    private String is_password;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getEnt_id() {
        return ent_id;
    }

    public void setEnt_id(String ent_id) {
        this.ent_id = ent_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIs_password() {
        return is_password;
    }

    public void setIs_password(String is_password) {
        this.is_password = is_password;
    }
}
