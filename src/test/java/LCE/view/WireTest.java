/*
 * Checks, on the event dispatch thread, how the line, junction and delete-line tools of the main
 * panel add and remove wires between input panels, gates and LEDs. Each test compares the panel's
 * drawn shapes with the model core's link count, so view and model must change together, and then
 * clicks inputs to confirm the signals reach the simulation.
 */
package LCE.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import LCE.Startup;
import LCE.model.Data;

import org.junit.Test;

public class WireTest extends WindowTestSupport {

	/**
	 * Counts the newline characters in the core's link listing: split with limit -1 keeps the
	 * trailing empty piece, so "x\ny\n" gives three pieces and a result of 2.
	 */
	private static int modelLinks() {
		return Startup.core.printListLine().split("\n", -1).length - 1;
	}

	@Test
	public void theLineToolWiresInputsGatesAndLedsInEitherOrder() {
		edt(() -> {
			setInputs(3);
			setLeds(2);
			InputPanel a = mp.inputpanels.get(0), b = mp.inputpanels.get(1), c = mp.inputpanels.get(2);
			LedPanel led = mp.ledpanels.get(0), direct = mp.ledpanels.get(1);
			JGatePanel and = placeGate(window.Tool.and, 200, 150);
			JGatePanel not = placeGate(window.Tool.not, 400, 150);

			// Wires are drawn from either end, such as from a gate pin to an input or from a LED
			// to a gate output, and the asserts below expect all five to be accepted and both tool
			// flags cleared.
			wire(a, 5, 5, and, 5, 5);
			wire(and, 5, 40, b, 5, 5);
			wire(and, 45, 22, not, 5, 22);
			wire(led, 5, 5, not, 45, 22);
			wire(direct, 5, 5, c, 5, 5);
			assertEquals(5, mp.shapes.size());
			assertEquals(5, modelLinks());
			assertFalse(mp.butlineact);
			assertFalse(window.Tool.butselected);

			// With every input low the AND gives 0 and the NOT drives the LED high; after a and b
			// are clicked the LED is expected low.
			assertTrue(output(led));
			click(a, 5, 5);
			click(b, 5, 5);
			assertFalse(output(led));
			assertEquals('0', led.ci[0]);
			click(c, 5, 5);
			assertTrue(output(direct));
		});
	}

	@Test
	public void aFedPinOrLedAndAnInputOrOutputThatDrivesAWireTakeNoSecondWire() {
		edt(() -> {
			setInputs(3);
			setLeds(2);
			InputPanel a = mp.inputpanels.get(0), b = mp.inputpanels.get(1), c = mp.inputpanels.get(2);
			LedPanel fed = mp.ledpanels.get(0), free = mp.ledpanels.get(1);
			JGatePanel and = placeGate(window.Tool.and, 200, 150);
			wire(b, 5, 5, and, 5, 40);
			wire(and, 45, 22, fed, 5, 5);
			wire(a, 5, 5, and, 5, 5);

			// The four attempts below are expected to be refused, since the AND output, the fed
			// LED and a each already have a wire.
			wire(and, 45, 22, free, 5, 5);
			cancel();
			wire(c, 5, 5, and, 5, 5);
			cancel();
			wire(c, 5, 5, fed, 5, 5);
			cancel();
			wire(a, 5, 5, free, 5, 5);
			cancel();
			// a gate output cannot feed an input, nor a LED a gate input
			JGatePanel or = placeGate(window.Tool.or, 400, 150);
			wire(or, 45, 22, c, 5, 5);
			cancel();
			wire(or, 5, 5, free, 5, 5);
			cancel();

			assertEquals(3, mp.shapes.size());
			assertEquals(3, modelLinks());
			assertTrue(free.linkinput.isEmpty());
			assertTrue(c.linkoutput.isEmpty());
		});
	}

	@Test
	public void aJunctionSplitsAWireKeepsItsValueAndFeedsABranch() {
		edt(() -> {
			setInputs(1);
			setLeds(1);
			InputPanel in = mp.inputpanels.get(0);
			LedPanel led = mp.ledpanels.get(0);
			JGatePanel not = placeGate(window.Tool.not, 200, 250);
			wire(in, 5, 5, led, 5, 5);
			LinkShape line = mp.shapes.get(0);

			window.Tool.spot.doClick();
			// With the junction tool, a click on the wire at y 49 replaces it with two halves that
			// meet at a new spot, which the model records as a POINT.
			click(mp, 300, 49);
			JSpotPanel spot = (JSpotPanel) mp.getComponent(mp.getComponentCount() - 1);
			assertFalse(mp.shapes.contains(line));
			assertEquals(2, mp.shapes.size());
			assertEquals(2, modelLinks());
			assertEquals(Data.POINT, Startup.data.circuito.typeOfGate(spot.id));

			// While the junction is pending, a click on the NOT input adds a third wire as a
			// branch.
			click(not, 5, 22);
			assertEquals(3, mp.shapes.size());
			assertEquals(3, modelLinks());
			assertFalse(mp.spottmp);
			assertFalse(window.Tool.butselected);

			click(in, 5, 5);
			assertTrue(output(led));
			assertFalse(output(not));
			click(in, 5, 5);
			assertFalse(output(led));
			assertTrue(output(not));
		});
	}

	@Test
	public void theDeleteLineToolTakesTheClickedWireOutAndWhatItFedReadsZero() {
		edt(() -> {
			setInputs(2);
			setLeds(1);
			InputPanel a = mp.inputpanels.get(0), b = mp.inputpanels.get(1);
			LedPanel led = mp.ledpanels.get(0);
			JGatePanel or = placeGate(window.Tool.or, 200, 150);
			wire(a, 5, 5, or, 5, 5);
			wire(b, 5, 5, led, 5, 5);
			click(a, 5, 5);
			click(b, 5, 5);
			assertEquals('1', or.ci[0]);
			assertTrue(output(led));

			window.Tool.rubber.doClick();
			click(mp, 100, 49);
			assertEquals(1, mp.shapes.size());
			assertEquals(1, modelLinks());
			assertTrue(a.linkoutput.isEmpty() && or.linkinput.isEmpty());
			assertEquals('0', or.ci[0]);
			assertFalse(Startup.core.getInputValueOfPiece(or.id, 0));
			assertFalse(mp.butrupper);

			// The rubber tool is chosen again because its flag is cleared after one deletion.
			window.Tool.rubber.doClick();
			click(mp, 100, 99);
			assertTrue(mp.shapes.isEmpty());
			assertFalse(output(led));
			assertEquals('0', led.ci[0]);
		});
	}
}
