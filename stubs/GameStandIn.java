import javax.microedition.lcdui.Graphics;

/**
 * STAND-IN for the board game itself, which is not part of this program's files: it shows which
 * game runs, counts turns on '5', and on back saves the game's flag and closes.
 */
final class GameStandIn extends Scene
{
    final boolean resume;
    final String save;
    private int turns;

    GameStandIn(boolean resume, String save)
    {
        this.resume = resume;
        this.save = save;
    }

    public final void render(Painter painter)
    {
        GameCore core = GameCore.instance;
        int w = core.getWidth();
        ListMenu.drawBackground(painter, 0x60A060, 0xE0F0E0, 0, 0, w, core.getHeight(), false);
        painter.setColor(0);
        painter.graphics().drawString((resume ? "Continued " : "New ") + save, w / 2, 20, Graphics.TOP | Graphics.HCENTER);
        painter.graphics().drawString("Turn " + turns, w / 2, 40, Graphics.TOP | Graphics.HCENTER);
    }

    public final void onEvent(int key)
    {
        GameCore core = GameCore.instance;
        if(key == '5') turns++;
        if(!core.isBackKey(key)) return;
        SaveData.set(save);
        core.levelId++;
        core.scenes.pop();
    }
}
