/*
 * Menu item that starts the circuit simulation. It disables itself, enables the pause item given
 * at construction, then clears selections and locks the tool bar, split panel and temporary
 * buttons while the circuit runs. refGraphMan must be set through initializesRefGraphicsManager
 * before the first click.
 */
package LCE.view;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

public class JMenuItemPLAY extends JMenuItem{
	
	JMenuItemPAUSE pause;
	
	GraphicsManager refGraphMan;
	
	public JMenuItemPLAY(String label, JMenuItemPAUSE pause){
		super(label);		
		this.pause=pause;
		
		addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Every step below runs only when the manager reports that the start succeeded;
				// otherwise this item stays enabled.
				if (refGraphMan.startSimulate()){
					JMenuItemPLAY.this.pause.setEnabled(true);
					((JMenuItemPLAY)(e.getSource())).setEnabled(false);
					refGraphMan.setCircuitSimulate(true);
					refGraphMan.clearSelectionMiddlePanel();
					refGraphMan.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));	
					refGraphMan.clearSelectionToolBar();
					refGraphMan.hideInfoGatePanels();
					// Current values are refreshed before the editing controls are disabled and
					// the middle panel is repainted.
					refGraphMan.refreshValue();
					refGraphMan.disableSplitPanelAndToolGateBar();
					refGraphMan.disableButtonTmpMiddlePanel();
					refGraphMan.refreshMiddlePanel();
				}
			}
		});
	}		 

	public void setEnabled(boolean b){
		 	super.setEnabled(b);
	}
	
	/**
	 * inizializzo il riferimento a GraphicsManager
	 * @param graphMan
	 */
	public void initializesRefGraphicsManager(GraphicsManager graphMan){
		refGraphMan=graphMan;
	}
}
