package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.impl.EntityImpl;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogServer;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.pacbase.PacDataComponent;
import com.ibm.pdp.mdl.pacbase.PacDataElement;
import com.ibm.pdp.mdl.pacbase.PacDataUnit;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogFolder;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacDialogServerTypeValues;
import com.ibm.pdp.mdl.pacbase.PacFolder;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.PacStructuredLanguageEntity;
import com.ibm.pdp.mdl.pacbase.PacText;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.util.PacFreeRelationsUtil;
import com.ibm.pdp.mdl.pacbase.util.PacInputAidCompletedDetailManager;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class PacGLineImpl extends EntityImpl implements PacGLine
{
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
	"5725-H03\n" + //$NON-NLS-1$
	"(C) Copyright Example Vendor 2010, 2016.   All rights reserved.\n" + //$NON-NLS-1$
	"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	
	/**
	 * The default value of the '{@link #getLineType() <em>Line Type</em>}' attribute.
	 * @see #getLineType()
	 * @generated
	 * @ordered
	 */
	protected static final String LINE_TYPE_EDEFAULT = ""; //$NON-NLS-1$
	
	/**
	 * The cached value of the '{@link #getLineType() <em>Line Type</em>}' attribute.
	 * @see #getLineType()
	 * @generated
	 * @ordered
	 */
	protected String lineType = LINE_TYPE_EDEFAULT;
	
	/**
	 * The default value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * @see #getDescription()
	 * @generated
	 * @ordered
	 */
	protected static final String DESCRIPTION_EDEFAULT = ""; //$NON-NLS-1$
	
	/**
	 * The cached value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * @see #getDescription()
	 * @generated
	 * @ordered
	 */
	protected String description = DESCRIPTION_EDEFAULT;
	
	/**
	 * The cached value of the '{@link #getLinkedEntity() <em>Linked Entity</em>}' reference.
	 * @see #getLinkedEntity()
	 * @generated
	 * @ordered
	 */
	protected RadicalEntity linkedEntity;
	
	protected PacGLineImpl()
	{
		super();
	}
	
	@Override
	protected EClass eStaticClass()
	{
		return PacbasePackage.Literals.PAC_GLINE;
	}
	
	public String getLineType()
	{
		return lineType;
	}
	
	public void setLineType(String newLineType)
	{
		String oldLineType = lineType;
		lineType = newLineType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PacbasePackage.PAC_GLINE__LINE_TYPE, oldLineType, lineType));
	}
	
	public String getDescription()
	{
		return description;
	}
	
	public void setDescription(String newDescription)
	{
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PacbasePackage.PAC_GLINE__DESCRIPTION, oldDescription, description));
	}
	
	public RadicalEntity getLinkedEntity()
	{
		if (linkedEntity != null && linkedEntity.eIsProxy())
		{
			InternalEObject oldLinkedEntity = (InternalEObject)linkedEntity;
			linkedEntity = (RadicalEntity)eResolveProxy(oldLinkedEntity);
			if (linkedEntity != oldLinkedEntity)
			{
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, PacbasePackage.PAC_GLINE__LINKED_ENTITY, oldLinkedEntity, linkedEntity));
			}
		}
		linkedEntity = resolveReference(linkedEntity);
		return linkedEntity;
	}
	
	public RadicalEntity basicGetLinkedEntity()
	{
		return linkedEntity;
	}
	
	public void setLinkedEntity(RadicalEntity newLinkedEntity)
	{
		RadicalEntity oldLinkedEntity = linkedEntity;
		linkedEntity = newLinkedEntity;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PacbasePackage.PAC_GLINE__LINKED_ENTITY, oldLinkedEntity, linkedEntity));
	}
	
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
		case PacbasePackage.PAC_GLINE__LINE_TYPE:
			return getLineType();
		case PacbasePackage.PAC_GLINE__DESCRIPTION:
			return getDescription();
		case PacbasePackage.PAC_GLINE__LINKED_ENTITY:
			if (resolve)
				return getLinkedEntity();
			return basicGetLinkedEntity();
		}
		return super.eGet(featureID, resolve, coreType);
	}
	
	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
		case PacbasePackage.PAC_GLINE__LINE_TYPE:
			setLineType((String)newValue);
			return;
		case PacbasePackage.PAC_GLINE__DESCRIPTION:
			setDescription((String)newValue);
			return;
		case PacbasePackage.PAC_GLINE__LINKED_ENTITY:
			setLinkedEntity((RadicalEntity)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}
	
	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
		case PacbasePackage.PAC_GLINE__LINE_TYPE:
			setLineType(LINE_TYPE_EDEFAULT);
			return;
		case PacbasePackage.PAC_GLINE__DESCRIPTION:
			setDescription(DESCRIPTION_EDEFAULT);
			return;
		case PacbasePackage.PAC_GLINE__LINKED_ENTITY:
			setLinkedEntity((RadicalEntity)null);
			return;
		}
		super.eUnset(featureID);
	}
	
	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
		case PacbasePackage.PAC_GLINE__LINE_TYPE:
			return LINE_TYPE_EDEFAULT == null ? lineType != null : !LINE_TYPE_EDEFAULT.equals(lineType);
		case PacbasePackage.PAC_GLINE__DESCRIPTION:
			return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
		case PacbasePackage.PAC_GLINE__LINKED_ENTITY:
			return linkedEntity != null;
		}
		return super.eIsSet(featureID);
	}
	
	@Override
	public String toString()
	{
		if (eIsProxy())
			return super.toString();
		
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (lineType: "); //$NON-NLS-1$
		result.append(lineType);
		result.append(", description: "); //$NON-NLS-1$
		result.append(description);
		result.append(')');
		return result.toString();
	}
	
	
	@Override
	public int checkMarkers(boolean isRecursive, boolean markResource, List paths)
	{
		return checkMarkers(isRecursive, markResource, paths, null);
	}
	
	@Override
	public int checkMarkers(boolean isRecursive, boolean markResource, List paths, List markers)
	{
		int severity = super.checkMarkers(isRecursive, markResource, paths, markers);
		
		// Compatibility check
		severity = Math.max(checkCompatibilityMarkers(isRecursive, markResource, paths, severity, markers), severity);
		
		return severity;
	}
	
	private int checkCompatibilityMarkers(boolean isRecursive, boolean markResource, List paths, int severity, List markers)
	{
		
		if (eContainer != null && (((eContainer instanceof PacAbstractDialog) || (eContainer instanceof PacAbstractDialogServer) || // Global editor
																				// declaration
			(eContainer instanceof PacDataAggregate) || (eContainer instanceof PacDataComponent) || (eContainer instanceof PacDataUnit)
			|| (eContainer instanceof PacDataElement) || (eContainer instanceof PacStructuredLanguageEntity)))) {
			@SuppressWarnings("rawtypes")
			Iterator it;
			if ((eContainer instanceof PacAbstractDialog) && !((PacAbstractDialog) eContainer).getGELines().isEmpty()) // Global
																													// editor
																													// declaration
				
			{
				it = ((PacAbstractDialog) eContainer).getGELines().iterator();
				severity = controlLineType(it, markResource, markers);
			}
			else if ((eContainer instanceof PacAbstractDialogServer) && !((PacAbstractDialogServer) eContainer).getGELines().isEmpty()) // Global
																															// editor
																															// declaration
			{
				it = ((PacAbstractDialogServer) eContainer).getGELines().iterator();
				severity = controlLineType(it, markResource, markers);
			}
			else if ((eContainer instanceof PacDataAggregate) && !((PacDataAggregate) eContainer).getGELines().isEmpty()) // Global
																															// editor
																															// declaration
			{
				it = ((PacDataAggregate) eContainer).getGELines().iterator();
				severity = controlLineType(it, markResource, markers);
			}
			else if ((eContainer instanceof PacDataUnit) && !((PacDataUnit) eContainer).getGELines().isEmpty()) // Global
																												// editor
																												// declaration
			{
				it = ((PacDataUnit) eContainer).getGELines().iterator();
				severity = controlLineType(it, markResource, markers);
			}
			else if ((eContainer instanceof PacDataElement) && !((PacDataElement) eContainer).getGELines().isEmpty()) // Global
																														// editor
																														// declaration
			{
				it = ((PacDataElement) eContainer).getGELines().iterator();
				severity = controlLineType(it, markResource, markers);
			}
			else if ((eContainer instanceof PacStructuredLanguageEntity) && !((PacStructuredLanguageEntity) eContainer).getGELines().isEmpty()) // Global
																																				// editor
																																				// declaration
			{
				it = ((PacStructuredLanguageEntity) eContainer).getGELines().iterator();
				severity = controlLineType(it, markResource, markers);
			}
			else if ((eContainer instanceof PacDataComponent) && !((PacDataComponent) eContainer).getGELines().isEmpty()) // Global
																														// editor
																														// declaration
			{
				it = ((PacDataComponent) eContainer).getGELines().iterator();
				severity = controlLineType(it, markResource, markers);
			}
		}
		if (eContainer != null && (eContainer instanceof PacAbstractDialog) && !((PacAbstractDialog) eContainer).getGELines().isEmpty()) // Line
																																			// type
																																			// "U"
																																			// -
																																			// empty
																																			// description
		{
			@SuppressWarnings("rawtypes")
			Iterator it = ((PacAbstractDialog) eContainer).getGELines().iterator();
			severity = Math.max(severity, controlLineTypeU(it, markResource, markers));
		}
		if (eContainer != null && (eContainer instanceof PacBlockBase)) {
			PacBlockBase pbb = (PacBlockBase) eContainer;
			if (!pbb.getGGLines().isEmpty()) {
				if (getDescription().trim().startsWith("<") && getDescription().indexOf('<') > -1 && getDescription().indexOf('>') > -1) { //$NON-NLS-1$
					CharSequence descript = getDescription().subSequence(getDescription().indexOf('<') + 1, getDescription().indexOf('>'));
					if (descript.length() != 6) {
						EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacGLine_LinkedEntity();
						severity = Math.max(severity, 2);
						String[] array = { descript.toString() };
						String message = PacbaseLabel.getString(PacbaseLabel._GGLINE_WRONG_LENGTH, array);
						if (markResource) {
							addMarker(feature, message, 2, 2);
						}
						if (markers != null) {
							markers.add(new Marker(2, feature, message));
						}
					}
				}
			}
		}

		RadicalEntity entity = getLinkedEntity();
		if (entity != null) {
			if (!entity.isResolved(paths)) {
				EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacGLine_LinkedEntity();
				severity = Math.max(severity, 1);
				String[] array = { entity.getProxyName() };
				String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
				if (markResource) {
					addMarker(feature, message, 1, 1);
				}
				if (markers != null) {
					markers.add(new Marker(1, feature, message));
				}
			}
		}
		return severity;
	}
	
	private int controlLineType(Iterator it, boolean markResource, List markers)
	{
		int sev = -1;
		EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacGLine_LineType();
		
		// Look for empty line type
		while (it.hasNext()) {
			PacGLine line = (PacGLine) it.next();
			if (this == line && getLineType().trim().length() == 0) {
				sev = Math.max(sev, 2);
				String[] array = { getLineType().toString() };
				String message = PacbaseLabel.getString(PacbaseLabel._GELINE_WRONG_TYPE, array);
				if (markers != null) {
					markers.add(new Marker(2, feature, message));
				}
				if (markResource) {
					addMarker(feature, message, 2, 2);
				}
			}
		}
		return sev;
	}
	
	private int controlLineTypeU(Iterator it, boolean markResource, List markers)
	{
		int sev = -1;
		EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacGLine_Description();
		
		// Look for empty description
		while (it.hasNext()) {
			PacGLine line = (PacGLine) it.next();
			if (this == line && getLineType().trim().equals("U") && getDescription().trim().length() == 0) { //$NON-NLS-1$
				sev = Math.max(sev, 1);
				String[] array = { getLineType().toString() };
				String message = PacbaseLabel.getString(PacbaseLabel._GELINE_EMPTY_DESCR, array);
				if (markers != null) {
					markers.add(new Marker(1, feature, message));
				}
				if (markResource) {
					addMarker(feature, message, 1, 2);
				}
			}
		}
		return sev;
	}
	@Override
	public boolean isSame(Entity eObject)
	{
		boolean isSame = false;
		if (eObject instanceof PacGLine)
		{
			PacGLine inputGLine = (PacGLine)eObject;
			isSame = getLineType().equals(inputGLine.getLineType());
			if (isSame)
			{
				isSame = getDescription().equals(inputGLine.getDescription());
				if (isSame && (getLinkedEntity()==null) != (inputGLine.getLinkedEntity()==null))
				{
					isSame = false;
				}
				else if (isSame && getLinkedEntity()!=null && inputGLine.getLinkedEntity()!=null )
				{
					if (getLinkedEntity() instanceof DataElement && inputGLine.getLinkedEntity() instanceof DataElement)
					{
						DataElement de = (DataElement)getLinkedEntity();
						DataElement inputDe = (DataElement)inputGLine.getLinkedEntity();
						URI uri = de.getDesignURI();
						URI inputUri = inputDe.getDesignURI();
						isSame = uri.equals(inputUri);
					}
					else if (getLinkedEntity() instanceof DataAggregate && inputGLine.getLinkedEntity() instanceof DataAggregate)
					{
						DataAggregate dag = (DataAggregate)getLinkedEntity();
						DataAggregate inputDag = (DataAggregate)inputGLine.getLinkedEntity();
						URI uri = dag.getDesignURI();
						URI inputUri = inputDag.getDesignURI();
						isSame = uri.equals(inputUri);
					}
					else if (getLinkedEntity() instanceof PacText && inputGLine.getLinkedEntity() instanceof PacText)
					{
						PacText text = (PacText)getLinkedEntity();
						PacText inputText = (PacText)inputGLine.getLinkedEntity();
						URI uri = text.getDesignURI();
						URI inputUri = inputText.getDesignURI();
						isSame = uri.equals(inputUri);
					}
					else
					{
						isSame = getLinkedEntity().getDesignURI().equals(inputGLine.getLinkedEntity().getDesignURI());
					}
				}
			}
		}
		return isSame;
	}
	
	@Override
	public int isSameHashCode()
	{
		int hashCode = eClass().getName().hashCode() ;
		hashCode += getLineType().hashCode();
		hashCode += getDescription().hashCode();
		if (getLinkedEntity() != null)
		{
			hashCode += getLinkedEntity().getDesignURI().hashCode();
		}
		return hashCode;
	}
	
	@Override
	protected void _getFreeRelations(String nodePath, Map freeRelations)
	{
		List<PacInputAidCompletedDetailManager.AsGLine> lines = new PacInputAidCompletedDetailManager().formatGLine(this);
		if (!lines .isEmpty())
		{
			if (nodePath.contains("GOLines[])")) //$NON-NLS-1$
			{
				Iterator it = lines.iterator();
				if (getOwner() instanceof PacFolder || getOwner() instanceof PacDialogFolder || getOwner() instanceof PacServer
					|| getOwner() instanceof PacDialogServer || getOwner() instanceof PacDialog || getOwner() instanceof PacScreen)
				{
					while (it.hasNext())
					{
						PacInputAidCompletedDetailManager.AsGLine line = (PacInputAidCompletedDetailManager.AsGLine) it.next();
						PacFreeRelationsUtil.getPacCommunicationMonitorFromPacFolderGOLine(line.getDescription().trim());
						
						// freeRelations for the serverIT typeIT
						String codeIT = PacFreeRelationsUtil.getPacServerITFromPacFolderGOLine(line.getDescription().trim());
						if (codeIT != null)
						{
							PacServer serverIT = PacbaseFactory.eINSTANCE.createPacServer();
							serverIT.setName(codeIT);
							serverIT.setDialogType(PacDialogServerTypeValues._IT_LITERAL);
							registerRelation(nodePath, PacbasePackage.eINSTANCE.getPacAbstractDialogFolder_GOLines().getName(), serverIT,
								freeRelations, null);
						}
						
						super._getFreeRelations(nodePath, freeRelations);
					}
				}
			}
			if (nodePath.contains("GGLines[])")) //$NON-NLS-1$
			{
				Iterator it = lines.iterator();
				if (getOwner() instanceof PacDialog || getOwner() instanceof PacScreen)
				{
					while (it.hasNext())
					{
						PacInputAidCompletedDetailManager.AsGLine line = (PacInputAidCompletedDetailManager.AsGLine) it.next();
						if (line.getDescription().length() > 0 && line.getDescription().startsWith("PSB=")) { //$NON-NLS-1$
							String code = PacFreeRelationsUtil.getPacBlockDataBaseFromPacGLineDescription(line.getDescription().trim());
							if (code != null)
							{
								PacBlockBase pacBlocBase = PacbaseFactory.eINSTANCE.createPacBlockBase();
								pacBlocBase.setName(code);
								EAttribute eAttribute = PacbasePackage.eINSTANCE.getPacGLine_Description();
								registerRelation(nodePath, eAttribute.getName(), pacBlocBase, freeRelations, null);
							}
							super._getFreeRelations(nodePath, freeRelations);
						}
					}
				}
				if (getOwner() instanceof DataAggregate || getOwner() instanceof PacBlockBase)
				{
					while (it.hasNext())
					{
						PacInputAidCompletedDetailManager.AsGLine line = (PacInputAidCompletedDetailManager.AsGLine) it.next();
						if (line.getDescription().length() > 0)
						{
							if (line.getDescription().charAt(0) == '<')
							{
								String code = PacFreeRelationsUtil.getPacDataElementFromPacGLineDescription(line.getDescription().trim());
								if (code != null)
								{
									DataElement dataElement = KernelFactory.eINSTANCE.createDataElement();
									dataElement.setName(code);
									EAttribute eAttribute = PacbasePackage.eINSTANCE.getPacGLine_Description();
									registerRelation(nodePath, eAttribute.getName(), dataElement, freeRelations, null);
								}
								super._getFreeRelations(nodePath, freeRelations);
							}
							else
							{
								String[] wordcond = line.getDescription().split("[):> \\s]+"); //$NON-NLS-1$
								for (int i = 0; i < wordcond.length; i++)
								{
									String code = PacFreeRelationsUtil.getPacDataElementFromPacGLineDescription(wordcond[i].trim());
									if (code != null)
									{
										DataElement dataElement = KernelFactory.eINSTANCE.createDataElement();
										dataElement.setName(code);
										EAttribute eAttribute = PacbasePackage.eINSTANCE.getPacGLine_Description();
										registerRelation(nodePath, eAttribute.getName(), dataElement, freeRelations, null);
									}
									super._getFreeRelations(nodePath, freeRelations);
								}
							}
						}
					}
				}
			}
		}
	}
}
