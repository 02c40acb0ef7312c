package basics;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.Timer;

import levels.GeneralLevel;
import levels.Objectives;
import levels.StoryMode;

public class PlayPanel extends  JPanel implements ActionListener {
	//Speed of the timer:
	public static int timerspeed = 30;
	private Timer gametimer = new Timer(timerspeed, this);
	private JButton menubutton; // is set at constructor!
	private JLabel progresslabel; // is set at constructor!
	private JLabel coinlabel; // is set at constructor!
	private JLabel fuellabel; // is set at constructor!
	private JLabel collisiontest;
	private JLabel walkabletest;
	private JLabel planetname; // is set at constructor!
	private JLabel poweruptimer; // is set at constructor!
	private JLabel powerupname; // is set at constructor!
	private MyProject mainframe;
	//The current level that is played on
	private GeneralLevel currentlevel;
	//the current sublevel is a Objective "level" which may only be played for a while these are the storymode sublevels, in custom mode, levels are seen as marathons
	private Objectives currentsublevel;
	private final String BACKGROUND_PATH = "/images/Levelbackground.jpg";
	private Image img;
	private Image fuelimg;
	//state of the background (is moved trough levels)
	private double backgroundx;
	private JPanel lower; // is set at constructor!
	private JPanel container;  // is set at constructor!
	private JPanel powerup;  // is set at constructor!

	public PlayPanel(MyProject mainframe){
		//set the default storylevel
		currentlevel = new StoryMode(0);
		//no background is moved:
		backgroundx = 0;
		
		//set counter to 0 for steps!
		currentlevel.getPlayer().progress = 0;
		if (currentlevel.getLevellist()!= null){
			currentsublevel = currentlevel.getLevellist().get(0);
			planetname = new JLabel(currentsublevel.getName(),JLabel.CENTER);
		} else {
			planetname = new JLabel("Infinite Mode",JLabel.CENTER);
		}
		//the mainframe instance is handed over so the switch to another panel can be done easily
		this.mainframe = mainframe;
		//load the background and fuel bar images
		setImg(new ImageIcon(this.getClass().getResource(BACKGROUND_PATH)).getImage());
		fuelimg = new ImageIcon(this.getClass().getResource("/images/Fuelbar.png")).getImage();
		menubutton = new JButton("Menu");
		menubutton.addActionListener(this);

		poweruptimer = new JLabel("");
		poweruptimer.setForeground(Color.white);
		poweruptimer.setFont(new Font("Arial", Font.PLAIN, 20));
		
		powerupname = new JLabel("");
		powerupname.setForeground(Color.white);
		powerupname.setFont(new Font("Arial", Font.PLAIN, 20));

		progresslabel= new JLabel("0",JLabel.CENTER);
		progresslabel.setForeground(Color.white);
		progresslabel.setFont(new Font("Arial", Font.PLAIN, 15));
		coinlabel= new JLabel("0",JLabel.CENTER);
		coinlabel.setForeground(Color.white);
		coinlabel.setFont(new Font("Arial", Font.PLAIN, 15));
		fuellabel= new JLabel("0",JLabel.CENTER);
		fuellabel.setForeground(Color.white);
		fuellabel.setFont(new Font("Arial", Font.PLAIN, 15));
		// Fuelbar is drawn direcly on the panel

		planetname.setForeground(Color.white);
		planetname.setFont(new Font("Arial", Font.ITALIC, 32));
		lower = new JPanel(new FlowLayout(FlowLayout.CENTER));
		container = new JPanel(new GridLayout(4,1));
		powerup = new JPanel(new GridLayout(1,2));
		container.add(planetname);
		container.add(lower);
		container.setOpaque(false);
		lower.setOpaque(false);
		powerup.setOpaque(false);
		lower.add(progresslabel);
		lower.add(coinlabel);
		lower.add(fuellabel);
		lower.add(menubutton);
		powerup.add(powerupname);
		powerup.add(poweruptimer);
		container.add(new JLabel());
		container.add(powerup);
		this.add(container);
		setFocusable(true);
		gametimer.start(); 
	}

	public void paintComponent(Graphics g){//method to draw things on my panel
		super.paintComponent(g);
		drawbackground(g);
		int panelheight = this.getHeight();
		int panelwidth = this.getWidth();
		currentlevel.draw(g, panelheight, panelwidth, currentsublevel);
		drawfuelbar(g);
	}
	public void drawbackground(Graphics g){
		//draw the background 2 times for endless scrolling
		g.drawImage(img, -(int)backgroundx, 0, getWidth(),getHeight(),this);
		g.drawImage(img, this.getWidth()-(int)backgroundx, 0, getWidth(),getHeight(),this);
	}
	public void actionPerformed (ActionEvent ae){
		if (ae.getSource() == menubutton){
			mainframe.switchPanel();
			gametimer.stop();//transfer with timer
		} else if (ae.getSource()==  gametimer){
			if (!this.hasFocus()){
				this.requestFocusInWindow();
			}
			backgroundx += this.getCurrentlevel().getPlayer().getSpeed()/10.0;
			if (backgroundx > this.getWidth()){backgroundx = 0;}
			
			this.powerupname.setText(this.getCurrentlevel().getCurrentpowerup());
			if (currentlevel.getPoweruptimer()<=0){
				this.poweruptimer.setText("");
			} else this.poweruptimer.setText(Float.toString(this.getCurrentlevel().getPoweruptimer()/1000));
			//Do everything important
			if (currentlevel.getClass().getName().equals("levels.InfiniteLevel")){
				currentlevel.Playlevel(null, mainframe);
				this.progresslabel.setText("Steps:  "+ this.currentlevel.getPlayer().progress/100);
				this.coinlabel.setText("Coins:  "+this.currentlevel.coincount);
				this.fuellabel.setText("Fuel:  "+this.currentlevel.fuelcount);
				planetname.setText("Infinite Mode");
			} else {
				currentlevel.Playlevel(currentsublevel,mainframe);
				//set the labels at the top:
				if (currentsublevel!= null){
					if (currentsublevel.getObjsteps()!=0){
						this.progresslabel.setText("Steps:  "+ this.currentlevel.getPlayer().progress/100+" / "+ currentsublevel.getObjsteps());
					}
					else this.progresslabel.setText("Steps:  "+this.currentlevel.getPlayer().progress/100);
					if (currentsublevel.getObjcoins()!= 0){
						this.coinlabel.setText("Coins:  "+this.currentlevel.coincount+" / "+ this.getCurrentsublevel().getObjcoins());
					}else this.coinlabel.setText("Coins:  "+this.currentlevel.coincount);
					if (currentsublevel.getObjfuel()!= 0){
						this.fuellabel.setText("Fuel:  "+this.currentlevel.fuelcount+" / "+this.getCurrentsublevel().getObjfuel());
					} else this.fuellabel.setText("Fuel:  "+this.currentlevel.fuelcount);
				}
			}
			if (currentlevel.isDead()){
				gametimer.stop();//transfer with timer
			}
			//Keeps the Panel Moving
			repaint();
		}
	}
	public void drawfuelbar(Graphics g){
		g.setColor(Color.white);
		g.fillRect(299, 89, 402, 22);
		g.drawImage(fuelimg, 300, 90, 400, 20, null);
		g.fillRect(300+((int)getCurrentlevel().getFuelamount()), 90, 400-(int)getCurrentlevel().getFuelamount(), 20);
		//position ist gleich, length ändert sich
	}

	public GeneralLevel getCurrentlevel() {
		return currentlevel;
	}

	public void setCurrentlevel(GeneralLevel currentlevel) {
		addKeyListener(currentlevel.getPlayer());
		// spieler listener von dem alten entfernen
		removeKeyListener(this.currentlevel.getPlayer());
		this.currentlevel = currentlevel;
	}
	public Image getImg() {
		return img;
	}
	public void setImg(Image img) {
		this.img = img;
	}
	public Objectives getCurrentsublevel() {
		return currentsublevel;
	}
	public void setCurrentsublevel(Objectives currentsublevel) {
		this.currentsublevel = currentsublevel;
	}

	public JLabel getPlanetname() {
		return planetname;
	}

	public void setPlanetname(JLabel planetname) {
		this.planetname = planetname;
	}
	

}
