/*
 * Base for menus of stacked rows. setRows builds one MenuItem a label, each as wide as the widest
 * label plus three line heights, and centres them as a block. render paints a gradient and, while
 * the menu is shown, each visible row. onEvent moves the selection past hidden rows, wrapping or
 * stopping at the ends. ExitScreen and OptionsScreen call the base onEvent before acting on a
 * select key.
 */
import javax.microedition.lcdui.Canvas;

abstract class ListMenu extends Scene
{
    int itemCount;
    MenuItem[] items;
    int selected;
    private boolean wrap;

    final void setWrap(boolean b)
    {
        wrap = b;
    }

    // One row a label, centred on the screen, the first one selected.
    final void setRows(TextString[] labels)
    {
        GameCore core = GameCore.instance;
        itemCount = labels.length;
        items = new MenuItem[itemCount];
        int width = 0;
        for(int i = 0; i < itemCount; i++) width = Math.max(width, core.font.width(labels[i]));
        width += core.font.lineHeight * 3;
        // The block is centred vertically: 4 rows of 15 pixels on a 160-pixel screen start at (160
        // - 60) / 2 = 50.
        int y = (core.getHeight() - itemCount * core.font.lineHeight) / 2;
        for(int i = 0; i < itemCount; i++)
        {
            items[i] = new MenuItem();
            items[i].setItem(labels[i], width, null);
            items[i].setPosition((core.getWidth() - width) / 2, y + i * core.font.lineHeight);
        }
        // labels must hold at least one entry, since item 0 is marked selected.
        items[0].selected = true;
    }

    public void render(Painter painter)
    {
        GameCore core = GameCore.instance;
        drawBackground(painter, 0x80CEFF, 0xF8FCFC, 0, 0, core.getWidth(), core.getHeight(), false);
        if(!core.menuVisible) return;
        for(int i = 0; i < itemCount; i++)
            if(items[i].visible) items[i].paint(painter);
    }

    // Up and down move to the previous or next visible item.
    public void onEvent(int key)
    {
        int step = key == Canvas.UP || key == '2' ? -1 : key == Canvas.DOWN || key == '8' ? 1 : 0;
        int i = selected;
        // At most itemCount - 1 steps are tried, so the current item is never revisited. If every
        // other item is hidden, the selection stays.
        for(int n = 1; step != 0 && n < itemCount; n++)
        {
            i += step;
            if(i < 0 || i >= itemCount)
            {
                if(!wrap) return;
                // Adding itemCount first keeps the index from staying negative: with 3 items, -1
                // becomes 2 and 3 becomes 0.
                i = (i + itemCount) % itemCount;
            }
            if(items[i].visible)
            {
                items[selected].selected = false;
                items[i].selected = true;
                selected = i;
                return;
            }
        }
    }

    // A gradient from the top colour to the bottom one, across instead when horizontal.
    static void drawBackground(Painter painter, int top, int bottom, int x, int y, int w, int h, boolean horizontal)
    {
        int n = horizontal ? w : h;
        for(int i = 0; i < n; i++)
        {
            int c = 0;
            for(int s = 0; s < 24; s += 8)
            {
                int a = top >> s & 0xFF;
                // Each channel moves linearly, with shift s picking blue, green and then red. For
                // a channel running from 0x80 to 0xF8 over n = 120 rows, row 60 gets 0x80 + 120 *
                // 60 / 120 = 0xBC.
                c |= a + ((bottom >> s & 0xFF) - a) * i / n << s;
            }
            painter.setColor(c);
            if(horizontal) painter.fillRect(x + i, y, 1, h);
            else painter.fillRect(x, y + i, w, 1);
        }
    }
}
