/*
 * Entry point that builds a TestFrame and a titled 500 by 440 Frame at 60 fps, then prints Main's
 * class loader.
 */
package test.example;

import test.example.frame.Frame;
import test.example.frame.TestFrame;

public class Main
{
    public static void main(String[] args)
    {
        new TestFrame();
        new Frame("Debug Helper",60,500,440);
        System.out.println("Classloader: "+Main.class.getClassLoader());
    }
}
