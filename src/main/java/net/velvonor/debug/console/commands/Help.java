/*
 * The "help" console command: it prints a fixed usage line for each command, with % marking
 * placeholders and parentheses marking optional words, then reports success.
 */
package net.velvonor.debug.console.commands;

import net.velvonor.debug.console.DebugConsole;
import net.velvonor.debug.console.commands.lib.Command;

public class Help extends Command {
	
	public Help() {
		name = "help";
	}
	
	@Override
	public String perform(DebugConsole console, String ...cmd) {
		console.addLineToConsole("List of commands: ");
		console.addLineToConsole("help | Shows the help");
		console.addLineToConsole("clear | Clears the window");
		console.addLineToConsole("get %variable (%class name) | Gets a the first variable it reaches, define a class name to get the variable from that class");
		console.addLineToConsole("set %variable %value (%class name) | Sets a variable with the given value, define a class to set the variable in that class");
		// The class comes before the interval here, matching the three-word log form in which the
		// interval is last.
		console.addLineToConsole("log %variable (%class name) %miliseconds | Logs the given variable every given miliseconds");
		
		return "fine";
	}
	
}
