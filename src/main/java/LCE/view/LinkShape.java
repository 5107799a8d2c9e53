package LCE.view;

import java.awt.Point;
import java.awt.geom.GeneralPath;
import java.util.ArrayList;

public class LinkShape extends MyShape{
	
	Point p1,p2;
	int pinI,pinO;
	JLinkablePanel inputgate,outputgate;
	ArrayList<Point> pointOfPaint= new ArrayList<Point>();
	
	 
	public LinkShape(InputPanel p1,JLinkablePanel p2, int id) {
		shape=new GeneralPath();
		this.p1=p1.effetiveLink;
		this.p2=p2.effetiveLink;
		pinI=p1.currentPin;
		pinO=p2.currentPin;
		this.inputgate=p1;
		this.outputgate=p2;
		this.id=id;
		makeShape();
	}
	
	public LinkShape(JLinkablePanel p1,JLinkablePanel p2, int id) {
		shape=new GeneralPath();
		this.p1=p1.effetiveLink;
		this.p2=p2.effetiveLink;
		pinI=p1.currentPin;
		pinO=p2.currentPin;
		this.inputgate=p1;
		this.outputgate=p2;
		this.id=id;
		makeShape();
	}

	public LinkShape(LedPanel p1,JLinkablePanel p2, int id) {
		shape=new GeneralPath();
		this.p1=p1.effetiveLink;
		this.p2=p2.effetiveLink;
		pinI=p1.currentPin;
		pinO=p2.currentPin;
		this.inputgate=p1;
		this.outputgate=p2;
		this.id=id;
		makeShape();
	}
	


	
	@Override
	public void makeShape() {
		int yto=0; 
		int Dy=0; 
		int Dx;
		
		if(p1.y<p2.y)
			yto=-40;
		else
			yto=40;
		
		if(pinO==1) // pinO fa riferimento dall'uscita quale linea devo paintare
			Dx=10;   // Dx=D del pinO
		else
			Dx=20;
		
		pointOfPaint.clear();
		
		if(inputgate instanceof JGatePanel || inputgate instanceof InputPanel){
			if (p1.x<p2.x){  // if line is posed to the right side
				pointOfPaint.add(new Point(p1.x,p1.y));
				pointOfPaint.add(new Point(p1.x+Dx,p1.y));
				pointOfPaint.add(new Point(p2.x-Dx,p1.y));
				pointOfPaint.add(new Point(p2.x-Dx,p2.y));
				pointOfPaint.add(new Point(p2.x,p2.y));
			}
			else{ // if line to left side of the gate input
				pointOfPaint.add(new Point(p1.x,p1.y));
				pointOfPaint.add(new Point(p1.x+Dx,p1.y));
				pointOfPaint.add(new Point(p1.x+Dx,p2.y+yto));
				pointOfPaint.add(new Point(p2.x-Dx,p2.y+yto));
				pointOfPaint.add(new Point(p2.x-Dx,p2.y));
				pointOfPaint.add(new Point(p2.x,p2.y));
			}
		}
		
		if(inputgate instanceof JSpotPanel && !(outputgate instanceof JSpotPanel) ){
			if (pinI==1){   // the right pin of spot
				if (p1.x<p2.x){  // if line is posed to the right side of the spot
					pointOfPaint.add(new Point(p1.x,p1.y));
					pointOfPaint.add(new Point(p1.x,p2.y));
					pointOfPaint.add(new Point(p2.x,p2.y));
				}
				else{ // if line to left side of the point
					pointOfPaint.add(new Point(p1.x,p1.y));
					pointOfPaint.add(new Point(p1.x,p2.y+yto));
					pointOfPaint.add(new Point(p2.x-Dx,p2.y+yto));
					pointOfPaint.add(new Point(p2.x-Dx,p2.y));
					pointOfPaint.add(new Point(p2.x,p2.y));
				}
			}
			else{ // the left pin of spot
				if (p1.x<p2.x){  // if line is posed to the right side of the spot
					pointOfPaint.add(new Point(p1.x,p1.y));
					pointOfPaint.add(new Point(p1.x+10,p1.y));
					pointOfPaint.add(new Point(p1.x+10,p2.y));
					pointOfPaint.add(new Point(p2.x,p2.y));
				}
				else{ // if line to left side of the point
					pointOfPaint.add(new Point(p1.x,p1.y));
					pointOfPaint.add(new Point(p1.x+10,p1.y));
					pointOfPaint.add(new Point(p1.x+10,p2.y+yto));
					pointOfPaint.add(new Point(p2.x-Dx,p2.y+yto));
					pointOfPaint.add(new Point(p2.x-Dx,p2.y));
					pointOfPaint.add(new Point(p2.x,p2.y));
				}	
			}
		}
		
		
		if(inputgate instanceof JSpotPanel && outputgate instanceof JSpotPanel ){
			if (pinI==1){   // the right pin of spot
				if (p1.x<p2.x){  // if line is posed to the right side of the spot
					pointOfPaint.add(new Point(p1.x,p1.y));
					pointOfPaint.add(new Point(p1.x+10,p1.y));
					pointOfPaint.add(new Point(p1.x+10,p2.y));
					pointOfPaint.add(new Point(p2.x,p2.y));
				}
				else{ // if line to left side of the point
					pointOfPaint.add(new Point(p1.x,p1.y));
					pointOfPaint.add(new Point(p1.x,p2.y+yto));
					pointOfPaint.add(new Point(p2.x-Dx,p2.y+yto));
					pointOfPaint.add(new Point(p2.x-Dx,p2.y));
					pointOfPaint.add(new Point(p2.x,p2.y));
				}
			}
			else{ // the left pin of spot
				if (p1.x<p2.x){  // if line is posed to the right side of the spot
					pointOfPaint.add(new Point(p1.x,p1.y));
					pointOfPaint.add(new Point(p1.x+10,p1.y));
					pointOfPaint.add(new Point(p1.x+10,p2.y));
					pointOfPaint.add(new Point(p2.x,p2.y));
				}
				else{ // if line to left side of the point
					pointOfPaint.add(new Point(p1.x,p1.y));
					pointOfPaint.add(new Point(p1.x+10,p1.y));
					pointOfPaint.add(new Point(p1.x+10,p2.y+yto));
					pointOfPaint.add(new Point(p2.x-Dx,p2.y+yto));
					pointOfPaint.add(new Point(p2.x-Dx,p2.y));
					pointOfPaint.add(new Point(p2.x,p2.y));
				}	
			}
		}
		
		if (!pointOfPaint.isEmpty()){
			((GeneralPath)shape).reset();
			((GeneralPath)shape).moveTo(pointOfPaint.get(0).x,pointOfPaint.get(0).y);
			
			for (int i=1;i<pointOfPaint.size();i++)
				((GeneralPath)shape).lineTo(pointOfPaint.get(i).x,pointOfPaint.get(i).y);
			
		}
	}
	
	public void refreshLink(Point l,boolean isinput){
		
		if(!isinput){
			p2=l;
			

		}
		else{
			p1=l;
		}
			
		makeShape();
	}
	
	
	public Point containsSpot(Point p) {
		// cerco la linea tracciata e controllo cosa c'è 
		// nell'intervallo di meno 5 erro e p
		// se così non fosse controllo l'intervallo tra p e più 5 erro
		
		// l'idea è che cerco su tutto il percoso un punto
		// nell'intervallo es. esiste un punto nell'intervallo
		// tra 180 e 190. assumendo errore di 5 pixel mi basta
		// cercare punti tra 175 e 195. mi blocco al primo trovato
		for (int i=0;i<pointOfPaint.size()-1;i++){
			Point tmpPoint1=pointOfPaint.get(i);
			Point tmpPoint2=pointOfPaint.get(i+1);
			if (tmpPoint1.x==tmpPoint2.x){
				if (tmpPoint1.y<tmpPoint2.y&&tmpPoint1.y<=p.y&&tmpPoint2.y>=p.y || 
					tmpPoint1.y>tmpPoint2.y&&tmpPoint1.y>=p.y&&tmpPoint2.y<=p.y )
					if(p.x>=tmpPoint1.x-5&&p.x<=tmpPoint2.x+5)
						return new Point(tmpPoint1.x,p.y);
						
			}
			if (tmpPoint1.y==tmpPoint2.y){
				if (tmpPoint1.x<tmpPoint2.x&&tmpPoint1.x<=p.x&&tmpPoint2.x>=p.x || 
						tmpPoint1.x>tmpPoint2.x&&tmpPoint1.x>=p.x&&tmpPoint2.x<=p.x )
						if(p.y>=tmpPoint1.y-5&&p.y<=tmpPoint2.y+5)
							return new Point(p.x,tmpPoint1.y);

			}
		}
		return null;
	}
	

	

	
	
}
