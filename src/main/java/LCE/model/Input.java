/*
 * External source holding one bit. setInput writes it whatever the pin, both getters return it,
 * and refreshValue pushes it through the single outgoing link.
 */
package LCE.model;

public class Input extends Piece {
    
    boolean value;
    Link collegamento = null;
    String name;
    
    public Input(int x, int y, String label){
        super(x,y);
        // An empty label gives the default name X plus the ID, so ID 5 becomes X5; a null label
        // throws NullPointerException.
        if(!label.equals("")){
            name = label;
        }else{
            name = "X" + super.getID();
        }
    }
    
    public Input(int x, int y){
        this(x,y,"");
    }
    
    public void setName(String _name){
        name = _name;
    }
    
    public String getName(){
        return name;
    }
    
    public boolean getOutput(){
        return value;
    }
    
    public boolean getInput(int pin){
        return value;
    }
    
    public void setLink(Link l){
        collegamento=l;
    }
    
    public void setInput(int pin, boolean val){
        value = val;
    }
    
    public void refreshValue(){
        
        if(collegamento!=null){
            collegamento.valIn=getOutput();
            collegamento.refresh();
        }
        
    }
}
