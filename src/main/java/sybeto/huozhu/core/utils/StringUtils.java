package sybeto.huozhu.core.utils;

public class StringUtils {

    /** An 11-digit mainland mobile number: 1, then 3-9, then nine digits. */
    public static boolean isMobileNumber(String text) {
        // matches needs the whole text, so spaces around the number fail.
        return text != null && text.matches("1[3-9]\\d{9}");
    }

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /** 6-20 letters and digits, with at least one of each. */
    public static boolean isPassword(String text) {
        // ASCII letters only; underscores and Chinese characters fail.
        return text != null && text.matches("(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{6,20}");
    }
}
