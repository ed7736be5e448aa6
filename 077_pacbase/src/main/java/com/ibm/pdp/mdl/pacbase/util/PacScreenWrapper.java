/*
 * Presents a screen that carries a generation header as one read-only PacScreen whose values come
 * from two screens: the header screen passed in and the screen its header points to. The
 * constructor resolves the referenced screen once. After that, layout, attribute, line, dialog and
 * documentation getters read the referenced screen, while identity, project, naming and
 * external-name getters read the header screen. The cobol type, map type, dialog type and
 * generation parameter getters combine both, falling back to the referenced screen's dialog when a
 * value is left open. Nearly every setter and EMF mutator drops its argument, and most EMF and
 * relation queries return null or false, so changes made through the wrapper are lost except for
 * the few setters that write to the header screen.
 */
package com.ibm.pdp.mdl.pacbase.util;

import com.ibm.pdp.mdl.kernel.DescriptionType;
import com.ibm.pdp.mdl.kernel.Documentation;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.ExportInfo;
import com.ibm.pdp.mdl.kernel.Field;
import com.ibm.pdp.mdl.kernel.Keyword;
import com.ibm.pdp.mdl.kernel.MetaEntity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.RadicalEntityExtension;
import com.ibm.pdp.mdl.pacbase.PacCobolTypeValues;
import com.ibm.pdp.mdl.pacbase.PacColorAttributeValues;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogTypeValues;
import com.ibm.pdp.mdl.pacbase.PacGeneratedSkeletonLanguageValues;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacIntensityAttributeValues;
import com.ibm.pdp.mdl.pacbase.PacLabelPresentationValues;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacLibrarySubstitutionGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacMapTypeValues;
import com.ibm.pdp.mdl.pacbase.PacPresentationAttributeValues;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacSourceInheritanceGenerationHeader;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * This wrapper handles master screen case:
 * - when the header is a library-substitution header 
 * - when the referenced is screen that is eventually a master
 */
public class PacScreenWrapper extends PacAbstractWrapper implements PacScreen, RadicalEntityWrapper {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n"
		+ "5725-H03\n" //$NON-NLS-1$
		+ "(C) Copyright Example Vendor 2010, 2017.   All rights reserved.\n" //$NON-NLS-1$
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	/** the screen referenced by generation header (master or identction) */
	private PacScreen referencedScreen;
	/** the screen that contains generation header */
	private PacScreen headerScreen;

	/**
	 * Constructor
	 * @param headerScreen
	 */
	public PacScreenWrapper(PacScreen headerScreen) {
		super();
		// The header screen is dereferenced on the next line, so a null argument fails with a
		// NullPointerException and headerScreen is never null afterwards.
		this.headerScreen = headerScreen;
		// The referenced screen is resolved only here and never reassigned, so a header changed on
		// the header screen later is not seen by getters that read referencedScreen.
		PacGenerationHeader genHeader = headerScreen.getGenerationHeader();
		// Without a header both fields hold the same object, and the identity tests in
		// getCobolType, getMapType, getGenerationParameter and getGenStateId take their
		// plain-screen path.
		if (genHeader == null)
			referencedScreen = headerScreen;
		else if (genHeader instanceof PacLibrarySubstitutionGenerationHeader) {
			// For a library substitution the referenced screen is the entity the header generates.
			PacLibrarySubstitutionGenerationHeader libGenerationheader = (PacLibrarySubstitutionGenerationHeader)genHeader;
			// The cast needs that generated entity to be a PacScreen; any other RadicalEntity
			// throws a ClassCastException here.
			referencedScreen = (PacScreen)libGenerationheader.getGeneratedRadicalEntity();
		}
		else if (genHeader instanceof PacSourceInheritanceGenerationHeader) {
			// A source-inheritance header is resolved the same way, but later getters treat it
			// differently: getCobolType, getMapType and getGenerationParameter take header-side
			// values only for library substitution, so under inheritance they read the referenced
			// screen.
			PacSourceInheritanceGenerationHeader sourceGenheader = (PacSourceInheritanceGenerationHeader)genHeader;
			referencedScreen = (PacScreen)sourceGenheader.getGeneratedRadicalEntity();
		}
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacScreen#getCELines()
	 */
	public EList<?> getCELines() {
		// Line groups come from the referenced screen, so for a substituted or inheriting screen
		// the wrapper exposes the generated screen's lines rather than the header screen's own.
		return referencedScreen.getCELines();
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacScreen#getDialog()
	 */
	public PacDialog getDialog() {
		// The dialog is read from the referenced screen; the fallbacks in getCobolType, getMapType
		// and getDialogType use this same lookup.
		return referencedScreen.getDialog();
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacScreen#getScreenExternalName()
	 */
	public String getScreenExternalName() {
		// External names, cobol folder and cobol project follow the screen that holds the header,
		// not the referenced one.
		return headerScreen.getScreenExternalName();
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacScreen#getCPLines()
	 */
	public EList<?> getCPLines() {
		return referencedScreen.getCPLines();
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacScreen#getCSLines()
	 */
	public EList<?> getCSLines() {
		return referencedScreen.getCSLines();
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacScreen#getCobolFolder()
	 */
	public String getCobolFolder() {
		return headerScreen.getCobolFolder();
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacScreen#getCobolProject()
	 */
	public String getCobolProject() {
		return headerScreen.getCobolProject();
	}

	/**
	 * get cobol type
	 * compute as the cobol type used in generation
	 *  - from library in case of substitution "*_NONE_LITERAL*"
	 *  - from masterScreen
	 *  - from their child 
	 * @see com.ibm.pdp.mdl.pacbase.PacScreen#getCobolType()
	 */
	public PacCobolTypeValues getCobolType() {
		// The library step runs only when the header resolved to another screen; with no header
		// both fields are the same object and the plain lookup below applies.
		if (referencedScreen!= this.headerScreen) {
			PacGenerationHeader pgh = headerScreen.getGenerationHeader();
			if (pgh instanceof PacLibrarySubstitutionGenerationHeader) {
				// Here the header screen's own cobol type stands for the library's choice, and
				// _NONE_LITERAL means the library left it open.
				PacCobolTypeValues value = headerScreen.getCobolType(); // value from library
				if (! value.equals(PacCobolTypeValues._NONE_LITERAL)){
					return value;
				}
				else { // value from master or child
					// When the library leaves it open, the referenced screen's dialog decides: a
					// header value of _NONE_LITERAL with a dialog of cobol type V returns V at
					// once, without reading the referenced screen's own cobol type.
					PacDialog dialog = referencedScreen.getDialog();
					// With no dialog, control falls through to the plain lookup below instead of
					// returning null.
					if (dialog != null) {
						return dialog.getCobolType();
					}
				}
			}
		}
		// Plain lookup, also reached for source-inheritance headers: the referenced screen's own
		// value wins, and its dialog is consulted only for _NONE_LITERAL.
		PacCobolTypeValues value = referencedScreen.getCobolType();
		// equals is called on the value, so the referenced screen must return a non-null enum
		// here; with no dialog, _NONE_LITERAL itself is returned.
		if (value.equals(PacCobolTypeValues._NONE_LITERAL)) {
			PacDialog dialog = referencedScreen.getDialog();
			if (dialog != null) {
				value = dialog.getCobolType();
			}
		}
		return value;	}

	/**
	 * get dialog type
	 * compute as the dialog type used in generation
	 *  - *_INHERITED_LITERAL*: from library in case of substitution 
	 *  - from masterScreen
	 *  - from their child 
	 * @see com.ibm.pdp.mdl.pacbase.PacScreen#getDialogType()
	 */
	public PacDialogTypeValues getDialogType() {
		// Unlike the cobol and map types, the header screen is read first whatever kind of header
		// it has, and _INHERITED_LITERAL rather than _NONE_LITERAL marks an open value.
		PacDialogTypeValues value = headerScreen.getDialogType();
		if (value.equals(PacDialogTypeValues._INHERITED_LITERAL)) {
			// Without a header, headerScreen and referencedScreen are the same object, so this
			// fallback reads that screen's own dialog.
			PacDialog dialog = referencedScreen.getDialog();
			if (dialog != null) {
				// Example: a header value of _INHERITED_LITERAL with a dialog present gives the
				// dialog's type; with no dialog, _INHERITED_LITERAL itself is returned to the
				// caller.
				value = dialog.getDialogType();
			}
		}
		
		return value;
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacScreen#getDisplayColorAtt()
	 */
	public PacColorAttributeValues getDisplayColorAtt() {
		// Display, error field, error message, input and label attributes all follow the
		// referenced screen.
		return referencedScreen.getDisplayColorAtt();
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacScreen#getDisplayIntensityAtt()
	 */
	public PacIntensityAttributeValues getDisplayIntensityAtt() {
		return referencedScreen.getDisplayIntensityAtt();
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacScreen#getDisplayPresentationAtt()
	 */
	public PacPresentationAttributeValues getDisplayPresentationAtt() {
		return referencedScreen.getDisplayPresentationAtt();
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacScreen#getErrFieldColorAtt()
	 */
	public PacColorAttributeValues getErrFieldColorAtt() {
		return referencedScreen.getErrFieldColorAtt();
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacScreen#getErrFieldIntensityAtt()
	 */
	public PacIntensityAttributeValues getErrFieldIntensityAtt() {
		return referencedScreen.getErrFieldIntensityAtt();
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacScreen#getErrFieldPresentationAtt()
	 */
	public PacPresentationAttributeValues getErrFieldPresentationAtt() {
		return referencedScreen.getErrFieldPresentationAtt();
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacScreen#getErrMessColorAtt()
	 */
	public PacColorAttributeValues getErrMessColorAtt() {
		return referencedScreen.getErrMessColorAtt();
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacScreen#getErrMessIntensityAtt()
	 */
	public PacIntensityAttributeValues getErrMessIntensityAtt() {
		return referencedScreen.getErrMessIntensityAtt();
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacScreen#getErrMessPresentationAtt()
	 */
	public PacPresentationAttributeValues getErrMessPresentationAtt() {
		return referencedScreen.getErrMessPresentationAtt();
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacScreen#getGCLines()
	 */
	public EList<?> getGCLines() {
		return referencedScreen.getGCLines();
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacScreen#getGELines()
	 */
	public EList<?> getGELines() {
		return referencedScreen.getGELines();
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacScreen#getGGLines()
	 */
	public EList<?> getGGLines() {
		return referencedScreen.getGGLines();
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacScreen#getGOLines()
	 */
	public EList<?> getGOLines() {
		return referencedScreen.getGOLines();
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacScreen#getGenerationHeader()
	 */
	public PacGenerationHeader getGenerationHeader() {
		// Reporting no header makes the wrapper look like a plain screen. A wrapper passed to this
		// constructor would therefore take the no-header branch and reference itself.
		return null;
	}


	/**
	 * get generation parameter 
	 * compute as the generation parameter used in generation
	 *  - from library in case of substitution
	 *  - from masterScreen
	 *  - from their child 
	 * @see com.ibm.pdp.mdl.pacbase.PacScreen#getGenerationParameter()
	 */
	public PacLibrary getGenerationParameter() {
		// Same object means there was no header, so the screen's own parameter is used.
		if (referencedScreen== this.headerScreen) {
			return referencedScreen.getGenerationParameter();
		}
		PacGenerationHeader pgh = headerScreen.getGenerationHeader();
		// A library substitution header carries its own generation parameter, which replaces the
		// referenced screen's; in this case the header screen's own getGenerationParameter is
		// never consulted.
		if (pgh instanceof PacLibrarySubstitutionGenerationHeader) {
			PacLibrarySubstitutionGenerationHeader libHeader = (PacLibrarySubstitutionGenerationHeader)pgh;
			return libHeader.getGenerationParameter();
		}
		// Source-inheritance headers reach this line and use the referenced screen's parameter.
		return referencedScreen.getGenerationParameter();
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacScreen#getHelpCharacterElement()
	 */
	public String getHelpCharacterElement() {
		// Help characters and the initial character come from the referenced screen.
		return referencedScreen.getHelpCharacterElement();
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacScreen#getHelpCharacterScreen()
	 */
	public String getHelpCharacterScreen() {
		return referencedScreen.getHelpCharacterScreen();
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacScreen#getInitialCharacter()
	 */
	public String getInitialCharacter() {
		return referencedScreen.getInitialCharacter();
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacScreen#getInputColorAtt()
	 */
	public PacColorAttributeValues getInputColorAtt() {
		return referencedScreen.getInputColorAtt();
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacScreen#getInputIntensityAtt()
	 */
	public PacIntensityAttributeValues getInputIntensityAtt() {
		return referencedScreen.getInputIntensityAtt();
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacScreen#getInputPresentationAtt()
	 */
	public PacPresentationAttributeValues getInputPresentationAtt() {
		return referencedScreen.getInputPresentationAtt();
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacScreen#getLabelColorAtt()
	 */
	public PacColorAttributeValues getLabelColorAtt() {
		return referencedScreen.getLabelColorAtt();
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacScreen#getLabelIntensityAtt()
	 */
	public PacIntensityAttributeValues getLabelIntensityAtt() {
		return referencedScreen.getLabelIntensityAtt();
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacScreen#getLabelPresentation()
	 */
	public PacLabelPresentationValues getLabelPresentation() {
		return referencedScreen.getLabelPresentation();
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacScreen#getLabelPresentationAtt()
	 */
	public PacPresentationAttributeValues getLabelPresentationAtt() {
		return referencedScreen.getLabelPresentationAtt();
	}

	/**
	 * get map type
	 * compute as the map type used in generation
	 *  - from library in case of substitution "*_NONE_LITERAL*"
	 *  - from masterScreen
	 *  - from their child 
	 * @see com.ibm.pdp.mdl.pacbase.PacScreen#getMapType()
	 */
	public PacMapTypeValues getMapType() {
		// Same order as getCobolType, applied to the map type: the library value from headerScreen
		// unless it is _NONE_LITERAL, then the referenced screen's dialog, then the referenced
		// screen's own value with its dialog as fallback.
		if (referencedScreen != this.headerScreen) {
			PacGenerationHeader pgh = headerScreen.getGenerationHeader();
			if (pgh instanceof PacLibrarySubstitutionGenerationHeader) {
				PacMapTypeValues value = headerScreen.getMapType(); // value from library
				if (! value.equals(PacMapTypeValues._NONE_LITERAL)){
					return value;
				}
				else { // value from master or child
					PacDialog dialog = referencedScreen.getDialog();
					if (dialog != null) {
						return dialog.getMapType();
					}
				}
			}
		}
		// Example: a referenced map type of _NONE_LITERAL with a dialog yields the dialog's map
		// type; without a dialog, _NONE_LITERAL is returned.
		PacMapTypeValues value = referencedScreen.getMapType();
		if (value.equals(PacMapTypeValues._NONE_LITERAL)) {
			PacDialog dialog = referencedScreen.getDialog();
			if (dialog != null) {
				value = dialog.getMapType();
			}
		}
		return value;	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacScreen#getProgramExternalName()
	 */
	public String getProgramExternalName() {
		// Like the screen external name, the program external name is taken from the header
		// screen.
		return headerScreen.getProgramExternalName();
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacScreen#getScreenColumnNumber()
	 */
	public int getScreenColumnNumber() {
		// Screen size, tabs and transaction code follow the referenced screen.
		return referencedScreen.getScreenColumnNumber();
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacScreen#getScreenLineNumber()
	 */
	public int getScreenLineNumber() {
		return referencedScreen.getScreenLineNumber();
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacScreen#getStateId()
	 */
	public String getStateId() {
		// The state id is the header screen's, in line with getGenStateId, which also ends at the
		// header screen.
		return headerScreen.getStateId();
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacScreen#getTabs()
	 */
	public int getTabs() {
		return referencedScreen.getTabs();
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacScreen#getTransactionCode()
	 */
	public String getTransactionCode() {
		return referencedScreen.getTransactionCode();
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacScreen#getWLines()
	 */
	public EList<?> getWLines() {
		return referencedScreen.getWLines();
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacScreen#setCobolFolder(java.lang.String)
	 */
	public void setCobolFolder(String value) {
		// ignore
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacScreen#setCobolProject(java.lang.String)
	 */
	public void setCobolProject(String value) {
		// ignore
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacScreen#setCobolType(com.ibm.pdp.mdl.pacbase.PacCobolTypeValues)
	 */
	public void setCobolType(PacCobolTypeValues value) {
		// ignore
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacScreen#setDialogType(com.ibm.pdp.mdl.pacbase.PacDialogTypeValues)
	 */
	public void setDialogType(PacDialogTypeValues value) {
		// ignore
	}
	
	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacScreen#setDisplayColorAtt(com.ibm.pdp.mdl.pacbase.PacColorAttributeValues)
	 */
	public void setDisplayColorAtt(PacColorAttributeValues value) {
		// ignore
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacScreen#setDisplayIntensityAtt(com.ibm.pdp.mdl.pacbase.PacIntensityAttributeValues)
	 */
	public void setDisplayIntensityAtt(PacIntensityAttributeValues value) {
		// ignore
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacScreen#setDisplayPresentationAtt(com.ibm.pdp.mdl.pacbase.PacPresentationAttributeValues)
	 */
	public void setDisplayPresentationAtt(PacPresentationAttributeValues value) {
		// ignore
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacScreen#setErrFieldColorAtt(com.ibm.pdp.mdl.pacbase.PacColorAttributeValues)
	 */
	public void setErrFieldColorAtt(PacColorAttributeValues value) {
		// ignore
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacScreen#setErrFieldIntensityAtt(com.ibm.pdp.mdl.pacbase.PacIntensityAttributeValues)
	 */
	public void setErrFieldIntensityAtt(PacIntensityAttributeValues value) {
		// ignore
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacScreen#setErrFieldPresentationAtt(com.ibm.pdp.mdl.pacbase.PacPresentationAttributeValues)
	 */
	public void setErrFieldPresentationAtt(PacPresentationAttributeValues value) {
		// ignore
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacScreen#setErrMessColorAtt(com.ibm.pdp.mdl.pacbase.PacColorAttributeValues)
	 */
	public void setErrMessColorAtt(PacColorAttributeValues value) {
		// ignore
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacScreen#setErrMessIntensityAtt(com.ibm.pdp.mdl.pacbase.PacIntensityAttributeValues)
	 */
	public void setErrMessIntensityAtt(PacIntensityAttributeValues value) {
		// ignore
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacScreen#setErrMessPresentationAtt(com.ibm.pdp.mdl.pacbase.PacPresentationAttributeValues)
	 */
	public void setErrMessPresentationAtt(PacPresentationAttributeValues value) {
		// ignore
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacScreen#setDialog(com.ibm.pdp.mdl.pacbase.PacDialog)
	 */
	public void setDialog(PacDialog value) {
		// ignore
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacScreen#setScreenExternalName(java.lang.String)
	 */
	public void setScreenExternalName(String value) {
		// ignore
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacScreen#setGenerationHeader(com.ibm.pdp.mdl.pacbase.PacGenerationHeader)
	 */
	public void setGenerationHeader(PacGenerationHeader value) {
		// ignore
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacScreen#setGenerationParameter(com.ibm.pdp.mdl.pacbase.PacLibrary)
	 */
	public void setGenerationParameter(PacLibrary value) {
		// ignore
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacScreen#setHelpCharacterElement(java.lang.String)
	 */
	public void setHelpCharacterElement(String value) {
		// ignore
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacScreen#setHelpCharacterScreen(java.lang.String)
	 */
	public void setHelpCharacterScreen(String value) {
		// ignore
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacScreen#setInitialCharacter(java.lang.String)
	 */
	public void setInitialCharacter(String value) {
		// ignore
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacScreen#setInputColorAtt(com.ibm.pdp.mdl.pacbase.PacColorAttributeValues)
	 */
	public void setInputColorAtt(PacColorAttributeValues value) {
		// ignore
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacScreen#setInputIntensityAtt(com.ibm.pdp.mdl.pacbase.PacIntensityAttributeValues)
	 */
	public void setInputIntensityAtt(PacIntensityAttributeValues value) {
		// ignore
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacScreen#setInputPresentationAtt(com.ibm.pdp.mdl.pacbase.PacPresentationAttributeValues)
	 */
	public void setInputPresentationAtt(PacPresentationAttributeValues value) {
		// ignore
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacScreen#setLabelColorAtt(com.ibm.pdp.mdl.pacbase.PacColorAttributeValues)
	 */
	public void setLabelColorAtt(PacColorAttributeValues value) {
		// ignore
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacScreen#setLabelIntensityAtt(com.ibm.pdp.mdl.pacbase.PacIntensityAttributeValues)
	 */
	public void setLabelIntensityAtt(PacIntensityAttributeValues value) {
		// ignore
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacScreen#setLabelPresentation(com.ibm.pdp.mdl.pacbase.PacLabelPresentationValues)
	 */
	public void setLabelPresentation(PacLabelPresentationValues value) {
		// ignore
	}
	
	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacScreen#setLabelPresentationAtt(com.ibm.pdp.mdl.pacbase.PacPresentationAttributeValues)
	 */
	public void setLabelPresentationAtt(PacPresentationAttributeValues value) {
		// ignore
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacScreen#setMapType(com.ibm.pdp.mdl.pacbase.PacMapTypeValues)
	 */
	public void setMapType(PacMapTypeValues value) {
		// ignore
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacScreen#setProgramExternalName(java.lang.String)
	 */
	public void setProgramExternalName(String value) {
		// ignore
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacScreen#setScreenColumnNumber(int)
	 */
	public void setScreenColumnNumber(int value) {
		// ignore
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacScreen#setScreenLineNumber(int)
	 */
	public void setScreenLineNumber(int value) {
		// ignore
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacScreen#setTabs(int)
	 */
	public void setTabs(int value) {
		// ignore
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacScreen#setTransactionCode(java.lang.String)
	 */
	public void setTransactionCode(String value) {
		// ignore
	}

	/**
	 * @see com.ibm.pdp.mdl.kernel.Entity#findMaxProblemSeverity(java.lang.String, boolean, int)
	 */
	public int findMaxProblemSeverity(String type, boolean includeSubtypes, int depth) {
		// Problem severity is asked of the header screen with the same type, subtype flag and
		// depth.
		return headerScreen.findMaxProblemSeverity(type, includeSubtypes, depth);
	}


	/**
	 * @see com.ibm.pdp.mdl.kernel.Entity#getDesignURI()
	 */
	public URI getDesignURI() {
		// Design URI, extensions, keywords, label, package and project all describe the header
		// screen.
		return headerScreen.getDesignURI();
	}

	/**
	 * @see com.ibm.pdp.mdl.kernel.Entity#getExportInfo()
	 */
	public ExportInfo getExportInfo() {
		// No export info is exposed, and setExportInfo below drops any value it is given.
		return null;
	}

	/**
	 * @see com.ibm.pdp.mdl.kernel.Entity#getExtensions()
	 */
	public EList<RadicalEntityExtension> getExtensions() {
		return headerScreen.getExtensions();
	}

	

	/**
	 * @see com.ibm.pdp.mdl.kernel.Entity#getFile(java.util.List)
	 */
	public IFile getFile(List<String> paths) {
		// No workspace file is resolved for the wrapper, whatever paths are passed; getPath
		// likewise returns null and isResolved returns false.
		return null;

	}

	

	/**
	 * @see com.ibm.pdp.mdl.kernel.Entity#getFunctionalDocumentation()
	 */
	public Documentation getFunctionalDocumentation() {
		// Documentation, location and name come from the referenced screen, while getLabel reads
		// the header screen, so a caller can receive a name and a label from two different
		// screens.
		return referencedScreen.getFunctionalDocumentation();
	}

	/**
	 * @see com.ibm.pdp.mdl.kernel.Entity#getKeywords()
	 */
	public EList<Keyword> getKeywords() {
		return headerScreen.getKeywords();
	}

	/**
	 * @see com.ibm.pdp.mdl.kernel.Entity#getLabel()
	 */
	public String getLabel() {
		return headerScreen.getLabel();
	}

	/**
	 * @see com.ibm.pdp.mdl.kernel.Entity#getLocation()
	 */
	public String getLocation() {
		return referencedScreen.getLocation();
	}

	public String getModelVersion() {
		// No model version is reported, and setModelVersion ignores its argument.
		return null;
	}

	/**
	 * @see com.ibm.pdp.mdl.kernel.Entity#getName()
	 */
	public String getName() {
		return referencedScreen.getName();
	}

	/**
	 * @see com.ibm.pdp.mdl.kernel.Entity#getPackage()
	 */
	public String getPackage() {
		return headerScreen.getPackage();
	}

	public IPath getPath(String projectName) {
		return null;
	}

	/**
	 * @see com.ibm.pdp.mdl.kernel.Entity#getProject()
	 */
	public String getProject() {
		return headerScreen.getProject();
	}
	/**
	 * @see com.ibm.pdp.mdl.kernel.Entity#getProxyName()
	 */
	public String getProxyName() {
		//proxies are not used by wrapper
		return null;
	}

	/**
	 * @see com.ibm.pdp.mdl.kernel.Entity#getProxyURI()
	 */
	public URI getProxyURI() {
		// proxies are not used by wrapper
		return null;
	}

	/**
	 * @see com.ibm.pdp.mdl.kernel.Entity#getTechnicalDocumentation()
	 */
	public Documentation getTechnicalDocumentation() {
		return referencedScreen.getTechnicalDocumentation();
	}

	/**
	 * @see com.ibm.pdp.mdl.kernel.Entity#getUserDocumentation()
	 */
	public Documentation getUserDocumentation() {
		return referencedScreen.getUserDocumentation();
	}

	/**
	 * @see com.ibm.pdp.mdl.kernel.Entity#isResolved(java.util.List)
	 */
	public boolean isResolved(List<String> paths) {
		// Always false, even when both wrapped screens are resolved.
		return false;
	}

	/**
	 * warning : ignore
	 * @throws IOException 
	 * @see com.ibm.pdp.mdl.kernel.Entity#save()
	 */
	public void save() throws IOException {

	}

	/**
	 * warning : ignore
	 * @see com.ibm.pdp.mdl.kernel.Entity#setExportInfo(com.ibm.pdp.mdl.kernel.ExportInfo)
	 */
	public void setExportInfo(ExportInfo value) {

	}

	/**
	 * warning : ignore
	 * @see com.ibm.pdp.mdl.kernel.Entity#setFunctionalDocumentation(com.ibm.pdp.mdl.kernel.Documentation)
	 */
	public void setFunctionalDocumentation(Documentation value) {

	}

	/**
	 * warning : ignore
	 * @see com.ibm.pdp.mdl.kernel.Entity#setLabel(java.lang.String)
	 */
	public void setLabel(String value) {

	}

	/**
	 * warning : ignore
	 * @see com.ibm.pdp.mdl.kernel.Entity#setLocation(java.lang.String)
	 */
	public void setLocation(String location) {
		
	}

	/**
	 * Like the setters above, this drops its value; across the class, only setField,
	 * setMetaEntity, setSkeletonLanguage and setUserInfo write through to the header screen.
	 */
	public void setModelVersion(String value) {

	}

	/**
	 * warning : useless
	 * @see com.ibm.pdp.mdl.kernel.Entity#setName(java.lang.String)
	 */
	public void setName(String value) {
	}

	/**
	 * warning : ignore
	 * @see com.ibm.pdp.mdl.kernel.Entity#setPackage(java.lang.String)
	 */
	public void setPackage(String value) {

	}

	/**
	 * warning : ignore
	 * @see com.ibm.pdp.mdl.kernel.Entity#setProject(java.lang.String)
	 */
	public void setProject(String project) {
	}

	/**
	 * warning : ignore
	 * @see com.ibm.pdp.mdl.kernel.Entity#setProxyURI(org.eclipse.emf.common.util.URI)
	 */
	public void setProxyURI(URI uri) {
	}

	/**
	 * warning : ignore
	 * @see com.ibm.pdp.mdl.kernel.Entity#setTechnicalDocumentation(com.ibm.pdp.mdl.kernel.Documentation)
	 */
	public void setTechnicalDocumentation(Documentation value) {

	}

	/**
	 * warning : ignore
	 * @see com.ibm.pdp.mdl.kernel.Entity#setUserDocumentation(com.ibm.pdp.mdl.kernel.Documentation)
	 */
	public void setUserDocumentation(Documentation value) {

	}


	/**
	 * @see com.ibm.pdp.mdl.kernel.util.Relations#getSolidRelations()
	 */
	public Map<RadicalEntity, List<String>> getSolidRelations() {

		// Relation queries return null rather than empty collections, so callers must test for
		// null before iterating.
		return null;
	}
	/**
	 * @see com.ibm.pdp.mdl.kernel.util.Relations#getFreeRelations()
	 */
	public Map<RadicalEntity, List<String>> getFreeRelations() {

		return null;
	}

	/**
	 * @see com.ibm.pdp.mdl.kernel.util.Relations#getCalledProxies()
	 */
	public Set<RadicalEntity> getCalledProxies() {
		return null;
	}

	/**
	 * @see com.ibm.pdp.mdl.kernel.util.Relations#getOwner()
	 */
	public RadicalEntity getOwner() {
		// No owner is reported for the wrapper.
		return null;
	}

	/**
	 * @see com.ibm.pdp.mdl.kernel.util.Same#isDefault()
	 * always returns false : a wrapper is not a default object
	 */
	public boolean isDefault() {
		return false;
	}

	/**
	 * @see com.ibm.pdp.mdl.kernel.util.Same#isSame(com.ibm.pdp.mdl.kernel.Entity)
	 */
	public boolean isSame(Entity eObject) {
		// isSame reports false for any entity, including the wrapped screens and the wrapper
		// itself, and isSameHashCode returns 0 for every wrapper.
		return false;
	}

	/**
	 * @see com.ibm.pdp.mdl.kernel.util.Same#isSameHashCode()
	 */
	public int isSameHashCode() {
		return 0;
	}

	public TreeIterator<EObject> eAllContents() {
		
		return null;
	}

	/**
	 * eClass is the only EMF reflection call that answers; it borrows the header screen's class,
	 * so EClass-based type checks on the wrapper match the header screen.
	 */
	public EClass eClass() {
		return headerScreen.eClass();
	}

	public EObject eContainer() {
		
		// Containment queries return null: the wrapper sits in no container, resource or feature.
		return null;
	}

	public EStructuralFeature eContainingFeature() {
		
		return null;
	}

	public EReference eContainmentFeature() {
		
		return null;
	}

	public EList<EObject> eContents() {
		
		return null;
	}

	public EList<EObject> eCrossReferences() {
		
		return null;
	}

	/**
	 * eGet returns null for every feature, so reflective readers see no values and only the typed
	 * getters read through the wrapper.
	 */
	public Object eGet(EStructuralFeature feature) {
		
		return null;
	}

	public Object eGet(EStructuralFeature feature, boolean resolve) {
		
		return null;
	}

	public boolean eIsProxy() {
		
		// The wrapper never reports itself as a proxy, matching getProxyURI and getProxyName
		// returning null.
		return false;
	}

	public boolean eIsSet(EStructuralFeature feature) {
		
		return false;
	}

	public Resource eResource() {
		
		return null;
	}

	/**
	 * eSet, eUnset, eNotify and eSetDeliver do nothing, and eDeliver reports false.
	 */
	public void eSet(EStructuralFeature feature, Object newValue) {
		

	}

	public void eUnset(EStructuralFeature feature) {
		

	}

	public EList<Adapter> eAdapters() {
		
		// eAdapters returns null, so adding an adapter to the wrapper's list fails instead of
		// registering a listener.
		return null;
	}

	public boolean eDeliver() {
		
		return false;
	}

	public void eNotify(Notification notification) {
		

	}

	public void eSetDeliver(boolean deliver) {
		

	}

	/**
	 * Timestamp changes are dropped.
	 */
	public void setTimestamp(String value) {

	}

	/**
	 * The design id is the header screen's for the given project.
	 */
	public String getDesignId(String projectName) {
		return headerScreen.getDesignId(projectName);
	}

	/**
	 * Generate-with-map is read from the header screen, but setGenerateWithMap below leaves it
	 * unchanged.
	 */
	public boolean isGenerateWithMap() {
		return headerScreen.isGenerateWithMap();
	}

	public void setGenerateWithMap(boolean value) {
	}

	public String getIdentifier() {
		return headerScreen.getIdentifier();
	}

	public Field getField() {
		return headerScreen.getField();
	}

	public void setField(Field value) {
		// Unlike most setters, this writes through to the header screen, so the change lands in
		// the underlying model rather than in the wrapper.
		headerScreen.setField(value);
	}

	public MetaEntity getMetaEntity() {
		return headerScreen.getMetaEntity();
	}

	public void setMetaEntity(MetaEntity value) {
		// Writes through to the header screen, like setField.
		headerScreen.setMetaEntity(value);
	}
	
	public PacGeneratedSkeletonLanguageValues getSkeletonLanguage() {
		return headerScreen.getSkeletonLanguage();
	}

	public void setSkeletonLanguage(PacGeneratedSkeletonLanguageValues value){
		// Writes through to the header screen, while the skeleton language is also read from it.
		headerScreen.setSkeletonLanguage(value);
	}

	public EList<DescriptionType> getDescriptionTypes() {
		return headerScreen.getDescriptionTypes();
	}

	/**
	 * Exposes the screen passed to the constructor.
	 */
	public RadicalEntity getHeaderRadicalEntity() {
		return this.headerScreen;
	}

	/**
	 * The same object as the header screen when there is no header; otherwise the entity the
	 * header generates.
	 */
	public RadicalEntity getReferencedRadicalEntity() {
		return this.referencedScreen;
	}

	public String getUserInfo() {
		return headerScreen.getUserInfo();
	}

	public void setUserInfo(String value) {
		// Writes through to the header screen, the only place the user info is kept.
		headerScreen.setUserInfo(value);
	}

	public String getMasterStateId() {
		// Master state id and master are both null and their setters ignore input, so the wrapper
		// presents no master of its own.
		return null;
	}

	public void setMasterStateId(String value) {
	}
	public PacScreen getMaster() {
		return null;
	}

	public void setMaster(PacScreen value) {
	}

	public String getMapFolder() {
		// Map folder and map project come from the header screen, and their setters drop values.
		return headerScreen.getMapFolder();
	}

	public void setMapFolder(String value) {
	}

	public void enableENotification(boolean eNotify) {		
	}

	public String getEntityVersion() {
		// No entity version is reported, and setEntityVersion ignores its argument.
		return null;
	}

	public void setEntityVersion(String value) {
	}

	public String getMapProject() {
		return headerScreen.getMapProject();
	}

	public void setMapProject(String value) {
	}

	public String getGenStateId(Map<String, List<String>> patternExceptions) {
		// In this branch referencedScreen is headerScreen, and the other branch also calls
		// headerScreen, so the generation state id always comes from the header screen.
		if (referencedScreen == this.headerScreen) {
			return referencedScreen.getGenStateId(patternExceptions);
		}
		return headerScreen.getGenStateId(patternExceptions);
	}

}
