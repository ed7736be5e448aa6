/*
 * Implements a line that calls a segment (a DataAggregate) from a dialog or dialog server. It
 * keeps the segment reference with EMF proxy resolution, change notification and reflective access
 * under feature ID 20. Its main work is checkMarkers, which builds on the inherited checks. It
 * adds errors and warnings for an unresolved or missing segment, a blank access key, an
 * unresolvable or mismatched block base and a missing previous segment code. All of them are
 * folded into one severity by Math.max, and when the block base is still a proxy URI the private
 * resolveBlockBase loads it from the project paths.
 */
package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.util.KernelContext;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogServer;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacCSLineSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacClientOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacDHLine;
import com.ibm.pdp.mdl.pacbase.PacDRLine;
import com.ibm.pdp.mdl.pacbase.PacDialogServerTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDialogTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacServerDisplayUseValues;
import com.ibm.pdp.mdl.pacbase.PacServerOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacServerReceptionUseValues;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.util.PacTransformationBlockBaseType;
import com.ibm.pdp.mdl.pacbase.util.PacTransformationDialog;

import java.util.List;
import java.util.ListIterator;

import org.eclipse.core.resources.IMarker;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

public class PacCSLineSegmentCallImpl
    extends PacAbstractCSLineImpl
    implements PacCSLineSegmentCall
{

    public final static String copyright = "Licensed Materials - Property of Example Vendor\n"
        + "5724-T07\n" + "(C) Copyright Example Vendor Corp. 2010, 2013.   All rights reserved.\n"
        + "US Government Users Restricted Rights - Use, duplication or disclosure "
        + "restricted by GSA ADP Schedule Contract with Example Vendor Corp.";

    protected PacCSLineSegmentCallImpl() {
        super();
    }

    protected EClass eStaticClass() {
        return PacbasePackage.Literals.PAC_CS_LINE_SEGMENT_CALL;
    }

    /**
     * Reference to the called segment; it may hold an unresolved proxy until getSegment resolves
     * it, while basicGetSegment returns it as stored.
     */
    protected DataAggregate segment;
    
    /**
     * Resolves in two stages: EMF proxy resolution first, sending a RESOLVE notification only when
     * the object actually changed, then the inherited resolveReference, whose result replaces the
     * field only if it is a DataAggregate and is otherwise ignored. The result is written back to
     * the field, so later calls start from it.
     */
    public DataAggregate getSegment() {
        if (segment != null && segment.eIsProxy()) {
            InternalEObject oldSegment = (InternalEObject)segment;
            segment = (DataAggregate)eResolveProxy(oldSegment);
            if (segment != oldSegment) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE,
                            20, oldSegment, segment));
            }
        }
        RadicalEntity resolvedObject = resolveReference(segment);
        if(resolvedObject instanceof DataAggregate) {
        	segment = (DataAggregate) resolvedObject;			
		}
        return segment;
    }

    public DataAggregate basicGetSegment() {
        return segment;
    }

    /**
     * Sends a SET notification with the old and new values even when they are the same object; no
     * proxy resolution happens here.
     */
    public void setSegment(DataAggregate newSegment) {
        DataAggregate oldSegment = segment;
        segment = newSegment;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    20, oldSegment, segment));
    }

    /**
     * Feature ID 20 is the segment in this class; the same number is used in the notifications
     * above and in eSet, eUnset and eIsSet, so all of them must stay in step, and any other ID is
     * passed to the superclass.
     */
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 20:
                // The resolve flag chooses between getSegment, which may load and replace a proxy,
                // and the raw stored field.
                if (resolve) return getSegment();
                return basicGetSegment();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 20:
                setSegment((DataAggregate)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    public void eUnset(int featureID) {
        switch (featureID) {
            case 20:
                // Unsetting stores null through setSegment, so it also sends a SET notification.
                setSegment((DataAggregate)null);
                return;
        }
        super.eUnset(featureID);
    }

    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 20:
                // Set means non-null; a reference that is still an unresolved proxy counts as set.
                return segment != null;
        }
        return super.eIsSet(featureID);
    }

	@Override
    public int checkMarkers(boolean isRecursive, boolean markResource, List paths) {
	    // Passes a null markers list, so only the severity and any resource markers are produced.
	    return checkMarkers(isRecursive, markResource, paths, null);
    }

	@Override
    public int checkMarkers(boolean isRecursive, boolean markResource, List paths, List markers) {
	    // Severity starts from the inherited checks and each problem raises it with Math.max, 2
	    // meaning error and 1 warning, so it never goes down: an inherited 1 followed by an
	    // unresolved segment gives max(1, 2) = 2. markResource adds markers on the resource and a
	    // non-null markers list also collects Marker objects; both can apply at once.
	    int severity = super.checkMarkers(isRecursive, markResource, paths, markers);
	    EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacCSLineSegmentCall_Segment();
	    // This local shadows the field and holds the value after getSegment has resolved it.
	    DataAggregate segment = getSegment();
	    if (segment != null) {
	        if (!segment.isResolved(paths)) {
	            // An unresolved segment is an error; the Marker below records the running
	            // severity, which is at least 2 at this point.
	            severity = Math.max(severity, 2);
				String[] array = {segment.getProxyName()};
				String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
				if (markResource) {
					addMarker(feature, message, IMarker.SEVERITY_ERROR, 2);
				}
				if (markers != null) {
					markers.add(new Marker(severity, feature, message));
				}
				
	        }
	    } else {
	    	//cas nul
	        severity = Math.max(severity, 2);
			// A missing segment is always an error, and the message gets the segment code and line
			// number because there is no segment name to show.
			String[] array = {getSegmentCode(), String.valueOf(getLineNumber())};
			String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacCSLineSegmentCallImpl_SEGMENT_CANNOT_NULL, array);
			if (markResource) {
				addMarker(feature, message, IMarker.SEVERITY_ERROR, 2);
			}
			if (markers != null) {
				markers.add(new Marker(2, feature, message));
			}
	    }
	    if (getOwner() instanceof PacAbstractDialog) {
	    	PacAbstractDialog absDialog = (PacAbstractDialog)getOwner();
			// Error when the access key is present but blank after trimming and no data element is
			// given, for client organization V or screen organization V or W. An access key of
			// three spaces trims to length 0 and triggers it, while a null access key does not.
			if (((getClientUsageAndOrganization() != null) && (getClientUsageAndOrganization().getOrganization() == PacClientOrganizationValues._V_LITERAL ) &&
			     (getAccessKey() != null) && (getAccessKey().trim().length() == 0) && (getDataElement() == null) ) ||
				
				((getOrganization() == PacScreenOrganizationValues._V_LITERAL || getOrganization() == PacScreenOrganizationValues._W_LITERAL) &&
				 (getAccessKey() != null) && (getAccessKey().trim().length() == 0) && (getDataElement() == null))) {
				feature = PacbasePackage.eINSTANCE.getPacAbstractCSLine_AccessKey();
				severity = Math.max(severity, 2);
				String[] array = {getSegmentCode(), String.valueOf(getLineNumber())};
				String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacCSLineSegmentCallImpl_INVALID_ABSENCE_OF_ACCESS_KEY, array);
				if (markResource) {
					addMarker(feature, message, IMarker.SEVERITY_ERROR, 2);
				}
				if (markers != null) {
					markers.add(new Marker(2, feature, message));
				}
			    
			}
	    	
		    // The return value is discarded; the blockBase field is read directly after this call.
		    getBlockBase();
		    PacBlockBase resolvedPbb = null;
	        if (blockBase != null) {
	        	// With no proxy URI the block base is checked in place with isResolved; with one,
	        	// it is loaded from the project paths by resolveBlockBase, and a null result is
	        	// reported as unresolved.
	        	URI proxyURI = blockBase.getProxyURI();
				if (proxyURI == null) {
					if (!blockBase.isResolved(paths)) {
						severity = Math.max(severity, 2);
						String[] array = {blockBase.getProxyName()};
						String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
						if (markResource) {
							addMarker(feature, message, IMarker.SEVERITY_ERROR, 2);
						}
						if (markers != null) {
							markers.add(new Marker(2, feature, message));
						}
					} else {
						resolvedPbb = blockBase;
					}
				} else {
					resolvedPbb = resolveBlockBase(proxyURI, paths);
					if (resolvedPbb == null) {
						severity = Math.max(severity, 2);
						String[] array = {blockBase.getProxyName()};
						String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
						if (markResource) {
							addMarker(feature, message, IMarker.SEVERITY_ERROR, 2);
						}
						if (markers != null) {
							markers.add(new Marker(2, feature, message));
						}
					} else {
						// Content checks run only once a block base is available. This one covers
						// standard dialogs or screens with one of the listed screen organizations,
						// and server dialogs whose client organization is H, when the block is
						// relational. It scans the DR lines for this segment's name and gives only
						// a warning (severity 1) when none matches.
						if ((getSegment() != null) &&
							((PacTransformationDialog.isStandardDialogOrScreen(absDialog) &&
							 (getOrganization() == PacScreenOrganizationValues._2_LITERAL ||
							  getOrganization() == PacScreenOrganizationValues._S_LITERAL ||
							  getOrganization() == PacScreenOrganizationValues._Q_LITERAL ||
							  getOrganization() == PacScreenOrganizationValues._O_LITERAL ||
							  getOrganization() == PacScreenOrganizationValues._C_LITERAL ||
							  getOrganization() == PacScreenOrganizationValues._R_LITERAL ||
							  getOrganization() == PacScreenOrganizationValues._4_LITERAL ||
							  getOrganization() == PacScreenOrganizationValues._M_LITERAL ||
							  getOrganization() == PacScreenOrganizationValues._N_LITERAL ||
							  getOrganization() == PacScreenOrganizationValues._P_LITERAL ||
							  getOrganization() == PacScreenOrganizationValues._I_LITERAL)) ||
							 (PacTransformationDialog.isServerDialogOrScreen(absDialog) &&
							  getClientUsageAndOrganization() != null &&
							  getClientUsageAndOrganization().getOrganization() == PacClientOrganizationValues._H_LITERAL)) &&
							PacTransformationBlockBaseType.isRelationalBlockBaseType(resolvedPbb.getBlockType())) {
	                        boolean exist = false;
							EList linesEList = resolvedPbb.getDRLines();
							ListIterator dr = linesEList.listIterator();
							while (dr.hasNext()) {
								PacDRLine drline = (PacDRLine) dr.next();
								// DR lines without a segment are skipped, names are compared with
								// equals, and the first match ends the scan.
								if ((drline.getSegment() != null) && (drline.getSegment().getName().equals(getSegment().getName()))) {
									exist = true;
									break;
								}
							}
							if (!exist) {
								feature = PacbasePackage.eINSTANCE.getPacAbstractCSLine_BlockBase();
								severity = Math.max(severity, 1);
						    	String[] array = {resolvedPbb.getName(), getSegment().getName(), getSegmentCode(), String.valueOf(getLineNumber())};
					    		String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacCSLineSegmentCallImpl_BLOCK_DOESNT_CONTAIN_SEGMENT, array);
								if (markResource) {
									addMarker(feature, message, IMarker.SEVERITY_WARNING, 1);
								}
								if (markers != null) {
									markers.add(new Marker(1, feature, message));
								}
							}
						}
	
						// For hierarchical blocks in dialogs of type NONE or MW with screen
						// organization D, a segment missing from the DH lines is an error
						// (severity 2) rather than a warning.
						if ((getSegment() != null) && 
							PacTransformationBlockBaseType.isHierarchicalBlockBaseType(resolvedPbb.getBlockType()) &&
							(absDialog.getDialogType() == PacDialogTypeValues._NONE_LITERAL || absDialog.getDialogType() == PacDialogTypeValues._MW_LITERAL) &&
							getOrganization() == PacScreenOrganizationValues._D_LITERAL) {
						    boolean exist = false;
							EList linesEList = resolvedPbb.getDHLines();
							ListIterator dh = linesEList.listIterator();
							while (dh.hasNext()) {
								PacDHLine dhline = (PacDHLine) dh.next();
								// String.matches applies this line's segment name as a regular
								// expression to each DH line's segment name, so this test is not
								// the plain equality used for DR lines.
								if ((dhline.getSegment() != null) && dhline.getSegment().getName().matches(getSegment().getName())) {
									exist = true;
									break;
								}
							}
							if (!exist) {
								feature = PacbasePackage.eINSTANCE.getPacAbstractCSLine_BlockBase();
								severity = Math.max(severity, 2);
						    	String[] array = {resolvedPbb.getName(), getSegment().getName(), getSegmentCode(), String.valueOf(getLineNumber())};
								String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacCSLineSegmentCallImpl_BLOCK_DOESNT_CONTAIN_SEGMENT, array);
								if (markResource) {
									addMarker(feature, message, IMarker.SEVERITY_ERROR, 2);
								}
								if (markers != null) {
									markers.add(new Marker(2, feature, message));
								}
							}
						}
						
					}
				}
			}
		}

		if (getOwner() instanceof PacAbstractDialogServer) {
	    	PacAbstractDialogServer absDialogServer = (PacAbstractDialogServer)getOwner();
	    	// For dialog servers of type S, a line whose display use or reception use is anything
	    	// other than NONE or N must name a previous segment; a previous segment code that is
	    	// blank after trimming is an error on that feature.
	    	if ((absDialogServer.getDialogType() == PacDialogServerTypeValues._S_LITERAL) &&
	    		(getServerUsageAndOrganization() != null) && 
	    		((getServerUsageAndOrganization().getDisplayUse() != PacServerDisplayUseValues._NONE_LITERAL && getServerUsageAndOrganization().getDisplayUse() != PacServerDisplayUseValues._N_LITERAL) ||
	    		 (getServerUsageAndOrganization().getReceptionUse() != PacServerReceptionUseValues._NONE_LITERAL && getServerUsageAndOrganization().getReceptionUse() != PacServerReceptionUseValues._N_LITERAL)) &&
	    		(getPreviousSegmentCode().trim().length() == 0)) {
	            feature = PacbasePackage.eINSTANCE.getPacAbstractCSLine_PreviousSegmentCode();
	    	    severity = Math.max(severity, 2);
		        // With no segment the message gets an empty name.
		        String[] array = {getSegment() == null ? "" : getSegment().getName()};
			    String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacCSLineSegmentCallImpl_PREVIOUS_SEGMENT_MUST_BE_IN, array);
				if (markResource) {
					addMarker(feature, message, IMarker.SEVERITY_ERROR, 2);
				}
				if (markers != null) {
					markers.add(new Marker(2, feature, message));
				}
			}
			
			// The same blank-access-key rule as for dialogs, here keyed on server organization V.
			if (((getServerUsageAndOrganization() != null) && (getServerUsageAndOrganization().getOrganization() == PacServerOrganizationValues._V_LITERAL ) &&
			     (getAccessKey() != null) && (getAccessKey().trim().length() == 0) && (getDataElement() == null) )) {
				feature = PacbasePackage.eINSTANCE.getPacAbstractCSLine_AccessKey();
				severity = Math.max(severity, 2);
				String[] array = {getSegmentCode(), String.valueOf(getLineNumber())};
				String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacCSLineSegmentCallImpl_INVALID_ABSENCE_OF_ACCESS_KEY, array);
				if (markResource) {
					addMarker(feature, message, IMarker.SEVERITY_ERROR, 2);
				}
				if (markers != null) {
					markers.add(new Marker(2, feature, message));
				}
			}
			
	    }

		
		return severity;
    }
	
	/**
	 * Builds a workspace path for each project name in paths, in order: a slash and the project,
	 * then the project's design folder when it is non-empty, then each decoded proxy URI segment
	 * prefixed by a slash. Project P, design folder D and segments x and y.b give /P/D/x/y.b. Each
	 * attempt uses a fresh ResourceSet, and null is returned if no project yields a PacBlockBase.
	 */
	private PacBlockBase resolveBlockBase(URI proxyURI, List paths) {
		PacBlockBase pbb = null;
		//chemin d'acces au modele dans le projet, quelconque
		URI platformURI;
		StringBuilder proxyBuffer = new StringBuilder();
		// Segments are decoded here because createPlatformResourceURI is called with its encode
		// flag set to true and encodes the whole path again.
		for (int i = 0; i < proxyURI.segmentCount(); i++) {
			String decoded = URI.decode(proxyURI.segment(i));
			proxyBuffer.append(new StringBuilder("/").append(decoded).toString());
		}
		// Stops at the first project that yields a block base; paths must hold String project
		// names.
		for (int i = 0; pbb == null && i < paths.size(); i++) {
			String projectName = (String)paths.get(i);
			StringBuilder uriBuffer = new StringBuilder(new StringBuilder("/").append(projectName).toString());
			String designFolder = KernelContext.getProjectDescriptor().getDesignFolder(projectName);
			if (designFolder != null && designFolder.length() > 0) {
				uriBuffer.append("/").append(designFolder);
			}
			uriBuffer.append(proxyBuffer);
			platformURI = URI.createPlatformResourceURI(uriBuffer.toString(), true);
			ResourceSet resourceSet = new ResourceSetImpl();
			try {
				Resource resource = resourceSet.getResource(platformURI, true);
				// Only the first root object is examined. An empty resource or a root that is not
				// a RadicalEntity throws, and the empty catch sends that case, like a failed load,
				// on to the next project.
				RadicalEntity radicalObject = (RadicalEntity) resource.getContents().get(0);
				if (radicalObject instanceof PacBlockBase) {
					pbb = (PacBlockBase) radicalObject;
				}
			} catch (Exception e) {
			}
		}
		
		return pbb;
	}
}
