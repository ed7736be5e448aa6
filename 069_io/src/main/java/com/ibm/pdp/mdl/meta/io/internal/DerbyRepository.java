package com.ibm.pdp.mdl.meta.io.internal;

import com.ibm.pdp.mdl.meta.MetaFactory;
import com.ibm.pdp.mdl.meta.Reference;
import com.ibm.pdp.mdl.meta.plugin.MetaPlugin;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Embedded Derby store for the xrefs table. Statements are prepared lazily on first use and then
 * reused for every later call.
 */
public class DerbyRepository {
	
	public static final String copyright = "Licensed Materials - Property of IBM\n" +
	"5724-T07\n" +
	"(C) Copyright IBM Corp. 2012.   All rights reserved.\n" +
	"US Government Users Restricted Rights - Use, duplication or disclosure restricted " +
	"by GSA ADP Schedule Contract with IBM Corp.";
	
	public static final int _SOURCE_IDX = 0;
	public static final int _TARGET_IDX = 1;
	
	/**
	 * maximum upload per insert
	 */
	public static final int _NB_MAX_INSERT = 65000;
		
	/**
	 * Singleton instance.
	 */
	private static DerbyRepository _instance = null;
	
	private Connection _connection = null;
	
	private PreparedStatement _createTable = null;
	
	private PreparedStatement _createSourceIdx = null;
	
	private PreparedStatement _createTargetIdx = null;
	
	private PreparedStatement _dropTable = null;
	
	private PreparedStatement _dropSourceIdx = null;
	
	private PreparedStatement _dropTargetIdx = null;
	
	private PreparedStatement _insert = null;
	
	private PreparedStatement _delete = null;
	
	private PreparedStatement _selectSourceIdx = null;
	
	private PreparedStatement _selectTargetIdx = null;
	
	/**
	 * Get the unique and only instance of this class. Create it if necessary
	 *
	 * @return DerbyRepository The unique and only instance of DerbyRepository
	 */
	public static DerbyRepository getInstance() {
		if (_instance == null) {
			_instance = new DerbyRepository();
		}
		return _instance;
	}  
	
	/**
	 * Set up the embedded and active connection.
	 * @note derby data base location is the state location of the meta plugin.
	 * 
	 * @return Connection
	 * @throws Exception 
	 */
	private static Connection getEmbeddedConnection() throws Exception {
		// The connection is opened once, in the meta plugin state location, and reused.
		// create=true creates the database when it does not exist yet.
		if (getInstance()._connection == null) {
        	// load Derby driver
        	Class.forName("org.apache.derby.jdbc.EmbeddedDriver").newInstance();
        	StringBuilder buffer = new StringBuilder("jdbc:derby:");
        	String metaFolder = MetaPlugin.getDefault().getStateLocation().toString();
			buffer.append(metaFolder);
			buffer.append(";create=true;user=me;password=mine");
        	Connection connection = DriverManager.getConnection(buffer.toString());
			configureConnection(connection);
			getInstance()._connection = connection;
        }
        return getInstance()._connection;
	}
	
	/**
	 * Disable auto-commit and set the page cache size and page size.
	 */
	private static void configureConnection(final Connection connection)
	    throws SQLException {
	    // Auto-commit is off, so inserts and deletes stay in the open transaction until the
	    // connection is committed.
	    connection.setAutoCommit(false);
		String sql = "CALL SYSCS_UTIL.SYSCS_SET_DATABASE_PROPERTY(?, ?)";
		CallableStatement statement = connection.prepareCall(sql);
	    statement.setString(1, "derby.storage.pageCacheSize");
	    statement.setString(2, "10000");
	    statement.execute();
	    statement.setString(1, "derby.storage.pageSize");
	    statement.setString(2, "32768");
	    statement.execute();
	}
	
	/**
	 * Create xrefs table.
	 * 
	 * @throws SQLException
	 */
	public void createTable() throws SQLException {
		// If the connection or statement cannot be prepared, the error is logged and the method
		// returns without executing, so no SQLException reaches the caller for that failure.
		if (_createTable == null) {
			String sql = "CREATE TABLE xrefs(location VARCHAR(32), sourceId VARCHAR(128), targetId VARCHAR(128), relation VARCHAR(64))";
			try {
				_createTable = getEmbeddedConnection().prepareStatement(sql);
			}
			catch (Exception error) {
				MetaPlugin.logError(error);
				return;
			}
		}
		_createTable.execute();			
		_connection.commit();
	}
	
	/**
	 * Create index.
	 * 
	 * @throws SQLException
	 */
	public void createIndex() throws SQLException {
		// Both index statements are prepared together, so if either is missing, both are prepared
		// again.
		if (_createSourceIdx == null || _createTargetIdx == null) {
			String sqlSourceIdx = "CREATE INDEX idx_sourceId ON xrefs (sourceId)";
			String sqlTargetIdx = "CREATE INDEX idx_targetId ON xrefs (targetId)";
			try {
				_createSourceIdx = getEmbeddedConnection().prepareStatement(sqlSourceIdx);
				_createTargetIdx = getEmbeddedConnection().prepareStatement(sqlTargetIdx);
			}
			catch (Exception error) {
				MetaPlugin.logError(error);
				return;
			}
		}
		_createSourceIdx.execute();	
		_createTargetIdx.execute();
		_connection.commit();
	}
	
	/**
	 * Drop xrefs table.
	 * 
	 * @throws SQLException
	 */
	public void dropTable() throws SQLException {
		if (_dropTable == null) {
			String sql = "DROP TABLE xrefs";
			try {
				_dropTable = getEmbeddedConnection().prepareStatement(sql);
			}
			catch (Exception error) {
				MetaPlugin.logError(error);
				return;
			}
		}
		_dropTable.execute();
		_connection.commit();
	}
	
	/**
	 * Drop indexes.
	 * 
	 * @throws SQLException
	 */
	public void dropIndex() throws SQLException {
		// Same rule as createIndex: the two drop statements are prepared together.
		if (_dropSourceIdx == null || _dropTargetIdx == null) {
			String sqlSourceIdx = "DROP INDEX idx_sourceId";
			String sqlTargetIdx = "DROP INDEX idx_targetId";
			try {
				_dropSourceIdx = getEmbeddedConnection().prepareStatement(sqlSourceIdx);
				_dropTargetIdx = getEmbeddedConnection().prepareStatement(sqlTargetIdx);
			}
			catch (Exception error) {
				MetaPlugin.logError(error);
				return;
			}
		}
		_dropSourceIdx.execute();	
		_dropTargetIdx.execute();
		_connection.commit();
	}
	
	/**
	 * Insert a single row in xref table.
	 * 
	 * @param location
	 * @param sourceId
	 * @param targetId
	 * @param relation
	 * @throws SQLException
	 */
	public void insert(final String location, final String sourceId, final String targetId, final String relation)
	    throws SQLException {
		// insert and prepareInsert share the same statement, so a single insert runs on the
		// statement that also holds any pending batch parameters.
		if (_insert == null) {
			String sql = "INSERT INTO xrefs values (?, ?, ?, ?)";
			try {
				_insert = getEmbeddedConnection().prepareStatement(sql);
			}
			catch (Exception error) {
				MetaPlugin.logError(error);
				return;
			}
		}
		_insert.setString(1, location);
		_insert.setString(2, sourceId);
		_insert.setString(3, targetId);
		_insert.setString(4, relation);
		_insert.execute();	
		_connection.commit();
	}
	
	/**
	 * Add a single row to the insert batch of xref table.
	 * 
	 * @param location
	 * @param sourceId
	 * @param targetId
	 * @param relation
	 * @throws SQLException
	 */
	public void prepareInsert(final String location, final String sourceId, final String targetId, final String relation)
	    throws SQLException {
		// Rows are only queued here; nothing reaches the table until executeInsert runs.
		if (_insert == null) {
			String sql = "INSERT INTO xrefs values (?, ?, ?, ?)";
			try {
				_insert = getEmbeddedConnection().prepareStatement(sql);
			}
			catch (Exception error) {
				MetaPlugin.logError(error);
				return;
			}
		}
		_insert.setString(1, location);
		_insert.setString(2, sourceId);
		_insert.setString(3, targetId);
		_insert.setString(4, relation);
		_insert.addBatch();	
	}

	/**
	 * Insert a batch
	 * @throws SQLException
	 */
	public void executeInsert() throws SQLException {
		// Call only after prepareInsert has created the statement. Clearing the batch afterwards
		// keeps the next executeInsert from sending the same rows again.
		_insert.executeBatch();
		_connection.commit();
		_insert.clearBatch();
	}
	/**
	 * Delete rows in xref table.
	 * 
	 * @param location
	 * @throws SQLException
	 */
	public void delete(final String location)
	    throws SQLException {
		if (_delete == null) {
			String sql = "DELETE FROM xrefs WHERE location = ?";
			try {
				_delete = getEmbeddedConnection().prepareStatement(sql);
			}
			catch (Exception error) {
				MetaPlugin.logError(error);
				return;
			}
		}
		_delete.setString(1, location);
		_delete.execute();	
		_connection.commit();
	}
	
	/**
	 * Find row from xref table.
	 * 
	 * @param documentId sourceId or targetId.
	 * @param column The index idx_sourceId or idx_targetId
	 * @return
	 * @throws SQLException
	 */
	public List<Reference> select(final String documentId, int column)
	    throws SQLException {
		 List<Reference> metaReferences = new ArrayList<Reference>();

		if (_selectSourceIdx == null || _selectTargetIdx == null) {
			String sqlSourceIdx = "SELECT * FROM xrefs WHERE sourceId = ?";
			String sqlTargetIdx = "SELECT * FROM xrefs WHERE targetId= ?";
			try {
				_selectSourceIdx = getEmbeddedConnection().prepareStatement(sqlSourceIdx);
				_selectTargetIdx = getEmbeddedConnection().prepareStatement(sqlTargetIdx);
			}
			catch (Exception error) {
				MetaPlugin.logError(error);
				return metaReferences;
			}
		}
		ResultSet resultSet = null;
		// Any column value other than _SOURCE_IDX or _TARGET_IDX runs no query and returns an
		// empty list.
		if (column == _SOURCE_IDX) {
			_selectSourceIdx.setString(1, documentId);
			resultSet  = _selectSourceIdx.executeQuery();
		}
		else if (column == _TARGET_IDX) {
			_selectTargetIdx.setString(1, documentId);
			resultSet  = _selectTargetIdx.executeQuery();
		}
		if (resultSet != null) {
            while (resultSet.next()) {
                // The location column is read but not copied into the Reference; only sourceId,
                // targetId and relation are.
                Reference metaReference = MetaFactory.eINSTANCE.createReference();
                metaReference.setSourceId(resultSet.getString("sourceId"));
                metaReference.setTargetId(resultSet.getString("targetId"));
                metaReference.setRelation(resultSet.getString("relation"));
                metaReferences.add(metaReference);
            }
            resultSet.close();
            return metaReferences;
		}
		return metaReferences;
	}
	
	/**
	 * Find row from xref table.
	 * 
	 * @param documentIds sourceIds or targetIds.
	 * @param column The index idx_sourceId or idx_targetId
	 * @return
	 */
	public List<Reference> select(final Set<String> documentIds, int column) {
		 return new ArrayList<Reference>();
	}
	
}
