/*
 * Shows the help screen: a background and an on-screen-info picture are painted, an HTML label
 * gives the story, play modes and controls above that picture, and a Back button calls the main
 * frame's no-argument switchPanel.
 */
package basics;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class DocumentationPanel extends JPanel implements ActionListener {

	private JLabel textlabelup;
	private JButton back;
	private MyProject mainframe;
	private Image onscreeninfo;
	private Image background;
	
	
	public DocumentationPanel(MyProject mainframe) {
		this.mainframe = mainframe;
		
		// With a null layout, the button and the label appear only where their setBounds calls
		// place them.
		setLayout(null);
		
		onscreeninfo = new ImageIcon(this.getClass().getResource("/images/Onscreeninfo.png")).getImage();
		background = new ImageIcon(this.getClass().getResource("/images/Documentationbackground.jpg")).getImage();

		back = new JButton("Back");
		back.addActionListener(this);
		add(back);
		back.setBounds(5, 5, 100, 30);
		
		// Because the panel is not opaque, super.paintComponent does not fill it with the
		// background colour first; the background image drawn afterwards covers it.
		setOpaque(false);
		
		
		textlabelup = new JLabel("<html><center>" +
				"<br><br><br>" +
				"<font size=+1>" +
				"<font color=white>The Story</font>" +
				"<br><br>" +
				"<font size=4>" +
				"It’s your task to reach the goal and continue your trip throughout the universe. <br>" +
				"Each level represents another planet, where you will either<br> survive all the obstacles on your way to the spaceship," +
				"<br> or die a painful death of injury and burns." +
				"</font>"+
				"<br><br>" +
				"<font size=+1>" +
				"<font color=white>The Game</font>" +
				"<br><br>" +
				"<font size=4>" +
				"There are three different play methods. Do you prefer to play in separate levels "+ 
				"<br>and collect the requested amount of coins or fuel? In that case, there are plenty of levels in which your skills will be tested. " +
				"<br>Are you more the adventurous type that can’t sleep till the high score is beaten? " +
				"<br>The infinite level can go on longer than you can keep your eyes open!" +
				"<br>Keep your eyes on the game, or lose your chance to break your latest high score and start all over again…." +
				"<br>Or perhaps you want to create your own level?  Custom level is just the thing for you! Play with the settings and enjoy your creation." +
				"</font>" +
				"<br><br>" +
				"<font size=+1>" +
				"<font color=white>Controls</font>" +
				"<br><br>" +
				"<font size=4>" +
				"The controls are very easy: just press the space bar to jump!" +
				"</font>" +
				"<br><br>" +
				"<font size=+1>" +
				"<font color=white>On screen information</font>" +
				"<br><br>" +
				"</center></html>");
		add(textlabelup);
		// A JLabel centres its content vertically by default, so a 1000-pixel-tall label starting
		// at y -290 puts the middle of the text near y 210. Its last heading then sits above the
		// info picture drawn from y 400.
		textlabelup.setBounds(100, -290, 1000, 1000);
		
		
		
	}
	
	
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		// Drawn at the fixed screen size regardless of the panel size. The 308-pixel info image
		// starting at y=400 ends at y=708.
		g.drawImage(background, 0, 0, MyProject.SCREEN_WIDTH, MyProject.SCREEN_HEIGHT,this);
		g.drawImage(onscreeninfo, 210, 400, 623, 308, this);
		}
	
	
	@Override
	public void actionPerformed(ActionEvent ae) {
		if(ae.getSource() == back) {
			// This is the same no-argument switchPanel that EndPanel calls when its credits
			// finish.
			mainframe.switchPanel();
		}
	}

}
