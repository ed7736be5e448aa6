/*
 * Converts a Pacbase program model into a W3 model and renders that model as text lines. The
 * constructors drive the whole run: a W3PacbaseAndKernelVisitor is fed the program, its generation
 * parameter, then its GC, GO, CD and W lines in that order. Next, lengths and elementary-field
 * counts are written back into the W3 data elements. Finally, the text of each W3 record kind is
 * appended to W3Lines. The visitor holds the growing W3 program plus mode flags that the process
 * methods switch on and off around single doSwitch calls, and callers read the result through
 * getW3Lines once construction returns.
 */
package com.ibm.pdp.w3.generate.analyser.pacmodeltow3model;

import com.ibm.pdp.framework.util.CharsetUtil;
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
import com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3CDLineImpl;
import com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3CalledMacroImpl;
import com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3CommentLineImpl;
import com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3DataElementDocumentationImpl;
import com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3DataElementImpl;
import com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3LibraryImpl;
import com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ProgramImpl;
import com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ReportDescriptionImpl;
import com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ReportElementCallImpl;
import com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ReportImpl;
import com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ReportLayoutImpl;
import com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3SegmentImpl;
import com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3dataStructureImpl;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.emf.common.util.EList;

/**
 * Transforms the pacbase model of a program into the W3 generation model
 * and builds the lines of the W3 file.
 */
public class PacToW3Model {

	public static final String copyright = "Licensed Materials - Property of Acme Software\n"
			+ "5725-H03\n"
			+ "(C) Copyright Acme Software 2010, 2022.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software.";
			
	/**
	 * Program being transformed; the constructors set it before any scanning, since every scan
	 * step reads from it.
	 */
	private PacProgram generationEntryPoint;

	/**
	 * Set only by the name-and-destination constructor; processCDLine hands it to the visitor as
	 * the project name, so with the IProject constructor the visitor receives null there.
	 */
	private  String destination;	
	/**
	 * Created in scanPacbaseModel and kept afterwards, because later steps read the W3 program it
	 * has built up through getCurrentW3program.
	 */
	private W3PacbaseAndKernelVisitor w3pkvisitor;
	private File w3ResultFile;
	
	/**
	 * Created lazily by getPacLinksEntitiesService from patternName; the entity searches of W-line
	 * F processing use it as well.
	 */
	PacbaseLinksEntitiesService ples;
	
	/**
	 * When true, getLengthOFDataElement prints the key of each leaf data element whose length is
	 * blank.
	 */
	boolean _trace = false;
	
	/**
	 * Remains null with the IProject constructor, so the links service is then built with a null
	 * pattern name.
	 */
	String patternName ;

	// Lines of the W3 file, in output order
	private ArrayList<StringBuilder> W3Lines = new ArrayList<StringBuilder>();	


	/**
	 * Gives the segment calls of one data-structure call. With no explicit selection, one new
	 * PacSegmentCall is built per component of the structure. Otherwise the usable selected calls
	 * are kept, and the 00 segment is appended when it was not among them. In each case a segment
	 * code is the segment name without its first two characters.
	 */
	public static List<PacSegmentCall> getSegmentCalls(
										PacCDLineDataStructure pCDLineDataStructure ,PacDataStructureCall pDataStructureCall) {
								
		List<PacSegmentCall> list = new ArrayList<PacSegmentCall>();
		if (pDataStructureCall.getSegmentCalls().size() == 0) {
			
			DataUnit pDS = pDataStructureCall.getDataStructure();

			EList segnemtDataCall=pDS.getComponents();
				
			Iterator iterator = segnemtDataCall.iterator();
			while (iterator.hasNext()) {
				DataAggregate segment = (DataAggregate) ((DataCall) iterator.next()).getDataDefinition();				
				PacSegmentCall pSegmentCall = PacbaseFactory.eINSTANCE.createPacSegmentCall();
				pSegmentCall.setSegment(segment);
				// substring(2) drops the two-character structure prefix, so a segment named "AB10"
				// gets the code "10"; a name shorter than two characters would make substring
				// throw.
				pSegmentCall.setCodeInProgram(segment.getName().substring(2));
				list.add(pSegmentCall);
			}
			return list;
		}
		else
		{
			EList segmentCalls=pDataStructureCall.getSegmentCalls();
			Iterator iterator = segmentCalls.iterator();
			boolean zeroIsselected = false;
			while (iterator.hasNext()) {
    	        PacSegmentCall segmentCall = (PacSegmentCall) iterator.next();
    	            DataAggregate dag = segmentCall.getSegment();    	          
    	            // Calls whose segment is missing, an unresolved proxy, or unnamed are dropped,
    	            // so that getName().substring(2) below is never called on them.
    	            if ( dag!=null && !dag.eIsProxy() && dag.getName().length()>0) 
    	            {
    	               if (dag.getName().substring(2).equals("00")) zeroIsselected=true ; 	        	
    	               list.add(segmentCall);
    	            }
    	    } 
			// the 00 segment may not be selected: add it
			if (!zeroIsselected)
			{				
    			DataUnit pDS = pDataStructureCall.getDataStructure();

    			EList segnemtDataCall=pDS.getComponents();

    			Iterator iterator2 = segnemtDataCall.iterator();
    			while (iterator2.hasNext()) {
    				DataAggregate segment = (DataAggregate) ((DataCall) iterator2.next()).getDataDefinition();
    				// Only the first component whose code is 00 is added; the break stops any
    				// further matches.
    				if (segment.getName().substring(2).equals("00") )
    				{
    					PacSegmentCall pSegmentCall = PacbaseFactory.eINSTANCE.createPacSegmentCall();
    					pSegmentCall.setSegment(segment);
    					pSegmentCall.setCodeInProgram(segment.getName().substring(2));
    					list.add(pSegmentCall);
    					break;
    				}

    			}				
			}
				
			return list;
		}
	}
	
	/**
	 * Runs the complete transformation during construction; patternName and destination stay null
	 * on this path.
	 */
	public PacToW3Model(IProject proj, PacProgram pgm ) {
		generationEntryPoint = pgm;
		initReferencedProgram();
		transformToW3Model();
		
	}
	
	/**
	 * Both names are stored before the transformation starts, because scanning builds the links
	 * service from patternName and passes destination to the visitor.
	 */
	public PacToW3Model(String pName, String dest,PacProgram pgm) {
        patternName = pName;
		destination = dest;
		generationEntryPoint = pgm;
		
		initReferencedProgram();
		transformToW3Model();
		
	}
	
	private void initReferencedProgram() {
		
	}

	/**
	 * Scanning must come first so the W3 program exists. Lengths are then written into its data
	 * elements before any text is rendered. Only line rendering is guarded, so an exception from
	 * the earlier steps leaves the constructor.
	 */
	private void transformToW3Model(){

		scanPacbaseModel();
	   
		// compute the lengths and the numbers of elementary data elements
		computeAndSaveLengthAndPosition(w3pkvisitor.getCurrentW3program() );

		try {
			createW3Lines();
		}
		catch ( Exception exc) {
			// The error is printed and not rethrown, so construction appears to succeed and
			// W3Lines keeps only the lines added before the failure.
			handleException(exc);			
			return;
		}
		
	}
	private void handleException(Exception exc){
		System.out.println("*** ERROR ***");
		exc.printStackTrace();
		System.out.println("*** ***** ***");
		return;
	}

	/**
	 * The visitor is built with the links service and first sees the program and its generation
	 * parameter; the line kinds follow in a fixed order: GC, GO, CD, then W.
	 */
	private void scanPacbaseModel()
	{
		w3pkvisitor = new W3PacbaseAndKernelVisitor(getPacLinksEntitiesService());
		w3pkvisitor.doSwitch(generationEntryPoint);
		w3pkvisitor.doSwitch(generationEntryPoint.getGenerationParameter());

		Iterator<?> gcLinesIterator = generationEntryPoint.getGCLines().iterator();
		while (gcLinesIterator.hasNext()) {
			Object obj = gcLinesIterator.next();
			// The input-aid type is tested before PacGLine, so input-aid lines reach their own
			// handler and are not taken by the general branch.
			if ( (obj instanceof PacInputAidGLine) )
				processIAGCLine((PacInputAidGLine)obj);
			else if ((obj instanceof PacGLine))
				processGCLine((PacGLine)obj);
			else {
				// A line of an unexpected type is reported with its class name and skipped, and
				// the loop goes on.
				System.out.println("generateW3File: c koi cte -GC line ???" + obj.getClass().toString());
			}
		}

		Iterator<?> goLinesIterator = generationEntryPoint.getGOLines().iterator();
		while (goLinesIterator.hasNext()) {
			Object obj = goLinesIterator.next();
			if ( (obj instanceof PacInputAidGLine) )
				processIAGOLine((PacInputAidGLine)obj);
			else if ((obj instanceof PacGLine))
				processGOLine((PacGLine)obj);
			else {
				System.out.println("generateW3File: c koi cte -GO line ???" + obj.getClass().toString());
			}
		}

		Iterator<?> cdLinesIterator = generationEntryPoint.getCDLines().iterator();
		while (cdLinesIterator.hasNext()) {
			Object obj = cdLinesIterator.next();
			if ( (obj instanceof PacCDLineDataStructure) )
				processCDLine((PacCDLineDataStructure)obj);
			else if ((obj instanceof PacCDLineReport))
				processCDLine((PacCDLineReport)obj);
			else {
				System.out.println("generateW3File: c koi cte CD line ???" + obj.getClass().toString());
			}

		}	

		// W lines of a type not matched here are ignored without any message.
		Iterator<?> wlIterator = generationEntryPoint.getWLines().iterator();
		while (wlIterator.hasNext()) {
			Object obj = wlIterator.next();
			if ( (obj instanceof PacWLineText) )
				w3pkvisitor.doSwitch( (PacWLineText)obj);

			else
				if ( (obj instanceof PacWLineDataElement) )
	                 w3pkvisitor.doSwitch((PacWLineDataElement)obj);
				else
					if ((obj instanceof PacWLineF))
						processCDLine((PacWLineF) obj);
			
		}	

	}	
		
	/**
	 * The GC flag is set only for this one doSwitch call and then cleared, so GO lines, which
	 * never set it, are visited with it false.
	 */
	private void processGCLine(PacGLine gcLine){
		w3pkvisitor.setIsGCLine(true);
	    w3pkvisitor.doSwitch(gcLine);		
	    w3pkvisitor.setIsGCLine(false);
	}
	
	private void processIAGCLine(PacInputAidGLine iagcLine){
		w3pkvisitor.setIsGCLine(true);
	    w3pkvisitor.doSwitch(iagcLine);
		w3pkvisitor.setIsGCLine(false);
	}
	
	private void processGOLine(PacGLine goLine){
	    w3pkvisitor.doSwitch(goLine);
	}
	
	private void processIAGOLine(PacInputAidGLine iagoLine){
	    w3pkvisitor.doSwitch(iagoLine);
	}
	
	
	/**
	 * The destination is passed to the visitor before the CD line is visited. For organizations X
	 * and Y only the CD line itself is visited; otherwise each called data structure is visited,
	 * followed by its segments as chosen by getSegmentCalls.
	 */
	private void processCDLine(PacCDLineDataStructure cdLineDS){
		
		w3pkvisitor.setNameOfProject(this.destination);

	    w3pkvisitor.doSwitch(cdLineDS);

	    if ( (cdLineDS.getCommonDescription().getOrganization().equals(PacOrganizationValues._X_LITERAL))
	    		              ||
	    	 (cdLineDS.getCommonDescription().getOrganization().equals(PacOrganizationValues._Y_LITERAL))
	       )
	         return ;

	    Iterator<?> dsCalls = cdLineDS.getDataStructureCalls().iterator();
	    while (dsCalls.hasNext()) {
	      PacDataStructureCall aDsCall = (PacDataStructureCall)dsCalls.next(); 
	      
	      DataUnit ds = aDsCall.getDataStructure();	
	      w3pkvisitor.doSwitch(ds);
	      Iterator<?> segments = getSegmentCalls(cdLineDS,aDsCall).iterator();        
	      while (segments.hasNext()) {
	        PacSegmentCall aSegmentCall = (PacSegmentCall)segments.next(); 
	        w3pkvisitor.doSwitch(aSegmentCall);
	        }
	    }

		
	}
	
	/**
	 * The report CD line is always visited, but its report calls are visited only when the
	 * organization is not X.
	 */
	private void processCDLine(PacCDLineReport cdLineReport){

	    w3pkvisitor.doSwitch(cdLineReport);

	    if (cdLineReport.getCommonDescription().getOrganization().equals(PacOrganizationValues._X_LITERAL) ) return;

	    Iterator<?> reportCalls =  cdLineReport.getReportCalls().iterator();
	    while (reportCalls.hasNext()) {
	      PacReportCall aReportCall = (PacReportCall)reportCalls.next(); 
	      w3pkvisitor.doSwitch(aReportCall);
	      }

		
	}
	
	/**
	 * In W-line-F mode the visitor turns the line into text working lines; the last such line is
	 * then parsed for the data structure and its segment selection, which are resolved by entity
	 * search and visited as segment calls.
	 */
	private void processCDLine(PacWLineF wLineF){

		w3pkvisitor.setIsWLineF(true);

		// call the generator for the PacWLineF
	    w3pkvisitor.doSwitch(wLineF);

	    W3TextWorkingLine tl =null;
	    Iterator<W3TextWorkingLine> lineText = w3pkvisitor.getCurrentW3program().getW3textworkingline().iterator();
	    while (lineText.hasNext()) {
	    	 tl = lineText.next();
	    }
	    // data structure code, taken from the last text working line
	    String dataStructS = tl.getTEXT().substring(12,14);
		String typeEntiteDU = "dataunit";
		
		RadicalEntity obj = PacbaseModelService.SearchRadicalEntityDuringGeneration(this.generationEntryPoint, dataStructS, typeEntiteDU, ples) ;
							     						     
		if (obj instanceof DataUnit) 
		{
			DataUnit du=(DataUnit)obj;
			w3pkvisitor.doSwitch(obj);

			// selected segment codes, taken from the same line
			String segmtSelected = null;
			
			if (tl.getTEXT().length()> 20)
			{
				// Padding with nine spaces keeps substring(20,29) in range for any text longer
				// than 20 characters, and always yields nine characters.
				segmtSelected = (tl.getTEXT() + "         ").substring(20,29);
			}
			List<String>listOfSegment =new ArrayList<String>();

			boolean segZeroSelected = false;
			
			if (segmtSelected != null && segmtSelected.trim().length()>0) {
				int i = 0;
				// Two-character codes are read at offsets 0, 2, 4 and 6, stopping at "="; blank
				// codes are skipped. For example, "1020=    " gives 10 and 20, then stops when
				// offset 4 holds "=".
				while (i < 7){

					String firstChar = segmtSelected.substring(i,i+1);
					if (firstChar.equals("=")) break;
					int j=i+2;
					String codOfsegment = segmtSelected.substring(i,j);
					if (codOfsegment.equals("00") ) segZeroSelected=true;
					if (codOfsegment.trim().length()>0) listOfSegment.add(codOfsegment) ;
					i++;
					i++;
				}
			}
			else
				
			{
				// all the segments in dataDictionnary selected
				EList segnemtDataCall=du.getComponents();
				
				Iterator iterator = segnemtDataCall.iterator();
				while ( iterator.hasNext()) {
					DataAggregate segment = (DataAggregate) ((DataCall) iterator.next()).getDataDefinition();												
					if (segment.getName().substring(2).equals("00")) segZeroSelected=true;
					listOfSegment.add(segment.getName().substring(2));
				}
			}			
			
			// Segment 00 is always processed, appended after the others when it was not already
			// listed.
			if ( !segZeroSelected) listOfSegment.add("00") ; 
				
			Iterator<String> listOfSegm = listOfSegment.iterator(); 	
			while (listOfSegm.hasNext()) 
			{			
				String codOfSegm=listOfSegm.next();
				String typeEntiteDA = "dataaggregate";	
				// The segment entity name is the structure code followed by the segment code, for
				// example "AB" plus "10" gives "AB10".
				String codOfSegmS = dataStructS +  codOfSegm ;
				RadicalEntity objS =PacbaseModelService.SearchRadicalEntityDuringGeneration(this.generationEntryPoint, codOfSegmS, typeEntiteDA, ples) ;

				if (objS instanceof DataAggregate) 
				{
					DataAggregate segment = (DataAggregate)objS;

		
					PacSegmentCall pSegmentCall = PacbaseFactory.eINSTANCE.createPacSegmentCall();
					pSegmentCall.setSegment(segment);
					// The full entity name is used as the code in program here, whereas
					// getSegmentCalls stores only the part after the prefix.
					pSegmentCall.setCodeInProgram(segment.getName());
					w3pkvisitor.doSwitch(pSegmentCall);
				}
				else
				{   					
					System.out.println("PacToW3Model PROBLEME LOADRESOURCE2 instanceof DataAggregate: " );	

				}

			} 

		}
		else
		{
			System.out.println("PacToW3Model PROBLEME LOADRESOURCE1 instanceof DataUnit: " );	
		}
		// The flag is cleared only at the end, so every visit in this method, including the
		// segment calls, runs in W-line-F mode.
		w3pkvisitor.setIsWLineF(false);
				
	}
	
	/**
	 * The file layout comes from this fixed sequence of record kinds, not from the model order:
	 * the program header, then libraries, comments, CD lines, macros, data structures, segments,
	 * data elements, documentation, report descriptions, report element calls, reports and
	 * layouts.
	 */
	protected Object createW3Lines() throws Exception
	{ 
		
        W3ProgramImpl wp= w3pkvisitor.getCurrentW3program();

        this.W3Lines.add(wp.toStringW3());
        
		Iterator<?> iterator = wp.getW3library().iterator();  
		while (iterator.hasNext()) { 
			W3LibraryImpl line = (W3LibraryImpl) iterator.next(); 
			this.W3Lines.add(line.toStringW3() );
		}

		Iterator<?> iterator2 = wp.getW3commentline().iterator();  
		while (iterator2.hasNext()) { 
			W3CommentLineImpl line = (W3CommentLineImpl) iterator2.next(); 
			this.W3Lines.add(line.toStringW3() );
		}	
			
		Iterator<?> iterator3 = wp.getW3cdline().iterator();  
		while (iterator3.hasNext()) { 
			W3CDLineImpl line = (W3CDLineImpl) iterator3.next(); 
			this.W3Lines.add(line.toStringW3() );
		}	
			
		Iterator<?> iterator4 = wp.getW3calledmacro().iterator();  
		while (iterator4.hasNext()) { 
			W3CalledMacroImpl line = (W3CalledMacroImpl) iterator4.next(); 
			this.W3Lines.add(line.toStringW3() );
		}	
			
		Iterator<?> iterator5 = wp.getW3datastructure().iterator();  
		while (iterator5.hasNext()) { 
			W3dataStructureImpl line = (W3dataStructureImpl) iterator5.next(); 
			this.W3Lines.add(line.toStringW3() );
		}	
			
		Iterator<?> iterator6 = wp.getW3segment().iterator();  
		while (iterator6.hasNext()) { 
			W3SegmentImpl line = (W3SegmentImpl) iterator6.next(); 
			// Only segment text goes through CharsetUtil.transformToJavaCharset and is wrapped in
			// a new StringBuilder; every other kind is added as returned by toStringW3.
			this.W3Lines.add(new  StringBuilder(CharsetUtil.transformToJavaCharset( line.toStringW3() )));
		}	
			
		Iterator<?> iterator7 = wp.getW3dataelement().iterator();  
		while (iterator7.hasNext()) { 
			W3DataElementImpl line = (W3DataElementImpl) iterator7.next(); 
			this.W3Lines.add(line.toStringW3() );
		}	
			
		Iterator<?> iterator8 = wp.getW3dataelementdocumentation().iterator();  
		while (iterator8.hasNext()) { 
			W3DataElementDocumentationImpl line = (W3DataElementDocumentationImpl) iterator8.next(); 
			this.W3Lines.add(line.toStringW3() );
		}
			
		Iterator<?> iterator9 = wp.getW3reportdescription().iterator();  
		while (iterator9.hasNext()) { 
			W3ReportDescriptionImpl line = (W3ReportDescriptionImpl) iterator9.next(); 
			this.W3Lines.add(line.toStringW3() );
		}
		Iterator<?> iterator10 = wp.getW3reportelementcall().iterator();  
		while (iterator10.hasNext()) { 
			W3ReportElementCallImpl line = (W3ReportElementCallImpl) iterator10.next(); 
			this.W3Lines.add(line.toStringW3() );
		}
		Iterator<?> iterator11 = wp.getW3report().iterator();  
		while (iterator11.hasNext()) { 
			W3ReportImpl line = (W3ReportImpl) iterator11.next(); 
			this.W3Lines.add(line.toStringW3() );
		}
		Iterator<?> iterator12 = wp.getW3reportlayout().iterator();  
		while (iterator12.hasNext()) { 
			W3ReportLayoutImpl line = (W3ReportLayoutImpl) iterator12.next(); 
			this.W3Lines.add(line.toStringW3() );
		}
		
		return null;
	}
	
	
	

	/**
	 * Creates the service on first call and returns the same instance afterwards; scanPacbaseModel
	 * makes the first call.
	 */
	public PacbaseLinksEntitiesService getPacLinksEntitiesService() {
		if (ples == null)
			ples = new PacbaseLinksEntitiesService(patternName );
		return ples;
	}
	
	
	/**
	 * Returns the field itself, so changes made by the caller act on this object's lines.
	 */
	protected ArrayList<StringBuilder> getW3Lines(){
		return W3Lines;
	}
	
	
	protected void setW3ResultFile(File resultFile) {
		
		w3ResultFile = resultFile;
	}
	
	/**
	 * Computes the length of each data element from its children and,
	 * when it is "00", the number of its elementary data elements.
	 */
	private void computeAndSaveLengthAndPosition(W3Program wp)
	{
		int l;
		 // Every data element of the program gets LORUBI replaced by its computed length; only
		 // those whose NRURE is "00" also get an elementary count.
		 Iterator<?> ides = wp.getW3dataelement().iterator();		
		while (ides.hasNext())
		{
			W3DataElement element = (W3DataElement) ides.next();
			l = getLengthOFDataElement(element);
			element.setLORUBI(String.valueOf(l));			
						
			// Nbr of elem: for a group, this is the number of basic fields in the structure.
	        if ( element.getNRURE().equals("00"))
			{
	        	int n=getNumberOfElementaryDataElements(element);
				element.setNRURE(String.valueOf( n));
				// capped at 99
				if (n >=100) element.setNRURE("99");
				// pour P pas de donnees elem de str
				if (l == 0 && n == 0 && element.getPICTUI().trim().length() <1 && !element.getTYRUB().equals("P") )
				{
					element.setNRURE("01");
				}
			}
					   	
		}
	}

	/**
	 * Recursively sums the leaf lengths under an element. For example, children of lengths 5 and 3
	 * plus a group of 2 and 4 give 14. A leaf returns its own LORUBI as parsed by
	 * Integer.parseInt, which throws on a non-numeric value.
	 */
	private int  getLengthOFDataElement(W3DataElement wde)
	{
		int len=0;

		Iterator<?> iwde = wde.getW3dechildren().iterator();
		if (!iwde.hasNext()) {
			if (wde.getLORUBI().trim().length() > 0)
			{
				return  Integer.parseInt(wde.getLORUBI()) ;
			}
			else {
                 // A leaf with a blank length falls through to the empty loop and counts as 0.
                 if (_trace) System.out.println("la longueur de "+wde.getCOFIC()+wde.getNUENR()+wde.getCORUB()+" est a blanc " );
			}
		}

	    while (iwde.hasNext()) {
	    	W3DataElement element = (W3DataElement)iwde.next(); 			
			int len1= getLengthOFDataElement( element );
			len+=len1;
 		}
		return len;
	}
	
	/**
	 * Counts the leaves beneath an element at any depth; groups add the leaves they contain and
	 * are not counted themselves. For example, one leaf and a group holding three leaves give 4,
	 * and an element with no children gives 0.
	 */
	private int  getNumberOfElementaryDataElements(W3DataElement wde)
	{
		// Nbr of elem
		
		int nbr=0;
		Iterator<W3DataElement> iwde = wde.getW3dechildren().iterator();
	    while (iwde.hasNext()) {
	    	W3DataElement element = iwde.next(); 
	    	if (element.getW3dechildren().size()==0)
	    	{
	    		nbr++;
	    	}
	    	else
	    	{
	    		nbr+=getNumberOfElementaryDataElements(element);
	    	}
	    }
		return nbr;
	}
	
}
