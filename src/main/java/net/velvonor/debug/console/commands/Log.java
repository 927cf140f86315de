package net.velvonor.debug.console.commands;

import java.util.Timer;
import java.util.TimerTask;

import net.velvonor.debug.DebugHelper;
import net.velvonor.debug.console.DebugConsole;
import net.velvonor.debug.console.commands.lib.Command;

/**
 * Prints a variable periodically on a java.util.Timer. "log stop" cancels it.
 */
public class Log extends Command {

	private Timer timer;
	
	public Log() {
		name = "log";
		timer = new Timer();
	}
	
	@Override
	public String perform(DebugConsole console, String ...cmd) {
		if(cmd.length == 1) {
			if(cmd[0].equals("stop")) {
				// A cancelled Timer rejects new tasks, so each new log creates a fresh Timer.
				timer.cancel();
				timer.purge();
				console.addLineToConsole("Stopped the log");
			}
		} else if(cmd.length == 2) { // | log a 1000
			String variable = cmd[0];
			// Used as both the first delay and the period: "log a 1000" prints every second.
			// Non-numeric input throws NumberFormatException out of perform.
			int ms = Integer.valueOf(cmd[1]);
			
			// One log at a time: the running one stops, so "log stop" reaches the new one.
			timer.cancel();
			timer = new Timer();
			
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					try {
						// Runs on the timer's own thread, not the Swing event thread.
						console.addLineToConsole(DebugHelper.getVariable(variable));
					} catch (Exception e) {
						e.printStackTrace();
						// Any failure cancels this task, so the same error does not repeat every
						// period.
						cancel();
						timer.purge();
					}
				}
			}, ms, ms);
		} else if(cmd.length == 3) { // | log a example 1000
			String variable = cmd[0];
			String className = cmd[1];
			int ms = Integer.valueOf(cmd[2]);
			
			timer.cancel();
			timer = new Timer();
			
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					try {
						console.addLineToConsole(DebugHelper.getVariable(variable, className));
					} catch (Exception e) {
						e.printStackTrace();
						cancel();
						timer.purge();
					}
				}
			}, ms, ms);
		}
		
		return "fine";
	}

}
