/*
 * Two-input AND gate. refreshValue combines both input pins, then Gate.refreshOutput pushes the
 * result along the outgoing link, if there is one.
 */
package LCE.model;

class AndGate extends Gate{
    boolean pinI[] = new boolean[2];
    boolean pinO = false;

    public AndGate(int x, int y){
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
        pinO = pinI[0] && pinI[1];
        super.refreshOutput();
    }
    
}
