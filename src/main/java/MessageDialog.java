/*
 * A full-screen question. setup wraps the text to the screen width less 8 and keeps the title,
 * labels and fonts. render draws the gradient, the title at the top, the wrapped lines centred as
 * a block and the two labels in the bottom corners. onEvent records the answer in GameCore.mode
 * and pops the dialog. setup must run before render, which reads the fonts and labels it sets.
 */
import java.util.Vector;
import javax.microedition.lcdui.Graphics;

final class MessageDialog extends Scene
{
    private TextString title;
    private TextString left;
    private TextString right;
    private TextFont titleFont;
    private TextFont textFont;
    private final Vector lines = new Vector();

    // Null labels stand for "No" on the left and "Yes" on the right.
    final void setup(TextString title, TextString text, TextString left, TextString right, TextFont titleFont, TextFont textFont)
    {
        this.title = title;
        this.left = left != null ? left : StringTable.text(111, null);
        this.right = right != null ? right : StringTable.text(110, null);
        this.titleFont = titleFont;
        this.textFont = textFont;
        textFont.wrap(text.text, GameCore.instance.getWidth() - 8, lines);
    }

    public final void render(Painter painter)
    {
        int w = GameCore.instance.getWidth();
        int h = GameCore.instance.getHeight();
        ListMenu.drawBackground(painter, 0x80CEFF, 0xF8FCFC, 0, 0, w, h, false);
        Graphics g = painter.graphics();
        painter.setColor(0);
        g.setFont(titleFont.face);
        // A null title leaves the top empty, while the title font is still set.
        if(title != null) g.drawString(title.text, w / 2, 4, Graphics.TOP | Graphics.HCENTER);
        g.setFont(textFont.face);
        // Three 12-pixel lines on a 200-pixel screen start at (200 - 36) / 2 = 82.
        int y = (h - lines.size() * textFont.lineHeight) / 2;
        for(int i = 0; i < lines.size(); i++)
            g.drawString((String)lines.elementAt(i), w / 2, y + i * textFont.lineHeight, Graphics.TOP | Graphics.HCENTER);
        // The labels stand above the footer, which may be showing.
        h -= GameCore.instance.getFooterHeight();
        g.drawString(left.text, 2, h, Graphics.BOTTOM | Graphics.LEFT);
        g.drawString(right.text, w - 2, h, Graphics.BOTTOM | Graphics.RIGHT);
    }

    // Yes sets mode 0, no (the left soft key) mode 1; either closes the dialog.
    public final void onEvent(int key)
    {
        GameCore core = GameCore.instance;
        // Any key that is neither a select key nor the left soft key returns before the pop,
        // leaving the dialog open.
        if(isSelectKey(key)) core.mode = 0;
        else if(key == core.softKeyLeft) core.mode = 1;
        else return;
        core.scenes.pop();
    }
}
