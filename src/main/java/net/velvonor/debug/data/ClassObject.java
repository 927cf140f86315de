/*
 * Pairs an object with its class and keeps the class name taken from that class.
 */
package net.velvonor.debug.data;

public class ClassObject
{
    public Object object;
    public Class classobject;
    public String name;

    public ClassObject(Object object,Class clazz)
    {
        this.object=object;
        this.classobject=clazz;
        this.name=clazz.getName();
    }
}
