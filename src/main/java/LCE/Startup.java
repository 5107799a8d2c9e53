/*
 * Starts the program. Constructing Core also creates the shared Data and stores it in the static
 * data field, and then the GUI window is created.
 */
package LCE;

import LCE.controller.Core;
import LCE.model.Data;
import LCE.view.GUI;

import javax.swing.SwingUtilities;

public class Startup {

    
    public static GUI window;
    public static Data data;
    public static Core core;
    public static final String pathMain = "LCE/view/resources/";
    
    public static void main(String[] args) {
        
        core = new Core();
        createAndShowGUI();
        
    }
    
    
    public static void createAndShowGUI(){
         // invokeLater queues the GUI construction on the Swing event dispatch thread, and main
         // returns without waiting for it.
         SwingUtilities.invokeLater(new Runnable() {

            @Override
            public void run() {
                window = new GUI();
            }
            
            
         });
    }
    
}
