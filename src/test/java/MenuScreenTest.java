/*
 * Builds menus over chosen saves and checks which rows show, how the selection moves, and how new
 * and continued games start from the LIFEG and LIFEP saves.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class MenuScreenTest
{
    // A menu laid out anew over the given saves, as the program lays it out.
    static MenuScreen menu(boolean lifeG, boolean lifeP)
    {
        Host.toMenu();
        GameCore.reset();
        // Saves are set before layoutMenu because the layout decides row visibility from them;
        // pushing the menu onto the scene stack lets key presses reach it.
        if(lifeG) SaveData.set("LIFEG");
        if(lifeP) SaveData.set("LIFEP");
        MenuScreen menu = new MenuScreen();
        menu.layoutMenu();
        GameCore.instance.scenes.push(menu);
        return menu;
    }

    static GameStandIn game()
    {
        // The game scene is not on top right after the key press, so this polls until it is.
        Host.await(() -> Host.top() instanceof GameStandIn);
        return (GameStandIn)Host.top();
    }

    @Test
    public void rowsShowOnlyWhatApplies()
    {
        MenuScreen menu = menu(false, true);
        assertFalse(menu.items[1].visible);
        assertTrue(menu.items[2].visible);
        assertTrue(menu.items[6].visible);
        // itemCount counts hidden rows too: row 1 is hidden here, yet the count is 9.
        assertEquals(9, menu.itemCount);
    }

    @Test
    public void movingSkipsHiddenRowsAndWraps()
    {
        MenuScreen menu = menu(false, false);
        Host.press('8');
        assertEquals(3, menu.selected);
        Host.press(-1, -1);
        assertEquals(8, menu.selected);
        assertTrue(menu.items[8].selected);
        assertFalse(menu.items[0].selected);
    }

    @Test
    public void newGameWithASaveAsksFirst()
    {
        MenuScreen menu = menu(true, false);
        Host.press('5');
        Host.await(() -> Host.top() instanceof MessageDialog);
        Host.press(-6);
        assertSame(menu, Host.top());
        assertTrue(SaveData.isSet("LIFEG"));
        Host.press('5', -7);
        GameStandIn game = game();
        assertFalse(SaveData.isSet("LIFEG"));
        assertEquals("LIFEG", game.save);
        assertFalse(game.resume);
        Host.press(-6);
        assertSame(menu, Host.top());
        assertTrue(menu.items[1].visible);
    }

    @Test
    public void continueRowsContinueTheirOwnSave()
    {
        menu(true, true);
        Host.press('8', '8', '5');
        GameStandIn game = game();
        assertTrue(game.resume);
        assertEquals("LIFEP", game.save);
    }
}
