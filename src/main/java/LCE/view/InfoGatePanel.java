/*
 * Builds the info card for one component. The card holds an image panel plus input and/or output
 * pin panels, chosen by the component's kind, and refreshes whichever of them exist.
 */
package LCE.view;

import LCE.model.Data;

import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.JPanel;

class InfoGatePanel extends JPanel {
	public JLinkablePanel JLP;
	private ImageGatePanel Imgp;
	private InputGatePanel Ingp;
	private OutputGatePanel Ougp;

	/**
	 * A gate gets image, inputs and outputs in three columns; an input gets image and outputs; a
	 * LED gets image and inputs. Any other kind leaves the card empty with the default layout.
	 */
	public InfoGatePanel(JLinkablePanel ziocomb) {
		JLP = ziocomb;

		setPreferredSize(new Dimension(400, 100));
		if (JLP instanceof JGatePanel) {
			setLayout(new GridLayout(1, 3));
			Imgp = new ImageGatePanel(JLP.background, JLP.getId() + "",
					getType(((JGatePanel) JLP).typegate));
			Ingp = new InputGatePanel(JLP.ci);
			Ougp = new OutputGatePanel(JLP.co);
			add(Imgp);
			add(Ingp);
			add(Ougp);
		}
		if (JLP instanceof InputPanel) {
			setLayout(new GridLayout(1, 2));
			Imgp = new ImageGatePanel(JLP.background, JLP.getId() + "",
					"Input", ((InputPanel) JLP).textlabel.getText());
			Ougp = new OutputGatePanel(JLP.co);
			add(Imgp);
			add(Ougp);
		}
		if (JLP instanceof LedPanel) {
			setLayout(new GridLayout(1, 2));
			Imgp = new ImageGatePanel(JLP.background, JLP.getId() + "",
					"Output");
			Ingp = new InputGatePanel(JLP.ci);
			add(Imgp);
			add(Ingp);
		}
	}

	/**
	 * Maps a gate type code from Data to a name; any other value gives " Gate" with no name.
	 */
	public String getType(int typegate) {
		String str = "";
		switch (typegate) {
		case Data.AND_GATE:
			str = "AND";
			break;
		case Data.NAND_GATE:
			str = "NAND";
			break;
		case Data.OR_GATE:
			str = "OR";
			break;
		case Data.NOR_GATE:
			str = "NOR";
			break;
		case Data.NOT_GATE:
			str = "NOT";
			break;
		case Data.XOR_GATE:
			str = "XOR";
			break;
		case Data.NXOR_GATE:
			str = "NXOR";
			break;
		}

		return str + " Gate";
	}

	/**
	 * Works only for an Input card. The other cards build their image panel without a text field,
	 * so JTxt is null there and this throws.
	 */
	public void setTextImagePanel(String s) {
		Imgp.JTxt.setText(s);
	}

	/**
	 * The null checks skip sub-panels a kind never creates, such as Ingp for an input.
	 */
	public void refresh() {
		if (Imgp != null)
			Imgp.refresh(JLP);
		if (Ingp != null)
			Ingp.refresh(JLP);
		if (Ougp != null)
			Ougp.refresh(JLP);

	}

}
