/*
 * Runs a StoryMode or InfiniteLevel one step at a time through GameTest.step, which calls
 * Playlevel and then draw on the event thread. Obstacles, coins, fuel bags or powerups are placed
 * by hand first. The test then checks the level's counters and flags, the objectives, and which
 * dialog and screen follow. A fresh game, story level and objectives are built before each test.
 */
package levels;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.event.KeyEvent;

import javax.swing.JPanel;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import basics.GameTest;
import basics.LevelchoicePanel;
import basics.MenuPanel;
import basics.MyProject;
import basics.PlayPanel;
import buildingblocks.Coin;
import buildingblocks.Fuel;
import buildingblocks.Obstacle;
import buildingblocks.Platform;
import buildingblocks.Rock;
import buildingblocks.Rocket;
import buildingblocks.SuperJump;
import buildingblocks.SuperSpeed;

/** The rules of a running level: objectives, the rocket, collisions, pickups, fuel and landing. */
class GeneralLevelTest extends GameTest {

	private MyProject game;
	private StoryMode level;
	private Objectives goal;

	@BeforeEach
	void newLevel() {
		game = game();
		level = new StoryMode(0);
		// Targets of one each and a speed of 9, the value the powerup test expects back.
		goal = new Objectives(1, 1, 1, Color.red, 9, "Test");
	}

	@Test
	void objectivesAreMetOneByOneAndATargetOfZeroAtOnce() {
		step(level, goal, game);
		assertFalse(goal.isStepsmet() || goal.isCoinsmet() || goal.isFuelmet());
		// Progress 100 and one coin meet the steps and coin targets in the same step. The level
		// completes only once fuel is met too. With all targets 0, the first step completes it.
		level.getPlayer().progress = 100;
		level.coincount = 1;
		step(level, goal, game);
		assertTrue(goal.isStepsmet() && goal.isCoinsmet());
		assertFalse(level.isLevelcompleted());
		level.fuelcount = 1;
		step(level, goal, game);
		assertTrue(level.isLevelcompleted());

		Objectives nothing = new Objectives(0, 0, 0, Color.red, 9, "Nothing");
		StoryMode other = new StoryMode(0);
		step(other, nothing, game);
		assertTrue(other.isLevelcompleted());
	}

	@Test
	void completionPutsTheRocketLastAndTouchingItUnlocksTheNextLevel() {
		PlayPanel play = metLevel("Hedy", 1);
		MyProject game = (MyProject) play.getParent();
		GeneralLevel level = play.getCurrentlevel();
		// After the first tick some obstacle still lies beyond x 1000. The second tick appends the
		// rocket last and brings every earlier obstacle and coin to x 1000 or less. Touching the
		// rocket then unlocks level 2 but not level 3.
		tick(play);
		assertTrue(level.obstacleorder.stream().anyMatch(obstacle -> obstacle.getXcoord() > 1000));
		tick(play);
		int last = level.obstacleorder.size() - 1;
		assertInstanceOf(Rocket.class, level.obstacleorder.get(last));
		for (Obstacle obstacle : level.obstacleorder.subList(0, last)) assertTrue(obstacle.getXcoord() <= 1000);
		for (Obstacle coin : level.coinlist) assertTrue(coin.getXcoord() <= 1000);

		level.obstacleorder.removeIf(obstacle -> !(obstacle instanceof Rocket)); // clears the way
		runUntilItEnds(play);
		assertTrue(shownDialog("Level completed"));
		LevelchoicePanel next = assertInstanceOf(LevelchoicePanel.class, shown(game));
		assertTrue(next.getLevelbuttons().get(1).isEnabled());
		assertFalse(next.getLevelbuttons().get(2).isEnabled());
	}

	@Test
	void touchingAnObstacleEndsTheRun() {
		// A rock at x 100 is hit in the first step, which leads to death, its dialog and the level
		// choice.
		level.obstacleorder.add(new Rock(100, 600 - 119));
		step(level, goal, game);
		assertTrue(level.isDead());
		assertTrue(shownDialog("You are dead"));
		assertInstanceOf(LevelchoicePanel.class, shown(game));
	}

	@Test
	void coinsAndFuelBagsAreCollectedAndTheTankHoldsFourHundred() {
		level.coinlist.add(new Coin(100, 540));
		level.fuellist.add(new Fuel(100, 540));
		step(level, goal, game);
		assertEquals(1, level.coincount);
		assertEquals(1, level.fuelcount);
		// The expected value is 350 − 9/75 + 30, about 379.88, where 9 is the objectives' speed.
		// Starting from 395, another bag leaves exactly 400, the tank's limit.
		assertEquals(350 - 9 / 75f + 30, level.getFuelamount(), 0.001);
		level.setFuelamount(395);
		level.fuellist.add(new Fuel(100, 540));
		step(level, goal, game);
		step(level, goal, game);
		assertEquals(400, level.getFuelamount());
	}

	@Test
	void emptyTankEndsTheRun() {
		InfiniteLevel infinite = new InfiniteLevel();
		// An infinite level runs with null objectives. Its 0.1 fuel is used up in one step, and
		// the run ends on the menu.
		infinite.setFuelamount(0.1f);
		step(infinite, null, game);
		assertTrue(shownDialog("You ran out of fuel"));
		assertInstanceOf(MenuPanel.class, shown(game));
	}

	@Test
	void powerupsChangeJumpAndSpeedUntilTheirTimerRunsOut() {
		level.coinlist.add(new SuperJump(100, 540));
		step(level, goal, game);
		assertTrue(level.isSuperjump());
		level.getPlayer().keyReleased(new KeyEvent(new JPanel(), KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_SPACE, ' '));
		step(level, goal, game);
		assertEquals(19.5, level.getPlayer().getVelocity());

		// The superjump gives the next jump a start velocity of 19.5. SuperSpeed is placed 20
		// below the player's current y, since the player is airborne after the jump. Picking it up
		// ends superjump and multiplies speed 9 by 1.66666.
		level.coinlist.add(new SuperSpeed(100, (int) level.getPlayer().getYcoord() + 20));
		step(level, goal, game);
		assertFalse(level.isSuperjump());
		assertEquals(9 * 1.66666, goal.getSpeed(), 0.001);
		assertEquals("Superspeed ", level.getCurrentpowerup());

		// Setting the powerup timer to PlayPanel.timerspeed lets the powerup run out within two
		// steps, so speed returns to 9.
		level.setPoweruptimer(PlayPanel.timerspeed);
		step(level, goal, game);
		step(level, goal, game);
		assertEquals(9, goal.getSpeed());
		assertEquals("", level.getCurrentpowerup());
	}

	@Test
	void playerLandsOnAPlatformTop() {
		// A platform at (50, 450) holds a player placed at y 360 still over three steps, not
		// midair.
		level.obstacleorder.add(new Platform(50, 450));
		level.getPlayer().setYcoord(360);
		for (int i = 0; i < 3; i++) step(level, goal, game);
		assertEquals(360, level.getPlayer().getYcoord());
		assertFalse(level.getPlayer().isMidair());
	}
}
