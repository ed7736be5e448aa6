package com.ibm.pdp.pacbase.views;

import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.framework.interfaces.IControler;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacAbstractWLine;
import com.ibm.pdp.mdl.pacbase.PacCDLineDataStructure;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.mdl.pacbase.PacDataStructureCall;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacWLineF;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;

import java.util.Iterator;

import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * Delete action
 */
public class DeleteAction {

	//master object of type IControler
	private IControler  _controler = null;
	
	//radical entity
	private RadicalEntity  _radicalEntity = null;
	
	//object to delete
	private EObject	_objToDelete = null;
	
	//parent object of the deleted object
	private EObject _parentOfDeletedObject =  null;	

	/**
	 * Create an instance of this action
	 * @param controler master object of type IControler
	 * @param radicalEntity main radical
	 * @param objToDelete object to be deleted
	 * @param parentOfDeletedObject parent object of the deleted object
	 * 
	 */
	public DeleteAction(IControler controler ,  RadicalEntity radicalEntity, EObject objToDelete, 
						EObject parentOfDeletedObject) {
		
		// The object and its parent are fixed here; executeDelete picks the removal strategy from
		// their types.
		_controler = controler;
		_radicalEntity =  radicalEntity;
		_objToDelete = objToDelete;
		_parentOfDeletedObject =  parentOfDeletedObject;
	}
	
	
	/**
	 * Delete of a PacCDLine in a Pacbase program
	 */
	private void executeDeleteCDLine() {
		
		// Only a program holds CD lines here; for any other radical nothing is removed.
		if (_radicalEntity instanceof PacProgram) {
			((PacProgram)_radicalEntity).getCDLines().remove(_objToDelete);
		}
	}
	
	/**
	 * Delete of a PacCPLine in a Pacbase radical
	 */
	private void executeDeleteMacroLine() {
	
		if (_radicalEntity instanceof PacProgram) {
			((PacProgram)_radicalEntity).getCPLines().remove(_objToDelete);
		}
		else if (_radicalEntity instanceof PacAbstractDialog) {
			((PacAbstractDialog)_radicalEntity).getCPLines().remove(_objToDelete);
		}
	}

	 /**
     * Delete a PacSegmentCall in a PacDataStructureCall
     */
    private void executeDeletePacSegmentCallInCDLine() {
    	
    	// Removes one segment from a CD line. No explicit segment calls means every segment of the
    	// structure is included, so the remaining segments are then listed explicitly. Removing
    	// the last segment removes the whole data structure call.
    	PacDataStructureCall pacdsc = null;
    	EList segmentCalls = null;
    	
    	PacCDLineDataStructure parentObject = (PacCDLineDataStructure)_parentOfDeletedObject;
    	   	
    	EList dsCallList = parentObject.getDataStructureCalls();

    	//one PacDataStructureCall in DataStructureCall ?
    	if(dsCallList.size() == 1) {    		   
    	
    		pacdsc = (PacDataStructureCall)dsCallList.get(0);
    		
    		//segment Call list
    		segmentCalls = pacdsc.getSegmentCalls();
    		
    		//no segmentCalls found
    		boolean noSegmentCall = (segmentCalls.size() == 0) ? true: false;
    		
    		//list of components (data)
        	EList componentsWLineF =  pacdsc.getDataStructure().getComponents(); 
        	    	
    		//count the segments   		
    		if(componentsWLineF.size() == 1){     			    			
    		
    			// A structure with a single segment cannot keep a call without it, so the CD
    			// line's calls are emptied.
    			EList pacdcList = parentObject.getDataStructureCalls(); 
    			pacdcList.clear();
    			
    		}
    		//more than one segment
    		else {  			
    			
    			if(noSegmentCall) {
    				 
    				// Add a call for every segment except the deleted one, matched by name. E.g.
    				// CL10, CL20, CL30 minus CL20 gives calls for CL10 and CL30.
    				Iterator it = componentsWLineF.iterator();
    				while(it.hasNext()) {
    					
    					DataCall dc = (DataCall)it.next();
    					DataAggregate da = (DataAggregate)dc.getDataDefinition();
    					
    					//exclude seg to delete
    					if(! da.getName().equals(((PacSegmentCall)_objToDelete).getSegment().getName())){
    				
    						PacSegmentCall newpsc = PacbaseFactory.eINSTANCE.createPacSegmentCall();
        					newpsc.setSegment(da);
        					segmentCalls.add(newpsc);
    					}        					
    				}   				    				
    			}
    			else {
    				
    				//only one segmentCalls remain
    				if(segmentCalls.size() == 1) {
    					
    					// The deleted segment is the last call left, so the data structure call
    					// goes too.
    					EList pacdcList = parentObject.getDataStructureCalls(); 
    					pacdcList.clear();

    				}    				
    				else {
    					segmentCalls.remove((PacSegmentCall)_objToDelete);	
    				}
    			}    			
    		}  
    	}
    	//multiple PacDataStructureCall found - get which one to modify
    	else {
    			
    		// With several calls, the owner is found by the first two characters of the segment
    		// name, compared case-insensitively with the structure name. E.g. segment "CL10"
    		// belongs to structure "CL". Names shorter than two characters throw here.
    		String parentCallName = ((PacSegmentCall)_objToDelete).getSegment().getName();
    		//first 2 letters indicates the parent
    		pacdsc = getPacDataStructureCall(parentObject, parentCallName.subSequence(0,2).toString());

    		//segment Call list
    		segmentCalls = pacdsc.getSegmentCalls();

    		//no segmentCalls found
    		boolean noSegmentCall = (segmentCalls.size() == 0) ? true: false;
    		
    		//list of components (data)
        	EList componentsWLineF =  pacdsc.getDataStructure().getComponents(); 
        	    		    	        	
    		//count the segments
    		if(componentsWLineF.size() == 1){
    		
    			// Same rules as the single-call case, but only this call is removed; the other
    			// calls of the CD line stay.
    			EList pacdcList = parentObject.getDataStructureCalls(); 
    			pacdcList.remove(pacdsc);
    			
    		}
    		//more than one segment
    		else {
    			
				if(noSegmentCall) {
							
					Iterator it = componentsWLineF.iterator();
					while(it.hasNext()) {
						
						DataCall dc = (DataCall)it.next();
						DataAggregate da = (DataAggregate)dc.getDataDefinition();
	
						//exclude seg to delete
						if(! da.getName().equals(((PacSegmentCall)_objToDelete).getSegment().getName())){
					
							PacSegmentCall newpsc = PacbaseFactory.eINSTANCE.createPacSegmentCall();
							newpsc.setSegment(da);
							segmentCalls.add(newpsc);
						}
					}				
				}
				else {
					//only one segmentCalls remain
    				if(segmentCalls.size() == 1) {
    					
    					EList pacdcList = parentObject.getDataStructureCalls(); 
    					pacdcList.remove(pacdsc);

    				}
    				else {
    					segmentCalls.remove((PacSegmentCall)_objToDelete);
    				}				
				}				
    		}		    		
    	}
    }

    /**
     * Delete a PacSegmentCall in a PacWlineF
     */
    private void executeDeletePacSegmentCallInWLineF() {
    
    	
    	// Removes one segment from a W-line with the same rules as for CD lines. Emptying the
    	// segments also clears the W-line's data structure.
    	PacAbstractWLine parentObject = null;
    	EList wLines =  null;
    	EList segmentCalls  = null;
	    	    	
    	parentObject =  (PacAbstractWLine)_parentOfDeletedObject;
	    	
	   	//for a Program
    	if(_radicalEntity instanceof PacProgram) {
    		
    		PacProgram pp = (PacProgram)_radicalEntity;
    		wLines =  pp.getWLines();    	
    	}
    	//for a Pacbase Dialog
    	else if(_radicalEntity instanceof PacAbstractDialog) {
    		
    		PacAbstractDialog pd = (PacAbstractDialog)_radicalEntity;
    		wLines = pd.getWLines();
    	}
    	else {
    		// Only programs and dialogs have W-lines; for other radicals nothing changes.
    		return ; 
    	}
    		
    	boolean found = false;
    	PacAbstractWLine pacwl = null;
    	//search the according PacAbstractWLine
    	for(int i = 0, s = wLines.size(); i < s; i ++) {
	    		
    		pacwl = (PacAbstractWLine)wLines.get(i);
    			
    		// W-lines are matched by COBOL position followed by line number, ignoring case, e.g.
    		// "AB" and "100" give "AB100". The matching line from the radical's list is edited,
    		// not the parent object itself.
    		String s1 = (pacwl.getCobolPosition() + pacwl.getLineNumber()).toString();
    		String s2 = (parentObject.getCobolPosition() + parentObject.getLineNumber()).toString();
    			
    		if((s1.equalsIgnoreCase(s2))) {
    			found = true;
    			break;
    		}	    			
    	}
    		
    	//matching w-line
    	if(found) {
    			
    		// Only PacWLineF carries segment calls; other W-line kinds are left unchanged.
    		if(pacwl instanceof PacWLineF) {
    				
    			PacWLineF pw = (PacWLineF)pacwl;
    				
    			segmentCalls = pw.getSegmentCalls();  
    				    				    		
    	    	//no segmentCalls found
    	    	boolean noSegmentCall = (segmentCalls.size() == 0) ? true: false;
    	    	    	    	    	    	
    	    	//list of components (data)
    	    	EList componentsWLineF =  pw.getDataStructure().getComponents(); 
    	    	    	
        		//count the segments        		
        		if(componentsWLineF.size() == 1){
        		
        			// The only segment is going, so the W-line keeps neither a structure nor
        			// segment calls.
        			pw.setDataStructure(null);
        			EList pacdcList = pw.getSegmentCalls(); 
        			pacdcList.clear();
        			
        		}
        		//more than one segment
        		else {
        			
        			if(noSegmentCall) {
            			
            			Iterator it = componentsWLineF.iterator();
            			while(it.hasNext()) {
            				
            				DataCall dc = (DataCall)it.next();
            				DataAggregate da = (DataAggregate)dc.getDataDefinition();
            				
                			//exclude seg to delete
                			if(! da.getName().equals(((PacSegmentCall)_objToDelete).getSegment().getName())){
                			
            					PacSegmentCall newpsc = PacbaseFactory.eINSTANCE.createPacSegmentCall();
                    			newpsc.setSegment(da);
                    			segmentCalls.add(newpsc);
                			}
            			}
            			
            		}
        			else {
        				//only one segmentCalls remain
        				if(segmentCalls.size() == 1) {
        					
        					pw.setDataStructure(null);
        	    			EList pacdcList = pw.getSegmentCalls(); 
        	    			pacdcList.clear();
        					
        				}
        				else {
        					segmentCalls.remove((PacSegmentCall)_objToDelete);	
        				}
        			}    
        		}    						    			    			
    		} 	
    	}   		
    }

    /**
     * Delete a Pac(abstract)WLine from the W-lines of the radical
     */
    private void executeDeletePacAbstractWLine() {
    	
    	EList wLines =  null;
    	PacAbstractWLine objToDelete = (PacAbstractWLine)_objToDelete;
    		    	
    	//for a Program
    	if(_radicalEntity instanceof PacProgram) {
    		
    		PacProgram pp = (PacProgram)_radicalEntity;
    		wLines =  pp.getWLines();    	
    	}
    	//for a Pacbase Dialog
    	else if(_radicalEntity instanceof PacAbstractDialog) {
    		
    		PacAbstractDialog pd = (PacAbstractDialog)_radicalEntity;
    		wLines = pd.getWLines();
    	}
    	else {
    		return ; 
    	}
    	
    	//remove the w-line
    	wLines.remove(_objToDelete);      	        		
    }

	/**
	 * Delete with an object from the menu 
	 */
	protected void executeDelete() {
	
		//the strategy of deleting depends on the object type
			
		//Pacbase - CDLine
		if(_objToDelete instanceof PacCDLineDataStructure) {
			
			executeDeleteCDLine();
		}
		//Pacbase - W-Line
		else if(_objToDelete instanceof PacAbstractWLine) {
			
			executeDeletePacAbstractWLine();
		}		
		//Pacbase - macroline
		else if(_objToDelete instanceof PacCPLine) {
			
			executeDeleteMacroLine();
		}
		//Pacbase - pacsegmentcall in program (CDLine)
		else if(_objToDelete instanceof PacSegmentCall) {
			
			if(_parentOfDeletedObject instanceof PacCDLineDataStructure) {
				
				executeDeletePacSegmentCallInCDLine();
			}
			//Pacbase - pacsegmentcall in W-line
			else if(_parentOfDeletedObject instanceof PacWLineF) {
				executeDeletePacSegmentCallInWLineF();
			}
		}
		// set dirty the radical
		String fileName = _controler.getDesignLink().getFileName();
		// The file is marked dirty after every call, even when no branch matched or nothing was
		// removed.
		PTEditorService.getInstance().dirty(new Path(fileName), true);
	}

	/**
	 * Utility to get a specific pacDataCall from a pacCDLineDataStructure
	 * @param pacdsc
	 * @param name
	 * @return
	 */
	private PacDataStructureCall getPacDataStructureCall(PacCDLineDataStructure pacdsc, String name) {
		
		EList dataStructureCalls = pacdsc.getDataStructureCalls();
		int dsCallsCount = dataStructureCalls.size();
		for (int i = 0; i < dsCallsCount; i++) {
			PacDataStructureCall dsCall = (PacDataStructureCall) dataStructureCalls.get(i);
			// Case-insensitive match on the data structure name; null when no call matches.
			if (dsCall.getDataStructure().getName().equalsIgnoreCase(name)) {
				return dsCall;
			}
		}
		return null;
		
	}	
}
