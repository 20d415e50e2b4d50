/*
 * Base for the core game object. It holds the screen size, set through the static setters, the two
 * soft key codes and a table of key codes passed through to scenes. It declares the drawing and
 * key hooks that a subclass supplies.
 */
import javax.microedition.lcdui.Graphics;

abstract class GameState
{
    // -1 until the canvas reports its size.
    int width = -1;
    int height = -1;
    public int softKeyLeft;
    public int softKeyRight;
    /**
     * There is room for 23 codes, and GameCore fills the first 14.
     */
    final int[] gameActions = new int[23];

    static int screenWidth(GameState g)
    {
        return g.width;
    }

    static void setScreenWidth(GameState g, int w)
    {
        g.width = w;
    }

    static void setScreenHeight(GameState g, int h)
    {
        g.height = h;
    }

    static void logError(String message)
    {
        System.err.println(message);
    }

    // The MIDlet's own property first, then the system's.
    static String getProperty(String name)
    {
        String value = FGApp.midlet.getAppProperty(name);
        return value != null ? value : System.getProperty(name);
    }

    abstract void render(Graphics g);

    abstract void keyDown(int action);

    abstract void keyUp(int action);
}
