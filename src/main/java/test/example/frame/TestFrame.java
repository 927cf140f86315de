/*
 * Plain holder of sample field values of several types, with no methods.
 */
package test.example.frame;

public class TestFrame
{
    public String test = "Dit is een test string";
    public float _float = 10.111f;
    public double _double = 10.011122;
    public long _long = 100000;
    private Object createObject = null;
    private Object toObject = new Object();
}
