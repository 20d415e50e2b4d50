final class TextString
{
    final String text;

    TextString(String text)
    {
        this.text = text;
    }

    // One line of the game font.
    final int height()
    {
        // The same for any text, one line however long.
        return GameCore.instance.font.lineHeight;
    }
}
