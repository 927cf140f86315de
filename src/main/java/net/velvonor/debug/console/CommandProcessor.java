/*
 * Parses a console input line and dispatches it. The first space-separated word picks one of the
 * fixed commands by exact name, and the remaining words become its arguments. Any reply other than
 * "fine" is printed back to the console as an error.
 */
package net.velvonor.debug.console;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.velvonor.debug.console.commands.Clear;
import net.velvonor.debug.console.commands.Get;
import net.velvonor.debug.console.commands.Help;
import net.velvonor.debug.console.commands.Log;
import net.velvonor.debug.console.commands.Set;
import net.velvonor.debug.console.commands.lib.Command;

public class CommandProcessor {
	
	private DebugConsole console;
	
	private Command[] commands;
	
	public CommandProcessor(DebugConsole console) {
		this.console = console;
		commands = new Command[] {
				new Help(), new Clear(), new Get(), new Set(), new Log()
		};
	}
	
	public void process(String line) {
		// Splitting on single spaces means doubled spaces produce empty arguments. An empty line
		// gives one empty word, which matches no command.
		String[] parts = line.split(" ");
		String command = parts[0];
		
		Command cmd = null;
		for(Command obj : commands) {
			if(command.equals(obj.name)) {
				cmd = obj;
				break;
			}
		}
		
		if(cmd != null) {
			List<String> tempParts = new ArrayList<String>(Arrays.asList(parts));
			tempParts.remove(0);
			
			String[] args = new String[tempParts.size()];
			tempParts.toArray(args);
			
			String response = cmd.perform(console, args);
			if(!response.equals("fine")) displayError(response);
		} else {
			displayError("Enter a correct command");
		}
	}
	
	public void displayError(String error) {
		console.addLineToConsole("Error: " + error);
	}
	
}
