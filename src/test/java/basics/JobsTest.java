/*
 * Drives each job of the game end to end through GameTest's helpers. A profile comes from menu()
 * or the login screen, buttons are pressed with click(), and timers advance one tick at a time
 * with tick(), so every change of screen finishes on the event thread before the next assertion.
 * Results are read from the shown panel, the recorded dialogs, Database values and, through
 * saved(), the raw file on disk. Each test uses its own profile name, so the per-name Database
 * instances of one test do not carry into another.
 */
package basics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListModel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.jupiter.api.Test;

import buildingblocks.Rock;
import levels.CustomLevel;
import levels.GeneralLevel;
import levels.InfiniteLevel;
import levels.StoryMode;

/** One test for each job of the game, started the way a player starts it. */
class JobsTest extends GameTest {

	/**
	 * Reads the profile's file as raw text from "." + profile under the temporary user.home. It
	 * shows what reached disk, not what Database.get returns, e.g. whether a password was written
	 * in plain text.
	 */
	private static String saved(String profile) throws Exception {
		return Files.readString(Path.of(System.getProperty("user.home"), "." + profile, "database.txt"));
	}

	/**
	 * Copies the names in "levellist" in display order, so tests can compare their positions.
	 */
	private static ArrayList<String> listed(JPanel choice) {
		ListModel<?> model = ((JList<?>) get(choice, "levellist")).getModel();
		ArrayList<String> names = new ArrayList<>();
		for (int i = 0; i < model.getSize(); i++) names.add((String) model.getElementAt(i));
		return names;
	}

	/**
	 * main() opens a real window, found by its title among the showing frames and disposed at the
	 * end. The slideshow timer fires every 3000 ms; after two ticks an ImagesPanel is still shown,
	 * and the third brings the login.
	 */
	@Test
	void startShowsTheSlideshowThenTheLogin() {
		MyProject.main(new String[0]);
		JFrame window = null;
		for (Frame frame : Frame.getFrames()) {
			if (frame.isShowing() && "Mission Planet".equals(frame.getTitle())) window = (JFrame) frame;
		}
		assertNotNull(window);
		assertEquals(1000, window.getWidth());
		assertEquals(700, window.getHeight());
		assertNotNull(window.getIconImage());
		MyProject game = (MyProject) window.getContentPane();
		JPanel slideshow = shown(game);
		assertEquals(3000, ((Timer) get(slideshow, "diatimer")).getDelay());
		// The music starts on its own and runs asynchronously, so await polls for up to 5 s.
		await(() -> MyProject.clip.isRunning());
		tick(slideshow);
		tick(slideshow);
		assertInstanceOf(ImagesPanel.class, shown(game));
		tick(slideshow);
		assertInstanceOf(ProfilePanel.class, shown(game));
		window.dispose();
	}

	/**
	 * The first confirm with an unknown name creates the profile and opens the character choice.
	 * The file then holds a "pbkdf2:" password value and not the typed text.
	 */
	@Test
	void loginCreatesAProfileThenChecksItsPassword() throws Exception {
		MyProject game = game();
		for (int i = 0; i < 3; i++) tick(shown(game));
		JPanel login = shown(game);
		((JTextField) get(login, "playerName")).setText("Ada");
		((JPasswordField) get(login, "passwordinput")).setText("secret");
		click(login, "confirm");
		assertInstanceOf(ChoosePlayer.class, shown(game));
		assertTrue(saved("Ada").contains("password|pbkdf2:"));
		assertFalse(saved("Ada").contains("secret"));

		// Opens a fresh login screen directly, skipping the slideshow, to log in again as the same
		// profile.
		game.switchPanel(new ProfilePanel(game));
		login = shown(game);
		((JTextField) get(login, "playerName")).setText("Ada");
		((JPasswordField) get(login, "passwordinput")).setText("wrong");
		// A wrong password only shows a dialog and keeps the login. The same panel then accepts
		// the right password and goes straight to the menu.
		click(login, "confirm");
		assertTrue(shownDialog("Password is not correct"));
		assertInstanceOf(ProfilePanel.class, shown(game));
		((JPasswordField) get(login, "passwordinput")).setText("secret");
		click(login, "confirm");
		assertInstanceOf(MenuPanel.class, shown(game));
	}

	/**
	 * The gender chosen in menu() is saved as "gender|girl", and a StoryMode built afterwards
	 * loads the second player image.
	 */
	@Test
	void chosenCharacterIsSavedAndPlayed() throws Exception {
		MyProject game = menu("Grace", "girl");
		assertInstanceOf(MenuPanel.class, shown(game));
		assertTrue(saved("Grace").contains("gender|girl"));
		assertEquals("/images/Player2.png", new StoryMode(0).getPlayer().getPath());
	}

	/**
	 * switchPanel() with no argument must bring back the menu, since the next pass clicks a menu
	 * button on whatever is shown. It must also start the stopped clip again, which await checks.
	 */
	@Test
	void menuGreetsAndOpensEveryScreenWithMusic() {
		MyProject game = menu("Linus", "boy");
		assertEquals("You are logged in as: Linus", ((JLabel) get(shown(game), "profile")).getText());
		String[] buttons = {"storybutton", "highscorebutton", "custombutton", "instructionsbutton", "infinitebutton", "myprofilebutton"};
		Class<?>[] screens = {LevelchoicePanel.class, HighscorePanel.class, PlayCustomLevelPanel.class, DocumentationPanel.class, PlayPanel.class, MyProfilePanel.class};
		for (int i = 0; i < buttons.length; i++) {
			click(shown(game), buttons[i]);
			assertInstanceOf(screens[i], shown(game));
			MyProject.clip.stop();
			game.switchPanel();
			await(() -> MyProject.clip.isRunning());
		}
	}

	@Test
	void levelChoiceEnablesOnlyUnlockedLevelsAndResets() {
		MyProject game = menu("Alan", "boy");
		// Level 3 is unlocked while level 2 stays locked, so each button follows its own
		// "level<n>" key rather than the highest level reached.
		Database.getInstance("Alan").set("level3", "true");
		click(shown(game), "storybutton");
		LevelchoicePanel choice = (LevelchoicePanel) shown(game);
		ArrayList<JButton> levels = choice.getLevelbuttons();
		assertEquals(10, levels.size());
		assertTrue(levels.get(0).isEnabled());
		assertFalse(levels.get(1).isEnabled());
		assertTrue(levels.get(2).isEnabled());

		// The reset question gets GameTest's default Yes answer. Buttons 2 to 10 are then disabled
		// on the same panel, without reopening it.
		click(choice, "reset");
		assertTrue(shownDialog("Do you really want to reset your progress?"));
		for (int i = 1; i < 10; i++) assertFalse(levels.get(i).isEnabled());
		click(choice, "menu");
		assertInstanceOf(MenuPanel.class, shown(game));
	}

	@Test
	void storyLevelScrollsJumpsAndHasAMenuButton() {
		MyProject game = menu("Barbara", "boy");
		click(shown(game), "storybutton");
		JPanel choice = shown(game);
		click(choice, ((LevelchoicePanel) choice).getLevelbuttons().get(0));
		PlayPanel play = (PlayPanel) shown(game);
		// Five ticks bring the player's progress to 45 and the fuel below 350, while the steps
		// label still reads 0 of 100.
		assertEquals("Pinky Planet with queen Zorvanna", play.getCurrentsublevel().getName());
		await(() -> MyProject.clip.isRunning());
		GeneralLevel level = play.getCurrentlevel();
		for (int i = 0; i < 5; i++) tick(play);
		assertEquals(45, level.getPlayer().progress);
		assertTrue(level.getFuelamount() < 350);
		assertEquals("Steps:  0 / 100", ((JLabel) get(play, "progresslabel")).getText());

		// A jump starts when the space bar is released, so the event goes to every key listener. A
		// smaller y after one tick means higher, since screen y grows downward.
		double ground = level.getPlayer().getYcoord();
		for (KeyListener key : play.getKeyListeners()) {
			key.keyReleased(new KeyEvent(play, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_SPACE, ' '));
		}
		tick(play);
		assertTrue(level.getPlayer().getYcoord() < ground);

		assertTrue(SwingUtilities.isDescendingFrom(get(play, "menubutton"), play));
		click(play, "menubutton");
		assertInstanceOf(MenuPanel.class, shown(game));
	}

	@Test
	void lastLevelEndsInTheCreditsThenTheMenu() {
		// All objectives of level 10 are met, and two ticks let the level place its rocket. With
		// every other obstacle removed, the player runs into the rocket, and the last level leads
		// to the EndPanel instead of the level choice.
		PlayPanel play = metLevel("Edsger", 10);
		MyProject game = (MyProject) play.getParent();
		tick(play);
		tick(play);
		// clears the way to the rocket
		play.getCurrentlevel().obstacleorder.removeIf(obstacle -> !(obstacle instanceof buildingblocks.Rocket));
		runUntilItEnds(play);
		assertTrue(shownDialog("Level completed"));
		EndPanel end = assertInstanceOf(EndPanel.class, shown(game));
		await(() -> MyProject.clip.isRunning());
		// The credits end by themselves; up to 2000 ticks are allowed before the menu must appear.
		for (int i = 0; i < 2000 && shown(game) == end; i++) tick(end);
		assertInstanceOf(MenuPanel.class, shown(game));
	}

	@Test
	void infiniteRunPutsItsStepsIntoTheHighscores() {
		MyProject game = menu("Hopper", "boy");
		// The highscores are cleared so this run lands in slot 1. A rock 100 ahead of the player's
		// progress ends the run. Both dialogs appear, slot 1 holds "1" and the profile's name, and
		// the game returns to the menu.
		clearHighscores();
		click(shown(game), "infinitebutton");
		PlayPanel play = (PlayPanel) shown(game);
		GeneralLevel level = assertInstanceOf(InfiniteLevel.class, play.getCurrentlevel());
		for (int i = 0; i < 9; i++) tick(play);
		assertEquals("Infinite Mode", play.getPlanetname().getText());
		level.obstacleorder.add(new Rock(level.getPlayer().progress + 100, 600 - 119));
		runUntilItEnds(play);
		assertTrue(shownDialog("You are dead"));
		assertTrue(shownDialog("New high score"));
		assertEquals("1", Database.getInstance("general").get("hs1int"));
		assertEquals("Hopper", Database.getInstance("general").get("hs1name"));
		assertInstanceOf(MenuPanel.class, shown(game));
	}

	@Test
	void highscoresShowTheTopFiveAndReset() {
		MyProject game = menu("Dijkstra", "boy");
		clearHighscores();
		// The score is stored under the logged-in profile. The table label is HTML, so the row is
		// matched with its cell tags.
		Database.checkhighscore(77);
		click(shown(game), "highscorebutton");
		JPanel scores = shown(game);
		JLabel table = get(scores, "highscores");
		assertTrue(table.getText().contains("77  </td><td> Dijkstra"));
		// After the confirmation, slot 1 is emptied and the same label is redrawn without the
		// name.
		click(scores, "reset");
		assertTrue(shownDialog("Are you sure you want to reset all highscores?"));
		assertEquals("", Database.getInstance("general").get("hs1int"));
		assertFalse(table.getText().contains("Dijkstra"));
		click(scores, "menubutton");
		assertInstanceOf(MenuPanel.class, shown(game));
	}

	@Test
	void instructionsExplainTheGameAndGoBack() {
		MyProject game = menu("Knuth", "boy");
		click(shown(game), "instructionsbutton");
		JPanel instructions = shown(game);
		assertTrue(((JLabel) get(instructions, "textlabelup")).getText().contains("press the space bar to jump"));
		click(instructions, "back");
		assertInstanceOf(MenuPanel.class, shown(game));
	}

	@Test
	void myProfileShowsItselfAndChangesPasswordAndGender() throws Exception {
		MyProject game = menu("Liskov", "girl");
		click(shown(game), "myprofilebutton");
		JPanel profile = shown(game);
		assertTrue(((JLabel) get(profile, "name")).getText().contains("Liskov"));
		assertTrue(((JLabel) get(profile, "gender")).getText().contains("girl"));
		((JPasswordField) get(profile, "oldpassword")).setText("password");
		((JPasswordField) get(profile, "newpassword")).setText("newer");
		click(profile, "changepassword");
		assertTrue(shownDialog("Password succesfully changed"));
		assertFalse(saved("Liskov").contains("newer"));
		assertTrue(Database.checkpassword("newer", Database.getInstance("Liskov").get("password")));

		// Changing gender reuses the character choice screen, and the choice is saved for the
		// profile.
		click(profile, "changegender");
		click(assertInstanceOf(ChoosePlayer.class, shown(game)), "boy");
		assertEquals("boy", Database.getInstance("Liskov").get("gender"));
		click(shown(game), "myprofilebutton");
		click(shown(game), "back");
		assertInstanceOf(MenuPanel.class, shown(game));
	}

	@Test
	void customLevelsListSharedFirstAndPlayTheChosenOne() {
		JPanel create = createScreen("Hamilton");
		MyProject game = (MyProject) create.getParent();
		// Vulcan is saved for all profiles, Mars only for this one with a cyan ground. Eleven more
		// own levels are then written straight into the database, with "size" 12, so the list
		// needs a vertical scroll bar.
		fill(create, "Vulcan", "0", "0", "10", "5");
		((JRadioButton) get(create, "allprofiles")).setSelected(true);
		click(create, "create");
		fill(create, "Mars", "3", "1", "50", "10");
		((JRadioButton) get(create, "myprofile")).setSelected(true);
		((javax.swing.JComboBox<?>) get(create, "colorpicker")).setSelectedItem("cyan");
		click(create, "create");
		Database own = Database.getInstance("Hamilton");
		for (int i = 2; i <= 12; i++) own.set(i + "name", "Moon" + i);
		own.set("size", "12");
		click(create, "back");

		JPanel list = shown(game);
		ArrayList<String> names = listed(list);
		JScrollPane scrollpane = get(list, "scrollpane");
		((JPanel) get(list, "maingrid")).doLayout();
		scrollpane.doLayout();
		assertTrue(scrollpane.getVerticalScrollBar().isVisible());
		assertTrue(names.indexOf("Vulcan") < names.indexOf("Mars"));
		((JList<?>) get(list, "levellist")).setSelectedIndex(names.indexOf("Mars"));
		click(list, "play");
		PlayPanel play = (PlayPanel) shown(game);
		GeneralLevel level = assertInstanceOf(CustomLevel.class, play.getCurrentlevel());
		assertEquals("Mars", play.getPlanetname().getText());
		// One tick starts Mars with its own settings: speed 10, a cyan ground and a target of 50
		// steps.
		tick(play);
		assertEquals(10, level.getPlayer().getSpeed());
		assertEquals(Color.cyan, play.getCurrentsublevel().groundcolor);
		assertEquals("Steps:  0 / 50", ((JLabel) get(play, "progresslabel")).getText());

		// Dying in a custom level returns to the custom list, not to the menu.
		level.obstacleorder.add(new Rock(level.getPlayer().progress + 100, 600 - 119));
		runUntilItEnds(play);
		assertTrue(shownDialog("You are dead"));
		assertInstanceOf(PlayCustomLevelPanel.class, shown(game));
	}

	@Test
	void createdLevelsAreNumberedAndListed() {
		JPanel create = createScreen("Lovelace");
		MyProject game = (MyProject) create.getParent();
		fill(create, "Mars", "3", "1", "50", "10");
		click(create, "create");
		fill(create, "Venus", "0", "2", "0", "7");
		click(create, "create");
		assertTrue(shownDialog("Your level has been created."));
		Database db = Database.getInstance("Lovelace");
		// Each successful create takes the next number. "size" counts the profile's levels, and
		// each field is keyed with that number as prefix: "2speed" is 7.
		assertEquals("2", db.get("size"));
		assertEquals("Mars", db.get("1name"));
		assertEquals("Venus", db.get("2name"));
		assertEquals("7", db.get("2speed"));
		click(create, "back");
		ArrayList<String> names = listed(shown(game));
		assertEquals(java.util.List.of("Mars", "Venus"), names.subList(names.size() - 2, names.size()));
	}

	@Test
	void logoutClearsTheProfileAndQuitAsksFirst() {
		MyProject game = menu("Turing", "boy");
		// The quit question is answered No, so the menu must stay. Logging out empties
		// "currentprofile" and shows the login.
		answer = JOptionPane.NO_OPTION;
		click(shown(game), "quitbutton");
		assertTrue(shownDialog("Are you sure?"));
		assertInstanceOf(MenuPanel.class, shown(game));
		click(shown(game), "logoutbutton");
		assertEquals("", Database.getInstance("general").get("currentprofile"));
		assertInstanceOf(ProfilePanel.class, shown(game));
	}

	@Test
	void appletRunsTheSameGame() {
		MissionPlanetApplet applet = new MissionPlanetApplet();
		// init() builds the same MyProject content at 1000 by 700, and three ticks reach the login
		// just as from main().
		applet.init();
		assertEquals(1000, applet.getWidth());
		assertEquals(700, applet.getHeight());
		MyProject game = (MyProject) applet.getContentPane();
		JPanel slideshow = shown(game);
		for (int i = 0; i < 3; i++) tick(slideshow);
		assertInstanceOf(ProfilePanel.class, shown(game));
	}
}
