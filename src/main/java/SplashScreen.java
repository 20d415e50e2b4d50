/**
 * Runs the start-up sequence as a stage machine held in stage. layoutMenu starts at stage 4;
 * advanceState moves 4 to 0, or to 5 when no life slot is found, and 5 to 0 after storing the
 * chosen slot. Stage 0 applies the sound choice from GameCore.mode and starts the logos. update
 * shows a MessageDialog (string 198) in stages 0 and 4 and an OptionsScreen in stage 5. It then
 * steps through the timed logos 1, 3, 2 and finally pushes MenuScreen. render draws a gradient
 * background with either the choice menu in stage 0 or the current logo.
 */
public final class SplashScreen extends Scene
{
    private SpriteImage eaLogo;
    private SpriteImage hasbroLogo;
    private SpriteImage currentLogo;
    /**
     * Restarted for 3000 ms each time a logo stage begins.
     */
    private DelayTimer splashTimer = new DelayTimer();
    /**
     * 4 is the start, 5 slot selection, 0 the sound choice, and 1, 3, 2 the three logo stages in
     * that order.
     */
    private int stage;
    private int logoY;
    private MenuItem menu;

    public final void layoutMenu()
    {
        eaLogo = new SpriteImage();
        hasbroLogo = new SpriteImage();
        eaLogo.load("ea.png");
        hasbroLogo.load("hasbro.png");
        stage = 4;
        menu = new MenuItem();
        TextFont font = GameCore.instance.font;
        TextString[] labels = {StringTable.text(110, null), StringTable.text(111, null)};
        int width = 0;
        for(int i = 0; i < labels.length; i++)
        {
            int lw = font.width(labels[i]);
            if(lw > width) width = lw;
        }
        // Same padding as MenuScreen: the widest label plus three line heights.
        width += font.lineHeight * 3;
        menu.setItem(labels[0], width, null);
        // One item cycling between strings 110 and 111, starting on 110.
        menu.addItem(labels[1]);
        menu.index = 0;
        menu.setPosition((GameCore.instance.getWidth() - width) / 2, (GameCore.instance.getHeight() - menu.label.height()) / 2);
        // Centred for eaLogo; recomputed at each logo change.
        logoY = (GameCore.instance.getHeight() - eaLogo.height()) / 2;
        GameCore.instance.setMenuVisible(false);
        GameCore.instance.setCursorVisible(false);
    }

    public final void update()
    {
        // Stage 5 sets an OptionsScreen with init(false) on each update until advanceState leaves
        // the stage.
        if(stage == 5)
        {
            OptionsScreen options = new OptionsScreen();
            options.init(false);
            GameCore.instance.scenes.set(options);
            return;
        }
        // Stages 1, 3 and 2 are timed; stages 0 and 4 take the dialog branch below.
        if(stage != 0 && stage != 4)
        {
            // Move on once the timer expires, or at once when FASTLOGOS is set.
            // Setting the FASTLOGOS property skips the 3000 ms wait, so each update moves one logo
            // forward.
            if(GameState.getProperty("FASTLOGOS") != null || splashTimer.isExpired())
            {
                // Order is eaLogo (1), then hasbroLogo (3), then titleLogo (2).
                switch(stage)
                {
                    case 1:
                        stage = 3;
                        splashTimer.start(3000);
                        currentLogo = hasbroLogo;
                        break;
                    case 3:
                        stage = 2;
                        splashTimer.start(3000);
                        currentLogo = GameCore.instance.titleLogo;
                        break;
                    case 2:
                    // Stage 2 keeps its value here; this branch pushes MenuScreen and turns input
                    // back on, having been turned off when the logos started.
                    default:
                        MenuScreen menuScreen = new MenuScreen();
                        menuScreen.layoutMenu();
                        GameCore.instance.scenes.push(menuScreen);
                        GameCore.instance.input.enabled = true;
                        break;
                }
                // Recentres for the new logo: screen height 320 and logo height 100 give logoY
                // 110.
                if(currentLogo != null) logoY = (GameCore.instance.getHeight() - currentLogo.height()) / 2;
                return;
            }
        }
        else
        {
            // The dialog's answer is read by advanceState through GameCore.mode.
            MessageDialog dialog = new MessageDialog();
            dialog.setup(null, StringTable.text(198, null), null, null, GameCore.instance.font, GameCore.instance.font);
            GameCore.instance.scenes.set(dialog);
        }
    }

    public final void advanceState()
    {
        if(stage == 4)
        {
            // A slot is looked up only when LIFEO is not set; a negative findSlot(-1) sends the
            // user to slot selection.
            if(!SaveData.isSet("LIFEO"))
            {
                GameCore instance = GameCore.instance;
                int slot = StringTable.findSlot(-1);
                if(slot < 0)
                {
                    stage = 5;
                    return;
                }
                else instance.setLifeSlot(slot);
            }
            stage = 0;
            return;
        }
        if(stage == 0)
        {
            GameCore instance = GameCore.instance;
            // Mode 0 enables sound and any other mode disables it; in both cases music is forced
            // on if it was off.
            int selected = instance.mode;
            SoundPlayer sound = instance.getSoundPlayer();
            boolean musicOn = instance.isMusicOn();
            if(selected == 0)
            {
                sound.setSoundEnabled(true);
                if(!musicOn) sound.musicOn = true;
            }
            else
            {
                sound.setSoundEnabled(false);
                if(!musicOn) sound.musicOn = true;
            }
            stage = 1;
            splashTimer.start(3000);
            // Input is disabled while logos play; the end of the sequence in update re-enables it.
            currentLogo = eaLogo;
            GameCore.instance.input.enabled = false;
            GameCore.instance.restart();
            return;
        }
        if(stage == 5)
        {
            // The dialog mode value is used directly as the life slot.
            int selected = GameCore.instance.mode;
            GameCore.instance.setLifeSlot(selected);
            stage = 0;
        }
    }

    public final void onEnter()
    {
    }

    public final void render(Painter painter)
    {
        int w = GameCore.instance.getWidth();
        ListMenu.drawBackground(painter, 0x80CEFF, 0xF8FCFC, 0, 0, w, GameCore.instance.getHeight(), false);
        // In stages 4 and 5 currentLogo is still null, so only the background is drawn.
        if(stage == 0) menu.paint(painter);
        else
            if(currentLogo != null)
            {
                int x = (w - currentLogo.width()) / 2;
                currentLogo.draw(painter, x, logoY);
            }
    }

    public final void onEvent(int eventId)
    {
    }
}
