/*
 * Menu item that calls optimizesSpace on the graphics manager when chosen;
 * initializesGraphicsManager must not be confused with initializesRefGraphicsManager, which has to
 * run before the first click.
 */
package LCE.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

public class JMenuItemRESIZE extends JMenuItem{
	
	GraphicsManager refGraphMan;
	
	public JMenuItemRESIZE(String label){
		super(label);		
		
		addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				refGraphMan.optimizesSpace();
			}
		});
	}		 

	/**
	 * inizializzo il riferimento a GraphicsManager
	 * @param graphMan
	 */
	public void initializesRefGraphicsManager(GraphicsManager graphMan){
		refGraphMan=graphMan;
	}
	
}
