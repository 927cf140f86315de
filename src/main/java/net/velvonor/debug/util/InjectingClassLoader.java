package net.velvonor.debug.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * Starts a program so that every constructor of its classes registers the new instance: its
 * classes are defined from the bytes Classes.injectToClass returns, while the JDK, Javassist and
 * this library come from the parent, which holds the one ClassesLoaded.
 */
public class InjectingClassLoader extends ClassLoader
{
    public InjectingClassLoader(ClassLoader parent)
    {
        super(parent);
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException
    {
        synchronized (getClassLoadingLock(name))
        {
            Class<?> loaded = findLoadedClass(name);
            if (loaded != null)
            {
                return loaded;
            }
            try
            {
                return getPlatformClassLoader().loadClass(name);
            }
            catch (ClassNotFoundException e)
            {
                // not a class of the JDK
            }
            if (name.startsWith("javassist.") || name.startsWith("net.velvonor.debug."))
            {
                return getParent().loadClass(name);
            }
            try (InputStream stream = getParent().getResourceAsStream(name.replace('.', '/') + ".class"))
            {
                byte[] bytes = (stream == null ? null : Classes.injectToClass(stream));
                if (bytes == null)
                {
                    throw new ClassNotFoundException(name);
                }
                return defineClass(name, bytes, 0, bytes.length);
            }
            catch (IOException e)
            {
                throw new ClassNotFoundException(name, e);
            }
        }
    }

    /**
     * Loads the class named by args[0] through the injection and calls its main with the rest.
     */
    public static void main(String[] args) throws Exception
    {
        ClassLoader loader = new InjectingClassLoader(InjectingClassLoader.class.getClassLoader());
        loader.loadClass(args[0]).getMethod("main", String[].class)
                .invoke(null, (Object) Arrays.copyOfRange(args, 1, args.length));
    }
}
