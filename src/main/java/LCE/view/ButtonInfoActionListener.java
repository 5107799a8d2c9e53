/*
 * Flips one value when a 0/1 button on an info card is pressed. The new value goes to both the
 * model and the matching circuit panel, then everything is redrawn.
 */
package LCE.view;

import LCE.Startup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

class ButtonInfoActionListener implements ActionListener {
	/**
	 * Pin number of the gate input this button drives; not used when the card shows a LED.
	 */
	public int ped;
	GraphicsManager refGraphMan = Startup.window.graphMan;

	public ButtonInfoActionListener(int ped) {
		this.ped = ped;
	}

	public void actionPerformed(ActionEvent ae) {

		// Assumes the button sits in an InputGatePanel that sits in an InfoGatePanel; any other
		// nesting throws ClassCastException.
		InfoGatePanel refParent = (InfoGatePanel) ((InputGatePanel) ((JButton) ae
				.getSource()).getParent()).getParent();

		// The label doubles as the state: "0" becomes "1" (true); any other text becomes "0"
		// (false).
		if (((JButton) ae.getSource()).getText().equalsIgnoreCase("0")) {
			((JButton) ae.getSource()).setText("1");
			// se è un ledpanel
			if (refParent.JLP instanceof LedPanel) {
				refGraphMan.setOutputInModel(refParent.JLP.id, true);
				((LedPanel) refParent.JLP).setValueOutput(true);
				refGraphMan.refreshAliasPanel(refParent.JLP.id);
			}
			// se è un pannello porta
			if (refParent.JLP instanceof JGatePanel) {
				((JGatePanel) refParent.JLP).setValueGateInput(ped, '1');
				refGraphMan.setValueGateInModel(ped, true, refParent.JLP.id);
			}
		} else {
			((JButton) ae.getSource()).setText("0");
			// se è un ledpanel
			if (refParent.JLP instanceof LedPanel) {
				refGraphMan.setOutputInModel(refParent.JLP.id, false);
				((LedPanel) refParent.JLP).setValueOutput(false);
				refGraphMan.refreshAliasPanel(refParent.JLP.id);
			}
			// se è un pannello porta
			if (refParent.JLP instanceof JGatePanel) {
				refGraphMan.setValueGateInModel(ped, false, refParent.JLP.id);
				((JGatePanel) refParent.JLP).setValueGateInput(ped, '0');
			}
		}

		// Recomputes and repaints the circuit first, then refreshes this card so its pin labels
		// match.
		refGraphMan.refreshValue();
		refParent.refresh();

	}
}
