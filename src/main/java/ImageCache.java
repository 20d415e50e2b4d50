/*
 * Keeps loaded images in a table keyed by resource name. A failed load is logged and returns null
 * without being stored, so the next call tries again.
 */
import java.util.Hashtable;
import javax.microedition.lcdui.Image;

// Each picture is read from the resources once.
final class ImageCache
{
    private final Hashtable images = new Hashtable();

    final Image load(String name)
    {
        Image image = (Image)images.get(name);
        if(image != null) return image;
        try
        {
            image = Image.createImage("/" + name);
            images.put(name, image);
        }
        catch(Exception e)
        {
            GameState.logError(name + ": " + e);
        }
        return image;
    }
}
