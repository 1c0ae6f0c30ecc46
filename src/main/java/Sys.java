import java.awt.Component;

import javax.swing.JOptionPane;

/**
 * Shows messages to the user while installing.
 */
public class Sys
{
	public static void alert(Component parent, String strMessage)
	{
		System.out.println("ALERT : " + strMessage);
		JOptionPane.showMessageDialog(parent, strMessage);
	}
}
