/*
 * An empty abstract base type with no members of its own.
 */
package wrapper;

public abstract class Wrapper {
}
