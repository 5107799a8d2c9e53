package LCE.model;

class Link {
    
    private int idLink;
    public boolean valIn;
    public Piece succ;
    public int idIn;
    public static int numLink = 0;
    
    /**
     * The source registers this link as its outgoing one, a Point in slot indexOutgoing.
     * indexIncoming is the successor's pin.
     */
    public Link(Piece source, Piece dest, int indexOutgoing, int indexIncoming){
    
        //Bisogna controllare che ciò che abbiamo ricevuto in input sia un ingresso valido per gli altri controlli
        
        /*
            Il concetto di uscita e ingresso entra in gioco in modo differente in base
            al tipo di sorgente che dà inizio alla linea.
            Se la sorgente è un led, allora questo non può avere un ingresso, e quello
            che intendevamo note come uscita, è l'ingresso al quale è collegato.
            Gli altri componenti partono tutti dall'uscita. Quindi in questi altri casi
            non si controlla per esempio se è uno Gate o se è un Point.
        */
        
        //TODO prendere in considerazione il fatto che un input può avere più di un interruzione
        //in tal caso questo controllo è errato
        
        if(!( source instanceof Led)){
            
            if(source instanceof Point){
                ((Point)source).addLink(this, indexOutgoing);
            }
            
            if(source instanceof Gate){
                ((Gate)source).setLink(this);
            }
            
            if(source instanceof Input){
                ((Input)source).setLink(this);
            }
            
        }
        
        succ = dest;
        idIn = indexIncoming;
        // This must come after registration and after succ is set, so the refresh reaches this
        // link and carries the source's current value to the successor.
        source.refreshValue();
        
        // Link IDs come from their own counter, separate from Piece IDs, so a link and a piece can
        // share a number.
        idLink = Link.numLink;
        Link.numLink++;
        
    }
    
    /**
     * Stores the value on the successor's pin, then recomputes the successor, which recurses to
     * the end of the chain.
     */
    public void refresh(){
        //Refresh il valore dell'input del componete successore
        succ.setInput(idIn, valIn);
        succ.refreshValue();//In turn notify to the successor to refresh his value.
    }
    
    public boolean getInput(){
    
        return valIn;
        
    }
    
    //note: this method not return the output but the successor of the lines
    public Piece getOutput(){
    
        return succ;
        
    }
    
    public int getID(){
        return idLink;
    }
    
    public String toString(){
    
        return  "Linea ID: "+idLink+" porta in uscita "+succ.toString();
        
    }

}
