/*
 * Checks the Database rules through its static and instance methods. It also checks the input
 * rules of the login, profile and create screens by driving them with GameTest's helpers and
 * reading the dialogs and stored values afterwards.
 */
package basics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

/** The database's rules and the input checks of the login, profile and create screens. */
class RulesTest extends GameTest {

	@Test
	void databaseSavesReloadsAndCachesOneInstanceAName() {
		Database db = Database.getInstance("roundtrip");
		assertSame(db, Database.getInstance("roundtrip"));
		assertNotSame(db, Database.getInstance("other"));
		// A second set overwrites the first, and reload drops what was set after save. get returns
		// "" for a key never saved.
		db.set("colour", "blue");
		db.set("colour", "red");
		db.save();
		db.set("unsaved", "x");
		db.reload();
		assertEquals("red", db.get("colour"));
		assertEquals("", db.get("unsaved"));
	}

	@Test
	void highscoresKeepTheBestFiveInOrder() {
		clearHighscores();
		Database general = Database.getInstance("general");
		general.set("currentprofile", "Runner");
		// Five scores from one profile fill the table. 35 goes in third and pushes 10 out, while 5
		// is below all five and is refused. A tie with 20 is accepted and takes slot 5, and the
		// older 20 drops out. No sixth slot is written.
		for (int score : new int[] {50, 40, 30, 20, 10}) assertTrue(Database.checkhighscore(score));
		general.set("currentprofile", "Newcomer");
		assertTrue(Database.checkhighscore(35));
		assertFalse(Database.checkhighscore(5));
		general.set("currentprofile", "Tied");
		assertTrue(Database.checkhighscore(20));
		List<String> table = new ArrayList<>();
		for (int i = 1; i <= 5; i++) table.add(general.get("hs" + i + "int") + " " + general.get("hs" + i + "name"));
		assertEquals(List.of("50 Runner", "40 Runner", "35 Newcomer", "30 Runner", "20 Tied"), table);
		assertEquals("", general.get("hs6int"));
	}

	@Test
	void loginRefusesAnEmptyName() {
		MyProject game = game();
		for (int i = 0; i < 3; i++) tick(shown(game));
		// Setting the current profile first shows that a refused login leaves it unchanged.
		Database.getInstance("general").set("currentprofile", "Before");
		click(shown(game), "confirm");
		assertTrue(shownDialog("Please enter a valid name and a password."));
		assertInstanceOf(ProfilePanel.class, shown(game));
		assertEquals("Before", Database.getInstance("general").get("currentprofile"));
	}

	@Test
	void passwordChangeNeedsTheRightOldPassword() {
		MyProject game = menu("Hoare", "boy");
		click(shown(game), "myprofilebutton");
		JPanel profile = shown(game);
		// The stored value is read first so the test can prove a refused change leaves it as it
		// was.
		String stored = Database.getInstance("Hoare").get("password");
		((JPasswordField) get(profile, "oldpassword")).setText("guess");
		((JPasswordField) get(profile, "newpassword")).setText("newer");
		click(profile, "changepassword");
		assertTrue(shownDialog("Password is not correct"));
		assertEquals(stored, Database.getInstance("Hoare").get("password"));
	}

	@Test
	void loginAcceptsAPasswordSavedAsPlainTextBefore() {
		MyProject game = game();
		for (int i = 0; i < 3; i++) tick(shown(game));
		Database old = Database.getInstance("Wirth");
		// The password is set as plain text, not in the hashed form the login writes, and a gender
		// is already set. The login still accepts it and shows the menu.
		old.set("password", "pascal");
		old.set("gender", "boy");
		JPanel login = shown(game);
		((JTextField) get(login, "playerName")).setText("Wirth");
		((JPasswordField) get(login, "passwordinput")).setText("pascal");
		click(login, "confirm");
		assertInstanceOf(MenuPanel.class, shown(game));
	}

	@Test
	void failedCreateDoesNotUseUpALevelNumber() {
		JPanel create = createScreen("Rover");
		MyProject game = (MyProject) create.getParent();
		// Create with empty fields fails with a dialog and uses up no number, so the next level is
		// still 1. It is listed right after the shared levels, at index equal to the general
		// "size".
		click(create, "create");
		assertTrue(shownDialog("Please give positive integers"));
		fill(create, "Mars", "3", "1", "50", "10");
		click(create, "create");
		Database db = Database.getInstance("Rover");
		assertEquals("1", db.get("size"));
		assertEquals("Mars", db.get("1name"));
		click(create, "back");
		JList<?> list = get(shown(game), "levellist");
		int shared = Integer.parseInt(Database.getInstance("general").get("size"));
		assertEquals(shared + 1, list.getModel().getSize());
		assertEquals("Mars", list.getModel().getElementAt(shared));
	}
}
