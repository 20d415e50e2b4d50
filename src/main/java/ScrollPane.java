/*
 * A window onto lines of text, where top is the first line shown. scrollUp and scrollDown move top
 * by one while lines remain above or below. paint fills the background, draws the lines that fit
 * wholly and adds an arrow in the bottom-right corner when more lines follow. setStyle and
 * setContent must come before paint or scrollDown.
 */
import java.util.Vector;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

final class ScrollPane
{
    private int x;
    private int y;
    private int w;
    private int h;
    private TextFont font;
    private Image arrow;
    private int background;
    private Vector lines;
    // The first line shown.
    private int top;

    // -1 stands for the screen's edge or size.
    final void setBounds(int x, int y, int w, int h)
    {
        this.x = Math.max(x, 0);
        this.y = Math.max(y, 0);
        this.w = w < 0 ? GameCore.instance.getWidth() : w;
        this.h = h < 0 ? GameCore.instance.getHeight() : h;
    }

    final void setStyle(TextFont font, Image arrow, int background)
    {
        this.font = font;
        this.arrow = arrow;
        this.background = background;
    }

    final void setContent(Vector lines)
    {
        this.lines = lines;
        top = 0;
    }

    final int height()
    {
        return h;
    }

    private boolean moreBelow()
    {
        // With h = 100 and 12-pixel lines, 100 / 12 = 8 lines fit, so 20 lines leave more below
        // until top reaches 12.
        return top + h / font.lineHeight < lines.size();
    }

    final void scrollUp()
    {
        if(top > 0) top--;
    }

    final void scrollDown()
    {
        if(moreBelow()) top++;
    }

    final void paint(Painter painter)
    {
        Graphics g = painter.graphics();
        painter.setColor(background);
        painter.fillRect(x, y, w, h);
        painter.setColor(0);
        g.setFont(font.face);
        // A line is drawn only if its bottom stays within h, so a partly fitting last line is left
        // off.
        for(int i = top; i < lines.size() && (i - top + 1) * font.lineHeight <= h; i++)
            g.drawString((String)lines.elementAt(i), x + 4, y + (i - top) * font.lineHeight, Graphics.TOP | Graphics.LEFT);
        if(moreBelow() && arrow != null) g.drawImage(arrow, x + w - 2, y + h, Graphics.BOTTOM | Graphics.RIGHT);
    }
}
