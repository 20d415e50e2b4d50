abstract class Scene
{
    /**
     * Called once a frame, holding the GameCore lock.
     */
    public void update()
    {
    }

    // Called when a scene this one opened has closed.
    public void advanceState()
    {
    }

    /**
     * Called when the scene is pushed.
     */
    public void onEnter()
    {
    }

    public abstract void render(Painter painter);

    public abstract void onEvent(int key);

    // The right soft key, '5' and fire all choose.
    static boolean isSelectKey(int key)
    {
        GameCore core = GameCore.instance;
        return key == core.softKeyRight || key == '5' || core.isFireKey(key);
    }
}
