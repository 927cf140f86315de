/*
 * Interface with one no-argument test method.
 */
package test.example;

public interface TestInterface
{
    public void test();
}
