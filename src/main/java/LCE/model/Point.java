/*
 * Junction that holds one bit and fans it out through up to two outgoing links, one per slot of
 * collegamenti. Link's constructor places itself in a slot through addLink, and refreshValue
 * pushes the bit into every filled slot's link. Circuit uses contain and deleteLink to find and
 * drop those links.
 */
package LCE.model;

class Point extends Piece {
    
    boolean input = false;
    public Link collegamenti[];

    public Point(int x, int y) {
        super(x,y);
        collegamenti = new Link[2];
    }
    
    public boolean contain(Link l){
        
        for(int i=0; i<collegamenti.length; i++)
            if(collegamenti[i]!=null && collegamenti[i].equals(l))
                return true;
        return false;
    }
    
    public boolean addLink(Link l, int pinPoint){
        
        // An occupied slot keeps its link and false is returned; a pinPoint outside 0 to 1 throws
        // ArrayIndexOutOfBoundsException.
        if(l != null && collegamenti[pinPoint] == null){
            collegamenti[pinPoint] = l;
            return true;
        }
        
        return false;
        
    }
    
    public void deleteLink(Link l){
       if(l!=null){
           for(int i=0; i<collegamenti.length; i++)
                if(collegamenti[i]!=null && collegamenti[i].equals(l))
                    collegamenti[i]=null;
       }
    }
    
    @Override
    public boolean getInput(int pin){
        return input;
    }
    
    public boolean getOutput(){
        return input;
    }
    
    public void setInput(int pin, boolean b){
        this.input=b;
    }
    
    
    public void refreshValue(){
        
        for(int i=0; i<collegamenti.length; i++){
            if(collegamenti[i]!=null){
                collegamenti[i].valIn=getOutput();
                collegamenti[i].refresh();
            }    
        }
        
    }
}
