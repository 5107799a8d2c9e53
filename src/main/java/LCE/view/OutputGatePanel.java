/*
 * A bevelled panel showing an "Output" label above one disabled button per output character.
 * refresh rewrites the button captions from a linkable panel.
 */
package LCE.view;

import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;

class OutputGatePanel extends JPanel {
	private JButton[]JButtvett;
	private JLabel JLbl;

	public OutputGatePanel(final char[] co){
		super();
		// One row for the label plus one row per character. For example, two characters give three
		// rows.
		this.setLayout(new GridLayout(co.length+1,1));
		setBorder(new BevelBorder(BevelBorder.LOWERED));
		JButtvett=new JButton[co.length];
		JLbl=new JLabel("Output");
		JLbl.setFont(new Font("Dialog",Font.ITALIC,20));
		JLbl.setHorizontalAlignment(JLabel.CENTER);
		this.add(JLbl);
		for (int i=0;i<co.length;i++){
			JButtvett[i]= new JButton(co[i]+"");
			JButtvett[i].setEnabled(false);
			this.add(JButtvett[i]);
		}
		
	}

	/**
	 * Copies each char of l.co onto the matching button. l.co must be no longer than the array
	 * passed to the constructor, or the indexing goes past JButtvett.
	 */
	public void refresh(JLinkablePanel l) {
		for (int i=0;i<l.co.length;i++){
			JButtvett[i].setText(l.co[i]+"");
		}
		
	}


}
