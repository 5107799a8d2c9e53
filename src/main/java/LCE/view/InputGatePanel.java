package LCE.view;

import java.awt.Cursor;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

/**
 * Questa parte della finestra visualizza i bottoni
 * con i valori di input della gate.
 *
 */
class InputGatePanel extends JPanel {
    private JLabel JLbl;
    private JButton JButtvett[];
    private int i = 0;
    
    
    public InputGatePanel(char[] il) {
        super();
        // One extra grid row holds the "Input" label above one button per character of il.
        setLayout(new GridLayout(il.length + 1, 1));
        setBorder(new BevelBorder(BevelBorder.LOWERED));
        
        JButtvett = new JButton[il.length];
        
        JLbl = new JLabel("Input");
        JLbl.setFont(new Font("Dialog", Font.ITALIC, 20));
        JLbl.setHorizontalAlignment(SwingConstants.CENTER);
        add(JLbl);
        
        for (i = 0; i < il.length; i++) {
            //inserisci l'input, con l'azione (ascoltatore) associata per cliccare il pulsante.
            JButtvett[i] = new JButton(il[i] + "");
            // Each listener is given the index of the input its button shows.
            JButtvett[i].addActionListener(new ButtonInfoActionListener(i));
            JButtvett[i].setCursor(new Cursor(Cursor.HAND_CURSOR));
            add(JButtvett[i]);
        }
    }
    
    /**
     * Questo metodo serve per aggiornare i valori
     * visualizzati nei bottoni.
     * @param lp :JLinkablePanel
     */
    public void refresh(JLinkablePanel lp) {
        //aggiorna il campo JButtvett per ciascun input definito
        for (int i = 0; i < lp.ci.length; i++) {
            // Indexes by lp.ci, so lp.ci must be no longer than the il array this panel was built
            // from, or this throws ArrayIndexOutOfBoundsException.
            JButtvett[i].setText(lp.ci[i] + "");
        }
    }
}
