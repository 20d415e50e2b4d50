/*
 * Reads text resources bundled with the program. lines splits a UTF-8 resource into trimmed,
 * non-blank lines. get turns each line of <name>.txt into a name and an address. A read failure is
 * logged and gives an empty list, so get then yields an array of no entries.
 */
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Vector;

final class ConfigStore
{
    // The entries of the resource <name>.txt, one "name|address" line each.
    static MoreGames get(String name)
    {
        Vector lines = lines(name + ".txt");
        MoreGames games = new MoreGames();
        games.items = new String[lines.size()][];
        for(int i = 0; i < lines.size(); i++)
        {
            String line = (String)lines.elementAt(i);
            int bar = line.indexOf('|');
            // Each line needs a '|'. The name is the text before the first bar and the address is
            // all after it, so "a|b|c" gives "a" and "b|c".
            games.items[i] = new String[] {line.substring(0, bar), line.substring(bar + 1)};
        }
        return games;
    }

    // The non-blank lines of a UTF-8 text resource; none when it cannot be read.
    static Vector lines(String resource)
    {
        Vector lines = new Vector();
        try
        {
            Reader in = new InputStreamReader(ConfigStore.class.getResourceAsStream("/" + resource), "UTF-8");
            StringBuffer line = new StringBuffer();
            // The loop runs once more after read returns -1, so a last line with no trailing
            // newline is still added.
            for(int c = 0; c >= 0; )
            {
                c = in.read();
                if(c >= 0 && c != '\n') line.append((char)c);
                else
                {
                    // trim also drops a carriage return left before the newline.
                    String s = line.toString().trim();
                    if(s.length() > 0) lines.addElement(s);
                    line.setLength(0);
                }
            }
            in.close();
        }
        catch(Exception e)
        {
            GameState.logError(resource + ": " + e);
        }
        return lines;
    }
}
