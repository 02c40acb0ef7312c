/*
 * Runs the game as an applet by using a MyProject as the content pane, at the fixed screen size.
 */
package basics;

import javax.swing.JApplet;

public class MissionPlanetApplet extends JApplet {
	
	@Override
    public void init() {
        MyProject hoofdpaneel = new MyProject();
        setContentPane(hoofdpaneel);
        setSize(MyProject.SCREEN_WIDTH, MyProject.SCREEN_HEIGHT);
	}

}
