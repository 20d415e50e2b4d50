/*
 * The game's one font, small, plain and proportional, with its line height. wrap splits text at
 * spaces and bars and appends the lines to the caller's Vector.
 */
import java.util.Vector;
import javax.microedition.lcdui.Font;

final class TextFont
{
    final Font face = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    final int lineHeight = face.getHeight();

    final int width(TextString s)
    {
        return face.stringWidth(s.text);
    }

    // Adds the text's lines, no wider than width where words allow: "|" breaks a line.
    final void wrap(String text, int width, Vector lines)
    {
        String line = "";
        // The bound i <= length gives a last pass that closes the final line, so an empty text
        // still yields one empty line.
        for(int i = 0; i <= text.length(); )
        {
            int end = i;
            while(end < text.length() && " |".indexOf(text.charAt(end)) < 0) end++;
            String word = text.substring(i, end);
            // A word that would overflow starts a new line: if "ab cd" is too wide, "ab" is added
            // and "cd" begins the next line. A single word wider than the limit still stands alone
            // on its own line.
            if(line.length() > 0 && face.stringWidth(line + " " + word) > width)
            {
                lines.addElement(line);
                line = "";
            }
            line = line.length() > 0 ? line + " " + word : word;
            if(end == text.length() || text.charAt(end) == '|')
            {
                lines.addElement(line);
                line = "";
            }
            i = end + 1;
        }
    }
}
