/*
 * Builds URLs under the server's jazz/storage path from Config's current server properties and
 * wraps them as Resource objects. Each Resource carries the consumer and access token held by the
 * Config singleton. Those are read from Config on every call, so a later initAccessToken or
 * resetAccessToken affects every request made afterwards. Lookups return null when the resource
 * does not exist or the existence check throws. Create, update and delete go to Resource's post,
 * put and delete with RDF/XML content.
 */
package com.ibm.teampdp.jfs.commons;

import com.ibm.team.jfs.app.oauth.OAuthAccessToken;
import com.ibm.team.jfs.app.oauth.OAuthConsumerProperties;
import com.ibm.teampdp.jfs.commons.storage.Resource;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Utility methods for CRUD operations on resources.
 *
 */
public class ResourceUtil {      
    
    public Resource getNamespace(final String slug) throws Exception {  
        String storageURL = Config.getAbsoluteURL("jazz/storage"); //$NON-NLS-1$
        String namespaceStorageURL = new StringBuilder(storageURL).append("/").append(slug).toString(); //$NON-NLS-1$
        OAuthConsumerProperties consumer = Config.getInstance().getConsumer();
        OAuthAccessToken accessToken = Config.getInstance().getAccessToken();
        Resource namespace = Resource.getStorageResource(namespaceStorageURL, null, consumer, accessToken);
        // Null covers two cases: the namespace is absent, or exists() threw. In the second case
        // the stack trace is printed first.
        try {
            if (!namespace.exists()) {
                namespace = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            namespace = null;
        }
        return namespace;
    }
    
    /**
     * Posts the namespace document to the storage root itself, passing the slug to post, and
     * returns the Resource that post gives back.
     */
    public Resource createNamespace(final String slug) throws Exception {
        String storageURL = Config.getAbsoluteURL("jazz/storage"); //$NON-NLS-1$
        OAuthConsumerProperties consumer = Config.getInstance().getConsumer();
        OAuthAccessToken accessToken = Config.getInstance().getAccessToken();
        Resource storage = Resource.getStorageResource(storageURL, null, consumer, accessToken);
        
        // The body is fixed, so every namespace created here gets the label Examples, whatever
        // slug is used.
        String namespaceRDF = "<Namespace xmlns=\"http://www.ibm.com/xmlns/prod/jazz/foundation/1.0/\" \n" + //$NON-NLS-1$
              "      xmlns:rdf=\"http://www.w3.org/1999/02/22-rdf-syntax-ns#\" \n" + //$NON-NLS-1$
              "      xmlns:rdfs=\"http://www.w3.org/2000/01/rdf-schema#\" \n" + //$NON-NLS-1$
              "      rdf:about=\"\"> \n" + //$NON-NLS-1$ 
              "<rdfs:label>Examples</rdfs:label> \n" + //$NON-NLS-1$
              "</Namespace> \n"; //$NON-NLS-1$

        return storage.post(slug, namespaceRDF, "application/rdf+xml"); //$NON-NLS-1$
    }
    
    /**
     * The same lookup as getNamespace but for namespace/slug. An exception from exists() is
     * dropped without printing.
     */
    public Resource getResource(final String namespace, final String slug) throws Exception {    
        Resource resource = getTransientResource(namespace, slug);
        try {
            if (!resource.exists()) {
                resource = null;
            }
        } catch (Exception e) {
            resource = null;
        }
        return resource;        
    }
       
    /**
     * Takes a full storage URL rather than namespace and slug. It returns null when the resource
     * yields no content stream, and otherwise the whole body as text.
     */
    public String getResourceContent(final String resourceStorageURL) throws Exception {    
        Resource resource = getTransientResource(resourceStorageURL);
        
        InputStream is = resource.getContent();
        if(is != null) {
        	return getStringFromStream(is);
        }
        
        return null;
    }     
    
    private Resource getTransientResource(final String namespace, final String slug) throws Exception {  
        String storageURL = Config.getAbsoluteURL("jazz/storage"); //$NON-NLS-1$
        String resourceStorageURL = new StringBuilder(storageURL).append("/").append(namespace).append("/").append(slug).toString(); //$NON-NLS-1$  //$NON-NLS-2$  //$NON-NLS-3$
        return getTransientResource(resourceStorageURL);
    }  
    
    /**
     * Only constructs the Resource object. No existence check happens here, so each caller decides
     * whether to test exists() first.
     */
    private Resource getTransientResource(final String resourceStorageURL) throws Exception {
        OAuthConsumerProperties consumer = Config.getInstance().getConsumer();
        OAuthAccessToken accessToken = null;
		accessToken = Config.getInstance().getAccessToken();

        return Resource.getStorageResource(resourceStorageURL, null, consumer, accessToken);
    }
    
    /**
     * Unlike the other methods, this takes a Resource, such as one from getNamespace or
     * createNamespace, and posts the content under the slug.
     */
    public Resource createResource(final Resource namespace, final String slug, final String content) throws Exception {
        return namespace.post(slug, content, "application/rdf+xml"); //$NON-NLS-1$
    }
    
    /**
     * Replaces the content at namespace/slug with a put. No existence check is made beforehand.
     */
    public void updateResource(final String namespace, final String slug, final String content) throws Exception {
        Resource resource = getTransientResource(namespace, slug);
        resource.put(content, "application/rdf+xml"); //$NON-NLS-1$
    }
    
    public void deleteResource(final String namespace, final String slug) throws Exception {
        Resource resource = getTransientResource(namespace, slug);
        resource.delete();
    }
    
    /**
     * Uses the platform default charset. Lines are rejoined with "\n", so CRLF becomes LF and a
     * trailing newline is always added. The stream is always closed, and an IOException while
     * reading is rethrown as an unchecked exception.
     */
    private String getStringFromStream(final InputStream is){
        BufferedReader reader= new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line= null;
        try {
           while ((line=reader.readLine()) != null) {
             sb.append(line + "\n"); //$NON-NLS-1$
           }
           return sb.toString();
          } catch (IOException e) {
           throw new RuntimeException(e);
        } finally{
           try{
            is.close();
           }catch (IOException e){
            e.printStackTrace();
          }
        }
    }



}
