package basics;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class HighscorePanel extends JPanel implements ActionListener {
    private final String Background = "/images/Documentationbackground.jpg";
    private JButton menubutton;
    private JButton reset;
    private JLabel highscores;
    private Image img;
    private MyProject mainframe;
    public HighscorePanel(MyProject mainframe){
        super();
        this.setLayout(null);
        this.mainframe = mainframe;

        highscores = new JLabel();
        menubutton = new JButton("Back to menu");
        menubutton.addActionListener(this);
        reset = new JButton("Reset highscores");
        reset.addActionListener(this);
        this.add(highscores);
        this.add(menubutton);
        this.add(reset);
        menubutton.setBounds(440, 480, 120, 25);
        reset.setBounds(440, 515, 120, 25);
        img = new ImageIcon(this.getClass().getResource(Background)).getImage();
        showhighscores();
    }
    /**
     * <h1>paintComponent</h1><br>
     * Methode om de achtergrond weer te geven in de HighscorePanel Deze wordt aangeroepen bij het ontstaan
     * van het panel en het schermen van de afbeelding over het gehele panel.
     * @param g de graphics die bijgewerkt wordt
     */
    public void paintComponent(Graphics g){
        super.paintComponent(g);
        g.drawImage(img,0,0,this.getWidth(), this.getHeight(), this);
    }
    /**
     * <h1>actionPerformed</h1><br>
     * Deze methode controleert welke handeling er plaatsvindt als een button in de HighscorePanel wordt ingedrukt.
     * Als er op de menubutton wordt gedrukt veranderen we de actieve panel naar de MenuPanel. Als er op de
     * resetknop wordt gedrukt worden na bevestiging alle highscores gewist.
     * @param ae zorgt voor het wachten van een event (button die ingedrukt wordt)
     */
    public void actionPerformed(ActionEvent ae){

        if(ae.getSource() == menubutton ){
            mainframe.switchPanel(new MenuPanel(mainframe));
        }
        else if(ae.getSource()==reset){
            if(JOptionPane.showConfirmDialog(null, "Are you sure you want to reset all highscores?","reset highscores",JOptionPane.YES_NO_OPTION)==JOptionPane.YES_OPTION){
                resetscores();
            }

        }
    }

    private void resetscores(){
        Database db = Database.getInstance("general");
        for(int i = 0;i<=5;i++){
            db.set("hs" + Integer.toString(i)+"int","");
            db.set("hs" + Integer.toString(i)+"name","");
        }
        db.save();
        showhighscores();
    }

    public void showhighscores(){
        int highscoreswidth=400;
        this.highscores.setBounds((mainframe.getWidth()-highscoreswidth)/2, 20, highscoreswidth, 500);
        Database db = Database.getInstance("general");
        highscores.setText("<html><center><font size=+3><font color=white><u>Highscores</u></font><br><br><br>" +
                "<table style=\"width:"+highscoreswidth+";font-size:1.2em\">" +
                "<tr><th align=\"left\">#</th><th align=\"left\">Score</th><th align=\"left\">Name</th></tr>" +
                "<tr><td>1.</td><td>"+db.get("hs1int")+"  </td><td> "+db.get("hs1name")+"</td></tr>" +
                "<tr><td>2.</td><td> "+db.get("hs2int")+" </td><td>  "+db.get("hs2name")+"</td></tr>" +
                "<tr><td>3.</td><td> "+db.get("hs3int")+" </td><td>  "+db.get("hs3name")+"</td></tr>" +
                "<tr><td>4.</td><td> "+db.get("hs4int")+" </td><td>  "+db.get("hs4name")+"</td></tr>" +
                "<tr><td>5.</td><td> "+db.get("hs5int")+" </td><td>  "+db.get("hs5name")+"</td></tr>" +
                "</table></center></html>");
    }

    public JLabel getHighscores() {
        return highscores;
    }

    public void setHighscores(JLabel highscores) {
        this.highscores = highscores;
    }


}
