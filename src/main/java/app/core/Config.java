/*
 * Holds a fixed store query string with an id parameter.
 */
package app.core;

public final class Config {
    public static final String STORE_QUERY = "?id=ccc71.bm.huawei";
}
