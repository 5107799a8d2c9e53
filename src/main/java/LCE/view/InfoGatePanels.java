/*
 * Keeps one InfoGatePanel card per component in a CardLayout. Cards are found by component id,
 * either to refresh them or to update an input's name.
 */
package LCE.view;

import java.awt.CardLayout;
import java.awt.event.ActionEvent;

import javax.swing.JPanel;
import javax.swing.JTextField;

public class InfoGatePanels extends JPanel {

	public InfoGatePanels() {

		setBounds(400, 0, 390, 100);
		setLayout(new CardLayout());

	}

	public void addCard(JLinkablePanel ziocomb) {
		String type = "";

		if (ziocomb instanceof JGatePanel) {
			type = "Gate";
		}
		if (ziocomb instanceof InputPanel) {
			type = "Input";
		}
		if (ziocomb instanceof LedPanel) {
			type = "Output";
		}

		InfoGatePanel tmp = new InfoGatePanel(ziocomb);
		// The card name is the kind plus the id, such as "Gate: 7"; showAliasPanel must be given
		// this exact string.
		tmp.setName(type + ": " + ziocomb.getId());
		add(tmp, tmp.getName());

	}

	/**
	 * Returns the first card whose component has this id, or null. Every child must be an
	 * InfoGatePanel, or the cast fails.
	 */
	public InfoGatePanel searchAliasPanel(int id) {
		for (int idx = 0; idx < getComponentCount(); idx++) {
			if (((InfoGatePanel) getComponent(idx)).JLP.id == id) {
				return (InfoGatePanel) getComponent(idx);
			}
		}
		return null;
	}

	/**
	 * The event source must be a MYJTextField; its idinput picks which cards receive the typed
	 * text.
	 */
	public void setNameOfInput(ActionEvent ae) {
		for (int idx = 0; idx < getComponentCount(); idx++) {
			if (((InfoGatePanel) getComponent(idx)).JLP.id == ((MYJTextField) ae
					.getSource()).idinput) {
				((InfoGatePanel) getComponent(idx))
						.setTextImagePanel(((JTextField) ae.getSource())
								.getText());
			}
		}
	}

}
