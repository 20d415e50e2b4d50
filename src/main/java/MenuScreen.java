/*
 * Runs the main menu scene on top of ListMenu with nine items. Items 1, 2 and 6 appear only when
 * the LIFEG or LIFEP save flag is set or the input box is ready. onEvent switches between three
 * modes: an active input box, a scrolling info pane, and the plain list. Quit and confirm dialogs
 * only set flags; advanceState acts on them later using GameCore.mode. Choosing items 0 to 3 hides
 * the menu through resetSelection, and the next render then calls selectOption once with a flag
 * pair chosen by the selection. A change of GameCore.levelId rebuilds the whole menu.
 */
import javax.microedition.lcdui.Canvas;

final class MenuScreen extends ListMenu
{
    /**
     * Sized to the full screen when the scene is built, so GameCore.instance must exist before a
     * MenuScreen is created.
     */
    private final InputBase inputBox = new InputField(this, GameCore.instance.getWidth(), GameCore.instance.getHeight());
    /**
     * All five label slots get the same font face.
     */
    private Object[] menuLabels = new Object[5];
    /**
     * Nine slots; item i shows string id 6 + i.
     */
    private MenuItem[] menuItems = new MenuItem[9];
    private boolean hasLifeG;
    private boolean hasLifeP;
    private boolean showingInfo;
    private TextBlock infoText;
    private ScrollPane infoScroll;
    private boolean soundWasOn;
    /**
     * Set only by resetSelection; while true, render stops drawing the list normally.
     */
    private boolean pendingAction;
    private boolean showingDialog;
    private boolean pendingConfirm;
    /**
     * Makes the pending selectOption call fire on exactly one render.
     */
    private boolean repaintPending;
    /**
     * Level id at the last layout or onEnter; advanceState rebuilds the menu when it differs.
     */
    private int lastLevel;
    private boolean inputActive;

    public final void layoutMenu()
    {
        // itemCount and items must be set before the base list uses them.
        itemCount = 9;
        items = menuItems;
        for(int i = 0; i < 5; i++) menuLabels[i] = GameCore.instance.font.face;
        inputBox.setLabels(menuLabels);
        MoreGames games = ConfigStore.get("moregames");
        inputBox.setItems(games.items);
        int screenW = GameCore.instance.getWidth();
        int labelW = 0;
        TextFont font = GameCore.instance.font;
        TextString[] labels = new TextString[itemCount];
        labels[0] = StringTable.text(6, null);
        labels[1] = StringTable.text(7, null);
        labels[2] = StringTable.text(8, null);
        labels[3] = StringTable.text(9, null);
        labels[4] = StringTable.text(10, null);
        labels[5] = StringTable.text(11, null);
        labels[6] = StringTable.text(12, null);
        labels[7] = StringTable.text(13, null);
        labels[8] = StringTable.text(14, null);
        // The flags must be read before the width loop, because itemVisible depends on them.
        hasLifeG = SaveData.isSet("LIFEG");
        hasLifeP = SaveData.isSet("LIFEP");
        // Only visible labels count, so a hidden optional item cannot widen the menu.
        for(int i = 0; i < itemCount; i++)
            if(itemVisible(i))
            {
                int w = font.width(labels[i]);
                if(w > labelW) labelW = w;
            }
        setWrap(true);
        // Adds three line heights of padding; with a widest label of 60 and a lineHeight of 10,
        // every item is 90 wide.
        labelW += font.lineHeight * 3;
        for(int i = 0; i < itemCount; i++) (menuItems[i] = new MenuItem()).setItem(labels[i], labelW, null);

        int screenH = GameCore.instance.getHeight();
        int spacing = menuItems[0].label.height();
        // The row stride is the label height plus a quarter of it, rounded down: 16 becomes 16 + 4
        // = 20.
        int stride = spacing + (spacing >> 2);
        // Visibility is applied after the items are built; these are the same conditions as in
        // itemVisible.
        if(!hasLifeG) menuItems[1].visible = false;
        if(!hasLifeP) menuItems[2].visible = false;
        if(!isInputReady()) menuItems[6].visible = false;
        int visibleCount = 0;
        for(int i = 0; i < itemCount; i++)
        {
            MenuItem item = menuItems[i];
            if(item.visible) visibleCount++;
        }
        int totalH = stride * visibleCount;
        int startX = (screenW - menuItems[0].width) >> 1;
        // For example, screen height 320 with 7 visible rows of stride 20 gives totalH 140 and
        // startY 90.
        int startY = (screenH - totalH) / 2;
        for(int i = 0; i < itemCount; i++)
        {
            if(menuItems[i].visible)
            {
                // Hidden items take no row, so the visible ones stay packed and centred.
                menuItems[i].setPosition(startX, startY);
                startY += stride;
            }
        }
        // Item 0 is never optional, so it is always a visible first selection.
        selected = 0;
        menuItems[0].selected = true;
        GameCore.instance.getSoundPlayer().playSound(18);
        showingInfo = false;
        GameCore.instance.setMenuVisible(true);
        GameCore.instance.setCursorVisible(true);
        // A snapshot of the sound state, used by advanceState to play sound 18 only when sound has
        // been switched on since.
        soundWasOn = GameCore.instance.getSoundPlayer().soundOn;
        pendingAction = false;
        showingDialog = false;
        repaintPending = false;
        lastLevel = GameCore.instance.levelId;
        inputActive= false;
        pendingConfirm = false;
    }

    // Items 1, 2 and 6 only count when their feature is available.
    private boolean itemVisible(int index)
    {
        if(index != 1 && index != 2 && index != 6) return true;
        return index == 1 && hasLifeG || index == 2 && hasLifeP || index == 6 && isInputReady();
    }
    
    private boolean isInputReady()
    {
        return inputBox.isReady();
    }
    

    public final void update()
    {
        // The box is driven only while active. When it stops being busy, the menu and cursor are
        // shown again and keys return to the list.
        if(inputBox.isReady() && this.inputActive)
        {
             if(inputBox.isBusy())
                inputBox.update();
             else
             {
                this.inputActive = false;
                GameCore.instance.setMenuVisible(true);
                GameCore.instance.setCursorVisible(true);
             }
        }
    }
    
    
    public final void advanceState()
    {
        // layoutMenu clears showingDialog and pendingConfirm, so after a level change any pending
        // dialog result is dropped.
        if(GameCore.instance.levelId != lastLevel)
        {
            layoutMenu();
        }
        if(showingDialog)
        {
            // After a dialog, mode 0 confirms by calling quit on the core; any other mode just
            // closes the dialog.
            if(GameCore.instance.mode == 0) { GameCore.instance.quit(); return; }
            showingDialog = false;
            return;
        }

        // Set when item 0 or 3 is confirmed. Mode 0 resets the core and goes through
        // resetSelection, so the next render fires selectOption. Any other mode cancels.
        if(pendingConfirm)
        {
            if(GameCore.instance.mode == 0)
            {
                GameCore.reset();
                GameCore.instance.setMenuVisible(false);
                GameCore.instance.setCursorVisible(false);
                resetSelection();
                return;
            }
            pendingConfirm = false;
            return;
        }

        // Plain return to the menu: restores the HUD, menu and cursor.
        GameCore.instance.setHudMode(0);
        GameCore.instance.setMenuVisible(true);
        GameCore.instance.setHudLevel(2);
        GameCore.instance.setCursorVisible(true);
        // Plays sound 18 only when sound went from off to on. soundWasOn is refreshed only in
        // layoutMenu and onEnter, so it can play again on later returns.
        if(GameCore.instance.getSoundPlayer().soundOn && !soundWasOn) GameCore.instance.getSoundPlayer().playSound(18);
    }

    public final void onEnter()
    {
        soundWasOn = GameCore.instance.getSoundPlayer().soundOn;
        lastLevel = GameCore.instance.levelId;
    }

    public final void render(Painter painter)
    {
        // Render priority is info pane, then input box, then the normal list, then a pending
        // selection.
        if(showingInfo)
        {
            infoScroll.paint(painter);
            painter.setColor(Painter.color(230, 230, 230));
            // Fills below the scroll pane with the same grey used as the pane's style colour.
            painter.fillRect(0, infoScroll.height(), GameCore.instance.getWidth(), GameCore.instance.getHeight());
            return;
        }
        if(inputActive)
        {
            inputBox.paint(painter.graphics());
            return;
        }
        if(!pendingAction)
        {
            super.render(painter);
            return;
        }
        // The flag is cleared first so selectOption fires once: 0 gives (false,false), 1
        // (true,false), 2 (true,true), 3 (false,true). Later renders draw nothing while
        // pendingAction stays true.
        if(repaintPending)
        {
            repaintPending = false;
            super.render(painter);
            switch(selected)
            {
                case 0: GameCore.instance.selectOption(false, false); break;
                case 1: GameCore.instance.selectOption(true, false); break;
                case 2: GameCore.instance.selectOption(true, true); break;
                case 3: GameCore.instance.selectOption(false, true); break;
            }
        }
    }

    public final void onEvent(int key)
    {
        if(inputActive)
        {
            // Directions go back to the raw negative codes, the reverse of MainCanvas's switch: UP
            // -1, LEFT -3, RIGHT -4, DOWN -2. All other keys pass through as they are.
            int mapped = key;
            switch(key)
            {
                case Canvas.UP: mapped = -1; break;
                case Canvas.LEFT: mapped = -3; break;
                case Canvas.RIGHT: mapped = -4; break;
                case Canvas.DOWN: mapped = -2; break;
            }
            inputBox.handleKey(mapped);
            return;
        }
        if(showingInfo)
        {
            // Keys 2 and 8 scroll like UP and DOWN. The back check runs after scrolling.
            switch(key)
            {
                case Canvas.UP:
                case Canvas.KEY_NUM2:
                    infoScroll.scrollUp();
                    break;

                case Canvas.DOWN:
                case Canvas.KEY_NUM8:
                    infoScroll.scrollDown();
                    break;
            }

            if(GameCore.instance.isBackKey(key))
            {
                showingInfo = false;
                GameCore.instance.setMenuVisible(true);
                GameCore.instance.setCursorVisible(true);
            }
            return;
        }
        // Back from the list opens the same quit dialog (string 197) as item 8.
        if(GameCore.instance.isBackKey(key))
        {
            MessageDialog dialog = new MessageDialog();
            dialog.setup(null, StringTable.text(197, null), null, null, GameCore.instance.font, GameCore.instance.font);
            GameCore.instance.scenes.set(dialog);
            showingDialog = true;
            return;
        }
        // Fire is folded onto KEY_NUM5 before the base handler, so both keys act alike.
        if(GameCore.instance.isFireKey(key))
            key = Canvas.KEY_NUM5;
        // The base list handles navigation first, so selected already reflects the move when
        // activation is checked.
        super.onEvent(key);
        // Only the right soft key or 5 activates the selected item.
        if(key == GameCore.instance.softKeyRight || key == Canvas.KEY_NUM5)
        {
            switch(selected)
            {
                case 4:
                    HelpScreen help = new HelpScreen(false);
                    help.layoutMenu();
                    GameCore.instance.scenes.set(help);
                    break;

                case 5:
                    ExitScreen exitScreen = new ExitScreen();
                    exitScreen.layoutMenu();
                    GameCore.instance.scenes.set(exitScreen);
                    break;
                case 6:
                    // The box is reset on entry, after which update drives it until it is no
                    // longer busy.
                    if(this.inputBox.isReady())
                    {
                        inputActive = true;
                        GameCore.instance.setMenuVisible(false);
                        GameCore.instance.setCursorVisible(false);
                        inputBox.reset();
                        System.out.println("after reset");
                    }
                    break;

                case 7:
                    GameCore.instance.setMenuVisible(false);
                    GameCore.instance.setCursorVisible(true);
                    showingInfo = true;
                    // Strings 191 to 194 are separated by "||", followed by a label/version pair
                    // and string 196.
                    infoText = new TextBlock();
                    infoText.setText(StringTable.text(191, null));
                    infoText.addText("||");
                    infoText.add(StringTable.text(192, null));
                    infoText.addText("||");
                    infoText.add(StringTable.text(193, null));
                    infoText.addText("||");
                    infoText.add(StringTable.text(194, null));
                    infoText.addText("||");
                    String version = FGApp.midlet.getAppProperty("MIDlet-Version");
                    // "???" is shown when the MIDlet-Version property is missing.
                    if(version == null) version = "???";
                    TextBlock pair = new TextBlock();
                    pair.addPair(StringTable.text(195, null), new TextString(version));
                    infoText.add(pair);
                    infoText.addText("||");
                    infoText.add(StringTable.text(196, null));
                    infoScroll = new ScrollPane();
                    // The pane height leaves room for the footer plus 4 pixels; the three -1
                    // values are passed as they are.
                    infoScroll.setBounds(-1, -1, -1, GameCore.instance.getHeight() - GameCore.instance.getFooterHeight() - 4);
                    infoScroll.setStyle(GameCore.instance.font, GameCore.instance.images.load("arrow_sm_down.png"), Painter.color(230, 230, 230));
                    infoScroll.setContent(infoText.asLines());
                    break;

                case 8:
                {
                    MessageDialog dialog = new MessageDialog();
                    dialog.setup(null, StringTable.text(197, null), null, null, GameCore.instance.font, GameCore.instance.font);
                    GameCore.instance.scenes.set(dialog);
                    showingDialog = true;
                    break;
                }

                case 0:
                case 1:
                case 2:
                case 3:
                    // Items 0 and 3 ask for confirmation (string 339) only when LIFEG or LIFEP is
                    // set; otherwise they go straight on. Items 1 and 2 never ask.
                    if(selected == 0 || selected == 3)
                    {
                        if(!hasLifeG && !hasLifeP)
                        {
                            resetSelection();
                            break;
                        }
                        MessageDialog dialog = new MessageDialog();
                        dialog.setup(null, StringTable.text(339, null), null, null, GameCore.instance.font, GameCore.instance.font);
                        GameCore.instance.scenes.set(dialog);
                        pendingConfirm = true;
                    } else
                    {
                        resetSelection();
                    }
                    break;
            }
        }
    }
    
    private void resetSelection()
    {
        // Every item is hidden. Nothing here shows them again; a later layoutMenu builds new
        // items.
        pendingAction = true;
        repaintPending = true;
        GameCore.instance.setCursorVisible(false);
        GameCore.instance.setMenuVisible(false);
        for(int i = 0; i < itemCount; i++) menuItems[i].visible = false;

    }
}
