/*
 * Shows a character-choice screen: pictures of the two characters are painted over a background,
 * with one button under each. Clicking a button stores "boy" or "girl" under "gender" in the
 * current profile's Database, switches the main frame to a new MenuPanel and saves the store.
 */
package basics;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Panel where the player chooses between the boy and the girl character.
 * The choice is stored as "gender" in the profile's database.
 */
public class ChoosePlayer extends JPanel implements ActionListener {

	private MyProject mainframe;
	private Image boyImage;
	private Image girlImage;
	private JButton boy;
	private JButton girl;
	private Image backgroundImage;
	private final static String boyPath = "/images/Boy.png";
	private final static String girlPath = "/images/Player2.png";
	private final static String backgroundPath = "/images/background.png";
	
	/**
	 * All setup runs in one try block, so if loading an image throws, the exception is printed and
	 * the remaining steps are skipped, which can leave the panel without its buttons.
	 */
	public ChoosePlayer(MyProject mainframe) {
		this.mainframe = mainframe;
		
		try {
			boyImage = new ImageIcon(getClass().getResource(boyPath)).getImage();
			girlImage = new ImageIcon(getClass().getResource(girlPath)).getImage();
			backgroundImage = new ImageIcon(getClass().getResource(backgroundPath)).getImage();
			
			// With a null layout each button keeps the bounds given by setBounds, placing both
			// 100-pixel-tall buttons side by side at y 500.
			setLayout(null);
			
			boy = new JButton("Boy");
			boy.addActionListener(this);
			boy.setBounds(270, 500, 200, 100);
			boy.setBackground(Color.blue);
			
			girl = new JButton("Girl");
			girl.addActionListener(this);
			girl.setBounds(520, 500, 200, 100);
			girl.setBackground(Color.magenta);
			
			add(boy);
			add(girl);
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		g.drawImage(backgroundImage, 0, 0, this.getWidth(), this.getHeight(), this);
		// Both pictures are placed relative to the panel's centre, so they stay centred on any
		// size. With a width of 1000 the boy covers x 275 to 475 and the girl x 510 to 710.
		g.drawImage(boyImage, getWidth() / 2 - 225, getHeight() / 2 - 50, 200, 180, this);
		g.drawImage(girlImage, getWidth() / 2 + 10, getHeight() / 2 - 50, 200, 180, this);
		g.setFont(new Font("Times New Roman", Font.ITALIC, 40));
		g.setColor(Color.white);
		g.drawString("Pick the player with whom you like to proceed", 180, 250);
	}


	@Override
	public void actionPerformed(ActionEvent ae) {
		// getInstance returns the cached store for this profile name, so the value set here is the
		// same object other panels read.
		Database db = Database.getInstance(mainframe.profile);
		if(ae.getSource() == boy) {
			db.set("gender", "boy");
			mainframe.switchPanel(new MenuPanel(mainframe));
			setVisible(true);
		} else if(ae.getSource() == girl) {
			db.set("gender", "girl");
			mainframe.switchPanel(new MenuPanel(mainframe));
			setVisible(true);
		}
		// Saving runs after the panel switch, and it also runs for an event from any other source,
		// which rewrites the file unchanged.
		db.save();
	}
}
