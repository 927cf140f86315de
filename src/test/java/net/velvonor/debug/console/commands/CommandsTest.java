/*
 * Runs commands on a console against the objects InjectedProgram registered, TestFrame's and
 * Program's, and checks the printed lines: clear empties the painted text, get and set read and
 * write fields by name, either on the first object that has them or only in a named class, set
 * converts numbers, null, references and quoted strings, and log reprints a variable from another
 * thread until it is stopped.
 */
package net.velvonor.debug.console.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.velvonor.debug.InjectedProgram;
import net.velvonor.debug.console.settings.ComponentSettings;

public class CommandsTest {
	
	/**
	 * JUnit makes a new instance for each test, so each test gets its own Console, and calling
	 * console() ensures InjectedProgram's static start-up has run first.
	 */
	private InjectedProgram.Console console = InjectedProgram.console();
	
	@Test
	public void clearEmptiesTheTextArea() {
		// This first paint, whose count is dropped, happens before any text, so the lines help
		// prints go to an area that has already been painted.
		textPixels();
		console.run("help");
		assertTrue(textPixels() > 0);
		console.run("clear");
		assertEquals(0, textPixels());
	}
	
	// White pixels above the input field, as the console paints them
	private int textPixels() {
		// The image and setSize match the console's 500 by 440, so paint covers the whole image.
		BufferedImage image = new BufferedImage(500, 440, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		console.setSize(500, 440);
		console.paint(g);
		g.dispose();
		int count = 0;
		// Only rows above 418 are counted, leaving out the input field at the bottom; only exact
		// FONT_COLOR pixels count, so blended edges do not.
		for(int y = 0; y < 418; y++) {
			for(int x = 0; x < 500; x++) {
				if(image.getRGB(x, y) == ComponentSettings.FONT_COLOR.getRGB()) count++;
			}
		}
		return count;
	}
	
	@Test
	public void getReadsAVariableFirstOrOfAClass() {
		// Without a class the value comes from TestFrame, which is registered first; with a class
		// it comes from that class.
		assertEquals(List.of("test = Dit is een test string"), console.run("get test"));
		assertEquals(List.of("test = Program string"), console.run("get test test.fixture.Program"));
		// An unknown variable and an unknown class give the same error.
		assertEquals(List.of("Error: Couldn't get the variable"), console.run("get nothing"));
		assertEquals(List.of("Error: Couldn't get the variable"), console.run("get test Nothing"));
		assertEquals(List.of("Error: There are to many arguments"), console.run("get test Program more"));
	}
	
	@Test
	public void getAllListsWhatTheRulesLeave() {
		List<String> frame = List.of("test", "_float", "_double", "_long", "createObject", "toObject");
		List<String> program = List.of("count", "label", "test", "_long");
		List<String> all = new ArrayList<String>(frame);
		all.addAll(program);
		
		assertEquals(all, names(console.run("get all")));
		assertEquals(console.run("get all"), console.run("get all vars"));
		assertEquals(program, names(console.run("get all Program")));
		assertEquals(frame, names(console.run("get all vars test.example.frame.TestFrame")));
		// Abstracter objects and a library Console are registered too, but only these two classes
		// are expected, as what the class rules leave.
		assertEquals(List.of("test.example.frame.TestFrame", "test.fixture.Program"), console.run("get all classes"));
	}
	
	private static List<String> names(List<String> lines) {
		List<String> names = new ArrayList<String>();
		// Each line is cut at its first " = ", so a value containing " = " does not affect the
		// name.
		for(String line : lines) names.add(line.substring(0, line.indexOf(" = ")));
		return names;
	}
	
	@Test
	public void setConvertsNumbersAndClearsReferences() {
		String[][] cases = {
				{ "count", "5" }, { "_float", "2.5" }, { "_double", "1.25" }, { "_long", "7" }, { "toObject", "null" }
		};
		// A name as the value copies that field's reference, so both gets are expected to print
		// the same value once the name is swapped; toObject is cleared only afterwards.
		assertEquals(List.of(), console.run("set createObject toObject"));
		assertEquals(console.run("get toObject").get(0).replace("toObject", "createObject"), console.run("get createObject").get(0));
		for(String[] c : cases) {
			assertEquals(List.of(), console.run("set " + c[0] + " " + c[1]));
			assertEquals(List.of(c[0] + " = " + c[1]), console.run("get " + c[0]));
		}
		// count accepts 5 but refuses 1.5.
		assertEquals(List.of("Error: Couldn't set the variable"), console.run("set count 1.5"));
	}
	
	@Test
	public void setWithAClassChangesOnlyThatClass() {
		// TestFrame's value is saved first, so the check can show that the Program-only set left
		// it unchanged.
		List<String> frame = console.run("get _long test.example.frame.TestFrame");
		assertEquals(List.of(), console.run("set _long 9 test.fixture.Program"));
		assertEquals(List.of("_long = 9"), console.run("get _long test.fixture.Program"));
		assertEquals(frame, console.run("get _long test.example.frame.TestFrame"));
	}
	
	@Test
	public void setTakesAQuotedStringOfOneOrMoreWords() {
		String[][] cases = {
				{ "\"hello\"", "hello" }, { "\"two words\"", "two words" },
				{ "\"hi\" test.fixture.Program", "hi" }, { "\"three more words\" test.fixture.Program", "three more words" }
		};
		for(String[] c : cases) {
			// The quotes are stripped and the words between them are kept as one value, even when
			// a class name follows.
			assertEquals(List.of(), console.run("set label " + c[0]));
			assertEquals(List.of("label = " + c[1]), console.run("get label"));
		}
	}
	
	@Test
	public void logRepeatsTheVariableUntilStopped() throws InterruptedException {
		for(String args : new String[] { "test", "test Program" }) {
			// run clears lines, so each lap starts empty, and the logged lines that arrive later
			// are copied out of the synchronized list.
			String expected = console.run("get " + args).get(0);
			console.run("log " + args + " 20");
			Thread.sleep(150);
			List<String> logged = new ArrayList<String>(console.lines);
			assertTrue(logged.size() >= 2);
			for(String line : logged) assertEquals(expected, line);
			List<String> stopped = console.run("log stop");
			assertEquals("Stopped the log", stopped.get(stopped.size() - 1));
			// A pause longer than the wait used for logging must bring no new line once the log is
			// stopped.
			Thread.sleep(60);
			assertEquals(stopped, console.lines);
		}
		// A second log replaces the first, so one stop ends both
		console.run("log test 20");
		console.run("log count 20");
		List<String> stopped = console.run("log stop");
		Thread.sleep(60);
		assertEquals(stopped, console.lines);
	}
	
}
