import static org.junit.Assert.assertTrue;

import java.util.function.BooleanSupplier;
import org.microemu.app.Headless;

// The program started once a test JVM, in MicroEmulator without a window, with its keys at hand.
final class Host
{
    static MainCanvas canvas;

    static void start()
    {
        // Set before starting, so getProperty finds it through the system fallback.
        System.setProperty("FASTLOGOS", "1");
        Headless.main(new String[] {"--usesystemclassloader", "--propertiesjad", "target/classes/META-INF/MANIFEST.MF", "FGApp"});
        // The first sound question is the first dialog to wait for.
        await(() -> GameCore.instance != null && top() instanceof MessageDialog);
        canvas = GameCore.instance.input;
    }

    // Answers the first start's two sound questions, yes then no, and waits for the main menu.
    static void toMenu()
    {
        // Started once a JVM; later calls find the canvas set.
        if(canvas != null) return;
        start();
        // Right soft key: yes to the first question.
        press(-7);
        await(() -> top() instanceof MessageDialog);
        // Left soft key: no to the second.
        press(-6);
        await(() -> top() instanceof MenuScreen);
    }

    static Scene top()
    {
        return GameCore.instance.scenes.top();
    }

    static void await(BooleanSupplier condition)
    {
        // Polls every 10 ms for up to 5 seconds, failing the test after.
        long end = System.currentTimeMillis() + 5000;
        while(!condition.getAsBoolean())
        {
            assertTrue("timed out", System.currentTimeMillis() < end);
            try
            {
                Thread.sleep(10);
            }
            catch(InterruptedException e)
            {
                throw new AssertionError(e);
            }
        }
    }

    // Presses and releases each key as the phone delivers it.
    static void press(int... codes)
    {
        for(int code : codes)
        {
            canvas.keyPressed(code);
            // Scenes act on presses only, so the release changes nothing.
            canvas.keyReleased(code);
        }
    }
}
