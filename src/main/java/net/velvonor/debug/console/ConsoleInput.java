package net.velvonor.debug.console;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * Hands each key press to the console it was made for.
 */
public class ConsoleInput implements KeyListener {
	
	private DebugConsole console;
	
	public ConsoleInput(DebugConsole console) {
		this.console = console;
	}
	
	@Override
	public void keyPressed(KeyEvent e) {
		console.keyPressed(e);
	}
	
	@Override
	public void keyReleased(KeyEvent e) {}
	
	@Override
	public void keyTyped(KeyEvent e) {}
	
}
