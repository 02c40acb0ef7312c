package basics;

import java.awt.AWTEvent;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.jupiter.api.BeforeEach;

import levels.GeneralLevel;
import levels.Objectives;

/**
 * Base of the tests: a temporary user.home before any Database call, every dialog recorded and
 * answered, and the game driven the way its own timers and buttons drive it, on the event thread.
 */
public abstract class GameTest {

	/** "title: message" of every dialog shown. */
	protected static final List<String> dialogs = Collections.synchronizedList(new ArrayList<>());
	/** What a Yes/No question is answered with; a dialog with its own options gets the first. */
	protected static int answer = JOptionPane.YES_OPTION;

	static {
		try {
			System.setProperty("user.home", Files.createTempDirectory("home").toString());
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		Toolkit.getDefaultToolkit().addAWTEventListener(event -> {
			if (event.getID() == WindowEvent.WINDOW_OPENED && event.getSource() instanceof JDialog) {
				JDialog dialog = (JDialog) event.getSource();
				JOptionPane pane = (JOptionPane) dialog.getContentPane().getComponent(0);
				dialogs.add(dialog.getTitle() + ": " + pane.getMessage());
				Object[] options = pane.getOptions();
				SwingUtilities.invokeLater(() -> pane.setValue(options == null ? Integer.valueOf(answer) : options[0]));
			}
		}, AWTEvent.WINDOW_EVENT_MASK);
	}

	@BeforeEach
	void forgetDialogs() {
		dialogs.clear();
		answer = JOptionPane.YES_OPTION;
	}

	/** The game's main panel as main() makes it, its slideshow timer stopped. */
	protected static MyProject game() {
		MyProject[] game = new MyProject[1];
		edt(() -> {
			game[0] = new MyProject();
			stopTimer(game[0]);
		});
		return game[0];
	}

	/** A new profile logged in through the login screen and the character choice, at the menu. */
	protected static MyProject menu(String name, String gender) {
		MyProject game = game();
		for (int i = 0; i < 3; i++) tick(shown(game));
		JPanel login = shown(game);
		((JTextField) get(login, "playerName")).setText(name);
		click(login, "confirm");
		click(shown(game), gender);
		return game;
	}

	/** The create screen for custom levels of a new profile, reached from the menu. */
	protected static JPanel createScreen(String profile) {
		MyProject game = menu(profile, "boy");
		click(shown(game), "custombutton");
		click(shown(game), "create");
		return shown(game);
	}

	/** A story level of a new profile chosen on the level choice, its objectives marked met. */
	protected static PlayPanel metLevel(String profile, int number) {
		MyProject game = menu(profile, "boy");
		Database.getInstance(profile).set("level" + number, "true");
		click(shown(game), "storybutton");
		JPanel choice = shown(game);
		click(choice, ((LevelchoicePanel) choice).getLevelbuttons().get(number - 1));
		PlayPanel play = (PlayPanel) shown(game);
		play.getCurrentsublevel().setStepsmet(true);
		play.getCurrentsublevel().setCoinsmet(true);
		play.getCurrentsublevel().setFuelmet(true);
		return play;
	}

	/** Runs a level until it leaves its screen, at most 200 ticks. */
	protected static void runUntilItEnds(PlayPanel play) {
		MyProject game = (MyProject) play.getParent();
		for (int i = 0; i < 200 && shown(game) == play; i++) tick(play);
	}

	protected static JPanel shown(MyProject game) {
		return (JPanel) game.getComponent(0);
	}

	@SuppressWarnings("unchecked")
	protected static <T> T get(Object owner, String name) {
		for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field field = c.getDeclaredField(name);
				field.setAccessible(true);
				return (T) field.get(owner);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		throw new IllegalArgumentException(name);
	}

	/** Clicks a panel's button; a timer of the screen it leads to is stopped, for tick to drive. */
	protected static void click(JPanel panel, String button) {
		click(panel, (AbstractButton) get(panel, button));
	}

	protected static void click(JPanel panel, AbstractButton button) {
		MyProject game = (MyProject) panel.getParent();
		edt(() -> {
			button.doClick();
			stopTimer(game);
		});
	}

	/** Types a custom level into the create screen. */
	protected static void fill(JPanel create, String name, String coins, String fuel, String steps, String speed) {
		String[] fields = {"nameinput", "coininput", "fuelinput", "stepsinput", "speedinput"};
		String[] values = {name, coins, fuel, steps, speed};
		for (int i = 0; i < fields.length; i++) ((JTextField) get(create, fields[i])).setText(values[i]);
	}

	protected static void clearHighscores() {
		Database general = Database.getInstance("general");
		for (int i = 1; i <= 5; i++) {
			general.set("hs" + i + "int", "");
			general.set("hs" + i + "name", "");
		}
	}

	/** One tick of the panel's timer, as the timer fires it, followed by a paint of the panel. */
	protected static void tick(JPanel panel) {
		MyProject game = (MyProject) panel.getParent();
		Timer timer = timer(panel);
		edt(() -> {
			((ActionListener) panel).actionPerformed(new ActionEvent(timer, ActionEvent.ACTION_PERFORMED, null));
			if (panel instanceof PlayPanel) ((PlayPanel) panel).paintComponent(canvas());
			stopTimer(game);
		});
	}

	/** One step of a level as its PlayPanel runs it: Playlevel, then draw. */
	protected static void step(GeneralLevel level, Objectives objectives, MyProject game) {
		edt(() -> {
			level.Playlevel(objectives, game);
			level.draw(canvas(), 700, 1000, objectives);
			stopTimer(game);
		});
	}

	protected static void await(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 5000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in 5 s");
			Thread.onSpinWait();
		}
	}

	protected static boolean shownDialog(String part) {
		synchronized (dialogs) {
			return dialogs.stream().anyMatch(d -> d.contains(part));
		}
	}

	private static java.awt.Graphics canvas() {
		return new BufferedImage(1000, 700, BufferedImage.TYPE_INT_ARGB).createGraphics();
	}

	private static Timer timer(JPanel panel) {
		for (Field field : panel.getClass().getDeclaredFields()) {
			if (field.getType() == Timer.class) return get(panel, field.getName());
		}
		return null;
	}

	private static void stopTimer(MyProject game) {
		Timer timer = timer(shown(game));
		if (timer != null) timer.stop();
	}

	private static void edt(Runnable action) {
		try {
			if (SwingUtilities.isEventDispatchThread()) action.run();
			else SwingUtilities.invokeAndWait(action);
		} catch (java.lang.reflect.InvocationTargetException e) {
			if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
			throw new IllegalStateException(e.getCause());
		} catch (InterruptedException e) {
			throw new IllegalStateException(e);
		}
	}
}
