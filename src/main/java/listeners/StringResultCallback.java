/*
 * Receives one string result, such as a rewarded item's id.
 */
package listeners;

public interface StringResultCallback {
    void onResult(String result);
}
