import java.util.Vector;

final class SceneStack
{
    private final Vector scenes = new Vector();

    /**
     * onEnter runs after the scene is on top.
     */
    final void push(Scene s)
    {
        scenes.addElement(s);
        s.onEnter();
    }

    final void set(Scene s)
    {
        // The scene beneath stays on the stack.
        push(s);
    }

    // Closing the top scene tells the one beneath that what it opened has ended.
    final void pop()
    {
        // A scene must stay below, as top() and advanceState need one.
        scenes.removeElementAt(scenes.size() - 1);
        top().advanceState();
    }

    final Scene top()
    {
        return (Scene)scenes.lastElement();
    }
}
