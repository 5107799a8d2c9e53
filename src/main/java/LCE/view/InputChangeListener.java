/*
 * Reads the integer from the spinner on each change and, through the GraphicsManager of the
 * spinner's parent panel, rebuilds the middle panel's inputs, clears selection, repaints and hides
 * the gate info panels.
 */
package LCE.view;

import javax.swing.JSpinner;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class InputChangeListener implements ChangeListener {
    JSpinner Jspin1;
    
    public InputChangeListener(JSpinner j) {
        Jspin1 = j;
    }
    
    public void stateChanged(ChangeEvent c) {
        int i = Integer.parseInt(Jspin1.getValue().toString());
        // The event source must be a JSpinner whose parent is a SouthPanel, or these casts throw
        // ClassCastException.
        GraphicsManager refGraphMan = ((SouthPanel) ((JSpinner) c.getSource()).getParent()).refGraphMan;
        
        refGraphMan.setInputPanelInMiddlePanel(i);
        refGraphMan.clearSelectionMiddlePanel();
        refGraphMan.refreshMiddlePanel();
        refGraphMan.hideInfoGatePanels();

    }
}
