/*
 * Acts as the go-between for the Swing panels and the model in Startup.core. View code calls it to
 * create, link, move, isolate and delete pieces, to set input values and to run the simulation. It
 * forwards each request to the core and to the middle, south, info and toolbar panels. It must be
 * built while the GUI already holds Tool and Menu. initializesSplitComponents must run before any
 * method that touches MP, SP, IGP or JSP. Tool-mode flags and temporary panels live in
 * MiddlePanel; this class only reads and writes them.
 */
package LCE.view;

import LCE.Startup;

import java.awt.CardLayout;
import java.awt.Cursor;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.net.URL;

import javax.swing.JMenuBar;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.JViewport;

public class GraphicsManager {

	GUI gui;
	ToolGateBar TGB;
	MiddlePanel MP;
	SouthPanel SP;
	InfoGatePanels IGP;
	JSplitPane JSP;
	JMenuBar MB;

	/**
	 * Scratch mouse-handling state that no method of this class reads or writes.
	 */
	public Point tempComp;
	public Point tempPointDrag;
	public boolean moved;
	/**
	 * Id of the selected piece; the setter and getter below store and return it unchanged.
	 */
	public int selectedComp;
	public int tempX, tempY;

	/**
	 * Reads gui.Tool and gui.Menu once, so both must already be assigned; later replacements are
	 * not seen.
	 */
	public GraphicsManager(GUI gui) {
		this.gui = gui;
		TGB = gui.Tool;
		MB = gui.Menu;
	}

	/**
	 * Until this runs, MP, SP, IGP and JSP are null.
	 */
	public void initializesSplitComponents(GUI gui) {
		MP = gui.Split.MP;
		SP = gui.Split.SP;
		IGP = gui.Split.SP.IGP;
		JSP = gui.Split;
	}

	/**
	 * Goes through Startup.window rather than IGP, so it relies on Startup.window being the GUI
	 * this manager serves.
	 */
	public void hideInfoGatePanels() {
		Startup.window.Split.SP.IGP.setVisible(false);
	}

	public void showInfoGatePanels() {
		Startup.window.Split.SP.IGP.setVisible(true);
	}

	public void createLinkableInfo(JLinkablePanel ref) {
		Startup.window.Split.SP.createLinkableInfo(ref);
	}

	public void refreshMiddlePanel() {
		MP.refresh();
		refreshValue();
	}

	/**
	 * Order matters: the core is refreshed first, then the gate and output panels read their
	 * values, then the panel is laid out and repainted.
	 */
	public void refreshValue() {
		Startup.core.refreshDate();
		MP.refreshValueGate();
		MP.refreshValueOutput();
		MP.revalidate();
		MP.repaint();
	}

	public void refreshMiddlePanel(JLinkablePanel lnk, MouseEvent me) {
		MP.refresh(lnk, me);
	}

	/**
	 * Throws NullPointerException when no info card has this id, because searchAliasPanel then
	 * returns null.
	 */
	public void refreshAliasPanel(int id) {
		IGP.searchAliasPanel(id).refresh();
	}

	public InfoGatePanel searchAliasPanel(int id) {
		return (IGP.searchAliasPanel(id));
	}

	public void clearSelectionToolBar() {
		TGB.clearSelection();
	}

	public void clearSelectionMiddlePanel() {
		MP.clearSelection();
	}

	public void buttonSelectedToolBar() {
		TGB.selectedButton();
	}

	public void setSelectedJLinkablePanel(int id) {
		selectedComp = id;
	}

	public int getSelectedJLinkablePanel() {
		return selectedComp;
	}

	public int createGateOrSpotInModel(int x, int y, int gatetype) {
		return Startup.core.createPiece(gatetype, x, y);

	}

	/**
	 * Stores the typed name in the model and copies it onto every InputPanel whose id matches the
	 * card's component. The id argument is passed only to the model.
	 */
	public void setTextInputPanel(int id, ActionEvent ae, InfoGatePanel panel) {
		Startup.core.setNameOfInput(id, ((JTextField) ae.getSource()).getText());
		for (int idx = 0; idx < MP.getComponentCount(); idx++) {
			if (MP.getComponent(idx) instanceof InputPanel
					&& ((InputPanel) MP.getComponent(idx)).id == panel.JLP.id) {
				((InputPanel) MP.getComponent(idx)).textlabel
						.setText(((JTextField) ae.getSource()).getText());
			}
		}
	}

	public void setInputInModel(int id, boolean value) {
		Startup.core.setInputValue(id, value);
	}

	public void setOutputInModel(int id, boolean value) {
		Startup.core.setOutputValue(id, value);
	}

	public void setValueGateInModel(int pin, boolean value, int id) {
		Startup.core.setInputValueOfPiece(pin, value, id);
	}

	public void requestFocusMiddlePanel() {
		MP.requestFocus();
	}

	public void showAliasPanel(String id) {
		((CardLayout) IGP.getLayout()).show(IGP, id);
	}

	public boolean isButtonLineActivate() {
		return MP.butlineact;
	}

	public void activateLineButton() {
		MP.butlineact = true;
	}

	public void activateGateButton() {
		MP.butgateact = true;
	}

	public void activateSpotbutton() {
		MP.butspotact = true;
	}

	public void activateRubberButton() {
		MP.butrupper = true;
	}

	public void offLineButton() {
		MP.butlineact = false;
	}

	public void offGateButton() {
		MP.butgateact = false;
	}

	public void offRubberButton() {
		MP.butrupper = false;
	}

	public boolean isGateTmpActivate() {
		return MP.gatetmp != null;
	}

	public boolean isInputTmpActivate() {
		return MP.inputtmp != null;
	}

	public boolean isOutputTmpActivate() {
		return MP.outputtmp != null;
	}

	public boolean isSpotTmpActivate() {
		return MP.spottmp;
	}

	/**
	 * Sets only the field for the panel's own kind and leaves the other two as they were; any
	 * other kind of panel changes nothing.
	 */
	public void setJLinkablePanelTmp(JLinkablePanel jlnk) {
		if (jlnk instanceof JGatePanel)
			MP.gatetmp = (JGatePanel) jlnk;
		if (jlnk instanceof InputPanel)
			MP.inputtmp = (InputPanel) jlnk;
		if (jlnk instanceof LedPanel)
			MP.outputtmp = (LedPanel) jlnk;
	}

	public void connect(JLinkablePanel lnk) {
		MP.connect(lnk);
	}

	/**
	 * Resolves a path under LCE/view/resources/ on the classpath, such as "img/logo.gif"; returns
	 * null when the resource is absent.
	 */
	public URL getURLResource(String res) {
		return Startup.class.getClassLoader().getResource(
				"LCE/view/resources/" + res);
	}

	/**
	 * Cuts the piece's links in the model first, then removes its drawn links in the middle panel.
	 */
	public void isolateJLinkablePanel(int id, JLinkablePanel lnk) {
		Startup.core.isolatePiece(id);
		MP.isolateLinkablePanel(lnk);
	}

	public LinkShape getLastLinkShape() {
		return MP.lastlineshape;
	}

	public void setImgGateTmp(Image img, int gatetype) {
		MP.setImageGateTmp(img, gatetype);
	}

	public void setImgSpotTmp(Image img) {
		MP.imgspottmp = img;
	}

	public boolean isCircuitStartedSimulate() {
		return MP.circuitsimulate;
	}

	public boolean isComponentDraggable() {
		return MP.componentdraggable;
	}

	public void setComponentDraggable(boolean value) {
		MP.componentdraggable = value;
	}

	public void setCircuitSimulate(boolean value) {
		MP.circuitsimulate = value;
	}

	public boolean isOnScreenOfMiddlePanel(JLinkablePanel ref) {
		return Startup.window.Split.onScreenOfMiddlePanel(ref);
	}

	public void setPositionGateInModel(int id, JLinkablePanel ref) {
		Startup.core.setPositionOfGate(id, ref.getX(), ref.getY());
	}

	public void setMenuEnabled(int index, boolean value) {
		MB.getMenu(index).setEnabled(value);
	}

	/**
	 * Requires a temporary gate to be set; with gatetmp null this throws NullPointerException.
	 */
	public boolean getGateTmpTypeLink() {
		return MP.gatetmp.typelink;
	}

	public void searchDeleteSelected() {
		MP.searchDeleteSelected();
	}

	public boolean isAboveJLinkablePanel(JLinkablePanel jlnk) {
		return MP.isAboveJLinkablePanel(jlnk);
	}

	public boolean stopSimulate() {
		return Startup.core.stopSimulate();
	}

	public boolean startSimulate() {
		return Startup.core.startSimulate();
	}

	public void enableSplitPanelAndToolGateBar() {
		MP.enableComponents();
		SP.enableComponents();
		TGB.enableToolBar();
	}

	public void disableSplitPanelAndToolGateBar() {
		MP.disableComponents();
		SP.disableComponents();
		TGB.disableToolBar();
	}

	public void optimizesSpace() {
		MP.optimizesSpace();
	}

	public void setCursor(Cursor cursor) {
		MP.setCursor(cursor);
	}

	public void deleteLinkShape(LinkShape line) {
		MP.deleteLinkShape(line);
	}

	/**
	 * Passes the core's createLink result back unchanged.
	 */
	public int createLinkInModel(int inputID, int outputID, int pin, int pinToSearch) {
		return Startup.core.createLink(inputID, outputID, pin, pinToSearch);
	}

	public void addLinkShapeInMiddlePanel(LinkShape line) {
		MP.shapes.add(line);
	}

	public String getListDebug() {
		return (Startup.core.printListLine() + Startup.core.printListPieces());
	}

	public void setInputPanelInMiddlePanel(int number) {
		MP.setInputPanel(number);
	}

	public void setLedPanelInMiddlePanel(int number) {
		MP.setLedPanel(number);
	}

	/**
	 * Scans the middle panel's children in order and returns the first linkable panel with this
	 * id, or null when none matches.
	 */
	public JLinkablePanel searchJLinkablPanel(int id) {
		for (int idx = 0; idx < MP.getComponentCount(); idx++) {
			if (MP.getComponent(idx) instanceof JLinkablePanel) {
				if (((JLinkablePanel) MP.getComponent(idx)).id == id) {
					return ((JLinkablePanel) MP.getComponent(idx));
				}
			}
		}
		return null;
	}

	public void deleteGateInModel(int id) {
		Startup.core.deletePiece(id);
	}

	public void deleteOutputInModel(int id) {
		Startup.core.deleteOutput(id);
	}

	public void deleteInputInModel(int id) {
		Startup.core.deleteInput(id);
	}

	public void deleteLinkableInfo(JLinkablePanel ref) {
		SP.deleteLinkableInfo(ref);
	}

	public boolean isOutMouse() {
		return MP.out;
	}

	public void mySetJViewport(Point pn, JLinkablePanel jlp) {
		gui.Split.mySetJViewport(MP, pn, jlp);
	}

	public void setNameOfInput(ActionEvent ae, int id, String name) {
		Startup.core.setNameOfInput(id, name);
		IGP.setNameOfInput(ae);
	}

	public int insertInput() {
		return Startup.core.insertInput();
	}

	public int insertOutput() {
		return Startup.core.insertLed();
	}

	public JViewport getViewPortMiddlePanel() {
		return gui.Split.scrollPane.getViewport();
	}

	/**
	 * Asks the core by the panel's id and pin, so the panel's own display state is not consulted.
	 */
	public boolean getValueJLinkablePanelInput(JLinkablePanel jlp, int pin) {
		return Startup.core.getInputValueOfPiece(jlp.id, pin);
	}

	public boolean getValueJLinkablePanelOutput(JLinkablePanel jlp, int pin) {
		return Startup.core.getOutputValueOfPiece(jlp.id, pin);
	}

	public void disableButtonTmpMiddlePanel() {
		MP.disableButtonTmpMiddlePanel();
	}

}
