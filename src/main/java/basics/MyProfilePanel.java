/*
 * Shows the logged-in profile's name and stored gender, and lets the user change the password or
 * move to the gender chooser. Profile data comes from the Database instance named by
 * mainframe.profile. A password change succeeds only if the typed old password passes
 * Database.checkpassword against the stored value. It then stores Database.hashpassword of the new
 * password and saves right away. The back and change-gender buttons leave by replacing the frame's
 * active panel.
 */
package basics;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;

public class MyProfilePanel extends JPanel implements ActionListener{
	private JLabel 			name;
	private JLabel			namelabel;
	private JLabel			gender;
	private JLabel			genderlabel;
	private JLabel 			password;
	private JPasswordField	oldpassword;
	private JPasswordField	newpassword;
	private JButton 		changepassword;
	private JButton 		back;
	private JButton			changegender;
	private MyProject 		mainframe;
	private Image 			background;

	private JPanel 			panel;
	private JPanel			passwordpanel;

	/**
	 * <h1>MyPRofilePanel</h1>
	 * This method is the constructor of the class MyProfilePanel.
	 * @param mainframe initialize the mainframe
	 */
	public MyProfilePanel(MyProject mainframe) {
		super();
		this.mainframe=mainframe;
		this.background = new ImageIcon(this.getClass().getResource("/images/Documentationbackground.jpg")).getImage();

		this.panel=new JPanel();

		// The grid fills left to right in add order. The two empty labels added first take the top
		// row, so each label lines up beside its value: name, gender, then instructions next to
		// the password fields, then the two buttons. Change gender sits alone, using 11 of the 12
		// cells.
		this.panel.setLayout(new GridLayout(6,2,2,20));

		// Stacks the old-password field above the new one so both fit in a single grid cell.
		this.passwordpanel = new JPanel(new BorderLayout());
		this.passwordpanel.setOpaque(false);
		name = new JLabel("<html><font size=+1>"+mainframe.profile+"</font></html>");
		namelabel = new JLabel("<html><font size=+1>Your name: </font></html>");
		// The gender is read once, at construction, so the label shows the value stored when this
		// panel was built.
		gender = new JLabel("<html><font size=+1>"+Database.getInstance(mainframe.profile).get("gender")+"</font></html>");
		genderlabel = new JLabel("<html><font size=+1>Your gender: </font></html>");
		password = new JLabel("<html><center>If you want to change <br> your password, fill in <br> your current (upper) and new password (lower) <bt> and click 'change password'</center></html>");

		oldpassword = new JPasswordField(20);
		newpassword = new JPasswordField(20);

		changepassword = new JButton("Change password");
		changepassword.addActionListener(this);

		back = new JButton("Back to the menu");
		back.addActionListener(this);

		changegender = new JButton("Change gender");
		changegender.addActionListener(this);

		this.panel.setPreferredSize(new Dimension(400,420));

		// elementen worden toegevoegd aan het paneel
		this.panel.add(new JLabel());
		this.panel.add(new JLabel());
		this.panel.add(namelabel);
		this.panel.add(name);
		this.panel.add(genderlabel);
		this.panel.add(gender);
		this.panel.add(password);
		this.passwordpanel.add(oldpassword,BorderLayout.NORTH);
		this.passwordpanel.add(newpassword,BorderLayout.SOUTH);
		this.panel.add(passwordpanel);
		this.panel.add(changepassword);
		this.panel.add(back);

		this.panel.add(changegender);
		this.panel.setOpaque(false);
		this.add(this.panel);

	}
	/**
	 * <h1>paintcomponent</h1>
	 * This method paints the background in the panel.
	 */
	public void paintComponent(Graphics g){
		super.paintComponent(g);
		// Scales to the fixed screen constants rather than the panel's own size.
		g.drawImage(background, 0, 0, MyProject.SCREEN_WIDTH, MyProject.SCREEN_HEIGHT, this);

	}
	/**
	 * <h1>actionperformed</h1>
	 * This method contains the actions which are made when a button is pressed in MyProfilePanel
	 */
	public void actionPerformed(ActionEvent ae) {
		//change password
		if(ae.getSource() == changepassword){
			Database db=Database.getInstance(mainframe.profile);
			// The char arrays from getPassword are turned into Strings for checking and hashing.
			String old = new String(oldpassword.getPassword());
			String newp = new String(newpassword.getPassword());
			int optionType = JOptionPane.DEFAULT_OPTION;
			int messageType = JOptionPane.PLAIN_MESSAGE;
			// Every dialog in this method offers this single OK choice.
			Object[] selValues = {"OK"};
			//If the old password is correct, it might be changed
			if(Database.checkpassword(old, db.get("password"))){

				//if the new password is not valid, it can not be entered
				if(newp.isEmpty()|| newp.contains("|")){
					JOptionPane.showOptionDialog(null,"Please enter a valid password. It can not contain '|'.","Error",optionType, messageType, null, selValues, selValues[0]);
				}
				else{
					// Only the hash is written, and it is saved to disk at once. The two fields
					// keep their typed text afterwards.
					db.set("password",Database.hashpassword(newp));
					db.save();
					JOptionPane.showOptionDialog(null,"Password succesfully changed","Change password",optionType, messageType, null, selValues, selValues[0]);
				}
			}
			else {JOptionPane.showOptionDialog(null,"Password is not correct","Error",optionType, messageType, null, selValues, selValues[0]);

			}

		}
		//Go to the menu
		else if(ae.getSource()==back){
			// The no-argument overload builds a new MenuPanel.
			mainframe.switchPanel();
		}
		//Change gender-button is pressed
		else if(ae.getSource()==changegender){
			mainframe.switchPanel(new ChoosePlayer(mainframe));
		}

	}
}
