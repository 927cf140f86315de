/*
 * Single-line text entry with a caret, painted with Java2D. Edits and caret moves change
 * displayText and caretPosition, and each one ends in updateText. updateText turns those into
 * pixel positions: where the text starts and where the caret sits. It needs FontMetrics, which
 * only draw supplies, so no pixel positions exist until the field has been drawn once. After that,
 * positions are recomputed on the next edit or caret move. draw also drives the caret blink, so
 * the caret only blinks while draw keeps being called.
 */
package net.velvonor.debug.console.components;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;

import net.velvonor.debug.console.settings.ComponentSettings;

public class InputField implements IComponent {

    // Variables
    private String    displayText;
    
    /**
     * Caret index into displayText, between 0 and displayText.length().
     */
    private int       caretPosition;
    /**
     * Caret offset in pixels from x, derived in updateText from caretPosition.
     */
    private int       caretX;

    // Position
    public int        x;
    public int        y;
    public int        w;
    public int        h;

    // General
    public Color      backgroundColor;
    public Color      textColor;

    // Metrics for caret positioning
    private FontMetrics metrics;

    /**
     * Absolute x where the text is drawn; it can sit left of x once the text overflows.
     */
    private int       xPos;

    // Time of the caret's next blink
    private long      nextCaretTick;
    private boolean   displayCaret;

    public InputField(int x, int y, int w, int h){
        this.x               = x;
        this.y               = y;
        this.w               = w;
        this.h               = h;
        this.backgroundColor = ComponentSettings.BACKGROUND_COLOR;
        this.textColor       = ComponentSettings.FONT_COLOR;
        this.displayText     = "";
        this.caretX          = 0;
        this.caretPosition   = 0;
    }

    /**
     * Remove a char left from the caret
     */
    public void removeAtCaret(){
        // Deletes the character before the caret and steps back; with "abc" and caret 2 this
        // leaves "ac" with caret 1, and it does nothing at position 0.
        if(this.caretPosition > 0){
            this.displayText = this.displayText.substring(0, this.caretPosition-1) + this.displayText.substring(caretPosition);
            this.caretPosition --;

            this.updateText();
        }
    }

    /**
     * Insert a char at the caret
     *
     * @param character  String to insert
     */
    public void addString(String character){
        // The caret moves forward one position whatever the length of the inserted string.
        this.displayText = this.displayText.substring(0, caretPosition) + character + this.displayText.substring(caretPosition);

        this.caretPosition ++;

        this.updateText();
    }

    /**
     * Set the line of the input field, move caret to end
     *
     * @param line  New Value
     */
    public void setString(String line){
        this.displayText = line;
        // line must be non-null, since its length sets the caret.
        this.caretPosition = line.length();

        this.updateText();
    }

    public void resetLine(){
        this.caretPosition = 0;
        this.displayText   = "";

        this.updateText();
    }


    // Calculating caret position and line offset
    private void updateText(){
        // Before the first draw there are no metrics, and xPos and caretX keep their old values.
        if(this.metrics != null){
            // smooth line
            int curWidth = this.metrics.stringWidth(this.displayText);
            // Until the text is wider than w-20 it starts 5px inside x; past that it shifts left
            // by the excess, so the right end stays at x+w-20. With w=200 and width 250, xPos =
            // x-70.
            this.xPos = this.x - (curWidth > (this.w-20) ? curWidth - (this.w-20) : -5);

            // caret
            String caretText = this.displayText.substring(0, this.caretPosition);
            // From x to where the text starts (xPos), so the caret follows the text when it scrolls.
            this.caretX = this.metrics.stringWidth(caretText) + this.xPos - this.x;
        }
    }

    public void moveCaret(int way){
        if(way < 0){
            if(this.caretPosition > 0) {
                this.caretPosition += way;
            }
        }else{
            // Moves the caret by way, but only when it is not already at the end it is moving
            // toward.
            if(this.caretPosition < this.displayText.length()) {
                this.caretPosition += way;
            }
        }

        this.updateText();
    }

    public void draw(Graphics2D g){
        // Captures the current font metrics so that later updateText calls can measure text.
        this.metrics = g.getFontMetrics();

        g.setColor(this.backgroundColor);
        g.fillRect(this.x, this.y, this.w, this.h);

        g.setColor(Color.white);
        g.drawString(this.displayText, this.xPos, this.y + this.h/2 + 5);

        // Caret
        if(this.displayCaret) g.fillRect(this.x+this.caretX, this.y+2, 2, this.h-4);

        g.setColor(this.backgroundColor);
        // Repaints the 5px strip at the left edge over the text and caret, so text scrolled left
        // disappears under that margin.
        g.fillRect(this.x, this.y, 5, this.h);

        // nextCaretTick starts at 0, so the first draw turns the caret on; after that it toggles
        // each time draw runs more than 500ms past the last toggle.
        if(this.nextCaretTick < System.currentTimeMillis()){
            this.displayCaret = !this.displayCaret;
            this.nextCaretTick = System.currentTimeMillis() + 500;
        }
    }

    /**
     * Stores the new bounds only; xPos and caretX are not recalculated until the next edit or
     * caret move.
     */
    public void update(int x, int y, int w, int h){
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
    }

    public String getLine(){
        return this.displayText;
    }
}
