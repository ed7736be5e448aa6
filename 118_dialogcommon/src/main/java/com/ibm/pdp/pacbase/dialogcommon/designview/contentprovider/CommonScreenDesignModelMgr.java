package com.ibm.pdp.pacbase.dialogcommon.designview.contentprovider;

import com.ibm.pdp.framework.interfaces.IDesignLink;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.pacbase.PacAbstractCELine;
import com.ibm.pdp.mdl.pacbase.PacAbstractCSLine;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacCELineCategory;
import com.ibm.pdp.mdl.pacbase.PacCELineField;
import com.ibm.pdp.mdl.pacbase.PacCELineFieldComplement;
import com.ibm.pdp.mdl.pacbase.PacCELineLabel;
import com.ibm.pdp.mdl.pacbase.PacCELineScreenCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineDataElementCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineLogicalViewCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineServerCall;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacScreenDescriptionTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenFieldTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenLabelNatureValues;
import com.ibm.pdp.pacbase.designview.contentprovider.CommonDesignModelMgr;

import org.eclipse.emf.common.util.EList;

/**
 * Gestionnaire de modèle pour les écrans
 */
public class CommonScreenDesignModelMgr extends CommonDesignModelMgr {

	public static final String copyright =

		"Licensed Materials - Property of Examplesoft\n" //$NON-NLS-1$
			+ "5724-T07\n" //$NON-NLS-1$
			+ "(C) Copyright Examplesoft 2012.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - " //$NON-NLS-1$
			+ "Use, duplication or disclosure restricted by " //$NON-NLS-1$
			+ "GSA ADP Schedule Contract with Examplesoft."; //$NON-NLS-1$

	/**
	 * Constructeur
	 */
	public CommonScreenDesignModelMgr (IDesignLink designLink, String designFileName) {
		super (designLink, designFileName);
	}

	/**
	 * Traitement d'un écran appelé.
	 */
	protected void processScreenCall (PacAbstractDialog dialog) {
		if (dialog == null) { return; }
		// On évite de traiter plusieurs fois le même écran.
		boolean alreadyEncountered = _radicalEntities.containsKey(dialog);
		// Returning on a dialog already in _radicalEntities keeps a screen that is reached again,
		// such as through screens calling each other, from having its CE lines visited a second
		// time.
		if (alreadyEncountered) { return; }
		this.register(dialog);
		// Visites des écrans appelés
		if (dialog instanceof PacScreen) {
			// Only a PacScreen has CE lines to follow; any other dialog is only registered.
			visitCELines(((PacScreen)dialog).getCELines());
		}
	}
	
	/**
	 * Traitement des compléments rubriques.
	 */	
	protected void processCELineFieldComplement (PacCELineFieldComplement complement) {
		processScreenCall (complement.getScreen());
	}

	/**
	 * Traitement des lignes CE d'appel d'écran.
	 */
	protected void processCELine (PacCELineScreenCall screenCall) {
		processScreenCall (screenCall.getScreen());
	}

	/**
	 * Traitement des lignes CE de rubriques (écran).
	 */
	protected void processCELine(PacCELineField field) {
	  //Rubriques écran
		PacScreenFieldTypeValues type = field.getFieldType();
		// For these field types the data element is passed on with no null check. The error types
		// below check it first.
		if (type == PacScreenFieldTypeValues._STANDARD_LITERAL ||
				type == PacScreenFieldTypeValues._PASSWORD_LITERAL || 
				type == PacScreenFieldTypeValues._PF_KEY_LITERAL ){
			//Data element
			DataElement de = field.getDataElement();
			visitDataElement(de);
		} else 	if (type == PacScreenFieldTypeValues._LI_ERR_LITERAL ||
				type == PacScreenFieldTypeValues._ERR_MSG_LITERAL ) {
			// Data element
			DataElement de = field.getDataElement();
			if (de != null) {
				visitDataElement(de);
			}
			// Rubriques message erreur & Rubriques zone d'information			
			EList<?> complements = field.getComplements();
			int complementsSize = complements.size();
			for (int i = 0; i < complementsSize; i++) {
				// The cast assumes every complement is a PacCELineFieldComplement; any other
				// element throws ClassCastException.
				PacCELineFieldComplement complement = (PacCELineFieldComplement)complements.get(i);
				// Each complement may name a screen, which goes through processScreenCall and its
				// duplicate check.
				processCELineFieldComplement(complement);				
			}
			return;			
		}
	}

	/**
	 * Traitement des lignes CE de labels (écran).
	 */
	protected void processCELine(PacCELineLabel ceLineLabel) {
		PacScreenLabelNatureValues nature = ceLineLabel.getLabelNature();
		// Only _T_LITERAL labels lead to a screen and only _O_LITERAL labels to a data element;
		// every other nature is skipped.
		if (nature.equals(PacScreenLabelNatureValues._T_LITERAL)) {
			if (ceLineLabel.getScreen() != null)
				processScreenCall (ceLineLabel.getScreen());
		} else if (nature.equals(PacScreenLabelNatureValues._O_LITERAL)) {
			if (ceLineLabel.getDataElement() != null)
				visitDataElement(ceLineLabel.getDataElement());
		}
	}

	/**
	 * Parcours des lignes CE (les catégories sont ignorées).
	 */
	protected void visitCELines (EList<?> ceLines) {
		int ceLinesSize = ceLines.size();
		for (int i = 0; i < ceLinesSize; i++) {
			PacAbstractCELine aCELine = (PacAbstractCELine)ceLines.get(i);
			// Category lines carry nothing to visit. A CE line of any unlisted type is also
			// skipped without notice, unlike visitCSLines, which throws.
			if (aCELine instanceof PacCELineCategory) {
				continue;
			} else if (aCELine instanceof PacCELineScreenCall) {
				processCELine ((PacCELineScreenCall)aCELine);
			} else if (aCELine instanceof PacCELineField) {
				processCELine ((PacCELineField)aCELine);
			} else if (aCELine instanceof PacCELineLabel) {
				processCELine ((PacCELineLabel)aCELine);
			}
		}
	}

	/**
	 * Traitement des lignes CS d'appel de segment.
	 */
	protected void processCSLine (PacCSLineSegmentCall aCSLineSegmentCall) {
		// Rubrique (Data Element)
		DataElement de = aCSLineSegmentCall.getDataElement();
		// Data element, block base and segment are each passed on without null checks here.
		visitDataElement(de);
		// Block 
		PacBlockBase bb = aCSLineSegmentCall.getBlockBase();
		visitBlockBase(bb);
		// Agg
		DataAggregate da = aCSLineSegmentCall.getSegment();
		visitDataAggregate(da);
		// Partie Liée
		PacScreenDescriptionTypeValues sdtv = aCSLineSegmentCall.getDescriptionType();
		// The common part is followed only when a segment is present and the description type is
		// _NONE_LITERAL or _2_LITERAL. Any other type visits the segment alone.
		if (da != null && (sdtv == PacScreenDescriptionTypeValues._NONE_LITERAL 
				|| sdtv == PacScreenDescriptionTypeValues._2_LITERAL)) {
			// Segment trouvé alors qu'il y a partie commune liée
			// Partie commune = segment commun
			// Parcours de son arbre			
			DataAggregate daPartieCommune = getSegmentCommonPartOfDataAggregate(da);		
			visitDataAggregate(daPartieCommune);
		}
	}

	/**
	 * Traitement des lignes CS d'appel de rubrique.
	 */
	protected void processCSLine (PacCSLineDataElementCall aCSLineDECall) {
		// Rubrique (Data Element)
		DataElement de = aCSLineDECall.getDataElement();
		visitDataElement(de);
		// Bloc de données 
		PacBlockBase bb = aCSLineDECall.getBlockBase();
		visitBlockBase(bb);
	}

	/**
	 * Traitement des lignes CS d'appel de vue logique.
	 */
	protected void processCSLine (PacCSLineLogicalViewCall aCSLineLogicalViewCall) {
		// Rien : Vue logique
		return;
	}

	/**
	 * Traitement des lignes CS d'appel de serveur.
	 */
	protected void processCSLine (PacCSLineServerCall aCSLineServerCall) {
		// Rien : Serveur
		return;
	}

	/**
	 * Parcours des lignes CS selon leur type.
	 */
	protected void visitCSLines (EList<?> abstractCSLines) {
		int abstractCSLinesSize = abstractCSLines.size();
		for (int i = 0; i < abstractCSLinesSize; i++) {
			PacAbstractCSLine aCSLine = (PacAbstractCSLine)abstractCSLines.get(i);
			if (aCSLine instanceof PacCSLineSegmentCall) {
				processCSLine ((PacCSLineSegmentCall)aCSLine);
			} else if (aCSLine instanceof PacCSLineDataElementCall) {
				processCSLine ((PacCSLineDataElementCall)aCSLine);
			} else if (aCSLine instanceof PacCSLineLogicalViewCall) {
				processCSLine ((PacCSLineLogicalViewCall)aCSLine);
			} else if (aCSLine instanceof PacCSLineServerCall) {
				processCSLine ((PacCSLineServerCall)aCSLine);
			} else {
				// An unrecognised CS line type stops the whole walk instead of being skipped, so a
				// new CS line subclass needs its own branch above.
				throw new RuntimeException ("CommonScreenModelAdapter.visitCSLines : Unknown type for CSLine" 
																				+ aCSLine.getClass().getName());
			}
		}
	}

	/**
	 * Parcours le modèle depuis un dialogue (déroulé pour les métadonnées).
	 * @param dialog	Dialogue
	 */
	protected void visitDialog (PacDialog dialog) {
		// The dialog is registered before its common area and CS lines are visited.
		this.register(dialog);

		// Partie commune
		DataUnit du = dialog.getCommonArea();
		// A dialog without a common area goes straight to its CS lines.
		if (du != null) {
			this.visitDataUnit(du);
		}			
		// Lignes CS
		this.visitCSLines(dialog.getCSLines());		
	}

}
