/*
 * Output LED on the circuit canvas with a single input. It shows a zero or one image according to
 * the value given to setValueOutput, and accepts at most one incoming wire. Left clicks toggle
 * selection and show its info, and right clicks open a Disconnect menu. In line or spot mode a
 * click either marks it as the pending end or completes a wire started elsewhere, depending on the
 * graphics manager's temporary state.
 */
package LCE.view;

import LCE.Startup;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.MenuItem;
import java.awt.Point;
import java.awt.PopupMenu;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.URL;

import javax.swing.SwingUtilities;

public class LedPanel extends JLinkablePanel{
	Point begin;
	JLinkablePanel link;
	Dimension d;
	
	URL urlOZero;
	URL urlOUno;
	
	/**
	 * Built during field initialisation, after the superclass has set refGraphMan; its Disconnect
	 * action reads refGraphMan only when the item is chosen.
	 */
	PopupMenu popupmenu=createPopupMenuLedPanel();
	
	boolean state=false; 
		
	/**
	 * Y comes before X. The 20x20 panel sits just left of X: X=300, Y=100 gives the location
	 * (280,100) and the anchor (280,110), the middle of its left edge.
	 */
	public LedPanel(int Y,int X,int id){
		super();
		
		urlOZero=Startup.class.getClassLoader().getResource("LCE/view/resources/img/outputzero.gif");
		urlOUno=Startup.class.getClassLoader().getResource("LCE/view/resources/img/outputuno.gif");		
		
		begin=new Point(X-20,Y);
		d=new Dimension(20,20);
		
		effetiveLink=new Point(X-20,Y+10);

		typelink=JLinkablePanel.Input;		
		effaceable=false;		
		
		this.id=id;
		
		background=Toolkit.getDefaultToolkit().getImage(urlOZero);//Icona di background dell'outputzero
				
		// One input label, starting at '0' to match the zero image.
		ci=new char[1];
		ci[0]='0';
		
		setPreferredSize(d);
		setBorder(null);
		setOpaque(false);
		setLocation(begin);
		this.setCursor(new Cursor(Cursor.HAND_CURSOR));	
		 addMouseListener(new MouseAdapter(){

			 public void mouseClicked(MouseEvent e) {
				 if(SwingUtilities.isRightMouseButton(e)){
					 popupmenu.show((LedPanel)e.getSource(), e.getX(),e.getY());
				 }

				 // Recomputes the anchor from the current location before any branch below stores
				 // it in a LinkInput; the returned value is not needed here.
				 setAndGetEffetiveLink(e.getPoint());
				 
				 // Selection toggles only on left clicks made outside line mode.
				 if( !refGraphMan.isButtonLineActivate() &&	SwingUtilities.isLeftMouseButton(e) ){
					 selected=!selected;
					 refGraphMan.requestFocusMiddlePanel();
				 }
				 
					 if(selected && SwingUtilities.isLeftMouseButton(e)){
						 refGraphMan.clearSelectionMiddlePanel();
						 refGraphMan.showAliasPanel("Output: "+LedPanel.this.id);
						 refGraphMan.showInfoGatePanels();
					 }
					 
				 	// Each of the four blocks below requires linkinput to be empty, so a second
				 	// link is refused. This first block records this LED as the pending end. The
				 	// other three complete a connection already started from a gate output, an input
				 	// or a spot, and store the new shape as pin 0.
				 	if (refGraphMan.isButtonLineActivate() &&
				 		!refGraphMan.isGateTmpActivate() && 
				 		!refGraphMan.isInputTmpActivate() && linkinput.isEmpty()){
				 		refGraphMan.setJLinkablePanelTmp((LedPanel)e.getSource()); 			 		
				 	}
				 	if (refGraphMan.isButtonLineActivate() && 
				 		refGraphMan.isGateTmpActivate() && refGraphMan.getGateTmpTypeLink() &&
				 		!refGraphMan.isInputTmpActivate() && linkinput.isEmpty()){	 			 		
				 		refGraphMan.connect((LedPanel)e.getSource());
				 		// getEffettiveLink() returns the anchor just refreshed; the link is stored
				 		// as pin 0, the LED's only input.
				 		linkinput.add(new LinkInput(getEffettiveLink(),refGraphMan.getLastLinkShape(),0));
				 		refGraphMan.refreshMiddlePanel();
				 	}
				 	if (refGraphMan.isButtonLineActivate() && 
					!refGraphMan.isGateTmpActivate() && 
					refGraphMan.isInputTmpActivate() && linkinput.isEmpty()){			 			 		
						refGraphMan.connect((LedPanel)e.getSource());
						linkinput.add(new LinkInput(getEffettiveLink(),refGraphMan.getLastLinkShape(),0));
						refGraphMan.refreshMiddlePanel();
					}
				 	if (refGraphMan.isSpotTmpActivate() && 
					!refGraphMan.isGateTmpActivate() && 
					!refGraphMan.isInputTmpActivate() && linkinput.isEmpty()){			 			 		
						refGraphMan.connect((LedPanel)e.getSource());
						linkinput.add(new LinkInput(getEffettiveLink(),refGraphMan.getLastLinkShape(),0));
						refGraphMan.refreshMiddlePanel();
				 	}
			 }	
		});	
		// Adding the menu makes this panel its parent, which the Disconnect action relies on to
		// find the LED.
		add(popupmenu);
	}//Costruttore
	
	
	public void paintComponent(Graphics g){
		super.paintComponent(g);
		  g.drawImage(background,0,0,this);
	}
	

	protected Point setAndGetEffetiveLink(Point p){
		// The anchor is always recomputed; p, in this panel's own coordinates, only decides
		// whether the anchor or null is returned.
		effetiveLink = new Point(this.getX(),this.getY()+10);
		if (this.contains(p)){
			return effetiveLink;
		}
		else{
			return null;
		}
	}
	
	public void refreshLink(){
		// Requires at least one input link; with an empty list, get(0) throws
		// IndexOutOfBoundsException.
		linkinput.get(0).refresh(this,false);
	}

	
	protected Point getEffettiveLink(int pin, boolean outpin)
	{
		// Pin and direction are ignored: the LED's single anchor is the middle of its left edge,
		// at (x, y+10).
		effetiveLink = new Point(this.getX(),this.getY()+10);
		return effetiveLink;
	}
	
	/**
	 * Keeps state, ci and the image in step; the new image appears on the next repaint, which this
	 * method does not request.
	 */
	public void setValueOutput(boolean s){
		state=s;
		if (state){
			ci[0]='1';
			background=Toolkit.getDefaultToolkit().getImage(urlOUno);
		}
		else{
			ci[0]='0';
			background=Toolkit.getDefaultToolkit().getImage(urlOZero);
		}
	}
	
	private PopupMenu createPopupMenuLedPanel(){
		PopupMenu pop=new PopupMenu();
		MenuItem disconnect=new MenuItem("Disconnect");
		disconnect.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Walks from the menu item to its PopupMenu and then to the LedPanel that menu was
				// added to, passing that panel and its id to the manager.
				refGraphMan.isolateJLinkablePanel(id,(LedPanel) (((PopupMenu)(((MenuItem)(e.getSource())).getParent())).getParent()));
			}
		});
		pop.add(disconnect);		
		
		return pop;
	}
	
}
