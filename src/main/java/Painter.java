/*
 * A thin wrapper over the frame's Graphics for colour and rectangle calls. color packs 0-255
 * channels as 0xRRGGBB, so (230, 230, 230) becomes 0xE6E6E6.
 */
import javax.microedition.lcdui.Graphics;

final class Painter
{
    private final Graphics g;

    Painter(Graphics g)
    {
        this.g = g;
    }

    final Graphics graphics()
    {
        return g;
    }

    static int color(int r, int g, int b)
    {
        return r << 16 | g << 8 | b;
    }

    final void setColor(int c)
    {
        g.setColor(c);
    }

    final void fillRect(int x, int y, int w, int h)
    {
        g.fillRect(x, y, w, h);
    }
}
