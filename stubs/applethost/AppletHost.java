package applethost;

import javax.swing.JFrame;

import basics.MissionPlanetApplet;

/**
 * Stand-in for a browser or applet viewer: does the host's part for MissionPlanetApplet and no
 * more. It creates the applet, calls init() and start(), and shows it in a 1000x700 frame.
 */
public class AppletHost {

    public static void main(String[] args) {
        MissionPlanetApplet applet = new MissionPlanetApplet();
        applet.init();
        applet.start();
        JFrame frame = new JFrame("Mission Planet (applet)");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setContentPane(applet);
        frame.setSize(1000, 700);
        frame.setVisible(true);
    }
}
