/*
 * Checks the splash's start-up questions and their effects on saves, slots, mode and sound. Tests
 * run in name order because the first one only checks what the program's own first start, reached
 * through Host.toMenu, left behind.
 */
import static org.junit.Assert.*;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

// In name order: the first test meets the program's own first start.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SplashScreenTest
{
    // Pushes a new splash, as the program's start does, and waits for its question.
    private static void splash()
    {
        SplashScreen splash = new SplashScreen();
        splash.layoutMenu();
        GameCore.instance.scenes.push(splash);
        Host.await(() -> Host.top() instanceof MessageDialog);
    }

    @Test
    public void aFirstStartClaimsASlotAndEndsOnTheMenuWithSoundOff()
    {
        Host.toMenu();
        assertTrue(SaveData.isSet("LIFEO"));
        assertTrue(SaveData.isSet("SLOT0"));
        assertFalse(SaveData.isSet("SLOT1"));
        assertTrue(Host.canvas.enabled);
        assertFalse(GameCore.instance.getSoundPlayer().soundOn);
    }

    @Test
    public void bWithNoFreeSlotTheOptionsScreenPicksOne()
    {
        SaveData.clear("LIFEO");
        // LIFEO, which the first start sets, is cleared and slots 1 and 2 are taken before a new
        // splash asks its questions.
        SaveData.set("SLOT1");
        SaveData.set("SLOT2");
        splash();
        Host.press(-7);
        Host.await(() -> Host.top() instanceof OptionsScreen);
        // Two moves down and a choose pick the options screen's third row, which leaves mode at 2.
        Host.press('8', '8', '5');
        Host.await(() -> Host.top() instanceof MessageDialog);
        assertEquals(2, GameCore.instance.mode);
        assertTrue(SaveData.isSet("LIFEO"));
    }

    @Test
    public void cYesAtTheSecondQuestionTurnsSoundOn()
    {
        splash();
        Host.press(-7);
        Host.await(() -> Host.top() instanceof MessageDialog);
        // -7 answers yes to both questions in turn; the second yes turns sound and music on.
        Host.press(-7);
        Host.await(() -> Host.top() instanceof MenuScreen);
        assertTrue(GameCore.instance.getSoundPlayer().soundOn);
        assertTrue(GameCore.instance.isMusicOn());
    }
}
