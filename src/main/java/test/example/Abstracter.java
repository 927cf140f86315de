/*
 * A concrete TestAbstract whose hello method prints to standard output.
 */
package test.example;

public class Abstracter extends TestAbstract
{
    @Override
    public void hello()
    {
        System.out.println("????");
    }
    
    public Abstracter() 
    {
        // The anonymous TestInterface is created and discarded, and its test method is not called
        // here.
        new TestInterface() {
            @Override
            public void test()
            {
                System.out.println("Hello");
            }
        };
    }
}
