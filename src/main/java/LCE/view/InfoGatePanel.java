package LCE.view;

import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.JPanel;

/**
 * One card per piece: gates show image, inputs and outputs; inputs show image and outputs; LEDs
 * show image and inputs. Sections not built stay null.
 */
class InfoGatePanel extends JPanel {
	public JLinkablePanel JLP;
	private ImageGatePanel Imgp;
	private InputGatePanel Ingp;
	private OutputGatePanel Ougp;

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
	 * Maps typegate 0 to 6 to a name; any other value gives " Gate" with no name.
	 */
	public String getType(int id) {
		String str = "";
		switch (id) {
		case 0:
			str = "AND";
			break;
		case 1:
			str = "NAND";
			break;
		case 2:
			str = "OR";
			break;
		case 3:
			str = "NOR";
			break;
		case 4:
			str = "NOT";
			break;
		case 5:
			str = "XOR";
			break;
		case 6:
			str = "NXOR";
			break;
		}

		return str + " Gate";
	}

	public void setTextImagePanel(String s) {
		// Only input cards build JTxt; on other cards it is null and this throws.
		Imgp.JTxt.setText(s);
	}

	/**
	 * Skips the sections this kind of card never built.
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
