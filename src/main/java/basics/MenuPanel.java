/*
 * Shows the main menu as a panel of image buttons at fixed pixel positions, along with the name of
 * the logged-in profile. Pressing a button first stops the shared music clip. It then builds the
 * matching target panel and installs it through MyProject.switchPanel, or it logs out or quits.
 * The constructor restarts the theme music only when the clip is not already playing. Logging out
 * clears the stored current profile in the "general" database and returns to the profile panel.
 */
package basics;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.LineUnavailableException;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import levels.InfiniteLevel;
import levels.StoryMode;

public class MenuPanel extends JPanel implements ActionListener{

	private static final String backgroundPath = "/images/background.png";

	private JButton highscorebutton;
	private JButton quitbutton;
	private JButton infinitebutton;
	private JButton storybutton;
	private JButton instructionsbutton;
	private JButton myprofilebutton;
	private JButton custombutton;
	private JButton logoutbutton;


	private MyProject mainframe;

	private Image backgroundImage;
	private JLabel profile;

	public MenuPanel(MyProject mainframe) {
		super();
		// With a null layout, only the setBounds calls below place components. Right-hand buttons
		// at x=799 with width 200 end at 999, inside the 1000-pixel screen width.
		this.setLayout(null);
		this.mainframe = mainframe;

		profile = new JLabel("You are logged in as: "+mainframe.profile);
		profile.setForeground(Color.white);
		profile.setFont(new Font("Arial",Font.PLAIN,12));
		profile.setBounds(10, 10, 300, 20);

		quitbutton = new JButton(new ImageIcon(this.getClass().getResource("/images/quit.png")));
		quitbutton.addActionListener(this);
		quitbutton.setBounds(0, 555, 200, 100);
		quitbutton.setOpaque(false);
		
		highscorebutton = new JButton(new ImageIcon(this.getClass().getResource("/images/highscores.png")));
		highscorebutton.addActionListener(this);
		highscorebutton.setBounds(799, 550, 200, 100);
		highscorebutton.setOpaque(false);

		infinitebutton = new JButton(new ImageIcon(this.getClass().getResource("/images/infinitemode.png")));
		infinitebutton.addActionListener(this);
		infinitebutton.setBounds(799, 150, 200, 100);
		infinitebutton.setOpaque(false);

		storybutton = new JButton(new ImageIcon(this.getClass().getResource("/images/storymode.png")));
		storybutton.addActionListener(this);
		storybutton.setBounds(799, 15, 200, 100);
		storybutton.setOpaque(false);

		instructionsbutton = new JButton(new ImageIcon(this.getClass().getResource("/images/instructions.png")));
		instructionsbutton.addActionListener(this);
		instructionsbutton.setBounds(799, 420, 200, 100);
		instructionsbutton.setOpaque(false);

		myprofilebutton = new JButton(new ImageIcon(this.getClass().getResource("/images/myprofile.png")));
		myprofilebutton.addActionListener(this);
		myprofilebutton.setBounds(0, 285, 200, 100);
		myprofilebutton.setOpaque(false);
		
		custombutton = new JButton(new ImageIcon(this.getClass().getResource("/images/customlevel.png")));
		custombutton.addActionListener(this);
		custombutton.setBounds(799, 285, 200, 100);
		custombutton.setOpaque(false);
		
		logoutbutton = new JButton(new ImageIcon(this.getClass().getResource("/images/logout.png")));
		logoutbutton.addActionListener(this);
		logoutbutton.setBounds(0, 420, 200, 100);
		logoutbutton.setOpaque(false);
		this.add(profile);
		this.add(quitbutton);
		this.add(storybutton);
		this.add(infinitebutton);
		this.add(myprofilebutton);
		this.add(highscorebutton);
		this.add(instructionsbutton);
		this.add(custombutton);
		this.add(logoutbutton);
		//Haal achtergrond op
		backgroundImage = new ImageIcon(this.getClass().getResource(backgroundPath)).getImage();
		
		// MyProject.clip must already be set, as ImagesPanel does at startup, because isRunning is
		// called on it directly. This check keeps music that is already playing from restarting
		// when the menu is rebuilt.
		if (!MyProject.clip.isRunning()) {
			try {
				// A new clip is obtained because playSound opens the shared field on its own
				// thread.
				MyProject.clip = AudioSystem.getClip();
				MyProject.playSound("MissionImpossible.wav");
			} catch (LineUnavailableException e) {
				e.printStackTrace();
			}
		}

	}
	public void paintComponent(Graphics g){
		super.paintComponent(g);
		g.drawImage(backgroundImage, 0, 0, this.getWidth(), this.getHeight(), this);
	}

	//Knoppen op het menu acties
	public void actionPerformed(ActionEvent ae){
		// Runs for every button, including quit and logout, so any action silences the menu music.
		MyProject.clip.stop();
		if(ae.getSource() == storybutton){
			// A StoryMode is built only to supply its level list, from which the choice panel
			// creates one button per level.
			StoryMode story = new StoryMode(0);
			mainframe.switchPanel(new LevelchoicePanel(mainframe, story.getLevellist()));
		}
		else if(ae.getSource() == highscorebutton){
			mainframe.switchPanel(new HighscorePanel(mainframe));	
		}
		else if(ae.getSource() == custombutton){
			mainframe.switchPanel(new PlayCustomLevelPanel(mainframe));
		}		
		else if(ae.getSource() == logoutbutton){
			logout();			
		}
		else if(ae.getSource() == instructionsbutton){
			mainframe.switchPanel(new DocumentationPanel(mainframe));
		}
		else if (ae.getSource() == infinitebutton){
			// The same PlayPanel used for story levels is reused here, with an InfiniteLevel set
			// before it is shown.
			PlayPanel pp = new PlayPanel(mainframe);
			pp.setCurrentlevel(new InfiniteLevel());
			mainframe.switchPanel(pp);
		}
		else if (ae.getSource() == myprofilebutton){
			mainframe.switchPanel(new MyProfilePanel(mainframe));
		}
		else if(ae.getSource() == quitbutton){
			// Only a Yes answer exits. Any other answer restarts the clip that was stopped at the
			// top of this method.
			if(JOptionPane.showConfirmDialog(null,"Are you sure?","Quit",JOptionPane.YES_NO_OPTION)==JOptionPane.YES_OPTION){
				System.exit(0);
			}
			else MyProject.clip.start();
		}

	}
	/**
	 * <h1>logout</h1>
	 * This method allows a user to log out of his account.
	 * The current profile in the database will be set to nothing.
	 */
	public void logout(){
		// Only the saved currentprofile entry is emptied here; the frame's profile field keeps its
		// value.
		Database db = Database.getInstance("general");
		db.set("currentprofile","");
		db.save();
		mainframe.switchPanel(new ProfilePanel(mainframe));
	}
}
