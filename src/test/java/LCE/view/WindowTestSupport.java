package LCE.view;

import static org.junit.Assert.assertEquals;

import LCE.Startup;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.lang.reflect.InvocationTargetException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;

/**
 * Starts the program as its main does, under Xvfb, and drives the real window: buttons are
 * clicked with doClick, spinners set, mouse events dispatched to the panels on the event thread.
 */
public abstract class WindowTestSupport {

	protected GUI window;
	protected MiddlePanel mp;
	protected final List<Throwable> thrown = new CopyOnWriteArrayList<Throwable>();

	@Before
	public void startProgram() throws Exception {
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> thrown.add(e));
		Startup.main(new String[0]);
		SwingUtilities.invokeAndWait(() -> {
		});
		window = Startup.window;
		mp = window.Split.MP;
	}

	@After
	public void closeProgram() {
		edt(() -> {
			for (Window w : Window.getWindows())
				w.dispose();
		});
		assertEquals("exceptions on the event thread", Collections.emptyList(), thrown);
	}

	protected static void edt(Runnable r) {
		try {
			SwingUtilities.invokeAndWait(r);
		} catch (InvocationTargetException e) {
			if (e.getCause() instanceof Error)
				throw (Error) e.getCause();
			throw new RuntimeException(e.getCause());
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	protected static void click(Component c, int x, int y) {
		mouse(c, MouseEvent.MOUSE_CLICKED, x, y, 0);
	}

	protected static void mouse(Component c, int id, int x, int y, int modifiers) {
		c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), modifiers, x, y, 1, false,
				MouseEvent.BUTTON1));
	}

	protected void setInputs(int n) {
		window.Split.SP.Jspin1.setValue(n);
	}

	protected void setLeds(int n) {
		window.Split.SP.Jspin2.setValue(n);
	}

	protected JGatePanel placeGate(JButton tool, int x, int y) {
		tool.doClick();
		click(mp, x, y);
		return (JGatePanel) mp.getComponent(mp.getComponentCount() - 1);
	}

	/** The Line tool, then a click on each end; pins are given in the panels' own coordinates. */
	protected void wire(Component first, int x1, int y1, Component second, int x2, int y2) {
		window.Tool.line.doClick();
		click(first, x1, y1);
		click(second, x2, y2);
	}

	protected static boolean output(JLinkablePanel p) {
		return Startup.core.getOutputValueOfPiece(p.id, 0);
	}

	/** The card on show in the south panel. */
	protected InfoGatePanel shownCard() {
		for (Component c : window.Split.SP.IGP.getComponents())
			if (c.isVisible())
				return (InfoGatePanel) c;
		return null;
	}

	/** The first component of the given kind inside c that passes the test, searched depth first. */
	protected static <T extends Component> T find(Container c, Class<T> type, Predicate<T> test) {
		for (Component child : c.getComponents()) {
			if (type.isInstance(child) && test.test(type.cast(child)))
				return type.cast(child);
			if (child instanceof Container) {
				T found = find((Container) child, type, test);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	protected static AbstractButton button(Container c, String text) {
		return find(c, AbstractButton.class, b -> text.equals(b.getText()));
	}

	protected static JTextField textField(Container c) {
		return find(c, JTextField.class, f -> true);
	}

	/** Ends the tool in use with a click on empty canvas. */
	protected void cancel() {
		click(mp, 300, 380);
	}

	/** Starts an action that asks for confirmation, then answers the dialog with the given button. */
	protected static void answer(Runnable asks, String answer) throws Exception {
		SwingUtilities.invokeLater(asks);
		for (int i = 0; i < 200; i++) {
			Thread.sleep(25);
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing()) {
					AbstractButton b = button((JDialog) w, answer);
					edt(() -> b.doClick());
					return;
				}
		}
		throw new AssertionError("no confirmation dialog");
	}
}
