/*
 * Each set flag is one record in the store "flags", opened on first use, whose bytes are the
 * flag's name. find scans every record for a match, so each call costs one pass over the store.
 * Store errors are logged, and isSet then answers false.
 */
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

// Named flags, one record each, kept in the phone's record store.
final class SaveData
{
    private static RecordStore store;

    // The record holding the flag, or 0 when it is not set.
    private static int find(String name) throws RecordStoreException
    {
        // Opening with create set to true makes the store on the first run.
        if(store == null) store = RecordStore.openRecordStore("flags", true);
        RecordEnumeration records = store.enumerateRecords(null, null, false);
        while(records.hasNextElement())
        {
            int id = records.nextRecordId();
            // Record ids start at 1, which leaves 0 free to mean not found.
            if(name.equals(new String(store.getRecord(id)))) return id;
        }
        return 0;
    }

    static boolean isSet(String name)
    {
        try
        {
            return find(name) != 0;
        }
        catch(RecordStoreException e)
        {
            GameState.logError(e.toString());
            return false;
        }
    }

    static void set(String name)
    {
        try
        {
            // Checking first keeps a name from being stored twice.
            if(find(name) == 0) store.addRecord(name.getBytes(), 0, name.length());
        }
        catch(RecordStoreException e)
        {
            GameState.logError(e.toString());
        }
    }

    static void clear(String name)
    {
        try
        {
            int id = find(name);
            if(id != 0) store.deleteRecord(id);
        }
        catch(RecordStoreException e)
        {
            GameState.logError(e.toString());
        }
    }
}
