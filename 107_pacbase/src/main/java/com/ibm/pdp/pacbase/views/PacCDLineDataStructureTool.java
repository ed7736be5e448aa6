/*
 * Lists the segment calls that a CD line stands for, going through its data structure calls in
 * order. A call with explicit segment calls contributes them as they are; a call with none
 * contributes one new call per component of its data structure.
 */
package com.ibm.pdp.pacbase.views;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.pacbase.PacCDLineDataStructure;
import com.ibm.pdp.mdl.pacbase.PacDataStructureCall;
import com.ibm.pdp.mdl.pacbase.PacSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;

public class PacCDLineDataStructureTool {
	
	/**
	 * Returns the segment calls of a CD line: the explicit ones, or default
	 * calls built from the data structure components when there are none.
	 * 
	 * @param cdLine
	 * @return
	 */
	public static List<PacSegmentCall> getSegmentCalls(PacCDLineDataStructure cdLine){
		List<PacSegmentCall> segmentCalls = new ArrayList<PacSegmentCall>();
		EList<PacDataStructureCall> dataStructureCalls = cdLine.getDataStructureCalls();

		for (int i = 0; i < dataStructureCalls.size(); i++) {
			PacDataStructureCall pacDataStructureCall = dataStructureCalls.get(i);

			// The default calls are only put into the returned list, never added to
			// pacDataStructureCall, so the model is left unchanged.
			if(pacDataStructureCall.getSegmentCalls().size() == 0){
				@SuppressWarnings("unchecked")
				EList<DataCall> components = pacDataStructureCall.getDataStructure().getComponents();
				for (DataCall dataCall : components) {
					// Each component's data definition must be a DataAggregate, or this cast
					// throws ClassCastException.
					DataAggregate segment = (DataAggregate) dataCall.getDataDefinition();
					PacSegmentCall segmentCall = PacbaseFactory.eINSTANCE.createPacSegmentCall();
					segmentCall.setSegment(segment);
					// The code drops the first two characters of the segment name: a segment named
					// CD10 gets the code 10.
					segmentCall.setCodeInProgram(segment.getName().substring(2));
					segmentCalls.add(segmentCall);
				}
			} else {
				//get explicit calls to segment
				for (PacSegmentCall eachexplicitSegmentCall : pacDataStructureCall.getSegmentCalls()) {
					segmentCalls.add(eachexplicitSegmentCall);
				}
			}			
		}
		return segmentCalls;		
	}	
}
