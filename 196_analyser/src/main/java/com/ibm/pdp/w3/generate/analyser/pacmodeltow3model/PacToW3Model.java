/*
 * Builds a W3 program model from a PacProgram and writes it out as a file through a JET
 * transformation. Construction drives the whole run. scanPacbaseModel first feeds the program, its
 * generation parameter and its GC, GO, CD and W lines to a W3PacbaseAndKernelVisitor, which holds
 * the resulting W3Program. computeAndSaveLengthAndPosition then fills in the lengths and
 * elementary counts of the data elements. Finally createTarget runs the transform into the
 * destination project and records the resulting file. The visitor, the links-entities service and
 * the trace flag are instance state shared by these steps, so they must run in the order scan,
 * compute, create.
 */
package com.ibm.pdp.w3.generate.analyser.pacmodeltow3model;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacCDLineDataStructure;
import com.ibm.pdp.mdl.pacbase.PacCDLineReport;
import com.ibm.pdp.mdl.pacbase.PacDataStructureCall;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacInputAidGLine;
import com.ibm.pdp.mdl.pacbase.PacOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacReportCall;
import com.ibm.pdp.mdl.pacbase.PacSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacWLineDataElement;
import com.ibm.pdp.mdl.pacbase.PacWLineF;
import com.ibm.pdp.mdl.pacbase.PacWLineText;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;
import com.ibm.pdp.w3.generate.analyser.w3LineDescription.W3DataElement;
import com.ibm.pdp.w3.generate.mdl.W3Model.W3Program;
import com.ibm.pdp.w3.generate.mdl.W3Model.W3TextWorkingLine;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jet.JET2Platform;

public class PacToW3Model {

	public static final String copyright = "Licensed Materials - Property of IBM\n" + //
			"5725-H03\n" + //
			"(C) Copyright IBM Corp. 2010,2017.   All rights reserved.\n" + //
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";


	/**
	 * The program whose lines are scanned; both constructors set it before any processing.
	 */
	private PacProgram generationEntryPoint;
	/**
	 * The name of the workspace project that receives the W3 file; it is also passed to the
	 * visitor for data-structure CD lines.
	 */
	private String destination;
	/**
	 * Created anew by scanPacbaseModel; every later step reads its current W3Program from it.
	 */
	private W3PacbaseAndKernelVisitor w3pkvisitor;
	private File w3ResultFile; // generated W3 file
	/**
	 * Created lazily by getPacLinksEntitiesService and then reused by the data unit and segment
	 * lookups for W-line F.
	 */
	PacbaseLinksEntitiesService  ples;

	/**
	 * Returns the segment calls of a data structure call. <br>
	 * When the data structure call has no segment call, one is created
	 * for each segment of the data structure. Otherwise the valid segment
	 * calls are kept and the segment 00 is added when it is not selected.
	 * 
	 * @param pCDLineDS
	 * @param pDataStructureCall
	 * @return the segment calls
	 */
	public static List<PacSegmentCall> getSegmentCalls(PacCDLineDataStructure pCDLineDS,PacDataStructureCall pDataStructureCall) {
		List<PacSegmentCall> list = new ArrayList<PacSegmentCall>();
		// PacSegmentCall are created from Dataaggregate
		if  (pDataStructureCall.getSegmentCalls().size()==0){
			DataUnit pDS= pDataStructureCall.getDataStructure();
			EList<?> segmentDataCall = pDS.getComponents();
			Iterator<?> iterator = segmentDataCall.iterator();
			while (iterator.hasNext()) {
				Object dataCall = iterator.next();
				// Each component is cast to DataCall, and its definition is cast to DataAggregate.
				DataAggregate segment = (DataAggregate)((DataCall)dataCall).getDataDefinition();
				PacSegmentCall pSegmentCall = PacbaseFactory.eINSTANCE.createPacSegmentCall();
				pSegmentCall.setSegment(segment);
				// The code in program is the segment name without its first two characters, so a
				// segment named AB10 gives 10.
				pSegmentCall.setCodeInProgram(segment.getName().substring(2));
				list.add(pSegmentCall);
			}
			// Every component is already in the list here, so the check for segment 00 below is
			// not needed.
			return list;
		}
		boolean zeroIsselected = false;
		EList<?> segmentCalls = pDataStructureCall.getSegmentCalls();
		Iterator<?> iterator = segmentCalls.iterator();
		while (iterator.hasNext()) {
			Object segmentCall = iterator.next();
			DataAggregate dag =((PacSegmentCall)segmentCall).getSegment();
			// Null segments, unresolved proxies and unnamed segments are skipped, and they do not
			// count for the 00 check.
			if ((dag == null) || dag.eIsProxy() || (dag.getName().length()<=0))
				continue;	
		
			if ((dag.getName().substring(2)).equals("00"))
				zeroIsselected = true;
			
				// Valid explicit calls are added as the same objects, in their original order.
				list.add((PacSegmentCall)segmentCall);
		}
		// Only the first component whose suffix is 00 is added, at the end of the list; if the
		// structure has no such component, nothing is added.
		if (!zeroIsselected) {
			DataUnit pDS= pDataStructureCall.getDataStructure();
			EList<?> segmentDataCall = pDS.getComponents();
			Iterator<?> iterator5 = segmentDataCall.iterator();
			while (iterator5.hasNext()) {
				Object dataCall = iterator5.next();
				DataAggregate segment = (DataAggregate) ((DataCall) dataCall)
						.getDataDefinition();
				if (segment.getName().substring(2).equals("00")) {
					PacSegmentCall pSegmentCall = PacbaseFactory.eINSTANCE
							.createPacSegmentCall();
					pSegmentCall.setSegment(segment);
					pSegmentCall.setCodeInProgram(segment.getName()
							.substring(2));
					list.add(pSegmentCall);
					break;
				}
			}			
		}
			return list;
		}

	/**
	 * Scanning, length computation and file creation all run before the constructor returns.
	 * patternName stays null with this constructor; the destination is the project name.
	 */
	public PacToW3Model(IProject proj, PacProgram pgm) {
		this.destination = proj.getName();
		this.generationEntryPoint = pgm;
		initReferencedProgram();
		// All the work happens here, so once construction returns the result is available through
		// getW3ResultFile.
		transformToW3Model();
	}
	
	/**
	 * 
	 * creates the W3 file of a program
	 * 
	 * @param patternName
	 * @param dest
	 * @param pgm
	 */
	public PacToW3Model(String patternName, String dest, PacProgram pgm) {
		// patternName is read when the links-entities service is first created during scanning, so
		// it has to be set before transformToW3Model runs.
		this.patternName      = patternName;
		this.destination      = dest;
		this.generationEntryPoint = pgm;
		initReferencedProgram();
		transformToW3Model();
	}
	private void initReferencedProgram() {
	}

	private void transformToW3Model() {
		
		/*1-*/
		scanPacbaseModel();

		/*2-*/
		computeAndSaveLengthAndPosition(w3pkvisitor.getCurrentW3program());
		
		// Only file creation is guarded here; an exception from scanning or from length
		// computation propagates out of the constructor.
		try {
			/*3-*/
			createTarget();
		} catch (Exception e) {
			// The failure is printed and then swallowed, so w3ResultFile stays unset.
			handleException(e);
		}
	}

	
	private void handleException(Exception exc) {
		System.out.println("*** ERROR ***");
		exc.printStackTrace();
		System.out.println("*** ***** ***");
	}

	private void scanPacbaseModel() {
		
		
		// The visitor is built on the shared links-entities service, so the W-line F lookups later
		// use the same service instance.
		w3pkvisitor = new W3PacbaseAndKernelVisitor(getPacLinksEntitiesService());
		// The visits run in a fixed order: the program, then its generation parameter, then the
		// GC, GO, CD and W lines, each list in its own order.
		w3pkvisitor.doSwitch(generationEntryPoint);
		w3pkvisitor.doSwitch(generationEntryPoint.getGenerationParameter());
		
		Iterator<?> gcLinesIterator = generationEntryPoint.getGCLines().iterator();
		while (gcLinesIterator.hasNext()){
			Object obj = gcLinesIterator.next();
			// Input-aid lines go to processIAGCLine and other GLines go to processGCLine; any
			// other object is only reported on standard output and skipped.
			if (obj instanceof PacInputAidGLine) {
				processIAGCLine((PacInputAidGLine)obj);
			}
			else if (obj instanceof PacGLine) {
				processGCLine((PacGLine)obj);
			} else
				System.out.println("generateW3File: c koi cte -GC line ???"+ obj.getClass().toString());

		}
		
		Iterator<?> goLinesIterator = generationEntryPoint.getGOLines().iterator();
		while (goLinesIterator.hasNext()){
			Object obj = goLinesIterator.next();
			if (obj instanceof PacInputAidGLine) {
				processIAGOLine((PacInputAidGLine)obj);
			}
			else if (obj instanceof PacGLine) {
				processGOLine((PacGLine)obj);
			} else
				System.out.println("generateW3File: c koi cte -GO line ???"+ obj.getClass().toString());
	
		}
		
		Iterator<?> cdLinesIterator = generationEntryPoint.getCDLines().iterator();
		while (cdLinesIterator.hasNext()){
			Object obj = cdLinesIterator.next();
			// Data-structure and report CD lines go to their own overloads; any other kind is only
			// printed.
			if (obj instanceof PacCDLineDataStructure) 
				processCDLine((PacCDLineDataStructure) obj);
			else if (obj instanceof PacCDLineReport) 
				processCDLine((PacCDLineReport) obj);
			else {
				System.out.println("generateW3File: c koi cte CD line ???"+ obj.getClass().toString());
			}
		}
		
		Iterator<?>  wlIterator = generationEntryPoint.getWLines().iterator();
		while (wlIterator.hasNext()){
			Object obj = wlIterator.next();
			// Text and data element W lines go straight to the visitor, F lines take the
			// segment-selection path, and any other W line is ignored without a message.
			if(obj instanceof PacWLineText){
				w3pkvisitor.doSwitch((PacWLineText) obj);
			}
			else if (obj instanceof PacWLineDataElement) 
				w3pkvisitor.doSwitch((PacWLineDataElement) obj);
			else if (obj instanceof PacWLineF) {
				processCDLine((PacWLineF) obj);
			}
		}
	}
	
	private void processGCLine(PacGLine gcLine) {
		// The GC flag is raised only around this visit, so the visitor can tell GC lines from GO
		// lines.
		w3pkvisitor.setIsGCLine(true);
		w3pkvisitor.doSwitch(gcLine);
		w3pkvisitor.setIsGCLine(false);
	}
	
	private void processIAGCLine(PacInputAidGLine iagcLine) {
		w3pkvisitor.setIsGCLine(true);
		w3pkvisitor.doSwitch(iagcLine);
		w3pkvisitor.setIsGCLine(false);
	}


	
	private void processGOLine(PacGLine goLine) {
		// GO lines are visited with the GC flag off, because the GC methods clear it after each
		// line.
		w3pkvisitor.doSwitch(goLine);
	}
	
	private void processIAGOLine(PacInputAidGLine iagoLine) {
		w3pkvisitor.doSwitch(iagoLine);
	}
			
	private void processCDLine(PacCDLineDataStructure cdLineDS) {
			// The visitor receives the destination project name before each data-structure CD line
			// is visited.
			w3pkvisitor.setNameOfProject(this.destination);
			w3pkvisitor.doSwitch(cdLineDS);
		
		// data structures and segments are visited unless organization is X or Y
		if (!cdLineDS.getCommonDescription().getOrganization().equals(PacOrganizationValues._X_LITERAL)
		 && !cdLineDS.getCommonDescription().getOrganization().equals(PacOrganizationValues._Y_LITERAL)) {
			// Each data structure is visited first, followed by the segment calls that
			// getSegmentCalls chooses for it.
			Iterator<?> dsCalls = cdLineDS.getDataStructureCalls().iterator();
			while (dsCalls.hasNext()) {
				PacDataStructureCall aDsCall = (PacDataStructureCall) dsCalls.next();
				DataUnit ds = aDsCall.getDataStructure();
				w3pkvisitor.doSwitch(ds);
				Iterator<PacSegmentCall>  segments = getSegmentCalls(cdLineDS, aDsCall).iterator();
				while (segments.hasNext()) {
					PacSegmentCall aSegmentCall = segments.next();
					w3pkvisitor.doSwitch(aSegmentCall);
				}

			}
		}

	}

	private void processCDLine(PacCDLineReport cdLineReport) {
		w3pkvisitor.doSwitch(cdLineReport);
		
		// Only organization X skips the report calls here, whereas data-structure lines also skip
		// organization Y.
		if (!cdLineReport.getCommonDescription().getOrganization().equals(PacOrganizationValues._X_LITERAL)) {
			Iterator<?> reportCalls = cdLineReport.getReportCalls().iterator();
			while (reportCalls.hasNext()) {
				PacReportCall aReportCall = (PacReportCall) reportCalls.next();
				w3pkvisitor.doSwitch(aReportCall);
			}
		}
		
	}

	
	private void processCDLine(PacWLineF wLineF) {
		// The F flag stays raised for the whole method, including the segment lookups, and is
		// cleared at the end.
		w3pkvisitor.setIsWLineF(true);
		w3pkvisitor.doSwitch(wLineF);
		
		W3TextWorkingLine tl = null; // == la derniere ligne traitee
		// The loop leaves tl on the last text working line of the current program, which is read
		// as the line produced for this F line.
		Iterator<W3TextWorkingLine>iterlasttext = w3pkvisitor.getCurrentW3program().getW3textworkingline().iterator();
			while (iterlasttext.hasNext()) {
				tl = iterlasttext.next();				
			}
			
		// Positions 12 and 13 of that text hold the two-character data structure code.
		String dataStructS = tl.getTEXT().substring(12, 14);
		String typeEntiteDU = "dataunit";
		// The code is resolved to a data unit through the links-entities service; if the result is
		// not a DataUnit, a message is printed and no segments are visited.
		RadicalEntity obj = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint,dataStructS , typeEntiteDU, this.ples);
		if (obj instanceof DataUnit) {
			DataUnit du = (DataUnit)obj;
			w3pkvisitor.doSwitch(obj);
			// segment selection: codes of 2 characters, ended by "="
			String segmtSelected=null;
			// Positions 20 to 28 hold the segment selection. The text is padded with nine spaces
			// first, so a text of 21 to 28 characters still yields a 9-character string.
			if (tl.getTEXT().length()>20) segmtSelected= (tl.getTEXT() + "         ").substring(20, 29) ; 
			List<String> listOfSegment = new ArrayList<String>();
			boolean segZeroSelected = false;
			if (segmtSelected != null && segmtSelected.trim().length()>0){
				// Up to four two-character codes are read, at offsets 0, 2, 4 and 6. An = at the
				// start of a pair ends the list, and blank pairs are skipped; for example, 1020=
				// gives 10 and 20.
				for (int i=0;i<7;i+=2){
					if (segmtSelected.substring(i, i+1).equals("=")){
						break;
					}
					String codOfsegment = segmtSelected.substring(i, i+2);
					if (codOfsegment.equals("00")){
						segZeroSelected=true;
					}
					if (codOfsegment.trim().length()>0){
						listOfSegment.add(codOfsegment);
					}
				}
			} else {
				// With no selection, every segment of the data unit is taken except 00, which is
				// appended below.
				EList<?> segmentDataCall = du.getComponents();
				Iterator<?> iterator = segmentDataCall.iterator();
				while (iterator.hasNext()) {
					Object dataCall = iterator.next();
					DataAggregate segment = (DataAggregate)((DataCall)dataCall).getDataDefinition();
					if (!segment.getName().substring(2).equals("00"))
						listOfSegment.add(segment.getName().substring(2));
				}
			}
			// Segment 00 is always processed: it comes last unless it was selected explicitly.
			if (!segZeroSelected){
				listOfSegment.add("00");
			}
			Iterator<String>  listOfSegm = listOfSegment.iterator();
			while (listOfSegm.hasNext()) {
				String codOfSegm = listOfSegm.next();
				String typeEntiteDA = "dataaggregate";
				// Each segment is looked up by data structure code plus segment code, so AB and 10
				// give AB10; unlike in getSegmentCalls, the code in program here is the full
				// segment name.
				String codOfSegmS = dataStructS + codOfSegm;
				RadicalEntity objS = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint,codOfSegmS, typeEntiteDA, this.ples);
				if (objS instanceof DataAggregate) {
					DataAggregate segment  = (DataAggregate)objS;
					PacSegmentCall pSegmentCall = PacbaseFactory.eINSTANCE
					.createPacSegmentCall();
					pSegmentCall.setSegment(segment);
					pSegmentCall.setCodeInProgram(segment.getName());
					w3pkvisitor.doSwitch(pSegmentCall);
				}
				else System.out.println("PacToW3Model PROBLEME LOADRESOURCE2 instanceof DataAggregate: ");
			}
		}
		else System.out.println("PacToW3Model PROBLEME LOADRESOURCE1 instanceof DataUnit: ");
		w3pkvisitor.setIsWLineF(false);
	}

	protected Object createTarget() throws Exception {
		HashMap<String,String> hm = new HashMap<String,String>();
		
			// JET reads the target project and file name from these variables; the file name is
			// the program's CPCOB value plus the W3 file extension.
			hm.put("org.eclipse.jet.resource.project.name",destination);
			String w3FileName = w3pkvisitor.getCurrentW3program().getCPCOB().concat(PacbaseGeneration._W3FILE_EXTENSION);
			hm.put("org.eclipse.jet.resource.fileName",  w3FileName);
		
		// Tracing is on when the system property trace equals yes, in any case. Lengths are
		// computed before this line, so their blank-length messages do not print during
		// construction.
		_trace = "yes".equalsIgnoreCase(System.getProperty("trace")) ;
				 
		// The returned status is printed only when tracing and is not otherwise checked.
		IStatus status = JET2Platform.runTransformOnObject("com.ibm.pdp.w3.generate.jet", 
					w3pkvisitor.getCurrentW3program(), hm, 
					new NullProgressMonitor()); 
				
		if(_trace)
			System.out.println("Status: " + status.getMessage());
		
		//path in slashes relatif to the eclipse workspace
		String w3FileNameBis = ResourcesPlugin.getWorkspace().getRoot().getFile(new Path("/" + destination + "/" + w3pkvisitor.getCurrentW3program().getCPCOB().concat(PacbaseGeneration._W3FILE_EXTENSION))).getLocation().toOSString();
		// The file is located under the workspace root as /destination/fileName and converted to
		// an OS path; it is recorded whatever the transform status.
		setW3ResultFile(new File(w3FileNameBis));

		return null; 
	}

	/**
	 * Set only by the three-argument constructor, and null otherwise.
	 */
	String patternName;	
	public PacbaseLinksEntitiesService getPacLinksEntitiesService() {
		// Created on the first call with patternName and reused afterwards.
		if (ples==null)
			ples=new PacbaseLinksEntitiesService(patternName);			
		return ples;	
	}
	
	/**
	 * @return the w3ResultFile
	 */
	protected File getW3ResultFile() {
		return w3ResultFile;
	}

	/**
	 * @param resultFile the w3ResultFile to set
	 */
	protected void setW3ResultFile(File resultFile) {
		w3ResultFile = resultFile;
	}

	/**
	 * False at construction; only createTarget changes it.
	 */
	boolean _trace= false;

	private void computeAndSaveLengthAndPosition(W3Program wp) {
		// For each data element, LORUBI is replaced by its computed internal length, and an NRURE
		// of 00 is replaced by its count of elementary descendants.
		Iterator<?>  ides = wp.getW3dataelement().iterator();
		while (ides.hasNext()){
			W3DataElement  de = (W3DataElement) ides.next(); 
			int l = getLengthOFDataElement(de);
			de.setLORUBI(String.valueOf(l));
			if (de.getNRURE().equals("00")){
				int n = getNumberOfElementaryDataElements(de);
				de.setNRURE(String.valueOf(n));
				// Counts of 100 or more are stored as 99; for example, 150 becomes 99.
				if (n>=100) de.setNRURE("99");
				// no length, no elementary child, no picture and type is not P
				if ((l==0) && (n==0) && (de.getPICTUI().trim().length()<1) && !de.getTYRUB().equals("P")){
					de.setNRURE("01");
				}
			} 
		}
	}
	/**
	 * compute and return the internal length of the element
	 * @param wde
	 * @return its internal length 
	 */
	private int getLengthOFDataElement(W3DataElement wde) {
		int len = 0;
		Iterator<W3DataElement>  iwde = wde.getW3dechildren().iterator();
		// A leaf returns its own LORUBI parsed as an integer, and a blank leaf adds 0. A group
		// sums its children recursively, so children of lengths 5 and 3 give 8.
		if (!iwde.hasNext()){
			// no child: own length
			if (wde.getLORUBI().trim().length()>0) return Integer.parseInt(wde.getLORUBI());
				if (_trace) System.out.println("la longueur de " +  wde.getCOFIC() + wde.getNUENR()+ wde.getCORUB() + " est a blanc " );
		} 
		
		while (iwde.hasNext()) {
			W3DataElement element = iwde.next();
			int len1 = getLengthOFDataElement(element);
					len=len+len1;
			}
		return len;
	}

	// counts the descendants without children
	private int getNumberOfElementaryDataElements(W3DataElement wde) {
		// Each leaf directly below counts as one and subgroups are descended into, so a group
		// itself is never counted; for example, two leaves plus a subgroup of three leaves give 5.
		int nbr = 0;
		Iterator<W3DataElement>  iwde = wde.getW3dechildren().iterator();
	while (iwde.hasNext()) {
		W3DataElement element = iwde.next();
		if (element.getW3dechildren().size()==0)
				nbr ++;
		else
			nbr =nbr + getNumberOfElementaryDataElements(element);
		}
		
		return nbr;
	}	
	
}
