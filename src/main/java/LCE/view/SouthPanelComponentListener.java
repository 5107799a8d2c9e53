package LCE.view;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * SouthPanel has no layout manager: on every resize the list, its refresh button and the info
 * cards are fitted to the panel's new size.
 */
class SouthPanelComponentListener extends ComponentAdapter {
    
    public void componentResized(ComponentEvent e) {
        SouthPanel sp = (SouthPanel) e.getComponent();
        
        sp.listcomponentScrollPane.setSize(200, sp.getHeight());
        sp.JButt1.setLocation(380, sp.getHeight() - 20);
        sp.IGP.setSize(sp.getWidth() - 400, sp.getHeight());
        sp.IGP.revalidate();
    }
}
