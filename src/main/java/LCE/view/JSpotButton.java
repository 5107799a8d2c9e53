/*
 * Tool bar button that arms spot mode. When clicked, it tells the graphics manager to activate
 * spot placement, hands it a temporary spot image, switches to a spot cursor and turns off
 * component dragging. Like JRubberButton it claims the ToolGateBar's butselected flag, so it does
 * nothing while another tool holds that flag.
 */
package LCE.view;

import LCE.Startup;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;

public class JSpotButton extends JButton{
	
	Image img;
	Cursor custom;
	
	GraphicsManager refGraphMan;
	
	public JSpotButton(Image img){						
		// Delegates with empty text, so the button shows only its icon.
		this(img,"");
	}
	
	public JSpotButton(Image img,String text){

		super(text);
		
		this.img=img;
		// Unlike JRubberButton, the cursor comes from a fixed classpath image with its hotspot at
		// the top-left corner, not from the button icon.
		custom=Toolkit.getDefaultToolkit().createCustomCursor(
				Toolkit.getDefaultToolkit().getImage(Startup.class.getClassLoader().getResource("LCE/view/resources/img/spotcursor.gif")),new Point(0,0),"");
	
		setSize(40, 50);
		setIcon(new ImageIcon(this.img.getScaledInstance(36, 36, Image.SCALE_DEFAULT )));
		setDisabledIcon(new ImageIcon(this.img.getScaledInstance(36, 36, Image.SCALE_DEFAULT )));
		setBorder(null);
		setOpaque(false);//x definire quelli contornati con il rosso
		setBackground(new Color(0,150,255));	
		setCursor(new Cursor(Cursor.HAND_CURSOR));
		
		addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					if ((JSpotButton.this.getParent() instanceof ToolGateBar) &&
					!((ToolGateBar)(JSpotButton.this.getParent())).butselected){
						((ToolGateBar)(JSpotButton.this.getParent())).butselected=true;
						refGraphMan.activateSpotbutton();
						refGraphMan.setImgSpotTmp(Toolkit.getDefaultToolkit().getImage(refGraphMan.getURLResource("img/spotbackground.gif")));
						refGraphMan.setCursor(custom);
						// With dragging off, the drag handler of JSpotPanel stops moving
						// components while spot mode is armed.
						refGraphMan.setComponentDraggable(false);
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
