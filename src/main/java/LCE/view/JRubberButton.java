/*
 * Tool bar button that, when clicked, switches the pointer to a cursor made from the button's own
 * image and calls activateRubberButton on the graphics manager. It shares the ToolGateBar
 * butselected flag with JSpotButton, so only one of these tools is armed at a time.
 */
package LCE.view;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;

public class JRubberButton extends JButton{
	
	Image imgButton;
	Cursor custom;
	
	GraphicsManager refGraphMan;
	
	public JRubberButton(Image img){
			
			this.imgButton=img;
			// The cursor's hotspot sits at (3,29) within the image, so clicks register at that
			// pixel and not at the image's top-left corner.
			custom=Toolkit.getDefaultToolkit().createCustomCursor(imgButton,new Point(3,29),"");
		
			setSize(40, 50);
			setIcon(new ImageIcon(img.getScaledInstance(36, 36, Image.SCALE_DEFAULT )));
			setDisabledIcon(new ImageIcon(img.getScaledInstance(36, 36, Image.SCALE_DEFAULT )));
			setBorder(null);
			setOpaque(false);//x definire quelli contornati con il rosso
			// The colour only shows once the button turns opaque.
			setBackground(new Color(0,150,255));	
			setCursor(new Cursor(Cursor.HAND_CURSOR));			
			
			addActionListener(new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent e) {
						// Acts only when the parent is a ToolGateBar whose butselected is still
						// false; setting it true makes later clicks on this button, or on a
						// JSpotButton in the same bar, do nothing until the flag is cleared.
						if ((JRubberButton.this.getParent() instanceof ToolGateBar) &&
							!((ToolGateBar)(JRubberButton.this.getParent())).butselected){	
								((ToolGateBar)(JRubberButton.this.getParent())).butselected=true;
								refGraphMan.setCursor(custom);
								refGraphMan.activateRubberButton();
								// Turning opaque highlights the armed button with its blue
								// background.
								setOpaque(true);
						}							
					}
			});
	}
	
	/**
	 * inizializzo il riferimento a GraphicsManager
	 * @param graphMan
	 */
	public void initializesGraphicsManager(GraphicsManager graphMan){
		refGraphMan=graphMan;
	}

	
}
