/*
 * Junction placed on an existing wire. The constructor removes the wire from the view and replaces
 * it with two LinkShapes, one from line.inputgate to this spot and one from this spot to
 * line.outputgate, registering both in the model and in each endpoint's link lists. The spot can
 * then be dragged, moving its links with it, and a click prints its links to standard output. Its
 * single anchor, effetiveLink, is used by both halves.
 */
package LCE.view;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.SwingUtilities;

public class JSpotPanel extends JLinkablePanel {
	
	
	public JSpotPanel(Image imm,Point  p0,LinkShape line,int id){
				
		this.id=id;

		background=imm;
	
		effetiveLink=p0;
		
		this.currentPin=0;
		
		//Ridefinisco locazione e dimensione del contenitore
		this.setLocation(effetiveLink.x-4,effetiveLink.y-3);
		// Sized to the image; AWT reports -1 for a dimension it has not loaded yet.
		this.setPreferredSize(new Dimension(background.getWidth(this),background.getHeight(this)));

		setCursor(new Cursor(Cursor.HAND_CURSOR));	
		
		// The old shape leaves the view first. Its gates and pins are still read from line
		// afterwards to build the two model links.
		refGraphMan.deleteLinkShape(line);
	
		// One model link is created with line.inputgate, this spot and pins pinI and 0, the other
		// with this spot, line.outputgate and pins 0 and pinO; the returned ids label the two new
		// shapes.
		int idinput=refGraphMan.createLinkInModel(line.inputgate.id,this.id,line.pinI,0);
		int idoutput=refGraphMan.createLinkInModel(this.id, line.outputgate.id,0,line.pinO);
			
		// When an endpoint is itself a spot, its currentPin takes the pin number that the old wire
		// used at that end.
		if (line.inputgate instanceof JSpotPanel){
			line.inputgate.currentPin=line.pinI;
		}
		
		if (line.outputgate instanceof JSpotPanel){
			line.outputgate.currentPin=line.pinO;
		}

		LinkShape linkins=new LinkShape(line.inputgate,this,idinput);
		LinkShape linksout=new LinkShape(this,line.outputgate,idoutput);

		// Each endpoint records its new half at the point and pin the old wire used there: p1 and
		// pinI among the input gate's outputs, p2 and pinO among the output gate's inputs.
		line.inputgate.linkoutput.add(new LinkOutput(line.p1,linkins,line.pinI));
		line.outputgate.linkinput.add(new LinkInput(line.p2,linksout,line.pinO));

		// Both halves meet at this spot's anchor, as pin 0.
		linkinput.add(new LinkInput(effetiveLink,linkins,0));
		linkoutput.add(new LinkOutput(effetiveLink,linksout,0));	

		refGraphMan.addLinkShapeInMiddlePanel(linkins);
		refGraphMan.addLinkShapeInMiddlePanel(linksout);
		
		addMouseMotionListener(new MouseMotionAdapter() {   
			
			Component c;
			
            public void mouseDragged(MouseEvent e) {            	
        		// The first drag event only records the panel location and the grab offset in the
        		// manager's shared fields; later events move the panel using that offset.
        		if (refGraphMan.moved==false){
        			refGraphMan.moved=true;
         			refGraphMan.tempComp=((Component) e.getSource()).getLocation();
         			refGraphMan.tempX=e.getX();
         			refGraphMan.tempY=e.getY();
         		}
         		else
         		{            		
     				refGraphMan.tempPointDrag=e.getPoint();
     				// Moves happen only with the left button, only when no simulation is running
     				// and only while dragging is enabled.
     				if(SwingUtilities.isLeftMouseButton(e) && !refGraphMan.isCircuitStartedSimulate()){
     		  			setCursor(new Cursor(Cursor.MOVE_CURSOR));
     		  			if(refGraphMan.isComponentDraggable()){
         					c= e.getComponent();
         					// Off screen, the spot creeps by a fiftieth of the pointer offset
         					// (e.getX()=100 moves it 2 px); on screen it follows the pointer so
         					// the grab point stays under it, at x + e.getX() - tempX.
         					if(!refGraphMan.isOnScreenOfMiddlePanel((JSpotPanel)c))
         						c.setLocation(c.getX()+e.getX()/50,c.getY()+e.getY()/50);
         					else
         						c.setLocation(c.getX()+e.getX()-refGraphMan.tempX,c.getY()+e.getY()-refGraphMan.tempY);
         					         					
         					// After each move, the model position is updated first, then the link
         					// endpoints, then the corners and the middle panel, so the wires
         					// follow the spot.
         					refGraphMan.setPositionGateInModel(JSpotPanel.this.id,(JLinkablePanel) c);
         				
         					refreshPositionLink();
         					refresh();	
        					refGraphMan.refreshMiddlePanel((JSpotPanel) e.getSource(),e);	
     		  			}
     				}
         		}
            }
          
            public void mouseMoved(MouseEvent me) {
            		JSpotPanel.this.repaint();
            }

        });
				
		addMouseListener(new MouseAdapter() {
			  public void mouseClicked(MouseEvent me) { 
			    super.mouseClicked(me);
				printLink();

			  } 
		});
	}
	
	public void refreshPositionLink(){
		// Null entries are skipped; false is passed for input links and true for output links.
		for(int i=0;i<linkinput.size();i++){
			if (linkinput.get(i)!=null){
				linkinput.get(i).refresh(this,false);
			}
		}
		for(int i=0;i<linkoutput.size();i++){
			if (linkoutput.get(i)!=null){
				linkoutput.get(i).refresh(this,true);
			}

		}
	}
	  
	/**
	 * For every link in both lists, prints its id, its pins and the ids of its two gates, then a
	 * blank line.
	 */
	public void printLink(){
		for(int i=0;i<linkinput.size();i++){
			int id=linkinput.get(i).line.id;
			int pinI=linkinput.get(i).line.pinI;
			int pinO=linkinput.get(i).line.pinO;
			int gateoutputid=linkinput.get(i).line.outputgate.id;
			int gateinputid=linkinput.get(i).line.inputgate.id;
			System.out.println("linkinput id: "+id+", pinI: "+pinI+", pinO: "+pinO+". ID_gateI: "+gateinputid+" ID_gateO: "+gateoutputid);
		}
		for(int i=0;i<linkoutput.size();i++){
			int id=linkoutput.get(i).line.id;
			int pinI=linkoutput.get(i).line.pinI;
			int pinO=linkoutput.get(i).line.pinO;
			int gateoutputid=linkoutput.get(i).line.outputgate.id;
			int gateinputid=linkoutput.get(i).line.inputgate.id;
			System.out.println("linkoutput id: "+id+", pinI: "+pinI+", pinO: "+pinO+". ID_gateI: "+gateinputid+" ID_gateO: "+gateoutputid);
		}
		System.out.println();
	}

	public void paintComponent(Graphics g)
	{
	  super.paintComponent(g);
		  
	  g.drawImage(background,0,0,this);
	}  

	protected Point getEffettiveLink(int pin, boolean outpin)
	{
	// Whatever the pin or direction, the anchor is recomputed 2 pixels in from the top-left
	// corner: a spot at (96,47) yields (98,49).
	if (outpin==true) {
		effetiveLink=new Point(this.getX()+2,this.getY()+2);
	}
	else {
		effetiveLink=new Point(this.getX()+2,this.getY()+2);
	}
		return effetiveLink;
	}
	  

	protected Point setAndGetEffetiveLink(Point p){
	// Returns the stored anchor as it stands, without recomputing it from the current location.
	effetiveLink=getEffettiveLink();
		return effetiveLink;
	}

		
}
