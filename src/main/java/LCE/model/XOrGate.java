/*
 * Holds the two input pins and the output of an exclusive-OR gate, and recomputes the output when
 * asked.
 */
package LCE.model;

class XOrGate extends Gate {
	boolean[] pinI = new boolean[2];
	boolean pinO;

	public XOrGate(int x, int y) {
		super(x, y);
		pinO = false;
		pinI[1] = pinI[0] = false;
	}

	public boolean getInput(int inputnumber) {
		return pinI[inputnumber];
	}

	public void setInput(int inputnumber, boolean value) {
		pinI[inputnumber] = value;
	}

	public boolean getOutput() {
		return pinO;
	}

	public void refreshValue() {
		// True only when the pins differ: (false, true) gives true, while (true, true) gives
		// false.
		pinO = pinI[0] != pinI[1];
		super.refreshOutput();
	}
}
