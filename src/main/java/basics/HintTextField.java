package basics;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JTextField;

/**
 * Text field that shows a greyed hint while it is empty. The hint is only painted, never set as
 * text, so getText() returns just what the player typed.
 */
public class HintTextField extends JTextField {

	private String hint;

	public HintTextField(String hint) {
		super();
		this.hint = hint;
	}

	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		if (getText().isEmpty()) {
			Insets insets = getInsets();
			FontMetrics metrics = g.getFontMetrics();
			g.setColor(Color.gray);
			g.drawString(hint, insets.left, (getHeight() + metrics.getAscent() - metrics.getDescent()) / 2);
		}
	}
}
