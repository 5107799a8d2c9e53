package LCE.controller;

import LCE.Startup;
import LCE.model.Data;
import LCE.model.Input;

/**
 * Controller between the view and the Circuit; callers pass and get back integer IDs, never model
 * objects.
 */
public class Core {
    
    /**
     * This also publishes the same Data instance through Startup.data, so the view and the
     * controller share one circuit.
     */
    Data refDati = Startup.data = new Data();

    
    //Metodo che inserisce un nuovo componente nel circuito e fornische
    //il suo ID. Il modelo non deve ritornare Pieces, Gate, ecc, ma solo un intero
    //che rappresenta il suo ID.
    public int createPiece(int type, int x, int y){
        
        return refDati.circuito.insertPiece(type, x, y);
        
    }
    
    //Metodo che cancella il componente con ID passato per parametro
    public void deletePiece(int pieceID){
        
        // The links must be removed first, while the piece can still be found by ID; each removal
        // resets the successor's pin to false.
        refDati.circuito.isolateGate(pieceID);      
        refDati.circuito.deletePiece(pieceID);
        
    }
    
    //Metodo che aggiunge un link tra il componente con input nel pin passato come argomento
    //con il componente passato come secondo parametro.
    //Il metodo dovrebbe ritornare l'ID del link se questo è stato aggiunto, -1 altrimenti.
    public int createLink(int inputID, int outputID, int pin, int pinToSearch){
        
        // The first ID is the piece that will drive the link and the second is the piece it feeds.
        // Returns the link ID, or -1 when refused.
        return refDati.circuito.insertLink(inputID,outputID,pin,pinToSearch);
        
    }
    
    //Metodo che cancella un link con ID passato come parametro
    public void deleteLink(int linkID){
    
        refDati.circuito.deleteLink(linkID);
        
    }
    
    //Metodo che aggiunge una sorgente esterna all'insieme di sorgenti del controllore.
    //Ritorna il controllore dell'elemento
    public int insertInput(){
    
        return refDati.circuito.addInput();
        
    }
    
    //Metodo che elimina una sorgente il cui controllore passato come parametro
    public void deleteInput(int inputID){
        
        refDati.circuito.deleteInput(inputID);
        
    }
    
    //Metodo che aggiunge una destinazione al controllore di LED.
    //Ritorna il controllore del nuovo LED
    public int insertLed(){
    
        return refDati.circuito.addOutput();
        
    }
    
    //Metodo che elimina un controllore il cui ID passato come parametro
    public void deleteOutput(int outputID){
        
        refDati.circuito.deleteOutput(outputID);
        
    }
    
    //Restituisce il valore binario di un componente
    public boolean getInputValue(int componentID, int pin){
        return refDati.circuito.getInputOfPiece(componentID, pin);
    }
    
    //Restituisce il valore binario di un componente
    public boolean getOutputValueOfPiece(int id, int pin){
        return refDati.circuito.getOutputOfPiece(id, pin);
    }
    //Da verificare
    //Elimina tutti i collegamenti di questo componente
    public void isolatePiece(int componentID){
        
        // IDs come from one counter shared by every Piece, so an ID matches at most one of LEDs,
        // inputs or gates. LEDs are tried first, then inputs.
        if(refDati.circuito.searchOutput(componentID)!=null){
            refDati.circuito.isolateOutput(componentID);
        }else{
            if(refDati.circuito.searchInput(componentID)!=null){
                refDati.circuito.isolateInput(componentID);
            }else{
                refDati.circuito.isolateGate(componentID);
            }
        }
        
    }
    
    
    //Imposta il nome di un componente input
    public void setNameOfInput(int componentID, String name){
        
        Input in = refDati.circuito.searchInput(componentID);
        if(in == null){
            return;
        }
        
        in.setName(name);
        
    }
    
    //Restituisce il nome di un componente input
    public String getNameOfInput(int componentID){
        
        Input in = refDati.circuito.searchInput(componentID);
        if(in == null){
            // An unknown ID yields an empty name rather than null.
            return "";
        }
        
        return in.getName();
                
    }
    
    //Imposta il valore binario di un componente
    public void setInputValueOfPiece(int pin, boolean val, int componentID){
        
        refDati.circuito.setInputOfGate(pin, val, componentID);
    }
    
    public boolean getInputValueOfPiece(int id, int pin){
        return refDati.circuito.getInputOfPiece(id, pin);
    }
    
    //Da rivedere
    //Imposta il valore binario di un componente input
    public void setInputValue(int id, boolean bit){
        
        refDati.circuito.setInput(id, bit);
        
    }
    
    
    public String printListPieces(){
     return refDati.circuito.StampaPieces();
    }
    
    
    public String printListLine(){
     return refDati.circuito.StampaLine();
    }
    
    /**
     * This runs one full propagation pass and always reports true.
     */
    public boolean startSimulate(){
        refDati.circuito.refreshCircuit();
        return true;
    }
    
    /**
     * This changes no state.
     */
    public boolean stopSimulate(){
        return true;
    }
    
    public void refreshDate(){
        refDati.circuito.refreshCircuit();
    }
    
    //Imposta il valore binario di un componente Led
    public void setOutputValue(int id, boolean bit){
        refDati.circuito.setLed(id, bit);
    }
    
    public void setPositionOfGate(int id, int x, int y){
        refDati.circuito.setGatePosition(id,x,y);
    }
}
