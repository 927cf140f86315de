/*
 * Builds a TextArea with more text than fits, listening on a JPanel, and moves its two ScrollBars
 * with mouse events handed straight to the panel's listeners and with scroll calls. It checks that
 * each scroller stays inside its bar, that scrollPercentage is its offset divided by its free
 * room, and that an area away from the origin draws and scrolls there.
 */
package net.velvonor.debug.console.components;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;

import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

import net.velvonor.debug.console.settings.ComponentSettings;

public class ScrollBarTest {

    private JPanel panel = new JPanel();

    @Test
    public void theScrollerStaysInItsBarAndSetsTheScroll() throws Exception {
        // 100 high, 200 wide: the vertical bar is (190, 0, 15, 100), the horizontal one (0, 85, 190, 15)
        TextArea area = this.overflowingArea(0, 0);
        ScrollBar barY = bar(area, "scrollBarY");
        ScrollBar barX = bar(area, "scrollBarX");
        // Room is the vertical scroller's free travel, since that bar starts at y 0.
        int room = 100 - barY.scroller.height;

        this.mouse(MouseEvent.MOUSE_PRESSED, 195, barY.scroller.y + 5);
        // Pressed 5 below the scroller's top, the drag to 45 is expected to leave the top at 40,
        // keeping that 5-pixel grip.
        this.mouse(MouseEvent.MOUSE_DRAGGED, 195, 45);
        assertEquals(40, barY.scroller.y);
        assertEquals(40f / room, barY.scrollPercentage, 1e-6);
        // A vertical bar reads only the drag's y, so an x outside the bar still moves it, and 1000
        // is clamped to the end, where the percentage is 1.
        this.mouse(MouseEvent.MOUSE_DRAGGED, 100, 1000);
        assertEquals(room, barY.scroller.y);
        assertEquals(1f, barY.scrollPercentage);
        this.mouse(MouseEvent.MOUSE_DRAGGED, 195, -1000);
        assertEquals(0, barY.scroller.y);
        assertEquals(0f, barY.scrollPercentage);
        assertEquals(0f, barX.scrollPercentage);

        // Each scroll step is expected to move 10 pixels, so 3 gives 30 and 100 clamps at the end.
        area.scroll(3, false);
        assertEquals(30f / room, barY.scrollPercentage, 1e-6);
        area.scroll(100, false);
        assertEquals(room, barY.scroller.y);
        assertEquals(1f, barY.scrollPercentage);

        area.scroll(-100, true);
        assertEquals(0, barX.scroller.x);
        area.scroll(2, true);
        assertEquals(20, barX.scroller.x);
        assertEquals(20f / (190 - barX.scroller.width), barX.scrollPercentage, 1e-6);
    }

    @Test
    public void anAreaAwayFromTheOriginKeepsItsTextAndBarsInIt() throws Exception {
        // At (100, 50), 200 wide and 100 high: the vertical bar is (290, 50, 15, 100), the horizontal one (100, 135, 190, 15)
        TextArea area = this.overflowingArea(100, 50);
        BufferedImage image = new BufferedImage(400, 200, BufferedImage.TYPE_INT_RGB);
        area.draw(image.createGraphics());
        boolean textAtTheLeft = false;
        // Font-coloured pixels in the area's left 50 columns, above the horizontal bar at 135,
        // show the text is drawn from the area's x rather than from 0.
        for(int x = 100; x < 150; x++) for(int y = 50; y < 130; y++) textAtTheLeft |= image.getRGB(x, y) == ComponentSettings.FONT_COLOR.getRGB();
        assertTrue(textAtTheLeft);

        ScrollBar barY = bar(area, "scrollBarY");
        this.mouse(MouseEvent.MOUSE_PRESSED, 295, barY.scroller.y + 5);
        this.mouse(MouseEvent.MOUSE_DRAGGED, 295, barY.scroller.y + 25);
        assertTrue(barY.scrollPercentage > 0);
        ScrollBar barX = bar(area, "scrollBarX");
        // The horizontal bar spans y 135 to 150, so the press at 140 lands on it.
        this.mouse(MouseEvent.MOUSE_PRESSED, barX.scroller.x + 5, 140);
        this.mouse(MouseEvent.MOUSE_DRAGGED, barX.scroller.x + 25, 140);
        assertTrue(barX.scrollPercentage > 0);
    }

    // 200 wide and 100 high, listening on the panel, with more lines than fit either way
    private TextArea overflowingArea(int x, int y){
        TextArea area = new TextArea(x, y, 200, 100);
        area.setListeners(this.panel);
        // The first draw gives the area its font metrics, so the lines added next are measured
        area.draw(new BufferedImage(400, 200, BufferedImage.TYPE_INT_RGB).createGraphics());
        for(int i = 0; i < 20; i++) area.addLine("a line that is wider than the area it is written to");
        return area;
    }

    private void mouse(int id, int x, int y){
        MouseEvent e = new MouseEvent(this.panel, id, 0, 0, x, y, 1, false);
        // The listeners are called directly, with no window needed; a press goes only to the mouse
        // listeners and a drag only to the motion listeners.
        for(MouseListener l : this.panel.getMouseListeners()) if(id == MouseEvent.MOUSE_PRESSED) l.mousePressed(e);
        for(MouseMotionListener l : this.panel.getMouseMotionListeners()) if(id == MouseEvent.MOUSE_DRAGGED) l.mouseDragged(e);
    }

    private static ScrollBar bar(TextArea area, String name) throws Exception {
        // The bars are private fields of TextArea, so they are read by reflection.
        Field field = TextArea.class.getDeclaredField(name);
        field.setAccessible(true);
        return (ScrollBar) field.get(area);
    }
}
