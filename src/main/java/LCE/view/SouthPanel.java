/*
 * Builds the bottom control strip: spinners for input and LED counts, a read-only text area for a
 * debug listing with a refresh button, and the gate info cards. Spinner and button handlers all
 * act through refGraphMan. That field is set by initializesRefGraphicsManager, so it must be set
 * before any of those controls fire. Enabling and disabling reach down into the input panels
 * inside each info card.
 */
package LCE.view;

import LCE.Startup;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;

@SuppressWarnings("serial")
public
class SouthPanel extends JPanel{

	JTextField Input,Output;
	JTextArea listcomponent;
	JScrollPane listcomponentScrollPane;
	JLabel Jlbl1,Jlbl2;
	JSpinner Jspin1,Jspin2;
	JButton JButt1;
	SpinnerNumberModel model1,model2 ;
	InfoGatePanels IGP;
	URL urlIMG = Startup.class.getClassLoader().getResource("LCE/view/resources/img/refresh.gif");
	/**
	 * Shared with the listeners. OutputChangeListener reads it by casting its spinner's parent to
	 * SouthPanel, and the refresh button reads it directly.
	 */
	GraphicsManager refGraphMan;

	

	public SouthPanel() {
		super();
		// With no layout manager, each child is placed by its own setBounds or setSize/setLocation
		// calls below.
		setLayout(null);
		setMinimumSize(new Dimension(0,100));
		
		IGP=new InfoGatePanels();

		// Both counts start at 0 and can range from 0 to 1000 in steps of 1.
		model1 = new SpinnerNumberModel(0,0,1000,1);
		model2= new SpinnerNumberModel(0,0,1000,1);

		Jlbl1=new JLabel("Num. IN:");
		Jlbl1.setSize(100, 30);
		Jlbl1.setLocation(10, 15);


		Jspin1=new JSpinner(model1);
		Jlbl1.setLabelFor(Jspin1);
		Jspin1.setBounds(120, 20, 50, 20);
		Jspin1.addChangeListener(new InputChangeListener(Jspin1));


		Jlbl2=new JLabel("Num. LED:");
		Jlbl2.setSize(100, 30);
		Jlbl2.setLocation(10, 50);


		Jspin2=new JSpinner(model2);
		Jlbl2.setLabelFor(Jspin2);
		Jspin2.setBounds(120, 60, 50, 20);
		// This spinner must stay a direct child of this panel, because its listener reaches
		// refGraphMan through getParent().
		Jspin2.addChangeListener(new OutputChangeListener( Jspin2));


		listcomponent=new JTextArea();
		listcomponent.setEditable(false);
		listcomponentScrollPane=new JScrollPane(listcomponent);
		listcomponentScrollPane.setBounds(180, 0, 200, 100);

		JButt1=new JButton(new ImageIcon(urlIMG));
		JButt1.setBounds(380, 80, 20, 20);
		JButt1.setCursor(new Cursor(Cursor.HAND_CURSOR));
		// Replaces the text area's contents with the manager's current debug listing on each
		// click.
		JButt1.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				listcomponent.setText(refGraphMan.getListDebug());

			}
			 
		 }
		);


		this.addComponentListener(new SouthPanelComponentListener());
		this.add(Jlbl1);
		this.add(Jlbl2);
		this.add(Jspin1);
		this.add(Jspin2);
		this.add(IGP);
		this.add(listcomponentScrollPane);
		this.add(JButt1);
	}


	public void createLinkableInfo(JLinkablePanel p) {
		IGP.addCard(p);
		
	}

	
	/**
	 * Looks up the info card registered under the linkable panel's id and removes it from the card
	 * container.
	 */
	public void deleteLinkableInfo(JLinkablePanel l) {
		IGP.remove(IGP.searchAliasPanel(l.getId()));
	}


	/**
	 * First disables every direct child. It then walks IGP, whose children must all be
	 * InfoGatePanel for the cast to hold. In each card, only InputGatePanel children and their own
	 * children are disabled; other card contents keep their state.
	 */
	public void disableComponents() {
		for (int i=0;i<this.getComponentCount();i++)
			this.getComponent(i).setEnabled(false);
		
		for (int i=0;i<IGP.getComponentCount();i++){
			InfoGatePanel res=(InfoGatePanel)IGP.getComponent(i);
			
			for (int j=0;j<res.getComponentCount();j++)
				if( (res.getComponent(j) instanceof InputGatePanel)  ){
					InputGatePanel res3=(InputGatePanel)res.getComponent(j);
					for (int z=0;z<res3.getComponentCount();z++)
						(res3.getComponent(z)).setEnabled(false);
					
					res.getComponent(j).setEnabled(false);		
				}
		}
	}


	/**
	 * Exact inverse of disableComponents, walking the same components in the same order.
	 */
	public void enableComponents() {
		for (int i=0;i<this.getComponentCount();i++)
			this.getComponent(i).setEnabled(true);
		
		for (int i=0;i<IGP.getComponentCount();i++){
			InfoGatePanel res=(InfoGatePanel)IGP.getComponent(i);
			for (int j=0;j<res.getComponentCount();j++)
				if( (res.getComponent(j) instanceof InputGatePanel)  ){
					InputGatePanel res3=(InputGatePanel)res.getComponent(j);
					for (int z=0;z<res3.getComponentCount();z++)
						(res3.getComponent(z)).setEnabled(true);
					
					res.getComponent(j).setEnabled(true);		
				}
		
		}
	}


	/**
	 * Must run before any spinner or the refresh button is used, since their handlers go through
	 * this reference.
	 */
	public void initializesRefGraphicsManager(GraphicsManager graphicsManager) {
		refGraphMan=graphicsManager;
	}



}
