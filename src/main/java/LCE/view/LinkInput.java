/*
 * Models the input end of a drawn link: it pairs a LinkShape with a position and a pin id. The
 * class can unhook that link from the lists of both gates it joins, and it can move its endpoint
 * when the owning panel moves.
 */
package LCE.view;

import java.awt.Point;

public class LinkInput {
	public  LinkShape line;
	private Point positioninput;
	private int id;
	private boolean value;
	
	public LinkInput(Point position,LinkShape link,int i){
		line=link;
		positioninput=position;       
		this.id=i;
		value=false;
	}
	
	public int getId(){
		return id;
	}
	
	/**
	 * Scans the input gate's linkoutput list and drops every entry whose line uses this line's
	 * pinI, then does the same for the output gate's linkinput list with pinO. The index only
	 * advances when nothing is removed, so an entry that shifts into slot i is still checked. Each
	 * removal also sets that gate's currentPin back to the freed pin.
	 */
	public LinkShape deleteLinkShape(){
	
	 		 		for(int i=0;i<line.inputgate.linkoutput.size();){
	 	 			if (!line.inputgate.linkoutput.isEmpty())
	 	 				if ( (line.inputgate.linkoutput.get(i).line.pinI==line.pinI)) {					
	 	 					line.inputgate.linkoutput.remove(i);	 	 					
	 	 					line.inputgate.currentPin=line.pinI;
	 	 				}
	 	 				else 
		 	 				i=i+1;	 	 			
	 	 		}
	 	 		for(int i=0;i<line.outputgate.linkinput.size();){
	 		 		if (!line.outputgate.linkinput.isEmpty())
	 		 			if ((line.outputgate.linkinput.get(i).line.pinO==line.pinO)  ) {	
	 		 				line.outputgate.linkinput.remove(i);
	 		 				line.outputgate.currentPin=line.pinO;
	 		 			}
	 		 			else 
		 	 				i=i+1;
		 		 }
	 		return line;
	}
	

		/**
		 * Gets the panel's current link point for this id and copies it into a new Point. With
		 * isinput true, LinkShape.refreshLink replaces p1; otherwise it replaces p2, and then it
		 * rebuilds the path.
		 */
		public void refresh(JLinkablePanel l,boolean isinput) {		
			positioninput=new Point(l.getEffettiveLink(id,isinput));
			line.refreshLink(positioninput,isinput);		
		}
	
}
