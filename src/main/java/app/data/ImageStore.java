package app.data;

/**
 * Declares no methods, like KeyWordDao. Callers cast to ImageDao to reach the image queries.
 */
public interface ImageStore {

}
