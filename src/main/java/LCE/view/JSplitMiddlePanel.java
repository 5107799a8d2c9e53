/*
 * Vertical split pane that holds the scrollable MiddlePanel above a SouthPanel. It also has
 * helpers that test whether a gate lies within the visible part of the MiddlePanel and that scroll
 * the view to its bottom-right corner.
 */
package LCE.view;

import java.awt.Point;

import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

public class JSplitMiddlePanel extends JSplitPane{

	MiddlePanel MP=new MiddlePanel();
	SouthPanel SP=new SouthPanel();
	
	JScrollPane scrollPane;

	public JSplitMiddlePanel(){

		scrollPane=new JScrollPane(MP,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		       
		this.setBottomComponent(SP);
		this.setTopComponent(scrollPane);
		this.setOrientation(JSplitPane.VERTICAL_SPLIT);
		// When the split is resized, the top pane takes 85% of any extra height.
		this.setResizeWeight(0.85);
		this.setContinuousLayout(true);
		
		this.setVisible(true);
		
	}


	/*
	 * se il componente nel middlepanel e' all'interno della viewport allora ritorno true, false altrimenti 
	 *  
	 */
	public boolean onScreenOfMiddlePanel(JLinkablePanel jlp){
		// True when a point 69 pixels right of and below the panel's origin lies left of and above
		// the viewport's far edges; e.g. a panel at x=500 with the view at x=0 and 600 wide gives
		// 569<600.
		if ( (jlp.getX()+69 < scrollPane.getViewport().getViewPosition().x + scrollPane.getViewport().getWidth()) &&
			 (jlp.getY()+69 < scrollPane.getViewport().getViewPosition().y + scrollPane.getViewport().getHeight()))
		{
			return true;
		}
		else {
			return false;
		}
	}
	
	public void mySetJViewport(MiddlePanel mpp,Point p,JLinkablePanel jlp){

		// Scrolls to the farthest position: a MiddlePanel 2000 wide in a viewport 600 wide gives
		// x=1400, and likewise for the height.
		int xmax=(mpp.getWidth()-scrollPane.getViewport().getWidth());
		int ymax=(mpp.getHeight()-scrollPane.getViewport().getHeight());
		
 		scrollPane.getViewport().setViewPosition(new Point(xmax,ymax));
		
	}

}
