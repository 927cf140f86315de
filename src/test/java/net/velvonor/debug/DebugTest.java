/*
 * Checks that DebugHelper adds consoles to a panel in the order it is called, one sized to the
 * whole panel and one to the bounds it is given, and that Debug.log prints a char array as its
 * characters on System.out.
 */
package net.velvonor.debug;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

import net.velvonor.debug.console.DebugConsole;

public class DebugTest {
	
	@Test
	public void anotherProgramAddsTheConsoleAndLogs() {
		JPanel panel = new JPanel();
		// The console added without bounds is expected to take this 300 by 200 size.
		panel.setSize(300, 200);
		DebugHelper.addConsole(panel);
		DebugHelper.addConsole(panel, 0, 0, 120, 80);
		DebugConsole console = (DebugConsole)panel.getComponent(0);
		DebugConsole placed = (DebugConsole)panel.getComponent(1);
		assertEquals(300, console.w);
		assertEquals(200, console.h);
		assertEquals(120, placed.w);
		assertEquals(80, placed.h);
		
		// Output goes to an autoflushing buffer so it can be compared, and the finally puts the
		// real stream back even if log throws, so later tests still print normally.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			Debug.log(new char[] { 'h', 'i' });
		} finally {
			System.setOut(out);
		}
		assertEquals("hi" + System.lineSeparator(), printed.toString());
	}
	
}
