/*
 * Plays closing music and scrolls a credits label upward by one pixel on every 30 ms tick of a
 * Swing Timer. Once the label has fully left the top, it stops the timer and the music and calls
 * the main frame's no-argument switchPanel. The field ycoord links the two halves: update lowers
 * it and requests a repaint, and paintComponent moves the label to it. The music goes through the
 * static MyProject.clip, which is shared with MyProject.playSound.
 */
package basics;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.LineUnavailableException;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.Timer;

public class EndPanel extends JPanel implements ActionListener{
	
	private JLabel credits;
	private MyProject mainframe;
	private int ycoord;
	private Image background;
	/**
	 * The timer is created with this panel as its listener and started at the end of the
	 * constructor. Its ticks arrive on the event dispatch thread through actionPerformed.
	 */
	private Timer gametimer = new Timer(30, this);
	
	public EndPanel(MyProject mainframe) {
		try {
			// A new clip is placed in the shared static field before playSound is called, and
			// update later stops that same clip. If no line is available, the exception is printed
			// and the sound is not started.
			MyProject.clip = AudioSystem.getClip();
			MyProject.playSound("Wintersun.wav");
		} catch (LineUnavailableException e) {
			e.printStackTrace();
		}
		
		this.mainframe = mainframe;
		
		setLayout(null);
		
		ycoord = 100;
		
		background = new ImageIcon(this.getClass().getResource("/images/Documentationbackground.jpg")).getImage();
		
		credits = new JLabel("<html><center>"
				+ "<font size=+2>Congratulations, you completed all the levels!<br></font>"
				+ "<br><br><br><br>"
				+ "<font size=+1>This game, Mission Planet, is developed by Team Comet:<br><br>"
				+ "Mira Valen<br>"
				+ "Tom Brandt<br>"
				+ "Lena Hart</font>"
				+ "<br><br><br><br>"
				+ "<font size=+2>Special thanks to</font><br><br>"
				+ "<br>"
				+ "<font size=+1>Felix Marr</font><br><br>"
				+ "for the Database class, the invention of gravity,"
				+ "<br> the help and mental suport during long programming days"
				+ "<br>"
				+ "(by this I want to express my sincere apologies for all the trouble I caused)"
				+ "<br><br>"
				+ "<br><br>"
				+ "<font size=+1>Jonas Hart</font><br><br>"
				+ "for the creative help in designing the building blocks and menubuttons"
				+ "<br><br>"
				+ "<br><br>"
				+ "<font size=+1>All of our parents</font><br><br>"
				+ "for having to hear all the curses we inflicted on our computers, "
				+ "<br>and more specific, on Java and this project"
				+ "<br><br>"
				+ "<br><br>"
				+ "<font size=+1>Pieter Lund</font><br><br>"
				+ " who was prepared to spend time to help us "
				+ "<br>through the difficult struggles a beginning progammer is confronted with."
				+ "<br> Thank you for your help and support."
				+ "<br><br>"
				+ "<br><br>"
				+ "<font size=+1>Music</font><br><br>"
				+ "Mission Impossible" 
				+ "<br>Hover (original game music)"
				+ "<br>Space Harrier Theme"
				+ "<br>Wintersun - Battle against time (symphonic cover)"
				+ "<font size=+1>Other websites</font><br><br>"
				+ " http://glyphish.com"
				+ "<br>http://dabuttonfactory.com"
				+ "<br>http://stackoverflow.com/"
				+ "<br><br>"
				+ "<br><br>"
				+ "Copyright Team Comet 2014"
				+ "<br>All Rights Reserved"
				+ "<br>No part of this program or any of its contents may be reproduced, copied, modified or adapted, "
				+ "<br> without the prior written consent of the authors, <br>unless otherwise indicated for stand-alone materials."
				+ "</center></html>");
		// This first x of 375 lasts only until the first paint, which resets the label's x to 250.
		credits.setBounds(375, getYcoord(), 1000, 1000);
		
		add(credits);
		
		gametimer.start();
	}
	
	public void update() {
		// The scroll stops once ycoord plus the label height is no longer above 0. Starting at y
		// 100 with a 1000-pixel label, that takes 1100 ticks, about 33 seconds at 30 ms each.
		if(getYcoord()+credits.getHeight()>0) {
			setYcoord(getYcoord() - 1);
			repaint();
		}
		else {
			// The timer is stopped before switching, so no further ticks call update on the old
			// panel.
			gametimer.stop();
			MyProject.clip.stop();
			mainframe.switchPanel();
		}
	}
	
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		g.drawImage(background, 0, 0, getWidth(), getHeight(), this);
		// Setting the bounds while painting keeps the label in step with ycoord, since each update
		// ends with a repaint.
		credits.setBounds(250, getYcoord(), 1000, 1000);
	}
	

	@Override
	public void actionPerformed(ActionEvent ae) {
		// Only timer events advance the scroll.
		if(ae.getSource() == gametimer) {
			update();
		}
	}
	
	public int getYcoord() {
		return ycoord;
	}

	public void setYcoord(int ycoord) {
		this.ycoord = ycoord;
	}
}
