/*
 * Marker interface with no methods, implemented by KeyWordDaoImpl.
 */
package app.data;

public interface KeyWordDao {

}
