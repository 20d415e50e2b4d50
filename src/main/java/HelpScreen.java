/*
 * A scrolling help page. layoutMenu joins texts 30 to 33 and hands the wrapped lines to a
 * ScrollPane that fills the screen above the footer. onEvent scrolls the pane or pops the scene.
 */
import javax.microedition.lcdui.Canvas;

final class HelpScreen extends Scene
{
    private final ScrollPane pane = new ScrollPane();

    // The menu's help and the game's are one text here.
    HelpScreen(boolean inGame)
    {
    }

    final void layoutMenu()
    {
        GameCore core = GameCore.instance;
        TextBlock text = new TextBlock();
        text.setText(StringTable.text(30, null));
        for(int id = 31; id <= 33; id++)
        {
            // Two bars end the current line and then add an empty one, because TextFont.wrap
            // closes a line at each '|'.
            text.addText("||");
            text.add(StringTable.text(id, null));
        }
        pane.setBounds(-1, -1, -1, core.getHeight() - core.getFooterHeight());
        pane.setStyle(core.font, core.images.load("arrow_sm_down.png"), Painter.color(230, 230, 230));
        pane.setContent(text.asLines());
    }

    public final void render(Painter painter)
    {
        pane.paint(painter);
    }

    // Up and down scroll, back closes.
    public final void onEvent(int key)
    {
        if(key == Canvas.UP || key == '2') pane.scrollUp();
        if(key == Canvas.DOWN || key == '8') pane.scrollDown();
        if(GameCore.instance.isBackKey(key)) GameCore.instance.scenes.pop();
    }
}
