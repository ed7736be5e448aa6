package com.ibm.pdp.pacbase.migration.modeltrans;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacBlockBaseGenerationElement;
import com.ibm.pdp.mdl.pacbase.PacCodasylRecordTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDCLine;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacGenElemFromGuideInputAid;
import com.ibm.pdp.mdl.pacbase.PacGenElemFromVirtualInputAid;
import com.ibm.pdp.mdl.pacbase.PacGenerationElementGuide;
import com.ibm.pdp.mdl.pacbase.PacGenerationElementVirtual;
import com.ibm.pdp.mdl.pacbase.PacInputAid;
import com.ibm.pdp.mdl.pacbase.PacInputAidGLine;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.mdl.pacbase.impl.PacbaseFactoryImpl;
import com.ibm.pdp.pacbase.migration.plugin.ImportMigration2;
import com.ibm.pdp.pacbase.migration.segments.GY3L;
import com.ibm.pdp.pacbase.migration.segments.GY3V;
import com.ibm.pdp.pacbase.migration.segments.Transformation;
import com.ibm.pdp.pacbase.util.PacGenerationElementManager;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.common.util.EList;
import org.eclipse.osgi.util.NLS;

/**
 * Converts migrated GY3L and GY3V segments into model lines: DC lines of a block base, and
 * generation, documentation, option and error lines of the owning entity.
 */
public class ModelTransformation2 extends Transformation {

	// Radical Id, Entity type, ...
	protected TransformedEntities2 aTe;

	// Current library
	protected String currentLibrary;

	// Current project
	protected String currentProject;

	protected HashMap<String, Integer> levelLib;

	private String lastGGDxLineNumber;

	/**
	 * DC lines
	 */
	public void createDCLines(GY3L sourceDes, PacBlockBase pbb) 
	{
		// The current library gets level 1 only when no library level has been recorded yet. An
		// existing map is left as it is.
		if (levelLib.isEmpty())
		{
			levelLib.put(currentLibrary, 1);
		}
		//create DCLine
		PacDCLine dcLine = PacbaseFactoryImpl.eINSTANCE.createPacDCLine();
		//add dcLine in dbd.
		pbb.getDCLines().add(dcLine);
		dcLine.setCommentOrName(sourceDes.get_GRIMAG77_Groupe_Value().get_COMME_Value().trim());
		dcLine.setDataBaseObjectName(sourceDes.get_GRIMAG77_Groupe_Value().get_RECSET_Value().trim());
		dcLine.setMethodCode(sourceDes.get_GRIMAG77_Groupe_Value().get_COMER_Value().trim());
		String codasylType = sourceDes.get_GRIMAG77_Groupe_Value().get_TYSRC_Value().trim();
		// Record type names are looked up with a leading underscore, and '*' cannot appear in such
		// a name. So TYSRC "*" is looked up as "_STAR", while "S" is looked up as "_S".
		if ("*".equalsIgnoreCase(codasylType))
		{
	    	codasylType = "STAR";
		}
		dcLine.setNetworkRecordType(PacCodasylRecordTypeValues.getByName("_" + codasylType));
		dcLine.setNumberOccurrencesSet(sourceDes.get_GRIMAG77_Groupe_Value().get_NBCAZ_Int_Value());
		DataAggregate pSegf = null;
		String methodeCode = sourceDes.get_GRIMAG77_Groupe_Value().get_COMER_Value().trim();
		// A method code starting with '=' names the source segment after the sign. For example,
		// "=ABCD" resolves segment "ABCD". If that segment is not found, an error is logged and
		// the from-segment stays unset.
		if (methodeCode.startsWith("="))
		{

			String fromSeg = methodeCode.substring(1);
			pSegf = ImportMigration2.getEntitiesInfo().getNewDataAggregateFor(fromSeg,currentProject);
			if (pSegf == null) 
			{
				logError(NLS.bind(ModelTransLabel.ModelTransformation_GY3L_SEG_NF_IN_DBD, 
						new String[] { fromSeg, sourceDes.get_GRIMAG77_Groupe_Value().get_COBLOC_Value().trim(),currentProject}),
						IStatus.ERROR);
			} 
			else 
			{
				dcLine.setFromSegment(pSegf);
			}
		}
		String segmentCode = sourceDes.get_GRIMAG77_Groupe_Value().get_COSEGP_Value().trim();
		if (segmentCode != null && segmentCode.trim().length() != 0) 
		{

			DataAggregate pSeg = ImportMigration2.getEntitiesInfo().getNewDataAggregateFor(segmentCode,currentProject);
			if (pSeg == null) 
			{
				logError(NLS.bind(ModelTransLabel.ModelTransformation_GY3L_SEG_NF_IN_DBD,
						new String[] 
								{segmentCode, 
								sourceDes.get_GRIMAG77_Groupe_Value().get_COBLOC_Value().trim(),
								currentProject}),IStatus.ERROR);
			} 
			else 
			{
				dcLine.setSegment(pSeg);
			}
		}
		segmentCode = sourceDes.get_GRIMAG77_Groupe_Value().get_COSEGF_Value().trim();
		if (segmentCode != null && segmentCode.trim().length() != 0) 
		{
			DataAggregate pSeg = ImportMigration2.getEntitiesInfo().getNewDataAggregateFor(segmentCode,currentProject);
			if (pSeg == null) 
			{
				logError(NLS.bind(ModelTransLabel.ModelTransformation_GY3L_SEG_NF_IN_DBD, 
						new String[] 
								{segmentCode, 
								sourceDes.get_GRIMAG77_Groupe_Value().get_COBLOC_Value().trim(),
								currentProject}),IStatus.ERROR);
			} 
			else 
			{
				dcLine.setChild(pSeg);
			}
		}

		// search generationelement for guide and virt
		codasylType = sourceDes.get_GRIMAG77_Groupe_Value().get_TYSRC_Value().trim();
		Collection glines = PacGenerationElementManager.getNewGUIDAndVIRTFor(pbb.getBlockType(), codasylType);
		Iterator it = glines.iterator();
		while (it.hasNext()) 
		{
			PacBlockBaseGenerationElement line = (PacBlockBaseGenerationElement) it.next();
			dcLine.getGGLines().add(line);
		}
	}

	Iterator lsIaLine = null;
	@Override
	public void transform(GY3V genLine) 
	{
		// RLC and ALC lines are skipped entirely and produce no G line.
		String tpent = genLine.get_GRPAFTAB_Groupe_Value().get_GRTYENT3_Groupe_Value().getCompleteContentForSegment().trim();
		if (tpent.equals("RLC") || 
				tpent.equals("ALC"))
		{
			// do nothing
			return;
		}

		char type = getType(genLine);

		RadicalEntity re = getEntityForGLine(genLine);
		if (re == null) 
		{
			return;
		}

		EList gLinesDescriptions = getDescriptionForGLine(re, genLine, type);
		if (gLinesDescriptions == null) 
		{
			return;
		}

		String typeOfLine = genLine.get_DOCAP_Value().trim();

		// For input aid calls, sub number "01" opens a new call and carries its first data value.
		// "00" opens a call with no data. Any other non-blank sub number appends one value to the
		// call line already stored.
		if (typeOfLine.equals("I")) 
		{
			String iaCallSubNumber = genLine.get_SYNNB_Value();
			// SYNCO must be at least 6 characters long, or substring throws. The input aid code is
			// its first 6 characters.
			String inputAidCode = trimRight(genLine.get_SYNCO_Value().substring(0, 6));

			if (iaCallSubNumber.equals("01") || 
					iaCallSubNumber.equals("00")) 
			{
				// first PIA line
				PacInputAidGLine piaGLine = PacbaseFactory.eINSTANCE.createPacInputAidGLine();

				piaGLine.setLineType("I");
				if (iaCallSubNumber.equals("01")) 
				{
					String value = trimRight(genLine.get_GRSYNGR_Groupe_Value().get_SYNOP_Value());
					piaGLine.getData().add(value);
				}
				PacInputAid pia = ImportMigration2.getEntitiesInfo().getNewPacInputAidFor(inputAidCode, currentProject);
				// If the pia found has the same name that the current re, change the object
				pia = manageReflexiveRelation(pia, re);
				if (pia == null) 
				{
					String typeRe = aTe.getEntityType(re);
					logError(NLS.bind(ModelTransLabel.ModelTransformation_GY3V_FOG_NF_IN_ENT, 
							new String[] { inputAidCode, re.getName(),currentProject, typeRe }),IStatus.ERROR);
				} 
				else 
				{
					piaGLine.setPacInputAid(pia);
					addGLine(piaGLine, gLinesDescriptions, genLine, type);
				}
				return;
			} else if (iaCallSubNumber.trim().length() != 0) 
			{
				// search PIALine
				PacGLine pacGLine = findPacInputAidGLine(gLinesDescriptions, genLine, type);
				if (pacGLine != null) 
				{
					String value = trimRight(genLine.get_GRSYNGR_Groupe_Value().get_SYNOP_Value());
					if (pacGLine instanceof PacInputAidGLine)
					{
						((PacInputAidGLine) pacGLine).getData().add(value);
					}
					else if (pacGLine instanceof PacGenElemFromGuideInputAid)
					{
						((PacGenElemFromGuideInputAid) pacGLine).getData().add(value);
					}

					else if (pacGLine instanceof PacGenElemFromVirtualInputAid)
					{
						((PacGenElemFromVirtualInputAid) pacGLine).getData().add(value);
					}
				}
				return;
			} 
			else 
			{
				// An "I" line with a blank sub number is logged at INFO level and then stored as a
				// comment line "C".
				String typeRe = aTe.getEntityType(re);
				logError(NLS.bind(ModelTransLabel.ModelTransformation_GY3V_INCORRECT_PIA,
						new String[] { re.getName(), typeRe, currentProject }), IStatus.INFO);
				typeOfLine = "C";
			}
		}
		String lg = trimRight(genLine.get_GRSYNGR_Groupe_Value().getCompleteContentForSegment());
		if (lg != null) 
		{
			PacGLine gline = PacbaseFactory.eINSTANCE.createPacGLine();
			gline.setLineType(typeOfLine);
			gline.setDescription(lg);
			// Only error lines ('E') resolve their text into linked entities. The resolution
			// depends on the line type T, D, S or F.
			switch (type)
			{
			case 'E':
				if (typeOfLine.equals("T")) 
				{
					updateGELineForTextInTLine(lg, gline, re);
				} 
				else if (typeOfLine.equals("D")) 
				{
					updateGELineForTextInDLine(lg, gline, re);
				} 
				else if (typeOfLine.equals("S")) 
				{
					updateGELineForDataAggregate(lg, gline, re);
				} 
				else if (typeOfLine.equals("F")) 
				{
					updateGELineForDataElement(lg, gline, re);
				}

				break;

			default:
				break;
			}

			addGLine(gline, gLinesDescriptions, genLine, type);
		}
	}

	private PacInputAid manageReflexiveRelation(PacInputAid pia, RadicalEntity re) 
	{
		if (re instanceof PacInputAid)
		{
			PacInputAid rePia = (PacInputAid) re;
			if (pia != null && rePia.getName().equals(pia.getName()))
			{
				return rePia;
			}
		}
		return pia;
	}

	/**
	 * Finds the input aid line that a continuation row extends. For DBD or BDD generation lines it
	 * is the element whose line number equals NULIG, or otherwise the element just before the
	 * first greater number. In all other cases it is the last stored line. NULIG must parse as an
	 * int.
	 */
	private PacGLine findPacInputAidGLine(EList gLinesDescriptions, GY3V genLine, char type) 
	{
		String tpent = genLine.get_GRPAFTAB_Groupe_Value().get_GRTYENT3_Groupe_Value().getCompleteContentForSegment().trim();
		String ggdsr = genLine.get_GRPAFTAB_Groupe_Value().get_GRTYPAF3_Groupe_Value().getCompleteContentForSegment().trim();
		if ((tpent.equals("DBD") || tpent.equals("BDD")) 
				&& type == 'G') 
		{
			String stringLineNumber = genLine.get_GR9NULIG_Groupe_Value().get_NULIG_Value().trim();
			int lineNumber = Integer.parseInt(stringLineNumber);
			String numberLineParent = genLine.get_NULI8_Value();
			// DSR, DSC and DSH rows attach only when their parent number NULI8 equals
			// lastGGDxLineNumber. Otherwise there is nothing to extend.
			if ((ggdsr.equals("DSR") || ggdsr.equals("DSC") || ggdsr.equals("DSH")) 
					&& (lastGGDxLineNumber == null || !numberLineParent.equals(lastGGDxLineNumber))) 
			{
				// virtual case but the last GG1 has no VIRT or GUID
				// so no pia lines
				return null;
			}

			for (int i = 0; i < gLinesDescriptions.size(); i++) 
			{
				PacGLine lineFromDescription = (PacGLine) gLinesDescriptions.get(i);
				if (lineFromDescription instanceof PacBlockBaseGenerationElement) 
				{
					PacBlockBaseGenerationElement pbbge = (PacBlockBaseGenerationElement) lineFromDescription;
					if (pbbge.getLineNumber() >= lineNumber)
					{
						if (pbbge.getLineNumber() == lineNumber)
						{
							return lineFromDescription;
						} 
						else if (pbbge.getLineNumber() > lineNumber)
						{
							// the lineFromDescription has a greater value
							// the pia line belongs to the line before it
							return (PacGLine) gLinesDescriptions.get(i - 1);
						}
					}
				}
			}
		}
		// we are not a standard GG1==> the line is in the last gg :
		// return the last one
		Object lastDescription = gLinesDescriptions.get(gLinesDescriptions.size() - 1);
		if (lastDescription instanceof PacGLine)
		{
			return (PacGLine) gLinesDescriptions.get(gLinesDescriptions.size() - 1);
		} 
		else 
		{
			return null;
		}
	}

	/**
	 * Stores a line and keeps the generation elements of a DBD or BDD in ascending line-number
	 * order. An equal number replaces the element, a smaller number is inserted before the first
	 * greater one, and anything else is appended.
	 */
	private void addGLine(PacGLine gLine, EList gLinesDescriptions, GY3V genLine, char type) 
	{
		String tpent = genLine.get_GRPAFTAB_Groupe_Value().get_GRTYENT3_Groupe_Value().getCompleteContentForSegment().trim();
		String ggdsr = genLine.get_GRPAFTAB_Groupe_Value().get_GRTYPAF3_Groupe_Value().getCompleteContentForSegment().trim();
		// check if we are virtual/guide case
		boolean manageGuidAndVirt = false;
		if ((tpent.equals("DBD") || tpent.equals("BDD")) 
				&& type == 'G') 
		{
			// With an empty list there is no guide or virtual element to merge with, so the line
			// is simply appended.
			if (gLinesDescriptions.size() != 0) 
			{
				manageGuidAndVirt = true;
			}
		}
		if (!manageGuidAndVirt) 
		{
			// default case : just add the line
			if (type == 'G')
			{
				// Adds the linked entity = the block derived from PSB = param
				String description = gLine.getDescription();
				if (description != null && description.contains("PSB=")) 
				{

					// The text after "PSB=" is cut to 6 characters to form the linked block code.
					// For example, "PSB=ABCDEFGH" gives "ABCDEF". A blank code or an unknown block
					// leaves the line unlinked.
					String blockCode = description.substring(description.indexOf("PSB=") + 4).trim();
					if (blockCode.length() != 0) 
					{
						if (blockCode.length() > 6)
						{
							blockCode = blockCode.substring(0, 6);
						}
						if (blockCode != null) 
						{
							RadicalEntity radicalEntity = ImportMigration2.getEntitiesInfo().getNewPacBlockBaseFor(blockCode, currentProject);
							if (radicalEntity != null) 
							{
								gLine.setLinkedEntity(radicalEntity);
							}
						}
					}
				}
			}
			gLinesDescriptions.add(gLine);
			return;
		}

		String numberLineParent = genLine.get_NULI8_Value();
		if ((ggdsr.equals("DSR") || ggdsr.equals("DSC") || ggdsr.equals("DSH")) 
				&& (lastGGDxLineNumber == null || !numberLineParent.equals(lastGGDxLineNumber))) 
		{
			// do nothing => we are in the previous line=> no attach
			return;
		}
		String stringLineNumber = genLine.get_GR9NULIG_Groupe_Value().get_NULIG_Value().trim();
		int lineNumber = Integer.parseInt(stringLineNumber);
		for (int i = 0; i < gLinesDescriptions.size(); i++) 
		{
			PacGLine lineFromDescription = (PacGLine) gLinesDescriptions.get(i);
			if (lineFromDescription instanceof PacBlockBaseGenerationElement) 
			{
				PacBlockBaseGenerationElement pbbge = (PacBlockBaseGenerationElement) lineFromDescription;
				if (pbbge.getLineNumber() >= lineNumber) 
				{
					if (pbbge.getLineNumber() == lineNumber) 
					{
						String typeOfLine = genLine.get_DOCAP_Value().trim();
						Object lineToStore = gLine;
						// Input aid lines reach this point only as PacInputAidGLine objects built
						// in transform, so the cast holds for type "I".
						if (typeOfLine.equals("I")) 
						{
							PacInputAidGLine piaGLine = (PacInputAidGLine) gLine;
							// A line at the same number as a guide or virtual element replaces it.
							// The replacement is a "from guide" or "from virtual" copy, which
							// keeps the element's line number.
							if (pbbge instanceof PacGenerationElementGuide) 
							{
								PacGenElemFromGuideInputAid piaGLineFromGuide = PacbaseFactory.eINSTANCE.createPacGenElemFromGuideInputAid();
								piaGLineFromGuide.setPacInputAid(piaGLine.getPacInputAid());
								piaGLineFromGuide.getData().addAll(piaGLine.getData());
								piaGLineFromGuide.setLineType(piaGLine.getLineType());
								piaGLineFromGuide.setLineNumber(lineNumber);
								lineToStore = piaGLineFromGuide;
							} 
							else if (pbbge instanceof PacGenerationElementVirtual) 
							{
								PacGenElemFromVirtualInputAid piaGLineFromVirt = PacbaseFactory.eINSTANCE.createPacGenElemFromVirtualInputAid();
								piaGLineFromVirt.setPacInputAid(piaGLine.getPacInputAid());
								piaGLineFromVirt.getData().addAll(piaGLine.getData());
								piaGLineFromVirt.setLineType(piaGLine.getLineType());
								piaGLineFromVirt.setLineNumber(lineNumber);
								lineToStore = piaGLineFromVirt;
							}
						} 
						else 
						{
							if (pbbge instanceof PacGenerationElementGuide) 
							{
								lineToStore = PacbaseFactory.eINSTANCE.createPacGenerationElementFromGuide();
							} 
							else if (pbbge instanceof PacGenerationElementVirtual) 
							{
								lineToStore = PacbaseFactory.eINSTANCE.createPacGenerationElementFromVirtual();
							}
							((PacGLine) lineToStore).setDescription(gLine.getDescription());
							((PacBlockBaseGenerationElement) lineToStore).setLineNumber(lineNumber);
							((PacGLine) lineToStore).setLineType(gLine.getLineType());
						}
						// replace
						gLinesDescriptions.set(i, lineToStore);
						return;
					} 
					else if (pbbge.getLineNumber() > lineNumber) 
					{
						// the lineFromDescription has a greater value
						// add the user generation line  before it 
						gLinesDescriptions.add(i, gLine);
						return;
					}
				}
			}
		}
		// append the line
		gLinesDescriptions.add(gLine);
	}

	/**
	 * GRTYPAF3 takes precedence over X04. The type is ' ' when neither field holds DOC, OPT, ERR
	 * or GEN, and such lines get no special handling.
	 */
	private char getType(GY3V genLine) 
	{
		char type = ' ';
		String tplg = genLine.get_GRPAFTAB_Groupe_Value().get_GRTYPAF3_Groupe_Value().getCompleteContentForSegment().trim();
		if (tplg.equals("DOC"))
		{
			type = 'C';
		} 
		else if (tplg.equals("OPT"))
		{
			type = 'O';
		} 
		else if (tplg.equals("ERR"))
		{
			type = 'E';
		} 
		else if (tplg.equals("GEN"))
		{
			type = 'G';
		} 
		else if (genLine.get_GRPAFTAB_Groupe_Value().get_X04_Value().trim().equals("DOC")) 
		{
			type = 'C';
		} 
		else if (genLine.get_GRPAFTAB_Groupe_Value().get_X04_Value().trim().equals("OPT")) 
		{
			type = 'O';
		} 
		else if (genLine.get_GRPAFTAB_Groupe_Value().get_X04_Value().trim().equals("ERR")) 
		{
			type = 'E';
		} 
		else if (genLine.get_GRPAFTAB_Groupe_Value().get_X04_Value().trim().equals("GEN")) 
		{
			type = 'G';
		}
		return type;
	}
}
