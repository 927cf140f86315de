/*
 * Forwards wheel notches to TextArea.scroll; holding Shift makes the scroll horizontal instead of
 * vertical.
 */
package net.velvonor.debug.console.components.listener;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

import net.velvonor.debug.console.components.TextArea;

public class TextAreaMouseWheel implements MouseWheelListener {

    private TextArea area;

    public TextAreaMouseWheel(TextArea area){
        this.area = area;
    }
    
    @Override
    public void mouseWheelMoved(MouseWheelEvent e) {
        int notches = e.getWheelRotation();
        this.area.scroll(notches, e.isShiftDown());
    }
}
