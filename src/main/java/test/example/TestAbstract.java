/*
 * Abstract base that declares a single hello method for subclasses to implement.
 */
package test.example;

public abstract class TestAbstract
{
    public abstract void hello();
}
