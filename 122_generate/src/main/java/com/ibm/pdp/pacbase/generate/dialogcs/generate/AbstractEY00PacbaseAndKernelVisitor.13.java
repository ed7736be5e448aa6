package com.ibm.pdp.pacbase.generate.dialogcs.generate;

import com.ibm.pdp.mdl.kernel.DataDescriptionExtension;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacAbstractCSLine;
import com.ibm.pdp.mdl.pacbase.PacBlankWhenZeroValues;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacDataElementInternalUsageValues;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.pacbase.generate.util.ExtractUtil;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1C;
import java.util.ArrayList;
import java.util.Iterator;

public abstract class AbstractEY00PacbaseAndKernelVisitor {

	protected PacScreen currentScreen = null;

	protected ArrayList<String> listLogicalView = new ArrayList<String>();

	protected String rattachedLogicalCode = null;

	protected RadicalEntity generationEntryPoint;

	protected EY1C createEY1Cline(PacAbstractCSLine aCSLine) {
		EY1C aEY1C = new EY1C();
		formatcleEY1C(aEY1C, aCSLine);
		DataElement currentDataElement = aCSLine.getDataElement();
		// line without data element: access key and zero lengths only
		if (currentDataElement == null) {
			aEY1C.get_GRPR19_Groupe_Value().set_CORUB_Value(
					aCSLine.getAccessKey());
			aEY1C.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value()
					.set_LORUBS_Value("00000");
			aEY1C.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value()
					.set_LORUBI_Value("00000");
			aEY1C.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value()
					.set_LORUBE_Value("00000");
			return aEY1C;
		}
		aEY1C.get_GRPR19_Groupe_Value()
				.set_CORUB_Value(currentDataElement.getName());
		EY1C.GRPR19.GRLIRUB9 grLibelAndFormat = aEY1C.get_GRPR19_Groupe_Value()
				.get_GRLIRUB9_Groupe_Value();
		grLibelAndFormat.set_GRLIRU_Value(currentDataElement.getLabel());
		// looking for pacdataElementdescription
		PacDataElementDescription pacded = null;
		if (aCSLine.getDataElement().getDataDescription() != null
				&& aCSLine.getDataElement().getDataDescription()
						.getExtensions() != null) {
			Iterator<DataDescriptionExtension> extensions = aCSLine
					.getDataElement().getDataDescription().getExtensions()
					.iterator();
			while (extensions.hasNext()) {
				// When several extensions are PacDataElementDescription, the last one found wins.
				Object extNext = extensions.next();
				if (extNext instanceof PacDataElementDescription) {
					pacded = (PacDataElementDescription) extNext;
				}
			}
		}
		// Looking for data element's parent
		PacDataElementDescription pacdedPar = null;
		if (pacded != null && pacded.getParent() != null) {
			DataElement parentDataElement = pacded.getParent();
			aEY1C.get_GRPR19_Groupe_Value()
					.set_CORUG_Value(parentDataElement.getName());
			// A blank own label falls back to the parent's label.
			if (currentDataElement.getLabel().trim().length() == 0) {
				grLibelAndFormat
						.set_GRLIRU_Value(parentDataElement.getLabel());
			}
			// The parent's extensions are scanned the same way, the last match winning.
			Iterator<DataDescriptionExtension> extensionsPar = 
					parentDataElement.getDataDescription().getExtensions().iterator();
			while (extensionsPar.hasNext()) {
				Object extParNext = extensionsPar.next();
				if (extParNext instanceof PacDataElementDescription) {
					pacdedPar = (PacDataElementDescription) extParNext;
				}
			}
		}
		// Without a Pac description only the name and label are filled in.
		if (pacded != null) {
			return prepLineForDataElementAndHisMother(pacded, pacdedPar,
					aEY1C, currentDataElement);
		}
	
		return aEY1C;
	}

	protected String getRattachedLogicalValueForServerCall(String previousSeg) {
		// Reset on every call, so null is returned when the segment is not a known logical view.
		rattachedLogicalCode = null;
		// keeps the segment code when it is a known logical view
		if (listLogicalView.contains(previousSeg)) {
			rattachedLogicalCode = previousSeg;
		}
		return rattachedLogicalCode;
	}

	protected EY1C prepLineForDataElementAndHisMother(
			PacDataElementDescription pacded,
			PacDataElementDescription pacdedPar, EY1C aEY1C,
			DataElement currentDataElement) {
		EY1C.GRPR19.GRLIRUB9 grLibelAndFormat = aEY1C.get_GRPR19_Groupe_Value()
				.get_GRLIRUB9_Groupe_Value();
		// The element's own format wins; the parent's is used only when the element's is empty.
		if (pacded.getInputFormat().length() > 0) {
			grLibelAndFormat.set_PICTUE_Value(pacded.getInputFormat());
		} else if (pacdedPar != null && pacdedPar.getInputFormat() != null) {
			grLibelAndFormat.set_PICTUE_Value(pacdedPar.getInputFormat());
		}
		if (pacded.getInternalFormat().length() > 0) {
			grLibelAndFormat.set_PICTUI_Value(pacded.getInternalFormat());
		} else if (pacdedPar != null && pacdedPar.getInternalFormat() != null) {
			grLibelAndFormat.set_PICTUI_Value(pacdedPar.getInternalFormat());
		}
		grLibelAndFormat.set_USAGEI_Value(pacded.getInternalUsage()
				.getLiteral().substring(1));
		if (pacded.getOutputFormat().length() > 0) {
			grLibelAndFormat.set_PICTUS_Value(pacded.getOutputFormat());
			// The part of the output format from index 14 on also goes to PICTUC; a 20-character
			// format gives 6 characters there.
			if (pacded.getOutputFormat().length() > 14) {
				grLibelAndFormat.set_PICTUC_Value(pacded.getOutputFormat()
						.substring(14));
			}
		} else if (pacdedPar != null && pacdedPar.getOutputFormat() != null) {
			grLibelAndFormat.set_PICTUS_Value(pacdedPar.getOutputFormat());
			if (pacdedPar.getOutputFormat().length() > 14) {
				grLibelAndFormat.set_PICTUC_Value(pacdedPar.getOutputFormat()
						.substring(14));
			}
		}
		SegmentCompositionPacbaseAndKernelVisitor v = new SegmentCompositionPacbaseAndKernelVisitor(
				getPacLinksEntitiesService(), generationEntryPoint);
		v.setVariant(this.searchVariant(currentDataElement));
		v.setCurrentScreen(currentScreen);
		if (currentScreen != null) {
			v.setIsServer(false);
		} else {
			v.setIsServer(true);
		}
	
		// Second character of the usage literal, the same character USAGEI received from
		// substring(1): for a literal "xY", USAGEI is "Y" and this char is 'Y'.
		char usageDEChar = pacded.getInternalUsage().getLiteral().charAt(1);
		
		grLibelAndFormat.set_LORUBS_Value(String.valueOf(ExtractUtil
				.GetCobolLength(pacded, "S", 'D')));
		grLibelAndFormat.set_LORUBI_Value(String.valueOf(ExtractUtil
				.GetCobolLength(pacded, "I", usageDEChar)));
		grLibelAndFormat.set_LORUBE_Value(String.valueOf(ExtractUtil
				.GetCobolLength(pacded, "E", 'D')));
		aEY1C.get_GRPR19_Groupe_Value().set_TYRUB_Value(
				pacded.getType().getLiteral().substring(1));
		if (pacded.getBlkWhenZero().equals(PacBlankWhenZeroValues._TRUE_LITERAL)) {
			aEY1C.get_GRPR19_Groupe_Value().set_SUPIC_Value("Z");
		}
		// With a parent, each length left empty by the element's own format is recomputed from the
		// parent, and the type always comes from the parent, replacing the one set above.
		if (pacdedPar != null) {
			if (pacded.getOutputFormat().length() < 1) {
				grLibelAndFormat.set_LORUBS_Value(String.valueOf(ExtractUtil
						.GetCobolLength(pacdedPar, "S", 'D')));
			}
			if (pacded.getInternalUsage().equals(PacDataElementInternalUsageValues._INHERITED_LITERAL)) {
				grLibelAndFormat.set_USAGEI_Value(pacdedPar
						.getInternalUsage().getLiteral().substring(1));
			}
			// This must follow the USAGEI inheritance just above, so the internal length uses the
			// resolved usage rather than the element's own.
			if (pacded.getInternalFormat().length() < 1) {
				char usage = grLibelAndFormat.get_USAGEI_Value().charAt(0);
				grLibelAndFormat.set_LORUBI_Value(String.valueOf(ExtractUtil
						.GetCobolLength(pacdedPar, "I", usage)));
			}
			if (pacded.getInputFormat().length() < 1) {
				grLibelAndFormat.set_LORUBE_Value(String.valueOf(ExtractUtil
						.GetCobolLength(pacdedPar, "E", 'D')));
			}
			aEY1C.get_GRPR19_Groupe_Value().set_TYRUB_Value(
					pacdedPar.getType().getLiteral().substring(1));
			// Blank-when-zero is also set when the element inherits it and the parent has it true.
			if (pacded.getBlkWhenZero().equals(PacBlankWhenZeroValues._INHERITED_LITERAL)
					&& pacdedPar.getBlkWhenZero().equals(
							PacBlankWhenZeroValues._TRUE_LITERAL)) {
				aEY1C.get_GRPR19_Groupe_Value().set_SUPIC_Value("Z");
			}
		}
		return aEY1C;
	
	}

}
