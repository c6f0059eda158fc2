/*
 * Callback that receives an API result as an untyped object when a call finishes.
 */
package games.johren.kingandroid.model;

/**
 * APIの結果を受け取るためのインタフェース
 *
 */
public interface NutakuResultListener {
    void onComplete(Object result);
}
