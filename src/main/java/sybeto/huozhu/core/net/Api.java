package sybeto.huozhu.core.net;

/** The server's address (system property api.base.url) and the key of its encrypted answers. */
public interface Api {

    /**
     * Read once, when Api is first loaded; set the property before that.
     */
    String BaseUrl = System.getProperty("api.base.url", "http://localhost:8080/");

    /** AES-128 key (16 bytes, UTF-8) of the response bodies. */
    String AES_KEY = "sybetoHuozhu2026";
}
