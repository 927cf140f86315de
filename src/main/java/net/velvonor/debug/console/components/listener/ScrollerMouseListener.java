/*
 * Mouse handler that lets one ScrollBar's scroller be dragged. A press decides whether a drag is
 * active and records the offset from the pointer to the scroller's corner. Each later drag event
 * then moves the scroller so that this offset is kept. Presses outside the scroller switch
 * dragging off, so the flag changes only on a press.
 */
package net.velvonor.debug.console.components.listener;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import net.velvonor.debug.console.components.ScrollBar;

public class ScrollerMouseListener implements MouseListener, MouseMotionListener {

    // Scroller and point for dragging
    private ScrollBar scrollBar;
    private Point     dragPoint;
    
    private boolean   drag = false;

    public ScrollerMouseListener(ScrollBar scrollBar){
        this.scrollBar = scrollBar;
        this.dragPoint = new Point();
    }
    
    @Override
    public void mouseClicked(MouseEvent e) {}

    @Override
    public void mousePressed(MouseEvent e) {
        this.drag = this.scrollBar.scroller.contains(e.getPoint());

        // With the scroller at x 100 and a press at 110, this stores -10; a drag to 150 then asks
        // for x 140.
        this.dragPoint.x = this.scrollBar.scroller.x - e.getPoint().x;
        this.dragPoint.y = this.scrollBar.scroller.y - e.getPoint().y;
    }

    @Override
    public void mouseReleased(MouseEvent e) {}

    @Override
    public void mouseEntered(MouseEvent e) {}

    @Override
    public void mouseExited(MouseEvent e) {}

    @Override
    public void mouseDragged(MouseEvent e) {
        Point pos = e.getPoint();

        // Move the scroller
        if(this.drag){
            this.scrollBar.updatePosition(pos.x + this.dragPoint.x, pos.y + this.dragPoint.y);
        }
    }

    @Override
    public void mouseMoved(MouseEvent e) {}
}
