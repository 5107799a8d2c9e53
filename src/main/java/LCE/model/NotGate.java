/*
 * One-input NOT gate. Its output is the inverse of pin 0, and refreshOutput then passes it along
 * the outgoing link.
 */
package LCE.model;

class NotGate extends Gate{
    boolean pinI[] = new boolean[1];
    boolean pinO = false;

    public NotGate(int x, int y) {
        super(x,y);
        pinI[0] = false;
    }

    @Override
    public boolean getInput(int pin) {
        // Only pin 0 exists; any other pin throws ArrayIndexOutOfBoundsException.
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
        pinO = !pinI[0];
        super.refreshOutput();
    }
    
}
