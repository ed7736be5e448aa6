package com.ibm.pdp.maf.rpp.pac.segment.impl;

import com.ibm.pdp.maf.rpp.container.impl.MAFArrayList;
import com.ibm.pdp.maf.rpp.pac.common.GLine;
import com.ibm.pdp.maf.rpp.util.impl.ValuesService;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.Filler;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.pacbase.PacDataCall;
import com.ibm.pdp.mdl.pacbase.PacDataElement;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacFiller;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacLogicalViewCall;

import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 * @generated
 */
public class AbstractCELine extends CELine implements com.ibm.pdp.maf.rpp.pac.segment.AbstractCELine
{
	public final static String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2011, 2013.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
         
    MAFArrayList<com.ibm.pdp.maf.rpp.pac.segment.MoreControls> MoreLines = null;

    MAFArrayList<GLine> GELinesForCE = null;
    MAFArrayList<GLine> GGLinesForCE = null;
    MAFArrayList<GLine> GCLinesForCE = null;

    
    /**
     * get the MoreLines of the filler or data call extension
     * @generated
     */
    public List<com.ibm.pdp.maf.rpp.pac.segment.MoreControls> getMoreControls() {
    	if(getWrapperObject() instanceof Filler){
            List<?> extensions = ((Filler) getWrapperObject()).getExtensions();
            for (int i = 0; i < extensions.size(); i++) {
                Object ext = extensions.get(i);
                if (ext instanceof PacFiller) {
					PacFiller pf = (PacFiller) ext;
					if ((MoreLines == null) && (pf.getMoreLines() != null)) {
						MoreLines = new MAFArrayList<com.ibm.pdp.maf.rpp.pac.segment.MoreControls>();
						for (Object object : pf.getMoreLines()) {
							MoreControls mline = new MoreControls();
							mline.setWrapperObject((Entity) object);
							MoreLines._add(mline);
						}
					}
				}
            }           
        } 
    	else if (getWrapperObject() instanceof DataCall){
    		getMoreControlsForCE(getWrapperObject());
        }
		return MoreLines;
    }
    
    private void getMoreControlsForCE(Object objectParent) {
		if (objectParent instanceof DataCall) {
			List<?> extensions = ((DataCall) objectParent).getExtensions();
            for (int i = 0; i < extensions.size(); i++) {
                Object ext = extensions.get(i);
                if (ext instanceof PacDataCall) {
					PacDataCall pdc = (PacDataCall) ext;
					if ((MoreLines == null) && (pdc.getMoreLines() != null)) {
						MoreLines = new MAFArrayList<com.ibm.pdp.maf.rpp.pac.segment.MoreControls>();
						for (Object object : pdc.getMoreLines()) {
							MoreControls mline = new MoreControls();
							mline.setWrapperObject((Entity) object);
							MoreLines._add(mline);
						}
					}                   
				} else if (ext instanceof PacLogicalViewCall) {
					PacLogicalViewCall plvc = (PacLogicalViewCall) ext;
					if ((MoreLines == null) && (plvc.getMoreLines() != null)) {
						MoreLines = new MAFArrayList<com.ibm.pdp.maf.rpp.pac.segment.MoreControls>();
						for (Object object : plvc.getMoreLines()) {
							MoreControls mline = new MoreControls();
							mline.setWrapperObject((Entity) object);
							MoreLines._add(mline);
						}
					}
				}
            }
            return;
        } 
	}

	/**
     * get the GCLines of the filler or data call extension
     * @generated
     */
    public List<GLine> getGCLines(){
    	if (getWrapperObject() instanceof Filler) {
    		List<?> extensions = ((Filler)getWrapperObject()).getExtensions();
            for (int i=0;i < extensions.size();i++) {
            	Object ext = extensions.get(i);
            	if (ext instanceof PacFiller) {
            		PacFiller pf = (PacFiller)ext;
            		GCLinesForCE = createGLine(pf.getGCLines());
            	}
            }           
        } else if (getWrapperObject() instanceof DataCall){
        	getGCLineForCE(getWrapperObject());
        }
		return GCLinesForCE;
    }
    
    private void getGCLineForCE(Object object) {
		if (object instanceof DataCall) {
    		List<?> extensions = ((DataCall)object).getExtensions();
            for (int i=0;i < extensions.size();i++) {
            	Object ext = extensions.get(i);
            	if (ext instanceof PacDataCall) {
            		PacDataCall pdc = (PacDataCall)ext;
            		GCLinesForCE = createGLine(pdc.getGCLines());
            	} else if (ext instanceof PacLogicalViewCall) {
            		PacLogicalViewCall plvc = (PacLogicalViewCall)ext;
            		GCLinesForCE = createGLine(plvc.getGCLines());
            	}
            }
            return;
        }
	}

    /**
     * get the GELines of the filler or data call extension
     * @generated
     */
	public List<GLine> getGELines() {
		if (getWrapperObject() instanceof Filler) {
			List<?> extensions = ((Filler) getWrapperObject()).getExtensions();
			for (int i = 0; i < extensions.size(); i++) {
				Object ext = extensions.get(i);
				if (ext instanceof PacFiller) {
					PacFiller pf = (PacFiller) ext;
					GELinesForCE = createGLine(pf.getGELines());
				}
			}
		} else if (getWrapperObject() instanceof DataCall) {
			getGELineForCE(getWrapperObject());
		}
		return GELinesForCE;
	}

	private void getGELineForCE(Object object) {
		if (object instanceof DataCall) {
			List<?> extensions = ((DataCall) object).getExtensions();
			for (int i = 0; i < extensions.size(); i++) {
				Object ext = extensions.get(i);
				if (ext instanceof PacDataCall) {
					PacDataCall pdc = (PacDataCall) ext;
					GELinesForCE = createGLine(pdc.getGELines());
				} else if (ext instanceof PacLogicalViewCall) {
					PacLogicalViewCall plvc = (PacLogicalViewCall) ext;
					GELinesForCE = createGLine(plvc.getGELines());
				}
			}
			return;
		}
	}

    /**
     * get the GGLines of the filler or data call extension
     * @generated
     */	
	public List<GLine> getGGLines() {
		if (getWrapperObject() instanceof Filler) {
			List<?> extensions = ((Filler) getWrapperObject()).getExtensions();
			for (int i = 0; i < extensions.size(); i++) {
				Object ext = extensions.get(i);
				if (ext instanceof PacFiller) {
					PacFiller pf = (PacFiller) ext;
					GGLinesForCE = createGLine(pf.getGGLines());
				}
			}
		} else if (getWrapperObject() instanceof DataCall) {
			getGGLineForCE(getWrapperObject());
		}
		return GGLinesForCE;
	}
	
	private void getGGLineForCE(Object object){
		if (object instanceof DataCall) {
    		List<?> extensions = ((DataCall)object).getExtensions();
            for (int i=0;i < extensions.size();i++) {
            	Object ext = extensions.get(i);
            	if (ext instanceof PacDataCall) {
            		PacDataCall pdc = (PacDataCall)ext;
            		GGLinesForCE = createGLine(pdc.getGGLines());
            	} else if (ext instanceof PacLogicalViewCall) {
            		PacLogicalViewCall plvc = (PacLogicalViewCall)ext;
            		GGLinesForCE = createGLine(plvc.getGGLines());
            	}
            }
            return;
        }
	}
	
    private MAFArrayList<GLine> createGLine(EList<PacGLine> lines){
    	MAFArrayList<GLine> MAFList = null;
		if ((MAFList == null) && (lines != null)) {
			MAFList = new MAFArrayList<GLine>();
			for (Object object : lines) {
				MAFList = ValuesService.getGLines(MAFList, object);
			}
			return MAFList;
		}
		return MAFList;
    }
    
    /**
     * get the PacDataAggregate extension of the wrapped DataAggregate
     * @generated
     */
    public PacDataAggregate getPacDataAggregate() {
    	PacDataAggregate pacDefinition = null;
    	List extensions = ((DataAggregate) getWrapperObject()).getExtensions();
    	for(int i=0;i<extensions.size();i++) {
    		Object object = extensions.get(i);
    		if(object instanceof PacDataAggregate) {
    			pacDefinition = (PacDataAggregate) object;
    			break;
    		}
    	}
    	return pacDefinition;
    }
    
    /**
     * get the PacDataElement extension of the wrapped DataElement
     * @generated
     */
   public PacDataElement getPacDataElement() {
    	PacDataElement pacDefinition = null;
    	List extensions = ((DataElement) getWrapperObject()).getExtensions();
    	for(int i=0;i<extensions.size();i++) {
    		Object object = extensions.get(i);
    		if(object instanceof PacDataElement) {
    			pacDefinition = (PacDataElement) object;
    			break;
    		}
    	}
    	return pacDefinition;
    }
    
    /**
     * get the PacDataElementDescription extension of the wrapped DataElementDescription
     * @generated
     */
    public PacDataElementDescription getPacDataElementDescription() {
    	PacDataElementDescription pacDescription = null;
    	List extensions = ((DataElementDescription) getWrapperObject()).getExtensions();
    	for(int i=0;i<extensions.size();i++) {
    		Object object = extensions.get(i);
    		if(object instanceof PacDataElementDescription) {
    			pacDescription = (PacDataElementDescription) object;
    			break;
    		}
    	}
    	return pacDescription;
    }
}
