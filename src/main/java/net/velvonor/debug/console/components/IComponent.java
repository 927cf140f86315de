/*
 * Contract for widgets that paint themselves and accept new bounds.
 */
package net.velvonor.debug.console.components;

import java.awt.Graphics2D;

public interface IComponent {
    public void draw(Graphics2D g);
    public void update(int x, int y, int w, int h);
}
