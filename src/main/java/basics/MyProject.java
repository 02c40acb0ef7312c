/*
 * Starts the application and acts as the root panel. main opens a centred, fixed-size,
 * non-resizable window whose content pane is a MyProject. A MyProject holds one active child panel
 * at a time, starting with the ImagesPanel slideshow, and each screen replaces it through
 * switchPanel. It also keeps state shared by all panels: the static music clip and the current
 * profile name.
 */
package basics;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

public class MyProject extends JPanel {

	public static final int SCREEN_WIDTH = 1000;
	public static final int SCREEN_HEIGHT = 700;
	/**
	 * One clip is shared by every panel. Callers assign a fresh AudioSystem.getClip() before
	 * calling playSound.
	 */
	public static Clip clip;
	private JPanel activePanel;
	/**
	 * Set to empty in the constructor; panels pass it to Database.getInstance to reach that
	 * profile's data.
	 */
	public String profile;

	public static void main(String[] args) {
		try {
			// If the system look and feel cannot be set, the failure is ignored and the default
			// stays.
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (UnsupportedLookAndFeelException | ClassNotFoundException
				| InstantiationException | IllegalAccessException e) {
		}
		JFrame window = new JFrame("Mission Planet");
		window.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		window.setSize(SCREEN_WIDTH, SCREEN_HEIGHT);
		window.setIconImage(new ImageIcon(MyProject.class.getResource("/images/ufo.png")).getImage());
		Dimension frameSize = window.getSize();
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centres the window; on a 1920x1080 screen it lands at (960-500, 540-350) = (460, 190).
        window.setLocation(screenSize.width / 2 - frameSize.width / 2, screenSize.height / 2 - frameSize.height / 2);
		MyProject mainpanel = new MyProject();
		window.setContentPane(mainpanel);
		window.setResizable(false);
		window.setVisible(true);
	}
	/**
	 * The lock covers only starting the thread. Loading and playing the sound happen later on that
	 * new thread.
	 */
	public static synchronized void playSound(final String url) {
//		Eigen thread creëren voor het geluid zodat deze onafhankelijk speelt van het spel 
	  new Thread(new Runnable() {
	  public void run() {
	    try {
//	      Haal geluid op 
	        AudioInputStream inputStream = AudioSystem.getAudioInputStream(
	        		MyProject.class.getResourceAsStream("/images/"+url));
	      // Opens whatever clip the static field holds when the thread runs.
	      clip.open(inputStream);
	      clip.start(); 
	    } catch (Exception e) {
	      // Any failure, such as a missing file, is only printed and no sound plays.
	      System.err.println(e.getMessage());
	    }
	  }
	}).start();
	}

	public MyProject() {
		super();
		this.setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
		activePanel = new ImagesPanel(this);
		this.add(activePanel);
		this.validate();
		profile="";
	}
	public void switchPanel(JPanel toActivate) {
		// Removing the old panel before adding the new one keeps exactly one child in the box
		// layout. validate lays out the new child and repaint redraws the area.
		this.remove(activePanel);
		activePanel = toActivate;
		this.add(activePanel);
		this.validate();
		this.repaint();
	}
	public void switchPanel(){
		this.switchPanel(new MenuPanel(this));
	}
}
