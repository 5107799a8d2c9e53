/*
 * Base for logic gates that drive one outgoing link. Each subclass computes its output in
 * refreshValue, then refreshOutput copies that output into the link and refreshes the successor.
 */
package LCE.model;

public abstract class Gate extends Piece{
   
    public Link collegamento = null;
    

    public Gate(int x, int y){
        super(x,y);
    }
    
    public void setLink(Link l){
        collegamento=l;
    }
    
    public void refreshOutput(){
        
        if(collegamento!=null){
            collegamento.valIn=getOutput();
            collegamento.refresh();
        }
        
    }
    
    public abstract boolean getOutput();
    public abstract void setInput(int pin, boolean canal);
    public abstract void refreshValue();
    
}
