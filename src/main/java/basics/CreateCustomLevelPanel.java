/*
 * Collects the settings of a custom level (name, coin, fuel and step targets, speed and ground
 * colour), checks them and adds them as a numbered level. The level goes either to the current
 * profile's Database or to the shared "general" one. Each value is stored as text under a key
 * prefixed with the level number, while "size" holds the level count. The Create button runs
 * create; Back opens a new PlayCustomLevelPanel.
 */
package basics;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Field;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class CreateCustomLevelPanel extends JPanel implements ActionListener{
	private MyProject mainframe;
	private JButton create;
	private JButton back;
	private JRadioButton myprofile;
	private JRadioButton allprofiles;
	private JLabel coinlabel;
	private JLabel fuellabel;
	private JLabel stepslabel;
	private JLabel colorlabel;
	private JLabel speedlabel;
	private JLabel namelabel;
	private JTextField coininput;
	private JTextField fuelinput;
	private JTextField stepsinput;
	private JTextField speedinput;
	private JTextField nameinput;
	private JPanel maingrid;
	private JComboBox<String> colorpicker;
	private final String BACKGROUND_PATH = "/images/background.jpg";
	private Image img;
	
	public CreateCustomLevelPanel(MyProject mainframe){
		super();
		this.mainframe = mainframe;
		img = new ImageIcon(getClass().getResource(BACKGROUND_PATH)).getImage();
		// Zero rows means the grid grows as needed in two columns, so the components added below
		// pair up row by row: each label beside its input, then the two radio buttons, then Create
		// and Back.
		GridLayout layout = new GridLayout(0,2,2,20);
		maingrid = new JPanel(layout);
		// Each entry must match the name of a public static field of java.awt.Color exactly,
		// because create looks the chosen one up by reflection.
		String[] colors = new String[] {"black", "blue", "cyan", "darkGray", "gray", "green", "lightGray", "magenta", "orange", "pink", "red", "white", "yellow"};
		create = new JButton("create");
		back = new JButton("Back");
		coinlabel = new JLabel("Coins: ");
		fuellabel = new JLabel("Fuel: ");
		stepslabel = new JLabel("Steps: ");
		speedlabel = new JLabel("Speed: ");
		colorlabel = new JLabel("Groundcolor: ");
		namelabel = new JLabel("Planet name: ");
		coininput = new HintTextField("Number of coins");
		fuelinput = new HintTextField("Number of fuel");
		stepsinput = new HintTextField("Number of steps");
		speedinput = new HintTextField("Speed");
		nameinput = new HintTextField("Level name");
		colorpicker = new JComboBox<String>(colors);
		myprofile = new JRadioButton("My profile only");
		allprofiles = new JRadioButton("All profiles");
		myprofile.setSelected(true);
		
		coinlabel.setForeground(Color.white);
		fuellabel.setForeground(Color.white);
		stepslabel.setForeground(Color.white);
		speedlabel.setForeground(Color.white);
		colorlabel.setForeground(Color.white);
		namelabel.setForeground(Color.white);
		allprofiles.setForeground(Color.white);
		myprofile.setForeground(Color.white);
		coinlabel.setFont(new Font("Arial",Font.PLAIN,15));
		fuellabel.setFont(new Font("Arial",Font.PLAIN,15));
		stepslabel.setFont(new Font("Arial",Font.PLAIN,15));
		speedlabel.setFont(new Font("Arial",Font.PLAIN,15));
		colorlabel.setFont(new Font("Arial",Font.PLAIN,15));
		namelabel.setFont(new Font("Arial",Font.PLAIN,15));
		myprofile.setFont(new Font("Arial",Font.PLAIN,15));
		allprofiles.setFont(new Font("Arial",Font.PLAIN,15));
		coininput.setToolTipText("Number of coins you need to finish the level");
		fuelinput.setToolTipText("Amount of fuel you need to finish the level");
		stepsinput.setToolTipText("Number of steps you need to finish the level");
		speedinput.setToolTipText("Define the level speed (around 10 is normal)");
		nameinput.setToolTipText("Enter the name of your new planet");
		maingrid.setOpaque(false);
		myprofile.setOpaque(false);
		allprofiles.setOpaque(false);
		
		back.addActionListener(this);
		create.addActionListener(this);
		
		// Grouping makes the two options mutually exclusive; with myprofile preselected, create
		// writes to the profile store unless the user switches.
		ButtonGroup bg = new ButtonGroup();
		bg.add(allprofiles);
		bg.add(myprofile);
		
		maingrid.add(namelabel);
		maingrid.add(nameinput);
		maingrid.add(coinlabel);
		maingrid.add(coininput);
		maingrid.add(fuellabel);
		maingrid.add(fuelinput);
		maingrid.add(stepslabel);
		maingrid.add(stepsinput);
		maingrid.add(speedlabel);
		maingrid.add(speedinput);
		maingrid.add(colorlabel);
		maingrid.add(colorpicker);
		maingrid.add(myprofile);
		maingrid.add(allprofiles);
		maingrid.add(create);
		maingrid.add(back);
		
		add(maingrid);
	}
	
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		g.drawImage(img, 0, 0, this.getWidth(), this.getHeight(), this);
	}
	
	public void create(){
		Database db;
		// The radio choice picks the store name: the current profile, or the shared "general"
		// store.
		if(myprofile.isSelected()){
			db = Database.getInstance(mainframe.profile);
		}
		else{
			db = Database.getInstance("general");
		}
		int size;
		// A missing "size" key reads as "", so the count starts at 0. That "0" is set only in
		// memory here and reaches the file only when the store is saved.
		if(db.get("size") != "") size = Integer.parseInt(db.get("size"));
		else {
			db.set("size", "0");
			size = 0;
		}
		
		int coinobj=0;
		int stepsobj=0;
		int fuelobj=0;
		// These defaults matter only until parsing; once it succeeds, all four values come from
		// the fields.
		int speed = 2;
		// One unparsable field, for example "ten" for fuel, shows the dialog and returns before
		// any level data is written.
		try{
			coinobj = Integer.parseInt(coininput.getText());
			fuelobj = Integer.parseInt(fuelinput.getText());
			stepsobj = Integer.parseInt(stepsinput.getText());
			speed = Integer.parseInt(speedinput.getText());
		}catch(NumberFormatException error){
			int optionType=JOptionPane.DEFAULT_OPTION;
			int messageType=JOptionPane.PLAIN_MESSAGE;
			Object[] selValues = { "OK" };
			JOptionPane.showOptionDialog(null, "Please give positive integers as input for coins, fuel, steps and speed", "Error", optionType, messageType, null, selValues, selValues[0]);
			return;
		}
		
		// Zero is accepted for coins, fuel and steps, but speed must be at least 1, so a speed of
		// 0 is refused with the same message.
		if(coinobj < 0 || stepsobj < 0 || fuelobj < 0 || speed < 1){
			int optionType=JOptionPane.DEFAULT_OPTION;
			int messageType=JOptionPane.PLAIN_MESSAGE;
			Object[] selValues = { "OK" };
			JOptionPane.showOptionDialog(null, "Please give positive integers as input for coins, fuel, steps and speed", "Error", optionType, messageType, null, selValues, selValues[0]);
			return;
		}
		
		Color color;
		try{
			// getField finds the public static Color field by its name, so "darkGray" yields
			// Color.darkGray. The name, not the Color, is what gets stored below.
			Field field = Color.class.getField((String) colorpicker.getSelectedItem());
			color = (Color) field.get(null);
		}catch (Exception e){
			color = null; // Not defined
			System.out.println("an unexpected error ocurred, color could not be defined");
			return;
		}
		
		// '|' is the Database separator between key and value. A name containing it would split
		// into more than two parts when the store is reloaded, and that line would be dropped.
		if(nameinput.getText().isEmpty() || nameinput.getText().contains("|")){
			int optionType=JOptionPane.DEFAULT_OPTION;
			int messageType=JOptionPane.PLAIN_MESSAGE;
			Object[] selValues = { "OK" };
			JOptionPane.showOptionDialog(null, "Please enter a valid name. Names cannot contain '|'", "Error", optionType, messageType, null, selValues, selValues[0]);
			return;
		}
		
		String name = nameinput.getText();
		
		// Levels are numbered from 1, and the count is used as the key prefix. The third level is
		// stored as "3coinobj", "3name" and so on. The count is raised only now that every check
		// has passed.
		size++;
		db.set("size", Integer.toString(size));
		// The raw field text is stored; it is the same text that just parsed as an integer.
		db.set(Integer.toString(size)+"coinobj",coininput.getText());
		db.set(Integer.toString(size)+"fuelobj",fuelinput.getText());
		db.set(Integer.toString(size)+"stepsobj",stepsinput.getText());
		db.set(Integer.toString(size)+"color",(String) colorpicker.getSelectedItem());
		db.set(Integer.toString(size)+"name", name);
		db.set(Integer.toString(size)+"speed", speedinput.getText());
		// save rewrites the whole store's file, including the raised "size".
		db.save();
		
		int optionType=JOptionPane.DEFAULT_OPTION;
		int messageType=JOptionPane.PLAIN_MESSAGE;
		Object[] selValues = { "OK" };
		JOptionPane.showOptionDialog(null, "Your level has been created.", "level created", optionType, messageType, null, selValues, selValues[0]);
	}

	@Override
	public void actionPerformed(ActionEvent ae) {
		if(ae.getSource() == create){
			create();
		}
		else if(ae.getSource() == back){
			// Each click on Back builds a fresh PlayCustomLevelPanel rather than reusing an
			// earlier one.
			mainframe.switchPanel(new PlayCustomLevelPanel(mainframe));
		}
	}
	
}
