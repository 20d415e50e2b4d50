import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public final class FGApp extends MIDlet implements Runnable
{
    static FGApp midlet;
    // The running frame loop; null while paused, and a loop that is no longer this thread ends.
    private volatile Thread loop;

    public FGApp()
    {
        midlet = this;
    }

    public final void startApp()
    {
        // The core is built once; a resume after pauseApp keeps the same scenes.
        if(GameCore.instance == null) new GameCore();
        Display.getDisplay(this).setCurrent(GameCore.instance.input);
        // pauseApp cleared loop, so the old thread leaves its while at its next check and a fresh
        // one takes over.
        if(loop == null)
        {
            loop = new Thread(this);
            loop.start();
        }
    }

    public final void pauseApp()
    {
        loop = null;
    }

    public final void destroyApp(boolean unconditional)
    {
        loop = null;
        GameCore.instance.getSoundPlayer().stop();
    }

    // The canvas is shown, or is coming back to the paused game: MicroEmulator calls showNotify
    // before the canvas counts as shown.
    final boolean isActive()
    {
        return GameCore.instance.input.isShown() || loop == null;
    }

    /**
     * True while no frame loop runs, that is, while paused.
     */
    final boolean canStart()
    {
        return loop == null;
    }

    // About 20 frames a second: the top scene's update, then one painted frame.
    public final void run()
    {
        GameCore core = GameCore.instance;
        while(loop == Thread.currentThread())
        {
            // The same lock keyDown holds, so a key is never handled in the middle of an update.
            synchronized(core)
            {
                core.scenes.top().update();
            }
            core.input.repaint();
            // Waits for the paint, so each update gets exactly one painted frame.
            core.input.serviceRepaints();
            try
            {
                // 50 ms of sleep plus the frame's work, hence about 20 frames a second.
                Thread.sleep(50);
            }
            catch(InterruptedException e)
            {
            }
        }
    }
}
