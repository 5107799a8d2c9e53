package LCE.view;

import LCE.Startup;

import java.awt.Color;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.JPanel;

/**
 * Base for every panel a link can attach to. It keeps incoming links in linkinput, outgoing links
 * in linkoutput, its four corners and an id.
 */
public abstract class JLinkablePanel extends JPanel {
	
	/**
	 * Set by the mouse listener below: true after the pointer leaves the panel, false once it
	 * enters again.
	 */
	public boolean out;

	/**
	 * Background generico della classe JlinkablePanel
	 */
	public Image background;
	/**
	 * Etichetta che determina il valore in Input del Pannello
	 */
	public char[] ci; 
	/**
	 * Etichetta che determina il valore in Output del Pannello
	 */
	public char[] co; 

	/**
	 * Escludo il caso dei due Input presenti solo al LedPanel e solo l'ultimo presente solo al SwitchPanel
	 * faccio finta che i pin di un Led e di una Porta siano praticamente di Input
	 */
	protected Point effetiveLink;// in pratica e' quell'offset(linkX,linkY) che vado ad aggiungere o a sottrarre ogni volta
	/**
	 * typelink holds one of these two values; Input is false, so a false typelink means an input
	 * pin.
	 */
	protected static final boolean Input=false;
	protected static final boolean Output=!Input;
	protected boolean typelink;
	protected int currentPin;
	protected boolean effaceable;
	
	public boolean selected=false;
	
	/**
	 * Coordinate su cui Disegno l'offset di riferimento dell'INPUT di ogni Gate
	 */
	protected Point[] coordInput;
	/**
	 * Coordinate su cui Disegno l'offset di riferimento dell'OUTPUT di ogni Gate
	 */
	protected Point coordOutput;

	/**
	 * Lista di tutti i link che hanno come output il JlinkablePanel 
	 * in cui ognuno di viene istanziato ogni volta che viene premuto un componente inputlink e che ha ottenuto
	 * due componenti linkable(quindi due JLinkablePanel) e si e' istanziato un LinkShape tra i due panel.
	 * Il link input/ouput referenzia i due LinkInput/Output corrispondenti e linkati,
	 * cioe' utilizza gli stessi oggetti
	 */
	protected ArrayList<LinkInput> linkinput=new ArrayList<LinkInput>();
	protected ArrayList<LinkOutput> linkoutput=new ArrayList<LinkOutput>();
	
	protected Point cornerupleft;
	protected Point cornerupright;
	protected Point cornerdownleft;
	protected Point cornerdownright;
	
	protected int id;
	
	/**
	 * This is read during field initialisation, so Startup.window must exist before any subclass
	 * is built.
	 */
	GraphicsManager refGraphMan = Startup.window.graphMan;
	
	/**
	 * The corners copy the bounds as they are now. Subclasses set their location after this
	 * constructor returns, so refresh() has to run again after any move.
	 */
	public JLinkablePanel(){
		cornerupleft=new Point(this.getX(),this.getY());
		cornerupright=new Point(this.getX()+this.getWidth(),this.getY());
		cornerdownleft=new Point(this.getX(),this.getY()+this.getHeight());
		cornerdownright=new Point(this.getX()+this.getWidth(),this.getY()+this.getHeight());

		setOpaque(false);
		setBackground(new Color(200,200,200));	
		 addMouseListener(new MouseAdapter(){
			 public void mouseEntered(MouseEvent e) {
				 	JLinkablePanel.this.out=false;
			 }
			 public void mouseExited(MouseEvent e) {
				 	JLinkablePanel.this.out=true;
			 }
		 });		
		 refresh();
	}
	
	public Point getEffettiveLink(){
		return this.effetiveLink;
	}
	/**
	 * LedPanel and JSpotPanel ignore both arguments and work only from the current location.
	 */
	protected abstract Point getEffettiveLink(int pin, boolean outpin);	
	protected abstract Point setAndGetEffetiveLink(Point start);
	
	/** 
	 * aggiorna i corner quando colleghi dei link oppure quando sposti un gate nel mp
	 */
	private void refreshCorner(){
		cornerupleft=new Point(this.getX(),this.getY());
		cornerupright=new Point(this.getX()+this.getWidth(),this.getY());
		cornerdownleft=new Point(this.getX(),this.getY()+this.getHeight());
		cornerdownright=new Point(this.getX()+this.getWidth(),this.getY()+this.getHeight());
	}


	public int getId() {
		return id;
	}

	/**
	 * Corners are recomputed before relayout and repaint, so code reading them after a move sees
	 * the new location.
	 */
	public void refresh()
	 {
		refreshCorner();
		this.revalidate();
		this.repaint();		
		
	}

	 
}
