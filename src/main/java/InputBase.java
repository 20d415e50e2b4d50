/*
 * Abstract list panel: fonts and items are set in, keys handled, frames updated, the panel
 * painted, and its readiness and busyness queried.
 */
import javax.microedition.lcdui.Graphics;

abstract class InputBase
{
    abstract void setLabels(Object[] fonts);

    abstract void setItems(String[][] items);

    abstract boolean isReady();

    abstract void reset();

    abstract boolean isBusy();

    abstract void handleKey(int key);

    abstract void update();

    abstract void paint(Graphics g);
}
