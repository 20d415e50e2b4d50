/*
 * Drives the program in the headless emulator through Host. One test checks which codes reach a
 * pushed recording scene, and that none do once the canvas is disabled. The other checks that
 * showing another screen stops the frame loop and showing the canvas again restarts it.
 */
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import org.junit.Test;

public class MainCanvasTest
{
    @Test
    public void keysReachTheTopSceneAsGameActionsWhileEnabled()
    {
        Host.toMenu();
        List<Integer> got = new ArrayList<>();
        GameCore.instance.scenes.push(new Scene()
        {
            public void render(Painter painter)
            {
            }

            public void onEvent(int key)
            {
                got.add(key);
            }
        });
        Host.press('t', 'G', '7', -1, -2, -3, -4, -5, -6, -7);
        // The expected codes pair with the pressed keys position by position.
        assertEquals(Arrays.asList(50, 53, 55, 1, 6, 2, 5, -7, -6, -7), got);
        Host.canvas.enabled = false;
        Host.press('5', -7);
        // Still ten codes: the disabled canvas passed neither key on.
        assertEquals(10, got.size());
    }

    @Test
    public void hidingTheCanvasPausesTheLoopAndShowingItResumes()
    {
        Host.toMenu();
        Display display = Display.getDisplay(FGApp.midlet);
        display.setCurrent(new Form("other"));
        Host.await(() -> FGApp.midlet.canStart());
        display.setCurrent(Host.canvas);
        Host.await(() -> !FGApp.midlet.canStart());
    }
}
