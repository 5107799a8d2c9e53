/*
 * Holds the application's model: the Circuit, public fields for a selected component, temporary
 * points, coordinates and a moved flag, and the int type codes that createPiece and typeOfGate map
 * to gate classes.
 */
package LCE.model;

public class Data {
    
    
    public static final int
                            AND_GATE = 0,
                            NAND_GATE = 1,
                            OR_GATE = 2,
                            NOR_GATE = 3,
                            NOT_GATE = 4,
                            XOR_GATE = 5,
                            NXOR_GATE = 6,
                            POINT = 7;
    
    public Circuit circuito;
    
    public java.awt.Point tempComp, tempDrag;
    
    public Boolean moved = false;
    public int selectedComp, tempX, tempY;
    
    public Data(){
        
        circuito = new Circuit();
        
    }
    
}
