/*
 * The "clear" console command: it empties the console's text area and always reports success.
 */
package net.velvonor.debug.console.commands;

import net.velvonor.debug.console.DebugConsole;
import net.velvonor.debug.console.commands.lib.Command;

public class Clear extends Command {
	
	public Clear() {
		name = "clear";
	}
	
	@Override
	public String perform(DebugConsole console, String ...cmd) {
		console.clear();
		
		return "fine";
	}
	
}
