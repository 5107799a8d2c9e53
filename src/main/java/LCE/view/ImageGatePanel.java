/*
 * Shows a component's image centred under a caption giving its type and id. The four-argument form
 * also adds an editable name field; pressing Enter in it sends the text through GraphicsManager.
 */
package LCE.view;

import LCE.Startup;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;

class ImageGatePanel extends JPanel {
	private Image img;
	private String strID;
	private JLabel JLbl;
	JTextField JTxt;

	private String type;
	GraphicsManager refGraphMan = Startup.window.graphMan;

	public ImageGatePanel(Image img, String strID, String type) {

		setLayout(new BorderLayout());
		this.img = img;
		this.strID = strID;
		this.type = type;
		// The leading spaces indent the caption. refresh rebuilds the caption this same way, so a
		// caption made by the other constructor gains the indent after its first refresh.
		JLbl = new JLabel("      " + type + " Id: " + this.strID);
		add(JLbl, BorderLayout.NORTH);
		this.setBorder(new BevelBorder(BevelBorder.LOWERED));
		this.setOpaque(false);
		repaint();
	}

	public ImageGatePanel(Image img, String strID, String type, String txt) {

		setLayout(new BorderLayout());
		this.img = img;
		this.strID = strID;
		this.type = type;
		JLbl = new JLabel(this.type + " Id: " + this.strID);
		JTxt = new JTextField(txt);
		JTxt.setSize(new Dimension(20, 20));
		JTxt.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// Throws unless strID holds a decimal integer and this panel sits directly in an
				// InfoGatePanel.
				refGraphMan.setTextInputPanel(Integer.parseInt(strID), e,
						(InfoGatePanel) getParent());
			}

		});
		add(JLbl, BorderLayout.PAGE_START);
		add(JTxt, BorderLayout.PAGE_END);
		this.setBorder(new BevelBorder(BevelBorder.LOWERED));
		this.setOpaque(false);
		repaint();
	}

	public void paintComponent(Graphics g) {

		super.paintComponent(g);
		// Centres the image: in a 130x100 panel, a 60x40 image is drawn at (35, 30).
		g.drawImage(img, (this.getWidth() - img.getWidth(this)) / 2,
				(this.getHeight() - img.getHeight(this)) / 2, this);

	}

	/**
	 * Takes the current image from ref, and for the three known panel kinds the current id as
	 * well; the type word stays as it was built.
	 */
	public void refresh(JLinkablePanel ref) {
		img = ref.background;
		if (ref instanceof JGatePanel || ref instanceof InputPanel
				|| ref instanceof LedPanel) {
			strID = ref.id + "";
		}
		JLbl.setText("      " + type + " Id: " + strID);
		repaint();
	}

}
