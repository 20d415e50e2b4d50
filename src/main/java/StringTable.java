import java.util.Hashtable;
import java.util.Vector;

final class StringTable
{
    private static Hashtable strings;

    // String id from strings.txt, its "%s" replaced by arg when one is given.
    static TextString text(int id, String arg)
    {
        // Read on first use from "id=text" lines; every line needs an '='.
        if(strings == null)
        {
            strings = new Hashtable();
            Vector lines = ConfigStore.lines("strings.txt");
            for(int i = 0; i < lines.size(); i++)
            {
                String line = (String)lines.elementAt(i);
                int eq = line.indexOf('=');
                strings.put(line.substring(0, eq), line.substring(eq + 1));
            }
        }
        // The id must be in the file, or s is null and indexOf throws.
        String s = (String)strings.get(String.valueOf(id));
        int at = s.indexOf("%s");
        // Only the first "%s" is replaced: "x%sy" with "2" gives "x2y".
        if(arg != null && at >= 0) s = s.substring(0, at) + arg + s.substring(at + 2);
        return new TextString(s);
    }

    // The first of the three life slots after the given one that is not taken, or -1.
    static int findSlot(int after)
    {
        // Slots run 0 to 2; after -1 searches them all.
        for(int slot = after + 1; slot < 3; slot++)
            if(!SaveData.isSet("SLOT" + slot)) return slot;
        return -1;
    }
}
