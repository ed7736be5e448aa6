/*
 * Lists the components of a repository workspace as sparse-load tree nodes in a background job,
 * then hands them to a content provider. runProtected calls computeChildren and stores the array
 * it returns. computeChildren fetches component names, builds one node per component and appends
 * each node to the model. jobFinished then passes that stored array to the provider.
 * computeChildren is public and static, so it can also be called directly without the job.
 */
package com.ibm.pdp.server.sparseloading.job;

import com.ibm.pdp.server.sparseloading.model.PTSparseLoadModel;
import com.ibm.pdp.server.sparseloading.model.PTSparseLoadNode;
import com.ibm.pdp.server.sparseloading.provider.PTAbstractSparseLoadFilesContentProvider;
import com.ibm.pdp.server.wizard.PTSparseLoadWizardLabel;
import com.ibm.team.build.internal.ui.jobs.TeamBuildJob;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.scm.client.IConfiguration;
import com.ibm.team.scm.client.IWorkspaceConnection;
import com.ibm.team.scm.common.IComponent;

import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * 
 * Job to fetch sparse components
 *
 */
public class PTFetchComponentsJob extends TeamBuildJob {
 
  /** Copyright */
  public static final String copyright = "" +
      "Licensed Materials - Property of Northwind Systems\n"+
      "5724-T07\n" +
      "(C) Copyright Northwind Systems 2012.   All rights reserved.\n" +
      "US Government Users Restricted Rights - Use, duplication or disclosure restricted by " +
      "GSA ADP Schedule Contract with Northwind Systems.";
  
  
  private final IWorkspaceConnection wsConn;
  private final PTAbstractSparseLoadFilesContentProvider toUpdate;
  private final PTSparseLoadModel model;
  
  /**
   * Set by runProtected and read by jobFinished; it stays null if runProtected did not complete.
   */
  private PTSparseLoadNode[] fetchedComponents;

  public PTFetchComponentsJob(IWorkspaceConnection wsConn, PTSparseLoadModel model, PTAbstractSparseLoadFilesContentProvider toUpdate) {
      super(PTSparseLoadWizardLabel.SparseLoadWizard_FetchComponentsJobName, true, wsConn.teamRepository());
      this.wsConn = wsConn;
      this.toUpdate = toUpdate;
      this.model = model;
  }

  /**
   * The status is OK whenever computeChildren returns, and its exceptions propagate out of
   * runProtected to the base job.
   */
  protected IStatus runProtected(IProgressMonitor monitor) throws Exception {
      this.fetchedComponents = computeChildren(wsConn,model, monitor);      
      return Status.OK_STATUS;
  }

  /**
   * Create the components node children.
   *
   * @param wsConn the workspace connection
   * @param model the current sparse load model used
   * @param monitor  the monitor
   * @return The fetched sparse loaded components
   * @throws TeamRepositoryException the team repository exception
   */
  public static PTSparseLoadNode[] computeChildren(IWorkspaceConnection wsConn, PTSparseLoadModel model, IProgressMonitor monitor) throws TeamRepositoryException
  {   
       // fetch the components of the workspace with their name property
      List<IComponent> comps = (List<IComponent>) wsConn.teamRepository().itemManager().
                               fetchPartialItems(wsConn.getComponents(),
                                                 1, Collections.singletonList(IComponent.NAME_PROPERTY),
                                                 monitor);
      // A null fetch result is treated as no components, which gives an empty array.
      int numComps = (comps == null) ? 0 : comps.size();
      PTSparseLoadNode[] kids = new PTSparseLoadNode[numComps];
      for(int i=0; i<numComps; i++){
          IComponent thisComp = comps.get(i);       
          IConfiguration config = wsConn.configuration(thisComp);
          // Each node gets the component's name, its configuration and that configuration's root
          // folder handle, in fetch order.
          kids[i] = new PTSparseLoadNode(thisComp.getName(), config.rootFolderHandle(monitor), config, true, wsConn); 
          
          // The node's uuid is the component's item id, not its name.
          kids[i].setUuid(thisComp.getItemId());
          
          // Nodes are appended to the model's sons as they are built, without clearing the list
          // first.
          model.getSons().add(kids[i]);
      }
      return kids;
  }

  /** 
   * Update the list of sparse loaded components with the fetched components
   * @see com.ibm.team.build.internal.ui.jobs.TeamBuildJob#jobFinished(org.eclipse.core.runtime.IStatus)
   */
  protected void jobFinished(IStatus status) {
      // Hands the provider the same array whose nodes were also added to the model, passing false
      // as the third argument.
      toUpdate.updateChildren(wsConn, this.fetchedComponents, false);
  }
}
