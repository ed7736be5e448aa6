package com.ibm.pdp.pacbase.migration.modeltrans;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataComponent;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.DataUnionDescription;
import com.ibm.pdp.mdl.kernel.Filler;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacBlankWhenZeroValues;
import com.ibm.pdp.mdl.pacbase.PacCategory;
import com.ibm.pdp.mdl.pacbase.PacCategoryTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacEditionLine;
import com.ibm.pdp.mdl.pacbase.PacEditionLineJumpTypeValues;
import com.ibm.pdp.mdl.pacbase.PacEditionLineTotalisationTypeValues;
import com.ibm.pdp.mdl.pacbase.PacLabel;
import com.ibm.pdp.mdl.pacbase.PacLabelJumpTypeValues;
import com.ibm.pdp.mdl.pacbase.PacReport;
import com.ibm.pdp.mdl.pacbase.PacSourceLine;
import com.ibm.pdp.mdl.pacbase.PacStructure;
import com.ibm.pdp.mdl.pacbase.PacTarget;
import com.ibm.pdp.mdl.pacbase.PacWriteOptionValues;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.pacbase.migration.plugin.ImportMigration2;
import com.ibm.pdp.pacbase.migration.segments.GY13;
import com.ibm.pdp.pacbase.migration.segments.GY14;
import com.ibm.pdp.pacbase.migration.segments.GY15;
import com.ibm.pdp.pacbase.migration.segments.GY16;
import com.ibm.pdp.pacbase.migration.segments.GY1I;
import com.ibm.pdp.pacbase.migration.segments.Transformation;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Stack;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.osgi.util.NLS;

/**
 * Turns migration segments (GY14 label lines, GY15 category lines, GY16 structure lines) into
 * report elements of the model. Segments must arrive in order, because several steps continue the
 * element made by the segment before.
 */
public class ModelTransformation2 extends Transformation {

	/**
	 * Used together with snrure as parallel stacks: each open aggregate description sits at the
	 * same depth as the count of calls still expected in it. Both stacks must always have the same
	 * size.
	 */
	Stack<DataAggregateDescription> sdad = null;
	Stack<Integer> snrure = null;
	private PacLabel currentLabel;
	protected TransformedEntities2 aTe;
	protected String currentLibrary;
	protected String currentProject;
	protected HashMap<String, Integer> levelLib;
	
	
	private String previousCorub;
	private boolean isFollowing;
	
	private int debColumn = 0;
	
	/**
	 * tells if the given segment is a following line
	 * @param sourceSeg - GY13 - field description
	 * @return - boolean - following or not
	 */
	private boolean isFollowingLine(GY13 sourceSeg){
		
		// As a side effect, this sets the isFollowing field. A blank name always means a following
		// line. Otherwise the untrimmed name must equal previousCorub, and FILLER lines never
		// continue one another.
		isFollowing = false;
		if ((previousCorub != null) && (sourceSeg.get_CORUB_Value().equals(previousCorub)) && (!sourceSeg.get_CORUB_Value().trim().equals("FILLER"))) {
			isFollowing = true;
		}
		if (sourceSeg.get_CORUB_Value().trim().length() == 0) {
			isFollowing = true;
		}
		
		return isFollowing;
	}
	
	/**
	 * tells if the given segment is a following line
	 * @param sourceCEScreen - GY1I - field description
	 * @return - boolean - following or not
	 */
	private boolean isFollowingLine(GY1I sourceCEScreen){
		
		// Unlike the GY13 check, this compares the trimmed name and does not exclude FILLER.
		isFollowing = false;
		if ((previousCorub != null) && (sourceCEScreen.get_CORUB_Value().trim().equals(previousCorub))) {
			isFollowing = true;
		}
		if (sourceCEScreen.get_CORUB_Value().trim().length() == 0) {
			isFollowing = true;
		}
		
		return isFollowing;
	}
	
	/**
	 * creates a redefines cluster (data union description) containing the DA (data call) and the redefined and redefining data
	 * @param dataCallDa - DataCall - call to the DU
	 * @param lastdatacall - DataComponent - redefined data
	 * @param dataCallDaRed - DataCall - call to the redefining data
	 */
	private void createDudA(DataCall dataCallDa, DataComponent lastdatacall, DataCall dataCallDaRed){
		// The union is attached as a single occurrence. The redefined data is listed first, then
		// the redefining one. When lastdatacall is null, the union holds only the redefining
		// element.
		DataUnionDescription dud = KernelFactory.eINSTANCE.createDataUnionDescription();
		dataCallDa.setDataDescription(dud);
		dataCallDa.setMaximumCardinality(1);
		if (lastdatacall != null) {
			dud.getRedefines().add(lastdatacall);
		}
		dud.getRedefines().add(dataCallDaRed);
	}

	/**
	 * creates a redefines cluster (data union description) containing the DA (data call) and the redefined and redefining data
	 * @param dataCallDa - DataCall - call to the DU
	 * @param lastdatacall - DataComponent - redefined data
	 * @param fillerRed - Filler - redefining filler
	 */
	private void createDud(DataCall dataCallDa, DataComponent lastdatacall, Filler fillerRed){
		DataUnionDescription dud = KernelFactory.eINSTANCE.createDataUnionDescription();
		dataCallDa.setDataDescription(dud);
		dataCallDa.setMaximumCardinality(1);
		if (lastdatacall != null) {
			dud.getRedefines().add(lastdatacall);
		}
		dud.getRedefines().add(fillerRed);
	}

	/**
	 * adds the segment in the correct DAD
	 * @param da - DataComponent - the data component
	 * @param dad - DataAggregateDescription - current DAD
	 * @param isDataAggregateDescription - boolean - is a data aggregate description or not
	 * @param dataAggregateDescription - DataAggregateDescription - the DAD
	 * @param numberOfCall - int - number of occurrences
	 * @param isDud - boolean - is DUD or not
	 */
	private void addDataCallIn(DataComponent da, DataAggregateDescription dad, boolean isDataAggregateDescription, DataAggregateDescription dataAggregateDescription, int numberOfCall, boolean isDud){
		// Empty stacks mean no aggregate is open, so the component goes directly into dad. If it
		// is itself an aggregate, that aggregate becomes the first open level.
		if (sdad.isEmpty()) {
			// For a union member, the component is already held by the union, so only the stack
			// bookkeeping is done.
			if (!isDud) {
				dad.getComponents().add(da);
			}
			if (isDataAggregateDescription) {
				sdad.push(dataAggregateDescription);
				snrure.push(numberOfCall);
			}
		} else {
			DataAggregateDescription currentDAD = sdad.pop();
			Integer nru = snrure.pop();
			if (!isDud) {
				currentDAD.getComponents().add(da);
			}
			// A leaf consumes one call at every open level, not just the innermost one. Example:
			// with stacks [A:3, B:2], a leaf goes into B and the counts become [A:2, B:1]. The
			// next leaf goes into B, which closes B, and leaves [A:1]. A third leaf goes into A
			// and empties the stacks.
			if (!isDataAggregateDescription) {
				// With one call left, the popped level is finished and is not pushed back.
				if (nru > 1) {
					sdad.push(currentDAD);
					snrure.push(nru);
				}
				// Stack iterators run from bottom to top, so pushing in visit order keeps the
				// nesting order. Levels whose count reaches zero are dropped.
				Iterator<Integer> itNum = snrure.iterator();
				Iterator<DataAggregateDescription> itDad = sdad.iterator();
				Stack<Integer> tempStackNum = new Stack<Integer>();
				Stack<DataAggregateDescription> tempStackDad = new Stack<DataAggregateDescription>();
				while (itNum.hasNext()) {
					Integer in = itNum.next() - 1;
					DataAggregateDescription tmpDad = itDad.next();
					if (in > 0) {
						tempStackNum.push(in);
						tempStackDad.push(tmpDad);
					}
				}
				snrure = tempStackNum;
				sdad = tempStackDad;
			} else {
				sdad.push(currentDAD);
				sdad.push(dataAggregateDescription);
				snrure.push(nru);
				snrure.push(numberOfCall);
			}
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.pacbase.migration.segments.Transformation#transform(com.ibm.pdp.pacbase.migration.segments.GY14)
	 */
	@Override
	public void transform(GY14 labelReport) {				
		// An unknown report code is logged and the segment is skipped.
		PacReport pr = aTe.searchReport(labelReport.get_COFETA_Value().trim(), currentProject);
		if (pr == null) {
			logError(NLS.bind(ModelTransLabel.ModelTransformation_GY14_RPT_NF, new String[]{labelReport.get_COFETA_Value().trim(),currentProject}), IStatus.ERROR);
			return;
		}
		createLLines(labelReport,pr);
	}
		
	
	
	/**
	 * create Alphanumeric Label Lines (L Lines)
	 * @param labelReport - GY14 - Alphanumeric Label Report
	 * @param pr - PacReport - report on which the label is to be created
	 */
	public void createLLines(GY14 labelReport, PacReport pr) {
		// Any SUITE other than "01" continues the label started by the last "01" segment, so
		// currentLabel must already be set. "04" ends the label and drops its trailing blanks.
		if (!(labelReport.get_SUITE_Value().trim().equals("01"))) {
			currentLabel.setLabel(currentLabel.getLabel().concat(labelReport.get_LIBELL_Value()));
			if (labelReport.get_SUITE_Value().trim().equals("04")) {
				currentLabel.setLabel(trimRight(currentLabel.getLabel()));
			}
		} else {
			PacLabel label = PacbaseFactory.eINSTANCE.createPacLabel();
			if (labelReport.get_SAVED_Value().trim().length() > 0) {
				String jumpType = labelReport.get_SAVED_Value();
				// The enum literal is looked up as "_" plus the code, so "*" becomes "_STAR".
				if ("*".equals(jumpType))
					jumpType = "STAR";
				label.setJumpType(PacLabelJumpTypeValues.get("_"+jumpType));
			}
			try{
				label.setLabelID(labelReport.get_NULIB_Int_Value());
			} catch(NumberFormatException e){
				// Columns 16 to 18 of the raw segment are reported as the line number. The label
				// is not added and currentLabel keeps the previous label, so later continuation
				// lines append to it.
				String lineNumber = labelReport.getCompleteContentForSegment().substring(16, 18);
				logError(NLS.bind(ModelTransLabel.ModelTransformation_GY14_NUMERIC_LN, new String[]{pr.getName(), lineNumber, currentProject}), IStatus.ERROR);
				return;
			}
			if (labelReport.get_NUPOL_Value().trim().length() != 0) {
				label.setFontCode(Integer.parseInt(labelReport.get_NUPOL_Value()));
			}
			label.setLabel(labelReport.get_LIBELL_Value());
			pr.getLLines().add(label);
			currentLabel = label;
		}
	}
	
	/**
	 * creates a locked entity from the enter information
	 * @param re - RadicalEntity - entity
	 * @param pacUserCode - String - pac user code
	 * @param computeProjectName - boolean - flag to compute project name
	 * @return - LockedEntity - locked entity
	 */
	public EntitiesInformation.LockedEntity createLockedEntity(RadicalEntity re, String pacUserCode, boolean computeProjectName) {
		String projectName = computeProjectName ? getRealProjectName(re) : re.getProject();
		String designId = re.getDesignId(re.getProject());
		String fullPathName = getPlatformURI(designId);		
		return new EntitiesInformation.LockedEntity(projectName, fullPathName, pacUserCode);
	}
	
	
	/**
	 * Drops trailing characters up to and including ' ', which covers control characters. An
	 * all-blank or empty name gives "". Example: "AB \t" gives "AB".
	 */
	public static String trimRight(String name) {
		int end = (name.length() - 1);
		char[] value = name.toCharArray();

		while ((end >= 0) && (value[end] <= ' ')) {
			end--;
		}
		return new String (value, 0, end + 1);
	}

	/**
	 * Also drops trailing underscores. Example: "AB_ _" gives "AB".
	 */
	public static String trimRightUnderscoreAndSpace(String name) {
		int end = (name.length() - 1);
		char[] value = name.toCharArray();

		while ((end >= 0) && (value[end] <= ' ' || value[end] == '_')) {
			end--;
		}
		return new String (value, 0, end + 1);
	}

	/**
	 * Only ASCII a to z are raised to upper case. Accented and other characters pass through
	 * unchanged, independent of locale.
	 */
	public static String transformToUppercase(String name) {
		String min = "abcdefghijklmnopqrstuvwxyz";
		StringBuilder value = new StringBuilder("");
		
		for(int i=0; i<name.length();i++){
			if(min.contains(name.subSequence(i,i+1))){
				value = value.append(name.substring(i, i+1).toUpperCase());
			} else {
				value = value.append(name.substring(i, i+1));
			}
		}
		return value.toString();
	
	}
	
	/**
	 * creates edition lines (EL) from a segment of a category 
	 * @param catReport - GY15 - Category report
	 * @param cat - PacCategory - category on which EL are to be created
	 * @param pr - PacReport - report containing the category
	 * @param firstSegElement - Boolean - true when the segment continues an existing category; only then the comment goes on the edition line
	 */
	public void createEditionLine(GY15 catReport, PacCategory cat, PacReport pr, Boolean firstSegElement){
		Boolean isFirst = false;
		// This is taken before the new line is added, so it tells whether this is the category's
		// first edition line.
		if (cat.getEditionLines().isEmpty()) {
			isFirst = true;
		}
		PacEditionLine el = PacbaseFactory.eINSTANCE.createPacEditionLine();
		Boolean isLineEmpty = false;
		
		if (catReport.get_BLANC3_Value().trim().length() > 0 && firstSegElement) {
			el.setComment(catReport.get_BLANC3_Value().trim());			
		}

		if (catReport.get_SAUT_Value().trim().length() > 0) {
			el.setJump(Integer.parseInt(catReport.get_SAUT_Value()));
		} else {
			el.setJump(0);
		}
		// TYSAU must hold at least one character. Codes other than ' ' and '*' leave the jump type
		// at its default.
		switch (catReport.get_TYSAU_Value().charAt(0)) {
			case ' ':
				el.setJumpType(PacEditionLineJumpTypeValues._NONE_LITERAL);
				break;
			case '*':
				el.setJumpType(PacEditionLineJumpTypeValues._STAR_LITERAL);
				break;
		}

		if (catReport.get_TYCAT_Value().trim().length() == 0) {
			el.setTotalisationType(PacEditionLineTotalisationTypeValues._NONE_LITERAL);
		} else {
			switch (catReport.get_TYCAT_Value().trim().charAt(0)) {
				case '0':
					el.setTotalisationType(PacEditionLineTotalisationTypeValues._0_LITERAL);
					break;
				case '1':
					el.setTotalisationType(PacEditionLineTotalisationTypeValues._1_LITERAL);
					break;
				case '2':
					el.setTotalisationType(PacEditionLineTotalisationTypeValues._2_LITERAL);
					break;
				case '3':
					el.setTotalisationType(PacEditionLineTotalisationTypeValues._3_LITERAL);
					break;
				case '4':
					el.setTotalisationType(PacEditionLineTotalisationTypeValues._4_LITERAL);
					break;
				case '5':
					el.setTotalisationType(PacEditionLineTotalisationTypeValues._5_LITERAL);
					break;
				case '6':
					el.setTotalisationType(PacEditionLineTotalisationTypeValues._6_LITERAL);
					break;
				case '7':
					el.setTotalisationType(PacEditionLineTotalisationTypeValues._7_LITERAL);
					break;
				case '8':
					el.setTotalisationType(PacEditionLineTotalisationTypeValues._8_LITERAL);
					break;
				case '9':
					el.setTotalisationType(PacEditionLineTotalisationTypeValues._9_LITERAL);
					break;
				case '*':
					el.setTotalisationType(PacEditionLineTotalisationTypeValues._STAR_LITERAL);
					break;
				case 'T':
					el.setTotalisationType(PacEditionLineTotalisationTypeValues._T_LITERAL);
					break;
			}
		}
		el.setForeignTotalStructure(catReport.get_CARAC_Value().trim());
		el.setFunctionToPerform(catReport.get_PERFF_Value().trim().concat(catReport.get_PERFS_Value().trim()));
		// A label number is kept only when NDMVT is also filled in.
		if (catReport.get_NDMVT_Value().trim().length() > 0 && catReport.get_NLIB5_Value().trim().length() > 0) {
			el.setLabelID(Integer.parseInt(catReport.get_NLIB5_Value().trim()));
		}
		if (catReport.get_STRUC_Value().trim().length() > 0) {
			el.setStructureID(Integer.parseInt(catReport.get_STRUC_Value().trim()));
		}

		// A line with no total structure, function, jump, label or structure carries nothing. It
		// is still kept when its totalisation type is '*'.
		if (el.getForeignTotalStructure().trim().length() == 0 && el.getFunctionToPerform().trim().length() == 0 && el.getJump() == 0 && catReport.get_NLIB5_Value().trim().length() == 0 && catReport.get_STRUC_Int_Value() == 0) {
			if (el.getTotalisationType().equals(PacEditionLineTotalisationTypeValues._STAR_LITERAL)) {
				isLineEmpty =  false;
				el.setJump(0);
			} else {
				isLineEmpty = true;
			}
		}
		
		// An otherwise empty line is kept when it is the category's first line and has a jump type
		// other than NONE.
		if (isLineEmpty && (!(el.getJumpType().equals(PacEditionLineJumpTypeValues._NONE_LITERAL))) && isFirst ) {
			isLineEmpty = false;
		}

		if (!isLineEmpty) {
			cat.getEditionLines().add(el);
		}
	}

	
	/* (non-Javadoc)
	 * @see com.ibm.pdp.pacbase.migration.segments.Transformation#transform(com.ibm.pdp.pacbase.migration.segments.GY15)
	 */
	@Override
	public void transform(GY15 catReport) {
		// An unknown report code is logged and the segment is skipped.
		PacReport pr = aTe.searchReport(catReport.get_COFETB_Value().trim(),currentProject);
		if (pr == null) {
			logError(NLS.bind(ModelTransLabel.ModelTransformation_GY15_RPT_NF, new String[]{catReport.get_COFETB_Value().trim(),currentProject}), IStatus.ERROR);
			return;
		}
		createDLines(catReport,pr);
	}

	/**
	 * creates Standard Categories Lines from the segment
	 * @param catReport - GY15 - Category report
	 * @param pr - PacReport - report on which the category is to be created
	 */
	public void createDLines(GY15 catReport, PacReport pr){
		// A blank CATEG marks report-level settings rather than a category line.
		if (catReport.get_CATEG_Value().trim().length() == 0) {
			// Lines per page is taken only from line number "000".
			if (catReport.get_LIMAX_Int_Value() >= 0 && catReport.get_GR9NULIG_Groupe_Value().get_NULIG_Value().equals("000")) {
				pr.setLinesPerPage(catReport.get_LIMAX_Int_Value());
			}
			if (catReport.get_CARAC_Value().trim().length() > 0) {
				pr.setLineLength(Integer.parseInt(catReport.get_CARAC_Value().trim()));
			}
			String tableSize = catReport.get_PERFF_Value().concat(catReport.get_PERFS_Value());
			// The first table size seen is kept, even a blank one. Later segments cannot replace
			// it.
			if (pr.getTableSize().trim().length() == 0) {
				pr.setTableSize(tableSize);
			}
			if (catReport.get_TYSAU_Value().trim().length() > 0) {
				String writeOption = catReport.get_TYSAU_Value();
				if ("*".equals(writeOption))
					writeOption = "STAR";
				pr.setWriteOption(PacWriteOptionValues.get("_"+writeOption));
			}

			if (catReport.get_BLANC3_Value().trim().length() > 0) {
				if (pr.getEditionComment().trim().length() > 0 ) {
					// Comments accumulate, separated by one space. Conditions below are joined
					// with CRLF instead.
					String comment = pr.getEditionComment().concat(" ");
					pr.setEditionComment(comment.concat(catReport.get_BLANC3_Value().trim()));
				} else {
					pr.setEditionComment(catReport.get_BLANC3_Value().trim());
				}
			}
			if (catReport.get_CONDI_Value().trim().length() > 0) {
				if (pr.getEditionCondition().trim().length() > 0 ) {
					String condition = pr.getEditionCondition().concat("\r\n");
					pr.setEditionCondition(condition.concat(catReport.get_CONDI_Value().trim()));
				} else {
					pr.setEditionCondition(catReport.get_CONDI_Value().trim());
				}
			}
			// The first non-blank section priority wins.
			if (catReport.get_SECTI_Value().trim().length() > 0 && pr.getSectionPriority().trim().length() == 0) {
				pr.setSectionPriority(catReport.get_SECTI_Value().trim());
			}

		} else {
			if (!(pr.getDLines().isEmpty())) {
				@SuppressWarnings("rawtypes")
				Iterator ist = pr.getDLines().iterator();					
				PacCategory cat = null;							
				// Walks to the end to get the most recently added category.
				while(ist.hasNext()){
					cat = (PacCategory) ist.next();
				}
				
				// A different category ID starts a new category, whose first edition line gets no
				// comment (false). The same ID continues the last category.
				if (!(cat.getCategoryID().equals(catReport.get_CATEG_Value().trim()))) {
					PacCategory newcat = PacbaseFactory.eINSTANCE.createPacCategory();
					newcat.setCategoryID(catReport.get_CATEG_Value());
					if (catReport.get_TYCAT_Value().trim().length() == 0) {
						newcat.setCategoryType(PacCategoryTypeValues._NONE_LITERAL);
					} else {
						newcat.setCategoryType(PacCategoryTypeValues.get("_"+catReport.get_TYCAT_Value()));
					}
					if (catReport.get_TYCAT_Value().trim().equals("I") && catReport.get_CARAC_Value().trim().length() != 0) {
						// A repetition that does not parse as a number is left unset.
						try {
							newcat.setRepetition(Integer.parseInt(catReport.get_CARAC_Value()));
						} catch (NumberFormatException e) {
							// no repetition number;
						}
					}
					newcat.setComment(catReport.get_BLANC3_Value().trim());
					newcat.setCategoryCondition(catReport.get_CONDI_Value().trim());
					pr.getDLines().add(newcat);
					this.createEditionLine(catReport, newcat, pr, false);
					return;
				}

				if (catReport.get_CONDI_Value().trim().length() > 0) {
					if (cat.getCategoryCondition().trim().length() > 0 ) {
						String condition = cat.getCategoryCondition().concat("\r\n");
						cat.setCategoryCondition(condition.concat(catReport.get_CONDI_Value().trim()));
					} else {
						cat.setCategoryCondition(catReport.get_CONDI_Value().trim());
					}
				}
				this.createEditionLine(catReport, cat, pr, true);
			} else {
				PacCategory cat = PacbaseFactory.eINSTANCE.createPacCategory();
				cat.setCategoryID(catReport.get_CATEG_Value());
				if (catReport.get_TYCAT_Value().trim().length() == 0) {
					cat.setCategoryType(PacCategoryTypeValues._NONE_LITERAL);
				} else {
					cat.setCategoryType(PacCategoryTypeValues.get("_"+catReport.get_TYCAT_Value()));
				}
				if (catReport.get_TYCAT_Value().trim().equals("I") && catReport.get_CARAC_Value().trim().length() != 0) {
					try {
						cat.setRepetition(Integer.parseInt(catReport.get_CARAC_Value()));
					} catch (NumberFormatException e) {
						// no repetition number;
					}
				}
				if (catReport.get_BLANC3_Value().trim().length() > 0) {
					cat.setComment(catReport.get_BLANC3_Value().trim());
				}
				if (catReport.get_CONDI_Value().trim().length() > 0) {
					cat.setCategoryCondition(catReport.get_CONDI_Value().trim());
				}
				pr.getDLines().add(cat);
				this.createEditionLine(catReport, cat, pr, false);
			}
		}
	}

	
	/**
	 * creates a transfer line from a segment of a structure
	 * @param strReport - GY16 - structure report
	 * @param str - PacStructure - structure on which the transfer is to be created
	 * @param pr - PacReport - report containing the structure 
	 * @param debru - int - beginning of the line the transfer is to be created
	 */
	public void createPacTransfer(GY16 strReport, PacStructure str, PacReport pr, int debru){
		// Seeds the current library at level 1 the first time it is used.
		if (levelLib.isEmpty()) 
			levelLib.put(currentLibrary, 1);
		PacTarget target = PacbaseFactory.eINSTANCE.createPacTarget();
		target.setColumn(debru);
		debColumn = target.getColumn();
		// An existing data element is referenced when one is known for the name in this project.
		// Otherwise a local description is built, using the same picture for the internal, output
		// and input formats.
		DataElement targetDataElement = ImportMigration2.getEntitiesInfo().getNewDataElementFor(strReport.get_CORUB_Value().trim(), currentProject);
		if (targetDataElement == null) {
			DataElementDescription ded = KernelFactory.eINSTANCE.createDataElementDescription();
			ded.setName(transformToUppercase(strReport.get_CORUB_Value().trim()));
			ded.setLabel(strReport.get_LIRUB_Value().trim());
			PacDataElementDescription pded = PacbaseFactory.eINSTANCE.createPacDataElementDescription();
			pded.setInternalFormat(strReport.get_GRPICTUA_Groupe_Value().getCompleteContentForSegment().trim());
			pded.setOutputFormat(strReport.get_GRPICTUA_Groupe_Value().getCompleteContentForSegment().trim());
			pded.setInputFormat(strReport.get_GRPICTUA_Groupe_Value().getCompleteContentForSegment().trim());
			
			// Blank-when-zero is only ever set to true here, and only when RBWZ is non-blank.
			if (strReport.get_RBWZ_Value().trim().length() > 0) {
				pded.setBlkWhenZero(PacBlankWhenZeroValues._TRUE_LITERAL);
			}
			ded.getExtensions().add(pded);
			target.setDataDescription(ded);
		} else {
			target.setDataDefinition(targetDataElement);
		}
		PacSourceLine sourceLine = PacbaseFactory.eINSTANCE.createPacSourceLine();
		String condition = strReport.get_CONDIE_Value().concat(strReport.get_SUCON_Value());
		sourceLine.setCondition(condition.trim());
		// Only trailing blanks are removed, so the leading spaces of the source stay in place.
		String sourcel = strReport.get_GRRUSOU_Groupe_Value().get_GRRUSOUZ_Groupe_Value().getCompleteContentForSegment().concat(strReport.get_GRRUSOU_Groupe_Value().get_RUSOUI_Value());
		sourceLine.setSource(trimRight(sourcel));
		sourceLine.setOperation(strReport.get_OPERA_Value().trim());
		sourceLine.setWsPrefix(strReport.get_GRRUSOU_Groupe_Value().get_RUSOUW_Value().trim());
		target.getSourceLines().add(sourceLine);
		str.getTargets().add(target);
	}

	
	/* (non-Javadoc)
	 * @see com.ibm.pdp.pacbase.migration.segments.Transformation#transform(com.ibm.pdp.pacbase.migration.segments.GY16)
	 */
	@Override
	public void transform(GY16 strReport) {				
		// An unknown report code is logged and the segment is skipped.
		PacReport pr = aTe.searchReport(strReport.get_COFETA_Value().trim(), currentProject);
		if (pr == null) {
			logError(NLS.bind(ModelTransLabel.ModelTransformation_GY16_RPT_NF, new String[]{strReport.get_COFETA_Value().trim(),currentProject}), IStatus.ERROR);
			return;
		}
		createCELines(strReport,pr);
	}
	
}
