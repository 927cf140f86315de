/*
 * Checks that, after InjectedProgram's start-up, each object registered from a class under "test."
 * was built by the started program, comes from a class the InjectingClassLoader defined, and
 * appears in registration order, and that get reads the first of them.
 */
package net.velvonor.debug.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.velvonor.debug.InjectedProgram;
import net.velvonor.debug.data.ClassObject;
import net.velvonor.debug.singleton.ClassesLoaded;

public class InjectingClassLoaderTest
{
    @Test
    public void everyConstructorOfTheStartedProgramRegistersItsInstance()
    {
        // Getting a console ensures InjectedProgram's static start-up has run.
        InjectedProgram.Console console = InjectedProgram.console();
        List<String> names = new ArrayList<String>();
        for (ClassObject entry : ClassesLoaded.getDefault().getClasses())
        {
            // Only the program's classes are compared, so the library's Console registered by
            // InjectedProgram is left out.
            if (entry.name.startsWith("test."))
            {
                names.add(entry.name);
                assertTrue(entry.classobject.getClassLoader() instanceof InjectingClassLoader, entry.name);
                assertTrue(entry.classobject.isInstance(entry.object), entry.name);
            }
        }
        // Abstracter registers from its own constructor and from TestAbstract's
        assertEquals(List.of("test.example.frame.TestFrame", "test.example.Abstracter", "test.example.Abstracter$1",
                "test.example.Abstracter", "test.fixture.Program"), names);
        // TestFrame is registered first, so a get without a class reads its value.
        assertEquals(List.of("test = Dit is een test string"), console.run("get test"));
    }
}
