package LCE.view;

import LCE.Startup;
import LCE.model.Data;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

/**
 * Area di lavoro: i pannelli dei pezzi stanno dove vengono messi (nessun layout) e ogni
 * collegamento e' una LinkShape disegnata sotto di loro.
 */
public class MiddlePanel extends JPanel {

	GraphicsManager refGraphMan;

	// strumento in uso: linea, gate, nodo, gomma
	public boolean butlineact, butgateact, butspotact, butrupper;
	// primo capo di una linea, in attesa del secondo
	public JGatePanel gatetmp;
	public InputPanel inputtmp;
	public LedPanel outputtmp;
	// un nodo appena messo aspetta la sua diramazione
	public boolean spottmp;
	JSpotPanel spotpaneltmp;
	public LinkShape lastlineshape;
	public Image imgspottmp;
	Image imggatetmp;
	int gatetypetmp;
	public boolean circuitsimulate = false;
	public boolean componentdraggable = true;
	public ArrayList<LinkShape> shapes = new ArrayList<LinkShape>();
	// il puntatore e' fuori dall'area di lavoro
	public boolean out;

	ArrayList<InputPanel> inputpanels = new ArrayList<InputPanel>();
	ArrayList<LedPanel> ledpanels = new ArrayList<LedPanel>();

	public MiddlePanel() {
		setLayout(null);
		setBackground(Color.white);
		setPreferredSize(new Dimension(750, 420));
		addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				clickOnWorkspace(e);
			}

			public void mouseEntered(MouseEvent e) {
				out = false;
			}

			public void mouseExited(MouseEvent e) {
				out = true;
			}
		});
	}

	public void initializesRefGraphicsManager(GraphicsManager graphMan) {
		refGraphMan = graphMan;
	}

	/**
	 * Click sull'area vuota: mette la gate scelta, mette un nodo sulla linea cliccata o la
	 * cancella; in ogni altro caso chiude lo strumento in uso.
	 */
	private void clickOnWorkspace(MouseEvent e) {
		LinkShape line = searchLinkShape(e.getPoint());
		if (butgateact) {
			JGatePanel gate = new JGatePanel(imggatetmp, e);
			gate.setSize(gate.getPreferredSize());
			// niente gate sulla striscia degli input o sopra un altro pezzo
			if (!gate.isOutOfWorkspace() && !isAboveJLinkablePanel(gate)) {
				gate.setId(gatetypetmp, refGraphMan.createGateOrSpotInModel(gate.getX(), gate.getY(), gatetypetmp));
				addLinkablePanel(gate);
			}
		} else if (butspotact && !spottmp && line != null) {
			Point p = line.containsSpot(e.getPoint());
			// il nodo spezza la linea in due; ImageIcon aspetta che l'immagine sia caricata
			spotpaneltmp = new JSpotPanel(new ImageIcon(imgspottmp).getImage(), p, line,
					refGraphMan.createGateOrSpotInModel(p.x, p.y, Data.POINT));
			add(spotpaneltmp);
			spotpaneltmp.setSize(spotpaneltmp.getPreferredSize());
			spottmp = true;
			refGraphMan.refreshMiddlePanel();
			return;
		} else if (butrupper && line != null) {
			deleteLinkShape(line);
		}
		disableButtonTmpMiddlePanel();
		refGraphMan.clearSelectionToolBar();
		refGraphMan.refreshMiddlePanel();
	}

	private LinkShape searchLinkShape(Point p) {
		for (LinkShape line : shapes)
			if (line.containsSpot(p) != null)
				return line;
		return null;
	}

	private void addLinkablePanel(JLinkablePanel lnk) {
		add(lnk);
		lnk.setSize(lnk.getPreferredSize());
		refGraphMan.createLinkableInfo(lnk);
	}

	private void removeLinkablePanel(JLinkablePanel lnk) {
		remove(lnk);
		refGraphMan.deleteLinkableInfo(lnk);
		isolateLinkablePanel(lnk);
	}

	/**
	 * Porta a n gli input sulla striscia di sinistra, ognuno col suo nome sopra; gli ultimi, se
	 * sono troppi, lasciano area di lavoro e modello con i loro collegamenti.
	 */
	public void setInputPanel(int n) {
		while (inputpanels.size() < n) {
			int y = 30 + 50 * inputpanels.size();
			final InputPanel input = new InputPanel(y, refGraphMan.insertInput());
			input.textlabel.setText(Startup.core.getNameOfInput(input.id));
			input.textlabel.setBounds(0, y - 20, 50, 18);
			input.textlabel.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					refGraphMan.setNameOfInput(e, input.id, input.textlabel.getText());
				}
			});
			add(input.textlabel);
			addLinkablePanel(input);
			inputpanels.add(input);
		}
		while (inputpanels.size() > n) {
			InputPanel input = inputpanels.remove(inputpanels.size() - 1);
			refGraphMan.deleteInputInModel(input.id);
			remove(input.textlabel);
			removeLinkablePanel(input);
		}
	}

	/**
	 * Come setInputPanel, per i led lungo il bordo destro.
	 */
	public void setLedPanel(int n) {
		while (ledpanels.size() < n) {
			LedPanel led = new LedPanel(20 + 40 * ledpanels.size(), getWidth(), refGraphMan.insertOutput());
			addLinkablePanel(led);
			ledpanels.add(led);
		}
		while (ledpanels.size() > n) {
			LedPanel led = ledpanels.remove(ledpanels.size() - 1);
			refGraphMan.deleteOutputInModel(led.id);
			removeLinkablePanel(led);
		}
	}

	public void setImageGateTmp(Image img, int gatetype) {
		// ImageIcon aspetta che l'immagine sia caricata, cosi' la gate nasce con le sue misure
		imggatetmp = new ImageIcon(img).getImage();
		gatetypetmp = gatetype;
		refGraphMan.activateGateButton();
	}

	/**
	 * Chiamato dal pannello cliccato per secondo; il primo capo e' quello in attesa. Nel modello
	 * il collegamento va da chi pilota a chi riceve. Qui il primo capo registra la linea, il
	 * pannello cliccato la registra dopo.
	 */
	public void connect(JLinkablePanel lnk) {
		JLinkablePanel first = spottmp ? spotpaneltmp : gatetmp != null ? gatetmp : inputtmp != null ? inputtmp : outputtmp;
		boolean firstdrives = first == gatetmp ? gatetmp.typelink : first != outputtmp;
		if (spottmp) {
			// lo slot 0 del nodo pilota gia' la linea spezzata: la diramazione usa lo slot 1
			spotpaneltmp.currentPin = 1;
		}
		JLinkablePanel driver = firstdrives ? first : lnk;
		JLinkablePanel successor = firstdrives ? lnk : first;
		lastlineshape = new LinkShape(driver, successor,
				refGraphMan.createLinkInModel(driver.id, successor.id, driver.currentPin, successor.currentPin));
		shapes.add(lastlineshape);
		if (firstdrives)
			first.linkoutput.add(new LinkOutput(first.effetiveLink, lastlineshape, first.currentPin));
		else
			first.linkinput.add(new LinkInput(first.effetiveLink, lastlineshape, first.currentPin));
		disableButtonTmpMiddlePanel();
		refGraphMan.clearSelectionToolBar();
	}

	/**
	 * Toglie la linea dal modello e dall'area di lavoro.
	 */
	public void deleteLinkShape(LinkShape line) {
		Startup.core.deleteLink(line.id);
		// deleteLinkShape la toglie dalle liste di entrambi i capi
		shapes.remove(new LinkInput(line.p2, line, line.pinO).deleteLinkShape());
	}

	/**
	 * Toglie dall'area di lavoro tutte le linee del pannello; dal modello le ha gia' tolte
	 * Core.isolatePiece.
	 */
	public void isolateLinkablePanel(JLinkablePanel lnk) {
		while (!lnk.linkinput.isEmpty())
			shapes.remove(lnk.linkinput.get(0).deleteLinkShape());
		while (!lnk.linkoutput.isEmpty())
			shapes.remove(lnk.linkoutput.get(0).deleteLinkShape());
		refGraphMan.refreshMiddlePanel();
	}

	/**
	 * Cancella la gate cliccata per ultima: pannello, linee, scheda e pezzo nel modello.
	 */
	public void searchDeleteSelected() {
		JLinkablePanel gate = refGraphMan.searchJLinkablPanel(refGraphMan.getSelectedJLinkablePanel());
		if (gate instanceof JGatePanel) {
			refGraphMan.deleteGateInModel(gate.id);
			removeLinkablePanel(gate);
			clearSelection();
			refGraphMan.hideInfoGatePanels();
		}
	}

	public boolean isAboveJLinkablePanel(JLinkablePanel jlnk) {
		for (Component c : getComponents())
			if (c != jlnk && c instanceof JLinkablePanel && c.getBounds().intersects(jlnk.getBounds()))
				return true;
		return false;
	}

	public void clearSelection() {
		for (Component c : getComponents())
			if (c instanceof JLinkablePanel)
				((JLinkablePanel) c).selected = false;
		// Component > Disconnect/Delete valgono solo per la gate appena cliccata
		refGraphMan.setMenuEnabled(1, false);
		repaint();
	}

	public void refresh() {
		for (Component c : getComponents())
			if (c instanceof JLinkablePanel)
				((JLinkablePanel) c).refresh();
		revalidate();
		repaint();
	}

	/**
	 * Un pezzo trascinato oltre il bordo allarga l'area di lavoro, e la vista lo segue.
	 */
	public void refresh(JLinkablePanel lnk, MouseEvent me) {
		if (lnk.getX() + lnk.getWidth() > getWidth() || lnk.getY() + lnk.getHeight() > getHeight()) {
			setPreferredSize(new Dimension(Math.max(getWidth(), lnk.getX() + lnk.getWidth()),
					Math.max(getHeight(), lnk.getY() + lnk.getHeight())));
			setSize(getPreferredSize());
			refGraphMan.mySetJViewport(me.getPoint(), lnk);
		}
		refresh();
	}

	/**
	 * L'area di lavoro torna alla misura dei suoi pezzi (la vista la allarga fino a riempirsi).
	 */
	public void optimizesSpace() {
		Dimension d = new Dimension(0, 0);
		for (Component c : getComponents()) {
			d.width = Math.max(d.width, c.getX() + c.getWidth());
			d.height = Math.max(d.height, c.getY() + c.getHeight());
		}
		setPreferredSize(d);
		refresh();
	}

	public void refreshValueGate() {
		for (Component c : getComponents())
			if (c instanceof JGatePanel) {
				JGatePanel gate = (JGatePanel) c;
				for (int pin = 0; pin < gate.ci.length; pin++)
					gate.ci[pin] = refGraphMan.getValueJLinkablePanelInput(gate, pin) ? '1' : '0';
				gate.co[0] = refGraphMan.getValueJLinkablePanelOutput(gate, 0) ? '1' : '0';
				refGraphMan.refreshAliasPanel(gate.id);
			}
	}

	public void refreshValueOutput() {
		for (LedPanel led : ledpanels) {
			led.setValueOutput(refGraphMan.getValueJLinkablePanelOutput(led, 0));
			refGraphMan.refreshAliasPanel(led.id);
		}
	}

	public void enableComponents() {
		for (Component c : getComponents())
			c.setEnabled(true);
	}

	/**
	 * Durante la simulazione; un input disabilitato riceve comunque i click che lo commutano.
	 */
	public void disableComponents() {
		for (Component c : getComponents())
			c.setEnabled(false);
	}

	public void disableButtonTmpMiddlePanel() {
		refGraphMan.offLineButton();
		refGraphMan.offGateButton();
		refGraphMan.offRubberButton();
		butspotact = false;
		spottmp = false;
		gatetmp = null;
		inputtmp = null;
		outputtmp = null;
		spotpaneltmp = null;
		componentdraggable = true;
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}

	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		g.setColor(Color.black);
		for (LinkShape line : shapes)
			((Graphics2D) g).draw(line.getShape());
	}

}
