/*
 * Builds the drawing toolbar with seven gate buttons, one line tool, one junction tool and one
 * delete-line tool, each showing an image from the classpath. The toolbar keeps a butselected flag
 * that selectedButton sets and clearSelection resets. initializesGraphicsManager passes one
 * GraphicsManager down to every button that needs it.
 */
package LCE.view;

import LCE.Startup;
import LCE.model.Data;

import java.awt.Toolkit;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JToolBar;

@SuppressWarnings("serial")
public class ToolGateBar extends JToolBar {

	JButton and;
	JButton or;
	JButton nand;
	JButton nor;
	JButton xor;
	JButton nxor;
	JButton not;
	JButton line;
	JButton spot;
	JButton rubber;
	
	/**
	 * Each image is found through Startup's class loader, so the paths are relative to the
	 * classpath root.
	 */
	URL urlAND = Startup.class.getClassLoader().getResource("LCE/view/resources/img/Gate/and.gif");
	URL urlOR = Startup.class.getClassLoader().getResource("LCE/view/resources/img/Gate/or.gif");
	URL urlNAND = Startup.class.getClassLoader().getResource("LCE/view/resources/img/Gate/nand.gif");
	URL urlNOR = Startup.class.getClassLoader().getResource("LCE/view/resources/img/Gate/nor.gif");
	URL urlXOR = Startup.class.getClassLoader().getResource("LCE/view/resources/img/Gate/xor.gif");
	URL urlNXOR = Startup.class.getClassLoader().getResource("LCE/view/resources/img/Gate/nxor.gif");
	URL urlNOT = Startup.class.getClassLoader().getResource("LCE/view/resources/img/Gate/not.gif");
	URL urlLINE = Startup.class.getClassLoader().getResource("LCE/view/resources/img/line.gif");
	URL urlSPOT = Startup.class.getClassLoader().getResource("LCE/view/resources/img/spot.gif");
	URL urlRUBBER = Startup.class.getClassLoader().getResource("LCE/view/resources/img/rubber.gif");
	/**
	 * Set by selectedButton and cleared by clearSelection; nothing else in this class changes it.
	 */
	public boolean butselected=false;
	GraphicsManager refGraphicsManager;
	
	public ToolGateBar(){
		super("Tool Gate Bar");
		
		// Each gate button gets its icon image and the Data constant for its gate type.
		and= new JGateButton(Toolkit.getDefaultToolkit().getImage(urlAND),Data.AND_GATE);
		and.setToolTipText("AND gate");
		or= new JGateButton(Toolkit.getDefaultToolkit().getImage(urlOR),Data.OR_GATE);
		or.setToolTipText("OR gate");
		nand= new JGateButton(Toolkit.getDefaultToolkit().getImage(urlNAND),Data.NAND_GATE);
		nand.setToolTipText("NAND gate");
		nor= new JGateButton(Toolkit.getDefaultToolkit().getImage(urlNOR),Data.NOR_GATE);
		nor.setToolTipText("NOR gate");
		xor= new JGateButton(Toolkit.getDefaultToolkit().getImage(urlXOR),Data.XOR_GATE);
		xor.setToolTipText("XOR gate");
		nxor= new JGateButton(Toolkit.getDefaultToolkit().getImage(urlNXOR),Data.NXOR_GATE);
		nxor.setToolTipText("NXOR gate");
		not= new JGateButton(Toolkit.getDefaultToolkit().getImage(urlNOT),Data.NOT_GATE);
		not.setToolTipText("NOT gate");
		// The line, junction and rubber tools take only an image, with no gate constant.
		line= new JLineButton(Toolkit.getDefaultToolkit().getImage(urlLINE) );
		line.setToolTipText("Line");
		spot= new JSpotButton(Toolkit.getDefaultToolkit().getImage(urlSPOT));
		spot.setToolTipText("Junction");
		rubber= new JRubberButton(Toolkit.getDefaultToolkit().getImage(urlRUBBER));
		rubber.setToolTipText("DeleteLine");
		
		
		// The order added here is the left-to-right order in the toolbar. It is also the order the
		// loops below visit.
		this.add(and);
		this.add(or);
		this.add(nand);
		this.add(nor);
		this.add(xor);
		this.add(nxor);
		this.add(not);
		this.add(line);
		this.add(spot);
		this.add(rubber);
		
		
	} 
	

	
	/**
	 * Casts every child to JButton, so the toolbar must hold only buttons. Each one is made
	 * non-opaque and repainted, then the flag is reset.
	 */
	public void clearSelection(){
		for(int i=0;i<this.getComponentCount();i++){
			((JButton)this.getComponent(i)).setOpaque(false);
			this.getComponent(i).repaint();
		}
		butselected=false;

	}

	/**
	 * Disables every toolbar child; enableToolBar below re-enables all of them.
	 */
	public void disableToolBar(){
		for(int i=0;i<this.getComponentCount();i++){
			this.getComponent(i).setEnabled(false);
		}
	}

	public void enableToolBar(){
		for(int i=0;i<this.getComponentCount();i++){
			this.getComponent(i).setEnabled(true);
		}
	}


	public void selectedButton() {
		butselected=true;
	}
	
	/**
	 * Stores the manager and passes it to each child of the four tool-button classes. The
	 * instanceof tests run one after another, so a child matching more than one type would be
	 * initialised more than once.
	 */
	public void initializesGraphicsManager(GraphicsManager ref){
		this.refGraphicsManager=ref;
		for (int i=0;i<this.getComponentCount();i++){
			if (this.getComponent(i) instanceof JGateButton){
				((JGateButton)this.getComponent(i)).initializesGraphicsManager(ref);
			}
			if (this.getComponent(i) instanceof JLineButton){
				((JLineButton)this.getComponent(i)).initializesGraphicsManager(ref);
			}
			if (this.getComponent(i) instanceof JSpotButton){
				((JSpotButton)this.getComponent(i)).initializesGraphicsManager(ref);
			}
			if (this.getComponent(i) instanceof JRubberButton){
				((JRubberButton)this.getComponent(i)).initializesGraphicsManager(ref);
			}
		}
	}
	
}
