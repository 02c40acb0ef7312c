package player;

import buildingblocks.Border;
import buildingblocks.Obstacle;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * 
 * Variabelen:
 *  - speed: snelheid van de speler
 *  - beginxcoord: waar de x begincoordinaat ligt
 *  - progress: voortgang van de speler
 *  - velocity: waarde die ervoor zorgt dat de veronderstelde valfysica curve behouden wordt
 *  - xcoord, ycoord: xy coordinaten van de speler in de run
 *  - midair: of de speler in de lucht is (voorkomt springen in de lucht)
 *  
 *
 */
public class Player extends Obstacle implements KeyListener {
	
	private int beginxcoord;
	private int width;
	private int height;
	
	public int progress;
	private double velocity;
	private double xcoord;
	private double ycoord;
	private double speed;
	
	private Image img;
	private String name;
	
	private boolean Jumped;
	private boolean midair;
	private Border border;
	private Border feet;
	
	public Player(int beginxcoord, int xcoord, int ycoord, String path) {
		super(beginxcoord, ycoord, path);
		this.beginxcoord = beginxcoord;
		this.progress = 0;
		this.speed = 10;
		this.xcoord = xcoord;
		this.ycoord = ycoord;			
		this.velocity = 0;
		this.midair = false;
		
		// Speler krijgt twee rechthoeken, de standard border
		// die de speler bedekt en een dunnere border aan de 
		// onderkant zodat de speler op een platform kan staan
		setImg(img);
		// The feet box starts one pixel below the player box and is 15 high.
		setFeet(new Border(xcoord, ycoord + getHeight() + 1, getWidth(), 15, Color.GREEN));	
		setStandardborder(new Border(xcoord, ycoord, getWidth(), getHeight(), Color.RED));
	}
	
	@Override
	public void draw(Graphics g) {
		super.draw(g);
		// Only y is synced to the borders here; their x stays where it was set.
		getStandardborder().setYcoord(ycoord);
		getFeet().setYcoord(getYcoord() + getHeight() + 1);
	}
	
	public Image getImg() {
		return img;
	}

	@Override
	public void setImg(Image img) {
		this.img = img;
	}

	@Override
	public double getXcoord() {
		return xcoord;
	}

	@Override
	public void setXcoord(double d) {
		this.xcoord = d;
	}

	@Override
	public double getYcoord() {
		return ycoord;
	}

	@Override
	public void setYcoord(double d) {
		ycoord = d;
	}
	
	public int getXgrootte() {
		return width;
	}

	public void setXgrootte(int xgrootte) {
		this.width = xgrootte;
	}

	public int getYgrootte() {
		return height;
	}

	public void setYgrootte(int ygrootte) {
		this.height = ygrootte;
	}

	@Override
	public Border getStandardborder() {
		return border;
	}

	@Override
	public void setStandardborder(Border border) {
		this.border = border;
	}

	public Border getFeet() {
		return feet;
	}

	public void setFeet(Border feet) {
		this.feet = feet;
	}
	
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	public double getVelocity() {
		return velocity;
	}

	public void setVelocity(double velocity) {
		this.velocity = velocity;
	}

	// Controleert of een speler in de lucht is en zo ja,
	// volgt hij de op de curve gebaseerde parameters 
	// (velocity) en laat de speler op bepaalde plaatsen
	// vallen vanaf bepaalde hoogtes en zorgt ervoor dat
	// de voortgang van de speler toeneemt
	public void update() {
		if(midair) {
			// Screen y grows downward, so a positive velocity moves the player up. Each update
			// takes 0.5 off, so a jump starting at 10 rises 9.5, then 9, and so on.
			velocity -= 0.5;
			ycoord -=  velocity;
			// Once ycoord passes 598 it snaps back to 580. midair is left as it is, so the fall
			// goes on from there on the next update.
			if(ycoord > 598) {
				ycoord = 580;
			}
		} else {
			// On the ground velocity returns to 0, so the next fall starts from rest.
			velocity = 0;
		}
		// progress is an int, so each step drops the fraction of speed. With speed 2.5, progress
		// goes 0, 2, 4.
		progress += getSpeed();
	}

	// Nodig voor de Keylistener
	@Override
	public void keyPressed(KeyEvent e) {
	}

	// Zorgt ervoor dat wanneer de speler op spatie
	// drukt en er niet in de lucht is er springen kan
	@Override
	public void keyReleased(KeyEvent e) {
		// This only sets the Jumped flag on release; velocity is not touched here.
		if(e.getKeyCode() == KeyEvent.VK_SPACE && !midair) {
			this.setJumped(true);
		}
	}

	@Override
	public void keyTyped(KeyEvent e) {
	}

	public boolean isJumped() {
		return Jumped;
	}

	public boolean isMidair() {
		return midair;
	}

	// Zet midair alleen wanneer de waarde verandert
	public void setMidair(boolean midair) {
		if(this.midair != midair) { 
			this.midair = midair;
		}
	}

	public void setJumped(boolean jumped) {
		Jumped = jumped;
	}
	
	public double getSpeed() {
		return speed;
	}

	public void setSpeed(double speed) {
		this.speed = speed;
	}
}
