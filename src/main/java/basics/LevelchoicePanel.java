package basics;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.ArrayList;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.LineUnavailableException;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import levels.Objectives;
import levels.StoryMode;

public class LevelchoicePanel extends JPanel implements ActionListener{
	private final String BACKGROUND_PATH = "/images/background.jpg";
	private MyProject mainframe;
	private Image img;
	private JButton reset;
	private JButton menu;
	private ArrayList<JButton> levelbuttons;
	private ArrayList<Objectives> levellist;
	private JPanel maingrid;
	private JPanel subgrid;
	private boolean lastlevel;
	/**
	 * <h1>LevelchoicePanel</h1><br>
	 * deze methode is de constructor van de klasse LevelchoicePanel. Tevens wordt er in deze methode een achtergrond 
	 * ingelezen om weer te geven in het panel. Verder wordt de levellist opgeslagen en wordt per level een knop aangemaakt.

	 * @param mainframe initializeert de mainframe van de LevelchoicePanel
	 * @param levellist initializeert de levelliist van de levelchoicePanel
	 */
	public LevelchoicePanel(MyProject mainframe, ArrayList<Objectives> levellist) {
		this.mainframe = mainframe;
		img = new ImageIcon(this.getClass().getResource(BACKGROUND_PATH)).getImage();	
		levelbuttons = new ArrayList<JButton>();
		this.levellist = levellist;
		setLastlevel(false);
		GridLayout layout = new GridLayout(0,1,350,20);
		setLayout (new FlowLayout(FlowLayout.CENTER));
		maingrid=new JPanel(layout);
		subgrid=new JPanel(new GridLayout(1,2));
		addbuttons();
		reset = new JButton("Reset progress");
		menu = new JButton("Back to the menu");
		reset.addActionListener(this);
		menu.addActionListener(this);
		reset.setFont(new Font("Arial",Font.BOLD,15));
		menu.setFont(new Font("Arial",Font.BOLD,15));
		subgrid.add(reset);
		subgrid.add(menu);
		subgrid.setOpaque(false);
		maingrid.add(subgrid);
		maingrid.setOpaque(false);
		this.add(maingrid);
		setenabled();
	}
	
	/**
	 * 
	 * <h1>resetscores</h1><p>
	 * This method will reset all levels but the first in the database.
	 * Then it will enable or disable the buttons according to the current database.
	 * @throws IOException 
	 */
	public void resetscores() throws IOException{
		Database db=Database.getInstance(mainframe.profile);
		db.set("level1","true");
		for(int i = 1; i<levellist.size();i++){
			db.set("level"+Integer.toString(i+1),"false");
		}
		db.save();
		setenabled();
	}
	/**
	 * <h1>actionPerformed</h1><br>
	 * Deze methode controleert welke handeling er plaatsvindt als een button in de LevelChoicePanel wordt ingedrukt.
	 * In deze methode wordt ook een switch gemaakt naar de PlayPanel waarbij de levels pas hoeven te worden aangemaakt als
	 * een knop wordt ingedrukt. Tevens kan er met het indrukken van een button dan dus een andere sublevels worden gekozen.
	 * @param ae zorgt voor het wachten van een event (actie dat wordt gedaan)
	 */
	public void actionPerformed(ActionEvent ae) {
		if(ae.getSource() == reset){
			if(JOptionPane.showConfirmDialog(null, "Do you really want to reset your progress?","Reset",JOptionPane.YES_NO_OPTION)==JOptionPane.YES_OPTION){
				try {
					resetscores();
				} catch (IOException e) {
					System.out.println("error :(");
					e.printStackTrace();
				}
			}

		}
		else if(ae.getSource()==menu){
			mainframe.switchPanel();
		}

		else{

			PlayPanel playpanel = new PlayPanel(mainframe);
			playpanel.setCurrentlevel(new StoryMode(0));

			for(int i=0; i<levelbuttons.size(); i++){
				if (ae.getSource() == levelbuttons.get(i)) {

					playpanel.setCurrentsublevel(playpanel.getCurrentlevel().getLevellist().get(i));
					Database db = Database.getInstance(mainframe.profile);
					db.set("currentlevel",Integer.toString(i+1));
					playpanel.getPlanetname().setText(playpanel.getCurrentsublevel().getName());
					playpanel.getCurrentlevel().getPlayer().progress = 0;
					db.save();
					try {
						MyProject.clip = AudioSystem.getClip();
						MyProject.playSound("Hover.wav");
					} catch (LineUnavailableException e) {
						e.printStackTrace();
					}
					mainframe.switchPanel(playpanel);
				}
			}}
	}
	/**
	 * <h1>addbuttons</h1>
	 * <p>
	 * This method adds a button for each level.
	 * The listener, preferred size, font and text of each button are set.
	 */
	public void addbuttons(){
		int levelamount = levellist.size();
		Dimension dim = new Dimension(300,35);
		for(int i=1; i<(levelamount+1); i++){
			levelbuttons.add(new JButton("Level " + String.valueOf(i)+": "+ levellist.get(i-1).getName()));
		}
		for(int i=0; i<levelbuttons.size(); i++){
			levelbuttons.get(i).addActionListener(this);
			levelbuttons.get(i).setPreferredSize(dim);
			levelbuttons.get(i).setFont(new Font("Arial",Font.BOLD,15));
			maingrid.add(levelbuttons.get(i));
		}
	}
	/**
	 * <h1>setenabled</h1><br>
	 * Checks the database if a level is enabled. If it is enabled, the button of the level will be set.
	 */
	public void setenabled(){
		Database db = Database.getInstance(mainframe.profile);
		getLevelbuttons().get(0).setEnabled(true);
		for(int i =1;i<levellist.size();i++){
			if(db.get("level"+Integer.toString(i+1)).equalsIgnoreCase("true")){
				getLevelbuttons().get(i).setEnabled(true);
			}
			else{
				getLevelbuttons().get(i).setEnabled(false);
			}
		}
		db.save();
	}
	public void updateunlockedlevels(){
		/**
	 * <h1>updateunlockedlevels</h1><br>
	 * Add the new level in the database.
	 */
		Database db = Database.getInstance(mainframe.profile);
		if(!db.get("currentlevel").equals(Integer.toString(levellist.size()))){
			db.set("level"+Integer.toString(Integer.parseInt(db.get("currentlevel"))+1),"true");
			db.save();
			setLastlevel(false);
		}
		else setLastlevel(true);
	}
	/**
	 * <h1>paintComponent</h1><br>
	 * Methode om de achtergrond weer te geven in het panel.
	 * Deze wordt aangeroepen bij het ontstaan
	 * van het panel en het schermen van de afbeelding over het gehele panel.
	 * @param g de graphics die bijgewerkt wordt
	 */
	public void paintComponent(Graphics g){
		super.paintComponent(g);
		g.drawImage(img,0,0,this.getWidth(), this.getHeight(), this);
	}
	public ArrayList<JButton> getLevelbuttons() {
		return levelbuttons;
	}
	public void setLevelbuttons(ArrayList<JButton> levelbuttons) {
		this.levelbuttons = levelbuttons;
	}
	public boolean isLastlevel() {
		return lastlevel;
	}	
	public void setLastlevel(boolean lastlevel) {
		this.lastlevel = lastlevel;
	}
}
