/*
 * Holds one image taken from the shared cache and draws it by its top-left corner. load must have
 * found the image before width, height or draw is called.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

final class SpriteImage
{
    private Image image;

    final void load(String name)
    {
        image = GameCore.instance.images.load(name);
    }

    final int width()
    {
        return image.getWidth();
    }

    final int height()
    {
        return image.getHeight();
    }

    final void draw(Painter painter, int x, int y)
    {
        painter.graphics().drawImage(image, x, y, Graphics.TOP | Graphics.LEFT);
    }
}
