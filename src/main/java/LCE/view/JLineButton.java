package LCE.view;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;

/**
 * pulsante per la linea di collegamento
 *
 */
public class JLineButton extends JButton{
    Image imgGate;
    GraphicsManager refGraphMan;
    
    /**
     * crea un pulsante senza label
     * con l'immagine passata
     */
    public JLineButton(Image img) {
        this(img,"");
    }
    
    /**
     * crea un bottone con label,
     * l'immagine passata
     */
    public JLineButton(final Image img,String testo) {
        super();
        imgGate=img;
        setText(testo);
        setSize(40,50);
        // The 36x36 icon fits inside the 40x50 button.
        setIcon(new ImageIcon(img.getScaledInstance(36,36,Image.SCALE_DEFAULT)));
        setDisabledIcon(new ImageIcon(img.getScaledInstance(36,36,Image.SCALE_DEFAULT)));
        setBorder(null);
        setBackground(new Color(0,150,255));
        setOpaque(false);
        setCursor(new Cursor(Cursor.HAND_CURSOR));
        
        addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                // butselected is shared with the gate buttons in the same bar, so line mode and
                // gate placement exclude each other until the flag is cleared.
                if( (getParent() instanceof ToolGateBar)
                && (!((ToolGateBar)getParent()).butselected)  ){
                    //imposta la variabile di selezione della barra
                    ((ToolGateBar)getParent()).butselected=true;

                    refGraphMan.activateLineButton();//mette il boolean isButtonLineActivated=true
                    // Turning dragging off lets clicks on gates make links instead of moving them.
                    refGraphMan.setComponentDraggable(false);//blocco lo spostamento delle gate
                    
                    setOpaque(true);
                }
            }
        });
        
    }

    /**
     * Must be called before the first click, or the listener throws NullPointerException.
     */
    public void initializesGraphicsManager(GraphicsManager grap){
        refGraphMan=grap;
    }


    
}
