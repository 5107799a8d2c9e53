/*
 * Two-input OR gate. Its output is true when either pin is true, and refreshOutput then passes it
 * along the outgoing link.
 */
package LCE.model;

class OrGate extends Gate{
    boolean pinI[] = new boolean[2];
    boolean pinO = false;

    public OrGate(int x, int y){
        super(x,y);
        pinI[0] = pinI[1] = false;
    }
    
    @Override
    public boolean getInput(int pin) {
        // pin must be 0 or 1, or the array access throws ArrayIndexOutOfBoundsException.
        return pinI[pin];
    }
    
    @Override
    public void setInput(int pin, boolean canal) {
        pinI[pin] = canal;
    }
    
    @Override
    public boolean getOutput(){
        return pinO;
    }
    
    @Override
    public void refreshValue(){
        pinO = pinI[0] || pinI[1];
        super.refreshOutput();
    }
    
}
