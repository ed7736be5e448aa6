/*
 * Abstract base for micro-pattern handlers that generate a file access call in a screen program.
 * handleLocalFragment builds the single line "PERFORM F80-<segment>-<access> THRU F80-FN" from the
 * four-character segment and the subclass's access code. addOtherFragments then adds supporting
 * code to the shared IGenInfoBuilder tag tree, in this order: the CONFIGURATIONS group with one
 * "-CF" flag per segment, its MOVE ZERO initialisation in F0110 and F5010, subclass F80 fragments,
 * the IMS F80-ER paragraph, and fragments specific to the organization. Every decision reads the
 * screen's CS line, found through the micro-pattern's reference, and existing tags are checked
 * first so repeated calls do not insert a fragment twice.
 */
package com.ibm.pdp.pacbase.dialog.extension.micropattern;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacErrorFileOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacMapTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacScreenDisplayUseValues;
import com.ibm.pdp.mdl.pacbase.PacScreenGenerationLimitValues;
import com.ibm.pdp.mdl.pacbase.PacScreenOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacScreenReceptionUseValues;
import com.ibm.pdp.pacbase.dialogcommon.extension.micropattern.ADDialogMicroPatternHandler;
import com.ibm.pdp.pacbase.extension.Ebcdic;
import com.ibm.pdp.pacbase.extension.micropattern.AbstractCommonMicroPatternHandler;
import com.ibm.pdp.pacbase.extension.micropattern.DateAndTimeMicroPatternHandler;
import com.ibm.pdp.pacbase.extension.micropattern.Messages;
import com.ibm.pdp.pacbase.extension.micropattern.internal.SQLAndF80Utilities;
import com.ibm.pdp.pacbase.util.EBCDICCompare;
import com.ibm.pdp.pacbase.util.PacScreenCsLineRankOrder;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeSet;

import org.eclipse.emf.ecore.EObject;

public abstract class AbstractXnnMicroPatternHandler extends AbstractCommonMicroPatternHandler {

    public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2012, 2020.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
    //Constants
    public static final String PERFORM_SENTENCE_BEGIN = "     PERFORM     F80-"; //$NON-NLS-1$
    /**
     * Tail of the generated PERFORM sentence; getLineContent pads the call target before appending
     * it.
     */
    public static final String PERFORM_SENTENCE_END = " THRU  F80-FN"; //$NON-NLS-1$
    /**
     * Used both as the tag name and as the COBOL 01-level group name, so
     * tagFromName(CONFIGURATIONS) finds the group created by addConfigurationFragment.
     */
    public static final String CONFIGURATIONS = "CONFIGURATIONS"; //$NON-NLS-1$
    public static final String FILE_RANK_PROPERTY = "refInPgm"; //$NON-NLS-1$
    /**
     * Tag property on F80 that isF80FragmentsToGenerate requires before it will add F80 fragments
     * to an existing F80 tag.
     */
    public static final String SORT = "sort"; //$NON-NLS-1$
    
    /**
     * Create Line content for get FUNCTION call.
     */
    protected String getLineContent(String currentTarget, String acces){
        // Call target is "<segment>-<access>"; padding below lines up the THRU clause.
        String tmpS = currentTarget + "-" + acces;   //$NON-NLS-1$
        // Starting from 28 and counting up to 38 pads the target to 10 characters: "CL10-RE" has
        // length 7, so tmpSL starts at 35 and the loop appends 3 spaces. A target of 10 characters
        // or more gets no padding.
        int tmpSL = 28+tmpS.length();
        StringBuilder result = new StringBuilder(PERFORM_SENTENCE_BEGIN);
        result.append(tmpS);
        while( tmpSL++ < 38 ){ result.append(" ");}
        result.append(PERFORM_SENTENCE_END);
        return result.toString();
    }

    /**
     * Return access code
     */
    abstract protected String getAccessCode();
    
    /**
     * Return Access Type read/Write
     */
    abstract protected AccessTypeFileValues getAccessType();
    
    /**
     * Macro fragment declared in the model (called on the PAO)
     */
    protected String handleLocalFragment(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
    	//Access code
    	String acces = getAccessCode();
        //SEGMENT Name
        String segment = operandes(microPattern);
        // Using this class's operandes, segment is never null but is empty when the operands are
        // shorter than four characters; the warning is logged and the line is still generated with
        // an empty segment.
        if(segment==null || segment.trim().length()==0){
            logWarning(Messages.MicroPatternHandler_INVALID_OPERANDE_VALUE, microPattern);
        }    
        
        // The result is exactly one formatted COBOL line.
        StringBuilder contribution = new StringBuilder();
        //Process fragment
        contribution.append(addFormattedCobolLine(getLineContent(segment, acces),microPattern.getProcessingContext()));        
        
        return contribution.toString();
    }
    
    /**
     * Return the CS line for the micro pattern
     * 
     * @param microPattern
     */
    protected DialogMicroPatternUtilities.CSLineForXnnMP getCurrentCsLine( IMicroPattern microPattern) {
    	// The screen may be null when the reference is not a PacScreen; the utility receives it as
    	// is.
    	return DialogMicroPatternUtilities.GetCSlineForXnnMP( getCurrentScreen( microPattern),  microPattern);
    }

    /**
     * Return Xnn OPeration Generation for mp
     * 
     * @param microPattern
     */
    protected AbstractXnnGenerationForOrganization getXnnGenerationForOrg( IMicroPattern microPattern) {
    	// Same lookup as getCurrentCsLine; the returned generator can be null, which every caller
    	// checks before use.
    	return DialogMicroPatternUtilities.getXnnGenerationForOrg( getCurrentScreen( microPattern),  microPattern);
    }
    
    /**
     * Return all Cslines informations
     */
    protected TreeSet<PacScreenCsLineRankOrder.CSLineF80Order> getAllCsLines( IMicroPattern microPattern) {
    	// CS line ranking is shared through the processing context under this key and must have
    	// been stored there before this call.
    	PacScreenCsLineRankOrder csLineRO = (PacScreenCsLineRankOrder)microPattern.getProcessingContext().getData("CS_LINE_INFORMATIONS"); //$NON-NLS-1$
    	if( csLineRO != null){
    		return csLineRO.getAllCsLinesF80Order();
    	}

    	// Null when no ranking has been stored in the context.
    	return null;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean addLocalFragment(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
    	// Without a CS line the superclass is still called, so its processing runs anyway, but
    	// false is returned to report that the micro pattern was not added.
    	if( getCurrentCsLine( microPattern).getCsLine() == null) {
    		super.addLocalFragment( microPattern, genInfoBuilder);
    		// MP is not added
    		return false;
    	}
    	// With a CS line, the superclass result is returned unchanged.
    	return super.addLocalFragment( microPattern, genInfoBuilder);
    }
    
    /**
     * {@inheritDoc}
     */
    public boolean isAnnotationsNeededInMacro() {
        return true;
    }
    
    /**
     * Tell whether the configuration fragments have to be generated
     */
    protected boolean isConfigurationToGenerate( IMicroPattern microPattern) {
    	// Organizations U and W depend on the dialog's error message file organization; every
    	// other organization only needs both use checks to pass.
    	if( getCurrentCsLine( microPattern).getOrganization() == PacScreenOrganizationValues._U_LITERAL || getCurrentCsLine( microPattern).getOrganization() == PacScreenOrganizationValues._W_LITERAL){
    		// With error file organization U, the generation limit must also be P. For example, CS
    		// line organization W, error file U, display use N, reception use NONE and limit P
    		// gives true.
    		if( getCurrentScreen(microPattern).getDialog().getErrorMessageFileOrganization() != null && getCurrentScreen(microPattern).getDialog().getErrorMessageFileOrganization() == PacErrorFileOrganizationValues._U_LITERAL){
    			if( isSegmentDisplayUsed( microPattern) && isSegmentReceptionUsed( microPattern) &&getCurrentCsLine( microPattern).getGenerationLimit() == PacScreenGenerationLimitValues._P_LITERAL) {
    				return true;
    			}
    			// Error file U, but a use check failed or the limit is not P.
    			return false;
    		}
    		else return true;
    	}
    	else{
    		// For organizations other than U and W, both use checks must hold whatever the
    		// dialog's error file organization.
    		if( isSegmentDisplayUsed( microPattern) &&  isSegmentReceptionUsed( microPattern)) {
    			return true;
    		}
    		return false;
    	}
    }
    
    /**
     * Tell whether this segment is used in display
     */
    protected boolean isSegmentDisplayUsed( IMicroPattern microPattern) {
    	// True only when display use is N or NONE; every other value gives false.
    	if( getCurrentCsLine( microPattern).getDisplayUse() == PacScreenDisplayUseValues._N_LITERAL || getCurrentCsLine( microPattern).getDisplayUse() == PacScreenDisplayUseValues._NONE_LITERAL) {
    		return true;
    	}
    	return false;
    }
    
    /**
     * Tell whether this segment is used in reception
     */
    protected boolean isSegmentReceptionUsed( IMicroPattern microPattern) {
    	// Same test as isSegmentDisplayUsed, applied to reception use.
    	if( getCurrentCsLine( microPattern).getReceptionUse() == PacScreenReceptionUseValues._N_LITERAL || getCurrentCsLine( microPattern).getReceptionUse() == PacScreenReceptionUseValues._NONE_LITERAL) {
    		return true;
    	}
    	return false;
    }
    
    /**
     * get F80 fragments to generate
     */
    protected boolean isF80FragmentsToGenerate( IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder, String segment) {
    	// Returns true only when an organization generator exists and asks for F80 fragments, the
    	// screen variant allows them, and F80 does not already block them.
    	AbstractXnnGenerationForOrganization generationForOrg = getXnnGenerationForOrg( microPattern);
    	if( generationForOrg != null &&  generationForOrg.isF80FragmentsToGenerate()) {
    		EObject obj = searchReference( microPattern);
    		if( obj instanceof RadicalEntity) {
    			char screenVariant = SearchVariantFor( (RadicalEntity)obj);
    			// Only variants X, 3 and O get F80 code; a reference that is not a RadicalEntity
    			// skips this check.
    			if( screenVariant != 'X' && screenVariant != '3' && screenVariant != 'O') {
    				// No F80 to generate for other variants
    				return false;
    			}
    		}
    		//Check if already exists
    		IBuilderTag tag = genInfoBuilder.tagFromName("F80"); //$NON-NLS-1$
    		// No F80 tag yet means nothing can conflict, so generation goes ahead.
    		if( tag != null) {
    			// An existing F80 without the sort property, or marked msp, is left untouched.
    			if( tag.getProperty( SORT) == null || tag.getProperty( "msp") != null) { //$NON-NLS-1$
    				return false;
    			}
    			// Looks for a sub-function under F80 whose ref equals this segment.
    			tag = searchSubFunctionFromF80WithRef( tag, segment);
    			// A matching sub-function with action *R suppresses the F80 fragments for this
    			// segment.
    			if( tag != null && "*R".equals( GetPropertyFor( tag,"action"))){ //$NON-NLS-1$ //$NON-NLS-2$
    				return false;
    			}
    		}
    		return true;
    	}
        return false;
    }
        
    /**
     * Tell if the F80 fragment is generated in IMS
     */
    protected boolean isF80GenerationForIMS(IMicroPattern microPattern){
    	// Returns false for any reference that is not a RadicalEntity, without calling
    	// isIMSCobolGeneration.
    	EObject obj = searchReference( microPattern);
		if( obj instanceof RadicalEntity) {
	    	return isIMSCobolGeneration( (RadicalEntity)obj);
		}
		return false;
    }
    /**
	 * Add configuration, F80 and organization specific fragments in the GenInfoBuilder structure.
     */
	protected void addOtherFragments(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
    	// The order of the steps below matters: the CONFIGURATIONS group must exist before
    	// organization-specific fragments are added, and F80 checks read tags that earlier micro
    	// patterns may have created.
    	String segment = operandes(microPattern);
    	// Operands are already cut to four characters by operandes, so this only trims a longer
    	// segment that an override might return.
    	segment = (segment.length()>3 ? segment.substring(0, 4) : segment);
    	if ( isConfigurationToGenerate( microPattern)) {
    		addConfigurationFragment( microPattern, genInfoBuilder, segment);
    	}
    	if ( isF80FragmentsToGenerate( microPattern, genInfoBuilder, segment)) {
    		addF80Fragments( microPattern, genInfoBuilder, segment);
    	}
    	if( isF80GenerationForIMS( microPattern)){
    		addF80FragmentsForIMS( microPattern, genInfoBuilder);
    	}
    	// Some specifics generation according to organization
    	AbstractXnnGenerationForOrganization generator = getXnnGenerationForOrg( microPattern);
    	if( generator != null) {
    		// The handler passes itself so the generator can call back into helpers such as
    		// searchSubFunctionFromF80WithRef.
    		generator.addSpecificsFragments( getAccessType(), microPattern, genInfoBuilder, this);
    	}
	}
	
    /**
     * Add F80 fragments; nothing is added by default
     */
	protected void addF80Fragments( IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder, String segment) {
		// Hook for subclasses; reached only when isF80FragmentsToGenerate returned true.
		;
	}
		
	/**
	 * Add F80ER for IMS Generation
	 *
	 */
    private void addF80FragmentsForIMS( IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
    	 // An existing F80-ER tag means the paragraph was already added, so a second IMS access
    	 // adds nothing.
    	 IBuilderTag tag = genInfoBuilder.tagFromName( "F80-ER"); //$NON-NLS-1$
         if (tag == null) {
             tag = genInfoBuilder.tagFromName( "F80"); //$NON-NLS-1$
             // If no sub-function is found, nothing is inserted.
             tag = SQLAndF80Utilities.searchSubFunctionFromF80( tag, null);
             if( tag == null) {
                 return;
             }
             int index = tag.getBeginIndex();
             // A zero-length tag at the sub-function's start, under the same parent, places F80-ER
             // just before that sub-function.
             tag = AddTag( genInfoBuilder, index, index, "F80-ER", tag.getParent().getName()); //$NON-NLS-1$
             tag.setText( generateF80ER( microPattern.getProcessingContext()));
         }
	}
	
	/**
	 * Search the index of the previous level 01
	 *
	 */
	private int getPreviousLevel01( IGenInfoBuilder genInfoBuilder) {
		// Levels are scanned from last to first, so the deepest DATE_WORKING_ tag present wins and
		// CONFIGURATIONS goes right after the date working areas.
		DateAndTimeMicroPatternHandler.TagNameAndLevel[] allLevels = ADDialogMicroPatternHandler.GetAllLevelsField();
        for( int i = allLevels.length - 1; i >= 0; i--) {
            IBuilderTag tag = genInfoBuilder.tagFromName( "DATE_WORKING_" + allLevels[ i].getName()); //$NON-NLS-1$ 
                if( tag != null) {
                	return tag.getEndIndex();
                }
        }
        // -1 means no date working tag exists; the caller then falls back to WSS-CONTINUATION.
        return -1;
	}
	
    /**
     * Add Cobol working and procedure fragments.
     */
    private void addConfigurationFragment(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder, String segment) {
        // createConfig stays false only when the group is created here, and only then are the
        // initialisation calls in F50 and F01 added, so MOVE ZERO TO CONFIGURATIONS is generated
        // once per program.
        IBuilderTag tag = genInfoBuilder.tagFromName(CONFIGURATIONS);
        boolean createConfig = false;
        int index = 0;
        if (tag == null) {
        	//Creation working
            tag = genInfoBuilder.tagFromName("WSS-CONTINUATION"); //$NON-NLS-1$
            // Inserted after the last date working level if one exists, otherwise at the start of
            // WSS-CONTINUATION.
            index = getPreviousLevel01( genInfoBuilder);
            if( index == -1) {
            	index = tag.getBeginIndex();
            }
            tag = AddTag( genInfoBuilder, index, index, CONFIGURATIONS, tag.getName());
            tag.setText(generateWorkingConfig(segment, microPattern.getProcessingContext()));
            
            // Segment declaration in 01 CONFIGURATION
            tag = AddTag( genInfoBuilder, tag.getEndIndex(), tag.getEndIndex(), segment + "-CF", tag.getName()); //$NON-NLS-1$ 
            tag.setText(generateWorkingCF(segment, microPattern.getProcessingContext()));
            
        } else {
        	// Check if the segment is already defined
        	createConfig = true;
        	// When the group already exists, its text is searched for this segment's exact
        	// declaration line so the same flag is not declared twice.
        	String text = tag.getText().toString();
        	String segmentVariable = generateWorkingCF( segment, microPattern.getProcessingContext());
        	if( IndexOfText( text, segmentVariable, 0, GetProperty_NEW_LINE(microPattern.getProcessingContext()))[ 0] == -1) {
        		// Get line to insert the CF declaration
        		int ind = getIndexToInsertSegmentCF( text, segment, microPattern.getProcessingContext());
        		if( ind != -1) {
        			ind += tag.getBeginIndex();
        			// Insert segment declaration in CONFIGURATIONS
                    tag = AddTag( genInfoBuilder, ind, ind, segment + "-CF", tag.getName()); //$NON-NLS-1$ 
                    tag.setText(generateWorkingCF(segment, microPattern.getProcessingContext()));
        		}
        	}
        }
        
        // Initialisation is only wired in when CONFIGURATIONS was created by this call.
        if( !createConfig) {
    		//Check for IMS monitor
    		boolean isImsMonitor = false;
    		EObject obj = searchReference( microPattern);
    		if( obj instanceof RadicalEntity) {
        		char screenVariant = SearchVariantFor( (RadicalEntity)obj);
        		// An IMS monitor is variant X with map type 4; only then are missing F0110 or
        		// F5010 paragraphs created.
        		if( screenVariant == 'X') {
        			PacMapTypeValues mapType = SearchMapTypeFor( (RadicalEntity)obj);
        			if( mapType == PacMapTypeValues._4_LITERAL) {
        				isImsMonitor = true;
            		}
        		}
    		}
    		putTagInF50( genInfoBuilder, isImsMonitor, microPattern.getProcessingContext());
    		putTagInF01( genInfoBuilder, isImsMonitor, microPattern.getProcessingContext());
        }
    }

    /**
     * Add call to initialize CONFIGURATIONS in F01
     */
    private void putTagInF01( IGenInfoBuilder genInfoBuilder, boolean isImsMonitor, IMicroPatternProcessingContext context) {
    	//Add call in F01
        IBuilderTag parentTag = genInfoBuilder.tagFromName("F0110"); //$NON-NLS-1$
        // An existing F0110 marked msp gets no call inserted.
        if( parentTag != null && parentTag.getProperty( "msp") == null) { //$NON-NLS-1$
        	String text = parentTag.getText().toString();
        	int index01 = parentTag.getBeginIndex();
        	//Before F0110-FN
        	int index = text.indexOf("              MOVE SPACE TO TABLE-OF-ATTRIBUTES."); //$NON-NLS-1$
        	if (index < 0) {
        		index = text.indexOf("              MOVE SPACE TO CATM OPER OPERD CATG."); //$NON-NLS-1$
        	}
            index = text.indexOf(GetProperty_NEW_LINE(context), index) + GetProperty_NEW_LINE(context).length();           
            IBuilderTag tag = AddTag(genInfoBuilder, index + index01, index + index01, "F0110010", parentTag.getName()); //$NON-NLS-1$
            if (tag != null)
                tag.setText(generateFinitconfig(context));
        }
        // Without F0110, the paragraph is created only for an IMS monitor, just before the F01-FN
        // line of F01.
        if( parentTag == null && isImsMonitor) {
        	//Create F0110 fragment
        	parentTag = genInfoBuilder.tagFromName("F01"); //$NON-NLS-1$
        	if( parentTag != null) {
        		String text = parentTag.getText().toString();
        		int index = text.indexOf("       F01-FN.");//$NON-NLS-1$
        		// Level 10 is set so the new paragraph is treated as a subfunction of F01.
        		IBuilderTag tag = genInfoBuilder.addTag( parentTag.getBeginIndex() + index, parentTag.getBeginIndex() + index, "F0110", parentTag.getName());//$NON-NLS-1$
        		tag.setProperty( "level" , "10"); //$NON-NLS-1$ //$NON-NLS-2$
        		StringBuilder sb = new StringBuilder();
        		sb.append("       F0110.");//$NON-NLS-1$
        		sb.append( GetProperty_NEW_LINE(context));
        		sb.append("       F0110-FN. EXIT"); //$NON-NLS-1$
        		sb.append( GetProperty_NEW_LINE(context));
        		tag.setText( sb);
        		
        		// Add F0110010
        		text = tag.getText().toString();
                // The initialisation fragment goes before the new paragraph's exit line.
                index = text.indexOf("       F0110-FN.");//$NON-NLS-1$
                tag = AddTag(genInfoBuilder, tag.getBeginIndex() + index, tag.getBeginIndex() + index, "F0110010", tag.getName()); //$NON-NLS-1$
                tag.setText(generateFinitconfig( context));
        	}
        }
    }
    
    /**
     * Add call to initialize CONFIGURATIONS in F50
     */
    private void putTagInF50( IGenInfoBuilder genInfoBuilder, boolean isImsMonitor, IMicroPatternProcessingContext context) {
    	//Add call in F50
        IBuilderTag parentTag = genInfoBuilder.tagFromName("F5010"); //$NON-NLS-1$
        // Only an F5010 without msp gets a call, and only after the MOVE ZERO TO CATX line;
        // without that line nothing is inserted.
        if( parentTag != null && parentTag.getProperty( "msp") == null) { //$NON-NLS-1$
        	String text = parentTag.getText().toString();
        	int index50 = parentTag.getBeginIndex();
        	//Before F50-FN
        	int index = text.indexOf("              MOVE ZERO TO CATX."); //$NON-NLS-1$
        	if( index != -1) {
        		index = text.indexOf(GetProperty_NEW_LINE(context), index) + GetProperty_NEW_LINE(context).length();           
        		IBuilderTag tag = AddTag(genInfoBuilder, index + index50, index + index50, "F5010003", parentTag.getName()); //$NON-NLS-1$
        		tag.setText(generateFinitconfig(context));
        	}
        }
        // Without F5010, an IMS monitor gets the paragraph. Tags are walked from F29 until the
        // first name not below F50 in EBCDIC order, and F5010 is inserted in front of it under
        // PROCEDURE.
        if( parentTag == null && isImsMonitor) {
        	//Create F5010 fragment
        	IBuilderTag tag = genInfoBuilder.tagFromName("F29"); //$NON-NLS-1$
        	if( tag != null) {
        		while( EBCDICCompare.stringCompare( tag.getName(), "F50") < 0) { //$NON-NLS-1$
        			tag = tag.nextTag();
        		}
        		tag = genInfoBuilder.addTag( tag.getBeginIndex(), tag.getBeginIndex(), "F5010", "PROCEDURE"); //$NON-NLS-1$ //$NON-NLS-2$
        		tag.setProperty( "level" , "10"); //$NON-NLS-1$ //$NON-NLS-2$
        		StringBuilder sb = new StringBuilder();
        		sb.append("       F5010.");//$NON-NLS-1$
        		sb.append( GetProperty_NEW_LINE(context));
        		sb.append("       F5010-FN. EXIT"); //$NON-NLS-1$
        		sb.append( GetProperty_NEW_LINE(context));
        		tag.setText( sb);
        		
        		// Add F5010003
        		String text = tag.getText().toString();
                // The initialisation fragment goes before the exit line of the new F5010.
                int index = text.indexOf("       F5010-FN.");//$NON-NLS-1$
                tag = AddTag(genInfoBuilder, tag.getBeginIndex() + index, tag.getBeginIndex() + index, "F5010003", tag.getName()); //$NON-NLS-1$
                tag.setText(generateFinitconfig( context));
        	}
        }
    }
    
    /**
     * Return the screen referenced by the micro pattern, or null
     * @param microPattern
     */
    protected PacScreen getCurrentScreen( IMicroPattern microPattern){
    	// Null for any reference that is not a PacScreen; several callers pass this straight on.
    	PacScreen screen = null;
    	EObject obj = searchReference( microPattern);
		if( obj instanceof PacScreen) {
			screen = (PacScreen)obj;
		}
		return screen;
    }
    
    /**
     * Generate additional code in Working-Cobol.
     */
    private String generateWorkingConfig(String segment, IMicroPatternProcessingContext context) {
        // The segment argument is not used; the group header is the same for every segment, and
        // the segment flags are separate child tags.
        StringBuilder sb = new StringBuilder(70);
        sb.append("       01    CONFIGURATIONS."); //$NON-NLS-1$
        sb.append( GetProperty_NEW_LINE(context));
        sb = new StringBuilder( sb.toString());
        return sb.toString();
    }

    /**
     * Generate the initialization of CONFIGURATIONS.
     */
    private String generateFinitconfig(IMicroPatternProcessingContext context) {
        // One MOVE ZERO resets every segment flag in the group at once.
        StringBuilder sb = new StringBuilder(70);
        sb.append("              MOVE ZERO TO CONFIGURATIONS."); //$NON-NLS-1$
        sb.append( GetProperty_NEW_LINE(context));
        return sb.toString();
    }
    
    /**
     * Returns the first four characters of the operands, or an empty string when shorter
     */
    @Override
    public String operandes(IMicroPattern microPattern) {
        String segment = super.operandes( microPattern);
        // Shorter operands give "" rather than null, so callers can call length() without a null
        // check; "CL10XX" gives "CL10".
        if( segment != null && segment.length() >= 4) {
        	segment = segment.substring(0, 4);	
        	return segment;
        }
        return ""; //$NON-NLS-1$
    }
    
    /**
     * Find line to declare segment in CONFIGURATION
     * 
     * @param text
     * @param segment
     * @param context
     * @return the insertion index, or -1 if the segment is already declared
     */
    private int getIndexToInsertSegmentCF(String text, String segment, IMicroPatternProcessingContext context) {
		// Returns a character offset into text, counted as each line's length plus the context's
		// newline length, which matches how the text was built.
		String[] lines = PdpTool.splitTextIntoArrayLines(text);
		int index = 0;
		for (int i = 0 ; i < lines.length ; i++ ) {
			String line = lines[ i];
			int ind = line.indexOf("-CF"); //$NON-NLS-1$
			if( ind != -1) {
				// The four characters before "-CF" are the declared segment name, as produced by
				// generateWorkingCF.
				String coSeg = line.substring( ind - 4, ind);
				// Flags are kept in ascending EBCDIC order. For example, with AA10-CF and CL20-CF
				// declared, inserting BB10 returns the offset of the CL20 line.
				if( Ebcdic.stringCompare( coSeg, segment) > 0) {
					return index;
				}
				if( Ebcdic.stringCompare( coSeg, segment) == 0) {
					return -1;
				}
			}
			index = index + line.length() +GetProperty_NEW_LINE(context).length();
		}
		// A segment greater than all declared ones is appended after the last line.
		return index;
	}

    /**
     * Generate IMS fragment
     */
    protected String  generateF80ER(IMicroPatternProcessingContext context) {
        // IMS status check: a code other than blank, GE, GA, GK, GB, II or GG goes to F81ER; blank
        // goes to F80-OK; the other listed codes go to F80-KO.
        StringBuilder sb = new StringBuilder(70);
        sb.append("       F80-ER. IF S-SPCB-XCORET NOT = '  ' AND 'GE' AND 'GA'"); //$NON-NLS-1$
        sb.append( GetProperty_NEW_LINE(context));
        sb.append("           AND 'GK' AND 'GB' AND 'II' AND 'GG'"); //$NON-NLS-1$
        sb.append( GetProperty_NEW_LINE(context));
        sb.append("           GO TO F81ER. IF S-SPCB-XCORET = SPACE GO TO F80-OK"); //$NON-NLS-1$
        sb.append( GetProperty_NEW_LINE(context));
        sb.append("           ELSE GO TO F80-KO."); //$NON-NLS-1$
        sb.append( GetProperty_NEW_LINE(context));
        return sb.toString();
    }

    /**
     * Generate the declaration of the segment in CONFIGURATIONS
     * @param segment
     */
    private String generateWorkingCF( String segment, IMicroPatternProcessingContext context) {
        // The fixed columns here are what getIndexToInsertSegmentCF depends on to read the segment
        // name before "-CF".
        StringBuilder sb = new StringBuilder( 70);
        sb.append("            05      "); //$NON-NLS-1$
        sb.append( segment);
        sb.append("-CF      PICTURE X."); //$NON-NLS-1$
        sb.append( GetProperty_NEW_LINE(context));
        return sb.toString();
    }
	
    /**
     * Search tag for given file & operation
	 * @param startTag the parent tag to scan.
	 * @param ref the file to find.
	 * @return the tag or null if not found.
     */
	protected IBuilderTag searchSubFunctionFromF80WithRef( IBuilderTag startTag, String ref) {
		// Depth-first search over the sons of startTag; sub-functions with sons are searched
		// recursively.
		IBuilderTag currentTag = startTag.firstSon();
		IBuilderTag result = startTag; 
		String currentFct = null;
		do {
			while ( currentTag != null) {				
				// Get FUNCTION name
				currentFct = currentTag.getName();
				
				// Reaching one of these F80 paragraphs ends the search at this level. In a
				// recursive call the parent then goes on with its next sibling; at the top level
				// the whole search returns null.
				if ( currentFct.equals("F80-HELP") || currentFct.equals("F80-LE00") //$NON-NLS-2$ //$NON-NLS-1$
						|| currentFct.equals("F80-EM00") || currentFct.equals("F80-OKKO")) { //$NON-NLS-2$ //$NON-NLS-1$ 
					return null;
				}

				// Test for non-empty functions
				if ( currentFct.charAt(0) == 'F') {
					//Check the ref
					String currentRef = GetPropertyFor( currentTag, "ref"); //$NON-NLS-1$
					// A tag with zero length does not count as a match, even if its ref is equal.
					if( currentRef != null && currentRef.equals(ref) && currentTag.getLength() > 0){
						return currentTag;
					}
					if( currentTag.hasSon()) {
						result = searchSubFunctionFromF80WithRef( currentTag,ref);
						if( result != null) {
							return result;
						}
					}
				}
				currentTag = currentTag.nextTag();
			}
			// The loop runs once: after the siblings are exhausted it returns null.
			return null;
		}while (true);
	}
  
    /**
     * {@inheritDoc}
     * Init property FIRST_ZONE.
     */
    @Override
    protected void convertToAttributes(IMicroPattern microPattern, Map<String, Object> parameters) {
        super.convertToAttributes(microPattern, parameters);
        // SE1 is the key that convertToParameters stores the operands under, so FIRST_ZONE
        // receives the raw operand text.
        Object param1 = parameters.get( "SE1"); //$NON-NLS-1$
        if (param1 instanceof String)
            microPattern.getAttributes().put("FIRST_ZONE", (String) param1); //$NON-NLS-1$
    }
    
	
    /**
     * Convert the operands into the SE1 parameter
     * @param microPattern
     * @param operandes
     */
    protected LinkedHashMap<String, String> convertToParameters( IMicroPattern microPattern, String operandes) {
    	try {
    		LinkedHashMap<String, String> parameters = new LinkedHashMap<String, String>();
    		// The whole operand string is kept under SE1, untruncated; operandes does the
    		// four-character cut separately.
    		parameters.put("SE1", operandes);		 //$NON-NLS-1$
    		return parameters;
		} catch (NumberFormatException e) {
			return null;
		}
    }
   }
