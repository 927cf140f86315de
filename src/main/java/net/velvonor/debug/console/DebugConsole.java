/*
 * A custom-drawn Swing panel that acts as the console. It owns an input field and a text area,
 * draws both over a dark background, and turns key presses into edits of the input line. On Enter,
 * the typed line is echoed to the text area, cleared, and handed to a CommandProcessor. The
 * commands write their results back through addLineToConsole.
 */
package net.velvonor.debug.console;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

import net.velvonor.debug.console.components.IComponent;
import net.velvonor.debug.console.components.InputField;
import net.velvonor.debug.console.components.TextArea;
import net.velvonor.debug.console.settings.SystemSettings;

public class DebugConsole extends JPanel {
	
	private ConsoleInput input;
	private CommandProcessor processor;
	
	private List<IComponent> components;
	
	public int x, y, w, h;
	private InputField inputField;
	private TextArea textArea;
	
	public Color backgroundColor;
	
	private int inputFieldHeight = 20;
	
	private List<String> lineHistory, textHistory;
	private int historyPos;
	
	public DebugConsole(int x, int y, int w, int h) {
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
		
		lineHistory = new ArrayList<String>();
		textHistory = new ArrayList<String>();
		historyPos = 0;
		
		components = new ArrayList<IComponent>();
		processor = new CommandProcessor(this);
		
		// The offset is subtracted so both components stop above it. For example, with h 400 and
		// offset 0, the field starts at y 380 and the text area is 378 high.
		int offset = SystemSettings.getHeightOffset();
		
		inputField = new InputField(0, h - inputFieldHeight - offset, w, inputFieldHeight);
		textArea = new TextArea(5, 0, w - 50, h - inputFieldHeight - offset - 2);
		
		components.add(inputField);
		components.add(textArea);
		
		backgroundColor = new Color(47, 47, 47);
		
		input = new ConsoleInput(this);
		setFocusable(true);
		addKeyListener(input);
		
		textArea.setListeners(this);
	}
	
	/**
	 * Re-lays out both components for new bounds. Here the text area starts at x 0 and spans the
	 * full width, unlike in the constructor.
	 */
	public void update(int x, int y, int w, int h) {
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
		
		inputField.update(0, h - inputFieldHeight - SystemSettings.getHeightOffset(), w, inputFieldHeight);
		textArea.update(0, 0, w, h - inputFieldHeight - SystemSettings.getHeightOffset() - 2);
	}
	
	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		
		Graphics2D g2 = (Graphics2D)g;
		
		// Clears and then fills the stored bounds, so the components draw on a fresh background
		// each paint.
		g2.clearRect(x, y, w, h);
		g2.setColor(backgroundColor);
		g2.fillRect(x, y, w, h);
		
		for(IComponent component : components) {
			component.draw(g2);
		}
		
		repaint();
	}
	
	public void clear() {
		textArea.clear();
	}
	
	/**
	 * The line is shown before it is processed, so command output or errors appear below it.
	 */
	public void enterPressed() {
		String line = inputField.getLine();
		textArea.addLine(line);
		
		inputField.resetLine();
		
		processor.process(line);
	}
	
	public void addLineToConsole(String line) {
		lineHistory.add(line);
		textHistory.add(line);
		
		historyPos = lineHistory.size() - 1;
		
		textArea.addLine(line);
	}
	
	/**
	 * Backspace, Enter and the arrow keys are matched by key code before the character check, so
	 * they never insert text. Left moves the caret by -1 and right by +1. Any other key with a
	 * defined character is inserted as a one-character string.
	 */
	public void keyPressed(KeyEvent e) {
		char key = e.getKeyChar();
		int code = e.getKeyCode();
		
		if(code == KeyEvent.VK_BACK_SPACE) inputField.removeAtCaret();
		else if(code == KeyEvent.VK_ENTER) enterPressed();
		else if(code == KeyEvent.VK_UP || code == KeyEvent.VK_DOWN) {
			// up and down arrows are ignored
		} else if(code == KeyEvent.VK_LEFT || code == KeyEvent.VK_RIGHT) inputField.moveCaret((code == KeyEvent.VK_LEFT ? -1 : 1));
		else if(key != KeyEvent.CHAR_UNDEFINED){
			inputField.addString(key + "");
		}
	}
	
}
