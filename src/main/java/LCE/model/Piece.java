package LCE.model;

public abstract class Piece {
    
    
    protected int ID;
    protected static int numComp=0;
    public int x,y;

    public Piece(int x, int y){
        
        // One static counter serves every subclass, so IDs are unique across gates, points, inputs
        // and LEDs and are never reused after a deletion.
        ID = numComp;
        numComp++;
        this.x=x;
        this.y=y;
        
    }
    
    public int getID(){
        return ID;
    }
    
    public void movePiece(int x, int y){
        
        this.x=x;
        this.y=y;
        
    }
    
    public abstract boolean getInput(int pin);
    public abstract void refreshValue();
    public abstract boolean getOutput();
    public abstract void setInput(int pin, boolean val);
    
    //Metodo che verifica l'uguaglianza di due oggetti in base al loro ID
    //In fase di debug preferibile usare un'altro metodo
    public boolean equals(Piece p){
        if(p.getID() == ID)
            return true;
        else
            return false;
    }
    
    @Override
    public String toString(){
    
        return  "Porta: "+this.getClass()+"Coord: ["+x+","+y+"] ID: "+ID+" valore di uscita:"+getOutput();
        
    }
    
}
