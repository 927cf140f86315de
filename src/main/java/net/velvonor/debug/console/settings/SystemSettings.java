package net.velvonor.debug.console.settings;

public class SystemSettings
{
    /**
     * Height the window decorations take from a frame on this system, so that a console given the
     * frame's height stays inside its content pane. 0 where frames have none, as under Xvfb.
     */
    public static int getHeightOffset()
    {
        String os = System.getProperty("os.name");
        if (os.startsWith("Windows"))
        {
            return 39;
        }
        if (os.startsWith("Mac"))
        {
            return 28;
        }
        return 0;
    }
}
