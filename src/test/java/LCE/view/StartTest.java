/*
 * Checks the window as the program starts it: title, menu layout, a toolbar of ten components, the
 * canvas as the scroll pane's view with no layout, and the south panel's parts. It also checks
 * that File > New replaces the window with an empty circuit and that Exit and the close button ask
 * for confirmation. The last two tests check that the south panel refits its parts on resize and
 * that its refresh button lists the links and then the pieces.
 */
package LCE.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import LCE.Startup;

import java.awt.event.WindowEvent;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class StartTest extends WindowTestSupport {

	@Test
	public void theWindowOpensWithItsMenuToolBarCanvasAndSouthPanel() {
		edt(() -> {
			assertEquals("Logic Circuit Editor v1.0", window.getTitle());
			// A null entry marks a separator, for which JMenu.getItem returns null.
			String[][] menus = { { "File", "New", "Resize Workspace", null, "Exit" },
					{ "Component", "Disconnect", "Delete" }, { "Simulation", "Play", "Pause" } };
			for (int m = 0; m < menus.length; m++) {
				JMenu menu = window.Menu.getMenu(m);
				assertEquals(menus[m][0], menu.getText());
				for (int i = 1; i < menus[m].length; i++)
					assertEquals(menus[m][i], menu.getItem(i - 1) == null ? null : menu.getItem(i - 1).getText());
			}
			assertEquals(10, window.Tool.getComponentCount());
			assertSame(mp, window.Split.scrollPane.getViewport().getView());
			assertTrue(mp.isShowing());
			assertNull(mp.getLayout());
			assertTrue(window.Split.SP.Jspin1.isShowing());
			assertTrue(window.Split.SP.Jspin2.isShowing());
			assertTrue(window.Split.SP.listcomponent.isShowing());
			assertTrue(window.Split.SP.JButt1.isShowing());
		});
	}

	@Test
	public void newGivesAFreshEmptyCircuitInAFreshWindow() {
		edt(() -> {
			setInputs(1);
			placeGate(window.Tool.and, 200, 150);
			window.Menu.getMenu(0).getItem(0).doClick();
		});
		// A second block on the event thread runs after New has made the new window. The old
		// window is then disposed, and Startup.window points to a fresh one with no pieces and an
		// empty canvas.
		edt(() -> {
			assertFalse(window.isDisplayable());
			assertNotSame(window, Startup.window);
			assertTrue(Startup.window.isShowing());
			assertEquals("", Startup.core.printListPieces());
			assertEquals(0, Startup.window.Split.MP.getComponentCount());
		});
	}

	@Test
	public void exitAndTheCloseButtonAskFirstAndCloseOnYes() throws Exception {
		// Exit is item 3 because the separator takes index 2.
		JMenuItem exit = window.Menu.getMenu(0).getItem(3);
		// Answering No leaves the window open.
		answer(exit::doClick, "No");
		edt(() -> assertTrue(window.isShowing()));
		answer(() -> window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING)), "Yes");
		edt(() -> assertFalse(window.isDisplayable()));

		// The program is started again so that Exit answered Yes can be checked on a new window.
		// The empty invokeAndWait waits for the startup work queued on the event thread.
		Startup.main(new String[0]);
		SwingUtilities.invokeAndWait(() -> {
		});
		GUI second = Startup.window;
		answer(second.Menu.getMenu(0).getItem(3)::doClick, "Yes");
		edt(() -> assertFalse(second.isDisplayable()));
	}

	@Test
	public void theSouthPanelKeepsItsPartsFittedWhenTheWindowIsResized() {
		edt(() -> {
			window.setSize(1000, 700);
			window.validate();
		});
		// the resize reaches the listener through the event queue
		edt(() -> {
			SouthPanel sp = window.Split.SP;
			// These sizes are the ones the south panel's resize listener sets: the cards get the
			// panel's width minus 400 and its full height, the list gets the full height, and the
			// button sits 20 above the bottom.
			assertEquals(sp.getWidth() - 400, sp.IGP.getWidth());
			assertEquals(sp.getHeight(), sp.IGP.getHeight());
			assertEquals(sp.getHeight(), sp.listcomponentScrollPane.getHeight());
			assertEquals(sp.getHeight() - 20, sp.JButt1.getY());
		});
	}

	@Test
	public void theRefreshButtonListsTheLinksAndThePieces() {
		edt(() -> {
			setInputs(1);
			setLeds(1);
			wire(mp.inputpanels.get(0), 5, 5, mp.ledpanels.get(0), 5, 5);
			window.Split.SP.JButt1.doClick();
			String list = window.Split.SP.listcomponent.getText();
			// The listing is the links' text followed by the pieces' text. With one wire in place,
			// it starts with the link line.
			assertEquals(Startup.core.printListLine() + Startup.core.printListPieces(), list);
			assertTrue(list.startsWith("Linea ID:"));
			assertTrue(list.contains("LCE.model.Input") && list.contains("LCE.model.Led"));
		});
	}
}
