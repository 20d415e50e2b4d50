import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

final class GameCore extends GameState
{
    static GameCore instance;
    final TextFont font = new TextFont();
    final ImageCache images = new ImageCache();
    final SpriteImage titleLogo = new SpriteImage();
    final SceneStack scenes = new SceneStack();
    final MainCanvas input;
    private final SoundPlayer sound = new SoundPlayer();
    // The answer of the last dialog or choice screen: 0 is yes or the first choice.
    int mode;
    // Changes whenever the saved games change, so the menu knows to rebuild its rows.
    int levelId;
    boolean menuVisible;
    boolean cursorVisible;
    private int hudMode;
    private int hudLevel;

    GameCore()
    {
        // Set first: titleLogo.load below reaches the images through GameCore.instance.
        instance = this;
        // The left soft key also serves as back, in isBackKey.
        softKeyLeft = -6;
        softKeyRight = -7;
        // Codes that reach the scenes unchanged: the digits, '*', '#' and both soft keys.
        for(int i = 0; i < 10; i++) gameActions[i] = '0' + i;
        gameActions[10] = '*';
        gameActions[11] = '#';
        gameActions[12] = softKeyLeft;
        gameActions[13] = softKeyRight;
        titleLogo.load("title.png");
        input = new MainCanvas(this);
        // The splash is on the stack before the frame loop can first call top().
        SplashScreen splash = new SplashScreen();
        splash.layoutMenu();
        scenes.push(splash);
    }

    final void render(Graphics g)
    {
        scenes.top().render(new Painter(g));
        // The footer: mode 0 is the menu's, whose level says how many of its two labels show.
        if(hudMode != 0 || hudLevel == 0) return;
        g.setColor(0x303030);
        // A bar one font line high along the bottom; label 15 sits left, and label 16 right only
        // from level 2 up.
        g.fillRect(0, height - getFooterHeight(), width, getFooterHeight());
        g.setColor(0xFFFFFF);
        g.setFont(font.face);
        g.drawString(StringTable.text(15, null).text, 2, height, Graphics.BOTTOM | Graphics.LEFT);
        if(hudLevel > 1) g.drawString(StringTable.text(16, null).text, width - 2, height, Graphics.BOTTOM | Graphics.RIGHT);
    }

    /**
     * Synchronized on this object, as the frame loop's update is, so keys and updates take turns.
     */
    final synchronized void keyDown(int action)
    {
        scenes.top().onEvent(action);
    }

    // Scenes act on presses only.
    final void keyUp(int action)
    {
    }

    final int getWidth()
    {
        return width;
    }

    final int getHeight()
    {
        return height;
    }

    final SoundPlayer getSoundPlayer()
    {
        return sound;
    }

    final boolean isMusicOn()
    {
        return sound.musicOn;
    }

    final void setMenuVisible(boolean visible)
    {
        menuVisible = visible;
    }

    final void setCursorVisible(boolean visible)
    {
        cursorVisible = visible;
    }

    final void setHudMode(int m)
    {
        hudMode = m;
    }

    final void setHudLevel(int n)
    {
        hudLevel = n;
    }

    final int getFooterHeight()
    {
        return font.lineHeight;
    }

    final boolean isBackKey(int key)
    {
        return key == softKeyLeft;
    }

    final boolean isFireKey(int key)
    {
        return key == Canvas.FIRE;
    }

    // Leaves the program.
    final void quit()
    {
        // destroyApp ends the frame loop and stops the sound before the platform hears the MIDlet
        // is gone.
        FGApp.midlet.destroyApp(true);
        FGApp.midlet.notifyDestroyed();
    }

    // A new game replaces both saved games.
    static void reset()
    {
        SaveData.clear("LIFEG");
        SaveData.clear("LIFEP");
        instance.levelId++;
    }

    // Starts a game on the save LIFEP (second) or LIFEG, continuing it when resume is set.
    final void selectOption(boolean resume, boolean second)
    {
        scenes.push(new GameStandIn(resume, second ? "LIFEP" : "LIFEG"));
    }

    // Applies the sound settings just chosen.
    final void restart()
    {
        sound.stop();
        // stop runs either way; sound 18 plays only when both sound and music are on.
        if(sound.soundOn && sound.musicOn) sound.playSound(18);
    }

    // Claims the life slot; LIFEO lets later starts skip the slot search.
    final void setLifeSlot(int slot)
    {
        // For example slot 2 sets the flag "SLOT2".
        SaveData.set("SLOT" + slot);
        SaveData.set("LIFEO");
    }
}
