/*
 * Builds a NAND from an AND and a NOT between two inputs and a led, then starts the simulation
 * from the Simulation menu. It checks that editing is blocked, that input clicks drive every pin
 * and the led, and that a gate tool places nothing. It then checks that Pause gives editing back.
 */
package LCE.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.AbstractButton;
import javax.swing.JMenuItem;

import org.junit.Test;

public class SimulationTest extends WindowTestSupport {

	@Test
	public void playRunsTheCircuitInputClicksDriveTheLedAndPauseGivesEditingBack() {
		edt(() -> {
			setInputs(2);
			setLeds(1);
			InputPanel a = mp.inputpanels.get(0), b = mp.inputpanels.get(1);
			LedPanel led = mp.ledpanels.get(0);
			JGatePanel and = placeGate(window.Tool.and, 200, 150);
			JGatePanel not = placeGate(window.Tool.not, 400, 150);
			wire(a, 5, 5, and, 5, 5);
			wire(b, 5, 5, and, 5, 40);
			wire(and, 45, 22, not, 5, 22);
			wire(not, 45, 22, led, 5, 5);
			// The AND's pin button is fetched before Play so that it can be checked as disabled
			// during the run.
			AbstractButton pinButton = button(window.graphMan.searchAliasPanel(and.id), "0");
			JMenuItem play = window.Menu.getMenu(2).getItem(0), pause = window.Menu.getMenu(2).getItem(1);

			play.doClick();
			assertTrue(mp.circuitsimulate);
			assertFalse(play.isEnabled());
			assertTrue(pause.isEnabled());
			assertFalse(window.Tool.and.isEnabled());
			assertFalse(pinButton.isEnabled());
			// With both inputs off, the AND gives 0 and the NOT gives 1, so the led starts lit.
			assertTrue(led.state);

			// 00 -> 10 -> 11 -> 01
			InputPanel[] clicks = { a, b, a };
			// The clicks a, b, a walk the inputs through 10, 11 and 01. Each step checks every pin
			// and output along the chain.
			for (InputPanel in : clicks) {
				click(in, 5, 5);
				assertEquals(a.state ? '1' : '0', and.ci[0]);
				assertEquals(b.state ? '1' : '0', and.ci[1]);
				assertEquals(a.state && b.state ? '1' : '0', and.co[0]);
				assertEquals(a.state && b.state ? '0' : '1', not.co[0]);
				assertEquals(!(a.state && b.state), led.state);
			}
			int pieces = mp.getComponentCount();
			window.Tool.and.doClick();
			// A click with the AND tool active places nothing while simulating.
			click(mp, 300, 300);
			assertEquals(pieces, mp.getComponentCount());

			pause.doClick();
			assertFalse(mp.circuitsimulate);
			assertTrue(play.isEnabled());
			assertFalse(pause.isEnabled());
			assertTrue(window.Tool.and.isEnabled());
			assertTrue(pinButton.isEnabled());
		});
	}
}
