package net.velvonor.debug.console.components;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import net.velvonor.debug.console.components.listener.ScrollerMouseListener;

/**
 * Horizontal or vertical bar whose scroller, kept inside the bar, tells how far the content is
 * scrolled.
 */
public class ScrollBar implements IComponent {

    public boolean               visible;
    private boolean              horizontal;

    /**
     * 0 with the scroller at the start of the bar, 1 with it at the end.
     */
    public float                 scrollPercentage;

    public Rectangle             scroller;
    public ScrollerMouseListener listener;

    // Position
    private int                  x;
    private int                  y;
    private int                  w;
    private int                  h;

    // Length of the scroller as a percentage of the bar
    private int                  percentage = 100;

    public ScrollBar(boolean visible, boolean horizontal){
        this.visible    = visible;
        this.horizontal = horizontal;
        this.scroller   = new Rectangle();
        this.listener   = new ScrollerMouseListener(this);
    }

    /**
     * Set the length of the scroller
     *
     * @param percentage    Share of the bar in percent
     */
    public void updatePercentage(int percentage){
        this.percentage = percentage;

        if(this.horizontal){
            this.scroller.width  = Math.min(this.w, this.w * percentage / 100);
            this.moveTo(this.scroller.x);
        }else{
            this.scroller.height = Math.min(this.h, this.h * percentage / 100);
            this.moveTo(this.scroller.y);
        }
    }

    /**
     * Move the scroller along the bar, while it is shown
     *
     * @param amount    Pixels to move
     */
    public void wheelScroll(int amount){
        if(this.visible) this.moveTo((this.horizontal ? this.scroller.x : this.scroller.y) + amount);
    }

    /**
     * Move the scroller to a dragged place, only along its own axis, while it is shown
     */
    public void updatePosition(int x, int y){
        if(this.visible) this.moveTo(this.horizontal ? x : y);
    }

    // Keeps the scroller inside the bar and the percentage in step with it
    private void moveTo(int position){
        int start = (this.horizontal ? this.x : this.y);
        int room  = (this.horizontal ? this.w - this.scroller.width : this.h - this.scroller.height);

        position = Math.max(start, Math.min(position, start + room));

        if(this.horizontal) this.scroller.x = position;
        else this.scroller.y = position;

        this.scrollPercentage = (room > 0 ? (position - start) / (float) room : 0);
    }

    public void draw(Graphics2D g){
        // A hidden bar's content fits: it goes back to the start
        if(!this.visible){
            this.moveTo(this.horizontal ? this.x : this.y);
            return;
        }

        g.setColor(Color.DARK_GRAY);
        g.fillRect(this.x, this.y, this.w, this.h);

        g.setColor(Color.LIGHT_GRAY);
        g.fill(this.scroller);
    }

    public void update(int x, int y, int w, int h){
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;

        if(this.horizontal){
            this.scroller.y      = y;
            this.scroller.height = h;
        }else{
            this.scroller.x      = x;
            this.scroller.width  = w;
        }

        this.updatePercentage(this.percentage);
    }
}
