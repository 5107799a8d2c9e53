/*
 * A clickable 40x20 input node on the circuit area that shows a zero or one image and feeds links
 * out of a single anchor. Outside line mode, a left click toggles both its selection and its
 * state, pushes the state to the model, sets co[0] and refreshes alias and values. In line mode a
 * click either records this panel as the pending link start or, when exactly one gate input pin or
 * output is pending, connects to it and records a LinkOutput. The popup's Disconnect asks the
 * GraphicsManager to isolate the panel by id.
 */
package LCE.view;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.MenuItem;
import java.awt.Point;
import java.awt.PopupMenu;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.URL;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * una gate di input di bot
 *
 */
public class InputPanel extends JLinkablePanel {
    Point begin, end;
    Dimension d;
    
    /**
     * Images for state false and true; the click handler swaps background between them.
     */
    URL urlZero,urlUno;
    
    /**
     * Kept in step with co[0]: false goes with '0' and true with '1'.
     */
    public boolean state = false;
    
    //label visualizzo id input
    public JTextField textlabel;
    
    //menu
    PopupMenu popupmenu = createPopupMenuInputPanel();
    
    
    //costruttore
    public InputPanel(int y, int i) {
        urlZero=refGraphMan.getURLResource("img/zero.gif");
        urlUno=refGraphMan.getURLResource("img/uno.gif");
        
        begin = new Point(0, y);
        end = new Point(40, y);
        
        d = new Dimension(40, 20);
        // Link anchor at the right edge, one pixel above the bottom of the 20-pixel height; for y
        // 100 it is (40,119).
        effetiveLink = new Point(40, y + 19);
        // True marks this anchor as an output side, as a gate's output pin is marked, since links
        // leave an input.
        typelink = true;
        
        background = Toolkit.getDefaultToolkit().getImage(urlZero);
        // Unlike gates, which set this true, an input is not deletable.
        effaceable = false;
        id = i;
        // Single output value, starting at '0' to match state false and the zero image.
        co = new char[1];
        co[0] = '0';
        textlabel = new MYJTextField(id);
        
        textlabel.setOpaque(false);
        textlabel.setBorder(null);
        
        setPreferredSize(d);
        setBorder(null);
        setLocation(begin);
        setOpaque(false);
        setCursor(new Cursor(Cursor.HAND_CURSOR));
        addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                //apre un menu, in funzione del click del mouse
                if (SwingUtilities.isRightMouseButton(e)) {
                    // The menu opens at the click point, and the rest of the handler still runs
                    // for the same click.
                    popupmenu.show((InputPanel) e.getSource(), e.getX(), e.getY());
                }
                
                // The returned anchor is discarded; effetiveLink is fixed for an input.
                setAndGetEffetiveLink(e.getPoint());
                if (!refGraphMan.isButtonLineActivate()) {
                    selected = !selected;
                    refGraphMan.requestFocusMiddlePanel();
                }
                
                if (selected) {
                    if (SwingUtilities.isLeftMouseButton(e)) {
                        refGraphMan.clearSelectionMiddlePanel();
                        refGraphMan.showAliasPanel("Input: " + id);
                        refGraphMan.showInfoGatePanels();
                    }
                }
                //setta il campo temporaneo se è attivo il pulsante di linea
                if (refGraphMan.isButtonLineActivate() && !refGraphMan.isGateTmpActivate() && !refGraphMan.isOutputTmpActivate()
                        && !refGraphMan.isSpotTmpActivate() && linkoutput.isEmpty()) {
                    // Records this panel as the link start only when no other endpoint is pending
                    // and it has no output link yet.
                    refGraphMan.setJLinkablePanelTmp((InputPanel) e.getSource());
                }
                
                // setto lo stato del panel
                if (!refGraphMan.isButtonLineActivate() && SwingUtilities.isLeftMouseButton(e)) {
                    // Same condition as the selection toggle above, so one left click flips both
                    // selection and state.
                    state = !state;
                    refGraphMan.setInputInModel(id, state);
                    if (state) {
                        background = Toolkit.getDefaultToolkit().getImage(urlUno);
                        co[0] = '1';
                    } else {
                        background = Toolkit.getDefaultToolkit().getImage(urlZero);
                        co[0] = '0';
                    }
                    // The source is this panel, so this passes the same id as the call after
                    // refreshValue.
                    refGraphMan.refreshAliasPanel(((InputPanel) e.getSource()).id); // cioè l'alias del panel che in quel momento ha il focus
                    refGraphMan.refreshValue();
                    refGraphMan.refreshAliasPanel(id); // cioè l'alias del panel che in quel momento ha il focus
                    repaint();
                }
                
                // Exactly one of a gate input pin or an output must be pending; if both or neither
                // are pending, no link is made.
                if (((refGraphMan.isGateTmpActivate() && !refGraphMan.getGateTmpTypeLink()) ^ refGraphMan.isOutputTmpActivate())
                		&& refGraphMan.isButtonLineActivate() && linkoutput.isEmpty()) {
                    refGraphMan.connect((InputPanel) e.getSource());
                    // Pin 0 is the only pin; the isEmpty test lets a click add a link only while
                    // none is recorded.
                    linkoutput.add(new LinkOutput(getEffettiveLink(), refGraphMan.getLastLinkShape(), 0));
                    refGraphMan.refreshMiddlePanel();
                }

            }
        });
        
        // Makes this panel the popup's parent, which show needs and which the Disconnect handler
        // reads back.
        add(popupmenu);
    }
    
    /**
     * Ignores the point, since an input has one anchor.
     */
    protected Point setAndGetEffetiveLink(Point p) {
        if (this.contains(p)) {}
        return effetiveLink;
    }
    
    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        
        g.drawImage(background, 0, 0, this);
    }
    
    /**
     * Both arguments are ignored for the same reason.
     */
    protected Point getEffettiveLink(int pin, boolean outpin) {
        return effetiveLink;
    }

    // metodo che crea popup menu
    private PopupMenu createPopupMenuInputPanel()
    {
        final PopupMenu popupmenu = new PopupMenu();
        MenuItem miDisconnect=new MenuItem("Disconnect");
        
        // Walks menu item to popup to its parent, this panel, and isolates it by id.
        miDisconnect.addActionListener(new ActionListener(){
                    public void actionPerformed(ActionEvent e)
                    {
                        // Disconnetti lo spot input.
                        refGraphMan.isolateJLinkablePanel(id,(InputPanel) ((PopupMenu) ((MenuItem) e.getSource()).getParent()).getParent());
                    }
                });
        
        popupmenu.add(miDisconnect);
        
        
        return popupmenu;
    }
    
}
