/*
 * Drives the real window through WindowTestSupport to check the canvas. It covers the spinners
 * adding and removing inputs and leds, gate tools placing gates, clicks that select pieces or flip
 * inputs, card buttons and name fields, and dragging with snap-back and canvas growth. It also
 * covers the Component menu's Disconnect and Delete and the File menu's Resize Workspace. Each
 * test runs in one block on the event thread and checks the Swing panels and the model through
 * Startup.core and Startup.data.
 */
package LCE.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import LCE.Startup;
import LCE.model.Piece;

import java.awt.Dimension;
import java.awt.MenuItem;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JTextField;
import javax.swing.JViewport;

import org.junit.Test;

public class CanvasTest extends WindowTestSupport {

	/**
	 * The first drag event sets the grab point and the second moves the panel by the difference;
	 * the release then decides whether the drop stands. For example, dragging from (10,10) to
	 * (60,40) moves a gate by 50 across and 30 down.
	 */
	private void drag(JLinkablePanel p, int fromX, int fromY, int toX, int toY) {
		mouse(p, MouseEvent.MOUSE_DRAGGED, fromX, fromY, InputEvent.BUTTON1_DOWN_MASK);
		mouse(p, MouseEvent.MOUSE_DRAGGED, toX, toY, InputEvent.BUTTON1_DOWN_MASK);
		mouse(p, MouseEvent.MOUSE_RELEASED, toX, toY, 0);
	}

	@Test
	public void theInputSpinnerAddsInputsDownTheLeftStripAndRemovesTheLastWithTheirWires() {
		edt(() -> {
			setInputs(2);
			assertEquals(2, mp.inputpanels.size());
			for (InputPanel in : mp.inputpanels) {
				assertSame(mp, in.getParent());
				assertSame(mp, in.textlabel.getParent());
				// Inputs stay left of x 50, the strip where gates may not be placed.
				assertTrue(in.getX() + in.getWidth() < 50);
				assertEquals("X" + in.id, in.textlabel.getText());
				assertEquals("Input: " + in.id, window.graphMan.searchAliasPanel(in.id).getName());
			}
			InputPanel last = mp.inputpanels.get(1);
			setLeds(1);
			// The wire ensures that removing the input must also remove its link.
			wire(last, 5, 5, mp.ledpanels.get(0), 5, 5);

			// Shrinking to one input removes the one at index 1. The checks below show it leaving
			// the canvas, the south panel, the model and its wire, including the led's linkinput.
			setInputs(1);
			assertEquals(1, mp.inputpanels.size());
			assertNull(last.getParent());
			assertNull(last.textlabel.getParent());
			assertNull(window.graphMan.searchAliasPanel(last.id));
			assertNull(Startup.data.circuito.searchInput(last.id));
			assertTrue(mp.shapes.isEmpty());
			assertEquals("", Startup.core.printListLine());
			assertTrue(mp.ledpanels.get(0).linkinput.isEmpty());
		});
	}

	@Test
	public void theLedSpinnerAddsLedsDownTheRightEdgeAndRemovesTheLastWithTheirWires() {
		edt(() -> {
			setLeds(2);
			assertEquals(2, mp.ledpanels.size());
			for (LedPanel led : mp.ledpanels) {
				assertSame(mp, led.getParent());
				// Leds are right-aligned: each one's right edge equals the canvas width.
				assertEquals(mp.getWidth(), led.getX() + led.getWidth());
				assertEquals("Output: " + led.id, window.graphMan.searchAliasPanel(led.id).getName());
			}
			LedPanel last = mp.ledpanels.get(1);
			setInputs(1);
			wire(mp.inputpanels.get(0), 5, 5, last, 5, 5);

			setLeds(1);
			assertNull(last.getParent());
			assertNull(window.graphMan.searchAliasPanel(last.id));
			assertNull(Startup.data.circuito.searchOutput(last.id));
			assertTrue(mp.shapes.isEmpty());
			assertEquals("", Startup.core.printListLine());
			assertTrue(mp.inputpanels.get(0).linkoutput.isEmpty());
		});
	}

	@Test
	public void aGateToolThenAClickPlacesThatGateInViewAndModelAndEndsTheTool() {
		edt(() -> {
			ToolGateBar tool = window.Tool;
			// in the order of the model's type codes
			JButton[] buttons = { tool.and, tool.nand, tool.or, tool.nor, tool.not, tool.xor, tool.nxor };
			// The loop index is both the button's position and the expected gate type code.
			for (int type = 0; type < buttons.length; type++) {
				JGatePanel gate = placeGate(buttons[type], 100 + 60 * type, 150);
				// The gate lands 24 left and 24 up from the click, as a 50x45 panel. A click at
				// (100,150) gives (76,126).
				assertEquals(new Point(76 + 60 * type, 126), gate.getLocation());
				assertEquals(new Dimension(50, 45), gate.getSize());
				assertEquals(type, gate.typegate);
				assertEquals(type, Startup.data.circuito.typeOfGate(gate.id));
				assertEquals("Gate: " + gate.id, window.graphMan.searchAliasPanel(gate.id).getName());
				assertFalse(mp.butgateact);
				assertFalse(tool.butselected);
			}
			// gates may not go on the inputs' strip
			int pieces = mp.getComponentCount();
			// x 40 falls on the inputs' strip, so no component is added.
			placeGate(tool.and, 40, 300);
			assertEquals(pieces, mp.getComponentCount());
		});
	}

	@Test
	public void clickingAPieceShowsItsCardAndAGateAlsoEnablesTheComponentMenu() {
		edt(() -> {
			setInputs(1);
			JGatePanel gate = placeGate(window.Tool.and, 200, 150);
			// (25,22) lies inside the 50x45 gate.
			click(gate, 25, 22);
			assertTrue(window.Split.SP.IGP.isVisible());
			assertEquals("Gate: " + gate.id, shownCard().getName());
			// Menu 1 is Component; it is enabled only while a gate is the selected piece.
			assertTrue(window.Menu.getMenu(1).isEnabled());
			assertEquals(gate.id, window.graphMan.getSelectedJLinkablePanel());

			InputPanel in = mp.inputpanels.get(0);
			click(in, 5, 5);
			assertEquals("Input: " + in.id, shownCard().getName());
			// Selecting an input turns the Component menu off again.
			assertFalse(window.Menu.getMenu(1).isEnabled());
		});
	}

	@Test
	public void aLeftClickFlipsAnInputAndTheCircuitIsRecomputed() {
		edt(() -> {
			setInputs(1);
			InputPanel in = mp.inputpanels.get(0);
			JGatePanel not = placeGate(window.Tool.not, 200, 150);
			// (5,22) is the left middle of the NOT gate. With the input off, the NOT already
			// outputs true once it is wired.
			wire(in, 5, 5, not, 5, 22);
			assertTrue(output(not));

			click(in, 5, 5);
			assertTrue(in.state);
			assertEquals('1', in.co[0]);
			// assertSame works because Toolkit.getImage returns the same cached Image for the same
			// URL.
			assertSame(Toolkit.getDefaultToolkit().getImage(in.urlUno), in.background);
			assertTrue(output(in));
			assertFalse(output(not));

			click(in, 5, 5);
			assertFalse(output(in));
			assertTrue(output(not));
		});
	}

	@Test
	public void cardButtonsFlipAGatePinAndSetALed() {
		edt(() -> {
			setLeds(1);
			LedPanel led = mp.ledpanels.get(0);
			JGatePanel or = placeGate(window.Tool.or, 200, 150);
			// The card button labelled "0" flips pin 0 of the OR. With that pin at 1, the OR's
			// output is true.
			button(window.graphMan.searchAliasPanel(or.id), "0").doClick();
			assertEquals('1', or.ci[0]);
			assertTrue(Startup.core.getInputValueOfPiece(or.id, 0));
			assertTrue(output(or));

			// On a led's card, the same button sets the led's input.
			button(window.graphMan.searchAliasPanel(led.id), "0").doClick();
			assertTrue(output(led));
			assertEquals('1', led.ci[0]);
		});
	}

	@Test
	public void aNameTypedInEitherFieldReachesTheModelAndTheOtherField() {
		edt(() -> {
			setInputs(1);
			InputPanel in = mp.inputpanels.get(0);
			JTextField cardField = textField(window.graphMan.searchAliasPanel(in.id));
			assertEquals("X" + in.id, cardField.getText());

			in.textlabel.setText("A");
			// postActionEvent fires the field's action listeners as Enter would. The name goes to
			// the model and is copied into the card's field.
			in.textlabel.postActionEvent();
			assertEquals("A", Startup.core.getNameOfInput(in.id));
			assertEquals("A", cardField.getText());

			cardField.setText("B");
			cardField.postActionEvent();
			assertEquals("B", Startup.core.getNameOfInput(in.id));
			assertEquals("B", in.textlabel.getText());
		});
	}

	@Test
	public void draggingAGateMovesItItsWireAndItsModelPositionAndABadDropSnapsBack() {
		edt(() -> {
			setInputs(1);
			JGatePanel gate = placeGate(window.Tool.and, 200, 150);
			placeGate(window.Tool.or, 400, 150);
			wire(mp.inputpanels.get(0), 5, 5, gate, 5, 5);
			LinkShape line = mp.shapes.get(0);

			// The gate moves from (176,126) by (50,30) to (226,156). The model piece follows, and
			// line.p2, the wire's end at the gate, moves to (226,168).
			drag(gate, 10, 10, 60, 40);
			assertEquals(new Point(226, 156), gate.getLocation());
			Piece piece = Startup.data.circuito.searchPiece(gate.id);
			assertEquals(new Point(226, 156), new Point(piece.x, piece.y));
			assertEquals(new Point(226, 168), line.p2);

			// A move of 150 right would overlap the OR gate at (376,126), so the gate snaps back.
			drag(gate, 10, 10, 160, 10);
			assertEquals("dropped on the other gate", new Point(226, 156), gate.getLocation());
			// A move of 190 left would put x at 36, on the inputs' strip. The gate snaps back, and
			// the model position and the wire end stay unchanged.
			drag(gate, 10, 10, -180, 10);
			assertEquals("dropped on the inputs' strip", new Point(226, 156), gate.getLocation());
			assertEquals(new Point(226, 156), new Point(piece.x, piece.y));
			assertEquals(new Point(226, 168), line.p2);
		});
	}

	@Test
	public void draggingAGatePastTheEdgeGrowsTheCanvasAndScrollsToIt() {
		edt(() -> {
			JViewport view = window.Split.scrollPane.getViewport();
			int width = mp.getWidth();
			JGatePanel gate = placeGate(window.Tool.and, width - 120, 150);
			mouse(gate, MouseEvent.MOUSE_DRAGGED, 10, 10, InputEvent.BUTTON1_DOWN_MASK);
			// The twenty identical drag events push the gate right again and again, past the
			// canvas edge.
			for (int step = 0; step < 20; step++)
				mouse(gate, MouseEvent.MOUSE_DRAGGED, 500, 10, InputEvent.BUTTON1_DOWN_MASK);
			mouse(gate, MouseEvent.MOUSE_RELEASED, 500, 10, 0);
			assertTrue(gate.getX() + gate.getWidth() > width);
			// The canvas grows just enough to hold the gate's right edge.
			assertEquals(gate.getX() + gate.getWidth(), mp.getWidth());
			// The viewport is scrolled fully right to show the gate.
			assertEquals(mp.getWidth() - view.getWidth(), view.getViewPosition().x);
		});
	}

	@Test
	public void disconnectTakesEveryWireOfTheGateOrOfAnInputOutOfModelAndCanvas() {
		edt(() -> {
			setInputs(2);
			setLeds(1);
			InputPanel a = mp.inputpanels.get(0);
			LedPanel led = mp.ledpanels.get(0);
			JGatePanel and = placeGate(window.Tool.and, 200, 150);
			wire(a, 5, 5, and, 5, 5);
			wire(mp.inputpanels.get(1), 5, 5, and, 5, 40);
			wire(and, 45, 22, led, 5, 5);
			// Switching a on makes the later check meaningful: after the disconnect, and's pin 0
			// must drop back to '0'.
			click(a, 5, 5);
			assertTrue(and.ci[0] == '1');

			click(and, 25, 22);
			// Component > Disconnect.
			window.Menu.getMenu(1).getItem(0).doClick();
			assertTrue(mp.shapes.isEmpty());
			assertEquals("", Startup.core.printListLine());
			assertTrue(and.linkinput.isEmpty() && and.linkoutput.isEmpty());
			assertTrue(a.linkoutput.isEmpty() && led.linkinput.isEmpty());
			assertEquals('0', and.ci[0]);

			wire(a, 5, 5, and, 5, 5);
			MenuItem disconnect = a.popupmenu.getItem(0);
			// The input's popup holds an AWT MenuItem, which has no doClick, so the action event
			// is dispatched directly.
			disconnect.dispatchEvent(new ActionEvent(disconnect, ActionEvent.ACTION_PERFORMED, "Disconnect"));
			assertTrue(mp.shapes.isEmpty());
			assertEquals("", Startup.core.printListLine());
			assertTrue(and.linkinput.isEmpty());
		});
	}

	@Test
	public void deleteTakesTheGateItsWiresAndItsCardAway() {
		edt(() -> {
			setInputs(1);
			InputPanel in = mp.inputpanels.get(0);
			JGatePanel gate = placeGate(window.Tool.nor, 200, 150);
			wire(in, 5, 5, gate, 5, 5);
			click(gate, 25, 22);
			// Component > Delete.
			window.Menu.getMenu(1).getItem(1).doClick();

			assertNull(gate.getParent());
			assertTrue(mp.shapes.isEmpty());
			assertTrue(in.linkoutput.isEmpty());
			assertNull(window.graphMan.searchAliasPanel(gate.id));
			assertNull(Startup.data.circuito.searchPiece(gate.id));
			assertEquals("", Startup.core.printListLine());
			assertFalse(window.Menu.getMenu(1).isEnabled());
		});
	}

	@Test
	public void resizeWorkspaceFitsTheCanvasToItsPieces() {
		edt(() -> {
			JGatePanel gate = placeGate(window.Tool.xor, 300, 200);
			// The preferred size is inflated so that the shrink is visible.
			mp.setPreferredSize(new Dimension(3000, 3000));
			// File > Resize Workspace.
			window.Menu.getMenu(0).getItem(1).doClick();
			// The preferred size falls back to the far corner of the single 50x45 gate.
			assertEquals(new Dimension(gate.getX() + 50, gate.getY() + 45), mp.getPreferredSize());
			window.validate();
			// Since the fitted size is smaller than the viewport, the scroll pane stretches the
			// canvas to fill it.
			assertEquals(window.Split.scrollPane.getViewport().getSize(), mp.getSize());
		});
	}
}
