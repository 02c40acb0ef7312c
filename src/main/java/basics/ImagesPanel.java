/*
 * Plays a three-image slideshow at startup and then hands control to the profile panel. The
 * constructor loads the images, starts the theme music on the shared static clip of MyProject and
 * starts a three-second Swing timer. Each timer tick either shows the next image or, after the
 * last one, stops the timer and replaces the frame's active panel with a new ProfilePanel.
 */
package basics;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.LineUnavailableException;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.Timer;

public final class ImagesPanel extends JPanel implements ActionListener{

    private ArrayList<Image> imageList;
    private MyProject mainframe;
    private Image currentimg;
    private int currentint;
    /**
     * Fires every 3000 ms with this panel as listener; with three images, ticks one and two show
     * images 2 and 3, and tick three ends the slideshow, so it lasts about nine seconds.
     */
    private Timer diatimer = new Timer(3000,this);

    public ImagesPanel(MyProject mainframe){
        super();
        this.mainframe = mainframe;
        this.setLayout(null);
        this.imageList = new ArrayList<Image>();
        this.imageList.add(new ImageIcon(this.getClass().getResource("/images/1stedia.png")).getImage());
        this.imageList.add(new ImageIcon(this.getClass().getResource("/images/Dia2.png")).getImage());
        this.imageList.add(new ImageIcon(this.getClass().getResource("/images/background.png")).getImage());
        this.currentint = 0;
        this.currentimg = imageList.get(currentint);
        try {
            // A fresh clip is assigned before playSound because playSound opens whatever clip the
            // shared static field holds.
            MyProject.clip = AudioSystem.getClip();
            MyProject.playSound("MissionImpossible.wav");
        } catch (LineUnavailableException e) {
            e.printStackTrace();
        }
        diatimer.start();
    }

    /**
     * <h1>paintComponent</h1><br>
     * Methode om de achtergrond van de ImagesPanel  weer te geven.
     * Deze wordt aangeroepen bij het ontstaan
     * van het panel en het schermen van de afbeelding over het gehele panel.
     * @param g de graphics die bijgewerkt wordt
     */
    public void paintComponent(Graphics g){
        super.paintComponent(g);
        // Scales to the fixed screen constants rather than the panel's current size.
        g.drawImage(currentimg, 0,0,MyProject.SCREEN_WIDTH,MyProject.SCREEN_HEIGHT,this);
    }
    @Override
    public void actionPerformed(ActionEvent ae) {
        if (ae.getSource() == diatimer){
            currentint++;
            if(currentint<imageList.size()){
                currentimg=imageList.get(currentint);
                repaint();
            }
            else{
                // Stopping first keeps later ticks from reaching this branch again and switching
                // to yet another ProfilePanel.
                diatimer.stop();
                mainframe.switchPanel(new ProfilePanel(mainframe));
            }
        }
    }
}
