/*
 * Builds the quit prompt on the shared list menu: two wrapping rows, Yes then No, with text 197
 * drawn centred at the top over them.
 */
import javax.microedition.lcdui.Graphics;

// Asks whether to leave: Yes leaves the program, No or back returns.
final class ExitScreen extends ListMenu
{
    final void layoutMenu()
    {
        setRows(new TextString[] {StringTable.text(110, null), StringTable.text(111, null)});
        setWrap(true);
    }

    public final void render(Painter painter)
    {
        super.render(painter);
        painter.setColor(0);
        painter.graphics().drawString(StringTable.text(197, null).text, GameCore.instance.getWidth() / 2, 4, Graphics.TOP | Graphics.HCENTER);
    }

    public final void onEvent(int key)
    {
        super.onEvent(key);
        // Row 0 is the Yes label, as layoutMenu passes it first.
        if(isSelectKey(key) && selected == 0) GameCore.instance.quit();
        else if(isSelectKey(key) || GameCore.instance.isBackKey(key)) GameCore.instance.scenes.pop();
    }
}
