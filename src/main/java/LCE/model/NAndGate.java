/*
 * Two-input NAND gate. Its output, not a or not b, is false only when both pins are true;
 * refreshOutput then passes it along the outgoing link.
 */
package LCE.model;

class NAndGate extends Gate{
    boolean pinI[] = new boolean[2];
    boolean pinO = false;

    public NAndGate(int x, int y) {
        super(x,y);
        pinI[0] = pinI[1] = false;
    }
    
    @Override
    public boolean getInput(int pin) {
        // pin must be 0 or 1, or the array access throws ArrayIndexOutOfBoundsException.
        return pinI[pin];
    }
    
    @Override
    public void setInput(int pin, boolean canal){
        pinI[pin] = canal;
    }
    
    @Override
    public boolean getOutput(){
        return pinO;
    }
    
    @Override
    public void refreshValue(){
        pinO = !pinI[0] || !pinI[1];
        super.refreshOutput();
    }
    
}
