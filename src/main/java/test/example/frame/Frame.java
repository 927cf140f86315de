/*
 * Opens a Swing window with the given title and size that exits the program when closed. It fills
 * the window's content pane through DebugHelper.addConsole, then shows the window and constructs
 * an Abstracter.
 */
package test.example.frame;

import javax.swing.JFrame;

import net.velvonor.debug.DebugHelper;

import test.example.Abstracter;
import test.example.TestInterface;

public class Frame implements TestInterface
{
    private JFrame jFrame;
    public int fps;
    public int tick;

    protected String testString;
    protected String test = "Dit is een string!";
    protected float testFloat;

    public Frame(String title, int fps, int szX, int szY)
    {
        this.fps = fps;
        // Milliseconds per frame, by integer division: fps 60 gives 16, and fps 0 throws
        // ArithmeticException.
        this.tick = 1000 / fps;
        this.jFrame = new JFrame(title);
        this.jFrame.setSize(szX, szY);
        this.jFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        this.jFrame.setLocationRelativeTo(null);
        // Runs after setSize so the console gets the full window size, and before setVisible so it
        // is in place when the window appears.
        init();
        this.jFrame.setVisible(true);
        new Abstracter();
    }

    private void init()
    {
        DebugHelper.addConsole(jFrame.getContentPane(), 0, 0, jFrame.getWidth(), jFrame.getHeight());
    }

    private void tick()
    {
        while (true)
        {
            try
            {
                Thread.sleep(tick);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void test()
    {
    }
}
