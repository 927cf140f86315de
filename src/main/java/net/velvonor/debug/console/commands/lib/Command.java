package net.velvonor.debug.console.commands.lib;

import net.velvonor.debug.console.DebugConsole;

/**
 * Base for console commands; a subclass sets name and returns the text shown as its result from
 * perform.
 */
public abstract class Command {

    /**
     * Name of the command
     */
    public String     name;

    /**
     * Start a command and return a string (return will be used as result)
     *
     * @param   console connected Console
     * @param   args    Arguments given
     *
     * @return          A result for the Console
     */
    public abstract String perform(DebugConsole console, String... args);
}
