/*
 * A text field that carries an integer tag, idinput, fixed at construction.
 */
package LCE.view;

import javax.swing.JTextField;

class MYJTextField extends JTextField {
	
		public int idinput;
		
		public MYJTextField(int i){
			idinput=i;
		}
}
