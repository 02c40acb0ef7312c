package basics;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Field;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import levels.CustomLevel;
import levels.Objectives;

public class PlayCustomLevelPanel extends JPanel implements ActionListener{
	private final String BACKGROUND_PATH = "/images/background.jpg";
	private JButton menu;
	private JButton play;
	private JButton create;
	private JList levellist; // is set at constructor!
	private Image img;
	private MyProject mainframe;
	private JScrollPane scrollpane; // is set at constructor!
	private JPanel maingrid; // is set at constructor!
	private JPanel subgrid; // is set at constructor!
	
	public PlayCustomLevelPanel(MyProject mainframe){
		//the mainframe instance is handed over so the switch to another panel can be done easily
		this.mainframe = mainframe;
		//the 2 databases are called into action:
		//where all general levels are stored
		Database dbgen = Database.getInstance("general");
		//where levels of the current profile are stored
		Database dbmy = Database.getInstance(mainframe.profile);
		int sizegen = 0;
		int sizemy = 0;
		//checks size, sets to 0 if up to now none!
		if (dbgen.get("size").isEmpty()){
			dbgen.set("size", "0");
		}
		if (dbmy.get("size").isEmpty()){
			dbmy.set("size", "0");
		}
		String list[];
		//create a list that is filled with names
		if (!dbgen.get("size").equals("0") || !dbmy.get("size").equals("0")){
			if (dbgen.get("size")!=""){
				sizegen = Integer.parseInt(dbgen.get("size"));
			}
			if (dbmy.get("size")!= ""){
				sizemy = Integer.parseInt(dbmy.get("size"));
			}
			list = new String[sizegen + sizemy];
			for (int i = 1; i < sizegen+1; i++){
				//get the name of the level 
				list[i - 1] = dbgen.get(Integer.toString(i)+"name");
			}
			for (int i = 1; i < sizemy + 1; i++){
				list[i + sizegen - 1] = dbmy.get(Integer.toString(i)+"name");
			}
		} else {
			list = new String[1];
			list[0] = "No custom levels to display";
		}
		dbgen.save();
		dbmy.save();
		
		this.setLayout(null);		
		levellist = new JList(list);
		
		//set the layout of the objects used in the panel
		maingrid = new JPanel(new GridLayout(2, 1, 350, 20));
		subgrid = new JPanel(new GridLayout(1,3,0,30));
			
		menu = new JButton("Menu");
		play = new JButton("Play");
		create = new JButton("Create a new level");
		menu.setPreferredSize(new Dimension(30, 10));
		play.setPreferredSize(new Dimension(30, 10));
		create.setPreferredSize(new Dimension(30, 10));
		menu.addActionListener(this);
		play.addActionListener(this);
		create.addActionListener(this);
		scrollpane = new JScrollPane(levellist);
				
		menu.setFont(new Font("Arial", Font.PLAIN, 15));
		play.setFont(new Font("Arial", Font.PLAIN, 15));
		create.setFont(new Font("Arial", Font.PLAIN, 15));
		levellist.setFont(new Font("Arial", Font.PLAIN, 15));

		scrollpane.setPreferredSize(new Dimension(700, 100));
		subgrid.setOpaque(false);
		maingrid.setOpaque(false);
		subgrid.add(menu);
		subgrid.add(play);
		subgrid.add(create);

		maingrid.add(scrollpane);
		maingrid.add(subgrid);
		add(maingrid);
		maingrid.setBounds(250,100, 500, 400);
		
		img = new ImageIcon(this.getClass().getResource(BACKGROUND_PATH)).getImage();
	}
	
	//draw background
	public void paintComponent(Graphics g){
		super.paintComponent(g);
		g.drawImage(img, 0, 0, getWidth(), getHeight(), this);
	}
	
	//handles the menu, play and create buttons
	public void actionPerformed(ActionEvent ae){
		if (ae.getSource() == menu){
			mainframe.switchPanel();
		} else if (ae.getSource() == play){
			//general levels come first in the list, followed by the levels of the profile
			String selectedlevel = Integer.toString(levellist.getSelectedIndex()+1);
			//check which db is needed!
			Database db; 
			if (levellist.getSelectedIndex()+1<= Integer.parseInt(Database.getInstance("general").get("size"))){
				db = Database.getInstance("general");
			}
			else{
				db = Database.getInstance(mainframe.profile);
				selectedlevel = Integer.toString(levellist.getSelectedIndex()+1-Integer.parseInt(Database.getInstance("general").get("size")));
			}
			Color color;
			try{
			//set the color in case it exists:
			Field field = Color.class.getField(db.get(selectedlevel+"color"));
			color = (Color)field.get(null);
			} catch (Exception e){
				color = null;
				System.out.println("an unexpected error ocurred, color could not be defined");
				return;
			}
			//name:
			String name = db.get(selectedlevel+"name");
			//encapsule all data into an Objectives object
			Objectives level = new Objectives(Integer.parseInt(db.get(selectedlevel+"stepsobj")), Integer.parseInt(db.get(selectedlevel+"fuelobj")), Integer.parseInt(db.get(selectedlevel+"coinobj")), color, Integer.parseInt(db.get(selectedlevel+"speed")), name);
			//switch to play level:
			PlayPanel playpanel = new PlayPanel(mainframe);
			playpanel.setCurrentlevel(new CustomLevel(level));
			playpanel.setCurrentsublevel(level);
			playpanel.getPlanetname().setText(playpanel.getCurrentsublevel().getName());
			playpanel.getCurrentlevel().getPlayer().progress = 0;
			mainframe.switchPanel(playpanel);
		} else if (ae.getSource() == create){
			mainframe.switchPanel(new CreateCustomLevelPanel(mainframe));
		}
	}

	public JList getLevellist() {
		return levellist;
	}

	public void setLevellist(JList levellist) {
		this.levellist = levellist;
	}
	
	
}
