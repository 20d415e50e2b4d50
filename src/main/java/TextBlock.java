import java.util.Vector;

// Text built up in parts, where "|" breaks a line.
final class TextBlock
{
    private final StringBuffer text = new StringBuffer();

    final void setText(TextString s)
    {
        text.setLength(0);
        text.append(s.text);
    }

    final void addText(String s)
    {
        text.append(s);
    }

    final void add(TextString s)
    {
        text.append(s.text);
    }

    final void add(TextBlock block)
    {
        text.append(block.text);
    }

    final void addPair(TextString label, TextString value)
    {
        // Label and value are joined by one space.
        text.append(label.text).append(' ').append(value.text);
    }

    // The lines wrapped to the screen, less ScrollPane's margins.
    final Vector asLines()
    {
        Vector lines = new Vector();
        // 8 pixels less than the screen: ScrollPane draws text 4 pixels in, and 4 are kept on the
        // right.
        GameCore.instance.font.wrap(text.toString(), GameCore.instance.getWidth() - 8, lines);
        return lines;
    }
}
