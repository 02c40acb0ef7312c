package basics;

import javax.swing.JApplet;

public class MissionPlanetApplet extends JApplet {
	
	@Override
    public void init() {
        MyProject hoofdpaneel = new MyProject();
        setContentPane(hoofdpaneel);
        setSize(1000, 700);
	}

}
