// The three life slots; the one chosen becomes GameCore.mode.
final class OptionsScreen extends ListMenu
{
    final void init(boolean fromMenu)
    {
        TextString[] slots = new TextString[3];
        // The slot number in text 20 counts from 1, while the index stored on selection counts
        // from 0.
        for(int i = 0; i < 3; i++) slots[i] = StringTable.text(20, String.valueOf(i + 1));
        setRows(slots);
        GameCore.instance.setMenuVisible(true);
        GameCore.instance.setCursorVisible(true);
    }

    public final void onEvent(int key)
    {
        // The base moves the selection first; only a select key then records it and closes.
        super.onEvent(key);
        if(!isSelectKey(key)) return;
        GameCore.instance.mode = selected;
        GameCore.instance.scenes.pop();
    }
}
