/*
 * Scrollable read-only text pane that holds a list of lines. updateText renders every line into an
 * offscreen image sized to the longest line and the line count, then decides whether each scroll
 * bar is shown. draw copies that image into the clipped area, shifted by the scroll bars'
 * positions, and then paints the bars. Font metrics only arrive through draw, so lines added
 * before the first draw are rendered on the next addLine or clear. Input reaches the pane through
 * setListeners: mouse-wheel events go to scroll, and bar drags go to each ScrollBar's own
 * listener.
 */
package net.velvonor.debug.console.components;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

import net.velvonor.debug.console.components.listener.TextAreaMouseWheel;
import net.velvonor.debug.console.settings.ComponentSettings;

public class TextArea implements IComponent {

    // Space for content/lines
    public int                lineHeight = 20;

    // Area for writing the lines to
    private BufferedImage     writableArea;

    // Lines
    private List<String>      lines;

    // Metrics for measuring line widths
    private FontMetrics       metric;

    public int                x;
    public int                y;
    public int                w;
    public int                h;

    // Scrolling
    private float             scrollIncrease = 10;

    private boolean           showXScrollbar;
    private boolean           showYScrollbar;

    private ScrollBar         scrollBarX;
    private ScrollBar         scrollBarY;

    // Mouse wheel
    private TextAreaMouseWheel wheelListener;

    // General
    public Color               backgroundColor;
    public Color               textColor;

    private int                 lineXOffset;
    private int                 lineYOffset;

    public TextArea(int x, int y, int w, int h){
        this.x             = x;
        this.y             = y;
        this.w             = w;
        this.h             = h;

        // Wheel listener
        this.wheelListener = new TextAreaMouseWheel(this);

        // Lines content
        this.lines         = new ArrayList<>();

        // General
        this.backgroundColor = ComponentSettings.BACKGROUND_COLOR;
        this.textColor      = ComponentSettings.FONT_COLOR;

        // Scrolling
        this.showXScrollbar = false;
        this.showYScrollbar = false;

        // ScrollBars
        this.scrollBarX    = new ScrollBar(this.showXScrollbar, true);
        // Horizontal bar along the bottom, 15px high and w-10 wide; the vertical bar runs down the
        // right edge, 15px wide.
        this.scrollBarX.update(x, y + h - 15, w - 10, 15);

        this.scrollBarY    = new ScrollBar(this.showYScrollbar, false);
        this.scrollBarY.update(x + w - 10, y, 15, h);
    }

    /**
     * Add the different types of listeners
     *
     * @param panel Panel to add the listeners to
     */
    public void setListeners(JPanel panel){
        // All three listeners share one panel, and each scroll bar listener responds only to
        // presses on its own scroller.
        panel.addMouseWheelListener(this.wheelListener);

        panel.addMouseListener(this.scrollBarX.listener);
        panel.addMouseMotionListener(this.scrollBarX.listener);

        panel.addMouseListener(this.scrollBarY.listener);
        panel.addMouseMotionListener(this.scrollBarY.listener);
    }

    /**
     * Wheel listener
     * 
     * @return WheelListener
     */
    public TextAreaMouseWheel getWheelListener(){
        return this.wheelListener;
    }

    /**
     * Add a single line to the text area
     * 
     * @param line  Line
     */
    public void addLine(String line){
        this.lines.add(line);
        this.updateText();
    }

    /**
     * Clear the cached lines
     */
    public void clear(){
        this.lines.clear();
        this.updateText();
    }

    /**
     * Scroll up or down or sidewards in the content
     * 
     * @param amount    How much to scroll
     * @param horizontal True the content will scroll sidewards
     */
    public void scroll(int amount, boolean horizontal){

        // Xor x | y
        if(horizontal){
            this.scrollBarX.wheelScroll((int) (amount * this.scrollIncrease));
        }else{
            this.scrollBarY.wheelScroll((int) (amount * this.scrollIncrease));
        }
    }

    /**
     * Calculating the size of the content
     */
    public void updateText(){

        // Without metrics nothing can be measured, so the image and the scroll bar visibility keep
        // their previous state.
        if(this.metric == null) return;

        // New Image
        int height = this.lines.size() * this.lineHeight;
        int width = 0;

        // Width
        for(String line : this.lines){
            int lineWidth = this.metric.stringWidth(line);
            width  = (lineWidth > width ? lineWidth : width);
        }

        // Image
        this.writableArea = new BufferedImage(width + 10, height + this.lineHeight, BufferedImage.TYPE_INT_ARGB);

        Graphics2D g = this.writableArea.createGraphics();

        g.setColor(this.backgroundColor);
        g.fillRect(0,0, width + 10, height + this.lineHeight);
        g.setColor(this.textColor);

        // Drawing lines, 5px in from the image's edge; draw places the image at x
        for(int i = 0; i < this.lines.size(); i++){
            // Baselines sit at lineHeight, 2*lineHeight and so on, so the first line's ascent fits
            // inside the top row.
            g.drawString(this.lines.get(i), 5, this.lineHeight + i * this.lineHeight);
        }

        // Y
        if(this.writableArea.getHeight() > this.h - 20){
            float visibleHeight = this.h - 20;
            float imageHeight = this.writableArea.getHeight();
            // The fraction of content visible, truncated to a whole percent; h=220 with an image
            // 400 high gives 200/400, which is 50.
            int visiblePercentage = (int) ((visibleHeight/imageHeight) * 100);

            this.scrollBarY.updatePercentage(visiblePercentage);
            this.scrollBarY.visible = true;
        }else{
            this.scrollBarY.visible = false;
        }

        // X
        if(this.writableArea.getWidth() > this.w - 20){
            float visibleWidth = this.w - 20;
            float imageWidth = this.writableArea.getWidth();
            int visiblePercentage = (int) ((visibleWidth / imageWidth) *100);

            this.scrollBarX.updatePercentage(visiblePercentage);
            this.scrollBarX.visible = true;
        }else{
            this.scrollBarX.visible = false;
        }
    }

    public void draw(Graphics2D g){

        // Metrics
        this.metric  = g.getFontMetrics();

        g.setColor(this.backgroundColor);
        g.fillRect(this.x, this.y, this.w, this.h);

        if(this.writableArea != null){
            // Clip
            Shape clip = g.getClip();

            // Visible scroll bars take 20px off the clip, so text is not drawn under them.
            int width  = (this.scrollBarY.visible ? this.w - 20 : this.w);
            int height = (this.scrollBarX.visible ? this.h - 20 : this.h);

            g.setClip(this.x, this.y, width, height);

            // The offset scales the amount by which the image exceeds the area; at
            // scrollPercentage 0.5, w 400 and an image 600 wide, xOffset is -100.
            int xOffset = (int)(this.scrollBarX.scrollPercentage * (this.w - this.writableArea.getWidth()));
            int yOffset = (int)(this.scrollBarY.scrollPercentage * (this.h - this.writableArea.getHeight()));

            // Drawing image
            g.drawImage(this.writableArea, xOffset + this.x, yOffset + this.y, null);
            // Restores the caller's clip so that the scroll bars and later painting are not cut
            // off.
            g.setClip(clip);
        }

        this.scrollBarY.draw(g);
        this.scrollBarX.draw(g);
    }

    /**
     * Only the pane's bounds change; the scroll bars keep the geometry set in the constructor.
     */
    public void update(int x, int y, int w, int h){

        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
    }
}
