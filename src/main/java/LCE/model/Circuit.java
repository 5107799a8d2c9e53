/*
 * Keeps and edits the circuit model. Gates and points, links, external inputs and LEDs live in
 * four lists, and all are found by ID through linear scans. Link's constructor records each new
 * link on its driver, so deleting a link must also clear the references held by gates, points and
 * inputs. Methods that accept several kinds of piece look in the gate list first, then in the
 * input or LED list. refreshCircuit pushes values through the circuit by refreshing inputs, then
 * gates and points, then LEDs.
 */
package LCE.model;

import java.util.ArrayList;

public class Circuit {
    
    
    /**
     * Holds only gates and points, which is why many lookups fall back to searchInput or
     * searchOutput.
     */
    ArrayList<Piece> LogicCircuit = new ArrayList<>();
    ArrayList<Link> Line = new ArrayList<>();
    ArrayList<Input> InList = new ArrayList<>();
    ArrayList<Led> OutList = new ArrayList<>();
    
    /**
     * Returns the first gate or point with this ID, or null; inputs and LEDs are never matched
     * here.
     */
    public Piece searchPiece(int id){
        for(int i=0; i<LogicCircuit.size();i++){
            if(LogicCircuit.get(i).getID()==id)
                return LogicCircuit.get(i);
        }
        return null;
    }
    
    public int indexOfPiece(Piece p){
        return LogicCircuit.indexOf(p);
    }
    
    /**
     * A null piece, which createPiece returns for an unknown type code, prints a message and
     * yields -1.
     */
    public int insertPiece(Piece p){
        if(p!=null){
            LogicCircuit.add(p);
            return p.getID();
        }
        System.out.println("Errore nell'inserimento di un componente");
        return -1;
    }
    
    /**
     * Example: type 7 creates a Point at (x,y) and returns its new ID, while type 9 makes
     * createPiece return null, so this returns -1.
     */
    public int insertPiece(int type, int x, int y){
        Piece p = createPiece(type, x, y);
        return insertPiece(p);
    }
    
    public void deletePiece(Piece p){
        LogicCircuit.remove(p);
    }
    
    public Piece createPiece(int type, int x, int y){
        switch(type){
            case Data.AND_GATE: return new AndGate(x,y);
                
            case Data.NAND_GATE: return new NAndGate(x,y);
                
            case Data.OR_GATE: return new OrGate(x,y);
            
            case Data.NOR_GATE: return new NOrGate(x,y);
            
            case Data.NOT_GATE: return new NotGate(x,y);
                
            case Data.XOR_GATE: return new XOrGate(x,y);
                
            case Data.NXOR_GATE: return new NXOrGate(x,y);
            
            case Data.POINT: return new Point(x,y);
                
        }
        
        System.out.println("Errore creazione pezzo");
        return null;
    }
    
    public int typeOfGate(int id){
    
        // Works as the reverse of createPiece. It returns -1 for an unknown ID and also for inputs
        // and LEDs, since searchPiece does not look in their lists.
        Piece tmp=searchPiece(id);
        
        if(tmp instanceof AndGate)
            return Data.AND_GATE;
        if(tmp instanceof NAndGate)
            return Data.NAND_GATE;
        if(tmp instanceof OrGate)
            return Data.OR_GATE;
        if(tmp instanceof NOrGate)
            return Data.NOR_GATE;
        if(tmp instanceof XOrGate)
            return Data.XOR_GATE;
        if(tmp instanceof NXOrGate)
            return Data.NXOR_GATE;
        if(tmp instanceof NotGate)
            return Data.NOT_GATE;
        if(tmp instanceof Point)
            return Data.POINT;
        
        System.out.println("Errore nel typeOfGate");
        return -1;
    }
    
    public void deletePiece(int id){
        // Leaves links in place, so Core.deletePiece calls isolateGate first. For an unknown ID,
        // remove(null) finds nothing because insertPiece never adds null.
        LogicCircuit.remove(searchPiece(id));
    }
    
    public Piece searchPiece(int x,int y){
        // Exact-coordinate match; if several pieces share a position, the one inserted first wins.
        for(int i=0; i<LogicCircuit.size();i++){
            if(LogicCircuit.get(i).x==x && LogicCircuit.get(i).y==y)
                return LogicCircuit.get(i);
        }
        return null;
    }
    
    //metodo set input della porta con ID id alla porzione pin
    public void setInputOfGate(int pin, boolean b, int id){
        Piece tmp = searchPiece(id);
        // Only gates are updated; points, inputs, LEDs and unknown IDs are ignored. The new pin
        // value reaches the output only when the gate's refreshValue runs.
        if(tmp instanceof Gate)
            ((Gate)tmp).setInput(pin, b);
    }
    
    public boolean getInputOfPiece(int id, int pin){
        
        // Looks for the ID among gates and points, then inputs, then LEDs, and returns false if
        // nothing matches. Inputs, LEDs and points ignore pin.
        Piece tmp = searchPiece(id);
        
        if(tmp == null){
            tmp = searchInput(id);
        }
        
        if(tmp == null){
            tmp = searchOutput(id);
        }
        
        if(tmp == null){
            return false;
        }else{
            return tmp.getInput(pin);
        }
        
    }
    
    public boolean getOutputOfPiece(int id, int pin){
        
        Piece tmp = searchPiece(id);
        
        //OR
        if(tmp == null){
            tmp = searchInput(id);
        }
        
        //OR
        if(tmp == null){
            tmp = searchOutput(id);
        }
        
        if(tmp == null){
            return false;
        }else{
            return tmp.getOutput();
        }
        
    }
    
    public void insertLink(Link tmp){
        
        Line.add(tmp);
        
    }
    
    /**
     * pSource becomes the link's driver and pDest its successor. A gate or input may drive only
     * one link, and each successor pin may be fed by only one link.
     */
    public int insertLink(Piece pSource, Piece pDest, int idSourcePort, int idDestPort){
        
        // Rejects a source gate or input that already drives a link. Points are not checked here;
        // they are handled by the slot logic in Point.addLink.
        if(pSource!=null && pDest!=null){
            
            if( (pSource instanceof Input) && ((Input)pSource).collegamento!=null ||
                    (pSource instanceof Gate) && ((Gate)pSource).collegamento!=null)
                return -1;
            
            // Rejects the link if the destination pin already has an incoming link.
            if(!chkInputGate(pDest, idDestPort))
                return -1;
            
            // The constructor registers the link on its source, sets the successor and refreshes
            // the source, so the current value reaches the destination at once.
            Link tmp = new Link(pSource,pDest,idSourcePort,idDestPort);
            
            insertLink(tmp);
            
            return tmp.getID();
        }
        
        System.out.println("Errore in insertLink2");
        return -1;
    }
    
    public int insertLink(int idSource, int idDest, int idSourcePort, int idDestPort){
        
        // Sources come from gates and points, then inputs; destinations come from gates and
        // points, then LEDs. A missing piece arrives as null, and the overload above then returns
        // -1.
        Piece pSource = searchPiece(idSource);
        
        if(pSource==null){
            pSource = searchInput(idSource);
        }
        
        if(pSource==null){
            System.out.println("Errore in insertLink: Circuit riga 217 circa");
        }
        
        Piece pDest = searchPiece(idDest);

        if(pDest==null){
            pDest = searchOutput(idDest);
        }
        
        return insertLink(pSource, pDest, idSourcePort, idDestPort);
        
    }
    
    
    //Metodo che cerca una linea con ID passato come parametro
    public Link searchLink(int id){
        
        for(int i=0; i<Line.size();i++){
            if(Line.get(i).getID()==id)
                return Line.get(i);
        }
        
        return null;
        
    }
    
    //Metodo che restituisce la porta di ingresso di un arco passato come parametro
    //Parametro di ritorno: -1 se non esiste
    public int getInputLink(Link l){
        
        // Finds the driver by scanning for the piece that refers to this link: a point holding it
        // in a slot, a gate whose collegamento is this link, or else an input.
        for(int i=0; i<LogicCircuit.size();i++){
            if(LogicCircuit.get(i) instanceof Point && ((Point)LogicCircuit.get(i)).contain(l))
                return LogicCircuit.get(i).getID();
            if(LogicCircuit.get(i) instanceof Gate && ((Gate)LogicCircuit.get(i)).collegamento==l)
                return LogicCircuit.get(i).getID();
        }
        
        for(int i=0; i<InList.size();i++){
            if(InList.get(i).collegamento==l)
                return InList.get(i).getID();
        }
        
        return -1;
        
    }
    
    public int getInputLink(int idLink){
        return getInputLink(searchLink(idLink));
    }
    
    //Metodo che restituisce la porta di uscita di un arco passato come parametro
    public int getOutputLink(Link l){
        return l.getOutput().getID();
    }
    
    /**
     * The ID must name an existing link, otherwise getOutputLink receives null and throws
     * NullPointerException.
     */
    public int getOutputLink(int idLink){
        return getOutputLink(searchLink(idLink));
    }
    
    public void deleteLink(int id){
        deleteLink(searchLink(id));
    }
    
    //Metodo che cancella una linea passato come parametro
    public void deleteLink(Link l){
        
        // l must be non-null. After removal from Line, every back-reference is cleared so that no
        // driver keeps pushing values into the removed link.
        Line.remove(l);
        
        //Tutti i componenti
        for(int i=0;i<LogicCircuit.size();i++){
            if(LogicCircuit.get(i) instanceof Point && ((Point)LogicCircuit.get(i)).contain(l)){
                ((Point)LogicCircuit.get(i)).deleteLink(l);
            }
            if(LogicCircuit.get(i) instanceof Gate && ((Gate)LogicCircuit.get(i)).collegamento==l)
                ((Gate)LogicCircuit.get(i)).collegamento=null;
            
        }
        
        // The successor's pin reads false once its link is gone, a LED's as well as a gate's.
        l.getOutput().setInput(l.idIn, false);
        
        //Tutte le interruzioni
        for(int i=0;i<InList.size();i++){
            if(InList.get(i).collegamento==l)
                InList.get(i).collegamento=null;
        }
    }
    
    //Verifica che il pin di ingresso idPort del componente non sia già collegato
    protected boolean chkInputGate(Piece p, int idPort){
        // A pin counts as taken when some link has this piece as successor and that pin as idIn.
        // Example: with one link into pin 0 of a gate, pin 0 gives false and pin 1 gives true.
        for(int i=0; i<Line.size(); i++){
            if( (Line.get(i).getOutput()==p) && (Line.get(i).idIn == idPort))
                return false;
        }
        return true;
    }
    
    //Metodo che cancella tutti i collegamenti del componente con ID passato per parametro
    public void isolateGate(int idGate){
        
        // Matching links are collected first and deleted afterwards, because deleteLink removes
        // entries from Line and would shift the indices during the scan.
        ArrayList<Link> toRemove = new ArrayList<>();
        
        Piece refPiece = searchPiece(idGate);
        
        // Only gates and points are handled here, which is why Core.isolatePiece picks
        // isolateInput or isolateOutput for the other kinds.
        if(refPiece instanceof Gate || refPiece instanceof Point){
            
            for(int i=0; i<Line.size(); i++){//Cerca tutti gli archi che contengono questo componente
                // A link belongs to the piece when the piece drives it (a gate's collegamento or a
                // point slot) or receives it as successor.
                if( refPiece instanceof Gate &&
                        (Line.get(i)==((Gate)refPiece).collegamento || Line.get(i).getOutput() == refPiece) ||
                        refPiece instanceof Point &&
                        (((Point)refPiece).contain(Line.get(i)) || Line.get(i).getOutput() == refPiece) ){
                    toRemove.add(Line.get(i));
                }
            }
            
            for(int i=0; i<toRemove.size(); i++){
                deleteLink(toRemove.get(i));
            }

        }
        
    }
    
    public Input searchInput(int id){
        for(int i=0; i<InList.size();i++){
            if(InList.get(i).getID()==id)
                return InList.get(i);
        }
        return null;
    }
    
    public void isolateInput(int id){
        
        Piece refPiece;
        
        // Returns at once unless the ID names an external input; null is not an instance of Input.
        if( !((refPiece = searchInput(id)) instanceof Input))
            return;
        
        // collegamento holds a single link, so at most one entry matches.
        for(int i=0; i<Line.size(); i++){
            if( (((Input)refPiece).collegamento==Line.get(i)))
                deleteLink(Line.get(i));
        }
        
    }
    
    public int numInput(){
    
        return InList.size();
        
    }
    
    public ArrayList<Input> getInput(){
    
        // Returns the live list rather than a copy, so changes made by callers change the circuit.
        return InList;
        
    }
    
    public void setInput(int id, boolean val){
        Input tmp = searchInput(id);
        if(tmp == null)
            return;
        
        // Only stores the bit. It reaches connected pieces at the next refreshCircuit.
        tmp.setInput(0, val);
    }
    
    
    public int numOutput(){
    
        return OutList.size();
        
    }
    
    public ArrayList<Led> getOutput(){
        
        return OutList;
        
    }
    
    public int addInput(){    
        // New inputs start at (0,0) and get the default name X followed by their ID.
        Input tmp = new Input(0,0);
        InList.add(tmp);
        return tmp.getID();
    }

    public void deleteInput(int id){
        Input refPiece;
        refPiece = searchInput(id);
        // Must run while the input is still in InList, because isolateInput finds it there by ID;
        // otherwise its link would stay in Line.
        isolateInput(id);
        InList.remove(refPiece);
    }

    
    public Led searchOutput(int id){
        
        for(int i=0; i<OutList.size();i++){
            if(OutList.get(i).getID()==id)
                return OutList.get(i);
        }
        
        return null;
        
    }
    
    
    public void isolateOutput(int id){
        
        Piece refPiece;
        
        if( (refPiece = searchOutput(id)) instanceof Led){
            
            // Walks backwards so that deleteLink's removal from Line does not skip the next entry.
            // A LED can receive several links, one per pin.
            for(int i=Line.size()-1; i>=0; i--){
                if( (Line.get(i).getOutput()==refPiece))
                    deleteLink(Line.get(i));
            }
            
        }

    }
    
    public int addOutput(){
        Led l = new Led(0,0);
        OutList.add(l);
        return l.getID();
    }

    public void deleteOutput(int id){
        Led refPiece;
        refPiece = searchOutput(id);
        // Runs before removal because isolateOutput looks the LED up in OutList.
        isolateOutput(id);
        OutList.remove(refPiece);
    }
    
    public void refreshCircuit(){
        //Refresh di tutti gli input
        for(int i=0;i<InList.size();i++){
            InList.get(i).refreshValue();
        }
        
        //Refresh di tutti i gate
        for(int i=0;i<LogicCircuit.size();i++){
            LogicCircuit.get(i).refreshValue();
        }
        
        //Refresh di tutti gli led
        
        for(int i=0;i<OutList.size();i++){
            OutList.get(i).refreshValue();
        }
        
    }
    
    //Metodo per la stampa di tutti gli elementi
    public String StampaPieces(){
        
        // Lists gates and points, then inputs, then LEDs, each followed by a newline; an empty
        // circuit gives an empty string.
        ArrayList<Piece> refPiece = new ArrayList<>();
        
        refPiece.addAll(LogicCircuit);
        refPiece.addAll(InList);
        refPiece.addAll(OutList);
        
        String stampa="";
        
        for(int i=0;i<refPiece.size();i++){
            
            stampa += refPiece.get(i).toString()+'\n';
            
        }
        
        return stampa;
        
    }
    
    //Stampa collegamenti
    public String StampaLine(){
        
        String stampa="";
        
        for(int i=0;i<Line.size();i++){
            
            stampa += Line.get(i).toString()+'\n';
            
        }
        
        return stampa;
    
    }
    
    //Imposta il valore binario di un componente Led
    public void setLed(int id, boolean bit){
    
        Led led;
        
        // Sets the bit directly. The next refresh of a link into this LED overwrites it.
        led = searchOutput(id);
        
        if(led == null){
            return;
        }
        
        led.setInput(0, bit);
        
        
    }
    
    //Imposta la posizione del gate
    public void setGatePosition(int id, int x, int y){
    
        Piece piece = searchPiece(id);
        // Moves gates only; points, inputs, LEDs and unknown IDs are left where they are.
        if(piece == null || !(piece instanceof Gate)){
            return;
        }
        
        piece.movePiece(x, y);
        
    }
    
}
