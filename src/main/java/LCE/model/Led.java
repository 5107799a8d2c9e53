/*
 * Output indicator holding one bit that setInput writes for any pin and both getters return.
 * refreshValue does nothing because a LED drives no link.
 */
package LCE.model;

class Led extends Piece{
    
    boolean value;

    public Led(int x, int y) {
        super(x,y);
    }

    public boolean getOutput(){
        return value;
    }
    
    public boolean getInput(int pin){
        return value;
    }
    
    public void setInput(int pin, boolean val){
        value = val;
    }
    
    public void refreshValue(){
        
    }
}
