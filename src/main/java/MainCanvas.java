/*
 * Turns platform key and paint callbacks into game calls. Paints go to GameState.render, and each
 * key press or release becomes an action number passed to keyDown or keyUp. Exceptions from either
 * path are logged through GameState.logError and never propagate. The screen size is stored in
 * GameState at construction and again on every size change. hideNotify and showNotify pause or
 * resume the midlet, and the enabled flag decides whether keys reach the game at all.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

final class MainCanvas extends Canvas
{
    /**
     * When false, key events are dropped, although keyPressed still stamps lastKeyTime.
     */
    public boolean enabled;
    /**
     * Counts every paint call, including ones whose render throws.
     */
    public int paintCount;
    public long lastKeyTime;
    private final GameState game;

    public MainCanvas(GameState g)
    {
        this.game = g;
        enabled = true;
        paintCount = 0;
        lastKeyTime = 0;
        // Full-screen mode is set before the size is read, so the stored width and height are
        // those of the full-screen canvas.
        setFullScreenMode(true);
        // -1 means no size has been recorded yet; a size already stored in GameState is kept.
        if(GameState.screenWidth(g) == -1)
        {
            GameState.setScreenWidth(g, getWidth());
            GameState.setScreenHeight(g, getHeight());
        }
    }

    /**
     * Unlike the constructor, this overwrites the stored size every time.
     */
    protected final void sizeChanged(int w, int h)
    {
        GameState.setScreenWidth(game, w);
        GameState.setScreenHeight(game, h);
    }

    public final void paint(Graphics g)
    {
        paintCount++;
        // Render failures are both printed and logged, so one bad frame does not abort painting.
        try
        {
            game.render(g);
        }
        catch(Exception e)
        {
            e.printStackTrace();
            GameState.logError(e.toString());
        }
    }

    // Remap QWERTY letter keys and a few special codes onto the numeric keypad codes.
    private static int mapKeyCode(int c)
    {
        // For example 'e' becomes KEY_NUM1. Codes that match no case come back unchanged. In
        // keyPressed and keyReleased the raw codes -3, -4 and -5 have their own switch cases, so
        // their folded values are not used there.
        if(c == 'e' || c == 'r' || c == 'E' || c == 'R') c = KEY_NUM1;
        else if(c == 't' || c == 'y' || c == 'T' || c == 'Y') c = KEY_NUM2;
        else if(c == 'i' || c == 'u' || c == 'I' || c == 'U') c = KEY_NUM3;
        else if(c == 'd' || c == 'f' || c == 'D' || c == 'F' || c == '*') c = KEY_NUM4;
        else if(c == 'g' || c == 'h' || c == 'G' || c == 'H') c = KEY_NUM5;
        else if(c == 'j' || c == 'k' || c == 'J' || c == 'K' || c == '#') c = KEY_NUM6;
        else if(c == 'c' || c == 'x' || c == 'C' || c == 'X') c = KEY_NUM7;
        else if(c == 'b' || c == 'v' || c == 'B' || c == 'V') c = KEY_NUM8;
        else if(c == 'm' || c == 'n' || c == 'M' || c == 'N') c = KEY_NUM9;
        else if(c == ' ' || c == '0') c = KEY_NUM0;
        else if(c == -3) c = KEY_STAR;
        else if(c == -4) c = KEY_POUND;
        else if(c == 13 || c == '.' || c == '@' || c == -10 || c == -5) c = KEY_NUM5;
        return c;
    }

    protected final void keyPressed(int code)
    {
        // The time is stamped before the enabled check, so presses while disabled are still
        // recorded.
        lastKeyTime = System.currentTimeMillis();
        if(!enabled) return;

        // Letter keys and a few special codes are folded onto keypad digit codes, so the platform
        // mapping sees one layout; for example 'T' becomes KEY_NUM2.
        int k = mapKeyCode(code);

        // 0 is only a start value; every switch branch replaces it.
        int gameAction = 0;
        switch(code)
        {
            // Negative codes are matched as they come, before the fold, and mapped by hand to the
            // action numbers the game expects; -8 and -5 take GameState's current soft-key actions.
            case -1: gameAction = UP; break;
            case -4: gameAction = RIGHT; break;
            case -3: gameAction = LEFT; break;
            // Soft-key actions are read when the event arrives, so a change to softKeyLeft between
            // press and release gives different actions.
            case -8: gameAction = game.softKeyLeft; break;
            case -5: gameAction = game.softKeyRight; break;
            case -2: gameAction = DOWN; break;
            // This calls the override below, which passes codes from the game's table through as
            // they are.
            default: gameAction = getGameAction(k); break;
        }

        try
        {
            // Unlike paint, the exception is only logged, not printed.
            game.keyDown(gameAction);
        }
        catch(Exception e)
        {
            GameState.logError(e.toString());
        }
    }

    protected final void keyReleased(int code)
    {
        // The fold runs before the enabled check, unlike keyPressed. No timestamp is taken on
        // release.
        int k = mapKeyCode(code);

        if(!enabled) return;

        int gameAction = 0;
        switch(code)
        {
            case -1: gameAction = UP; break;
            case -4: gameAction = RIGHT; break;
            case -3: gameAction = LEFT; break;
            case -8: gameAction = game.softKeyLeft; break;
            case -5: gameAction = game.softKeyRight; break;
            case -2: gameAction = DOWN; break;
            default: gameAction = getGameAction(k); break;
        }

        try
        {
            game.keyUp(gameAction);
        }
        catch(Exception e)
        {
            GameState.logError(e.toString());
        }
    }

    public final void hideNotify()
    {
        try
        {
            // Sound is stopped before pauseApp, and only when the midlet reports it is not active.
            if(!FGApp.midlet.isActive())
            {
                GameCore.instance.getSoundPlayer().stop();
                FGApp.midlet.pauseApp();
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
            GameState.logError(e.toString());
        }
    }

    public final void showNotify()
    {
        try
        {
            // Resume happens only when the midlet is active and canStart allows it.
            if(FGApp.midlet.isActive() && FGApp.midlet.canStart())
                FGApp.midlet.startApp();
        }
        catch(Exception e)
        {
            e.printStackTrace();
            GameState.logError(e.toString());
        }
    }

    // Codes found in the game's 23-entry action table pass through unchanged.
    public final int getGameAction(int keyCode)
    {
        // Linear scan; a match returns the raw key code rather than a platform game action.
        for(int i = 0; i < game.gameActions.length; i++)
            if(game.gameActions[i] == keyCode) return keyCode;
        return super.getGameAction(keyCode);
    }
}
