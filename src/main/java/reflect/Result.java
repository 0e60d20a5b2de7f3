/*
 * Carries the outcome of a reflective call: success stays false and value null unless the call
 * completes.
 */
package reflect;

public class Result<T>
{
    public boolean success;
    public T value;
}
