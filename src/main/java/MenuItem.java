/*
 * One menu entry of one or more text rows. setItem makes the label its only row and shows the item
 * again. addItem appends rows below it. paint draws each row one line height apart from the set
 * position, lighting row index only when the item is selected.
 */
import java.util.Vector;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

final class MenuItem
{
    TextString label;
    int width;
    boolean visible = true;
    boolean selected;
    // The row highlighted while the item is selected.
    int index;
    private final Vector rows = new Vector();
    private int x;
    private int y;

    final void setItem(TextString label, int width, Image icon)
    {
        this.label = label;
        this.width = width;
        // Clearing first keeps a repeated setItem from stacking the old rows under the new label.
        rows.removeAllElements();
        rows.addElement(label);
        visible = true;
    }

    final void addItem(TextString row)
    {
        rows.addElement(row);
    }

    final void setPosition(int x, int y)
    {
        this.x = x;
        this.y = y;
    }

    // One line a row, centred in the width; the highlight shows only while the cursor does.
    final void paint(Painter painter)
    {
        GameCore core = GameCore.instance;
        Graphics g = painter.graphics();
        g.setFont(core.font.face);
        for(int i = 0; i < rows.size(); i++)
        {
            int top = y + i * core.font.lineHeight;
            // index starts at 0, so a one-row item lights its label.
            boolean lit = selected && i == index && core.cursorVisible;
            if(lit)
            {
                painter.setColor(0x2050A0);
                painter.fillRect(x, top, width, core.font.lineHeight);
            }
            painter.setColor(lit ? 0xFFFFFF : 0);
            g.drawString(((TextString)rows.elementAt(i)).text, x + width / 2, top, Graphics.TOP | Graphics.HCENTER);
        }
    }
}
