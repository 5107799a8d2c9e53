package LCE.view;

import LCE.Startup;
import LCE.model.Data;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MenuItem;
import java.awt.Point;
import java.awt.PopupMenu;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.SwingUtilities;

/**
 * costruisce la Gate di bot
 *
 */
public class JGatePanel extends JLinkablePanel
{
	
	public int typegate;
	
	//menu
	PopupMenu popupmenu=createPopupMenuGatePanel();
	

    //variabili di descrizione della posizione dell'ingresso:


	//valore fisso identificante le coordinate dei punti "in/out"
	public final int PinMiddle_Coord = 22;  //medio
    /**
     * Input pin heights: pin 0 at 12 and pin 1 at 33. PinMiddle_Coord (22) is used for a single
     * input and for the output, and is also the hit-test boundary.
     */
    public final int Pin0_In_Y= 12;
	public final int Pin1_In_Y = 33;


	/**
     * @param back l'immagine di background
     * @param me l'evento del mouse associato
     *
     */
    public JGatePanel(Image back, MouseEvent me) 
    {
        super();
        
        //inizializza gli elementi di JGATEPANEL
        background=back;
        effaceable=true;//ogni gate è cancellabile da memory
        // Offsets the gate by 24 from the click point: a click at (200,150) places it at
        // (176,126).
        setLocation(me.getX()-24,me.getY()-24);
        this.setPreferredSize(new Dimension(background.getWidth(this), background.getHeight(this)));
        setCursor(new Cursor(Cursor.HAND_CURSOR));//modifica il cursore del mouse
        // Always two slots; a NOT gate fills only slot 0.
        coordInput=new Point[2]; //input 0-1

        
        //metodo che gestisce i movimenti all'interno del panel
        addMouseMotionListener(new MouseMotionAdapter(){
        Component c;
            
            public void mouseDragged(MouseEvent e){//collega l'evento del muoversi del mouse
                
                //se sposto una gate
                if(!refGraphMan.moved){
                    refGraphMan.moved=true;
                    refGraphMan.tempComp=((Component)e.getSource()).getLocation();
                    refGraphMan.tempX=e.getX();
                    refGraphMan.tempY=e.getY();
                }else{
                    refGraphMan.tempPointDrag=e.getPoint();
                    
                    if (SwingUtilities.isLeftMouseButton(e) && !refGraphMan.isCircuitStartedSimulate()) {
                        setCursor(new Cursor(Cursor.MOVE_CURSOR));
                        // Off the work area the gate moves 1/50 of the pointer offset (e.g. 100 px
                        // gives 2 px; under 50 gives 0); on it, the gate follows the pointer
                        // relative to the grab point.
                        if(refGraphMan.isComponentDraggable()){
                            //dragga la gate se è in modalità dragga
                            c=e.getComponent();
                            //se non si è sull'area di lavoro
                            if(!refGraphMan.isOnScreenOfMiddlePanel((JGatePanel)c))
                                //"avvicina" la stessa all'area di lavoro
                                c.setLocation(((c.getX())+(e.getX()/50)),((c.getY())+(e.getY()/50)));
                            else 
                                //altrimenti, trascinarla seguendo il mouse
                                c.setLocation(((c.getX())+(e.getX()-refGraphMan.tempX)),((c.getY())+(e.getY()-refGraphMan.tempY)));
                            
                            // The model position is stored first, then link ends are moved to the
                            // new pin positions, then the gate repaints.
                            refGraphMan.setPositionGateInModel(id,(JLinkablePanel)c);
                            refreshPositionLink();//setto nuove coordinate
                            refresh();
                            refGraphMan.refreshMiddlePanel((JGatePanel)e.getSource(),e);
                            
                        }        
                    }        
                }
        
                
            }
            
            public void mouseMoved(MouseEvent e){
                repaint();
            }
        });
        
        
        //quando si clicca col mouse
        addMouseListener(new MouseAdapter(){
            public void mouseClicked(MouseEvent e){
                refGraphMan.setSelectedJLinkablePanel(((JGatePanel)e.getSource()).id);
                // Also sets typelink and currentPin from the click point, which linkIsAvailable
                // and the branches below read.
                effetiveLink=setAndGetEffetiveLink(e.getPoint());
                //Apre un menu in base al click del mouse
                if (SwingUtilities.isRightMouseButton(e)) {
                    popupmenu.show((JGatePanel)e.getSource(), e.getX() ,e.getY());
                }
                
                if (!refGraphMan.isButtonLineActivate()) {
                    selected=!selected;
                    refGraphMan.requestFocusMiddlePanel();
                }
                
                if(selected){
                	refGraphMan.refreshAliasPanel(id); // cioè l'alias del panel a cui appartiene la gate
                    refGraphMan.clearSelectionMiddlePanel();
                    refGraphMan.showAliasPanel("Gate: " + id);
                    refGraphMan.showInfoGatePanels();
                    if (!refGraphMan.isCircuitStartedSimulate()) {
                        refGraphMan.setMenuEnabled(1,true);
                    }
                }
                
                // Nothing below runs if a link of the clicked kind already uses the same pin
                // index.
                if(linkIsAvailable(currentPin,typelink)){

                    // An input pin accepts a link from a pending input panel or a pending gate
                    // output, but not when both are pending.
                    if((refGraphMan.isInputTmpActivate() && !typelink) ^   
							 (refGraphMan.isGateTmpActivate() && refGraphMan.getGateTmpTypeLink() && !typelink)) {                    
                    	refGraphMan.connect((JGatePanel)e.getSource());
                    	linkinput.add(new LinkInput(setAndGetEffetiveLink(e.getPoint()), refGraphMan.getLastLinkShape(),currentPin));
                    	refGraphMan.refreshMiddlePanel();
                    }
                    
                    // The output pin accepts a link from a pending output panel or a pending gate
                    // input, but not both.
                    if((refGraphMan.isOutputTmpActivate() && typelink) ^
							 (refGraphMan.isGateTmpActivate() && !refGraphMan.getGateTmpTypeLink() && typelink)){
                    	refGraphMan.connect((JGatePanel)e.getSource());
                    	linkoutput.add(new LinkOutput(setAndGetEffetiveLink(e.getPoint()), refGraphMan.getLastLinkShape(),currentPin));
                    	refGraphMan.refreshMiddlePanel();
                    }

                	// With line mode on and nothing pending, this gate becomes the pending source.
                	if(refGraphMan.isButtonLineActivate()&& !refGraphMan.isOutputTmpActivate() && 
							!refGraphMan.isGateTmpActivate() && !refGraphMan.isInputTmpActivate()){
                    	
                    	refGraphMan.setJLinkablePanelTmp((JGatePanel)e.getSource());
                    	effetiveLink=setAndGetEffetiveLink(e.getPoint());
                        refGraphMan.refreshMiddlePanel();
                    }
                    
                    // A spot source links only into an input pin.
                    if(refGraphMan.isSpotTmpActivate() && !refGraphMan.isInputTmpActivate() && 
							 !refGraphMan.isGateTmpActivate() && !typelink) {
                    	refGraphMan.connect((JGatePanel)e.getSource());
                    	linkinput.add(new LinkInput(setAndGetEffetiveLink(e.getPoint()), refGraphMan.getLastLinkShape(),currentPin));
                    	refGraphMan.refreshMiddlePanel();
                    }                    
                }
                
                repaint();
            }

            public void mouseReleased(MouseEvent e){
                if(refGraphMan.moved){
                    // After a drag, the gate snaps back to its start if it overlaps another panel
                    // or lies outside the work area.
                    if( isAboveLinkablePanel() || isOutOfWorkspace() ){
                        ((Component)(e.getSource())).setLocation(refGraphMan.tempComp);
                        refGraphMan.setPositionGateInModel(id,(JLinkablePanel)e.getSource());
                        refreshPositionLink();
                        refGraphMan.refreshMiddlePanel();
                    }
                    // Cleared so the next drag records a new start point.
                    refGraphMan.moved=false;//reimposto moved
                }
                setCursor(new Cursor(Cursor.HAND_CURSOR));//modifica il cursore del mouse
            }
        });
        
        add(popupmenu);//aggiunge il menu creato
        
        refresh();
    }
    
    public boolean isOutOfWorkspace(){
        //se la posizione della gate è fuori dalla griglia
        
        if ((this.getLocation().x < 50) || (this.getLocation().y < 0) )
            return true;
        else 
        	return false;
        
    }
    
    public void setId(int type, int i) {
        id = i;
        typegate = type;
        
        // Only NOT has a single input; the other gate types have two. Any other type code leaves ci
        // and co as they were.
        switch (typegate) {
            case Data.AND_GATE:
                ci = new char[2];
                co = new char[1];
                break;
            case Data.NAND_GATE:
                ci = new char[2];
                co = new char[1];
                break;
            case Data.OR_GATE:
                ci = new char[2];
                co = new char[1];
                break;
                
            case Data.NOR_GATE:
                ci = new char[2];
                co = new char[1];
                break;
            
            case Data.NOT_GATE: // un solo ingresso
                ci = new char[1];
                co = new char[1];
                break;
                
            case Data.XOR_GATE:
                ci = new char[2];
                co = new char[1];
                break;
                
            case Data.NXOR_GATE:
                ci = new char[2];
                co = new char[1];
                break;
        }
        
        for (int j = 0; j < ci.length; j++) {
            ci[j] = '0';
        }
        for (int j = 0; j < co.length; j++) {
            co[j] = '0';
        }
        
        // Must follow the typegate assignment, because the pin layout depends on it.
        setInputOutput();
    }

    public void paintComponent(Graphics g)
    {
        super.paintComponent(g);

        g.drawImage(background, 0, 0, null);
        g.setColor(Color.black);
        // Pin values are drawn only while simulating, beside pin 0 (y 10), pin 1 (y 45) and the
        // output (10 px from the right).
        if(Startup.window.Split.MP.circuitsimulate && ci.length == 2){
            //disegna l'ingresso (1/2)
        	g.drawString( ci [0]+"",0,10);
        	//disegna l'ingresso (2/2)
            g.drawString( ci [1]+"",0,45);
            //disegna l'uscita
            g.drawString( co [0]+"",this.getWidth()-10,18);
        }

        if(Startup.window.Split.MP.circuitsimulate && ci.length == 1){
            //disegna l'ingresso
           g.drawString( ci [0]+"",0,18);
           //disegna l'uscita
           g.drawString( co [0]+"",this.getWidth()-10,18);
         }
        
    }

    /**
     * false tells Swing that children may overlap, so it does not assume they are tiled when
     * painting.
     */
    public boolean isOptimizedDrawingEnabled()
    {
        return false;
    }
    
    private void setInputOutput() 
    {
        if (typegate == Data.NOT_GATE) 
        {
            //se è una gate con un solo ingresso, setto il primo input "0"
            coordInput[0] = new Point(0, PinMiddle_Coord);
        } else 
        {
            coordInput[0] = new Point(0, Pin0_In_Y);
            coordInput[1] = new Point(0, Pin1_In_Y );
        }
        
        // The output sits on the right edge of the image, at mid height.
        coordOutput=new Point(((this.background.getWidth(this))),PinMiddle_Coord);
    }

    /**
     * Clicks with x < 22 hit the input side; for two-input gates, y < 22 selects pin 0 and
     * anything else pin 1. Example: (5,30) selects pin 1 at (getX(), getY()+33).
     */
    protected Point setAndGetEffetiveLink(Point p) 
    {
        if (typegate != Data.NOT_GATE)
        {
            if (p.x >= 0 && p.x < PinMiddle_Coord)
            {
                //controllo l'entrata 1
                if (p.y >= 0 && p.y < PinMiddle_Coord)
                {
                    typelink=false;
                    currentPin=0;
                    // Pin offset plus panel location gives the point in the parent's coordinates.
                    return new Point(coordInput[0].x + this.getX(), coordInput[0].y + this.getY());
                }

                //altrimenti, l'entrata 2
                typelink=false;
                currentPin=1;
                return new Point(coordInput[1].x + this.getX(), coordInput[1].y + this.getY());
            }
            
            //altrimenti, l'uscita

            typelink=true;
            currentPin=0;
            return new Point(coordOutput.x+this.getX(), coordOutput.y+this.getY());
        } else {
            if (p.x >= 0 && p.x < PinMiddle_Coord) {
                typelink = false;
                currentPin=0;
                return new Point(coordInput[0].x + this.getX(), coordInput[0].y + this.getY());
            } else {
                typelink = true;
                currentPin=0;
                return new Point(coordOutput.x + this.getX(), coordOutput.y + this.getY());
            }
        }
    }
    
    protected Point getEffettiveLink(int pin,boolean outpin) //param: indice del pin e tipo di link (true = uscita)
    {
        if(!outpin){
            if(pin!=1&&pin!=0)System.out.println("Errore JGatePanel 334");
            // pin must be 0 or 1 (only 0 for a NOT gate); other values print a message and then the
            // array access fails.
            return new Point(coordInput[pin].x+this.getX(), coordInput[pin].y+this.getY());
        }else 
            return new Point(coordOutput.x+this.getX(), coordOutput.y+this.getY());
    }
    
    /*
     * Aggiorna la posizione dei collegamenti in ingresso e in uscita della gate.
     */
    public void refreshPositionLink(){
        // null entries are skipped; false refreshes the link's input end and true its output end.
        for(int i=0;i<linkinput.size();i++)
            if(linkinput.get(i) != null)
            	linkinput.get(i).refresh(this,false);
        
        for(int i=0;i<linkoutput.size();i++)
            if(linkoutput.get(i) != null)
            	linkoutput.get(i).refresh(this,true);
    }
    
    public boolean linkIsAvailable(int pin,boolean outpin){
        if(outpin){
            // outpin true checks output links, false input links; returns false if any link already
            // uses this pin.
            for(int i=0; i<(linkoutput.size());i++)
                if( (linkoutput.get(i).getId())==pin)
                    return false;
        }else
            for(int i=0; i<(linkinput.size());i++)
                if( (linkinput.get(i).getId())==pin)
                    return false;
        return true;
    }
    
    public boolean isAboveLinkablePanel()
    {
       return refGraphMan.isAboveJLinkablePanel(this);
    }

    /**
     * pin must index ci: 0 or 1, or only 0 for a NOT gate.
     */
    public void setValueGateInput(int pin,char val) {
        ci[pin]=val;
    }
    

    // quando creo popup menu
    private PopupMenu createPopupMenuGatePanel()
    {
        final PopupMenu popupmenu = new PopupMenu();
        
        MenuItem miDisconnect=new MenuItem("Disconnect");
        MenuItem miDelete=new MenuItem("Delete");
        
        miDisconnect.addActionListener(new ActionListener(){
            // The item's parent is the popup, whose parent is this gate.
            public void actionPerformed(ActionEvent e)
            {
                // Disconnetti la gate
                refGraphMan.isolateJLinkablePanel(id,(JGatePanel) ((PopupMenu) ((MenuItem) e.getSource()).getParent()).getParent());
            }
        });
        
        miDelete.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e)
            {
                // Delete acts on the current selection through refGraphMan rather than on this
                // gate directly.
                refGraphMan.searchDeleteSelected();
            }
        });

        
        popupmenu.add(miDisconnect);
        popupmenu.add(miDelete);
        return popupmenu;
    }
}
