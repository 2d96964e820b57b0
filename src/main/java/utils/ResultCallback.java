/*
 * Passes a single result of type T back to whoever asked for it.
 */
package utils;

public interface ResultCallback<T> {
    void onResult(T data);
}
