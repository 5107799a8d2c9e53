/*
 * Menu item that stops the circuit simulation and puts the editor back into editing mode,
 * re-enabling its paired play item. Both refGraphMan and play must be set, through
 * initializesRefGraphicsManager and setPlay, before the first click.
 */
package LCE.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

public class JMenuItemPAUSE extends JMenuItem{
	
	JMenuItemPLAY play;
	
	GraphicsManager refGraphMan;
	
	public JMenuItemPAUSE(String label){
		super(label);
		addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Nothing changes unless the manager reports that the stop succeeded; only then
				// are the two items swapped, so just one of the pair is enabled at a time.
				if(refGraphMan.stopSimulate()){
					play.setEnabled(true);
					((JMenuItemPAUSE)(e.getSource())).setEnabled(false);
					refGraphMan.setCircuitSimulate(false);
					refGraphMan.clearSelectionMiddlePanel();
					refGraphMan.hideInfoGatePanels(); 					
					refGraphMan.enableSplitPanelAndToolGateBar();
					refGraphMan.refreshMiddlePanel();
				}
			}
		});	
	}		  
	
	public void setPlay(JMenuItemPLAY play){
		this.play=play;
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
