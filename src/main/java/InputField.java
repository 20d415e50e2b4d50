/*
 * A list panel of names. reset marks it busy with the first row current. handleKey moves the
 * highlight, records the chosen row's address or ends the panel. The next update passes a recorded
 * address to MIDlet.platformRequest and ends busy. paint fills the panel and draws each name
 * centred, with the current row highlighted.
 */
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

// The "more games" list: a name a row; picking one hands its address to the platform.
final class InputField extends InputBase
{
    private final int width;
    private final int height;
    private Font font;
    private String[][] items;
    private int current;
    private boolean busy;
    private String picked;

    InputField(Scene owner, int w, int h)
    {
        width = w;
        height = h;
    }

    final void setLabels(Object[] fonts)
    {
        font = (Font)fonts[0];
    }

    // Each item is a name and an address.
    final void setItems(String[][] items)
    {
        this.items = items;
    }

    final boolean isReady()
    {
        return items != null && items.length > 0;
    }

    final void reset()
    {
        current = 0;
        picked = null;
        busy = true;
    }

    final boolean isBusy()
    {
        return busy;
    }

    final void handleKey(int key)
    {
        // Key -1 moves back and -2 forward, stopping at the first and last rows. The cases are
        // tested in order, so a code that matches an earlier case never reaches the select or back
        // checks.
        if(key == -1 && current > 0) current--;
        else if(key == -2 && current < items.length - 1) current++;
        else if(Scene.isSelectKey(key)) picked = items[current][1];
        else if(key == -3 || GameCore.instance.isBackKey(key)) busy = false;
    }

    final void update()
    {
        if(picked == null) return;
        try
        {
            FGApp.midlet.platformRequest(picked);
        }
        catch(Exception e)
        {
            GameState.logError(picked + ": " + e);
        }
        // busy ends even when the request throws, so the panel closes either way.
        busy = false;
    }

    final void paint(Graphics g)
    {
        g.setColor(0xF8FCFC);
        g.fillRect(0, 0, width, height);
        g.setFont(font);
        // Rows are the font height plus 4 apart. With a 16-pixel font, row 2's highlight starts at
        // 4 + 2 * 20 = 44 and its text at 46.
        int rowHeight = font.getHeight() + 4;
        for(int i = 0; i < items.length; i++)
        {
            if(i == current)
            {
                g.setColor(0x2050A0);
                g.fillRect(0, 4 + i * rowHeight, width, rowHeight);
            }
            g.setColor(i == current ? 0xFFFFFF : 0);
            g.drawString(items[i][0], width / 2, 6 + i * rowHeight, Graphics.TOP | Graphics.HCENTER);
        }
    }
}
