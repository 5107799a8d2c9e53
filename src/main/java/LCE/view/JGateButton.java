/*
 * A toolbar button showing a gate image scaled to 36x24. When clicked inside a ToolGateBar whose
 * butselected is false, it sets butselected, hands its image and id to the GraphicsManager as the
 * gate waiting to be placed, and turns opaque so its blue background marks the choice.
 * initializesGraphicsManager must run before the first such click, or refGraphMan is null there.
 */
package LCE.view;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;

/**
 * Pulsante per la gate
 *
 */
public class JGateButton extends JButton {
    Image imgGate;
    /**
     * Identifies the gate and is passed with the image to setImgGateTmp.
     */
    int id;
    GraphicsManager refGraphMan;
    
    /**
     *crea un bottone senza label
     *con l'immagine passata
     */
    public JGateButton(Image img, int i) {
        this(img, "", i);
    }
    
    /**
     * costruttore: crea un bottone con label
     * con l'immagine passata
     */
    public JGateButton(final Image img, String testo, int i) {
        super(testo);
        id = i;
        imgGate = img;
        setSize(36, 24);
        setIcon(new ImageIcon(img.getScaledInstance(36, 24, Image.SCALE_AREA_AVERAGING)));
        // Same scaled image, so the disabled button looks unchanged.
        setDisabledIcon(new ImageIcon(img.getScaledInstance(36, 24, Image.SCALE_AREA_AVERAGING)));
        setBorder(null);
        setOpaque(false);
        // Only visible after setOpaque(true) in the click handler.
        setBackground(new Color(0, 150, 255));
        setCursor(new Cursor(Cursor.HAND_CURSOR));
        
        addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // While butselected is true, clicks on any button checking it do nothing.
                if ((getParent() instanceof ToolGateBar)
                        && !((ToolGateBar) getParent()).butselected) {
                    ((ToolGateBar) getParent()).butselected = true;
                    refGraphMan.setImgGateTmp(imgGate, id);
                    setOpaque(true);
                }
            }
        });
    }
    
    public void initializesGraphicsManager(GraphicsManager refgra) {
        refGraphMan = refgra;
    }
    
}
