/*
 * Rewrites class bytecode read from a stream so that each constructor ends by registering the new
 * instance and its runtime class with ClassesLoaded. It then returns the modified bytes.
 */
package net.velvonor.debug.util;

import java.io.IOException;
import java.io.InputStream;

import javassist.CannotCompileException;
import javassist.ClassPool;
import javassist.CtClass;
import javassist.CtConstructor;

public class Classes
{
    private static final String codeBlock = "ClassesLoaded.getDefault().addClass(this, getClass());";
    public static byte[] injectToClass(InputStream stream)
    {
        try
        {
            ClassPool pool = ClassPool.getDefault();
            // Lets the injected source refer to ClassesLoaded without its package name.
            pool.importPackage("net.velvonor.debug.singleton");
            CtClass ctClass = pool.makeClass(stream);
            // Every constructor registers the new instance with ClassesLoaded
            for(CtConstructor constructor : ctClass.getConstructors())
            {
                // insertAfter puts the call at the end of the constructor body, so the object is
                // fully built when it is registered.
                constructor.insertAfter(codeBlock);
            }
            return ctClass.toBytecode();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        catch (CannotCompileException e)
        {
            e.printStackTrace();
        }
        // Reached only after an IOException or CannotCompileException has been printed, so callers
        // get null instead of bytes.
        return null;
    }
}
