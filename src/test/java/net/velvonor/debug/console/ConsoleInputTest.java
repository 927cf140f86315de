/*
 * Drives a console through its key listeners with printable keys, an arrow, Backspace, Shift and
 * Enter, then checks what the console printed.
 */
package net.velvonor.debug.console;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.KeyEvent;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.velvonor.debug.InjectedProgram;

public class ConsoleInputTest {
	
	@Test
	public void typedKeysEditTheLineAndEnterRunsIt() {
		InjectedProgram.Console console = InjectedProgram.console();
		for(char c : "helxp".toCharArray()) console.key(KeyEvent.VK_UNDEFINED, c);
		// Left moves before the p and Backspace drops the x, leaving "help", while Shift adds
		// nothing, so Enter runs help.
		console.key(KeyEvent.VK_LEFT, KeyEvent.CHAR_UNDEFINED);
		console.key(KeyEvent.VK_BACK_SPACE, '\b');
		console.key(KeyEvent.VK_SHIFT, KeyEvent.CHAR_UNDEFINED);
		console.key(KeyEvent.VK_ENTER, '\n');
		
		assertEquals(6, console.lines.size());
		assertEquals("List of commands: ", console.lines.get(0));
		// An empty line is refused with a single error line.
		assertEquals(List.of("Error: Enter a correct command"), console.run(""));
	}
	
}
