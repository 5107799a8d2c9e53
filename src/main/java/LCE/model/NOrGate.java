/*
 * Two-input NOR gate. Its output is true only when both pins are false, and refreshOutput then
 * passes it along the outgoing link.
 */
package LCE.model;

class NOrGate extends Gate{
    boolean pinI[] = new boolean[2];
    boolean pinO = false;

    public NOrGate(int x, int y) {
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
        pinO = !pinI[0] && !pinI[1];
        super.refreshOutput();
    }
    
}
