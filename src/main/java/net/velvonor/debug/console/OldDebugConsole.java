/*
 * A console built from standard Swing parts: a read-only HTML text pane inside a scroll pane, with
 * a text field below it. Output lines are kept in textHistory, and the pane is rebuilt from that
 * list on each change. lineHistory separately feeds up/down recall into the field.
 */
package net.velvonor.debug.console;

import java.awt.BorderLayout;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;

public class OldDebugConsole extends JPanel {
	
	private ConsoleInput input;
	private CommandProcessor processor;
	
	private JTextField field;
	private JTextPane area;
	private JScrollPane scroll;
	
	private List<String> lineHistory, textHistory;
	private int historyPos;
	
	public OldDebugConsole() {
		lineHistory = new ArrayList<String>();
		textHistory = new ArrayList<String>();
		historyPos = 0;
		
		setLayout(new BorderLayout());
		
		area = new JTextPane();
		area.setEditable(false);
		area.setContentType("text/html");
		
		scroll = new JScrollPane(area);
		add(scroll, BorderLayout.CENTER);
		
		field = new JTextField();
		field.requestFocusInWindow();
		field.addKeyListener(input);
		add(field, BorderLayout.PAGE_END);
	}
	
	public void searchHistory(int code) {
		if(code == KeyEvent.VK_UP) {
			// Up moves to older lines and down to newer ones, clamped to the history's
			// bounds.
			if(historyPos > 0) historyPos--;
		} else if(code == KeyEvent.VK_DOWN) {
			if(historyPos < lineHistory.size() - 1) historyPos++;
		}
		
		// With an empty history there is no entry at historyPos, so the field is left unchanged.
		if(lineHistory.size() > 0) {
			field.setText(lineHistory.get(historyPos));
		}
	}
	
	public void enterPressed() {
		String line = field.getText();
		field.setText("");
		
		processor.process(line);
	}
	
	/**
	 * Empties only the displayed text; lineHistory is kept, so recall still works after clearing.
	 */
	public void clearArea() {
		textHistory.clear();
		updateArea();
	}
	
	public void addLineToConsole(String line) {
		lineHistory.add(line);
		textHistory.add(line);
		
		historyPos = lineHistory.size() - 1;
		
		updateArea();
	}
	
	/**
	 * Rebuilds the whole HTML document each time, ending every line with a break so each entry
	 * shows on its own row.
	 */
	private void updateArea() {
		StringBuilder builder = new StringBuilder();
		builder.append("<html>");
		
		for(String text : textHistory) {
			builder.append(text + "<br/>");
		}
		builder.append("</html>");
		area.setText(builder.toString());
	}
	
}
