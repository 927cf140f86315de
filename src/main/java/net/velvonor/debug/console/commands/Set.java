/*
 * The "set" console command. It looks up the variable's declared type, parses the value words to
 * match it, and writes the result through DebugHelper. String values come from the quoted words,
 * and the four numeric primitives are parsed from the second word. Any other type is given either
 * null or the current value of another variable named by the second word.
 */
package net.velvonor.debug.console.commands;

import net.velvonor.debug.Debug;
import net.velvonor.debug.DebugHelper;
import net.velvonor.debug.console.DebugConsole;
import net.velvonor.debug.console.commands.lib.Command;

public class Set extends Command {
	
	public Set() {
		name = "set";
	}
	
	@Override
	public String perform(DebugConsole console, String ...cmd) {
		// The type comes from the first entry that declares the field, even when a class name is
		// given later.
		Class<?> type = DebugHelper.getVariableType(cmd[0]);
		String typeName = type.getSimpleName();
		
		if(typeName.equals("String")) {
			int start = 0;
			int end = 0;
			
			// Finds the first and last words that contain a quote mark. For example, set name "Big
			// Bob" Player gives start 1 and end 2, so the value is "Big Bob" and cmd[3] is the
			// class.
			for(int i = 1; i < cmd.length; i++) {
				if(cmd[i].contains("\"")) {
					if(start == 0) start = i;
					end = i;
				}
			}
			
			String value = "";
			for(int i = start; i < end + 1; i++) {
				String space = (i < end ? " " : "");
				value += cmd[i].replace("\"", "") + space;
			}
			
			try {
				// A word after the last quoted word is taken as the class name.
				if(cmd.length > (end + 1)) {
					String className = cmd[end + 1];
					DebugHelper.setVariable(cmd[0], value, className);
				} else {
					DebugHelper.setVariable(cmd[0], value);
				}
			} catch (Exception e) {
				e.printStackTrace();
				return "Couldn't set the variable";
			}
		} else {
			if(typeName.equals("int") || typeName.equals("float") || typeName.equals("double") || typeName.equals("long")) {
				try {
					Object value = null;
					if(typeName.equals("int")) value = Integer.valueOf(cmd[1]);
					else if(typeName.equals("float")) value = Float.valueOf(cmd[1]);
					else if(typeName.equals("double")) value = Double.valueOf(cmd[1]);
					else if(typeName.equals("long")) value = Long.valueOf(cmd[1]);
					
					setVariable(cmd, value);
				} catch (Exception e) {
					e.printStackTrace();
					return "Couldn't set the variable";
				}
			} else {
				// | Values like Enemy, Player, etc
				String value = cmd[1];
				
				try {
					if(value.equals("null")) setVariable(cmd, null);
					else {
						// The getVariable call only confirms that some entry declares the source
						// variable; the value assigned comes from getVariableValue.
						Object variable = DebugHelper.getVariable(value);
						
						if(variable != null) {
							Debug.log("Test");
							setVariable(cmd, DebugHelper.getVariableValue(value));
						} else return "Couldn't find the variable";
					}
				} catch(Exception e) {
					e.printStackTrace();
					return "Couldn't set the variable";
				}
			}
		}
		
		return "fine";
	}
	
	// A third word names the class to set the variable in; without one, every class declaring it is set.
	private void setVariable(String[] cmd, Object value) throws Exception {
		if(cmd.length > 2) DebugHelper.setVariable(cmd[0], value, cmd[2]);
		else DebugHelper.setVariable(cmd[0], value);
	}

}
