package net.velvonor.debug;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.velvonor.debug.console.DebugConsole;
import net.velvonor.debug.singleton.ClassesLoaded;
import net.velvonor.debug.util.InjectingClassLoader;

/**
 * Starts test.fixture.Program through the launcher once per JVM, before DebugHelper makes its
 * list, with the rule "Abstracter" added and a class of this library registered too.
 */
public class InjectedProgram {
	
	static {
		DebugHelper.addClassRule("Abstracter");
		try {
			InjectingClassLoader.main(new String[] { "test.fixture.Program" });
		} catch(Exception e) {
			throw new IllegalStateException(e);
		}
		Console console = new Console();
		ClassesLoaded.getDefault().addClass(console, console.getClass());
	}
	
	public static Console console() {
		return new Console();
	}
	
	/**
	 * A console that keeps each line it prints.
	 */
	public static class Console extends DebugConsole {
		
		public final List<String> lines = Collections.synchronizedList(new ArrayList<String>());
		
		private Console() {
			super(0, 0, 500, 440);
		}
		
		@Override
		public void addLineToConsole(String line) {
			lines.add(line);
			super.addLineToConsole(line);
		}
		
		public void key(int code, char key) {
			for(KeyListener listener : getKeyListeners()) {
				listener.keyPressed(new KeyEvent(this, KeyEvent.KEY_PRESSED, 0, 0, code, key));
			}
		}
		
		/**
		 * Types the command and Enter, and returns what the console printed for it.
		 */
		public List<String> run(String command) {
			lines.clear();
			for(char c : command.toCharArray()) key(KeyEvent.VK_UNDEFINED, c);
			key(KeyEvent.VK_ENTER, '\n');
			return new ArrayList<String>(lines);
		}
		
	}
	
}
