/*
 * Handles changes to the LED-count spinner. It reads the new number, reaches the GraphicsManager
 * through the spinner's SouthPanel parent, resizes the LED panels, clears the selection, repaints
 * the middle panel and hides the gate info panels.
 */
package LCE.view;

import javax.swing.JSpinner;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class OutputChangeListener implements ChangeListener{

		JSpinner Jspin2;
		public OutputChangeListener(JSpinner jSpinner) {
			Jspin2=jSpinner;
		}

			@Override
			public void stateChanged(ChangeEvent e) {

				int number = Integer.parseInt(Jspin2.getValue().toString());
				// The event source must be a JSpinner added directly to a SouthPanel, or these
				// casts throw ClassCastException.
				GraphicsManager refg=((SouthPanel)((JSpinner)e.getSource()).getParent()).refGraphMan;
				refg.setLedPanelInMiddlePanel(number);
				refg.clearSelectionMiddlePanel();
				refg.refreshMiddlePanel();
				refg.hideInfoGatePanels();
			}
		
}
