/*
 * Drives the menu's rows through key presses and checks each screen they open, reading private
 * state of the menu and its scroll pane by reflection. Each test lays out a fresh menu with no
 * saves, so rows 1 and 2 are hidden, then walks down to a row and chooses it.
 */
import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.Vector;
import org.microemu.MIDletBridge;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

// In name order: quitting, last, ends the program.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MenuRowsTest
{
    // Moves from the first row to the row given and chooses it.
    private static MenuScreen choose(int row)
    {
        MenuScreen menu = MenuScreenTest.menu(false, false);
        // With rows 1 and 2 hidden, moving down from row 0 skips them, so row - 2 presses reach
        // the row; choose(4) presses '8' twice, going 0 to 3 to 4.
        for(int i = 0; i < row - 2; i++) Host.press('8');
        Host.press('5');
        return menu;
    }

    private static Object field(Object owner, String name) throws Exception
    {
        // getDeclaredField sees only fields declared on the object's own class, not inherited
        // ones, and throws if the name is absent.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    @Test
    public void aboutShowsTheVersionAndScrolls() throws Exception
    {
        MenuScreen menu = choose(7);
        ScrollPane pane = (ScrollPane)field(menu, "infoScroll");
        assertTrue(((Vector<?>)field(pane, "lines")).contains("Version 1.0.0"));
        Host.press('8');
        assertEquals(1, field(pane, "top"));
        Host.press(-1, -6);
        assertEquals(0, field(pane, "top"));
        assertTrue(GameCore.instance.menuVisible);
    }

    @Test
    public void helpAndExitScreensCloseOnBack()
    {
        MenuScreen menu = choose(4);
        assertTrue(Host.top() instanceof HelpScreen);
        Host.press(-6);
        assertSame(menu, Host.top());
        Host.press('8', '5');
        assertTrue(Host.top() instanceof ExitScreen);
        Host.press('8', '5');
        assertSame(menu, Host.top());
    }

    @Test
    public void moreGamesListsTheEntriesAndClosesOnAPick()
    {
        choose(6);
        assertFalse(GameCore.instance.menuVisible);
        Host.press(-2, '5');
        Host.await(() -> GameCore.instance.menuVisible);
    }

    @Test
    public void quitAsksAndOnlyYesEndsTheProgram()
    {
        MenuScreen menu = choose(8);
        // The first back, -6, dismisses the quit question: the menu stays on top and the program
        // has not ended.
        Host.press(-6);
        assertSame(menu, Host.top());
        assertFalse(FGApp.midlet.canStart());
        Host.press(-6);
        assertTrue(Host.top() instanceof MessageDialog);
        // -7 answers yes to the question that back on the menu raised, and only then does the
        // MIDlet's context go away.
        Host.press(-7);
        assertTrue(FGApp.midlet.canStart());
        Host.await(() -> MIDletBridge.getMIDletContext(FGApp.midlet) == null);
    }
}
