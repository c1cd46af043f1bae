package com.jalratix.centalib.logger;

/**
 * A wrapper of a log message <br>
 */
public interface Printer {

    /**
     * It is used for json pretty print
     *
     * @param json the json content
     */
    void json(String json);

    Printer t(String tag, int methodCount);

    /**
     * It is used for xml pretty print
     *
     * @param xml the xml content
     */
    void xml(String xml);

    Settings getSettings();

    Settings init(String tag);

    void v(String message, Object... args);

    void d(String message, Object... args);

    void i(String message, Object... args);

    void w(String message, Object... args);

    void e(String message, Object... args);

    void e(Throwable throwable, String message, Object... args);

    void wtf(String message, Object... args);

}
