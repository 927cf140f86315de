/*
 * The "get" console command. When the first word is not "all", it names a variable, optionally
 * followed by a class, and the command prints that variable's "name = value" line. With "all", it
 * lists classes, every variable, or one class's variables, depending on the words that follow.
 * Failures are returned as message strings instead of "fine".
 */
package net.velvonor.debug.console.commands;

import net.velvonor.debug.DebugHelper;
import net.velvonor.debug.console.DebugConsole;
import net.velvonor.debug.console.commands.lib.Command;

public class Get extends Command {

	public Get() {
		name = "get";
	}
	
	@Override
	public String perform(DebugConsole console, String ...cmd) {
		if(!cmd[0].toLowerCase().equals("all")) {
			try {
				if(cmd.length > 2) return "There are to many arguments";
				else if(cmd.length > 1) {
					String value = DebugHelper.getVariable(cmd[0], cmd[1]);
					if(value != null) {
						console.addLineToConsole(value);
						return "fine";
					} else return "Couldn't get the variable";
				} else {
					String value = DebugHelper.getVariable(cmd[0]);
					if(value != null) {
						console.addLineToConsole(value);
						return "fine";
					} else return "Couldn't get the variable";
				}
			} catch(Exception e) {
				e.printStackTrace();
				return "Couldn't get the variable";
			}
		} else {
			if(cmd.length > 1) {
				String mod = cmd[1].toLowerCase();
				if(mod.equals("classes") || mod.equals("class")) {
					String[] classes = DebugHelper.getAllClassesAsString();
					for(String className : classes) {
						console.addLineToConsole(className);
					}
				} else if(mod.equals("functions") || mod.equals("function") || mod.equals("func")) {
					// listing functions is not supported
				} else {
					try {
						if(cmd.length == 1) {
							String[] variables = DebugHelper.getAllVariables();
							for(String var : variables) {
								console.addLineToConsole(var);
							}
						} else if(cmd.length == 2) {
							if(mod.equals("variables") || mod.equals("variable") || mod.equals("vars") || mod.equals("var")) {
								String[] variables = DebugHelper.getAllVariables();
								for(String var : variables) {
									console.addLineToConsole(var);
								}
							} else {
								// Any other second word is taken as a class name; for example,
								// "get all Player" lists Player's fields.
								String[] variables = DebugHelper.getAllVariables(cmd[1]);
								for(String var : variables) {
									console.addLineToConsole(var);
								}
							}
						} else if(cmd.length == 3) { // | get all vars of class.
							// With three words, the third word is the class, as in "get all vars
							// Player". The second word is checked only for the classes and
							// functions cases above.
							String[] variables = DebugHelper.getAllVariables(cmd[2]);
							for(String var : variables) {
								console.addLineToConsole(var);
							}
						} else return "There are to many arguments";
					} catch(Exception e) {
						e.printStackTrace();
						return "Couldn't get the variables";
					}
				}
			} else {
				// "get all" with nothing after it lists every variable of every kept class.
				try {
					String[] variables = DebugHelper.getAllVariables();
					for(String var : variables) {
						console.addLineToConsole(var);
					}
				} catch(Exception e) {
					e.printStackTrace();
					return "Couldn't get the variables";
				}
			}
		}
		
		return "fine";
	}
	
}
