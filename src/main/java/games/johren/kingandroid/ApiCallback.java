/*
 * Receives an async call's result string or its failure exception.
 */
package games.johren.kingandroid;

public interface ApiCallback {
    void onSuccess(String result);
    void onError(Exception e);
}
