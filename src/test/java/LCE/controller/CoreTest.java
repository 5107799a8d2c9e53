/*
 * Tests the controller's Core on its own, with no window. One test wires each gate type between
 * inputs and a led and checks it row by row against its truth table. Another checks that a link is
 * refused with -1 when its driver already drives one or its pin is already fed, and that deleting
 * a gate clears what it fed. The last checks that unknown ids and gate types are refused and that
 * an empty input name falls back to a default. Each test builds its own Core.
 */
package LCE.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import LCE.model.Data;
import LCE.model.Input;

import org.junit.Test;

public class CoreTest {

	@Test
	public void eachGateComputesItsTruthTable() {
		Core core = new Core();
		// types and tables are parallel arrays: tables[t] gives the expected led value for
		// types[t] in rows 00, 01, 10, 11.
		int[] types = { Data.AND_GATE, Data.NAND_GATE, Data.OR_GATE, Data.NOR_GATE, Data.XOR_GATE, Data.NXOR_GATE };
		// outputs for the inputs 00, 01, 10, 11
		String[] tables = { "0001", "1110", "0111", "1000", "0110", "1001" };
		// Each gate type gets its own two inputs and led in the same Core, so the circuits built
		// by earlier rounds stay but share nothing with the new one.
		for (int t = 0; t < types.length; t++) {
			int a = core.insertInput(), b = core.insertInput(), led = core.insertLed();
			int gate = core.createPiece(types[t], 100, 100);
			// a feeds pin 0 and b feeds pin 1 of the gate; the third argument is the driver's
			// output pin.
			core.createLink(a, gate, 0, 0);
			core.createLink(b, gate, 0, 1);
			core.createLink(gate, led, 0, 0);
			// The row's high bit goes to a and its low bit to b. Row 2, for example, sets a true
			// and b false, so for AND the expected value is tables[0].charAt(2), which is '0'.
			for (int row = 0; row < 4; row++) {
				core.setInputValue(a, row >= 2);
				core.setInputValue(b, row % 2 == 1);
				core.refreshDate();
				// Outputs are read only after refreshDate has run on the new input values.
				assertEquals(tables[t] + " row " + row, tables[t].charAt(row) == '1', core.getOutputValueOfPiece(led, 0));
			}
		}
		// NOT has a single pin, so it is checked apart from the table. With its input never set,
		// the led reads true.
		int in = core.insertInput(), led = core.insertLed();
		int not = core.createPiece(Data.NOT_GATE, 100, 100);
		core.createLink(in, not, 0, 0);
		core.createLink(not, led, 0, 0);
		core.refreshDate();
		assertTrue(core.getOutputValueOfPiece(led, 0));
		core.setInputValue(in, true);
		core.refreshDate();
		assertFalse(core.getOutputValueOfPiece(led, 0));
	}

	@Test
	public void aDriverFeedsOneLinkAPinTakesOneAndADeletedPieceFreesItsSuccessors() {
		Core core = new Core();
		int a = core.insertInput(), b = core.insertInput(), led = core.insertLed();
		int or = core.createPiece(Data.OR_GATE, 100, 100);
		int and = core.createPiece(Data.AND_GATE, 200, 100);
		assertTrue(core.createLink(a, or, 0, 0) >= 0);
		// a already drives a link into pin 0, so a second link from a is refused even though it
		// targets a free pin.
		assertEquals("an input drives one link", -1, core.createLink(a, or, 0, 1));
		assertEquals("a pin is fed by one link", -1, core.createLink(b, or, 0, 0));
		assertTrue(core.createLink(or, led, 0, 0) >= 0);
		// or already drives the led, so it may not drive a second piece.
		assertEquals("a gate drives one link", -1, core.createLink(or, and, 0, 0));

		core.setInputValue(a, true);
		core.refreshDate();
		assertTrue(core.getOutputValueOfPiece(led, 0));
		// The led reads false at once, with no refreshDate, and no link is left. a is then free
		// again to drive the and gate.
		core.deletePiece(or);
		assertFalse(core.getOutputValueOfPiece(led, 0));
		assertEquals("", core.printListLine());
		assertTrue(core.createLink(a, and, 0, 0) >= 0);
	}

	@Test
	public void unknownIdsAndTypesAreRefusedAndAnEmptyNameGivesTheDefault() {
		Core core = new Core();
		int led = core.insertLed();
		assertEquals("no such driver", -1, core.createLink(12345, led, 0, 0));
		// A type code just past Data.POINT is refused.
		assertEquals("no such gate type", -1, core.createPiece(Data.POINT + 1, 100, 100));
		// An empty name gives X followed by the piece's id.
		Input in = new Input(0, 0, new String(""));
		assertEquals("X" + in.getID(), in.getName());
	}
}
