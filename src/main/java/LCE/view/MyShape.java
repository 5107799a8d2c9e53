/*
 * Base for drawable items: a Shape that subclasses build in makeShape, plus an id.
 */
package LCE.view;

import java.awt.Shape;

public abstract class MyShape {

	protected Shape shape; 
	
	public int id;
	
    public Shape getShape() {
    	return shape;
	}

    public abstract void makeShape();
    
    
}
