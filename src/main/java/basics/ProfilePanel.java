package basics;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

public class ProfilePanel extends JPanel implements ActionListener {
	private MyProject mainframe;
	private JPasswordField passwordinput;
	private static final String backgroundPath = "/images/background.png";
	private Image backgroundImage; // is set at constructor!
	private JButton confirm; // is set at constructor!
	private JTextField playerName; // is set at constructor!
	private JLabel info; // is set at constructor!

	public ProfilePanel(MyProject mainframe) {
		this.mainframe = mainframe;

		try {
			setLayout(null); // setup layout

			backgroundImage = new ImageIcon(getClass().getResource(backgroundPath)).getImage(); // add background picture
			info = new JLabel(
					"<html><font color=white><font size=-1>Please enter your name and password, if this is the first time you are here, the password you enter will be your password (you can change it at any time).</font</html>"); //text here
			info.setBounds(85, 650, 1000, 20);
			confirm = new JButton(new ImageIcon(getClass().getResource("/images/confirm.png")));
			confirm.addActionListener(this);
			confirm.setBounds(420, 500, 200, 100);
			confirm.setOpaque(false); //setup confirm button

			playerName = new HintTextField("PlayerName"); // add TextField
			playerName.setBounds(325, 350, 400, 50);
			passwordinput = new JPasswordField("password", 20);
			passwordinput.setBounds(325, 425, 400, 50);

			add(playerName);
			add(confirm);
			add(passwordinput);
			add(info);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	//this method does a lot! it checks if a profile is present, if not creates it..
	//and switching from this panel to another takes place here
	public void changeprofile(){
		//get password into string
		String password = new String(passwordinput.getPassword());
		//don't allow playername or password to be empty or contain |
		if(playerName.getText().contains("|")||playerName.getText().isEmpty()||password.contains("|")||password.isEmpty()){
			int optionType = JOptionPane.DEFAULT_OPTION;
			int messageType = JOptionPane.PLAIN_MESSAGE;
			Object[] selValues = { "OK" };
			JOptionPane.showOptionDialog(null, "Please enter a valid name and a password. Both can not contain '|'.", "Error", optionType, messageType, null, selValues, selValues[0]);
			return;
		}
		//create variable in mainframe
		mainframe.profile = playerName.getText();
		//the name of the current profile needs to be stored in db
		Database dbgen = Database.getInstance("general");
		dbgen.set("currentprofile", playerName.getText());
		dbgen.save();
		//get access to the db , the database of the entered playername
		Database db = Database.getInstance(playerName.getText());
		//if the db is empty: add a database with the name and complete it (gender and so on!)
		if (db.get("password").isEmpty()){
			db.set("password", Database.hashpassword(password));
			//if the playername is not known and the password is accepted, there is no gender, so let the user choose one
			if (db.get("gender").isEmpty()){
				mainframe.switchPanel(new ChoosePlayer(mainframe));
			} else{ 
				//player is fully initialized and can be sent to menu
				mainframe.switchPanel(new MenuPanel(mainframe));
			}
		} else{
			//check if the password matches the one stored
			if (Database.checkpassword(password, db.get("password"))){
				//if this is the case send the user to MenuPanel (do NOT change password!
				mainframe.switchPanel(new MenuPanel(mainframe));
			} else{
				//if the password was wrong show error
				int optionType = JOptionPane.DEFAULT_OPTION;
				int messageType = JOptionPane.PLAIN_MESSAGE;
				Object[] selValues = { "OK" };
				JOptionPane.showOptionDialog(null, "Password is not correct", "Error", optionType, messageType, null, selValues, selValues[0]);
				return;
			}
		}
		db.save();
	}

	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		g.drawImage(backgroundImage, 0, 0, getWidth(), getHeight(), this);
		g.setFont(new Font("Times New Roman", Font.ITALIC, 45));
		g.setColor(Color.magenta);
		g.drawString("Name of the player: ", 350, 310);
	}

	public void actionPerformed(ActionEvent ae) {
		if (ae.getSource() == confirm) {
			//send to a method that handles all track of profiles and possibly to next panel
			changeprofile();

		}
	}

}
