/*
 * A lazily created single registry that collects each object and class passed to addClass, in the
 * order they were added.
 */
package net.velvonor.debug.singleton;

import java.util.ArrayList;
import java.util.List;

import net.velvonor.debug.data.ClassObject;

public class ClassesLoaded
{
    private List<ClassObject> objects;
    private static ClassesLoaded instance;

    private ClassesLoaded()
    {
        objects=new ArrayList<ClassObject>();
    }

    public void addClass(Object object,Class clazz)
    {
        ClassObject classObject = new ClassObject(object,clazz);
        objects.add(classObject);
    }

    public List<ClassObject> getClasses()
    {
        // Returns the live list rather than a copy, so callers see later additions and can change
        // it.
        return objects;
    }

    public static ClassesLoaded getDefault()
    {
        if(instance==null)
        {
            instance = new ClassesLoaded();
        }
        return instance;
    }
}
