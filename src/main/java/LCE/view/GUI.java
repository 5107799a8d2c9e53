/*
 * Builds the main editor window: a menu bar, a gate toolbar on top and a split panel in the
 * centre, all wired to one GraphicsManager. The constructor must create Tool before the
 * GraphicsManager, because that constructor reads gui.Tool and gui.Menu. Split must exist before
 * initializesGraphicsManager, which hands the manager to the panels and to the simulation menu
 * items. Closing the window asks for confirmation before disposing it.
 */
package LCE.view;

import LCE.Startup;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

public final class GUI extends JFrame {

	GraphicsManager graphMan;// manager della grafica

	JMenuBar Menu;// barra menu in alto
	ToolGateBar Tool;// barra tool porta in alto
	JSplitMiddlePanel Split;// Pannello spazi nel centro

	JFileChooser fileChooser;// Apri pannello i file

	/**
	 * Loaded through the class loader, so the logo is found on the classpath, including inside a
	 * jar.
	 */
	Image iconprogram = Toolkit
			.getDefaultToolkit()
			.getImage(
					Startup.class.getClassLoader().getResource(
							"LCE/view/resources/img/logo.gif"));

	public Action loadAction;
	public Action saveAction;
	public Action cutAction;
	public Action copyAction;
	public Action pasteAction;

	public GUI() {

		super("Logic Circuit Editor v1.0");
		setLayout(new BorderLayout());
		setSize(800, 600);
		setPreferredSize(new Dimension(400, 300));
		// With this setting only the windowClosing handler below decides whether the frame is
		// disposed.
		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		setIconImage(iconprogram);
		createMenu();
		Tool = new ToolGateBar();
		graphMan = new GraphicsManager(this);
		Split = new JSplitMiddlePanel();

		initializesGraphicsManager();

		// Centres the frame: on a 1920x1080 screen an 800x600 window lands at (560, 240).
		setLocation(
				(Toolkit.getDefaultToolkit().getScreenSize().width - getWidth()) / 2,
				(Toolkit.getDefaultToolkit().getScreenSize().height - getHeight()) / 2);

		addWindowListener(new WindowAdapter() {

			public void windowClosing(WindowEvent e) {

				if (JOptionPane.showConfirmDialog(e.getWindow(),
						"Do you really want to quit?", "Exit confirmation",
						JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
					e.getWindow().dispose();
				}

			}

			public void windowOpened(WindowEvent e) {
				// Gives the middle panel focus once the window first shows, so it holds focus
				// without a click.
				Split.MP.requestFocusInWindow();
			}

		});

		setResizable(true);
		setJMenuBar(Menu);
		add(Tool, BorderLayout.PAGE_START);
		add(Split, BorderLayout.CENTER);
		setVisible(true);

	}

	public void initializesGraphicsManager() {
		graphMan.initializesSplitComponents(this);
		Split.MP.initializesRefGraphicsManager(graphMan);
		Split.SP.initializesRefGraphicsManager(graphMan);
		Tool.initializesGraphicsManager(graphMan);
		initializesGraphicsManagerInMenu();
	}

	public void initializesGraphicsManagerInMenu() {

		// Walks every item of every menu and passes the manager to the PAUSE, PLAY and RESIZE
		// items. Separators come back as null and fail every instanceof test. Reads Menu, so
		// createMenu must have run before this.
		for (int idx = 0; idx < Menu.getMenuCount(); idx++) {

			for (int idx1 = 0; idx1 < Menu.getMenu(idx).getItemCount(); idx1++) {

				if (Menu.getMenu(idx).getItem(idx1) instanceof JMenuItemPAUSE) {
					((JMenuItemPAUSE) Menu.getMenu(idx).getItem(idx1))
							.initializesRefGraphicsManager(graphMan);
				}

				if (Menu.getMenu(idx).getItem(idx1) instanceof JMenuItemPLAY) {
					((JMenuItemPLAY) Menu.getMenu(idx).getItem(idx1))
							.initializesRefGraphicsManager(graphMan);
				}

				if (Menu.getMenu(idx).getItem(idx1) instanceof JMenuItemRESIZE) {
					((JMenuItemRESIZE) Menu.getMenu(idx).getItem(idx1))
							.initializesRefGraphicsManager(graphMan);
				}

			}
		}

	}

	protected void createMenu() {

		// Crea il menù in alto della barra.

		Menu = new JMenuBar();

		// ////////MENU FILE
		JMenu File = new JMenu("File");
		JMenuItem New = new JMenuItem("New");
		JMenuItem Exit = new JMenuItem("Exit");

		// ////////MENU COMPONENT
		JMenu Comp = new JMenu("Component");
		JMenuItem Disc = new JMenuItem("Disconnect");
		JMenuItem Del = new JMenuItem("Delete");
		// ////////MENU SIMULAZIONE
		JMenu Sim = new JMenu("Simulation");
		JMenuItemPAUSE Pause = new JMenuItemPAUSE("Pause");
		// Play and Pause each hold a reference to the other, so Pause receives Play right after
		// both exist.
		JMenuItemPLAY Play = new JMenuItemPLAY("Play", Pause);
		Pause.setPlay(Play);
		JMenuItemRESIZE ReSpace = new JMenuItemRESIZE("Resize Workspace");

		// ////////New Button
		New.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				// A fresh, empty circuit in a fresh window, as at start.
				GUI.this.dispose();
				Startup.main(new String[0]);
			}
		});

		// ////////Exit Button
		Exit.addActionListener(new AbstractAction("Esci") {
			// Disposes Startup.window rather than this frame, so it relies on this GUI being that
			// window.
			public void actionPerformed(ActionEvent ae) {
				if (JOptionPane.showConfirmDialog(Startup.window,
						"Do you really want to quit?", "Exit confirmation",
						JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
					Startup.window.dispose();
				}
			}
		});

		// /////Disconnect button
		Disc.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				// Isolates the selected component: the id comes from selectedComp, and the panel
				// is looked up by that same id.
				graphMan.isolateJLinkablePanel(graphMan
						.getSelectedJLinkablePanel(), graphMan
						.searchJLinkablPanel(graphMan.selectedComp));
			}

		});

		// /////Cancella bottone
		Del.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {
				graphMan.searchDeleteSelected();
			}

		});

		File.add(New);
		File.add(ReSpace);
		File.addSeparator();
		File.add(Exit);
		Comp.add(Disc);
		Comp.add(Del);
		// Component is the second menu added below, so setMenuEnabled(1, true) is what enables it
		// later.
		Comp.setEnabled(false);
		Sim.add(Play);
		Sim.add(Pause);
		// Only Play can be chosen at startup.
		Pause.setEnabled(false);

		Menu.add(File);
		Menu.add(Comp);
		Menu.add(Sim);

	}

}
