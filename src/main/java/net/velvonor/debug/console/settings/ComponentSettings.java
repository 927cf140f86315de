/*
 * Shared color constants: a mid-grey background and a white font color.
 */
package net.velvonor.debug.console.settings;

import java.awt.Color;

public class ComponentSettings
{
    public static final Color BACKGROUND_COLOR = new Color(136,136,136);
    public static final Color FONT_COLOR = new Color(255,255,255);
}
