package com.ibm.pdp.pacbase.generate.dataBaseBlock.generate;

import com.ibm.pdp.engine.IEngineFactory;
import com.ibm.pdp.engine.IGeneratedInfoFactory;
import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.framework.StatusMessage;
import com.ibm.pdp.framework.interfaces.IStatusMessage;
import com.ibm.pdp.framework.util.PdpUtil;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacDRLine;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacSQLRecordTypeValues;
import com.ibm.pdp.mdl.pacbase.util.PacTransformationBlockBaseType;
import com.ibm.pdp.pacbase.generate.DefaultPacbaseGenerationImplementation;
import com.ibm.pdp.pacbase.generate.util.InterruptedGeneratorException;
import com.ibm.pdp.pacbase.generate.util.PacbaseGeneratorLabels;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.pacbase.util.GenerationProblem;
import com.ibm.pdp.util.Util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * generation de database blocks
 */

public class SQLBlockBaseGenerationNew extends DefaultPacbaseGenerationImplementation {
	/** Copyright */
	public static final String copyright = "Licensed Materials - Property of Acme Software\n" //$NON-NLS-1$
	  + "5725-H03\n" //$NON-NLS-1$
	  + "(C) Copyright Acme Software Corp. 2014, 2020.   All rights reserved.\n" //$NON-NLS-1$
	  + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software Corp."; //$NON-NLS-1$
	
	/** Object that is generated*/
	private PacBlockBase blockBase;
	
	/** The PAC visitor*/
	private VisitorSQLBlockBase visitor;
	
	/**
	 * The generation option of the block base
	 */
	private String option;
	
	/**
	 * Links and entities references
	 */
	private PacbaseLinksEntitiesService ples;
	
	/**
	 * 	Constructor
	 * @param bb         Object that is generated
	 * @param dest       unused
	 * @param patternName
	 *            the pattern name
	 */
	public SQLBlockBaseGenerationNew(PacBlockBase bb, String dest, String patternName) {
		blockBase = bb;
		// patternName must be set before initSQL runs, because the links service created lazily
		// during generation is built from it.
		this.patternName = patternName;
		// The literal's first character is dropped, so option holds the remaining code compared
		// below as "C1" to "C4".
		option = bb.getGenerationOption().getLiteral().substring(1);
		int resolMode = PTEditorService.getResolvingMode();
		// Generation runs under resolving mode 3; the previous mode is put back once initSQL
		// returns or fails.
		PTEditorService.setResolvingMode(3);
		try {
			initSQL();
		} finally {
			// Preference reset
			PTEditorService.setResolvingMode(resolMode);
		}
	}
	
	/** 
	 * Generation of a SQL block base
	 */
	private void generateSQLBlockBase() {
		
		visitor = new VisitorSQLBlockBase(getPacLinksEntitiesService());
		getPacLinksEntitiesService().checkValidityType(blockBase);
		// Set the Project Name
		visitor.setNameOfProject(blockBase.getProject());
		visitor.setOption(option);
		String blockBaseType = PacTransformationBlockBaseType.transformBlockBaseType(blockBase.getBlockType());
		// For options C3 and C4 only the listed block types produce output; other types return
		// before anything is visited, leaving the output empty.
		if (option.equals("C3") && !(blockBaseType.equals("Q2") || blockBaseType.equals("QS")) || //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			option.equals("C4") && !(blockBaseType.equals("Q2") || blockBaseType.equals("QN") || blockBaseType.equals("QP") || blockBaseType.equals("QS"))) {// nothing to generate //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			return;
		}
		visitor.doSwitch(blockBase.getGenerationParameter());
		visitor.doSwitch(blockBase);
		
		Iterator<?> goLinesIterator = blockBase.getGOLines().iterator();
		//GO Line
		while (goLinesIterator.hasNext()) {
			Object obj = goLinesIterator.next();
			if (obj instanceof PacGLine) {
				visitor.doSwitch((PacGLine) obj);
			}
		}
        
		if (option.equals("C1") && (blockBaseType.equals("Q2") || blockBaseType.equals("QT") || blockBaseType.equals("QP") ||  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		blockBaseType.equals("QU") || blockBaseType.equals("QY") || blockBaseType.equals("Q3")) )  {		 //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    	    goLinesIterator = blockBase.getGGLines().iterator();
    	    // The loop relies on specialGGBlockBase advancing the shared iterator on each call;
    	    // otherwise it would not end.
    	    while (goLinesIterator.hasNext()) {
    	    	//GG Line
    	    	visitor.specialGGBlockBase(goLinesIterator);
    	    }          
		}
		
		if (option.equals("C2") && blockBaseType.equals("Q3")) { //$NON-NLS-1$ //$NON-NLS-2$
    	    visitor.specialOptionC2TypeQ3();  
    	}
		
		Iterator<?> drLinesIterator = blockBase.getDRLines().iterator();
		// Case of a view without a table
		/*
		 * if the DR-List managing tables is empty the generator will have to look in the list managing the views
		 * the segments on which it will ask for the table-name in order to fill the FROM
		 */
		visitor.SegmentsByOrder = new String [blockBase.getDRLines().size()];
		boolean pLinePresent = false;
		int index = 0;
		while (drLinesIterator.hasNext()) {
			PacDRLine pdrl = (PacDRLine) drLinesIterator.next();
          if(pdrl.getSqlRecordType().equals(PacSQLRecordTypeValues._P_LITERAL))
          {
        	  pLinePresent = true;
          }
          
          if (pdrl.getSqlRecordType().equals(PacSQLRecordTypeValues._T_LITERAL)) {
          	// Only the first T line for a segment name is recorded; later ones with the same
          	// segment are ignored.
          	if(visitor.getMemoAllTables().get(pdrl.getSegment().getName()) == null)
    		{
        		visitor.getMemoAllTables().put(pdrl.getSegment().getName(),visitor.transformLightExternalName(pdrl.getDataBaseObjectExternalName()));
    		}
          }
          if (pdrl.getSqlRecordType().equals(PacSQLRecordTypeValues._V_LITERAL)) {
        	  // The array is sized to all DR lines but only V lines fill it, so trailing slots
        	  // stay null when other types are present.
        	  visitor.SegmentsByOrder[index] = pdrl.getSegment().getName();
        	  index++;
          }
          if (pdrl.getSqlRecordType().equals(PacSQLRecordTypeValues._V_LITERAL) && 
        	  visitor.getMemoAllTables().get(pdrl.getSegment().getName()) == null && 
        	  visitor.getSegmentViewWithoutTable().get(pdrl.getSegment().getName()) == null) {
            	visitor.getSegmentViewWithoutTable().put(pdrl.getSegment().getName(), visitor.transformLightExternalName(pdrl.getDataBaseObjectExternalName()));
            	// This depends on line order: a view counts as having no select only if no T line
            	// and no P line came before it in the list.
            	if(visitor.getMemoAllTables().size() == 0 && !pLinePresent)
            	{
                	visitor.getsegmentsInViewWithoutSelect().add(pdrl.getSegment().getName());
            	}
         }
		}
		
		// A fresh iterator is needed because the scan above exhausted the first one.
		drLinesIterator =  blockBase.getDRLines().iterator();
		
		/*
		 *DR : the sequence if they are associated with K-lines has to be D ,K, DR and so on 
		 */

		
		if ((option.equals("C1") || option.equals("C2")) && (blockBaseType.equals("QC") || blockBaseType.equals("QR"))) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			 List<Object> newdrLines = createDRLinesForQCQR(drLinesIterator);
			 Iterator<?> newdrLineIterator = newdrLines.iterator();
			 while (newdrLineIterator.hasNext()) {
				 Object obj = newdrLineIterator.next();
				 if (obj instanceof PacDRLine) {
					 visitor.doSwitch((PacDRLine) obj);
				 }
			 }
		}
		else {
		    while (drLinesIterator.hasNext()) {
		    	Object obj = drLinesIterator.next();
		    	if (obj instanceof PacDRLine) {
		    		visitor.doSwitch((PacDRLine) obj);
		    	}
		    }
		}
		// if the list of errors in data-key is not empty
		if (visitor.getAlDataKeyErrors().size() > 0) {
			List<IStatusMessage> messages = new ArrayList<IStatusMessage>();
	        String mess = null;
			StringBuilder sb = new StringBuilder();
            for (int i = 0; i < visitor.getAlDataKeyErrors().size(); i++) {		          	 
	           sb.append(visitor.getAlDataKeyErrors().get(i));
	           sb.append(".\r\n"); //$NON-NLS-1$			  
            }
            mess = sb.toString();
            IStatusMessage message = null;
    		StringBuilder message2 = new StringBuilder();
    		message2.append(PacbaseGeneratorLabels.GENERATION_FAILED_FOR);
    		message2.append(".\r\n"); //$NON-NLS-1$
    		message2.append(mess);
    		messages.add(new StatusMessage(1, message2.toString()));
			Util.rethrow(new InterruptedGeneratorException(mess));     
		}	
		// QC and QR output ends with ";", and QC also gets an execute statement.
		if (blockBaseType.equals("QC") || blockBaseType.equals("QR")) { //$NON-NLS-1$ //$NON-NLS-2$
			visitor.getWriteGeneration().writePonctuation(";"); //$NON-NLS-1$
			if (blockBaseType.equals("QC"))	 { //$NON-NLS-1$
				visitor.getWriteGeneration().writeExecute();
			}
		}
	    // Option C1 with no DR lines at all, and no create-database flag, gets a special output.
	    if (option.equals("C1") && (blockBase.getDRLines().size() == 0 && !visitor.isCreateDatabase())) { // special freegen for all tables (model with no tables) //$NON-NLS-1$
	  	   visitor.writeSpecialEmptyDR();  
	    }
	    
	}
	/**
	 * create the D K D list necessary for DROP TABLE and CREATE TABLE
	 */
	
	private List<Object> createDRLinesForQCQR(Iterator<?> drLinesIterator) {	
		List<Object> newdrLines = new ArrayList<Object>();
		List<Object> InterimList = new ArrayList<Object>();
		String DRTName = null;
		// Lines other than T and K are held back until the next T line, then written before it; K
		// lines go out at once. For T1, D1, K1, T2 the result is T1, K1, D1, T2, with a reference
		// for T1 registered at K1.
		while (drLinesIterator.hasNext()) {
			Object obj = drLinesIterator.next();
			if (obj instanceof PacDRLine) {
				PacDRLine pdrl = (PacDRLine) obj;
				if (pdrl.getSqlRecordType().equals(PacSQLRecordTypeValues._T_LITERAL)) {
					DRTName = pdrl.getDataBaseObjectExternalName();
					InterimList.add(obj);
					Iterator<?> it = InterimList.iterator();
					while (it.hasNext()) {
						newdrLines.add(it.next());
					}
					InterimList = new ArrayList<Object>();
					continue;
				}
				if (pdrl.getSqlRecordType().equals(PacSQLRecordTypeValues._K_LITERAL)) {
					newdrLines.add(obj);
					if (InterimList.size() > 0) {
						// DRTName is the last T line seen and is still null if no T line has come
						// yet.
						visitor.addReferenceForKLine(DRTName);
					}
					continue;
				}
				InterimList.add(obj); //adds the other segments			
			}
		}
		// Lines after the last T line are appended unchanged at the end.
		Iterator<?> it = InterimList.iterator();
		while (it.hasNext()) {
			newdrLines.add(it.next());
		}
		return newdrLines;
	}
	
	
	/**
	 * No command line is provided for this generator
	 */
	protected String[] getCommandLineForgenerator() {
		// Null means no command line is provided for this generator.
		return null;
	}

	public PacbaseLinksEntitiesService getReferencedEntities() {
		return getPacLinksEntitiesService();
	}
	
	public PacbaseLinksEntitiesService getPacLinksEntitiesService() {
		// Created once on first use and then shared by the visitor and callers.
		if(ples == null) {
			ples = new PacbaseLinksEntitiesService(patternName);
		}
		return ples;
	}
	
	/**
	 * The method run the generation
	 */
	private void initSQL()  {
		try {
			// Generated info and problems are built only if generation did not abort; any
			// exception is printed, then passed on.
			generateSQLBlockBase();
			transformToGeneratedInfo();
			writeGenerationErrors();
		} catch (Exception e) {
			e.printStackTrace(); 
			Util.rethrow(e);
		}
	}
	
	/**
	 *Write all errors in the bloc 
	 */
	
	private void writeGenerationErrors () {
		if (visitor.getSbErrorList().length() > 0) {
			// Each "\r\n"-separated entry becomes its own generation problem.
			String[] sErrorList = visitor.getSbErrorList().toString().split("\r\n"); //$NON-NLS-1$
			for (int i = 0, n = sErrorList.length; i < n; i++)	{
				GenerationProblem gp = new GenerationProblem();
				gp.setText(sErrorList[i]);
				genericProblems.add(gp);
			}
		}	
	}
	
	/**
	 * The method transform the generation writer in generation Info
	 */
	private void transformToGeneratedInfo() {
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < visitor.getWriteGeneration().getGenerationLines().size(); i++) {
				// Every line, including the last, is followed by the platform line separator.
				sb.append(visitor.getWriteGeneration().getGenerationLines().get(i) + System.getProperty("line.separator")); //$NON-NLS-1$
			}
			IEngineFactory engineFactory = PdpUtil.newEngineFactory();
			IGeneratedInfoFactory genInfoFactory = engineFactory.newGeneratedInfoFactory();
			genInfoFactory.beginTag(blockBase.getName());
			genInfoFactory.appendText(sb);
			genInfoFactory.endTag();
			generatedInfo = genInfoFactory.createGeneratedInfo();
			generatedInfo.setProperty("pattern", "com.ibm.pdp.pacbase.databaseblock");
			generatedInfo.setProperty("ReconcileMode", "NoReconcile");
		
	}

	@Override
	protected void vapCobolGeneration() {

	}
}
