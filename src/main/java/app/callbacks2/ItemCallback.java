/*
 * Single-method callback through which a CallbackItem is handed on.
 */
package app.callbacks2;

public interface ItemCallback {
    void submit(CallbackItem item);
}
