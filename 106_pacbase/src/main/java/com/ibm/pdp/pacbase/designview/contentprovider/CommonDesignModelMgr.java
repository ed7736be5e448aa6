/*
 * Collects the model entities and generated file names that a design depends on by walking outward
 * from generation headers, data units, segments, block bases and macros. Each visit method
 * registers its entity in the inherited _radicalEntities map and then follows that entity's
 * references. The visits call one another recursively: a data unit leads to its segments, and a
 * segment's description leads to its elements, aggregates and unions. A block base leads to the
 * segments and elements on its lines. The map also serves as the visited set, because register
 * refuses keys that are already present.
 */
package com.ibm.pdp.pacbase.designview.contentprovider;

import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.Trace;
import com.ibm.pdp.framework.interfaces.IDesignLink;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataDefinition;
import com.ibm.pdp.mdl.kernel.DataDescription;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataUnion;
import com.ibm.pdp.mdl.kernel.DataUnionDescription;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.Filler;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogServer;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.mdl.pacbase.PacDCLine;
import com.ibm.pdp.mdl.pacbase.PacDHLine;
import com.ibm.pdp.mdl.pacbase.PacDRLine;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacKLine;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacLibrarySubstitutionGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacMacroParameter;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacSourceInheritanceGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacStructuredLanguageEntity;
import com.ibm.pdp.pacbase.PacTool;
import com.ibm.pdp.pacbase.design.ModelUtil;

import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.EList;

public class CommonDesignModelMgr extends PacDesignModelManager {
	
	/**
	 * Both suffixes are built from the lowercased simple class names, so they are ".dataunit" and
	 * ".dataaggregate". The two path lookups below split paths on them.
	 */
	protected final static String DATAUNIT_SUFFIX = "." + DataUnit.class.getSimpleName().toLowerCase();
	protected final static String DATAAGGREGATE_SUFFIX = "." + DataAggregate.class.getSimpleName().toLowerCase();
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor Corp. 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.";
	
	public CommonDesignModelMgr(IDesignLink designLink, String designFileName) {
		super(designLink, designFileName);	
	}
	
	/**
	 * Finds a data unit's common-part segment by path: "00" and ".dataaggregate" are appended to
	 * everything before ".dataunit", so "P/AB.dataunit" becomes "P/AB00.dataaggregate", which is
	 * then fetched through PTEditorService. The path must contain the suffix, since indexOf
	 * otherwise yields -1.
	 */
	protected DataAggregate getSegmentCommonPartOfDataUnit(DataUnit du) {
		String duFullName = du.getPath(du.getProject()).toString();
		int idx = duFullName.indexOf(DATAUNIT_SUFFIX);
		String daName = duFullName.substring(0, idx) + "00" + DATAAGGREGATE_SUFFIX;
		return (DataAggregate) PTEditorService.getSharedResource(new Path(daName));
	}
	
	/**
	 * The same lookup from a segment replaces the two characters before ".dataaggregate" with
	 * "00", so "P/AB10.dataaggregate" maps to "P/AB00.dataaggregate", and a segment already ending
	 * in 00 maps to itself.
	 */
	protected DataAggregate getSegmentCommonPartOfDataAggregate(DataAggregate da) {
		String daFullName = da.getPath(da.getProject()).toString();
		int idx = daFullName.indexOf(DATAAGGREGATE_SUFFIX);
		String daName = daFullName.substring(0, idx - 2) + "00" + DATAAGGREGATE_SUFFIX;
		return (DataAggregate) PTEditorService.getSharedResource(new Path(daName));
	}
	
	/**
	 * Registers a generated file by name. It returns false only when the name is already a key.
	 * Otherwise it returns true even when the workspace file does not exist; in that case nothing
	 * is stored, so a later call with the same name returns true again.
	 */
	protected boolean register(String fileName) {
		if (_radicalEntities.containsKey(fileName)) {	
			return false;
		} else {
			IFile file = PdpTool.getFile(fileName);
			if (file.exists()) {
		        _radicalEntities.put(fileName, fileName);
			}
			return true;
		}
	}
	
	/**
	 * Registers an entity keyed by itself, with its project path as the value. Null and unresolved
	 * proxies are rejected. False also means the entity is already registered, which the recursive
	 * visits use to avoid walking the same entity twice.
	 */
	protected boolean register(RadicalEntity radicalEntity) {
		if (radicalEntity != null && !radicalEntity.eIsProxy()) {
			if (_radicalEntities.containsKey(radicalEntity)) {	
				return false;
			} else {
				String entityFileName = radicalEntity.getPath(radicalEntity.getProject()).toString();
				_radicalEntities.put(radicalEntity, entityFileName); 
				return true;
			}
		} else {
			return false;
		}
	}
	
	/**
	 * Follows a chain of generation headers. The entity generated by this header is registered
	 * with its COBOL file name; if it is a program, dialog or dialog server with its own header,
	 * the walk continues from that header. Returns the last entity of the chain. Any header that
	 * is not a library substitution header is cast to a source inheritance header.
	 */
	protected RadicalEntity visitGenerationHeader(PacGenerationHeader generationHeader) {
		RadicalEntity refEntity = null;
		if(generationHeader instanceof PacLibrarySubstitutionGenerationHeader) {
			refEntity = ((PacLibrarySubstitutionGenerationHeader)generationHeader).getGeneratedRadicalEntity();
		} else {
			refEntity = ((PacSourceInheritanceGenerationHeader)generationHeader).getGeneratedRadicalEntity();
		}
		
		register(refEntity);
        String fileName = PacTool.getFullCobolFileNameFromDesignFileName(refEntity, null);
        register(fileName);
        PacGenerationHeader pgh = null;
        if (refEntity instanceof PacProgram) {
        	pgh = ((PacProgram) refEntity).getGenerationHeader();
        } else if (refEntity instanceof PacAbstractDialog) {
        	pgh = ((PacAbstractDialog) refEntity).getGenerationHeader();
        } else if (refEntity instanceof PacAbstractDialogServer) {
        	pgh = ((PacAbstractDialogServer) refEntity).getGenerationHeader();
        }
        if (pgh != null) { // recursion stops when no more header is found
        	return visitGenerationHeader(pgh);
        } else {
        	return refEntity;
        }
    }
	
	protected void visitDataElement(DataElement dataElement) {
		register(dataElement);
		// also register the parent element of a used element
		DataElement theParent = ModelUtil.getDataElementMotherIfUsedBy(dataElement);
		if (theParent != null) {
			register(theParent);
		}
	}
	
	protected void visitLibrary(PacLibrary library) {
		register(library);
	}
	
	private EList<?> getComponents(DataDescription dataDescription){
		 if(dataDescription instanceof DataAggregateDescription){
		  return  ((DataAggregateDescription)dataDescription).getComponents();
		 }
		 else if(dataDescription instanceof DataUnionDescription){
			 return  ((DataUnionDescription)dataDescription).getRedefines();
		 }
		 return null;
	}
	
	/**
	 * Walks the calls inside an aggregate description (its components) or a union description (its
	 * redefines) and hands each called definition to its visit method; any other description kind
	 * is ignored. Fillers are skipped, and a call without a definition is read as an inline
	 * description and walked recursively in place.
	 */
	protected void visitDataDescription(DataDescription elem) {
		if(!(elem instanceof DataAggregateDescription) &&
		   !(elem instanceof DataUnionDescription))
			return;
		
		EList<?> components = getComponents(elem);
		int componentsSize = components.size();
		Object iemeComponent = null;
		for (int i = 0; i < componentsSize; i++) {
			iemeComponent = components.get(i);		
			if ((iemeComponent instanceof Filler)) {
				continue;
			}
			DataCall aDC = (DataCall) iemeComponent;
			DataDefinition dd = aDC.getDataDefinition();
			if (dd != null) {
				if(dd instanceof DataElement){
					visitDataElement((DataElement)dd);
				}
				else if(dd instanceof DataAggregate){
					visitDataAggregate((DataAggregate)dd);
				}
				else if(dd instanceof DataUnion){
					visitDataUnion((DataUnion)dd);
				}
				else{
					Trace.errPrintln("BatchModelAdapterAdapter.visitDataAggregateDescription : Unknow entity type" + dd.toString());				
				}
			}
			else{ // could be a data description
				DataDescription internalDad = aDC.getDataDescription();			
				visitDataDescription(internalDad);
			}
		}
	}
		
	protected void visitDataAggregate(DataAggregate dataAggregate) {
		if (dataAggregate == null) {
			return;
		}
		DataAggregateDescription elem = (DataAggregateDescription) dataAggregate.getDataDescription();
		// Only a first registration leads into the description, which keeps the walk finite when
		// segments refer to each other.
		boolean registrationOK = register(dataAggregate);
		if (registrationOK) { // registration was OK 
			visitDataDescription(elem);
		}
	}
	
	protected void visitDataUnion(DataUnion dataUnion) {
		if (dataUnion == null) {
			return;
		}
		DataUnionDescription elem = (DataUnionDescription) dataUnion.getDataDescription();
		// Unlike an aggregate, a union's description is walked even when the union was already
		// registered.
		register(dataUnion);
		visitDataDescription(elem);
	}

	/**
	 * Registers the unit, then visits each segment that PacDataStructureTool lists for it; proxy
	 * segments are already left out of that list.
	 */
	protected void visitDataUnit(DataUnit dataUnit) {
		register(dataUnit);
		List<PacSegmentCall> segmentCalls = PacDataStructureTool.getSegmentCalls(dataUnit);
		for (int i = 0; i < segmentCalls.size(); i++) {
			PacSegmentCall psc = segmentCalls.get(i);
			visitDataAggregate(psc.getSegment());
		}
	}
	
	/**
	 * Any of the segment, from-segment or child may be null, and visitDataAggregate returns at
	 * once on null.
	 */
	private void visitBlockBaseDCLine(PacDCLine dcLine) {
		DataAggregate segment = dcLine.getSegment();
		visitDataAggregate(segment);
		
		DataAggregate fromSegment = dcLine.getFromSegment();
		visitDataAggregate(fromSegment);
		
		DataAggregate child = dcLine.getChild();
		visitDataAggregate(child);
	}
	
	private void visitBlockBaseDHLine(PacDHLine dhLine) {
		DataAggregate parentSegment = dhLine.getParent();
		visitDataAggregate(parentSegment);
		DataAggregate segment = dhLine.getSegment();
		visitDataAggregate(segment);
	}
	
	/**
	 * Besides the segment, each K line contributes its data element.
	 */
	private void visitBlockBaseDRLine(PacDRLine drLine) {
		DataAggregate segment = drLine.getSegment();
		visitDataAggregate(segment);
		EList<?> kLines = drLine.getKLines();
		int kLinesSize = kLines.size();
		PacKLine kLine = null;
		for (int i = 0; i < kLinesSize; i++) {
			kLine = (PacKLine) kLines.get(i);	
			visitDataElement(kLine.getDataElement());
		}
	}
	
	/**
	 * Registers the block base, then visits what its DC, DH and DR lines reference, in that order.
	 */
	protected void visitBlockBase(PacBlockBase blockBase) {
		if (blockBase == null) {
			return;
		}
		register(blockBase);
		EList<?> dcLines = blockBase.getDCLines();
		for (int i = 0; i < dcLines.size(); i++) {
			visitBlockBaseDCLine((PacDCLine) dcLines.get(i));
		}
		EList<?> dhLines = blockBase.getDHLines();
		for (int i = 0; i < dhLines.size(); i++) {
			visitBlockBaseDHLine((PacDHLine) dhLines.get(i));
		}
		EList<?> drLines = blockBase.getDRLines();
		for (int i = 0; i < drLines.size(); i++) {
			visitBlockBaseDRLine((PacDRLine) drLines.get(i));
		}
	}

	protected void visitMacro(PacStructuredLanguageEntity macro) {
		register(macro);
	}
	
	/**
	 * Visits the macro used by each CP line. A macro is passed to visitMacro only when it differs
	 * from the previous line's macro, so a run of lines calling one macro costs a single visit. A
	 * macro that reappears later is visited again, but register then returns false.
	 */
	protected void visitCPLines(EList<?> cpLines) {
		int cpLinesSize = cpLines.size();
		PacCPLine cpLine = null;
		PacStructuredLanguageEntity structLangEntity = null;
		PacStructuredLanguageEntity previous_structLangEntity = null;
		EList<?> parameters = null;
		PacMacroParameter pmp = null;
		int parametersSize = 0;
		for (int i = 0; i < cpLinesSize; i++) {
			cpLine = (PacCPLine) cpLines.get(i);
			structLangEntity = cpLine.getMacro();
			if (structLangEntity != previous_structLangEntity) {
				visitMacro(structLangEntity);
			}
			previous_structLangEntity = structLangEntity;
			parameters = cpLine.getParameters();
			parametersSize = parameters.size();
			for (int j = 0; j < parametersSize; j++) { // Parses the parameters of the use of a macro
				pmp = (PacMacroParameter) parameters.get(j);
				if (pmp == null || "".equals(pmp.getValue())) {
					break; // empty parameter : stop the parse
				}

			}
			
		}
	}
	
}
